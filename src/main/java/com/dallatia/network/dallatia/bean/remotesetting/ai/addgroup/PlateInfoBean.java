/*
 * Holds one entry of a PlateInfo array: text fields for identification and description, numeric
 * GrpId, PlateColor and Sex, and lists for voice prompts and channel alarms. Gson writes each
 * field under its @SerializedName key. The VoicePromptsTm windows use the nested Time class
 * declared at the end of this file. Nothing validates the values, and unset fields stay null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlateInfoBean {

    /**
     * Id :
     * GrpId : 1586697664
     * IdCode : 890915
     * PlateColor : 1
     * Owner :
     * Sex : 0
     * Phone :
     * CarType : 1X1
     * CarBrand :
     * Job :
     * Domicile :
     * Remark :
     * VoicePromptsChn : [0]
     * VoicePromptsSel : [0,0,0,0,0,0,0,0]
     * VoicePromptsTm : [[{"StartHour":0,"StartMinute":0,"StartSecond":0,"EndHour":23,"EndMinute":59,"EndSecond":59}]]
     * EnableChnAlarm : [0]
     */

    @SerializedName("Id")
    private String id;
    /**
     * GrpId is a numeric Long, while Id above is a String. The sample 1586697664 fits within
     * Long's range.
     */
    @SerializedName("GrpId")
    private Long grpId;
    /**
     * Kept as a String, so digits are not treated as a number. A code such as "012345" keeps its
     * leading 0, which a numeric field would drop.
     */
    @SerializedName("IdCode")
    private String idCode;
    /**
     * Stored as received; no mapping of its values is made here.
     */
    @SerializedName("PlateColor")
    private Integer plateColor;
    @SerializedName("Owner")
    private String owner;
    /**
     * A nullable Integer. Unboxing an unset value to an int throws NullPointerException.
     */
    @SerializedName("Sex")
    private Integer sex;
    @SerializedName("Phone")
    private String phone;
    /**
     * Free text; the sample "1X1" shows that non-numeric characters are expected.
     */
    @SerializedName("CarType")
    private String carType;
    @SerializedName("CarBrand")
    private String carBrand;
    @SerializedName("Job")
    private String job;
    @SerializedName("Domicile")
    private String domicile;
    @SerializedName("Remark")
    private String remark;
    /**
     * A flat list of Integer, with eight entries in the sample. Nothing checks its length.
     */
    @SerializedName("VoicePromptsSel")
    private List<Integer> voicePromptsSel;
    /**
     * Two levels of lists of PlateInfoBean.Time. The sample holds one inner list with one window.
     */
    @SerializedName("VoicePromptsTm")
    private List<List<Time>> voicePromptsTm;
    /**
     * Flat here, whereas PolicyConfig's VoicePromptsChn is a list of lists.
     */
    @SerializedName("VoicePromptsChn")
    private List<Integer> voicePromptsChn;
    /**
     * A flat list; the sample holds one entry, [0].
     */
    @SerializedName("EnableChnAlarm")
    private List<Integer> enableChnAlarm;

    /**
     * String getters return the stored reference, which is null if the value was never set.
     */
    public String getCarBrand() {
        return carBrand;
    }

    public String getCarType() {
        return carType;
    }

    public String getDomicile() {
        return domicile;
    }

    /**
     * Returns the list itself, so edits through it change this object.
     */
    public List<Integer> getEnableChnAlarm() {
        return enableChnAlarm;
    }

    public Long getGrpId() {
        return grpId;
    }

    public String getId() {
        return id;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getJob() {
        return job;
    }

    public String getOwner() {
        return owner;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public List<Integer> getVoicePromptsChn() {
        return voicePromptsChn;
    }

    public List<Integer> getVoicePromptsSel() {
        return voicePromptsSel;
    }

    public List<List<Time>> getVoicePromptsTm() {
        return voicePromptsTm;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public void setEnableChnAlarm(List<Integer> enableChnAlarm) {
        this.enableChnAlarm = enableChnAlarm;
    }

    /**
     * Stores the boxed value as given; passing null removes GrpId from the output under Gson's
     * default settings.
     */
    public void setGrpId(Long grpId) {
        this.grpId = grpId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Stores the caller's list without copying, so later changes by the caller show up here.
     */
    public void setVoicePromptsChn(List<Integer> voicePromptsChn) {
        this.voicePromptsChn = voicePromptsChn;
    }

    public void setVoicePromptsSel(List<Integer> voicePromptsSel) {
        this.voicePromptsSel = voicePromptsSel;
    }

    /**
     * The list must hold PlateInfoBean.Time, not AiUploadFunctionGetResponseBean.Time, even though
     * the JSON fields are the same.
     */
    public void setVoicePromptsTm(List<List<Time>> voicePromptsTm) {
        this.voicePromptsTm = voicePromptsTm;
    }

    /**
     * Same six fields as AiUploadFunctionGetResponseBean.Time, but a distinct type that cannot be
     * assigned to or from it.
     */
    public static class Time {
        /**
         * StartHour : 0
         * StartMinute : 0
         * StartSecond : 0
         * EndHour : 23
         * EndMinute : 59
         * EndSecond : 59
         */

        @SerializedName("StartHour")
        private Integer startHour;
        @SerializedName("StartMinute")
        private Integer startMinute;
        @SerializedName("StartSecond")
        private Integer startSecond;
        /**
         * Nothing checks the range or that the end follows the start. The sample window ends at
         * 23:59:59.
         */
        @SerializedName("EndHour")
        private Integer endHour;
        @SerializedName("EndMinute")
        private Integer endMinute;
        @SerializedName("EndSecond")
        private Integer endSecond;

        public Integer getEndHour() {
            return endHour;
        }

        public Integer getEndMinute() {
            return endMinute;
        }

        public Integer getEndSecond() {
            return endSecond;
        }

        public Integer getStartHour() {
            return startHour;
        }

        public Integer getStartMinute() {
            return startMinute;
        }

        public Integer getStartSecond() {
            return startSecond;
        }

        public void setEndHour(Integer endHour) {
            this.endHour = endHour;
        }

        public void setEndMinute(Integer endMinute) {
            this.endMinute = endMinute;
        }

        public void setEndSecond(Integer endSecond) {
            this.endSecond = endSecond;
        }

        public void setStartHour(Integer startHour) {
            this.startHour = startHour;
        }

        public void setStartMinute(Integer startMinute) {
            this.startMinute = startMinute;
        }

        /**
         * Stores the value unchecked.
         */
        public void setStartSecond(Integer startSecond) {
            this.startSecond = startSecond;
        }
    }
}
