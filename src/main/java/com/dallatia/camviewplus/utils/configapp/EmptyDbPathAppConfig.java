/*
 * Fixed settings for one build that returns true from isUseCardDevice and turns smart-home and
 * cast on.
 */
package com.dallatia.camviewplus.utils.configapp;

public class EmptyDbPathAppConfig extends BaseAppConfig {

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@brand-j.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://brand-j.example/Mobile.aspx";
    }

    /**
     * Returns an empty string rather than the null most other configs here use. The two values
     * differ under any null check.
     */
    @Override
    public String getOldDbPath() {
        return "";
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
