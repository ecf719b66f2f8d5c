/*
 * Gson-mapped read model in which auto_reboot and time are strings, day is an object with int min
 * and max, and period_mode and week are objects each wrapping a string list under items. It has no
 * setters, equals or hashCode and is only filled by parsing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class AutoRebootRangeBean implements Serializable {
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

    public static class PeriodModeBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }

    public static class DayBean implements Serializable {
        /**
         * Primitive ints, so if max or min is absent from the JSON they stay 0, which looks the
         * same as a real 0. The Integer day in AutoRebootResponseBean stays null instead. If the
         * day object itself is missing, getDay returns null.
         */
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

    public static class WeekBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}
