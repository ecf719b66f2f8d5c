package com.amazon.whisperlink.util;

import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.platform.feature.SecurityFeature;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.TransportAuthentication.AuthStatus;
import com.amazon.whisperlink.transport.TransportAuthentication.TransportResult;
import errors.ServiceException;
import app.meta.MethodParamBinaryMarker;

/**
 * Utility functions for service level authentications.
 */
public class AuthenticationUtil {

    private static final String TAG = "AuthenticationUtil";

    public static boolean isFeatureEnabled(
            @MethodParamBinaryMarker String securityFeatureBit) {
        // Assumes a PlatformManager instance exists; with no SecurityFeature service every feature
        // reads as disabled.
        SecurityFeature securityFeature = PlatformManager.peekInstance()
                .getService(SecurityFeature.class);
        if (securityFeature != null) {
            return securityFeature.isFeatureEnabled(securityFeatureBit);
        }
        return false;
    }

    /**
     * This should be called before a connection to the service is initiated. Returns a
     * {@link TransportResult} with {@link AuthStatus#SUCCESS} if there is no service
     * description or the service does not require authentication, and with
     * {@link AuthStatus#NOT_AUTHORIZED} if the service requires service level encryption.
     * Throws {@link ServiceException} if the requested version is below the minimum supported
     * version of the service. Otherwise returns null.
     *
     * @param service        Service description.
     * @param serviceVersion The version of the service requested.
     */
    public static TransportResult checkServiceDescription(Route service, int serviceVersion)
            throws ServiceException {
        // A missing description is treated as needing no authentication.
        if (service == null) {
            WhisperLinkLog.debug(TAG, "checkServiceDescription: Service description is null");
            return new TransportResult(AuthStatus.SUCCESS, 0);
        }

        // Fail if the requested version is below the minimum supported version.
        if (service.isSetMinSupportedVersion() && serviceVersion < service.getMinSupportedVersion()) {
            WhisperLinkLog.debug(TAG,
                    "Service version provided [" + serviceVersion
                            + "] is lesser than minimum supported version for the service ["
                            + service.getMinSupportedVersion() + "] for " + service.sid);
            // 601 is the error code carried by the ServiceException for a version below the
            // minimum.
            throw new ServiceException(
                    601,
                    "Service version provided [" + serviceVersion
                            + "] is lesser than minimum supported version for the service ["
                            + service.getMinSupportedVersion() + "] for " + service.sid);
        }

        // Services whose access level needs no authentication succeed immediately.
        if (!DeviceInfoUtil.isAuthenticationRequired(service.accessLevel)) {
            WhisperLinkLog.debug(TAG, "checkServiceDescription: Service " + service.sid
                    + " not require authentication.");
            return new TransportResult(AuthStatus.SUCCESS, 0);
        } else {
            WhisperLinkLog.debug(TAG, "checkServiceDescription: Service " + service.sid
                    + " requires authentication, validating service access level.");

            // If service description has security requirements greater than supported fail
            // immediately.
            if (DeviceInfoUtil.requiresServiceEncryption(service)) {

                WhisperLinkLog.info(TAG,
                        "Service level encryption is not supported in this version, failing authentication.");
                return new TransportResult(AuthStatus.NOT_AUTHORIZED, 0);
            }
        }

        // Null means authentication is required but not decided here; callers must go on to
        // authenticate.
        return null;
    }
}
