/*
 * Controls one remote-playback pane. It ties a channel to an RSPlayback session, drives the
 * observable flags the view binds to, runs the day and month record searches, and counts down
 * relay time. Status and month-search strings from the SDK callbacks are posted to a Handler on
 * the main looper and handled there. Results go out as EventBus events tagged with small integer
 * types. A null `playback` means stopped, and most actions return early in that case. setRsChannel
 * must run before startPlayBack, because it creates the DaySearcher that startPlayBack uses.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.FishEyeApi;
import com.dallatia.camviewplus.functions.RSPlayback;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.functions.RecordConstants;
import com.dallatia.camviewplus.functions.RecordSearcher;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.StreamErrorHelper;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.StreamUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.RecordManager;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three interfaces: PlaybackCallback delivers SDK status and month-search messages,
 * FishEyeApi calls are forwarded to the live session, and SyncPlayListener passes on play-mode
 * changes made in sync playback.
 */
public class RemotePlaybackVideoViewViewModel implements PlaybackCallback, FishEyeApi, SyncPlayListener {
    private static final String TAG = "RemotePlaybackVideoViewViewModel";

    /**
     * Ten minutes of relay viewing; updateDeviceChannelName shows the start value as "[10:00]".
     */
    public static final int RELAY_LIMIT_SECONDS = 600;
    /**
     * These `what` codes route callback strings through `handler`; the callbacks attach the raw
     * JSON text as `obj`.
     */
    public static final int MSG_PLAYBACK_STATUS = 0;
    public static final int MSG_MONTH_SEARCH = 1;
    public static final int MSG_RELAY_TIMEOUT = 3;

    /**
     * Shown as the pane title; while a relay countdown runs, the remaining time is appended to it.
     */
    public final ObservableField<String> channelName = new ObservableField<>("No channel.");

    private RemotePlaybackVideoView videoView;
    private RSPlayback playback;
    private RSChannel rsChannel;
    private Context context;

    /**
     * Only stored and returned here; the owner assigns it.
     */
    private int position;

    private DaySearcher daySearcher;
    /**
     * Holds the last `status` field parsed by processPlaybackStreamStatus.
     */
    public String playbackStatus = "";
    /**
     * The begin time of the most recently started day search.
     */
    private String daySearchStartTime = "";
    private RemotePlaybackInfo remotePlaybackInfo = null;
    private RecordSearcher monthSearcher = null;
    // bit (day - 1) is set for every day of the month that has records
    private int dayMask = 0;
    /**
     * Holds one of the mode strings passed to RSPlayback.setPlayMode, or "stop" after
     * stopPlayBack; fast and slow step through these strings.
     */
    private String playMode = "stop";
    /**
     * `needOpenSound` is what the user asked for; `soundOpened` is what was last applied to the
     * session.
     */
    private boolean needOpenSound = false;
    private boolean soundOpened = false;
    private boolean selected = false;
    /**
     * 0 means no countdown; the relay timer thread decrements it once per second.
     */
    private int relaySecondsLeft = 0;

    // 是否是最大放大
    private boolean maxSize = false;
    // 是否同步回放
    private boolean syncPlay = false;
    // 是否可删除
    private boolean delete = false;

    /**
     * Single-thread executors that are rebuilt on every start and shut down with shutdownNow on
     * stop.
     */
    private ScheduledExecutorService relayTimer;
    private ScheduledExecutorService toolsTimer;

    public final ObservableBoolean progressVisible = new ObservableBoolean(false);
    public final ObservableBoolean recordImageVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeToolVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeEnabled = new ObservableBoolean(false);
    public final ObservableBoolean statusVisible = new ObservableBoolean(false);
    public final ObservableField<String> statusText = new ObservableField<>("");
    /**
     * checkPauseStatus sets this to true only while playMode is "normal".
     */
    public final ObservableBoolean paused = new ObservableBoolean(false);
    public final ObservableBoolean mainStream = new ObservableBoolean(false);
    public final ObservableBoolean doubleStreamToolVisible = new ObservableBoolean(false);
    public final ObservableBoolean playModeVisible = new ObservableBoolean(false);
    public final ObservableField<String> playModeText = new ObservableField<>("normal");
    public ObservableBoolean toolsVisible = new ObservableBoolean(false);
    public final ObservableBoolean sleepVisible = new ObservableBoolean(false);
    public final ObservableBoolean networkFrameArrived = new ObservableBoolean(false);

