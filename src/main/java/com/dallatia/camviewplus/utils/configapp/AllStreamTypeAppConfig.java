/*
 * Gives one build fixed answers to BaseAppConfig queries. Each override returns a constant, and
 * any query not overridden keeps the base class behaviour.
 */
package com.dallatia.camviewplus.utils.configapp;

public class AllStreamTypeAppConfig extends BaseAppConfig {
    @Override
    public String[] getFeedbackEmail() {
        // A new array is built on every call, so a caller that edits it does not affect later
        // calls.
        return new String[]{"support@brand-i.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.brand-i.example/privacy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean isSupportNotificationIntervalnlV823() {
        return false;
    }

    @Override
    public String getSkin() {
        return "aicolor";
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
    public boolean isSupportSetAllStreamType() {
        return true;
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 4;
    }
}
