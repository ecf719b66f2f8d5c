/*
 * Runs a native remote test for a device id, type and uuid with the given callback passed through,
 * logs the integer result under the tag "RSRemoteTest" and returns it unchanged.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

public class RemoteTestHelper {

    private static final String TAG = "RSRemoteTest";

    public static int remoteTest(long deviceId, int type, String uuid, RemoteTestCallback callback) {

        int ret = JniHandler.rs_remote_test(deviceId, type, uuid, callback);


        LogUtils.d(TAG, "remoteTest ret: " + ret);
        return ret;
    }
}
