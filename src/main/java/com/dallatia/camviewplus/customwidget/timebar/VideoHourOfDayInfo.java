/*
 * Mutable holder for one recorded video segment, used by the time bar: an index, an integer type,
 * a list of extra record types, and a start and end time in milliseconds. The constructor sets all
 * five fields, and each field has a plain getter and setter. The list is kept as the same object
 * the caller passed in, so later changes to that list show through the getter.
 */
package com.dallatia.camviewplus.customwidget.timebar;

import java.util.List;

public class VideoHourOfDayInfo {
    private long index;
    private int type;
    private List<Integer> recordTypeEx;
    /**
     * Both times are in milliseconds. Neither the constructor nor the setters compare start with
     * end.
     */
    private long startTimeInMillisecond;
    private long endTimeInMillisecond;

    public VideoHourOfDayInfo(long index, int type, List<Integer> recordTypeEx, long startTimeInMillisecond, long endTimeInMillisecond) {
        this.index = index;
        this.type = type;
        this.recordTypeEx = recordTypeEx;
        this.startTimeInMillisecond = startTimeInMillisecond;
        this.endTimeInMillisecond = endTimeInMillisecond;
    }

    public long getEndTimeInMillisecond() {
        return endTimeInMillisecond;
    }

    public long getIndex() {
        return index;
    }

    public List<Integer> getRecordTypeEx() {
        return recordTypeEx;
    }

    public long getStartTimeInMillisecond() {
        return startTimeInMillisecond;
    }

    public int getType() {
        return type;
    }

    public void setEndTimeInMillisecond(long endTimeInMillisecond) {
        this.endTimeInMillisecond = endTimeInMillisecond;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setRecordTypeEx(List<Integer> recordTypeEx) {
        this.recordTypeEx = recordTypeEx;
    }

    public void setStartTimeInMillisecond(long startTimeInMillisecond) {
        this.startTimeInMillisecond = startTimeInMillisecond;
    }

    public void setType(int type) {
        this.type = type;
    }
}
