/*
 * Models the per-channel PIR detection settings decoded from JSON. channel_info maps a channel key
 * to a ChannelInfo, which holds enable and light-linkage flags, sensitivity, the size of a
 * detection grid, and a detection polygon made of Points. Equality is value-based at every level,
 * so two configs are equal when every channel's fields and point lists match, and a caller can
 * compare an edited copy with the loaded one to find changes. Only detectArea, enable,
 * lightLinkage, regionSetting and sensitivity have setters. The grid size, reason and copy flag
 * keep their decoded values.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import java.util.List;
import java.util.Map;

public class PirChannelConfig implements Serializable {
    /**
     * Keys are the JSON object's keys kept as strings, and the field is null when channel_info is
     * absent.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> channelInfoMap;

    public Map<String, ChannelInfo> getChannelInfoMap() {
        return channelInfoMap;
    }

    /**
     * Map equality compares keys and values whatever the map implementation or entry order, and
     * getClass keeps subclasses from ever comparing equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PirChannelConfig that = (PirChannelConfig) o;
        return Objects.equals(channelInfoMap, that.channelInfoMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfoMap);
    }

    /**
     * Settings for one channel, compared field by field so that any edit makes it differ from the
     * decoded original.
     */
    public static class ChannelInfo implements Serializable {
        @SerializedName("copy_ch_flag")
        private String copyChFlag;
        @SerializedName("detect_area")
        private List<Point> detectArea;
        /**
         * A primitive, so a missing enable key leaves false, while the boxed lightLinkage and
         * sensitivity stay null and let callers tell absent from off or zero.
         */
        @SerializedName("enable")
        private boolean enable;
        @SerializedName("light_linkage")
        private Boolean lightLinkage;
        /**
         * mbCol and mbRow are ints that default to 0 when their keys are missing, and they have no
         * setters.
         */
        @SerializedName("mb_col")
        private int mbCol;
        @SerializedName("mb_row")
        private int mbRow;
        @SerializedName("reason")
        private String reason;
        /**
         * A raw List with no element type, so Gson fills it with its default representations such
         * as maps, lists, strings, doubles and booleans.
         */
        @SerializedName("region_setting")
        private List regionSetting;
        @SerializedName("sensitivity")
        private Integer sensitivity;

        public String getCopyChFlag() {
            return copyChFlag;
        }

        public List<Point> getDetectArea() {
            return detectArea;
        }

        public void setDetectArea(List<Point> detectArea) {
            this.detectArea = detectArea;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        /**
         * Returns the boxed value, which may be null, and unboxing it into a boolean would throw
         * NullPointerException.
         */
        public Boolean isLightLinkage() {
            return lightLinkage;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public int getMbCol() {
            return mbCol;
        }

        public int getMbRow() {
            return mbRow;
        }

        public String getReason() {
            return reason;
        }

        public List getRegionSetting() {
            return regionSetting;
        }

        public void setRegionSetting(List regionSetting) {
            this.regionSetting = regionSetting;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        /**
         * Objects.equals autoboxes enable, mbCol and mbRow, so they compare by value. detectArea
         * uses List.equals, which depends on order, so the same polygon listed from a different
         * starting point is not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            return Objects.equals(copyChFlag, that.copyChFlag) &&
                    Objects.equals(detectArea, that.detectArea) &&
                    Objects.equals(enable, that.enable) &&
                    Objects.equals(lightLinkage, that.lightLinkage) &&
                    Objects.equals(mbCol, that.mbCol) &&
                    Objects.equals(mbRow, that.mbRow) &&
                    Objects.equals(reason, that.reason) &&
                    Objects.equals(regionSetting, that.regionSetting) &&
                    Objects.equals(sensitivity, that.sensitivity);
        }

        /**
         * Hashes the same nine fields that equals compares, which keeps equal objects at equal
         * hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(copyChFlag, detectArea, enable, lightLinkage, mbCol, mbRow, reason,
                    regionSetting, sensitivity);
        }
    }

    /**
     * Integer grid coordinate with only a two-argument constructor for building points in code,
     * such as new Point(3, 4).
     */
    public static class Point implements Serializable {
        @SerializedName("x")
        private int x;
        @SerializedName("y")
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Compares both coordinates, so (3,4) equals (3,4) but not (4,3).
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Point that = (Point) o;
            return Objects.equals(x, that.x) &&
                    Objects.equals(y, that.y);
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, y);
        }
    }
}
