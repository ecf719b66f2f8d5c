/*
 * Wraps the three record-schedule endpoints (range, read and write) as RxJava Observables. Each
 * method serializes its request with the shared Gson instance and builds a TypeToken for the
 * generic response. It then passes the URL, cookie, token and body to ApiClient.loadData. The
 * class keeps only constant paths, so calls share no state and may run in any order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RecordScheduleFunctions {
    private static final String recordRangePath = "/API/Schedules/Record/Range";
    private static final String recordGetPath = "/API/Schedules/Record/Get";
    private static final String recordSetPath = "/API/Schedules/Record/Set";

    /**
     * The request bean comes from the caller and is sent unchanged; a null loginInfo makes the
     * call throw rather than return an Observable.
     */
    public static Observable<model.ApiResponse<RecordScheduleResponseBean>> getRecordScheduleData(Context context, model.ApiRequest<RecordScheduleRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<RecordScheduleRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<RecordScheduleResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, recordGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    public static Observable<model.ApiResponse<RecordScheduleRangeBean>> getRecordSchedulePageRange(Context context, ApiLoginInfo loginInfo) {
        // No data is set, so the range query carries no caller parameters.
        model.ApiRequest<model.EmptyData> apiRequest = new model.ApiRequest<>();
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<model.EmptyData>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<RecordScheduleRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, recordRangePath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Takes the same RecordScheduleResponseBean type that getRecordScheduleData returns, so a
     * fetched schedule can be edited and sent back; the reply is parsed as EmptyData.
     */
    public static Observable<model.ApiResponse<model.EmptyData>> setRecordScheduleData(Context context, model.ApiRequest<RecordScheduleResponseBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<RecordScheduleResponseBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, recordSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }
}
