/*
 * Product setup over BaseAppConfig with cast, smart home and card devices on, one key for skin and
 * old database name, and P2P parameters taken from the base class minus one entry.
 */
package com.dallatia.camviewplus.utils.configapp;

import org.json.JSONObject;

public class NoIotRouterAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem07.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem07.example"};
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
        return "specogray";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    /**
     * Delegates straight to BaseAppConfig, so the result is the same as if this getter were not
     * overridden.
     */
    @Override
    public String getDDNSServerAddress() {
        return super.getDDNSServerAddress();
    }

    @Override
    public String getOldDbPath() {
        return "specogray";
    }

    /**
     * The removal must follow the super call, since that call is what may add the key;
     * JSONObject.remove on an absent key just returns null, so nothing fails if the base left it
     * out.
     */
    @Override
    public void getP2PServerParam(JSONObject json) {
        super.getP2PServerParam(json);
        json.remove("rs iot router");
    }
}
