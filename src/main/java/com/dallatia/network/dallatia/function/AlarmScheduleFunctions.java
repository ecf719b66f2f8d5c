/*
 * Wraps the three alarm-schedule endpoints (range, read and write) as RxJava Observables. Each
 * method turns its request into JSON with the shared Gson instance and builds a TypeToken for the
 * expected generic response. It then passes the URL, session cookie, token, body and type to
 * ApiClient.loadData. The class holds only constant paths and no mutable state, so the methods
 * share no data and need no fixed call order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class AlarmScheduleFunctions {
    /**
     * UrlUtil.getUrl combines these paths with loginInfo, so editing a string changes which
     * endpoint the matching method calls.
     */
    private static final String alarmRangePath = "/API/Schedules/Alarm/Range";
    private static final String alarmGetPath = "/API/Schedules/Alarm/Get";
    private static final String alarmSetPath = "/API/Schedules/Alarm/Set";

    public static Observable<model.ApiResponse<AlarmScheduleResponseBean>> getAlarmScheduleData(Context context, model.ApiRequest<AlarmScheduleRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
        // serializes the nested bean by its declared type rather than as an erased ApiRequest.
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<AlarmScheduleRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<AlarmScheduleResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, alarmGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    public static Observable<model.ApiResponse<AlarmScheduleRangeBean>> getAlarmSchedulePageRange(Context context, ApiLoginInfo loginInfo) {
        // No data is set on this request, so the caller passes no parameters to the range query.
        model.ApiRequest<model.EmptyData> apiRequest = new model.ApiRequest<>();
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<model.EmptyData>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<AlarmScheduleRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, alarmRangePath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Takes the same bean type that the Get call returns, so a fetched schedule can be edited and
     * posted back; the reply is parsed as EmptyData.
     */
    public static Observable<model.ApiResponse<model.EmptyData>> setAlarmScheduleData(Context context, model.ApiRequest<AlarmScheduleResponseBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<AlarmScheduleResponseBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, alarmSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }
}
