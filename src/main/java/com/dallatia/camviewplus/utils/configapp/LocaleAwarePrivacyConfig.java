/*
 * An app configuration whose privacy-policy address is picked at run time from the device locale,
 * while every other value is fixed. It uses one name for skin, language pack and old database
 * path, and turns on card-device, smart-home, cast, live notification settings, push schedule
 * settings and set-all-stream-type support.
 */
package com.dallatia.camviewplus.utils.configapp;

import com.dallatia.camviewplus.utils.AppUtils;

public class LocaleAwarePrivacyConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        // The constant is on the left, so a null from getLocaleLanguage simply selects the second
        // address and cannot throw. The match is exact and case-sensitive: "fr-FR" returns the
        // first address, while "fr", "fr-CA" or "FR-fr" all fall through to the second.
        return "fr-FR".equals(AppUtils.getLocaleLanguage()) ?
                "http://www.oem05.example/privacy_policy_FR.php" :
                "http://www.oem05.example/privacy_policy_EN.php";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem04.example"};
    }

    @Override
    public String getSkin() {
        return "ggmview";
    }

    @Override
    public String getLgPack() {
        return "ggmview";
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
        // The same string as getSkin and getLgPack, so all three have to be changed together.
        return "ggmview";
    }

    @Override
    public boolean isShowNfSettingInLive() {
        return true;
    }

    @Override
    public boolean isShowPushScheduleSetting() {
        return true;
    }

    @Override
    public boolean isSupportSetAllStreamType() {
        return true;
    }
}
