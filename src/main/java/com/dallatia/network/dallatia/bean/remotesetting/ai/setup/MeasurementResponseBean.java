/*
 * Holds the parsed form of a JSON payload whose channel_info object maps string keys to
 * per-channel settings, each of which may carry a nested param_video object. The @SerializedName
 * annotations tie each field to its snake_case JSON key, so Gson can fill these classes from text
 * and write them back out. The three classes nest top-down, and equality runs the same way. The
 * outer equals compares the map, Map.equals compares each ChannelBean by its own equals, and that
 * in turn compares ParamVideo. No method validates, converts or defaults any value, so every field
 * stays exactly as parsed or set.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Implements Serializable, so every object reachable from its fields must be serializable too,
 * which is why both nested classes implement it; otherwise writing an instance throws
 * NotSerializableException.
 */
public class MeasurementResponseBean implements Serializable {
    /**
     * Keyed by the property names of the JSON channel_info object, with key strings taken straight
     * from the payload; null when that key is absent from the JSON.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;
    /**
     * Kept as the raw string from page_type; nothing here restricts its value.
     */
    @SerializedName("page_type")
    private String pageType;

    /**
     * Java serialization compares this identifier on read, so changing it makes previously written
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8971808046254540656L;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to a MeasurementResponseBean, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        MeasurementResponseBean that = (MeasurementResponseBean) o;
        // Objects.equals treats two null fields as equal, so two freshly constructed beans compare
        // equal. Map equality ignores entry order and compares each ChannelBean value by its own
        // equals.
        return Objects.equals(channelInfo, that.channelInfo) && Objects.equals(pageType, that.pageType);
    }

    /**
     * Returns the stored map itself, so changes made through it alter this bean, including its
     * equals and hashCode results.
     */
    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the equals/hashCode contract.
        // With both fields null, Objects.hash gives 31 * (31 * 1 + 0) + 0 = 961. Because the
        // fields are mutable, changing one after using the bean as a HashMap key or HashSet
        // element leaves it filed under the old hash.
        return Objects.hash(channelInfo, pageType);
    }

    /**
     * Stores the caller's map reference without copying, and null is accepted.
     */
    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Settings for one channel_info entry. Every flag and number uses a wrapper type, so a key
     * missing from the JSON leaves the field null rather than false or 0. Callers must check for
     * null before unboxing, because auto-unboxing a null throws NullPointerException.
     */
    public static class ChannelBean implements Serializable {
        @SerializedName("status")
        private String status;
        @SerializedName("reason")
        private String reason;
        @SerializedName("param_video")
        private ParamVideo paramVideo;
        @SerializedName("switch")
        private Boolean switchX;
        @SerializedName("colorbar_switch")
        private Boolean colorbarSwitch;
        @SerializedName("display_temp_on_stream")
        private Boolean displayTempOnStream;
        @SerializedName("display_temp_on_optical")
        private Boolean displayTempOnOptical;
        @SerializedName("display_max_temp")
        private Boolean displayMaxTemp;
        @SerializedName("display_min_temp")
        private Boolean displayMinTemp;
        @SerializedName("display_average_temp")
        private Boolean displayAverageTemp;
        @SerializedName("high_temp_warn_switch")
        private Boolean highTempWarnSwitch;
        @SerializedName("low_temp_warn_switch")
        private Boolean lowTempWarnSwitch;
        @SerializedName("display_pos")
        private String displayPos;
        @SerializedName("data_refresh_rate")
        private Integer dataRefreshRate;
        @SerializedName("temp_unit")
        private String tempUnit;
        @SerializedName("temp_gain_type")
        private String tempGainType;
        @SerializedName("atmosphere_transmissivity")
        private Double atmosphereTransmissivity;
        @SerializedName("emissivity")
        private Double emissivity;
        @SerializedName("target_distance")
        private Double targetDistance;
        @SerializedName("distance_unit")
        private String distanceUnit;
        @SerializedName("atmosphere_temp")
        private Double atmosphereTemp;
        @SerializedName("reflective_temp")
        private Double reflectiveTemp;
        @SerializedName("high_temp_warn_data")
        private Double highTempWarnData;
        @SerializedName("low_temp_warn_data")
        private Double lowTempWarnData;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            // Compares all 24 fields in declaration order. Any field added to the class must also
            // be added here and to hashCode, or two beans that differ only in that field would
            // count as equal. The Double fields compare through Double.equals, so NaN equals NaN
            // while 0.0 and -0.0 count as different values.
            return Objects.equals(status, that.status) && Objects.equals(reason, that.reason) && Objects.equals(paramVideo, that.paramVideo) && Objects.equals(switchX, that.switchX) && Objects.equals(colorbarSwitch, that.colorbarSwitch) && Objects.equals(displayTempOnStream, that.displayTempOnStream) && Objects.equals(displayTempOnOptical, that.displayTempOnOptical) && Objects.equals(displayMaxTemp, that.displayMaxTemp) && Objects.equals(displayMinTemp, that.displayMinTemp) && Objects.equals(displayAverageTemp, that.displayAverageTemp) && Objects.equals(highTempWarnSwitch, that.highTempWarnSwitch) && Objects.equals(lowTempWarnSwitch, that.lowTempWarnSwitch) && Objects.equals(displayPos, that.displayPos) && Objects.equals(dataRefreshRate, that.dataRefreshRate) && Objects.equals(tempUnit, that.tempUnit) && Objects.equals(tempGainType, that.tempGainType) && Objects.equals(atmosphereTransmissivity, that.atmosphereTransmissivity) && Objects.equals(emissivity, that.emissivity) && Objects.equals(targetDistance, that.targetDistance) && Objects.equals(distanceUnit, that.distanceUnit) && Objects.equals(atmosphereTemp, that.atmosphereTemp) && Objects.equals(reflectiveTemp, that.reflectiveTemp) && Objects.equals(highTempWarnData, that.highTempWarnData) && Objects.equals(lowTempWarnData, that.lowTempWarnData);
        }

        public Double getAtmosphereTemp() {
            return atmosphereTemp;
        }

        public Double getAtmosphereTransmissivity() {
            return atmosphereTransmissivity;
        }

        public Boolean getColorbarSwitch() {
            return colorbarSwitch;
        }

        public Integer getDataRefreshRate() {
            return dataRefreshRate;
        }

        public Boolean getDisplayAverageTemp() {
            return displayAverageTemp;
        }

        public Boolean getDisplayMaxTemp() {
            return displayMaxTemp;
        }

        public Boolean getDisplayMinTemp() {
            return displayMinTemp;
        }

        public String getDisplayPos() {
            return displayPos;
        }

        public Boolean getDisplayTempOnOptical() {
            return displayTempOnOptical;
        }

        public Boolean getDisplayTempOnStream() {
            return displayTempOnStream;
        }

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public Double getEmissivity() {
            return emissivity;
        }

        public Double getHighTempWarnData() {
            return highTempWarnData;
        }

        public Boolean getHighTempWarnSwitch() {
            return highTempWarnSwitch;
        }

        public Double getLowTempWarnData() {
            return lowTempWarnData;
        }

        public Boolean getLowTempWarnSwitch() {
            return lowTempWarnSwitch;
        }

        /**
         * Returns the nested object by reference, so setting its show or disable flag changes this
         * channel's equals and hashCode results.
         */
        public ParamVideo getParamVideo() {
            return paramVideo;
        }

        public String getReason() {
            return reason;
        }

        public Double getReflectiveTemp() {
            return reflectiveTemp;
        }

        public String getStatus() {
            return status;
        }

        public Boolean getSwitchX() {
            return switchX;
        }

        public Double getTargetDistance() {
            return targetDistance;
        }

        public String getTempGainType() {
            return tempGainType;
        }

        public String getTempUnit() {
            return tempUnit;
        }

        @Override
        public int hashCode() {
            // Hashes the same 24 fields in the same order as equals. Objects.hash boxes them into
            // an array and combines them with the 31-multiplier scheme of Arrays.hashCode, where a
            // null field contributes 0.
            return Objects.hash(status, reason, paramVideo, switchX, colorbarSwitch, displayTempOnStream, displayTempOnOptical, displayMaxTemp, displayMinTemp, displayAverageTemp, highTempWarnSwitch, lowTempWarnSwitch, displayPos, dataRefreshRate, tempUnit, tempGainType, atmosphereTransmissivity, emissivity, targetDistance, distanceUnit, atmosphereTemp, reflectiveTemp, highTempWarnData, lowTempWarnData);
        }

        /**
         * Setters store values as given, with no range or unit check, so emissivity, temperatures,
         * distances and unit strings stay exactly as the caller supplies them.
         */
        public void setAtmosphereTemp(Double atmosphereTemp) {
            this.atmosphereTemp = atmosphereTemp;
        }

        public void setAtmosphereTransmissivity(Double atmosphereTransmissivity) {
            this.atmosphereTransmissivity = atmosphereTransmissivity;
        }

        public void setColorbarSwitch(Boolean colorbarSwitch) {
            this.colorbarSwitch = colorbarSwitch;
        }

        public void setDataRefreshRate(Integer dataRefreshRate) {
            this.dataRefreshRate = dataRefreshRate;
        }

        public void setDisplayAverageTemp(Boolean displayAverageTemp) {
            this.displayAverageTemp = displayAverageTemp;
        }

        public void setDisplayMaxTemp(Boolean displayMaxTemp) {
            this.displayMaxTemp = displayMaxTemp;
        }

        public void setDisplayMinTemp(Boolean displayMinTemp) {
            this.displayMinTemp = displayMinTemp;
        }

        public void setDisplayPos(String displayPos) {
            this.displayPos = displayPos;
        }

        public void setDisplayTempOnOptical(Boolean displayTempOnOptical) {
            this.displayTempOnOptical = displayTempOnOptical;
        }

        public void setDisplayTempOnStream(Boolean displayTempOnStream) {
            this.displayTempOnStream = displayTempOnStream;
        }

        public void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public void setEmissivity(Double emissivity) {
            this.emissivity = emissivity;
        }

        public void setHighTempWarnData(Double highTempWarnData) {
            this.highTempWarnData = highTempWarnData;
        }

        public void setHighTempWarnSwitch(Boolean highTempWarnSwitch) {
            this.highTempWarnSwitch = highTempWarnSwitch;
        }

        public void setLowTempWarnData(Double lowTempWarnData) {
            this.lowTempWarnData = lowTempWarnData;
        }

        public void setLowTempWarnSwitch(Boolean lowTempWarnSwitch) {
            this.lowTempWarnSwitch = lowTempWarnSwitch;
        }

        public void setParamVideo(ParamVideo paramVideo) {
            this.paramVideo = paramVideo;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReflectiveTemp(Double reflectiveTemp) {
            this.reflectiveTemp = reflectiveTemp;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public void setTargetDistance(Double targetDistance) {
            this.targetDistance = targetDistance;
        }

        public void setTempGainType(String tempGainType) {
            this.tempGainType = tempGainType;
        }

        public void setTempUnit(String tempUnit) {
            this.tempUnit = tempUnit;
        }

        /**
         * The param_video object of a channel; both flags stay null when their keys are absent.
         */
        public static class ParamVideo implements Serializable {
            @SerializedName("show")
            private Boolean show;
            @SerializedName("disable")
            private Boolean disable;

            /**
             * Pins the serialized form of this nested class, separately from the outer class's
             * identifier.
             */
            private static final long serialVersionUID = 6295900130152463353L;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ParamVideo that = (ParamVideo) o;
                // Two ParamVideo objects are equal only when show and disable both match, and null
                // matches only null; for example, a show of Boolean.TRUE and a null show differ.
                return Objects.equals(show, that.show) && Objects.equals(disable, that.disable);
            }

            public Boolean getDisable() {
                return disable;
            }

            public Boolean getShow() {
                return show;
            }

            @Override
            public int hashCode() {
                // For show = true and disable = null, the result is 31 * (31 * 1 + 1231) + 0 =
                // 39122, since Boolean.hashCode of true is 1231.
                return Objects.hash(show, disable);
            }

            public void setDisable(Boolean disable) {
                this.disable = disable;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }
        }
    }

}
