/*
 * An app configuration whose privacy-policy address depends on the device locale. It also
 * overrides one feedback address and a null old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

import com.dallatia.camviewplus.utils.AppUtils;

public class LocaleDePrivacyConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        // This is an exact, case-sensitive match on "de-CN", so a plain "de" or "de-DE" selects
        // the second address. A null locale also selects the second address and does not throw.
        return "de-CN".equals(AppUtils.getLocaleLanguage()) ?
                "https://de.oem34.example/privacy/" : "https://oem34.example/privacy/";
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"pm@oem33.example"};
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

}
