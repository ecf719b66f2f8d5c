/*
 * Models license-plate detection options per channel for Gson: channel_info holds an items map
 * from channel key to ChannelDetail, whose items object gathers min/max pairs, string lists under
 * type_items and similar keys, a rule_info map and a few string values. Most JSON keys here also
 * appear in LicensePlateResponseBean.ChannelBean, but they are typed differently; min_pixel, for
 * instance, is an object with max and min here and an Integer there. Members are getters only and
 * no class overrides equals, so values come from Gson deserialization and instances compare by
 * identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;

public class LicensePlateRangeBean implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    /**
     * The settings sit one level below the channel entry, so a lookup goes
     * getChannelInfo().getItems().get(key).getItems().
     */
    public static class ChannelDetail implements Serializable {
        @SerializedName("items")
        private Items items;

        public Items getItems() {
            return items;
        }

        public static class Items implements Serializable {
            @SerializedName("day_enhance_level")
            private DayEnhanceLevelBean dayEnhanceLevel;
            @SerializedName("detection_mode")
            private DetectionModeBean detectionMode;
            @SerializedName("detection_type")
            private DetectionTypeBean detectionType;
            /**
             * iva_lines, lpd_enhance, schedule_enable and switch are read as strings here, while
             * the response bean reads iva_lines, lpd_enhance and switch as Boolean. Gson turns a
             * JSON true into the string "true", so comparing it with a Boolean needs a conversion.
             */
            @SerializedName("iva_lines")
            private String ivaLines;
            @SerializedName("lpd_enhance")
            private String lpdEnhance;
            @SerializedName("max_pixel")
            private MaxPixelBean maxPixel;
            @SerializedName("min_pixel")
            private MinPixelBean minPixel;
            @SerializedName("night_enhance_level")
            private NightEnhanceLevelBean nightEnhanceLevel;
            @SerializedName("rule_info")
            private RuleInfoBean ruleInfo;
            /**
             * schedule_enable has no counterpart among the fields of
             * LicensePlateResponseBean.ChannelBean.
             */
            @SerializedName("schedule_enable")
            private String scheduleEnable;
            @SerializedName("sensitivity")
            private SensitivityBean sensitivity;
            @SerializedName("snap_frequency")
            private SnapFrequencyBean snapFrequency;
            @SerializedName("snap_mode")
            private SnapModeBean snapMode;
            @SerializedName("snap_num")
            private SnapNumBean snapNum;
            @SerializedName("switch")
            private String switchX;

            public DayEnhanceLevelBean getDayEnhanceLevel() {
                return dayEnhanceLevel;
            }

            public DetectionModeBean getDetectionMode() {
                return detectionMode;
            }

            public DetectionTypeBean getDetectionType() {
                return detectionType;
            }

            public String getIvaLines() {
                return ivaLines;
            }

            public String getLpdEnhance() {
                return lpdEnhance;
            }

            public MaxPixelBean getMaxPixel() {
                return maxPixel;
            }

            public MinPixelBean getMinPixel() {
                return minPixel;
            }

            public NightEnhanceLevelBean getNightEnhanceLevel() {
                return nightEnhanceLevel;
            }

            public RuleInfoBean getRuleInfo() {
                return ruleInfo;
            }

            public String getScheduleEnable() {
                return scheduleEnable;
            }

            public SensitivityBean getSensitivity() {
                return sensitivity;
            }

            public SnapFrequencyBean getSnapFrequency() {
                return snapFrequency;
            }

            public SnapModeBean getSnapMode() {
                return snapMode;
            }

            public SnapNumBean getSnapNum() {
                return snapNum;
            }

            public String getSwitchX() {
                return switchX;
            }

            /**
             * The six min/max beans share one shape of primitive ints, stored as read with no
             * ordering check between them. {"min":1,"max":100} gives getMin() 1 and getMax() 100,
             * while {"min":1} leaves getMax() at 0, which cannot be told apart from a real 0.
             */
            public static class DayEnhanceLevelBean implements Serializable {
                @SerializedName("max")
                private int max;
                @SerializedName("min")
                private int min;

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }
            }

            /**
             * Same min/max shape as DayEnhanceLevelBean, read from night_enhance_level.
             */
            public static class NightEnhanceLevelBean implements Serializable {
                @SerializedName("max")
                private int max;
                @SerializedName("min")
                private int min;

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }
            }

            /**
             * Same min/max shape, read from sensitivity; an absent bound reads as 0.
             */
            public static class SensitivityBean implements Serializable {
                @SerializedName("max")
                private int max;
                @SerializedName("min")
                private int min;

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }
            }

            /**
             * Wraps the snap_mode_items string list, which is null when the key is absent and
             * empty when the JSON array is empty.
             */
            public static class SnapModeBean implements Serializable {
                @SerializedName("snap_mode_items")
                private List<String> snapModeItems;

                public List<String> getSnapModeItems() {
                    return snapModeItems;
                }
            }

            /**
             * Wraps the snap_num_items string list, with the same null-versus-empty distinction as
             * SnapModeBean.
             */
            public static class SnapNumBean implements Serializable {
                @SerializedName("snap_num_items")
                private List<String> snapNumItems;

                public List<String> getSnapNumItems() {
                    return snapNumItems;
                }
            }

            /**
             * Same min/max shape, read from snap_frequency.
             */
            public static class SnapFrequencyBean implements Serializable {
                @SerializedName("max")
                private int max;
                @SerializedName("min")
                private int min;

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }
            }

            /**
             * min_pixel is a range of its own, with its own min and max, separate from max_pixel's
             * range.
             */
            public static class MinPixelBean implements Serializable {
                @SerializedName("max")
                private int max;
                @SerializedName("min")
                private int min;

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }
            }

            /**
             * Same shape as MinPixelBean, read from max_pixel.
             */
            public static class MaxPixelBean implements Serializable {
                @SerializedName("max")
                private int max;
                @SerializedName("min")
                private int min;

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }
            }

            /**
             * DetectionTypeBean and DetectionModeBean both read the key type_items and differ only
             * in their parent key, detection_type or detection_mode.
             */
            public static class DetectionTypeBean implements Serializable {
                @SerializedName("type_items")
                private List<String> typeItems;

                public List<String> getTypeItems() {
                    return typeItems;
                }
            }

            public static class DetectionModeBean implements Serializable {
                @SerializedName("type_items")
                private List<String> typeItems;

                public List<String> getTypeItems() {
                    return typeItems;
                }
            }

            /**
             * The map keys come straight from the member names under rule_info.items, and each
             * value is parsed as a RuleInfoRange.RuleNumber.
             */
            public static class RuleInfoBean implements Serializable {
                @SerializedName("items")
                private Map<String, RuleInfoRange.RuleNumber> items;

                public Map<String, RuleInfoRange.RuleNumber> getItems() {
                    return items;
                }

                public static class ItemsBean implements Serializable {
                }
            }
        }
    }

    /**
     * For {"channel_info":{"items":{"1":{"items":{...}}}}}, Gson fills this map with one entry
     * under key "1".
     */
    public static class ChannelInfoBean implements Serializable {
        @SerializedName("items")
        private Map<String, ChannelDetail> items;

        public Map<String, ChannelDetail> getItems() {
            return items;
        }
    }
}
