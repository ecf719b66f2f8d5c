/*
 * Sets its own skin, privacy address and feedback address and a null old database path. Its
 * language pack name differs from its skin name, which shows the two are chosen independently.
 */
package com.dallatia.camviewplus.utils.configapp;

public class VipaksAppConfig extends BaseAppConfig {
    @Override
    public String getSkin() {
        return "vipaks";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean isUseCardDevice() {
        // Card devices, intelligence and manual alarm are true as in the base, so they stay on
        // here even if the base defaults change.
        return true;
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public boolean enableManualAlarm() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.aspen-cctv.example/m_policy/";
    }

    @Override
    public String getLgPack() {
        return "rcammonitor";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@aspen-cctv.example"};
    }
}
