/*
 * Overrides three BaseAppConfig getters with constants: an empty privacy policy string, the user
 * plan hidden, and a null old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class BlankPolicyAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
