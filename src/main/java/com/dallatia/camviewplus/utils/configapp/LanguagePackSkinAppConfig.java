/*
 * Overrides BaseAppConfig with constants: getLgPack and getSkin share one key, getOldDbPath
 * returns a different name, and the policy link and one-address feedback array are fixed.
 */
package com.dallatia.camviewplus.utils.configapp;

public class LanguagePackSkinAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem18.example/terms-of-use";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[] {"support@oem18.example"};
    }

    @Override
    public String getLgPack() {
        return "novicam";
    }

    @Override
    public String getSkin() {
        return "novicam";
    }

    @Override
    public String getOldDbPath() {
        return "novicamsmart";
    }
}
