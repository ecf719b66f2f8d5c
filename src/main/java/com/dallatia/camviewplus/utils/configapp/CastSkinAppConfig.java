/*
 * Constant product setup over BaseAppConfig: cast and smart home are on, getLgPack and getSkin
 * return the same key, and feedback is one address in a fresh array per call.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastSkinAppConfig extends BaseAppConfig {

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
        return "https://oem11.example/tw/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem11.example"};
    }

    @Override
    public String getLgPack() {
        return "tecomview";
    }

    @Override
    public String getSkin() {
        return "tecomview";
    }

    /**
     * Returns null, unlike configs that name an old database, so callers must null-check it.
     */
    @Override
    public String getOldDbPath() {
        return null;
    }
}
