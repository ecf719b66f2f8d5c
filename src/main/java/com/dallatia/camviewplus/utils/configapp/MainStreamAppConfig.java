/*
 * Fixed settings for one build with an old database path and 0 as the full-window stream type,
 * where another config here returns 4.
 */
package com.dallatia.camviewplus.utils.configapp;

public class MainStreamAppConfig extends BaseAppConfig {

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"sales@brand-l.example"};
    }

    @Override
    public String getOldDbPath() {
        return "cdqdlbs";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.brand-m.example/privacy-policy";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        return 0;
    }
}
