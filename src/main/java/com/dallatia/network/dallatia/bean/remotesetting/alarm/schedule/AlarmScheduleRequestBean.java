/*
 * Carries a string list written under the JSON key channel; it has no getter, and Gson omits the
 * key when setChannel was never called or got null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class AlarmScheduleRequestBean implements Serializable {
    @SerializedName("channel")
    private List<String> channel;

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }
}
