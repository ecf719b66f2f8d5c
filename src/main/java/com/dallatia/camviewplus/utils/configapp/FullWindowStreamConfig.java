/*
 * An app configuration that overrides BaseAppConfig with a null privacy-policy address and a null
 * old database path. It sets the full-window default stream type to 4.
 */
package com.dallatia.camviewplus.utils.configapp;

public class FullWindowStreamConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return null;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 4;
    }
}
