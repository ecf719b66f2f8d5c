/*
 * Drives playback of one local recording file. startPlay opens a LocalPlayback session, registers
 * this object as its callback and binds a pooled OpenGL surface to the session id inside the given
 * RecordPlayVideoView; stopPlay tears both down. The session field is the shared state: every
 * control method returns early or a default value while it is null, so seek, sound, capture, speed
 * and time calls only take effect between startPlay and stopPlay. The observable fields feed data
 * binding with the playing flag and the speed label's visibility and text. When the session
 * reports the end of the file, the callback moves to the main thread and stops playback there.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.functions.LocalPlayback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordPlayController implements PlaylocalCallback {
    private static final String TAG = "h";
    private static final String PLAY_END_MESSAGE = "file play end";

    private final Context context;
    /**
     * Null whenever nothing is playing; replaced by a new session on each startPlay.
     */
    private LocalPlayback session;
    private final RecordPlayVideoView videoView;
    public final ObservableBoolean playing = new ObservableBoolean(false);
    public final ObservableBoolean playModeVisible = new ObservableBoolean(false);
    public final ObservableField<String> playModeText = new ObservableField<>("x1");

    /**
     * Moves end-of-file handling from whatever thread delivers playlocal_callback onto the main
     * thread, where views and bound fields are touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecordPlayController(Context mContext, RecordPlayVideoView recordPlayVideoView) {
        context = mContext;
        videoView = recordPlayVideoView;
    }

    private void hidePlayMode() {
        playModeVisible.set(false);
        playModeText.set("");
    }

    private void recycleSurfaceView() {
        videoView.removeView(videoView.getGlSurfaceView());
        GLSurfaceViewPool.recycle(videoView.getGlSurfaceView());
        videoView.setGlSurfaceView(null);
    }

    /**
     * Maps a mode name, as passed to switchPlayMode, to a short label. For example, "4 times
     * slower" becomes "1/4" and "8 times faster" becomes "x8". Pause and single frame use
     * localized strings, and an unknown name gives an empty label that is still made visible.
     */
    private void showPlayMode(String playMode) {
        String str;
        switch (playMode) {
            case "16 times faster":
                str = "x16";
                break;
            case "4 times faster":
                str = "x4";
                break;
            case "normal":
                str = "x1";
                break;
            case "16 times slower":
                str = "1/16";
                break;
            case "4 times slower":
                str = "1/4";
                break;
            case "2 times faster":
                str = "x2";
                break;
            case "pause":
                str = context.getResources().getString(R.string.HELP_FILE_SECOND_FOUR);
                break;
            case "2 times slower":
                str = "1/2";
                break;
            case "single frame":
                str = context.getResources().getString(R.string.HELP_FILE_SECOND_ONE);
                break;
            case "8 times faster":
                str = "x8";
                break;
            case "8 times slower":
                str = "1/8";
                break;
            default:
                str = "";
                break;
        }
        playModeVisible.set(true);
        playModeText.set(str);
    }

    /**
     * Makes sure the video view holds a surface: if none is present, one is taken from the pool
     * and added at child index 0, filling the parent. The surface is then pointed at playID; an id
     * of 0 hides it, which is how stopPlay blanks the picture.
     */
    private void startVideoViewRender(long playID) {
        OpenGLSurfaceView glSurfaceView = videoView.getGlSurfaceView();
        if (glSurfaceView == null) {
            glSurfaceView = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.addView(glSurfaceView, 0, lp);
            videoView.setGlSurfaceView(glSurfaceView);
        }
        glSurfaceView.setVisibility(playID == 0 ? View.GONE : View.VISIBLE);
        glSurfaceView.SetPreviewID(playID);
    }

    /**
     * Returns path when the session reports rs_success, otherwise null. Having no session gives
     * null, and a JSONException from the session is printed and treated as rs_fail.
     */
    public String capture(String path) {
        if (session == null) return null;
        RSDefine.RSErrorCode code = RSDefine.RSErrorCode.rs_fail;
        try {
            code = session.capture(path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code == RSDefine.RSErrorCode.rs_success ? path : null;
    }

    public void closeSound() {
        if (session == null) return;
        session.closeSound();
    }

    public void dragSeekByTime(String time) {
        if (session == null) return;
        LogUtils.e(TAG, "==========seek start========");
        RSDefine.RSErrorCode code = session.dragSeekByTime(time);
        LogUtils.e(TAG, "==========seek end========");
        // Any non-zero code value counts as a failure, which only shows a toast; the session is
        // left running.
        if (code.getValue() != 0) {
            ToastUtils.showShort(R.string.FILE_RECORDPLAY_ERROR);
        }
    }

    public String getCurrentTime() {
        if (session == null) return "";
        return session.getCurrentTime();
    }

    public long getCurrentTimeMillisecond() {
        if (session == null) return 0L;
        return session.getCurrentTimeMillisecond();
    }

    /**
     * Parses the session's JSON reply into {begin, end} in milliseconds. With no session the
     * result is {0, 0}. If parsing stops part-way, for example because the begin key is read but
     * the end key is missing, begin is kept and end stays 0.
     */
    public long[] getFileTime(String filePath) {
        if (session == null) return new long[]{0, 0};
        long[] fileTime = new long[2];
        String result = session.getFileTime(filePath);
        try {
            JSONObject jsonObject = new JSONObject(result);
            fileTime[0] = jsonObject.getLong("begin time millisecond");
            fileTime[1] = jsonObject.getLong("end time millisecond");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fileTime;
    }
    public RecordPlayVideoView getVideoView() {
        return videoView;
    }

    public void openSound() {
        if (session == null) return;
        session.openSound();
    }

    /**
     * Forwards the host's lifecycle to the GL surface, but only if one is attached.
     */
    public void pauseRender() {
        if (videoView.getGlSurfaceView() != null) {
            videoView.getGlSurfaceView().onPause();
        }
    }

    @Override
    public void playlocal_callback(String str) {
        // Ignored once the session is gone, so a late message arriving after stopPlay does
        // nothing.
        if (session == null) return;
        LogUtils.e("play_local_callback", str);
        // The match is by substring, so the end marker may sit inside a longer payload.
        if (str.contains(PLAY_END_MESSAGE)) {// 播放结束
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    hidePlayMode();
                    playing.set(false);
                    // notifyChange makes listeners run even when playing was already false.
                    playing.notifyChange();
                    // stopPlay checks the session again, so this does nothing if the user stopped
                    // playback before the runnable ran.
                    stopPlay();
                }
            });
        }
    }

    public void resumeRender() {
        if (videoView.getGlSurfaceView() != null) {
            videoView.getGlSurfaceView().onResume();
        }
    }

    /**
     * Any current session is stopped first, so a controller has at most one live LocalPlayback.
     * The surface is bound after the session starts so that it receives the new session id.
     */
    public void startPlay(String filePath) {
        stopPlay();
        playing.set(true);
        playModeVisible.set(true);
        session = new LocalPlayback();
        session.startPlay(filePath, this);
        startVideoViewRender(session.getSessionid());
    }

    /**
     * The order matters. The surface is first detached from the stream (id 0) and hidden, then the
     * session is stopped and cleared, and last the surface is removed and returned to the pool.
     * Because startVideoViewRender obtains a surface when one is missing, recycleSurfaceView
     * always has one to release.
     */
    public void stopPlay() {
        if (session == null) return;
        playing.set(false);
        startVideoViewRender(0);
        session.stopPlay();
        session = null;
        recycleSurfaceView();
    }

    public void switchPlayMode(String playMode) {
        if (session == null) return;
        // The label changes before the session call and keeps the new mode even if switching
        // fails; a failure only shows a toast.
        showPlayMode(playMode);
        RSDefine.RSErrorCode code = session.switchPlayMode(playMode);
        if (code.getValue() != 0) {
            ToastUtils.showShort(R.string.FILE_RECORDPLAY_SWITCH_ERROR);
        }
    }
}
