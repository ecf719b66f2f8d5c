/*
 * Overrides BaseAppConfig with a fixed skin key, an empty privacy string and a null old database
 * path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class BlankPolicySkinAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    /**
     * Returns null rather than an array, so any caller of getFeedbackEmail must check for null
     * before indexing.
     */
    @Override
    public String[] getFeedbackEmail() {
        return null;
    }

    @Override
    public String getSkin() {
        return "hyicam";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
