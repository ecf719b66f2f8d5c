/*
 * Token response that reuses the base class parsing of the access token but turns a missing token
 * into an AuthError of type ERROR_JSON, and reports every request as not retryable.
 */
package com.amazon.identity.auth.device.endpoint;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.map.device.utils.MapLog;

import app.auth.token.RefreshToken;

import org.json.JSONObject;

class OauthCodeForTokenResponse extends BaseTokenResponse {
   private static final String TAG = "com.amazon.identity.auth.device.endpoint.m";
   
   OauthCodeForTokenResponse(final ResponseContext responseContext, final String pfmName,
            final String callingPackage) {
      super(responseContext, pfmName, callingPackage);
      MapLog.debug(TAG, "Creating OauthCodeForTokenResponse" + " appId=" + pfmName);
   }

   @Override
   public RefreshToken parseAccessToken(final JSONObject jsonTokenObject) throws AuthError {
      // A null from the base parser becomes an error below, so this method never returns null.
      final RefreshToken token = super.parseAccessToken(jsonTokenObject);
      if (token == null) {
         throw new AuthError(
            "JSON response did not contain an AccessAtzToken",
            AuthError.ErrorType.ERROR_JSON
         );
      }
      return token;
   }

   @Override
   boolean isRetryable(final String accessToken, final String code) {
      // Both arguments are ignored, so no token or code value allows a retry.
      return false;
   }
}
