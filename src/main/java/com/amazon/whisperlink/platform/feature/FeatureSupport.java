package com.amazon.whisperlink.platform.feature;

import com.amazon.whisperlink.platform.PlatformFeature;

/**
 * Takes settings of the device that the app gives: the account and the device name.
 */
public interface FeatureSupport extends PlatformFeature {

    /** Settings to apply; a null field leaves that setting as it is. */
    class Settings {
        public String account;
        public String deviceName;
    }

    void updateSettings(Settings settings);
}
