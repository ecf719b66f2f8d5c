/*
 * A package-private configuration that overrides BaseAppConfig with an empty privacy-policy
 * address and a null old database path.
 */
package com.dallatia.camviewplus.utils.configapp;

class EmptyPrivacyUrlConfig extends BaseAppConfig {
    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    @Override
    public String getOldDbPath() {
        return null;
    }
}
