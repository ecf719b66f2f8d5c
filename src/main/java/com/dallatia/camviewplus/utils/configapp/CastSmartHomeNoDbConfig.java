/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, a language pack name and a null old database path, and that enables the smart-home and
 * cast switches. isUseCardDevice is not overridden, so its value comes from BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastSmartHomeNoDbConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem11.example/policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem11.example"};
    }

    @Override
    public String getLgPack() {
        return "lupa";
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
