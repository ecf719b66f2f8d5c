/*
 * Models a device's cloud storage settings as JSON through Gson. It includes a per-channel map
 * from channel key to a FolderName wrapper that holds one folder name. Equality compares by value
 * and reaches into that map, whose values compare through FolderName.equals. Both this class and
 * the nested FolderName declare fixed serialVersionUID values, so instances serialized with Java
 * serialization stay readable as long as those constants are unchanged.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class CloudResponseBean implements Serializable {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5636113920744408384L;

    @SerializedName("cloud_storage")
    private Boolean cloudStorage;
    @SerializedName("cloud_type")
    private String cloudType;
    @SerializedName("cloud_status")
    private String cloudStatus;
    @SerializedName("cloud_over_write")
    private String cloudOverWrite;
    @SerializedName("video_type")
    private String videoType;
    @SerializedName("channel_max")
    private Integer channelMax;
    @SerializedName("channel_info")
    private Map<String, FolderName> channelInfo;

    /**
     * Returns the same field as isCloudStorage. Either may return null, so unboxing the result
     * directly can throw NullPointerException.
     */
    public Boolean getCloudStorage() {
        return cloudStorage;
    }

    public Boolean isCloudStorage() {
        return cloudStorage;
    }

    public String getCloudType() {
        return cloudType;
    }

    public String getCloudStatus() {
        return cloudStatus;
    }

    public String getCloudOverWrite() {
        return cloudOverWrite;
    }

    public String getVideoType() {
        return videoType;
    }

    public Map<String, FolderName> getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    /**
     * Primitive overload: the value is autoboxed, so this setter can never store null; use the
     * Boolean overload to clear the field.
     */
    public void setCloudStorage(boolean cloudStorage) {
        this.cloudStorage = cloudStorage;
    }

    public void setCloudStorage(Boolean cloudStorage) {
        this.cloudStorage = cloudStorage;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public void setCloudStatus(String cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public void setCloudOverWrite(String cloudOverWrite) {
        this.cloudOverWrite = cloudOverWrite;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setChannelInfo(Map<String, FolderName> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudResponseBean)) return false;
        CloudResponseBean that = (CloudResponseBean) o;
        // Compares six fields. channelMax is left out of both equals and hashCode, so beans that
        // differ only in channel count are equal.
        return Objects.equals(cloudStorage, that.cloudStorage) &&
                Objects.equals(cloudType, that.cloudType) &&
                Objects.equals(cloudStatus, that.cloudStatus) &&
                Objects.equals(cloudOverWrite, that.cloudOverWrite) &&
                Objects.equals(videoType, that.videoType) &&
                Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cloudStorage, cloudType, cloudStatus, cloudOverWrite, videoType, channelInfo);
    }

    /**
     * A wrapper class is used because each channel entry in the JSON is an object with a
     * folder_name key, not a bare string.
     */
    public static class FolderName implements Serializable {
        private static final long serialVersionUID = -4042219906541765681L;

        @SerializedName("folder_name")
        private String folderName;

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FolderName)) return false;
            FolderName that = (FolderName) o;
            return Objects.equals(folderName, that.folderName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(folderName);
        }

    }
}
