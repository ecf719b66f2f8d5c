/*
 * Maps a nested JSON description of per-channel setup options onto plain mutable objects through
 * Gson's @SerializedName field mapping. The top level holds a channel map, a channel count and a
 * copy flag. Each map value is a ChannelDetail wrapping one Items object, and Items gathers many
 * small option descriptors, each pairing a "type" string with either min/max bounds or an "items"
 * list. The classes hold no logic and share no state, so no call order applies. Nothing is
 * validated or defaulted: keys missing from the JSON stay null, and every getter returns the
 * stored reference itself.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;

import java.util.List;
import java.util.Map;

/**
 * Gson fills the fields reflectively and does not call the setters, so logic added to a setter
 * will not run while parsing. An instance built by hand starts with every field null.
 */
public class SetupRange2Bean {

    /**
     * The JSON key string, not the Java field name, drives the mapping, so renaming the field is
     * harmless but changing the annotation text breaks parsing of existing payloads.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;
    /**
     * Kept as a boxed Integer so an absent "channel_max" stays null instead of becoming 0. It is
     * not checked against the number of entries in channelInfo's map: {"channel_max":4} beside a
     * two-entry map stores 4 and 2 entries as given.
     */
    @SerializedName("channel_max")
    private Integer     channelMax;
    /**
     * 是否可以复制
     */
    @SerializedName("support_copy")
    private Boolean     supportCopy;

    /**
     * Returns null when the payload had no "channel_info" object, so callers must check before
     * reaching into getItems().
     */
    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * Unboxing the result straight into an int throws a NullPointerException when "channel_max"
     * was missing; compare against null first or use a fallback value.
     */
    public Integer getChannelMax() {
        return channelMax;
    }

    /**
     * Three states are possible: TRUE, FALSE, or null when the key was absent.
     * Boolean.TRUE.equals(getSupportCopy()) treats null as false.
     */
    public Boolean getSupportCopy() {
        return supportCopy;
    }

    /**
     * Stores the given reference without copying, so later changes to that object show through
     * this bean. With Gson's default settings a field left null is omitted when the bean is
     * written back with toJson.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    public void setSupportCopy(Boolean supportCopy) {
        this.supportCopy = supportCopy;
    }

    /**
     * Groups the per-channel entries under one "type" string and a keyed map. The type value is
     * kept as raw text and never interpreted here.
     */
    public static class ChannelInfo {
        @SerializedName("type")
        private String                   type;
        /**
         * Gson turns each property of the JSON "items" object into one map entry, parsing the
         * value as a ChannelDetail. For {"items":{"A":{...},"B":{...}}} the map has size 2 with
         * keys "A" and "B". A key repeated inside that JSON object makes Gson throw instead of
         * keeping one of the values.
         */
        @SerializedName("items")
        private Map<String, ChannelDetail> items;

        public String getType() {
            return type;
        }

        /**
         * Hands out the live map, so putting or removing entries through the returned reference
         * changes this object directly.
         */
        public Map<String, ChannelDetail> getItems() {
            return items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Accepts null or any Map implementation as is; nothing here copies it or checks its keys.
         */
        public void setItems(Map<String, ChannelDetail> items) {
            this.items = items;
        }

    }

    /**
     * One channel's entry, holding a single Items object rather than a map or list. A JSON array
     * under "items" at this level therefore makes Gson throw a JsonSyntaxException because an
     * object is expected.
     */
    public static class ChannelDetail {

        @SerializedName("items")
        private Items   items;
        /**
         * Boxed, so an absent "show_reboot_tip" is null and must be treated as false or unknown by
         * the caller, not unboxed directly.
         */
        @SerializedName("show_reboot_tip")
        private Boolean showRebootTip;
        @SerializedName("type")
        private String  type;

        public Items getItems() {
            return items;
        }

        /**
         * Returns TRUE, FALSE or null; null means the payload said nothing about this flag.
         */
        public Boolean getShowRebootTip() {
            return showRebootTip;
        }

        public String getType() {
            return type;
        }

