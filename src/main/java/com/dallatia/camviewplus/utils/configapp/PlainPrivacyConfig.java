/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and a null old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class PlainPrivacyConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem24.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem24.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
