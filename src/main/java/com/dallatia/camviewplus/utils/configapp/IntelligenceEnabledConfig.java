/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and a null old database path, and turns intelligence support on.
 */
package com.dallatia.camviewplus.utils.configapp;

public class IntelligenceEnabledConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem30.example:8000/privacy-policy.htm";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"service@oem30.example"};
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
