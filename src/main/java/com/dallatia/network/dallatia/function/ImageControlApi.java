/*
 * Wraps the device's channel image-control endpoints as RxJava Observables: read the range data,
 * read the current settings, write settings back, and send an infrared-correction command. Each
 * method builds an ApiRequest envelope, turns it into JSON, and passes the URL, the session cookie
 * and token from ApiLoginInfo, the body and a target response Type to ApiClient.loadData. The two
 * reads and the settings write use custom Gson adapters for ImageControlBean and
 * ImageControlRange. The infrared command leaves parsing to ApiClient. Calls share only the
 * constant paths, and nothing here enforces an order between them.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.EmptyData;
import model.ApiResponse;
import model.ResponseData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.api.BeanConverter;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlRange;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.InfraredCorrBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import dallatia.json.ImageControlBeanDeserializer;
import dallatia.json.ImageControlBeanSerializer;
import dallatia.json.ImageControlRangeDeserializer;

public class ImageControlApi {

    /**
     * Endpoint paths under /API/ChannelConfig/ImageControl; each is combined with the connection
     * details in ApiLoginInfo by UrlUtil.getUrl.
     */
    private static final String imageControlRangePath = "/API/ChannelConfig/ImageControl/Range";
    private static final String imageControlGetPath = "/API/ChannelConfig/ImageControl/Get";
    private static final String imageControlSetPath = "/API/ChannelConfig/ImageControl/Set";
    private static final String infraredCorrPath = "/API/ChannelConfig/ImageControl/InfraredCorr";

    public static Observable<ApiResponse<ImageControlBean>> getPageData(Context context, ApiLoginInfo apiInfo) {
        // No data is set, so the bare envelope is sent, serialized as if it carried EmptyData.
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<ImageControlBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, imageControlGetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType, (responseJson, type) -> {
                    // The deserializer is registered against the Type that ApiClient hands to the
                    // converter, so it takes over the top-level parse of the whole ApiResponse
                    // when that Type is used, not just its data member. It goes on a builder from
                    // GsonUtil rather than on the instance getGson() returns.
                    Gson gson = GsonUtil.getGsonBuilder().registerTypeAdapter(type, new ImageControlBeanDeserializer()).create();
                    return gson.fromJson(responseJson, type);
                });
    }

    public static Observable<ApiResponse<ImageControlRange>> getPageRange(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<ImageControlRange>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, imageControlRangePath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType, new BeanConverter<ImageControlRange>() {
                    @Override
                    public ApiResponse<ImageControlRange> convertBean(String responseJson, Type type) {
                        // Same pattern as getPageData, written as an anonymous BeanConverter.
                        // ImageControlRangeDeserializer handles the reply when it is parsed as the
                        // passed-in Type.
                        Gson gson = GsonUtil.getGsonBuilder().registerTypeAdapter(type, new ImageControlRangeDeserializer()).create();
                        return gson.fromJson(responseJson, type);
                    }
                });
    }

    public static Observable<ApiResponse<EmptyData>> sendInfraredCorrCmd(Context context, ApiLoginInfo apiInfo, InfraredCorrBean param) {
        ApiRequest<InfraredCorrBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(param);
        Type type = new TypeToken<ApiRequest<InfraredCorrBean>>() {
        }.getType();
        // A plain Gson instance, so none of GsonUtil's configuration applies to this request body.
        Gson gson = new Gson();
        String request = gson.toJson(apiRequest, type);
        // No converter is supplied, so the EmptyData reply goes through ApiClient's default
        // parsing.
        return ApiClient.getInstance(context)
                .loadData(UrlUtil.getUrl(apiInfo, ImageControlApi.infraredCorrPath), apiInfo.getCookie(),
                        apiInfo.getToken(), request, new TypeToken<ApiResponse<EmptyData>>() {
                        }.getType());
    }

    public static Observable<ApiResponse<ResponseData>> setPageData(Context context, ApiLoginInfo apiInfo, ImageControlBean imageControlBean) {
        ApiRequest<ImageControlBean> apiRequest = new ApiRequest();
        apiRequest.setData(imageControlBean);
        Type type = new TypeToken<ApiRequest<ImageControlBean>>() {
        }.getType();
        // The serializer is keyed on ApiRequest<ImageControlBean>, the same Type passed to toJson,
        // so it writes the whole request envelope and not only the bean.
        Gson gson = GsonUtil.getGsonBuilder().registerTypeAdapter(type, new ImageControlBeanSerializer()).create();
        String request = gson.toJson(apiRequest, type);
        // Unlike the infrared command, this write expects ResponseData back rather than EmptyData.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, imageControlSetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request,
                new TypeToken<ApiResponse<ResponseData>>() {
                }.getType());
    }
}
