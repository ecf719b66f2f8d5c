package com.amazon.whisperlink.platform.feature;

import com.amazon.whisperlink.platform.PlatformFeature;

/**
 * Which security features the platform has switched on, by name.
 */
public interface SecurityFeature extends PlatformFeature {
    boolean isFeatureEnabled(String feature);
}
