/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, and one name shared by skin and language pack. It enables the smart-home and cast
 * switches and has a null old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastSmartHomeSkinConfig extends BaseAppConfig{

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem01.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem01.example"};
    }

    @Override
    public String getSkin() {
        // getLgPack below repeats this string, so a rename has to touch both methods.
        return "frahmcftv";
    }

    @Override
    public String getLgPack() {
        return "frahmcftv";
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
