/*
 * Gson model of per-channel settings: channel_info becomes a map from string key to ChannelDetail,
 * each holding a reason string and a switch flag. page_type is only ever set, never read, so it
 * matters when this bean is written back out.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class CrossCountResponseBean {
    @SerializedName("channel_info")
    private Map<String, CrossCountResponseBean.ChannelDetail> channelInfo;
    @SerializedName("page_type")
    private String pageType;

    public Map<String, CrossCountResponseBean.ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Only switchX has a setter, so a caller can flip it on a parsed entry and send the bean back
     * out.
     */
    public static class ChannelDetail {
        @SerializedName("reason")
        private String reason;
        /**
         * switch is a Java keyword, so the field is switchX; a missing key reads as false.
         */
        @SerializedName("switch")
        private boolean switchX;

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
