/*
 * Parses a JSON tree in which each level wraps its content in an "items" key: channel_info.items
 * maps string keys to Info entries, whose items object holds one bean per setting, each ending in
 * a string list. Readers go getChannelInfo().getInfoMap().get(key).getItems() and then into one
 * setting bean. The setting keys alarm_out, buzzer, latch_time, post_recording and record_channel
 * match fields of PirAlarmConfig.ChannelInfo. There are no setters, so values come from Gson's
 * reflective deserialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.pir;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

public class PirAlarmConfigRange implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo implements Serializable {
        /**
         * Only the Map interface is declared, so Gson chooses the concrete map class, unlike
         * IoAlarmRange which asks for LinkedHashMap.
         */
        @SerializedName("items")
        private Map<String, Info> infoMap;

        public Map<String, Info> getInfoMap() {
            return infoMap;
        }

        public static class Info implements Serializable {
            @SerializedName("items")
            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
            }

            /**
             * Any setting key missing from the JSON leaves its bean null, and an absent level
             * above leaves every getter below unreachable.
             */
            public static class ItemsBean implements Serializable {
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

                /**
                 * AlarmOutBean and RecordChannelBean need two getItems() calls to reach their
                 * string list; BuzzerBean, LatchTimeBean and PostRecordingBean need one.
                 */
                public static class AlarmOutBean implements Serializable {
                    @SerializedName("items")
                    private ItemsBeanX items;

                    public ItemsBeanX getItems() {
                        return items;
                    }

                    /**
                     * Its own type, not interchangeable with RecordChannelBean.ItemsBeanX or the
                     * ItemsBeanX classes in IoAlarmRange despite the same shape.
                     */
                    public static class ItemsBeanX implements Serializable {
                        @SerializedName("items")
                        private List<String> items;

                        public List<String> getItems() {
                            return items;
                        }
                    }
                }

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

                public static class RecordChannelBean implements Serializable {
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
}
