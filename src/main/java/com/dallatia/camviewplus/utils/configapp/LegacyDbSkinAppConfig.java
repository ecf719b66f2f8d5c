/*
 * Overrides four BaseAppConfig getters with constants; the skin key and the old database name are
 * the same string, and feedback gets a new one-element array per call.
 */
package com.dallatia.camviewplus.utils.configapp;

public class LegacyDbSkinAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem14.example/es/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem14.example"};
    }

    @Override
    public String getSkin() {
        return "nivianconnect";
    }

    @Override
    public String getOldDbPath() {
        return "nivianconnect";
    }

}
