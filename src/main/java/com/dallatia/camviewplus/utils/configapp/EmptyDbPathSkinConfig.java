/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and a skin name. It returns an empty string, not null, for the old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class EmptyDbPathSkinConfig extends BaseAppConfig{
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem22.example/privacy-policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"techsupport@oem22.example"};
    }

    @Override
    public String getSkin() {
        return "maxron";
    }

    @Override
    public String getOldDbPath() {
        return "";
    }
}
