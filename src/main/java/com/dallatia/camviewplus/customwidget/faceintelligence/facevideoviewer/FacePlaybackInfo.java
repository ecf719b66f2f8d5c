package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import com.dallatia.camviewplus.customwidget.timebar.VideoOneDayInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.List;

/**
 * What a face/event playback plays: a channel from mBeginTime to mEndTime ("yyyy-MM-dd HH:mm:ss"),
 * its stream and record types, the time to start at, and the record spans found that day
 * (mDaySearchResult, for the time bar).
 */
public class FacePlaybackInfo {

    private RSChannel mChannel;
    private String mBeginTime;
    private String mEndTime;
    private RSDefine.StreamType mStreamType;
    private int recordType;
    private List<Integer> recordTypeEx;
    private String mCurrentTime;
    private VideoOneDayInfo mDaySearchResult;

    public FacePlaybackInfo(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType streamType,
                            int recordType, List<Integer> recordTypeEx, String currentTime) {
        this.mChannel = channel;
        this.mBeginTime = beginTime;
        this.mEndTime = endTime;
        this.mStreamType = streamType;
        this.recordType = recordType;
        this.recordTypeEx = recordTypeEx;
        this.mCurrentTime = currentTime;
        this.mDaySearchResult = dayOf(beginTime);
    }

    /**
     * The day of a "yyyy-MM-dd ..." time, or null when the time has no such date.
     */
    private static VideoOneDayInfo dayOf(String time) {
        if (time == null || time.length() < 10) {
            return null;
        }
        try {
            int year = Integer.parseInt(time.substring(0, 4));
            int month = Integer.parseInt(time.substring(5, 7));
            int day = Integer.parseInt(time.substring(8, 10));
            return new VideoOneDayInfo(year, month, day);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public RSChannel getmChannel() {
        return mChannel;
    }

    public String getmBeginTime() {
        return mBeginTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public RSDefine.StreamType getmStreamType() {
        return mStreamType;
    }

    public void setmStreamType(RSDefine.StreamType streamType) {
        this.mStreamType = streamType;
    }

    public int getRecordType() {
        return recordType;
    }

    public List<Integer> getRecordTypeEx() {
        return recordTypeEx;
    }

    public String getmCurrentTime() {
        return mCurrentTime;
    }

    public void setmCurrentTime(String currentTime) {
        this.mCurrentTime = currentTime;
    }

    public VideoOneDayInfo getmDaySearchResult() {
        return mDaySearchResult;
    }
}
