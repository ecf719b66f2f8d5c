/*
 * Models per-channel image-control settings as plain data objects that Gson reads from and writes
 * to JSON. A top-level map links string keys to ChannelInfo objects. Each ChannelInfo carries
 * scalar settings plus nested groups: Daylight and Night camera parameters, day-night and
 * full-color light settings, schedule lists and rectangular rule regions. The @SerializedName keys
 * make the JSON nesting mirror the class nesting exactly. No type here validates or converts
 * values, so strings stay as received and absent keys leave fields null. Each class defines
 * equality over all of its instance fields and supports Java serialization with a fixed version
 * id. The getters and setters pass references through unchanged, so callers share live state with
 * the bean.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Root of the payload, holding nothing but the channel_info map. A JSON object with two members
 * becomes a two-entry map keyed by their names. Equality and hashing therefore reduce entirely to
 * that map.
 */
public class ImageControlBean implements Serializable {
    /**
     * Java deserialization checks this id against the one stored in the stream and rejects a
     * mismatch with InvalidClassException, so changing it makes previously written instances
     * unreadable. Adding a field while keeping the id lets old streams load with the new field
     * left null.
     */
    private static final long serialVersionUID = 210851648665401429L;

    /**
     * Because the declared type is LinkedHashMap, iteration follows insertion order, which after
     * Gson parsing is the order the members appeared in the JSON. A missing channel_info key
     * leaves this null rather than empty, so callers must null-check before iterating.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelInfo> channelInfo;

    /**
     * Map.equals ignores entry order, so two beans whose maps hold the same key-to-ChannelInfo
     * pairs in different insertion orders are equal even though they iterate differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An exact class match, rather than instanceof, keeps equality symmetric: an instance of a
        // subclass and a plain instance are never equal, whatever their fields.
        if (o == null || getClass() != o.getClass()) return false;
        ImageControlBean that = (ImageControlBean) o;
        // Objects.equals counts two null maps as equal but a null map as unequal to an empty map.
        return Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * Returns the live map, not a copy. Adding, removing or replacing entries through it changes
     * this bean's equals and hashCode results. A bean stored in a hash-based set or used as a map
     * key must not be changed this way while it is stored.
     */
    public LinkedHashMap<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Uses only the map, matching equals. With a null map, Objects.hash(null) gives 31 * 1 + 0 =
     * 31. With a map it gives 31 + the map's hash, and the map's hash sums its entries' hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * Keeps the caller's map by reference, so later edits the caller makes to that map show
     * through this bean. Null is accepted and is also what Gson leaves when channel_info is
     * absent.
     */
    public void setChannelInfo(LinkedHashMap<String, ChannelInfo> channelInfo) {
        this.channelInfo = channelInfo;
    }


    /**
     * Settings for one map entry. Nearly every field is a String or a boxed type, so each can hold
     * null for a key the JSON omitted. Nothing here checks ranges or parses strings: times, modes
     * and the zoom ratio are carried as raw text exactly as received.
     */
    public static class ChannelInfo implements Serializable {

