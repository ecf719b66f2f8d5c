/*
 * Fixes one product setup by overriding BaseAppConfig getters with constants: a policy link, one
 * feedback address, a getLgPack key, card devices enabled, and an old database path given as a
 * name that contains spaces.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CardDeviceLanguagePackAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem26.example/privacy-policy/51/st/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem26.example"};
    }

    @Override
    public String getLgPack() {
        return "optiva";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "OPTIVA Mobile Viewer 2";
    }
}
