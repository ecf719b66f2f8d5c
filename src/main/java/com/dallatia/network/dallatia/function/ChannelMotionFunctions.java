/*
 * Exposes the motion alarm-configuration endpoints (range, get and set) as RxJava Observables.
 * Every method takes an ApiRequest built by the caller and serializes it with the shared Gson
 * instance. It then hands the request to ApiClient.loadData together with the session cookie,
 * token and a TypeToken for the generic response. Unlike the setters in the other function classes
 * here, the set call expects ResponseData back instead of EmptyData.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class ChannelMotionFunctions {
    private static final String motionRangePath = "/API/AlarmConfig/Motion/Range";
    private static final String motionGetPath = "/API/AlarmConfig/Motion/Get";
    private static final String motionSetPath = "/API/AlarmConfig/Motion/Set";

    public static final String channelConfigType = "ChannelConfig";

    /**
     * Unlike the alarm-schedule and record range calls, this range request takes a
     * ChannelMotionRequestBean from the caller, the same request type the Get call uses.
     */
    public static Observable<model.ApiResponse<ChannelMotionRangeBean>> getChannelMotionPageRange(Context context, model.ApiRequest<ChannelMotionRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<ChannelMotionRequestBean>>() {
        }.getType());
        // The TypeToken keeps ChannelMotionRangeBean visible at runtime, so the reply's data field
        // can be parsed into that bean instead of a generic map.
        Type type = new TypeToken<model.ApiResponse<ChannelMotionRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, motionRangePath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    public static Observable<model.ApiResponse<ChannelMotionResponseBean>> getChannelMotionParamData(Context context, model.ApiRequest<ChannelMotionRequestBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<ChannelMotionRequestBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<ChannelMotionResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, motionGetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }

    /**
     * The reply is parsed as ResponseData, not EmptyData, so callers reading the result must use
     * that type; the request carries the same bean type that Get returns.
     */
    public static Observable<model.ApiResponse<model.ResponseData>> setChannelMotionParamData(Context context, model.ApiRequest<ChannelMotionResponseBean> apiRequest, ApiLoginInfo loginInfo) {
        String body = GsonUtil.getGson().toJson(apiRequest, new TypeToken<model.ApiRequest<ChannelMotionResponseBean>>() {
        }.getType());
        Type type = new TypeToken<model.ApiResponse<model.ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, motionSetPath), loginInfo.getCookie(), loginInfo.getToken(), body, type);
    }
}
