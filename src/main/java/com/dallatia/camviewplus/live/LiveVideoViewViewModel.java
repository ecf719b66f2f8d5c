/*
 * Drives one live-preview tile. It binds a channel, opens and closes a PreviewSession against it,
 * and exposes observable flags and text that a data-bound layout renders. Channel and device
 * observables feed propertyCallback, which reacts to online, sleep, connection, light and talk
 * changes by starting or stopping playback and refreshing icons and captions. Session status
 * strings arrive through preview_callback, are moved to the main looper by messageHandler, and are
 * parsed in processPreviewStreamStatus. Rendering goes through a pooled OpenGL surface that is
 * attached when a session starts and returned to the pool when it stops, while user actions leave
 * as EventBus events carrying this view model.
 */
package com.dallatia.camviewplus.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.customwidget.opengl.ZeroChannelEventListener;
import com.dallatia.camviewplus.functions.FishEyeApi;
import com.dallatia.camviewplus.functions.PreviewSession;
import com.dallatia.camviewplus.functions.RemoteCommandSender;
import com.dallatia.camviewplus.functions.RemoteTestHelper;
import com.dallatia.camviewplus.functions.StreamTypeSwitcher;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSChannelEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.GlideImageLoader;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.RecordManager;
import com.dallatia.camviewplus.utils.StreamErrorHelper;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.ZeroChannelUtils;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.function.PreviewChannelApi;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.callback.SurfaceViewCallback;

import java.util.List;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per tile. The session, the surface and the zero-channel overlay all call back into
 * it through the interfaces it implements, so the preview, rsChannel and timer fields are shared
 * by every one of those entry points.
 */
public class LiveVideoViewViewModel implements PreviewCallback, FishEyeApi, StreamTypeSwitcher, ZeroChannelEventListener, SurfaceViewCallback {
    private static final String TAG = "LiveVideoViewViewModel";
    /**
     * Message codes handled by messageHandler. The status code carries the raw status JSON string
     * in obj; the relay code carries nothing.
     */
    public static final int MSG_PREVIEW_STATUS = 0;
    public static final int MSG_RELAY_TIMER_OVER = 1;
    /**
     * Relay viewing limit in seconds. A full countdown shows [10:00] down to [00:01] in the
     * channel name before the session is closed.
     */
    public static final int RELAY_TIME_LIMIT = 10 * 60;

    /**
     * Bound to the main looper, so status parsing and relay expiry run on the thread that touches
     * views and observables, whichever thread posts the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PREVIEW_STATUS:
                    String strRet = (String) msg.obj;
                    try {
                        // A malformed status string, or one without a "status" key, is logged and
                        // dropped before any UI state changes.
                        processPreviewStreamStatus(strRet);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_RELAY_TIMER_OVER:
                    relayTimerOver();
                    break;
            }
        }
    };

    /**
     * Active session, or null when nothing is playing. Most methods treat null as "not playing"
     * and return early, and preview() refuses to start while this is non-null.
     */
    private PreviewSession preview;
    private Context context;
    /**
     * Bound caption. updateDeviceChannelName is the only method that writes it.
     */
    public final ObservableField<String> channelName = new ObservableField<>("No channel.");

    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean connecting = new ObservableBoolean(false);
    public ObservableBoolean soundOn = new ObservableBoolean(false); // 是否在预览时声音打开，设置声音开关状态时同步
    public ObservableBoolean toolsVisible = new ObservableBoolean(false);
    /**
     * Whether this tile is the selected one. Face-view visibility depends on it, and so does the
     * stream switch made when leaving full size.
     */
    private boolean selected = false;
    /**
     * True while the tile is shown full size. It makes preview() pick the full-window stream and
     * lets onAbilityChange refresh the light and alert support flags.
     */
    private boolean maxSize = false;
    /**
     * Tracks whether openSound was issued on the current session, so open and close are each sent
     * at most once per toggle.
     */
    private boolean soundOpened = false;
    private Disposable relayTimer;
    /**
     * Seconds left on the relay limit. Zero means no countdown suffix is shown and no expiry is
     * pending.
     */
    private int relayCountdown = 0;
    private int position;
    public final ObservableBoolean progressVisible = new ObservableBoolean(false);
    public final ObservableBoolean recordVisible = new ObservableBoolean(false);
    public final ObservableBoolean ptzVisible = new ObservableBoolean(false);
    public final ObservableBoolean zeroChannelVisible = new ObservableBoolean(false);
    public final ObservableBoolean fishEyeVisible = new ObservableBoolean(false);
    public final ObservableBoolean castVisible = new ObservableBoolean(false);
    public final ObservableBoolean castOn = new ObservableBoolean(false);
    public final ObservableBoolean talkOn = new ObservableBoolean(false);
    public final ObservableBoolean offlineVisible = new ObservableBoolean(false);
    public final ObservableField<String> offlineText = new ObservableField<>("");
    public final ObservableBoolean floodAlertSupported = new ObservableBoolean(false); // 是否支持警戒
    public final ObservableBoolean floodLightSupported = new ObservableBoolean(false); // 是否支持照明
    public final ObservableBoolean redBlueSupported = new ObservableBoolean(false); // 是否支持红蓝灯
    public final ObservableBoolean sleepVisible = new ObservableBoolean(false);
    public final ObservableBoolean talkVisible = new ObservableBoolean(false);
    public final ObservableInt alertIcon = new ObservableInt(R.drawable.ic_alertoff);
    public final ObservableInt flashlightIcon = new ObservableInt(R.drawable.ic_flashlightoff);
    public final ObservableInt redBlueIcon = new ObservableInt(R.drawable.ic_rblight);
    public final ObservableBoolean devTalking = new ObservableBoolean(false);
    public final ObservableBoolean faceViewVisible = new ObservableBoolean(false);
    /**
     * Tile-level playing flag. It is set after a successful startPlay and cleared only after a
     * successful stopPlay.
     */
    public final ObservableBoolean previewPlaying = new ObservableBoolean(false);
    public final ObservableBoolean recording = new ObservableBoolean(false);
    private LiveVideoView videoView;
    private RSChannel rsChannel;
    private ImageView sleepIv;
    public final ObservableBoolean sleepStatusVisible = new ObservableBoolean(false);
    /**
     * Read only by preview() when it creates a session, so changing it does not affect a session
     * that is already playing.
     */
    private boolean useHWDecode;
    /**
     * Auto-hide timer for the tool overlay. showTools restarts it and hideTools disposes it.
     */
    private Disposable toolsTimer;

