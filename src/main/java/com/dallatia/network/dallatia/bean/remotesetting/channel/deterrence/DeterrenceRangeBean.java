/*
 * Describes the adjustable ranges for deterrence channel settings as parsed from a JSON reply.
 * channel_info.items maps each channel key to a ChannelBean whose items field holds one
 * ParamsBean. ParamsBean mixes plain string values with small range objects. Each range object is
 * either a min/max pair of boxed Integers or an items list of allowed values. Every class exposes
 * getters only and none overrides equals, so two parsed trees compare by identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

public class DeterrenceRangeBean implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    /**
     * Wrapper level whose single items map is keyed by the channel string from the JSON.
     */
    public static class ChannelInfoBean implements Serializable {
        @SerializedName("items")
        private Map<String, ChannelBean> items;

        public Map<String, ChannelBean> getItems() {
            return items;
        }

        /**
         * Its items field is one ParamsBean object, not a list, even though the key is plural.
         */
        public static class ChannelBean implements Serializable {
            @SerializedName("items")
            private ParamsBean items;

            public ParamsBean getItems() {
                return items;
            }

            /**
             * Gson leaves any field null when its key is absent from the reply, so callers must
             * null-check each nested bean, and in the range beans also each boxed min and max,
             * before unboxing.
             */
            public static class ParamsBean implements Serializable {
                /**
                 * bright_time arrives as a min/max pair, whereas color_image_ctrl just below is a
                 * bare string.
                 */
                @SerializedName("bright_time")
                private BrightTimeBean brightTime;
                @SerializedName("color_image_ctrl")
                private String colorImageCtrl;
                @SerializedName("dualtalk_volume")
                private DualtalkVolumeBean dualtalkVolume;
                @SerializedName("enforcer_bright_time")
                private EnforcerBrightTimeBean enforcerBrightTime;
                @SerializedName("enforcer_light_switch")
                private String enforcerLightSwitch;
                /**
                 * flood_light_mode gives a list of allowed choices, while flood_light_value gives
                 * numeric bounds, so the mode and its level are read from different bean shapes.
                 */
                @SerializedName("flood_light_mode")
                private FloodLightModeBean floodLightMode;
                @SerializedName("flood_light_switch")
                private String floodLightSwitch;
                @SerializedName("flood_light_value")
                private FloodLightValueBean floodLightValue;
                /**
                 * mbcol and mbrow are kept as strings, so any numeric use means parsing them, and
                 * Integer.parseInt throws NumberFormatException on null or non-numeric text.
                 */
                @SerializedName("mbcol")
                private String mbcol;
                @SerializedName("mbrow")
                private String mbrow;
                @SerializedName("param_video")
                private String paramVideo;
                @SerializedName("region_setting")
                private String regionSetting;
                /**
                 * Sensitivity is a list of allowed integer levels rather than a min/max pair.
                 */
                @SerializedName("sensitivity")
                private SensitivityBean sensitivity;
                /**
                 * siren_switch is a string flag, while its bounds live in the separate siren_time
                 * and siren_value beans.
                 */
                @SerializedName("siren_switch")
                private String sirenSwitch;
                @SerializedName("siren_time")
                private SirenTimeBean sirenTime;
                @SerializedName("siren_value")
                private SirenValueBean sirenValue;
                @SerializedName("smart_illumination_switch")
                private String smartIlluminationSwitch;
                /**
                 * strobe_frequency offers its choices as strings in a list, not as numbers.
                 */
                @SerializedName("strobe_frequency")
                private StrobeFrequencyBean strobeFrequency;
                /**
                 * The three support_*_schedule_hub values are strings, not booleans, so a check
                 * compares text rather than testing a truth value.
                 */
                @SerializedName("support_enforcer_schedule_hub")
                private String supportEnforcerScheduleHub;
                @SerializedName("support_flood_light_schedule_hub")
                private String supportFloodLightScheduleHub;
                @SerializedName("support_siren_schedule_hub")
                private String supportSirenScheduleHub;
                @SerializedName("time_schedule")
                private String timeSchedule;

                public BrightTimeBean getBrightTime() {
                    return brightTime;
                }

                public String getColorImageCtrl() {
                    return colorImageCtrl;
                }

                public DualtalkVolumeBean getDualtalkVolume() {
                    return dualtalkVolume;
                }

                public EnforcerBrightTimeBean getEnforcerBrightTime() {
                    return enforcerBrightTime;
                }

                public String getEnforcerLightSwitch() {
                    return enforcerLightSwitch;
                }

                public FloodLightModeBean getFloodLightMode() {
                    return floodLightMode;
                }

                public String getFloodLightSwitch() {
                    return floodLightSwitch;
                }

                public FloodLightValueBean getFloodLightValue() {
                    return floodLightValue;
                }

                public String getMbcol() {
                    return mbcol;
                }

                public String getMbrow() {
                    return mbrow;
                }

                public String getParamVideo() {
                    return paramVideo;
                }

                public String getRegionSetting() {
                    return regionSetting;
                }

                public SensitivityBean getSensitivity() {
                    return sensitivity;
                }

                public String getSirenSwitch() {
                    return sirenSwitch;
                }

                public SirenTimeBean getSirenTime() {
                    return sirenTime;
                }

                public SirenValueBean getSirenValue() {
                    return sirenValue;
                }

                public String getSmartIlluminationSwitch() {
                    return smartIlluminationSwitch;
                }

                public StrobeFrequencyBean getStrobeFrequency() {
                    return strobeFrequency;
                }

                public String getSupportEnforcerScheduleHub() {
                    return supportEnforcerScheduleHub;
                }

                public String getSupportFloodLightScheduleHub() {
                    return supportFloodLightScheduleHub;
                }

                public String getSupportSirenScheduleHub() {
                    return supportSirenScheduleHub;
                }

                public String getTimeSchedule() {
                    return timeSchedule;
                }

                /**
                 * An empty items list and an absent items key differ here: the first gives an
                 * empty list, the second gives null.
                 */
                public static class FloodLightModeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Both bounds are boxed Integer, so a bound absent from the JSON is null, and
                 * auto-unboxing it into an int throws NullPointerException.
                 */
                public static class FloodLightValueBean implements Serializable {
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
                    }
                }

                /**
                 * Same min/max shape as FloodLightValueBean, but a separate type, so one cannot be
                 * passed where the other is expected.
                 */
                public static class BrightTimeBean implements Serializable {
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
                    }
                }

                /**
                 * Each entry in items is a string, so numeric use means parsing.
                 */
                public static class StrobeFrequencyBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Bounds for siren_value; the same null rule as the other min/max beans applies.
                 */
                public static class SirenValueBean implements Serializable {
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
                    }
                }

                /**
                 * Bounds for siren_time, a separate type from SirenValueBean despite the identical
                 * fields.
                 */
                public static class SirenTimeBean implements Serializable {
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
                    }
                }

                /**
                 * Unlike the other choice lists, these items are integers and can be used without
                 * parsing.
                 */
                public static class SensitivityBean implements Serializable {
                    @SerializedName("items")
                    private List<Integer> items;

                    public List<Integer> getItems() {
                        return items;
                    }
                }

                /**
                 * Bounds for dualtalk_volume, read from the same ParamsBean as the siren and light
                 * ranges.
                 */
                public static class DualtalkVolumeBean implements Serializable {
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
                    }
                }

                /**
                 * Bounds for enforcer_bright_time, kept apart from the plain bright_time range in
                 * BrightTimeBean.
                 */
                public static class EnforcerBrightTimeBean implements Serializable {
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
                    }
                }
            }
        }
    }
}
