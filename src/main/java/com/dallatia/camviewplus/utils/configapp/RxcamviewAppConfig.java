/*
 * Turns on vendor-customized push and setting all stream types, both off in the base. It also
 * names an old database path and chooses its privacy address by locale.
 */
package com.dallatia.camviewplus.utils.configapp;

import com.dallatia.camviewplus.utils.AppUtils;

public class RxcamviewAppConfig extends BaseAppConfig {
    @Override
    public boolean isUseCardDevice() {
        // Card devices, cast, smart home, app sharing and score prompts return true just like the
        // base, so base changes to those defaults do not reach this build.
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
    public boolean enableShareApp() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "rxcamview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        String localeLanguage = AppUtils.getLocaleLanguage();
        // German gets one page, either Chinese locale string a second, and null or any other
        // locale the English page. All comparisons are exact.
        if ("de-DE".equals(localeLanguage)) {
            return "http://policy.oakline.example/DE/privacy_policy.html";
        } else if ("zh-CN".equals(localeLanguage) || "zh-TW".equals(localeLanguage)) {
            return "http://privacy-policy.oakline.example/CN/privacy_policy.html";
        } else {
            return "http://privacy-policy.oakline.example/EN/privacy_policy.html";
        }
    }

    @Override
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return true;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return true;
    }

    @Override
    public boolean isSupportSetAllStreamType() {
        return true;
    }
}
