package com.dallatia.network.dallatia.bean.remotesetting.schedules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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

    public static class WeekBean implements Serializable {
        @SerializedName("time")
        private List<Integer> time;

        public List<Integer> getTime() {
            return time;
        }

        public void setTime(List<Integer> time) {
            this.time = time;
        }
    }
}
