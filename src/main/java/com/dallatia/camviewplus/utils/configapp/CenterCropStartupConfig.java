/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, a skin name, an empty old database path and center-crop scaling for the start-up page
 * image.
 */
package com.dallatia.camviewplus.utils.configapp;

import android.widget.ImageView;

public class CenterCropStartupConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://www.oem12.example/en/privacy-policy.html";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"feedback@oem12.example"};
    }

    @Override
    public String getSkin() {
        return "sciview";
    }

    @Override
    public String getOldDbPath() {
        // Returns an empty string rather than the null that several sibling configs return, so
        // callers that compare against null see a non-null value here.
        return "";
    }

    @Override
    public ImageView.ScaleType getStartUpPageImgScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
