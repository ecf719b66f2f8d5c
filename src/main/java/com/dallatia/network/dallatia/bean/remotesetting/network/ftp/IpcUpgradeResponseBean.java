package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IpcUpgradeResponseBean {
    @SerializedName("channel_info")
    private List<ChannelInfoBean> channelInfo;

    public List<ChannelInfoBean> getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfoBean {
    }
}
