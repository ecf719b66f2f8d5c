/*
 * Holds the parsed JSON of an endpoint response unchanged: storeResponse keeps the object it is
 * given, and getResponseJson hands that same object back.
 */
package com.amazon.identity.auth.device.endpoint;

import com.amazon.identity.auth.device.AuthError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectResponse extends BaseEndpointResponse {
   private JSONObject responseJson;

   public JsonObjectResponse(final ResponseContext response) {
      super(response);
   }

   @Override
   protected void storeResponse(final JSONObject response) throws IOException, JSONException, AuthError {
      responseJson = response;
   }

   /**
    * Returns null until storeResponse has been called.
    */
   public JSONObject getResponseJson() {
      return responseJson;
   }
}
