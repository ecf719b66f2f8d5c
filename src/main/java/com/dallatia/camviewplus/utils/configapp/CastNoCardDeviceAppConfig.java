/*
 * Fixed product setup over BaseAppConfig that turns cast and smart home on but card devices off,
 * with its own getLgPack key, skin key, policy link and single feedback address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastNoCardDeviceAppConfig extends BaseAppConfig {

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem02.example/PrivacyPolicy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem02.example"};
    }

    @Override
    public String getLgPack() {
        return "mobileconnect";
    }

    @Override
    public String getSkin() {
        return "3smobileconnect";
    }

    @Override
    public boolean isUseCardDevice() {
        return false;
    }

    /**
     * Null means no old database name is supplied, so callers must handle null here.
     */
    @Override
    public String getOldDbPath() {
        return null;
    }
}
