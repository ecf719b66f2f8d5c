package com.dallatia.camviewplus.notification.pushutil;

import com.google.gson.annotations.SerializedName;

/**
 * The auth server's answer to a server-token request: the token that authorizes calls to the push
 * server.
 */
public class ServerTokenResponse {
    @SerializedName("access_token")
    public String accessToken;
}
