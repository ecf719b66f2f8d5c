/*
 * Holds one push message as Gson reads it from JSON, with a getter and setter per field and no
 * logic of its own. Annotated fields come from the capitalised keys shown, such as "PushID" and
 * "HDDSN", and the rest from their own field names. A key missing from the payload leaves a String
 * field null and a numeric field 0, so a caller cannot tell an absent group id or face id from a
 * zero one.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped body of a DallatiaPush notification. Every field is a String except the group id,
 * face id and object type, so numbers in the payload keep their text form here.
 */
public class DallatiaMessageBean {
    @SerializedName("PushID")
    private String pushId;
    @SerializedName("Type")
    private String type;
    @SerializedName("Time")
    private String time;
    @SerializedName("TimeDif")
    private String timeDif;
    @SerializedName("Channel")
    private String channel;
    @SerializedName("ChannelName")
    private String channelName;
    @SerializedName("DeviceName")
    private String deviceName;
    @SerializedName("HDDSN")
    private String hddsn;
    @SerializedName("HDDModel")
    private String hddModel;
    /**
     * No annotation, so with Gson's default naming this reads the key "hddSubType" in exactly that
     * case, unlike the capitalised HDD keys above it; the value stays text, so "3" and "03" are
     * kept as different strings.
     */
    private String hddSubType;
    @SerializedName("LPDNumber")
    private String lpdNumber;
    /**
     * The key matches the field name, but the annotation fixes it, so a field naming policy set on
     * the Gson instance would not rename it.
     */
    @SerializedName("plate")
    private String plate;
    /**
     * groupId, faceId and objType are read from keys of the same names; a quoted number such as
     * "7" still parses into them, while a value with a fractional part or out of range makes Gson
     * fail the parse instead of rounding.
     */
    private long groupId;
    private String faceName;
    private long faceId;
    private int objType;
    @SerializedName("groupName")
    private String groupName;

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getFaceId() {
        return faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHddModel() {
        return hddModel;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public String getHddsn() {
        return hddsn;
    }

    public String getLpdNumber() {
        return lpdNumber;
    }

    public int getObjType() {
        return objType;
    }

    public String getPlate() {
        return plate;
    }

    public String getPushId() {
        return pushId;
    }

    public String getTime() {
        return time;
    }

    public String getTimeDif() {
        return timeDif;
    }

    public String getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHddModel(String hddModel) {
        this.hddModel = hddModel;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public void setLpdNumber(String lpdNumber) {
        this.lpdNumber = lpdNumber;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeDif(String timeDif) {
        this.timeDif = timeDif;
    }

    public void setType(String type) {
        this.type = type;
    }
}
