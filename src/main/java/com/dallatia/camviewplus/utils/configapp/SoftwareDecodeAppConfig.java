/*
 * Fixed product setup over BaseAppConfig that turns hardware decoding and the alarm switch off,
 * turns default sync and the NF setting in live view on, uses port 9000 and default video size 2,
 * and returns the same getOemType value as AlarmSwitchOffAppConfig.
 */
package com.dallatia.camviewplus.utils.configapp;

public class SoftwareDecodeAppConfig extends BaseAppConfig {

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem19.example/goods/goods_list.php?cateCd=006008";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem19.example"};
    }

    @Override
    public String getLgPack() {
        return "uhdpro";
    }

    @Override
    public String getOemType() {
        return "hdpro";
    }

    @Override
    public int getDefaultPort() {
        return 9000;
    }

    @Override
    public boolean isUseHardwareDecode() {
        return false;
    }

    @Override
    public int getDefaultVideoSize() {
        return 2;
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
    public boolean isDefaultSync() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
