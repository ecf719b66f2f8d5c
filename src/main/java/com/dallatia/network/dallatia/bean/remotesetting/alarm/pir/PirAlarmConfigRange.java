package com.dallatia.network.dallatia.bean.remotesetting.alarm.pir;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PirAlarmConfigRange {

    public static class ChannelInfo {

        public static class Info {
            @SerializedName("items")
            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
            }

            public static class ItemsBean {
                @SerializedName("alarm_out")
                private AlarmOutBean alarmOut;
                @SerializedName("buzzer")
                private BuzzerBean buzzer;
                @SerializedName("latch_time")
                private LatchTimeBean latchTime;
                @SerializedName("post_recording")
                private PostRecordingBean postRecording;
                @SerializedName("record_channel")
                private RecordChannelBean recordChannel;

                public AlarmOutBean getAlarmOut() {
                    return alarmOut;
                }

                public BuzzerBean getBuzzer() {
                    return buzzer;
                }

                public LatchTimeBean getLatchTime() {
                    return latchTime;
                }

                public PostRecordingBean getPostRecording() {
                    return postRecording;
                }

                public RecordChannelBean getRecordChannel() {
                    return recordChannel;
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

                public static class RecordChannelBean {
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
}
