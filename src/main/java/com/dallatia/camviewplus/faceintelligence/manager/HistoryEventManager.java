/*
 * Keeps, in one shared instance, the last event query (channel, times, record type) and the events
 * found for it. loadEvent stores the query, empties the list, and starts a detailed sub-stream day
 * search. The DaySearchManager listener then fills the list and reports to the
 * EventSearchCallback. Later screens read the same query and list through the getters.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.functions.playback.DaySearchManager;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.functions.playback.RecordInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The alarm events (records of one record type) of a channel between two times, searched with
 * DaySearchManager and kept for the event list and its playback (newest first).
 */
public enum HistoryEventManager {
    /**
     * A single enum constant makes this a process-wide singleton, so a new loadEvent replaces the
     * events and the query that every other reader sees.
     */
    INSTANCE;

    public interface EventSearchCallback {
        void eventSearchOver(List<RecordInfo> events);

        void eventSearchNoData(PlaybackInfo playbackInfo);

        void eventLoadMoreOver(List<RecordInfo> events);

        void eventLoadMoreNoData(PlaybackInfo playbackInfo);
    }

    private final DaySearchManager daySearchManager = new DaySearchManager();
    private final List<RecordInfo> datalist = new ArrayList<>();
    private RSChannel channel;
    private String beginTime;
    private String endTime;
    private int recordType;

    public void loadEvent(RSChannel channel, String beginTime, String endTime, int recordType, final EventSearchCallback callback) {
        this.channel = channel;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.recordType = recordType;
        // The list is emptied before searching, so a reader never sees the previous query's events
        // while the new search runs, or after it finds nothing.
        datalist.clear();
        PlaybackInfo info = new PlaybackInfo();
        info.setRsChannel(channel);
        info.setBeginTime(beginTime);
        info.setEndTime(endTime);
        info.setStreamType(RSDefine.StreamType.SubStream);
        info.setRecordType(recordType);
        List<Integer> recordTypeEx = new ArrayList<>();
        recordTypeEx.add(0);
        info.setRecordTypeEx(recordTypeEx);
        info.setDetailInfo(true);
        daySearchManager.startDaySearch(info, true, new DaySearchManager.DaySearchListener() {
            @Override
            public void daySearchOver(List<RecordInfo> list) {
                // The list is cleared again so it holds only this reply's records, never a mix.
                datalist.clear();
                datalist.addAll(list);
                if (callback != null) {
                    // The callback gets a read-only view of the shared list, not a copy, so it
                    // reflects later loads; getDatalist returns the same list, writable.
                    callback.eventSearchOver(Collections.unmodifiableList(datalist));
                }
            }

            @Override
            public void daySearchNoData(PlaybackInfo playbackInfo) {
                if (callback != null) {
                    callback.eventSearchNoData(playbackInfo);
                }
            }

            @Override
            public void changeStream(RSDefine.StreamType nowType, RSDefine.StreamType oldType) {
            }
        });
    }

    public void stop() {
        daySearchManager.stopDaySearch();
    }

    public List<RecordInfo> getDatalist() {
        return datalist;
    }

    public RSChannel getChannel() {
        return channel;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }
}
