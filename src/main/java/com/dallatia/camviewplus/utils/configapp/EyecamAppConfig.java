/*
 * Sets a custom skin, hides the user plan and names an old database path. It also moves both
 * default ports from the base values of 9000 and 80 to 7050.
 */
package com.dallatia.camviewplus.utils.configapp;

public class EyecamAppConfig extends BaseAppConfig {
    @Override
    public String getSkin() {
        return "eyecam";
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        return "eyecam";
    }

    @Override
    public int getDefaultClientPort() {
        // Client and device ports share 7050 here, unlike the base where they differ.
        return 7050;
    }

    @Override
    public int getDefaultPort() {
        return 7050;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{""};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }
}