    /**
     * setRsChannel registers this on three observables of the channel: name changes refresh the
     * title, connection-type changes start or stop the relay countdown, and connectivity changes
     * restart or stop playback.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (rsChannel == null) {
                return;
            }
            if (sender == rsChannel.devchnNameObservable) {
                updateDeviceChannelName();
            }
            if (sender == rsChannel.getmDevice().mConnectionType) {
                updateDeviceChannelName();
                if (playback == null) {
                    return;
                }
                // When the product has relay mode turned off, no countdown is run at all.
                if (!AppConfig.product.isEnableRelayMode()) {
                    return;
                }

                if (rsChannel.getmDevice().isNeedRelayLimited()) {
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }
            }
            if (sender == rsChannel.getmDevice().isConnected) {
                if (rsChannel.getmDevice().isConnected.get()) {
                    // On reconnect, playback resumes at any cached current time (isForceStart
                    // false) and the day bar is reset.
                    startPlayBack(remotePlaybackInfo, true, false);
                } else {
                    if (playback != null) {
                        stopPlayBack();
                    }
                    showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                }
            }
        }
    };

    /**
     * Bound to the main looper, so callback strings are parsed and applied to the UI on the main
     * thread; a JSONException is printed and that message is dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PLAYBACK_STATUS:
                    try {
                        processPlaybackStreamStatus((String) msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_MONTH_SEARCH:
                    try {
                        processMonthSearch((String) msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_RELAY_TIMEOUT:
                    relayTimerOvered();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Listener handed to every DaySearcher.startDaySearch call; it mirrors stream switches and
     * collects hour spans into remotePlaybackInfo.
     */
    private DaySearcher.DaySearchListener daySearchCallback = new DaySearcher.DaySearchListener() {

        @Override
        public void changeStream(RSDefine.StreamType changedType, RSDefine.StreamType currentType) {
            // When the searcher switches stream type, the flag, the cached info and the live
            // session are all updated so they stay in agreement.
            mainStream.set(RSDefine.StreamType.MainStream == changedType);
            if (remotePlaybackInfo != null) {
                remotePlaybackInfo.setmStreamType(changedType);
            }
            try {
                if (playback != null) {
                    playback.changeStreamType(changedType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void daySearchOver(List<VideoHourOfDayInfo> list) {
            if (remotePlaybackInfo == null) {
                return;
            }
            remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(daySearcher.isSearchOvered());
            remotePlaybackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().addAll(list);
            sendPlaybackEvent(0, null);
        }

        @Override
        public void daySearchNoData(PlaybackInfo info) {
            // Stops playback and shows the no-video message, but still records whether the search
            // finished.
            stopPlayBack();
            showCurrentStatus(context.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOVIDEO));
            if (remotePlaybackInfo == null || remotePlaybackInfo.getmDaySearchResult() == null) {
                return;
            }

            remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(daySearcher.isSearchOvered());
        }
    };

    public RemotePlaybackVideoViewViewModel(Context context, RemotePlaybackVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    /**
     * Detaches the surface, returns it to the pool and clears the reference, so the next
     * startVideoViewRender obtains a fresh one.
     */
    private void recycleGLSurfaceView() {
        videoView.removeView(videoView.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView());
        videoView.setOpenGLSurfaceView(null);
    }

    /**
     * Maps a mode string to its label; any other string, such as "stop", leaves the label empty
     * but still sets it visible.
     */
    private void showPlaybackPlayMode(String playMode) {
        String strPlayMode = "";
        if (playMode.equals("normal")) {
            strPlayMode = "x1";
        } else if (playMode.equals("pause")) {
            strPlayMode = getContext().getResources().getString(R.string.HELP_PLAYBACK_SECOND_FOUR);
        } else if (playMode.equals("single frame")) {
            strPlayMode = getContext().getResources().getString(R.string.HELP_PLAYBACK_SECOND_ONE);
        } else if (playMode.equals("16 times slower")) {
            strPlayMode = "1/16";
        } else if (playMode.equals("8 times slower")) {
            strPlayMode = "1/8";
        } else if (playMode.equals("4 times slower")) {
            strPlayMode = "1/4";
        } else if (playMode.equals("2 times slower")) {
            strPlayMode = "1/2";
        } else if (playMode.equals("2 times faster")) {
            strPlayMode = "x2";
        } else if (playMode.equals("4 times faster")) {
            strPlayMode = "x4";
        } else if (playMode.equals("8 times faster")) {
            strPlayMode = "x8";
        } else if (playMode.equals("16 times faster")) {
            strPlayMode = "x16";
        }

        playModeVisible.set(true);
        playModeText.set(strPlayMode);
    }

    private void hidePlaybackPlayMode() {
        playModeVisible.set(false);
        playModeText.set("");
    }

    /**
     * Event types used in this class are: 0 day search done, 1 month mask (Integer), 2 playback
     * started, 3 stopped (this), 4 pause state checked, 5 recording changed, and 6 fisheye toggled
     * (Boolean).
     */
    private void sendPlaybackEvent(int eventType, Object object) {
        RemotePlaybackVideoViewViewModelEvent event = object != null ? new RemotePlaybackVideoViewViewModelEvent(eventType, this, object) : new RemotePlaybackVideoViewViewModelEvent(eventType, this);
        EventBus.getDefault().post(event);
    }

    /**
     * Reached when month_callback delivers a null message; the final dayMask is posted as event
     * type 1.
     */
    private void searchMonthOver() {
        stopMonthSearch();
        sendPlaybackEvent(1, new Integer(dayMask));
    }

    /**
     * Each new factory takes the next value of the static pool counter, so each timer start gives
     * names like "pool-3playBackVideoView-thread-1". Threads are non-daemon and use normal
     * priority.
     */
    private static class PlaybackThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolCount = new AtomicInteger(1);
        private final AtomicInteger threadCount = new AtomicInteger(1);

        private final ThreadGroup threadGroup;
        private final String threadNamePrefix;

        PlaybackThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            threadGroup = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            threadNamePrefix = "pool-" + poolCount.getAndIncrement() + "playBackVideoView-thread-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 leaves the thread at the platform default stack size.
            Thread thread = new Thread(threadGroup, runnable, threadNamePrefix + threadCount.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }

    /**
     * The counter is zeroed before the label refresh so that the "[mm:ss]" suffix is dropped.
     * shutdownNow does not wait for a run that is already in progress.
     */
    private void stopRelayTimer() {
        relaySecondsLeft = 0;
        if (relayTimer != null) {
            relayTimer.shutdownNow();
        }
        updateDeviceChannelName();
    }

    /**
     * Each call restarts from 600 seconds. processPlaybackStreamStatus calls it on every "network
     * frame arrieved" status, so each such status restarts the full countdown.
     */
    private void startRelayTimer() {
        if (playback == null) {
            return;
        }

        if (!rsChannel.getmDevice().isNeedRelayLimited()) {
            return;
        }

        stopRelayTimer();
        relaySecondsLeft = RELAY_LIMIT_SECONDS;
        relayTimer = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        // The first run has zero delay, so the label shows [10:00] before the first decrement. The
        // 600th run brings the count to 0 and posts MSG_RELAY_TIMEOUT. Later runs only refresh the
        // label.
        relayTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                updateDeviceChannelName();
                if (relaySecondsLeft <= 0) {
                    return;
                }
                relaySecondsLeft--;
                if (relaySecondsLeft == 0) {
                    // Posted to the main-looper handler so that stopPlayBack runs on the main
                    // thread rather than on the timer thread.
                    Message relayMsg = new Message();
                    relayMsg.what = MSG_RELAY_TIMEOUT;
                    relayMsg.obj = null;
                    handler.sendMessage(relayMsg);
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Ends the session and shows the sleep overlay; onClickStart hides it and starts again from
     * the begin time.
     */
    private void relayTimerOvered() {
        if (playback == null) {
            return;
        }

        stopPlayBack();
        showSleepStatus();
    }

    private void stopToolsTimer() {
        if (toolsTimer != null) {
            toolsTimer.shutdownNow();
        }
    }

    /**
     * Hides the tools after 5 seconds. Although the schedule repeats, hideTools calls
     * stopToolsTimer, which shuts this executor down after its first run.
     */
    private void startToolsTimer() {
        stopToolsTimer();

        toolsTimer = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        toolsTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                hideTools();
            }
        }, 5000L, 5000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Differs from startPlayBack in several ways: it uses the given stream type instead of
     * StreamUtils, always starts from the cached current time, passes the record type unchanged,
     * and never resets the day bar.
     */
    private void startPlayBackWithStreamType(RemotePlaybackInfo info, RSDefine.StreamType streamType) {
        if (rsChannel == null || info == null) {
            return;
        }

        hideCurrentStatus();
        hideSleepStatus();

        remotePlaybackInfo = info;
        if (!rsChannel.getmDevice().isConnected.get()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            return;
        }
        if (!rsChannel.isHaveRemotePlaybackPermission()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }
        showProgress();
        playback = new RSPlayback();

        info.setmStreamType(streamType);
        playback.startPlay(rsChannel, info.getmCurrentTime(), info.getmEndTime(),
                info.getmStreamType(), info.getRecordType(),
                info.getRecordTypeEx(), syncPlay, this, this);

        startVideoViewRender(playback.getSessionId());

        rsChannel.isPlaybackPlaying.set(true);
        daySearcher.startDaySearch(rsChannel, info.getmBeginTime(), info.getmEndTime(),
                info.getRecordType(), info.getRecordTypeEx(), info.getmStreamType(), false, daySearchCallback);

        daySearchStartTime = info.getmBeginTime();
        setPlayBackPlayMode(syncPlay ? SyncPlayback.getInstance().getSyncPlayMode() : "normal");

        if (needOpenSound) {
            playbackOpenSound();
        }

        mainStream.set(remotePlaybackInfo.getmStreamType() == RSDefine.StreamType.MainStream);
        sendPlaybackEvent(2, null);
    }

    private void setmRemotePlaybackInfo(RemotePlaybackInfo remotePlaybackInfo) {
        this.remotePlaybackInfo = remotePlaybackInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int index) {
        this.position = index;
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RemotePlaybackVideoView getVideoView() {
        return videoView;
    }

    public RSPlayback getRsPlayback() {
        return playback;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    /**
     * Removes the callback from the previous channel's observables before switching. It always
     * builds a new DaySearcher, even for null, and shows "no channel" through
     * updateDeviceChannelName when given null.
     */
    public void setRsChannel(RSChannel t) {
        if (rsChannel != null) {
            rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(propertyCallback);
        }
        rsChannel = t;
        daySearcher = new DaySearcher();

        updateDeviceChannelName();

        if (t == null) {
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            t.devchnNameObservable.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(propertyCallback);

            hideCurrentStatus();
        }
    }

    public String getDaySearchStartTime() {
        return daySearchStartTime;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * Acts only on a real change, and only when a channel is set: maximizing shows the tools and
     * restoring hides them.
     */
    public void setMaxSize(boolean maxSize) {
        if (this.maxSize == maxSize) {
            return;
        }

        this.maxSize = maxSize;
        if (rsChannel == null) {
            return;
        }
        if (maxSize) {
            showTools();
        } else {
            hideTools();
        }
    }

    /**
     * Records the wish; it is applied at once when a session exists, and otherwise at the next
     * start.
     */
    public void setNeedOpenSound(boolean openSound) {
        if (needOpenSound == openSound) {
            return;
        }

        needOpenSound = openSound;
        if (playback == null) {
            return;
        }
        if (needOpenSound) {
            playbackOpenSound();
        } else {
            playbackCloseSound();
        }
        return;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public RemotePlaybackInfo getmRemotePlaybackInfo() {
        return remotePlaybackInfo;
    }

    public void setSyncPlay(boolean syncPlay) {
        this.syncPlay = syncPlay;
    }

    public void onClickStart() {
        hideSleepStatus();
        startPlayBack(remotePlaybackInfo, true, true);
    }

    @Override
    public void onSyncPlayStatusChanged(String playMode) {
        setPlayBackPlayMode(playMode);
    }

    /**
     * Does nothing when stopped. In sync mode the mode is only shown, not sent to this session,
     * since SyncPlayback controls it. Each call ends by posting event type 4.
     */
    public void setPlayBackPlayMode(String playMode) {
        if (playback == null) {
            return;
        }

        this.playMode = playMode;
        if (!syncPlay) {
            playback.setPlayMode(playMode);
        }
        showPlaybackPlayMode(playMode);
        checkPauseStatus();
    }

    /**
     * The steps are: normal, pause, single frame or any slow speed go to x2, then x4, x8 and x16.
     * At x16, or in "stop", the else branch leaves the mode unchanged.
     */
    public void fast() {
        String slowType = "";

        if (playMode.equals("normal") || playMode.equals("pause")
                || playMode.equals("single frame") || playMode.equals("16 times slower")
                || playMode.equals("8 times slower") || playMode.equals("4 times slower")
                || playMode.equals("2 times slower")) {
            slowType = "2 times faster";
        } else if (playMode.equals("2 times faster")) {
            slowType = "4 times faster";
        } else if (playMode.equals("4 times faster")) {
            slowType = "8 times faster";
        } else if (playMode.equals("8 times faster")) {
            slowType = "16 times faster";
            setPlayBackPlayMode(slowType);
            return;
        } else {
            return;
        }

        setPlayBackPlayMode(slowType);
    }

    /**
     * The reverse ladder: normal, pause, single frame or any fast speed go to 1/2, then 1/4, 1/8
     * and 1/16. At 1/16, or in "stop", the mode stays as it is.
     */
    public void slow() {
        String slowType = "";
        if (playMode.equals("normal") || playMode.equals("pause")
                || playMode.equals("single frame") || playMode.equals("16 times faster")
                || playMode.equals("8 times faster") || playMode.equals("4 times faster")
                || playMode.equals("2 times faster")) {
            slowType = "2 times slower";
        } else if (playMode.equals("2 times slower")) {
            slowType = "4 times slower";
        } else if (playMode.equals("4 times slower")) {
            slowType = "8 times slower";
        } else if (playMode.equals("8 times slower")) {
            slowType = "16 times slower";
            setPlayBackPlayMode(slowType);
            return;
        } else {
            return;
        }

        setPlayBackPlayMode(slowType);
    }

    public void singleFrame() {
        setPlayBackPlayMode("single frame");
    }

    /**
     * Any mode other than "normal", including slow or fast speeds, returns to "normal"; "normal"
     * goes to "pause".
     */
    public void playOrPause() {
        if (!playMode.equals("normal")) {
            this.setPlayBackPlayMode("normal");
        } else {
            this.setPlayBackPlayMode("pause");
        }
    }

    /**
     * Sets `paused` to true only when playMode is "normal". Event type 4 is posted on every call,
     * even when the flag did not change.
     */
    public void checkPauseStatus() {
        boolean shouldPaused = false;
        paused.get();
        if ("normal".equals(playMode)) {
            shouldPaused = true;
        }
        if (shouldPaused != paused.get()) {
            paused.set(shouldPaused);
        }
        sendPlaybackEvent(4, null);
    }

    /**
     * The soundOpened guard means repeated calls send no repeated closeSound to the session.
     */
    public void playbackCloseSound() {
        if (soundOpened == false) {
            return;
        }

        if (playback == null) {
            return;
        }

        playback.closeSound();
        soundOpened = false;
    }

    /**
     * Opens sound once per session; stopPlayBack closes it, so a new session can open it again.
     */
    public void playbackOpenSound() {
        if (soundOpened) {
            return;
        }

        if (playback == null) {
            return;
        }

        playback.openSound();
        soundOpened = true;
    }

    /**
     * Returns the image path on success. It returns null when stopped, on a non-success code, or
     * on a JSONException, since `ret` then stays rs_fail.
     */
    public String playBackCapture() {
        if (playback == null) {
            return null;
        }

        String[] mediaPath = AppUtils.getMediaFilePath(rsChannel, "IMAGE");
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        try {
            ret = playback.capture(mediaPath[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ret == RSDefine.RSErrorCode.rs_success) {
            return mediaPath[0];
        }

        return null;
    }

    /**
     * Element 0 of the VIDEO path pair is the recording file and element 1 is passed as the second
     * argument. Success sets the channel flag, shows the record badge and posts event type 5.
     */
    public boolean playbackStartRecord() {
        if (playback == null) {
            return false;
        }

        String[] mediaPath = AppUtils.getMediaFilePath(rsChannel, "VIDEO");
        if (RecordManager.INSTANCE.startRecord(playback, mediaPath[0], mediaPath[1]) == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            rsChannel.isPlaybackRecording.set(true);
            showRecordImageView();
            sendPlaybackEvent(5, null);
            return true;
        } else {
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
        }
        return false;
    }

    /**
     * The recording flag and badge are cleared before stopRecord is called, so a failed stop still
     * leaves the pane not recording; the toast reports the outcome.
     */
    public void playbackStopRecord() {
        if (playback == null) {
            return;
        }

        if (!rsChannel.isPlaybackRecording.get()) {
            return;
        }

        rsChannel.isPlaybackRecording.set(false);
        hideRecordImageView();
        RSDefine.RSErrorCode ret = RecordManager.INSTANCE.stopRecord(playback);

        ToastUtils.showShort(ret == RSDefine.RSErrorCode.rs_success ? R.string.LIVE_SAVE_SUCCESS : R.string.LIVE_SAVE_FAILED);
        sendPlaybackEvent(5, null);
    }

    /**
     * The new type is chosen from the `mainStream` flag rather than from the cached info. Marking
     * the search as unfinished and running it again refreshes the day bar for the new stream. If
     * stopped, it starts a session with that type; otherwise it switches the live session. The
     * tools timer is restarted, giving the tools another 5 seconds.
     */
    public void playbackChangeStream() {
        if (remotePlaybackInfo == null) {
            return;
        }

        RSDefine.StreamType type = remotePlaybackInfo.getmStreamType();
        RSDefine.StreamType updateStreamType = null;
        if (mainStream.get()) {
            updateStreamType = RSDefine.StreamType.SubStream;
        } else {
            updateStreamType = RSDefine.StreamType.MainStream;
        }

        mainStream.set(!mainStream.get());

        remotePlaybackInfo.setmStreamType(updateStreamType);
        remotePlaybackInfo.getmDaySearchResult().setmSearchOvered(false);
        if (playback == null) {
            startPlayBackWithStreamType(remotePlaybackInfo, updateStreamType);
        } else {
            try {
                daySearcher.startDaySearch(rsChannel, remotePlaybackInfo.getmBeginTime(), remotePlaybackInfo.getmEndTime(),
                        remotePlaybackInfo.getRecordType(),
                        remotePlaybackInfo.getRecordTypeEx(), remotePlaybackInfo.getmStreamType(), false, daySearchCallback);
                playback.changeStreamType(updateStreamType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        startToolsTimer();
        return;
    }

    /**
     * Restarts from the begin time (isForceStart true) with the day bar cleared, so spans of the
     * old type are removed.
     */
    public void playbackChangeRecordType(int recordType, List<Integer> recordTypeEx) {
        if (remotePlaybackInfo == null) {
            return;
        }

        if (playback != null) {
            stopPlayBack();
        }

        remotePlaybackInfo.setRecordType(recordType);
        remotePlaybackInfo.setRecordTypeEx(recordTypeEx);
        startPlayBack(remotePlaybackInfo, true, true);
    }

    /**
     * Sets a new begin time and restarts with the day bar reset; because isForceStart is false,
     * any current time cached by getCurrentTime takes precedence as the start point.
     */
    public void playbackChangePlayTime(String startTime) {
        if (remotePlaybackInfo == null) {
            return;
        }

        if (playback != null) {
            stopPlayBack();
        }

        remotePlaybackInfo.setmBeginTime(startTime);
        if (rsChannel != null && rsChannel.getmDevice() != null) {
            if (!rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
                remotePlaybackInfo.setmStreamType(RSDefine.StreamType.MainStream);
            }
        }
        startPlayBack(remotePlaybackInfo, true, false);
    }

    /**
     * Posts event type 3 with this view model as payload after the session is torn down.
     */
    public void pausePlayback() {
        stopPlayBack();

        sendPlaybackEvent(3, this);
    }

    /**
     * stopPlayBack reads rsChannel, so the session is stopped before the channel and info are
     * cleared.
     */
    public void clearPlayback() {
        pausePlayback();
        setRsChannel(null);
        setmRemotePlaybackInfo(null);
    }

    /**
     * Reuses the view's surface, or obtains one from the pool and adds it at child index 0, which
     * draws it beneath the other children. A session id of 0 hides the surface; "network frame
     * arrieved" makes it visible again.
     */
    public void startVideoViewRender(long sessionID) {
        OpenGLSurfaceView openGLSurfaceView = videoView.getOpenGLSurfaceView();
        if (openGLSurfaceView == null) {
            openGLSurfaceView = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.addView(openGLSurfaceView, 0, layoutParams);
            videoView.setOpenGLSurfaceView(openGLSurfaceView);
        }

        if (0 == sessionID) {
            openGLSurfaceView.setVisibility(View.GONE);
        }
        openGLSurfaceView.SetPreviewID(sessionID);
    }

    /**
     * Copies a non-empty session time into remotePlaybackInfo, so later restarts with isForceStart
     * false resume from it. The session value is returned even when it is empty.
     */
    public String getCurrentTime() {
        if (playback == null) {
            return null;
        }

        if (remotePlaybackInfo == null) {
            return playback.getCurrentTime();
        }

        if (TextUtils.isEmpty(playback.getCurrentTime())) {
            return playback.getCurrentTime();
        }

        if (playback.getCurrentTime() == null) {
            return playback.getCurrentTime();
        }

        remotePlaybackInfo.setmCurrentTime(playback.getCurrentTime());
        return playback.getCurrentTime();
    }

    public void dragSeekByTime(String time) {
        if (playback == null) {
            return;
        }
        playback.dragSeekByTime(time);
    }

    /**
     * Teardown order matters. Searches stop first. Sound is closed and recording stopped while the
     * session still exists, since both call into it. The surface's preview id is set to 0 before
     * stopPlay. The relay timer stops after `playback` is null, so the title loses its countdown.
     */
    private void stopPlayBack() {
        if (daySearcher != null) {
            daySearcher.stopSearch();
        }

        stopMonthSearch();
        if (rsChannel != null) {
            rsChannel.isPlaybackPlaying.set(false);
        }
        if (playback != null) {
            if (soundOpened) {
                playbackCloseSound();
            }

            if (rsChannel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
            startVideoViewRender(0l);
            playback.stopPlay();
            playback = null;
        }

        // With playMode set to "stop", fast and slow do nothing, and checkPauseStatus clears
        // `paused`.
        this.playMode = "stop";
        checkPauseStatus();
        hidePlaybackPlayMode();

        hideCurrentStatus();
        hideProgress();
        hideSleepStatus();
        stopRelayTimer();

        recycleGLSurfaceView();
    }

    /**
     * resetDayBar drops the spans of the last day search and is passed to the new one.
     * isForceStart makes playback start at the begin time even when a current time has been
     * cached by getCurrentTime().
     */
    public void startPlayBack(RemotePlaybackInfo info, boolean resetDayBar, boolean isForceStart) {
        // The opening checks match startPlayBackWithStreamType: status text and the sleep overlay
        // are cleared, then an offline or no-permission channel gets a status message and no
        // session.
        if (rsChannel == null || info == null) {
            return;
        }

        hideCurrentStatus();
        hideSleepStatus();

        remotePlaybackInfo = info;
        if (!rsChannel.getmDevice().isConnected.get()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            return;
        }
        if (!rsChannel.isHaveRemotePlaybackPermission()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }
        showProgress();
        playback = new RSPlayback();

        // The channel's preferred stream from StreamUtils replaces whatever type was cached in
        // info.
        RSDefine.StreamType streamType = StreamUtils.getStreamType(rsChannel);
        info.setmStreamType(streamType);
        RSDefine.RSDeviceType deviceType = RSDefine.RSDeviceType.IPC;
        int recordType = info.getRecordType();
        // Devices that are not on the new API have their record type adjusted by RecordConstants
        // for IPC or non-IPC. New-API devices keep the caller's type, and deviceType stays IPC.
        if (!rsChannel.getmDevice().isNewApi()) {
            deviceType = rsChannel.getmDevice().getmDeviceType();
            recordType = RecordConstants.checkRecordType(info.getRecordType(), deviceType == RSDefine.RSDeviceType.IPC);
        }
        // For example, with isForceStart false and a time cached by getCurrentTime, the session
        // resumes at that time. The day search below still covers the whole range from begin to
        // end.
        String startTime = (isForceStart || info.getmCurrentTime() == null) ? info.getmBeginTime() : info.getmCurrentTime();
        playback.startPlay(rsChannel, startTime, info.getmEndTime(),
                info.getmStreamType(), recordType,
                info.getRecordTypeEx(), syncPlay, this, this);

        startVideoViewRender(playback.getSessionId());

        rsChannel.isPlaybackPlaying.set(true);
        if (resetDayBar) {
            // the spans of an earlier search (another day or type) would stay on the bar otherwise
            info.getmDaySearchResult().getVideoHourOfDayInfoList().clear();
        }
        daySearcher.startDaySearch(rsChannel, info.getmBeginTime(), info.getmEndTime(),
                recordType, info.getRecordTypeEx(), info.getmStreamType(),
                resetDayBar, daySearchCallback);
        daySearchStartTime = info.getmBeginTime();
        // In sync mode, a new session adopts the shared SyncPlayback mode instead of "normal".
        setPlayBackPlayMode(syncPlay ? SyncPlayback.getInstance().getSyncPlayMode() : "normal");

        if (needOpenSound) {
            playbackOpenSound();
        }

        mainStream.set(remotePlaybackInfo.getmStreamType() == RSDefine.StreamType.MainStream);
        sendPlaybackEvent(2, null);
    }

    /**
     * Needs both a channel and cached info. It stops any earlier month search and clears the mask;
     * each later day arrives through month_callback, and a null message ends the search.
     */
    public void searchRecordByMonth(String month, RSDefine.StreamType streamType,
                                    int recordType, List<Integer> recordTypeEx) {
        if (rsChannel == null) {
            return;
        }

        if (remotePlaybackInfo == null) {
            return;
        }
        stopMonthSearch();
        monthSearcher = new RecordSearcher();
        dayMask = 0;
        monthSearcher.startSearch(rsChannel, month, streamType, recordType, recordTypeEx, this);
    }

    public void stopMonthSearch() {
        if (monthSearcher == null) {
            return;
        }

        monthSearcher.stopSearch();
        monthSearcher = null;
    }

    public void showCurrentStatus(String text) {
        statusVisible.set(true);
        statusText.set(text);
    }

    public void hideCurrentStatus() {
        statusVisible.set(false);
        statusText.set("");
    }

    public void showProgress() {
        if (progressVisible.get()) {
            return;
        }

        progressVisible.set(true);
    }

    public void hideProgress() {
        progressVisible.set(false);
    }

    public void showRecordImageView() {
        recordImageVisible.set(true);
    }

    public void hideRecordImageView() {
        recordImageVisible.set(false);
    }

    public void showSleepStatus() {
        sleepVisible.set(true);
    }

    public void hideSleepStatus() {
        sleepVisible.set(false);
    }

    public void showTools() {
        toolsVisible.set(true);
        if (rsChannel != null && remotePlaybackInfo != null && rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            doubleStreamToolVisible.set(true);
        }

        if (playback != null && rsChannel.isFishEye()) {
            fishEyeToolVisible.set(true);
        }

        startToolsTimer();
    }

    public void hideTools() {
        toolsVisible.set(false);
        doubleStreamToolVisible.set(false);
        fishEyeToolVisible.set(false);
        stopToolsTimer();
    }

    public void updateDeviceChannelName() {
        if (rsChannel == null) {
            channelName.set(context.getResources().getString(R.string.LIVE_PLAY_NO_CHANNEL));
            return;
        }
        if (playback != null && rsChannel.getmDevice().isNeedRelayLimited() && relaySecondsLeft != 0) {
            if (AppConfig.product.isEnableRelayMode()) {
                // append the remaining relay time as [mm:ss]
                channelName.set(rsChannel.devchnNameObservable.get() + String.format("[%02d:%02d]", relaySecondsLeft / 60, relaySecondsLeft % 60));
                return;
            }
        }

        channelName.set(rsChannel.devchnNameObservable.get());
    }

    /**
     * Dropped once stopMonthSearch has cleared the searcher; otherwise the message is handed to
     * the main-looper handler.
     */
    @Override
    public void month_callback(String jsonMsg) {
        if (monthSearcher == null) {
            return;
        }

        Message playbackMsg = Message.obtain();
        playbackMsg.what = MSG_MONTH_SEARCH;
        playbackMsg.obj = jsonMsg;
        handler.sendMessage(playbackMsg);
        return;
    }

    /**
     * A null message is the end marker and posts the mask. Otherwise the "day" value sets bit
     * day-1: for example "5" sets bit 4, adding 16, and "31" sets bit 30.
     */
    public void processMonthSearch(String jsonMsg) throws JSONException {
        if (jsonMsg == null) {
            searchMonthOver();
            return;
        }

        if (remotePlaybackInfo == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject(jsonMsg);
        String day = jsonObject.getString("day");
        if (day == null) {
            return;
        }

        dayMask |= (1 << (Integer.parseInt(day) - 1));
    }

    /**
     * Statuses that arrive after the session stopped are dropped here, and again in
     * processPlaybackStreamStatus if it stopped while the message was queued.
     */
    @Override
    public void playback_callback(String status) {
        if (playback == null) {
            return;
        }
        Message playbackMsg = Message.obtain();
        playbackMsg.what = MSG_PLAYBACK_STATUS;
        playbackMsg.obj = status;
        handler.sendMessage(playbackMsg);
        return;
    }

    @Override
    public void day_callback(String jsonMsg) {
    }

    /**
     * Statuses are matched against the exact strings the SDK reports. "start open stream" is found
     * with contains on the whole JSON text, not the parsed field. Any other status goes to
     * StreamErrorHelper, and only a non-empty message stops playback.
     */
    public void processPlaybackStreamStatus(String playbackStatus) throws JSONException {
        if (playback == null) {
            return;
        }

        LogUtils.i(TAG, "[%s] playback_callback param: %s", rsChannel.getmDevice().getModel().getAddress(), StringUtils.replaceAllBlank(playbackStatus));

        JSONObject jsonObject = new JSONObject(playbackStatus);
        String status = jsonObject.getString("status");
        this.playbackStatus = status;
        if ("network frame arrieved".equals(status)) {
            networkFrameArrived.set(true);
        } else {
            networkFrameArrived.set(false);
        }
        // The first frame shows the surface hidden by startVideoViewRender(0), clears the spinner
        // and status, and starts or restarts the relay countdown.
        if ("network frame arrieved".equals(status)) {
            videoView.getOpenGLSurfaceView().setVisibility(View.VISIBLE);
            hideProgress();
            hideCurrentStatus();
            if (AppConfig.product.isEnableRelayMode()) {
                startRelayTimer();
            }
        } else if (playbackStatus.contains("start open stream")) {

            showProgress();
        } else if ("open stream success".equals(status)) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            AppLog.i(TAG, "===>> playback  open stream success channelNo:" + rsChannel.getModel().getChannelNO()
                    + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
        } else if ("open stream failed".equals(status)) {
            // A recording in progress is stopped and saved when the stream fails to open.
            if (rsChannel.isPlaybackRecording.get()) {
                playbackStopRecord();
            }
            AppLog.i(TAG, "===>>  Open stream failed!");
        } else if ("preivew closed".equals(status)) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            AppLog.i(TAG, "===>> playback preivew closed channelNo:" + rsChannel.getModel().getChannelNO()
                    + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
        } else if ("record no data".equals(status)) {
            // "record no data" leaves the current overlays unchanged.
            return;
        } else {
            String errorMessage = StreamErrorHelper.checkStreamError(status, context);
            if (!errorMessage.isEmpty()) {
                stopPlayBack();
                showCurrentStatus(errorMessage);
            }
        }
    }

    /**
     * Returns rs_fail when no session exists; otherwise it returns the session's own result.
     */
    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int modeType) {
        if (playback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return playback.setFishEyeMode(modeType);
    }

    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String param) {
        if (playback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return playback.fisheyePtzControl(param);
    }

    /**
     * Toggles the flag even when stopped, but posts event type 6 with the new boolean only while a
     * session exists.
     */
    public void onClickFishEye() {
        fishEyeEnabled.set(!fishEyeEnabled.get());
        if (playback == null) {
            return;
        }

        sendPlaybackEvent(6, fishEyeEnabled.get());
    }
}
