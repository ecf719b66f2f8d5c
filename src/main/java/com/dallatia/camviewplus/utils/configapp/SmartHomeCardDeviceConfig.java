/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and an old database path, and that enables the card-device, smart-home and cast
 * switches.
 */
package com.dallatia.camviewplus.utils.configapp;

public class SmartHomeCardDeviceConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem10.example/support/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem10.example"};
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
        // Unlike the other old database paths here, this value contains spaces and capital
        // letters.
        return "GTC Smart View";
    }
}
