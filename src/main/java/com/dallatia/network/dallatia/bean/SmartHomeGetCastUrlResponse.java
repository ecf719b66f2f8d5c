/*
 * Holds the two cast screen URLs that Gson reads from a JSON response by their snake_case keys.
 * Either getter returns null when its key was absent, so callers must check before using the
 * value.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class SmartHomeGetCastUrlResponse {
    @SerializedName("cast_screen_aws_url")
    private String castScreenAwsUrl;
    @SerializedName("cast_screen_google_url")
    private String castScreenGoogleUrl;

    public String getCastScreenAwsUrl() {
        return this.castScreenAwsUrl;
    }

    public String getCastScreenGoogleUrl() {
        return this.castScreenGoogleUrl;
    }

    public void setCastScreenAwsUrl(String castScreenAwsUrl) {
        this.castScreenAwsUrl = castScreenAwsUrl;
    }

    public void setCastScreenGoogleUrl(String castScreenGoogleUrl) {
        this.castScreenGoogleUrl = castScreenGoogleUrl;
    }
}
