/*
 * Overrides three BaseAppConfig getters with constants: a privacy link, a skin key and a null old
 * database path; all other values come from the base class.
 */
package com.dallatia.camviewplus.utils.configapp;

public class SkinOnlyAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem10.example/privacy-policy.html";
    }

    @Override
    public String getSkin() {
        return "nazerview";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

}
