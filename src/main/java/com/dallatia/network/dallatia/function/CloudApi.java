/*
 * Exposes the device's cloud-storage configuration endpoints, plus an access-token endpoint, as
 * RxJava Observables. Get and Range send an empty ApiRequest envelope, and Set and Control wrap a
 * caller's CloudResponseBean as the envelope's data. The token call sends its bean unwrapped.
 * Every call resolves its path with UrlUtil.getUrl, passes the login's cookie and token, and lets
 * the ApiClient singleton parse the reply into the ApiResponse type named by a TypeToken.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudActivateBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudTokenBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import com.dallatia.network.dallatia.function.EmptyBean;
import model.ApiRequest;
import model.EmptyData;
import model.ApiResponse;

public class CloudApi {

    /**
     * This path sits outside the /API/ tree that the other four share. All five paths are public
     * constants.
     */
    public static final String accessTokenPath = "/action/accesstoken";
    public static final String cloudGetPath = "/API/StorageConfig/Cloud/Get";
    public static final String cloudSetPath = "/API/StorageConfig/Cloud/Set";
    public static final String cloudRangePath = "/API/StorageConfig/Cloud/Range";
    public static final String cloudControlPath = "/API/StorageConfig/Cloud/Control";

    /**
     * Reads the current cloud settings. The reply's CloudResponseBean is the same type that
     * setCloudParam and activateCloud send, so a fetched bean can be edited and passed straight
     * back.
     */
    public static Observable<ApiResponse<CloudResponseBean>> getCloudParam(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<CloudResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, cloudGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    public static Observable<ApiResponse<CloudRangeBean>> getCloudRangeInfo(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<CloudRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, cloudRangePath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Writes settings through the Set path. The reply is parsed with an empty bean, so it carries
     * no data beyond the ApiResponse envelope.
     */
    public static Observable<ApiResponse<EmptyBean>> setCloudParam(Context context, ApiLoginInfo loginInfo, CloudResponseBean cloudResponseBean) {
        ApiRequest<CloudResponseBean> requestBean = new ApiRequest<>();
        requestBean.setData(cloudResponseBean);
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<CloudResponseBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, cloudSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Sends the same envelope shape as setCloudParam, but to the Control path, and parses the
     * reply as CloudActivateBean instead of an empty bean.
     */
    public static Observable<ApiResponse<CloudActivateBean>> activateCloud(Context context, ApiLoginInfo loginInfo, CloudResponseBean cloudResponseBean) {
        ApiRequest<CloudResponseBean> requestBean = new ApiRequest<>();
        requestBean.setData(cloudResponseBean);
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<CloudResponseBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<CloudActivateBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, cloudControlPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * The CloudTokenBean is serialized on its own, not inside an ApiRequest envelope, yet the
     * reply is still read as an ApiResponse with EmptyData. The login cookie and token still go
     * with the request.
     */
    public static Observable<ApiResponse<EmptyData>> setDropboxToken(Context context, ApiLoginInfo loginInfo, CloudTokenBean cloudTokenBean) {
        String json = GsonUtil.getGson().toJson(cloudTokenBean, new TypeToken<CloudTokenBean>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, accessTokenPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

}
