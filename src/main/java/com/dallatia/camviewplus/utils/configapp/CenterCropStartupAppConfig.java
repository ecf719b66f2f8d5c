/*
 * Fixed settings for one build, including a named skin and the scale type for the start-up page
 * image.
 */
package com.dallatia.camviewplus.utils.configapp;

import android.widget.ImageView;

public class CenterCropStartupAppConfig extends BaseAppConfig {

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-f.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.brand-f.example/privacy-security-terms/";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getSkin() {
        return "enforcerslvision";
    }

    /**
     * CENTER_CROP scales the image to fill the view and trims the overflow, so no empty bands are
     * left.
     */
    @Override
    public ImageView.ScaleType getStartUpPageImgScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
