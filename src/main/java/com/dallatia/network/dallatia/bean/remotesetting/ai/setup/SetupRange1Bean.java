/*
 * Holds the parsed form of a nested JSON settings description, which Gson fills through the
 * @SerializedName keys, with one static nested class for each JSON object. Data flows one way: the
 * top object becomes SetupRange1Bean, channel_info becomes ChannelInfo, each value in
 * ChannelInfo's items map becomes a ChannelDetail, and each ChannelDetail's items object becomes
 * Items with its small per-key classes. No method computes, checks or converts anything, because
 * getters and setters only read or write one field, so values arrive exactly as the JSON gave
 * them. Every field has a reference type, so any missing key leaves null, and callers must test
 * before unboxing or dereferencing. Gson writes the fields by reflection, so parsing needs no
 * particular order of setter calls.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;

import java.util.List;
import java.util.Map;

/**
 * Root object that Gson builds from the top-level JSON. Only the four annotated keys are read, and
 * Gson's default reflective parsing skips any other keys. The class has no declared constructor,
 * so the implicit no-argument one is what Gson uses to create instances.
 */
public class SetupRange1Bean {

    /**
     * Filled from the agreed_to_agreement object. It is null when the key is absent or its value
     * is JSON null.
     */
    @SerializedName("agreed_to_agreement")
    private AgreedToAgreement agreedToAgreement;
    /**
     * Entry point to the per-channel settings. Reaching one channel's settings takes
     * getChannelInfo().getItems().get(key).getItems(), and every step in that chain can return
     * null.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;
    /**
     * Boxed Integer so that an absent key gives null rather than 0. A JSON value of 4 gives 4,
     * while a fractional value such as 4.5 makes Gson throw JsonSyntaxException, which fails the
     * whole parse. Nothing here ties this number to the size of channelInfo's map.
     */
    @SerializedName("channel_max")
    private Integer channelMax;
    /**
     * Holds the length bounds from statement_file_name. It is null when that key is missing.
     */
    @SerializedName("statement_file_name")
    private StatementFileName statementFileName;

