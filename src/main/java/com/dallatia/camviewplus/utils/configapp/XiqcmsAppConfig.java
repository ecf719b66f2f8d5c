/*
 * Turns off card devices, user plans and score prompts, and keeps cast and smart home on as the
 * base does. It supplies its own skin, old database path and privacy address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class XiqcmsAppConfig extends BaseAppConfig {
    @Override
    public String getSkin() {
        // Another configuration returns the same skin string, so both builds share skin-based
        // resources.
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
        return "xiqcms";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.cedar-cctv.example/pages/cms-privacy-policy";
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }
}
