/*
 * Reads and writes the general system configuration. Both methods serialize a caller-supplied
 * ApiRequest of SystemGenInfoBean, post it with the session cookie and token, and return
 * ApiClient's Observable. They differ only in the endpoint path and in the Type handed over for
 * parsing the response.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import model.ApiRequest;
import model.ApiResponse;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SystemGenInfoApi {

    /**
     * Both paths are public, so other code can refer to the same endpoint strings.
     */
    public static final String GET_PATH = "/API/SystemConfig/General/Get";
    public static final String SET_PATH = "/API/SystemConfig/General/Set";

    /**
     * The caller builds the request, so any data it sets is sent even for the read; mApiLoginInfo
     * must be non-null since its cookie and token are read directly.
     */
    public static Observable<ApiResponse<SystemGenInfoBean>> getSystemGenInfo(Context context, ApiRequest<SystemGenInfoBean> request, ApiLoginInfo mApiLoginInfo) {

        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SystemGenInfoBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<SystemGenInfoBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, GET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

    public static Observable<ApiResponse<SystemGenInfoBean>> setSystemGenInfo(Context context, ApiRequest<SystemGenInfoBean> request, ApiLoginInfo mApiLoginInfo) {

        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SystemGenInfoBean>>() {
        }.getType());
        // The set response carries no typed payload
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, SET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

}