    /**
     * Returns the stored reference itself, so changes made through the returned object are visible
     * in this bean.
     */
    public AgreedToAgreement getAgreedToAgreement() {
        return agreedToAgreement;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * Unboxing this into an int when channel_max was missing throws NullPointerException, so test
     * for null first.
     */
    public Integer getChannelMax() {
        return channelMax;
    }

    public StatementFileName getStatementFileName() {
        return statementFileName;
    }

    /**
     * Setters are for building or changing a bean in code, and Gson does not call them while
     * parsing. With Gson's default settings, fields left null are omitted when the bean is
     * serialized back to JSON.
     */
    public void setAgreedToAgreement(AgreedToAgreement agreedToAgreement) {
        this.agreedToAgreement = agreedToAgreement;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    public void setStatementFileName(StatementFileName statementFileName) {
        this.statementFileName = statementFileName;
    }

    /**
     * Wraps a single type string. The bean keeps it as plain text and gives no meaning to any
     * particular value.
     */
    public static class AgreedToAgreement {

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
     * Value type of ChannelInfo's map, with one instance for each key of the channel_info items
     * object. Its items field carries that channel's capability objects, and the other two fields
     * describe the channel entry itself.
     */
    public static class ChannelDetail {

        /**
         * Null when a channel entry has no items object. In that case none of that channel's
         * capability fields can be reached.
         */
        @SerializedName("items")
        private Items items;

        /**
         * Boxed Boolean, so an absent key gives null, and an if on the unboxed value then throws
         * NullPointerException. Boolean.TRUE.equals(getShowRebootTip()) treats null as false.
         */
        @SerializedName("show_reboot_tip")
        private Boolean showRebootTip;
        @SerializedName("type")
        private String type;


        public Items getItems() {
            return items;
        }

        public Boolean getShowRebootTip() {
            return showRebootTip;
        }

        public String getType() {
            return type;
        }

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
         * Each field maps one key of a channel's items object to its own small class. Keys absent
         * from a channel's JSON leave the matching field null, so two channels in the same map can
         * expose different subsets of these fields.
         */
        public static class Items {

            @SerializedName("apply_mode")
            private ApplyMode applyMode;
            @SerializedName("detection_mode")
            private DetectionMode detectionMode;
            /**
             * Declared as Object, so Gson picks the runtime type from the JSON value. A string
             * gives String, a number gives Double, an array gives a List and an object gives a
             * Map; for example, 2 arrives as 2.0. Test with instanceof before casting.
             */
            @SerializedName("detection_type")
            private Object detectionType;
            @SerializedName("face_enhance")
            private FaceEnhance faceEnhance;
            @SerializedName("face_attribute")
            private FaceAttribute faceAttribute;
            @SerializedName("iva_lines")
            private IvaLines ivaLines;
            @SerializedName("max_pixel")
            private MaxPixel maxPixel;
            @SerializedName("min_pixel")
            private MinPixel minPixel;
            @SerializedName("picture_quality")
            private PictureQuality pictureQuality;
            @SerializedName("pitch_range")
            private PitchRange pitchRange;
            @SerializedName("roll_range")
            private RollRange rollRange;
            @SerializedName("yaw_range")
            private YawRange yawRange;
            /**
             * Typed with RuleInfoRange from the parent package, so parsing this key follows that
             * class's own field mapping. The accessors are named getRuleInfo and setRuleInfo,
             * which does not matter to Gson because it matches the annotation, not field or method
             * names.
             */
            @SerializedName("rule_info")
            private RuleInfoRange mRuleInfoRange;
            @SerializedName("schedule_enable")
            private ScheduleEnable scheduleEnable;
            @SerializedName("sensitivity")
            private Sensitivity sensitivity;
            @SerializedName("snap_frequency")
            private SnapFrequency snapFrequency;
            @SerializedName("snap_mode")
            private SnapMode snapMode;
            @SerializedName("snap_num")
            private SnapNum snapNum;
            @SerializedName("status")
            private Status status;
            /**
             * switch is a Java keyword and cannot be a field name, so the field is called switchX
             * and the annotation maps it back to the switch key.
             */
            @SerializedName("switch")
            private Switch switchX;
            @SerializedName("target_validity")
            private TargetValidity targetValidity;
            @SerializedName("time_threshold")
            private TimeThreshold timeThreshold;
            @SerializedName("tracking_link")
            private TrackingLink trackingLink;
            /**
             * Gson fills this from ptz_operation_support in the same way as the other fields. Its
             * class carries string-length style bounds (max_len, min_len) rather than max and min.
             */
            @SerializedName("ptz_operation_support")
            private PtzOperationSupport ptzOperationSupport;


            public ApplyMode getApplyMode() {
                return applyMode;
            }

            public DetectionMode getDetectionMode() {
                return detectionMode;
            }

            /**
             * Returns whatever Gson produced for detection_type, so the declared type says nothing
             * about the shape. See the field comment for the runtime types that can appear.
             */
            public Object getDetectionType() {
                return detectionType;
            }

            public FaceAttribute getFaceAttribute() {
                return faceAttribute;
            }

            public FaceEnhance getFaceEnhance() {
                return faceEnhance;
            }

            public IvaLines getIvaLines() {
                return ivaLines;
            }

            public MaxPixel getMaxPixel() {
                return maxPixel;
            }

            public MinPixel getMinPixel() {
                return minPixel;
            }

            public PictureQuality getPictureQuality() {
                return pictureQuality;
            }

            public PitchRange getPitchRange() {
                return pitchRange;
            }

            public RollRange getRollRange() {
                return rollRange;
            }

            /**
             * Reads the mRuleInfoRange field, and setRuleInfo writes it. Renaming either accessor
             * has no effect on parsing.
             */
            public RuleInfoRange getRuleInfo() {
                return mRuleInfoRange;
            }

            public ScheduleEnable getScheduleEnable() {
                return scheduleEnable;
            }

            public Sensitivity getSensitivity() {
                return sensitivity;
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

            public Status getStatus() {
                return status;
            }

            /**
             * Returns the object parsed from the switch key.
             */
            public Switch getSwitchX() {
                return switchX;
            }

            public TargetValidity getTargetValidity() {
                return targetValidity;
            }

            public TimeThreshold getTimeThreshold() {
                return timeThreshold;
            }

            public TrackingLink getTrackingLink() {
                return trackingLink;
            }

            public YawRange getYawRange() {
                return yawRange;
            }

            /**
             * Passing null to any of these setters makes default Gson serialization leave that key
             * out entirely, rather than writing JSON null.
             */
            public void setApplyMode(ApplyMode applyMode) {
                this.applyMode = applyMode;
            }

            public void setDetectionMode(DetectionMode detectionMode) {
                this.detectionMode = detectionMode;
            }

            public void setDetectionType(Object detectionType) {
                this.detectionType = detectionType;
            }

            public void setFaceAttribute(FaceAttribute faceAttribute) {
                this.faceAttribute = faceAttribute;
            }

            public void setFaceEnhance(FaceEnhance faceEnhance) {
                this.faceEnhance = faceEnhance;
            }

            public void setIvaLines(IvaLines ivaLines) {
                this.ivaLines = ivaLines;
            }

            public void setMaxPixel(MaxPixel maxPixel) {
                this.maxPixel = maxPixel;
            }

            public void setMinPixel(MinPixel minPixel) {
                this.minPixel = minPixel;
            }

            public void setPictureQuality(PictureQuality pictureQuality) {
                this.pictureQuality = pictureQuality;
            }

            public void setPitchRange(PitchRange pitchRange) {
                this.pitchRange = pitchRange;
            }

            public void setRollRange(RollRange rollRange) {
                this.rollRange = rollRange;
            }

            public void setRuleInfo(RuleInfoRange mRuleInfoRange) {
                this.mRuleInfoRange = mRuleInfoRange;
            }

            public void setScheduleEnable(ScheduleEnable scheduleEnable) {
                this.scheduleEnable = scheduleEnable;
            }

            public void setSensitivity(Sensitivity sensitivity) {
                this.sensitivity = sensitivity;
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

            public void setStatus(Status status) {
                this.status = status;
            }

            public void setSwitchX(Switch switchX) {
                this.switchX = switchX;
            }

            public void setTargetValidity(TargetValidity targetValidity) {
                this.targetValidity = targetValidity;
            }

            public void setTimeThreshold(TimeThreshold timeThreshold) {
                this.timeThreshold = timeThreshold;
            }

            public void setTrackingLink(TrackingLink trackingLink) {
                this.trackingLink = trackingLink;
            }

            public void setYawRange(YawRange yawRange) {
                this.yawRange = yawRange;
            }

            /**
             * Pairs a type string with a list of allowed choices. items is null when the key is
             * absent and an empty list for an empty JSON array. Gson reads numbers or booleans in
             * the array as their text, so [1, 2] gives the strings 1 and 2.
             */
            public static class ApplyMode {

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
             * Holds length bounds under max_len and min_len. The bean never compares them, so
             * min_len 8 with max_len 2 passes through unchanged.
             */
            public static class PtzOperationSupport {
                @SerializedName("max_len")
                private Integer maxLen;
                @SerializedName("min_len")
                private Integer minLen;
                @SerializedName("type")
                private String type;

                public Integer getMaxLen() {
                    return maxLen;
                }

                public Integer getMinLen() {
                    return minLen;
                }

                public String getType() {
                    return type;
                }

                public void setMaxLen(Integer maxLen) {
                    this.maxLen = maxLen;
                }

                public void setMinLen(Integer minLen) {
                    this.minLen = minLen;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same shape as ApplyMode but a separate class, so the compiler keeps the two from
             * being swapped. A change to one does not reach the other.
             */
            public static class DetectionMode {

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
             * Carries only a type string for schedule_enable. It is null when the channel omits
             * that key.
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
             * Carries only a type string for face_attribute. It has no bounds or item list.
             */
            public static class FaceAttribute {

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
             * Carries only a type string for face_enhance. It is parsed independently of
             * FaceAttribute.
             */
            public static class FaceEnhance {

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
             * Range holder whose min and max come straight from the JSON with no check. If a
             * caller clamps a value v with Math.max(min, Math.min(max, v)) after null checks, then
             * for min 20 and max 100 a v of 150 becomes 100 and a v of 5 becomes 20.
             */
            public static class MinPixel {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Same three fields as MinPixel but a distinct class, so the min_pixel and max_pixel
             * objects parse into types the compiler keeps apart. Nothing checks that this range
             * lies above MinPixel's range.
             */
            public static class MaxPixel {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Integer bounds for picture_quality. A fractional JSON number in max or min fails the
             * whole parse instead of being rounded.
             */
            public static class PictureQuality {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Integer range for yaw_range. A negative JSON number such as -90 parses normally into
             * Integer, so a min below zero is kept as given.
             */
            public static class YawRange {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Integer range for pitch_range, built like YawRange. The two classes share no code,
             * so a field added to one must be added to the other by hand.
             */
            public static class PitchRange {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Integer range for roll_range. A missing max or min stays null even when the other
             * bound is present.
             */
            public static class RollRange {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Integer range for snap_frequency. A number above 2147483647 does not fit Integer,
             * and Gson fails the parse.
             */
            public static class SnapFrequency {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Its item list holds strings even when they look numeric. Comparing with an int needs
             * Integer.parseInt, so the string 3 becomes 3, and a non-numeric entry throws
             * NumberFormatException at that point.
             */
            public static class SnapNum {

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
             * Another type plus string list pair, for snap_mode. The list keeps the JSON order of
             * its entries.
             */
            public static class SnapMode {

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
             * Unlike the other item lists, these items are parsed as Integer. A quoted numeric
             * string such as "5" is accepted as 5, a word makes Gson fail the parse, and a JSON
             * null element becomes a null entry in the list.
             */
            public static class TargetValidity {

                @SerializedName("items")
                private List<Integer> targetValidityItems;
                @SerializedName("type")
                private String type;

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
             * Integer range for time_threshold. A missing object leaves the whole field null in
             * Items, and a present object with no max key leaves only max null.
             */
            public static class TimeThreshold {

                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Adds a default_value to the bounds. Nothing checks that the default lies between
             * them, so min 1, max 10 and default 0 are all kept as given.
             */
            public static class Sensitivity {

                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                /**
                 * Read and written through getOde and setOde. Gson reaches it by the mode
                 * annotation, not by those method names.
                 */
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                /**
                 * Returns null when default_value was absent, even if min and max are present.
                 */
                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getOde() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setOde(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }


            /**
             * Carries only a type string for tracking_link.
             */
            public static class TrackingLink {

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
             * Carries only a type string for iva_lines.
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
             * Class behind the switch key, holding only its type string.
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
             * Adds a description text and a mode string to the usual type and item list. mode goes
             * through getOde and setOde, as in Sensitivity.
             */
            public static class Status {

                @SerializedName("description")
                private String description;
                @SerializedName("items")
                private List<String> items;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public String getDescription() {
                    return description;
                }

                public List<String> getItems() {
                    return items;
                }

                /**
                 * Returns the mode field, which is null when the JSON object has no mode key.
                 */
                public String getOde() {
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

                public void setOde(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }
        }


    }


    /**
     * Map keys are the property names of the items JSON object, kept as strings even when they
     * look numeric, so get("1") finds an entry while get(1) with an Integer does not. Gson throws
     * JsonSyntaxException when that JSON object repeats a key, and it keeps the entries in JSON
     * order.
     */
    public static class ChannelInfo {

        @SerializedName("items")
        private Map<String, ChannelDetail> items;
        @SerializedName("type")
        private String type;

        /**
         * Returns the live map that Gson built, so putting or removing entries through it changes
         * this bean directly.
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
     * Length bounds for a statement file name, stored exactly as given. min_len and max_len are
     * not compared with each other or checked against any string in this class.
     */
    public static class StatementFileName {

        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("type")
        private String type;

        /**
         * Null when max_len was absent. Unboxing it into an int then throws NullPointerException.
         */
        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public String getType() {
            return type;
        }

        public void setMaxLen(Integer maxLen) {
            this.maxLen = maxLen;
        }

        public void setMinLen(Integer minLen) {
            this.minLen = minLen;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

}
