/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, a name shared
 * by the old database path and the skin, and a full-window default stream type of 0.
 * getFeedbackEmail is not overridden, so it comes from BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class ZeroFullWindowStreamConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem26.example/privacy-policy";
    }

    @Override
    public String getOldDbPath() {
        return "maxxone";
    }

    @Override
    public String getSkin() {
        return "maxxone";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }
}
