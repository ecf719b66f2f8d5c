/*
 * Carries per-channel audio settings keyed by channel identifier, read from and written as JSON
 * through Gson. The LinkedHashMap keeps channels in the order the JSON listed them. Equality of
 * the whole object reduces to equality of that map, which calls ChannelInfoBean.equals on each
 * value.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.audio;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class AudioSettingData implements Serializable {

    @SerializedName("channel_info")
    public LinkedHashMap<String, ChannelInfoBean> channelInfoMap;

    /**
     * Primitive, so it is false when the key is missing; equals and hashCode ignore it.
     */
    @SerializedName("support_copy")
    public boolean supportCopy;

    public static class ChannelInfoBean implements Serializable {
        @SerializedName("audio_enable")
        public Boolean audioEnable;
        @SerializedName("audio_type")
        public String audioType;
        @SerializedName("copy_ch")
        public String copyCh;
        @SerializedName("in_volume")
        public Integer inVolume;
        @SerializedName("out_volume")
        public Integer outVolume;
        @SerializedName("reason")
        public String reason;

        /**
         * Only the four audio values count, so beans that differ only in copyCh or reason are
         * equal. Uses instanceof, so a subclass instance can match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChannelInfoBean)) return false;
            ChannelInfoBean that = (ChannelInfoBean) o;
            return Objects.equals(audioEnable, that.audioEnable) &&
                    Objects.equals(audioType, that.audioType) &&
                    Objects.equals(inVolume, that.inVolume) &&
                    Objects.equals(outVolume, that.outVolume);
        }

        @Override
        public int hashCode() {
            return Objects.hash(audioEnable, audioType, inVolume, outVolume);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioSettingData)) return false;
        AudioSettingData that = (AudioSettingData) o;
        // Map equality ignores order. Two maps with the same keys and values in different
        // insertion orders are equal, even though they iterate differently.
        return channelInfoMap.equals(that.channelInfoMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfoMap);
    }
}
