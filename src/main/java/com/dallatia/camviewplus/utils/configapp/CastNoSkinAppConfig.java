/*
 * Overrides five BaseAppConfig getters, turning on cast and smart home and supplying a policy link
 * and feedback address; skin and getLgPack keep the base class values, and the old database path
 * is null.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastNoSkinAppConfig extends BaseAppConfig {
    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem06.example/index.php?mo=3&art=42364784";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem06.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
