/*
 * Fixed settings for one build with a named skin and two feedback addresses, which
 * getFeedbackEmail returns together in one array in that order.
 */
package com.dallatia.camviewplus.utils.configapp;

public class MultiFeedbackAppConfig extends BaseAppConfig {

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"user@mail.example", "apps@brand-o.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.brand-p.example/Viewer_Privacy_Policy.html";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "eurovmsplus";
    }
}
