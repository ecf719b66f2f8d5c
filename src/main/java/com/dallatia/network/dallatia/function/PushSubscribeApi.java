/*
 * Reads and writes the push subscription settings. Both methods serialize the caller's
 * ApiRequest<PushSubscribeBean> with the shared Gson and pass it, with the UrlUtil URL and the
 * ApiLoginInfo cookie and token, to ApiClient.loadData. Both decode the reply into
 * PushSubscribeBean, so a value read by one can be edited and handed to the other.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.pushtype.PushSubscribeBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;

public class PushSubscribeApi {

    /**
     * 推送模式->订阅模式读取
     *
     * @param context      上下文(用于连接网络的)
     * @param apiLoginInfo 登录以后的返回信息。
     * @param requestBean  请求参数
     * @return 返回请求包装的连接对象
     */
    public static Observable<ApiResponse<PushSubscribeBean>> getPushSubscribe(Context context, ApiRequest<PushSubscribeBean> requestBean, ApiLoginInfo apiLoginInfo) {
        // The caller builds the whole request, including any data the read needs; nothing is added
        // here.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<PushSubscribeBean>>() {
        }.getType();
        String parameter = gson.toJson(requestBean, type1);
        Type exportResponseBeanType = new TypeToken<ApiResponse<PushSubscribeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, "/API/PushSubscribe/Get"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), parameter, exportResponseBeanType);
    }

    /**
     * 推送模式->订阅模式设置
     *
     * @param context      上下文(用于连接网络的)
     * @param apiLoginInfo 登录以后的返回信息。
     * @param requestBean  请求参数
     * @return 返回请求包装的连接对象
     */
    public static Observable<ApiResponse<PushSubscribeBean>> setPushSubscribe(Context context, ApiRequest<PushSubscribeBean> requestBean, ApiLoginInfo apiLoginInfo) {
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<PushSubscribeBean>>() {
        }.getType();
        String parameter = gson.toJson(requestBean, type1);
        // The write also expects a PushSubscribeBean back rather than a bare status, so callers
        // read the result from the reply data.
        Type exportResponseBeanType = new TypeToken<ApiResponse<PushSubscribeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, "/API/PushSubscribe/Set"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), parameter, exportResponseBeanType);
    }
}
