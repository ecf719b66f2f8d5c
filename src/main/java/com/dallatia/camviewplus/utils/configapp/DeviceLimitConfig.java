/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, a skin and a matching old database path. It enables intelligence and
 * set-all-stream-type support, forces the notification-interval flag off and raises the device
 * count limit.
 */
package com.dallatia.camviewplus.utils.configapp;

public class DeviceLimitConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem09.example/privacy_policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem08.example"};
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public boolean isSupportNotificationIntervalnlV823() {
        // Explicitly false, so whatever BaseAppConfig returns for this flag is ignored here.
        return false;
    }

    @Override
    public String getSkin() {
        return "bolide";
    }

    @Override
    public int getMaxDeviceCountLimit() {
        // Fixed at 200, in place of the value BaseAppConfig gives for getMaxDeviceCountLimit.
        return 200;
    }

    @Override
    public boolean isSupportSetAllStreamType() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "bolide";
    }
}
