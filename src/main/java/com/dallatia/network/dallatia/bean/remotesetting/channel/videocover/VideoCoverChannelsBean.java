package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class VideoCoverChannelsBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, VideoCoverChannelInfoBean> videoCoverChannelInfoBeanMap;

    public Map<String, VideoCoverChannelInfoBean> getVideoCoverChannelInfoBeanMap() {
        return videoCoverChannelInfoBeanMap;
    }
}
