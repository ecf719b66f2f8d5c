/*
 * Turns a raw endpoint answer into a JSON object and hands it to the subclass's storeResponse,
 * converting each failure into an AuthError. A non-2xx status becomes ERROR_SERVER_REPSONSE, a
 * body that is not JSON becomes ERROR_JSON, and an IOException from storeResponse becomes
 * ERROR_IO.
 */
package com.amazon.identity.auth.device.endpoint;

import com.amazon.identity.auth.device.AuthError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An endpoint answer whose body is a JSON object; parse checks the status and hands the object to
 * storeResponse.
 */
public abstract class BaseEndpointResponse {
    protected final ResponseContext response;

    public BaseEndpointResponse(final ResponseContext response) {
        this.response = response;
    }

    protected abstract void storeResponse(final JSONObject response) throws IOException, JSONException, AuthError;

    public void parse() throws AuthError {
        int status = response.getStatusCode();
        try {
            // A null body is parsed as an empty object. Because the body is parsed before the
            // status is checked, a non-JSON error body is reported as ERROR_JSON rather than as a
            // server error.
            JSONObject json = new JSONObject(response.getBody() == null ? "{}" : response.getBody());
            // Only 200 to 299 succeed. For example, 400 with {"error":"invalid_grant"} gives
            // "Server error 400: invalid_grant"; with neither key present, the message ends after
            // the colon.
            if (status < 200 || status >= 300) {
                throw new AuthError("Server error " + status + ": " + json.optString("error_description", json.optString("error")),
                        AuthError.ErrorType.ERROR_SERVER_REPSONSE);
            }
            // An AuthError thrown here passes through unchanged, while a JSONException or
            // IOException is wrapped by the catches below.
            storeResponse(json);
        } catch (JSONException e) {
            throw new AuthError("Response is not JSON", e, AuthError.ErrorType.ERROR_JSON);
        } catch (IOException e) {
            throw new AuthError("Reading the response failed", e, AuthError.ErrorType.ERROR_IO);
        }
    }
}
