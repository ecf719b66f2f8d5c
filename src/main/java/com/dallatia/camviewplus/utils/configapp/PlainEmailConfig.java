/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and a null old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class PlainEmailConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem15.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem15.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
