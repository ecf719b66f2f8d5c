/*
 * Maps a nested JSON object onto plain Java holders that Gson fills by reflection, matching each
 * field by its @SerializedName key rather than its Java name. Data flows top-down: the root holds
 * channel_max, support_copy and channel_info; channel_info holds a type and an items map whose
 * string keys lead to ChannelBean entries; each ChannelBean's items is a ParamsBean with one
 * descriptor per setting key. A descriptor carries a type string and, depending on the key, a list
 * of items, a mode, or min/max bounds. No logic runs here: every getter and setter only reads or
 * writes its own field, and a field whose key is absent from the JSON stays null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ChannelMotionRangeBean {

    /**
     * Fields are boxed types, so a key missing from the JSON leaves null rather than 0 or false;
     * callers that unbox getChannelMax or getSupportCopy must check for null first or they get a
     * NullPointerException.
     */
    @SerializedName("channel_max")
    private Integer channelMax;

    @SerializedName("support_copy")
    private Boolean supportCopy;

    /**
     * channel_info is the only route down to the per-entry descriptors, and each level on the way
     * can be null, so a chain such as getChannelInfo().getChannelDetailInfo().get(key).getItems()
     * needs a null check at every step.
     */
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    public Boolean getSupportCopy() {
        return supportCopy;
    }

    public void setChannelInfo(ChannelInfoBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    public void setSupportCopy(Boolean supportCopy) {
        this.supportCopy = supportCopy;
    }

    /**
     * Static nested, so Gson and callers can create it without an enclosing
     * ChannelMotionRangeBean.
     */
    public static class ChannelInfoBean {

        @SerializedName("type")
        private String type;

        /**
         * The JSON key is items while the Java field is channelInfo and its accessors are
         * getChannelDetailInfo and setChannelDetailInfo; renaming the field or accessors does not
         * affect decoding because Gson reads the annotation, but editing the annotation string
         * does.
         */
        @SerializedName("items")
        private Map<String, ChannelBean> channelInfo;

        /**
         * Returns the map held by this bean itself, so entries added or removed through it change
         * this bean for every caller holding it.
         */
        public Map<String, ChannelBean> getChannelDetailInfo() {
            return channelInfo;
        }

        public String getType() {
            return type;
        }

        public void setChannelDetailInfo(Map<String, ChannelBean> channelInfo) {
            this.channelInfo = channelInfo;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One value of the items map: its own type string plus a ParamsBean holding the
         * descriptors for that entry.
         */
        public static class ChannelBean {

            @SerializedName("type")
            private String type;

            /**
             * The key items is reused with three different shapes in this tree: a map in
             * ChannelInfoBean, this single object here, and plain lists inside the descriptors;
             * the declared Java type at each level decides how Gson reads it, so changing one
             * declaration does not affect the others.
             */
            @SerializedName("items")
            private ParamsBean items;

            public ParamsBean getItems() {
                return items;
            }

            public String getType() {
                return type;
            }

            public void setItems(ParamsBean items) {
                this.items = items;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Holds one descriptor field per setting key; any key the JSON leaves out keeps its
             * field null, so each getter result should be null-checked before use.
             */
            public static class ParamsBean {

                @SerializedName("status")
                private StatusBean status;

                /**
                 * switch is a Java keyword, so the field is named switchX and only the annotation
                 * carries the JSON name; the same name appears in ChannelMotionResponseBean.
                 */
                @SerializedName("switch")
                private SwitchBean switchX;

                @SerializedName("multiple_switch")
                private MulSwitch mulSwitch;

                @SerializedName("sensitivity")
                private SensitivityBean sensitivity;

                @SerializedName("distance")
                private DistanceBean distance;

                @SerializedName("light_linkage")
                private LightLinkageBean lightLinkage;

                @SerializedName("target_type")
                private TargetTypeBean targetType;

                /**
                 * camera_smd reuses TargetTypeBean because it has the same type, mode and items
                 * shape as target_type; any change to TargetTypeBean changes how both keys are
                 * decoded.
                 */
                @SerializedName("camera_smd")
                private TargetTypeBean cameraSmd;

                @SerializedName("region_setting")
                private RegionSettingBean regionSetting;

                /**
                 * mbrow and mbcol each get their own class although the two share an identical
                 * shape, so a change to one shape must be repeated in the other.
                 */
                @SerializedName("mbrow")
                private MbrowBean mbrow;

                @SerializedName("mbcol")
                private MbcolBean mbcol;

                @SerializedName("copy_ch")
                private CopyChBean copyCh;

                public TargetTypeBean getCameraSmd() {
                    return cameraSmd;
                }

                public CopyChBean getCopyCh() {
                    return copyCh;
                }

                public DistanceBean getDistance() {
                    return distance;
                }

                public LightLinkageBean getLightLinkage() {
                    return lightLinkage;
                }

                public MbcolBean getMbcol() {
                    return mbcol;
                }

                public MbrowBean getMbrow() {
                    return mbrow;
                }

                public MulSwitch getMulSwitch() {
                    return mulSwitch;
                }

                public RegionSettingBean getRegionSetting() {
                    return regionSetting;
                }

                public SensitivityBean getSensitivity() {
                    return sensitivity;
                }

                public StatusBean getStatus() {
                    return status;
                }

                public SwitchBean getSwitchX() {
                    return switchX;
                }

                public TargetTypeBean getTargetType() {
                    return targetType;
                }

                public void setCameraSmd(TargetTypeBean cameraSmd) {
                    this.cameraSmd = cameraSmd;
                }

                public void setCopyCh(CopyChBean copyCh) {
                    this.copyCh = copyCh;
                }

                public void setDistance(DistanceBean distance) {
                    this.distance = distance;
                }

                public void setLightLinkage(LightLinkageBean lightLinkage) {
                    this.lightLinkage = lightLinkage;
                }

                public void setMbcol(MbcolBean mbcol) {
                    this.mbcol = mbcol;
                }

                public void setMbrow(MbrowBean mbrow) {
                    this.mbrow = mbrow;
                }

                public void setMulSwitch(MulSwitch mulSwitch) {
                    this.mulSwitch = mulSwitch;
                }

                public void setRegionSetting(RegionSettingBean regionSetting) {
                    this.regionSetting = regionSetting;
                }

                public void setSensitivity(SensitivityBean sensitivity) {
                    this.sensitivity = sensitivity;
                }

                public void setStatus(StatusBean status) {
                    this.status = status;
                }

                public void setSwitchX(SwitchBean switchX) {
                    this.switchX = switchX;
                }

                public void setTargetType(TargetTypeBean targetType) {
                    this.targetType = targetType;
                }

                /**
                 * Besides the type, this descriptor carries a description, a mode and a list of
                 * string items, all null when their keys are absent.
                 */
                public static class StatusBean {
                    @SerializedName("type")
                    private String type;

                    @SerializedName("description")
                    private String description;

                    @SerializedName("mode")
                    private String mode;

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

                public static class SwitchBean {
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
                 * Declared without static, unlike its siblings, so code that creates one outside
                 * decoding needs an enclosing ParamsBean, as in params.new MulSwitch(); it has no
                 * setters, so its fields are written only when Gson decodes it.
                 */
                public class MulSwitch {
                    @SerializedName("type")
                    private String type;

                    public List<String> getItems() {
                        return items;
                    }

                    @SerializedName("items")
                    private List<String> items;
                }

                /**
                 * Items here are integers, not strings as in the other list descriptors; a JSON
                 * element that cannot be read as an int makes Gson throw while decoding the whole
                 * document.
                 */
                public static class SensitivityBean {
                    @SerializedName("type")
                    private String type;

                    @SerializedName("items")
                    private List<Integer> items;

                    public List<Integer> getItems() {
                        return items;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<Integer> items) {
                        this.items = items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Only stores the bounds: nothing here checks that min is no greater than max or
                 * clamps a value, so with min 1 and max 10 a caller must itself reject 0 or 11.
                 */
                public static class DistanceBean {
                    @SerializedName("type")
                    private String type;

                    @SerializedName("max")
                    private Integer max;

                    @SerializedName("min")
                    private Integer min;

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

                public static class LightLinkageBean {
                    @SerializedName("type")
                    private String type;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                public static class TargetTypeBean {
                    @SerializedName("type")
                    private String type;

                    @SerializedName("mode")
                    private String mode;

                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    public String getMode() {
                        return mode;
                    }

                    public String getType() {
                        return type;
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
                 * Pairs a size range (min_size, max_size) with an items list typed as a wildcard.
                 */
                public static class RegionSettingBean {
                    @SerializedName("max_size")
                    private Integer maxSize;

                    @SerializedName("type")
                    private String type;

                    /**
                     * With a wildcard element type Gson decodes each element by its JSON shape
                     * alone, so numbers arrive as Double (a 3 becomes 3.0), objects as maps and
                     * arrays as lists; callers must cast, and casting a number straight to Integer
                     * throws ClassCastException.
                     */
                    @SerializedName("items")
                    private List<?> items;

                    @SerializedName("min_size")
                    private Integer minSize;

                    public List<?> getItems() {
                        return items;
                    }

                    public Integer getMaxSize() {
                        return maxSize;
                    }

                    public Integer getMinSize() {
                        return minSize;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<?> items) {
                        this.items = items;
                    }

                    public void setMaxSize(Integer maxSize) {
                        this.maxSize = maxSize;
                    }

                    public void setMinSize(Integer minSize) {
                        this.minSize = minSize;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Same type, mode, min and max shape as MbcolBean; like DistanceBean, the bounds
                 * are stored but not enforced here.
                 */
                public static class MbrowBean {
                    @SerializedName("type")
                    private String type;

                    @SerializedName("mode")
                    private String mode;

                    @SerializedName("max")
                    private Integer max;

                    @SerializedName("min")
                    private Integer min;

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
                 * Mirrors MbrowBean field for field under the mbcol key.
                 */
                public static class MbcolBean {
                    @SerializedName("type")
                    private String type;

                    @SerializedName("mode")
                    private String mode;

                    @SerializedName("max")
                    private Integer max;

                    @SerializedName("min")
                    private Integer min;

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
                 * Holds a type and a list of string items for the copy_ch key; it is decoded
                 * independently of the root support_copy flag, and no code here links the two.
                 */
                public static class CopyChBean {
                    @SerializedName("type")
                    private String type;

                    @SerializedName("items")
                    private List<String> items;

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
            }
        }
    }
}
