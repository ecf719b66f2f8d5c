/*
 * Gives this build its own skin, language pack, privacy address and feedback address, and returns
 * null for the old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

public class BosvisionAppConfig extends BaseAppConfig {

    @Override
    public boolean isUseCardDevice() {
        // Card devices, cast and smart home return true, the same as the base, so changing those
        // base defaults leaves this build unchanged.
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public String getSkin() {
        return "bosvision";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.northgate-security.example/privacy_cookie/";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech@northgate-security.example"};
    }

    @Override
    public String getLgPack() {
        return "bosvision";
    }
}
