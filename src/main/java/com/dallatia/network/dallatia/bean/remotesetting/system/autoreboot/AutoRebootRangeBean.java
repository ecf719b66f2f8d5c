package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoRebootRangeBean {
    @SerializedName("auto_reboot")
    private String autoReboot;
    @SerializedName("day")
    private DayBean day;
    @SerializedName("period_mode")
    private PeriodModeBean periodMode;
    @SerializedName("time")
    private String time;
    @SerializedName("week")
    private WeekBean week;

    public String getAutoReboot() {
        return autoReboot;
    }

    public DayBean getDay() {
        return day;
    }

    public PeriodModeBean getPeriodMode() {
        return periodMode;
    }

    public String getTime() {
        return time;
    }

    public WeekBean getWeek() {
        return week;
    }

    public static class PeriodModeBean {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class DayBean {
        @SerializedName("max")
        private int max;
        @SerializedName("min")
        private int min;

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }
    }

    public static class WeekBean {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}
