package com.amazon.identity.auth.device.authorization;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The remote authorization service of the Amazon app, reached through a bound service.
 */
public interface AmazonAuthorizationServiceInterface {
    Bundle getToken(Bundle options, String appId, String[] scopes) throws RemoteException;

    Bundle clearAuthorizationState(Bundle options, String appId) throws RemoteException;
}
