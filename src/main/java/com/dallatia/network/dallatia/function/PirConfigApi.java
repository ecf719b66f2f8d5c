/*
 * Builds the PIR alarm and PIR channel configuration calls. Each getter wraps a freshly
 * constructed request bean in an ApiRequest, serializes it with Gson, and posts it with the
 * session cookie and token. Each setter wraps the caller's config object the same way. The alarm
 * and channel variants post to the same three paths and differ only in the bean types sent and
 * decoded.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfigRequest;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRequest;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;
import model.ResponseData;

/**
 * PIR（红外探测）报警配置与通道配置的获取、设置及范围
 */
public class PirConfigApi {
    /**
     * Three endpoints shared by all six methods: one to read, one to write, and one for allowed
     * ranges.
     */
    private static final String PIR_ALARM_GET_PATH = "/API/AlarmConfig/PIR/Get";
    private static final String PIR_ALARM_SET_PATH = "/API/AlarmConfig/PIR/Set";
    private static final String PIR_ALARM_RANGE_PATH = "/API/AlarmConfig/PIR/Range";

    public static Observable<ApiResponse<PirAlarmConfig>> getPirAlarmConfig(Context context, ApiLoginInfo apiLoginInfo) {
        // A new PirAlarmConfigRequest is created on each call and sent as is, so whatever its
        // constructor sets becomes the query body.
        ApiRequest<PirAlarmConfigRequest> request = new ApiRequest<>();
        request.setData(new PirAlarmConfigRequest());
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<PirAlarmConfigRequest>>() {
        }.getType());
        // The captured generic type lets Gson build a PirAlarmConfig inside the response wrapper.
        Type type = new TypeToken<ApiResponse<PirAlarmConfig>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, PIR_ALARM_GET_PATH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, type);
    }

    /**
     * Sends the same freshly built PirAlarmConfigRequest as getPirAlarmConfig, but to the range
     * path, and decodes the reply as PirAlarmConfigRange.
     */
    public static Observable<ApiResponse<PirAlarmConfigRange>> getPirAlarmConfigRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<PirAlarmConfigRequest> request = new ApiRequest<>();
        request.setData(new PirAlarmConfigRequest());
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<PirAlarmConfigRequest>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<PirAlarmConfigRange>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, PIR_ALARM_RANGE_PATH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, type);
    }

    /**
     * Uses a new PirChannelConfigRequest as the body and decodes the reply as PirChannelConfig,
     * posting to the same get path as getPirAlarmConfig.
     */
    public static Observable<ApiResponse<PirChannelConfig>> getPirChannelConfig(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<PirChannelConfigRequest> request = new ApiRequest<>();
        request.setData(new PirChannelConfigRequest());
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<PirChannelConfigRequest>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<PirChannelConfig>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, PIR_ALARM_GET_PATH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, type);
    }

    /**
     * Same range path as getPirAlarmConfigRange, but with a channel request body and a
     * PirChannelConfigRange reply.
     */
    public static Observable<ApiResponse<PirChannelConfigRange>> getPirChannelConfigRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<PirChannelConfigRequest> request = new ApiRequest<>();
        request.setData(new PirChannelConfigRequest());
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<PirChannelConfigRequest>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<PirChannelConfigRange>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, PIR_ALARM_RANGE_PATH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, type);
    }

    /**
     * The caller's config is sent whole as the data field; the reply is decoded with an EmptyData
     * payload, so no settings come back.
     */
    public static Observable<ApiResponse<ResponseData>> setPirAlarmConfig(Context context, ApiLoginInfo apiLoginInfo, PirAlarmConfig pirAlarmConfig) {
        ApiRequest<PirAlarmConfig> request = new ApiRequest<>();
        request.setData(pirAlarmConfig);
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<PirAlarmConfig>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, PIR_ALARM_SET_PATH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, type);
    }

    /**
     * Writes a channel config through the same set path as setPirAlarmConfig; nothing is read back
     * beyond the response wrapper.
     */
    public static Observable<ApiResponse<EmptyData>> setPirChannelConfig(Context context, ApiLoginInfo apiLoginInfo, PirChannelConfig pirChannelConfig) {
        ApiRequest<PirChannelConfig> request = new ApiRequest<>();
        request.setData(pirChannelConfig);
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<PirChannelConfig>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, PIR_ALARM_SET_PATH), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, type);
    }
}
