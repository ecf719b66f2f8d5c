/*
 * Describes, as Gson-mapped beans, the image-control options and value ranges that each channel
 * accepts. ImageControlRange holds a channel_max count and a channel_info block, whose items map
 * links string keys to ChannelInfoObj entries; each entry's items is a RangeItems with one
 * optional descriptor per JSON key. Most descriptors pair a type string with either a list of
 * allowed items or an Integer min/max pair, and Status, DenoisingLevel and ImageSensitivity are
 * each reused under several keys. Nothing here parses, checks or computes values: @SerializedName
 * tells Gson which JSON key fills each field. Readers walk root, ChannelInfo, map entry,
 * RangeItems, descriptor, and must null-check every step, because an absent key leaves its field
 * null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Root of the range tree. It declares no constructor, so Java supplies the public no-argument one
 * that Gson uses to create the object before it writes the fields.
 */
public class ImageControlRange {

    /**
     * An Integer rather than an int, so a missing channel_max key shows up as null instead of 0.
     * Unboxing it into an int while it is null throws NullPointerException. Nothing in this class
     * ties this count to the number of entries in the channel_info items map; the two can
     * disagree.
     */
    @SerializedName("channel_max")
    private Integer channelMax;

    /**
     * The per-channel block. It is null when channel_info is absent or sent as JSON null, so
     * getChannelInfo().getItems() needs a null check first.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    /**
     * Gson writes the private fields directly by reflection and bypasses setters. Any logic added
     * to this or any other setter here would therefore run only for hand-built objects, not for
     * parsed ones.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    /**
     * The block under channel_info: a type string plus the keyed map of per-channel entries. The
     * shown code does not interpret the type value.
     */
    public static class ChannelInfo {
        @SerializedName("type")
        private String type;

        /**
         * Declared as the concrete LinkedHashMap so Gson builds that class. Gson inserts entries
         * in the order they appear in the JSON, so iterating the map visits channels in document
         * order. Gson rejects the document when a key repeats with a non-null value. Example:
         * items {"a":{...},"b":{...}} yields a two-entry map whose get("b") is the second
         * ChannelInfoObj.
         */
        @SerializedName("items")
        private LinkedHashMap<String, ChannelInfoObj> items;

