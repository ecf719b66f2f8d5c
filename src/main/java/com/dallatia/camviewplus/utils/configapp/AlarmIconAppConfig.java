/*
 * Fixes one product setup by overriding BaseAppConfig getters with constants: card devices, the
 * alarm icon and closing all live channels are switched on, local file adding is enabled, and
 * launch type is 0. Every getter returns the same value on each call, so callers may read them in
 * any order.
 */
package com.dallatia.camviewplus.utils.configapp;

public class AlarmIconAppConfig extends BaseAppConfig {
    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    /**
     * A new one-element array is built on each call, so a caller that edits it does not change
     * what later calls return.
     */
    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem08.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem08.example/sayfa/privacy-mobile";
    }

    @Override
    public String getSkin() {
        return "dayzip";
    }

    @Override
    public boolean isAlarmIcon() {
        return true;
    }

    @Override
    public boolean isCloseAllLiveChannel() {
        return true;
    }

    @Override
    public int getDefaultLaunchType() {
        return 0;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean enableAddFileToLocal() {
        return true;
    }
}
