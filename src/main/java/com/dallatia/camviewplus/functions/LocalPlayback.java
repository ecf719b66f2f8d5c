/*
 * Controls playback of a local recording file through one native session. startPlay opens the
 * session and keeps its nonzero handle. Sound, seek, capture, play-mode and time calls all act on
 * that handle, and stopPlay releases it. With no session, each operation returns a neutral value
 * instead of calling native code: rs_fail, an empty string, or 0.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalPlayback {

    /**
     * Native playback handle. It is 0 before startPlay succeeds and after stopPlay.
     */
    private long sessionId = 0;

    public RSErrorCode capture(String pictureName) throws JSONException {

        if (sessionId != 0) {
            JSONObject data = new JSONObject();
            // The native side reads the capture target from the "picture name" key.
            data.put("picture name", pictureName);

            int ret = JniHandler.rs_capture_picture(sessionId,  data.toString());

            return RSErrorCode.valueOf(ret);
        }

        return RSErrorCode.rs_fail;
    }

    /**
     * 关闭声音
     */
    public RSErrorCode closeSound() {

        if (sessionId != 0) {
            int ret = JniHandler.rs_close_sound(sessionId);

            return RSErrorCode.valueOf(ret);
        }

        return RSErrorCode.rs_fail;
    }

    /**
     * 拖动播放
     */
    public RSErrorCode dragSeekByTime(String time) {

        if (sessionId != 0) {
            // The time string goes to native code unchanged. This class does not check its format.
            int ret = JniHandler.rs_seek_by_time(sessionId, time);
            return RSErrorCode.valueOf(ret);
        }

        return RSErrorCode.rs_fail;
    }

    /**
     * 获取当前时间
     */
    public String getCurrentTime() {

        if (sessionId != 0) {
            String time = JniHandler.rs_get_current_time(sessionId);

            // A null native time is replaced with readable text, so callers can still tell an open
            // session, which gets text, from no session, which gets an empty string.
            if (time == null) {
                time = "can not get current time";
            }
            return time;
        }

        return "";
    }

    /**
     * 获取当前时间戳，毫秒
     */
    public long getCurrentTimeMillisecond() {
        if (sessionId != 0) {
            return JniHandler.rs_get_current_time_millisecond(sessionId);
        }
        return 0;
    }

    public String getFileTime(String fileName) {
        if (sessionId != 0) {
            // The session only gates this call. The lookup itself uses just the file name.
            return JniHandler.rs_get_file_time(fileName);
        }
        return "";
    }

    public long getSessionid() {
        return sessionId;
    }

    /**
     * 打开声音
     */
    public RSErrorCode openSound() {

        if (sessionId != 0) {
            int ret = JniHandler.rs_open_sound(sessionId);

            return RSErrorCode.valueOf(ret);
        }

        return RSErrorCode.rs_fail;
    }

    /**
     * 开始播放
     */
    public RSErrorCode startPlay(String deviceAddr, PlaylocalCallback callback) {

        JSONObject object = new JSONObject();

        try {
            // Despite the parameter name, the value is sent as the file to play. Hardware decoding
            // is always disabled for local playback.
            object.put("file name", deviceAddr);
            object.put("disable hardware decode", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        long sess = JniHandler.rs_start_local_playback(object.toString(), callback);
        LogUtils.error("RSLocalPlayback", "rs_start_local_playback"+sess );
        // A 0 handle means the start failed, and any previous sessionId is kept.
        if (sess != 0) {
            sessionId = sess;
            return RSErrorCode.rs_success;
        }

        return RSErrorCode.rs_fail;
    }

    /**
     * 停止播放
     */
    public RSErrorCode stopPlay() {
        LogUtils.error("RSLocalPlayback", "rs_stop_playback session_id" +sessionId );
        if (sessionId != 0) {
            int ret = JniHandler.rs_stop_playback(sessionId);
            LogUtils.error("RSLocalPlayback", "rs_stop_playback ret" +ret );
            // The session is cleared even when the native stop reports an error.
            sessionId = 0;
            return RSErrorCode.valueOf(ret);
        }

        // With no session there is nothing to stop.
        return RSErrorCode.rs_fail;
    }

    /**
     * 切换播放模式
     */
    public RSErrorCode switchPlayMode(String type) {

        if (sessionId != 0) {

            JSONObject object = new JSONObject();

            try {
                // The mode string is wrapped as "operation type" and otherwise not checked here.
                object.put("operation type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return RSErrorCode.valueOf(JniHandler.rs_set_play_mode(sessionId, object.toString()));
        }

        return RSErrorCode.rs_fail;
    }

}
