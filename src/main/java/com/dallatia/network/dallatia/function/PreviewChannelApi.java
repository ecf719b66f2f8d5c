/*
 * Calls the preview-channel endpoints: PTZ parameters and ranges, PTZ control, floodlight-to-audio
 * alarm settings, and batch manual alarm state. Most methods serialize an ApiRequest with the
 * shared Gson and a TypeToken. They then call ApiClient.loadData with the UrlUtil URL, the cookie
 * and token from ApiLoginInfo, and the Type to decode the reply into. The PTZ read and range paths
 * each have one method that returns the raw JSON string through loadJsonData, plus several that
 * decode the same reply into different beans. The methods keep no state and need no call order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmResponseBean;
import com.dallatia.network.dallatia.bean.PtzBallHeadCameraRangeResponseBean;
import com.dallatia.network.dallatia.bean.PtzDFGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.PtzDFRangeResponseBean;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.PtzOldBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

import com.dallatia.network.dallatia.function.EmptyBean;
import model.ApiRequest;
import model.ApiResponse;

/**
 * The paths here are public, unlike those in the other API classes, so outside code can build URLs
 * for the same endpoints.
 */
public class PreviewChannelApi {

    /**
     * 预览通道->云台设置
     */
    public static final String ptzGetPath = "/API/PreviewChannel/PTZ/Get";
    /**
     * 预览通道->云台参数范围
     */
    public static final String ptzRangePath = "/API/PreviewChannel/PTZ/Range";
    /**
     * 预览通道->灯光2音频报警
     */
    public static final String floodlight2AudioAlarmGetPath = "/API/PreviewChannel/Floodlight2AudioAlarm/Get";
    /**
     * 预览通道->灯光2音频报警设置
     */
    public static final String floodlight2AudioAlarmSetPath = "/API/PreviewChannel/Floodlight2AudioAlarm/Set";
    /**
     * 预览通道->控制云台
     */
    public static final String ptzControlPath = "/API/PreviewChannel/PTZ/Control";
    /**
     * 手动报警批量获取
     */
    public static final String manualAlarmGetPath = "/API/PreviewChannel/ManualAlarm/Get";
    /**
     * 手动报警批量设置
     */
    public static final String manualAlarmSetPath = "/API/PreviewChannel/ManualAlarm/Set";


    /**
     * 获取云台参数
     */
    public static Observable<String> getPtzParameter(Context context, ApiRequest<ChannelRequestBean> requestBean, ApiLoginInfo apiLoginInfo) {
        // Returns the reply as unparsed JSON via loadJsonData, leaving the caller to pick which
        // PTZ bean fits before decoding.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        return ApiClient.getInstance(context).loadJsonData(UrlUtil.getUrl(apiLoginInfo, ptzGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1);
    }

