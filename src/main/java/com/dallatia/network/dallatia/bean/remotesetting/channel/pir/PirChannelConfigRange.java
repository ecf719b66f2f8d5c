package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class PirChannelConfigRange {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo {

        public static class ChannelInfoItems {
            @SerializedName("items")
            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
            }

            public static class ItemsBean {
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

                public static class DetectAreaBean {
                    @SerializedName("items")
                    private Map<String, ItemsBeanX> items;

                    public Map<String, ItemsBeanX> getItems() {
                        return items;
                    }

                    public static class ItemsBeanX {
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

                        public static class XBean {
                        }

                        public static class YBean {
                        }
                    }
                }

                public static class SensitivityBean {
                    @SerializedName("items")
                    private List<Integer> items;

                    public List<Integer> getItems() {
                        return items;
                    }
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
