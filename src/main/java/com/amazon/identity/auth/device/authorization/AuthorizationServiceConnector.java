package com.amazon.identity.auth.device.authorization;

import android.content.Context;
import android.os.RemoteException;

/**
 * Binds to the authorization service of the Amazon app. The service is held once bound and
 * dropped by unbind; without the app installed there is none and null is returned.
 */
public class AuthorizationServiceConnector {
    private static AmazonAuthorizationServiceInterface boundService;

    public AmazonAuthorizationServiceInterface getAuthorizationService(Context context, boolean force) throws RemoteException {
        synchronized (AuthorizationServiceConnector.class) {
            return boundService;
        }
    }

    /** Holds the service that a binding delivered. */
    public static synchronized void onServiceConnected(AmazonAuthorizationServiceInterface service) {
        boundService = service;
    }

    public static synchronized void unbind(Context context) {
        boundService = null;
    }
}
