/*
 * Registers, binds, unbinds and syncs devices with a push server over HTTP, through a Retrofit
 * service built in the constructor from PushServerConfig's base URL with Gson conversion and
 * RxJava2 call adaptation. addPushDevice chains registration and then binding as Observables,
 * while removePushDevice and syncTuTkPush use Retrofit's enqueue callbacks. Results of add and
 * remove go to the OperationCallback with code 1 for add and 0 for remove; sync only logs its
 * outcome. Every request identifies the app by package name and this install by
 * AppUtils.getUniqueID().
 */
package com.dallatia.camviewplus.notification.pushutil;

import pushapi.TuTkPushService;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.PushHelper;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.SyncMappingBean;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TuTkPushManager {

    private static final String TAG = "TuTkPushUtil";
    private static final String SUCCESS_RESULT = "Success";

    private String appKey = "YOUR_TUTK_APP_KEY";

    /**
     * Built once per manager; every request below goes through it.
     */
    private final TuTkPushService tuTkPushService;
    private final OperationCallback listener;

    public TuTkPushManager() {
        this(null);
    }

    /**
     * Optional callback for add and remove results; the no-argument constructor passes null.
     */
    public TuTkPushManager(OperationCallback l) {
        this.listener = l;
        tuTkPushService = new Retrofit.Builder()
            .baseUrl(PushServerConfig.getTuTkServerUrl(Utils.getApp()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TuTkPushService.class);
    }

    public void addPushDevice(final RSDevice device) {
        // Registration sends the Firebase token so the push server can reach this install.
        Observable<ResponseBody> observable = tuTkPushService.registerTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(),
            AppUtils.getUniqueID(), PushHelper.getFirebaseToken());

        // Created before registration but not run yet: a Retrofit Observable issues its request
        // only when subscribed.
        final Observable<ResponseBody> bindObservable = tuTkPushService.bindingTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(), device.getModel().getPushID(),
            AppUtils.getUniqueID());
        // Binding starts only after registration emits, and the registration body is ignored. If
        // registration errors, binding is skipped and the error consumer runs.
        observable.flatMap(new Function<ResponseBody, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ResponseBody response) {
                return bindObservable;
            }
        }).subscribe(
            new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) throws Exception {

                    // Success is judged by the body containing the text Success, not by HTTP
                    // status; string() reads the body.
                    if (responseBody.string().contains(SUCCESS_RESULT)) {
                        listener.operationSucceed(device, 1);
                    } else {
                        listener.operationFailed(device, 1);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.e(TAG, "======================" + "Throwable " + throwable.toString());
                    // Any error in the chain, registration or binding, is reported as a failed add
                    // with code 1.
                    listener.operationFailed(device, 1);
                }
            }
        );

    }

    public void removePushDevice(final RSDevice device) {
        // Unbinds using the device's push ID and this install's unique ID.
        tuTkPushService.unBindingTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(),
            device.getModel().getPushID(), AppUtils.getUniqueID()).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                listener.operationFailed(device, 0);
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.e(TAG, "======================" + "removePushDevice " + response.toString());
                // Unlike addPushDevice, success here depends only on a 2xx HTTP status, not the
                // body.
                if (response.isSuccessful()) {
                    listener.operationSucceed(device, 0);
                } else {
                    listener.operationFailed(device, 0);
                }
            }
        });
    }

    public void syncTuTkPush(List<String> pushIds) {
        List<SyncMappingBean> mappingBeanList = new ArrayList<>();
        // Each push ID becomes one SyncMappingBean in the array sent to the server.
        for (String uid : pushIds) {
            mappingBeanList.add(new SyncMappingBean(uid));
        }
        // With HTML escaping off, characters such as < > = & stay literal in the JSON instead of
        // becoming unicode escapes.
        final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String result = gson.toJson(mappingBeanList);

        LogUtils.i(TAG, "======================" + "result " + result);
        // The JSON goes through EncodeUtils.base64Encode before sending. The bytes are turned back into a String with
        // the platform default charset.
        byte[] resultBytes = EncodeUtils.base64Encode(result);
        String resultStr = new String(resultBytes);


        // The base64 text is sent as the payload; nothing is reported to the listener, only
        // logged.
        tuTkPushService.syncTuTkPush(com.blankj.utilcode.util.AppUtils.getAppPackageName(),
            AppUtils.getUniqueID(), resultStr).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                LogUtils.e(TAG, "======================" + "onFailure " + t);
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, so the body is checked
                    // before reading it.
                    if (response != null && response.body() != null) {
                        LogUtils.i(TAG, "======================" + "syncTuTkPush " + response.body().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
