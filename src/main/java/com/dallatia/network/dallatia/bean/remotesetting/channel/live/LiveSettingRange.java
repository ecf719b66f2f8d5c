/*
 * Describes the allowed values for live settings. channel_info.items maps each channel key to a
 * ChannelInfoObj whose items give choice lists for camera type, refresh rate and date and time
 * formats, length limits for the name text, and an osd_invert string. An items wrapper repeats at
 * several depths, so a read calls getItems more than once, as in
 * getChannelInfo().getItems().get(key).getItems().getName().getItems().getText().getMaxLen().
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

public class LiveSettingRange implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfoObj implements Serializable {
        @SerializedName("items")
        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }

        /**
         * osdInvert is a String here while LiveSettingBean.ChannelInfo holds it as a Boolean, so
         * values cannot be assigned across without conversion.
         */
        public static class ItemsBean implements Serializable {
            @SerializedName("camera_type")
            private CameraTypeBean cameraType;
            @SerializedName("datetime")
            private DatetimeBean datetime;
            @SerializedName("name")
            private NameBean name;
            @SerializedName("osd_invert")
            private String osdInvert;
            @SerializedName("refresh_rate")
            private RefreshRateBean refreshRate;

            public CameraTypeBean getCameraType() {
                return cameraType;
            }

            public DatetimeBean getDatetime() {
                return datetime;
            }

            public NameBean getName() {
                return name;
            }

            public String getOsdInvert() {
                return osdInvert;
            }

            public RefreshRateBean getRefreshRate() {
                return refreshRate;
            }

            public static class NameBean implements Serializable {
                @SerializedName("items")
                private ItemsBeanX items;

                public ItemsBeanX getItems() {
                    return items;
                }

                /**
                 * NameBean.ItemsBeanX and DatetimeBean.ItemsBeanX are unrelated types that share a
                 * simple name; qualify them by their outer class to pick the right one.
                 */
                public static class ItemsBeanX implements Serializable {
                    @SerializedName("text")
                    private TextBean text;

                    public TextBean getText() {
                        return text;
                    }

                    public static class TextBean implements Serializable {
                        /**
                         * maxLen and minLen are primitive ints, so a missing key yields 0 instead
                         * of null, and an absent max_len reads as a limit of 0.
                         */
                        @SerializedName("max_len")
                        private int maxLen;
                        @SerializedName("min_len")
                        private int minLen;

                        public int getMaxLen() {
                            return maxLen;
                        }

                        public int getMinLen() {
                            return minLen;
                        }
                    }
                }
            }

            /**
             * Allowed camera_type values as a list of strings, matching the String cameraType in
             * LiveSettingBean.ChannelInfo.
             */
            public static class CameraTypeBean implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class DatetimeBean implements Serializable {
                @SerializedName("items")
                private ItemsBeanX items;

                public ItemsBeanX getItems() {
                    return items;
                }

                public static class ItemsBeanX implements Serializable {
                    @SerializedName("date_format")
                    private DateFormatBean dateFormat;
                    @SerializedName("time_format")
                    private TimeFormatBean timeFormat;

                    public DateFormatBean getDateFormat() {
                        return dateFormat;
                    }

                    public TimeFormatBean getTimeFormat() {
                        return timeFormat;
                    }

                    public static class DateFormatBean implements Serializable {
                        @SerializedName("items")
                        private List<String> items;

                        public List<String> getItems() {
                            return items;
                        }
                    }

                    public static class TimeFormatBean implements Serializable {
                        /**
                         * Time format choices are integers, matching the Integer timeFormat in
                         * LiveSettingBean, while date formats are strings matching its String
                         * dateFormat.
                         */
                        @SerializedName("items")
                        private List<Integer> items;

                        public List<Integer> getItems() {
                            return items;
                        }
                    }
                }
            }

            /**
             * Refresh rate choices are strings, matching the String refreshRate setter in
             * LiveSettingBean.ChannelInfo.
             */
            public static class RefreshRateBean implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }
        }
    }

    /**
     * Type of the outer channel_info field; its items map is keyed by the channel string and is
     * null when the JSON has no items key.
     */
    public static class ChannelInfoBean implements Serializable {
        @SerializedName("items")
        private Map<String, ChannelInfoObj> items;

        public Map<String, ChannelInfoObj> getItems() {
            return items;
        }
    }
}
