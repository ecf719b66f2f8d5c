/*
 * Repeats another configuration's feature choices and skin string: card devices, user plans and
 * score prompts off, cast and smart home on. It has its own old database path and privacy address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class XvisionAppConfig extends BaseAppConfig {
    @Override
    public String getSkin() {
        return "xiqmobilecms";
    }

    @Override
    public boolean isUseCardDevice() {
        return false;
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
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        return "";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.cedar-cctv.example/pages/app-privacy-policy";
    }

    @Override
    public int getDefaultStreamTypeInFullWindow() {
        // Stream type 2 equals the base default, so this value holds here even if the base default
        // changes.
        return 2;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }
}
