package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a group does when one of its faces is recognised, per channel (each list is indexed
 * by channel; 1 is on): alarm outputs, buzzer, latch time, push, saving the face and the
 * background, thumbnail, e-mail, FTP and cloud upload.
 */
public class PolicyConfigsBean {

    @SerializedName("ChnAlarmOut")
    private List<List<List<Integer>>> chnAlarmOut;
    @SerializedName("ChnBuzzerOpt")
    private List<Integer> chnBuzzerOpt;
    @SerializedName("LatchTimeOpt")
    private List<Integer> latchTimeOpt;
    @SerializedName("PushFace")
    private List<Integer> pushFace;
    @SerializedName("SaveImg")
    private List<Integer> saveImg;
    @SerializedName("SaveBackground")
    private List<Integer> saveBackground;
    @SerializedName("ShowThumbnail")
    private List<Integer> showThumbnail;
    @SerializedName("SendEmail")
    private List<Integer> sendEmail;
    @SerializedName("UploadToFtp")
    private List<Integer> uploadToFtp;
    @SerializedName("UploadToCloud")
    private List<Integer> uploadToCloud;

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
