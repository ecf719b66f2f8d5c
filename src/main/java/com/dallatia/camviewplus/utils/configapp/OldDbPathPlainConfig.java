/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and a fixed old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class OldDbPathPlainConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem31.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem31.example"};
    }

    @Override
    public String getOldDbPath() {
        return "serage";
    }
}
