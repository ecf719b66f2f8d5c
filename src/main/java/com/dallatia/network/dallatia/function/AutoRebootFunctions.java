/*
 * Wraps maintenance endpoints for scheduled auto reboot, a transfer-key lookup and a device reboot
 * request as RxJava Observables. Each method turns its request into JSON with the shared Gson
 * instance and pairs it with a TypeToken for the generic response. It then passes the URL, cookie,
 * token and body to ApiClient.loadData. Only getTransKey builds its own payload: the get and range
 * calls send an ApiRequest with no data set, and the two setters serialize whatever the caller
 * supplies. Every field is a constant, so calls share no state here.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootSecondAuthRequestBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AutoRebootFunctions {
    private static final String autoRebootRangePath = "/API/Maintenance/AutoReboot/Range";
    private static final String autoRebootGetPath = "/API/Maintenance/AutoReboot/Get";
    private static final String autoRebootSetPath = "/API/Maintenance/AutoReboot/Set";
    private static final String transKeyGetPath = "/API/Maintenance/TransKey/Get";
    private static final String deviceRebootSetPath = "/API/Maintenance/DeviceReboot/Set";

    /**
     * The only entry placed into the type array that getTransKey sends.
     */
    private static final String baseSaltType = "base_salt";

    public static Observable<model.ApiResponse<AutoRebootResponseBean>> getAutoRebootData(Context context, ApiLoginInfo loginInfo) {
        // No data is set, so the JSON holds only what a bare ApiRequest serializes to, and the
        // caller passes no parameters.
        model.ApiRequest<model.EmptyData> apiRequest = new model.ApiRequest<>();
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<model.EmptyData>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<AutoRebootResponseBean>>() {
        }.getType();
        // loginInfo supplies the URL through UrlUtil.getUrl and also the cookie and token, so a
        // null loginInfo makes this call throw instead of returning an Observable.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, autoRebootGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    public static Observable<model.ApiResponse<AutoRebootRangeBean>> getAutoRebootRangeData(Context context, ApiLoginInfo loginInfo) {
        model.ApiRequest<model.EmptyData> apiRequest = new model.ApiRequest<>();
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<model.EmptyData>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<AutoRebootRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, autoRebootRangePath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    public static Observable<model.ApiResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo loginInfo) {
        // The request is built here rather than taken from the caller. A one-element String array
        // holding baseSaltType is wrapped as the data payload, so every call asks for exactly one
        // key type.
        model.ApiRequest<TransKeyRequestBean> apiRequest = new model.ApiRequest<>();
        TransKeyRequestBean transKeyRequestBean = new TransKeyRequestBean();
        transKeyRequestBean.setType(new String[]{baseSaltType});
        apiRequest.setData(transKeyRequestBean);
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<TransKeyRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<TransKeyResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, transKeyGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Accepts the same AutoRebootResponseBean shape that getAutoRebootData returns, so a caller
     * can edit the fetched settings and post them back; the reply is parsed as EmptyData.
     */
    public static Observable<model.ApiResponse<model.EmptyData>> setAutoRebootData(Context context, model.ApiRequest<AutoRebootResponseBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<AutoRebootResponseBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, autoRebootSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Posts to the DeviceReboot endpoint, not AutoReboot, with an AutoRebootSecondAuthRequestBean
     * built by the caller; nothing in this class fills in that bean's fields.
     */
    public static Observable<model.ApiResponse<model.EmptyData>> setAutoRebootDevice(Context context, model.ApiRequest<AutoRebootSecondAuthRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<AutoRebootSecondAuthRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, deviceRebootSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }
}
