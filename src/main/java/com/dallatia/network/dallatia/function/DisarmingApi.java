/*
 * Wraps the three disarming alarm-config endpoints under one base path: Range and Get send an
 * empty ApiRequest and return DisarmingRange or DisarmingData, while Set sends the caller's
 * DisarmingData and expects an EmptyData response. Every call follows the same steps: serialize
 * the request, build a response Type, resolve the URL from the login info and delegate to
 * ApiClient with the session cookie and token. No state is kept between calls.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DisarmingData;
import com.dallatia.network.dallatia.bean.DisarmingRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class DisarmingApi {

    /**
     * Each endpoint path is the base path plus its action, e.g. BASE_PATH + "Range" gives
     * /API/AlarmConfig/Disarming/Range.
     */
    private static final String BASE_PATH = "/API/AlarmConfig/Disarming/";
    private static final String RANGE_PATH = BASE_PATH + "Range";
    private static final String GET_PATH = BASE_PATH + "Get";
    private static final String SET_PATH = BASE_PATH + "Set";

    public static Observable<ApiResponse<DisarmingRange>> getDisarmingRange(Context context, ApiLoginInfo mApiLoginInfo) {

        // An ApiRequest with no data is still serialized, so the endpoint receives the common
        // request wrapper rather than an empty body.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DisarmingRange>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, RANGE_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

    public static Observable<ApiResponse<DisarmingData>> getDisarmingData(Context context, ApiLoginInfo mApiLoginInfo) {

        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DisarmingData>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, GET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }


    public static Observable<ApiResponse<EmptyData>> saveDisarmingData(Context context, ApiLoginInfo mApiLoginInfo, DisarmingData arming) {

        ApiRequest<DisarmingData> request = new ApiRequest<>();
        // The payload to store is placed in the request before serialization, so whatever the
        // caller set on arming is what gets sent.
        request.setData(arming);
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, SET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }
}
