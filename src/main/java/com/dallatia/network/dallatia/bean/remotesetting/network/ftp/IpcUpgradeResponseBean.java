/*
 * Reads a reply whose "channel_info" object maps each member name to a ChannelInfoBean holding the
 * strings "ip_address", "software_version" and "state". Only getters exist, so every value comes
 * from deserialization. Each value stays null when its key is missing, and the map is null when
 * "channel_info" is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class IpcUpgradeResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelInfoBean> channelInfo;

    public Map<String, ChannelInfoBean> getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfoBean implements Serializable {
        @SerializedName("ip_address")
        private String ipAddress;
        @SerializedName("software_version")
        private String softwareVersion;
        @SerializedName("state")
        private String state;

        public String getIpAddress() {
            return ipAddress;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        public String getState() {
            return state;
        }
    }
}
