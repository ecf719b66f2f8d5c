/*
 * Fixed settings for one build that returns true from isUseCardDevice, enables smart-home and
 * cast, and returns a fixed string from getOemType. Each getter returns a constant, so results
 * never vary between calls.
 */
package com.dallatia.camviewplus.utils.configapp;

public class OemTypeAppConfig extends BaseAppConfig {
    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-n.example"};
    }

    @Override
    public String getOemType() {
        return "wtw";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.brand-n.example/ccd/privacy.htm";
    }

    @Override
    public String getOldDbPath() {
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
}
