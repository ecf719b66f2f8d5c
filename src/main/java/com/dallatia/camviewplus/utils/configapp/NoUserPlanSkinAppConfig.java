/*
 * Overrides BaseAppConfig with constants: getLgPack, getSkin and getOldDbPath return one key, the
 * user plan is hidden, and a privacy link is given; feedback is left to the base class.
 */
package com.dallatia.camviewplus.utils.configapp;

public class NoUserPlanSkinAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem09.example/privacy-policy/";
    }

    @Override
    public String getLgPack() {
        return "hdvision";
    }

    @Override
    public String getSkin() {
        return "hdvision";
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        return "hdvision";
    }
}
