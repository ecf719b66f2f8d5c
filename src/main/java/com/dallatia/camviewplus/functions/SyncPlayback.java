/*
 * Runs one process-wide synchronized playback of several native playback sessions, held as a
 * lazily created singleton around a single native handle. The sessions and playbacks lists run in
 * parallel, so index i of one pairs with index i of the other. syncPlayAddSession starts the
 * native sync on the first session and adds later ones to it, and syncPlayDelSession and
 * stopSyncPlay undo this. The speed and pause methods step playMode and pass it to
 * setSyncPlayMode, which tells every registered RSPlayback before forwarding the mode to native
 * code.
 */
package com.dallatia.camviewplus.functions;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncPlayback {
    private static final String TAG = "RSSyncPlayback";
    private static SyncPlayback instance = null;
    /**
     * Zero means no sync playback is running. The native calls here check it first, and
     * stopSyncPlay sets it back to zero.
     */
    private long handle = 0;
    /**
     * Starts as "normal" and drives the stepping logic in onSyncFast, onSyncSlow and
     * onSyncPlayOrPause.
     */
    private String playMode = "normal";
    /**
     * Last time read from native code or set by a caller. getSyncCurrentTime returns it without
     * any native call, and it is null until first set.
     */
    private String currentTime = null;
    private final List<RSPlayback> playbacks = new ArrayList<>();
    private final List<Long> sessions = new ArrayList<>();

    private SyncPlayback() {

    }

    public static SyncPlayback getInstance() {
        if (null == instance) {
            instance = new SyncPlayback();
        }
        return instance;
    }

    /***
     * 回放拖动进度
     * @param time target play time
     */
    public RSDefine.RSErrorCode dragSeekByTime(String time) {
        if (0 == handle)
            return RSDefine.RSErrorCode.rs_fail;
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_seek_by_time(handle, time));
    }

    public String getCurrentPlayTime() {
        if (0 != handle) {
            // A null result leaves the cached time as it was.
            String time = JniHandler.rs_get_current_time(handle);
            if (time == null)
                return null;

            currentTime = time;
            return currentTime;
        }

        return null;
    }

    public String getSyncCurrentTime() {
        return currentTime;
    }

    public String getSyncPlayMode() {
        return playMode;
    }

    public void onSyncFast() {
        // Any normal, paused, single-frame or slowed mode jumps straight to 2 times faster, and
        // each later call doubles the speed: normal, 2x, 4x, 8x, then 16x.
        if (playMode.equals("normal") ||
                playMode.equals("pause") ||
                playMode.equals("single frame") ||
                playMode.equals("16 times slower") ||
                playMode.equals("8 times slower") ||
                playMode.equals("4 times slower") ||
                playMode.equals("2 times slower")) {
            playMode = "2 times faster";
        } else if (playMode.equals("2 times faster")) {
            playMode = "4 times faster";
        } else if (playMode.equals("4 times faster")) {
            playMode = "8 times faster";
        } else if (playMode.equals("8 times faster")) {
            playMode = "16 times faster";
        } else {
            // At 16 times faster, or with any unknown mode, nothing is changed or sent.
            return;
        }

        setSyncPlayMode(playMode);
    }

    public void onSyncPlayOrPause() {
        // Only normal goes to pause, and every other mode returns to normal. For example,
        // play/pause during "4 times faster" resumes at normal speed.
        if (playMode.equals("normal")) {
            playMode = "pause";
        } else {
            playMode = "normal";
        }

        setSyncPlayMode(playMode);
    }

    public void onSyncSingleFrame() {
        playMode = "single frame";
        setSyncPlayMode(playMode);
    }

    public void onSyncSlow() {
        if (playMode.equals("normal") ||
                playMode.equals("pause") ||
                playMode.equals("single frame") ||
                playMode.equals("16 times faster") ||
                playMode.equals("8 times faster") ||
                playMode.equals("4 times faster") ||
                playMode.equals("2 times faster")) {
            playMode = "2 times slower";
        } else if (playMode.equals("2 times slower")) {
            playMode = "4 times slower";
        } else if (playMode.equals("4 times slower")) {
            playMode = "8 times slower";
        } else if (playMode.equals("8 times slower")) {
            // Unlike onSyncFast, there is no early return at 16 times slower, so the unchanged
            // mode is still sent and every playback is told again.
            playMode = "16 times slower";
        }
        setSyncPlayMode(playMode);
    }

    public void setSyncCurrentTime(String time) {
        currentTime = time;
    }

    public RSDefine.RSErrorCode setSyncPlayMode(String mode) {
        // Without a handle the playbacks are not told either, even though the calling step method
        // has already changed playMode.
        if (0 == handle) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        //在设置同步回放模式之前, 将动作传递至各个回放回调
        changePlayStatus(mode);

        JSONObject json = new JSONObject();
        try {
            json.put("operation type", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is {"operation type": mode}, and the native int result is mapped through
        // RSErrorCode.valueOf.
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_play_mode(handle, json.toString()));
    }

    public RSDefine.RSErrorCode startSyncPlay(List<Long> sessions) {
        // An already running sync playback reports success and ignores the given list.
        if (0 != handle)
            return RSDefine.RSErrorCode.rs_success;

        if (null == sessions)
            return RSDefine.RSErrorCode.rs_fail;

        if (sessions.size() <= 0)
            return RSDefine.RSErrorCode.rs_fail;

        long[] sessionArray = new long[sessions.size()];
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < sessions.size(); i++) {
                sessionArray[i] = sessions.get(i);
                JSONObject subJson = new JSONObject();
                subJson.put("session", sessions.get(i));
                jsonArray.put(subJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("sess", jsonArray);
            // size matches the number of entries in sess. For example, sessions 11 and 12 give
            // "sess":[{"session":11},{"session":12}] and "size":2.
            json.put("size", sessionArray.length);
            //set hardware decode to disable/enable(false=enable hardware decode, true = disable)
            json.put("disable hardware decode", !PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.debug(TAG, "====startSyncPlay: " + json.toString());
        handle = JniHandler.rs_start_sync_playback(json.toString());
        LogUtils.debug(TAG, "====startSyncPlay ret: " + handle);
        if (0 == handle) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        return RSDefine.RSErrorCode.rs_success;
    }

    public RSDefine.RSErrorCode stopSyncPlay() {
        if (0 != handle) {
            // Before the handle is dropped, each playback loses its sync status callback and is
            // reset, and the list is cleared, so later mode changes reach none of them.
            if (null != sessions && sessions.size() > 0) {
                sessions.clear();
            }

            if (playbacks != null && playbacks.size() > 0) {
                for (RSPlayback playback : playbacks) {
                    playback.removeSyncPlayStatusCallback();
                    playback.reset();
                }
                playbacks.clear();
            }

            LogUtils.error(TAG, "**************stopSyncPlay");
            LogUtils.error(TAG, "**************stopSyncPlay ret: " + JniHandler.rs_stop_playback(handle));
        }

        // The handle is zeroed and success is returned whatever the native stop returned, since
        // that result is only logged.
        handle = 0;
        return RSDefine.RSErrorCode.rs_success;
    }

    public RSDefine.RSErrorCode syncPlayAddSession(final RSPlayback playback, long session) {
        // The first session clears any earlier pairs and starts sync playback with this session
        // alone, by passing the sessions list to startSyncPlay.
        if (0 == handle) {
            //No handle
            sessions.clear();
            playbacks.clear();
            this.sessions.add(session);
            this.playbacks.add(playback);
            return startSyncPlay(this.sessions);
        } else {
            //Sync playback already started
            this.sessions.add(session);
            this.playbacks.add(playback);
            int ret = JniHandler.rs_sync_playback_add_session(handle, session);
            LogUtils.debug(TAG, "**************syncPlayAddSession" + session + " ret: " + ret);
            return RSDefine.RSErrorCode.valueOf(ret);
        }
    }

    public RSDefine.RSErrorCode syncPlayDelSession(long session) {
        if (null != this.sessions && this.sessions.size() > 0) {
            for (int i = 0; i < this.sessions.size(); i++) {
                // Each matching session is removed together with the playback at the same index,
                // whose sync callback is removed and which is then reset.
                if (session == this.sessions.get(i)) {
                    if (this.playbacks.size() != 0 && this.playbacks.size() >= i) {
                        RSPlayback playback = this.playbacks.remove(i);
                        playback.removeSyncPlayStatusCallback();
                        playback.reset();
                    }

                    this.sessions.remove(i);
                }
            }

            // Once no session is left, the mode falls back to normal, so speed stepping restarts
            // from normal.
            if (this.sessions.size() == 0)
                playMode = "normal";
        }

        // Without a handle the result is a failure, even if a session was removed from the lists.
        if (0 != handle) {
            int ret = JniHandler.rs_sync_playback_del_session(handle, session);
            LogUtils.debug(TAG, "**************syncPlayDelSession" + handle + " ret: " + ret);
            return RSDefine.RSErrorCode.valueOf(ret);
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Called from setSyncPlayMode before the native call, and null entries in playbacks are
     * skipped.
     */
    private void changePlayStatus(String status) {
        if (null == playbacks) {
            return;
        }

        if (playbacks.size() == 0) {
            return;
        }

        for (int i = 0; i < playbacks.size(); i++) {
            final RSPlayback playback = playbacks.get(i);

            if (null != playback) {
                playback.onSyncPlayStatusChanged(status);
            }
        }
    }


}
