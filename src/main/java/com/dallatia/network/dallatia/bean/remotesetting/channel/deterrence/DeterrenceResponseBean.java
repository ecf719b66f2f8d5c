/*
 * Maps a per-channel deterrence settings response from the "channel_info" JSON object to a map
 * from string keys to ChannelBean. A ChannelBean holds one entry's flood light, siren, enforcer
 * light, talk volume, strobe, sensitivity and region values. It also holds a list of
 * TimeScheduleBean, each with a schedule type and a list of WeekBean day entries carrying integer
 * time lists. All classes are Serializable with fixed version ids, have no logic beyond accessors,
 * and compare by value through equals methods that recurse down the nested lists.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeterrenceResponseBean implements Serializable {
    /**
     * A fixed id lets Java serialization read copies written before a recompile, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 5680768430678194129L;

    /**
     * Declared as the Map interface, so Gson chooses the concrete map while parsing; equals
     * compares maps by contents, regardless of that choice or of entry order.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal this class, unlike the getClass check in
        // SirenResponseBean.
        if (!(o instanceof DeterrenceResponseBean)) return false;
        DeterrenceResponseBean that = (DeterrenceResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * Returns the stored map itself, so a caller that modifies it changes this bean.
     */
    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    @Override
    public int hashCode() {
        // Hashes only the map, matching equals, so equal responses produce the same hash.
        return Objects.hash(channelInfo);
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * One channel's settings; almost every field is a wrapper type, so a key missing from the JSON
     * leaves null rather than false or 0, and callers must check before unboxing.
     */
    public static class ChannelBean implements Serializable {
        private static final long serialVersionUID = -1632440494724316012L;

        /**
         * The status and reason strings are kept as given; nothing here maps them to fixed values.
         */
        @SerializedName("status")
        private String status;

        @SerializedName("reason")
        private String reason;

        @SerializedName("flood_light_switch")
        private Boolean floodLightSwitch; //控制白光灯开关

        /**
         * Null when the key is absent, while an empty JSON array gives an empty list; equals
         * treats those two cases as different.
         */
        @SerializedName("time_schedule")
        private List<TimeScheduleBean> timeSchedule; //时间设置（时间段）

        @SerializedName("bright_time")
        private Integer brightTime; //闪烁时长

        @SerializedName("flood_light_value")
        private Integer floodLightValue; //白光灯亮度
        /**
         * Kept as a raw string; no set of allowed modes is enforced here.
         */
        @SerializedName("flood_light_mode")
        private String floodLightMode;

        @SerializedName("color_image_ctrl")
        private Boolean colorImageCtrl;

        @SerializedName("sensitivity")
        private Integer sensitivity; //灵敏度

        @SerializedName("siren_switch")
        private Boolean sirenSwitch; //控制声光警报
        @SerializedName("siren_time")
        private Integer sirenTime; //声光警报时间
        @SerializedName("siren_value")
        private Integer sirenValue; //音量

        @SerializedName("mbcol")
        private Integer mbcol;

        @SerializedName("mbrow")
        private Integer mbrow;

        /**
         * A list of integers in JSON order; list equality compares element by element in order, so
         * the same values in a different order make two beans unequal.
         */
        @SerializedName("region_setting")
        private List<Integer> regionSetting; //守卫区域

        @SerializedName("enforcer_light_switch")
        private Boolean enforcerLightSwitch; //执法灯开关
        @SerializedName("enforcer_bright_time")
        private Integer enforcerBrightTime; //执法灯闪烁时长

        @SerializedName("dualtalk_volume")
        private Integer dualtalkVolume; //对讲麦克音量

        /**
         * Held as a string, so no numeric range or unit applies to it in this class.
         */
        @SerializedName("strobe_frequency")
        private String strobeFrequency; //频闪频率

        /**
         * Boxed like the switches, so null means the key was absent, which differs from an
         * explicit false.
         */
        @SerializedName("flood_light_disable")
        private Boolean floodLightDisable;
        @SerializedName("warning_light_disable")
        private Boolean warningLightDisable;
        /**
         * The only primitive field: a missing key leaves false, so absence and an explicit false
         * cannot be told apart; its accessor uses the is form, not get.
         */
        @SerializedName("smart_illumination_switch")
        private boolean smartIlluminationSwitch;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChannelBean)) return false;
            ChannelBean that = (ChannelBean) o;
            // Compares fields one by one with Objects.equals, which treats two nulls as equal; the
            // list fields compare their elements in order, recursing into TimeScheduleBean and
            // WeekBean equality.
            return Objects.equals(floodLightSwitch, that.floodLightSwitch)
                    && Objects.equals(brightTime, that.brightTime)
                    && Objects.equals(floodLightValue, that.floodLightValue)
                    && Objects.equals(floodLightMode, that.floodLightMode)
                    && Objects.equals(strobeFrequency, that.strobeFrequency)
                    && Objects.equals(colorImageCtrl, that.colorImageCtrl)
                    && Objects.equals(sensitivity, that.sensitivity)
                    && Objects.equals(sirenSwitch, that.sirenSwitch)
                    && Objects.equals(sirenTime, that.sirenTime)
                    && Objects.equals(sirenValue, that.sirenValue)
                    && Objects.equals(mbcol, that.mbcol)
                    && Objects.equals(mbrow, that.mbrow)
                    && Objects.equals(regionSetting, that.regionSetting)
                    && Objects.equals(dualtalkVolume, that.dualtalkVolume)
                    && Objects.equals(enforcerLightSwitch, that.enforcerLightSwitch)
                    && Objects.equals(enforcerBrightTime, that.enforcerBrightTime)
                    && Objects.equals(floodLightDisable, that.floodLightDisable)
                    && Objects.equals(warningLightDisable, that.warningLightDisable)
                    && Objects.equals(timeSchedule, that.timeSchedule);
        }

        public Integer getBrightTime() {
            return brightTime;
        }

        public Boolean getColorImageCtrl() {
            return colorImageCtrl;
        }

        public Integer getDualtalkVolume() {
            return dualtalkVolume;
        }

        public Integer getEnforcerBrightTime() {
            return enforcerBrightTime;
        }

        public Boolean getEnforcerLightSwitch() {
            return enforcerLightSwitch;
        }

        public Boolean getFloodLightDisable() {
            return floodLightDisable;
        }

        public String getFloodLightMode() {
            return floodLightMode;
        }

        public Boolean getFloodLightSwitch() {
            return floodLightSwitch;
        }

        public Integer getFloodLightValue() {
            return floodLightValue;
        }

        public Integer getMbcol() {
            return mbcol;
        }

        public Integer getMbrow() {
            return mbrow;
        }

        public String getReason() {
            return reason;
        }

        public List<Integer> getRegionSetting() {
            return regionSetting;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public Boolean getSirenSwitch() {
            return sirenSwitch;
        }

        public Integer getSirenTime() {
            return sirenTime;
        }

        public Integer getSirenValue() {
            return sirenValue;
        }

        public String getStatus() {
            return status;
        }

        public String getStrobeFrequency() {
            return strobeFrequency;
        }

        public List<TimeScheduleBean> getTimeSchedule() {
            return timeSchedule;
        }

        public Boolean getWarningLightDisable() {
            return warningLightDisable;
        }

        @Override
        public int hashCode() {
            return Objects.hash(status, reason, floodLightSwitch, brightTime, floodLightValue,
                    floodLightMode, strobeFrequency, colorImageCtrl, sensitivity, sirenSwitch, sirenTime,
                    sirenValue, mbcol, mbrow, regionSetting, dualtalkVolume, enforcerLightSwitch,
                    enforcerBrightTime, floodLightDisable, warningLightDisable, timeSchedule,
                    smartIlluminationSwitch);
        }

        public boolean isSmartIlluminationSwitch() {
            return smartIlluminationSwitch;
        }

        public void setBrightTime(Integer brightTime) {
            this.brightTime = brightTime;
        }

        public void setColorImageCtrl(Boolean colorImageCtrl) {
            this.colorImageCtrl = colorImageCtrl;
        }

        public void setDualtalkVolume(Integer dualtalkVolume) {
            this.dualtalkVolume = dualtalkVolume;
        }

        public void setEnforcerBrightTime(Integer enforcerBrightTime) {
            this.enforcerBrightTime = enforcerBrightTime;
        }

        public void setEnforcerLightSwitch(Boolean enforcerLightSwitch) {
            this.enforcerLightSwitch = enforcerLightSwitch;
        }

        public void setFloodLightDisable(Boolean floodLightDisable) {
            this.floodLightDisable = floodLightDisable;
        }

        public void setFloodLightMode(String floodLightMode) {
            this.floodLightMode = floodLightMode;
        }

        public void setFloodLightSwitch(Boolean floodLightSwitch) {
            this.floodLightSwitch = floodLightSwitch;
        }

        public void setFloodLightValue(Integer floodLightValue) {
            this.floodLightValue = floodLightValue;
        }

        public void setMbcol(Integer mbcol) {
            this.mbcol = mbcol;
        }

        public void setMbrow(Integer mbrow) {
            this.mbrow = mbrow;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setSirenSwitch(Boolean sirenSwitch) {
            this.sirenSwitch = sirenSwitch;
        }

        public void setSirenTime(Integer sirenTime) {
            this.sirenTime = sirenTime;
        }

        public void setSirenValue(Integer sirenValue) {
            this.sirenValue = sirenValue;
        }

        public void setSmartIlluminationSwitch(boolean smartIlluminationSwitch) {
            this.smartIlluminationSwitch = smartIlluminationSwitch;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStrobeFrequency(String strobeFrequency) {
            this.strobeFrequency = strobeFrequency;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * this bean and alter its equals and hashCode.
         */
        public void setTimeSchedule(List<TimeScheduleBean> timeSchedule) {
            this.timeSchedule = timeSchedule;
        }

        public void setWarningLightDisable(Boolean warningLightDisable) {
            this.warningLightDisable = warningLightDisable;
        }

        /**
         * Serializable, so a ChannelBean that holds schedules can itself be serialized; an element
         * of a class that is not Serializable would make writing the graph throw
         * NotSerializableException.
         */
        public static class TimeScheduleBean implements Serializable {
            private static final long serialVersionUID = -6854997363869099761L;

            @SerializedName("schedule_type")
            private String scheduleType; //时间排程类型

            @SerializedName("week")
            private List<WeekBean> week; //星期

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof TimeScheduleBean)) return false;
                TimeScheduleBean that = (TimeScheduleBean) o;
                // Both week and scheduleType must match, and hashCode hashes the same two fields,
                // so equal schedules hash alike.
                return Objects.equals(week, that.week)
                        && Objects.equals(scheduleType, that.scheduleType);
            }

            public String getScheduleType() {
                return scheduleType;
            }

            public List<WeekBean> getWeek() {
                return week;
            }

            @Override
            public int hashCode() {
                return Objects.hash(week, scheduleType);
            }

            public void setScheduleType(String scheduleType) {
                this.scheduleType = scheduleType;
            }

            public void setWeek(List<WeekBean> week) {
                this.week = week;
            }

            /**
             * One day within a schedule: the day as a string and a list of integer time values
             * kept as the JSON gave them; it has the same shape as the WeekBean in
             * DeterrenceScheduleBean but is a distinct type, so lists of one cannot be assigned to
             * the other.
             */
            public static class WeekBean implements Serializable {
                private static final long serialVersionUID = 8142749354102682477L;

                @SerializedName("day")
                private String day;

                /**
                 * Null when the key is missing; equality compares the integers in order, so [1,2]
                 * and [2,1] differ.
                 */
                @SerializedName("time")
                private List<Integer> time;

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (!(o instanceof WeekBean)) return false;
                    WeekBean weekBean = (WeekBean) o;
                    return Objects.equals(day, weekBean.day)
                            && Objects.equals(time, weekBean.time);
                }

                public String getDay() {
                    return day;
                }

                public List<Integer> getTime() {
                    return time;
                }

                @Override
                public int hashCode() {
                    return Objects.hash(day, time);
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public void setTime(List<Integer> time) {
                    this.time = time;
                }
            }
        }
    }
}
