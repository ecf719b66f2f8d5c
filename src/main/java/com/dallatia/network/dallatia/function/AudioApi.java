/*
 * Wraps the device's audio configuration endpoints as RxJava calls: read the current settings,
 * read their allowed ranges, and write new settings. Each method serializes an ApiRequest envelope
 * with the shared Gson and resolves its endpoint against the login info through UrlUtil. It then
 * hands the body, the login's cookie and token, and a TypeToken-captured reply type to the
 * ApiClient singleton for the context. The returned Observable carries the parsed ApiResponse.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.device.audio.AudioSettingData;
import com.dallatia.network.dallatia.bean.remotesetting.device.audio.AudioSettingRange;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import com.dallatia.network.dallatia.function.EmptyBean;
import model.ApiRequest;
import model.EmptyData;
import model.ApiResponse;

public class AudioApi {


    private static final String audioGetPath = "/API/DeviceConfig/Audio/Get";
    private static final String audioSetPath = "/API/DeviceConfig/Audio/Set";
    private static final String audioRangePath = "/API/DeviceConfig/Audio/Range";

    /**
     * The envelope's data is never set, so the endpoint receives a bare ApiRequest. The anonymous
     * TypeToken subclass keeps the generic reply type, which erasure would otherwise drop, so Gson
     * can build the AudioSettingData inside the ApiResponse.
     */
    public static Observable<ApiResponse<AudioSettingData>> getAudioSettingData(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<AudioSettingData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, audioGetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * Sends the same empty envelope as getAudioSettingData, but to the Range path, and parses the
     * reply as AudioSettingRange.
     */
    public static Observable<ApiResponse<AudioSettingRange>> getAudioSettingRange(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyBean> requestBean = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<AudioSettingRange>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, audioRangePath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

    /**
     * The given settings become the envelope's data. The reply type is EmptyData, so nothing comes
     * back beyond the ApiResponse envelope. A null loginInfo fails with an exception before
     * ApiClient is reached.
     */
    public static Observable<ApiResponse<EmptyData>> saveAudioSettingData(Context context, ApiLoginInfo loginInfo, AudioSettingData audioSettingData) {
        ApiRequest<AudioSettingData> requestBean = new ApiRequest<>();
        requestBean.setData(audioSettingData);
        String json = GsonUtil.getGson().toJson(requestBean, new TypeToken<ApiRequest<EmptyBean>>() {
        }.getType());
        Type resultType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, audioSetPath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }

}
