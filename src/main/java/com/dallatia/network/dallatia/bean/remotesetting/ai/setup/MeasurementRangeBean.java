/*
 * Holds a nested JSON description as plain objects that Gson fills. The description is keyed by
 * channel, with one entry per named setting under each key, and numeric settings carry min, max,
 * default_value and mode. Parsing fills the tree from the top down: MeasurementRangeBean points to
 * ChannelInfo, whose map gives a ChannelDetail per key, whose Items object holds one small bean
 * per setting. Nothing is computed or validated anywhere. Getters hand back the stored reference
 * and setters replace it, so a key missing from the JSON reads as null and callers must null-check
 * every level they walk through.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Root of the tree. Gson creates it with the no-argument constructor that Java supplies and then
 * sets the private fields directly by reflection. The setters therefore play no part in parsing;
 * they serve code that builds or edits an instance by hand.
 */
public class MeasurementRangeBean {

    /**
     * Filled from the channel_info key. It stays null when that key is absent or JSON null, so
     * getChannelInfo() is the first null check on any walk down to a setting.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;
    /**
     * Boxed so that a missing channel_max reads as null instead of 0. Nothing here ties it to the
     * number of entries in channelInfo's map; a caller that needs them to agree must compare them
     * itself. Gson reads Integer fields as exact ints, so 3 or 3.0 parse, but 2.5 throws and fails
     * the whole parse.
     */
    @SerializedName("channel_max")
    private Integer channelMax;

    /**
     * Returns the stored object itself, so edits made through it are visible to every other holder
     * of this bean.
     */
    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    /**
     * Stores the reference as given with no check. Passing null makes later walks stop at this
     * level.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }


    /**
     * Pairs the per-channel map with a type string. Map keys are the exact property names of the
     * JSON object, so a lookup must match them character for character, case included.
     */
    public static class ChannelInfo {
        /**
         * Gson builds this map from a JSON object, one entry per property. An empty object {}
         * gives an empty map, while a missing items key gives null, and callers must handle both.
         * A property name repeated with a non-null earlier value makes Gson throw a
         * JsonSyntaxException for the duplicate key.
         */
        @SerializedName("items")
        private Map<String,ChannelDetail> items;
        /**
         * Kept as raw text; no value is checked or mapped to anything here.
         */
        @SerializedName("type")
        private String type;

