/*
 * Reads the email schedule's allowed ranges and current values from the device, and writes it
 * back, as RxJava Observables of typed ApiResponse objects. Each method serializes an ApiRequest
 * with the shared Gson and captures the reply Type with a TypeToken. It then builds the URL from
 * the login info and a private path, and delegates to the ApiClient singleton's loadData with the
 * session cookie and token.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class EmailScheduleConfig {
    private static final String emailScheduleRangePath = "/API/Schedules/Email/Range";
    private static final String emailScheduleGetPath = "/API/Schedules/Email/Get";
    private static final String emailScheduleSetPath = "/API/Schedules/Email/Set";


    /**
     * The caller builds the whole request, including any EmailScheduleRequestBean payload, so this
     * method only serializes it under its full generic type and posts it to the Get path.
     */
    public static Observable<ApiResponse<EmailScheduleResponseBean>> getEmailScheduleData(Context applicationContext, ApiRequest<EmailScheduleRequestBean> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmailScheduleRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmailScheduleResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, emailScheduleGetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * Unlike the getter and setter, the request is created here with no payload, so callers need
     * only the login info.
     */
    public static Observable<ApiResponse<EmailScheduleRangeBean>> getEmailSchedulePageRange(Context applicationContext, ApiLoginInfo info) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmailScheduleRangeBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, emailScheduleRangePath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * The payload type is EmailScheduleResponseBean, the same type that getEmailScheduleData
     * returns, so a fetched bean can be edited and sent back; the reply carries no data.
     */
    public static Observable<ApiResponse<EmptyData>> setEmailScheduleData(Context applicationContext, ApiRequest<EmailScheduleResponseBean> request, ApiLoginInfo info) {
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmailScheduleResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, emailScheduleSetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }
}
