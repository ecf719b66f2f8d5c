/*
 * Gson-mapped read model of per-channel settings: channel_info.items maps string keys to a
 * ChannelBean with copy_ch, reason and status strings and a nested items object parsed into
 * ParamsBean. ParamsBean holds several single string values and three nested objects, and each of
 * those only wraps a string list under items. preview_policy, resolution_mode and stream_mode are
 * single strings in RecordSettingResponseBean but objects carrying a list here. Everything is
 * filled by deserialization, and with no equals or hashCode, instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

public class RecordSettingRangeBean implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfoBean implements Serializable {
        @SerializedName("items")
        private Map<String, ChannelBean> items;

        public Map<String, ChannelBean> getItems() {
            return items;
        }

        public static class ChannelBean implements Serializable {
            @SerializedName("copy_ch")
            private String copyCh;
            @SerializedName("items")
            private ParamsBean items;
            @SerializedName("reason")
            private String reason;
            @SerializedName("status")
            private String status;

            public String getCopyCh() {
                return copyCh;
            }

            public ParamsBean getItems() {
                return items;
            }

            public String getReason() {
                return reason;
            }

            public String getStatus() {
                return status;
            }

            public static class ParamsBean implements Serializable {
                @SerializedName("anr_switch")
                private String anrBean;
                @SerializedName("copy_ch")
                private String copyCh;
                @SerializedName("manual_record")
                private String manualRecord;
                @SerializedName("net_break_record")
                private String netBreakRecord;
                @SerializedName("prerecord")
                private String prerecord;
                @SerializedName("preview_policy")
                private PreviewPolicyBeanBean previewPolicyBean;
                @SerializedName("record_switch")
                private String recordSwitch;
                @SerializedName("resolution_mode")
                private ResolutionModeBeanBean resolutionModeBean;
                @SerializedName("stream_mode")
                private StreamModeBean streamMode;

                public String getAnrBean() {
                    return anrBean;
                }

                public String getCopyCh() {
                    return copyCh;
                }

                public String getManualRecord() {
                    return manualRecord;
                }

                public String getNetBreakRecord() {
                    return netBreakRecord;
                }

                public String getPrerecord() {
                    return prerecord;
                }

                public PreviewPolicyBeanBean getPreviewPolicyBean() {
                    return previewPolicyBean;
                }

                public String getRecordSwitch() {
                    return recordSwitch;
                }

                public ResolutionModeBeanBean getResolutionModeBean() {
                    return resolutionModeBean;
                }

                public StreamModeBean getStreamMode() {
                    return streamMode;
                }

                /**
                 * The three wrapper classes below have the same shape: each maps an object of the
                 * form {"items": [...]}. getItems returns the list Gson built, or null when items
                 * is absent.
                 */
                public static class StreamModeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                public static class PreviewPolicyBeanBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                public static class ResolutionModeBeanBean implements Serializable {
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
