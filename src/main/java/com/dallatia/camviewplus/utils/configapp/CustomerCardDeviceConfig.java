/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, a language pack, a fixed customer number and an old database path. It enables the
 * card-device, smart-home and cast switches.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CustomerCardDeviceConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem02.example/privacy_policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem02.example"};
    }

    @Override
    public String getLgPack() {
        return "redlinecloud";
    }

    @Override
    public int getCustomer() {
        // A fixed number that replaces whatever getCustomer returns in BaseAppConfig.
        return 118;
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
        // The same string as getLgPack, so both methods have to be edited together.
        return "redlinecloud";
    }
}
