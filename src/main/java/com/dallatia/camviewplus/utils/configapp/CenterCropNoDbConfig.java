/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address and a null old database path. It also changes how the start-up page image is scaled.
 */
package com.dallatia.camviewplus.utils.configapp;

import android.widget.ImageView;

public class CenterCropNoDbConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem36.example/privacy-policy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@oem36.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public ImageView.ScaleType getStartUpPageImgScaleType() {
        // CENTER_CROP scales the image evenly until it fills the view on both axes, then trims
        // whatever spills past the edges.
        return ImageView.ScaleType.CENTER_CROP;
    }
}
