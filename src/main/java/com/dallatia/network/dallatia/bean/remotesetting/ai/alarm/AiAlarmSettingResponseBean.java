/*
 * Holds per-channel AI alarm settings that Gson reads from and writes to JSON: a page_type string
 * plus a map from each channel_info key to a ChannelBean. Every ChannelBean field is bound to its
 * snake_case JSON key through @SerializedName, so renaming a Java field leaves the wire format
 * unchanged, but editing an annotation string changes it. All fields are reference types, so a key
 * that is absent from the JSON leaves null. equals and hashCode on both classes cover every field,
 * so two responses are equal only when the whole channel map matches entry by entry.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.alarm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import java.util.List;
import java.util.Map;
import java.util.ArrayList;

/**
 * Both fields are plain references set by Gson or by the setters, with no copying, so a map passed
 * to setChannelInfo stays shared with the caller.
 */
public class AiAlarmSettingResponseBean implements Serializable {
    /**
     * Gson keys this map by the member names under channel_info, so
     * {"channel_info":{"1":{...},"2":{...}}} yields keys "1" and "2", each value parsed as a
     * ChannelBean.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;
    @SerializedName("page_type")
    private String pageType;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * One entry of channel_info. Boolean fields are tri-state (true, false, or null when the key
     * was absent), so unboxing one straight into a boolean throws NullPointerException for a
     * missing key.
     */
    public static class ChannelBean implements Serializable {
        @SerializedName("alarm_out")
        private List<String> alarmOut;
        @SerializedName("alarm_type")
        private String alarmType;
        @SerializedName("buzzer")
        private String buzzer;
        /**
         * copyCh, reason and status have getters but no setters, so code outside this class cannot
         * change them without reflection, while Gson fills them by writing the private fields
         * directly.
         */
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("enforcerlight_linkage")
        private Boolean enforcerlightLinkage;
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
        @SerializedName("reason")
        private String reason;
        @SerializedName("record_channel")
        private List<String> recordChannel;
        @SerializedName("record_enable")
        private Boolean recordEnable;
        /**
         * Declared as a raw ArrayList, so Gson has no element type to follow and builds untyped
         * elements: arrays become lists, objects become maps, and numbers become Double under
         * Gson's default policy, so a JSON 1 reads back as 1.0 and callers must cast each element.
         */
        @SerializedName("schedule")
        private ArrayList schedule;
        @SerializedName("send_email")
        private Boolean sendEmail;
        @SerializedName("show_message")
        private Boolean showMessage;
        @SerializedName("siren_linkage")
        private Boolean sirenLinkage;
        @SerializedName("status")
        private String status;
        @SerializedName("video_to_cloud")
        private Boolean videoToCloud;
        /**
         * Each element is parsed as an Integer, so a fractional JSON value such as 1.5 makes Gson
         * fail with a JsonSyntaxException.
         */
        @SerializedName("voice_prompts_index")
        private List<Integer> voicePromptsIndex;
        /**
         * Elements are held as Long, so comparing one with an Integer through equals gives false:
         * Long.valueOf(3).equals(3) is false.
         */
        @SerializedName("voice_prompts_select")
        private List<Long> voicePromptsSelect;
        /**
         * Raw ArrayList like schedule, with the same untyped elements and Double numbers.
         */
        @SerializedName("voice_prompts_time")
        private ArrayList voicePromptsTime;

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Boolean getEnforcerlightLinkage() {
            return enforcerlightLinkage;
        }

        public void setEnforcerlightLinkage(Boolean enforcerlightLinkage) {
            this.enforcerlightLinkage = enforcerlightLinkage;
        }