    /**
     * 预览通道->云台设置
     */
    public static Observable<ApiResponse<PtzOldBallHeadCameraGetParameterResponseBean>> getPtzOldBallHeadCameraParameter(Context context,
                                                                                                                         ApiRequest<ChannelRequestBean> requestBean,
                                                                                                                         ApiLoginInfo apiLoginInfo) {
        // Same path and body as getPtzParameter; only the response Type differs, so the choice
        // between the old, new and DF variants rests with the caller.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<PtzOldBallHeadCameraGetParameterResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ptzGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 预览通道->云台设置
     */
    public static Observable<ApiResponse<PtzNewBallHeadCameraGetParameterResponseBean>> getPtzNewBallHeadCameraParameter(Context context,
                                                                                                                          ApiRequest<ChannelRequestBean> requestBean,
                                                                                                                          ApiLoginInfo apiLoginInfo) {
        // Identical to the old-camera read except that the reply is decoded as
        // PtzNewBallHeadCameraGetParameterResponseBean.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<PtzNewBallHeadCameraGetParameterResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ptzGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 预览通道->云台设置
     */
    public static Observable<ApiResponse<PtzDFGetParameterResponseBean>> getPtzDfParameter(Context context,
                                                                                            ApiRequest<ChannelRequestBean> requestBean,
                                                                                            ApiLoginInfo apiLoginInfo) {
        // Another decoding of the same PTZ read; Gson ignores JSON fields the bean lacks and
        // leaves bean fields missing from the JSON at their defaults.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<PtzDFGetParameterResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ptzGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 预览通道->云台参数范围
     */
    public static Observable<String> getPtzRange(Context context, ApiRequest<ChannelRequestBean> requestBean, ApiLoginInfo apiLoginInfo) {
        // Raw-string counterpart of the two range methods below, for callers that inspect the JSON
        // first.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        return ApiClient.getInstance(context).loadJsonData(UrlUtil.getUrl(apiLoginInfo, ptzRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1);
    }

    /**
     * Decodes the PTZ range reply into the ball-head camera range bean; the request is the same as
     * in getPtzRange.
     */
    public static Observable<ApiResponse<PtzBallHeadCameraRangeResponseBean>> getPtzBallHeadCameraRange(Context context, ApiRequest<ChannelRequestBean> requestBean, ApiLoginInfo apiLoginInfo) {
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<PtzBallHeadCameraRangeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ptzRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * DF variant of the range read: same path and body, different response bean.
     */
    public static Observable<ApiResponse<PtzDFRangeResponseBean>> getPtzDfRange(Context context, ApiRequest<ChannelRequestBean> requestBean, ApiLoginInfo apiLoginInfo) {
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        Type type2 = new TypeToken<ApiResponse<PtzDFRangeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ptzRangePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }


    /**
     * 预览通道->控制云台
     */
    public static Observable<ApiResponse<EmptyBean>> controlPtz(Context context, ApiRequest requestBean, ApiLoginInfo apiLoginInfo) {
        // The raw ApiRequest token leaves the data field's type unresolved, so Gson writes
        // whatever control payload the caller set by its runtime class.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest>() {
        }.getType();
        String json1 = gson.toJson(requestBean, type1);
        // The reply is decoded into EmptyBean, so nothing is read back beyond what ApiResponse
        // itself holds.
        Type type2 = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ptzControlPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    //预览通道->灯光2音频报警
    public static Observable<ApiResponse<Floodlight2AudioAlarmResponseBean>> getFloodlight2AudioAlarm(Context context, ChannelRequestBean requestBean, ApiLoginInfo apiLoginInfo) {
        // Unlike the PTZ reads, this takes the bare ChannelRequestBean and wraps it in a new
        // ApiRequest here.
        ApiRequest channelRequestBeanRequestBean = new ApiRequest();
        channelRequestBeanRequestBean.setData(requestBean);
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(channelRequestBeanRequestBean, type1);
        Type type2 = new TypeToken<ApiResponse<Floodlight2AudioAlarmResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, floodlight2AudioAlarmGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    //预览通道->灯光2音频报警设置
    public static Observable<ApiResponse<EmptyBean>> setFloodlight2AudioAlarm(Context context, Floodlight2AudioAlarmRequestBean requestBean, ApiLoginInfo apiLoginInfo) {
        // Overloaded with the method below, so a caller can pass either a request bean or the
        // response bean obtained from getFloodlight2AudioAlarm; both become the data of a new
        // ApiRequest sent to the same set path.
        ApiRequest channelRequestBeanRequestBean = new ApiRequest();
        channelRequestBeanRequestBean.setData(requestBean);
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(channelRequestBeanRequestBean, type1);
        Type type2 = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, floodlight2AudioAlarmSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    //预览通道->灯光2音频报警设置
    public static Observable<ApiResponse<EmptyBean>> setFloodlight2AudioAlarm(Context context, Floodlight2AudioAlarmResponseBean requestBean, ApiLoginInfo apiLoginInfo) {
        // Lets a fetched settings bean be edited and sent back without copying it into a request
        // bean.
        ApiRequest channelRequestBeanRequestBean = new ApiRequest();
        channelRequestBeanRequestBean.setData(requestBean);
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<ChannelRequestBean>>() {
        }.getType();
        String json1 = gson.toJson(channelRequestBeanRequestBean, type1);
        Type type2 = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, floodlight2AudioAlarmSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json1, type2);
    }

    /**
     * 执行手动报警批量获取的接口
     */
    public static Observable<ApiResponse<Map<String, Boolean>>> getManualAlarmDataMap(Context context, EmptyBean requestBean, ApiLoginInfo apiLoginInfo) {
        // The caller's EmptyBean is set as data, so the batch read sends no channel selection in
        // the body.
        ApiRequest channelRequestBeanRequestBean = new ApiRequest();
        channelRequestBeanRequestBean.setData(requestBean);
        Gson gson = GsonUtil.getGson();
        Type type = new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType();
        String parameter = gson.toJson(channelRequestBeanRequestBean, type);
        // Decodes the data as a map from string keys to booleans; a data object such as
        // {"a":true,"b":false} becomes a two-entry map, with keys kept as the device sends them.
        Type responseType = new TypeToken<ApiResponse<Map<String, Boolean>>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, manualAlarmGetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), parameter, responseType);
    }

    /**
     * 执行手动报警批量设置的接口
     */
    public static Observable<ApiResponse<EmptyBean>> setManualAlarmData(Context context, String json, ApiLoginInfo apiLoginInfo) {
        // The caller's JSON string is sent unchanged, with no Gson step and no ApiRequest
        // wrapping, so the caller must build the complete request envelope itself.
        Type responseType = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, manualAlarmSetPath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, responseType);
    }
}
