/*
 * Reads and writes the device's smart-home network settings and fetches a cast-screen URL, each as
 * an RxJava Observable of the parsed reply. The caller supplies the ApiRequest envelope. The
 * methods only serialize it with the shared Gson, choose an endpoint under the SMARTHOME prefix,
 * and pass the login's cookie and token to the ApiClient singleton.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.SmartHomeGetCastUrlResponse;
import com.dallatia.network.dallatia.bean.SmartHomePageGetRequest;
import com.dallatia.network.dallatia.bean.SmartHomePageGetResponse;
import com.dallatia.network.dallatia.bean.SmartHomePageSetRequest;
import com.dallatia.network.dallatia.bean.SmartHomeRangeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;

public class SmartHomeApi {
    /**
     * The Get suffix is concatenated onto the string that UrlUtil.getUrl returns for the prefix
     * instead of being passed in as part of the path. The final URL is therefore that result with
     * Get appended at its very end.
     */
    public static Observable<ApiResponse<SmartHomePageGetResponse>> getSmartHomePageParameter(Context context, ApiRequest<SmartHomePageGetRequest> requestRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestRequestBean, new TypeToken<ApiRequest<SmartHomePageGetRequest>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<SmartHomePageGetResponse>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, "/API/NetworkConfig/SMARTHOME/") + "Get", loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Uses the same request type and the same prefix-plus-suffix URL building as the Get call,
     * with Range appended and the reply parsed as SmartHomeRangeBean.
     */
    public static Observable<ApiResponse<SmartHomeRangeBean>> getSmartHomePageParameterRange(Context context, ApiRequest<SmartHomePageGetRequest> requestRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestRequestBean, new TypeToken<ApiRequest<SmartHomePageGetRequest>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<SmartHomeRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, "/API/NetworkConfig/SMARTHOME/") + "Range", loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * The reply is parsed into the same SmartHomePageSetRequest type that was sent, rather than
     * into an empty bean.
     */
    public static Observable<ApiResponse<SmartHomePageSetRequest>> setSmartHomePageParameter(Context context, ApiRequest<SmartHomePageSetRequest> requestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<SmartHomePageSetRequest>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<SmartHomePageSetRequest>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, "/API/NetworkConfig/SMARTHOME/") + "Set", loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }


    /**
     * Unlike the other three calls, the full path goes through UrlUtil.getUrl in one piece instead
     * of having a suffix appended to the result.
     */
    public static Observable<ApiResponse<SmartHomeGetCastUrlResponse>> getSmartHomeCastScreenUrl(Context context, ApiRequest<SmartHomePageGetRequest> requestRequestBean, ApiLoginInfo loginInfo) {
        String json = GsonUtil.getGson().toJson(requestRequestBean, new TypeToken<ApiRequest<SmartHomePageGetRequest>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<SmartHomeGetCastUrlResponse>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, "/API/NetworkConfig/SMARTHOME/GetCastScreenUrl"), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }
}
