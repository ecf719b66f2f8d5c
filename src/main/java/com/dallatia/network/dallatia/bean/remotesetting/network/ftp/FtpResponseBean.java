package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FtpResponseBean {
    @SerializedName("channel_info")
    private List<ChannelInfoBean> channelInfo;
    @SerializedName("check_for_updates")
    private Boolean checkForUpdates;

    public List<ChannelInfoBean> getChannelInfo() {
        return channelInfo;
    }

    public Boolean getCheckForUpdates() {
        return checkForUpdates;
    }

    public void setCheckForUpdates(Boolean checkForUpdates) {
        this.checkForUpdates = checkForUpdates;
    }

    public static class ChannelInfoBean {
    }
}
