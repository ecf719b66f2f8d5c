/*
 * Holds one setup response decoded by Gson: four top-level properties plus a channel_info object
 * whose entries each become a ChannelBean carrying per-channel settings and a rule_info map of
 * RuleInfo values. Each field's JSON key comes from its @SerializedName annotation, so the Java
 * names can change while the keys must keep matching the payload. Keys absent from the JSON leave
 * the boxed fields null. Callers read or replace values through plain getters and setters. Both
 * classes define equality and hashing over every one of their fields, so two beans compare equal
 * exactly when all stored values match.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Serializable, so every field it holds must be serializable as well: String, Boolean, the Map
 * Gson creates and ChannelBean all are, and the RuleInfo values inside each rule_info map must be
 * too, or writing the object throws NotSerializableException.
 */
public class SetupResponse1Bean implements Serializable {
    /**
     * Because this number is fixed, adding or removing fields keeps streams written by earlier
     * builds readable: unknown fields are skipped and missing ones stay null. Changing it makes
     * such streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7778092301332230234L;

    /**
     * agreed_to_agreement
     */
    @SerializedName("agreed_to_agreement")
    private Boolean agreedToAgreement;
    /**
     * statement_file_name
     */
    @SerializedName("statement_file_name")
    private String statementFileName;
    /**
     * channel_info
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;
    /**
     * page_type
     */
    @SerializedName("page_type")
    private String pageType;

    /**
     * Returns the boxed value, which is null when agreed_to_agreement was absent; unboxing it into
     * a boolean without a null check throws NullPointerException.
     */
    public Boolean getAgreedToAgreement() {
        return agreedToAgreement;
    }

    public void setAgreedToAgreement(Boolean agreedToAgreement) {
        this.agreedToAgreement = agreedToAgreement;
    }

    public String getStatementFileName() {
        return statementFileName;
    }

    public void setStatementFileName(String statementFileName) {
        this.statementFileName = statementFileName;
    }

