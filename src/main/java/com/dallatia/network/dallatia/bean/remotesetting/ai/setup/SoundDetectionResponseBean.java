/*
 * Holds sound detection settings as Gson reads them from JSON: a map of per-channel ChannelBean
 * settings under channel_info, plus a page_type string. Each ChannelBean carries switches,
 * sensitivities, upload and recording targets and schedules as boxed or list types, so a key
 * missing from the JSON stays null instead of becoming false or 0. Both classes define value
 * equality over all their fields. ChannelBean.copy carries most settings from one channel to
 * another by reference. Both classes are Java-serializable, with fixed serialVersionUID values
 * tied to this field layout.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SoundDetectionResponseBean implements Serializable {

    /**
     * Kept fixed so that forms serialized earlier still read back after compatible edits; changing
     * it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5650367853072331697L;
    /**
     * Keys are the member names of the JSON channel_info object. Map.equals compares entries
     * through ChannelBean.equals, so two responses match only when they have the same keys and
     * each channel's settings match.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;
    @SerializedName("page_type")
    private String pageType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof keeps any subclass instance unequal to a
        // plain bean, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SoundDetectionResponseBean that = (SoundDetectionResponseBean) o;
        // Objects.equals counts two nulls as equal, so two freshly constructed beans are equal.
        return Objects.equals(channelInfo, that.channelInfo) &&
                Objects.equals(pageType, that.pageType);
    }

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans hash alike. Both fields
        // are mutable, so changing one after the bean goes into a HashSet, or becomes a HashMap
        // key, leaves it filed under its old hash.
        return Objects.hash(channelInfo, pageType);
    }

    /**
     * Stores the caller's map itself, so later edits to that map show through getChannelInfo and
     * change equals and hashCode.
     */
    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }


    /**
     * Settings for one channel. Every field is a boxed or list type in which null means the JSON
     * omitted the key, so unboxing, as in if (bean.getSwitchX()), throws NullPointerException for
     * a missing switch.
     */
    public static class ChannelBean implements Serializable {
        private static final long serialVersionUID = 4031304569879279822L;
        @SerializedName("alarm_out")
        private List<String> alarmOut;
        @SerializedName("picture_to_cloud")
        private Boolean cloudPicture;
        @SerializedName("video_to_cloud")
        private Boolean cloudVideo;
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("decline_sensitivity")
        private Integer declineSensitivity;
        @SerializedName("decline_switch")
        private Boolean declineSwitch;
        @SerializedName("ftp_picture_upload")
        private Boolean ftpPictureUpload;
        @SerializedName("ftp_picture_upload_channel")
        private List<String> ftpPictureUploadChannel;
        @SerializedName("ftp_video_upload")
        private Boolean ftpVideoUpload;
        @SerializedName("http_listening")
        private Boolean httpListening;
        @SerializedName("latch_time")
        private String latchTime;
        @SerializedName("post_recording")
        private String postRecording;
        @SerializedName("reason")
        private String reason;
         @SerializedName("record_channel")
        private List<String> recordChannel;
        @SerializedName("record_enable")
        private Boolean recordenable;
        @SerializedName("rise_sensitivity")
        private Integer riseSensitivity;
        @SerializedName("rise_switch")
        private Boolean riseSwitch;
        /**
         * Java serialization of a ChannelBean also writes the elements of this list and of
         * timeSchedule, so those elements must be serializable at run time or
         * NotSerializableException is thrown.
         */
        @SerializedName("schedule")
        private List<ScheduleBean> schedule;
        @SerializedName("send_email")
        private Boolean sendEmail;
        @SerializedName("sound_intensity")
        private Integer soundIntensity;
        @SerializedName("status")
        private String status;
        /**
         * switch is a Java keyword and cannot name a field, so the JSON key switch is bound to
         * switchX.
         */
        @SerializedName("switch")
        private Boolean switchX;
        @SerializedName("time_schedule")
        private List<ScheduleBean> timeSchedule;

        /**
         * Overwrites 20 of this bean's 23 fields with the values from copy. status, reason and
         * copyCh keep their current values, so when those differ, a.equals(b) still returns false
         * after a.copy(b). Lists are assigned by reference: afterwards both beans share the same
         * alarmOut, recordChannel, schedule and other list objects, so editing one bean's list
         * edits the other's. Each setter is a plain assignment, so the call order has no effect. A
         * null argument throws NullPointerException at the first getter.
         */
        public void copy(ChannelBean copy) {
            setCloudVideo(copy.getCloudVideo());
            setCloudPicture(copy.getCloudPicture());
            setAlarmOut(copy.getAlarmOut());
            setDeclineSensitivity(copy.getDeclineSensitivity());
            setDeclineSwitch(copy.getDeclineSwitch());
            setFtpPictureUpload(copy.getFtpPictureUpload());
            setFtpPictureUploadChannel(copy.getFtpPictureUploadChannel());
            setHttpListening(copy.getHttpListening());
            setLatchTime(copy.getLatchTime());
            setPostRecording(copy.getPostRecording());
            setRecordChannel(copy.getRecordChannel());
            setRecordenable(copy.getRecordenable());
            setRiseSensitivity(copy.getRiseSensitivity());
            setRiseSwitch(copy.getRiseSwitch());
            setSendEmail(copy.getSendEmail());
            setSwitchX(copy.getSwitchX());
            setFtpVideoUpload(copy.getFtpVideoUpload());
            setSoundIntensity(copy.getSoundIntensity());
            setSchedule(copy.getSchedule());
            setTimeSchedule(copy.getTimeSchedule());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ChannelBean that = (ChannelBean) o;
            // Compares all 23 fields. List.equals is order-sensitive, so record channels given as
            // ["1","2"] in one bean and ["2","1"] in another make the beans unequal. schedule and
            // timeSchedule compare element by element through ScheduleBean.equals.
            return Objects.equals(status, that.status) &&
                    Objects.equals(reason, that.reason) &&
                    Objects.equals(switchX, that.switchX) &&
                    Objects.equals(riseSwitch, that.riseSwitch) &&
                    Objects.equals(riseSensitivity, that.riseSensitivity) &&
                    Objects.equals(declineSwitch, that.declineSwitch) &&
                    Objects.equals(declineSensitivity, that.declineSensitivity) &&
                    Objects.equals(soundIntensity, that.soundIntensity) &&
                    Objects.equals(timeSchedule, that.timeSchedule) &&
                    Objects.equals(sendEmail, that.sendEmail) &&
                    Objects.equals(ftpPictureUpload, that.ftpPictureUpload) &&
                    Objects.equals(ftpVideoUpload, that.ftpVideoUpload) &&
                    Objects.equals(cloudPicture, that.cloudPicture) &&
                    Objects.equals(cloudVideo, that.cloudVideo) &&
                    Objects.equals(latchTime, that.latchTime) &&
                    Objects.equals(alarmOut, that.alarmOut) &&
                    Objects.equals(recordenable, that.recordenable) &&
                    Objects.equals(postRecording, that.postRecording) &&
                    Objects.equals(httpListening, that.httpListening) &&
                    Objects.equals(ftpPictureUploadChannel, that.ftpPictureUploadChannel) &&
                    Objects.equals(recordChannel, that.recordChannel) &&
                    Objects.equals(copyCh, that.copyCh) &&
                    Objects.equals(schedule, that.schedule);
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean and any bean
         * that shares the list after copy.
         */
        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public Boolean getCloudPicture() {
            return cloudPicture;
        }

        public Boolean getCloudVideo() {
            return cloudVideo;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Integer getDeclineSensitivity() {
            return declineSensitivity;
        }

        public Boolean getDeclineSwitch() {
            return declineSwitch;
        }

        public Boolean getFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public List<String> getFtpPictureUploadChannel() {
            return ftpPictureUploadChannel;
        }

        public Boolean getFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public Boolean getHttpListening() {
            return httpListening;
        }

        public String getLatchTime() {
            return latchTime;
        }

        public String getPostRecording() {
            return postRecording;
        }

        public String getReason() {
            return reason;
        }

        public List<String> getRecordChannel() {
            return recordChannel;
        }

        public Boolean getRecordenable() {
            return recordenable;
        }

        public Integer getRiseSensitivity() {
            return riseSensitivity;
        }

        public Boolean getRiseSwitch() {
            return riseSwitch;
        }

        public List<ScheduleBean> getSchedule() {
            return schedule;
        }

        public Boolean getSendEmail() {
            return sendEmail;
        }

        public Integer getSoundIntensity() {
            return soundIntensity;
        }

        public String getStatus() {
            return status;
        }

        public Boolean getSwitchX() {
            return switchX;
        }

        public List<ScheduleBean> getTimeSchedule() {
            return timeSchedule;
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields that equals compares, which keeps equal beans' hashes
            // equal; a field added to one method must be added to the other.
            return Objects.hash(status, reason, switchX, riseSwitch, riseSensitivity, declineSwitch,
                    declineSensitivity, soundIntensity, timeSchedule, sendEmail, ftpPictureUpload, ftpVideoUpload,
                    cloudPicture, cloudVideo, latchTime, alarmOut, recordenable, postRecording, httpListening,
                    ftpPictureUploadChannel, recordChannel, copyCh, schedule);
        }

        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        public void setCloudPicture(Boolean cloudPicture) {
            this.cloudPicture = cloudPicture;
        }

        public void setCloudVideo(Boolean cloudVideo) {
            this.cloudVideo = cloudVideo;
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        public void setDeclineSensitivity(Integer declineSensitivity) {
            this.declineSensitivity = declineSensitivity;
        }

        public void setDeclineSwitch(Boolean declineSwitch) {
            this.declineSwitch = declineSwitch;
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

        public void setHttpListening(Boolean httpListening) {
            this.httpListening = httpListening;
        }

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public void setPostRecording(String postRecording) {
            this.postRecording = postRecording;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRecordChannel(List<String> recordChannel) {
            this.recordChannel = recordChannel;
        }

        public void setRecordenable(Boolean recordenable) {
            this.recordenable = recordenable;
        }

        public void setRiseSensitivity(Integer riseSensitivity) {
            this.riseSensitivity = riseSensitivity;
        }

        public void setRiseSwitch(Boolean riseSwitch) {
            this.riseSwitch = riseSwitch;
        }

        public void setSchedule(List<ScheduleBean> schedule) {
            this.schedule = schedule;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setSoundIntensity(Integer soundIntensity) {
            this.soundIntensity = soundIntensity;
        }

        /**
         * status is not carried by copy(), so from outside the class it changes only through this
         * setter or through reflection such as Gson's.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public void setTimeSchedule(List<ScheduleBean> timeSchedule) {
            this.timeSchedule = timeSchedule;
        }
    }
}
