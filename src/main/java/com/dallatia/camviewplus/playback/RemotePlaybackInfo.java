/*
 * Holds one grid cell's playback state: the channel, a begin and end time taken from a date-time
 * string, the current position, stream and record types, and a VideoOneDayInfo for that day's
 * recording search. Setters that change the day, stream or record type mark the day search as not
 * finished, so it is run again.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.timebar.VideoOneDayInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.List;

/**
 * RemotePlaybackGridAdapter grid view 类的数据绑定
 */

public class RemotePlaybackInfo {

    private RSChannel mChannel;

    private String mBeginTime;

    private String mEndTime;

    /**
     * Every constructor replaces this default with the record type it is given.
     */
    private int mRecordType = -1;

    private List<Integer> mRecordTypeEx;

    private String mCurrentTime;

    private VideoOneDayInfo mDaySearchResult;

    private RSDefine.StreamType mStreamType;

    /**
     * Begin and end are both derived by DateInfo from currentTime, and the day search is set up
     * for the begin time's date.
     */
    public RemotePlaybackInfo(RSChannel mChannel, RSDefine.StreamType streamType, int recordType, List<Integer> recordTypeEx, String currentTime) {
        this.mChannel = mChannel;
        this.mBeginTime = DateInfo.beginTimeStringFromDateTimeString(currentTime);
        this.mEndTime = DateInfo.endTimeStringFromDateTimeString(currentTime);
        this.mCurrentTime = currentTime;
        this.mStreamType = streamType;
        this.mRecordType = recordType;
        this.mRecordTypeEx = recordTypeEx;

        DateInfo dateInfo = DateInfo.dataTimeFromString(mBeginTime);
        mDaySearchResult = new VideoOneDayInfo(dateInfo.getYear(), dateInfo.getMonth(), dateInfo.getDay());
    }

    /**
     * Playback starts at the begin time; the end time is derived from it.
     */
    public RemotePlaybackInfo(RSChannel mChannel, String mBeginTime, RSDefine.StreamType streamType, int recordType, List<Integer> recordTypeEx) {
        this.mChannel = mChannel;
        this.mBeginTime = mBeginTime;
        this.mEndTime = DateInfo.endTimeStringFromDateTimeString(mBeginTime);
        this.mCurrentTime = this.mBeginTime;
        this.mStreamType = streamType;
        this.mRecordType = recordType;
        this.mRecordTypeEx = recordTypeEx;

        DateInfo dateInfo = DateInfo.dataTimeFromString(mBeginTime);
        mDaySearchResult = new VideoOneDayInfo(dateInfo.getYear(), dateInfo.getMonth(), dateInfo.getDay());
    }

    /**
     * Takes the begin and current times separately, so playback can resume partway through; only
     * the end is derived.
     */
    public RemotePlaybackInfo(RSChannel mChannel, String mBeginTime, RSDefine.StreamType streamType, int recordType, List<Integer> recordTypeEx, String mCurrentTime) {
        this.mChannel = mChannel;
        this.mBeginTime = mBeginTime;
        this.mEndTime = DateInfo.endTimeStringFromDateTimeString(mBeginTime);
        this.mCurrentTime = mCurrentTime;
        this.mStreamType = streamType;
        this.mRecordType = recordType;
        this.mRecordTypeEx = recordTypeEx;

        DateInfo dateInfo = DateInfo.dataTimeFromString(mBeginTime);
        mDaySearchResult = new VideoOneDayInfo(dateInfo.getYear(), dateInfo.getMonth(), dateInfo.getDay());
    }

    public int getRecordType() {
        return mRecordType;
    }

    public List<Integer> getRecordTypeEx() {
        return mRecordTypeEx;
    }

    public String getmBeginTime() {
        return mBeginTime;
    }

    public RSChannel getmChannel() {
        return mChannel;
    }

    public String getmCurrentTime() {
        return mCurrentTime;
    }

    /**
     * Builds the day search from the begin time if none exists yet.
     */
    public VideoOneDayInfo getmDaySearchResult() {
        if (mDaySearchResult == null) {
            DateInfo dateInfo = DateInfo.dataTimeFromString(mBeginTime);
            mDaySearchResult = new VideoOneDayInfo(dateInfo.getYear(), dateInfo.getMonth(), dateInfo.getDay());
        }
        return mDaySearchResult;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public RSDefine.StreamType getmStreamType() {
        return mStreamType;
    }

    /**
     * Resets the day search only when the type actually changes.
     */
    public void setRecordType(int recordType) {
        if (this.mRecordType != recordType) {
            getmDaySearchResult().setmSearchOvered(false);
        }
        this.mRecordType = recordType;
    }

    /**
     * Compares the lists by reference, so an equal list in a new object still resets the day
     * search.
     */
    public void setRecordTypeEx(List<Integer> recordTypeEx) {
        if (this.mRecordTypeEx != recordTypeEx) {
            getmDaySearchResult().setmSearchOvered(false);
        }
        this.mRecordTypeEx = recordTypeEx;
    }

    /**
     * A time DateInfo cannot parse is ignored and changes nothing. A valid time also moves the
     * current time back to the new begin.
     */
    public void setmBeginTime(String mBeginTime) {

        DateInfo destBeginDateInfo = DateInfo.dataTimeFromString(mBeginTime);
        String destEndTime = DateInfo.endTimeStringFromDateTimeString(mBeginTime);

        if (destBeginDateInfo == null) {
            return;
        }
        this.mBeginTime = mBeginTime;
        this.mEndTime = destEndTime;
        this.mCurrentTime = this.mBeginTime;

        // A new time on the same day keeps the finished day search, while a time on another day
        // moves the search to that date and marks it to run again.
        if ((destBeginDateInfo.getYear() != getmDaySearchResult().getYear())
                || (destBeginDateInfo.getMonth() != getmDaySearchResult().getMonth())
                || (destBeginDateInfo.getDay() != getmDaySearchResult().getDay())) {
            getmDaySearchResult().setYear(destBeginDateInfo.getYear());
            getmDaySearchResult().setMonth(destBeginDateInfo.getMonth());
            getmDaySearchResult().setDay(destBeginDateInfo.getDay());
            getmDaySearchResult().setmSearchOvered(false);
        }
    }

    public void setmCurrentTime(String mCurrentTime) {
        this.mCurrentTime = mCurrentTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    /**
     * Changing the stream type resets the day search, since the recordings found differ per
     * stream.
     */
    public void setmStreamType(RSDefine.StreamType mStreamType) {
        if (this.mStreamType != mStreamType) {
            getmDaySearchResult().setmSearchOvered(false);
        }
        this.mStreamType = mStreamType;
    }

}
