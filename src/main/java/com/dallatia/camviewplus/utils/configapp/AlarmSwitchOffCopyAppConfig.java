/*
 * Returns the same values as AlarmSwitchOffAppConfig override for override, declared in another
 * order; the two classes share no code, so a change to one does not reach the other and both must
 * be edited to keep them alike.
 */
package com.dallatia.camviewplus.utils.configapp;

public class AlarmSwitchOffCopyAppConfig extends BaseAppConfig {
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
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem01.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
