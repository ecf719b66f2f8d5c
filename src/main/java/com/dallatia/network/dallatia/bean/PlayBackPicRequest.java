/*
 * Carries the query fields for a picture search that Gson turns into JSON with snake_case keys:
 * channel ids, a start and end date and time, a sort value and two record-type filters. It is a
 * plain mutable holder with no checks, so callers must fill every field the receiver expects
 * before serializing.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayBackPicRequest {
    @SerializedName("channel")
    private List<String> channel;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("end_time")
    private String endTime;
    /**
     * The primitive fields picSort and recordType are always written, as 0 when unset. By
     * contrast, a default Gson omits the reference fields while they are null.
     */
    @SerializedName("pic_sort")
    private int picSort;
    @SerializedName("record_type")
    private long recordType;
    @SerializedName("record_type_ex")
    private List<Integer> recordTypeEx;
    /**
     * Dates and times are kept as separate strings and sent exactly as given; no format or
     * ordering is checked here.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_time")
    private String startTime;

    public List<String> getChannel() {
        return this.channel;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getPicSort() {
        return this.picSort;
    }

    public long getRecordType() {
        return this.recordType;
    }

    public List<Integer> getRecordTypeEx() {
        return this.recordTypeEx;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPicSort(int picSort) {
        this.picSort = picSort;
    }

    public void setRecordType(long recordType) {
        this.recordType = recordType;
    }

    public void setRecordTypeEx(List<Integer> recordTypeEx) {
        this.recordTypeEx = recordTypeEx;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
