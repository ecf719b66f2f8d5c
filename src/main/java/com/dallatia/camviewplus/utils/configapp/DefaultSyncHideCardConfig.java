/*
 * An app configuration that overrides BaseAppConfig with a privacy-policy address, one feedback
 * address, a skin and a matching old database path. It turns on isDefaultSync,
 * isHideCardAndStation and isSupportSetAllStreamType.
 */
package com.dallatia.camviewplus.utils.configapp;

public class DefaultSyncHideCardConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "https://oem23.example/page/privacy";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"info@oem23.example"};
    }

    @Override
    public boolean isDefaultSync() {
        return true;
    }

    @Override
    public String getSkin() {
        return "spxmobile";
    }

    @Override
    public boolean isHideCardAndStation() {
        // isUseCardDevice is not overridden here, so its value comes from BaseAppConfig.
        return true;
    }

    @Override
    public String getOldDbPath() {
        return "spxmobile";
    }

    @Override
    public boolean isSupportSetAllStreamType() {
        return true;
    }
}
