/*
 * Maps a Gson-parsed reply whose channel_info object holds an items map from string keys to
 * ChannelDetail entries, one per key. Each ChannelDetail wraps an Items object whose fields are
 * either plain strings or small beans that each carry one list of strings under a key of their
 * own. A value is reached along the chain getChannelInfo, getItems, get with the key, getItems and
 * then a field getter such as getAlarmType().getAlarmTypeItems(), and any link in that chain can
 * be null when its key is missing from the JSON. There are no setters, so the tree is filled only
 * by parsing. Every class declares Serializable, so an instance can be passed through Java
 * serialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.alarm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

public class AiAlarmSettingRangeBean implements Serializable {
    /**
     * Read from the channel_info key; it is null when the reply has none, so callers must check it
     * before calling getItems.
     */
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    /**
     * One entry of the items map; its only content is the Items object read from its own items
     * key.
     */
    public static class ChannelDetail implements Serializable {
        @SerializedName("items")
        private Items items;

        public Items getItems() {
            return items;
        }

        /**
         * Each String field holds whatever string the JSON gives for its key, and each bean field
         * adds at least one more level of nesting before a list is reached.
         */
        public static class Items implements Serializable {
            @SerializedName("alarm_out")
            private AlarmOutBean alarmOut;
            @SerializedName("alarm_type")
            private AlarmTypeBean alarmType;
            @SerializedName("buzzer")
            private BuzzerBean buzzer;
            @SerializedName("copy_ch")
            private String copyCh;
            /**
             * Like the other String fields, this is null when its key is absent rather than an
             * empty string.
             */
            @SerializedName("enforcerlight_linkage")
            private String enforcerlightLinkage;
            @SerializedName("ftp_picture_upload")
            private String ftpPictureUpload;
            @SerializedName("ftp_picture_upload_channel")
            private FtpPictureUploadChannelBean ftpPictureUploadChannel;
            @SerializedName("ftp_video_upload")
            private String ftpVideoUpload;
            @SerializedName("full_screen")
            private String fullScreen;
            @SerializedName("http_listening")
            private String httpListening;
            @SerializedName("latch_time")
            private LatchTimeBean latchTime;
            @SerializedName("light_linkage")
            private String lightLinkage;
            @SerializedName("picture_to_cloud")
            private String pictureToCloud;
            @SerializedName("post_recording")
            private PostRecordingBean postRecording;
            @SerializedName("record_channel")
            private RecordChannelBean recordChannel;
            @SerializedName("record_enable")
            private String recordEnable;
            @SerializedName("schedule")
            private String schedule;
            @SerializedName("send_email")
            private String sendEmail;
            @SerializedName("show_message")
            private String showMessage;
            @SerializedName("siren_linkage")
            private String sirenLinkage;
            @SerializedName("video_to_cloud")
            private String videoToCloud;

            public AlarmOutBean getAlarmOut() {
                return alarmOut;
            }

            public AlarmTypeBean getAlarmType() {
                return alarmType;
            }

            public BuzzerBean getBuzzer() {
                return buzzer;
            }

            public String getCopyCh() {
                return copyCh;
            }

            public String getEnforcerlightLinkage() {
                return enforcerlightLinkage;
            }

            public String getFtpPictureUpload() {
                return ftpPictureUpload;
            }

            public FtpPictureUploadChannelBean getFtpPictureUploadChannel() {
                return ftpPictureUploadChannel;
            }

            public String getFtpVideoUpload() {
                return ftpVideoUpload;
            }

            public String getFullScreen() {
                return fullScreen;
            }

            public String getHttpListening() {
                return httpListening;
            }

            public LatchTimeBean getLatchTime() {
                return latchTime;
            }

            public String getLightLinkage() {
                return lightLinkage;
            }

            public String getPictureToCloud() {
                return pictureToCloud;
            }

            public PostRecordingBean getPostRecording() {
                return postRecording;
            }

            public RecordChannelBean getRecordChannel() {
                return recordChannel;
            }

            public String getRecordEnable() {
                return recordEnable;
            }

            public String getSchedule() {
                return schedule;
            }

            public String getSendEmail() {
                return sendEmail;
            }

            public String getShowMessage() {
                return showMessage;
            }

            public String getSirenLinkage() {
                return sirenLinkage;
            }

            public String getVideoToCloud() {
                return videoToCloud;
            }

            /**
             * AlarmTypeBean, BuzzerBean, LatchTimeBean and PostRecordingBean share one shape, a
             * single List<String> under a key of their own, and differ only in that key.
             */
            public static class AlarmTypeBean implements Serializable {
                /**
                 * The list keeps the JSON order; an empty JSON array gives an empty list, while a
                 * missing key gives null.
                 */
                @SerializedName("alarm_type_items")
                private List<String> alarmTypeItems;

                public List<String> getAlarmTypeItems() {
                    return alarmTypeItems;
                }
            }

            public static class BuzzerBean implements Serializable {
                @SerializedName("buzzer_items")
                private List<String> buzzerItems;

                public List<String> getBuzzerItems() {
                    return buzzerItems;
                }
            }

            public static class LatchTimeBean implements Serializable {
                @SerializedName("latch_items")
                private List<String> latchItems;

                public List<String> getLatchItems() {
                    return latchItems;
                }
            }

            public static class PostRecordingBean implements Serializable {
                @SerializedName("post_recording_items")
                private List<String> postRecordingItems;

                public List<String> getPostRecordingItems() {
                    return postRecordingItems;
                }
            }

            /**
             * Two levels deep: alarm_out holds alarm_out_item, which holds the alarm_out_items
             * list, so reading it takes getAlarmOut().getAlarmOutItem().getAlarmOutItems() with a
             * null check at each step.
             */
            public static class AlarmOutBean implements Serializable {
                @SerializedName("alarm_out_item")
                private AlarmOutItemBean alarmOutItem;

                public AlarmOutItemBean getAlarmOutItem() {
                    return alarmOutItem;
                }

                /**
                 * A nested class of its own, distinct from the class of the same name under
                 * FtpPictureUploadChannelBean, so an instance of one cannot be assigned to the
                 * other.
                 */
                public static class AlarmOutItemBean implements Serializable {
                    @SerializedName("alarm_out_items")
                    private List<String> alarmOutItems;

                    public List<String> getAlarmOutItems() {
                        return alarmOutItems;
                    }
                }
            }

            /**
             * Follows the same two-level layout as AlarmOutBean, under record_channel_item and
             * then record_channel_items.
             */
            public static class RecordChannelBean implements Serializable {
                @SerializedName("record_channel_item")
                private RecordChannelItemBean recordChannelItem;

                public RecordChannelItemBean getRecordChannelItem() {
                    return recordChannelItem;
                }

                public static class RecordChannelItemBean implements Serializable {
                    @SerializedName("record_channel_items")
                    private List<String> recordChannelItems;

                    public List<String> getRecordChannelItems() {
                        return recordChannelItems;
                    }
                }
            }

            public static class FtpPictureUploadChannelBean implements Serializable {
                /**
                 * Reads the alarm_out_item key just as AlarmOutBean does, so under
                 * ftp_picture_upload_channel the list sits beneath alarm_out_item and then
                 * alarm_out_items.
                 */
                @SerializedName("alarm_out_item")
                private AlarmOutItemBean alarmOutItem;

                public AlarmOutItemBean getAlarmOutItem() {
                    return alarmOutItem;
                }

                public static class AlarmOutItemBean implements Serializable {
                    @SerializedName("alarm_out_items")
                    private List<String> alarmOutItems;

                    public List<String> getAlarmOutItems() {
                        return alarmOutItems;
                    }
                }
            }
        }
    }

    /**
     * The map keys are the JSON object's own property names, kept as strings, and get returns null
     * for any key the reply did not include.
     */
    public static class ChannelInfoBean implements Serializable {
        @SerializedName("items")
        private Map<String, ChannelDetail> items;

        public Map<String, ChannelDetail> getItems() {
            return items;
        }
    }
}
