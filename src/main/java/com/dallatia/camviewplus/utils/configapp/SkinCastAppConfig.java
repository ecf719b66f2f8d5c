/*
 * Fixed settings for one build that turns smart-home and cast on and names its own skin, alongside
 * contact and privacy details. No old database path is set.
 */
package com.dallatia.camviewplus.utils.configapp;

public class SkinCastAppConfig extends BaseAppConfig {

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-e.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-e.example/en/privacy-policy/";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "advisionwise";
    }
}
