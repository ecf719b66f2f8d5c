/*
 * Requests device information from the login area of the API, passing the session cookie and token
 * with an empty body, and returns the typed response as an Observable.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DeviceInfoResponseBean;
import com.dallatia.network.dallatia.util.UrlUtil;

import model.ApiResponse;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class DeviceInfoApi {

    public static Observable<ApiResponse<DeviceInfoResponseBean>> getDeviceInfoParameter(Context context, ApiLoginInfo mApiLoginInfo) {

        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop, so the response can be parsed into DeviceInfoResponseBean.
        Type type = new TypeToken<ApiResponse<DeviceInfoResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, "/API/Login/DeviceInfo/Get");
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), "", type);
    }
}
