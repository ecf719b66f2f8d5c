/*
 * Shares its OEM type with another configuration but has its own old database path, its own
 * feedback address and a privacy address that depends on the locale.
 */
package com.dallatia.camviewplus.utils.configapp;

import com.dallatia.camviewplus.utils.AppUtils;

public class RaydinviewAppConfig extends BaseAppConfig {
    @Override
    public String getOemType() {
        return "raydin";
    }

    @Override
    public String getOldDbPath() {
        return "raydinview";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // Only the exact locale string tr-TR picks the Turkish page. Null or anything else picks
        // the default.
        if ("tr-TR".equals(AppUtils.getLocaleLanguage())) {
            return "http://www.maple-tech.example/gizlilik-politikasi";
        } else {
            return "http://www.maple-tech.example/privacy-policy";
        }
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@copper-trade.example"};
    }
}
