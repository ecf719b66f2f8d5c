/*
 * Constant product setup over BaseAppConfig with cast and smart home on, favorite groups off,
 * isSupportSetAllStreamType true, and a skin key equal to the old database name.
 */
package com.dallatia.camviewplus.utils.configapp;

public class NoFavoriteGroupAppConfig extends BaseAppConfig {
    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem13.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem13.example"};
    }

    @Override
    public String getSkin() {
        return "hiviewhd";
    }

    @Override
    public boolean isUseFavoriteGroup() {
        return false;
    }

    @Override
    public boolean isSupportSetAllStreamType() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "hiviewhd";
    }
}