    /**
     * One callback instance is registered on every watched observable, so the sender's identity
     * decides which refresh runs. Channel-level senders are compared first. Device-level senders
     * are compared only after confirming the channel has a device.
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

            if (sender == rsChannel.isFloodLightOn) {
                updateFloodLightStatus();
            }

            if (sender == rsChannel.isFloodAlertOn) {
                updateFloodAlertStatus();
            }

            if (sender == rsChannel.isRedBlueOn) {
                updateRedBlueLightStatus();
            }

            if (sender == rsChannel.isSleep) {
                channelSleepStatusChange();
            }

            if (sender == rsChannel.isOnline) {
                channelOnlineStatusChange();
                updateShowFaceView();
            }

            if (sender == rsChannel.isDevTalking) {
                changeDevTalkStatus();
            }

            if (rsChannel.getmDevice() == null) {
                return;
            }

            // On reconnect the offline caption is recomputed. On disconnect the caption is
            // rewritten only if an offline overlay is already showing.
            if (sender == rsChannel.getmDevice().isConnected) {
                if (rsChannel.getmDevice().isConnected.get()) {
                    updateChannelPlayStatus();
                } else {
                    if (offlineVisible.get()) {
                        offlineText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                    }
                }
            }

            // A connection-type change can alter the relay-limited state. The name, which may
            // carry a countdown, is refreshed, and then the timer is started or stopped. Nothing
            // is started without an active session or with relay mode disabled.
            if (sender == rsChannel.getmDevice().mConnectionType) {
                updateDeviceChannelName();
                // to start/stop relay timer;
                if (preview == null) {
                    return;
                }
                if (!AppConfig.product.isEnableRelayMode()) {
                    return;
                }

                if (rsChannel.getmDevice().isNeedRelayLimited()) {
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }
            }

            // A full status reply can change AI support, so the face-view flag is recomputed.
            if (sender == rsChannel.getmDevice().mMsgDevAllStatusReq) {
                updateShowFaceView();
            }
        }
    };

    public LiveVideoViewViewModel(Context context, LiveVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    private void changeDevTalkStatus() {
        // The talk indicator shows only while the device reports talking and the channel is
        // online.
        devTalking.set(rsChannel.isDevTalking.get() && rsChannel.isOnline.get());
    }

    private void channelOnlineStatusChange() {
        if (rsChannel.isOnline.get()) {
            // update preview playing status.
            if (preview == null) {
                startPlay();
            }

        } else {
            if (preview != null) {
                stopPlay();
            }
            // stopPlay clears the overlay through stopPreview, so the overlay is raised
            // afterwards. updateChannelPlayStatus writes its caption only while the overlay is
            // visible.
            offlineVisible.set(true);
            updateChannelPlayStatus();
            hideSleepStatus();
        }
    }

    private void channelSleepStatusChange() {
        if (rsChannel.isSleep.get()) {
            // Posts event type 10 with the channel number before playback stops.
            EventBus.getDefault().post(new LiveVideoViewViewModelEvent(10, rsChannel.getModel().getChannelNO()));

            // stopPlay passes keepSleep as true here, because isSleep is set, so a still frame is
            // captured before the session closes.
            stopPlay();
            // Must follow stopPlay, because stopPreview hides the sleep views.
            showSleepStatus();
        } else {
            hideSleepStatus();
            startPlay();
        }
    }

    private void hideCurrentStatus() {
        offlineVisible.set(false);
        offlineText.set("");
    }

    /**
     * Captures the current frame to the first path from getMediaFilePath and returns that path on
     * success. It returns null when no session exists, when capture fails, or when the session
     * throws JSONException, which leaves err at rs_fail.
     */
    public String previewCapture() {
        if (preview == null) {
            return null;
        }
        String[] paths = AppUtils.getMediaFilePath(rsChannel, "IMAGE");
        String path = paths[0];

        RSDefine.RSErrorCode err = RSDefine.RSErrorCode.rs_fail;
        try {
            err = preview.capture(path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (err == RSDefine.RSErrorCode.rs_success) {
            return path;
        }
        return null;
    }

    /**
     * Starts recording through RecordManager with both VIDEO paths. On success it sets the
     * channel's recording flag and shows the record marker. On failure it clears the flag and
     * returns false.
     */
    public boolean previewStartRecord() {
        if (preview == null) {
            return false;
        }
        String[] paths = AppUtils.getMediaFilePath(rsChannel, "VIDEO");
        RSDefine.RSErrorCode err = RecordManager.INSTANCE.startRecord(
                preview,
                paths[0],
                paths[1]
        );

        if (err == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            rsChannel.isPreviewRecording.set(true);
            showRecordImageView();
        } else {
            rsChannel.isPreviewRecording.set(false);
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
            return false;
        }
        return true;
    }

    /**
     * Stops only when a session exists and the channel reports recording. On failure the recording
     * flag stays true, so the next call tries again.
     */
    public void previewStopRecord() {
        if (preview == null) {
            return;
        }
        if (!rsChannel.isPreviewRecording.get()) {
            return;
        }

        RSDefine.RSErrorCode err = RecordManager.INSTANCE.stopRecord(preview);
        if (err == RSDefine.RSErrorCode.rs_success) {
            rsChannel.isPreviewRecording.set(false);
            hideRecordImageView();
            ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
        } else {
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        }
    }

    /**
     * Same as previewCapture but writes to the wireless media path, which showSleepStatus later
     * loads into the sleep image. Used when stopping a session for sleep.
     */
    private String previewSleepCapture() {
        if (preview == null) {
            return null;
        }
        String path = AppUtils.getMediaWirelessFilePath(rsChannel, "IMAGE");
        RSDefine.RSErrorCode err = RSDefine.RSErrorCode.rs_fail;
        try {
            err = preview.capture(path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (err == RSDefine.RSErrorCode.rs_success) {
            return path;
        }
        return null;
    }

    private void hideProgress() {
        progressVisible.set(false);
    }

    private void hideRecordImageView() {
        recordVisible.set(false);
    }

    private void hideSleepStatus() {
        sleepStatusVisible.set(false);
        sleepVisible.set(false);
    }

    /**
     * Clears the same tool flags as hideTools, but leaves toolsVisible and the auto-hide timer
     * untouched.
     */
    private void hideToolViews() {
        fishEyeVisible.set(false);
        castVisible.set(false);
        castOn.set(false);
        ptzVisible.set(false);
        zeroChannelVisible.set(false);
        talkVisible.set(false);
    }

    /**
     * Starts a session after a chain of guards: a channel with a device, no existing session, and
     * the force_preview preference off. Wireless devices show the sleep still (when checkSleep is
     * set) or an unpaired or offline caption. Wired devices show a no-camera or offline caption.
     * Every refusal returns before a session is created.
     */
    private void preview(boolean checkSleep) {
        if (rsChannel == null) {
            return;
        }
        if (rsChannel.getmDevice() == null) {
            return;
        }
        if (preview != null) {
            return;
        }

        if (PreferenceUtils.getBoolean(context, "force_preview", false)) {
            return;
        }
        // Leftover overlays are cleared first, so a refusal below replaces them with exactly one
        // caption.
        hideCurrentStatus();
        hideSleepStatus();
        LogUtils.i(TAG, "[%s] online: %d %b", rsChannel.getmDevice().getModel().getAddress(), rsChannel.getModel().getChannelNO(), rsChannel.isOnline.get());
        if (rsChannel.getmDevice().isWirelessDevice()) {

            if (checkSleep && rsChannel.isSleep.get()) {
                showSleepStatus();
                return;
            } else if (!rsChannel.isOnline.get() || !rsChannel.getmDevice().isConnected.get()) {
                String tip = context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR);
                // A long-powered wireless channel with status 0 is captioned offline instead of
                // unpaired. updateChannelPlayStatus applies the same rule.
                if (rsChannel.isSupportLongPowerSupply() && rsChannel.getChannelStatus() == 0) {
                    tip = context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
                }
                showCurrentStatus(tip);
                return;
            }
        } else {
            if (rsChannel.isNotConfigured.get()) {
                showCurrentStatus(context.getResources().getString(R.string.IDS_NO_CAMERA));
                return;
            }
            if (!rsChannel.isOnline.get() || !rsChannel.getmDevice().isConnected.get()) {
                showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                return;
            }
        }

        if (!rsChannel.isHavePreviewPermission()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }
        // Progress stays visible until processPreviewStreamStatus sees the first network frame.
        showProgress();

        preview = new PreviewSession();
        // Small tiles start on the lightest supported stream. At full size, streamTypeChange
        // overrides this with the preference-based choice and may persist it to the channel.
        RSDefine.StreamType streamType = switchStreamType();

        if (maxSize) {
            streamType = streamTypeChange();
        }

        RSDefine.RSErrorCode error = preview.startPlay(rsChannel, streamType, this, useHWDecode);
        // Only a successful start binds the surface to the session id and marks the channel and
        // the tile as playing.
        if (RSDefine.RSErrorCode.rs_success == error) {
            startVideoViewRender(preview.getSessionid());
            rsChannel.isPreviewPlaying.set(true);
            previewPlaying.set(true);
        }
    }

    public void startPlay() {
        // Sleep is checked unless AppConfig.isIsiwiPlusApp() returns true.
        preview(!AppConfig.isIsiwiPlusApp());
    }

    public void stopPlay() {
        if (rsChannel == null) {
            return;
        }
        // Keeps a still frame when the channel is asleep, so the sleep overlay has an image to
        // show.
        stopPreview(rsChannel.isSleep.get());
    }

    private void previewOpenSound() {
        if (soundOpened) {
            return;
        }
        if (preview == null) {
            return;
        }
        preview.openSound();
        soundOn.set(true);
        soundOpened = true;
    }

    private void previewCloseSound() {
        if (!soundOpened) {
            return;
        }
        if (preview == null) {
            return;
        }
        preview.closeSound();
        soundOn.set(false);
        soundOpened = false;
    }

    /**
     * Returns the surface to the pool and detaches it from the view. The next startVideoViewRender
     * obtains another one from the pool.
     */
    private void recycleGLSurfaceView() {
        if (videoView.getOpenGLSurfaceView() != null) {
            GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView()); // 还回池中
            videoView.removeView(videoView.getOpenGLSurfaceView());
            videoView.setOpenGLSurfaceView(null);
        }
    }

    /**
     * Runs on the main thread when the countdown reaches zero. The session is closed without a
     * capture, then the sleep overlay is shown with the image already stored at the wireless path.
     */
    private void relayTimerOver() {
        if (preview == null) {
            return;
        }
        stopPreview(false);
        showSleepStatus();
    }

    /**
     * Wraps a numeric type, this view model and an optional payload in one event. A null payload
     * selects the two-argument constructor.
     */
    private void sendPreviewEvent(int type, Object payload) {
        LiveVideoViewViewModelEvent event;
        if (payload != null) {
            event = new LiveVideoViewViewModelEvent(type, this, payload);
        } else {
            event = new LiveVideoViewViewModelEvent(type, this);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Picks the full-window stream from the configMaxSizeStreamType preference. MainSize gives
     * main and MobileSize gives mobile. LastScenes reuses the channel's stored main or mobile
     * type, and otherwise sub. Any other value stays sub. Example: LastScenes with stored mobile
     * and support [Main, Sub] falls back through switchStreamType to Sub.
     */
    private void setStreamType() {
        // 全屏操作按钮出现时修改视频流码流
        if (rsChannel == null) {
            return;
        }
        if (rsChannel.getModel() == null) {
            return;
        }

        RSDefine.StreamType defaultStreamType = RSDefine.StreamType.SubStream;
        int default_streamType = PreferenceUtils.getInt(
                context,
                "configMaxSizeStreamType",
                AppConfig.product.getDefaultStreamTypeInFullWindow()
        );
        try {
            if (default_streamType == RSDefine.MaxSizeStreamType.MainSize.ordinal()) {
                defaultStreamType = RSDefine.StreamType.MainStream;
            } else if (default_streamType == RSDefine.MaxSizeStreamType.LastScenes.ordinal()) {
                if (rsChannel.getModel().getStreamType() != RSDefine.StreamType.MainStream.ordinal()) {
                    if (rsChannel.getModel().getStreamType() == RSDefine.StreamType.MobileStream.ordinal()) {
                        defaultStreamType = RSDefine.StreamType.MobileStream;
                    }
                } else {
                    defaultStreamType = RSDefine.StreamType.MainStream;
                }
            } else if (default_streamType == RSDefine.MaxSizeStreamType.MobileSize.ordinal()) {
                defaultStreamType = RSDefine.StreamType.MobileStream;
            }

            List<RSDefine.StreamType> streamTypes = rsChannel.getSupportStreams();
            if (!streamTypes.contains(defaultStreamType)) {
                defaultStreamType = switchStreamType();
            }
            // changeStreamType also writes the choice back to the channel, unless the preference
            // is defaultScenes.
            changeStreamType(defaultStreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * One overlay serves offline, permission and error captions. Visibility and text are set
     * together here and cleared together by hideCurrentStatus.
     */
    private void showCurrentStatus(String status) {
        offlineVisible.set(true);
        offlineText.set(status);
    }

    /**
     * Repeated calls are no-ops. Showing progress also hides the sleep start view.
     */
    private void showProgress() {
        if (progressVisible.get()) {
            return;
        }
        progressVisible.set(true);
        sleepVisible.set(false);
    }

    private void showRecordImageView() {
        recordVisible.set(true);
    }

    /**
     * Loads the still written by previewSleepCapture (same helper, same arguments) into the image
     * view supplied through setSleepIv.
     */
    private void showSleepStatus() {
        sleepStatusVisible.set(true);
        sleepVisible.set(true);
        String img = AppUtils.getMediaWirelessFilePath(rsChannel, "IMAGE");
        GlideImageLoader.load(context, img, sleepIv);
    }

    /**
     * Restarts the countdown from RELAY_TIME_LIMIT. stopRelayTimer first disposes any running
     * timer, so two never tick together. Each tick refreshes the name and then decrements, and the
     * tick that reaches zero posts MSG_RELAY_TIMER_OVER. Example: the ticks show [10:00], [09:59]
     * down to [00:01], and the 600th decrement ends the session.
     */
    private void startRelayTimer() {
        if (preview == null) {
            return;
        }
        if (rsChannel == null) {
            return;
        }

        if (!rsChannel.getmDevice().isNeedRelayLimited()) {
            return;
        }
        stopRelayTimer();
        relayCountdown = RELAY_TIME_LIMIT;
        relayTimer = TimerUtils.interval(0, 1000, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                updateDeviceChannelName();
                // Once the count is zero, later ticks only refresh the name, which then drops the
                // suffix.
                if (relayCountdown <= 0) {
                    return;
                }

                relayCountdown--;
                if (relayCountdown == 0) {
                    Message message = Message.obtain();
                    message.what = MSG_RELAY_TIMER_OVER;
                    message.obj = null;
                    messageHandler.sendMessage(message);
                }

            }
        });
    }

    /**
     * Hides the tool overlay once, 5000 ms after the latest showTools. Restarting disposes the
     * previous timer first.
     */
    private void startToolsTimer() {
        stopToolsTimer();
        toolsTimer = TimerUtils.time(5000, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                hideTools();
            }
        });
    }

    /**
     * Teardown order: capture the sleep still while the session is alive, then stop recording and
     * sound (both need the session), then unbind the surface with id 0, then stop. preview is
     * cleared only when stopPlay reports success. Overlays, tools and the relay timer are reset in
     * every case, and the surface goes back to the pool last.
     */
    private void stopPreview(boolean keepSleep) {

        if (preview != null) {
            if (keepSleep) {
                previewSleepCapture();
            }
            previewStopRecord();
            previewCloseSound();
            startVideoViewRender(0);
            RSDefine.RSErrorCode err = preview.stopPlay();
            if (RSDefine.RSErrorCode.rs_success == err) {
                preview = null;
                previewPlaying.set(false);
            }

        }
        if (rsChannel != null) {
            rsChannel.isPreviewPlaying.set(false);
        }

        hideToolViews();
        hideProgress();

        hideCurrentStatus();
        hideSleepStatus();

        stopRelayTimer();

        recycleGLSurfaceView();
    }

    private void stopRelayTimer() {
        // Zeroing the countdown before the name refresh below drops the [mm:ss] suffix.
        relayCountdown = 0;

        // 关闭相关计时
        if (relayTimer != null && !relayTimer.isDisposed()) {
            relayTimer.dispose();
            relayTimer = null;
        }
        updateDeviceChannelName();
    }

    private void stopToolsTimer() {
        if (toolsTimer != null && !toolsTimer.isDisposed()) {
            toolsTimer.dispose();
            toolsTimer = null;
        }
    }

    /**
     * Returns the lightest supported stream: mobile, else sub, else main. A null or offline
     * channel, or an empty support list, yields sub. Example: support [Main, Sub] gives Sub, and
     * [Main] gives Main.
     */
    private RSDefine.StreamType switchStreamType() {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (rsChannel == null || !rsChannel.isOnline.get()) {
            return streamType;
        }
        List<RSDefine.StreamType> _streamTypes = rsChannel.getSupportStreams();
        if (_streamTypes.size() > 0) {
            if (_streamTypes.contains(RSDefine.StreamType.MobileStream)) {
                streamType = RSDefine.StreamType.MobileStream;
            } else if (_streamTypes.contains(RSDefine.StreamType.SubStream)) {
                streamType = RSDefine.StreamType.SubStream;
            } else {
                streamType = RSDefine.StreamType.MainStream;
            }
        }
        return streamType;
    }

    /**
     * Rewrites the caption only while the offline overlay is visible. Wireless channels tell
     * offline from unpaired with the same status-0 rule as preview().
     */
    private void updateChannelPlayStatus() {
        if (rsChannel.getmDevice().isWirelessDevice()) {
            if (!offlineVisible.get()) {
                return;
            }
            if (rsChannel.isSupportLongPowerSupply() && rsChannel.getChannelStatus() == 0) {
                offlineText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            } else {
                offlineText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR));
            }
        } else {
            if (!offlineVisible.get()) {
                return;
            }
            offlineText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
        }
    }

    /**
     * Stores the stream ordinal on the channel model and saves the channel through the repository.
     * The LastScenes branches read it back later.
     */
    private void updateChannelStreamType(RSDefine.StreamType streamType) {
        rsChannel.getModel().setStreamType(streamType.ordinal());
        DeviceRepostiory.INSTANCE.updateChannel(rsChannel);
    }

    private void updateFloodAlertStatus() {
        alertIcon.set(
                rsChannel.isFloodAlertOn.get() ? R.drawable.ic_alerton : R.drawable.ic_alertoff
        );
    }

    private void updateFloodLightStatus() {
        flashlightIcon.set(
                rsChannel.isFloodLightOn.get() ? R.drawable.ic_flashlighton : R.drawable.ic_flashlightoff
        );
    }

    private void updateRedBlueLightStatus() {
        boolean isOn = rsChannel.isRedBlueOn.get();
        redBlueIcon.set(isOn ? R.drawable.ic_rblighton : R.drawable.ic_rblight);
    }

    /**
     * Resets to hidden first, so an unselected tile or a missing channel always ends hidden. A
     * selected tile asks the device when it uses the new API, and the channel otherwise, then
     * posts event 17.
     */
    private void updateShowFaceView() {
        faceViewVisible.set(false);
        if (selected && rsChannel != null) {
            boolean visible = false;
            if (rsChannel.getmDevice().isNewApi()) {
                visible = rsChannel.getmDevice().checkSupportAI();
            } else {
                visible = rsChannel.isShowAi();
            }
            faceViewVisible.set(visible);
            sendPreviewEvent(17, null);
        }
    }

    @Override
    public RSDefine.RSErrorCode changeStreamType(RSDefine.StreamType streamType) throws JSONException {
        RSDefine.RSErrorCode err = setStreamType(streamType);
        if (err == RSDefine.RSErrorCode.rs_success) {
            if (PreferenceUtils.getInt(context, "configMaxSizeStreamType", AppConfig.product.getDefaultStreamTypeInFullWindow()) != RSDefine.MaxSizeStreamType.defaultScenes.ordinal()) {
                updateChannelStreamType(streamType);
            }
        }
        return err;
    }

    public void clear() {
        // stopPlay needs the channel, so it runs before the channel is cleared. setRsChannel(null)
        // then detaches every callback and unregisters from EventBus.
        stopPlay();
        setRsChannel(null);
    }

    /**
     * Starting still goes through preview(), which returns early while the force_preview
     * preference is set.
     */
    public void clickForcePreview(Boolean forcePreview) {
        if (forcePreview) {
            stopPlay();
        } else {
            startPlay();
        }
    }

    /**
     * Fish-eye calls return rs_fail when nothing is playing.
     */
    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String str) {
        if (preview == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return preview.fisheyePtzControl(str);
    }

    public Context getContext() {
        return context;
    }

    public int getPosition() {
        return position;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public PreviewSession getRsPreview() {
        return preview;
    }

    public LiveVideoView getVideoView() {
        return videoView;
    }


    /**
     * Also clears toolsVisible and cancels the auto-hide timer, so a pending timeout cannot fire
     * after a manual hide.
     */
    public void hideTools() {
        toolsVisible.set(false);
        fishEyeVisible.set(false);
        castOn.set(false);
        castVisible.set(false);
        ptzVisible.set(false);
        zeroChannelVisible.set(false);
        talkVisible.set(false);

        stopToolsTimer();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Delivered on the main thread once registerEvent has run. Event type 1 re-applies tool flags
     * only while tools are shown, and the light and alert support flags only at full size. The
     * PTZ, fish-eye, talk and cast flags are only raised here, never lowered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbilityChange(RSChannelEvent event) {
        if (event.getEventType() == 1) {
            if (toolsVisible.get()) {
                if (rsChannel.isPtz()) {
                    ptzVisible.set(true);
                }
                if (rsChannel.isFishEye()) {
                    fishEyeVisible.set(true);
                }
                if (rsChannel.isSupportChannelTalk()) {
                    talkVisible.set(true);
                }

                if (rsChannel.getmDevice().isSupportCast()) {
                    castVisible.set(true);
                    castOn.set(true);
                }

                zeroChannelVisible.set(!rsChannel.isZeroChannel.get());
            }
            if (maxSize) {
                floodLightSupported.set(rsChannel.isSupportFloodLight());
                redBlueSupported.set(rsChannel.isSupportRedBlueLight());
                floodAlertSupported.set(rsChannel.isSupportAlert());
            }
        }
    }

    public void onClickAlert() {
        if (preview != null) {
            // The payload is true when the alert icon currently shows its off state.
            sendPreviewEvent(7, alertIcon.get() == R.drawable.ic_alertoff);
        }
    }

    public void onClickCast() {
        if (rsChannel == null) {
            return;
        }
        sendPreviewEvent(16, rsChannel);
    }

    public void onClickFishEye() {
        talkOn.set(!talkOn.get());
        if (preview != null) {
            hideTools();
            sendPreviewEvent(0, !talkOn.get() ? false : true);
        }
    }

    public void onClickFling() {
        if (rsChannel == null) {
            return;
        }
        sendPreviewEvent(18, rsChannel);
    }

    public void onClickLight() {
        if (preview != null) {
            sendPreviewEvent(6, null);
        }
    }

    /**
     * Permission is checked before the tools are hidden, so a refused tap leaves the overlay open.
     */
    public void onClickPtz() {
        if (preview != null) {
            if (!rsChannel.isHavePTZPermission()) {
                ToastUtils.showShort(R.string.LIVE_PTZ_NO_PERMISSION);
                return;
            }
            hideTools();
            sendPreviewEvent(3, null);
        }
    }

    public void onClickRbLight() {
        if (preview != null) {
            // The payload is true when the red-blue icon is in its ic_rblight state.
            sendPreviewEvent(
                    21,
                    redBlueIcon.get() == R.drawable.ic_rblight ? true : false
            );
        }
    }

    /**
     * Passes false, so a sleeping channel is played instead of showing the sleep still again.
     */
    public void onClickStart() {
        sleepVisible.set(false);
        preview(false);
    }

    public void onClickStreamStatus() {
        if (preview != null) {
            hideTools();
            sendPreviewEvent(5, null);
        }
    }

    public void onClickTalk() {
        if (preview != null) {
            hideTools();
            // The payload is the current talkOn value.
            sendPreviewEvent(
                    9,
                    talkOn.get() ? true : false
            );
        }
    }

    /**
     * Works in two steps. A remote query for command 336 returns the zero-channel layout. The
     * callback then maps the tap to a cell and sends command 336 back with the preview mode
     * flipped and that cell's channel. Example: PreviewMode 0, ChnList [1,3,5,7] and a returned
     * index of 2 send PreviewMode 1 with Channel 5.
     */
    @Override
    public void onDoubleTapZeroChannel(final View view, final int x, final int y) {
        RemoteTestCallback callback = new RemoteTestCallback() {
            @Override
            public void remoteTestCallback(int cmdId, String param) throws JSONException {
                LogUtils.d(TAG, "remoteTestCallback param: " + param);
                if (336 == cmdId) {
                    JSONObject jsonObject = new JSONObject(param);
                    int previewMode = jsonObject.optInt("PreviewMode");
                    int splitMode = jsonObject.optInt("SplitMode");
                    // getJSONArray throws when ChnList is absent, so no command is sent in that
                    // case.
                    JSONArray jsonArray = jsonObject.getJSONArray("ChnList");
                    int index = ZeroChannelUtils.getPositionInZeroChannel(view, x, y, splitMode);

                    JSONObject sJsonObject = new JSONObject();
                    // Any mode other than 0 flips back to 0.
                    if (previewMode == 0) {
                        sJsonObject.put("PreviewMode", 1);
                    } else {
                        sJsonObject.put("PreviewMode", 0);
                    }

                    // An index outside ChnList sends Channel 0, because optInt defaults to 0.
                    sJsonObject.put("Channel", jsonArray.optInt(index));
                    LogUtils.d(TAG, "send simple cmd: " + sJsonObject.toString());
                    // 发送零通道详细信息切换命令
                    RemoteCommandSender.sendSimpleCommand(
                            rsChannel.getmDevice().getmConnection().getDeviceId(),
                            336,
                            0,
                            sJsonObject.toString()
                    );
                }
            }
        };
        // 获取零通道详细信息
        RemoteTestHelper.remoteTest(
                rsChannel.getmDevice().getmConnection().getDeviceId(),
                336,
                "{}",
                callback
        );
    }

    /**
     * videoView 加载完毕
     */
    @Override
    public void onSurfaceCreated() {

        // Reapplies the stored proportion once the surface exists.
        setVideoProportion();
    }

    @Override
    public void preview_callback(String strRet) {
        // Drops reports once the session is gone. processPreviewStreamStatus checks the session
        // again on the main thread, because it may have stopped in between.
        if (preview == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_PREVIEW_STATUS;
        message.obj = strRet;
        messageHandler.sendMessage(message);
    }

    /**
     * Maps the session's status string to UI state. Only the first-frame status changes the view:
     * the surface is shown, progress hidden, the relay countdown started and the proportion
     * applied. Open and close statuses are only logged. Any other status goes to
     * StreamErrorHelper, and a non-empty message stops playback.
     */
    public void processPreviewStreamStatus(String strRet) throws JSONException {
        if (preview == null) {
            return;
        }
        if (rsChannel.getmDevice() == null) {
            return;
        }
        LogUtils.d(TAG, "[%s] preview status: %s channelNo: %d", rsChannel.getmDevice().getModel().getAddress(), StringUtils.replaceAllBlank(strRet), rsChannel.getModel().getChannelNO());
        JSONObject json = new JSONObject(strRet);
        String status = json.getString("status");
        if ("network frame arrieved".equals(status)) {
            // The surface may have been set GONE by an earlier unbind with id 0, so the first
            // frame makes it visible.
            videoView.getOpenGLSurfaceView().setVisibility(View.VISIBLE);
            hideProgress();
            if (AppConfig.product.isEnableRelayMode()) {
                startRelayTimer();
            }

            setVideoProportion();
        } else if ("start open stream".contains(status)) {
            showProgress();
        } else if ("open stream success".equals(status)) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            LogUtils.i(TAG, "===>>  Open stream success channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().getModel().getAddress());
        } else if ("open stream failed".equals(status)) {
            LogUtils.i(TAG, "===>>  Open stream failed!");
        } else if ("preivew closed".equals(status)) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            LogUtils.i(TAG, "===>>  preivew closed channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().getModel().getAddress());
        } else {
            String err = StreamErrorHelper.checkStreamError(status, context);
            if (!err.isEmpty()) {
                // stopPlay runs stopPreview, which clears the caption overlay, so the error text
                // must be set after it.
                stopPlay();
                showCurrentStatus(err);
            }

        }
    }

    protected void registerEvent() {
        // Guarded so that a channel switch calling this again does not attempt a second EventBus
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        if (preview == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return preview.setFishEyeMode(mode);
    }

    /**
     * No-op when the size is unchanged. Growing shows the tools (only if a session exists) and
     * switches to the full-window stream. Shrinking hides the tools and clears light and alert
     * support. For the selected tile it also returns to the lightest supported stream without
     * persisting it.
     */
    public void setMaxSize(boolean maxSize) {
        if (this.maxSize == maxSize) {
            return;
        }
        this.maxSize = maxSize;
        if (maxSize) {
            showTools();
            setStreamType();
        } else {
            hideTools();

            floodAlertSupported.set(false);
            floodLightSupported.set(false);
            redBlueSupported.set(false);
            if (selected) {
                RSDefine.StreamType streamType = switchStreamType();
                try {
                    setStreamType(streamType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setNeedOpenSound(boolean flag) {
        // Ignored without a session, so the sound choice is not remembered for a later start.
        if (preview == null) {
            return;
        }
        if (flag) {
            previewOpenSound();
        } else {
            previewCloseSound();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Passing the current channel is a no-op. The previous channel's ten observables are detached
     * and EventBus unregistered before the switch, so stale callbacks cannot refresh this tile. A
     * new channel's device must be non-null, because its observables are subscribed directly.
     */
    public void setRsChannel(RSChannel rsChannel) {
        if (this.rsChannel == rsChannel) {
            return;
        }
        if (this.rsChannel != null) {
            this.rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.isFloodLightOn.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.isFloodAlertOn.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.isRedBlueOn.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.isSleep.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.isOnline.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.isDevTalking.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.getmDevice().mMsgDevAllStatusReq.removeOnPropertyChangedCallback(propertyCallback);

            unRegisterEvent();
        }
        this.rsChannel = rsChannel;
        updateDeviceChannelName();

        if (rsChannel == null) {
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            rsChannel.devchnNameObservable.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isFloodLightOn.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isFloodAlertOn.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isRedBlueOn.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isSleep.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isOnline.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isDevTalking.addOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(propertyCallback);
            this.rsChannel.getmDevice().mMsgDevAllStatusReq.addOnPropertyChangedCallback(propertyCallback);

            // 下面直接出来  Device / channel的状态
            changeDevTalkStatus();
            updateFloodLightStatus();
            updateShowFaceView();

            registerEvent();
        }
    }

    public void setSelected(boolean selected) {
        // Recomputes face-view visibility, which only shows for the selected tile.
        this.selected = selected;
        updateShowFaceView();
    }

    public void setSleepIv(ImageView sleepIv) {
        this.sleepIv = sleepIv;
    }

    /**
     * Switches the running session without persisting the choice. It clears any caption first and
     * returns rs_fail without a session.
     */
    public RSDefine.RSErrorCode setStreamType(RSDefine.StreamType streamType) throws JSONException {
        if (preview == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        hideCurrentStatus();
        return preview.changeStreamType(rsChannel, streamType);
    }

    public void setUseHWDecode(boolean useHWDecode) {
        this.useHWDecode = useHWDecode;
    }

    public void setVideoProportion() {
        // Falls back to "full window" when no proportion preference is stored, and applies it only
        // while a session exists.
        String proportion = PreferenceUtils.getString(context, "proportion", "full window");
        try {
            if (preview != null) {
                preview.setVideoProportion(proportion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setVideoProportion(String proportion) {
        try {
            if (preview != null) {
                preview.setVideoProportion(proportion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a session and a channel. Raises tool flags from channel capabilities, refreshes the
     * light icons and arms the 5-second auto-hide. New-API devices with red-blue support also
     * query the current light and alarm switches.
     */
    public void showTools() {
        if (preview == null) {
            return;
        }

        if (rsChannel == null) {
            return;
        }
        toolsVisible.set(true);
        if (rsChannel.isPtz()) {
            ptzVisible.set(true);
        }
        if (rsChannel.isFishEye()) {
            fishEyeVisible.set(true);
        }

        if (rsChannel.isSupportChannelTalk()) {
            talkVisible.set(true);
        }

        if (rsChannel.getmDevice().isSupportCast()) {
            castVisible.set(true);
            castOn.set(true);
        }

        zeroChannelVisible.set(!rsChannel.isZeroChannel.get());

        floodLightSupported.set(rsChannel.isSupportFloodLight());
        redBlueSupported.set(rsChannel.isSupportRedBlueLight());
        floodAlertSupported.set(rsChannel.isSupportAlert());

        updateRedBlueLightStatus();
        updateFloodLightStatus();
        updateFloodAlertStatus();

        startToolsTimer();

        RSDevice rsDevice = rsChannel.getmDevice();

        // 单独刷新这个设备的状态
        if (rsChannel.isSupportRedBlueLight() && rsDevice.isNewApi()) {
            ChannelRequestBean requestBean = new ChannelRequestBean();
            requestBean.setChannel(rsChannel.getChannelApiInfo().getChannel());
            PreviewChannelApi.getFloodlight2AudioAlarm(
                    context,
                    requestBean,
                    rsDevice.getApiLoginInfo()
            ).subscribe(
                    response -> {
                        // Writing the channel observables triggers propertyCallback, which redraws
                        // the three icons. A non-success result or an error leaves them unchanged.
                        if ("success".equals(response.getResult())) {
                            rsChannel.isFloodAlertOn.set(response.getData().isAudioAlarmSwitch());
                            rsChannel.isFloodLightOn.set(response.getData().isFloodLightSwitch());
                            rsChannel.isRedBlueOn.set(response.getData().isRedBlueLightSwitch());
                        }
                    },
                    throwable -> {
                    }
            );
        }
    }

    /**
     * Ensures a pooled surface is attached, then binds it to session id i. A non-zero id hooks
     * this object up for surface callbacks and, on zero channels, for tap callbacks. Id 0 hides
     * the surface and unhooks both. rsChannel must be set.
     */
    public void startVideoViewRender(long i) {
        OpenGLSurfaceView openGLSurfaceView = videoView.getOpenGLSurfaceView();
        if (openGLSurfaceView == null) {
            openGLSurfaceView = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Inserted at child index 0, so the video draws beneath the view's other children.
            videoView.addView(openGLSurfaceView, 0, layoutParams);
            videoView.setOpenGLSurfaceView(openGLSurfaceView);

        }
        if (i != 0) {
            if (rsChannel.isZeroChannel.get()) {
                openGLSurfaceView.setZeroChannelEventListener(this);
            }
            openGLSurfaceView.setSurfaceViewCallback(this);

        } else {
            openGLSurfaceView.setVisibility(View.GONE);
            if (rsChannel.isZeroChannel.get()) {
                openGLSurfaceView.setZeroChannelEventListener(null);
            }
            openGLSurfaceView.setSurfaceViewCallback(null);
        }
        openGLSurfaceView.SetPreviewID(i);
    }

    /**
     * Chooses the full-window stream from the configMaxSizeStreamType preference. Fixed sizes
     * (main, sub, mobile) are persisted when they differ from the stored type. LastScenes maps
     * stored 0, 1 and 2 to main, sub and mobile. Other preference values stay sub. Example:
     * MainSize with support [Sub, Mobile] gives Main, falls back to Mobile and stores it.
     */
    public RSDefine.StreamType streamTypeChange() {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (rsChannel == null) {
            return streamType;
        }
        int defaultStreamType = PreferenceUtils.getInt(context, "configMaxSizeStreamType", AppConfig.product.getDefaultStreamTypeInFullWindow());
        if (defaultStreamType == RSDefine.MaxSizeStreamType.MainSize.ordinal()) {
            streamType = RSDefine.StreamType.MainStream;
            if (rsChannel.getModel().getStreamType() != streamType.ordinal()) {
                updateChannelStreamType(streamType);
            }
        } else if (defaultStreamType == RSDefine.MaxSizeStreamType.SubSize.ordinal()) {
            streamType = RSDefine.StreamType.SubStream;
            if (rsChannel.getModel().getStreamType() != streamType.ordinal()) {
                updateChannelStreamType(streamType);
            }
        } else if (defaultStreamType == RSDefine.MaxSizeStreamType.MobileSize.ordinal()) {
            streamType = RSDefine.StreamType.MobileStream;
            if (rsChannel.getModel().getStreamType() != streamType.ordinal()) {
                updateChannelStreamType(streamType);
            }
        } else if (defaultStreamType == RSDefine.MaxSizeStreamType.LastScenes.ordinal()) {
            if (rsChannel.getModel().getStreamType() == 0) {
                streamType = RSDefine.StreamType.MainStream;
            } else if (rsChannel.getModel().getStreamType() == 1) {
                streamType = RSDefine.StreamType.SubStream;
            } else if (rsChannel.getModel().getStreamType() == 2) {
                streamType = RSDefine.StreamType.MobileStream;
            }
        }
        List<RSDefine.StreamType> streamTypes = rsChannel.getSupportStreams();
        if (!streamTypes.contains(streamType)) {
            streamType = switchStreamType();
            updateChannelStreamType(streamType);
        }
        return streamType;
    }

    void setLoading(boolean flag) {
        loading.set(flag);
    }

    void setConnecting(boolean flag) {
        connecting.set(flag);
    }

    protected void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Appends a [mm:ss] countdown while a relay-limited session is counting and relay mode is on.
     * For example, relayCountdown 125 gives 125/60 = 2 and 125%60 = 5, shown as "name[02:05]".
     * Without a channel it shows the no-channel string.
     */
    public void updateDeviceChannelName() {
        if (rsChannel == null) {
            channelName.set(context.getResources().getString(R.string.LIVE_PLAY_NO_CHANNEL));
        } else {
            if (preview != null && rsChannel.getmDevice().isNeedRelayLimited() && relayCountdown != 0 && AppConfig.product.isEnableRelayMode()) {
                channelName.set(rsChannel.devchnNameObservable.get() + String.format("[%02d:%02d]", relayCountdown / 60, relayCountdown % 60));
            } else {
                channelName.set(rsChannel.devchnNameObservable.get());
            }
        }
    }
}
