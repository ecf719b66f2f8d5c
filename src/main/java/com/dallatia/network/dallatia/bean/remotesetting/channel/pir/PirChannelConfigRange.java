/*
 * Decodes the allowed ranges for PIR channel settings, nested to mirror the JSON.
 * channel_info.items maps a channel key to that channel's limits, whose items hold a detect_area
 * description and a sensitivity list. Values are read down a chain of getters, for example
 * getChannelInfo().getItems().get(key).getItems().getSensitivity().getItems(). Every level is null
 * when its JSON key is missing, so callers walking the chain must check each step. There are no
 * setters, so the data stays as decoded.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

public class PirChannelConfigRange implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * Wraps the items map. Channel keys are the JSON object's keys as strings.
     */
    public static class ChannelInfo implements Serializable {
        @SerializedName("items")
        private Map<String, ChannelInfoItems> items;

        public Map<String, ChannelInfoItems> getItems() {
            return items;
        }

        /**
         * Limits for one channel, reached through the inner items object.
         */
        public static class ChannelInfoItems implements Serializable {
            @SerializedName("items")
            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
            }

            public static class ItemsBean implements Serializable {
                @SerializedName("detect_area")
                private DetectAreaBean detectArea;
                @SerializedName("sensitivity")
                private SensitivityBean sensitivity;

                public DetectAreaBean getDetectArea() {
                    return detectArea;
                }

                public SensitivityBean getSensitivity() {
                    return sensitivity;
                }

                /**
                 * Each list entry holds an x bound and a y bound, in JSON array order.
                 */
                public static class DetectAreaBean implements Serializable {
                    @SerializedName("items")
                    private List<ItemsBeanX> items;

                    public List<ItemsBeanX> getItems() {
                        return items;
                    }

                    public static class ItemsBeanX implements Serializable {
                        @SerializedName("x")
                        private XBean x;
                        @SerializedName("y")
                        private YBean y;

                        public XBean getX() {
                            return x;
                        }

                        public YBean getY() {
                            return y;
                        }

                        /**
                         * XBean and YBean each carry one int max, which is 0 when the max key is
                         * missing and null as a whole object when x or y is missing.
                         */
                        public static class XBean implements Serializable {
                            @SerializedName("max")
                            private int max;

                            public int getMax() {
                                return max;
                            }
                        }

                        public static class YBean implements Serializable {
                            @SerializedName("max")
                            private int max;

                            public int getMax() {
                                return max;
                            }
                        }
                    }
                }

                /**
                 * Integer list under sensitivity.items, kept in JSON order. An element is null
                 * when the JSON array holds null.
                 */
                public static class SensitivityBean implements Serializable {
                    @SerializedName("items")
                    private List<Integer> items;

                    public List<Integer> getItems() {
                        return items;
                    }
                }
            }
        }
    }
}
