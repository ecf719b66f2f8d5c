/*
 * Models a nested JSON tree read by Gson, where each level wraps its content in an "items" key:
 * channel_info holds a string-keyed map of channel entries, each entry holds one object per
 * setting, and those end in lists of strings. A reader walks
 * getChannelInfo().getChannelDetailMap().get(key).getItems(), picks one setting bean, then calls
 * getItems() once or twice more depending on that bean's depth. The keys alarm_out, buzzer,
 * latch_time, post_recording and ftp_picture_upload_channel also appear in
 * AlarmMotionConfig.ChannelInfo, there as single values or lists. No class here has setters, so
 * fields are filled by Gson's reflective deserialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.io;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.LinkedHashMap;
import java.util.List;

public class IoAlarmRange implements Serializable {
    /**
     * Gson leaves this null when the JSON lacks channel_info, and the same holds at every level
     * below, so each step of a getter chain needs a null check.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * Its map sits under its own "items" key rather than directly under channel_info, adding one
     * level to every lookup.
     */
    public static class ChannelInfo implements Serializable {
        /**
         * Declared as LinkedHashMap, so Gson builds that class and iteration follows the key order
         * of the JSON: keys "1" then "2" come back in that order.
         */
        @SerializedName("items")
        private LinkedHashMap<String, ChannelDetail> channelDetailMap;

        /**
         * Returns the live map, not a copy, so puts or removes by the caller change this bean.
         */
        public LinkedHashMap<String, ChannelDetail> getChannelDetailMap() {
            return channelDetailMap;
        }
    }

    /**
     * One map value; it adds a further "items" wrapper before the per-setting objects are reached.
     */
    public static class ChannelDetail implements Serializable {
        @SerializedName("items")
        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }

        /**
         * One field per setting key; a key missing from the JSON leaves its field null rather than
         * an empty bean.
         */
        public static class ItemsBean implements Serializable {
            @SerializedName("alarm_out")
            private AlarmOutBean alarmOut;
            @SerializedName("alarm_type")
            private AlarmTypeBean alarmType;
            @SerializedName("buzzer")
            private BuzzerBean buzzer;
            @SerializedName("channel")
            private ChannelBean channel;
            /**
             * Unlike the other settings, this one nests under ftp_picture_upload_channel_item and
             * ftp_picture_upload_channel_items instead of items, so it needs its own getter chain.
             */
            @SerializedName("ftp_picture_upload_channel")
            private FtpPictureUploadChannelBean ftpPictureUploadChannel;
            @SerializedName("latch_time")
            private LatchTimeBean latchTime;
            @SerializedName("post_recording")
            private PostRecordingBean postRecording;

            public AlarmOutBean getAlarmOut() {
                return alarmOut;
            }

            public AlarmTypeBean getAlarmType() {
                return alarmType;
            }

            public BuzzerBean getBuzzer() {
                return buzzer;
            }

            public ChannelBean getChannel() {
                return channel;
            }

            public FtpPictureUploadChannelBean getFtpPictureUploadChannel() {
                return ftpPictureUploadChannel;
            }

            public LatchTimeBean getLatchTime() {
                return latchTime;
            }

            public PostRecordingBean getPostRecording() {
                return postRecording;
            }

            /**
             * BuzzerBean, LatchTimeBean, PostRecordingBean and AlarmTypeBean share one shape: a
             * single "items" key holding a flat string list, reached with one getItems() call.
             */
            public static class BuzzerBean implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class LatchTimeBean implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class PostRecordingBean implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class AlarmTypeBean implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            /**
             * ChannelBean and AlarmOutBean are two levels deep: getItems() returns an ItemsBeanX
             * whose own getItems() yields the string list.
             */
            public static class ChannelBean implements Serializable {
                @SerializedName("items")
                private ItemsBeanX items;

                public ItemsBeanX getItems() {
                    return items;
                }

                /**
                 * A separate type from AlarmOutBean.ItemsBeanX despite the same name and shape, so
                 * code importing either must qualify it by its outer class.
                 */
                public static class ItemsBeanX implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }
            }

            public static class FtpPictureUploadChannelBean implements Serializable {
                @SerializedName("ftp_picture_upload_channel_item")
                private FtpPictureUploadChannelItemBean ftpPictureUploadChannelItem;

                public FtpPictureUploadChannelItemBean getFtpPictureUploadChannelItem() {
                    return ftpPictureUploadChannelItem;
                }

                public static class FtpPictureUploadChannelItemBean implements Serializable {
                    @SerializedName("ftp_picture_upload_channel_items")
                    private List<String> ftpPictureUploadChannelItems;

                    public List<String> getFtpPictureUploadChannelItems() {
                        return ftpPictureUploadChannelItems;
                    }
                }
            }

            public static class AlarmOutBean implements Serializable {
                @SerializedName("items")
                private ItemsBeanX items;

                public ItemsBeanX getItems() {
                    return items;
                }

                public static class ItemsBeanX implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }
            }
        }
    }
}
