/*
 * Holds the IO alarm settings that Gson reads from JSON: a channel_info object whose properties
 * become ChannelDetail entries in a LinkedHashMap, in the order the keys arrived. Each
 * ChannelDetail carries one entry's linkage switches, upload and notification flags, output and
 * channel lists, schedules and voice prompt lists. Both classes define equals and hashCode over
 * all their fields, so a bean differs from an otherwise identical one as soon as any single
 * setting changes. Fields are boxed or object types and stay null when their JSON key is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.io;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class IoAlarmBean implements Serializable {
    /**
     * Declared as LinkedHashMap so iteration follows the JSON order of channel_info. There is no
     * setter here; the map comes from deserialization, and the getter returns the live map, so
     * changes made to it change this bean.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelDetail> channelDetailMap;

    public LinkedHashMap<String, ChannelDetail> getChannelDetailMap() {
        return channelDetailMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IoAlarmBean that = (IoAlarmBean) o;
        // Map equality ignores order, even for LinkedHashMap: maps with entries a then b and b
        // then a, holding equal values, are equal. Each value pair is compared with
        // ChannelDetail.equals.
        return Objects.equals(channelDetailMap, that.channelDetailMap);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the map in an array, so a null map hashes to a fixed value and two
        // beans with null maps are equal and hash alike.
        return Objects.hash(channelDetailMap);
    }

    public static class ChannelDetail implements Serializable {

        @SerializedName("alarm_out")
        private List<String> alarmOut;
        @SerializedName("alarm_type")
        private String alarmType;
        @SerializedName("buzzer")
        private String buzzer;
        @SerializedName("channel")
        private List<String> channel;
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("enforcerlight_linkage")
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
        @SerializedName("picture_to_cloud")
        private Boolean pictureToCloud;
        @SerializedName("post_recording")
        private String postRecording;
        @SerializedName("record_enable")
        private Boolean recordEnable;
        /**
         * Public, unlike the other fields, so code can replace it without calling setScheduleList;
         * equals and hashCode still include it.
         */
        @SerializedName("schedule")
        public List<ScheduleBean> scheduleList;
        @SerializedName("send_email")
        private Boolean sendEmail;
        @SerializedName("show_message")
        private Boolean showMessage;
        @SerializedName("siren_linkage")
        private Boolean sirenLinkage;
        @SerializedName("video_to_cloud")
        private Boolean videoToCloud;
        /**
         * Kept separately from voice_prompts_select and voice_prompts_time; nothing in this class
         * keeps the lengths of those three lists in step.
         */
        @SerializedName("voice_prompts_index")
        private List<Integer> voicePromptsIndex;
        @SerializedName("voice_prompts_select")
        private List<Long> voicePromptsSelect;
        @SerializedName("voice_prompts_time")
        private List<VoicePromptsTime> voicePromptsTime;

        /**
         * The is-prefixed getters return a boxed Boolean; using one directly in an if throws
         * NullPointerException when the key was missing from the JSON.
         */
        public Boolean isFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public Boolean isFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public Boolean isFullScreen() {
            return fullScreen;
        }

        public Boolean isPictureToCloud() {
            return pictureToCloud;
        }

        public Boolean isRecordEnable() {
            return recordEnable;
        }

        public Boolean isSendEmail() {
            return sendEmail;
        }

        public Boolean isShowMessage() {
            return showMessage;
        }

        public Boolean isVideoToCloud() {
            return videoToCloud;
        }

        /**
         * List getters return the stored list itself, not a copy. Adding to it changes this detail
         * and its hash code, which matters while the detail sits in a hashed collection.
         */
        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public List<String> getChannel() {
            return channel;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Boolean getEnforcerLightLinkage() {
            return enforcerLightLinkage;
        }

        public List<String> getFtpPictureUploadChannel() {
            return ftpPictureUploadChannel;
        }

        public Boolean getHttpListening() {
            return httpListening;
        }

        public String getLatchTime() {
            return latchTime;
        }

        public Boolean getLightLinkage() {
            return lightLinkage;
        }

        public String getPostRecording() {
            return postRecording;
        }

        public List<ScheduleBean> getScheduleList() {
            return scheduleList;
        }

        public Boolean getSirenLinkage() {
            return sirenLinkage;
        }

        public List<Integer> getVoicePromptsIndex() {
            return voicePromptsIndex;
        }

        public List<Long> getVoicePromptsSelect() {
            return voicePromptsSelect;
        }

        public List<VoicePromptsTime> getVoicePromptsTime() {
            return voicePromptsTime;
        }

        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
        }

        public void setEnforcerLightLinkage(Boolean enforcerLightLinkage) {
            this.enforcerLightLinkage = enforcerLightLinkage;
        }

        public void setFtpPictureUpload(Boolean ftpPictureUpload) {
            this.ftpPictureUpload = ftpPictureUpload;
        }

        public void setFtpPictureUploadChannel(List<String> ftpPictureUploadChannel) {
            this.ftpPictureUploadChannel = ftpPictureUploadChannel;
        }

        public void setFtpVideoUpload(Boolean ftpVideoUpload) {
            this.ftpVideoUpload = ftpVideoUpload;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setHttpListening(Boolean httpListening) {
            this.httpListening = httpListening;
        }

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public void setPictureToCloud(Boolean pictureToCloud) {
            this.pictureToCloud = pictureToCloud;
        }

        public void setPostRecording(String postRecording) {
            this.postRecording = postRecording;
        }

        /**
         * Takes a primitive boolean that is autoboxed on assignment, so this setter can store true
         * or false but can never put back a null.
         */
        public void setRecordEnable(boolean recordEnable) {
            this.recordEnable = recordEnable;
        }

        public void setScheduleList(List<ScheduleBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setSirenLinkage(Boolean sirenLinkage) {
            this.sirenLinkage = sirenLinkage;
        }

        public void setVideoToCloud(Boolean videoToCloud) {
            this.videoToCloud = videoToCloud;
        }

        public void setVoicePromptsIndex(List<Integer> voicePromptsIndex) {
            this.voicePromptsIndex = voicePromptsIndex;
        }

        public void setVoicePromptsSelect(List<Long> voicePromptsSelect) {
            this.voicePromptsSelect = voicePromptsSelect;
        }

        public void setVoicePromptsTime(List<VoicePromptsTime> voicePromptsTime) {
            this.voicePromptsTime = voicePromptsTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // The getClass check means a subclass instance never equals a ChannelDetail, and the
            // cast below cannot fail.
            if (obj == null || getClass() != obj.getClass()) return false;
            ChannelDetail object = (ChannelDetail) obj;

            // Compares all 24 fields, in an order unrelated to their declaration. Lists use
            // List.equals, which matches element by element in order, so the same outputs in a
            // different order count as a change. Schedule and voice prompt lists depend on
            // ScheduleBean and VoicePromptsTime having their own equals. A null Boolean differs
            // from false, so a missing flag and a false flag are not equal.
            return Objects.equals(alarmType, object.alarmType) &&
                    Objects.equals(buzzer, object.buzzer) &&
                    Objects.equals(recordEnable, object.recordEnable) &&
                    Objects.equals(latchTime, object.latchTime) &&
                    Objects.equals(postRecording, object.postRecording) &&
                    Objects.equals(showMessage, object.showMessage) &&
                    Objects.equals(sendEmail, object.sendEmail) &&
                    Objects.equals(fullScreen, object.fullScreen) &&
                    Objects.equals(ftpPictureUpload, object.ftpPictureUpload) &&
                    Objects.equals(ftpVideoUpload, object.ftpVideoUpload) &&
                    Objects.equals(pictureToCloud, object.pictureToCloud) &&
                    Objects.equals(videoToCloud, object.videoToCloud) &&
                    Objects.equals(alarmOut, object.alarmOut) &&
                    Objects.equals(lightLinkage, object.lightLinkage) &&
                    Objects.equals(sirenLinkage, object.sirenLinkage) &&
                    Objects.equals(enforcerLightLinkage, object.enforcerLightLinkage) &&
                    Objects.equals(ftpPictureUploadChannel, object.ftpPictureUploadChannel) &&
                    Objects.equals(channel, object.channel) &&
                    Objects.equals(voicePromptsIndex, object.voicePromptsIndex) &&
                    Objects.equals(voicePromptsSelect, object.voicePromptsSelect) &&
                    Objects.equals(voicePromptsTime, object.voicePromptsTime) &&
                    Objects.equals(copyCh, object.copyCh) &&
                    Objects.equals(scheduleList, object.scheduleList) &&
                    Objects.equals(httpListening, object.httpListening);
        }

        @Override
        public int hashCode() {
            // Hashes the same 24 fields as equals, so equal details always get equal hash codes. A
            // field added to one of these two methods must be added to the other.
            return Objects.hash(alarmType, buzzer, recordEnable, latchTime, postRecording,
                    showMessage, sendEmail, fullScreen, ftpPictureUpload, ftpVideoUpload,
                    pictureToCloud, videoToCloud, alarmOut, lightLinkage, sirenLinkage,
                    enforcerLightLinkage, ftpPictureUploadChannel, channel, voicePromptsIndex,
                    voicePromptsSelect, voicePromptsTime, copyCh, scheduleList,httpListening);
        }
    }

}
