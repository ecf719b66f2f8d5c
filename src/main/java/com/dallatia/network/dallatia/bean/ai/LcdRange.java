package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class LcdRange {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo {
    }

    public static class ChannelInfoBean {
        @SerializedName("items")
        private Map<String, String> items;

        public Map<String, String> getItems() {
            return items;
        }
    }
}
