/*
 * Reads and writes the device's system settings for date and time, DST, NTP and general options,
 * each group having a Range, a Get and a Set endpoint under /API/SystemConfig. Every method wraps
 * its payload in an ApiRequest, serializes it with GsonUtil's shared Gson, and returns the
 * Observable from ApiClient.loadData. That call receives the session cookie and token from
 * ApiLoginInfo and parses the reply into the given response Type with no custom converter. Each
 * setter takes the same bean type its getter's response carries, so values can be read, changed
 * and sent back. The Range calls return separate beans of their own.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.EmptyData;
import model.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralRangeResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 本地接口，和设备通信的接口
 */
public class SystemConfigApi {

    /**
     * Date and time group, used by getDateTimeRange, getDateTime and setDateTime.
     */
    private static final String dateTimeRangePath = "/API/SystemConfig/DateTime/Range";
    private static final String dateTimeGetPath = "/API/SystemConfig/DateTime/Get";
    private static final String dateTimeSetPath = "/API/SystemConfig/DateTime/Set";

    /**
     * DST group, used by getDstRange, getDst and setDst.
     */
    private static final String dstRangePath = "/API/SystemConfig/DST/Range";
    private static final String dstGetPath = "/API/SystemConfig/DST/Get";
    private static final String dstSetPath = "/API/SystemConfig/DST/Set";

    /**
     * NTP group, used by getNtpRange, getNtp and setNtp.
     */
    private static final String ntpRangePath = "/API/SystemConfig/NTP/Range";
    private static final String ntpGetPath = "/API/SystemConfig/NTP/Get";
    private static final String ntpSetPath = "/API/SystemConfig/NTP/Set";

    /**
     * General group; its setter is named setGeneralParameter rather than following the setX
     * pattern.
     */
    private static final String generalRangePath = "/API/SystemConfig/General/Range";
    private static final String generalGetPath = "/API/SystemConfig/General/Get";
    private static final String generalSetPath = "/API/SystemConfig/General/Set";

    /**
     * Getters send an envelope with no data set. The reply's data is parsed into
     * DateTimeGetResponseBean, the type setDateTime accepts.
     */
    public static Observable<ApiResponse<DateTimeGetResponseBean>> getDateTime(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<DateTimeGetResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, dateTimeGetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Parses the date and time range reply as DateTimeRangeResponseBean. Nothing in this class
     * requires calling it before getDateTime or setDateTime.
     */
    public static Observable<ApiResponse<DateTimeRangeResponseBean>> getDateTimeRange(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<DateTimeRangeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, dateTimeRangePath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Current DST setting as DstGetResponseBean, the type setDst sends back.
     */
    public static Observable<ApiResponse<DstGetResponseBean>> getDst(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<DstGetResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, dstGetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * DST range reply, parsed as DstRangeResponseBean.
     */
    public static Observable<ApiResponse<DstRangeResponseBean>> getDstRange(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<DstRangeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, dstRangePath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Current general settings; GeneralGetResponseBean is also the payload of setGeneralParameter.
     */
    public static Observable<ApiResponse<GeneralGetResponseBean>> getGeneral(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<GeneralGetResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, generalGetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * General range reply, parsed as GeneralRangeResponseBean.
     */
    public static Observable<ApiResponse<GeneralRangeResponseBean>> getGeneralRange(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<GeneralRangeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, generalRangePath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Current NTP setting; NtpGetResponseBean doubles as setNtp's payload.
     */
    public static Observable<ApiResponse<NtpGetResponseBean>> getNtp(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<NtpGetResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, ntpGetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * NTP range reply as NtpRangeResponseBean. Like the other range getters, it is an ordinary
     * read that no setter here depends on.
     */
    public static Observable<ApiResponse<NtpRangeResponseBean>> getNtpRange(Context context, ApiLoginInfo apiInfo) {
        ApiRequest apiRequest = new ApiRequest();
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<NtpRangeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, ntpRangePath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Unlike the getters, setters take the bean before apiInfo. Because the two types differ,
     * swapped arguments do not compile.
     */
    public static Observable<ApiResponse<EmptyData>> setDateTime(Context context, DateTimeGetResponseBean dateTimeGetValue, ApiLoginInfo apiInfo) {
        ApiRequest<DateTimeGetResponseBean> apiRequest = new ApiRequest<>();
        // The bean passed in becomes the request's data. The reply is typed as EmptyData, so only
        // the envelope is expected back.
        apiRequest.setData(dateTimeGetValue);
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, dateTimeSetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Same shape as setDateTime, for DstGetResponseBean; the parameter keeps the name
     * dateTimeGetValue.
     */
    public static Observable<ApiResponse<EmptyData>> setDst(Context context, DstGetResponseBean dateTimeGetValue, ApiLoginInfo apiInfo) {
        ApiRequest<DstGetResponseBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(dateTimeGetValue);
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, dstSetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Same shape as setDateTime, for GeneralGetResponseBean, sent to the General Set path.
     */
    public static Observable<ApiResponse<EmptyData>> setGeneralParameter(Context context, GeneralGetResponseBean dateTimeGetValue, ApiLoginInfo apiInfo) {
        ApiRequest<GeneralGetResponseBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(dateTimeGetValue);
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, generalSetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }

    /**
     * Same shape as setDateTime, for NtpGetResponseBean, sent to the NTP Set path.
     */
    public static Observable<ApiResponse<EmptyData>> setNtp(Context context, NtpGetResponseBean dateTimeGetValue, ApiLoginInfo apiInfo) {
        ApiRequest<NtpGetResponseBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(dateTimeGetValue);
        String request = GsonUtil.getGson().toJson(apiRequest, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type responseType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiInfo, ntpSetPath),
                apiInfo.getCookie(), apiInfo.getToken(), request, responseType);
    }
}
