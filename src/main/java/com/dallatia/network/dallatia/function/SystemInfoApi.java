/*
 * Fetches the device's basic system information from /API/SystemInfo/Base/Get as an Observable of
 * ApiResponse<InformationResponseBean>. It uses the same empty envelope, session cookie and token,
 * and default ApiClient parsing as the other read calls.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.EmptyData;
import model.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.infomation.InformationResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 系统信息
 */
public class SystemInfoApi {

    /**
     * Public, unlike the other classes' paths, so callers can refer to this endpoint directly.
     */
    public static final String systemInfoBasePath = "/API/SystemInfo/Base/Get";

    public static Observable<ApiResponse<InformationResponseBean>> getSystemInfoBase(Context context, ApiLoginInfo apiInfo) {
        // The request carries no data; only the envelope is sent.
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<InformationResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, systemInfoBasePath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }
}
