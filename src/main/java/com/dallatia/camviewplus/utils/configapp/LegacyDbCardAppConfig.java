/*
 * Fixed settings for one build that returns true from isUseCardDevice, enables smart-home and
 * cast, and names an old database path instead of returning null.
 */
package com.dallatia.camviewplus.utils.configapp;

public class LegacyDbCardAppConfig extends BaseAppConfig {
    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-k.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-k.example/privacy-policy/";
    }

    @Override
    public String getOldDbPath() {
        return "impulse";
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }
}
