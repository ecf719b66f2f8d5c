/*
 * Fixed settings for one build that returns true from isUseCardDevice, isSupportIntelligence and
 * isDefaultSync, returns false from enableEvaluateAppScore, and uses 8080 for both default ports.
 */
package com.dallatia.camviewplus.utils.configapp;

public class SyncIntelligenceAppConfig extends BaseAppConfig{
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
        // Differs from the other config in this package with the same switches and ports only in
        // its getLgPack string and its links.
        return "ismartvideo2";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://www.brand-b.example/app/privacy_policy.html";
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

    @Override
    public int getDefaultClientPort() {
        return 8080;
    }

    @Override
    public boolean isDefaultSync() {
        return true;
    }
}
