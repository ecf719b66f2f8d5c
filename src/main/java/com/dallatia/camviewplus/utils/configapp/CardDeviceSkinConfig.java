/*
 * An app configuration that overrides BaseAppConfig to supply a privacy-policy address, one
 * feedback address, a fixed skin name and no old database path, and that turns on the card-device,
 * smart-home and cast switches. Every other setting falls through to BaseAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CardDeviceSkinConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem29.example/legal-notice";
    }

    @Override
    public String[] getFeedbackEmail() {
        // Builds a new one-element array on each call, so a caller that edits the array cannot
        // change what later calls return.
        return new String[]{"app_support@oem29.example"};
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "golmarview";
    }
}
