/*
 * Receives a map from feature type to feature whenever the set of services changes.
 */
package com.amazon.whisperlink.platform;

import java.util.Map;

public interface ServiceMapCallback {
    void onServicesChanged(Map<Class<? extends PlatformFeature>, PlatformFeature> map);
}
