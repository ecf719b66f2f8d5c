package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class VideoCoverChannelsBean implements Serializable {
    @SerializedName("video_cover_channel_info_bean_map")
    private Map<String, VideoCoverChannelInfoBean> videoCoverChannelInfoBeanMap;

    public Map<String, VideoCoverChannelInfoBean> getVideoCoverChannelInfoBeanMap() {
        return videoCoverChannelInfoBeanMap;
    }
}
