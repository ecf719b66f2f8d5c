/*
 * Wraps the device's disk-storage and IPC-disk HTTP API calls as static methods that each return
 * an RxJava Observable of a typed ApiResponse. Every method follows the same sequence: it builds
 * an ApiRequest, serializes it to JSON with the shared GsonUtil Gson instance, and captures the
 * generic response Type with a TypeToken. It then resolves the URL with UrlUtil.getUrl from the
 * login info and one of the path constants, and hands everything to the ApiClient singleton's
 * loadData. No state is kept between calls; each request carries the session's cookie and token
 * taken from ApiLoginInfo.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.IpcDiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.IpcDiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.IpcDiskResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

public class DiskConfig {
    /**
     * The path constants are public, so other code can reuse them; each is combined with the login
     * info by UrlUtil.getUrl rather than used as a full URL.
     */
    public final static String diskGetPath = "/API/StorageConfig/Disk/Get";
    public final static String diskSetPath = "/API/StorageConfig/Disk/Set";
    public final static String diskFormatPath = "/API/StorageConfig/Disk/Format";
    public final static String diskFormatProgressPath = "/API/StorageConfig/Disk/Format/Progress";
    public final static String diskRangePath = "/API/StorageConfig/Disk/Range";
    public final static String ipcDiskRangePath = "/API/IPCMaintaint/IPCDisk/Range";
    public final static String ipcDiskGetPath = "/API/IPCMaintaint/IPCDisk/Get";
    public final static String ipcDiskFormatPath = "/API/IPCMaintaint/IPCDisk/Format";
    public final static String ipcDiskFormatProgressPath = "/API/IPCMaintaint/IPCDisk/Format/Progress";
    public final static String transKeyGetPath = "/API/Maintenance/TransKey/Get";

    /**
     * 获取硬盘参数
     */
    public static Observable<ApiResponse<DiskResponseBean>> getDiskParam(Context applicationContext, ApiLoginInfo info) {
        // No data is set, so the body holds only what a bare ApiRequest serializes to.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        // The anonymous TypeToken subclass keeps the generic argument available at runtime, which
        // a plain ApiRequest.class would lose through erasure.
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // This Type tells loadData what to parse the reply into, so it must match the Observable's
        // declared element type.
        Type type = new TypeToken<ApiResponse<DiskResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, diskGetPath);
        // The session cookie and token come from the same ApiLoginInfo that chose the URL, so a
        // request always goes to the device whose credentials it carries.
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 设置硬盘参数
     */
    public static io.reactivex.Observable<ApiResponse<DiskResponseBean>> setDiskParam(Context applicationContext, ApiLoginInfo info, DiskResponseBean diskResponseBean) {
        // The caller's bean becomes the request's data payload and is posted to the Set path.
        ApiRequest<DiskResponseBean> request = new ApiRequest<>();
        request.setData(diskResponseBean);
        // With the raw ApiRequest token, Gson writes the data field from the payload's runtime
        // class rather than from a declared type argument.
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, diskSetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 格式化硬盘
     */
    public static Observable<ApiResponse<DiskFormatResponseBean>> diskFormat(Context applicationContext, ApiLoginInfo info, DiskFormatRequestBean diskFormatRequestBean) {
        // The caller's format request is sent as the payload, and the reply is parsed as a
        // DiskFormatResponseBean.
        ApiRequest<DiskFormatRequestBean> request = new ApiRequest<>();
        request.setData(diskFormatRequestBean);
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DiskFormatResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, diskFormatPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 获取格式化进度
     */
    public static Observable<ApiResponse<DiskFormatResponseBean>> diskFormatProgress(Context applicationContext, ApiLoginInfo info) {
        // Takes no payload and parses the reply into the same DiskFormatResponseBean type that
        // diskFormat returns, so both calls can be handled by the same code.
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DiskFormatResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, diskFormatProgressPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 获取硬盘取值范围
     */
    public static Observable<ApiResponse<DiskRangeBean>> getDiskRangeInfo(Context applicationContext, ApiLoginInfo info) {
        // Both range getters share getRange and differ only in the path they pass.
        return getRange(applicationContext, info, diskRangePath);
    }

    /**
     * 获取IPC硬盘取值范围
     */
    public static Observable<ApiResponse<DiskRangeBean>> getIpcDiskRangeInfo(Context applicationContext, ApiLoginInfo info) {
        return getRange(applicationContext, info, ipcDiskRangePath);
    }

    /**
     * The third parameter receives whichever range path the caller passes, including diskRangePath
     * from getDiskRangeInfo, and is used only to build the URL.
     */
    private static Observable<ApiResponse<DiskRangeBean>> getRange(Context applicationContext, ApiLoginInfo info, String ipcDiskRangePath) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DiskRangeBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, ipcDiskRangePath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 获取IPC硬盘信息
     */
    public static Observable<ApiResponse<IpcDiskResponseBean>> getIpcDiskParam(Context applicationContext, ApiLoginInfo info) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<IpcDiskResponseBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, ipcDiskGetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 获取 ipc格式化进度
     */
    public static Observable<ApiResponse<Map<String, IpcDiskFormatResponseBean>>> ipcFormatProgress(Context applicationContext, ApiLoginInfo info) {
        ApiRequest<EmptyData> request = new ApiRequest<>();
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<EmptyData>>() {
        }.getType());
        // The reply's data is parsed as a map from string keys to one IpcDiskFormatResponseBean
        // each, so progress comes back as several entries under one response.
        Type type = new TypeToken<ApiResponse<Map<String,IpcDiskFormatResponseBean>>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, ipcDiskFormatProgressPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 格式化 ipc 硬盘
     */
    public static Observable<ApiResponse<IpcDiskFormatRequestBean>> ipcDiskFormat(Context applicationContext, ApiLoginInfo info, IpcDiskFormatRequestBean ipcDiskFormatRequestBean) {
        ApiRequest<IpcDiskFormatRequestBean> request = new ApiRequest<>();
        // The IPC format request is sent as the payload; the reply is parsed into the same
        // IpcDiskFormatRequestBean type that was sent.
        request.setData(ipcDiskFormatRequestBean);
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<IpcDiskFormatRequestBean>>() {
        }.getType();
        String url = UrlUtil.getUrl(info, ipcDiskFormatPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

    /**
     * 获取TransKey
     */
    public static Observable<ApiResponse<TransKeyResponseBean>> getTransKey(Context applicationContext, ApiLoginInfo info) {
        ApiRequest<TransKeyRequestBean> request = new ApiRequest<>();
        // The request names which keys to fetch through a string array; here it holds the single
        // entry "base_salt".
        TransKeyRequestBean transKeyRequestBean = new TransKeyRequestBean();
        transKeyRequestBean.setType(new String[]{"base_salt"});
        request.setData(transKeyRequestBean);
        String data = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<TransKeyResponseBean>>() {
        }.getType();
        // The call goes to the Maintenance TransKey path rather than a storage path, even though
        // it lives with the disk calls.
        String url = UrlUtil.getUrl(info, transKeyGetPath);
        return ApiClient.getInstance(applicationContext).loadData(url, info.getCookie(), info.getToken(), data, type);
    }

}
