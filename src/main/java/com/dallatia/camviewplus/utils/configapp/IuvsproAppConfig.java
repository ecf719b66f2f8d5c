/*
 * Sets customer template 266 with a skin and language pack of its own, and enables local custom
 * device names and voice control, both off in the base. It also points DDNS at its own server,
 * crops the start-up image instead of stretching it, and picks its privacy address by locale.
 */
package com.dallatia.camviewplus.utils.configapp;

import android.widget.ImageView;

import com.dallatia.camviewplus.utils.AppUtils;

public class IuvsproAppConfig extends BaseAppConfig {
    @Override
    public String getLgPack() {
        return "iuvspro";
    }

    @Override
    public int getCustomer() {
        return 266;
    }

    @Override
    public String getSkin() {
        return "iuvspro";
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "iuvspro";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"cloud@summit-systems.example"};
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isUseLocalCustomDeviceName() {
        return true;
    }

    @Override
    public String getDDNSServerAddress() {
        return "www.summit-ddns.example";
    }

    @Override
    public ImageView.ScaleType getStartUpPageImgScaleType() {
        // CENTER_CROP scales the image to cover the view while keeping its aspect ratio and trims
        // the overflow, whereas the base FIT_XY stretches it.
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public boolean isSupportVoiceControl() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // Only the exact string it-IT selects the Italian page. Null or any other locale gets the
        // English one.
        if ("it-IT".equals(AppUtils.getLocaleLanguage())) {
            return "https://www.summit-systems.example/it-it/privacy";
        }
        return "https://www.summit-systems.example/en-us/privacy";
    }
}
