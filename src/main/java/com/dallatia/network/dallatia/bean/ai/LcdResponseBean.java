package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * LCD settings per channel. T is the type of the "type" field: a single String on older
 * devices, a List<String> on newer ones, so the same bean is read with either.
 */
public class LcdResponseBean<T> {
    @SerializedName("page_type")
    private String pageType;
    @SerializedName("channel_info")
    private Map<String, ChannelDetail<T>> channelInfo;

    public Map<String, ChannelDetail<T>> getChannelInfo() {
        return channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public static class ChannelDetail<T> {
        @SerializedName("switch")
        private boolean switchX;
        @SerializedName("type")
        private T type;
        @SerializedName("reason")
        private String reason;

        public String getReason() {
            return reason;
        }

        public boolean isSwitchX() {
            return switchX;
        }

        public void setSwitchX(boolean switchX) {
            this.switchX = switchX;
        }
    }
}
