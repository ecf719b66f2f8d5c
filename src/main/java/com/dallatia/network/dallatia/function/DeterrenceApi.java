/*
 * Drives the per-channel deterrence alarm settings and their schedules over the device API,
 * returning each parsed reply as an Observable. Apart from the range call, which builds an empty
 * ApiRequest itself, callers pass in a ready ApiRequest whose generic type sets the body's shape.
 * DeterrenceRequestBean reads parameters, ChannelListRequestBean reads schedules and schedule
 * ranges, and DeterrenceResponseBean or DeterrenceScheduleBean writes. Paths are resolved through
 * UrlUtil with the login info, and the login's cookie and token go with every call to the
 * ApiClient singleton.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import com.dallatia.network.dallatia.function.EmptyBean;
import model.ApiRequest;
import model.ApiResponse;

public class DeterrenceApi {

    /**
     * Deterrence parameters and their schedules each have parallel Get, Set and Range paths under
     * AlarmConfig.
     */
    private static final String deterrenceGetPath = "/API/AlarmConfig/Deterrence/Get";
    private static final String deterrenceSetPath = "/API/AlarmConfig/Deterrence/Set";
    private static final String deterrenceRangePath = "/API/AlarmConfig/Deterrence/Range";
    private static final String scheduleGetPath = "/API/AlarmConfig/Schedule/Get";
    private static final String scheduleSetPath = "/API/AlarmConfig/Schedule/Set";
    private static final String scheduleRangePath = "/API/AlarmConfig/Schedule/Range";

    /**
     * Takes no request argument. It sends an ApiRequest whose data is never set and parses the
     * reply as DeterrenceRangeBean.
     */
    public static Observable<ApiResponse<DeterrenceRangeBean>> getDeterrencePageRange(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<DeterrenceRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, deterrenceRangePath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * The caller's envelope is serialized as given. The TypeToken names DeterrenceRequestBean so
     * that Gson writes the data field by its declared generic type.
     */
    public static Observable<ApiResponse<DeterrenceResponseBean>> getDeterrenceParamData(Context context, ApiRequest<DeterrenceRequestBean> requestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<DeterrenceRequestBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<DeterrenceResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, deterrenceGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Schedule reads take a ChannelListRequestBean rather than a DeterrenceRequestBean and go to
     * the Schedule Get path.
     */
    public static Observable<ApiResponse<DeterrenceScheduleBean>> getDeterrenceScheduleData(Context context, ApiRequest<ChannelListRequestBean> requestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<DeterrenceScheduleBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, scheduleGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Uses the same request body type as getDeterrenceScheduleData, sent to the Schedule Range
     * path and parsed as DeterrenceScheduleRangeBean.
     */
    public static Observable<ApiResponse<DeterrenceScheduleRangeBean>> getDeterrenceSchedulePageRange(Context context, ApiRequest<ChannelListRequestBean> requestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<ChannelListRequestBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<DeterrenceScheduleRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, scheduleRangePath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Despite the schedule wording in its name, this sends a DeterrenceResponseBean to the
     * Deterrence Set path, so it writes the parameter shape that getDeterrenceParamData reads. The
     * reply carries no data beyond the envelope.
     */
    public static Observable<ApiResponse<EmptyBean>> setDeterrenceScheduleData(Context context, ApiRequest<DeterrenceResponseBean> requestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<DeterrenceResponseBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, deterrenceSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Writes schedules: it sends the DeterrenceScheduleBean shape returned by
     * getDeterrenceScheduleData to the Schedule Set path.
     */
    public static Observable<ApiResponse<EmptyBean>> setDeterrenceScheduleParamsData(Context context, ApiRequest<DeterrenceScheduleBean> requestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<DeterrenceScheduleBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, scheduleSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }
}
