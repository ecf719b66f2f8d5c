/*
 * Fixes one product setup as constant overrides of BaseAppConfig: getLgPack and getOemType return
 * fixed keys, the NF setting shows in live view and the alarm switch is turned off. getOldDbPath
 * returns null, so callers must check for null before using it.
 */
package com.dallatia.camviewplus.utils.configapp;

public class AlarmSwitchOffAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem01.example/privacy";
    }

    @Override
    public String getLgPack() {
        return "hdpromobile";
    }

    @Override
    public String getOemType() {
        return "hdpro";
    }

    @Override
    public boolean isShowNfSettingInLive() {
        return true;
    }

    @Override
    public boolean enableAlarmSwitch() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem01.example"};
    }

}
