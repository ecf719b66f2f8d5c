/*
 * An app configuration that sets the OEM type to "default", shares one name between the old
 * database path and the language pack, sets the full-window default stream type to 0 and turns
 * lock screen on.
 */
package com.dallatia.camviewplus.utils.configapp;

public class OemDefaultLockScreenConfig extends BaseAppConfig {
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
        return 0;
    }

    @Override
    public boolean isLockScreen() {
        return true;
    }
}