        public Boolean getFtpPictureUpload() {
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

        public Boolean getFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public void setFtpVideoUpload(Boolean ftpVideoUpload) {
            this.ftpVideoUpload = ftpVideoUpload;
        }

        public Boolean getFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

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

        public Boolean getLightLinkage() {
            return lightLinkage;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public Boolean getPictureToCloud() {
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

        public Boolean getRecordEnable() {
            return recordEnable;
        }

        public void setRecordEnable(Boolean recordEnable) {
            this.recordEnable = recordEnable;
        }

        public ArrayList getSchedule() {
            return schedule;
        }

        public void setSchedule(ArrayList schedule) {
            this.schedule = schedule;
        }

        public Boolean getSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public Boolean getShowMessage() {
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

        public String getStatus() {
            return status;
        }

        public Boolean getVideoToCloud() {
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

        public ArrayList getVoicePromptsTime() {
            return voicePromptsTime;
        }

        public void setVoicePromptsTime(ArrayList voicePromptsTime) {
            this.voicePromptsTime = voicePromptsTime;
        }

        /**
         * Uses getClass() instead of instanceof, so a subclass instance is never equal to a
         * ChannelBean. Objects.equals treats two nulls as equal, and list fields compare element
         * by element in order, so alarm_out ["1","2"] against ["2","1"] makes two beans unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            return Objects.equals(alarmOut, that.alarmOut)
                    && Objects.equals(alarmType, that.alarmType)
                    && Objects.equals(buzzer, that.buzzer)
                    && Objects.equals(copyCh, that.copyCh)
                    && Objects.equals(enforcerlightLinkage, that.enforcerlightLinkage)
                    && Objects.equals(ftpPictureUpload, that.ftpPictureUpload)
                    && Objects.equals(ftpPictureUploadChannel, that.ftpPictureUploadChannel)
                    && Objects.equals(ftpVideoUpload, that.ftpVideoUpload)
                    && Objects.equals(fullScreen, that.fullScreen)
                    && Objects.equals(httpListening, that.httpListening)
                    && Objects.equals(latchTime, that.latchTime)
                    && Objects.equals(lightLinkage, that.lightLinkage)
                    && Objects.equals(pictureToCloud, that.pictureToCloud)
                    && Objects.equals(postRecording, that.postRecording)
                    && Objects.equals(reason, that.reason)
                    && Objects.equals(recordChannel, that.recordChannel)
                    && Objects.equals(recordEnable, that.recordEnable)
                    && Objects.equals(schedule, that.schedule)
                    && Objects.equals(sendEmail, that.sendEmail)
                    && Objects.equals(showMessage, that.showMessage)
                    && Objects.equals(sirenLinkage, that.sirenLinkage)
                    && Objects.equals(status, that.status)
                    && Objects.equals(videoToCloud, that.videoToCloud)
                    && Objects.equals(voicePromptsIndex, that.voicePromptsIndex)
                    && Objects.equals(voicePromptsSelect, that.voicePromptsSelect)
                    && Objects.equals(voicePromptsTime, that.voicePromptsTime);
        }

        /**
         * Hashes the same 26 fields that equals compares, so equal beans share a hash. Most fields
         * have setters and the lists are returned by reference, so changing a bean after it is put
         * in a HashSet or used as a HashMap key leaves it filed under its old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(alarmOut, alarmType, buzzer, copyCh, enforcerlightLinkage, ftpPictureUpload, ftpPictureUploadChannel, ftpVideoUpload, fullScreen, httpListening, latchTime, lightLinkage, pictureToCloud, postRecording, reason, recordChannel, recordEnable, schedule, sendEmail, showMessage, sirenLinkage, status, videoToCloud, voicePromptsIndex, voicePromptsSelect, voicePromptsTime);
        }
    }

    /**
     * Map.equals ignores insertion order and compares each value through ChannelBean.equals, so
     * two responses listing the same channels in a different JSON order are still equal, while one
     * differing field in any channel makes them unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AiAlarmSettingResponseBean that = (AiAlarmSettingResponseBean) o;
        return Objects.equals(pageType, that.pageType)
                && Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * A map's hash is the sum of its entry hashes, so this result does not depend on entry order
     * either.
     */
    @Override
    public int hashCode() {
        return Objects.hash(pageType, channelInfo);
    }
}
