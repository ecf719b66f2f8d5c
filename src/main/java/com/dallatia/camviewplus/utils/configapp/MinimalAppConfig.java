/*
 * Supplies only the feedback address and privacy link for one build, with a null old database
 * path. All other settings come from BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class MinimalAppConfig extends BaseAppConfig {

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech.support@brand-q.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-q.example/PrivacyPolicy.html";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
