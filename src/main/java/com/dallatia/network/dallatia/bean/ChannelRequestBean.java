/*
 * Request body carrying one channel string under the JSON key "channel".
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelRequestBean {
    @SerializedName("channel")
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
