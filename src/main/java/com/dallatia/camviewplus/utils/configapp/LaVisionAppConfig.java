/*
 * Keeps all base defaults and supplies a privacy address, one feedback address and a null old
 * database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class LaVisionAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://birch-security.example/privacy-policy/";
    }
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@birch-security.example"};
    }
}
