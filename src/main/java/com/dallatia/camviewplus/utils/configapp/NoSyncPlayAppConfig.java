/*
 * Fixed product setup over BaseAppConfig with cast and smart home on, user plan and sync play off,
 * and one key for getLgPack and getSkin. No feedback getter is overridden, so that value comes
 * from the base class, and the old database path is null.
 */
package com.dallatia.camviewplus.utils.configapp;

public class NoSyncPlayAppConfig extends BaseAppConfig {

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
        return "http://oem04.example/applications";
    }

    @Override
    public String getLgPack() {
        return "concordsecurity";
    }

    @Override
    public String getSkin() {
        return "concordsecurity";
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public boolean isUseSyncPlay() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
