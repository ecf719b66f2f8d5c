/*
 * Runs one remote recorded-video playback session through native JniHandler calls. startPlay
 * builds a JSON request, opens the session on the device connection and stores the returned
 * handle. Most other methods act only while that handle is non-zero and otherwise return rs_fail,
 * null or 0. When sync play is on, seeking, current-time reads and stopping go to the SyncPlayback
 * singleton, and play-mode changes are skipped. Native messages arrive through setParam(String)
 * and are re-posted to the main thread for the PlaybackCallback. stopPlay clears the callback and
 * the handle, so startPlay must run again before further use.
 */
package com.dallatia.camviewplus.functions;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.SyncPlayListener;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSPlayback implements Recorder, JniCallback {

    private static final String TAG = "RSPlayback";
    /**
     * Native session handle; 0 means no session. Set from the native return value in startPlay,
     * and zeroed by stopPlay, realStop and reset.
     */
    private long playbackHandle = 0;
    /**
     * Set on every startPlay call and not cleared by stopPlay, so it keeps the last session's
     * choice.
     */
    private boolean syncPlayEnabled = false;
    private PlaybackCallback playbackCallback = null;
    private SyncPlayListener syncPlayCallback = null;

    /**
     * Main-looper handler created in the constructor and used only to post callback work onto the
     * main thread.
     */
    private Handler handler;

    /**
     * The handle is copied into a final local because playbackHandle is zeroed right after
     * subscribing, which may happen before the background task runs.
     */
    private RSDefine.RSErrorCode realStop() {
        if (playbackHandle != 0) {
            final long handle = playbackHandle;

            Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    LogUtils.d(TAG, "**************realStop: " + handle);
                    JniHandler.rs_stop_playback(handle);
                }
            });
            // subscribeOn(Schedulers.io()) runs the blocking native stop on an io thread;
            // observeOn only affects emissions, and the emitter never emits.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
            playbackHandle = 0;
        }

        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * Sends the file name under the key "picture name"; the native int result is mapped with
     * RSErrorCode.valueOf. A JSONException from put propagates to the caller.
     */
    public RSDefine.RSErrorCode capture(String strName) throws JSONException {

        if (playbackHandle != 0) {
            JSONObject info = new JSONObject();
            info.put("picture name", strName);
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_capture_picture(playbackHandle, info.toString()));
        }

        return RSDefine.RSErrorCode.rs_fail;
    }


    /**
     * Only SubStream maps to "sub stream"; every other type, including MobileStream, is sent as
     * "main stream", unlike in startPlay.
     */
    public RSDefine.RSErrorCode changeStreamType(RSDefine.StreamType streamType) throws JSONException {
        if (playbackHandle != 0) {
            JSONObject info = new JSONObject();
            String strStreamType = "sub stream";
            if (streamType == RSDefine.StreamType.SubStream) {
                strStreamType = "sub stream";
            } else {
                strStreamType = "main stream";
            }
            info.put("stream type", strStreamType);
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_switch_stream_type(playbackHandle, info.toString()));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode closeSound() {
        if (playbackHandle != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_close_sound(playbackHandle));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * The sync check comes before the handle check, so under sync play a seek goes to SyncPlayback
     * even when this instance has no handle.
     */
    public RSDefine.RSErrorCode dragSeekByTime(String seekTime) {

        if(syncPlayEnabled){
            return SyncPlayback.getInstance().dragSeekByTime(seekTime);
        }


        if (playbackHandle != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_seek_by_time(playbackHandle, seekTime));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode fisheyePtzControl(String json) {
        if (playbackHandle != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_fisheye_ptz_control(playbackHandle, json));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * Returns null both when there is no session and when the native call returns null; under sync
     * play the time comes from SyncPlayback instead.
     */
    public String getCurrentTime() {

        if(syncPlayEnabled){
            return SyncPlayback.getInstance().getCurrentPlayTime();
        }
        if (playbackHandle != 0) {
            String strTime = JniHandler.rs_get_current_time(playbackHandle);
            if (strTime == null) {
                return null;
            } else {
                return strTime;
            }
        }
        return null;
    }

    /**
     * Not routed to SyncPlayback; returns 0 when no session is open.
     */
    public long getCurrentTimeMillisecond() {
        long ms = 0;
        if (playbackHandle != 0) {
            ms = JniHandler.rs_get_current_time_millisecond(playbackHandle);
        }
        return ms;
    }

    /**
     * Exposes the raw native handle, which is 0 when no session is open.
     */
    public long getSessionId() {
        return playbackHandle;
    }

    /**
     * Forwards the status directly on the calling thread; it does nothing after
     * removeSyncPlayStatusCallback has cleared the listener.
     */
    public void onSyncPlayStatusChanged(String syncPlayStatus) {
        if (syncPlayCallback == null) {
            return;
        }
        syncPlayCallback.onSyncPlayStatusChanged(syncPlayStatus);
    }

    public RSDefine.RSErrorCode openSound() {
        if (playbackHandle != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_open_sound(playbackHandle));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public void removeSyncPlayStatusCallback() {
        syncPlayCallback = null;
    }

    /**
     * Only forgets the handle; it does not call the native stop or remove the session from
     * SyncPlayback.
     */
    public void reset() {
        playbackHandle = 0;
    }

    public RSDefine.RSErrorCode setFishEyeMode(int fishEyeMode) {
        if (playbackHandle != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_fishsye_mode(playbackHandle, fishEyeMode));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * The null check runs inside the posted Runnable, so a message that arrives just before
     * stopPlay clears the callback is dropped when it runs on the main thread rather than
     * delivered.
     */
    @Override
    public void setParam(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackCallback == null) {
                    return;
                }
                playbackCallback.playback_callback(message);
            }
        });
    }

    /**
     * Under sync play this returns rs_success without sending anything. A JSONException from put
     * is only printed, and the request is still sent.
     */
    public RSDefine.RSErrorCode setPlayMode(String mode) {
        if (syncPlayEnabled) {
            return RSDefine.RSErrorCode.rs_success;
        }
        if (playbackHandle != 0) {
            JSONObject info = new JSONObject();
            try {
                info.put("operation type", mode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_play_mode(playbackHandle, info.toString()));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * The callbacks and sync flag are stored before any check, so they are replaced even when the
     * call then fails.
     */
    public RSDefine.RSErrorCode startPlay(RSChannel channel, String beginTime, String endTime,
                                 RSDefine.StreamType streamType, int recordType, List<Integer> recordTypeEx, boolean syncPlay,
                                 PlaybackCallback callback, SyncPlayListener syncPlayCallback) {

        this.syncPlayCallback = syncPlayCallback;
        this.playbackCallback = callback;
        syncPlayEnabled = syncPlay;

        long handle = channel.getmDevice().getmConnection().getDeviceId();
        // A device id of 0 means there is no usable connection; the call fails before any JSON is
        // built.
        if (handle == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        JSONObject sendJson = new JSONObject();
        JSONArray jArrayRecordType = new JSONArray();
        String strStreamType = "sub stream";

        // SubStream maps to "sub stream", MobileStream to "mobile stream", and any other value to
        // "main stream".
        if (streamType == RSDefine.StreamType.SubStream) {
            strStreamType = "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            strStreamType = "mobile stream";
        } else {
            strStreamType = "main stream";
        }

        try {
            sendJson.put("channel", channel.getModel().getChannelNO());
            sendJson.put("stream type", strStreamType);
            sendJson.put("record type", recordType);
            // "record_type_ex" is added only for a non-null list; an empty list sends an empty
            // array. Each Integer is unboxed, so a null element throws NullPointerException.
            if (recordTypeEx != null) {
                for (Integer value : recordTypeEx) {
                    jArrayRecordType.put((int) value);
                }
                sendJson.put("record_type_ex", jArrayRecordType);
            }
            sendJson.put("begin time", beginTime);
            sendJson.put("end time", endTime);
            sendJson.put("sync play", syncPlay);
            sendJson.put("cached decoded frame", 10);//缓冲的解码帧数
            // The preference defaults to false, so unless the user enabled it, the request sends
            // "disable hardware decode": true.
            boolean enableHWDecode = PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false);
            sendJson.put("disable hardware decode", !enableHWDecode);//是否禁用硬解码
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.d(TAG, "**************startPlay info: " + sendJson.toString());

        // Passes this object as the JniCallback, so native events come back through setParam.
        long ret = JniHandler.rs_start_remote_playback(handle, sendJson.toString(), this);

        LogUtils.d(TAG, "**************startPlay ret: " + ret);

        // The native return value becomes the session handle; 0 means the open failed and the
        // method returns rs_fail.
        playbackHandle = ret;
        if (playbackHandle != 0) {
            // The session joins SyncPlayback only after the native open succeeds, so a failed
            // start leaves nothing to remove.
            if (syncPlay) {
                //添加同步播放的对象
                SyncPlayback.getInstance().syncPlayAddSession(this, playbackHandle);
            }
            return RSDefine.RSErrorCode.rs_success;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    @Override
    public RSDefine.RSErrorCode startRecord(String videoPath, String picturePath) throws JSONException {

        // Passes the video and picture paths as "file name" and "picture name" in one JSON object.
        if (playbackHandle != 0) {
            JSONObject info = new JSONObject();
            info.put("file name", videoPath);
            info.put("picture name", picturePath);
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_start_record(playbackHandle, info.toString()));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * The callback is cleared first, so messages still queued are dropped. Under sync play the
     * session is removed through SyncPlayback and its result is returned, and realStop is not
     * called. Otherwise realStop does the native stop in the background.
     */
    public RSDefine.RSErrorCode stopPlay() {

        LogUtils.d(TAG, "**************stopPlay");

        playbackCallback = null;
        if (syncPlayEnabled) {
            RSDefine.RSErrorCode code = SyncPlayback.getInstance().syncPlayDelSession(playbackHandle);
            playbackHandle = 0;
            return code;
        }
        return realStop();
    }

    @Override
    public RSDefine.RSErrorCode stopRecord() {
        if (playbackHandle != 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_stop_record(playbackHandle));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    @Override
    public void setParam(int msgType, String message) {

    }

    @Override
    public void setParam(byte[] bytes) {

    }

    public RSPlayback() {
        // The override only calls super, so the handler is used purely through post().
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }
}
