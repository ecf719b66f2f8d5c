/*
 * Maps a channel listing shaped as {"data":{"channel_param":{"items":[...],"max_size":n}}} into
 * nested objects. Callers walk getData(), then getChannelParam(), then getItems() to reach one
 * ChannelInfo per channel. Each level is null when its key is missing from the JSON, so every step
 * of that chain needs a null check. Getters hand back the stored references, so changing a
 * returned list changes the bean.
 */
package com.dallatia.network.dallatia.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiChannelInfo {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ChannelInfo {
        @SerializedName("ability")
        private String ability;
        @SerializedName("channel")
        private String channel;
        @SerializedName("channel_name")
        private String channelName;
        @SerializedName("connect_status")
        private String connectStatus;
        @SerializedName("intelligent_ability")
        private String intelligentAbility;
        /**
         * Kept as a list of strings; if the JSON value for this key is not an array, Gson fails
         * the whole parse.
         */
        @SerializedName("talk_audio_ability")
        private List<String> talkAudioAbility;
        /**
         * A primitive int, so a response without this key reads as 0 rather than null.
         */
        @SerializedName("wireless_ipc_type")
        private int wirelessIPCType;

        public String getAbility() {
            return ability;
        }

        public void setAbility(String ability) {
            this.ability = ability;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getConnectStatus() {
            return connectStatus;
        }

        public void setConnectStatus(String connectStatus) {
            this.connectStatus = connectStatus;
        }

        public String getIntelligentAbility() {
            return intelligentAbility;
        }

        public void setIntelligentAbility(String intelligentAbility) {
            this.intelligentAbility = intelligentAbility;
        }

        public List<String> getTalkAudioAbility() {
            return talkAudioAbility;
        }

        public int getWirelessIPCType() {
            return wirelessIPCType;
        }
    }

    public static class DataBean {
        @SerializedName("channel_param")
        private ChannelParamBean channelParam;

        public ChannelParamBean getChannelParam() {
            return channelParam;
        }

        public static class ChannelParamBean {
            @SerializedName("items")
            private List<ChannelInfo> items;
            @SerializedName("max_size")
            private int maxSize;

            public List<ChannelInfo> getItems() {
                return items;
            }

            public int getMaxSize() {
                return maxSize;
            }
        }
    }
}
