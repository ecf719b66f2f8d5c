/*
 * Gives this build its own skin, language pack, old database path, privacy address and feedback
 * address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class IsiwiplusAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "isiwiplus";
    }

    @Override
    public boolean isSupportDevicePair() {
        // Device pairing off, and cast and smart home on, all match the base values. These
        // overrides keep them fixed for this build even if the base defaults change.
        return false;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "isiwiplus";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.lumen-home.example/privacy-policy-cloud.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@lumen-home.example"};
    }

    @Override
    public String getLgPack() {
        return "isiwiplus";
    }
}
