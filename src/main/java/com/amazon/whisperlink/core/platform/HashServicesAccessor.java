package com.amazon.whisperlink.core.platform;

import com.amazon.whisperlink.platform.HashServicesStore;
import com.amazon.whisperlink.platform.PlatformFeature;

/**
 * Gives the store of the services known by their hash.
 */
public interface HashServicesAccessor extends PlatformFeature {
    HashServicesStore getHashServicesStore();
}