        /**
         * Returns the live map, not a copy, so putting or removing entries through the result
         * changes this bean.
         */
        public Map<String, ChannelDetail> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(Map<String, ChannelDetail> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One channel's entry. Its items object gathers all per-setting beans, and type travels
     * alongside as unchecked text.
     */
    public static class ChannelDetail {
        /**
         * A single object rather than a map, so only the setting keys declared in Items can be
         * read from it.
         */
        @SerializedName("items")
        private Items items;
        @SerializedName("type")
        private String type;

        /**
         * Null when the channel's JSON entry has no items key. Every getter on Items needs this
         * value to be non-null first.
         */
        public Items getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(Items items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }


        public static class Items {
            /**
             * Gets the HighLowGainItem shape through AtmosphereTemp, so a reading is picked by
             * gain first and then by unit.
             */
            @SerializedName("atmosphere_temp")
            private AtmosphereTemp atmosphereTemp;
            /**
             * Flat range with no gain or unit split; see AtmosphereTransmissivity.
             */
            @SerializedName("atmosphere_transmissivity")
            private AtmosphereTransmissivity atmosphereTransmissivity;
            @SerializedName("colorbar_switch")
            private ColorbarSwitch colorbarSwitch;
            /**
             * The only range in this tree read into Integer fields; see DataRefreshRate for what
             * that means for fractional JSON values.
             */
            @SerializedName("data_refresh_rate")
            private DataRefreshRate dataRefreshRate;
            @SerializedName("display_average_temp")
            private DisplayAverageTemp displayAverageTemp;
            @SerializedName("display_max_temp")
            private DisplayMaxTemp displayMaxTemp;
            @SerializedName("display_min_temp")
            private DisplayMinTemp displayMinTemp;
            @SerializedName("display_pos")
            private DisplayPos displayPos;
            @SerializedName("display_temp_on_optical")
            private DisplayTempOnOptical displayTempOnOptical;
            @SerializedName("display_temp_on_stream")
            private DisplayTempOnStream displayTempOnStream;
            /**
             * Typed as Status, so it takes the same description, items, mode and type keys as the
             * status entry, not a shape of its own.
             */
            @SerializedName("distance_unit")
            private Status distanceUnit;
            @SerializedName("emissivity")
            private Emissivity emissivity;
            /**
             * Shares the HighLowGainItem shape with low_temp_warn_data and atmosphere_temp, so one
             * routine can read gain and unit ranges from any of the three.
             */
            @SerializedName("high_temp_warn_data")
            private HighTempWarnData highTempWarnData;
            @SerializedName("high_temp_warn_switch")
            private HighTempWarnSwitch highTempWarnSwitch;
            @SerializedName("low_temp_warn_data")
            private LowTempWarnData lowTempWarnData;
            @SerializedName("low_temp_warn_switch")
            private LowTempWarnSwitch lowTempWarnSwitch;
            /**
             * ParamVideo nests disable and show beans one level further down, unlike the type-only
             * display beans above.
             */
            @SerializedName("param_video")
            private ParamVideo paramVideo;
            /**
             * Unlike atmosphere_temp, this setting has no gain level. Its map goes straight from a
             * key to a range.
             */
            @SerializedName("reflective_temp")
            private ReflectiveTemp reflectiveTemp;
            /**
             * Reuses Switch, so it is read exactly like the switch key and keeps only a type
             * string.
             */
            @SerializedName("schedule_enable")
            private Switch scheduleEnable;
            @SerializedName("status")
            private Status status;
            /**
             * Named switchX because switch is a Java keyword. The annotation still binds it to the
             * JSON key switch.
             */
            @SerializedName("switch")
            private Switch switchX;
            /**
             * Holds both a top-level range and a map of further named ranges; see TargetDistance.
             */
            @SerializedName("target_distance")
            private TargetDistance targetDistance;
            @SerializedName("temp_gain_type")
            private TempGainType tempGainType;
            @SerializedName("temp_unit")
            private TempUnit tempUnit;

            /**
             * Getters return stored references directly and never create a default object, so a
             * key absent from the JSON shows up here as null.
             */
            public AtmosphereTemp getAtmosphereTemp() {
                return atmosphereTemp;
            }

            public AtmosphereTransmissivity getAtmosphereTransmissivity() {
                return atmosphereTransmissivity;
            }

            public ColorbarSwitch getColorbarSwitch() {
                return colorbarSwitch;
            }

            public DataRefreshRate getDataRefreshRate() {
                return dataRefreshRate;
            }

            public DisplayAverageTemp getDisplayAverageTemp() {
                return displayAverageTemp;
            }

            public DisplayMaxTemp getDisplayMaxTemp() {
                return displayMaxTemp;
            }

            public DisplayMinTemp getDisplayMinTemp() {
                return displayMinTemp;
            }

            public DisplayPos getDisplayPos() {
                return displayPos;
            }

            public DisplayTempOnOptical getDisplayTempOnOptical() {
                return displayTempOnOptical;
            }

            public DisplayTempOnStream getDisplayTempOnStream() {
                return displayTempOnStream;
            }

            public Status getDistanceUnit() {
                return distanceUnit;
            }

            public Emissivity getEmissivity() {
                return emissivity;
            }

            public HighTempWarnData getHighTempWarnData() {
                return highTempWarnData;
            }

            public HighTempWarnSwitch getHighTempWarnSwitch() {
                return highTempWarnSwitch;
            }

            public LowTempWarnData getLowTempWarnData() {
                return lowTempWarnData;
            }

            public LowTempWarnSwitch getLowTempWarnSwitch() {
                return lowTempWarnSwitch;
            }

            public ParamVideo getParamVideo() {
                return paramVideo;
            }

            public ReflectiveTemp getReflectiveTemp() {
                return reflectiveTemp;
            }

            public Switch getScheduleEnable() {
                return scheduleEnable;
            }

            public Status getStatus() {
                return status;
            }

            /**
             * The only accessor for the switch key. Because of the keyword clash, there is no
             * getSwitch.
             */
            public Switch getSwitchX() {
                return switchX;
            }

            public TargetDistance getTargetDistance() {
                return targetDistance;
            }

            public TempGainType getTempGainType() {
                return tempGainType;
            }

            public TempUnit getTempUnit() {
                return tempUnit;
            }

            /**
             * Setters store references as given, with no null or range check. Setting null makes
             * the matching getter return null again.
             */
            public void setAtmosphereTemp(AtmosphereTemp atmosphereTemp) {
                this.atmosphereTemp = atmosphereTemp;
            }

            public void setAtmosphereTransmissivity(AtmosphereTransmissivity atmosphereTransmissivity) {
                this.atmosphereTransmissivity = atmosphereTransmissivity;
            }

            public void setColorbarSwitch(ColorbarSwitch colorbarSwitch) {
                this.colorbarSwitch = colorbarSwitch;
            }

            public void setDataRefreshRate(DataRefreshRate dataRefreshRate) {
                this.dataRefreshRate = dataRefreshRate;
            }

            public void setDisplayAverageTemp(DisplayAverageTemp displayAverageTemp) {
                this.displayAverageTemp = displayAverageTemp;
            }

            public void setDisplayMaxTemp(DisplayMaxTemp displayMaxTemp) {
                this.displayMaxTemp = displayMaxTemp;
            }

            public void setDisplayMinTemp(DisplayMinTemp displayMinTemp) {
                this.displayMinTemp = displayMinTemp;
            }

            public void setDisplayPos(DisplayPos displayPos) {
                this.displayPos = displayPos;
            }

            public void setDisplayTempOnOptical(DisplayTempOnOptical displayTempOnOptical) {
                this.displayTempOnOptical = displayTempOnOptical;
            }

            public void setDisplayTempOnStream(DisplayTempOnStream displayTempOnStream) {
                this.displayTempOnStream = displayTempOnStream;
            }

            public void setDistanceUnit(Status distanceUnit) {
                this.distanceUnit = distanceUnit;
            }

            public void setEmissivity(Emissivity emissivity) {
                this.emissivity = emissivity;
            }

            public void setHighTempWarnData(HighTempWarnData highTempWarnData) {
                this.highTempWarnData = highTempWarnData;
            }

            public void setHighTempWarnSwitch(HighTempWarnSwitch highTempWarnSwitch) {
                this.highTempWarnSwitch = highTempWarnSwitch;
            }

            public void setLowTempWarnData(LowTempWarnData lowTempWarnData) {
                this.lowTempWarnData = lowTempWarnData;
            }

            public void setLowTempWarnSwitch(LowTempWarnSwitch lowTempWarnSwitch) {
                this.lowTempWarnSwitch = lowTempWarnSwitch;
            }

            public void setParamVideo(ParamVideo paramVideo) {
                this.paramVideo = paramVideo;
            }

            public void setReflectiveTemp(ReflectiveTemp reflectiveTemp) {
                this.reflectiveTemp = reflectiveTemp;
            }

            public void setScheduleEnable(Switch scheduleEnable) {
                this.scheduleEnable = scheduleEnable;
            }

            public void setStatus(Status status) {
                this.status = status;
            }

            public void setSwitchX(Switch switchX) {
                this.switchX = switchX;
            }

            public void setTargetDistance(TargetDistance targetDistance) {
                this.targetDistance = targetDistance;
            }

            public void setTempGainType(TempGainType tempGainType) {
                this.tempGainType = tempGainType;
            }

            public void setTempUnit(TempUnit tempUnit) {
                this.tempUnit = tempUnit;
            }

            /**
             * Maps three unit labels, each containing a space, to separate beans. The strings
             * Degree Celsius, Degree Fahrenheit and Degree Kelvin must match the JSON property
             * names exactly, spacing and case included, or the field stays null.
             */
            public static class HighGainItem {
                @SerializedName("Degree Celsius")
                private DegreeCelsiusBean degreeCelsiusBean;
                @SerializedName("Degree Fahrenheit")
                private DegreeFahrenheitBean degreeFahrenheitBean;
                @SerializedName("Degree Kelvin")
                private DegreeKelvinBean degreeKelvinBean;

                public DegreeCelsiusBean getDegreeCelsiusBean() {
                    return degreeCelsiusBean;
                }

                public DegreeFahrenheitBean getDegreeFahrenheitBean() {
                    return degreeFahrenheitBean;
                }

                public DegreeKelvinBean getDegreeKelvinBean() {
                    return degreeKelvinBean;
                }

                public void setDegreeCelsiusBean(DegreeCelsiusBean degreeCelsiusBean) {
                    this.degreeCelsiusBean = degreeCelsiusBean;
                }

                public void setDegreeFahrenheitBean(DegreeFahrenheitBean degreeFahrenheitBean) {
                    this.degreeFahrenheitBean = degreeFahrenheitBean;
                }

                public void setDegreeKelvinBean(DegreeKelvinBean degreeKelvinBean) {
                    this.degreeKelvinBean = degreeKelvinBean;
                }
            }

            /**
             * Pairs the per-unit ranges with a type string. It is reached through HighLowGainItem
             * under the High Gain key.
             */
            public static class HighGainBean {
                @SerializedName("items")
                private HighGainItem items;
                @SerializedName("type")
                private String type;

                public HighGainItem getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(HighGainItem items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Numeric range for one unit. Double fields accept integer JSON as well, so a max of
             * 500 reads as 500.0. Nothing checks that min is at most max or that default_value
             * lies between them; any clamping of input against these bounds is left to callers.
             */
            public static class DegreeKelvinBean {
                /**
                 * Boxed, so an absent default_value is null. Unboxing it into a double without a
                 * null check throws NullPointerException.
                 */
                @SerializedName("default_value")
                private Double defaultValue;
                @SerializedName("max")
                private Double max;
                @SerializedName("min")
                private Double min;
                /**
                 * Kept as text; its values are not interpreted anywhere in this tree.
                 */
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Double getDefaultValue() {
                    return defaultValue;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Double defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Has the same fields and keys as DegreeKelvinBean and DegreeCelsiusBean but is a
             * separate class, so one cannot be passed where another is expected. A change to one
             * of these shapes has to be repeated in the other two to keep them alike.
             */
            public static class DegreeFahrenheitBean {
                @SerializedName("default_value")
                private Double defaultValue;
                @SerializedName("max")
                private Double max;
                @SerializedName("min")
                private Double min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Double getDefaultValue() {
                    return defaultValue;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Double defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Also serves as the value type of ReflectiveTemp's map, so a field added here is read
             * there as well.
             */
            public static class DegreeCelsiusBean {
                @SerializedName("default_value")
                private Double defaultValue;
                @SerializedName("max")
                private Double max;
                @SerializedName("min")
                private Double min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Double getDefaultValue() {
                    return defaultValue;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Double defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Field for field the same as HighGainItem, and reached through HighLowGainItem under
             * the Low Gain key.
             */
            public static class LowGainItem {
                @SerializedName("Degree Celsius")
                private DegreeCelsiusBean degreeCelsiusBean;
                @SerializedName("Degree Fahrenheit")
                private DegreeFahrenheitBean degreeFahrenheitBean;
                @SerializedName("Degree Kelvin")
                private DegreeKelvinBean degreeKelvinBean;

                public DegreeCelsiusBean getDegreeCelsiusBean() {
                    return degreeCelsiusBean;
                }

                public DegreeFahrenheitBean getDegreeFahrenheitBean() {
                    return degreeFahrenheitBean;
                }

                public DegreeKelvinBean getDegreeKelvinBean() {
                    return degreeKelvinBean;
                }

                public void setDegreeCelsiusBean(DegreeCelsiusBean degreeCelsiusBean) {
                    this.degreeCelsiusBean = degreeCelsiusBean;
                }

                public void setDegreeFahrenheitBean(DegreeFahrenheitBean degreeFahrenheitBean) {
                    this.degreeFahrenheitBean = degreeFahrenheitBean;
                }

                public void setDegreeKelvinBean(DegreeKelvinBean degreeKelvinBean) {
                    this.degreeKelvinBean = degreeKelvinBean;
                }
            }

            /**
             * Same shape as HighGainBean but wraps LowGainItem; the two are not interchangeable in
             * Java.
             */
            public static class LowGainBean {
                @SerializedName("items")
                private LowGainItem items;
                @SerializedName("type")
                private String type;

                public LowGainItem getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(LowGainItem items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Splits one setting by gain, under the keys High Gain and Low Gain, and then each
             * branch by unit. Example walk to a high-gain Celsius maximum for high_temp_warn_data:
             * HighTempWarnData.getItems() gives this object, then
             * getHighGainBean().getItems().getDegreeCelsiusBean().getMax(). Each of those links is
             * null if its key was missing.
             */
            public static class HighLowGainItem {
                @SerializedName("High Gain")
                private HighGainBean highGainBean;
                @SerializedName("Low Gain")
                private LowGainBean lowGainBean;

                public HighGainBean getHighGainBean() {
                    return highGainBean;
                }

                public LowGainBean getLowGainBean() {
                    return lowGainBean;
                }

                public void setHighGainBean(HighGainBean highGainBean) {
                    this.highGainBean = highGainBean;
                }

                public void setLowGainBean(LowGainBean lowGainBean) {
                    this.lowGainBean = lowGainBean;
                }
            }

            /**
             * A type string plus a gain-and-unit tree of ranges. The same shape is declared again
             * as LowTempWarnData and AtmosphereTemp.
             */
            public static class HighTempWarnData {
                @SerializedName("items")
                private HighLowGainItem items;
                @SerializedName("type")
                private String type;

                public HighLowGainItem getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(HighLowGainItem items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Identical in fields to HighTempWarnData but a separate type, so a method written for
             * one will not accept the other.
             */
            public static class LowTempWarnData {
                @SerializedName("items")
                private HighLowGainItem items;
                @SerializedName("type")
                private String type;

                public HighLowGainItem getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(HighLowGainItem items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Has no gain split: the map goes straight from a key to a range, and every value is
             * typed DegreeCelsiusBean whatever its key says. Example: items {"Degree
             * Kelvin":{"min":0,"max":100}} gives a one-entry map whose value, though a
             * DegreeCelsiusBean, holds min 0.0 and max 100.0.
             */
            public static class ReflectiveTemp {
                @SerializedName("items")
                private Map<String,DegreeCelsiusBean> items;
                @SerializedName("type")
                private String type;

                /**
                 * Returns the live map; lookups need exact key text, and a missing key yields null
                 * from get().
                 */
                public Map<String, DegreeCelsiusBean> getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(Map<String, DegreeCelsiusBean> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Shares HighLowGainItem with the two warn-data classes, so the same gain and unit
             * walk applies here.
             */
            public static class AtmosphereTemp {
                @SerializedName("items")
                private HighLowGainItem items;
                @SerializedName("type")
                private String type;

                public HighLowGainItem getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(HighLowGainItem items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * A list of strings plus a type. Gson builds the list element by element, so order
             * follows the JSON array and duplicates are kept.
             */
            public static class TempGainType {
                @SerializedName("items")
                private List<String> items;
                @SerializedName("type")
                private String type;

                /**
                 * Null when items is absent and empty when the JSON gives []; callers iterating it
                 * must check for null first.
                 */
                public List<String> getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same items and type shape as TempGainType, but its own class, so the two cannot be
             * swapped.
             */
            public static class TempUnit {
                @SerializedName("items")
                private List<String> items;
                @SerializedName("type")
                private String type;

                public List<String> getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Also a plain string list with a type; an index into getItems() refers to JSON array
             * order.
             */
            public static class DisplayPos {
                @SerializedName("items")
                private List<String> items;
                @SerializedName("type")
                private String type;

                public List<String> getItems() {
                    return items;
                }

                public String getType() {
                    return type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Carries its own range fields and, in items, further ranges keyed by name. The two
             * levels are independent and nothing links them, so a caller must choose which one to
             * read. Gson fills defaulTvalue from default_value through the annotation; the Java
             * name only shapes the accessor names.
             */
            public static class TargetDistance {
                @SerializedName("default_value")
                private Double defaulTvalue;
                /**
                 * Each value is a TargetDistanceItem. As with the other maps, an empty JSON object
                 * gives an empty map, and a missing key gives null.
                 */
                @SerializedName("items")
                private Map<String,TargetDistanceItem> items;
                @SerializedName("max")
                private Double max;
                @SerializedName("min")
                private Double min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Double getDefaulTvalue() {
                    return defaulTvalue;
                }

                public Map<String, TargetDistanceItem> getItems() {
                    return items;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaulTvalue(Double defaulTvalue) {
                    this.defaulTvalue = defaulTvalue;
                }

                public void setItems(Map<String, TargetDistanceItem> items) {
                    this.items = items;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Has the same five fields as the top level of TargetDistance but no items of its
                 * own, so nesting ends here.
                 */
                public static class TargetDistanceItem {
                    @SerializedName("default_value")
                    private Double defaulTvalue;
                    @SerializedName("max")
                    private Double max;
                    @SerializedName("min")
                    private Double min;
                    @SerializedName("mode")
                    private String mode;
                    @SerializedName("type")
                    private String type;

                    public Double getDefaulTvalue() {
                        return defaulTvalue;
                    }

                    public Double getMax() {
                        return max;
                    }

                    public Double getMin() {
                        return min;
                    }

                    public String getMode() {
                        return mode;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setDefaulTvalue(Double defaulTvalue) {
                        this.defaulTvalue = defaulTvalue;
                    }

                    public void setMax(Double max) {
                        this.max = max;
                    }

                    public void setMin(Double min) {
                        this.min = min;
                    }

                    public void setMode(String mode) {
                        this.mode = mode;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }

            /**
             * A flat range with no unit or gain split, so default, min and max are single Doubles.
             * For example, min 0.1 and max 1 read as 0.1 and 1.0.
             */
            public static class Emissivity {
                /**
                 * Read from default_value; null when absent, like every boxed field here.
                 */
                @SerializedName("default_value")
                private Double defaulTvalue;
                @SerializedName("max")
                private Double max;
                @SerializedName("min")
                private Double min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Double getDefaulTvalue() {
                    return defaulTvalue;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaulTvalue(Double defaulTvalue) {
                    this.defaulTvalue = defaulTvalue;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same fields and keys as Emissivity, declared as a separate class.
             */
            public static class AtmosphereTransmissivity {
                @SerializedName("default_value")
                private Double defaulTvalue;
                @SerializedName("max")
                private Double max;
                @SerializedName("min")
                private Double min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Double getDefaulTvalue() {
                    return defaulTvalue;
                }

                public Double getMax() {
                    return max;
                }

                public Double getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaulTvalue(Double defaulTvalue) {
                    this.defaulTvalue = defaulTvalue;
                }

                public void setMax(Double max) {
                    this.max = max;
                }

                public void setMin(Double min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * The only range with Integer bounds. Gson accepts JSON 2 or 2.0 here, but 1.5 makes
             * it throw, which aborts parsing of the whole MeasurementRangeBean instead of just
             * this entry.
             */
            public static class DataRefreshRate {
                @SerializedName("default_value")
                private Integer defaulTvalue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Integer getDefaulTvalue() {
                    return defaulTvalue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaulTvalue(Integer defaulTvalue) {
                    this.defaulTvalue = defaulTvalue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * One of several beans that keep only a type string. Any other properties in the
             * matching JSON object are dropped during parsing.
             */
            public static class LowTempWarnSwitch {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same single-field shape as LowTempWarnSwitch; only the key it is read from differs.
             */
            public static class HighTempWarnSwitch {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Type-only bean for display_average_temp; it carries no range, unlike the temperature
             * warn-data entries.
             */
            public static class DisplayAverageTemp {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            public static class DisplayMinTemp {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Type-only bean; the min and max in its name are not fields, and no bounds are
             * stored.
             */
            public static class DisplayMaxTemp {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Type-only bean for display_temp_on_optical.
             */
            public static class DisplayTempOnOptical {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Type-only bean for display_temp_on_stream, shaped like DisplayTempOnOptical.
             */
            public static class DisplayTempOnStream {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Type-only bean for colorbar_switch. It is distinct from Switch even though the shape
             * matches.
             */
            public static class ColorbarSwitch {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Shared by the switch and schedule_enable keys, so a field added here is read for
             * both.
             */
            public static class Switch {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Read from the disable key inside ParamVideoItems; only type is kept.
             */
            public static class DisableBean {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
            /**
             * Read from the show key inside ParamVideoItems, with the same single field as
             * DisableBean.
             */
            public static class ShowBean {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Reads the disable and show keys into their own beans; either is null when its key is
             * absent.
             */
            public static class ParamVideoItems {
                @SerializedName("disable")
                private DisableBean disable;
                @SerializedName("show")
                private ShowBean show;

                public DisableBean getDisable() {
                    return disable;
                }

                public ShowBean getShow() {
                    return show;
                }

                public void setDisable(DisableBean disable) {
                    this.disable = disable;
                }

                public void setShow(ShowBean show) {
                    this.show = show;
                }
            }

            public static class ParamVideo {
                /**
                 * The Java name is paramVideoItems, but the annotation binds it to the JSON key
                 * items. The JSON must therefore use items, while callers go through
                 * getParamVideoItems().
                 */
                @SerializedName("items")
                private ParamVideoItems paramVideoItems;
                @SerializedName("type")
                private String type;

                public ParamVideoItems getParamVideoItems() {
                    return paramVideoItems;
                }

                public String getType() {
                    return type;
                }

                public void setParamVideoItems(ParamVideoItems paramVideoItems) {
                    this.paramVideoItems = paramVideoItems;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Richer than the type-only beans: it adds description, a string list and mode. It is
             * used for both status and distance_unit, so a change here changes how both keys are
             * read.
             */
            public static class Status {
                @SerializedName("description")
                private String description;
                /**
                 * A list of strings in JSON order with duplicates kept; null when absent and empty
                 * when the JSON gives [].
                 */
                @SerializedName("items")
                private List<String> items;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public String getDescription() {
                    return description;
                }

                /**
                 * Returns the live list, so adding or removing elements through it alters this
                 * bean for every holder.
                 */
                public List<String> getItems() {
                    return items;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

    }
}
