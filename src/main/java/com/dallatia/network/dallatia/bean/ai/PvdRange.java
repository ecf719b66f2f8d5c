package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PvdRange {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelDetail {
        @SerializedName("items")
        private ItemsBean items;
        @SerializedName("switch_x")
        private boolean switchX;

        public ItemsBean getItems() {
            return items;
        }

        public boolean isSwitchX() {
            return switchX;
        }

        public void setSwitchX(boolean switchX) {
            this.switchX = switchX;
        }

        public static class ItemsBean {
            @SerializedName("detection_type")
            private DetectionTypeBean detectionType;

            public DetectionTypeBean getDetectionType() {
                return detectionType;
            }

            public static class DetectionTypeBean {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }
            }
        }
    }

    public static class ChannelInfoBean {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}
