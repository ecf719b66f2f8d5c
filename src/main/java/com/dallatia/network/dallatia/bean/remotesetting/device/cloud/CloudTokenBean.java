/*
 * Holds cloud access details mapped from JSON through Gson: an access token, a refresh token, an
 * application key, a client string, and the application secret typed as EncryptedPassword rather
 * than String. It is a plain holder with getters and setters, with no equals override and no
 * Serializable marker.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;

import model.EncryptedPassword;

public class CloudTokenBean {
    /**
     * The JSON key is accesstoken with no underscore, unlike refresh_token; renaming it to match
     * would stop Gson filling this field.
     */
    @SerializedName("accesstoken")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("app_key")
    private String appKey;
    @SerializedName("enc_app_secret")
    private EncryptedPassword encAppSecret;
    @SerializedName("client")
    private String client;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public EncryptedPassword getEncAppSecret() {
        return encAppSecret;
    }

    public void setEncAppSecret(EncryptedPassword encAppSecret) {
        this.encAppSecret = encAppSecret;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
