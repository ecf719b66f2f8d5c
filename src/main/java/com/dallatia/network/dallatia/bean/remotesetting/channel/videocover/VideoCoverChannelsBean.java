/*
 * Holds per-channel video-cover settings, with channel_info mapping each channel key to a
 * VideoCoverChannelInfoBean. equals and hashCode delegate to the map, so two beans are equal when
 * their maps hold equal entries, and that depends on VideoCoverChannelInfoBean's own equals.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Map;

public class VideoCoverChannelsBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, VideoCoverChannelInfoBean> videoCoverChannelInfoBeanMap;

    public Map<String, VideoCoverChannelInfoBean> getVideoCoverChannelInfoBeanMap() {
        return videoCoverChannelInfoBeanMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCoverChannelsBean that = (VideoCoverChannelsBean) o;
        return Objects.equals(videoCoverChannelInfoBeanMap, that.videoCoverChannelInfoBeanMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoCoverChannelInfoBeanMap);
    }
}
