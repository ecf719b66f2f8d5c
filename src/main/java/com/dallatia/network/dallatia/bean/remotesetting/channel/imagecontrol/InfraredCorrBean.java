/*
 * Request body pairing one channel string with an infrared_corr_type string, each set through its
 * own setter; it has no getters.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfraredCorrBean implements Serializable {
    @SerializedName("channel")
    private String channel;
    @SerializedName("infrared_corr_type")
    private String infraredCorrType;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInfraredCorrType(String infraredCorrType) {
        this.infraredCorrType = infraredCorrType;
    }
}
