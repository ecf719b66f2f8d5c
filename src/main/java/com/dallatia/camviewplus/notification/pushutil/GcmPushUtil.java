/*
 * Each add or remove builds a fresh Retrofit client from the server URL in PushServerConfig, sends
 * one form post and hands the outcome to the listener through notifyResult. BaiduPushUtil reuses
 * the static register, unregister and notifyResult with its own channel and token, so both push
 * kinds report the same way. Register and unregister run as RxJava observables: the request runs
 * on the io scheduler, the body is read as a string, and the result comes back on the main thread.
 * syncVVPushDev uses a plain Retrofit Call with enqueue instead.
 */
package com.dallatia.camviewplus.notification.pushutil;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.PushHelper;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * GCM (Firebase) push of recorders: maps a device's push id to this phone's Firebase token on the
 * push server, or removes the mapping; the listener gets code 1 for an add and 0 for a remove.
 * syncVVPushDev sends the whole list of GCM devices whose push is on, after the token changed.
 */
public class GcmPushUtil {
    private static final String TAG = "GcmPushUtil";
    /**
     * An answer counts as a success when its body contains this text anywhere, not only when it
     * equals it.
     */
    private static final String SUCCESS_RESULT = "Success";
    /**
     * Package-private so BaiduPushUtil can share the same register path while sending its own
     * channel name.
     */
    static final String CHANNEL_FCM = "fcm";

    /**
     * Null when the no-argument constructor is used; notifyResult then drops every result.
     */
    private final OperationCallback listener;

    public GcmPushUtil() {
        this(null);
    }

    public GcmPushUtil(OperationCallback listener) {
        this.listener = listener;
    }

    /**
     * A new client is built for each request, so a changed server preference applies to the next
     * call without a restart.
     */
    static VVPushApi createApi(Context context) {
        return new Retrofit.Builder()
                .baseUrl(PushServerConfig.getVVServerUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VVPushApi.class);
    }

    public void addPushDevice(Context context, RSDevice device) {
        String token = PushHelper.getFirebaseToken();
        // With no token there is nothing to map the device to, so the add fails at once with code
        // 1 and no request is sent.
        if (TextUtils.isEmpty(token)) {
            notifyResult(listener, device, 1, false);
            return;
        }
        register(context, CHANNEL_FCM, token, device, listener);
    }

    public void removePushDevice(Context context, RSDevice device) {
        // Unregistering sends only the app id, udid and push id, so unlike adding it goes out even
        // when no token is known.
        unregister(context, device, listener);
    }

    /**
     * Replaces the phone's mappings on the push server with the GCM devices whose push is on;
     * the answer is only logged.
     */
    public void syncVVPushDev(Context context) {
        String token = PushHelper.getFirebaseToken();
        // With no token the sync is skipped silently; no listener is told.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        List<String> pushIds = new ArrayList<>();
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            // A device is listed only if it has a model, uses GCM push, has push on (1) and has a
            // non-empty push id; three such devices with ids a, b and c give uids "a,b,c", and
            // none gives an empty string.
            if (device.getModel() != null
                    && device.getModel().getPushType() == RSDefine.RSPushType.GCMPush.getValue()
                    && device.getModel().getPushOn() == 1
                    && !TextUtils.isEmpty(device.getModel().getPushID())) {
                pushIds.add(device.getModel().getPushID());
            }
        }
        // sync returns a Call, so it is queued with enqueue rather than subscribed; Retrofit on
        // Android runs these callbacks on the main thread.
        createApi(context).sync(com.blankj.utilcode.util.AppUtils.getAppPackageName(), AppUtils.getUniqueID(),
                CHANNEL_FCM, token, TextUtils.join(",", pushIds)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // string() consumes the body, so it is read only once, here; an
                        // IOException while reading is only printed.
                        LogUtils.i(TAG, "syncVVPushDev " + response.body().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.e(TAG, "syncVVPushDev onFailure " + t);
            }
        });
    }

    /**
     * device.getModel() must not be null here; unlike syncVVPushDev, this method does not check
     * it.
     */
    static void register(Context context, String channel, String token, RSDevice device, OperationCallback listener) {
        Observable<ResponseBody> observable = createApi(context).register(com.blankj.utilcode.util.AppUtils.getAppPackageName(),
                AppUtils.getUniqueID(), channel, token, device.getModel().getPushID());
        // Any network or body-read error is logged and reported as a failed add (code 1), so the
        // listener hears back exactly once either way.
        observable.subscribeOn(Schedulers.io())
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> notifyResult(listener, device, 1, body.contains(SUCCESS_RESULT)),
                        throwable -> {
                            LogUtils.e(TAG, "register " + throwable);
                            notifyResult(listener, device, 1, false);
                        });
    }

    /**
     * Mirrors register, but reports code 0 for both the success and the error path.
     */
    static void unregister(Context context, RSDevice device, OperationCallback listener) {
        createApi(context).unregister(com.blankj.utilcode.util.AppUtils.getAppPackageName(), AppUtils.getUniqueID(),
                device.getModel().getPushID())
                .subscribeOn(Schedulers.io())
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> notifyResult(listener, device, 0, body.contains(SUCCESS_RESULT)),
                        throwable -> {
                            LogUtils.e(TAG, "unregister " + throwable);
                            notifyResult(listener, device, 0, false);
                        });
    }

    /**
     * open is passed on unchanged: 1 for an add, 0 for a remove. The same device goes back in both
     * outcomes.
     */
    static void notifyResult(OperationCallback listener, RSDevice device, int open, boolean success) {
        if (listener == null) {
            return;
        }
        if (success) {
            listener.operationSucceed(device, open);
        } else {
            listener.operationFailed(device, open);
        }
    }
}
