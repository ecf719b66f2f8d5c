/*
 * Starts and stops talk to a whole device in the old talk mode through JniHandler. The native
 * session handle is kept between startToDeviceTalk and stopTalk.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.AecUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备对讲
 */
public class RSDeviceTalk {

    private static final String TAG = "RSDeviceTalk";

    private long sessionId = 0;

    /**
     * 开始设备对讲
     */
    public RSErrorCode startToDeviceTalk(RSChannel channel, Object callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("talk mode", "old mode");

            // Wireless devices get 8000 on LiteOS and 16000 otherwise, with no echo-cancel key.
            // Wired devices always get 8000 plus either the system or the library's echo
            // canceller.
            if (channel.getmDevice().isWirelessDevice()) {
                if (channel.getmDevice().isLiteosWirelessDevice()) {
                    data.put("sample rate", 8000);
                } else {
                    data.put("sample rate", 16000);
                }
            } else {
                data.put("sample rate", 8000);

                if (AecUtils.isSupportAEC()) {
                    // 使用系统Aec
                    data.put("enable aec", true);
                } else {
                    // 使用RS回声消除
                    data.put("enable rs aec", true);
                }

            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the talk starts with the keys put so far.
            e.printStackTrace();
        }

        LogUtils.debug(TAG, "start talk to device" + ": " + data.toString());
        long sess = JniHandler.rs_start_talk_to_device(channel.getmDevice().getmConnection().getDeviceId(), data.toString(), callback);
        // The handle is kept even when it is 0, the native failure value, so stopTalk then returns
        // rs_fail without a native call.
        sessionId = sess;
        if (sess != 0) {
            return RSErrorCode.rs_success;
        }

        return RSErrorCode.rs_fail;
    }

    /**
     * 停止对讲
     */
    public RSErrorCode stopTalk() {
        if (sessionId != 0) {
            LogUtils.debug(TAG, "stop talk to device");
            int ret = JniHandler.rs_stop_talk(sessionId);
            // Clearing the handle makes a repeated stopTalk return rs_fail instead of stopping the
            // same handle twice.
            sessionId = 0;
            return RSErrorCode.valueOf(ret);
        }

        return RSErrorCode.rs_fail;
    }
}
