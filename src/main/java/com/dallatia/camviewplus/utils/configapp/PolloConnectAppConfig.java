/*
 * Gives one build's BaseAppConfig values: a skin, smart home and cast switched on, a privacy link
 * and a single feedback address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class PolloConnectAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "polloconnect";
    }

    @Override
    public String getOldDbPath() {
        // No old database name is given for this build; the value is null.
        return null;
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
        return "https://www.vendor-five.example/privacy-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@vendor-five.example"};
    }
}
