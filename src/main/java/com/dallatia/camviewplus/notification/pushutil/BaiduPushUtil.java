package com.dallatia.camviewplus.notification.pushutil;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.PreferenceUtils;

/**
 * Baidu push of recorders: keeps Baidu push working and maps a device's push id to this phone's
 * Baidu channel id (saved as "baiduToken" when Baidu push binds) on the push server, or removes
 * the mapping; the listener gets code 1 for an add and 0 for a remove.
 */
public class BaiduPushUtil {
    private static final String CHANNEL_BAIDU = "baidu";

    private final Context context;
    private final OperationCallback listener;

    public BaiduPushUtil(Context context, OperationCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addPushDevice(RSDevice device) {
        PushManager.resumeWork(context);
        String token = PreferenceUtils.getString(context, "baiduToken", "");
        if (TextUtils.isEmpty(token)) {
            GcmPushUtil.notifyResult(listener, device, 1, false);
            return;
        }
        GcmPushUtil.register(context, CHANNEL_BAIDU, token, device, listener);
    }

    public void removePushDevice(RSDevice device) {
        GcmPushUtil.unregister(context, device, listener);
    }
}
