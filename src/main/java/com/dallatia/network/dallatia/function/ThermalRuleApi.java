/*
 * Manages thermal measurement rules through four endpoints that share one base path. Range and Get
 * send an empty ApiRequest and return TempertureRulesRange or TempertureRulesResponse, Set sends a
 * full TempertureRulesResponse, and Delete sends a TempertureRulesRequest. Each method serializes
 * its request with Gson, builds a response Type, resolves the URL from the login info and hands
 * cookie, token, body and Type to ApiClient, returning the resulting Observable. The class holds
 * no state, so the calls need no fixed order.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesRange;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesRequest;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesResponse;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class ThermalRuleApi {

    /**
     * Action names are appended to the base path, e.g. BASE_PATH + "Delete" gives
     * /API/Thermal/Setup/MeasurementRules/Delete.
     */
    private static final String BASE_PATH = "/API/Thermal/Setup/MeasurementRules/";
    private static final String RANGE_PATH = BASE_PATH + "Range";
    private static final String GET_PATH = BASE_PATH + "Get";
    private static final String SET_PATH = BASE_PATH + "Set";
    private static final String DELETE_PATH = BASE_PATH + "Delete";

    public static Observable<ApiResponse<TempertureRulesRange>> getTempertureRuleRange(Context context, ApiLoginInfo mApiLoginInfo) {

        // Range and Get take no parameters, so an empty ApiRequest is serialized to send the
        // request wrapper alone.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<TempertureRulesRange>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, RANGE_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

    public static Observable<ApiResponse<TempertureRulesResponse>> getTempertureRuleData(Context context, ApiLoginInfo mApiLoginInfo) {

        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<TempertureRulesResponse>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, GET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

    public static Observable<ApiResponse<EmptyData>> saveTempertureRule(Context context, ApiLoginInfo mApiLoginInfo, TempertureRulesResponse rules) {

        // Saving takes the same type that getTempertureRuleData returns, so rules read through Get
        // can be edited and passed back here.
        ApiRequest<TempertureRulesResponse> request = new ApiRequest<>();
        request.setData(rules);
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, SET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

    public static Observable<ApiResponse<EmptyData>> deleteTempertureRule(Context context, ApiLoginInfo mApiLoginInfo, TempertureRulesRequest rules) {

        ApiRequest<TempertureRulesRequest> request = new ApiRequest<>();
        // Delete uses the separate TempertureRulesRequest type as its payload and, like Set,
        // expects only an EmptyData response.
        request.setData(rules);
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, DELETE_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

}
