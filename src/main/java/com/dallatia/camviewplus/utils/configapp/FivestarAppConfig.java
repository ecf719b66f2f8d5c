/*
 * Removes manual alarm, disarming, USB backup, device import and export, playback PIR and smart
 * home, and hides card and station entries. It also allows setting all stream types and doubles
 * the device limit from the base 100 to 200.
 */
package com.dallatia.camviewplus.utils.configapp;

public class FivestarAppConfig extends BaseAppConfig {

    @Override
    public boolean enableManualAlarm() {
        return false;
    }

    @Override
    public boolean enableDisarming() {
        return false;
    }

    @Override
    public boolean isHideCardAndStation() {
        return true;
    }

    @Override
    public boolean isSupportUsbBackup() {
        return false;
    }

    @Override
    public boolean isSupportExportImportDevice() {
        return false;
    }

    @Override
    public boolean isUsePlaybackPir() {
        return false;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@willow-cctv.example"};
    }

    @Override
    public boolean isSupportSetAllStreamType() {
        return true;
    }

    @Override
    public String getSkin() {
        return "fivestarconnect";
    }

    @Override
    public boolean isEnableSmartHome() {
        return false;
    }

    @Override
    public int getMaxDeviceCountLimit() {
        return 200;
    }

    @Override
    public String getOldDbPath() {
        // The old database path is null. The language pack stays at the base value while the skin
        // changes.
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://willow-cctv.example/privacypolicy.htm";
    }
}
