package com.dallatia.network.dallatia.bean.remotesetting.alarm.io;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IoAlarmRange {

    public static class ChannelDetail {
        @SerializedName("items")
        private ItemsBean items;

        public ItemsBean getItems() {
            return items;
        }

        public static class ItemsBean {
            @SerializedName("alarm_out")
            private AlarmOutBean alarmOut;
            @SerializedName("alarm_type")
            private AlarmTypeBean alarmType;
            @SerializedName("buzzer")
            private BuzzerBean buzzer;
            @SerializedName("channel")
            private ChannelBean channel;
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

            public static class BuzzerBean {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class LatchTimeBean {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class PostRecordingBean {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class AlarmTypeBean {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }
            }

            public static class ChannelBean {
                @SerializedName("items")
                private ItemsBeanX items;

                public ItemsBeanX getItems() {
                    return items;
                }

                public static class ItemsBeanX {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }
            }

            public static class FtpPictureUploadChannelBean {
                @SerializedName("ftp_picture_upload_channel_item")
                private FtpPictureUploadChannelItemBean ftpPictureUploadChannelItem;

                public FtpPictureUploadChannelItemBean getFtpPictureUploadChannelItem() {
                    return ftpPictureUploadChannelItem;
                }

                public static class FtpPictureUploadChannelItemBean {
                    @SerializedName("ftp_picture_upload_channel_items")
                    private List<String> ftpPictureUploadChannelItems;

                    public List<String> getFtpPictureUploadChannelItems() {
                        return ftpPictureUploadChannelItems;
                    }
                }
            }

            public static class AlarmOutBean {
                @SerializedName("items")
                private ItemsBeanX items;

                public ItemsBeanX getItems() {
                    return items;
                }

                public static class ItemsBeanX {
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
