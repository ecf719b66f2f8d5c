/*
 * Serves identity values through IdentityProvider. Each getter first requires WhisperPlayImpl to
 * be in the STARTED state, and throws ServiceFailureException otherwise. It then reads the value
 * from the current PlatformManager instance.
 */
package com.amazon.whisperlink.platform;

import whisperplay.api.IdentityProvider;
import whisperplay.api.ServiceFailureException;

/**
 * Provides access to the platform Identity Services.
 */

public class PlatformLinkAdapter implements IdentityProvider {

    private final WhisperPlayImpl whisperPlay;

    PlatformLinkAdapter(WhisperPlayImpl whisperPlay) {
        this.whisperPlay = whisperPlay;
    }

    @Override
    public String getToken() throws ServiceFailureException {
        whisperPlay.ensureStarted();
        return PlatformManager.peekInstance().getUserId();

    }

    @Override
    public String getSecret() throws ServiceFailureException {
        whisperPlay.ensureStarted();
        // The value returned as the secret is the platform's host name.
        return PlatformManager.peekInstance().getHostName();
    }

}
