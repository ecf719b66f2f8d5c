/*
 * Runs one day-level record search at a time and delivers its records to a listener sorted newest
 * first. startDaySearch clears any earlier search, stores the request and listener, and starts a
 * RecordSearch whose DayCallback collects each JSON record until the end marker arrives and then
 * calls searchOver. When a search finds nothing and stream switching was allowed, searchOver
 * reports the change, switches the PlaybackInfo to the main stream and restarts the search once on
 * the Android main thread; otherwise the listener gets daySearchNoData. stopDaySearch detaches the
 * listener and marks the callback finished, so late results are dropped.
 */
package com.dallatia.camviewplus.functions.playback;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.functions.RecordSearch;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DaySearchManager {
    private static final String DAY_SEARCH_OVER = "Day serach over";
    private static final String DAY_SEARCH_TAG = "DaySearchManager";
    
    private PlaybackInfo playbackInfo;
    private DayCallback dayCallback;
    private RecordSearch searchSession;
    private DaySearchListener listener;
    private boolean switchStreamOnEmpty;
    /**
     * Set when a search has ended with records or with no data; reset by clearInfo and
     * startDaySearch.
     */
    private boolean searchFinished;
    
    public static class DayCallback implements PlaybackCallback {
        /**
         * Raw list of the records gathered between the start of a search and its end marker.
         */
        final List<RecordInfo> records = new ArrayList();
        boolean finished;
        Gson gson = new Gson();
        DaySearchManager manager;
        
        DayCallback(DaySearchManager manager) {
            this.manager = manager;
        }

        private void processDayCallback(String param) {
            // The end marker, or a null param mapped to it, delivers the collected records at most
            // once per callback because of the finished guard.
            if (DAY_SEARCH_OVER.equals(param)) {
                synchronized (this) {
                    if (!finished) {
                        finished = true;
                        // A copy is passed before clearing, so emptying the list does not change
                        // the data handed on.
                        manager.searchOver(new ArrayList(records));
                        records.clear();
                    }
                }
            } else {
                try {
                    RecordInfo record = this.gson.fromJson(param, RecordInfo.class);
                    records.add(record);
                } catch (JsonSyntaxException e) {
                    LogUtils.infoFormat(DAY_SEARCH_TAG, "param: %s", param);
                    e.printStackTrace();
                }
            }
        }
        
        /**
         * After this, a later end marker no longer reaches searchOver, so a stopped search never
         * reports.
         */
        void markFinished() {
            synchronized (this) {
                finished = true;
            }
        }

        @Override
        public void day_callback(String param) {
            processDayCallback(param == null ? DAY_SEARCH_OVER : param);
        }

        @Override
        public void month_callback(String param) {
        }

        @Override
        public void playback_callback(String param) {
        }
    }

    public interface DaySearchListener {
        void daySearchOver(List<RecordInfo> list);

        void daySearchNoData(PlaybackInfo playbackInfo);
        
        void changeStream(RSDefine.StreamType nowType, RSDefine.StreamType oldType);
    }

    public void clearInfo() {
        LogUtils.error(DAY_SEARCH_TAG, " clear ");
        stopDaySearch();
        searchSession = null;
        playbackInfo = null;
        listener = null;
        switchStreamOnEmpty = false;
        searchFinished = false;
    }

    private long getStartTime(RecordInfo record) {
        // Takes the part before " - " in a time range such as "A - B" and parses A to
        // milliseconds.
        return TimeUtils.string2Millis(record.getTime().split(" - ")[0].trim());
    }

    private void searchOver(List<RecordInfo> records) {
        if (CollectionUtils.isEmpty(records)) {
            LogUtils.error(DAY_SEARCH_TAG, "Day search no data!");
            // Stream switching is allowed only once: the flag is cleared before the restart, and
            // the restarted search receives that cleared value.
            if (switchStreamOnEmpty) {
                switchStreamOnEmpty = false;
                // Only a non-main stream with both a request and a listener can be switched;
                // MainStream falls through to daySearchNoData.
                if (!(playbackInfo == null || listener == null || RSDefine.StreamType.MainStream == playbackInfo.getStreamType())) {
                    Log.d(DAY_SEARCH_TAG, "@@@@@@@@@@@@@@@@@@@@@@@  Day search switch stream!");
                    listener.changeStream(
                            RSDefine.StreamType.MainStream, playbackInfo.getStreamType());
                    playbackInfo.setStreamType(RSDefine.StreamType.MainStream);
                    // Posted to the main thread instead of restarting inside the callback;
                    // startDaySearch calls clearInfo, which stops the current search first.
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    startDaySearch(playbackInfo,switchStreamOnEmpty,listener);
                                }
                            });
                    return;
                } else if (listener == null) {
                    return;
                }
            } else if (listener == null) {
                return;
            }
            searchFinished = true;
            listener.daySearchNoData(playbackInfo);
            return;
        }
        List<RecordInfo> tempRecords = new ArrayList<>(records);
        Collections.sort(tempRecords, new Comparator<RecordInfo>() {
            @Override
            public int compare(RecordInfo o1, RecordInfo o2) {
                long startTime1 = getStartTime(o1);
                long startTime2 = getStartTime(o2);
                // The reversed comparison sorts by start time descending: start times of 10:00 and
                // 12:00 put the 12:00 record first.
                return (int) (startTime2 - startTime1);
            }
        });
        searchFinished = true;
        LogUtils.error(DAY_SEARCH_TAG, "Day search over!");
        if (listener != null) {
            listener.daySearchOver(Collections.unmodifiableList(tempRecords));
        }
    }

    public PlaybackInfo getPlaybackInfo() {
        return this.playbackInfo;
    }

    public boolean isSearchOver() {
        return this.searchFinished;
    }

    public void startDaySearch(PlaybackInfo info, boolean canSwitchStream, DaySearchListener listener) {
        // Any running search is stopped and its listener dropped before the new one is set up; a
        // null info leaves the manager cleared.
        clearInfo();
        if (info != null) {
            this.searchFinished = false;
            playbackInfo = info;
            switchStreamOnEmpty = canSwitchStream;
            this.listener = listener;
            searchSession = new RecordSearch();
            dayCallback = new DayCallback(this);
            searchSession.startSearch(
                    info.getRsChannel(),
                    info.getBeginTime(),
                    info.getEndTime(),
                    info.getStreamType(),
                    info.getRecordType(),
                    info.getRecordTypeEx(),
                    info.isDetailInfo(),
                    dayCallback
            );
        }
    }

    public void stopDaySearch() {
        if (searchSession != null) {
            searchSession.stopSearch();
        }
        if (dayCallback != null) {
            dayCallback.markFinished();
        }
        listener = null;
    }
}
