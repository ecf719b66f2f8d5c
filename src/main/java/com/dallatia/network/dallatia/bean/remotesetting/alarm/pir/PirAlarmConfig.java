/*
 * Holds per-channel settings parsed by Gson from a JSON object whose channel_info key maps string
 * keys to ChannelInfo records, the same outer shape as AlarmMotionConfig. Its ChannelInfo has 20
 * fields and lacks channel, enforcer_light_linkage, ftp_picture_upload_channel, light_linkage,
 * mbcol, mbrow, region_setting and siren_linkage; only copyCh and reason have no setter, so
 * callers edit the rest in place. Both levels define equals and hashCode over every field they
 * hold, so parsed configs compare by content.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.pir;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import java.util.List;
import java.util.Map;
import java.util.ArrayList;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;

public class PirAlarmConfig implements Serializable {
    /**
     * Null when channel_info is absent; getInfoMap returns the live map, so caller edits change
     * this config and its hash code.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> infoMap;

    public Map<String, ChannelInfo> getInfoMap() {
        return infoMap;
    }

    /**
     * Equal when the maps hold equal values for the same keys regardless of order; getClass also
     * keeps subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PirAlarmConfig that = (PirAlarmConfig) o;
        return Objects.equals(infoMap, that.infoMap);
    }

    @Override
    public int hashCode() {
        // A null map hashes to 31, since Objects.hash computes 31 * 1 + 0 over a one-element
        // array.
        return Objects.hash(infoMap);
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("alarm_out")
        private List<String> alarmOut;
        /**
         * buzzer, latch_time and post_recording are single strings, while alarm_out and
         * record_channel are lists.
         */
        @SerializedName("buzzer")
        private String buzzer;
        @SerializedName("copy_ch")
        private String copyCh;
        /**
         * Boolean wrappers stay null when the key is missing; equals and hashCode treat null as
         * distinct from false.
         */
        @SerializedName("ftp_picture_upload")
        private Boolean ftpPictureUpload;
        @SerializedName("ftp_video_upload")
        private Boolean ftpVideoUpload;
        @SerializedName("full_screen")
        private Boolean fullScreen;
        @SerializedName("http_listening")
        private Boolean httpListening;
        @SerializedName("latch_time")
        private String latchTime;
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
        @SerializedName("schedule_list")
        private List<String> scheduleList;
        @SerializedName("send_email")
        private Boolean sendEmail;
        @SerializedName("show_message")
        private Boolean showMessage;
        @SerializedName("video_to_cloud")
        private Boolean videoToCloud;
        @SerializedName("voice_prompts_index")
        private List<Integer> voicePromptsIndex;
        /**
         * Long elements hold JSON numbers beyond Integer.MAX_VALUE.
         */
        @SerializedName("voice_prompts_select")
        private List<Long> voicePromptsSelect;
        @SerializedName("voice_prompts_time")
        private List<VoicePromptsTime> voicePromptsTime;

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        /**
         * Stores the passed list itself with no copy, so later edits to that list show here and
         * shift the hash code.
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
         * copyCh and reason have no setters, unlike every other field here.
         */
        public String getCopyCh() {
            return copyCh;
        }

        /**
         * Returns the wrapper: if (info.isFtpPictureUpload()) throws NullPointerException when
         * null, while Boolean.TRUE.equals(info.isFtpPictureUpload()) yields false.
         */
        public Boolean isFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public void setFtpPictureUpload(Boolean ftpPictureUpload) {
            this.ftpPictureUpload = ftpPictureUpload;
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
         * Named isHttpListening here but getHttpListening in AlarmMotionConfig.ChannelInfo, so
         * shared code cannot call one name on both.
         */
        public Boolean isHttpListening() {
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
         * Compares all 20 fields: lists match only element by element in order, so ["1","2"]
         * differs from ["2","1"], and voicePromptsTime defers to each VoicePromptsTime element's
         * equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            return Objects.equals(alarmOut, that.alarmOut) &&
                    Objects.equals(buzzer, that.buzzer) &&
                    Objects.equals(copyCh, that.copyCh) &&
                    Objects.equals(ftpPictureUpload, that.ftpPictureUpload) &&
                    Objects.equals(ftpVideoUpload, that.ftpVideoUpload) &&
                    Objects.equals(fullScreen, that.fullScreen) &&
                    Objects.equals(httpListening, that.httpListening) &&
                    Objects.equals(latchTime, that.latchTime) &&
                    Objects.equals(pictureToCloud, that.pictureToCloud) &&
                    Objects.equals(postRecording, that.postRecording) &&
                    Objects.equals(reason, that.reason) &&
                    Objects.equals(recordChannel, that.recordChannel) &&
                    Objects.equals(recordEnable, that.recordEnable) &&
                    Objects.equals(scheduleList, that.scheduleList) &&
                    Objects.equals(sendEmail, that.sendEmail) &&
                    Objects.equals(showMessage, that.showMessage) &&
                    Objects.equals(videoToCloud, that.videoToCloud) &&
                    Objects.equals(voicePromptsIndex, that.voicePromptsIndex) &&
                    Objects.equals(voicePromptsSelect, that.voicePromptsSelect) &&
                    Objects.equals(voicePromptsTime, that.voicePromptsTime);
        }

        @Override
        public int hashCode() {
            // Covers the same 20 fields as equals; a ChannelInfo changed through a setter while
            // held as a HashMap key or HashSet element is no longer found there.
            return Objects.hash(alarmOut, buzzer, copyCh, ftpPictureUpload, ftpVideoUpload, fullScreen,
                    httpListening, latchTime, pictureToCloud, postRecording, reason, recordChannel,
                    recordEnable, scheduleList, sendEmail, showMessage, videoToCloud, voicePromptsIndex,
                    voicePromptsSelect, voicePromptsTime);
        }
    }
}