        /**
         * Java serialization checks each nested class against its own id. Writing a ChannelInfo
         * also writes any non-null CameraParam, DayNightMode, FullColorMode or RuleInfo it holds,
         * so all of them must stay Serializable.
         */
        private static final long serialVersionUID = -5834131617586269310L;
        /**
         * reason and status are stored as opaque strings; this class attaches no meaning to their
         * values.
         */
        @SerializedName("reason")
        private String reason;
        @SerializedName("status")
        private String status;
        /**
         * A Boolean rather than a boolean, so null (key absent) is distinct from false. Unboxing
         * it directly, for example in an if condition, throws NullPointerException when it is
         * null.
         */
        @SerializedName("support_default")
        private Boolean supportDefault;
        @SerializedName("camera_param_mode")
        private String cameraParamMode;
        @SerializedName("image_setting")
        private String imageSetting;
        @SerializedName("FullColorMode")
        private FullColorMode fullColorMode;
        /**
         * The DayNightMode object carries several of the same keys as this level: ir_cut_mode,
         * ir_cut_delay, ir_led, the two beam-light values and image_sensitivity. Gson resolves
         * keys per JSON object, so nested values fill DayNightMode and top-level values fill the
         * fields below. No code here keeps the two sets in step.
         */
        @SerializedName("DayNightMode")
        private DayNightMode dayNightMode;
        /**
         * Gson fills this with a list in JSON array order. List.equals compares elements pairwise
         * in order through ScheduleBean's equals, so the same schedules in a different order make
         * two ChannelInfo objects unequal.
         */
        @SerializedName("image_setting_schedule")
        private List<ScheduleBean> imageSettingSchedule;
        /**
         * Daylight and Night each map to their own CameraParam. If one instance were passed to
         * both setters, an edit made through either getter would show up in both.
         */
        @SerializedName("Daylight")
        private CameraParam daylight;
        @SerializedName("Night")
        private CameraParam night;
        @SerializedName("ir_cut_mode")
        private String irCutMode;
        /**
         * Start and end times are plain strings with no format enforced here. equals compares them
         * as exact text, so differently written forms of the same time are unequal.
         */
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("image_sensitivity")
        private Integer imageSensitivity;
        @SerializedName("ir_cut_delay")
        private Integer irCutDelay;
        @SerializedName("ir_led")
        private String irLed;
        @SerializedName("low_beam_light")
        private Integer lowBeamLight;
        @SerializedName("high_beam_light")
        private Integer highBeamLight;
        @SerializedName("mirror_mode")
        private String mirrorMode;
        @SerializedName("corridor_mode")
        private String corridorMode;
        /**
         * The angle_rotation key also exists inside each CameraParam; this field only receives the
         * value found at channel level.
         */
        @SerializedName("angle_rotation")
        private String angleRotation;
        /**
         * Like the other Boolean flags here, this can be null when the key was absent, and callers
         * must check before unboxing.
         */
        @SerializedName("fieldangle_enable")
        private Boolean fieldangleEnable;
        @SerializedName("fieldangle_level")
        private Integer fieldangleLevel;
        /**
         * The zoom ratio is a String, not a number, so any arithmetic requires the caller to parse
         * it and handle text that is not numeric.
         */
        @SerializedName("max_zoom_ratio")
        private String maxZoomRatio;
        @SerializedName("support_shuttercorr")
        private Boolean supportShuttercorr;
        @SerializedName("support_backgroundcorr")
        private Boolean supportBackgroundcorr;
        @SerializedName("edgefusion_level")
        private Integer edgefusionLevel;
        @SerializedName("imagefusion_level")
        private Integer imagefusionLevel;
        @SerializedName("horizontal_trim")
        private Integer horizontalTrim;
        /**
         * Gson reads this field from the annotation's key exactly as written, independent of the
         * Java field name. Renaming the field leaves the JSON unchanged, while editing the key
         * string changes it.
         */
        @SerializedName("vertica_trim")
        private Integer verticaTrim;
        @SerializedName("fusion_distance")
        private Integer fusionDistance;
        @SerializedName("denoising_2dlevel")
        private Integer deNoising2DLevel;
        @SerializedName("denoising_3dlevel")
        private Integer deNoising3DLevel;
        @SerializedName("enhancement_level")
        private Integer enhancementLevel;
        @SerializedName("enhance_regional")
        private String enhanceRegional;
        /**
         * Each RuleInfo pairs a rule number with a rectangle. The list keeps JSON order and, like
         * the schedule list, takes part in equality in an order-sensitive way.
         */
        @SerializedName("rule_info")
        private List<RuleInfo> ruleInfo;
        @SerializedName("palette")
        private String palette;
        @SerializedName("fusion")
        private String fusion;


        /**
         * Compares every instance field with Objects.equals, including nested beans and lists, so
         * equality is as deep as the nested types' own equals methods. Two freshly constructed
         * instances, with all fields null, are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // The chain stops at the first differing field; the order of comparisons affects only
            // speed, not the result.
            return Objects.equals(reason, that.reason) &&
                    Objects.equals(status, that.status) &&
                    Objects.equals(supportDefault, that.supportDefault) &&
                    Objects.equals(cameraParamMode, that.cameraParamMode) &&
                    Objects.equals(imageSetting, that.imageSetting) &&
                    Objects.equals(fullColorMode, that.fullColorMode) &&
                    Objects.equals(dayNightMode, that.dayNightMode) &&
                    Objects.equals(imageSettingSchedule, that.imageSettingSchedule) &&
                    Objects.equals(daylight, that.daylight) &&
                    Objects.equals(night, that.night) &&
                    Objects.equals(irCutMode, that.irCutMode) &&
                    Objects.equals(startTime, that.startTime) &&
                    Objects.equals(endTime, that.endTime) &&
                    Objects.equals(imageSensitivity, that.imageSensitivity) &&
                    Objects.equals(irCutDelay, that.irCutDelay) &&
                    Objects.equals(irLed, that.irLed) &&
                    Objects.equals(lowBeamLight, that.lowBeamLight) &&
                    Objects.equals(highBeamLight, that.highBeamLight) &&
                    Objects.equals(mirrorMode, that.mirrorMode) &&
                    Objects.equals(corridorMode, that.corridorMode) &&
                    Objects.equals(angleRotation, that.angleRotation) &&
                    Objects.equals(fieldangleEnable, that.fieldangleEnable) &&
                    Objects.equals(fieldangleLevel, that.fieldangleLevel) &&
                    Objects.equals(maxZoomRatio, that.maxZoomRatio) &&
                    Objects.equals(edgefusionLevel, that.edgefusionLevel) &&
                    Objects.equals(imagefusionLevel, that.imagefusionLevel) &&
                    Objects.equals(horizontalTrim, that.horizontalTrim) &&
                    Objects.equals(verticaTrim, that.verticaTrim) &&
                    Objects.equals(fusionDistance, that.fusionDistance) &&
                    Objects.equals(deNoising2DLevel, that.deNoising2DLevel) &&
                    Objects.equals(deNoising3DLevel, that.deNoising3DLevel) &&
                    Objects.equals(enhancementLevel, that.enhancementLevel) &&
                    Objects.equals(enhanceRegional, that.enhanceRegional) &&
                    Objects.equals(ruleInfo, that.ruleInfo) &&
                    Objects.equals(palette, that.palette) &&
                    Objects.equals(supportShuttercorr, that.supportShuttercorr) &&
                    Objects.equals(supportBackgroundcorr, that.supportBackgroundcorr) &&
                    Objects.equals(fusion, that.fusion);
        }

        /**
         * The getters return field references as they are. A returned CameraParam, DayNightMode,
         * FullColorMode or List can be modified in place, and doing so changes this ChannelInfo's
         * equals and hashCode results.
         */
        public String getAngleRotation() {
            return angleRotation;
        }

