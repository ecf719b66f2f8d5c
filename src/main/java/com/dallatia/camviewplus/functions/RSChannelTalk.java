/*
 * Starts and stops voice talk to one channel through the native JniHandler calls.
 * startToChannelTalk turns the channel's abilities into a JSON configuration, hands it with the
 * callback to the native start call and keeps the returned handle. stopTalk stops that handle and
 * clears it, so it only works after a start.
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
 * 通道对讲
 */
public class RSChannelTalk {

    private static final String TAG = "RSChannelTalk";

    /**
     * Native handle of the current talk. A value of 0 means no session: the native start call
     * returns 0 on failure, and stopTalk resets the handle to 0.
     */
    private long sessionId = 0;

    /**
     * 开始对讲
     */
    public RSErrorCode startToChannelTalk(RSChannel channel, Object callback) {
        JSONObject data = new JSONObject();
        try {
            if (channel.isAnalogueAudioTalk()) {
                // 模拟对讲
                data.put("talk mode", "analogue audio");
            } else {
                // Digital talk is full duplex when the channel supports it. It uses the system
                // echo canceller if AecUtils reports one, and the library's own canceller
                // otherwise. Any other channel gets half duplex.
                if (channel.isSupportFullDuplexTalk()) {
                    data.put("talk mode", "full duplex");
                    if (AecUtils.isSupportAEC()) {
                        // 使用系统Aec
                        data.put("enable aec", true);
                    } else {
                        // 使用RS回声消除
                        data.put("enable rs aec", true);
                    }
                } else {
                    data.put("talk mode", "half duplex");
                }
            }

            // 通道号
            data.put("channel", channel.getModel().getChannelNO());

            // 采样率设置
            if (channel.isChannelWireless()) {
                // Only wireless channels may use 16000. For example, a wireless channel on a
                // non-LiteOS device without 8K support gets 16000, while the same channel on a
                // LiteOS device gets 8000.
                if (!channel.getmDevice().isLiteosWirelessDevice() && !channel.isSupportSamplingFrequency8K()) {
                    // 无线通道，非liteos设备且通道不支持8000采样率时使用16000采样率
                    data.put("sample rate", 16000);
                } else {
                    data.put("sample rate", 8000);
                }
            } else {
                // 有线通道设置8000采样率
                data.put("sample rate", 8000);
            }

            // New-API devices take the format the channel reports, and no format is set when that
            // is null. Older devices ask for G726 only when they support it.
            if (channel.getmDevice().isNewApi()) {
                String mode = channel.getChannelTalkAudioMode();
                if (mode != null) {
                    data.put("audio format", mode);
                }
            } else {
                if (channel.getmDevice().isSupportG726()) {
                    // 设备支持G726时使用G726格式
                    data.put("audio format", "g726 asf");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.debug(TAG, "start talk to channel: " + data.toString());
        long sess;
        // Analogue talk uses the device-level start call, though the JSON still carries the
        // channel number.
        if(channel.isAnalogueAudioTalk()){
            sess = JniHandler.rs_start_talk_to_device(channel.getmDevice().getmConnection().getDeviceId(), data.toString(), callback);
        }else{
            sess = JniHandler.rs_start_talk_to_channel(channel.getmDevice().getmConnection().getDeviceId(), data.toString(), callback);
        }

        // The handle is stored even when it is 0, so after a failed start stopTalk returns rs_fail
        // without a native call.
        sessionId = sess;
        if (sess != 0) {
            return RSErrorCode.rs_success;
        } else {
            return RSErrorCode.rs_fail;
        }

    }

    /**
     * 停止对讲
     */
    public RSErrorCode stopTalk() {

        if (sessionId != 0) {
            int ret = JniHandler.rs_stop_talk(sessionId);

            LogUtils.debug(TAG, "stop talk to channel" + ": " + ret + "  sess: " + sessionId);
            sessionId = 0;
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

}
