/*
 * Nested range model reached by a getter chain: channel_info, its items map, an entry's items,
 * detection_type, then the type string. Each step is null when its key is absent, so callers must
 * check every level. Unlike LcdRange and PidRange, the detail holds a detection_type object
 * instead of an empty one.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

public class PvdRange {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelDetail {
        @SerializedName("items")
        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }

        public static class ItemsBean {
            @SerializedName("detection_type")
            private DetectionTypeBean detectionType;

            public DetectionTypeBean getDetectionType() {
                return detectionType;
            }

            public static class DetectionTypeBean {
                /**
                 * A single String here, not a list.
                 */
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }
            }
        }
    }

    /**
     * Declared after ChannelDetail but reached first: it wraps the items map keyed by string.
     */
    public static class ChannelInfoBean {
        @SerializedName("items")
        private Map<String, ChannelDetail> items;

        public Map<String, ChannelDetail> getItems() {
            return items;
        }
    }
}
