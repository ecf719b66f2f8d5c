/*
 * Describes the allowed values for temperature rule settings as nested Gson-mapped classes: a
 * channel count under channel_max and, for each channel key, a tree of type strings, item lists
 * and numeric bounds. The path runs from ChannelInfo.items, a map by channel key, to ChannelDetail
 * and then to ItemsDatail, which splits into IdInfo (a list of rule entries with size bounds) and
 * Status. Each IdInfoItems entry gives a range object per rule field: IdInfoItemsRange1 with
 * integer length limits, IdInfoItemsRange2 with double min and max, IdInfoItemsRange3 with integer
 * min and max, or the AlarmRules, AlarmTemp and RuleInfoRange sub-trees. None of the classes
 * overrides equals or hashCode, so instances compare by identity. Getters and setters only read
 * and assign fields, handing out the stored maps and lists themselves.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Root of the tree. It is not Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException; Gson mapping does not need that interface.
 */
public class TempertureRulesRange {

    /**
     * Null when channel_info is absent, and every level below can be null in the same way, so a
     * walk down the tree needs a null check after each getter.
     */
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    /**
     * A boxed Integer that stays null when channel_max is absent, so using it as a loop bound
     * unboxes null and throws NullPointerException.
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

    public static class ChannelInfo {

        /**
         * Keys are the JSON member names under channel_info.items. For a Map with String keys,
         * Gson builds a LinkedTreeMap by default, which iterates in the order the keys appeared in
         * the JSON.
         */
        @SerializedName("items")
        private Map<String, ChannelDetail> items;

        /**
         * The Java field object holds the JSON type member, so getObject and setObject read and
         * write that type string.
         */
        @SerializedName("type")
        private String object;

        public Map<String, ChannelDetail> getItems() {
            return items;
        }

        public String getObject() {
            return object;
        }

        /**
         * Stores the caller's map itself, so later edits to it show through getItems.
         */
        public void setItems(Map<String, ChannelDetail> items) {
            this.items = items;
        }

        public void setObject(String object) {
            this.object = object;
        }


        /**
         * One channel's entry, reached as a value of ChannelInfo.items.
         */
        public static class ChannelDetail {

            /**
             * Unlike ChannelInfo.items, this items member is a single object, not a map; Gson
             * fails with JsonSyntaxException if the JSON holds an array here.
             */
            @SerializedName("items")
            private ItemsDatail items;

            @SerializedName("type")
            private String type;

            public ItemsDatail getItems() {
                return items;
            }

            public String getType() {
                return type;
            }

