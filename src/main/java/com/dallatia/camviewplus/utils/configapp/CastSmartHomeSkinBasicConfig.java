/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, and the same fixed name for both skin and language pack. It enables the smart-home and
 * cast switches and returns null for the old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastSmartHomeSkinBasicConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem21.example/privacy-policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem20.example"};
    }

    @Override
    public String getSkin() {
        // getLgPack returns this same string, so changing one without the other makes the skin and
        // the language pack differ.
        return "gvss";
    }

    @Override
    public String getLgPack() {
        return "gvss";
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
