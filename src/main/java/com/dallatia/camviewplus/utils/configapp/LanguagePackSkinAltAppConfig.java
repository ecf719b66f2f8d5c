/*
 * Constant product setup over BaseAppConfig in which getLgPack, getSkin and getOldDbPath all
 * return one key, alongside a privacy link and a single feedback address built anew on each call.
 */
package com.dallatia.camviewplus.utils.configapp;

public class LanguagePackSkinAltAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem25.example/mobilepolicy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem25.example"};
    }

    @Override
    public String getLgPack() {
        return "hilocctv";
    }

    @Override
    public String getSkin() {
        return "hilocctv";
    }

    @Override
    public String getOldDbPath() {
        return "hilocctv";
    }


}
