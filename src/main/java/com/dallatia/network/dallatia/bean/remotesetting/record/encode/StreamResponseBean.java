/*
 * Holds the current stream settings per channel: Gson fills a map from "channel_info" whose values
 * are ChannelInfoBean objects with 29 values each. Those values cover main and "etr" stream
 * parameters plus status fields. Twenty-four of them have setters and can be edited after parsing,
 * while channelType, copyCh, reason, status and streamType have getters only. equals and hashCode
 * cover every field, so comparing an edited copy with the one parsed shows whether any value
 * changed.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Map;

public class StreamResponseBean implements Serializable {
    /**
     * Keys are the member names under "channel_info". A reply without that key leaves the map
     * null, and getChannelInfo then returns null, not an empty map.
     */
    @SerializedName("channel_info")
    private Map<String,ChannelInfoBean> channelInfo;

    public Map<String,ChannelInfoBean> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Stores the passed map itself, so later changes to that map show through getChannelInfo; it
     * replaces the whole map rather than merging entries.
     */
    public void setChannelInfo(Map<String,ChannelInfoBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * Compares through Map.equals, which needs the same key set and then calls
     * ChannelInfoBean.equals for each key. For example, two replies whose channel "1" differs only
     * in fps, 25 versus 30, are unequal. Two null maps are equal, and getClass is compared, so a
     * subclass never equals this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StreamResponseBean that = (StreamResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * Objects.hash wraps the map in a one-element array, so a null map hashes to 31 * 1 + 0 = 31
     * and a non-null map to 31 + map.hashCode(). This agrees with equals because both use only
     * channelInfo.
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * All 29 fields are wrappers, so a key missing from the reply stays null rather than 0 or
     * false. A setter given null puts the field back into that same state for equals.
     */
    public static class ChannelInfoBean implements Serializable {
        /**
         * Boolean wrapper; null when "audio" is absent, so it must be checked before being used in
         * a condition.
         */
        @SerializedName("audio")
        private Boolean audio;
        /**
         * bitrate and custom_bitrate are independent Integer fields, and nothing in this class
         * keeps them in step.
         */
        @SerializedName("bitrate")
        private Integer bitrate;
        @SerializedName("bitrate_control")
        private String bitrateControl;
        @SerializedName("bitrate_mode")
        private String bitrateMode;
        /**
         * channel_type, copy_ch, reason, status and stream_type have no setters, so only
         * deserialization fills them.
         */
        @SerializedName("channel_type")
        private String channelType;
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("custom_bitrate")
        private Integer customBitrate;
        @SerializedName("enable_stream")
        private Boolean enableStream;
        /**
         * Boolean from "etr". The "etr_" fields below hold their own values, and no code here
         * links them to this flag.
         */
        @SerializedName("etr")
        private Boolean etr;
        @SerializedName("etr_audio")
        private Boolean etrAudio;
        /**
         * etr_bitrate and etr_custom_bitrate are separate Integer fields, like their plain
         * counterparts.
         */
        @SerializedName("etr_bitrate")
        private Integer etrBitrate;
        @SerializedName("etr_bitrate_control")
        private String etrBitrateControl;
        @SerializedName("etr_bitrate_mode")
        private String etrBitrateMode;
        @SerializedName("etr_custom_bitrate")
        private Integer etrCustomBitrate;
        /**
         * etr_fps is an Integer, while etr_resolution is a String taken as sent.
         */
        @SerializedName("etr_fps")
        private Integer etrFps;
        @SerializedName("etr_resolution")
        private String etrResolution;
        @SerializedName("etr_stream_type")
        private String etrStreamType;
        @SerializedName("etr_video_encode_type")
        private String etrVideoEncodeType;
        @SerializedName("etr_video_quality")
        private String etrVideoQuality;
        /**
         * Integer from "fps"; unboxing a null value throws NullPointerException.
         */
        @SerializedName("fps")
        private Integer fps;
        /**
         * A single Integer here, while StreamRangeBean offers frame_interval as a string-to-string
         * map; converting between the two is left to callers.
         */
        @SerializedName("frame_interval")
        private Integer frameInterval;
        /**
         * Read-only text from "reason", null when the reply has none; it still takes part in
         * equals.
         */
        @SerializedName("reason")
        private String reason;
        @SerializedName("resolution")
        private String resolution;
        @SerializedName("resolution_mode")
        private String resolutionMode;
        /**
         * Read-only "status" string; because equals includes it, two channels with the same
         * settings but different status are unequal.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("stream_type")
        private String streamType;
        /**
         * A single string here, whereas the range bean gives "ranges" as lists of strings.
         */
        @SerializedName("video_encode_level")
        private String videoEncodeLevel;
        @SerializedName("video_encode_type")
        private String videoEncodeType;
        @SerializedName("video_quality")
        private String videoQuality;

        /**
         * Returns the wrapper unchanged, and null means "audio" was absent.
         */
        public Boolean getAudio() {
            return audio;
        }

        public void setAudio(Boolean audio) {
            this.audio = audio;
        }

        public Integer getBitrate() {
            return bitrate;
        }

        /**
         * Stores the value as given; no check against the range bean's bitrate ranges happens
         * here.
         */
        public void setBitrate(Integer bitrate) {
            this.bitrate = bitrate;
        }

        public String getBitrateControl() {
            return bitrateControl;
        }

        public void setBitrateControl(String bitrateControl) {
            this.bitrateControl = bitrateControl;
        }

        public String getBitrateMode() {
            return bitrateMode;
        }

        public void setBitrateMode(String bitrateMode) {
            this.bitrateMode = bitrateMode;
        }

        public String getChannelType() {
            return channelType;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Integer getCustomBitrate() {
            return customBitrate;
        }

        /**
         * Changing only this field leaves bitrate untouched, and each difference alone makes
         * equals false.
         */
        public void setCustomBitrate(Integer customBitrate) {
            this.customBitrate = customBitrate;
        }

        public Boolean getEnableStream() {
            return enableStream;
        }

        public void setEnableStream(Boolean enableStream) {
            this.enableStream = enableStream;
        }

        public Boolean getEtr() {
            return etr;
        }

        /**
         * Sets the flag only; the "etr_" values keep whatever they held before.
         */
        public void setEtr(Boolean etr) {
            this.etr = etr;
        }

        public Boolean getEtrAudio() {
            return etrAudio;
        }

        public void setEtrAudio(Boolean etrAudio) {
            this.etrAudio = etrAudio;
        }

        public Integer getEtrBitrate() {
            return etrBitrate;
        }

        public void setEtrBitrate(Integer etrBitrate) {
            this.etrBitrate = etrBitrate;
        }

        public String getEtrBitrateControl() {
            return etrBitrateControl;
        }

        public void setEtrBitrateControl(String etrBitrateControl) {
            this.etrBitrateControl = etrBitrateControl;
        }

        public String getEtrBitrateMode() {
            return etrBitrateMode;
        }

        public void setEtrBitrateMode(String etrBitrateMode) {
            this.etrBitrateMode = etrBitrateMode;
        }

        public Integer getEtrCustomBitrate() {
            return etrCustomBitrate;
        }

        public void setEtrCustomBitrate(Integer etrCustomBitrate) {
            this.etrCustomBitrate = etrCustomBitrate;
        }

        public Integer getEtrFps() {
            return etrFps;
        }

        /**
         * Accepts any Integer, including null; the etr_fps ranges are not consulted.
         */
        public void setEtrFps(Integer etrFps) {
            this.etrFps = etrFps;
        }

        public String getEtrResolution() {
            return etrResolution;
        }

        public void setEtrResolution(String etrResolution) {
            this.etrResolution = etrResolution;
        }

        public String getEtrStreamType() {
            return etrStreamType;
        }

        public void setEtrStreamType(String etrStreamType) {
            this.etrStreamType = etrStreamType;
        }

        public String getEtrVideoEncodeType() {
            return etrVideoEncodeType;
        }

        public void setEtrVideoEncodeType(String etrVideoEncodeType) {
            this.etrVideoEncodeType = etrVideoEncodeType;
        }

        public String getEtrVideoQuality() {
            return etrVideoQuality;
        }

        public void setEtrVideoQuality(String etrVideoQuality) {
            this.etrVideoQuality = etrVideoQuality;
        }

        public Integer getFps() {
            return fps;
        }

        /**
         * Accepts any Integer, including null; FpsBean ranges are not consulted.
         */
        public void setFps(Integer fps) {
            this.fps = fps;
        }

        public Integer getFrameInterval() {
            return frameInterval;
        }

        /**
         * Stores the Integer as given, and null makes the field compare as absent.
         */
        public void setFrameInterval(Integer frameInterval) {
            this.frameInterval = frameInterval;
        }

        public String getReason() {
            return reason;
        }

        public String getResolution() {
            return resolution;
        }

        /**
         * The resolution string is stored as given, with no check against ResolutionBean items.
         */
        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getResolutionMode() {
            return resolutionMode;
        }

        public void setResolutionMode(String resolutionMode) {
            this.resolutionMode = resolutionMode;
        }

        public String getStatus() {
            return status;
        }

        public String getStreamType() {
            return streamType;
        }

        public String getVideoEncodeLevel() {
            return videoEncodeLevel;
        }

        public void setVideoEncodeLevel(String videoEncodeLevel) {
            this.videoEncodeLevel = videoEncodeLevel;
        }

        public String getVideoEncodeType() {
            return videoEncodeType;
        }

        public void setVideoEncodeType(String videoEncodeType) {
            this.videoEncodeType = videoEncodeType;
        }

        public String getVideoQuality() {
            return videoQuality;
        }

        public void setVideoQuality(String videoQuality) {
            this.videoQuality = videoQuality;
        }

        /**
         * Compares all 29 fields in declaration order with Objects.equals. Null equals null, but
         * null differs from false or 0. For example, a parsed bean with fps null and an edited one
         * with fps 0 are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfoBean that = (ChannelInfoBean) o;
            return Objects.equals(audio, that.audio) &&
                    Objects.equals(bitrate, that.bitrate) &&
                    Objects.equals(bitrateControl, that.bitrateControl) &&
                    Objects.equals(bitrateMode, that.bitrateMode) &&
                    Objects.equals(channelType, that.channelType) &&
                    Objects.equals(copyCh, that.copyCh) &&
                    Objects.equals(customBitrate, that.customBitrate) &&
                    Objects.equals(enableStream, that.enableStream) &&
                    Objects.equals(etr, that.etr) &&
                    Objects.equals(etrAudio, that.etrAudio) &&
                    Objects.equals(etrBitrate, that.etrBitrate) &&
                    Objects.equals(etrBitrateControl, that.etrBitrateControl) &&
                    Objects.equals(etrBitrateMode, that.etrBitrateMode) &&
                    Objects.equals(etrCustomBitrate, that.etrCustomBitrate) &&
                    Objects.equals(etrFps, that.etrFps) &&
                    Objects.equals(etrResolution, that.etrResolution) &&
                    Objects.equals(etrStreamType, that.etrStreamType) &&
                    Objects.equals(etrVideoEncodeType, that.etrVideoEncodeType) &&
                    Objects.equals(etrVideoQuality, that.etrVideoQuality) &&
                    Objects.equals(fps, that.fps) &&
                    Objects.equals(frameInterval, that.frameInterval) &&
                    Objects.equals(reason, that.reason) &&
                    Objects.equals(resolution, that.resolution) &&
                    Objects.equals(resolutionMode, that.resolutionMode) &&
                    Objects.equals(status, that.status) &&
                    Objects.equals(streamType, that.streamType) &&
                    Objects.equals(videoEncodeLevel, that.videoEncodeLevel) &&
                    Objects.equals(videoEncodeType, that.videoEncodeType) &&
                    Objects.equals(videoQuality, that.videoQuality);
        }

        /**
         * Hashes the same 29 fields in the same order as equals, so equal beans always get equal
         * hashes. A field added to hashCode must also be compared in equals, or equal beans could
         * hash differently and HashMap or HashSet lookups would fail.
         */
        @Override
        public int hashCode() {
            return Objects.hash(audio, bitrate, bitrateControl, bitrateMode, channelType, copyCh,
                    customBitrate, enableStream, etr, etrAudio, etrBitrate, etrBitrateControl, etrBitrateMode,
                    etrCustomBitrate, etrFps, etrResolution, etrStreamType, etrVideoEncodeType,
                    etrVideoQuality, fps, frameInterval, reason, resolution, resolutionMode, status,
                    streamType, videoEncodeLevel, videoEncodeType, videoQuality);
        }
    }
}
