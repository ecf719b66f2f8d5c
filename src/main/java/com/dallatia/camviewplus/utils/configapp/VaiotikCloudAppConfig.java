/*
 * Gives one build's BaseAppConfig values: a skin, a null old database name, a privacy link and a
 * single feedback address.
 */
package com.dallatia.camviewplus.utils.configapp;

public class VaiotikCloudAppConfig extends BaseAppConfig {

    @Override
    public String getSkin() {
        return "vaiotikcloud";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://vendor-six.example/privacy-policy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@vendor-six.example"};
    }
}
