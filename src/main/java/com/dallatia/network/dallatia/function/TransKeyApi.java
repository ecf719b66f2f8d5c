/*
 * Requests transfer keys from the server by type name. The caller names the key types wanted;
 * these go into a TransKeyRequestBean inside an ApiRequest, which is posted as JSON. One path uses
 * the maintenance endpoint with the session cookie and token, and the other uses the login
 * endpoint with both left empty.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import model.ApiRequest;
import model.ApiResponse;
import io.reactivex.Observable;

import java.lang.reflect.Type;

public class TransKeyApi {

    public static final String MAINTENANCE_GET_PATH = "/API/Maintenance/TransKey/Get";
    public static final String LOGIN_GET_PATH = "/API/Login/TransKey/Get";
    /**
     * Default key type names sent by the two-argument getTransKey.
     */
    public static final String SALT_KEY = "base_salt";
    public static final String X_PUBLIC_KEY = "base_x_public";

    public static Observable<ApiResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo mApiLoginInfo) {
        // Delegates with SALT_KEY and X_PUBLIC_KEY as the requested types, so both are asked for
        // in one call.
        return getTransKey(context, mApiLoginInfo, SALT_KEY, X_PUBLIC_KEY);
    }

    public static Observable<ApiResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo mApiLoginInfo, String... type) {

        ApiRequest<TransKeyRequestBean> request = new ApiRequest<>();
        TransKeyRequestBean data = new TransKeyRequestBean();
        // The varargs array is handed to setType unchanged; when no extra arguments are given,
        // Java passes an empty array.
        data.setType(type);
        request.setData(data);
        String requestStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<TransKeyRequestBean>>() {
        }.getType());
        // Named type1 because the parameter already uses the name type.
        Type type1 = new TypeToken<ApiResponse<TransKeyResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(mApiLoginInfo, MAINTENANCE_GET_PATH);
        return ApiClient.getInstance(context).loadData(url, mApiLoginInfo.getCookie(), mApiLoginInfo.getToken(), requestStr, type1);
    }

    // Fetched before login, so no cookie or token is sent
    public static Observable<ApiResponse<TransKeyResponseBean>> getLoginTransKey(Context context, ApiLoginInfo mApiLoginInfo, String... type) {

        ApiRequest<TransKeyRequestBean> request = new ApiRequest<>();
        TransKeyRequestBean data = new TransKeyRequestBean();
        data.setType(type);
        request.setData(data);
        String requestStr = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<TransKeyRequestBean>>() {
        }.getType());
        Type type1 = new TypeToken<ApiResponse<TransKeyResponseBean>>() {
        }.getType();
        // Apart from the path and the empty credentials, this matches getTransKey, and
        // mApiLoginInfo is still passed to UrlUtil to build the URL.
        String url = UrlUtil.getUrl(mApiLoginInfo, LOGIN_GET_PATH);
        return ApiClient.getInstance(context).loadData(url, "", "", requestStr, type1);
    }
}
