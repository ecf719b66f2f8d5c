package com.amazon.whisperlink.transport;

import com.amazon.whisperlink.platform.PlatformFeature;

/**
 * Keeps the tokens that authenticate this device to others; clearTokens forgets those of one
 * device so they are asked for again.
 */
public interface AuthTokenManager extends PlatformFeature {
    void clearTokens(String deviceUuid);
}
