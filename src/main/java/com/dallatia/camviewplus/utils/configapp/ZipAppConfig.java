/*
 * Sets customer template 116 and its own OEM type and skin. It reports fish-eye devices as
 * ceiling-mounted, logs in by IP after an online search, and uses port 8240 for both the device
 * and client defaults.
 */
package com.dallatia.camviewplus.utils.configapp;

public class ZipAppConfig extends BaseAppConfig {
    @Override
    public int getCustomer() {
        return 116;
    }

    @Override
    public String getOemType() {
        return "zip";
    }

    @Override
    public String getSkin() {
        return "zip";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public int getPtzMinSpeed() {
        // The PTZ range of 1 to 10 repeats the base. Only the multiple changes, from the base 10
        // to 1.
        return 1;
    }

    @Override
    public int getPtzMaxSpeed() {
        return 10;
    }

    @Override
    public int getPtzSpeedMultiple() {
        return 1;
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
    public boolean isFishEyeOnCeil() {
        return true;
    }

    @Override
    public int getDefaultPort() {
        return 8240;
    }

    @Override
    public int getDefaultClientPort() {
        return 8240;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean isOnlineSearchUseIpLogin() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // The privacy page is read from a file in the app's bundled assets rather than fetched
        // from the web.
        return "file:///android_asset/privacy/zipvision/ZipVision-Privacy-Policy.html";
    }
}
