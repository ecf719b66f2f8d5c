/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, and a single name used for skin and language pack. It turns on isDefaultSync together
 * with the smart-home and cast switches, and returns null for the old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class DefaultSyncConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem19.example/privacy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem19.example"};
    }

    @Override
    public boolean isDefaultSync() {
        // Hard-wired to true, so this configuration offers no way to turn isDefaultSync off.
        return true;
    }

    @Override
    public String getSkin() {
        return "cortexiq";
    }

    @Override
    public String getLgPack() {
        return "cortexiq";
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
