/*
 * Models a JSON message with a MsgId and a Group array whose elements are GroupBean objects. Gson
 * maps each JSON key named in an @SerializedName annotation to the field below it, so the wire
 * format follows those strings and not the Java field names. Callers fill the object through the
 * setters and pass it on for serialization. Nothing here validates a value or supplies a default,
 * so an unset field stays null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFaceGroupRequestBean {

    /**
     * Group : [{"AlarmSchedule":[[[900,2100]]],"CanDel":1,"ChnAlarmOut":[[[0,0],[-1,-1]]],"ChnBuzzerOpt":[0],"DetectType":321,"Enabled":1,"Id":134742020,"LatchTimeOpt":[0],"Name":"","Policy":0,"Push":[0],"Record":[0],"SaveImg":[0],"SendEmail":[0],"UploadToCloud":[0],"UploadToFtp":[0]}]
     * MsgId : 0
     */

    @SerializedName("MsgId")
    private Object msgId;
    /**
     * The JSON key is Group while the Java name is groupBeanList. Renaming the field changes
     * nothing on the wire, but editing the annotation string changes the key that is written and
     * read.
     */
    @SerializedName("Group")
    private List<GroupBean> groupBeanList;

    /**
     * Returns the stored list itself, so edits made through it change what this object serializes.
     * It is null until setGroupBeanList runs or a parsed Group key fills it.
     */
    public List<GroupBean> getGroupBeanList() {
        return groupBeanList;
    }

    /**
     * msgId is typed as Object, so the runtime type stored decides the JSON type: an Integer 0 is
     * written as 0 and a String "0" as a quoted "0". When Gson reads a JSON number into this field
     * with default settings, it comes back as a Double, so 0 becomes 0.0.
     */
    public Object getMsgId() {
        return msgId;
    }

    public void setGroupBeanList(List<GroupBean> groupBeanList) {
        this.groupBeanList = groupBeanList;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    /**
     * Each field here is a wrapper or list type, so any of them may be null. For example,
     * assigning getEnabled() to an int throws NullPointerException if Enabled was never set or
     * parsed.
     */
    public static class GroupBean {
        /**
         * AlarmSchedule : [[[900,2100]]]
         * CanDel : 1
         * ChnAlarmOut : [[[0,0],[-1,-1]]]
         * ChnBuzzerOpt : [0]
         * DetectType : 321
         * Enabled : 1
         * Id : 134742020
         * LatchTimeOpt : [0]
         * Name :
         * Policy : 0
         * Push : [0]
         * Record : [0]
         * SaveImg : [0]
         * SendEmail : [0]
         * UploadToCloud : [0]
         * UploadToFtp : [0]
         */

        @SerializedName("CanDel")
        private Integer canDel;
        /**
         * Three levels of lists. In the sample [[[0,0],[-1,-1]]], the outer list has one entry,
         * and that entry holds two two-number lists. No length or value is checked here.
         */
        @SerializedName("ChnAlarmOut")
        private List<List<List<Integer>>> chnAlarmOut;
        @SerializedName("DetectType")
        private Integer detectType;
        @SerializedName("Enabled")
        private Integer enabled;
        /**
         * Long rather than Integer, so ids above 2,147,483,647 still fit. The sample 134742020
         * would fit either type.
         */
        @SerializedName("Id")
        private Long id;
        /**
         * Under Gson's default settings, a null name is left out of the output rather than written
         * as null.
         */
        @SerializedName("Name")
        private String name;
        @SerializedName("Policy")
        private Integer policy;
        /**
         * Same three-level shape as chnAlarmOut. The sample [[[900,2100]]] is one outer entry
         * holding one two-number list.
         */
        @SerializedName("AlarmSchedule")
        private List<List<List<Integer>>> alarmSchedule;
        /**
         * This flat list and the ones below hold one Integer per entry. The sample gives each a
         * single element, [0].
         */
        @SerializedName("ChnBuzzerOpt")
        private List<Integer> chnBuzzerOpt;
        @SerializedName("LatchTimeOpt")
        private List<Integer> latchTimeOpt;
        @SerializedName("Push")
        private List<Integer> push;
        @SerializedName("Record")
        private List<Integer> record;
        @SerializedName("SaveImg")
        private List<Integer> saveImg;
        @SerializedName("SendEmail")
        private List<Integer> sendEmail;
        @SerializedName("UploadToCloud")
        private List<Integer> uploadToCloud;
        @SerializedName("UploadToFtp")
        private List<Integer> uploadToFtp;

        /**
         * Each getter returns the stored reference unchanged.
         */
        public List<List<List<Integer>>> getAlarmSchedule() {
            return alarmSchedule;
        }

        public Integer getCanDel() {
            return canDel;
        }

        public List<List<List<Integer>>> getChnAlarmOut() {
            return chnAlarmOut;
        }

        public List<Integer> getChnBuzzerOpt() {
            return chnBuzzerOpt;
        }

        public Integer getDetectType() {
            return detectType;
        }

        public Integer getEnabled() {
            return enabled;
        }

        public Long getId() {
            return id;
        }

        public List<Integer> getLatchTimeOpt() {
            return latchTimeOpt;
        }

        public String getName() {
            return name;
        }

        public Integer getPolicy() {
            return policy;
        }

        public List<Integer> getPush() {
            return push;
        }

        public List<Integer> getRecord() {
            return record;
        }

        public List<Integer> getSaveImg() {
            return saveImg;
        }

        public List<Integer> getSendEmail() {
            return sendEmail;
        }

        public List<Integer> getUploadToCloud() {
            return uploadToCloud;
        }

        public List<Integer> getUploadToFtp() {
            return uploadToFtp;
        }

        /**
         * Each setter stores its argument as given, with no copy. Passing null clears the field,
         * so the key is dropped under Gson's default settings.
         */
        public void setAlarmSchedule(List<List<List<Integer>>> alarmSchedule) {
            this.alarmSchedule = alarmSchedule;
        }

        public void setCanDel(Integer canDel) {
            this.canDel = canDel;
        }

        public void setChnAlarmOut(List<List<List<Integer>>> chnAlarmOut) {
            this.chnAlarmOut = chnAlarmOut;
        }

        public void setChnBuzzerOpt(List<Integer> chnBuzzerOpt) {
            this.chnBuzzerOpt = chnBuzzerOpt;
        }

        public void setDetectType(Integer detectType) {
            this.detectType = detectType;
        }

        public void setEnabled(Integer enabled) {
            this.enabled = enabled;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLatchTimeOpt(List<Integer> latchTimeOpt) {
            this.latchTimeOpt = latchTimeOpt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPolicy(Integer policy) {
            this.policy = policy;
        }

        public void setPush(List<Integer> push) {
            this.push = push;
        }

        public void setRecord(List<Integer> record) {
            this.record = record;
        }

        public void setSaveImg(List<Integer> saveImg) {
            this.saveImg = saveImg;
        }

        public void setSendEmail(List<Integer> sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setUploadToCloud(List<Integer> uploadToCloud) {
            this.uploadToCloud = uploadToCloud;
        }

        public void setUploadToFtp(List<Integer> uploadToFtp) {
            this.uploadToFtp = uploadToFtp;
        }

    }
}
