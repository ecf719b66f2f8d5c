package com.dallatia.camviewplus.playback;

import android.os.Handler;
import android.os.Looper;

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
 * The day search of one playback cell: searches the records of a channel between two times and
 * hands them to its listener, on the main thread, as the spans the time bar draws.
 */
public class DaySearcher {

    public interface DaySearchListener {
        /**
         * A search of the main stream was started because the searched stream had no records.
         */
        void changeStream(RSDefine.StreamType changedType, RSDefine.StreamType currentType);

        void daySearchOver(List<VideoHourOfDayInfo> list);

        void daySearchNoData(PlaybackInfo info);
    }

    private final DaySearchManager manager = new DaySearchManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DaySearchListener listener;
    private boolean searchOvered = false;

    /**
     * Starts a search that replaces any running one. When canSwitchStream is set and the stream
     * searched has no records, the main stream is searched once more.
     */
    public void startDaySearch(RSChannel channel, String beginTime, String endTime, int recordType,
                               List<Integer> recordTypeEx, RSDefine.StreamType streamType,
                               boolean canSwitchStream, DaySearchListener listener) {
        this.listener = listener;
        searchOvered = false;
        PlaybackInfo info = new PlaybackInfo();
        info.setRsChannel(channel);
        info.setBeginTime(beginTime);
        info.setEndTime(endTime);
        info.setRecordType(recordType);
        info.setRecordTypeEx(recordTypeEx);
        info.setStreamType(streamType);
        final DaySearchListener target = listener;
        manager.startDaySearch(info, canSwitchStream, new DaySearchManager.DaySearchListener() {
            @Override
            public void daySearchOver(List<RecordInfo> list) {
                final List<VideoHourOfDayInfo> spans = toSpans(list);
                handler.post(() -> {
                    if (DaySearcher.this.listener != target) {
                        return;
                    }
                    searchOvered = true;
                    target.daySearchOver(spans);
                });
            }

            @Override
            public void daySearchNoData(PlaybackInfo playbackInfo) {
                handler.post(() -> {
                    if (DaySearcher.this.listener != target) {
                        return;
                    }
                    searchOvered = true;
                    target.daySearchNoData(playbackInfo);
                });
            }

            @Override
            public void changeStream(RSDefine.StreamType nowType, RSDefine.StreamType oldType) {
                handler.post(() -> {
                    if (DaySearcher.this.listener == target) {
                        target.changeStream(nowType, oldType);
                    }
                });
            }
        });
    }

    public void stopSearch() {
        listener = null;
        manager.stopDaySearch();
    }

    public boolean isSearchOvered() {
        return searchOvered;
    }

    /**
     * Each record's time reads "begin - end"; records whose time can't be read are left out.
     */
    private static List<VideoHourOfDayInfo> toSpans(List<RecordInfo> records) {
        List<VideoHourOfDayInfo> spans = new ArrayList<>();
        if (records == null) {
            return spans;
        }
        for (RecordInfo record : records) {
            if (record == null || record.getTime() == null) {
                continue;
            }
            String[] times = record.getTime().split(" - ");
            if (times.length < 2) {
                continue;
            }
            long begin = TimeUtils.string2Millis(times[0].trim());
            long end = TimeUtils.string2Millis(times[1].trim());
            if (begin < 0 || end < 0) {
                continue;
            }
            spans.add(new VideoHourOfDayInfo(record.getIndex(), record.getType(), record.getNewRecordType(), begin, end));
        }
        return spans;
    }
}
