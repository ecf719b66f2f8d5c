/*
 * Three nested levels follow the message's JSON: the message, its custom_content object, and the
 * key object inside that. Reading the alarm takes getCustomContent().getKey(), and either step
 * returns null when its object was absent. Every KeyBean field is a String, including the IDs and
 * the time, so code that needs a number or a date must parse it itself. @SerializedName maps the
 * JSON names that differ from the Java field names; all other fields are matched by their own
 * names.
 */
package com.dallatia.camviewplus.notification.gsonbean.baidupush;

import com.google.gson.annotations.SerializedName;

/**
 * An alarm message as Baidu push delivers it: a title and description, and under
 * custom_content.key the alarm itself (push ID, alarm type and time, channel, disk of an HDD
 * alarm, group and face of a face or human/vehicle alarm).
 */
public class BaiduAlarmBean {
    private String title;
    private String description;
    /**
     * The JSON key is custom_content, which the camel-case field name would not match on its own.
     */
    @SerializedName("custom_content")
    private CustomContentBean customContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CustomContentBean getCustomContent() {
        return customContent;
    }

    public void setCustomContent(CustomContentBean customContent) {
        this.customContent = customContent;
    }

    /**
     * Static, so it can be created without an enclosing BaiduAlarmBean.
     */
    public static class CustomContentBean {
        private KeyBean key;

        public KeyBean getKey() {
            return key;
        }

        public void setKey(KeyBean key) {
            this.key = key;
        }

        /**
         * Static for the same reason; it is the object found under custom_content.key.
         */
        public static class KeyBean {
            /**
             * Without an annotation, the field name itself must match the JSON key, including the
             * case of pushID.
             */
            private String pushID;
            private String alarmType;
            /**
             * Kept as the raw string; no time format is imposed here.
             */
            private String alarmTime;
            /**
             * A string, not a number; a channel index must be parsed from it.
             */
            private String channelID;
            private String channelName;
            private String ioName;
            /**
             * The JSON key is upper case, "HDDModel", which the field name does not match.
             */
            @SerializedName("HDDModel")
            private String hddModel;
            private String hddState;
            /**
             * The JSON key is "HDDSN"; the field keeps a lower-case name.
             */
            @SerializedName("HDDSN")
            private String hddsn;
            private String groupId;
            private String groupName;
            private String faceId;
            private String faceName;
            /**
             * Kept as the raw string; nothing here checks its values.
             */
            private String objType;

            public String getPushID() {
                return pushID;
            }

            public void setPushID(String pushID) {
                this.pushID = pushID;
            }

            public String getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(String alarmType) {
                this.alarmType = alarmType;
            }

            public String getAlarmTime() {
                return alarmTime;
            }

            public void setAlarmTime(String alarmTime) {
                this.alarmTime = alarmTime;
            }

            public String getChannelID() {
                return channelID;
            }

            public void setChannelID(String channelID) {
                this.channelID = channelID;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getIoName() {
                return ioName;
            }

            public void setIoName(String ioName) {
                this.ioName = ioName;
            }

            public String getHddModel() {
                return hddModel;
            }

            public void setHddModel(String hddModel) {
                this.hddModel = hddModel;
            }

            public String getHddState() {
                return hddState;
            }

            public void setHddState(String hddState) {
                this.hddState = hddState;
            }

            public String getHddsn() {
                return hddsn;
            }

            public void setHddsn(String hddsn) {
                this.hddsn = hddsn;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getFaceId() {
                return faceId;
            }

            public void setFaceId(String faceId) {
                this.faceId = faceId;
            }

            public String getFaceName() {
                return faceName;
            }

            public void setFaceName(String faceName) {
                this.faceName = faceName;
            }

            public String getObjType() {
                return objType;
            }

            public void setObjType(String objType) {
                this.objType = objType;
            }
        }
    }
}
