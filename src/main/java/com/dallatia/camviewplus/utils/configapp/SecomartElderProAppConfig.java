/*
 * Gives one build's BaseAppConfig values: a skin, no old database name, a cropped start-up image,
 * a privacy link and one feedback address.
 */
package com.dallatia.camviewplus.utils.configapp;

import android.widget.ImageView;

public class SecomartElderProAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "elderpro";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public ImageView.ScaleType getStartUpPageImgScaleType() {
        // CENTER_CROP fills the image view and trims the overflow while keeping the image's aspect
        // ratio.
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://vendor-ten.example/policies/privacy-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@vendor-ten.example"};
    }
}
