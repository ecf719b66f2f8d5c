package com.dallatia.camviewplus.customwidget.timebar;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings found for one day (year, month, day): the spans for the time bar, and whether
 * the day search has finished.
 */
public class VideoOneDayInfo {
    private int year;
    private int month;
    private int day;
    private boolean mSearchOvered = false;
    private List<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<>();

    public VideoOneDayInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean ismSearchOvered() {
        return mSearchOvered;
    }

    public void setmSearchOvered(boolean searchOvered) {
        this.mSearchOvered = searchOvered;
    }

    /**
     * The list held, not a copy: callers add the spans they find to it.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return videoHourOfDayInfoList;
    }

    public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        this.videoHourOfDayInfoList = videoHourOfDayInfoList;
    }
}
