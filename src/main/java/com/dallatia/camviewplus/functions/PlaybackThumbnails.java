/*
 * Wraps the native thumbnail calls in JniHandler for either a local recording file or a remote
 * record. The native handle returned by a start call is kept in one field, and the time-input and
 * stop calls pass it back. Success is judged differently per call: a start succeeds on a non-zero
 * handle, time input and the local stop succeed on a result of zero or more, and the remote stop
 * succeeds only on zero. A JSON error while building a request is printed, and the possibly
 * partial JSON is still sent.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.RemotePlaybackInfo;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.StreamUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackThumbnails {
    /**
     * Zero means no native thumbnail job. Each start overwrites the field, so one instance tracks
     * only the last job started.
     */
    private long handle = 0;

    public RSDefine.RSErrorCode inputLocalPlaybackTime(long curTime) {
        int ret = JniHandler.rs_input_local_playback_time(handle, curTime);
        if (ret >= 0) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode startLocalPlayBackThumbnails(String pathName, Object obj) {
        JSONObject json = new JSONObject();
        try {
            // Local thumbnails are always requested as 100 by 100 JPEG images.
            json.put("file name", pathName);
            json.put("picture type", "jpeg");
            json.put("width", 100);
            json.put("height", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.handle = JniHandler.rs_start_local_playback_thumbnails(json.toString(), obj);
        if (0 != this.handle) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode startPlayBackThumbnails(RemotePlaybackInfo recordInfo, Object obj, Boolean isCallBackBegin) {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", recordInfo.getmChannel().getModel().getChannelNO());
            json.put("stream type", StreamUtils.getStreamType(recordInfo.getmStreamType()));
            json.put("record type", recordInfo.getRecordType());
            json.put("begin time", recordInfo.getmBeginTime());
            json.put("end time", recordInfo.getmEndTime());
            json.put("file directory", AppUtils.TEMP_DIR);
            json.put("picture type", "jpeg");
            json.put("reverse callback", isCallBackBegin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The device ID is reached through the channel, its device and its connection, so
        // recordInfo must have all three set.
        this.handle = JniHandler.rs_start_playback_thumbnails(recordInfo.getmChannel().getmDevice().getmConnection().getDeviceId(), json.toString(), obj);
        if (0 != this.handle) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode stopLocalPlaybackThumbnails() {
        int ret = JniHandler.rs_stop_local_playback_thumbnails(handle);
        if (ret >= 0) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode stopPlayBackThumbnails() {
        long ret = 0;
        // With no handle, no native call is made and ret stays 0, so the call still reports
        // success. After a stop the handle is cleared, so a second stop behaves the same way.
        if (0 != handle) {
            ret = JniHandler.rs_stop_playback_thumbnails(handle);
            handle = 0;
        }

        if (0 == ret) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }
}
