/*
 * Describes the encode options a device allows, as a nested tree that Gson builds from the
 * "channel_info" object. Each class mirrors one JSON layer: channel_info.items maps member names
 * to ChannelItemsBean, whose items object groups one channel's option nodes. Its streaminfo list
 * holds one ItemsBeanX per stream, with resolution, frame-rate and bitrate limits. Choice sets
 * arrive as "items" string lists, numeric limits as "ranges" lists of lists, and default bitrates
 * as BitrateDefault or BitrateDefaultWithMode. All fields here are private and read through
 * getters, apart from the two default-bitrate setters.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

public class StreamRangeBean implements Serializable {
    /**
     * Here "channel_info" is one object that wraps an "items" map, whereas StreamResponseBean maps
     * "channel_info" directly; reusing either bean for the other reply shape would not match the
     * JSON.
     */
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;
    /**
     * Boolean wrapper read from "support_copy"; it is null when the device omits the key, so
     * callers must treat null apart from false.
     */
    @SerializedName("support_copy")
    private Boolean supportCopy;

    /**
     * Returns null when the reply had no "channel_info"; nothing here creates an empty bean in its
     * place.
     */
    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public Boolean getSupportCopy() {
        return supportCopy;
    }

    /**
     * The extra layer matches the JSON, where channel entries sit one level below "channel_info"
     * inside an "items" object.
     */
    public static class ChannelInfoBean implements Serializable {
        /**
         * Keys are the member names of that "items" object, kept as strings; a channel missing
         * from the reply gives null from get.
         */
        @SerializedName("items")
        private Map<String, ChannelItemsBean> items;

        public Map<String, ChannelItemsBean> getItems() {
            return items;
        }

        /**
         * Holds one channel's options, so the path from the root to an option is
         * channel_info.items[channel].items.<option>.
         */
        public static class ChannelItemsBean implements Serializable {
            /**
             * The type resolves to the nested ChannelItemsBean.ItemsBean below, not the empty
             * ChannelInfoBean.ItemsBean, because the innermost member class name shadows the outer
             * one.
             */
            @SerializedName("items")
            private ItemsBean items;

            public ItemsBean getItems() {
                return items;
            }

            /**
             * Groups each per-channel option node. Each field maps one JSON key and is null when
             * the device leaves that option out, so callers null-check before reading items or
             * ranges.
             */
            public static class ItemsBean implements Serializable {
                @SerializedName("bitrate_control")
                private BitrateControlBean bitrateControl;
                @SerializedName("bitrate_mode")
                private BitrateModeBean bitrateMode;
                /**
                 * The "etr_" options are separate fields beside their plain counterparts, such as
                 * bitrate_control and etr_bitrate_control. Each has its own bean type even where
                 * the JSON shape is the same string list.
                 */
                @SerializedName("etr_bitrate_control")
                private EtrBitrateControlBean etrBitrateControl;
                @SerializedName("etr_bitrate_mode")
                private EtrBitrateModeBean etrBitrateMode;
                @SerializedName("etr_stream_type")
                private EtrStreamTypeBean etrStreamType;
                @SerializedName("etr_video_encode_type")
                private EtrVideoEncodeTypeBean etrVideoEncodeType;
                @SerializedName("etr_video_quality")
                private EtrVideoQualityBean etrVideoQuality;
                /**
                 * frame_interval maps to FrameIntervalBean, whose items are a string-to-string map
                 * rather than a list.
                 */
                @SerializedName("frame_interval")
                private FrameIntervalBean frameInterval;
                @SerializedName("resolution_mode")
                private ResolutionModeBean resolutionMode;
                /**
                 * "streaminfo" holds a list in which each element describes one stream's limits.
                 */
                @SerializedName("streaminfo")
                private StreaminfoBean streaminfo;
                /**
                 * video_encode_level is the only option in this group given as "ranges" of strings
                 * rather than an "items" list.
                 */
                @SerializedName("video_encode_level")
                private VideoEncodeLevelBean videoEncodeLevel;
                @SerializedName("video_encode_type")
                private VideoEncodeTypeBean videoEncodeType;
                @SerializedName("video_quality")
                private VideoQualityBean videoQuality;

                public BitrateControlBean getBitrateControl() {
                    return bitrateControl;
                }

                public BitrateModeBean getBitrateMode() {
                    return bitrateMode;
                }

                public EtrBitrateControlBean getEtrBitrateControl() {
                    return etrBitrateControl;
                }

                public EtrBitrateModeBean getEtrBitrateMode() {
                    return etrBitrateMode;
                }

                public EtrStreamTypeBean getEtrStreamType() {
                    return etrStreamType;
                }

                public EtrVideoEncodeTypeBean getEtrVideoEncodeType() {
                    return etrVideoEncodeType;
                }

                public EtrVideoQualityBean getEtrVideoQuality() {
                    return etrVideoQuality;
                }

                public FrameIntervalBean getFrameInterval() {
                    return frameInterval;
                }

                public ResolutionModeBean getResolutionMode() {
                    return resolutionMode;
                }

                public StreaminfoBean getStreaminfo() {
                    return streaminfo;
                }

                public VideoEncodeLevelBean getVideoEncodeLevel() {
                    return videoEncodeLevel;
                }

                public VideoEncodeTypeBean getVideoEncodeType() {
                    return videoEncodeType;
                }

                public VideoQualityBean getVideoQuality() {
                    return videoQuality;
                }

                /**
                 * Wraps the "items" array, and list order follows the array order, so an index
                 * here matches the element's position in the reply.
                 */
                public static class StreaminfoBean implements Serializable {
                    @SerializedName("items")
                    private List<ItemsBeanX> items;

                    public List<ItemsBeanX> getItems() {
                        return items;
                    }

                    /**
                     * Describes one stream entry. Gson fills the plain fields from their keys. The
                     * two default-bitrate fields hold the alternative shapes of BitrateDefault and
                     * BitrateDefaultWithMode, so callers check which one is non-null before
                     * reading defaults.
                     */
                    public static class ItemsBeanX implements Serializable {
                        @SerializedName("bitrate")
                        private BitrateBean bitrate;
                        @SerializedName("bitrate_default")
                        private BitrateDefault bitrateDefault;
                        /**
                         * Gson maps this field from "bitrate_default_with_mode"; the setter below
                         * also allows a per-encode-type "bitrate_default" result to be stored
                         * here.
                         */
                        @SerializedName("bitrate_default_with_mode")
                        private BitrateDefaultWithMode bitrateDefaultWithMode;
                        @SerializedName("etr_bitrate")
                        private EtrBitrateBean etrBitrate;
                        @SerializedName("etr_fps")
                        private EtrFpsBean etrFps;
                        @SerializedName("etr_resolution")
                        private EtrResolutionBean etrResolution;
                        @SerializedName("fps")
                        private FpsBean fps;
                        @SerializedName("resolution")
                        private ResolutionBean resolution;
                        /**
                         * Boolean wrapper from "resolution_disable"; it is null when absent, so
                         * unboxing it unchecked throws NullPointerException.
                         */
                        @SerializedName("resolution_disable")
                        private Boolean resolutionDisable;

                        public BitrateBean getBitrate() {
                            return bitrate;
                        }

                        /**
                         * Defaults are read through the public maps, e.g.
                         * getBitrateDefault().resolutionMap.get(res).fpsMap.get("25").defaultValue.
                         * The fps key is the string "25", not an int, and each get returns null
                         * for a missing key.
                         */
                        public BitrateDefault getBitrateDefault() {
                            return bitrateDefault;
                        }

                        /**
                         * Replaces the parsed value; passing null clears it, and the getter then
                         * returns null.
                         */
                        public void setBitrateDefault(BitrateDefault bitrateDefault) {
                            this.bitrateDefault = bitrateDefault;
                        }

                        /**
                         * Adds one lookup level:
                         * resolutionMap.get(res).fpsMap.get(fps).videoModeMap.get(type).defaultValue,
                         * with all keys as strings and each step possibly null.
                         */
                        public BitrateDefaultWithMode getBitrateDefaultWithMode() {
                            return bitrateDefaultWithMode;
                        }

                        /**
                         * Stores the reference as given; passing null clears it.
                         */
                        public void setBitrateDefaultWithMode(BitrateDefaultWithMode bitrateDefaultWithMode) {
                            this.bitrateDefaultWithMode = bitrateDefaultWithMode;
                        }

                        public EtrBitrateBean getEtrBitrate() {
                            return etrBitrate;
                        }

                        public EtrFpsBean getEtrFps() {
                            return etrFps;
                        }

                        public EtrResolutionBean getEtrResolution() {
                            return etrResolution;
                        }

                        public FpsBean getFps() {
                            return fps;
                        }

                        public ResolutionBean getResolution() {
                            return resolution;
                        }

                        public Boolean getResolutionDisable() {
                            return resolutionDisable;
                        }

                        /**
                         * Each inner list is one range as sent by the device; this class checks
                         * neither inner length nor order, so callers must verify the size before
                         * indexing.
                         */
                        public static class BitrateBean implements Serializable {
                            @SerializedName("ranges")
                            private List<List<Integer>> ranges;

                            public List<List<Integer>> getRanges() {
                                return ranges;
                            }
                        }

                        /**
                         * Same list-of-lists shape as BitrateBean, but read from "etr_bitrate", so
                         * the two limits are parsed independently.
                         */
                        public static class EtrBitrateBean implements Serializable {
                            @SerializedName("ranges")
                            private List<List<Integer>> ranges;

                            public List<List<Integer>> getRanges() {
                                return ranges;
                            }
                        }

                        /**
                         * Range lists from "etr_fps", parsed independently of the plain "fps"
                         * ranges.
                         */
                        public static class EtrFpsBean implements Serializable {
                            @SerializedName("ranges")
                            private List<List<Integer>> ranges;

                            public List<List<Integer>> getRanges() {
                                return ranges;
                            }
                        }

                        /**
                         * Allowed choices from "etr_resolution" as plain strings; the list is null
                         * when the key is missing.
                         */
                        public static class EtrResolutionBean implements Serializable {
                            @SerializedName("items")
                            private List<String> items;

                            public List<String> getItems() {
                                return items;
                            }
                        }

                        /**
                         * Frame-rate limits from "fps" in the same list-of-lists form; nothing
                         * here checks the inner lists.
                         */
                        public static class FpsBean implements Serializable {
                            @SerializedName("ranges")
                            private List<List<Integer>> ranges;

                            public List<List<Integer>> getRanges() {
                                return ranges;
                            }
                        }

                        /**
                         * Resolution choices as strings, null when the "resolution" key is absent.
                         */
                        public static class ResolutionBean implements Serializable {
                            @SerializedName("items")
                            private List<String> items;

                            public List<String> getItems() {
                                return items;
                            }
                        }
                    }
                }

                /**
                 * String choices from "bitrate_control"; the list keeps the JSON array order.
                 */
                public static class BitrateControlBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * String choices from "bitrate_mode", kept in array order.
                 */
                public static class BitrateModeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Choices from "etr_bitrate_control", stored apart from the plain bitrate_control
                 * list.
                 */
                public static class EtrBitrateControlBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Choices from "etr_bitrate_mode", stored apart from the plain bitrate_mode list.
                 */
                public static class EtrBitrateModeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Choices from "etr_stream_type"; there is no plain stream_type option node in
                 * this group.
                 */
                public static class EtrStreamTypeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Choices from "etr_video_encode_type", separate from the plain video_encode_type
                 * list.
                 */
                public static class EtrVideoEncodeTypeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Choices from "etr_video_quality", separate from the plain video_quality list.
                 */
                public static class EtrVideoQualityBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Choices from "resolution_mode" as strings in array order.
                 */
                public static class ResolutionModeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Each inner list is a group of strings taken as-is from "ranges"; nothing
                 * converts them to numbers.
                 */
                public static class VideoEncodeLevelBean implements Serializable {
                    @SerializedName("ranges")
                    private List<List<String>> ranges;

                    public List<List<String>> getRanges() {
                        return ranges;
                    }
                }

                /**
                 * Choices from "video_encode_type" as strings.
                 */
                public static class VideoEncodeTypeBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Choices from "video_quality" as strings.
                 */
                public static class VideoQualityBean implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }
                }

                /**
                 * Unlike the other option beans, "items" here is an object mapping string keys to
                 * string values, and any conversion to numbers is left to callers.
                 */
                public static class FrameIntervalBean implements Serializable {
                    @SerializedName("items")
                    private Map<String, String> items;

                    public Map<String, String> getItems() {
                        return items;
                    }
                }
            }
        }

        /**
         * This empty class is not the type of ChannelItemsBean.items, which names the nested
         * ChannelItemsBean.ItemsBean, so Gson never maps into it from that field.
         */
        public static class ItemsBean implements Serializable {
        }
    }
}