        /**
         * Replaces the whole option set for this channel; descriptors are not merged with any
         * earlier Items object.
         */
        public void setItems(Items items) {
            this.items = items;
        }

        public void setShowRebootTip(Boolean showRebootTip) {
            this.showRebootTip = showRebootTip;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Collects every option descriptor for one channel. Each field is optional and independent
         * of the others: a channel whose JSON lists only "switch" and "level" leaves all remaining
         * fields null, so every getter result needs a null check.
         */
        public static class Items {


            /**
             * Uses the same Type class as copyCh, so both keys carry a "type" string plus a string
             * list under "items".
             */
            @SerializedName("type")
            private Type                 type;
            @SerializedName("alarm_num")
            private AlarmNum             alarmNum;
            /**
             * Shares the Type shape with the field above; its strings are stored verbatim and not
             * matched against channelInfo's map keys.
             */
            @SerializedName("copy_ch")
            private Type                 copyCh;
            @SerializedName("detection_range")
            private DetectionRange       detectionRange;
            @SerializedName("detection_mode")
            private DetectionMode        detectionMode;
            @SerializedName("max_pro_time")
            private MaxProTime           maxProTime;
            @SerializedName("snap_mode")
            private SnapMode             snapMode;
            /**
             * Declared as Object, so Gson builds generic values here: JSON objects become maps,
             * arrays become lists, and every number becomes a Double. {"min_size":8} therefore
             * reads back as a map holding 8.0, not the Integer 8.
             */
            @SerializedName("detection_type")
            private Object               detectionType;
            @SerializedName("snap_frequency")
            private SnapFrequency        snapFrequency;
            @SerializedName("min_pixel")
            private MinPixel             minPixel;
            @SerializedName("max_pixel")
            private MaxPixel             maxPixel;
            @SerializedName("sensitivity")
            private Sensitivity          sensitivity;
            @SerializedName("sensitivity_ex")
            private SensitivityEx        sensitivityEx;
            @SerializedName("snap_num")
            private SnapNum              snapNum;
            @SerializedName("status")
            private Status               status;
            /**
             * The JSON key is "detection" while the Java name differs; Gson follows only the
             * annotation text.
             */
            @SerializedName("detection")
            private FireDetectionRange   fireDetectionRange;
            @SerializedName("max_detection_num")
            private MaxDetectionNum      maxDetectionNum;
            /**
             * Parsed with the same single-field Switch class as "switch", so both carry only a
             * "type" string.
             */
            @SerializedName("tracking_link")
            private Switch               trackingLink;
            /**
             * A Java field cannot be called switch because it is a reserved word, so the field
             * takes another name and the annotation restores the JSON key.
             */
            @SerializedName("switch")
            private Switch               switchX;
            @SerializedName("iva_lines")
            private IvaLines             ivaLines;
            @SerializedName("level")
            private Level                level;
            @SerializedName("start_time")
            private StartTime            startTime;
            @SerializedName("end_time")
            private EndTime              endTime;
            /**
             * Parsed with RuleInfoRange's own field mapping; this class only holds the resulting
             * reference.
             */
            @SerializedName("rule_info")
            private RuleInfoRange        ruleInfo;
            @SerializedName("schedule_enable")
            private ScheduleEnable       scheduleEnable;
            @SerializedName("reset_count")
            private ResetCount           resetCount;
            /**
             * Its "items" list must hold whole numbers that fit in an int; anything else stops the
             * whole parse with an exception.
             */
            @SerializedName("target_validity")
            private TargetValidity       targetValidity;


            /**
             * Like the other getters below, returns null when the key was missing; no getter
             * supplies defaults or creates empty objects.
             */
            public AlarmNum getAlarmNum() {
                return alarmNum;
            }

            public Type getCopyCh() {
                return copyCh;
            }

            public DetectionMode getDetectionMode() {
                return detectionMode;
            }

            public DetectionRange getDetectionRange() {
                return detectionRange;
            }

            /**
             * Callers must test the runtime class before casting: a JSON object arrives as a Map,
             * an array as a List and a number as a Double, so a direct cast to a specific bean
             * type fails.
             */
            public Object getDetectionType() {
                return detectionType;
            }

            public EndTime getEndTime() {
                return endTime;
            }


            public IvaLines getIvaLines() {
                return ivaLines;
            }

            public Level getLevel() {
                return level;
            }

            public MaxDetectionNum getMaxDetectionNum() {
                return maxDetectionNum;
            }

            public MaxPixel getMaxPixel() {
                return maxPixel;
            }

            public MaxProTime getMaxProTime() {
                return maxProTime;
            }

            public MinPixel getMinPixel() {
                return minPixel;
            }


            public ResetCount getResetCount() {
                return resetCount;
            }

            public RuleInfoRange getRuleInfo() {
                return ruleInfo;
            }

            public ScheduleEnable getScheduleEnable() {
                return scheduleEnable;
            }

            public Sensitivity getSensitivity() {
                return sensitivity;
            }

            public SensitivityEx getSensitivityEx() {
                return sensitivityEx;
            }

            public SnapFrequency getSnapFrequency() {
                return snapFrequency;
            }

            public SnapMode getSnapMode() {
                return snapMode;
            }

            public SnapNum getSnapNum() {
                return snapNum;
            }

            public StartTime getStartTime() {
                return startTime;
            }

            public Status getStatus() {
                return status;
            }

            /**
             * Returns the descriptor parsed from the JSON key "switch".
             */
            public Switch getSwitchX() {
                return switchX;
            }

            public TargetValidity getTargetValidity() {
                return targetValidity;
            }

            public Switch getTrackingLink() {
                return trackingLink;
            }

            public Type getType() {
                return type;
            }

            public void setAlarmNum(AlarmNum alarmNum) {
                this.alarmNum = alarmNum;
            }

            public void setCopyCh(Type copyCh) {
                this.copyCh = copyCh;
            }

            public void setDetectionMode(DetectionMode detectionMode) {
                this.detectionMode = detectionMode;
            }

            public void setDetectionRange(DetectionRange detectionRange) {
                this.detectionRange = detectionRange;
            }

            /**
             * Any object is accepted. When written back with Gson, an Object field is serialized
             * according to the runtime class of whatever value was stored.
             */
            public void setDetectionType(Object detectionType) {
                this.detectionType = detectionType;
            }

            public void setEndTime(EndTime endTime) {
                this.endTime = endTime;
            }

            public void setIvaLines(IvaLines ivaLines) {
                this.ivaLines = ivaLines;
            }

            public void setLevel(Level level) {
                this.level = level;
            }

            public void setMaxDetectionNum(MaxDetectionNum maxDetectionNum) {
                this.maxDetectionNum = maxDetectionNum;
            }

            public void setMaxPixel(MaxPixel maxPixel) {
                this.maxPixel = maxPixel;
            }

            public void setMaxProTime(MaxProTime maxProTime) {
                this.maxProTime = maxProTime;
            }

            public void setMinPixel(MinPixel minPixel) {
                this.minPixel = minPixel;
            }

            public void setResetCount(ResetCount resetCount) {
                this.resetCount = resetCount;
            }

            public void setRuleInfo(RuleInfoRange ruleInfo) {
                this.ruleInfo = ruleInfo;
            }

            public void setScheduleEnable(ScheduleEnable scheduleEnable) {
                this.scheduleEnable = scheduleEnable;
            }

            public void setSensitivity(Sensitivity sensitivity) {
                this.sensitivity = sensitivity;
            }

            public void setSensitivityEx(SensitivityEx sensitivityEx) {
                this.sensitivityEx = sensitivityEx;
            }

            public void setSnapFrequency(SnapFrequency snapFrequency) {
                this.snapFrequency = snapFrequency;
            }

            public void setSnapMode(SnapMode snapMode) {
                this.snapMode = snapMode;
            }

            public void setSnapNum(SnapNum snapNum) {
                this.snapNum = snapNum;
            }

            public void setStartTime(StartTime startTime) {
                this.startTime = startTime;
            }

            public void setStatus(Status status) {
                this.status = status;
            }

            public void setSwitchX(Switch switchX) {
                this.switchX = switchX;
            }

            public void setTargetValidity(TargetValidity targetValidity) {
                this.targetValidity = targetValidity;
            }

            public void setTrackingLink(Switch trackingLink) {
                this.trackingLink = trackingLink;
            }

            public void setType(Type type) {
                this.type = type;
            }

            /**
             * Reads the descriptor that came from the JSON key "detection".
             */
            public FireDetectionRange getFireDetectionRange() {
                return fireDetectionRange;
            }

            public void setFireDetectionRange(FireDetectionRange fireDetectionRange) {
                this.fireDetectionRange = fireDetectionRange;
            }

            /**
             * Wraps a "type" string and a single nested Item object under "items"; an array at
             * that spot would fail to parse.
             */
            public static class FireDetectionRange {
                @SerializedName("type")
                private String type;
                @SerializedName("items")
                private Item   items;

                public String getType() {
                    return type;
                }

                public Item getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(Item items) {
                    this.items = items;
                }

                /**
                 * Holds three sub-options, reusing the Switch, ScheduleEnable and MaxDetectionNum
                 * shapes declared further down in Items.
                 */
                public static class Item {
                    @SerializedName("switch")
                    private Switch         switchX;
                    @SerializedName("schedule_enable")
                    private ScheduleEnable scheduleEnable;
                    /**
                     * Typed as MaxDetectionNum, so only "type", "min" and "max" are kept from this
                     * "sensitivity" object; an "items" key inside it has no field here and Gson
                     * drops it.
                     */
                    @SerializedName("sensitivity")
                    private MaxDetectionNum        sensitivity;

                    public Switch getSwitchX() {
                        return switchX;
                    }

                    public ScheduleEnable getScheduleEnable() {
                        return scheduleEnable;
                    }

                    public void setSwitchX(Switch switchX) {
                        this.switchX = switchX;
                    }

                    public void setScheduleEnable(ScheduleEnable scheduleEnable) {
                        this.scheduleEnable = scheduleEnable;
                    }

                    public MaxDetectionNum getSensitivity() {
                        return sensitivity;
                    }

                    public void setSensitivity(MaxDetectionNum sensitivity) {
                        this.sensitivity = sensitivity;
                    }
                }
            }

            /**
             * Describes a size window together with a nested list of strings. Its two sizes are
             * independent boxed values, and nothing checks that min_size is not above max_size.
             */
            public static class DetectionType {
                @SerializedName("type")
                private String            type;
                @SerializedName("min_size")
                private Integer           minSize;
                @SerializedName("max_size")
                private Integer           maxSize;
                /**
                 * The JSON key "items" lands in detectionTypeItem and must be an object, unlike
                 * the string arrays that "items" holds in most sibling classes.
                 */
                @SerializedName("items")
                private DetectionTypeItem detectionTypeItem;

                public String getType() {
                    return type;
                }

                public Integer getMinSize() {
                    return minSize;
                }

                public Integer getMaxSize() {
                    return maxSize;
                }

                public DetectionTypeItem getDetectionTypeItem() {
                    return detectionTypeItem;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMinSize(Integer minSize) {
                    this.minSize = minSize;
                }

                public void setMaxSize(Integer maxSize) {
                    this.maxSize = maxSize;
                }

                public void setDetectionTypeItem(DetectionTypeItem detectionTypeItem) {
                    this.detectionTypeItem = detectionTypeItem;
                }

                /**
                 * A "type" string plus a string list; JSON numbers in that array are read as their
                 * text, so [1,2] yields "1" and "2".
                 */
                public static class DetectionTypeItem {
                    @SerializedName("type")
                    private String       type;
                    @SerializedName("items")
                    private List<String> items;

                    public String getType() {
                        return type;
                    }

                    public List<String> getItems() {
                        return items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }
                }
            }

            /**
             * Pairs a "type" string with an integer "len"; the value is stored as given and not
             * checked against StartTime's len.
             */
            public static class EndTime {
                @SerializedName("type")
                private String  type;
                @SerializedName("len")
                private Integer len;

                public String getType() {
                    return type;
                }

                public Integer getLen() {
                    return len;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setLen(Integer len) {
                    this.len = len;
                }
            }

            /**
             * Same two-field shape as EndTime, parsed independently from the "start_time" key.
             */
            public static class StartTime {
                @SerializedName("type")
                private String  type;
                @SerializedName("len")
                private Integer len;

                public String getType() {
                    return type;
                }

                public Integer getLen() {
                    return len;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setLen(Integer len) {
                    this.len = len;
                }
            }

            /**
             * The only descriptor here with "mode" and "description" text in addition to "type"
             * and a string list; each of the four fields may be null on its own.
             */
            public static class Status {
                @SerializedName("type")
                private String       type;
                @SerializedName("mode")
                private String       mode;
                @SerializedName("description")
                private String       description;
                @SerializedName("items")
                private List<String> items;

                public String getDescription() {
                    return description;
                }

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

            /**
             * Here "items" is a list of Integer, so a value such as 1.5, or a number beyond the
             * int range, makes Gson throw a JsonSyntaxException and the whole document fails to
             * parse.
             */
            public static class TargetValidity {
                @SerializedName("items")
                private List<Integer> targetValidityItems;
                @SerializedName("type")
                private String        type;

                /**
                 * Returns the live list; nulls inside it are possible if the JSON array held
                 * nulls, so unbox elements with care.
                 */
                public List<Integer> getTargetValidityItems() {
                    return targetValidityItems;
                }

                public String getType() {
                    return type;
                }

                public void setTargetValidityItems(List<Integer> targetValidityItems) {
                    this.targetValidityItems = targetValidityItems;
                }


                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Carries only a "type" string; any other key under "reset_count" is ignored during
             * parsing.
             */
            public static class ResetCount {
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
             * Shared by Items and FireDetectionRange.Item, so a field added here shows up under
             * both "schedule_enable" keys.
             */
            public static class ScheduleEnable {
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
             * A "type" string with boxed min and max bounds. Besides "max_detection_num" it is
             * also used for the fire-detection "sensitivity" object, so changing it affects both.
             * The bounds may be null separately, and min above max is stored unchanged.
             */
            public static class MaxDetectionNum {
                @SerializedName("type")
                private String  type;
                @SerializedName("min")
                private Integer min;
                @SerializedName("max")
                private Integer max;

                public String getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMax(Integer max) {
                    this.max = max;

                }
            }

            /**
             * Holds just a "type" string and backs three fields: "tracking_link", "switch" in
             * Items, and "switch" in FireDetectionRange.Item.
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
             * Gson matches JSON keys by name, so the order of min, max and type here has no effect
             * on parsing. For {"min":1,"max":10,"type":"x"} the getters return 1, 10 and "x".
             */
            public static class AlarmNum {
                @SerializedName("min")
                private Integer min;
                @SerializedName("max")
                private Integer max;
                @SerializedName("type")
                private String type;


                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public String getType() {
                    return type;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMax(Integer max) {
                    this.max = max;

                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * A "type" string plus a string list; the list comes back exactly as received, with no
             * sorting and no removal of duplicates.
             */
            public static class Level {
                @SerializedName("type")
                private String       type;
                @SerializedName("items")
                private List<String> items;


                public String getType() {
                    return type;
                }

                public List<String> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }
            }

            /**
             * Carries only a "type" string; nested keys under "iva_lines" beyond that are dropped.
             */
            public static class IvaLines {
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
             * Its items are kept as strings even when they look numeric, so converting them to
             * counts is left to the caller, for example Integer.parseInt on each entry.
             */
            public static class SnapNum {
                @SerializedName("type")
                private String       type;
                @SerializedName("items")
                private List<String> items;


                public String getType() {
                    return type;
                }

                public List<String> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

            }

            /**
             * Same "type" plus string-list shape as SnapNum, read from "snap_mode".
             */
            public static class SnapMode {
                @SerializedName("type")
                private String       type;
                @SerializedName("items")
                private List<String> items;


                public String getType() {
                    return type;
                }

                public List<String> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }
            }


            /**
             * Same "type" plus string-list shape, read from "detection_mode"; an empty JSON array
             * gives an empty list, while a missing key leaves null.
             */
            public static class DetectionMode {
                @SerializedName("type")
                private String       type;
                @SerializedName("items")
                private List<String> items;

                public String getType() {
                    return type;
                }

                public List<String> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }
            }

            /**
             * The JSON key "items" is stored in the field typeItems, so its accessors are
             * getTypeItems and setTypeItems.
             */
            public static class DetectionRange {
                @SerializedName("type")
                private String       type;
                @SerializedName("items")
                private List<String> typeItems;


                public String getType() {
                    return type;
                }

                public List<String> getTypeItems() {
                    return typeItems;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeItems(List<String> typeItems) {
                    this.typeItems = typeItems;
                }

            }

            /**
             * Within this file the simple name Type always means this nested class. It has the
             * same fields as DetectionRange, with "items" stored as typeItems.
             */
            public static class Type {
                @SerializedName("type")
                private String       type;
                @SerializedName("items")
                private List<String> typeItems;


                public String getType() {
                    return type;
                }

                public List<String> getTypeItems() {
                    return typeItems;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeItems(List<String> typeItems) {
                    this.typeItems = typeItems;
                }

            }

            /**
             * A "type" string with boxed bounds; a missing "min" or "max" stays null rather than
             * 0.
             */
            public static class MaxProTime {
                @SerializedName("type")
                private String  type;
                @SerializedName("min")
                private Integer min;
                @SerializedName("max")
                private Integer max;


                public String getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMax(Integer max) {
                    this.max = max;

                }
            }

            /**
             * Bounds for "min_pixel" only. Nothing compares them with MaxPixel, so overlapping
             * ranges are stored as received.
             */
            public static class MinPixel {
                @SerializedName("type")
                private String  type;
                @SerializedName("min")
                private Integer min;
                @SerializedName("max")
                private Integer max;


                public String getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMax(Integer max) {
                    this.max = max;

                }
            }

            /**
             * Bounds for "max_pixel", parsed independently of MinPixel and with the same
             * type/min/max shape.
             */
            public static class MaxPixel {
                @SerializedName("type")
                private String  type;
                @SerializedName("min")
                private Integer min;
                @SerializedName("max")
                private Integer max;


                public String getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }
            }

            /**
             * Can carry a min/max range, a list of integers, or both. Each part is null when its
             * key is absent, so callers need to check which form the payload used.
             */
            public static class Sensitivity {
                @SerializedName("type")
                private String        type;
                @SerializedName("min")
                private Integer       min;
                @SerializedName("max")
                private Integer       max;
                @SerializedName("items")
                private List<Integer> items;

                public String getType() {
                    return type;
                }

                /**
                 * Returns the live Integer list; elements are unboxed values that Gson has already
                 * checked to be whole numbers in int range.
                 */
                public List<Integer> getItems() {
                    return items;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<Integer> items) {
                    this.items = items;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * The same type/min/max shape as SnapFrequency, read from "sensitivity_ex" and
             * unrelated to Sensitivity's items list.
             */
            public static class SensitivityEx {
                @SerializedName("type")
                private String  type;
                @SerializedName("min")
                private Integer min;
                @SerializedName("max")
                private Integer max;

                public String getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMax(Integer max) {
                    this.max = max;

                }
            }

            /**
             * Boxed min and max for "snap_frequency"; as with the other range holders, the setters
             * accept null and any order of values.
             */
            public static class SnapFrequency {
                @SerializedName("type")
                private String  type;
                @SerializedName("min")
                private Integer min;
                @SerializedName("max")
                private Integer max;

                public String getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMax(Integer max) {
                    this.max = max;

                }
            }
        }

    }
}
