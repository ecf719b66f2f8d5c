/*
 * Starts a native asynchronous JSON set request for one device, forwards the reply to an optional
 * callback and returns at once. The returned int is an RSErrorCode value, and success only means a
 * non-zero session id came back, not that the device applied the setting.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

public class AsyncSetJsonRequest {

    private static final String TAG = "RSAsyncSetJson";

    private final long deviceId;
    private final String requestName;
    private long sessionId = 0;


    public AsyncSetJsonRequest(long id, String requestName) {
        this.deviceId = id;
        this.requestName = requestName;

    }

    public int asyncSetJson(String param, AsyncJsonCallback callback) {
        Logger.d(TAG, "asyncSetJson[%s], param: %s", this.requestName, param);
        // A null callback is allowed; replies are then dropped.
        if (callback == null) {
            Logger.w(TAG, "asyncSetJson, callback is null");
        }
        sessionId = JniHandler.rs_start_async_set_json(deviceId, param, json -> {
            if (callback != null) {
                callback.async_set_json_callback(json);
            }
        }, true);

        RSDefine.RSErrorCode retCode = sessionId != 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
        return retCode.getValue();
    }
}
