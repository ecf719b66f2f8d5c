/*
 * Supplies its own skin name, privacy policy address and one feedback address, and returns null
 * for the old database path. Every other setting keeps the base default.
 */
package com.dallatia.camviewplus.utils.configapp;

public class BaeviewAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "baeview";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://delta-tech.example/privacy-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@delta-tech.example"};
    }
}
