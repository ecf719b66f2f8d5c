/*
 * Gives one build's feedback address and privacy link and a null old database path. The rest is
 * left to BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class StandardAppConfig extends BaseAppConfig {
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-c.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.brand-c.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

}
