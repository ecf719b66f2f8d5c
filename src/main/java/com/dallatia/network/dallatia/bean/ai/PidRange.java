package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class PidRange {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo {
    }

    public static class ChannelInfoBean {
    }
}
