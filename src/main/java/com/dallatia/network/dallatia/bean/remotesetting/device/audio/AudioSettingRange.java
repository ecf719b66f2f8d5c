/*
 * Describes the allowed values for audio settings rather than the settings themselves, and mirrors
 * the per-channel layout of AudioSettingData one level deeper. channel_info holds an items map
 * keyed by channel, each channel holds an ItemsBean, and each setting inside that is a small
 * descriptor. The volume descriptors give min, max and a default, and the audio type descriptor
 * lists the allowed strings. None of these classes override equals or implement Serializable,
 * unlike the data classes.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.audio;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class AudioSettingRange {

    @SerializedName("channel_info")
    public ChannelInfoBean channelInfo;

    /**
     * Boxed, so it is null when the key is missing.
     */
    @SerializedName("channel_max")
    public Integer channelMax;

    public static class ChannelInfoBean {
        /**
         * A LinkedHashMap, so channels iterate in the order the JSON gave them.
         */
        @SerializedName("items")
        public LinkedHashMap<String, CHItemBean> channelMap;

        @SerializedName("type")
        public String type;


        public static class CHItemBean {
            @SerializedName("items")
            public ItemsBean items;

            @SerializedName("type")
            public String type;

            public static class ItemsBean {
                @SerializedName("audio_enable")
                public AudioEnableBean audioEnable;

                @SerializedName("audio_type")
                public AudioTypeBean audioType;

                @SerializedName("in_volume")
                public InVolumeBean inVolume;

                @SerializedName("out_volume")
                public OutVolumeBean outVolume;

                /**
                 * Same shape as InVolumeBean. min, max and defaultValue are boxed and may each be
                 * null, and nothing here checks that min <= defaultValue <= max.
                 */
                public static class OutVolumeBean {
                    @SerializedName("default_value")
                    public Integer defaultValue;
                    @SerializedName("max")
                    public Integer max;
                    @SerializedName("min")
                    public Integer min;
                    @SerializedName("mode")
                    public String mode;
                    @SerializedName("type")
                    public String type;
                }

                public static class InVolumeBean {
                    @SerializedName("default_value")
                    public Integer defaultValue;
                    @SerializedName("max")
                    public Integer max;
                    @SerializedName("min")
                    public Integer min;
                    @SerializedName("mode")
                    public String mode;
                    @SerializedName("type")
                    public String type;
                }

                public static class AudioTypeBean {
                    /**
                     * The allowed audio_type values, kept in JSON order.
                     */
                    @SerializedName("items")
                    public List<String> items;
                    @SerializedName("type")
                    public String type;
                }

                public static class AudioEnableBean {
                    @SerializedName("type")
                    public String type;
                }
            }
        }
    }
}
