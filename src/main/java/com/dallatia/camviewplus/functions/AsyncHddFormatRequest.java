/*
 * Starts a native asynchronous JSON query for one device and passes each reply to the caller's
 * callback. Each reply is also parsed as a ProcessStatusBean, and once the status differs from 1
 * the native callback is removed. The session id returned at start is kept in a field so the reply
 * handler can later pass it to rs_remove_async_json_callback. A later execute on the same instance
 * overwrites that id.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AsyncHddFormatRequest {
    private static final String TAG = "RSAsyncHddFormatRequest";

    private final long deviceId;
    private final String requestName;
    private long sessionId = 0;

    public AsyncHddFormatRequest(long id, String requestName) {
        this.deviceId = id;
        this.requestName = requestName;
    }

    public RSDefine.RSErrorCode execute(String param, AsyncQueryJsonCallback callback) {
        Logger.d(TAG, "execute [%s], deviceId: %d, param: %s", this.requestName, this.deviceId, param);
        this.sessionId = JniHandler.rs_start_async_query_json(this.deviceId, param, (AsyncQueryJsonCallback) json -> {
            Logger.d(TAG, "execute [%s], result: %s", this.requestName, json);
            callback.async_query_json_callback(json);
            ProcessStatusBean hddFormatBean = JsonUtils.fromJson(json, ProcessStatusBean.class);
            if (hddFormatBean != null && hddFormatBean.getData() != null) {
                // Status 1 keeps the callback registered. Any other parsed status schedules its
                // removal on the Android main thread, while a reply that cannot be parsed is only
                // logged and the callback stays.
                if (hddFormatBean.getData().getStatus() != 1) {
                    AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                        int ret = JniHandler.rs_remove_async_json_callback(deviceId, this.sessionId);
                        Logger.d(TAG, "execute [%s], <rs_remove_async_json_callback> mSessionId: %d, ret: %d", this.requestName, this.sessionId, ret);
                    });
                }
            } else {
                Logger.d(TAG, "execute: parse hddFormatBean is null");
            }
        }, false);
        Logger.d(TAG, "RSAsyncHddFormatRequest[%s], mSessionId: %d", this.requestName, this.sessionId);
        // A session id of 0 means the query never started, and it maps to rs_fail.
        return this.sessionId == 0 ? RSDefine.RSErrorCode.rs_fail : RSDefine.RSErrorCode.rs_success;
    }
}
