/*
 * Sends a channel pairing setting to the device. The caller's ApiRequest is serialized to JSON
 * with Gson and posted, with the session cookie and token, to the pairing path on the host that
 * UrlUtil takes from the login info. The reply is decoded as an ApiResponse carrying a
 * PairResponseBean.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.PairRequestBean;
import com.dallatia.network.dallatia.bean.PairResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;

public class ChannelPairingApi {

    public static final String CHANNEL_PAIRING_SET_PATH = "/API/Login/ChannelPairing/Set";


    /**
     * 设置通道配对
     */
    public static Observable<ApiResponse<PairResponseBean>> setPairStatus(Context context, ApiRequest<PairRequestBean> pairRequestBean, ApiLoginInfo apiLoginInfo) {
        String json = GsonUtil.getGson().toJson(pairRequestBean, new TypeToken<ApiRequest<PairRequestBean>>() {
        }.getType());
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // PairResponseBean inside the wrapper rather than a plain map.
        Type type = new TypeToken<ApiResponse<PairResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, CHANNEL_PAIRING_SET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, type);
    }

}
