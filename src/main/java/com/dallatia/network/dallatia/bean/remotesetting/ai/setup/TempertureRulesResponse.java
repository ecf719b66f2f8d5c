/*
 * Holds the temperature-rule reply after Gson maps it from JSON: a map of channel entries, each
 * with a list of rule entries and a reason string. Gson fills each field from the JSON key named
 * in its SerializedName annotation. Renaming a Java field therefore changes nothing, while
 * changing an annotation value changes which key is read. Rule entries sort by Id through
 * compareTo, while equals and hashCode compare their settings with the Id left out. Every field is
 * a boxed or object type, so any key missing from the JSON leaves its field null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.ai.setup;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TempertureRulesResponse implements Serializable {

    /**
     * Keyed by the property names of the JSON channel_info object. The getter hands back this same
     * map, not a copy, so edits made through it change the response.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelBean implements Serializable {
        /**
         * Rule entries stay in JSON order; the list is null when id_info is absent, so code that
         * iterates it needs a null check.
         */
        @SerializedName("id_info")
        private List<IdInfo> idinfo;
        @SerializedName("reason")
        private String reason;

        public List<IdInfo> getIdinfo() {
            return idinfo;
        }

        public String getReason() {
            return reason;
        }

        public void setIdinfo(List<IdInfo> idinfo) {
            this.idinfo = idinfo;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Comparable is used raw, so compareTo accepts any Object and casts it; passing anything
         * other than an IdInfo throws ClassCastException.
         */
        public static class IdInfo implements Serializable, Comparable {
            @SerializedName("alarm_rules")
            private String alarmRules;
            @SerializedName("alarm_temp")
            private Double alarmtemp;
            @SerializedName("duration_time")
            private Integer durationtime;
            @SerializedName("emissivity")
            private Double emissivity;
            /**
             * The JSON key is capitalised, unlike the others. Gson matches names exactly, so a
             * lowercase id key would leave this field null.
             */
            @SerializedName("Id")
            private Integer id;
            @SerializedName("id_switch")
            private Boolean idswitch;
            @SerializedName("reflective_temp")
            private Double reflectivetemp;
            @SerializedName("rule_info")
            private RuleInfo ruleInfo;
            @SerializedName("rule_name")
            private String rulename;
            @SerializedName("target_distance")
            private Double targetdistance;
            @SerializedName("tolerance_temp")
            private Double tolerancetemp;

            public String getAlarmRules() {
                return alarmRules;
            }

            public Double getAlarmtemp() {
                return alarmtemp;
            }

            public Integer getDurationtime() {
                return durationtime;
            }

            public Double getEmissivity() {
                return emissivity;
            }

            public Integer getId() {
                return id;
            }

            public Double getReflectivetemp() {
                return reflectivetemp;
            }

            public RuleInfo getRuleInfo() {
                return ruleInfo;
            }

            public String getRulename() {
                return rulename;
            }

            public Double getTargetdistance() {
                return targetdistance;
            }

            public Double getTolerancetemp() {
                return tolerancetemp;
            }

            /**
             * Returns the boxed value; unboxing it in a condition throws NullPointerException when
             * id_switch was absent from the JSON.
             */
            public Boolean isIdswitch() {
                return idswitch;
            }

            public void setAlarmRules(String alarmRules) {
                this.alarmRules = alarmRules;
            }

            public void setAlarmtemp(Double alarmtemp) {
                this.alarmtemp = alarmtemp;
            }

            public void setDurationtime(Integer durationtime) {
                this.durationtime = durationtime;
            }

            public void setEmissivity(Double emissivity) {
                this.emissivity = emissivity;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIdswitch(Boolean idswitch) {
                this.idswitch = idswitch;
            }

            public void setReflectivetemp(Double reflectivetemp) {
                this.reflectivetemp = reflectivetemp;
            }

            public void setRuleInfo(RuleInfo ruleInfo) {
                this.ruleInfo = ruleInfo;
            }

            public void setRulename(String rulename) {
                this.rulename = rulename;
            }

            public void setTargetdistance(Double targetdistance) {
                this.targetdistance = targetdistance;
            }

            public void setTolerancetemp(Double tolerancetemp) {
                this.tolerancetemp = tolerancetemp;
            }

            /**
             * Orders entries by ascending Id: an entry with Id 2 compared with one with Id 5
             * returns 2 - 5 = -3, so a sort puts 2 first. Both Ids must be non-null, since each is
             * unboxed for the subtraction.
             */
            @Override
            public int compareTo(Object o) {
                return getId() - ((IdInfo)o).getId();
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // getClass is used rather than instanceof, so an instance of a subclass never
                // equals a plain IdInfo.
                if (o == null || getClass() != o.getClass()) return false;
                IdInfo idInfo = (IdInfo) o;
                // Double fields go through Double.equals, so two NaN values count as equal while
                // 0.0 and -0.0 do not. Two entries with different Ids but the same settings are
                // equal here, yet compareTo does not return 0 for them. A TreeSet therefore keeps
                // both, while a HashSet keeps one.
                return Objects.equals(alarmRules, idInfo.alarmRules) &&
                        Objects.equals(alarmtemp, idInfo.alarmtemp) &&
                        Objects.equals(durationtime, idInfo.durationtime) &&
                        Objects.equals(emissivity, idInfo.emissivity) &&
                        Objects.equals(idswitch, idInfo.idswitch) &&
                        Objects.equals(ruleInfo, idInfo.ruleInfo) &&
                        Objects.equals(reflectivetemp, idInfo.reflectivetemp) &&
                        Objects.equals(rulename, idInfo.rulename) &&
                        Objects.equals(targetdistance, idInfo.targetdistance) &&
                        Objects.equals(tolerancetemp, idInfo.tolerancetemp);
            }

            @Override
            public int hashCode() {
                // Uses the same fields as equals, with the Id left out.
                return Objects.hash(alarmRules, alarmtemp, durationtime, emissivity, idswitch,
                        ruleInfo, reflectivetemp, rulename, targetdistance, tolerancetemp);
            }
        }
    }
}
