/*
 * Holds a deterrence schedule document: a "page_type" string and a "channel_info" map from string
 * keys to TimeScheduleBean, each holding a list of ScheduleBean entries. A ScheduleBean pairs an
 * on/off switch and a schedule type with a week list of WeekBean day entries, each with a list of
 * integer times. All four classes are Serializable and compare by value, and at every level equals
 * and hashCode use the same fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM computes one from the
 * class structure, and changing fields or members makes older serialized copies fail to load.
 */
public class DeterrenceScheduleBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, TimeScheduleBean> channelInfo;

    @SerializedName("page_type")
    private String pageType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check lets only exact DeterrenceScheduleBean instances be equal, whereas
        // the nested classes use instanceof and accept subclasses.
        if (o == null || getClass() != o.getClass()) return false;
        DeterrenceScheduleBean that = (DeterrenceScheduleBean) o;
        return Objects.equals(pageType, that.pageType)
                && Objects.equals(channelInfo, that.channelInfo);
    }

    public Map<String, TimeScheduleBean> getChannelInfo() {
        return channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageType, channelInfo);
    }

    public void setChannelInfo(Map<String, TimeScheduleBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public static class TimeScheduleBean implements Serializable {
        @SerializedName("time_schedule")
        private List<ScheduleBean> timeSchedule;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TimeScheduleBean)) return false;
            TimeScheduleBean that = (TimeScheduleBean) o;
            return Objects.equals(timeSchedule, that.timeSchedule);
        }

        public List<ScheduleBean> getTimeSchedule() {
            return timeSchedule;
        }

        @Override
        public int hashCode() {
            return Objects.hash(timeSchedule);
        }

        public void setTimeSchedule(List<ScheduleBean> timeSchedule) {
            this.timeSchedule = timeSchedule;
        }

        /**
         * Plays the same role as the schedule bean in DeterrenceResponseBean but adds a "switch"
         * key; the two are separate classes, so neither converts into the other.
         */
        public static class ScheduleBean implements Serializable {

            @SerializedName("switch")
            private Boolean isOpen;
            @SerializedName("schedule_type")
            private String scheduleType;
            @SerializedName("week")
            private List<WeekBean> week;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ScheduleBean)) return false;
                ScheduleBean that = (ScheduleBean) o;
                return Objects.equals(scheduleType, that.scheduleType)
                        && Objects.equals(isOpen, that.isOpen)
                        && Objects.equals(week, that.week);
            }

            public Boolean getOpen() {
                return isOpen;
            }

            public String getScheduleType() {
                return scheduleType;
            }

            public List<WeekBean> getWeek() {
                return week;
            }

            @Override
            public int hashCode() {
                return Objects.hash(scheduleType, isOpen, week);
            }

            public void setOpen(Boolean open) {
                isOpen = open;
            }

            public void setScheduleType(String scheduleType) {
                this.scheduleType = scheduleType;
            }

            public void setWeek(List<WeekBean> week) {
                this.week = week;
            }

            public static class WeekBean implements Serializable {

                @SerializedName("day")
                private String day;
                /**
                 * Compared in order by equals and hashed the same way, so equal lists must hold
                 * the same integers at the same positions.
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
