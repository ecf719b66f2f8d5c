/*
 * Maps a JSON description of siren settings onto nested Gson beans. The root holds a channel count
 * and a ChannelInfo whose "items" object becomes an ordered map from string keys to Info entries.
 * Each Info wraps an Items object, and Items gathers one descriptor per setting: the status, the
 * switch, the time and value ranges with defaults, the list of allowed siren types and the
 * schedule-hub flag. Every class is a plain holder with getters and setters and no logic, so a key
 * missing from the JSON leaves its field null. None of the classes override equals or hashCode, so
 * instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.siren;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Root of the range document; its fields stay null until Gson or a setter fills them, so callers
 * must check channelInfo and channelMax before dereferencing or unboxing them.
 */
public class SirenRangeBean {

    @SerializedName("channel_info")
    private ChannelInfo channelInfo;
    /**
     * Boxed, so a missing "channel_max" key reads back as null, and unboxing that into an int
     * throws NullPointerException.
     */
    @SerializedName("channel_max")
    private Integer channelMax;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * SirenRangeBean; building one by hand takes the form outer.new ChannelInfo(), and the same
     * holds for every nested class below.
     */
    public class ChannelInfo {

        /**
         * The JSON key is "items", but the field is a LinkedHashMap, so iteration follows
         * insertion order; when Gson fills it, that is the key order of the JSON object, e.g.
         * {"a":…,"b":…} iterates a, then b.
         */
        @SerializedName("items")
        private LinkedHashMap<String, Info> infoMap;
        @SerializedName("type")
        private String type;

        public LinkedHashMap<String, Info> getInfoMap() {
            return infoMap;
        }

        public String getType() {
            return type;
        }

        public void setInfoMap(LinkedHashMap<String, Info> infoMap) {
            this.infoMap = infoMap;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One entry of infoMap; its own "type" string sits beside the Items descriptor and is not
         * interpreted here.
         */
        public class Info {

            @SerializedName("items")
            private Items items;
            @SerializedName("type")
            private String type;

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

            /**
             * Groups one descriptor per siren setting; each field is null when its key is missing,
             * so a caller can test a field for null to learn whether that setting was described.
             */
            public class Items {

                @SerializedName("status")
                private Status status;
                @SerializedName("siren_switch")
                private SirenSwitch sirenSwitch;
                @SerializedName("siren_time")
                private SirenTime sirenTime;
                @SerializedName("siren_value")
                private SirenValue sirenValue;
                @SerializedName("siren_type")
                private SirenType sirenType;
                /**
                 * The key "support_siren_schedule_hub" maps to a bean that, like SirenSwitch,
                 * carries only a type string.
                 */
                @SerializedName("support_siren_schedule_hub")
                private SirenScheduleHubBean supportSirenScheduleHub;

                public SirenSwitch getSirenSwitch() {
                    return sirenSwitch;
                }

                public SirenTime getSirenTime() {
                    return sirenTime;
                }

                public SirenType getSirenType() {
                    return sirenType;
                }

                public SirenValue getSirenValue() {
                    return sirenValue;
                }

                public Status getStatus() {
                    return status;
                }

                public SirenScheduleHubBean getSupportSirenScheduleHub() {
                    return supportSirenScheduleHub;
                }

                public void setSirenSwitch(SirenSwitch sirenSwitch) {
                    this.sirenSwitch = sirenSwitch;
                }

                public void setSirenTime(SirenTime sirenTime) {
                    this.sirenTime = sirenTime;
                }

                public void setSirenType(SirenType sirenType) {
                    this.sirenType = sirenType;
                }

                public void setSirenValue(SirenValue sirenValue) {
                    this.sirenValue = sirenValue;
                }

                public void setStatus(Status status) {
                    this.status = status;
                }

                public void setSupportSirenScheduleHub(SirenScheduleHubBean supportSirenScheduleHub) {
                    this.supportSirenScheduleHub = supportSirenScheduleHub;
                }

                /**
                 * Carries only the descriptor's type string; no on/off value is held here.
                 */
                public class SirenSwitch {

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
                 * Range descriptor for the siren time: for {"min":1,"max":10}, Gson sets min to 1
                 * and max to 10 and leaves defaultValue null; nothing here checks that min is at
                 * most max or that the default lies between them.
                 */
                public class SirenTime {

                    @SerializedName("default_value")
                    private Integer defaultValue;
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;
                    @SerializedName("type")
                    private String type;

                    public Integer getDefaultValue() {
                        return defaultValue;
                    }

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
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

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Same shape as SirenTime but a separate class, so one cannot be passed where the
                 * other is expected; it also does no range checks.
                 */
                public class SirenValue {

                    @SerializedName("default_value")
                    private Integer defaultValue;
                    @SerializedName("max")
                    private Integer max;
                    @SerializedName("min")
                    private Integer min;
                    @SerializedName("type")
                    private String type;

                    public Integer getDefaultValue() {
                        return defaultValue;
                    }

                    public Integer getMax() {
                        return max;
                    }

                    public Integer getMin() {
                        return min;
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

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Holds the allowed siren type options as a list of strings in JSON order; items
                 * is null, not empty, when the key is missing.
                 */
                public class SirenType {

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
                 * Descriptor for the status setting with a description, a mode, a type and a list
                 * of string items, all kept as raw strings.
                 */
                public class Status {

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

                public class SirenScheduleHubBean {

                    @SerializedName("type")
                    private String type;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
