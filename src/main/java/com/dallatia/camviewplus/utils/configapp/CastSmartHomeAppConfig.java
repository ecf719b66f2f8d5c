/*
 * Turns smart-home and cast on for one build and gives its contact and privacy details. Everything
 * else falls back to BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastSmartHomeAppConfig extends BaseAppConfig {
    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[] { "info@brand-g.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-g.example/terms-and-conditions/";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
