package com.amazon.identity.auth.device.endpoint;

import com.amazon.identity.auth.device.AuthError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.token.RefreshToken;

/**
 * The answer of a token endpoint: the refresh token it holds, for the app family pfmName.
 */
abstract class BaseTokenResponse extends BaseEndpointResponse {
    protected final String pfmName;
    protected final String callingPackage;
    private RefreshToken refreshToken;

    BaseTokenResponse(final ResponseContext responseContext, final String pfmName, final String callingPackage) {
        super(responseContext);
        this.pfmName = pfmName;
        this.callingPackage = callingPackage;
    }

    @Override
    protected void storeResponse(final JSONObject response) throws IOException, JSONException, AuthError {
        refreshToken = parseAccessToken(response);
    }

    /** The token under "refresh_token", or null when there is none. */
    public RefreshToken parseAccessToken(final JSONObject jsonTokenObject) throws AuthError {
        String token = jsonTokenObject.optString("refresh_token", null);
        if (token == null || token.isEmpty()) {
            return null;
        }
        return new RefreshToken(pfmName, null, token, null);
    }

    public RefreshToken getRefreshToken() {
        return refreshToken;
    }

    /** Whether a failed exchange of this code may be tried again. */
    boolean isRetryable(final String accessToken, final String code) {
        return accessToken == null && code != null;
    }
}
