/*
 * Fixed settings for one build that returns true from isUseCardDevice and enableManualAlarm,
 * enables smart-home and cast, sets port 80, and picks its privacy page by system language.
 */
package com.dallatia.camviewplus.utils.configapp;

public class ManualAlarmAppConfig extends BaseAppConfig {

    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[] { " feedback@brand-a.example"};
    }

    @Override
    public String getPrivacyPolicyUrl() {
        String url;
        // Compares only the language code, so system locales de_DE and de_AT both give the first
        // page and any other language gets the second. The check runs on every call.
        if ("de".equals(com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().getLanguage())) {
            url = "https://brand-a.example/de/datenschutz";
        } else {
            url = "https://brand-a.example/en/data-protection";
        }
        return url;
    }

    @Override
    public String getOldDbPath() {
         return null;
    }

    @Override
    public boolean isEnableSmartHome() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public int getDefaultPort() {
        return 80;
    }

    @Override
    public boolean enableManualAlarm() {
        return true;
    }
}
