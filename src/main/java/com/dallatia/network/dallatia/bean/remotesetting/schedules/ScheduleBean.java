/*
 * Gson-mapped schedule with a schedule_type string and a list of week entries, each holding a list
 * of integers under time. It has the same shape and equality rules as
 * RecordScheduleResponseBean.ChannelBean.CategoryBean but is a separate class, so the getClass
 * check means instances of the two never compare equal.
 */
package com.dallatia.network.dallatia.bean.remotesetting.schedules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import java.util.List;

public class ScheduleBean implements Serializable {
    @SerializedName("schedule_type")
    private String scheduleType;
    @SerializedName("week")
    private List<ScheduleBean.WeekBean> week;

    public String getScheduleType() {
        return scheduleType;
    }

    public List<ScheduleBean.WeekBean> getWeek() {
        return week;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScheduleBean that = (ScheduleBean) o;
        // List.equals walks week in order and calls WeekBean.equals pairwise, so the same entries
        // in a different order are unequal.
        return Objects.equals(scheduleType, that.scheduleType) &&
                Objects.equals(week, that.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheduleType, week);
    }

    public static class WeekBean implements Serializable {
        @SerializedName("time")
        private List<Integer> time;

        public List<Integer> getTime() {
            return time;
        }

        public void setTime(List<Integer> time) {
            this.time = time;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            WeekBean that = (WeekBean) o;
            // Compares the integer lists element by element: [0, 1] equals [0, 1] but not [1, 0].
            return Objects.equals(time, that.time);
        }

        @Override
        public int hashCode() {
            return Objects.hash(time);
        }
    }
}
