/*
 * Drives the playback screen: it calls the injected RecordPlayController to start, stop, pause,
 * change speed, toggle sound, seek and capture, and exposes observable fields the layouts bind to.
 * Two RxJava disposables act as timers, one polling the playback position and one hiding the
 * landscape overlay; their callbacks post messages to a main-looper Handler that updates progress,
 * time text and overlay visibility. The seek bar value is an offset in milliseconds from the
 * file's start timestamp read by setFileTime. While the user drags, a PlaybackThumbnails helper
 * returns preview images through LocalThumbnailCallback, shown by the static thumbnail binding
 * adapter.
 */
package com.dallatia.camviewplus.file;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.PlaybackThumbnails;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.sdkwrapper.callback.LocalThumbnailCallback;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import util.annotation.ConstructorAnnotation;
import io.reactivex.disposables.Disposable;

public class RecordPlayViewModel extends BaseObservable implements LocalThumbnailCallback {
    private static final int MSG_TIME = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_HIDE_LAYOUT = 3;

    /**
     * Static and shared by all instances; the constructor sets its zone to GMT, so timestamps are
     * shown as GMT wall-clock times.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd " +
            "HH:mm:ss", Locale.ENGLISH);

    @ConstructorAnnotation
    public RecordPlayController playerViewModel;

    public ObservableBoolean isPortrait = new ObservableBoolean();


    private Disposable sbTimer;
    private Disposable layoutTimer;

    /**
     * Static because the static binding adapter reads it; true only between onStartTrackingTouch
     * and onStopTrackingTouch, and while false the adapter shows the default thumbnail.
     */
    private static boolean seeking = false;
    @ConstructorAnnotation
    String filePath;

    public final ObservableBoolean paused = new ObservableBoolean(false);
    public final ObservableBoolean soundOn = new ObservableBoolean(false);
    /**
     * Range -4 to 4: 0 is normal, positive n plays 2^n times faster and negative n plays 2^|n|
     * times slower, as mapped in switchSpeed.
     */
    private int speedLevel;

    public final ObservableInt progress = new ObservableInt();
    public final ObservableInt maxProgress = new ObservableInt();
    public final ObservableField<String> currentTimeText = new ObservableField<>();

    public final ObservableBoolean layoutVisible = new ObservableBoolean(true);

    @ConstructorAnnotation
    SnapShotUtil snapShot;

    private int bottomBarTop;
    /**
     * Static and loaded lazily on first need, using phoneYear.
     */
    private static Bitmap defaultThumbnail;

