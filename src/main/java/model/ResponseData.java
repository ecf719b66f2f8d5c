/*
 * Gson data class holding several string lists and three boxed Integer limits. Each JSON key maps
 * to one field through @SerializedName, and keys missing from the JSON leave the field null;
 * because the limits are Integer rather than int, a missing limit stays distinguishable from zero.
 * Getters return the stored list references directly.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseData {

    @SerializedName(value = "target_detection_is_open")
    private List<String> targetDetectionIsOpen;

    /**
     * Boxed so an absent "max_target_detection_num" key reads as null rather than 0; unboxing it
     * into an int without a check throws NullPointerException.
     */
    @SerializedName(value = "max_target_detection_num")
    private Integer maxTargetDetectionNum;

    @SerializedName(value = "max_limit_num")
    private Integer maxLimitNum;
    @SerializedName("fd_chn")
    private List<String> fdChannel;

    /**
     * Each of the "_pdvd_chn" keys holds its own string list; the class does not relate or
     * validate entries across them.
     */
    @SerializedName(value = "pdvd_chn")
    private List<String> pdvdChannel;

    @SerializedName(value = "pid_pdvd_chn")
    private List<String> pidPdvdChannel;

    @SerializedName(value = "lcd_pdvd_chn")
    private List<String> lcdPdvdChannel;

    @SerializedName(value = "intrusion_pdvd_chn")
    private List<String> intrusionPdvdChannel;

    @SerializedName(value = "regionentrance_pdvd_chn")
    private List<String> regionentrancePdvdChannel;

    @SerializedName(value = "regionexiting_pdvd_chn")
    private List<String> regionexitingPdvdChannel;

    /**
     * No setter exists for this field or for cloudVideoUsed, so only deserialization fills them.
     */
    @SerializedName(value = "max_cloud_video_upload_num")
    private Integer maxCloudVideoUpload;

    @SerializedName(value = "cloud_video_is_used")
    private List<String> cloudVideoUsed;

    /**
     * Reads the cloudVideoUsed field, which Gson fills from the "cloud_video_is_used" key.
     */
    public List<String> getChCloudVideoUsed() {
        return cloudVideoUsed;
    }

    public List<String> getFdChannel() {
        return fdChannel;
    }

    public List<String> getIntrusionPdvdChannel() {
        return intrusionPdvdChannel;
    }

    public List<String> getLcdPdvdChannel() {
        return lcdPdvdChannel;
    }

    public Integer getMaxCloudVideoUpload() {
        return maxCloudVideoUpload;
    }

    public Integer getMaxLimitNum() {
        return maxLimitNum;
    }

    public Integer getMaxTargetDetectionNum() {
        return maxTargetDetectionNum;
    }

    public List<String> getPdvdChannel() {
        return pdvdChannel;
    }

    public List<String> getPidPdvdChannel() {
        return pidPdvdChannel;
    }

    public List<String> getRegionentrancePdvdChannel() {
        return regionentrancePdvdChannel;
    }

    public List<String> getRegionexitingPdvdChannel() {
        return regionexitingPdvdChannel;
    }

    public List<String> getTargetDetectionIsOpen() {
        return targetDetectionIsOpen;
    }

    public void setFdChannel(List<String> fdChannel) {
        this.fdChannel = fdChannel;
    }

    public void setIntrusionPdvdChannel(List<String> intrusionPdvdChannel) {
        this.intrusionPdvdChannel = intrusionPdvdChannel;
    }

    public void setLcdPdvdChannel(List<String> lcdPdvdChannel) {
        this.lcdPdvdChannel = lcdPdvdChannel;
    }

    /**
     * Accepts null, which clears the limit; Gson's default configuration then leaves the key out
     * when serializing.
     */
    public void setMaxLimitNum(Integer maxLimitNum) {
        this.maxLimitNum = maxLimitNum;
    }

    public void setMaxTargetDetectionNum(Integer maxTargetDetectionNum) {
        this.maxTargetDetectionNum = maxTargetDetectionNum;
    }

    public void setPdvdChannel(List<String> pdvdChannel) {
        this.pdvdChannel = pdvdChannel;
    }

    public void setPidPdvdChannel(List<String> pidPdvdChannel) {
        this.pidPdvdChannel = pidPdvdChannel;
    }

    public void setRegionentrancePdvdChannel(List<String> regionentrancePdvdChannel) {
        this.regionentrancePdvdChannel = regionentrancePdvdChannel;
    }

    public void setRegionexitingPdvdChannel(List<String> regionexitingPdvdChannel) {
        this.regionexitingPdvdChannel = regionexitingPdvdChannel;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getTargetDetectionIsOpen.
     */
    public void setTargetDetectionIsOpen(List<String> targetDetectionIsOpen) {
        this.targetDetectionIsOpen = targetDetectionIsOpen;
    }
}
