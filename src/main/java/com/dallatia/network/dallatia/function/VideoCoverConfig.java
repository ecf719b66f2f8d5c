/*
 * Reads and writes the per-channel video-cover settings, and their allowed ranges, through the
 * device HTTP API as RxJava Observables of typed ApiResponse objects. Each method wraps its
 * payload in an ApiRequest, or leaves it empty for reads. It serializes the request with the
 * shared Gson, captures the reply Type with a TypeToken, builds the URL from the login info and a
 * public path, and hands off to the ApiClient singleton's loadData with the session cookie and
 * token.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class VideoCoverConfig {
    public final static String videoCoverRangePath = "/API/ChannelConfig/VideoCover/Range";
    public final static String videoCoverGetPath = "/API/ChannelConfig/VideoCover/Get";
    public final static String videoCoverSetPath = "/API/ChannelConfig/VideoCover/Set";

    /**
     * Sends an empty request and parses the reply as a VideoCoverChannelsBean, the same type
     * setVideoCoverData later sends back.
     */
    public static Observable<ApiResponse<VideoCoverChannelsBean>> getVideoCoverData(Context applicationContext, ApiLoginInfo info) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<VideoCoverChannelsBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, videoCoverGetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * Fetches the allowed value ranges for the video-cover settings so they can be checked against
     * what the device accepts.
     */
    public static Observable<ApiResponse<VideoCoverChannelsRangeBean>> getVideoCoverRange(Context applicationContext, ApiLoginInfo info) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<VideoCoverChannelsRangeBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, videoCoverRangePath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * The local JSON string is named body because the bean parameter already uses the name data;
     * the bean is wrapped as the request payload, and the reply carries no data.
     */
    public static Observable<ApiResponse<EmptyData>> setVideoCoverData(Context applicationContext, VideoCoverChannelsBean data, ApiLoginInfo info) {
        ApiRequest<VideoCoverChannelsBean> request = new ApiRequest<>();
        request.setData(data);
        String body = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, videoCoverSetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), body, type);
    }
}
