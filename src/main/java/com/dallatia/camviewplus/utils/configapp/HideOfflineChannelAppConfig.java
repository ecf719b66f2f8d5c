/*
 * Fixed product setup over BaseAppConfig that uses one key for both getLgPack and getSkin, turns
 * on video proportion setting and cast, hides offline channels in live view, and names an old
 * database path different from that key.
 */
package com.dallatia.camviewplus.utils.configapp;

public class HideOfflineChannelAppConfig extends BaseAppConfig {

     @Override
    public String getPrivacyPolicyUrl() {
        return "http://oem15.example/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem15.example"};
    }

    @Override
    public String getLgPack() {
        return "taiwanbossview";
    }

    @Override
    public String getSkin() {
        return "taiwanbossview";
    }

    @Override
    public boolean isSupportSetVideoProportion() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean hideOfflineLiveChannel() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "taiwanboss";
    }
}
