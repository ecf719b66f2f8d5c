/*
 * Runs a call that a subclass defines against the authorization service, which the connector
 * supplies. If the service is unavailable or a RemoteException occurs, it tries again. The
 * connection is unbound after a success and after each RemoteException. An AuthError thrown by
 * executeWithService passes straight out without an unbind.
 */
package com.amazon.identity.auth.device.utils;

import android.content.Context;
import android.os.RemoteException;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.authorization.AmazonAuthorizationServiceInterface;
import com.amazon.identity.auth.device.authorization.AuthorizationServiceConnector;
import com.amazon.identity.auth.map.device.utils.Logger;

public abstract class RetryingServiceCall<Result> {
	private static final String TAG = "com.amazon.identity.auth.device.utils.f";

	private static final int MAX_RETRIES = 3;

	protected abstract Result executeWithService(final Context context, final AmazonAuthorizationServiceInterface service)
			throws AuthError, RemoteException;

	public final Result execute(final Context context, final AuthorizationServiceConnector connector)
	throws AuthError {
		RemoteException lastException = null;
		Result result = null;

		// retryCount runs from 0 to 3 inclusive, so there are four attempts in total.
		for (int retryCount = 0; retryCount <= MAX_RETRIES; retryCount++) {
			// Only the last attempt asks the connector to force the connection
			final boolean force = (retryCount == (MAX_RETRIES));
			try {
				final AmazonAuthorizationServiceInterface service = connector.getAuthorizationService(context, force);
				if (null != service) {
					result = executeWithService(context, service);
					AuthorizationServiceConnector.unbind(context);
					return result;
				}
			} catch (RemoteException ex) {
				lastException = ex;
				Logger.error(TAG, "RemoteException", lastException);
				AuthorizationServiceConnector.unbind(context);
			}
		}

		if (null != result) {
			return result;
		} else if (null != lastException) {
			// Only the last RemoteException is wrapped. This error is thrown even if later
			// attempts only got a null service, because lastException is never cleared.
			throw new AuthError("Service Failure", lastException, AuthError.ErrorType.ERROR_THREAD);
		} else {
			// This is reached when every attempt got a null service and no exception, so the
			// caller receives null.
			return result;
		}
	}
}
