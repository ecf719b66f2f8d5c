/*
 * Describes one channel's video-cover limits as decoded from JSON. items holds a
 * privacy_zone_enable string and zone_info, whose zone_items_list gives each zone a rect with
 * float upper bounds for left and top. The values sit deep in the nesting, for example
 * getItems().getZoneInfo().getZoneItemsList().get(0).getRect().getRectItems().getLeft().getMax().
 * Instances are the map values of VideoCoverChannelsRangeBean's channel items. Every field is
 * read-only, and any level is null when its key is missing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoCoverChannelInfoItemRangeBean implements Serializable {
    @SerializedName("items")
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        /**
         * Kept as the raw JSON string rather than a boolean, so callers compare it as text.
         */
        @SerializedName("privacy_zone_enable")
        private String privacyZoneEnable;
        @SerializedName("zone_info")
        private ZoneInfoBean zoneInfo;

        public String getPrivacyZoneEnable() {
            return privacyZoneEnable;
        }

        public ZoneInfoBean getZoneInfo() {
            return zoneInfo;
        }

        public static class ZoneInfoBean implements Serializable {
            /**
             * Entries keep the order of the JSON array, one per zone.
             */
            @SerializedName("zone_items_list")
            private List<ZoneItemsListBean> zoneItemsList;

            public List<ZoneItemsListBean> getZoneItemsList() {
                return zoneItemsList;
            }

            public static class ZoneItemsListBean implements Serializable {
                @SerializedName("rect")
                private RectBean rect;

                public RectBean getRect() {
                    return rect;
                }

                public static class RectBean implements Serializable {
                    @SerializedName("rect_items")
                    private RectItemsBean rectItems;

                    public RectItemsBean getRectItems() {
                        return rectItems;
                    }

                    public static class RectItemsBean implements Serializable {
                        @SerializedName("left")
                        private LeftBean left;
                        @SerializedName("top")
                        private TopBean top;

                        public LeftBean getLeft() {
                            return left;
                        }

                        public TopBean getTop() {
                            return top;
                        }

                        /**
                         * LeftBean and TopBean each hold a float max that is 0.0 when the key is
                         * missing. A JSON integer such as 100 decodes to 100.0f.
                         */
                        public static class LeftBean implements Serializable {
                            @SerializedName("max")
                            private float max;

                            public float getMax() {
                                return max;
                            }
                        }

                        public static class TopBean implements Serializable {
                            @SerializedName("max")
                            private float max;

                            public float getMax() {
                                return max;
                            }
                        }
                    }
                }
            }
        }
    }
}