    /**
     * Returns the stored map itself, so edits made through it change this bean's equals and
     * hashCode results. For a Map with String keys Gson keeps the JSON entry order, and a repeated
     * key inside channel_info makes parsing fail with JsonSyntaxException.
     */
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
     * The getClass comparison rejects subclasses and other types, so a SetupResponse2Bean holding
     * the same channel_info and page_type is never equal to this one. Objects.equals treats two
     * nulls as equal, and Map.equals on channelInfo calls ChannelBean.equals on each value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetupResponse1Bean that = (SetupResponse1Bean) o;
        return Objects.equals(this.agreedToAgreement, that.agreedToAgreement) && Objects.equals(this.statementFileName, that.statementFileName) && Objects.equals(this.channelInfo, that.channelInfo) && Objects.equals(this.pageType, that.pageType);
    }

    /**
     * Hashes the same four fields that equals compares, so equal beans hash alike. Objects.hash
     * starts at 1 and folds 31 * result + fieldHash, counting null as 0, so a bean with all four
     * fields null goes 31, 961, 29791 and ends at 923521. A bean changed through its setters while
     * stored in a HashSet or used as a HashMap key can no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(agreedToAgreement, statementFileName, channelInfo, pageType);
    }

    /**
     * Settings for one entry of channel_info. Being a static nested class, it needs no enclosing
     * instance when Gson creates it. All fields are boxed and stay null when their key is missing,
     * which lets callers tell an absent setting from false or 0.
     */
    public static class ChannelBean implements Serializable {
        /**
         * Fixed on its own, apart from the outer class's number; the same compatibility rule
         * applies to this class by itself.
         */
        private static final long serialVersionUID = 6681156391545247166L;
        /**
         * status
         */
        @SerializedName("status")
        private String status;
        /**
         * reason
         */
        @SerializedName("reason")
        private String reason;
        /**
         * is_ai_param
         */
        @SerializedName("is_ai_param")
        private Boolean isAiParam;
        /**
         * switch
         */
        @SerializedName("switch")
        private Boolean switchX;
        /**
         * snap_mode
         */
        @SerializedName("snap_mode")
        private String snapMode;
        /**
         * snap_num
         */
        @SerializedName("snap_num")
        private String snapNum;
        /**
         * snap_frequency
         */
        @SerializedName("snap_frequency")
        private Integer snapFrequency;
        /**
         * min_pixel
         */
        @SerializedName("min_pixel")
        private Integer minPixel;
        /**
         * max_pixel
         */
        @SerializedName("max_pixel")
        private Integer maxPixel;
        /**
         * sensitivity
         */
        @SerializedName("sensitivity")
        private Integer sensitivity;
        /**
         * time_threshold
         */
        @SerializedName("time_threshold")
        private Integer timeThreshold;
        /**
         * target_validity
         */
        @SerializedName("target_validity")
        private Integer targetValidity;
        /**
         * face_enhance
         */
        @SerializedName("face_enhance")
        private Boolean faceEnhance;
        /**
         * face_attribute
         */
        @SerializedName("face_attribute")
        private Boolean faceAttribute;
        /**
         * picture_quality
         */
        @SerializedName("picture_quality")
        private Integer pictureQuality;
        /**
         * yaw_range
         */
        @SerializedName("yaw_range")
        private Integer yawRange;
        /**
         * pitch_range
         */
        @SerializedName("pitch_range")
        private Integer pitchRange;
        /**
         * roll_range
         */
        @SerializedName("roll_range")
        private Integer rollRange;
        /**
         * apply_mode
         */
        @SerializedName("apply_mode")
        private String applyMode;
        /**
         * detection_mode
         */
        @SerializedName("detection_mode")
        private String detectionMode;
        /**
         * detection_type
         */
        @SerializedName("detection_type")
        private Object detectionType;
        /**
         * iva_lines
         */
        @SerializedName("iva_lines")
        private Boolean ivaLines;
        /**
         * wdr_hide_ai_area
         */
        @SerializedName("wdr_hide_ai_area")
        private Boolean wdrHideAiArea;
        /**
         * tracking_link
         */
        @SerializedName("tracking_link")
        private Boolean trackingLink;
        /**
         * Entries of the rule_info object, each decoded into a RuleInfo and keyed by the nested
         * object's property names.
         */
        @SerializedName("rule_info")
        private Map<String, RuleInfo> ruleInfo;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * The accessor name drops the field's is prefix, so bean tools see a property called
         * aiParam; Gson reads and writes the field directly and keeps the is_ai_param key either
         * way.
         */
        public Boolean getAiParam() {
            return isAiParam;
        }

        public void setAiParam(Boolean aiParam) {
            isAiParam = aiParam;
        }

        /**
         * switch is a Java keyword and cannot name a field, so switchX carries the value while the
         * annotation keeps the JSON key as switch.
         */
        public Boolean getSwitchX() {
            return switchX;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public String getSnapMode() {
            return snapMode;
        }

        public void setSnapMode(String snapMode) {
            this.snapMode = snapMode;
        }

        /**
         * Typed as String, so a JSON number under snap_num is accepted and stored as its text, for
         * example the number 3 becomes "3", with no numeric parsing.
         */
        public String getSnapNum() {
            return snapNum;
        }

        public void setSnapNum(String snapNum) {
            this.snapNum = snapNum;
        }

        /**
         * For this and the other Integer fields, Gson rejects a fractional or out-of-range number
         * such as 2.5 or 3000000000 with JsonSyntaxException, and the whole parse fails.
         */
        public Integer getSnapFrequency() {
            return snapFrequency;
        }

        public void setSnapFrequency(Integer snapFrequency) {
            this.snapFrequency = snapFrequency;
        }

        public Integer getMinPixel() {
            return minPixel;
        }

        public void setMinPixel(Integer minPixel) {
            this.minPixel = minPixel;
        }

        public Integer getMaxPixel() {
            return maxPixel;
        }

        public void setMaxPixel(Integer maxPixel) {
            this.maxPixel = maxPixel;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public Integer getTimeThreshold() {
            return timeThreshold;
        }

        public void setTimeThreshold(Integer timeThreshold) {
            this.timeThreshold = timeThreshold;
        }

        public Integer getTargetValidity() {
            return targetValidity;
        }

        public void setTargetValidity(Integer targetValidity) {
            this.targetValidity = targetValidity;
        }

        public Boolean getFaceEnhance() {
            return faceEnhance;
        }

        public void setFaceEnhance(Boolean faceEnhance) {
            this.faceEnhance = faceEnhance;
        }

        public Boolean getFaceAttribute() {
            return faceAttribute;
        }

        public void setFaceAttribute(Boolean faceAttribute) {
            this.faceAttribute = faceAttribute;
        }

        public Integer getPictureQuality() {
            return pictureQuality;
        }

        public void setPictureQuality(Integer pictureQuality) {
            this.pictureQuality = pictureQuality;
        }

        public Integer getYawRange() {
            return yawRange;
        }

        public void setYawRange(Integer yawRange) {
            this.yawRange = yawRange;
        }

        public Integer getPitchRange() {
            return pitchRange;
        }

        public void setPitchRange(Integer pitchRange) {
            this.pitchRange = pitchRange;
        }

        public Integer getRollRange() {
            return rollRange;
        }

        public void setRollRange(Integer rollRange) {
            this.rollRange = rollRange;
        }

        public String getApplyMode() {
            return applyMode;
        }

        public void setApplyMode(String applyMode) {
            this.applyMode = applyMode;
        }

        public String getDetectionMode() {
            return detectionMode;
        }

        public void setDetectionMode(String detectionMode) {
            this.detectionMode = detectionMode;
        }

        public Boolean getIvaLines() {
            return ivaLines;
        }

        public void setIvaLines(Boolean ivaLines) {
            this.ivaLines = ivaLines;
        }

        /**
         * Declared as Object, so its runtime type follows the JSON shape under Gson's default
         * handling: an object becomes a Map, an array a List, a string a String, a boolean a
         * Boolean and a number a Double, so 2 comes back as 2.0. Callers must check the type
         * before casting.
         */
        public Object getDetectionType() {
            return detectionType;
        }

        public void setDetectionType(Object detectionType) {
            this.detectionType = detectionType;
        }

        public Boolean getWdrHideAiArea() {
            return wdrHideAiArea;
        }

        public void setWdrHideAiArea(Boolean wdrHideAiArea) {
            this.wdrHideAiArea = wdrHideAiArea;
        }

        public Boolean getTrackingLink() {
            return trackingLink;
        }

        public void setTrackingLink(Boolean trackingLink) {
            this.trackingLink = trackingLink;
        }

        public Map<String, RuleInfo> getRuleInfo() {
            return ruleInfo;
        }

        public void setRuleInfo(Map<String, RuleInfo> ruleInfo) {
            this.ruleInfo = ruleInfo;
        }

        /**
         * Compares all twenty-five fields, the same set hashCode uses. detectionType goes through
         * Object.equals, so an Integer 2 stored by the setter never equals a parsed Double 2.0.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ChannelBean that = (ChannelBean) o;
            return Objects.equals(this.status, that.status) && Objects.equals(this.reason, that.reason)
                    && Objects.equals(this.isAiParam, that.isAiParam) && Objects.equals(this.switchX, that.switchX)
                    && Objects.equals(this.snapMode, that.snapMode) && Objects.equals(this.snapNum, that.snapNum)
                    && Objects.equals(this.snapFrequency, that.snapFrequency) && Objects.equals(this.minPixel, that.minPixel)
                    && Objects.equals(this.maxPixel, that.maxPixel) && Objects.equals(this.sensitivity, that.sensitivity)
                    && Objects.equals(this.timeThreshold, that.timeThreshold) && Objects.equals(this.targetValidity, that.targetValidity)
                    && Objects.equals(this.faceEnhance, that.faceEnhance) && Objects.equals(this.faceAttribute, that.faceAttribute)
                    && Objects.equals(this.applyMode, that.applyMode) && Objects.equals(this.rollRange, that.rollRange)
                    && Objects.equals(this.pitchRange, that.pitchRange) && Objects.equals(this.yawRange, that.yawRange)
                    && Objects.equals(this.pictureQuality, that.pictureQuality) && Objects.equals(this.detectionMode, that.detectionMode)
                    && Objects.equals(this.detectionType, that.detectionType) && Objects.equals(this.wdrHideAiArea, that.wdrHideAiArea)
                    && Objects.equals(this.ivaLines, that.ivaLines) && Objects.equals(this.trackingLink, that.trackingLink)
                    && Objects.equals(this.ruleInfo, that.ruleInfo);
        }

        /**
         * Hashes the same twenty-five fields that equals compares, in a different order from their
         * declaration. The order changes the resulting number but not its agreement with equals. A
         * field hashed here but left out of equals would let equal beans hash differently.
         */
        @Override
        public int hashCode() {
            return Objects.hash(status, reason, isAiParam, switchX, snapMode, snapNum, snapFrequency, minPixel, maxPixel,
                    sensitivity, timeThreshold, targetValidity, faceEnhance, faceAttribute, applyMode, rollRange, pitchRange, yawRange,
                    pictureQuality, detectionMode, detectionType, wdrHideAiArea, ivaLines, trackingLink, ruleInfo);
        }
    }
}
