/*
 * Holds per-channel settings parsed by Gson from a JSON object whose channel_info key maps string
 * keys to ChannelInfo records. Each ChannelInfo carries Boolean flags, strings, two ints and
 * several lists for one key, with getters for all 28 fields and setters for all but channel,
 * copyCh, mbcol, mbrow and reason, so callers can read a parsed config and change the editable
 * fields in place. Both the outer class and ChannelInfo define equals and hashCode over every
 * field they hold, so instances compare by content rather than identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.motion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import java.util.List;
import java.util.Map;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;
import java.util.ArrayList;

public class AlarmMotionConfig implements Serializable {
    /**
     * Null when channel_info is absent from the JSON; a present but empty object gives an empty
     * map.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> infoMap;

    /**
     * Returns the live map, so puts and removes by the caller change this config and its hash
     * code.
     */
    public Map<String, ChannelInfo> getInfoMap() {
        return infoMap;
    }

    /**
     * Two configs are equal when their maps hold equal values for the same keys, in any order; two
     * null maps also count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals an
        // AlarmMotionConfig.
        if (o == null || getClass() != o.getClass()) return false;
        AlarmMotionConfig that = (AlarmMotionConfig) o;
        return Objects.equals(infoMap, that.infoMap);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the one field in an array, so a null map hashes to 31 (31 * 1 + 0),
        // not 0.
        return Objects.hash(infoMap);
    }

    public static class ChannelInfo implements Serializable {
        /**
         * A list here, while buzzer, latch_time and post_recording are single strings.
         */
        @SerializedName("alarm_out")
        private List<String> alarmOut;
        @SerializedName("buzzer")
        private String buzzer;
        @SerializedName("channel")
        private String channel;
        @SerializedName("copy_ch")
        private String copyCh;
        /**
         * Every Boolean field is a wrapper: Gson leaves it null when the key is missing, and
         * equals and hashCode treat that null as distinct from false.
         */
        @SerializedName("enforcer_light_linkage")
        private Boolean enforcerLightLinkage;
        @SerializedName("ftp_picture_upload")
        private Boolean ftpPictureUpload;
        @SerializedName("ftp_picture_upload_channel")
        private List<String> ftpPictureUploadChannel;
        @SerializedName("ftp_video_upload")
        private Boolean ftpVideoUpload;
        @SerializedName("full_screen")
        private Boolean fullScreen;
        @SerializedName("http_listening")
        private Boolean httpListening;
        @SerializedName("latch_time")
        private String latchTime;
        @SerializedName("light_linkage")
        private Boolean lightLinkage;
        /**
         * mbcol and mbrow are primitive int, so a missing key reads as 0 and cannot be told apart
         * from an explicit 0.
         */
        @SerializedName("mbcol")
        private int mbcol;
        @SerializedName("mbrow")
        private int mbrow;
        @SerializedName("picture_to_cloud")
        private Boolean pictureToCloud;
        @SerializedName("post_recording")
        private String postRecording;
        @SerializedName("reason")
        private String reason;
        @SerializedName("record_channel")
        private List<String> recordChannel;
        @SerializedName("record_enable")
        private Boolean recordEnable;
        @SerializedName("region_setting")
        private List<Integer> regionSetting;
        @SerializedName("schedule_list")
        private List<String> scheduleList;
        @SerializedName("send_email")
        private Boolean sendEmail;
        @SerializedName("show_message")
        private Boolean showMessage;
        @SerializedName("siren_linkage")
        private Boolean sirenLinkage;
        @SerializedName("video_to_cloud")
        private Boolean videoToCloud;
        @SerializedName("voice_prompts_index")
        private List<Integer> voicePromptsIndex;
        /**
         * Long elements, so JSON numbers beyond Integer.MAX_VALUE still fit.
         */
        @SerializedName("voice_prompts_select")
        private List<Long> voicePromptsSelect;
        /**
         * equals on this list calls each VoicePromptsTime element's equals in order.
         */
        @SerializedName("voice_prompts_time")
        private List<VoicePromptsTime> voicePromptsTime;

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        /**
         * Stores the caller's list itself with no copy; changing that list later also changes this
         * object and its hash code.
         */
        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        /**
         * channel, copyCh, mbcol, mbrow and reason have no setters in this class, so their parsed
         * values stay as read unless changed by reflection or a new parse.
         */
        public String getChannel() {
            return channel;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Boolean getEnforcerLightLinkage() {
            return enforcerLightLinkage;
        }

        public void setEnforcerLightLinkage(Boolean enforcerLightLinkage) {
            this.enforcerLightLinkage = enforcerLightLinkage;
        }

        /**
         * Returns the wrapper: if (info.isFtpPictureUpload()) throws NullPointerException when the
         * key was absent, while Boolean.TRUE.equals(info.isFtpPictureUpload()) yields false.
         */
        public Boolean isFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public void setFtpPictureUpload(Boolean ftpPictureUpload) {
            this.ftpPictureUpload = ftpPictureUpload;
        }

        public List<String> getFtpPictureUploadChannel() {
            return ftpPictureUploadChannel;
        }

        public void setFtpPictureUploadChannel(List<String> ftpPictureUploadChannel) {
            this.ftpPictureUploadChannel = ftpPictureUploadChannel;
        }

        public Boolean isFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public void setFtpVideoUpload(Boolean ftpVideoUpload) {
            this.ftpVideoUpload = ftpVideoUpload;
        }

        public Boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        /**
         * Named getHttpListening here, while PirAlarmConfig.ChannelInfo calls the same key
         * isHttpListening.
         */
        public Boolean getHttpListening() {
            return httpListening;
        }

        public void setHttpListening(Boolean httpListening) {
            this.httpListening = httpListening;
        }

        public String getLatchTime() {
            return latchTime;
        }

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public Boolean isLightLinkage() {
            return lightLinkage;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public int getMbcol() {
            return mbcol;
        }

        public int getMbrow() {
            return mbrow;
        }

        public Boolean isPictureToCloud() {
            return pictureToCloud;
        }

        public void setPictureToCloud(Boolean pictureToCloud) {
            this.pictureToCloud = pictureToCloud;
        }

        public String getPostRecording() {
            return postRecording;
        }

        public void setPostRecording(String postRecording) {
            this.postRecording = postRecording;
        }

        public String getReason() {
            return reason;
        }

        public List<String> getRecordChannel() {
            return recordChannel;
        }

        public void setRecordChannel(List<String> recordChannel) {
            this.recordChannel = recordChannel;
        }

        public Boolean isRecordEnable() {
            return recordEnable;
        }

        public void setRecordEnable(Boolean recordEnable) {
            this.recordEnable = recordEnable;
        }

        public List<Integer> getRegionSetting() {
            return regionSetting;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public List<String> getScheduleList() {
            return scheduleList;
        }

        public void setScheduleList(List<String> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public Boolean isSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public Boolean isShowMessage() {
            return showMessage;
        }

        public void setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
        }

        public Boolean getSirenLinkage() {
            return sirenLinkage;
        }

        public void setSirenLinkage(Boolean sirenLinkage) {
            this.sirenLinkage = sirenLinkage;
        }

        public Boolean isVideoToCloud() {
            return videoToCloud;
        }

        public void setVideoToCloud(Boolean videoToCloud) {
            this.videoToCloud = videoToCloud;
        }

        public List<Integer> getVoicePromptsIndex() {
            return voicePromptsIndex;
        }

        public void setVoicePromptsIndex(List<Integer> voicePromptsIndex) {
            this.voicePromptsIndex = voicePromptsIndex;
        }

        public List<Long> getVoicePromptsSelect() {
            return voicePromptsSelect;
        }

        public void setVoicePromptsSelect(List<Long> voicePromptsSelect) {
            this.voicePromptsSelect = voicePromptsSelect;
        }

        public List<VoicePromptsTime> getVoicePromptsTime() {
            return voicePromptsTime;
        }

        public void setVoicePromptsTime(List<VoicePromptsTime> voicePromptsTime) {
            this.voicePromptsTime = voicePromptsTime;
        }

        /**
         * Compares all 28 fields with Objects.equals: lists match only in the same order, so
         * ["1","2"] differs from ["2","1"]; null differs from false; and mbcol and mbrow are
         * boxed, so 4 equals 4 by value.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass keeps this ChannelInfo unequal to PirAlarmConfig.ChannelInfo or any
            // subclass, even when the shared values match.
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            return Objects.equals(alarmOut, that.alarmOut) &&
                    Objects.equals(buzzer, that.buzzer) &&
                    Objects.equals(channel, that.channel) &&
                    Objects.equals(copyCh, that.copyCh) &&
                    Objects.equals(enforcerLightLinkage, that.enforcerLightLinkage) &&
                    Objects.equals(ftpPictureUpload, that.ftpPictureUpload) &&
                    Objects.equals(ftpPictureUploadChannel, that.ftpPictureUploadChannel) &&
                    Objects.equals(ftpVideoUpload, that.ftpVideoUpload) &&
                    Objects.equals(fullScreen, that.fullScreen) &&
                    Objects.equals(httpListening, that.httpListening) &&
                    Objects.equals(latchTime, that.latchTime) &&
                    Objects.equals(lightLinkage, that.lightLinkage) &&
                    Objects.equals(mbcol, that.mbcol) &&
                    Objects.equals(mbrow, that.mbrow) &&
                    Objects.equals(pictureToCloud, that.pictureToCloud) &&
                    Objects.equals(postRecording, that.postRecording) &&
                    Objects.equals(reason, that.reason) &&
                    Objects.equals(recordChannel, that.recordChannel) &&
                    Objects.equals(recordEnable, that.recordEnable) &&
                    Objects.equals(regionSetting, that.regionSetting) &&
                    Objects.equals(scheduleList, that.scheduleList) &&
                    Objects.equals(sendEmail, that.sendEmail) &&
                    Objects.equals(showMessage, that.showMessage) &&
                    Objects.equals(sirenLinkage, that.sirenLinkage) &&
                    Objects.equals(videoToCloud, that.videoToCloud) &&
                    Objects.equals(voicePromptsIndex, that.voicePromptsIndex) &&
                    Objects.equals(voicePromptsSelect, that.voicePromptsSelect) &&
                    Objects.equals(voicePromptsTime, that.voicePromptsTime);
        }

        @Override
        public int hashCode() {
            // Hashes the same 28 fields as equals, keeping the two consistent; a field added to
            // one must be added to the other. Since setters change these fields, a ChannelInfo
            // mutated while used as a HashMap key or HashSet element is no longer found there.
            return Objects.hash(alarmOut, buzzer, channel, copyCh, enforcerLightLinkage, ftpPictureUpload,
                    ftpPictureUploadChannel, ftpVideoUpload, fullScreen, httpListening, latchTime,
                    lightLinkage, mbcol, mbrow, pictureToCloud, postRecording, reason, recordChannel,
                    recordEnable, regionSetting, scheduleList, sendEmail, showMessage, sirenLinkage,
                    videoToCloud, voicePromptsIndex, voicePromptsSelect, voicePromptsTime);
        }
    }
}
