/*
 * Maps a group's per-channel policy to and from JSON with Gson. Each field has a PascalCase key
 * and a snake_case alternate, so either form is read, but Gson always writes the PascalCase name.
 * NormalAlarmoutPolicyConfigsBean extends this class with schedule and voice-prompt lists.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a group does when one of its faces is recognised, per channel (each list is indexed
 * by channel; 1 is on): alarm outputs, buzzer, latch time, push, saving the face and the
 * background, thumbnail, e-mail, FTP and cloud upload. Keys as the SDK sends them, or in the
 * JSON API's snake case.
 */
public class PolicyConfigsBean {

    /**
     * Three nested lists: the outer one follows the channel like the other fields. This class
     * gives no meaning to the two inner levels and passes them through as they are.
     */
    @SerializedName(value = "ChnAlarmOut", alternate = {"chn_alarm_out"})
    private List<List<List<Integer>>> chnAlarmOut;
    /**
     * If a JSON object carries both a key and its alternate, Gson keeps whichever value it meets
     * last.
     */
    @SerializedName(value = "ChnBuzzerOpt", alternate = {"chn_buzzer_opt"})
    private List<Integer> chnBuzzerOpt;
    @SerializedName(value = "LatchTimeOpt", alternate = {"latch_time_opt"})
    private List<Integer> latchTimeOpt;
    /**
     * The flags are boxed Integer lists, so an entry is null wherever the JSON has null. Compare
     * with equals or check before unboxing.
     */
    @SerializedName(value = "PushFace", alternate = {"push_face"})
    private List<Integer> pushFace;
    @SerializedName(value = "SaveImg", alternate = {"save_img"})
    private List<Integer> saveImg;
    @SerializedName(value = "SaveBackground", alternate = {"save_background"})
    private List<Integer> saveBackground;
    @SerializedName(value = "ShowThumbnail", alternate = {"show_thumbnail"})
    private List<Integer> showThumbnail;
    @SerializedName(value = "SendEmail", alternate = {"send_email"})
    private List<Integer> sendEmail;
    @SerializedName(value = "UploadToFtp", alternate = {"upload_to_ftp"})
    private List<Integer> uploadToFtp;
    /**
     * An absent key leaves its list null rather than empty, so check for null before indexing by
     * channel.
     */
    @SerializedName(value = "UploadToCloud", alternate = {"upload_to_cloud"})
    private List<Integer> uploadToCloud;

    /**
     * Getters return the stored list itself, so editing it changes this bean and whatever is later
     * serialised.
     */
    public List<List<List<Integer>>> getChnAlarmOut() {
        return chnAlarmOut;
    }

    public void setChnAlarmOut(List<List<List<Integer>>> chnAlarmOut) {
        this.chnAlarmOut = chnAlarmOut;
    }

    public List<Integer> getChnBuzzerOpt() {
        return chnBuzzerOpt;
    }

    public void setChnBuzzerOpt(List<Integer> chnBuzzerOpt) {
        this.chnBuzzerOpt = chnBuzzerOpt;
    }

    public List<Integer> getLatchTimeOpt() {
        return latchTimeOpt;
    }

    public void setLatchTimeOpt(List<Integer> latchTimeOpt) {
        this.latchTimeOpt = latchTimeOpt;
    }

    public List<Integer> getPushFace() {
        return pushFace;
    }

    public void setPushFace(List<Integer> pushFace) {
        this.pushFace = pushFace;
    }

    public List<Integer> getSaveImg() {
        return saveImg;
    }

    public void setSaveImg(List<Integer> saveImg) {
        this.saveImg = saveImg;
    }

    public List<Integer> getSaveBackground() {
        return saveBackground;
    }

    public void setSaveBackground(List<Integer> saveBackground) {
        this.saveBackground = saveBackground;
    }

    public List<Integer> getShowThumbnail() {
        return showThumbnail;
    }

    public void setShowThumbnail(List<Integer> showThumbnail) {
        this.showThumbnail = showThumbnail;
    }

    public List<Integer> getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(List<Integer> sendEmail) {
        this.sendEmail = sendEmail;
    }

    public List<Integer> getUploadToFtp() {
        return uploadToFtp;
    }

    public void setUploadToFtp(List<Integer> uploadToFtp) {
        this.uploadToFtp = uploadToFtp;
    }

    public List<Integer> getUploadToCloud() {
        return uploadToCloud;
    }

    public void setUploadToCloud(List<Integer> uploadToCloud) {
        this.uploadToCloud = uploadToCloud;
    }
}
