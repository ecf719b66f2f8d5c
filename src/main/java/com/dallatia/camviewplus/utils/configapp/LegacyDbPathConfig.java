/*
 * A package-private configuration that overrides BaseAppConfig with a privacy-policy address, one
 * feedback address and a fixed old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

class LegacyDbPathConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.oem07.example/privacy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem06.example"};
    }

    @Override
    public String getOldDbPath() {
        return "livezon";
    }
}
