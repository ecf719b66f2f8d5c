/*
 * Gson-mapped auto-reboot settings with one nullable Boolean, one Integer and three strings, all
 * readable and writable through getters and setters. equals and hashCode cover all five fields, so
 * a value changed through a setter makes the instance differ from one parsed from the same JSON.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AutoRebootResponseBean implements Serializable {
    /**
     * Boolean wrapper, so a missing auto_reboot key gives null, and unboxing that in a condition
     * throws NullPointerException.
     */
    @SerializedName("auto_reboot")
    private Boolean autoReboot;
    /**
     * Integer, not int, so a missing day is null rather than 0. The same key in
     * AutoRebootRangeBean is an object with int min and max.
     */
    @SerializedName("day")
    private Integer day;
    @SerializedName("period_mode")
    private String periodMode;
    @SerializedName("time")
    private String time;
    @SerializedName("week")
    private String week;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AutoRebootResponseBean that = (AutoRebootResponseBean) o;
        // Objects.equals makes a null field equal only to null, so an instance with day null
        // differs from one with day 0.
        return Objects.equals(autoReboot, that.autoReboot)
                && Objects.equals(day, that.day)
                && Objects.equals(periodMode, that.periodMode)
                && Objects.equals(time, that.time)
                && Objects.equals(week, that.week);
    }

    public Boolean getAutoReboot() {
        return autoReboot;
    }

    public Integer getDay() {
        return day;
    }

    public String getPeriodMode() {
        return periodMode;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    @Override
    public int hashCode() {
        return Objects.hash(autoReboot, day, periodMode, time, week);
    }

    public void setAutoReboot(Boolean autoReboot) {
        this.autoReboot = autoReboot;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setPeriodMode(String periodMode) {
        this.periodMode = periodMode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