    public ObservableField<Bitmap> thumbnail = new ObservableField<>();
    /**
     * Start timestamp of the file in ms; every progress value is an offset from it.
     */
    private long baseTime;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    progress.set(maxProgress.get());
                    break;
                case MSG_TIME:
                    long time = (long) msg.obj;
                    currentTimeText.set(TimeUtils.millis2String(time, timeFormat));
                    progress.set((int) (time - baseTime));
                    break;
                case MSG_HIDE_LAYOUT:
                    layoutVisible.set(false);
                default:
                    break;
            }
        }
    };
    private static int phoneYear = 0;

    /**
     * Null or already disposed timers are skipped, so stop calls do nothing when no timer is
     * running.
     */
    private void dispose(Disposable timer) {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    /**
     * Every start resets progress, pause state and speed to normal and starts polling, and sound
     * follows soundOn. Only landscape arms the overlay hide timer.
     */
    public void startPlay() {
        playerViewModel.startPlay(filePath);

        if (soundOn.get()) {
            playerViewModel.openSound();
        } else {
            playerViewModel.closeSound();
        }
        progress.set(0);
        paused.set(false);
        setFileTime();
        speedLevel = 0;
        startSbTimer();

        if (!isPortrait.get()){
            startLayoutTimer();
        }
    }

    /**
     * getFileTime returns start and end timestamps; the bar maximum stops 500 ms short of the end.
     * Example: start 1,000,000 and end 1,060,000 give a maximum of 59,500.
     */
    private void setFileTime() {
        long[] timeStamps = playerViewModel.getFileTime(filePath);
        baseTime = timeStamps[0];
        long endTime = timeStamps[1];
        currentTimeText.set(TimeUtils.millis2String(baseTime, timeFormat));
        maxProgress.set((int) (endTime - baseTime - 500));
    }

    public void stopPlay() {
        stopSbTimer();
        if (!isPortrait.get()){
            stopLayoutTimer();
        }

        playerViewModel.closeSound();
        playerViewModel.stopPlay();
    }

    /**
     * Called from onStop; once playback has ended nothing happens and paused is left as it is.
     */
    public void pausePlay() {
        if (playerViewModel.playing.get()) {
            playerViewModel.switchPlayMode("pause");
            paused.set(true);
        }
    }

    public String getCurrentTime() {
        return playerViewModel.getCurrentTime();
    }

    /**
     * After playback has ended, a press restarts the file from its start. Otherwise it toggles:
     * pausing stops polling so the bar freezes, and resuming always returns to normal speed and
     * restarts polling.
     */
    public void playOrPause() {
        if (!playerViewModel.playing.get()) {
            startPlay();
            return;
        }
        if (!paused.get()) {
            playerViewModel.switchPlayMode("pause");
            stopSbTimer();
        } else {
            playerViewModel.switchPlayMode("normal");
            speedLevel = 0;
            startSbTimer();
        }
        paused.set(!paused.get());
    }

    public void pauseRender() {
        playerViewModel.pauseRender();
    }

    public void resumeRender() {
        playerViewModel.resumeRender();
    }

    public void capture() {
        // The media path key joins device and channel keys and names that FileItemData derives
        // from filePath, separated by "%^%". A null result from capture shows an error toast;
        // otherwise the snapshot animates from the video view's size and window position to the
        // bottom bar top set by the activity.
        FileItemData fileItemData = new FileItemData(filePath);
        String path = AppUtils.getMediaFilePath(fileItemData.devicePKey.get() + "%^%" + fileItemData.getDeviceName() + "%^%" + fileItemData.channelPKey.get() + "%^%" +
                fileItemData.getChannelName() + "%^%", "IMAGE");
        String filepath = playerViewModel.capture(path);
        if (filepath != null) {
            View view = playerViewModel.getVideoView();
            int width = view.getWidth();
            int height = view.getHeight();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            snapShot.setFilePath(filepath).setSourceWidth(width).setSourceHeight(height).setFinalPosition(bottomBarTop)
                    .setSourcePosition(location).saveSnapShot();
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    /**
     * Runs on each poll tick. Once the controller reports not playing, polling stops and the bar
     * jumps to its end. A zero timestamp counts as a read error: it is logged and no update is
     * sent.
     */
    private void updateProgress() {
        if (!playerViewModel.playing.get()) {
            stopSbTimer();
            Message msg = new Message();
            msg.what = MSG_PROGRESS;
            handler.sendMessage(msg);
            return;
        }
        long cTimeStamp = playerViewModel.getCurrentTimeMillisecond();
        if (cTimeStamp != 0) {
            Message msg = new Message();
            msg.what = MSG_TIME;
            msg.obj = cTimeStamp;
            handler.sendMessage(msg);
        } else {
            LogUtils.e("cTimeStamp", "error>>>>>>");
        }
    }

    /**
     * Each press doubles the speed, up to 16x. Zero is skipped, so from 2x slower (-1) one press
     * goes straight to 2x faster (1). paused is set so the next play/pause press restores normal
     * speed instead of pausing.
     */
    public void fastPlay() {
        if (!playerViewModel.playing.get()) {
            return;
        }
        speedLevel++;
        if (speedLevel == 0){
            speedLevel = 1;
        }
        if (speedLevel > 4) {
            speedLevel = 4;
        }
        paused.set(true);
        startSbTimer();
        switchSpeed(speedLevel);
    }

    /**
     * Mirror of fastPlay: down to 16x slower, and from 2x faster (1) one press goes straight to 2x
     * slower (-1).
     */
    public void slowPlay() {
        if (!playerViewModel.playing.get()) {
            return;
        }
        speedLevel--;
        if (speedLevel == 0){
            speedLevel = -1;
        }
        if (speedLevel < -4) {
            speedLevel = -4;
        }
        paused.set(true);
        startSbTimer();
        switchSpeed(speedLevel);
    }

    /**
     * Marks the state paused without stopping polling, so the next play/pause press resumes at
     * normal speed.
     */
    public void singleFramePlay() {
        if (!playerViewModel.playing.get()) {
            return;
        }
        paused.set(true);
        playerViewModel.switchPlayMode("single frame");
    }

    public void soundOpenOrClose() {
        if (soundOn.get()) {
            playerViewModel.closeSound();
        } else {
            playerViewModel.openSound();
        }
        soundOn.set(!soundOn.get());
    }

    /**
     * A level outside -4..4 sends no mode change, but the level is still logged.
     */
    private void switchSpeed(int speedLevel) {
        switch (speedLevel) {
            case 0:
                playerViewModel.switchPlayMode("normal");
                break;
            case -1:
                playerViewModel.switchPlayMode("2 times slower");
                break;
            case -2:
                playerViewModel.switchPlayMode("4 times slower");
                break;
            case -3:
                playerViewModel.switchPlayMode("8 times slower");
                break;
            case -4:
                playerViewModel.switchPlayMode("16 times slower");
                break;
            case 1:
                playerViewModel.switchPlayMode("2 times faster");
                break;
            case 2:
                playerViewModel.switchPlayMode("4 times faster");
                break;
            case 3:
                playerViewModel.switchPlayMode("8 times faster");
                break;
            case 4:
                playerViewModel.switchPlayMode("16 times faster");
                break;
            default:
                break;
        }
        LogUtils.e("play_speed", "" + speedLevel);
    }

    private final PlaybackThumbnails playbackThumbnailHelper;

    /**
     * Sets the shared formatter to GMT. Sound starts on when the product configuration enables the
     * sound switch, and startPlay applies that state to the controller.
     */
    public RecordPlayViewModel() {
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // init playback Thumbnails helper
        playbackThumbnailHelper = new PlaybackThumbnails();
        //sound
        if (AppConfig.product.isOpenSoundSwitch()){
            soundOn.set(true);
        }
    }

    /**
     * Only user drags act: the time text previews the target and the absolute time goes to the
     * thumbnail helper; progress set by polling is ignored here.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            String dragToTime = TimeUtils.millis2String(baseTime + progress, timeFormat);
            currentTimeText.set(dragToTime);
            playbackThumbnailHelper.inputLocalPlaybackTime(baseTime + progress);
        }
    }

    /**
     * Polling stops so timer updates cannot overwrite the dragged position, and in landscape the
     * overlay stays shown during the drag.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        stopSbTimer();
        if (!isPortrait.get()){
            stopLayoutTimer();
        }
        playbackThumbnailHelper.startLocalPlayBackThumbnails(filePath, this);
    }

    /**
     * Seeks by a formatted time string, not by offset. After playback has ended, the file restarts
     * first and then seeks; startPlay resets the speed to 0, so switchSpeed then applies normal.
     * While still playing, paused is cleared and the current speed level is reapplied after the
     * seek. Thumbnail preview ends and the default image returns.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        String dragToTime = TimeUtils.millis2String(baseTime + seekBar.getProgress(), timeFormat);
        if (!playerViewModel.playing.get()) {
            startPlay();
            playerViewModel.dragSeekByTime(dragToTime);
        } else {
            playerViewModel.dragSeekByTime(dragToTime);
            startSbTimer();
            startLayoutTimer();
            paused.set(false);
        }
        switchSpeed(speedLevel);
        seeking = false;

        playbackThumbnailHelper.stopLocalPlaybackThumbnails();

        if (defaultThumbnail == null) {
            defaultThumbnail = BitmapUtils.getBitmap(R.drawable.ic_thumbnails, phoneYear);
        }
        thumbnail.set(defaultThumbnail);
    }

    @Override
    public void playlocal_thumbnails_callback(byte[] bytes) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                thumbnail.set(ConvertUtils.bytes2Bitmap(bytes));
            }
        });
    }

    /**
     * Writes the static field used when the default thumbnail is first loaded, so it has effect
     * only before that load.
     */
    public void setPhoneYear(int phoneYear) {
        this.phoneYear = phoneYear;
    }

    /**
     * Static, as data binding adapters are; shows the default image whenever no bitmap is given or
     * no drag is in progress.
     */
    @BindingAdapter("thumbnail")
    public static void setImageViewThumbnail(ImageView imageView, Bitmap bitmap) {
        if (bitmap == null || !seeking) {
            if (defaultThumbnail == null) {
                defaultThumbnail = BitmapUtils.getBitmap(R.drawable.ic_thumbnails, phoneYear);
            }
            imageView.setImageBitmap(defaultThumbnail);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Replaces any running hide timer, so each call restarts the countdown; when it fires, the
     * handler hides the overlay.
     */
    public void startLayoutTimer() {
        stopLayoutTimer();
        layoutTimer = TimerUtils.time(5000, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                Message msg = new Message();
                msg.what = MSG_HIDE_LAYOUT;
                handler.sendMessage(msg);
            }
        });
    }

    public void stopLayoutTimer() {
        dispose(layoutTimer);
    }

    /**
     * Toggles the overlay; showing it starts the hide countdown, while hiding it does not cancel a
     * running timer.
     */
    public void showPlayLayout() {
        layoutVisible.set(!layoutVisible.get());
        if (layoutVisible.get()) {
            startLayoutTimer();
        }
    }

    /**
     * Replaces any running poll timer so that only one poller updates progress.
     */
    private void startSbTimer() {
        stopSbTimer();
        sbTimer = TimerUtils.interval(100L, 200, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                updateProgress();
            }
        });
    }

    private void stopSbTimer() {
        dispose(sbTimer);
    }

    /**
     * Y of the bottom bar reported by the activity, used as the end position of the capture
     * animation.
     */
    public void setBottomBarTop(int top) {
        bottomBarTop = top;
    }
}