        public String getCameraParamMode() {
            return cameraParamMode;
        }

        public String getCorridorMode() {
            return corridorMode;
        }

        public DayNightMode getDayNightMode() {
            return dayNightMode;
        }

        public CameraParam getDaylight() {
            return daylight;
        }

        public Integer getDeNoising2DLevel() {
            return deNoising2DLevel;
        }

        public Integer getDeNoising3DLevel() {
            return deNoising3DLevel;
        }

        public Integer getEdgefusionLevel() {
            return edgefusionLevel;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEnhanceRegional() {
            return enhanceRegional;
        }

        public Integer getEnhancementLevel() {
            return enhancementLevel;
        }

        /**
         * Returns the raw Boolean; assigning it to a boolean throws NullPointerException when the
         * key was absent.
         */
        public Boolean getFieldangleEnable() {
            return fieldangleEnable;
        }

        public Integer getFieldangleLevel() {
            return fieldangleLevel;
        }

        public FullColorMode getFullColorMode() {
            return fullColorMode;
        }

        public String getFusion() {
            return fusion;
        }

        public Integer getFusionDistance() {
            return fusionDistance;
        }

        public Integer getHighBeamLight() {
            return highBeamLight;
        }

        public Integer getHorizontalTrim() {
            return horizontalTrim;
        }

        public Integer getImageSensitivity() {
            return imageSensitivity;
        }

        public String getImageSetting() {
            return imageSetting;
        }

        /**
         * Returns the stored list itself, which is null when image_setting_schedule was missing
         * from the JSON.
         */
        public List<ScheduleBean> getImageSettingSchedule() {
            return imageSettingSchedule;
        }

        public Integer getImagefusionLevel() {
            return imagefusionLevel;
        }

        public Integer getIrCutDelay() {
            return irCutDelay;
        }

        public String getIrCutMode() {
            return irCutMode;
        }

        public String getIrLed() {
            return irLed;
        }

        public Integer getLowBeamLight() {
            return lowBeamLight;
        }

        public String getMaxZoomRatio() {
            return maxZoomRatio;
        }

        public String getMirrorMode() {
            return mirrorMode;
        }

        public CameraParam getNight() {
            return night;
        }

        public String getPalette() {
            return palette;
        }

        public String getReason() {
            return reason;
        }

        public List<RuleInfo> getRuleInfo() {
            return ruleInfo;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public Boolean getSupportBackgroundcorr() {
            return supportBackgroundcorr;
        }

        public Boolean getSupportDefault() {
            return supportDefault;
        }

        public Boolean getSupportShuttercorr() {
            return supportShuttercorr;
        }

        public Integer getVerticaTrim() {
            return verticaTrim;
        }

        /**
         * Hashes exactly the same fields as equals, which keeps the rule that equal objects share
         * a hash code. A field added to or removed from one method must be changed in the other as
         * well.
         */
        @Override
        public int hashCode() {
            // Objects.hash delegates to Arrays.hashCode, which starts at 1 and computes result =
            // 31 * result + h for each value. With all fields null every h is 0, so the result is
            // 31 raised to the number of fields, wrapped in int arithmetic.
            return Objects.hash(reason, status, supportDefault, cameraParamMode, imageSetting, fullColorMode, dayNightMode, imageSettingSchedule, daylight, night, irCutMode, startTime, endTime, imageSensitivity, irCutDelay, irLed, lowBeamLight, highBeamLight, mirrorMode, corridorMode, angleRotation, fieldangleEnable, fieldangleLevel, maxZoomRatio, edgefusionLevel, imagefusionLevel, horizontalTrim, verticaTrim, fusionDistance, deNoising2DLevel, deNoising3DLevel, enhancementLevel, enhanceRegional, ruleInfo, palette, supportShuttercorr, supportBackgroundcorr, fusion);
        }

        /**
         * Setters assign without validation or copying. Passing null clears a field, and with
         * Gson's default settings a null field is left out when the bean is serialized back to
         * JSON.
         */
        public void setAngleRotation(String angleRotation) {
            this.angleRotation = angleRotation;
        }

        public void setCameraParamMode(String cameraParamMode) {
            this.cameraParamMode = cameraParamMode;
        }

        public void setCorridorMode(String corridorMode) {
            this.corridorMode = corridorMode;
        }

        public void setDayNightMode(DayNightMode dayNightMode) {
            this.dayNightMode = dayNightMode;
        }

        public void setDaylight(CameraParam daylight) {
            this.daylight = daylight;
        }

        public void setDeNoising2DLevel(Integer deNoising2DLevel) {
            this.deNoising2DLevel = deNoising2DLevel;
        }

        public void setDeNoising3DLevel(Integer deNoising3DLevel) {
            this.deNoising3DLevel = deNoising3DLevel;
        }

        public void setEdgefusionLevel(Integer edgefusionLevel) {
            this.edgefusionLevel = edgefusionLevel;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEnhanceRegional(String enhanceRegional) {
            this.enhanceRegional = enhanceRegional;
        }

        public void setEnhancementLevel(Integer enhancementLevel) {
            this.enhancementLevel = enhancementLevel;
        }

        public void setFieldangleEnable(Boolean fieldangleEnable) {
            this.fieldangleEnable = fieldangleEnable;
        }

        public void setFieldangleLevel(Integer fieldangleLevel) {
            this.fieldangleLevel = fieldangleLevel;
        }

        public void setFullColorMode(FullColorMode fullColorMode) {
            this.fullColorMode = fullColorMode;
        }

        public void setFusion(String fusion) {
            this.fusion = fusion;
        }

        public void setFusionDistance(Integer fusionDistance) {
            this.fusionDistance = fusionDistance;
        }

        public void setHighBeamLight(Integer highBeamLight) {
            this.highBeamLight = highBeamLight;
        }

        public void setHorizontalTrim(Integer horizontalTrim) {
            this.horizontalTrim = horizontalTrim;
        }

        public void setImageSensitivity(Integer imageSensitivity) {
            this.imageSensitivity = imageSensitivity;
        }

        public void setImageSetting(String imageSetting) {
            this.imageSetting = imageSetting;
        }

        /**
         * The list passed in stays shared with the caller, so later additions or removals through
         * the caller's reference change this bean.
         */
        public void setImageSettingSchedule(List<ScheduleBean> imageSettingSchedule) {
            this.imageSettingSchedule = imageSettingSchedule;
        }

        public void setImagefusionLevel(Integer imagefusionLevel) {
            this.imagefusionLevel = imagefusionLevel;
        }

        public void setIrCutDelay(Integer irCutDelay) {
            this.irCutDelay = irCutDelay;
        }

        public void setIrCutMode(String irCutMode) {
            this.irCutMode = irCutMode;
        }

        public void setIrLed(String irLed) {
            this.irLed = irLed;
        }

        public void setLowBeamLight(Integer lowBeamLight) {
            this.lowBeamLight = lowBeamLight;
        }

        public void setMaxZoomRatio(String maxZoomRatio) {
            this.maxZoomRatio = maxZoomRatio;
        }

        public void setMirrorMode(String mirrorMode) {
            this.mirrorMode = mirrorMode;
        }

        public void setNight(CameraParam night) {
            this.night = night;
        }

        public void setPalette(String palette) {
            this.palette = palette;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Stores the given list as is; duplicate RuleInfo entries are kept, and they count toward
         * equality by position.
         */
        public void setRuleInfo(List<RuleInfo> ruleInfo) {
            this.ruleInfo = ruleInfo;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupportBackgroundcorr(Boolean supportBackgroundcorr) {
            this.supportBackgroundcorr = supportBackgroundcorr;
        }

        public void setSupportDefault(Boolean supportDefault) {
            this.supportDefault = supportDefault;
        }

        public void setSupportShuttercorr(Boolean supportShuttercorr) {
            this.supportShuttercorr = supportShuttercorr;
        }

        public void setVerticaTrim(Integer verticaTrim) {
            this.verticaTrim = verticaTrim;
        }

        /**
         * A numbered rule with its rectangle. As a static nested class it holds no reference to an
         * enclosing ChannelInfo, so it can be built, compared and serialized on its own.
         */
        public static class RuleInfo implements Serializable {
            private static final long serialVersionUID = -4353250089080857486L;
            @SerializedName("rule_no")
            private Integer ruleNo;
            @SerializedName("rule_rect")
            private RuleRect ruleRect;

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass()) return false;
                RuleInfo ruleInfo = (RuleInfo) o;
                // Two rules are equal when both the number and the rectangle match. The rectangle
                // check uses RuleRect.equals, so distinct rectangle objects with the same four
                // values still count as equal.
                return Objects.equals(ruleNo, ruleInfo.ruleNo) &&
                        Objects.equals(ruleRect, ruleInfo.ruleRect);
            }

            public Integer getRuleNo() {
                return ruleNo;
            }

            public RuleRect getRuleRect() {
                return ruleRect;
            }

            @Override
            public int hashCode() {
                // For example, ruleNo 1 with a null rectangle gives 31 * (31 * 1 + 1) + 0 = 992.
                return Objects.hash(ruleNo, ruleRect);
            }

            public void setRuleNo(Integer ruleNo) {
                this.ruleNo = ruleNo;
            }

            public void setRuleRect(RuleRect ruleRect) {
                this.ruleRect = ruleRect;
            }
        }

        /**
         * A rectangle given as left, top, width and height integers. Nothing checks ranges, so
         * zero, negative or null sizes are stored as given, in whatever unit the JSON uses.
         */
        public static class RuleRect implements Serializable {
            private static final long serialVersionUID = 1563112927448322385L;
            @SerializedName("height")
            private Integer height;
            @SerializedName("left")
            private Integer left;
            @SerializedName("top")
            private Integer top;
            @SerializedName("width")
            private Integer width;

            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass()) return false;
                RuleRect ruleRect = (RuleRect) o;
                // Fields are compared in a different order from their declaration; the result does
                // not depend on that order.
                return Objects.equals(left, ruleRect.left) &&
                        Objects.equals(top, ruleRect.top) &&
                        Objects.equals(width, ruleRect.width) &&
                        Objects.equals(height, ruleRect.height);
            }

            public Integer getHeight() {
                return height;
            }

            public Integer getLeft() {
                return left;
            }

            public Integer getTop() {
                return top;
            }

            public Integer getWidth() {
                return width;
            }

            @Override
            public int hashCode() {
                // Integer hashes to its own value, so left 1, top 2, width 3 and height 4 give 1 →
                // 32 → 994 → 30817 → 955331, applying 31 * result + value at each step. The
                // argument order matters here, unlike in equals.
                return Objects.hash(left, top, width, height);
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

            public void setLeft(Integer left) {
                this.left = left;
            }

            public void setTop(Integer top) {
                this.top = top;
            }

            public void setWidth(Integer width) {
                this.width = width;
            }
        }

        /**
         * One full set of exposure, iris, shutter, gain, backlight, white-balance, defog, denoise
         * and distortion-correction parameters. ChannelInfo holds separate instances for Daylight
         * and Night. Integer levels and string modes are stored as received, with no range or
         * value checks.
         */
        public static class CameraParam implements Serializable {

            private static final long serialVersionUID = -5337790806702993220L;
            @SerializedName("exposure_mode")
            private String exposureMode;
            @SerializedName("iris")
            private String iris;
            @SerializedName("iris_max")
            private Integer irisMax;
            @SerializedName("iris_min")
            private Integer irisMin;
            @SerializedName("shutter_min")
            private String shutterMin;
            @SerializedName("shutter_max")
            private String shutterMax;
            private Integer gainIntType;
            private String gainStringType;
            @SerializedName("angle_rotation")
            private String angleRotation;
            @SerializedName("shutter_limit")
            private String shutterLimit;
            @SerializedName("back_light")
            private String backLight;
            @SerializedName("wdr_hide_ai_area")
            private Boolean wdrHideAiArea;
            /**
             * The key and the field name share the same spelling here and in dwdr_coefficeient.
             * The annotation pins the key, so only editing the key string changes the JSON.
             */
            @SerializedName("wdr_coefficeient")
            private Integer wdrCoefficeient;
            @SerializedName("dwdr_coefficeient")
            private Integer dwdrCoefficeient;
            @SerializedName("hlc_strength")
            private Integer hlcStrength;
            @SerializedName("blc_level")
            private Integer blcLevel;
            @SerializedName("back_light_area")
            private String backLightArea;
            @SerializedName("white_balance")
            private String whiteBalance;
            @SerializedName("red_tuning")
            private Integer redTuning;
            @SerializedName("blue_tuning")
            private Integer blueTuning;
            @SerializedName("green_tuning")
            private Integer greenTuning;
            @SerializedName("defog_mode")
            private String defogMode;
            @SerializedName("defogging_level")
            private Integer defoggingLevel;
            @SerializedName("denoising")
            private String deNoising;
            @SerializedName("denoising_level")
            private Integer deNoisingLevel;
            @SerializedName("distort_correct")
            private String distortCorrect;
            @SerializedName("distort_correct_mode")
            private String distortCorrectMode;
            @SerializedName("distort_correct_level")
            private Integer distortCorrectLevel;

            /**
             * A deep value comparison over every instance field, including the two unannotated
             * gain fields. Two parameter sets that differ only in a single level are unequal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass()) return false;
                CameraParam that = (CameraParam) o;
                return Objects.equals(exposureMode, that.exposureMode) &&
                        Objects.equals(iris, that.iris) &&
                        Objects.equals(irisMax, that.irisMax) &&
                        Objects.equals(irisMin, that.irisMin) &&
                        Objects.equals(shutterMin, that.shutterMin) &&
                        Objects.equals(shutterMax, that.shutterMax) &&
                        Objects.equals(gainIntType, that.gainIntType) &&
                        Objects.equals(gainStringType, that.gainStringType) &&
                        Objects.equals(angleRotation, that.angleRotation) &&
                        Objects.equals(shutterLimit, that.shutterLimit) &&
                        Objects.equals(backLight, that.backLight) &&
                        Objects.equals(wdrHideAiArea, that.wdrHideAiArea) &&
                        Objects.equals(wdrCoefficeient, that.wdrCoefficeient) &&
                        Objects.equals(dwdrCoefficeient, that.dwdrCoefficeient) &&
                        Objects.equals(hlcStrength, that.hlcStrength) &&
                        Objects.equals(blcLevel, that.blcLevel) &&
                        Objects.equals(backLightArea, that.backLightArea) &&
                        Objects.equals(whiteBalance, that.whiteBalance) &&
                        Objects.equals(redTuning, that.redTuning) &&
                        Objects.equals(blueTuning, that.blueTuning) &&
                        Objects.equals(greenTuning, that.greenTuning) &&
                        Objects.equals(defogMode, that.defogMode) &&
                        Objects.equals(defoggingLevel, that.defoggingLevel) &&
                        Objects.equals(deNoising, that.deNoising) &&
                        Objects.equals(deNoisingLevel, that.deNoisingLevel) &&
                        Objects.equals(distortCorrect, that.distortCorrect) &&
                        Objects.equals(distortCorrectMode, that.distortCorrectMode) &&
                        Objects.equals(distortCorrectLevel, that.distortCorrectLevel);
            }

            public String getAngleRotation() {
                return angleRotation;
            }

            public String getBackLight() {
                return backLight;
            }

            public String getBackLightArea() {
                return backLightArea;
            }

            public Integer getBlcLevel() {
                return blcLevel;
            }

            public Integer getBlueTuning() {
                return blueTuning;
            }

            public String getDeNoising() {
                return deNoising;
            }

            public Integer getDeNoisingLevel() {
                return deNoisingLevel;
            }

            public String getDefogMode() {
                return defogMode;
            }

            public Integer getDefoggingLevel() {
                return defoggingLevel;
            }

            public String getDistortCorrect() {
                return distortCorrect;
            }

            public Integer getDistortCorrectLevel() {
                return distortCorrectLevel;
            }

            public String getDistortCorrectMode() {
                return distortCorrectMode;
            }

            public Integer getDwdrCoefficeient() {
                return dwdrCoefficeient;
            }

            public String getExposureMode() {
                return exposureMode;
            }

            /**
             * Null unless a setter assigned it or the JSON carried a gainIntType member.
             */
            public Integer getGainIntType() {
                return gainIntType;
            }

            public String getGainStringType() {
                return gainStringType;
            }

            public Integer getGreenTuning() {
                return greenTuning;
            }

            public Integer getHlcStrength() {
                return hlcStrength;
            }

            public String getIris() {
                return iris;
            }

            public Integer getIrisMax() {
                return irisMax;
            }

            public Integer getIrisMin() {
                return irisMin;
            }

            public Integer getRedTuning() {
                return redTuning;
            }

            public String getShutterLimit() {
                return shutterLimit;
            }

            public String getShutterMax() {
                return shutterMax;
            }

            public String getShutterMin() {
                return shutterMin;
            }

            public Integer getWdrCoefficeient() {
                return wdrCoefficeient;
            }

            public Boolean getWdrHideAiArea() {
                return wdrHideAiArea;
            }

            public String getWhiteBalance() {
                return whiteBalance;
            }

            /**
             * Covers the same fields as equals, so parameter sets that compare equal also hash
             * equally, and a Daylight and a Night set with identical values are interchangeable in
             * hash-based collections.
             */
            @Override
            public int hashCode() {
                return Objects.hash(exposureMode, iris, irisMax, irisMin, shutterMin, shutterMax, gainIntType, gainStringType, angleRotation, shutterLimit, backLight, wdrHideAiArea, wdrCoefficeient, dwdrCoefficeient, hlcStrength, blcLevel, backLightArea, whiteBalance, redTuning, blueTuning, greenTuning, defogMode, defoggingLevel, deNoising, deNoisingLevel, distortCorrect, distortCorrectMode, distortCorrectLevel);
            }

            public void setAngleRotation(String angleRotation) {
                this.angleRotation = angleRotation;
            }

            public void setBackLight(String backLight) {
                this.backLight = backLight;
            }

            public void setBackLightArea(String backLightArea) {
                this.backLightArea = backLightArea;
            }

            public void setBlcLevel(Integer blcLevel) {
                this.blcLevel = blcLevel;
            }

            public void setBlueTuning(Integer blueTuning) {
                this.blueTuning = blueTuning;
            }

            public void setDeNoising(String deNoising) {
                this.deNoising = deNoising;
            }

            public void setDeNoisingLevel(Integer deNoisingLevel) {
                this.deNoisingLevel = deNoisingLevel;
            }

            public void setDefogMode(String defogMode) {
                this.defogMode = defogMode;
            }

            public void setDefoggingLevel(Integer defoggingLevel) {
                this.defoggingLevel = defoggingLevel;
            }

            public void setDistortCorrect(String distortCorrect) {
                this.distortCorrect = distortCorrect;
            }

            public void setDistortCorrectLevel(Integer distortCorrectLevel) {
                this.distortCorrectLevel = distortCorrectLevel;
            }

            public void setDistortCorrectMode(String distortCorrectMode) {
                this.distortCorrectMode = distortCorrectMode;
            }

            public void setDwdrCoefficeient(Integer dwdrCoefficeient) {
                this.dwdrCoefficeient = dwdrCoefficeient;
            }

            public void setExposureMode(String exposureMode) {
                this.exposureMode = exposureMode;
            }

            /**
             * Setting one gain field leaves the other untouched. Nothing here keeps them
             * exclusive, so both can be non-null at once, and equality considers both.
             */
            public void setGainIntType(Integer gainIntType) {
                this.gainIntType = gainIntType;
            }

            public void setGainStringType(String gainStringType) {
                this.gainStringType = gainStringType;
            }

            public void setGreenTuning(Integer greenTuning) {
                this.greenTuning = greenTuning;
            }

            public void setHlcStrength(Integer hlcStrength) {
                this.hlcStrength = hlcStrength;
            }

            public void setIris(String iris) {
                this.iris = iris;
            }

            public void setIrisMax(Integer irisMax) {
                this.irisMax = irisMax;
            }

            public void setIrisMin(Integer irisMin) {
                this.irisMin = irisMin;
            }

            public void setRedTuning(Integer redTuning) {
                this.redTuning = redTuning;
            }

            public void setShutterLimit(String shutterLimit) {
                this.shutterLimit = shutterLimit;
            }

            public void setShutterMax(String shutterMax) {
                this.shutterMax = shutterMax;
            }

            public void setShutterMin(String shutterMin) {
                this.shutterMin = shutterMin;
            }

            public void setWdrCoefficeient(Integer wdrCoefficeient) {
                this.wdrCoefficeient = wdrCoefficeient;
            }

            public void setWdrHideAiArea(Boolean wdrHideAiArea) {
                this.wdrHideAiArea = wdrHideAiArea;
            }

            public void setWhiteBalance(String whiteBalance) {
                this.whiteBalance = whiteBalance;
            }
        }

        /**
         * Groups the IR-cut, IR LED, beam-light and sensitivity settings with their own schedule
         * list. These values are stored apart from the fields with the same names on ChannelInfo,
         * and changing one never updates the other.
         */
        public static class DayNightMode implements Serializable {
            private static final long serialVersionUID = 4669596320928039915L;
            @SerializedName("ir_cut_mode")
            private String irCutMode;
            /**
             * Read from the key ircut_schedule exactly as written. It holds a list in JSON array
             * order, compared order-sensitively in equals.
             */
            @SerializedName("ircut_schedule")
            private List<ScheduleBean> irCutSchedule;
            @SerializedName("ir_cut_delay")
            private Integer irCutDelay;
            @SerializedName("ir_led")
            private String irLed;
            @SerializedName("low_beam_light")
            private Integer lowBeamLight;
            @SerializedName("high_beam_light")
            private Integer highBeamLight;
            @SerializedName("image_sensitivity")
            private Integer imageSensitivity;

            /**
             * Equal when all seven fields match. The schedule list is compared element by element,
             * in order, through ScheduleBean's equals.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass()) return false;
                DayNightMode that = (DayNightMode) o;
                return Objects.equals(irCutMode, that.irCutMode) &&
                        Objects.equals(irCutSchedule, that.irCutSchedule) &&
                        Objects.equals(irCutDelay, that.irCutDelay) &&
                        Objects.equals(irLed, that.irLed) &&
                        Objects.equals(lowBeamLight, that.lowBeamLight) &&
                        Objects.equals(highBeamLight, that.highBeamLight) &&
                        Objects.equals(imageSensitivity, that.imageSensitivity);
            }

            public Integer getHighBeamLight() {
                return highBeamLight;
            }

            public Integer getImageSensitivity() {
                return imageSensitivity;
            }

            public Integer getIrCutDelay() {
                return irCutDelay;
            }

            public String getIrCutMode() {
                return irCutMode;
            }

            public List<ScheduleBean> getIrCutSchedule() {
                return irCutSchedule;
            }

            public String getIrLed() {
                return irLed;
            }

            public Integer getLowBeamLight() {
                return lowBeamLight;
            }

            @Override
            public int hashCode() {
                // For example, if only irCutDelay is set to 5, the hash is 31^7 + 5 * 31^4 in int
                // arithmetic. 31^7 = 27512614111 wraps to 1742810335, and adding 4617605 gives
                // 1747427940.
                return Objects.hash(irCutMode, irCutSchedule, irCutDelay, irLed, lowBeamLight, highBeamLight, imageSensitivity);
            }

            public void setHighBeamLight(Integer highBeamLight) {
                this.highBeamLight = highBeamLight;
            }

            public void setImageSensitivity(Integer imageSensitivity) {
                this.imageSensitivity = imageSensitivity;
            }

            public void setIrCutDelay(Integer irCutDelay) {
                this.irCutDelay = irCutDelay;
            }

            public void setIrCutMode(String irCutMode) {
                this.irCutMode = irCutMode;
            }

            public void setIrCutSchedule(List<ScheduleBean> irCutSchedule) {
                this.irCutSchedule = irCutSchedule;
            }

            public void setIrLed(String irLed) {
                this.irLed = irLed;
            }

            public void setLowBeamLight(Integer lowBeamLight) {
                this.lowBeamLight = lowBeamLight;
            }
        }

        /**
         * White-light settings with a light distance, sensitivity, beam levels and a white-light
         * schedule. As with DayNightMode, its image_sensitivity and beam-light values are separate
         * fields from the keys of the same name at channel level.
         */
        public static class FullColorMode implements Serializable {
            private static final long serialVersionUID = -4691978663539690060L;
            @SerializedName("white_light")
            private String whiteLight;
            @SerializedName("light_distance")
            private Integer lightDistance;
            @SerializedName("image_sensitivity")
            private Integer imageSensitivity;
            @SerializedName("low_beam_light")
            private Integer lowBeamLight;
            @SerializedName("high_beam_light")
            private Integer highBeamLight;
            /**
             * Read from the key whitelight_schedule. It is null when the key is absent, and its
             * element order matters for equality.
             */
            @SerializedName("whitelight_schedule")
            private List<ScheduleBean> whiteLightSchedule;

            /**
             * Compares all six fields. A null schedule list and an empty one are unequal, so a
             * JSON payload that omits the key and one that sends an empty array produce different
             * objects.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass()) return false;
                FullColorMode that = (FullColorMode) o;
                return Objects.equals(whiteLight, that.whiteLight) &&
                        Objects.equals(lightDistance, that.lightDistance) &&
                        Objects.equals(imageSensitivity, that.imageSensitivity) &&
                        Objects.equals(lowBeamLight, that.lowBeamLight) &&
                        Objects.equals(highBeamLight, that.highBeamLight) &&
                        Objects.equals(whiteLightSchedule, that.whiteLightSchedule);
            }

            public Integer getHighBeamLight() {
                return highBeamLight;
            }

            public Integer getImageSensitivity() {
                return imageSensitivity;
            }

            public Integer getLightDistance() {
                return lightDistance;
            }

            public Integer getLowBeamLight() {
                return lowBeamLight;
            }

            public String getWhiteLight() {
                return whiteLight;
            }

            public List<ScheduleBean> getWhiteLightSchedule() {
                return whiteLightSchedule;
            }

            @Override
            public int hashCode() {
                // With every field null the hash is 31^6 = 887503681, which fits in an int without
                // wrapping.
                return Objects.hash(whiteLight, lightDistance, imageSensitivity, lowBeamLight, highBeamLight, whiteLightSchedule);
            }

            public void setHighBeamLight(Integer highBeamLight) {
                this.highBeamLight = highBeamLight;
            }

            public void setImageSensitivity(Integer imageSensitivity) {
                this.imageSensitivity = imageSensitivity;
            }

            public void setLightDistance(Integer lightDistance) {
                this.lightDistance = lightDistance;
            }

            public void setLowBeamLight(Integer lowBeamLight) {
                this.lowBeamLight = lowBeamLight;
            }

            public void setWhiteLight(String whiteLight) {
                this.whiteLight = whiteLight;
            }

            /**
             * Keeps the caller's list reference, so the schedule is shared: an edit through either
             * holder changes this bean's equality and hash code.
             */
            public void setWhiteLightSchedule(List<ScheduleBean> whiteLightSchedule) {
                this.whiteLightSchedule = whiteLightSchedule;
            }
        }
    }
}
