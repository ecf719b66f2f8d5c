/*
 * Reads and writes a channel's OSD configuration through the /API/ChannelConfig/OSD endpoints and
 * returns RxJava Observables from ApiClient.loadData. Each method wraps its payload in an
 * ApiRequest and serializes it with the shared Gson from GsonUtil. It passes along the session
 * cookie and token from ApiLoginInfo. No converter is given, so ApiClient's default parsing
 * produces the typed ApiResponse. The LiveSettingBean that getPageData returns is the same type
 * setPageData sends back, while LiveSettingRange comes from its own range call.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.EmptyData;
import model.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class LiveSettingApi {

    private static final String osdRangePath = "/API/ChannelConfig/OSD/Range";
    private static final String osdGetPath = "/API/ChannelConfig/OSD/Get";
    private static final String osdSetPath = "/API/ChannelConfig/OSD/Set";

    public static Observable<ApiResponse<LiveSettingBean>> getPageData(Context context, ApiLoginInfo apiInfo) {
        // Read requests carry no data; the empty envelope is serialized as ApiRequest<EmptyData>.
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<LiveSettingBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, osdGetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    public static Observable<ApiResponse<LiveSettingRange>> getPageRange(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<LiveSettingRange>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, osdRangePath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    public static Observable<ApiResponse<EmptyData>> setPageData(Context context, ApiLoginInfo apiInfo, LiveSettingBean liveSettingBean) {
        ApiRequest<LiveSettingBean> apiRequest = new ApiRequest();
        apiRequest.setData(liveSettingBean);
        // Serialized with the bean's own parameterized type, so Gson uses LiveSettingBean's
        // declared fields for the payload.
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<LiveSettingBean>>() {
        }.getType());
        // A write expects no payload back, so only the ApiResponse envelope carries information.
        Type responseType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, osdSetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }
}
