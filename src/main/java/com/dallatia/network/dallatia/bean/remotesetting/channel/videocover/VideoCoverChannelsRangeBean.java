/*
 * Wraps per-channel video-cover ranges. channel_info.items maps a channel key to a
 * VideoCoverChannelInfoItemRangeBean with that channel's zone limits. The data is read-only, and
 * each level is null when its key is missing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class VideoCoverChannelsRangeBean implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfoBean implements Serializable {
        @SerializedName("items")
        private Map<String,VideoCoverChannelInfoItemRangeBean> videoCoverChannelInfoItemRangeBeanMap;

        public Map<String,VideoCoverChannelInfoItemRangeBean> getVideoCoverChannelInfoItemRangeBeanMap() {
            return videoCoverChannelInfoItemRangeBeanMap;
        }

        public static class VideoCoverChannelInfoItemRangeBeanMapBean implements Serializable {
        }
    }
}
