/*
 * Constant product setup over BaseAppConfig giving a privacy link, one feedback address, a skin
 * key and an old database name that differs from the skin key.
 */
package com.dallatia.camviewplus.utils.configapp;

public class LegacyDbSkinAltAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem28.example/app_privacy_policy.php";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem28.example"};
    }

    @Override
    public String getSkin() {
        return "espview";
    }

    @Override
    public String getOldDbPath() {
        return "espipview";
    }

}
