/*
 * Sends one request to the device's record search range path and returns the reply as an
 * Observable. The request is an ApiRequest with no payload, written to JSON with the shared Gson,
 * and the reply type is captured with a TypeToken so that ApiClient can parse it as ApiResponse of
 * AbilityCapability.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.AbilityCapability;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

/**
 * Record/picture search of remote playback.
 */
public class RecordPictureApi {

    private static final String playbackRangePath = "/API/Playback/SearchRecord/Range";

    /**
     * Reads the record search range (display mode and the record types the device can search)
     * with an empty request.
     */
    public static Observable<ApiResponse<AbilityCapability>> getPlaybackRange(Context context, ApiLoginInfo loginInfo) {
        ApiRequest<EmptyData> apiRequest = new ApiRequest<>();
        String json = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // An anonymous TypeToken subclass keeps the full generic type, which a plain class literal
        // would lose to erasure.
        Type resultType = new TypeToken<ApiResponse<AbilityCapability>>() {
        }.getType();
        // loginInfo supplies the address, cookie and token together; a null loginInfo throws
        // NullPointerException before any request is made.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(loginInfo, playbackRangePath), loginInfo.getCookie(), loginInfo.getToken(), json, resultType);
    }
}
