/*
 * Constant product setup over BaseAppConfig that sets a privacy link, one feedback address and a
 * skin key, and returns null for the old database path, so callers must null-check it.
 */
package com.dallatia.camviewplus.utils.configapp;

public class FeedbackSkinAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem16.example/pages/mobile-app-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem16.example"};
    }

    @Override
    public String getSkin() {
        return "defenderhd";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
