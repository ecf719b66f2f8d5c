/*
 * Supplies one build's BaseAppConfig values: skin and language pack, old database folder name,
 * ports, launch type, privacy link and feature switches.
 */
package com.dallatia.camviewplus.utils.configapp;

public class EverfocusVanguardAppConfig extends BaseAppConfig {
    @Override
    public String getSkin() {
        return "vanguard";
    }

    @Override
    public String getOldDbPath() {
        return "everfocus";
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public int getDefaultPort() {
        // Device and client default ports are both 8000, so the two getters agree for this build.
        return 8000;
    }

    @Override
    public int getDefaultClientPort() {
        return 8000;
    }

    @Override
    public int getDefaultLaunchType() {
        return 0;
    }

    @Override
    public String getLgPack() {
        return "vanguard";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.vendor-seven.example/support/index.php?index_id=32";
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }
}
