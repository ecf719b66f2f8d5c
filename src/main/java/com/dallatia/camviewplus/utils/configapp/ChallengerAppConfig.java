/*
 * Keeps every base default and supplies only a null old database path, a privacy address and one
 * feedback address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class ChallengerAppConfig extends BaseAppConfig {
    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.riverstone.example/privacy_policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"enquiries@riverstone.example"};
    }
}
