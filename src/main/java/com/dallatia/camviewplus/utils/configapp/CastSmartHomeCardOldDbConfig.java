/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and a fixed old database path, and that turns on the card-device, smart-home and cast
 * switches. No skin is set here, so getSkin comes from BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastSmartHomeCardOldDbConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem25.example/privacy-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem25.example"};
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
        return "gwcamview";
    }
}
