/*
 * Holds the parameters of one playback record search on top of PlayInfo, which supplies the
 * channel and stream type that DaySearchManager reads and may change. DaySearchManager passes the
 * begin and end time, record type, extra record types and detail flag straight to RecordSearch.
 */
package com.dallatia.camviewplus.functions.playback;

import com.dallatia.camviewplus.playback.DateInfo;

import java.util.List;

public class PlaybackInfo extends PlayInfo {

    private String beginTime;
    private int count;
    private String currentTime;
    private DateInfo date;
    private String endTime;
    private int recordType;
    /**
     * Stored by reference: the setter keeps the caller's list, so later changes to that list show
     * up in the next search.
     */
    private List<Integer> recordTypeEx;
    private boolean detailInfo;

    public String getBeginTime() {
        return this.beginTime;
    }

    public int getCount() {
        return this.count;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public DateInfo getDate() {
        return this.date;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public List<Integer> getRecordTypeEx() {
        return this.recordTypeEx;
    }

    /**
     * Forwarded unchanged as the detail flag of RecordSearch.startSearch.
     */
    public boolean isDetailInfo() {
        return this.detailInfo;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDate(DateInfo date) {
        this.date = date;
    }

    public void setDetailInfo(boolean detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRecordTypeEx(List<Integer> recordTypeEx) {
        this.recordTypeEx = recordTypeEx;
    }
}
