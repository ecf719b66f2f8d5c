/*
 * Reads motion alarm settings, writes them, and fetches their allowed ranges. Each method turns an
 * ApiRequest into JSON with the shared Gson and passes it to ApiClient.loadData, together with the
 * URL built by UrlUtil and the cookie and token from ApiLoginInfo. The two read calls send a new
 * AlarmMotionConfigRequest as payload, and the write call sends the caller's AlarmMotionConfig.
 * The methods share no state and enforce no call order; each returns the Observable from loadData
 * for the caller to subscribe to.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfigRequest;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;

/**
 * Stateless: every method is static and builds its own request and type tokens.
 */
public class MotionAlarmConfigApi {
    /**
     * 报警配置->动检设置
     */
    private static final String motionGetPath = "/API/AlarmConfig/Motion/Get";
    /**
     * 报警配置->动检设置设置
     */
    private static final String motionSetPath = "/API/AlarmConfig/Motion/Set";
    /**
     * 报警配置->动检参数范围
     */
    private static final String motionRangePath = "/API/AlarmConfig/Motion/Range";


    /**
     * 报警配置->动检设置
     */
    public static Observable<ApiResponse<AlarmMotionConfig>> getMotionAlarmConfig(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest requestBean = new ApiRequest();
        // A default AlarmMotionConfigRequest is set as data, so the body holds a data object built
        // by its no-argument constructor.
        requestBean.setData(new AlarmMotionConfigRequest());
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<AlarmMotionConfigRequest>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        // The reply is decoded into AlarmMotionConfig, the same bean setMotionAlarmConfig takes,
        // so a fetched config can be edited and passed straight back.
        Type type2 = new TypeToken<ApiResponse<AlarmMotionConfig>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, motionGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 报警配置->动检设置设置
     */
    public static Observable<ApiResponse<ResponseData>> setMotionAlarmConfig(Context context, ApiLoginInfo apiLoginInfo, AlarmMotionConfig alarmMotionConfig) {
        ApiRequest requestBean = new ApiRequest();
        requestBean.setData(alarmMotionConfig);
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<AlarmMotionConfig>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, motionSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 报警配置->动检参数范围
     */
    public static Observable<ApiResponse<AlarmMotionConfigRange>> getMotionAlarmConfigRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest requestBean = new ApiRequest();
        // Same default payload as the config read; only the path and response type differ.
        requestBean.setData(new AlarmMotionConfigRequest());
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<AlarmMotionConfigRequest>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<AlarmMotionConfigRange>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, motionRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }
}
