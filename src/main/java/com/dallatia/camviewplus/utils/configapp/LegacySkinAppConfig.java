/*
 * Sets only the privacy link and one string shared by the old database path and the skin. The
 * feedback address stays with BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class LegacySkinAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.brand-r.example/Home/Index/detail/id/60.html";
    }

    @Override
    public String getOldDbPath() {
        return "qsee";
    }

    @Override
    public String getSkin() {
        return "qsee";
    }
}
