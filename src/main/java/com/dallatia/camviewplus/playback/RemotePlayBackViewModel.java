/*
 * Drives the remote playback screen as a data-binding view model. It holds observable flags for
 * the side panels and toolbar, the selected video tile, and the playing date. Device, channel and
 * alarm selections become RemotePlaybackInfo lists that are pushed into the grid adapter, which
 * does the actual playback. Tile events arriving on EventBus drive the time bar, calendar marks
 * and toolbar checks, and the class posts its own RemotePlaybackViewModelEvent codes for the view
 * to draw. Two single-thread schedulers run in the background: one hides the bottom toolbar after
 * five seconds, the other refreshes the play time every second. The adapter, listener, record-type
 * adapter and fish-eye setters must run before any playback or panel call, and registerEvent must
 * be paired with unRegisterEvent.
 */
package com.dallatia.camviewplus.playback;

import android.content.Intent;
import android.view.DragEvent;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoOneDayInfo;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.live.DeviceStatusListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.ChannelListUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemotePlayBackViewModel extends BaseObservable implements DeviceStatusListener, View.OnDragListener, ScalableTimebarView.OnBarMoveListener, RecordTypeClickListener, PlaybackViewListener {
    /**
     * Date-time string for the time bar. It starts at the start of today, is rewritten by every
     * play-time refresh and by each drag step, and is read back by onBarMoveFinish as the seek
     * target.
     */
    public final ObservableField<String> calendarDate = new ObservableField<>();
    /**
     * Month passed to startMonthSearch whenever updateCalendarStatus runs while the calendar is
     * open.
     */
    public final ObservableField<String> calendarDateOfMonth = new ObservableField<>();
    public final ObservableBoolean showDevListObservable = new ObservableBoolean(false);
    public final ObservableBoolean showCalendarObservable = new ObservableBoolean(false);
    public final ObservableBoolean showRecordTypeObservable = new ObservableBoolean(false);
    public final ObservableBoolean showBottomToolLayoutObservable = new ObservableBoolean(true);
    public final ObservableBoolean showTimeLineObservable = new ObservableBoolean(true);
    public final ObservableBoolean isShowFishEye = new ObservableBoolean(false);
    /**
     * Page caption in the form current/total; pageIndexChanged(0, 4) sets "1/4".
     */
    public final ObservableField<String> mTitleText = new ObservableField<>("1/1");
    /**
     * The selected tile, or null when none is selected. Most toolbar actions act only on this
     * tile.
     */
    public final ObservableField<RemotePlaybackVideoViewViewModel> mVideoViewModel = new ObservableField<>();
    /**
     * Also serves as the mode flag. ic_closeall means players are active; ic_playall means onClear
     * has emptied the grid, and in that mode buildTimeBar and updateCalendarStatus skip the tile's
     * data.
     */
    public final ObservableInt playSrcObservable = new ObservableInt(R.drawable.ic_closeall);
    public final ObservableBoolean isSyncPlayObservable = new ObservableBoolean(false);
    public final ObservableBoolean showUsbBackupObservable = new ObservableBoolean(false);
    /**
     * Runs the one-shot hide of the bottom toolbar. It is replaced on each restart.
     */
    private ScheduledExecutorService landToolExecutorService;
    /**
     * Runs the one-second play-time refresh while the selected channel plays.
     */
    private ScheduledExecutorService playTimeExecutorService;
    /**
     * Written on the drag callbacks and read on the timer thread, which is why it is volatile.
     */
    private volatile boolean isDragingTimeBar;
    private SelectDeviceListener mChangeSelectDeviceListener;
    private RemotePlaybackGridAdapter mRemotePlaybackGridAdapter;
    private int bottomToolBarTop;
    private static final int SHOW_CALENDAR = 1;
    private static final int SHOW_DEVICELIST = 0;
    private static final int SHOW_FISHEYE = 3;
    private static final int SHOW_RECORDTYPE = 2;
    private static final String TAG = "RemotePlayBackViewModel";
    /**
     * Set to true after onClear empties the grid, and back to false when it restores it.
     */
    public MutableLiveData<Boolean> observeClear = new MutableLiveData<>(false);
    public MutableLiveData<String> observeDate = new MutableLiveData<>();
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    /**
     * Returns the day bitmask built from month-search replies; it is 0 right after a search
     * starts.
     */
    public int getMonthSearchResult() {
        return mMonthSearchResult;
    }

    /**
     * Bits 0 to 30 are ORed in by addRecordDays, and setRecordDaysOfMonth(0) clears them before
     * each search.
     */
    private int mMonthSearchResult = 0;
    private RecordTypeAdapter mRecordTypeAdapter;
    /**
     * Extra type list sent with month searches. It starts as [31] and is replaced only by
     * setSearchRecordType.
     */
    private List<Integer> mRecordTypeEx = new ArrayList<>();
    @util.annotation.ConstructorAnnotation
    public RemotePlayBackViewModel() {
        mRecordTypeEx.add(31);
        String day = TimeUtils.getNowDayStart();
        String month = TimeUtils.getNowYearMonth();
        calendarDate.set(day);
        calendarDateOfMonth.set(month);
        observeDate.setValue(day);
        showUsbBackupObservable.set(AppConfig.product.isSupportUsbBackup());
        isCheckSound.set(true);
    }


    /**
     * Chooses sub stream when the device supports double-stream playback, and main stream
     * otherwise.
     */
    private RSDefine.StreamType getStreamType(RSDevice rsDevice) {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (!rsDevice.isSupportDoubleStreamPlayback()) {
            streamType = RSDefine.StreamType.MainStream;
        }
        return streamType;
    }

    /**
     * Loads one channel into the selected tile's grid slot. It does nothing when no tile is
     * selected, and the select-device listener must already be set.
     */
    private void playByOneChannel(RemotePlaybackVideoViewViewModel videoViewModel, RemotePlaybackInfo remotePlaybackInfo) {
        if (videoViewModel == null || remotePlaybackInfo == null) {
            return;
        }
        RSChannel channel = remotePlaybackInfo.getmChannel();
        mChangeSelectDeviceListener.onSelectDeviceChanged(channel.getmDevice());
        mRemotePlaybackGridAdapter.setAlarm(false);
        mRemotePlaybackGridAdapter.insertData(videoViewModel.getPosition(), remotePlaybackInfo);
    }

    /**
     * Replaces the grid with every channel that ChannelListUtils returns for the device, after
     * telling the listener which device is now selected.
     */
    private void playByDevice(RSDevice rsDevice) {
        mChangeSelectDeviceListener.onSelectDeviceChanged(rsDevice);
        List<RSChannel> rsChannels = new ArrayList<>();
        for (RSChannel rsChannel : ChannelListUtils.getChannelListNoZero(rsDevice)) {
            rsChannels.add(rsChannel);
        }
        playByChannels(rsChannels);
    }

    /**
     * Builds one entry per non-null channel, each querying the start of today with record type -1
     * and type list [31], then replaces the whole grid in non-alarm mode. An empty list leaves the
     * grid as it is; the list itself must not be null.
     */
    public void playByChannels(List<RSChannel> channels) {
        if (channels.size() <= 0) {
            return;
        }
        String queryTime = TimeUtils.getNowDayStart();
        observeDate.setValue(queryTime);
        List<RemotePlaybackInfo> playbackInfoList = new ArrayList<>();
        List<Integer> list_type = new ArrayList<>();
        list_type.add(31);
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i) != null) {
                playbackInfoList.add(new RemotePlaybackInfo(channels.get(i), queryTime, getStreamType(channels.get(i).getmDevice()), -1, list_type));
            }
        }
        mRemotePlaybackGridAdapter.setAlarm(false);
        mRemotePlaybackGridAdapter.replaceListData(playbackInfoList);
    }

    /**
     * Alarm playback over a time range. Every entry is dereferenced, so none may be null. The
     * first channel's device decides whether the new-API or old-API path picks the record type.
     */
    public void playByChannelsAndTime(List<RSChannel> channels, long startTime, long endTime, int recordType) {
        if (channels.size() <= 0) {
            return;
        }
        String startDate = TimeUtils.getAlarmDate(startTime);
        String endDate = TimeUtils.getAlarmDate(endTime);
        List<RemotePlaybackInfo> playbackInfoList = new ArrayList<>();
        List<Integer> list_type = new ArrayList<>();
        list_type.add(31);
        for (int i = 0; i < channels.size(); i++) {
            playbackInfoList.add(new RemotePlaybackInfo(channels.get(i), startDate, getStreamType(channels.get(i).getmDevice()), recordType, list_type, endDate));
        }
        RSDevice device = channels.get(0).getmDevice();
        // Stored before the branch so the old-API path keeps the caller's type. For example, 64 on
        // an old device leaves mRecordType at 64 while the type list shows 128. On a new device,
        // setSearchRecordType overwrites it with 128.
        mRecordType = recordType;
        // these alarm record types are searched as type 128
        if (recordType != 16 && recordType != 32 && recordType != 64 && recordType != 128 && recordType != 512
                && recordType != 4096 && recordType != 8192 && recordType != 16384) {
            // New-API devices send the type to the grid adapter for searching. Old ones only mark
            // the selection in the record-type list.
            if (device.isNewApi()) {
                setSearchRecordType(mRecordType, list_type);
            } else {
                mRecordTypeAdapter.setSelectedRecordType(mRecordType);
            }
        } else if (device.isNewApi()) {
            setSearchRecordType(128, list_type);
        } else {
            mRecordTypeAdapter.setSelectedRecordType(128);
        }
        // Alarm mode is set before the data is replaced, so the new entries load in alarm mode.
        mRemotePlaybackGridAdapter.setAlarm(true);
        mRemotePlaybackGridAdapter.replaceListData(playbackInfoList);
    }

    /**
     * Keeps both values so that later month searches reuse them, and forwards them to the grid
     * adapter.
     */
    public void setSearchRecordType(int recordType, List<Integer> recordTypeEx) {
        this.mRecordType = recordType;
        this.mRecordTypeEx = recordTypeEx;
        mRemotePlaybackGridAdapter.setRecordType(recordType, recordTypeEx);
    }

    public void setRemotePlaybackGridAdapter(RemotePlaybackGridAdapter remotePlaybackGridAdapter) {
        this.mRemotePlaybackGridAdapter = remotePlaybackGridAdapter;
    }

    public void setChangeSelectDeviceListener(SelectDeviceListener changeSelectDeviceListener) {
        this.mChangeSelectDeviceListener = changeSelectDeviceListener;
    }

    public void setmRecordTypeAdapter(RecordTypeAdapter mRecordTypeAdapter) {
        this.mRecordTypeAdapter = mRecordTypeAdapter;
    }

    public void setmFishEyeViewModel(FishEyeViewModel mFishEyeViewModel) {
        this.mFishEyeViewModel = mFishEyeViewModel;
    }

    @util.annotation.ConstructorAnnotation
    FishEyeViewModel mFishEyeViewModel;

    @util.annotation.ConstructorAnnotation
    SnapShotUtil mSnapShotUtil;

    /**
     * Restarts the five-second countdown that hides the bottom toolbar. When the toolbar is
     * already hidden, it only cancels the old countdown.
     */
    private void startShowLandToolsTimer() {
        stopShowLandToolsTimer();
        if (!showBottomToolLayoutObservable.get()) {
            return;
        }
        landToolExecutorService = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        landToolExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the bound flag changes off the main thread.
                showBottomToolLayoutObservable.set(false);
                // Shuts down its own executor, so the fixed-rate task fires only once per start.
                stopShowLandToolsTimer();
            }
        }, 5000, 5000, TimeUnit.MILLISECONDS);
    }

    public void setBottomToolBarTop(int top) {
        this.bottomToolBarTop = top;
    }

    /**
     * true restarts the hide countdown unless one of the four panels is open; false cancels it and
     * leaves visibility unchanged.
     */
    public void showLandTools(boolean isShow) {
        if (isShow) {
            if (showCalendarObservable.get() || showDevListObservable.get() || isShowFishEye.get() || showRecordTypeObservable.get()) {
                return;
            }
            startShowLandToolsTimer();
        } else {
            stopShowLandToolsTimer();
        }
    }

    /**
     * shutdownNow on an already stopped executor has no effect, so the stale reference can be shut
     * down again harmlessly.
     */
    private void stopShowLandToolsTimer() {
        if (landToolExecutorService != null) {
            landToolExecutorService.shutdownNow();
        }
    }

    /**
     * Toggles the device list. Opening it closes the other panels, stops the toolbar countdown and
     * posts event 3.
     */
    public void showDevList() {
        if (!showDevListObservable.get()) {
            showPage(SHOW_DEVICELIST);
            showLandTools(false);
            sendPlaybackViewModelEvent(3, null);
        } else {
            hidePage(SHOW_DEVICELIST);
        }
    }

    /**
     * showPage runs before updateCalendarStatus so that its check that the calendar is open passes
     * and a month search starts.
     */
    public void showCalendarPanel() {
        if (!showCalendarObservable.get()) {
            showPage(SHOW_CALENDAR);
            showLandTools(false);
            updateCalendarStatus();
            sendPlaybackViewModelEvent(7, null);
        } else {
            hidePage(SHOW_CALENDAR);
        }
    }

    /**
     * Opening is refused with a toast when the selected tile is marked deleted.
     */
    public void showRecordTypePanel() {
        if (!showRecordTypeObservable.get()) {
            if (mVideoViewModel.get() != null && mVideoViewModel.get().isDelete()) {
                ToastUtils.showShort(R.string.IDS_NO_SELECTED_CHANNEL);
                return;
            }
            showPage(SHOW_RECORDTYPE);
            showLandTools(false);
        } else {
            hidePage(SHOW_RECORDTYPE);
        }
    }

    /**
     * Skipped while the grid is cleared or the calendar is closed. Otherwise it wipes the day
     * marks and searches the current calendar month.
     */
    private void updateCalendarStatus() {
        if (playSrcObservable.get() == R.drawable.ic_playall) {
            return;
        }
        if (!showCalendarObservable.get()) {
            return;
        }
        setRecordDaysOfMonth(0);
        startMonthSearch(calendarDateOfMonth.get());
    }

    /**
     * Searches with the stored record type and type list. Each reply comes back as tile event 1
     * and is merged by addRecordDays.
     */
    public void startMonthSearch(String searchMonth) {
        if (!showCalendarObservable.get()) return;
        setRecordDaysOfMonth(0);
        mRemotePlaybackGridAdapter.startMonthSearch(searchMonth, mRecordType, mRecordTypeEx);
    }

    /**
     * True in single-view split. The selected tile is maximised to match it.
     */
    private boolean isShowOneView = false;

    /**
     * Posts event 8 with the flag before acting. Showing the fish eye needs a selected tile,
     * because that tile becomes the fish eye's target and has its tools hidden.
     */
    public void showFishEye(boolean isShow) {
        sendPlaybackViewModelEvent(8, isShow);
        if (isShow) {
            mFishEyeViewModel.setIFishEyeInterface(mVideoViewModel.get());
            showPage(SHOW_FISHEYE);
            showLandTools(false);
            mVideoViewModel.get().hideTools();
        } else {
            hidePage(SHOW_FISHEYE);
        }
    }

    /**
     * The fish eye overlays without touching the other flags. Any other type closes every panel
     * and the time line, then opens only the requested one; an unknown type reopens the time line.
     */
    private void showPage(int type) {
        if (type == SHOW_FISHEYE) {
            isShowFishEye.set(true);
        } else {
            showDevListObservable.set(false);
            showCalendarObservable.set(false);
            showRecordTypeObservable.set(false);
            showTimeLineObservable.set(false);
            isShowFishEye.set(false);
            if (type == SHOW_DEVICELIST) {
                showDevListObservable.set(true);
            } else if (type == SHOW_CALENDAR) {
                showCalendarObservable.set(true);
            } else if (type == SHOW_RECORDTYPE) {
                showRecordTypeObservable.set(true);
            } else {
                showTimeLineObservable.set(true);
            }
        }
    }

    /**
     * Ignores its argument: it closes every panel, including the fish eye, and brings back the
     * time line.
     */
    private void hidePage(int type) {
        showDevListObservable.set(false);
        showCalendarObservable.set(false);
        showRecordTypeObservable.set(false);
        isShowFishEye.set(false);
        showTimeLineObservable.set(true);
    }

    /**
     * Makes non-daemon, normal-priority threads. Because poolNumber is static, each factory gets
     * its own number, so the first factory's first thread is "pool-1playback-thread-1".
     */
    private static class PlaybackThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        PlaybackThreadFactory() {
            // Uses the security manager's thread group when one is installed, and the caller's
            // group otherwise.
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "pool-" +
                    poolNumber.getAndIncrement() +
                    "playback-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 lets the JVM use its default.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    /**
     * Replaces any running refresh. The first tick comes after one second, and ticks during a drag
     * are skipped so the dragged time is not overwritten.
     */
    private void startTimer() {
        stopTimer();
        playTimeExecutorService = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        playTimeExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!isDragingTimeBar) {
                    setCurrentPlayTime();
                }
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public void stopTimer() {
        if (playTimeExecutorService != null) {
            playTimeExecutorService.shutdownNow();
        }
    }

    /**
     * Attached only to the selected tile's networkFrameArrived. It starts the refresh timer when
     * the flag turns true and does nothing when it turns false.
     */
    Observable.OnPropertyChangedCallback playStatusChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mVideoViewModel.get().networkFrameArrived) {
                if (mVideoViewModel.get().networkFrameArrived.get()) {
                    startTimer();
                }
            }
        }
    };


    /**
     * pageIndexChanged(2, 5) shows "3/5". It then refreshes the calendar marks for the new page
     * when the calendar is open.
     */
    @Override
    public void pageIndexChanged(int current, int pageNum) {
        mTitleText.set((current + 1) + "/" + pageNum);
        updateCalendarStatus();
    }

    /**
     * null clears the selection and detaches the frame callback. Re-selecting the current tile
     * does nothing. Otherwise the old tile loses its selected, maximised and sound state, and the
     * new tile takes them.
     */
    @Override
    public void selectedView(RemotePlaybackVideoViewViewModel videoViewModel) {
        if (videoViewModel == null) {
            if (mVideoViewModel.get() != null) {
                mVideoViewModel.get().networkFrameArrived.removeOnPropertyChangedCallback(playStatusChangedCallback);
            }
            mVideoViewModel.set(null);
            return;
        }
        if (mVideoViewModel.get() == videoViewModel) {
            return;
        }
        // Either way the running hide countdown ends. A visible toolbar passes false and stops it;
        // a hidden one passes true, and startShowLandToolsTimer stops the old countdown and then
        // returns.
        showLandTools(!showBottomToolLayoutObservable.get());
        RemotePlaybackVideoViewViewModel currentSelectedVm = mVideoViewModel.get();
        if (currentSelectedVm != null) {
            currentSelectedVm.networkFrameArrived.removeOnPropertyChangedCallback(playStatusChangedCallback);
            currentSelectedVm.setSelected(false);
            currentSelectedVm.setMaxSize(false);
            currentSelectedVm.setNeedOpenSound(false);
        }
        mVideoViewModel.set(videoViewModel);
        mVideoViewModel.get().setSelected(true);
        mVideoViewModel.get().setMaxSize(isShowOneView);
        mVideoViewModel.get().setNeedOpenSound(isCheckSound.get());
        mVideoViewModel.get().networkFrameArrived.addOnPropertyChangedCallback(playStatusChangedCallback);
        // Must run after mVideoViewModel is set, because these helpers read the selected tile, and
        // updateTimerStatus needs it to be non-null.
        buildTimeBar();
        updatePauseStatus();
        updateRecordStatus();
        updateTimerStatus();
        if (videoViewModel.getRsChannel() == null) {
            videoViewModel.updateDeviceChannelName();
        }
    }

    /**
     * Uses the selected tile's day-search result only once that search has finished and the grid
     * is not cleared. Otherwise it draws an empty day for today. It posts the hour list as event
     * 1, then refreshes the play time.
     */
    private void buildTimeBar() {
        VideoOneDayInfo info = null;
        if (mVideoViewModel.get() != null && playSrcObservable.get() == R.drawable.ic_closeall) {
            RemotePlaybackInfo remotePlaybackInfo = mVideoViewModel.get().getmRemotePlaybackInfo();
            if (remotePlaybackInfo != null && remotePlaybackInfo.getmDaySearchResult().ismSearchOvered()) {
                info = remotePlaybackInfo.getmDaySearchResult();
            }
        }
        if (info == null) {
            DateInfo dateInfo = DateInfo.dataTimeFromString(TimeUtils.getNowDayStart());
            info = new VideoOneDayInfo(dateInfo.getYear(), dateInfo.getMonth(), dateInfo.getDay());
        }
        sendPlaybackViewModelEvent(1, info.getVideoHourOfDayInfoList());
        setCurrentPlayTime();
    }


    /**
     * Disconnected devices are ignored. A click also leaves cleared mode by resetting the icon to
     * ic_closeall.
     */
    @Override
    public void deviceItemClick(RSDevice rsDevice) {
        if (null == rsDevice) {
            return;
        }
        if (!rsDevice.isConnected.get()) {
            return;
        }
        playByDevice(rsDevice);
        playSrcObservable.set(R.drawable.ic_closeall);
    }

    @Override
    public void deviceStatusChanged(RSDevice rsDevice) {
    }

    /**
     * A channel that is already playing is ignored. Otherwise it replaces the selected tile's
     * content with today's recordings of that channel.
     */
    @Override
    public void channelItemClick(RSDevice device, RSChannel channel) {
        if (null == channel) {
            return;
        }
        if (channel.isPlaybackPlaying.get()) {
            return;
        }
        String queryTime = TimeUtils.getNowDayStart();
        List<Integer> list_type = new ArrayList<>();
        list_type.add(31);
        playByOneChannel(mVideoViewModel.get(), new RemotePlaybackInfo(channel, queryTime, getStreamType(device), -1, list_type));
        playSrcObservable.set(R.drawable.ic_closeall);
    }

    /**
     * Accepts every drag event without acting on it.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        return true;
    }

    /**
     * Appends midnight, so a date-only string starts playback at the beginning of that day.
     */
    public void startPlayBackFromCalendar(String time) {
        mRemotePlaybackGridAdapter.setPlayTime(time + " 00:00:00");
    }

    /**
     * Null data uses the two-argument constructor, so listeners can tell that no payload was sent.
     */
    private void sendPlaybackViewModelEvent(int eventType, Object data) {
        RemotePlaybackViewModelEvent remotePlaybackViewModelEvent;
        if (data != null) {
            remotePlaybackViewModelEvent = new RemotePlaybackViewModelEvent(eventType, this, data);
        } else {
            remotePlaybackViewModelEvent = new RemotePlaybackViewModelEvent(eventType, this);
        }
        EventBus.getDefault().post(remotePlaybackViewModelEvent);
    }

    /**
     * Toolbar check states. They mirror the selected tile and are refreshed on selection and on
     * tile events 4 and 5.
     */
    public final ObservableBoolean isCheckRecord = new ObservableBoolean(false);
    public final ObservableBoolean isCheckSound = new ObservableBoolean(false);
    public final ObservableBoolean isCheckPause = new ObservableBoolean(false);

    /**
     * Shows the selected channel's recording flag, or false when there is no tile or channel.
     */
    private void updateRecordStatus() {
        if (mVideoViewModel.get() == null) {
            isCheckRecord.set(false);
            return;
        }
        RSChannel curChannel = mVideoViewModel.get().getRsChannel();
        if (curChannel == null) {
            isCheckRecord.set(false);
            return;
        }
        isCheckRecord.set(curChannel.isPlaybackRecording.get());
    }

    /**
     * Shows the selected tile's paused flag, or false when there is no tile or channel.
     */
    private void updatePauseStatus() {
        if (mVideoViewModel.get() == null || mVideoViewModel.get().getRsChannel() == null) {
            isCheckPause.set(false);
            return;
        }
        isCheckPause.set(mVideoViewModel.get().paused.get());
    }

    /**
     * Runs the refresh timer only while the selected channel plays. It reads the tile without a
     * null check, so a tile must be selected.
     */
    private void updateTimerStatus() {
        RSChannel curChannel = mVideoViewModel.get().getRsChannel();
        if (curChannel == null) {
            stopTimer();
            return;
        }
        if (curChannel.isPlaybackPlaying.get()) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * Starts at -1, the same value playByChannels passes for all types.
     */
    private int mRecordType = -1;

    /**
     * Type 128 is handled even when repeated: it posts event 9 and marks the selection without
     * telling the grid adapter. Any other type is ignored if unchanged; otherwise it goes to the
     * grid adapter with the extra list [0]. mRecordTypeEx is not updated here.
     */
    @Override
    public void recordTypeItemClick(int recordType) {
        if (128 == recordType) {
            mRecordType = recordType;
            sendPlaybackViewModelEvent(9, null);
            mRecordTypeAdapter.setSelectedRecordType(recordType);
            return;
        }

        if (mRecordType == recordType) {
            return;
        }

        mRecordType = recordType;

        mRecordTypeAdapter.setSelectedRecordType(recordType);

        List<Integer> recordTypeExList = new ArrayList<>();
        recordTypeExList.add(0);
        mRemotePlaybackGridAdapter.setRecordType(recordType, recordTypeExList);

    }

    /**
     * ORs bits 0 to 30 of the reply into the mask and drops bit 31. For example, a mask of 5 and a
     * reply of 2 give 7. It then posts the new mask.
     */
    private void addRecordDays(int record_days) {
        for (int i = 0; i < 31; ++i) {
            if (((record_days >> i) & 0x01) != 0) {
                mMonthSearchResult |= (1 << i);
            }
        }

        setRecordDaysOfMonth(mMonthSearchResult);
    }

    /**
     * Posts the mask as event 4. An autoboxed int is never null, so the payload is always
     * attached.
     */
    public void setRecordDaysOfMonth(int recordDaysOfMonth) {
        mMonthSearchResult = recordDaysOfMonth;
        sendPlaybackViewModelEvent(4, recordDaysOfMonth);
    }

    /**
     * Works out the time shown on the time bar. With no selected view it is the start of today. A
     * selected view whose channel is not playing shows its day-search start, but millis stay at
     * the start of today. A playing channel shows its current time. A view with no channel keeps
     * calendarDate. While the bar is dragged nothing changes, so the drag's end seeks to its time.
     */
    private void setCurrentPlayTime() {
        if (isDragingTimeBar) {
            return;
        }
        String nowTimeStr = TimeUtils.getNowDayStart();
        long millins = TimeUtils.string2Millis(nowTimeStr);
        if (mVideoViewModel.get() != null) {
            RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
            if (rsChannel != null) {
                if (!rsChannel.isPlaybackPlaying.get()) {
                    RemotePlaybackVideoViewViewModel playbackViewModel = mVideoViewModel.get();
                    if (playbackViewModel != null) {
                        nowTimeStr = playbackViewModel.getDaySearchStartTime();
                    }
                } else {
                    nowTimeStr = mVideoViewModel.get().getCurrentTime();
                    // Returns without updating calendarDate or posting when a playing tile has no
                    // current time yet.
                    if (nowTimeStr == null) {
                        return;
                    }
                    millins = TimeUtils.string2Millis(nowTimeStr);
                }
            } else {
                nowTimeStr = calendarDate.get();
                millins = TimeUtils.string2Millis(nowTimeStr);
            }
        }
        calendarDate.set(nowTimeStr);
        String time;
        if (mVideoViewModel.get() != null) {
            RemotePlaybackVideoViewViewModel playbackViewModel = mVideoViewModel.get();
            // Takes the date part of a "date time" string and pairs it with midnight, giving the
            // start of the playing day for the time bar.
            if (playbackViewModel.getCurrentTime() != null && !"".equals(playbackViewModel.getCurrentTime())) {
                time = playbackViewModel.getCurrentTime().split(" ")[0] + " 00:00:00";
            } else {
                time = TimeUtils.getNowDayStart();
            }
        } else {
            time = TimeUtils.getNowDayStart();
        }
        // Event 2 carries two millisecond values joined by a colon, the shown time first and the
        // day start second; for example, 1000 and 0 give "1000:0".
        sendPlaybackViewModelEvent(2, millins + ":" + TimeUtils.string2Millis(time));
    }

    /**
     * Toggles the selected tile's tools, in single-view split only. The first tap after a split
     * change is swallowed.
     */
    @Override
    public void onSingleTap() {
        if (mVideoViewModel.get() == null) {
            return;
        }

        if (!isShowOneView) { //四画面，多屏
            return;
        }

        if (isDoubleClick) {
            isDoubleClick = false;
            return;
        }

        if (mVideoViewModel.get().toolsVisible.get()) {
            mVideoViewModel.get().hideTools();
        } else {
            mVideoViewModel.get().showTools();
        }
    }

    /**
     * Set by onSplitChanged so that the tap that caused the split change does not also toggle
     * tools.
     */
    private boolean isDoubleClick = false;

    /**
     * Repeated calls with the same value are ignored. A real change updates the selected tile's
     * maximised state.
     */
    @Override
    public void onSplitChanged(boolean isOneView) {
        if (isShowOneView == isOneView) {
            return;
        }
        isDoubleClick = true;
        isShowOneView = isOneView;
        if (mVideoViewModel.get() != null) {
            mVideoViewModel.get().setMaxSize(isOneView);
        }
    }


    Calendar startTime = Calendar.getInstance();

    /**
     * The drag flag is set first so timer ticks stop overwriting calendarDate. Locale.ENGLISH
     * keeps the digits ASCII so the string parses back. Each step restarts the toolbar countdown
     * and stops the refresh timer.
     */
    @Override
    public void onBarMove(long currentTime) {
        isDragingTimeBar = true;
        calendarDate.set(TimeUtils.millis2String(currentTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)));
        startShowLandToolsTimer();
        stopTimer();
    }

    /**
     * Seeks to the last dragged time held in calendarDate rather than the parameter, then clears
     * the flag. The refresh timer restarts on tile event 2 or when network frames arrive.
     */
    @Override
    public void onBarMoveFinish(long startTimes) {
        dragStopToPlay(calendarDate.get());
        isDragingTimeBar = false;
    }

    public void dragStopToPlay(String startTime) {
        if (mVideoViewModel.get() != null)
            mVideoViewModel.get().dragSeekByTime(startTime);
    }

    /**
     * Record status is refreshed afterwards so the toolbar reflects the emptied grid.
     */
    public void cleanAllPlayers() {
        mRemotePlaybackGridAdapter.cleanAllPlayers();
        updateRecordStatus();
    }

    /**
     * Toggles between emptying every player, which switches the icon to ic_playall, and restoring
     * the previous playback with replay enabled, which switches it back to ic_closeall.
     */
    public void onClear() {
        if (playSrcObservable.get() == R.drawable.ic_closeall) {
            playSrcObservable.set(R.drawable.ic_playall);
            mRemotePlaybackGridAdapter.cleanAllPlayers();
            startShowLandToolsTimer();
            observeClear.setValue(true);
        } else {
            playSrcObservable.set(R.drawable.ic_closeall);
            mRemotePlaybackGridAdapter.setAlarm(false);
            mRemotePlaybackGridAdapter.setReplay(true);
            mRemotePlaybackGridAdapter.replacePlaybackInfoMap();
            observeClear.setValue(false);
        }
    }

    /**
     * Opens a USB backup screen for devices that support it, passing the device's primary key. It
     * shows the progress screen when a backup is running and the start screen otherwise. It shows
     * a toast when there is no tile, no channel or no support.
     */
    public void onBackUp() {
        if (mVideoViewModel.get() == null) {
            return;
        }
        if (mVideoViewModel.get().getRsChannel() != null) {
            RSDevice device = mVideoViewModel.get().getRsChannel().getmDevice();
            if (device == null) {
                return;
            }
            if (device.hasUDiskBackUp()) {
                // a backup is already running on the device
                if (device.backupStatus.get() == 1) {
                    Intent intent = new Intent(mVideoViewModel.get().getContext(), USBBackUpUpdateActivity.class);
                    intent.putExtra("devicekey", device.getModel().getPrimaryKey());
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(mVideoViewModel.get().getContext(), USBBackUpActivity.class);
                intent.putExtra("devicekey", device.getModel().getPrimaryKey().longValue());
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                return;
            }
        }
        ToastUtils.showLong(R.string.USB_BACKUP_STATUS_NOT_SUPPORT);
    }

    /**
     * True only when a tile is selected, it has a channel, and that channel is playing.
     */
    private boolean isSelectedViewPlaying() {
        if (mVideoViewModel.get() == null) return false;
        if (mVideoViewModel.get().getRsChannel() == null) return false;
        return mVideoViewModel.get().getRsChannel().isPlaybackPlaying.get();
    }

    /**
     * Sync mode here is taken from the grid adapter, while onFast and onSlow use
     * isSyncPlayObservable. Each accepted action restarts the toolbar countdown.
     */
    public void onPlayOrPause() {
        if (!isSelectedViewPlaying()) return;
        if (mRemotePlaybackGridAdapter.isSyncPlay()) {
            SyncPlayback.getInstance().onSyncPlayOrPause();
        } else {
            mVideoViewModel.get().playOrPause();
        }
        startShowLandToolsTimer();
    }

    /**
     * Speeds up either all tiles through SyncPlayback or only the selected tile.
     */
    public void onFast() {
        if (!isSelectedViewPlaying()) return;
        if (isSyncPlayObservable.get()) {
            SyncPlayback.getInstance().onSyncFast();
        } else {
            mVideoViewModel.get().fast();
        }
        startShowLandToolsTimer();
    }

    /**
     * Slows down either all tiles through SyncPlayback or only the selected tile.
     */
    public void onSlow() {
        if (!isSelectedViewPlaying()) return;
        if (isSyncPlayObservable.get()) {
            SyncPlayback.getInstance().onSyncSlow();
        } else {
            mVideoViewModel.get().slow();
        }
        startShowLandToolsTimer();
    }

    /**
     * Returns at once in sync mode, so only the selected tile ever steps a single frame.
     */
    public void onFrame() {
        if (isSyncPlayObservable.get()) return;
        if (!isSelectedViewPlaying()) return;
        if (isSyncPlayObservable.get()) {
            SyncPlayback.getInstance().onSyncSingleFrame();
        } else {
            mVideoViewModel.get().singleFrame();
        }
        startShowLandToolsTimer();
    }

    /**
     * Works only with a selected tile whose device is connected. The toggled flag is also passed
     * to each tile that is selected later.
     */
    public void onSound() {
        RemotePlaybackVideoViewViewModel playbackVM = mVideoViewModel.get();
        if (playbackVM == null) return;

        RSChannel rsChannel = playbackVM.getRsChannel();
        if (rsChannel == null) {
            return;
        }
        RSDevice device = rsChannel.getmDevice();
        if (!device.isConnected.get()) return;
        isCheckSound.set(!isCheckSound.get());
        playbackVM.setNeedOpenSound(isCheckSound.get());
        startShowLandToolsTimer();
    }

    /**
     * Starts or stops recording the selected playing channel. The check box updates later, on tile
     * event 5.
     */
    public void onRecord() {
        if (!isSelectedViewPlaying()) return;
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        RSDevice device = rsChannel.getmDevice();
        if (!device.hasPermission(7)) { //没有权限不能录像
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        if (rsChannel.isPlaybackRecording.get()) {
            mVideoViewModel.get().playbackStopRecord();
        } else {
            mVideoViewModel.get().playbackStartRecord();
        }
    }

    /**
     * Needs permission 8 and a playing tile. When the capture returns no path, an error toast is
     * shown instead.
     */
    public void onSnapshot() {
        if (!isSelectedViewPlaying()) return;
        RSDevice device = mVideoViewModel.get().getRsChannel().getmDevice();
        if (!device.hasPermission(8)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        String filePath = mVideoViewModel.get().playBackCapture();
        if (filePath != null) {
            saveSnapShot(filePath, mVideoViewModel.get().getVideoView());
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    /**
     * Passes the view's size and window position, with the stored toolbar top as the final
     * position. The toolbar top stays 0 unless setBottomToolBarTop was called.
     */
    private void saveSnapShot(String localFile, View cvVideoView) {
        int viewWidth = cvVideoView.getWidth();
        int viewHeight = cvVideoView.getHeight();
        int finalPositionY = bottomToolBarTop;
        int[] sourcePosition = new int[2];
        cvVideoView.getLocationInWindow(sourcePosition);
        mSnapShotUtil.setFilePath(localFile).setSourceWidth(viewWidth)
                .setSourceHeight(viewHeight).setFinalPosition(finalPositionY)
                .setSourcePosition(sourcePosition).saveSnapShot();
    }

    /**
     * Both Event handlers receive nothing until this runs.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the posting thread. Only event 2 is handled: it removes that channel from the grid.
     * Events that arrive before the grid adapter is set are dropped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent messageEvent) {
        if (null == mRemotePlaybackGridAdapter) {
            return;
        }
        int eventType = messageEvent.getEventType();
        Object data = messageEvent.getData();
        switch (eventType) {
            case 2:
                RSChannel channel = (RSChannel) data;
                mRemotePlaybackGridAdapter.removeChannel(channel);
                break;
        }
    }

    /**
     * Codes: 0 rebuilds the time bar, 2 starts the timer and 3 stops it, each only for the
     * selected tile; 1 merges month days; 4 syncs the pause state; 5 syncs the record state; 6
     * shows or hides the fish eye.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RemotePlaybackVideoViewViewModelEvent messageEvent) {
        int eventType = messageEvent.getEventType();
        Object vm = messageEvent.getObject();
        Object data = messageEvent.getData();
        switch (eventType) {
            case 0:
                if (mVideoViewModel.get() == null) return;
                if (vm != mVideoViewModel.get()) return;
                buildTimeBar();
                break;
            case 1:
                // Month-search replies are merged from any tile, not only the selected one.
                addRecordDays((Integer) data);
                break;
            case 2:
                if (mVideoViewModel.get() != vm) return;
                startTimer();
                buildTimeBar();
                break;
            case 3:
                if (mVideoViewModel.get() != vm) return;
                stopTimer();
                buildTimeBar();
                break;
            case 4:
                // Pause state is re-read from the selected tile whichever tile sent the event.
                updatePauseStatus();
                break;
            case 5:
                // 设置录像状态
                if (mVideoViewModel.get() != null) {
                    if (mVideoViewModel.get() == vm) {
                        updateRecordStatus();
                    }
                }
                break;
            case 6:
                if (mVideoViewModel.get() == null) return;
                // The payload must be a Boolean, because it is unboxed for showFishEye.
                showFishEye((Boolean) data);
                break;
            default:
                break;
        }
    }


}
