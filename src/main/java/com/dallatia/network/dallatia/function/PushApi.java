/*
 * Wraps the push endpoints that fetch an access token, query push parameters and subscribe. Each
 * method serializes the caller's ApiRequest with the shared Gson, using a TypeToken for its exact
 * generic type. It then calls ApiClient.loadData with the URL from UrlUtil, the cookie and token
 * from ApiLoginInfo, and the Type to decode the reply into. Only getAccessToken takes its path
 * from the caller; the other two use fixed paths written inline, and nothing is cached between
 * calls.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaQueryResBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaRequestBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaResponseBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaSubscribeRequestBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;

/**
 * All members are static; an instance holds nothing.
 */
public class PushApi {



    /**
     * 获取推流还是订阅流accesstoken.
     *
     * @param context       上下文(用于连接网络的)
     * @param apiLoginInfo  登录以后的返回信息。
     * @param relativePath  请求的地址(需要和UrlUtil的内容搭配使用)
     * @param requestBean   请求参数
     * @return  返回请求包装的连接对象
     */
    public static Observable<ApiResponse<DallatiaResponseBean>> getAccessToken(Context context, ApiRequest<DallatiaRequestBean> requestBean,ApiLoginInfo apiLoginInfo,String relativePath) {
        // relativePath goes to UrlUtil.getUrl unchanged, so the caller must supply it in the form
        // UrlUtil expects; the method serves any endpoint whose reply fits DallatiaResponseBean.
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<DallatiaRequestBean>>() {
        }.getType();
        String parameter = gson.toJson(requestBean, type1);
        Type exportResponseBeanType = new TypeToken<ApiResponse<DallatiaResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, relativePath), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), parameter, exportResponseBeanType);
    }

    /**
     * 推送模式->查询参数
     *
     * @param context   上下文(用于连接网络的)
     * @param apiLoginInfo 登录以后的返回信息。
     * @param requestBean   请求参数
     * @return  返回请求包装的连接对象
     */
    public static Observable<ApiResponse<DallatiaQueryResBean>> getQueryParamter(Context context, ApiRequest<DallatiaRequestBean> requestBean,ApiLoginInfo apiLoginInfo) {
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<DallatiaRequestBean>>() {
        }.getType();
        String parameter = gson.toJson(requestBean, type1);
        Type exportResponseBeanType = new TypeToken<ApiResponse<DallatiaQueryResBean>>() {
        }.getType();
        // The path is inline rather than a constant, so a change to the endpoint must be made
        // here.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, "/API/Push/Query"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), parameter, exportResponseBeanType);
    }

    /**
     * 通过订阅模式来获取相关信息数据.
     *
     * @param context   上下文(用于连接网络的)
     * @param apiLoginInfo  登录以后的返回信息。
     * @param requestBean   请求参数。
     * @return  返回请求包装的连接对象
     */
    public static  Observable<ApiResponse<DallatiaResponseBean>> subscribeWithApi(Context context, ApiRequest<DallatiaSubscribeRequestBean> requestBean,ApiLoginInfo apiLoginInfo) {
        Gson gson = GsonUtil.getGson();
        Type type1 = new TypeToken<ApiRequest<DallatiaSubscribeRequestBean>>() {
        }.getType();
        String parameter = gson.toJson(requestBean, type1);
        // Decodes into the same DallatiaResponseBean as getAccessToken, so callers can handle both
        // replies alike.
        Type exportResponseBeanType = new TypeToken<ApiResponse<DallatiaResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, "/API/Push/Subscribe"), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), parameter, exportResponseBeanType);

    }
}
