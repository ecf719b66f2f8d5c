/*
 * Covers two alarm-configuration groups as RxJava Observables: the VoiceAlarm endpoints for siren
 * parameters and the Schedule endpoints for its schedule. Each method serializes the ApiRequest
 * from the caller with the shared Gson instance and builds a TypeToken for the generic response.
 * It then passes the URL, cookie, token and body to ApiClient.loadData. The schedule calls reuse
 * the deterrence schedule beans and a ChannelListRequestBean rather than siren-specific types. The
 * class holds only constant strings, so calls share no state and need no fixed order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.siren.SirenRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.siren.SirenRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.siren.SirenResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SirenFunctions {
    public static final String alarmConfigType = "AlarmConfig";

    private static final String sirenGetPath = "/API/AlarmConfig/VoiceAlarm/Get";
    private static final String sirenSetPath = "/API/AlarmConfig/VoiceAlarm/Set";
    private static final String sirenRangePath = "/API/AlarmConfig/VoiceAlarm/Range";
    /**
     * These three paths sit under AlarmConfig/Schedule rather than VoiceAlarm, and only the
     * schedule methods use them, typed with the deterrence beans.
     */
    private static final String scheduleRangePath = "/API/AlarmConfig/Schedule/Range";
    private static final String scheduleGetPath = "/API/AlarmConfig/Schedule/Get";
    private static final String scheduleSetPath = "/API/AlarmConfig/Schedule/Set";

    /**
     * Takes a SirenRequestBean, the same request type as getSirenParamData, so one request object
     * can serve both the range and the value query.
     */
    public static Observable<model.ApiResponse<SirenRangeBean>> getSirenPageRange(Context context, model.ApiRequest<SirenRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<SirenRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<SirenRangeBean>>() {
        }.getType();
        // loginInfo supplies the URL through UrlUtil.getUrl and also the cookie and token, so a
        // null loginInfo makes this call throw instead of returning an Observable.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, sirenRangePath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    public static Observable<model.ApiResponse<SirenResponseBean>> getSirenParamData(Context context, model.ApiRequest<SirenRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<SirenRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<SirenResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, sirenGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Both schedule reads send a ChannelListRequestBean; this one returns DeterrenceScheduleBean,
     * the same type that setSirenScheduleParamsData accepts.
     */
    public static Observable<model.ApiResponse<DeterrenceScheduleBean>> getSirenScheduleData(Context context, model.ApiRequest<ChannelListRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<DeterrenceScheduleBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, scheduleGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Hits the Schedule Range path, not VoiceAlarm Range, and parses the reply as
     * DeterrenceScheduleRangeBean.
     */
    public static Observable<model.ApiResponse<DeterrenceScheduleRangeBean>> getSirenSchedulePageRange(Context context, model.ApiRequest<ChannelListRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<DeterrenceScheduleRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, scheduleRangePath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Accepts the SirenResponseBean shape that getSirenParamData returns, so fetched parameters
     * can be edited and sent back; the reply is parsed as EmptyData.
     */
    public static Observable<model.ApiResponse<model.EmptyData>> setSirenParamData(Context context, model.ApiRequest<SirenResponseBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<SirenResponseBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, sirenSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * Sends a DeterrenceScheduleBean, matching what getSirenScheduleData returns, to the Schedule
     * Set path, and parses the reply as EmptyData.
     */
    public static Observable<model.ApiResponse<model.EmptyData>> setSirenScheduleParamsData(Context context, model.ApiRequest<DeterrenceScheduleBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<DeterrenceScheduleBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, scheduleSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }
}
