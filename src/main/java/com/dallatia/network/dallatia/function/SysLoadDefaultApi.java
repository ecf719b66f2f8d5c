/*
 * Drives the maintenance reset endpoints: one call fetches a SysLoadDefaultRange and the other
 * posts a SysLoadDefaultSet to start the reset, expecting an EmptyData response. Both serialize an
 * ApiRequest with Gson, build the URL from the login info, pass the cookie and token to ApiClient
 * and return the Observable it produces.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultRange;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultSet;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class SysLoadDefaultApi {

    private static final String RANGE_PATH = "/API/Maintenance/Reset/Range";
    private static final String SET_PATH = "/API/Maintenance/Reset/Set";

    public static Observable<ApiResponse<SysLoadDefaultRange>> getSysLoadDefaultRange(Context context, ApiLoginInfo mApiLoginInfo) {

        // The range query carries no data, so an empty ApiRequest is serialized as the body.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<SysLoadDefaultRange>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, RANGE_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }

    public static Observable<ApiResponse<EmptyData>> startSysLoadDefault(Context context, ApiLoginInfo mApiLoginInfo, SysLoadDefaultSet loadDefaultSet) {

        // The caller's settings go into the request data, and the request is serialized with its
        // SysLoadDefaultSet type so Gson writes the generic payload fields.
        ApiRequest<SysLoadDefaultSet> request = new ApiRequest<>();
        request.setData(loadDefaultSet);
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<SysLoadDefaultSet>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, SET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }
}
