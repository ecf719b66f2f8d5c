/*
 * Overrides only the skin, old database path, privacy address and feedback address. Every other
 * setting comes from the base defaults.
 */
package com.dallatia.camviewplus.utils.configapp;

public class Fires2seeAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "fires2see";
    }

    @Override
    public String getOldDbPath() {
        return "";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.bluefin.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"user@mail.example"};
    }
}
