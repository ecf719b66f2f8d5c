/*
 * Outgoing request body holding only a channel list under the JSON key channel; there is no getter
 * because Gson reads the private field directly when serializing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class RecordScheduleRequestBean implements Serializable {
    @SerializedName("channel")
    private List<String> channel;

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }
}
