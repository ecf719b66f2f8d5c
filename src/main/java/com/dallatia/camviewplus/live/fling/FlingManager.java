/*
 * Keeps a single process-wide manager for Fling discovery. start begins discovery, and the
 * discovery listener maintains a list of found players while forwarding discovered, lost and
 * failure events to one FlingListener. Callers read that list and pick a player with
 * setCurrentDevice, and fling then sends a URL and title to that player as a live stream. start
 * also creates the status listener that playerLost unsubscribes when the current player
 * disappears. getState translates the library's media states into the local PlaybackState enum.
 */
package com.dallatia.camviewplus.live.fling;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.LogUtils;

import app.fling.discovery.FlingDiscovery;
import app.fling.discovery.FlingPlayer;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

public class FlingManager {

    public enum PlaybackState {
        NoSource,
        PreparingMedia,
        ReadyToPlay,
        Playing,
        Paused,
        Seeking,
        Finished,
        Error
    }

    private static final long TIMEOUT_MS = 1000;
    private final static String TAG = "FlingManager";

    private com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.StatusListener mediaService;

    private FlingDiscovery discoverer;
    private FlingPlayer currentDevice;
    private FlingListener flingListener;

    private static FlingManager instance;

    private List<FlingPlayer> devices = new LinkedList<FlingPlayer>();

    /**
     * Creates the instance on the first call; later calls return it and ignore their context
     * argument.
     */
    public static FlingManager getInstance(Context context) {
        if (instance == null) {
            instance = new FlingManager(context);
        }
        return instance;
    }

    private FlingManager(Context context) {
        // Only the application context reaches FlingDiscovery, and the manager keeps no context
        // field, so the first caller's activity is not retained by the singleton.
        Context mContext = context.getApplicationContext();
        discoverer = new FlingDiscovery(mContext);
    }

    /**
     * Does nothing without a current device. Otherwise it launches the URL flagged as a live
     * stream without concatenation and shows the start toast right away, before the launch result
     * arrives; ErrorCallback receives that result.
     */
    public void fling(String url, String title) {
        LogUtils.i(TAG, "try setMediaSource: url - " + url + " title - " + title);
        if (currentDevice != null) {
            boolean isLiveStream = true;
            boolean concatenateMediaSource = false;
            currentDevice.launch(url, title, isLiveStream, concatenateMediaSource)
                    .addListener(new ErrorCallback("setMediaSource Error attempting to Play:", true));
            ToastUtils.showShort(R.string.CAST_START_PLAY);

        }
    }

    public FlingPlayer getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Returns the list instance itself, which the discovery listener keeps changing;
     * FlingDeviceView copies from it on each rebuild.
     */
    public List<FlingPlayer> getDeviceList() {
        return devices;
    }

    public void setCurrentDevice(FlingPlayer currentDevice) {
        this.currentDevice = currentDevice;
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    private FlingDiscovery.DiscoveryListener discoveryListener = new FlingDiscovery.DiscoveryListener() {

        @Override
        public void playerDiscovered(FlingPlayer player) {
            // A rediscovered player is removed and added again, which moves it to the end and
            // stores the newer equal instance. For example, list A,B stays A,B when B is
            // rediscovered and becomes B,A when A is.
            if (devices.contains(player)) {
                devices.remove(player);
                LogUtils.i(TAG, "Updating Device:" + player.getName());
            } else {
                LogUtils.i(TAG, "Adding Device:" + player.getName());
            }

            devices.add(player);

            // Listeners are notified after the add, so a synchronous read in onDiscovered sees
            // the new player.
            if (flingListener != null) {
                flingListener.onDiscovered();
            }
        }

        @Override
        public void playerLost(FlingPlayer player) {
            if (devices.contains(player)) {
                LogUtils.i(TAG, "Removing Device:" + player.getName());

                // The current selection is cleared only when mediaService exists, which is after
                // start has run.
                if (player.equals(currentDevice) && mediaService != null) {
                    player.unsubscribe(mediaService);
                    currentDevice = null;
                }
                devices.remove(player);
                // onLost fires only for players that were in the list; unknown players are
                // ignored.
                if (flingListener != null) {
                    flingListener.onLost();
                }
            }
        }

        @Override
        public void discoveryFailure() {
            LogUtils.e(TAG, "Discovery Failure");
            if (flingListener != null) {
                flingListener.onDiscoverFailed();
            }
        }
    };

    /**
     * Forwards status changes only while a current device is set; the status is logged but not
     * passed on.
     */
    private class PlaybackStatusListener implements com.amazon.whisperplay.fling.media.service.CustomMediaPlayer.StatusListener {

        @Override
        @SuppressLint("NewApi")
        public void onStatusChange(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus status, long stateTimestamp) {
            if (currentDevice != null) {
                LogUtils.e(TAG, "=== onStatusChange: " + status.getState());
                if (flingListener != null) {
                    flingListener.onStatusChange();
                }
            }
        }
    }

    /**
     * Maps each library media state by equality to the enum value of the same name; any state not
     * listed falls through to Error.
     */
    private PlaybackState getState(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus status) {

        com.amazon.whisperplay.fling.media.service.MediaPlayerStatus.MediaState state = status.getState();
        if (state.equals(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus.MediaState.NoSource)) {
            return PlaybackState.NoSource;
        } else if (state.equals(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus.MediaState.PreparingMedia)) {
            return PlaybackState.PreparingMedia;
        } else if (state.equals(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus.MediaState.ReadyToPlay)) {
            return PlaybackState.ReadyToPlay;
        } else if (state.equals(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus.MediaState.Playing)) {
            return PlaybackState.Playing;
        } else if (state.equals(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus.MediaState.Paused)) {
            return PlaybackState.Paused;
        } else if (state.equals(com.amazon.whisperplay.fling.media.service.MediaPlayerStatus.MediaState.Seeking)) {
            return PlaybackState.Seeking;
        } else {
            return PlaybackState.Error;
        }
    }

    /**
     * Each call creates a fresh status listener, replacing any earlier one; discovery errors are
     * logged, not thrown.
     */
    public void start() {
        mediaService = new PlaybackStatusListener();
        try {
            discoverer.startDiscovery(discoveryListener);
        } catch (Exception e) {
            LogUtils.e(TAG, "start: %s", e.getMessage());
        }
    }

    public void stop() {
        try {
            discoverer.stopDiscovery();
        } catch (Exception e) {
            LogUtils.e(TAG, "stop: %s", e.getMessage());
        }
    }

    /**
     * Waits on the completed future and discards any failure it carries.
     */
    private class ErrorCallback implements FlingPlayer.FutureListener<Void> {
        private String message;
        private boolean showErrors;

        ErrorCallback(String message) {
            this(message, false);
        }

        ErrorCallback(String message, boolean showErrors) {
            this.message = message;
            this.showErrors = showErrors;
        }

        @Override
        public void futureIsNow(Future<Void> result) {
            try {
                result.get();
            } catch (Exception e) {

            }
        }
    }
}