        /**
         * Returns the stored map itself, not a copy, so a caller that adds or removes entries
         * changes this bean's state.
         */
        public LinkedHashMap<String, ChannelInfoObj> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        /**
         * Stores the given map reference as is; later changes to that map through the caller's
         * reference show up here.
         */
        public void setItems(LinkedHashMap<String, ChannelInfoObj> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Value type of the ChannelInfo map. Unlike ChannelInfo, whose items is a map, this class's
     * items is a single RangeItems object. Example path:
     * range.getChannelInfo().getItems().get(key).getItems().getRedTuning().getMax().
     */
    public static class ChannelInfoObj {
        @SerializedName("type")
        private String type;

        /**
         * Holds every per-control descriptor for this channel entry. A null here means the entry
         * carried no items object, so none of the controls below can be read for it.
         */
        @SerializedName("items")
        private RangeItems items;

        public RangeItems getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(RangeItems items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One field per control key. Gson ignores JSON keys with no matching field and leaves
         * fields null when their key is missing, so a non-null descriptor is the only sign here
         * that the device sent that control. If a key holds the wrong JSON shape, such as a number
         * where an object is expected, Gson throws and the whole parse fails, not just that field.
         */
        public static class RangeItems {
            /**
             * Bound to image_sensitivity. Its type, ImageSensitivity, also backs max_zoom_ratio
             * further down.
             */
            @SerializedName("image_sensitivity")
            private ImageSensitivity imageSensitivity;

            public ImageSensitivity getImageSensitivity() {
                return imageSensitivity;
            }

            public void setImageSensitivity(ImageSensitivity imageSensitivity) {
                this.imageSensitivity = imageSensitivity;
            }

            /**
             * A type string plus a list of Integer values. It is shared by image_sensitivity and
             * max_zoom_ratio, so changing its fields changes how both keys are read.
             */
            public static class ImageSensitivity {
                @SerializedName("type")
                private String type;

                /**
                 * Each element must be an integral JSON number that fits in an int. A fractional
                 * value such as 1.5, or one beyond int range, makes Gson's Integer reading fail. A
                 * JSON null element becomes a null entry, which throws NullPointerException if
                 * unboxed.
                 */
                @SerializedName("items")
                private List<Integer> items;

                public String getType() {
                    return type;
                }

                /**
                 * Returns the stored list, not a copy; it is null when the items key was absent.
                 */
                public List<Integer> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<Integer> items) {
                    this.items = items;
                }
            }

            /**
             * Bound to red_tuning. The green and blue fields below use classes of the same shape,
             * but each is its own type.
             */
            @SerializedName("red_tuning")
            private RedTuning redTuning;

            public RedTuning getRedTuning() {
                return redTuning;
            }

            public void setRedTuning(RedTuning redTuning) {
                this.redTuning = redTuning;
            }

            /**
             * A numeric range: type plus Integer max and min. Example:
             * {"type":"t","min":0,"max":100} gives getMin() 0 and getMax() 100. Nothing here
             * checks that min is at most max, and either bound is null when its key is absent.
             */
            public static class RedTuning {
                @SerializedName("type")
                private String type;

                /**
                 * Upper bound, null when the max key is missing; callers that unbox it must guard
                 * against that.
                 */
                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to green_tuning; it is read on its own and is not linked to red_tuning or
             * blue_tuning by any code here.
             */
            @SerializedName("green_tuning")
            private GreenTuning greenTuning;

            public GreenTuning getGreenTuning() {
                return greenTuning;
            }

            public void setGreenTuning(GreenTuning greenTuning) {
                this.greenTuning = greenTuning;
            }

            /**
             * Same type, max and min layout as RedTuning. The classes are separate, so a
             * GreenTuning cannot be passed where a RedTuning is expected, even though their fields
             * read alike.
             */
            public static class GreenTuning {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to blue_tuning, the third of the three separately typed colour ranges.
             */
            @SerializedName("blue_tuning")
            private BlueTuning blueTuning;

            public BlueTuning getBlueTuning() {
                return blueTuning;
            }

            public void setBlueTuning(BlueTuning blueTuning) {
                this.blueTuning = blueTuning;
            }

            /**
             * Range descriptor with the same three fields as RedTuning and GreenTuning; any shared
             * handling has to treat the three types one by one.
             */
            public static class BlueTuning {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to white_light; its descriptor lists options as strings instead of giving a
             * numeric range.
             */
            @SerializedName("white_light")
            private WhiteLight whiteLight;

            public WhiteLight getWhiteLight() {
                return whiteLight;
            }

            public void setWhiteLight(WhiteLight whiteLight) {
                this.whiteLight = whiteLight;
            }

            /**
             * Option-list descriptor: a type string plus the allowed values as strings, kept in
             * the JSON array's order.
             */
            public static class WhiteLight {
                @SerializedName("type")
                private String type;

                /**
                 * Gson turns JSON number or boolean elements into their text when filling a
                 * List<String>, so values such as 1 arrive as "1". A null element stays null.
                 */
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
             * Bound to distort_correct, an option list. The related distort_correct_level and
             * distort_correct_mode keys below use different shapes.
             */
            @SerializedName("distort_correct")
            private DistortCorrect distortCorrect;

            public DistortCorrect getDistortCorrect() {
                return distortCorrect;
            }

            public void setDistortCorrect(DistortCorrect distortCorrect) {
                this.distortCorrect = distortCorrect;
            }

            /**
             * Type plus a list of string options; the list is null when items is absent and empty
             * when the JSON array is empty.
             */
            public static class DistortCorrect {
                @SerializedName("type")
                private String type;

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
             * Bound to distort_correct_level, a numeric min/max range rather than a list.
             */
            @SerializedName("distort_correct_level")
            private DistortCorrectLevel distortCorrectLevel;

            public DistortCorrectLevel getDistortCorrectLevel() {
                return distortCorrectLevel;
            }

            public void setDistortCorrectLevel(DistortCorrectLevel distortCorrectLevel) {
                this.distortCorrectLevel = distortCorrectLevel;
            }

            /**
             * Range descriptor. min and max are kept exactly as sent, with no clamping and no
             * ordering check.
             */
            public static class DistortCorrectLevel {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to distort_correct_mode, a string option list.
             */
            @SerializedName("distort_correct_mode")
            private DistortCorrectMode distortCorrectMode;

            public DistortCorrectMode getDistortCorrectMode() {
                return distortCorrectMode;
            }

            public void setDistortCorrectMode(DistortCorrectMode distortCorrectMode) {
                this.distortCorrectMode = distortCorrectMode;
            }

            /**
             * Type plus string options, like DistortCorrect, but a separate class.
             */
            public static class DistortCorrectMode{
                @SerializedName("type")
                private String type;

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
             * Bound to mirror_mode, a string option list.
             */
            @SerializedName("mirror_mode")
            private MirrorMode mirrorMode;

            public MirrorMode getMirrorMode() {
                return mirrorMode;
            }

            public void setMirrorMode(MirrorMode mirrorMode) {
                this.mirrorMode = mirrorMode;
            }

            /**
             * Type and options as strings; getItems returns the stored list itself.
             */
            public static class MirrorMode {
                @SerializedName("type")
                private String type;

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
             * Bound to image_setting, a string option list.
             */
            @SerializedName("image_setting")
            private ImageSetting imageSetting;

            public ImageSetting getImageSetting() {
                return imageSetting;
            }

            public void setImageSetting(ImageSetting imageSetting) {
                this.imageSetting = imageSetting;
            }

            /**
             * Type and string options for image_setting; it is not shared with any other key.
             */
            public static class ImageSetting {

                @SerializedName("type")
                private String type;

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
             * Bound to rule_info, the one descriptor here that nests a list of rule objects, each
             * with its own rectangle ranges.
             */
            @SerializedName("rule_info")
            private RuleInfo ruleInfo;

            public RuleInfo getRuleInfo() {
                return ruleInfo;
            }

            public void setRuleInfo(RuleInfo ruleInfo) {
                this.ruleInfo = ruleInfo;
            }

            /**
             * Combines a type, Integer max_size and min_size bounds, and a list of RuleInfoItem
             * under the JSON key items. The tree below it runs RuleInfo, RuleInfoItem, RuleRect,
             * RuleRectItems, then the Left, Top, Width and Height ranges.
             */
            public static class RuleInfo {
                @SerializedName("type")
                private String type;

                /**
                 * Upper size bound from max_size; it is null when that key is absent.
                 */
                @SerializedName("max_size")
                private Integer maxSize;

                /**
                 * Lower size bound from min_size. Nothing compares it with max_size.
                 */
                @SerializedName("min_size")
                private Integer minSize;

                /**
                 * The JSON key is items even though the field is named ruleInfoitems. Gson goes
                 * only by the annotation, so renaming the field or its accessors does not change
                 * which key is read.
                 */
                @SerializedName("items")
                private List<RuleInfoItem> ruleInfoitems;

                public String getType() {
                    return type;
                }

                public Integer getMaxSize() {
                    return maxSize;
                }

                /**
                 * Returns the stored rule list or null. The list holds the rules in the JSON
                 * array's order, and nothing checks their rule_no values for uniqueness.
                 */
                public List<RuleInfoItem> getRuleInfoitems() {
                    return ruleInfoitems;
                }

                public Integer getMinSize() {
                    return minSize;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMaxSize(Integer maxSize) {
                    this.maxSize = maxSize;
                }

                public void setRuleInfoitems(List<RuleInfoItem> ruleInfoitems) {
                    this.ruleInfoitems = ruleInfoitems;
                }

                public void setMinSize(Integer minSize) {
                    this.minSize = minSize;
                }
            }

            /**
             * One rule: a rectangle descriptor plus a rule number. It has no type field and is
             * declared beside RuleInfo, not inside it, and is reached only through RuleInfo's
             * list.
             */
            public static class RuleInfoItem {
                @SerializedName("rule_rect")
                private RuleRect ruleRect;

                /**
                 * Integer from rule_no; it is null when the key is absent, so it cannot be unboxed
                 * safely without a check.
                 */
                @SerializedName("rule_no")
                private Integer ruleNo;

                public RuleRect getRuleRect() {
                    return ruleRect;
                }

                public Integer getRuleNo() {
                    return ruleNo;
                }

                public void setRuleRect(RuleRect ruleRect) {
                    this.ruleRect = ruleRect;
                }

                public void setRuleNo(Integer ruleNo) {
                    this.ruleNo = ruleNo;
                }
            }

            /**
             * Wraps the four coordinate ranges. The JSON key items maps to ruleRectItems, and type
             * carries the descriptor's type string.
             */
            public static class RuleRect {
                @SerializedName("type")
                private String type;

                /**
                 * Holds the left, top, width and height ranges; it is null if the rule_rect object
                 * has no items key.
                 */
                @SerializedName("items")
                private RuleRectItems ruleRectItems;

                public String getType() {
                    return type;
                }

                public RuleRectItems getRuleRectItems(){
                    return ruleRectItems;
                }

                public void setRuleRectItems(RuleRectItems ruleRectItems) {
                    this.ruleRectItems = ruleRectItems;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Groups one range object per rectangle coordinate. Each coordinate has its own class,
             * although all four share the type, max and min layout.
             */
            public static class RuleRectItems {
                @SerializedName("left")
                private Left left;

                @SerializedName("top")
                private Top top;

                @SerializedName("width")
                private Width width;

                @SerializedName("height")
                private Height height;

                public Left getLeft() {
                    return left;
                }

                public Height getHeight() {
                    return height;
                }

                public Top getTop() {
                    return top;
                }

                public Width getWidth() {
                    return width;
                }

                public void setLeft(Left left) {
                    this.left = left;
                }

                public void setHeight(Height height) {
                    this.height = height;
                }

                public void setTop(Top top) {
                    this.top = top;
                }

                public void setWidth(Width width) {
                    this.width = width;
                }
            }

            /**
             * Range for the rectangle's left value. Example: {"min":0,"max":1920} gives getMin() 0
             * and getMax() 1920; there is no check against width.
             */
            public static class Left {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }
            /**
             * Range for the top value; min and max are independent Integers, each null when
             * missing.
             */
            public static class Top {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }
            /**
             * Range for the width value. Nothing here checks that left plus width stays inside any
             * bound.
             */
            public static class Width {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }
            /**
             * Range for the height value, read the same way as the other three coordinates.
             */
            public static class Height {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to palette, using the shared Status type, so the descriptor can carry items,
             * default, description and mode.
             */
            @SerializedName("palette")
            private Status palette;

            public Status getPalette() {
                return palette;
            }

            public void setPalette(Status palette) {
                this.palette = palette;
            }

            /**
             * Bound to wdr_hide_ai_area, whose descriptor holds only a type string.
             */
            @SerializedName("wdr_hide_ai_area")
            private WdrHideAiArea wdrHideAiArea;

            public WdrHideAiArea getWdrHideAiArea() {
                return wdrHideAiArea;
            }

            public void setWdrHideAiArea(WdrHideAiArea wdrHideAiArea) {
                this.wdrHideAiArea = wdrHideAiArea;
            }

            /**
             * Carries nothing but type, so a caller learns only whether the key was sent
             * (non-null) and what its type string says.
             */
            public static class WdrHideAiArea{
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
             * Bound to fusion through the shared Status type.
             */
            @SerializedName("fusion")
            private Status fusion;

            public Status getFusion() {
                return fusion;
            }

            public void setFusion(Status fusion) {
                this.fusion = fusion;
            }

            /**
             * Bound to enhance_regional, also through Status. Changes to Status affect this key,
             * palette, fusion, status and both support_ keys together.
             */
            @SerializedName("enhance_regional")
            private Status enhanceRegional;

            public Status getEnhanceRegional() {
                return enhanceRegional;
            }

            public void setEnhanceRegional(Status enhanceRegional) {
                this.enhanceRegional = enhanceRegional;
            }

            /**
             * Bound to denoising, a string option list. The numeric denoising levels below use
             * DenoisingLevel.
             */
            @SerializedName("denoising")
            private Denoising deNoising;

            public Denoising getDeNoising() {
                return deNoising;
            }

            public void setDeNoising(Denoising deNoising) {
                this.deNoising = deNoising;
            }

            /**
             * Type plus string options for denoising; the list keeps the JSON array's order.
             */
            public static class Denoising {
                @SerializedName("type")
                private String type;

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
             * Bound to denoising_2dlevel through DenoisingLevel, the range type shared by nine
             * keys in this class.
             */
            @SerializedName("denoising_2dlevel")
            private DenoisingLevel deNoising2DLevel;

            public DenoisingLevel getDeNoising2DLevel() {
                return deNoising2DLevel;
            }

            public void setDeNoising2DLevel(DenoisingLevel deNoising2DLevel) {
                this.deNoising2DLevel = deNoising2DLevel;
            }

            /**
             * Range descriptor with extra default_value and mode fields. It backs
             * denoising_2dlevel, denoising_level, denoising_3dlevel, edgefusion_level,
             * enhancement_level, fusion_distance, imagefusion_level, horizontal_trim and
             * vertica_trim, so adding or changing a field changes how all nine keys are read.
             */
            public static class DenoisingLevel {

                @SerializedName("type")
                private String type;

                /**
                 * Lower bound, null when absent. default_value is not checked against this bound
                 * or against max.
                 */
                @SerializedName("min")
                private Integer min;

                @SerializedName("max")
                private Integer max;

                /**
                 * Integer from default_value. Status reads its default key as a String, so the two
                 * descriptors expose defaults of different types.
                 */
                @SerializedName("default_value")
                private Integer defaultValue;

                /**
                 * The mode string is stored as sent and is not interpreted anywhere in this class.
                 */
                @SerializedName("mode")
                private String mode;

                public String getType() {
                    return type;
                }

                public Integer getMin() {
                    return min;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public String getMode() {
                    return mode;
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

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }
            }

            /**
             * Bound to denoising_level, with the same DenoisingLevel shape as the 2D and 3D
             * variants.
             */
            @SerializedName("denoising_level")
            private DenoisingLevel deNoisingLevel;

            public DenoisingLevel getDeNoisingLevel() {
                return deNoisingLevel;
            }

            public void setDeNoisingLevel(DenoisingLevel deNoisingLevel) {
                this.deNoisingLevel = deNoisingLevel;
            }

            /**
             * Bound to denoising_3dlevel, a separate DenoisingLevel instance from the 2D one.
             */
            @SerializedName("denoising_3dlevel")
            private DenoisingLevel deNoising3DLevel;

            public DenoisingLevel getDeNoising3DLevel() {
                return deNoising3DLevel;
            }

            public void setDeNoising3DLevel(DenoisingLevel deNoising3DLevel) {
                this.deNoising3DLevel = deNoising3DLevel;
            }

            /**
             * Bound to edgefusion_level; it reuses DenoisingLevel, so it also gains default_value
             * and mode.
             */
            @SerializedName("edgefusion_level")
            private DenoisingLevel edgefusionLevel;

            public DenoisingLevel getEdgefusionLevel() {
                return edgefusionLevel;
            }

            public void setEdgefusionLevel(DenoisingLevel edgefusionLevel) {
                this.edgefusionLevel = edgefusionLevel;
            }

            /**
             * Bound to enhancement_level through DenoisingLevel.
             */
            @SerializedName("enhancement_level")
            private DenoisingLevel enhancementLevel;

            public DenoisingLevel getEnhancementLevel() {
                return enhancementLevel;
            }

            public void setEnhancementLevel(DenoisingLevel enhancementLevel) {
                this.enhancementLevel = enhancementLevel;
            }

            /**
             * Bound to fusion_distance through DenoisingLevel; min and max are Integers, so
             * fractional JSON values fail to parse.
             */
            @SerializedName("fusion_distance")
            private DenoisingLevel fusionDistance;

            public DenoisingLevel getFusionDistance() {
                return fusionDistance;
            }

            public void setFusionDistance(DenoisingLevel fusionDistance) {
                this.fusionDistance = fusionDistance;
            }

            /**
             * Bound to imagefusion_level through DenoisingLevel.
             */
            @SerializedName("imagefusion_level")
            private DenoisingLevel imagefusionLevel;

            public DenoisingLevel getImagefusionLevel() {
                return imagefusionLevel;
            }

            public void setImagefusionLevel(DenoisingLevel imagefusionLevel) {
                this.imagefusionLevel = imagefusionLevel;
            }

            /**
             * Bound to horizontal_trim through DenoisingLevel.
             */
            @SerializedName("horizontal_trim")
            private DenoisingLevel horizontalTrim;

            public DenoisingLevel getHorizontalTrim() {
                return horizontalTrim;
            }

            public void setHorizontalTrim(DenoisingLevel horizontalTrim) {
                this.horizontalTrim = horizontalTrim;
            }

            /**
             * Bound to the key spelled vertica_trim. Gson matches the annotation text exactly, so
             * editing that string changes which key fills this field.
             */
            @SerializedName("vertica_trim")
            private DenoisingLevel verticaTrim;

            public DenoisingLevel getVerticaTrim() {
                return verticaTrim;
            }

            public void setVerticaTrim(DenoisingLevel verticaTrim) {
                this.verticaTrim = verticaTrim;
            }

            /**
             * Bound to defog_mode, a string option list; the numeric defogging_level follows.
             */
            @SerializedName("defog_mode")
            private DefogMode defogMode;

            public DefogMode getDefogMode() {
                return defogMode;
            }

            public void setDefogMode(DefogMode defogMode) {
                this.defogMode = defogMode;
            }

            /**
             * Type plus string options for defog_mode.
             */
            public static class DefogMode {
                @SerializedName("type")
                private String type;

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
             * Bound to defogging_level, a numeric range.
             */
            @SerializedName("defogging_level")
            private DefoggingLevel defoggingLevel;

            public DefoggingLevel getDefoggingLevel() {
                return defoggingLevel;
            }

            public void setDefoggingLevel(DefoggingLevel defoggingLevel) {
                this.defoggingLevel = defoggingLevel;
            }

            /**
             * Type with Integer max and min. It lacks the default_value and mode that
             * DenoisingLevel carries.
             */
            public static class DefoggingLevel {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to white_balance, a string option list.
             */
            @SerializedName("white_balance")
            private WhiteBalance whiteBalance;

            public WhiteBalance getWhiteBalance() {
                return whiteBalance;
            }

            public void setWhiteBalance(WhiteBalance whiteBalance) {
                this.whiteBalance = whiteBalance;
            }

            /**
             * Type plus string options; getItems returns the live list.
             */
            public static class WhiteBalance {
                @SerializedName("type")
                private String type;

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

            private GainInteger gainIntType;

            public GainInteger getGainIntType() {
                return gainIntType;
            }

            public void setGainIntType(GainInteger gainIntType) {
                this.gainIntType = gainIntType;
            }

            /**
             * Numeric range form of the gain descriptor: type with Integer max and min.
             */
            public static class GainInteger {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Also unannotated, so its key comes from the field name gainStringType under the Gson
             * instance's naming policy. It sits next to gainIntType but uses the list shape.
             */
            private GainString gainStringType;

            public GainString getGainStringType() {
                return gainStringType;
            }

            public void setGainStringType(GainString gainStringType) {
                this.gainStringType = gainStringType;
            }

            /**
             * List form of the gain descriptor: type plus string options.
             */
            public static class GainString {
                @SerializedName("type")
                private String type;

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
             * Bound to the key wdr_coefficeient exactly as spelled in the annotation.
             */
            @SerializedName("wdr_coefficeient")
            private WdrCoefficeient wdrCoefficeient;

            public WdrCoefficeient getWdrCoefficeient() {
                return wdrCoefficeient;
            }

            public void setWdrCoefficeient(WdrCoefficeient wdrCoefficeient) {
                this.wdrCoefficeient = wdrCoefficeient;
            }

            /**
             * Range descriptor with type, max and min, each null when its key is missing.
             */
            public static class WdrCoefficeient {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to dwdr_coefficeient; it is read on its own, separately from wdr_coefficeient.
             */
            @SerializedName("dwdr_coefficeient")
            private DwdrCoefficeient dwdrCoefficeient;

            public DwdrCoefficeient getDwdrCoefficeient() {
                return dwdrCoefficeient;
            }

            public void setDwdrCoefficeient(DwdrCoefficeient dwdrCoefficeient) {
                this.dwdrCoefficeient = dwdrCoefficeient;
            }

            /**
             * Same range layout as WdrCoefficeient, but a distinct class.
             */
            public static class DwdrCoefficeient {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to hlc_strength, a numeric range.
             */
            @SerializedName("hlc_strength")
            private HlcStrength hlcStrength;

            public HlcStrength getHlcStrength() {
                return hlcStrength;
            }

            public void setHlcStrength(HlcStrength hlcStrength) {
                this.hlcStrength = hlcStrength;
            }

            /**
             * Type with Integer bounds for hlc_strength; no clamping happens here.
             */
            public static class HlcStrength {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to back_light, a string option list. blc_level and back_light_area sit beside
             * it as separate keys.
             */
            @SerializedName("back_light")
            private BackLight backLight;

            public BackLight getBackLight() {
                return backLight;
            }

            public void setBackLight(BackLight backLight) {
                this.backLight = backLight;
            }

            /**
             * Type plus string options for back_light.
             */
            public static class BackLight {
                @SerializedName("type")
                private String type;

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
             * Bound to blc_level, a numeric range.
             */
            @SerializedName("blc_level")
            private BlcLevel blcLevel;

            public BlcLevel getBlcLevel() {
                return blcLevel;
            }

            public void setBlcLevel(BlcLevel blcLevel) {
                this.blcLevel = blcLevel;
            }

            /**
             * Type with Integer max and min for blc_level.
             */
            public static class BlcLevel {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to back_light_area, a string option list.
             */
            @SerializedName("back_light_area")
            private BackLightArea backLightArea;

            public BackLightArea getBackLightArea() {
                return backLightArea;
            }

            public void setBackLightArea(BackLightArea backLightArea) {
                this.backLightArea = backLightArea;
            }

            /**
             * Type plus string options for back_light_area.
             */
            public static class BackLightArea {
                @SerializedName("type")
                private String type;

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
             * Bound to angle_rotation. Its choices are strings, not a numeric range.
             */
            @SerializedName("angle_rotation")
            private AngleRotation angleRotation;

            public AngleRotation getAngleRotation() {
                return angleRotation;
            }

            public void setAngleRotation(AngleRotation angleRotation) {
                this.angleRotation = angleRotation;
            }

            /**
             * Type plus string options for angle_rotation.
             */
            public static class AngleRotation {
                @SerializedName("type")
                private String type;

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
             * Bound to corridor_mode, a string option list.
             */
            @SerializedName("corridor_mode")
            private CorridorMode corridorMode;

            public CorridorMode getCorridorMode() {
                return corridorMode;
            }

            public void setCorridorMode(CorridorMode corridorMode) {
                this.corridorMode = corridorMode;
            }

            /**
             * Type plus string options for corridor_mode.
             */
            public static class CorridorMode {
                @SerializedName("type")
                private String type;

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
             * Bound to high_beam_light, a numeric range; low_beam_light follows with its own
             * class.
             */
            @SerializedName("high_beam_light")
            private HighBeamLight highBeamLight;

            public HighBeamLight getHighBeamLight() {
                return highBeamLight;
            }

            public void setHighBeamLight(HighBeamLight highBeamLight) {
                this.highBeamLight = highBeamLight;
            }

            /**
             * Type with Integer max and min for high_beam_light.
             */
            public static class HighBeamLight {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to low_beam_light, a numeric range.
             */
            @SerializedName("low_beam_light")
            private LowBeamLight lowBeamLight;

            public LowBeamLight getLowBeamLight() {
                return lowBeamLight;
            }

            public void setLowBeamLight(LowBeamLight lowBeamLight) {
                this.lowBeamLight = lowBeamLight;
            }

            /**
             * Same layout as HighBeamLight but a separate type.
             */
            public static class LowBeamLight {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to fieldangle_level, a numeric range; fieldangle_enable carries only a type.
             */
            @SerializedName("fieldangle_level")
            private FieldangleLevel fieldangleLevel;

            public FieldangleLevel getFieldangleLevel() {
                return fieldangleLevel;
            }

            public void setFieldangleLevel(FieldangleLevel fieldangleLevel) {
                this.fieldangleLevel = fieldangleLevel;
            }

            /**
             * Type with Integer max and min for fieldangle_level.
             */
            public static class FieldangleLevel {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }


            /**
             * Bound to fieldangle_enable, whose descriptor carries only a type string.
             */
            @SerializedName("fieldangle_enable")
            private FieldangleEnable fieldangleEnable;

            public FieldangleEnable getFieldangleEnable() {
                return fieldangleEnable;
            }

            public void setFieldangleEnable(FieldangleEnable fieldangleEnable) {
                this.fieldangleEnable = fieldangleEnable;
            }

            /**
             * Holds only type, so whether this object is null or set is the main information it
             * gives.
             */
            public static class FieldangleEnable {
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
             * Bound to ir_led, a string option list.
             */
            @SerializedName("ir_led")
            private IrLed irLed;

            public IrLed getIrLed() {
                return irLed;
            }

            public void setIrLed(IrLed irLed) {
                this.irLed = irLed;
            }

            /**
             * Type plus string options for ir_led.
             */
            public static class IrLed {
                @SerializedName("type")
                private String type;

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
             * Bound to ir_cut_delay, a numeric range.
             */
            @SerializedName("ir_cut_delay")
            private IrCutDelay irCutDelay;

            public IrCutDelay getIrCutDelay() {
                return irCutDelay;
            }

            public void setIrCutDelay(IrCutDelay irCutDelay) {
                this.irCutDelay = irCutDelay;
            }

            /**
             * Type with Integer max and min for ir_cut_delay.
             */
            public static class IrCutDelay {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to ir_cut_mode, a string option list.
             */
            @SerializedName("ir_cut_mode")
            private IrCutMode irCutMode;

            public IrCutMode getIrCutMode() {
                return irCutMode;
            }

            public void setIrCutMode(IrCutMode irCutMode) {
                this.irCutMode = irCutMode;
            }

            /**
             * Type plus string options for ir_cut_mode.
             */
            public static class IrCutMode {
                @SerializedName("type")
                private String type;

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
             * Bound to start_time. Its descriptor gives a len and a description instead of options
             * or bounds.
             */
            @SerializedName("start_time")
            private StartTime startTime;

            public StartTime getStartTime() {
                return startTime;
            }

            public void setStartTime(StartTime startTime) {
                this.startTime = startTime;
            }

            /**
             * Holds type, an Integer len and a description string, all stored as sent. end_time
             * uses a separate class of the same shape.
             */
            public static class StartTime {
                @SerializedName("type")
            private String type;

                /**
                 * Integer from len, null when absent; nothing here checks it against any string
                 * value.
                 */
                @SerializedName("len")
                private Integer len;

                @SerializedName("description")
                private String description;

                public String getType() {
                    return type;
                }

                public Integer getLen() {
                    return len;
                }

                public String getDescription() {
                    return description;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setLen(Integer len) {
                    this.len = len;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }

            /**
             * Bound to end_time. It is read separately from start_time, and nothing here relates
             * the two.
             */
            @SerializedName("end_time")
            private EndTime endTime;

            public EndTime getEndTime() {
                return endTime;
            }

            public void setEndTime(EndTime endTime) {
                this.endTime = endTime;
            }

            /**
             * Same type, len and description layout as StartTime.
             */
            public static class EndTime {
                @SerializedName("type")
                private String type;

                @SerializedName("len")
                private Integer len;

                @SerializedName("description")
                private String description;

                public String getType() {
                    return type;
                }

                public Integer getLen() {
                    return len;
                }

                public String getDescription() {
                    return description;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setLen(Integer len) {
                    this.len = len;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }

            /**
             * Bound to light_distance, a numeric range.
             */
            @SerializedName("light_distance")
            private LightDistance lightDistance;

            public LightDistance getLightDistance() {
                return lightDistance;
            }

            public void setLightDistance(LightDistance lightDistance) {
                this.lightDistance = lightDistance;
            }

            /**
             * Type with Integer max and min for light_distance.
             */
            public static class LightDistance {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to shutter_min, whose descriptor is a string option list, unlike iris_min
             * below, which is a numeric range.
             */
            @SerializedName("shutter_min")
            private ShutterMin shutterMin;

            public ShutterMin getShutterMin() {
                return shutterMin;
            }

            public void setShutterMin(ShutterMin shutterMin) {
                this.shutterMin = shutterMin;
            }

            /**
             * Type plus string options for shutter_min.
             */
            public static class ShutterMin {
                @SerializedName("type")
                private String type;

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
             * Bound to shutter_max, also a string option list. Nothing here compares its options
             * with those of shutter_min.
             */
            @SerializedName("shutter_max")
            private ShutterMax shutterMax;

            public ShutterMax getShutterMax() {
                return shutterMax;
            }

            public void setShutterMax(ShutterMax shutterMax) {
                this.shutterMax = shutterMax;
            }

            /**
             * Type plus string options for shutter_max.
             */
            public static class ShutterMax {
                @SerializedName("type")
                private String type;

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
             * Bound to iris_min, a numeric range.
             */
            @SerializedName("iris_min")
            private IrisMin irisMin;

            public IrisMin getIrisMin() {
                return irisMin;
            }

            public void setIrisMin(IrisMin irisMin) {
                this.irisMin = irisMin;
            }

            /**
             * Type with Integer max and min for iris_min.
             */
            public static class IrisMin {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to iris_max, a numeric range kept separate from iris_min.
             */
            @SerializedName("iris_max")
            private IrisMax irisMax;

            public IrisMax getIrisMax() {
                return irisMax;
            }

            public void setIrisMax(IrisMax irisMax) {
                this.irisMax = irisMax;
            }

            /**
             * Same range layout as IrisMin, but a distinct class.
             */
            public static class IrisMax {
                @SerializedName("type")
                private String type;

                @SerializedName("max")
                private Integer max;

                @SerializedName("min")
                private Integer min;

                public String getType() {
                    return type;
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

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }
            }

            /**
             * Bound to iris, a string option list.
             */
            @SerializedName("iris")
            private Iris iris;

            public Iris getIris() {
                return iris;
            }

            public void setIris(Iris iris) {
                this.iris = iris;
            }

            /**
             * Type plus string options for iris.
             */
            public static class Iris {
                @SerializedName("type")
                private String type;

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
             * Bound to max_zoom_ratio but typed as ImageSensitivity, so its items are read as
             * Integers. A fractional value in that array makes parsing fail.
             */
            @SerializedName("max_zoom_ratio")
            private ImageSensitivity maxZoomRatio;

            public ImageSensitivity getMaxZoomRatio() {
                return maxZoomRatio;
            }

            public void setMaxZoomRatio(ImageSensitivity maxZoomRatio) {
                this.maxZoomRatio = maxZoomRatio;
            }

            /**
             * Bound to shutter_limit, a string option list.
             */
            @SerializedName("shutter_limit")
            private ShutterLimit shutterLimit;

            public ShutterLimit getShutterLimit() {
                return shutterLimit;
            }

            public void setShutterLimit(ShutterLimit shutterLimit) {
                this.shutterLimit = shutterLimit;
            }

            /**
             * Type plus string options for shutter_limit.
             */
            public static class ShutterLimit {
                @SerializedName("type")
                private String type;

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
             * Bound to exposure_mode, a string option list.
             */
            @SerializedName("exposure_mode")
            private ExposureMode exposureMode;

            public ExposureMode getExposureMode() {
                return exposureMode;
            }

            public void setExposureMode(ExposureMode exposureMode) {
                this.exposureMode = exposureMode;
            }

            /**
             * Type plus string options for exposure_mode.
             */
            public static class ExposureMode {
                @SerializedName("type")
                private String type;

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
             * Bound to camera_param_mode, a string option list.
             */
            @SerializedName("camera_param_mode")
            private CameraParamMode cameraParamMode;

            public CameraParamMode getCameraParamMode() {
                return cameraParamMode;
            }

            public void setCameraParamMode(CameraParamMode cameraParamMode) {
                this.cameraParamMode = cameraParamMode;
            }

            /**
             * Type plus string options for camera_param_mode.
             */
            public static class CameraParamMode {
                @SerializedName("type")
                private String type;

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
             * Bound to status, one of six keys here that share the Status type.
             */
            @SerializedName("status")
            private Status status;

            public Status getStatus() {
                return status;
            }

            public void setStatus(Status status) {
                this.status = status;
            }

            /**
             * Shared descriptor for palette, fusion, enhance_regional, status, support_shuttercorr
             * and support_backgroundcorr. It holds type, a string option list, a default string, a
             * description and a mode, and any of these is null when its key is missing.
             */
            public static class Status {
                @SerializedName("type")
                private String type;

                @SerializedName("items")
                private List<String> items;

                /**
                 * The JSON key default is a reserved word in Java and cannot be a field name, so
                 * the annotation binds it to defaultValue. It is read as a String, unlike
                 * DenoisingLevel's Integer default_value.
                 */
                @SerializedName("default")
                private String defaultValue;

                @SerializedName("description")
                private String description;

                /**
                 * The mode string is stored as sent; nothing in this class reads it.
                 */
                @SerializedName("mode")
                private String mode;

                public String getType() {
                    return type;
                }

                public List<String> getItems() {
                    return items;
                }

                public String getDefaultValue() {
                    return defaultValue;
                }

                public String getDescription() {
                    return description;
                }

                public String getMode() {
                    return mode;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }

                public void setDefaultValue(String defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }
            }

            /**
             * Bound to support_default, whose descriptor carries only a type string.
             */
            @SerializedName("support_default")
            private SupportDefault supportDefault;

            public SupportDefault getSupportDefault() {
                return supportDefault;
            }

            public void setSupportDefault(SupportDefault supportDefault) {
                this.supportDefault = supportDefault;
            }

            /**
             * Holds only type, so a non-null instance mainly signals that support_default was
             * present.
             */
            public static class SupportDefault {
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
             * Bound to support_shuttercorr through Status, so it shares that class's full field
             * set.
             */
            @SerializedName("support_shuttercorr")
            private Status supportShuttercorr;

            public Status getSupportShuttercorr() {
                return supportShuttercorr;
            }

            public void setSupportShuttercorr(Status supportShuttercorr) {
                this.supportShuttercorr = supportShuttercorr;
            }

            /**
             * Bound to support_backgroundcorr through Status; like the other Status-typed fields,
             * it is null when the key is missing.
             */
            @SerializedName("support_backgroundcorr")
            private Status supportBackgroundcorr;

            public Status getSupportBackgroundcorr() {
                return supportBackgroundcorr;
            }

            public void setSupportBackgroundcorr(Status supportBackgroundcorr) {
                this.supportBackgroundcorr = supportBackgroundcorr;
            }
        }
    }
}
