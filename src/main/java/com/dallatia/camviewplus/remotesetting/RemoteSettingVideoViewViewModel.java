/*
 * Starts and stops one PreviewSession on the channel's sub stream and hands the session id to the
 * owning RemoteSettingVideoView for drawing. loading becomes true when a play starts. It becomes
 * false when the first-frame status arrives, when the start fails, or when play stops. playSuccess
 * becomes true only on that first-frame status. startPlay does nothing while a session is held,
 * and stopPlay does nothing when none is held.
 */
package com.dallatia.camviewplus.remotesetting;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.functions.PreviewSession;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.PreviewCallback;

import org.json.JSONObject;

/**
 * Plays the live video of one channel in a RemoteSettingVideoView (the picture that an area,
 * cover or measurement page is drawn over), on the channel's sub stream. isPlaySuccess tells
 * whether frames arrive; loading shows the progress bar until then.
 */
public class RemoteSettingVideoViewViewModel implements PreviewCallback {
    private static final String TAG = "RemoteSettingVideoViewViewModel";

    public final ObservableBoolean loading = new ObservableBoolean(false);
    private final RemoteSettingVideoView videoView;
    /**
     * preview_callback may run on a thread other than the main one, so loading is set through this
     * handler on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RSChannel rsChannel;
    private PreviewSession preview;
    /**
     * volatile because preview_callback writes it on the SDK's calling thread while other threads
     * read it.
     */
    private volatile boolean playSuccess;

    public RemoteSettingVideoViewViewModel(RemoteSettingVideoView videoView) {
        this.videoView = videoView;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public boolean isPlaySuccess() {
        return playSuccess;
    }

    public void startPlay() {
        // Needs a channel, and refuses to open a second session while one is held.
        if (rsChannel == null || preview != null) {
            return;
        }
        // Clears the success flag left from an earlier play before the new session can report
        // frames.
        playSuccess = false;
        loading.set(true);
        preview = new PreviewSession();
        RSDefine.RSErrorCode error = preview.startPlay(rsChannel, RSDefine.StreamType.SubStream, this, false);
        if (error == RSDefine.RSErrorCode.rs_success) {
            // Rendering starts only on rs_success, using the id of the session just opened.
            videoView.startRender(preview.getSessionid());
        } else {
            LogUtils.w(TAG, "startPlay failed: " + error);
            // A failed session is dropped so that a later startPlay can try again.
            preview = null;
            loading.set(false);
        }
    }

    public void stopPlay() {
        if (preview == null) {
            return;
        }
        // Only a successful stop clears preview. After a failed stop the session is kept, so a
        // later stopPlay tries again and startPlay stays blocked. The flags and the surface are
        // reset in either case.
        if (preview.stopPlay() == RSDefine.RSErrorCode.rs_success) {
            preview = null;
        }
        playSuccess = false;
        loading.set(false);
        videoView.stopRender();
    }

    @Override
    public void preview_callback(String status) {
        try {
            // optString gives an empty string when there is no "status" field. Text that is not
            // valid JSON lands in the catch and is only logged.
            String state = new JSONObject(status).optString("status");
            // The SDK's own spelling.
            if ("network frame arrieved".equals(state)) {
                // Only the first-frame status changes any state; every other status is ignored.
                playSuccess = true;
                mainHandler.post(() -> loading.set(false));
            }
        } catch (Exception e) {
            LogUtils.w(TAG, "preview status: " + status);
        }
    }

    /**
     * The progress bar's visibility for the data binding of remote_setting_videoviewer.
     */
    public int getProgressVisibility() {
        return loading.get() ? View.VISIBLE : View.GONE;
    }
}
