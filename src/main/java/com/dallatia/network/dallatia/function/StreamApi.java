/*
 * Reads and writes the main, sub and mobile video stream settings and their allowed ranges, each
 * as an RxJava Observable of the parsed reply. The three range calls share one private helper that
 * parses replies with a custom converter. The Get calls send an empty ApiRequest, the save calls
 * wrap the caller's StreamResponseBean, and both use the loadData overload without a converter.
 * Every call resolves its path with UrlUtil.getUrl and passes the login's cookie and token to the
 * ApiClient singleton.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.api.BeanConverter;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import dallatia.json.RangeTypeAdapter;
import com.dallatia.network.dallatia.function.EmptyBean;
import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;

public class StreamApi {

    /**
     * Each stream has a Range, Get and Set path; only the Range paths go through getStreamRange.
     */
    private static final String mainStreamRangePath = "/API/StreamConfig/MainStream/Range";
    private static final String subStreamRangePath = "/API/StreamConfig/SubStream/Range";
    private static final String mobileStreamRangePath = "/API/StreamConfig/MobileStream/Range";
    private static final String mainStreamGetPath = "/API/StreamConfig/MainStream/Get";
    private static final String subStreamGetPath = "/API/StreamConfig/SubStream/Get";
    private static final String mobileStreamGetPath = "/API/StreamConfig/MobileStream/Get";
    private static final String mainStreamSetPath = "/API/StreamConfig/MainStream/Set";
    private static final String subStreamSetPath = "/API/StreamConfig/SubStream/Set";
    private static final String mobileStreamSetPath = "/API/StreamConfig/MobileStream/Set";

    /**
     * Sends an ApiRequest with no data set and uses the loadData overload without a BeanConverter,
     * so no range adapter is involved.
     */
    public static Observable<ApiResponse<StreamResponseBean>> getMainStreamParam(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<StreamResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, mainStreamGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Delegates so that the range reply is parsed by the RangeTypeAdapter converter in
     * getStreamRange.
     */
    public static Observable<ApiResponse<StreamRangeBean>> getMainStreamRange(Context context, ApiLoginInfo loginInfo) {
        return getStreamRange(context, loginInfo, mainStreamRangePath);
    }

    /**
     * Identical to getMainStreamParam apart from using the Mobile Get path.
     */
    public static Observable<ApiResponse<StreamResponseBean>> getMobileStreamParam(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<StreamResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, mobileStreamGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    public static Observable<ApiResponse<StreamRangeBean>> getMobileStreamRange(Context context, ApiLoginInfo loginInfo) {
        return getStreamRange(context, loginInfo, mobileStreamRangePath);
    }

    /**
     * The url argument is a path, not a full URL, and is resolved with UrlUtil.getUrl like every
     * other call. Only the three stream range methods call this helper, and they differ only in
     * the path they pass.
     */
    private static Observable<ApiResponse<StreamRangeBean>> getStreamRange(Context context, ApiLoginInfo loginInfo, String url) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        //The range response is parsed with a RangeTypeAdapter registered for its type.
        Type resultType = new TypeToken<ApiResponse<StreamRangeBean>>() {
        }.getType();
        // This loadData overload also takes a BeanConverter, which must turn the reply text and
        // the type it is given into the returned ApiResponse.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, url), loginInfo.getCookie(), loginInfo.getToken(), json, resultType, new BeanConverter<StreamRangeBean>() {
            @Override
            public ApiResponse<StreamRangeBean> convertBean(String json, Type type) {
                // Builds a new Gson on each conversion from GsonUtil.getGsonBuilder() rather than
                // using getGson(). The RangeTypeAdapter is registered for the very type that
                // fromJson then parses, so it handles the whole reply from the top level down.
                Gson gson = GsonUtil.getGsonBuilder().registerTypeAdapter(type, new RangeTypeAdapter()).create();
                return gson.fromJson(json, type);
            }
        });
    }


    /**
     * Identical to getMainStreamParam apart from using the Sub Get path.
     */
    public static Observable<ApiResponse<StreamResponseBean>> getSubStreamParam(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<StreamResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subStreamGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Uses the shared range helper with the Sub Range path.
     */
    public static Observable<ApiResponse<StreamRangeBean>> getSubStreamRange(Context context, ApiLoginInfo loginInfo) {
        return getStreamRange(context, loginInfo, subStreamRangePath);
    }

    /**
     * Writes main stream settings. The passed bean becomes the request data. The reply is a
     * ResponseData, so only its status matters.
     */
    public static Observable<ApiResponse<ResponseData>> saveMainStreamParam(Context context, ApiLoginInfo loginInfo, StreamResponseBean streamResponseBean) {
        // The TypeToken names StreamResponseBean so that Gson writes the envelope's data field by
        // its declared generic type.
        ApiRequest<StreamResponseBean> requestBean = new ApiRequest<>();
        requestBean.setData(streamResponseBean);
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<StreamResponseBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, mainStreamSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Same as saveMainStreamParam but sent to the Mobile Set path, with the reply again parsed as
     * ResponseData.
     */
    public static Observable<ApiResponse<ResponseData>> saveMobileStreamParam(Context context, ApiLoginInfo loginInfo, StreamResponseBean streamResponseBean) {
        ApiRequest<StreamResponseBean> requestBean = new ApiRequest<>();
        requestBean.setData(streamResponseBean);
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<StreamResponseBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, mobileStreamSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Same as saveMainStreamParam but sent to the Sub Set path.
     */
    public static Observable<ApiResponse<ResponseData>> saveSubStreamParam(Context context, ApiLoginInfo loginInfo, StreamResponseBean streamResponseBean) {
        ApiRequest<StreamResponseBean> requestBean = new ApiRequest<>();
        requestBean.setData(streamResponseBean);
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<StreamResponseBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<ResponseData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, subStreamSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }
}
