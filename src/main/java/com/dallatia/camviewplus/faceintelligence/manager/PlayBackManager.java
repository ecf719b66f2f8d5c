/*
 * Runs recorded-video playback for a single channel described by a FacePlaybackInfo. startPlayback
 * stops any earlier session, searches the day's recordings through SearchRecordManager, and starts
 * an RSPlayback only when the current time lies inside a found segment. All state goes through the
 * nested PlaybackStatus, which reads and writes the FacePlaybackInfo and the playing and recording
 * flags on its RSChannel, so other holders of that info see the same values. SDK stream statuses
 * arrive through playbackCallback, are moved to the main thread and turned into PlayResultCallback
 * events. A polling timer started by startPlayTimeTimer reads the play position, and
 * setCurrentTime stops the surrounding tasks and reports playbackEnd once that position passes the
 * end of the last segment.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.facecallback.BaseSimplePlaybackCallback;
import com.dallatia.camviewplus.functions.RSPlayback;
import com.dallatia.camviewplus.functions.RecordConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.RecordManager;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayBackManager {
    /**
     * Holds the shared playback state; it is assigned once in the constructor, yet every accessor
     * still checks it for null and then falls back to rs_fail, false, null or an empty value.
     */
    private PlaybackStatus mPlaybackStatus;
    /**
     * Subscription of the current-time polling timer; replaced by startPlayTimeTimer and disposed
     * by stopPlayTimeTimer.
     */
    private Disposable mPlayTimeDisposable;
    /**
     * Player for the current session; null until the first startPlay, which creates a new instance
     * on every call, so player operations made before that return rs_fail or do nothing.
     */
    private RSPlayback rsPlayback;
    /**
     * Most recent day search; searchRecordByDay stops an older search before a new one replaces
     * it.
     */
    private SearchRecordManager searchRecordManager;
    private PlayResultCallback playResultCallback;
    private GetCurrentTimeCallback getCurrentTimeCallback;
    /**
     * Pattern used to parse play positions and drag times into milliseconds, so both strings must
     * have the form year-month-day hours:minutes:seconds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One-shot flag: when a day search finds nothing, startPlayback clears it and retries once on
     * the main stream.
     */
    private boolean autoMainStream;

    /**
     * Keeps a reference to the given info rather than a copy, so changes made through
     * PlaybackStatus show up in the caller's object.
     */
    public PlayBackManager(FacePlaybackInfo playbackInfo, boolean autoMainStream) {
        mPlaybackStatus = new PlaybackStatus(playbackInfo);
        this.autoMainStream = autoMainStream;
    }

    /**
     * Tolerates null and already disposed subscriptions, so stopPlayTimeTimer may run before any
     * timer was started or after it was stopped.
     */
    private void dispose(Disposable disposable) {
        if (disposable == null) {
            return;
        }

        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Configures a fresh SearchRecordManager from the status (channel, begin and end time, record
     * types, stream type) and starts a day search; the return value is the code from
     * SearchRecordManager.searchRecordByDay, while the found segments arrive later through
     * daySrearchCallback.
     */
    private RSDefine.RSErrorCode searchRecordByDay(SearchRecordManager.DaySrearchCallback daySrearchCallback) {
        if (mPlaybackStatus == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        if (searchRecordManager != null) {
            searchRecordManager.stopDaySearch();
        }
        searchRecordManager = new SearchRecordManager(daySrearchCallback, mPlaybackStatus.getRsChannel());
        searchRecordManager.setBeginTime(mPlaybackStatus.getmBeginTime());
        searchRecordManager.setEndTime(mPlaybackStatus.getmEndTime());
        int type = mPlaybackStatus.getRecordType();
        // The record type is normalised by RecordConstants.checkRecordType, which is told whether
        // the device is an IPC; startPlay applies the same conversion so search and playback use
        // matching types.
        searchRecordManager.setRecordType(RecordConstants.checkRecordType(type, mPlaybackStatus.getRsChannel().getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC));
        searchRecordManager.setRecordTypeEx(mPlaybackStatus.getRecordTypeEx());
        searchRecordManager.setStreamType(mPlaybackStatus.getStreamType());
        return searchRecordManager.searchRecordByDay();
    }

    /**
     * Receives SDK status strings and hands them to processPlaybackStreamStatus on the main
     * thread, because subscribeOn runs the subscribe body there.
     */
    PlaybackCallback playbackCallback = new BaseSimplePlaybackCallback() {
        @Override
        public void playback_callback(final String status) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    processPlaybackStreamStatus(status);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    };

    /**
     * Stores a play position but clamps it to the end of the last segment: if the last segment
     * ends at 18:00:00 and the player reports 18:00:02, the tasks are stopped, the end time
     * formatted by TimeUtils.getAlarmDate is stored and playbackEnd fires. An empty string or a
     * missing or empty segment list leaves the stored time unchanged.
     */
    private void setCurrentTime(String currentTime) {
        if (mPlaybackStatus == null) {
            return;
        }
        if (getVideoHourOfDayInfoList() == null || getVideoHourOfDayInfoList().size() <= 0) {
            return;
        }
        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        if (videoHourOfDayInfoList == null || videoHourOfDayInfoList.size() <= 0) {
            return;
        }
        // Only the last entry is consulted, treating it as the latest recording of the day.
        VideoHourOfDayInfo videoHourOfDayInfo = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
        if (videoHourOfDayInfo == null) {
            return;
        }
        long playbackEndTime = videoHourOfDayInfo.getEndTimeInMillisecond();
        if (TextUtils.isEmpty(currentTime)) {
            return;
        }
        long currentTimeMill = TimeUtils.string2Millis(currentTime, simpleDateFormat);

        if (currentTimeMill > playbackEndTime) {
            // stopTask leaves the player running; only stopPlayBack also calls stopPlay.
            stopTask();
            String formatAlarmDate = TimeUtils.getAlarmDate(playbackEndTime);
            mPlaybackStatus.setCurrentTime(formatAlarmDate);
            if (playResultCallback != null) {
                playResultCallback.playbackEnd();
            }
            return;
        }
        mPlaybackStatus.setCurrentTime(currentTime);
    }

    private void setStreamType(RSDefine.StreamType streamType) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setStreamType(streamType);
    }

    private void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setVideoHourOfDayInfoList(videoHourOfDayInfoList);
    }

    /**
     * Opens playback from the stored current time to the end of the search window, using the
     * status's stream and record types; the result also sets the channel's isPlaybackPlaying flag,
     * which isPlaySuccessed reads back.
     */
    private RSDefine.RSErrorCode startPlay() {
        if (mPlaybackStatus == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // startPlayback reaches this only after stopPlayBack has stopped the previous player.
        rsPlayback = new RSPlayback();

        RSDefine.RSErrorCode ret = rsPlayback.startPlay(mPlaybackStatus.getRsChannel(), mPlaybackStatus.getCurrTime(), mPlaybackStatus.getmEndTime(),
                mPlaybackStatus.getStreamType(), RecordConstants.checkRecordType(mPlaybackStatus.getRecordType(), mPlaybackStatus.getRsChannel().getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC)
                , mPlaybackStatus.getRecordTypeEx(), false, playbackCallback, null);
        mPlaybackStatus.setPlaySuccessed(RSDefine.RSErrorCode.rs_success == ret);
        return ret;
    }

    /**
     * Marks the day search as finished in the stored result even when no search was running.
     */
    private void stopDaySearch() {
        if (searchRecordManager != null) {
            searchRecordManager.stopDaySearch();
        }
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setDaySearchOver(true);
    }

    /**
     * Stops the player and clears the channel's playing flag; the rsPlayback reference is kept, so
     * later calls still reach the stopped player.
     */
    private void stopPlay() {
        if (rsPlayback != null) {
            rsPlayback.stopPlay();
        }
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setPlaySuccessed(false);
    }

    private void stopPlayBackByDragTime() {
        stopTask();
    }

    /**
     * Tears down the day search, recording, sound and polling timer while leaving rsPlayback open;
     * stopRecord and closeSound clear their flags even when nothing was active.
     */
    private void stopTask() {
        stopDaySearch();
        stopRecord();
        closeSound();
        stopPlayTimeTimer();
    }

    ///////////////////////////////////////////////// - Provider -//////////////////////////////////////////////////////////////

    public RSDefine.RSErrorCode capture(String picType) {
        // Takes a snapshot through the player; a JSONException from the SDK wrapper is reported as
        // rs_fail.
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        RSDefine.RSErrorCode ret;
        try {
            ret = rsPlayback.capture(picType);
        } catch (JSONException e) {
            e.printStackTrace();
            ret = RSDefine.RSErrorCode.rs_fail;
        }

        return ret;
    }

    /**
     * Toggles between main and sub stream (a null type becomes MainStream), stores it, then
     * searches the day again with the new stream; the player switches only if that search finds
     * segments and a player exists, and result receives the switch code, or rs_fail, with the raw
     * list.
     */
    public void changeStreamType() {
        RSDefine.StreamType newStreamType = RSDefine.StreamType.MainStream == getStreamType() ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream;
        setStreamType(newStreamType);
        searchRecordByDay(new SearchRecordManager.DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                RSDefine.RSErrorCode rsErrorCode = RSDefine.RSErrorCode.rs_fail;
                if (videoHourOfDayInfoList != null && videoHourOfDayInfoList.size() > 0 && rsPlayback != null) {
                    try {
                        rsErrorCode = rsPlayback.changeStreamType(getStreamType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The new list is stored whether or not the switch happened.
                setVideoHourOfDayInfoList(videoHourOfDayInfoList);
                if (playResultCallback != null) {
                    playResultCallback.result(rsErrorCode, videoHourOfDayInfoList);
                }
            }
        });
    }

    /**
     * Always clears the sound flag; the player is asked to close sound only when the flag was set,
     * and rs_fail comes back when sound was already closed or there is no player.
     */
    public RSDefine.RSErrorCode closeSound() {
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        if (!isOpenSound()) {
            Log.e("PlaybackManager", "Sound no open!");
            setOpenSound(false);
        } else {
            setOpenSound(false);
            if (rsPlayback != null) {
                ret = rsPlayback.closeSound();
            }
        }
        return ret;
    }

    /**
     * Seeks within the day: an empty time or an empty segment list fails, a time after the end of
     * the last segment stops the tasks (not the player) and fails, and otherwise the seek runs
     * only while playback is marked as successful.
     */
    public RSDefine.RSErrorCode dragSeekByTime(String dragTime) {
        RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.rs_fail;
        if (TextUtils.isEmpty(dragTime)) {
            return errorCode;
        }
        VideoHourOfDayInfo playbackTimeInfo = null;
        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        if (videoHourOfDayInfoList != null && videoHourOfDayInfoList.size() > 0) {
            playbackTimeInfo = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
        }
        if (playbackTimeInfo == null) {
            return errorCode;
        }
        long playbackEndTime = playbackTimeInfo.getEndTimeInMillisecond();
        long dragTimeMill = TimeUtils.string2Millis(dragTime, simpleDateFormat);

        if (dragTimeMill > playbackEndTime) {
            stopPlayBackByDragTime();
            return errorCode;
        }
        if (isPlaySuccessed() && rsPlayback != null) {
            // The polling timer is stopped before seeking and is not restarted here;
            // startPlayTimeTimer starts it again.
            stopPlayTimeTimer();
            errorCode = rsPlayback.dragSeekByTime(dragTime);
        }
        return errorCode;
    }

    /**
     * Reads the position from the player, or an empty string without one, and passes it through
     * setCurrentTime, which may end playback; the returned string is the raw player value even
     * when a clamped time was stored.
     */
    public String getCurrentTime() {
        String currentTime = "";
        if (rsPlayback != null) {
            currentTime = rsPlayback.getCurrentTime();
        }
        setCurrentTime(currentTime);
        return currentTime;
    }

    public FacePlaybackInfo getFacePlaybackInfo() {
        if (mPlaybackStatus == null) {
            return null;
        }
        return mPlaybackStatus.getPlaybackInfo();
    }

    /**
     * Returns 0 when no player exists.
     */
    public long getSessionid() {
        if (rsPlayback == null) {
            return 0;
        }
        return rsPlayback.getSessionId();
    }

    public RSDefine.StreamType getStreamType() {
        if (mPlaybackStatus == null) {
            return null;
        }
        return mPlaybackStatus.getStreamType();
    }

    /**
     * May return null when the info or its day search result is missing, unlike the empty list
     * used when the status itself is null.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        if (mPlaybackStatus == null) {
            return new ArrayList<>();
        }
        return mPlaybackStatus.getVideoHourOfDayInfoList();
    }

    public boolean isOpenSound() {
        if (mPlaybackStatus == null) {
            return false;
        }
        return mPlaybackStatus.isOpenSound();
    }

    public boolean isPlaySuccessed() {
        if (mPlaybackStatus == null) {
            return false;
        }
        return mPlaybackStatus.isPlaySuccessed();
    }

    public boolean isRecording() {
        if (mPlaybackStatus == null) {
            return false;
        }
        return mPlaybackStatus.isRecording();
    }

    /**
     * Refuses a second open with rs_fail; the sound flag becomes true only when the player reports
     * rs_success.
     */
    public RSDefine.RSErrorCode openSound() {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode ret;
        if (isOpenSound()) {
            Log.e("PlaybackManager", "The sound was opened!");
            ret = RSDefine.RSErrorCode.rs_fail;
        } else {
            ret = rsPlayback.openSound();
            setOpenSound(RSDefine.RSErrorCode.rs_success == ret);
        }
        return ret;
    }

    /**
     * Parses an SDK status JSON and dispatches on its status field: arriving frames fire
     * frameArrieved, a successful open fires startOpenStream, an open failure is only logged, the
     * closed and end-of-data statuses are ignored, and any other status goes to openStreamError. A
     * missing status key or malformed JSON is caught and printed; nothing happens without a
     * player.
     */
    public void processPlaybackStreamStatus(String playbackStreamStatus) {
        if (rsPlayback == null) {
            return;
        }
        LogUtils.e(PlayBackManager.class.getSimpleName(), StringUtils.replaceAllBlank(playbackStreamStatus));
        try {
            JSONObject jsonObject = new JSONObject(playbackStreamStatus);
            String status = jsonObject.getString("status");
            if ("network frame arrieved".equals(status)) {
                if (playResultCallback != null) {
                    playResultCallback.frameArrieved();
                }
            } else if ("start open stream".contains(status)) {
                // nothing to do
            } else if ("open stream success".equals(status)) {
                AppLog.i(PlayBackManager.class.getSimpleName(), "===>>  Open stream successfully!");
                if (playResultCallback != null) {
                    playResultCallback.startOpenStream();
                }
            } else if ("open stream failed".equals(status)) {
                AppLog.i(PlayBackManager.class.getSimpleName(), "===>>  Open stream failed!");
            } else if ("preivew closed".equals(status) || "record no data".equals(status) || "network closed".equals(status) || "file net end".equals(status)) {
                // these statuses are not reported as errors
            } else {
                if (playResultCallback != null) {
                    playResultCallback.openStreamError(status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOpenSound(boolean openSound) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setOpenSound(openSound);
    }

    /**
     * Sends the speed string to the player and records it in playModel only when the player
     * accepts it.
     */
    public RSDefine.RSErrorCode setPlayModel(String speed) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode ret = rsPlayback.setPlayMode(speed);
        if (RSDefine.RSErrorCode.rs_success == ret) {
            if (mPlaybackStatus != null) {
                mPlaybackStatus.setPlayModel(speed);
            }
        }
        return ret;
    }

    public void setPlayResultCallback(PlayResultCallback playResultCallback) {
        this.playResultCallback = playResultCallback;
    }

    public void setRecording(boolean recording) {
        if (mPlaybackStatus == null) {
            return;
        }
        mPlaybackStatus.setRecording(recording);
    }

    /**
     * Replaces the callback and stops any running timer before starting a new one, so only one
     * timer started here polls at a time; each tick calls getCurrentTime, which also performs the
     * end-of-recording check, and forwards the string to the callback.
     */
    public void startPlayTimeTimer(GetCurrentTimeCallback getCurrentTimeCallback) {
        this.getCurrentTimeCallback = getCurrentTimeCallback;
        stopPlayTimeTimer();
        mPlayTimeDisposable = TimerUtils.interval(0L, 500L, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                String currentTime = getCurrentTime();
                if (PlayBackManager.this.getCurrentTimeCallback != null) {
                    PlayBackManager.this.getCurrentTimeCallback.currentTime(currentTime);
                }
            }
        });
        LogUtils.e("TAG", "Start get current time!");
    }

    /**
     * Restarts playback from scratch: stops the previous session, searches the day, and plays only
     * when the stored current time lies inside a segment, bounds included. With one segment from
     * 08:00 to 09:00, a current time of 08:30 starts playback, while 09:30 reports rs_fail.
     */
    public void startPlayback() {
        stopPlayBack();
        searchRecordByDay(new SearchRecordManager.DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                boolean hasPlayback = false;
                long currentTimeMill = TimeUtils.string2Millis(mPlaybackStatus.getCurrTime());
                RSDefine.RSErrorCode rsErrorCode = RSDefine.RSErrorCode.rs_fail;
                if (videoHourOfDayInfoList == null || videoHourOfDayInfoList.size() == 0) {
                    // The retry happens at most once per manager because the flag is cleared
                    // first, and it is skipped when the stream is already MainStream. The outer
                    // call still goes on to report rs_fail with the empty list before the retried
                    // search reports its own result.
                    if (autoMainStream) {
                        autoMainStream = false;
                        RSDefine.StreamType streamType = RSDefine.StreamType.MainStream;
                        if (streamType != mPlaybackStatus.getStreamType()) {
                            Log.e("TAG", "@@@@@@@@@@@@@@@@@@@@@@@  切换主码流搜索!");
                            mPlaybackStatus.setStreamType(streamType);
                            searchRecordByDay(this);
                        }
                    }
                } else {
                    for (VideoHourOfDayInfo videoHourOfDayInfo : videoHourOfDayInfoList) {
                        if (videoHourOfDayInfo.getStartTimeInMillisecond() <= currentTimeMill && videoHourOfDayInfo.getEndTimeInMillisecond() >= currentTimeMill) {
                            hasPlayback = true;
                            break;
                        }
                    }
                }
                if (hasPlayback) {
                    rsErrorCode = startPlay();
                }
                setVideoHourOfDayInfoList(videoHourOfDayInfoList);
                if (playResultCallback != null) {
                    // Reports the stored list, which can be null when the info has no day search
                    // result.
                    playResultCallback.result(rsErrorCode, mPlaybackStatus.getVideoHourOfDayInfoList());
                }
            }
        });
    }

    /**
     * Refuses to start a second recording; the channel's recording flag follows the RecordManager
     * result.
     */
    public RSDefine.RSErrorCode startRecord(String path, String fileName) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        RSDefine.RSErrorCode ret;
        if (isRecording()) {
            Log.e("PlayBackManager", "In recording!");
            ret = RSDefine.RSErrorCode.rs_fail;
        } else {
            ret = RecordManager.INSTANCE.startRecord(rsPlayback, path, fileName);
            setRecording(RSDefine.RSErrorCode.rs_success == ret);
        }
        return ret;
    }

    /**
     * Full stop: the surrounding tasks first, then the player itself.
     */
    public void stopPlayBack() {
        stopTask();
        stopPlay();
    }

    public void stopPlayTimeTimer() {
        LogUtils.e("TAG", "Stop get current time!");
        dispose(mPlayTimeDisposable);
    }

    /**
     * Clears the recording flag in every case; returns rs_fail when nothing was recording or there
     * is no player, otherwise the RecordManager code.
     */
    public RSDefine.RSErrorCode stopRecord() {
        RSDefine.RSErrorCode ret;
        if (!isRecording()) {
            Log.e("PlayBackManager", "Failed,no record!");
            ret = RSDefine.RSErrorCode.rs_fail;
            setRecording(false);
        } else {
            setRecording(false);
            if (rsPlayback == null) {
                return RSDefine.RSErrorCode.rs_fail;
            } else {
                ret = RecordManager.INSTANCE.stopRecord(rsPlayback);
            }
        }
        return ret;
    }

    /**
     * Adapter over FacePlaybackInfo: times, stream and record types and the day segments are read
     * from and written to the info, and the playing and recording flags to observable fields on
     * its RSChannel, while the sound flag and playModel are kept only here.
     */
    static class PlaybackStatus {

        private FacePlaybackInfo playbackInfo;
        private boolean soundOpen;
        ObservableField<String> playModel = new ObservableField<>("");

        public PlaybackStatus(FacePlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        public void addVideoHourOfDayInfo(VideoHourOfDayInfo videoHourOfDayInfo) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmDaySearchResult() == null) {
                return;
            }
            if (playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList() == null) {
                return;
            }
            playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().add(videoHourOfDayInfo);
        }

        public String getCurrTime() {
            if (playbackInfo == null) {
                return "";
            }
            return playbackInfo.getmCurrentTime();
        }

        public FacePlaybackInfo getPlaybackInfo() {
            return playbackInfo;
        }

        public int getRecordType() {
            if (playbackInfo == null) {
                return 0;
            }
            return playbackInfo.getRecordType();
        }

        /**
         * Defaults to a list holding 0 when there is no info; otherwise returns the info's own
         * list as it is.
         */
        public List<Integer> getRecordTypeEx() {
            List<Integer> recordTypeEx = new ArrayList<>();
            recordTypeEx.add(0);
            if (playbackInfo != null) {
                recordTypeEx = playbackInfo.getRecordTypeEx();
            }
            return recordTypeEx;
        }

        public RSChannel getRsChannel() {
            if (playbackInfo == null) {
                return null;
            }
            return playbackInfo.getmChannel();
        }

        public RSDefine.StreamType getStreamType() {
            if (playbackInfo == null) {
                return null;
            }
            return playbackInfo.getmStreamType();
        }

        public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
            if (playbackInfo == null) {
                return null;
            }
            if (playbackInfo.getmDaySearchResult() == null) {
                return null;
            }
            return playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList();
        }

        public String getmBeginTime() {
            if (playbackInfo == null) {
                return "";
            }
            return playbackInfo.getmBeginTime();
        }

        public String getmEndTime() {
            if (playbackInfo == null) {
                return "";
            }
            return playbackInfo.getmEndTime();
        }

        /**
         * Treats a missing info or search result as a finished search.
         */
        public boolean isDaySearchOver() {
            if (playbackInfo == null) {
                return true;
            }
            if (playbackInfo.getmDaySearchResult() == null) {
                return true;
            }
            return playbackInfo.getmDaySearchResult().ismSearchOvered();
        }

        public boolean isOpenSound() {
            return soundOpen;
        }

        public boolean isPlaySuccessed() {
            if (playbackInfo == null) {
                return false;
            }
            if (playbackInfo.getmChannel() == null) {
                return false;
            }
            return playbackInfo.getmChannel().isPlaybackPlaying.get();
        }

        public boolean isRecording() {
            if (playbackInfo == null) {
                return false;
            }
            if (playbackInfo.getmChannel() == null) {
                return false;
            }
            return playbackInfo.getmChannel().isPlaybackRecording.get();
        }

        public void setCurrentTime(String currentTime) {
            if (playbackInfo == null) {
                return;
            }
            playbackInfo.setmCurrentTime(currentTime);
        }

        public void setDaySearchOver(boolean overed) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmDaySearchResult() == null) {
                return;
            }
            playbackInfo.getmDaySearchResult().setmSearchOvered(overed);
        }

        public void setOpenSound(boolean openSound) {
            soundOpen = openSound;
        }

        public void setPlayModel(String model) {
            playModel.set(model);
        }

        public void setPlaySuccessed(boolean playSuccessed) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmChannel() == null) {
                return;
            }
            playbackInfo.getmChannel().isPlaybackPlaying.set(playSuccessed);
        }

        public void setPlaybackInfo(FacePlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        public void setRecording(boolean recording) {
            if (playbackInfo == null) {
                return;
            }
            if (playbackInfo.getmChannel() == null) {
                return;
            }
            playbackInfo.getmChannel().isPlaybackRecording.set(recording);
        }

        public void setStreamType(RSDefine.StreamType streamType) {
            if (playbackInfo == null) {
                return;
            }
            playbackInfo.setmStreamType(streamType);
        }

        /**
         * Copies the new segments into the list owned by the info's day search result, so holders
         * of the same info see them; nothing is stored when that list is absent.
         */
        public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
            if (getVideoHourOfDayInfoList() == null) {
                return;
            }
            getVideoHourOfDayInfoList().clear();
            getVideoHourOfDayInfoList().addAll(videoHourOfDayInfoList);
        }
    }

    /**
     * Events of one playback session: frameArrieved and startOpenStream come from SDK statuses,
     * openStreamError carries any unrecognised status, playbackEnd fires when the position passes
     * the last segment, and result follows each day search from startPlayback or changeStreamType.
     */
    public interface PlayResultCallback {
        void frameArrieved();

        void openStreamError(String errorStr);

        void playbackEnd();

        void result(RSDefine.RSErrorCode rsErrorCode, List<VideoHourOfDayInfo> videoHourOfDayInfoList);

        void startOpenStream();
    }

    /**
     * Receives the position read on each tick of the polling timer; it is empty when there is no
     * player.
     */
    public interface GetCurrentTimeCallback {
        void currentTime(String currentTime);
    }

}
