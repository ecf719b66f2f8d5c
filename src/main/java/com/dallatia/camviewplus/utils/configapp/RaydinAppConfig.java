/*
 * Changes the OEM type from the base default, returns a null old database path and supplies a
 * fixed privacy address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class RaydinAppConfig extends BaseAppConfig {
    @Override
    public String getOemType() {
        return "raydin";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://support-depot.example/privacy_policy/privacy_policy.html";
    }
}
