/*
 * Wraps the record-configuration endpoints (range, get and set) as RxJava Observables. Each method
 * converts its request to JSON with the shared Gson instance and builds a TypeToken so the generic
 * response type survives erasure. It then hands the URL, cookie, token and body to
 * ApiClient.loadData. No field is mutable, so the methods share no state and impose no call order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RecordSettingFunctions {
    private static final String recordSettingRangePath = "/API/RecordConfig/Range";
    private static final String recordSettingGetPath = "/API/RecordConfig/Get";
    private static final String recordSettingSetPath = "/API/RecordConfig/Set";

    public static Observable<model.ApiResponse<RecordSettingRangeBean>> getRecordSettingPageRange(Context context, ApiLoginInfo loginInfo) {
        // No data is set on this request, so the range query takes no input from the caller.
        model.ApiRequest<model.EmptyData> apiRequest = new model.ApiRequest<>();
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<model.EmptyData>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<RecordSettingRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, recordSettingRangePath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Uses RecordSettingRequestBean for the request and RecordSettingResponseBean for the reply,
     * so the shape sent differs from the shape returned.
     */
    public static Observable<model.ApiResponse<RecordSettingResponseBean>> getRecordSettingParamData(Context context, model.ApiRequest<RecordSettingRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<RecordSettingRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<RecordSettingResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, recordSettingGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Accepts the bean type that the Get call returns, so fetched settings can be edited and
     * posted back; the reply is parsed as EmptyData.
     */
    public static Observable<model.ApiResponse<model.EmptyData>> setRecordSettingParamData(Context context, model.ApiRequest<RecordSettingResponseBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<RecordSettingResponseBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, recordSettingSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }
}