            public void setItems(ItemsDatail items) {
                this.items = items;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Pairs the rule list description under id_info with the status description; either
             * one is null when its key is missing.
             */
            public static class ItemsDatail {
                @SerializedName("id_info")
                private IdInfo idinfo;
                @SerializedName("status")
                private Status status;

                public IdInfo getIdinfo() {
                    return idinfo;
                }

                public Status getStatus() {
                    return status;
                }

                public void setIdinfo(IdInfo idinfo) {
                    this.idinfo = idinfo;
                }

                public void setStatus(Status status) {
                    this.status = status;
                }

                /**
                 * Describes the list of rule entries: a List of IdInfoItems, each giving the
                 * limits for one entry's fields, plus max_size, min_size and a type string.
                 */
                public static class IdInfo {
                    /**
                     * Package-private, so classes in this package can read it directly as well as
                     * through getIdInfoItems; Gson binds it either way.
                     */
                    @SerializedName("items")
                    List<IdInfoItems> idInfoItems;
                    /**
                     * max_size and min_size are stored as parsed; nothing in these classes
                     * compares them with idInfoItems.size() or with each other.
                     */
                    @SerializedName("max_size")
                    private Integer maxSize;
                    @SerializedName("min_size")
                    private Integer minSize;
                    @SerializedName("type")
                    private String type;

                    /**
                     * Returns the stored list itself, so edits through it change this IdInfo; it
                     * is null when the JSON has no items key.
                     */
                    public List<IdInfoItems> getIdInfoItems() {
                        return idInfoItems;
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

                    public void setIdInfoItems(List<IdInfoItems> idInfoItems) {
                        this.idInfoItems = idInfoItems;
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

                    /**
                     * Integer limits under max_len and min_len, with an Integer default plus mode
                     * and type strings; IdInfoItems uses it for Id, id_switch and rule_name.
                     * Because the numbers are Integer, Gson reads 3 or 3.0 as 3 but rejects 2.5
                     * with JsonSyntaxException, which fails the whole parse.
                     */
                    public static class IdInfoItemsRange1 {
                        @SerializedName("default_value")
                        private Integer defaultValue;
                        /**
                         * max_len and min_len are kept as parsed; no check here keeps min_len at
                         * or below max_len.
                         */
                        @SerializedName("max_len")
                        private Integer maxLen;
                        @SerializedName("min_len")
                        private Integer minLen;
                        @SerializedName("mode")
                        private String mode;
                        @SerializedName("type")
                        private String type;

                        public Integer getDefaultValue() {
                            return defaultValue;
                        }

                        public Integer getMaxLen() {
                            return maxLen;
                        }

                        public Integer getMinLen() {
                            return minLen;
                        }

                        public String getMode() {
                            return mode;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setDefaultValue(Integer defaultValue) {
                            this.defaultValue = defaultValue;
                        }

                        public void setMaxLen(Integer maxLen) {
                            this.maxLen = maxLen;
                        }

                        public void setMinLen(Integer minLen) {
                            this.minLen = minLen;
                        }

                        public void setMode(String mode) {
                            this.mode = mode;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }


                    /**
                     * Double min, max and default, plus mode and type. IdInfoItems uses it for
                     * emissivity, reflective_temp, target_distance and tolerance_temp, and
                     * AlarmTemp uses it for its map values, so fractional limits such as 0.95
                     * parse. A bound absent from the JSON stays null, so a check like value <=
                     * range.getMax() unboxes null and throws NullPointerException.
                     */
                    public static class IdInfoItemsRange2 {
                        @SerializedName("default_value")
                        private Double defaultValue;
                        /**
                         * Likewise, min and max are not checked against each other or against
                         * default_value.
                         */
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
                     * Same shape as IdInfoItemsRange2 but with Integer min, max and default.
                     * IdInfoItems uses it only for duration_time, so those limits must be whole
                     * numbers in the JSON.
                     */
                    public static class IdInfoItemsRange3 {
                        @SerializedName("default_value")
                        private Integer defaultValue;
                        @SerializedName("max")
                        private Integer max;
                        @SerializedName("min")
                        private Integer min;
                        @SerializedName("mode")
                        private String mode;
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

                        public String getMode() {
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

                        public void setMode(String mode) {
                            this.mode = mode;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }

                    /**
                     * Limits for one rule entry, with one member per rule field, each keyed by
                     * that field's JSON name; a field absent from the JSON leaves its member null
                     * rather than holding an empty range.
                     */
                    public static class IdInfoItems {
                        /**
                         * Gson matches keys case-sensitively, so this member is filled only from a
                         * key spelled Id; a lower-case id key leaves it null.
                         */
                        @SerializedName("Id")
                        private IdInfoItemsRange1 id;
                        @SerializedName("id_switch")
                    private IdInfoItemsRange1 idSwitch;
                        @SerializedName("rule_name")
                    private IdInfoItemsRange1 rulename;
                        @SerializedName("duration_time")
                     private IdInfoItemsRange3 durationtime;
                        @SerializedName("alarm_rules")
                     private AlarmRules alarmrules;
                        @SerializedName("alarm_temp")
                    private AlarmTemp alarmtemp;
                        @SerializedName("emissivity")
                    private IdInfoItemsRange2 emissivity;
                      @SerializedName("reflective_temp")
                    private IdInfoItemsRange2 reflectivetemp;
                     /**
                      * Typed as this class's own inner RuleInfoRange, not the RuleInfoRange in the
                      * parent ai package.
                      */
                     @SerializedName("rule_info")
                       private RuleInfoRange ruleinfo;
                         @SerializedName("target_distance")
                       private IdInfoItemsRange2 targetdistance;
                        @SerializedName("tolerance_temp")
                        private IdInfoItemsRange2 tolerancetemp;

                        public AlarmRules getAlarmrules() {
                            return alarmrules;
                        }

                        public AlarmTemp getAlarmtemp() {
                            return alarmtemp;
                        }

                        public IdInfoItemsRange3 getDurationtime() {
                            return durationtime;
                        }

                        public IdInfoItemsRange2 getEmissivity() {
                            return emissivity;
                        }

                        public IdInfoItemsRange1 getId() {
                            return id;
                        }

                        public IdInfoItemsRange1 getIdSwitch() {
                            return idSwitch;
                        }

                        public IdInfoItemsRange2 getReflectivetemp() {
                            return reflectivetemp;
                        }

                        public RuleInfoRange getRuleinfo() {
                            return ruleinfo;
                        }

                        public IdInfoItemsRange1 getRulename() {
                            return rulename;
                        }

                        public IdInfoItemsRange2 getTargetdistance() {
                            return targetdistance;
                        }

                        public IdInfoItemsRange2 getTolerancetemp() {
                            return tolerancetemp;
                        }

                        public void setAlarmrules(AlarmRules alarmrules) {
                            this.alarmrules = alarmrules;
                        }

                        public void setAlarmtemp(AlarmTemp alarmtemp) {
                            this.alarmtemp = alarmtemp;
                        }

                        public void setDurationtime(IdInfoItemsRange3 durationtime) {
                            this.durationtime = durationtime;
                        }

                        public void setEmissivity(IdInfoItemsRange2 emissivity) {
                            this.emissivity = emissivity;
                        }

                        public void setId(IdInfoItemsRange1 id) {
                            this.id = id;
                        }

                        public void setIdSwitch(IdInfoItemsRange1 idSwitch) {
                            this.idSwitch = idSwitch;
                        }

                        public void setReflectivetemp(IdInfoItemsRange2 reflectivetemp) {
                            this.reflectivetemp = reflectivetemp;
                        }

                        public void setRuleinfo(RuleInfoRange ruleinfo) {
                            this.ruleinfo = ruleinfo;
                        }

                        public void setRulename(IdInfoItemsRange1 rulename) {
                            this.rulename = rulename;
                        }

                        public void setTargetdistance(IdInfoItemsRange2 targetdistance) {
                            this.targetdistance = targetdistance;
                        }

                        public void setTolerancetemp(IdInfoItemsRange2 tolerancetemp) {
                            this.tolerancetemp = tolerancetemp;
                        }


                        /**
                         * Maps each alarm rule key to an AlarmRules.Items value, which is a string
                         * list with a type.
                         */
                        public static class AlarmRules  {

                            @SerializedName("items")
                            private Map<String, Items> idInfoItemsRange2Map;

                            /**
                             * type has no getter or setter, so Gson fills it reflectively, but
                             * other code can reach it only through reflection.
                             */
                            @SerializedName("type")
                            private String type;

                            public Map<String, Items> getIdInfoItemsRange2Map() {
                                return idInfoItemsRange2Map;
                            }

                            public void setIdInfoItemsRange2Map(Map<String, Items> idInfoItemsRange2Map) {
                                this.idInfoItemsRange2Map = idInfoItemsRange2Map;
                            }

                            /**
                             * One alarm rule entry: a string list, package-private like
                             * IdInfo.idInfoItems, and a type string.
                             */
                            public static class Items {
                                @SerializedName("items")
                                List<String> items;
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
                        }


                       /**
                        * Maps each alarm temperature key to an IdInfoItemsRange2, so every value
                        * carries a Double min, max and default and follows the same null rules.
                        */
                       public static class AlarmTemp {

                           @SerializedName("items")
                           private Map<String, IdInfoItemsRange2> idInfoItemsRange2Map;

                           @SerializedName("type")
                           private String type;

                           /**
                            * Returns the stored map itself; it is null when the items key is
                            * absent and empty when the JSON gives {}.
                            */
                           public Map<String, IdInfoItemsRange2> getIdInfoItemsRange2Map() {
                               return idInfoItemsRange2Map;
                           }

                           public String getType() {
                               return type;
                           }

                           public void setIdInfoItemsRange2Map(Map<String, IdInfoItemsRange2> idInfoItemsRange2Map) {
                               this.idInfoItemsRange2Map = idInfoItemsRange2Map;
                           }

                           public void setType(String type) {
                               this.type = type;
                           }
                      }


                        /**
                         * Not static, unlike the other nested types: creating one with new needs
                         * an enclosing IdInfoItems, as in entry.new RuleInfoRange(), and each
                         * instance keeps a hidden reference to that entry.
                         */
                        public class RuleInfoRange implements Serializable {
                            private static final long serialVersionUID = 4597223845769664053L;
                            /**
                             * Written fully qualified because, inside this scope, the simple name
                             * RuleInfoRange means this class itself, not the class in the ai
                             * package whose nested RuleNumberItems type this field holds.
                             */
                            @SerializedName("items")
                            private com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange.RuleNumber.RuleNumberItems items;
                            @SerializedName("type")
                            private String type;

                            public com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange.RuleNumber.RuleNumberItems getItems() {
                                return items;
                            }

                            public String getType() {
                                return type;
                            }

                            public void setItems(com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange.RuleNumber.RuleNumberItems items) {
                                this.items = items;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }



                    }
                }

                /**
                 * A status description with a description string, a string list, a mode and a
                 * type, each null when absent from the JSON.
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

                    public String getMode() {
                        return mode;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    /**
                     * Stores the caller's list itself, without duplicating it.
                     */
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
}
