/*
 * Builds request JSON for a device's IO alarm settings endpoints and hands it to ApiClient,
 * returning an Observable that the caller subscribes to. Each method wraps its payload in an
 * ApiRequest and serializes it with the shared Gson from GsonUtil against a TypeToken. It then
 * passes the URL from UrlUtil, the cookie and token from ApiLoginInfo, and the response Type that
 * tells loadData which bean to decode into. The methods hold no state, so they can be called in
 * any order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import com.dallatia.network.dallatia.function.EmptyBean;
import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;

/**
 * Static helpers only; each call builds a fresh request and shares nothing with the others.
 */
public class IoAlarmConfigApi {
    /**
     * 报警配置->IO设置
     */
    private static final String ioGetPath = "/API/AlarmConfig/IO/Get";
    /**
     * 报警配置->IO参数范围
     */
    private static final String ioRangePath = "/API/AlarmConfig/IO/Range";
    /**
     * 报警配置->IO设置设置
     */
    private static final String ioSetPath = "/API/AlarmConfig/IO/Set";

    /**
     * 报警配置->IO设置
     */
    public static Observable<ApiResponse<IoAlarmBean>> getAlarmIoConfig(Context context, ApiLoginInfo apiLoginInfo) {
        // No data is set, so the body carries only what a new ApiRequest holds by default.
        ApiRequest requestBean = new ApiRequest();
        Gson gson = GsonUtil.getGson();
        // The anonymous subclass keeps the generic argument past erasure; without it Gson would
        // see only the raw ApiRequest.
        Type type1 = new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<IoAlarmBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ioGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 报警配置->IO参数范围
     */
    public static Observable<ApiResponse<IoAlarmRange>> getAlarmIoRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest requestBean = new ApiRequest();
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<IoAlarmRange>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ioRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 报警配置->IO设置设置
     */
    public static Observable<ApiResponse<ResponseData>> setAlarmIoConfig(Context context, ApiLoginInfo apiLoginInfo, IoAlarmBean ioAlarmBean) {
        ApiRequest requestBean = new ApiRequest();
        // The caller's bean becomes the payload as passed, so the caller must fill in every field
        // it wants written.
        requestBean.setData(ioAlarmBean);
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<IoAlarmBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ioSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }
}
