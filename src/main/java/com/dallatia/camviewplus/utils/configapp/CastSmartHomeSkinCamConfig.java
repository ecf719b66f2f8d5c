/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, and a single name used for both skin and language pack. It enables the smart-home and
 * cast switches and has no old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastSmartHomeSkinCamConfig extends BaseAppConfig{
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem28.example/privacy-statement/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem28.example"};
    }

    @Override
    public String getSkin() {
        // getLgPack returns the identical string, so the two must be kept in step by hand.
        return "camiusview";
    }

    @Override
    public String getLgPack() {
        return "camiusview";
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
}
