/*
 * Supplies only contact and privacy details for one build, with a null old database path.
 * Everything else is inherited from BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class PlainAppConfig extends BaseAppConfig {
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"sales@brand-s.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-s.example/pages/mobile-app-privacy";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
