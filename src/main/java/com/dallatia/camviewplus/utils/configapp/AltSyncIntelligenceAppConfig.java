/*
 * Constant settings for one build. Besides contact details, it turns several feature switches on,
 * returns false from enableEvaluateAppScore, and fixes both default ports.
 */
package com.dallatia.camviewplus.utils.configapp;

public class AltSyncIntelligenceAppConfig extends BaseAppConfig {
    @Override
    public boolean isUseCardDevice() {
        return true;
    }

    @Override
    public String[] getFeedbackEmail() {
        return new String[]{"support@brand-b.example"};
    }

    @Override
    public String getLgPack() {
        return "videosmart2";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "https://brand-h.example/confidentiality-1-2/";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }

    @Override
    public boolean enableEvaluateAppScore() {
        return false;
    }

    @Override
    public boolean isSupportIntelligence() {
        return true;
    }

    @Override
    public int getDefaultPort() {
        return 8080;
    }

    /**
     * Matches getDefaultPort at 8080, but the two are separate overrides and must be edited
     * together to stay equal.
     */
    @Override
    public int getDefaultClientPort() {
        return 8080;
    }

    @Override
    public boolean isDefaultSync() {
        return true;
    }
}
