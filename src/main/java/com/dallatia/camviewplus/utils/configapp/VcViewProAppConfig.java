/*
 * Gives one build's BaseAppConfig values: skin, language pack and old database name all use one
 * identifier, smart home, cast and intelligence features are on, and the privacy link and feedback
 * address are fixed.
 */
package com.dallatia.camviewplus.utils.configapp;

public class VcViewProAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "vcviewpro";
    }

    @Override
    public String getLgPack() {
        return "vcviewpro";
    }

    @Override
    public String getOldDbPath() {
        return "vcviewpro";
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
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor-one.example/downloads/SONSTIGES/App/privacy_policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"technik@vendor-one.example"};
    }
}
