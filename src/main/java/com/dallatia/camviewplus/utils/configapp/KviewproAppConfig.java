/*
 * Sets its own skin, old database path, privacy address and feedback address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class KviewproAppConfig extends BaseAppConfig {
    @Override
    public String getSkin() {
        return "kviewpro";
    }

    @Override
    public boolean isUseCardDevice() {
        // Card devices, cast and smart home return true exactly as the base does, which keeps them
        // fixed for this build against base changes.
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
    public String getOldDbPath() {
        return "kviewpro";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.ironwood.example/PrivacyPolicy/privacy_policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@ironwood.example"};
    }
}
