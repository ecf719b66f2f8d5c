/*
 * Holds one decoded reply: a page_type string and a map from string keys to ChannelBean value
 * sets, with Gson filling fields by their @SerializedName keys. Each ChannelBean key matches a
 * ParamsBean key of ChannelMotionRangeBean but holds a single value (string, number, boolean or
 * integer list) rather than a descriptor, plus status and reason fields with no counterpart there.
 * Both classes are Serializable with fixed serialVersionUIDs and define value equality, so whole
 * replies can be compared map against map.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChannelMotionResponseBean implements Serializable {

    /**
     * Fixed so that instances serialized before a compatible field change still deserialize;
     * changing the number makes previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1208679376912011567L;

    @SerializedName("page_type")
    private String pageType;

    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    /**
     * Equality depends on channelInfo alone: two replies with different page_type values but equal
     * maps compare equal. Map.equals compares entry by entry, so ChannelBean.equals decides each
     * value; instanceof also lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelMotionResponseBean)) return false;
        ChannelMotionResponseBean that = (ChannelMotionResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    /**
     * Hashes exactly the field equals compares, so equal replies share a hash code; a field added
     * to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Must stay Serializable, since the map values are written out along with the outer bean.
     */
    public static class ChannelBean implements Serializable {
        private static final long serialVersionUID = -5356115240846676459L;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass rather than instanceof, so a subclass instance never equals a plain
            // ChannelBean.
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            // By De Morgan this reads as a && b && ..., true only when all twelve listed fields
            // match, and it stops at the first mismatch; cameraSmd is not listed, so two beans
            // differing only in it compare equal.
            return !(!Objects.equals(status, that.status) || !Objects.equals(reason, that.reason) || !Objects.equals(switchX, that.switchX) || !Objects.equals(mulSwitch, that.mulSwitch) || !Objects.equals(sensitivity, that.sensitivity) || !Objects.equals(distance, that.distance) || !Objects.equals(lightLinkage, that.lightLinkage) || !Objects.equals(targetType, that.targetType) || !Objects.equals(regionSetting, that.regionSetting) || !Objects.equals(mbrow, that.mbrow) || !Objects.equals(mbcol, that.mbcol) || !Objects.equals(copyCh, that.copyCh));
        }

        @SerializedName("status")
        private String status;

        @SerializedName("reason")
        private String reason;

        /**
         * Boxed like every field here, so an absent key leaves null and unboxing it without a
         * check throws NullPointerException.
         */
        @SerializedName("switch")
        private Boolean switchX;

        @SerializedName("multiple_switch")
        private String mulSwitch;

        @SerializedName("sensitivity")
        private Integer sensitivity;

        @SerializedName("distance")
        private Integer distance;

        @SerializedName("light_linkage")
        private Boolean lightLinkage;

        @SerializedName("target_type")
        private String targetType;

        @SerializedName("camera_smd")
        private String cameraSmd;

        /**
         * Compared with List.equals, element by element and in order, so [1, 2] and [2, 1] make
         * two beans unequal.
         */
        @SerializedName("region_setting")
        private List<Integer> regionSetting;

        @SerializedName("mbrow")
        private Integer mbrow;

        @SerializedName("mbcol")
        private Integer mbcol;

        @SerializedName("copy_ch")
        private String copyCh;

        public String getCameraSmd() {
            return cameraSmd;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Integer getDistance() {
            return distance;
        }

        public Boolean getLightLinkage() {
            return lightLinkage;
        }

        public Integer getMbcol() {
            return mbcol;
        }

        public Integer getMbrow() {
            return mbrow;
        }

        public String getMulSwitch() {
            return mulSwitch;
        }

        public String getReason() {
            return reason;
        }

        public List<Integer> getRegionSetting() {
            return regionSetting;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public String getStatus() {
            return status;
        }

        public Boolean getSwitchX() {
            return switchX;
        }

        public String getTargetType() {
            return targetType;
        }

        /**
         * Uses the same twelve fields as equals, leaving out cameraSmd in both, which keeps hash
         * codes consistent with equality.
         */
        @Override
        public int hashCode() {
            return Objects.hash(status, reason, switchX, mulSwitch, sensitivity, distance, lightLinkage, targetType, regionSetting, mbrow, mbcol, copyCh);
        }

        public void setCameraSmd(String cameraSmd) {
            this.cameraSmd = cameraSmd;
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public void setMbcol(Integer mbcol) {
            this.mbcol = mbcol;
        }

        public void setMbrow(Integer mbrow) {
            this.mbrow = mbrow;
        }

        public void setMulSwitch(String mulSwitch) {
            this.mulSwitch = mulSwitch;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }
    }

}
