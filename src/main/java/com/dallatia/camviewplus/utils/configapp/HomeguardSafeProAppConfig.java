/*
 * Gives one build's BaseAppConfig values: skin and old database name share one identifier, device
 * pairing is on, cards and stations are hidden, and the privacy link and feedback address are
 * fixed.
 */
package com.dallatia.camviewplus.utils.configapp;

public class HomeguardSafeProAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "homeguardsafepro";
    }

    @Override
    public String getOldDbPath() {
        return "homeguardsafepro";
    }

    @Override
    public boolean isSupportDevicePair() {
        return true;
    }

    @Override
    public boolean isHideCardAndStation() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.vendor-four.example/privacypolicy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"tech@vendor-three.example"};
    }
}
