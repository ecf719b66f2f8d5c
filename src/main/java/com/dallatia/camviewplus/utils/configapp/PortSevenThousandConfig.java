/*
 * A package-private configuration that overrides BaseAppConfig with a privacy-policy address and
 * one feedback address, and sets both the default port and the default client port to 7000. It
 * turns on card-device, smart-home, cast and intelligence support, and returns null for the old
 * database path.
 */
package com.dallatia.camviewplus.utils.configapp;

class PortSevenThousandConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem35.example/mobile/app/terms";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem35.example"};
    }

    @Override
    public int getDefaultPort() {
        // getDefaultClientPort returns the same 7000, so the two ports have to be changed
        // together.
        return 7000;
    }

    @Override
    public int getDefaultClientPort() {
        return 7000;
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
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
