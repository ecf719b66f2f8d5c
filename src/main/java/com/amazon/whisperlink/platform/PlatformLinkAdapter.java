package com.amazon.whisperlink.platform;

import calbedor.api.IdentityProvider;
import calbedor.api.ServiceFailureException;

/**
 * Provides access to the platform Identity Services.
 */

public class PlatformLinkAdapter implements IdentityProvider {

    private final CalbeDorImpl calbeDor;

    PlatformLinkAdapter(CalbeDorImpl calbeDor) {
        this.calbeDor = calbeDor;
    }

    @Override
    public String getToken() throws ServiceFailureException {
        // Throws ServiceFailureException unless CalbeDor is STARTED, so nothing is read before
        // start or after shutdown.
        calbeDor.ensureStarted();
        // The token handed out is the platform user id.
        return PlatformManager.peekInstance().getUserId();

    }

    @Override
    public String getSecret() throws ServiceFailureException {
        calbeDor.ensureStarted();
        // The secret handed out is the platform host name.
        return PlatformManager.peekInstance().getHostName();
    }

}
