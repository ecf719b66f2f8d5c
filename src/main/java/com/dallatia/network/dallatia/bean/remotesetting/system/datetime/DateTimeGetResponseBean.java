/*
 * Gson-mapped date and time settings: date, date_format, time and time_zone are strings and
 * time_format is an Integer, all with getters and setters. equals and hashCode compare all five
 * fields by value.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DateTimeGetResponseBean implements Serializable {
    @SerializedName("date")
    private String date;
    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("time")
    private String time;
    /**
     * Integer while the other four fields are strings. The time_format in
     * DateTimeRangeResponseBean wraps a list of Integer, so a value here can be matched against
     * that list with Integer.equals.
     */
    @SerializedName("time_format")
    private Integer timeFormat;
    @SerializedName("time_zone")
    private String timeZone;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(Integer timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateTimeGetResponseBean that = (DateTimeGetResponseBean) o;
        // Strings are compared exactly, so the same time written as "9:00" and "09:00" counts as
        // unequal.
        return Objects.equals(date, that.date) &&
                Objects.equals(dateFormat, that.dateFormat) &&
                Objects.equals(time, that.time) &&
                Objects.equals(timeFormat, that.timeFormat) &&
                Objects.equals(timeZone, that.timeZone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, dateFormat, time, timeFormat, timeZone);
    }
}
