/*
 * Holds a second setup response shape decoded by Gson: a page_type string and a channel_info
 * object whose entries become ChannelBean instances with per-channel settings and a rule_info map
 * of RuleInfo values. Unlike SetupResponse1Bean, this ChannelBean can hold another ChannelBean
 * under the detection key, so Gson decodes a block of the same type nested inside a channel's
 * settings. Absent keys leave fields null, and getters return the stored objects directly.
 * Equality and hashing cover every field, descending into the nested bean and the rule_info map.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Serializing it writes every ChannelBean reachable through channel_info and the nested detection
 * blocks, along with their rule_info maps, so each RuleInfo must be serializable or writing throws
 * NotSerializableException.
 */
public class SetupResponse2Bean implements Serializable {
    /**
     * Fixed so that adding or removing fields keeps previously written streams readable; changing
     * it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2500117762235869775L;

    /**
     * Keyed by the property names of the channel_info object. Gson keeps entries in JSON order and
     * rejects a repeated key with JsonSyntaxException.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;
    /**
     * page_type
     */
    @SerializedName("page_type")
    private String pageType;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through this bean and
     * shift its hashCode.
     */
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
     * Follows the same rule as SetupResponse1Bean: an exact class match, null-tolerant field
     * comparison, and a map comparison that calls this file's ChannelBean.equals on each value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetupResponse2Bean that = (SetupResponse2Bean) o;
        return Objects.equals(this.channelInfo, that.channelInfo) && Objects.equals(this.pageType, that.pageType);
    }

    /**
     * With both fields null this is 31 * (31 * 1 + 0) + 0 = 961. Changing the contents of
     * channel_info after the bean is placed in a hashed collection changes this value and makes
     * the bean unreachable there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo, pageType);
    }

    /**
     * Per-channel settings for this response shape, and a separate type from
     * SetupResponse1Bean.ChannelBean: the two never compare equal even with matching values,
     * because equals requires the same class.
     */
    public static class ChannelBean implements Serializable {
        /**
         * Fixed on its own, apart from the outer class's number; changing it makes previously
         * written streams of this class unreadable.
         */
        private static final long serialVersionUID = 7365068928661895008L;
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
         * sensitivity
         */
        @SerializedName("sensitivity")
        private Integer sensitivity;
        /**
         * Read from its own key and compared separately from sensitivity; neither value is derived
         * from the other here.
         */
        @SerializedName("sensitivity_ex")
        private Integer sensitivityEx;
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
         * target_validity
         */
        @SerializedName("target_validity")
        private Integer targetValidity;
        /**
         * Integer, so Gson rejects a fractional value such as 1.5 or one beyond int range with
         * JsonSyntaxException, as it does for max_pro_time below.
         */
        @SerializedName("max_detection_num")
        private Integer maxDetectionNum;
        @SerializedName("max_pro_time")
        private Integer maxProTime;
        /**
         * Kept as a String, so the payload's text is stored unparsed, and a JSON number here is
         * stored as its text.
         */
        @SerializedName("detection_range")
        private String detectionRange;
        /**
         * type
         */
        @SerializedName("type")
        private String type;
        /**
         * alarm_num
         */
        @SerializedName("alarm_num")
        private Integer alarmNum;
        /**
         * start_time
         */
        @SerializedName("start_time")
        private String startTime;
        /**
         * end_time
         */
        @SerializedName("end_time")
        private String endTime;
        /**
         * reset_count
         */
        @SerializedName("reset_count")
        private Boolean resetCount;
        /**
         * iva_lines
         */
        @SerializedName("iva_lines")
        private Boolean ivaLines;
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
         * tracking_link
         */
        @SerializedName("tracking_link")
        private Boolean trackingLink;
        /**
         * is_ai_param
         */
        @SerializedName("is_ai_param")
        private Boolean isAiParam;
        /**
         * Stored as received, and compared with String.equals, so values that differ only in
         * letter case are unequal.
         */
        @SerializedName("level")
        private String level;
        /**
         * detection
         */
        @SerializedName("detection")
        private ChannelBean FireDetection;
        /**
         * copy_ch
         */
        @SerializedName("copy_ch")
        private String copyCh;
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
         * switch is a Java keyword, so the field uses switchX while the annotation keeps the JSON
         * key as switch.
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

        public String getSnapNum() {
            return snapNum;
        }

        public void setSnapNum(String snapNum) {
            this.snapNum = snapNum;
        }

        public Integer getSnapFrequency() {
            return snapFrequency;
        }

        public void setSnapFrequency(Integer snapFrequency) {
            this.snapFrequency = snapFrequency;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public Integer getSensitivityEx() {
            return sensitivityEx;
        }

        public void setSensitivityEx(Integer sensitivityEx) {
            this.sensitivityEx = sensitivityEx;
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

        public Integer getTargetValidity() {
            return targetValidity;
        }

        public void setTargetValidity(Integer targetValidity) {
            this.targetValidity = targetValidity;
        }

        public Integer getMaxDetectionNum() {
            return maxDetectionNum;
        }

        public void setMaxDetectionNum(Integer maxDetectionNum) {
            this.maxDetectionNum = maxDetectionNum;
        }

        public Integer getMaxProTime() {
            return maxProTime;
        }

        public void setMaxProTime(Integer maxProTime) {
            this.maxProTime = maxProTime;
        }

        public String getDetectionRange() {
            return detectionRange;
        }

        public void setDetectionRange(String detectionRange) {
            this.detectionRange = detectionRange;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Integer getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(Integer alarmNum) {
            this.alarmNum = alarmNum;
        }

        /**
         * start_time and end_time stay plain Strings: nothing here parses them or checks their
         * order, and equals compares them character by character.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Boolean getResetCount() {
            return resetCount;
        }

        public void setResetCount(Boolean resetCount) {
            this.resetCount = resetCount;
        }

        public Boolean getIvaLines() {
            return ivaLines;
        }

        public void setIvaLines(Boolean ivaLines) {
            this.ivaLines = ivaLines;
        }

        public String getDetectionMode() {
            return detectionMode;
        }

        public void setDetectionMode(String detectionMode) {
            this.detectionMode = detectionMode;
        }

        /**
         * The runtime type follows the JSON shape under Gson's default handling: a Map, List,
         * String, Boolean, or Double for any number, so 2 arrives as 2.0 and must be type-checked
         * before casting.
         */
        public Object getDetectionType() {
            return detectionType;
        }

        public void setDetectionType(Object detectionType) {
            this.detectionType = detectionType;
        }

        public Boolean getTrackingLink() {
            return trackingLink;
        }

        public void setTrackingLink(Boolean trackingLink) {
            this.trackingLink = trackingLink;
        }

        /**
         * The accessor name drops the field's is prefix, so bean tools see a property called
         * aiParam, while Gson still uses the is_ai_param key.
         */
        public Boolean getAiParam() {
            return isAiParam;
        }

        public void setAiParam(Boolean aiParam) {
            isAiParam = aiParam;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * Returns the ChannelBean decoded from the detection key, or null when that key is absent.
         * Gson applies the same adapter to it, so it carries every field of the outer bean, and
         * its own detection key can nest a further level.
         */
        public ChannelBean getFireDetection() {
            return FireDetection;
        }

        /**
         * The nested bean must not lead back to this one: equals and hashCode recurse into it, and
         * a cycle would make them recurse without end until StackOverflowError.
         */
        public void setFireDetection(ChannelBean fireDetection) {
            this.FireDetection = fireDetection;
        }

        /**
         * The value reaches this field only through Gson's reflective field access when copy_ch is
         * present, or through Java deserialization, since no setter assigns it.
         */
        public String getCopyCh() {
            return copyCh;
        }

        public Map<String, RuleInfo> getRuleInfo() {
            return ruleInfo;
        }

        public void setRuleInfo(Map<String, RuleInfo> ruleInfo) {
            this.ruleInfo = ruleInfo;
        }

        /**
         * Compares all twenty-eight fields, the same set hashCode uses. The FireDetection
         * comparison calls this same method on the nested bean, so the cost grows with nesting
         * depth, and a null nested bean equals only another null.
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
                    && Objects.equals(this.switchX, that.switchX) && Objects.equals(this.snapMode, that.snapMode)
                    && Objects.equals(this.snapNum, that.snapNum) && Objects.equals(this.snapFrequency, that.snapFrequency)
                    && Objects.equals(this.sensitivity, that.sensitivity) && Objects.equals(this.sensitivityEx, that.sensitivityEx)
                    && Objects.equals(this.minPixel, that.minPixel) && Objects.equals(this.maxPixel, that.maxPixel)
                    && Objects.equals(this.targetValidity, that.targetValidity) && Objects.equals(this.maxDetectionNum, that.maxDetectionNum)
                    && Objects.equals(this.maxProTime, that.maxProTime) && Objects.equals(this.detectionRange, that.detectionRange)
                    && Objects.equals(this.type, that.type) && Objects.equals(this.alarmNum, that.alarmNum)
                    && Objects.equals(this.startTime, that.startTime) && Objects.equals(this.endTime, that.endTime)
                    && Objects.equals(this.resetCount, that.resetCount) && Objects.equals(this.detectionType, that.detectionType)
                    && Objects.equals(this.detectionMode, that.detectionMode) && Objects.equals(this.ivaLines, that.ivaLines)
                    && Objects.equals(this.isAiParam, that.isAiParam) && Objects.equals(this.level, that.level)
                    && Objects.equals(this.trackingLink, that.trackingLink) && Objects.equals(this.ruleInfo, that.ruleInfo)
                    && Objects.equals(this.FireDetection, that.FireDetection) && Objects.equals(this.copyCh, that.copyCh);
        }

        /**
         * Hashes the same twenty-eight fields as equals, recursing into FireDetection. An absent
         * nested bean adds 0, but a present bean with every field null adds the nonzero
         * Objects.hash of twenty-eight nulls, so an empty detection block hashes differently from
         * a missing one.
         */
        @Override
        public int hashCode() {
            return Objects.hash(status, reason, switchX, snapMode, snapNum, snapFrequency, sensitivity, sensitivityEx, minPixel, maxPixel,
                    targetValidity, maxDetectionNum, maxProTime, detectionRange, type, alarmNum, startTime, endTime,
                    resetCount, detectionType, detectionMode, ivaLines, isAiParam, level, trackingLink, ruleInfo,
                    FireDetection, copyCh);
        }
    }
}
