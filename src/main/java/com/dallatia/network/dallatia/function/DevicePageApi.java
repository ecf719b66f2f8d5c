/*
 * Serializes a caller-built ApiRequest to JSON, posts it with the session cookie and token to the
 * device-page endpoint, and returns the parsed DevicePageResponseBean response as an Observable.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import model.ApiRequest;
import model.ApiResponse;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class DevicePageApi {

    public static Observable<ApiResponse<DevicePageResponseBean>> getDevicePageParameter(Context context, ApiRequest<DevicePageRequestBean> request, ApiLoginInfo mApiLoginInfo) {

        // The request type is passed explicitly so Gson writes the DevicePageRequestBean payload
        // with its generic type rather than the erased runtime class.
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<DevicePageRequestBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DevicePageResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, "/API/Login/DevicePage/Get");
        // mApiLoginInfo must be non-null, since getCookie and getToken are called on it directly.
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), data, type);
    }
}
