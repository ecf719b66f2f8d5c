/*
 * An app configuration whose privacy-policy address changes with the device locale. It also
 * overrides one feedback address and uses one name for both the language pack and the old database
 * path.
 */
package com.dallatia.camviewplus.utils.configapp;

import com.dallatia.camviewplus.utils.AppUtils;

public class LocaleKoreanPrivacyConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        // Only the exact string "ko-KR" selects the first address. Any other value, "ko" included,
        // or a null locale returns the second address, and neither case throws.
        return "ko-KR".equals(AppUtils.getLocaleLanguage()) ?
                "https://auth.oem14.example/policy/policy.php?language=ko" :
                "https://auth.oem14.example/policy/policy.php?language=en";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"dev@oem13.example"};
    }

    @Override
    public String getLgPack() {
        return "cdmsmobile";
    }

    @Override
    public String getOldDbPath() {
        return "cdmsmobile";
    }
}
