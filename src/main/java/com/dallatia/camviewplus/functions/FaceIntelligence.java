/*
 * Holds one native human-face intelligence session opened against a logged-in device id.
 * startHumanFaceParam stores the nonzero handle the native layer returns, and sendHumanFaceParam
 * forwards analysis results through it. stopHumanFaceParam ends the session. A sessionId of 0
 * means no session, and sending then fails at once.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

/**
 * 人脸智能
 */
public class FaceIntelligence {
    private static final String TAG = "RSFaceIntelligence";
    /**
     * 人脸智能 session
     */
    private long sessionId = 0;

    public long getSessionId() {
        return sessionId;
    }

    /**
     * 给设备发送智能分析结果
     */
    public RSErrorCode sendHumanFaceParam(String param) {
        if (sessionId == 0) {
            return RSErrorCode.rs_fail;
        }

        // 通过 jni 发送给设备
        LogUtils.debug(TAG, "=======>>sendHumanFaceParam" + "  param:  " + param);
        int ret = JniHandler.rs_send_human_face_param(sessionId, param);

        LogUtils.debug(TAG, "=======>>sendHumanFaceParam" + "  ret:  " + ret);
        return RSErrorCode.valueOf(ret);
    }

    /**
     * 开启人体人脸智能
     */
    public RSErrorCode startHumanFaceParam(long deviceId, FaceIntelligenceCallback callback) {
        long ret = JniHandler.rs_start_human_face_param(deviceId, callback);
        LogUtils.error(TAG, "=======>>startHumanFaceParam" + "  ret:  " + ret);
        // A native result of 0 means the session did not open, and sessionId is left as it was.
        if (ret != 0) {
            sessionId = ret;
            return RSErrorCode.rs_success;
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * 停止人体人脸智能
     */
    public RSErrorCode stopHumanFaceParam() {
        // Defaults to success, so stopping with no session open reports rs_success.
        int ret = RSErrorCode.rs_success.getValue();
        if (sessionId != 0) {
            ret = JniHandler.rs_stop_human_face_param(sessionId);
            // Cleared whatever the native stop returns, so a failed stop still ends this object's
            // session.
            sessionId = 0;
            LogUtils.error(TAG, "=======>>stopHumanFaceParam" + "  ret:  " + ret);
        }
        return RSErrorCode.valueOf(ret);
    }
}
