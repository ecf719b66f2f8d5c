/*
 * Turns one day search of a channel into time-bar spans. The setters fill the query and must be
 * called before searchRecordByDay, which builds a PlaybackInfo from them and starts
 * DaySearchManager. Both the found and the no-data outcomes go through report(), so the callback
 * gets a list either way, empty when nothing usable was found. stopDaySearch cancels the search
 * through the same DaySearchManager.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.playback.DaySearchManager;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.functions.playback.RecordInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the records of one channel between two times (DaySearchManager) and hands them to the
 * DaySrearchCallback as time-bar spans; an empty list when there are none.
 */
public class SearchRecordManager {

    public interface DaySrearchCallback {
        void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList);
    }

    private final DaySrearchCallback callback;
    private final RSChannel channel;
    private final DaySearchManager daySearchManager = new DaySearchManager();
    private String beginTime;
    private String endTime;
    private int recordType;
    private List<Integer> recordTypeEx;
    /**
     * This is the sub stream unless setStreamType picks another one.
     */
    private RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;

    public SearchRecordManager(DaySrearchCallback callback, RSChannel channel) {
        this.callback = callback;
        this.channel = channel;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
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

    public void setStreamType(RSDefine.StreamType streamType) {
        this.streamType = streamType;
    }

    public RSDefine.RSErrorCode searchRecordByDay() {
        // No channel means no search and no callback; only the return value reports it.
        if (channel == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        PlaybackInfo info = new PlaybackInfo();
        info.setRsChannel(channel);
        info.setBeginTime(beginTime);
        info.setEndTime(endTime);
        info.setStreamType(streamType);
        info.setRecordType(recordType);
        // Whatever was last set is sent, which is null when setRecordTypeEx was never called.
        info.setRecordTypeEx(recordTypeEx);
        daySearchManager.startDaySearch(info, false, new DaySearchManager.DaySearchListener() {
            @Override
            public void daySearchOver(List<RecordInfo> list) {
                report(list);
            }

            @Override
            public void daySearchNoData(PlaybackInfo playbackInfo) {
                report(null);
            }

            @Override
            public void changeStream(RSDefine.StreamType nowType, RSDefine.StreamType oldType) {
            }
        });
        return RSDefine.RSErrorCode.rs_success;
    }

    /**
     * Each record becomes one span with its index, type, new record type, and start and end in
     * milliseconds. Records that are null, have no time or can't be split are skipped rather than
     * failing the whole list.
     */
    private void report(List<RecordInfo> records) {
        List<VideoHourOfDayInfo> spans = new ArrayList<>();
        if (records != null) {
            for (RecordInfo record : records) {
                if (record == null || record.getTime() == null) {
                    continue;
                }
                // A record's time is "start - end".
                String[] times = record.getTime().split(" - ");
                // A time without the separator gives one part, so that record is skipped: "A - B"
                // gives start A and end B, while "A" gives nothing.
                if (times.length < 2) {
                    continue;
                }
                // The parts are trimmed before parsing, so stray spaces around the separator don't
                // reach TimeUtils.string2Millis.
                spans.add(new VideoHourOfDayInfo(record.getIndex(), record.getType(), record.getNewRecordType(),
                        TimeUtils.string2Millis(times[0].trim()), TimeUtils.string2Millis(times[1].trim())));
            }
        }
        if (callback != null) {
            callback.daySearchOver(spans);
        }
    }

    public void stopDaySearch() {
        daySearchManager.stopDaySearch();
    }
}
