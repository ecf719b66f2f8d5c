/*
 * Constant product setup over BaseAppConfig with intelligence support on, card devices and user
 * plan off, default port 9000, and one key shared by getLgPack, getSkin and getOldDbPath.
 */
package com.dallatia.camviewplus.utils.configapp;

import android.widget.ImageView;

public class IntelligenceAppConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem29.example/privacy";
    }

    /**
     * Null instead of an array, so callers must check before reading feedback addresses.
     */
    @Override
    public String[] getFeedbackEmail() {
        return null;
    }

    @Override
    public int getDefaultPort() {
        return 9000;
    }

    @Override
    public String getLgPack() {
        return "homesafeview";
    }

    @Override
    public boolean isUseCardDevice() {
        return false;
    }

    /**
     * Together with getPtzMinSpeed and getPtzSpeedMultiple this gives a PTZ speed range of 1 to
     * 100 with a multiple of 1.
     */
    @Override
    public int getPtzMaxSpeed() {
        return 100;
    }

    @Override
    public int getPtzMinSpeed() {
        return 1;
    }

    @Override
    public int getPtzSpeedMultiple() {
        return 1;
    }

    @Override
    public boolean isShowUserPlan() {
        return false;
    }

    @Override
    public String getSkin() {
        return "homesafeview";
    }

    /**
     * CENTER_CROP scales the start-up image evenly until it covers the whole view, cropping what
     * overflows, so the aspect ratio is kept.
     */
    @Override
    public ImageView.ScaleType getStartUpPageImgScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public int getCustomer() {
        return 7;
    }

    @Override
    public String getOldDbPath() {
        return "homesafeview";
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }
}
