/*
 * Supplies one app variant's values to BaseAppConfig: the same name serves as skin and as old
 * database path, plus a privacy-policy page and a single feedback address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class EspViewAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "espview";
    }

    @Override
    public String getOldDbPath() {
        return "espview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.vendor-two.example/app_privacy_policy.php";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"Technical@vendor-two.example"};
    }
}
