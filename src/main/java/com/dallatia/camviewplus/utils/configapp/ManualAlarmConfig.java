/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, a language pack and a null old database path. It enables the card-device, smart-home
 * and cast switches and also turns on manual alarm.
 */
package com.dallatia.camviewplus.utils.configapp;

public class ManualAlarmConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem18.example/en/content/privacy-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem18.example"};
    }

    @Override
    public String getLgPack() {
        return "smartguardian";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    /**
     * enableManualAlarm has no "is" prefix, unlike the other switches, but it is overridden in the
     * same way and returns true.
     */
    @Override
    public boolean enableManualAlarm() {
        return true;
    }
}
