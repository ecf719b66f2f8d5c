/*
 * An app configuration that overrides BaseAppConfig with one feedback address, a privacy-policy
 * address and a null old database path. It forces both intelligence support and playback PIR off.
 */
package com.dallatia.camviewplus.utils.configapp;

public class IntelligenceDisabledConfig extends BaseAppConfig{

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem03.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://intercom.oem03.example/privacy_policy.html";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean isSupportIntelligence() {
        return false;
    }

    /**
     * Explicitly false, so the value in BaseAppConfig does not apply here.
     */
    @Override
    public boolean isUsePlaybackPir() {
        return false;
    }
}
