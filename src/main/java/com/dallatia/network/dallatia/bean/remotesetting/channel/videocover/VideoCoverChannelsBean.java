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
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("privacy_zone_enable")
        private Boolean privacyZoneEnable;
        @SerializedName("ptz_zone_support")
        private String ptzZoneSupport;
        @SerializedName("zone_info_list")
        private Map<String, ZoneInfoListBean> zoneInfoList;

        public String getCopyCh() {
            return copyCh;
        }

        public void setPrivacyZoneEnable(Boolean privacyZoneEnable) {
            this.privacyZoneEnable = privacyZoneEnable;
        }

        public String getPtzZoneSupport() {
            return ptzZoneSupport;
        }

        public Map<String, ZoneInfoListBean> getZoneInfoList() {
            return zoneInfoList;
        }

        public static class ZoneInfoListBean {
            @SerializedName("zone_enable")
            private boolean zoneEnable;

            public void setZoneEnable(boolean zoneEnable) {
                this.zoneEnable = zoneEnable;
            }
        }
    }
}
