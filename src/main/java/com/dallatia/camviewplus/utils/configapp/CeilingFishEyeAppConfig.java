/*
 * Fixes one product setup over BaseAppConfig with card devices on and isFishEyeOnCeil true, plus a
 * policy link, one feedback address, a getLgPack key and a skin key.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CeilingFishEyeAppConfig extends BaseAppConfig {
    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem23.example/download/Dokumanlar/GizlilikPolitikasi.pdf";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem23.example"};
    }

    @Override
    public String getLgPack() {
        return "unitedsecurity";
    }

    @Override
    public boolean isFishEyeOnCeil() {
        return true;
    }

    @Override
    public String getSkin() {
        return "unitedsecurty";
    }

    /**
     * Returns null, so no old database name is supplied and callers must null-check it.
     */
    @Override
    public String getOldDbPath() {
        return null;
    }

}
