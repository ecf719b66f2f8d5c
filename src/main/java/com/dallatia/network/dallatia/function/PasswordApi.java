/*
 * Wraps the device's first-login password setting and the password recovery get, range and set
 * calls. Each method serializes its ApiRequest with Gson, posts it to a fixed path, and decodes
 * the reply with an EmptyData payload. Each call passes empty strings for the cookie and token
 * rather than the session values, so ApiLoginInfo only supplies the host for the URL.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DevicePasswordBean;
import com.dallatia.network.dallatia.bean.RecoverPasswordBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

public class PasswordApi {
    /**
     * 首次登录设置密码
     */
    private static final String FIRST_PASSWORD_SET_PATH = "/API/FirstLogin/Password/Set";

    /**
     * Private paths, reached only through the methods below.
     */
    private static final String RECOVER_PASSWORD_RANGE_PATH = "/API/RecoverPassword/Range";
    private static final String RECOVER_PASSWORD_GET_PATH = "/API/RecoverPassword/Get";
    private static final String RECOVER_PASSWORD_SET_PATH = "/API/RecoverPassword/Set";

    /**
     * The reply is decoded with an EmptyData payload, so any recovery fields the device returns
     * are not mapped to a bean and callers see only the response wrapper.
     */
    public static Observable<ApiResponse<EmptyData>> getRecoverPassword(Context context, ApiRequest<EmptyData> emptyDataApiRequest, ApiLoginInfo apiLoginInfo) {
        String json = GsonUtil.getGson().toJson(emptyDataApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, RECOVER_PASSWORD_GET_PATH), "", "", json, type);
    }

    public static Observable<ApiResponse<EmptyData>> getRecoverPasswordRange(Context context, ApiRequest<EmptyData> emptyDataApiRequest, ApiLoginInfo apiLoginInfo) {
        String json = GsonUtil.getGson().toJson(emptyDataApiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, RECOVER_PASSWORD_RANGE_PATH), "", "", json, type);
    }

    /**
     * The DevicePasswordBean sits in the request's data field; the full generic type in the token
     * makes Gson write its declared fields.
     */
    public static Observable<ApiResponse<EmptyData>> setFirstPassword(Context context, ApiRequest<DevicePasswordBean> devicePasswordBeanApiRequest, ApiLoginInfo apiLoginInfo) {
        String json = GsonUtil.getGson().toJson(devicePasswordBeanApiRequest, new TypeToken<ApiRequest<DevicePasswordBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, FIRST_PASSWORD_SET_PATH), "", "", json, type);
    }

    /**
     * Posts a RecoverPasswordBean to the set path. As with the other calls, the outcome can only
     * be read from the response wrapper, since the payload is EmptyData.
     */
    public static Observable<ApiResponse<EmptyData>> setRecoverPassword(Context context, ApiRequest<RecoverPasswordBean> recoverPasswordBeanApiRequest, ApiLoginInfo apiLoginInfo) {
        String json = GsonUtil.getGson().toJson(recoverPasswordBeanApiRequest, new TypeToken<ApiRequest<RecoverPasswordBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, RECOVER_PASSWORD_SET_PATH), "", "", json, type);
    }
}
