/*
 * Fixed settings for one build: a customer code of 265, one string returned alike by getLgPack,
 * getOldDbPath and getSkin, and contact and privacy details.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CustomerCodeAppConfig extends BaseAppConfig {

    @Override
    public int getCustomer() {
        return 265;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-d.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-d.example/downloads/PrivacyPolicy.html";
    }

    @Override
    public String getLgPack() {
        return "vestacloudplus";
    }

    @Override
    public String getOldDbPath() {
        return "vestacloudplus";
    }

    @Override
    public String getSkin() {
        return "vestacloudplus";
    }
}
