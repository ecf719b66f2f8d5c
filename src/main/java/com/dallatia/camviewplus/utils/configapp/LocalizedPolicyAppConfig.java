/*
 * Product setup over BaseAppConfig with a fixed getOemType value, card devices, cast and smart
 * home on, and push vendor customising, app rating and app sharing off; only the privacy link
 * varies, chosen from the device locale.
 */
package com.dallatia.camviewplus.utils.configapp;

import com.dallatia.camviewplus.utils.AppUtils;

public class LocalizedPolicyAppConfig extends BaseAppConfig {
    @Override
    public String getOemType() {
        return "B52";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    /**
     * Compares AppUtils.getLocaleLanguage exactly and case-sensitively: "de-DE" gets the DE page,
     * "zh-CN" or "zh-TW" the CN page, and anything else, such as "de-AT" or a bare "de", the EN
     * page; equals on the literal lets a null language fall through to EN.
     */
    @Override
    public String getPrivacyPolicyUrl() {

        String language = AppUtils.getLocaleLanguage();
        if ("de-DE".equals(language)) {
            return "http://policy.oem27.example/privacy/DE/privacy_policy.html";
        }
        if ("zh-CN".equals(language) || "zh-TW".equals(language)) {
            return "http://privacy-policy.oem27.example/privacy/CN/privacy_policy.html";
        }
        return "http://privacy-policy.oem27.example/privacy/EN/privacy_policy.html";


    }

    @Override
    public boolean isSupportBaiDuPushCustomizeVendor() {
        return false;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }

    @Override
    public boolean enableShareApp() {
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
    public String getOldDbPath() {
        return "";
    }
}
