package com.amazon.whisperlink.platform.feature;

import com.amazon.whisperlink.platform.PlatformFeature;
import com.amazon.whisperlink.service.Device;

/**
 * Gives the local device as the features see it.
 */
public interface FeatureHost extends PlatformFeature {
    Device getLocalDevice();
}
