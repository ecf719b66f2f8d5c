/*
 * Gson-mapped dst settings: a Boolean enable flag, a mode string, start and end points each given
 * as date, hour, month, week and weekday strings, and an Integer time_offset, all with getters and
 * setters. equals and hashCode compare the thirteen fields by value, so an instance edited through
 * any setter stops equaling one parsed from the same JSON.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DstGetResponseBean implements Serializable {
    /**
     * Boolean here, while DstRangeResponseBean maps the same dst_enable key to a String.
     */
    @SerializedName("dst_enable")
    private Boolean dstEnable;
    @SerializedName("dst_mode")
    private String dstMode;
    @SerializedName("end_date")
    private String endDate;
    /**
     * end_hour and start_hour have no counterpart in DstRangeResponseBean, unlike the other start
     * and end fields.
     */
    @SerializedName("end_hour")
    private String endHour;
    @SerializedName("end_month")
    private String endMonth;
    @SerializedName("end_week")
    private String endWeek;
    @SerializedName("end_weekday")
    private String endWeekday;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_hour")
    private String startHour;
    @SerializedName("start_month")
    private String startMonth;
    @SerializedName("start_week")
    private String startWeek;
    @SerializedName("start_weekday")
    private String startWeekday;
    /**
     * Integer, while the other values except dst_enable are strings; DstRangeResponseBean gives
     * time_offset as an Integer list.
     */
    @SerializedName("time_offset")
    private Integer timeOffset;

    /**
     * Named with is but returns a Boolean wrapper, so it returns null when dst_enable is missing,
     * and if (bean.isDstEnable()) then throws NullPointerException. Under JavaBeans rules the is
     * prefix applies only to primitive boolean, so bean tools may not find this getter.
     */
    public Boolean isDstEnable() {
        return dstEnable;
    }

    public void setDstEnable(Boolean dstEnable) {
        this.dstEnable = dstEnable;
    }

    public String getDstMode() {
        return dstMode;
    }

    public void setDstMode(String dstMode) {
        this.dstMode = dstMode;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getEndWeek() {
        return endWeek;
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public String getEndWeekday() {
        return endWeekday;
    }

    public void setEndWeekday(String endWeekday) {
        this.endWeekday = endWeekday;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public String getStartWeekday() {
        return startWeekday;
    }

    public void setStartWeekday(String startWeekday) {
        this.startWeekday = startWeekday;
    }

    public Integer getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(Integer timeOffset) {
        this.timeOffset = timeOffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DstGetResponseBean that = (DstGetResponseBean) o;
        // Compares all thirteen fields with Objects.equals. Strings must match exactly, so a
        // start_month of "3" and one of "03" make two instances unequal.
        return Objects.equals(dstEnable, that.dstEnable) &&
                Objects.equals(dstMode, that.dstMode) &&
                Objects.equals(endDate, that.endDate) &&
                Objects.equals(endHour, that.endHour) &&
                Objects.equals(endMonth, that.endMonth) &&
                Objects.equals(endWeek, that.endWeek) &&
                Objects.equals(endWeekday, that.endWeekday) &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(startHour, that.startHour) &&
                Objects.equals(startMonth, that.startMonth) &&
                Objects.equals(startWeek, that.startWeek) &&
                Objects.equals(startWeekday, that.startWeekday) &&
                Objects.equals(timeOffset, that.timeOffset);
    }

    @Override
    public int hashCode() {
        // Covers the same thirteen fields as equals. The argument order changes the hash value but
        // not correctness, as long as both methods list the same fields.
        return Objects.hash(dstEnable, dstMode, endDate, endHour, endMonth, endWeek, endWeekday, startDate,
                startHour, startMonth, startWeek, startWeekday, timeOffset);
    }
}
