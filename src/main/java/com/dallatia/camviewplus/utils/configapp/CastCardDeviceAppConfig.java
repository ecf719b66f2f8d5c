/*
 * Overrides BaseAppConfig with constants for one product: cast, smart home and card devices are
 * all enabled, getLgPack and getOldDbPath return fixed names, and each feedback call builds a new
 * one-element array.
 */
package com.dallatia.camviewplus.utils.configapp;

public class CastCardDeviceAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem30.example/privacy-policy.php";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem30.example"};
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
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String getLgPack() {
        return "pandamobile";
    }

    @Override
    public String getOldDbPath() {
        return "panda";
    }
}
