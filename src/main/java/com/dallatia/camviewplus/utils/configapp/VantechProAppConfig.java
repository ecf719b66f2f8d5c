/*
 * Sets only the old database name, privacy link and feedback address; every other value, the skin
 * included, comes from BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class VantechProAppConfig extends BaseAppConfig {

    @Override
    public String getOldDbPath() {
        return "vantechpro";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://vendor-nine.example";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"contact@vendor-eight.example"};
    }
}
