/*
 * Gson-mapped range for the NTP settings: ntp_enable arrives here as a string rather than a
 * boolean, and server wraps a string list under items. Only getters exist, so values come from
 * deserialization alone.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class NtpRangeResponseBean implements Serializable {
    @SerializedName("ntp_enable")
    private String ntpEnable;
    @SerializedName("server")
    private ServerBean server;

    public String getNtpEnable() {
        return ntpEnable;
    }

    public ServerBean getServer() {
        return server;
    }

    public static class ServerBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}
