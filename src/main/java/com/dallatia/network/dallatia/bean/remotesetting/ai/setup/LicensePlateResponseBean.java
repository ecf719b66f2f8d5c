/*
 * Models per-channel license-plate detection settings for Gson: a page_type string plus a map from
 * each channel_info key to a ChannelBean. A ChannelBean holds Integer numbers, Boolean switches,
 * detection_mode, detection_type, snap_mode and snap_num as String, and rule_info as a map of
 * RuleInfo. All fields are reference types, so an absent key leaves null rather than 0 or false.
 * Every field except reason and status has a setter, and equals and hashCode on both classes cover
 * all their fields, so two responses are equal only when every channel's values and rule map
 * match.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Map;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;

public class LicensePlateResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;
    @SerializedName("page_type")
    private String pageType;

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
     * Numbers such as min_pixel are Integer, so unboxing a null one into an int throws
     * NullPointerException. LicensePlateRangeBean reads the same keys as min/max objects.
     */
    public static class ChannelBean implements Serializable {
        /**
         * Being an Integer, this field makes Gson reject a fractional JSON value such as 2.5 with
         * a JsonSyntaxException.
         */
        @SerializedName("day_enhance_level")
        private Integer dayEnhanceLevel;
        @SerializedName("detection_mode")
        private String detectionMode;
        @SerializedName("detection_type")
        private String detectionType;
        @SerializedName("iva_lines")
        private Boolean ivaLines;
        @SerializedName("lpd_enhance")
        private Boolean lpdEnhance;
        @SerializedName("max_pixel")
        private Integer maxPixel;
        @SerializedName("min_pixel")
        private Integer minPixel;
        @SerializedName("night_enhance_level")
        private Integer nightEnhanceLevel;
        /**
         * reason and status have getters only, and Gson writes them straight into the private
         * fields.
         */
        @SerializedName("reason")
        private String reason;
        /**
         * Keyed by the member names under rule_info. Map equality here relies on RuleInfo's own
         * equals for each value.
         */
        @SerializedName("rule_info")
        private Map<String, RuleInfo> ruleInfo;
        @SerializedName("sensitivity")
        private Integer sensitivity;
        @SerializedName("snap_frequency")
        private Integer snapFrequency;
        @SerializedName("snap_mode")
        private String snapMode;
        @SerializedName("snap_num")
        private String snapNum;
        @SerializedName("status")
        private String status;
        @SerializedName("switch")
        private Boolean switchX;

        public Integer getDayEnhanceLevel() {
            return dayEnhanceLevel;
        }

        public void setDayEnhanceLevel(Integer dayEnhanceLevel) {
            this.dayEnhanceLevel = dayEnhanceLevel;
        }

        public String getDetectionMode() {
            return detectionMode;
        }

        public void setDetectionMode(String detectionMode) {
            this.detectionMode = detectionMode;
        }

        public String getDetectionType() {
            return detectionType;
        }

        public void setDetectionType(String detectionType) {
            this.detectionType = detectionType;
        }

        public Boolean getIvaLines() {
            return ivaLines;
        }

        public void setIvaLines(Boolean ivaLines) {
            this.ivaLines = ivaLines;
        }

        public Boolean getLpdEnhance() {
            return lpdEnhance;
        }

        public void setLpdEnhance(Boolean lpdEnhance) {
            this.lpdEnhance = lpdEnhance;
        }

        public Integer getMaxPixel() {
            return maxPixel;
        }

        public void setMaxPixel(Integer maxPixel) {
            this.maxPixel = maxPixel;
        }

        public Integer getMinPixel() {
            return minPixel;
        }

        public void setMinPixel(Integer minPixel) {
            this.minPixel = minPixel;
        }

        public Integer getNightEnhanceLevel() {
            return nightEnhanceLevel;
        }

        public void setNightEnhanceLevel(Integer nightEnhanceLevel) {
            this.nightEnhanceLevel = nightEnhanceLevel;
        }

        public String getReason() {
            return reason;
        }

        public Map<String, RuleInfo> getRuleInfo() {
            return ruleInfo;
        }

        /**
         * Keeps the passed map itself, so later edits through the caller's reference change this
         * bean's equals and hashCode results.
         */
        public void setRuleInfo(Map<String, RuleInfo> ruleInfo) {
            this.ruleInfo = ruleInfo;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public Integer getSnapFrequency() {
            return snapFrequency;
        }

        public void setSnapFrequency(Integer snapFrequency) {
            this.snapFrequency = snapFrequency;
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

        public String getStatus() {
            return status;
        }

        public Boolean getSwitchX() {
            return switchX;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        /**
         * Uses a getClass() match and Objects.equals per field. null matches null, and Integer
         * compares by value, so two beans each holding max_pixel 200 are equal even when the two
         * Integer objects differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            return Objects.equals(dayEnhanceLevel, that.dayEnhanceLevel)
                    && Objects.equals(detectionMode, that.detectionMode)
                    && Objects.equals(detectionType, that.detectionType)
                    && Objects.equals(ivaLines, that.ivaLines)
                    && Objects.equals(lpdEnhance, that.lpdEnhance)
                    && Objects.equals(maxPixel, that.maxPixel)
                    && Objects.equals(minPixel, that.minPixel)
                    && Objects.equals(nightEnhanceLevel, that.nightEnhanceLevel)
                    && Objects.equals(reason, that.reason)
                    && Objects.equals(ruleInfo, that.ruleInfo)
                    && Objects.equals(sensitivity, that.sensitivity)
                    && Objects.equals(snapFrequency, that.snapFrequency)
                    && Objects.equals(snapMode, that.snapMode)
                    && Objects.equals(snapNum, that.snapNum)
                    && Objects.equals(status, that.status)
                    && Objects.equals(switchX, that.switchX);
        }

        /**
         * Covers the same 16 fields as equals. Changing any of them, including through the shared
         * rule map, after the bean is stored in a hash-based collection leaves it under a stale
         * hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(dayEnhanceLevel, detectionMode, detectionType, ivaLines, lpdEnhance, maxPixel, minPixel, nightEnhanceLevel, reason, ruleInfo, sensitivity, snapFrequency, snapMode, snapNum, status, switchX);
        }
    }

    /**
     * Map.equals ignores entry order and compares each ChannelBean by value, and page_type must
     * also match, with null matching null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LicensePlateResponseBean that = (LicensePlateResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo)
                && Objects.equals(pageType, that.pageType);
    }

    /**
     * Map.hashCode is the sum of the entry hashes, so channel order in the JSON does not change
     * this result.
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo, pageType);
    }
}
