/*
 * Overrides three BaseAppConfig getters with constants: a privacy link, a single feedback address
 * in a fresh array per call, and a named old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class FeedbackOnlyAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem20.example/en/footer/data-protection/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem20.example"};
    }

    @Override
    public String getOldDbPath() {
        return "digitusrecorder";
    }
}
