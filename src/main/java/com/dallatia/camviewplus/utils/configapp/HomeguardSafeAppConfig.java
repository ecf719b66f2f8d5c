/*
 * Gives one build's BaseAppConfig values: skin and old database name share one identifier, smart
 * home and cast are switched on, and the privacy link and feedback address are fixed.
 */
package com.dallatia.camviewplus.utils.configapp;

public class HomeguardSafeAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "homeguardsafe";
    }

    @Override
    public String getOldDbPath() {
        return "homeguardsafe";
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
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor-four.example/privacypolicy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech@vendor-three.example"};
    }
}
