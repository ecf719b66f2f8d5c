package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class VideoCoverChannelsBean {
    @SerializedName("video_cover_channel_info_bean_map")
    private Map<String,VideoCoverChannelInfoBeanMapBean> videoCoverChannelInfoBeanMap;

    public Map<String,VideoCoverChannelInfoBeanMapBean> getVideoCoverChannelInfoBeanMap() {
        return videoCoverChannelInfoBeanMap;
    }

    public static class VideoCoverChannelInfoBeanMapBean {
    }
}
