/*
 * An app configuration that sets the OEM type to "default" and uses one name for both the old
 * database path and the language pack. It sets the full-window default stream type to 0 and turns
 * on lock screen, the customize-vendor push flag and hiding of offline live channels. Apart from
 * those last two switches, it matches OemDefaultLockScreenConfig value for value.
 */
package com.dallatia.camviewplus.utils.configapp;

public class OemDefaultLockConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem32.example/privacy_policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem32.example"};
    }

    @Override
    public String getOemType() {
        return "default";
    }

    @Override
    public String getOldDbPath() {
        return "cdoubles";
    }

    @Override
    public String getLgPack() {
        return "cdoubles";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        // Fixed at 0, in place of whatever BaseAppConfig returns.
        return 0;
    }

    @Override
    public boolean isLockScreen() {
        return true;
    }

    @Override
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return true;
    }

    @Override
    public boolean hideOfflineLiveChannel() {
        return true;
    }
}
