/*
 * Reads bind_enable, screen_stream and user_name. bind_enable is a primitive boolean, so a missing
 * key gives false, while missing strings give null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class SmartHomePageGetResponse {
    @SerializedName("bind_enable")
    private boolean bindEnable;
    @SerializedName("screen_stream")
    private String screenStream;
    @SerializedName("user_name")
    private String userName;

    public boolean getBindEnable() {
        return bindEnable;
    }

    public String getScreenStream() {
        return screenStream;
    }

    public String getUserName() {
        return userName;
    }
}
