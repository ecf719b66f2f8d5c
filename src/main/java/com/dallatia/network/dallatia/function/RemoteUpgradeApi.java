/*
 * Wraps the device's HTTP upgrade endpoints in RxJava Observables, covering both the Maintenance
 * (host) paths and the IPCMaintaint (camera) paths, plus one TransKey lookup. Every method follows
 * the same pipeline. It builds an ApiRequest, optionally attaches a bean as data, and serializes
 * it to JSON with GsonUtil's Gson under a TypeToken. It then captures the generic response Type,
 * resolves the relative path against the device with UrlUtil.getUrl, and hands URL, cookie, token,
 * body and Type to ApiClient.getInstance(context).loadData. The class keeps no mutable state; the
 * session comes entirely from the ApiLoginInfo passed to each call.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.ApiResponse;
import com.dallatia.network.dallatia.bean.pushtype.query.DefaultBean;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.DeviceUpgradeRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.DeviceUpgradeRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.DeviceUpgradeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpCheckUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpProgressBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpRequestCheckIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpUpgradeRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.IpcUpgradeRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.IpcUpgradeRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.IpcUpgradeResponseBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Holder of static request builders only; nothing is instantiated or cached between calls, so
 * every method call produces a fresh request.
 */
public class RemoteUpgradeApi {
    /**
     * Paths are relative: UrlUtil.getUrl joins each one to the address held in ApiLoginInfo, and
     * the same path string may serve more than one method below.
     */
    private static final String ipcFtpUpgradeRangeUrl = "/API/IPCMaintaint/FtpIpcUpgrade/Range";      //检查参数最大值范围
    private static final String ipcFtpUpgradeGetUrl = "/API/IPCMaintaint/FtpIpcUpgrade/Get";          //检查参数
    private static final String ipcFtpUpgradeSetUrl = "/API/IPCMaintaint/FtpIpcUpgrade/Set";          //命令设置
    private static final String ipcFtpUpgradeCheckUrl = "/API/IPCMaintaint/FtpIpcUpgrade/Check";      //FTP检查
    private static final String ipcUpgradeRangeUrl = "/API/IPCMaintaint/IPCUpgrade/Range";            //IPC升级参数值范围
    private static final String ipcUpgradeGetUrl = "/API/IPCMaintaint/IPCUpgrade/Get";                //IPC升级参数值
    private static final String maintenanceFtpUpgradeRangeUrl = "/API/Maintenance/FtpUpgrade/Range";
    private static final String maintenanceFtpUpgradeGetUrl = "/API/Maintenance/FtpUpgrade/Get";
    private static final String maintenanceFtpUpgradeSetUrl = "/API/Maintenance/FtpUpgrade/Set";
    private static final String maintenanceFtpUpgradeCheckUrl = "/API/Maintenance/FtpUpgrade/Check";
    private static final String transKeyGetUrl = "/API/Maintenance/TransKey/Get";                    //命令密文
    private static final String ipcFtpUpgradeUpgradeUrl = "/API/IPCMaintaint/FtpIpcUpgrade/Upgrade"; //IPC FTP升级
    private static final String ipcFtpUpgradeProgressUrl = "/API/IPCMaintaint/FtpIpcUpgrade/Progress";//IPC FTP升级进度
    /**
     * These two paths are public, so code outside this class can reference the host progress and
     * host upgrade endpoints directly.
     */
    public static final String maintenanceFtpUpgradeProgressUrl = "/API/Maintenance/FtpUpgrade/Progress";//主机FTP升级进度
    public static final String maintenanceFtpUpgradeUpgradeUrl = "/API/Maintenance/FtpUpgrade/Upgrade"; //主机FTP升级

    //获取IPC升级参数范围
    public static Observable<ApiResponse<IpcUpgradeRangeBean>> getIpcUpgradeRange(Context context, ApiLoginInfo apiLoginInfo) {
        // No data is set, so the body holds only what a freshly built ApiRequest contains.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        // The response type is captured through an anonymous TypeToken subclass because a class
        // literal would erase IpcUpgradeRangeBean, and Gson could not then build the nested bean
        // inside ApiResponse.
        Type type = new TypeToken<ApiResponse<IpcUpgradeRangeBean>>() {
        }.getType();
        // apiLoginInfo must be non-null: it supplies the base for the URL and the cookie and token
        // that authenticate the call, all read here.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcUpgradeRangeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    //获取IPC升级参数
    public static Observable<ApiResponse<IpcUpgradeResponseBean>> getIpcUpgradeParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Same empty request as the range call; only the path differs, and the reply is parsed as
        // IpcUpgradeResponseBean.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<IpcUpgradeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcUpgradeGetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    //Maintenance远程升级范围
    public static Observable<ApiResponse<DeviceUpgradeRangeBean>> getMaintenanceFtpUpgradeRange(Context context, ApiLoginInfo apiLoginInfo) {
        // Host counterpart of getIpcUpgradeRange: an empty request sent to the Maintenance range
        // path, with the reply read as DeviceUpgradeRangeBean.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DeviceUpgradeRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, maintenanceFtpUpgradeRangeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    //获取Maintenance远程升级参数
    public static Observable<ApiResponse<DeviceUpgradeResponseBean>> getMaintenanceFtpUpgradeParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Returns DeviceUpgradeResponseBean, the same type setMaintenanceFtpUpgradeParam accepts,
        // so a read, edit and write-back cycle needs no conversion.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DeviceUpgradeResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, maintenanceFtpUpgradeGetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    //设置Maintenance远程升级参数
    public static Observable<ApiResponse<DefaultBean>> setMaintenanceFtpUpgradeParam(Context context, ApiLoginInfo apiLoginInfo, DeviceUpgradeResponseBean bean) {
        // The request is typed on DeviceUpgradeResponseBean, so the compiler only accepts that
        // bean as data.
        ApiRequest<DeviceUpgradeResponseBean> req = new ApiRequest<>();
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<FtpResponseBean>>() {
        }.getType());
        // The reply carries no payload type beyond DefaultBean, so callers learn only whether the
        // set call succeeded.
        Type type = new TypeToken<ApiResponse<DefaultBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, maintenanceFtpUpgradeSetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    //Maintenance FTP升级检查
    public static Observable<ApiResponse<FtpCheckUpgradeBean>> checkUpgrade(Context context, ApiLoginInfo apiLoginInfo) {
        // The host check sends an empty request, while checkIpcUpgrade must be given a
        // FtpRequestCheckIpcUpgradeBean; the two return the same FtpCheckUpgradeBean type.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<FtpCheckUpgradeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, maintenanceFtpUpgradeCheckUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    //Maintenance FTP升级
    public static Observable<ApiResponse<DefaultBean>> maintenanceFtpUpgrade(Context context, ApiLoginInfo apiLoginInfo, DeviceUpgradeRequestBean bean) {
        ApiRequest req = new ApiRequest<>();
        // The caller's DeviceUpgradeRequestBean is the only data sent; progress of the host
        // upgrade is read separately through ftpProgress.
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DefaultBean>>() {
        }.getType();
        // This is the same host upgrade path that ftpUpgrade posts to; the two methods differ only
        // in whether data is attached.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, maintenanceFtpUpgradeUpgradeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // 获取远程升级信息范围
    public static Observable<ApiResponse<FtpUpgradeRangeBean>> getFtpRange(Context context, ApiLoginInfo apiLoginInfo) {
        // IPC FTP range query: no data, and the reply is read as FtpUpgradeRangeBean from the
        // IPCMaintaint range path.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<FtpUpgradeRangeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcFtpUpgradeRangeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // 获取远程升级参数值
    public static Observable<ApiResponse<FtpResponseBean>> getFtpParam(Context context, ApiLoginInfo apiLoginInfo) {
        // Reads the current IPC FTP parameters as FtpResponseBean, the type saveFtpParam takes
        // back.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<FtpResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcFtpUpgradeGetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // 保存远程升级 FTP Scheme 参数
    public static Observable<ApiResponse<DefaultBean>> saveFtpParam(Context context, ApiLoginInfo apiLoginInfo, FtpResponseBean bean) {
        // The request is typed on FtpResponseBean, matching getFtpParam's result, so a bean read
        // there can be edited and posted to the IPC set path.
        ApiRequest<FtpResponseBean> req = new ApiRequest<>();
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<FtpResponseBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DefaultBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcFtpUpgradeSetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // 执行 FTP SCHEME 检查
    public static Observable<ApiResponse<FtpCheckUpgradeBean>> checkIpcUpgrade(Context context, FtpRequestCheckIpcUpgradeBean bean, ApiLoginInfo apiLoginInfo) {
        // The bean parameter comes before apiLoginInfo in this signature, unlike the other methods
        // here, so check the argument order at call sites.
        ApiRequest req = new ApiRequest<>();
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<FtpCheckUpgradeBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcFtpUpgradeCheckUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // 获取 base_salt
    public static Observable<ApiResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest req = new ApiRequest<>();
        // A TransKeyRequestBean is built inside the method, so callers supply only the session,
        // not the key request.
        TransKeyRequestBean bean = new TransKeyRequestBean();
        // The request names exactly one key type in a one-element array; the server's answer is
        // read into TransKeyResponseBean.
        String[] strings = {"base_salt"};
        bean.setType(strings);
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<TransKeyResponseBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, transKeyGetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // 执行远程FTP升级
    public static Observable<ApiResponse<DefaultBean>> ftpUpgrade(Context context, ApiLoginInfo apiLoginInfo) {
        // Posts an empty request to the host upgrade path, the same path maintenanceFtpUpgrade
        // uses with a DeviceUpgradeRequestBean attached.
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DefaultBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, maintenanceFtpUpgradeUpgradeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // 执行IPC FTP升级
    public static Observable<ApiResponse<DefaultBean>> ftpIpcUpgrade(Context context, ApiLoginInfo apiLoginInfo, FtpIpcUpgradeBean bean) {
        ApiRequest req = new ApiRequest<>();
        // The FtpIpcUpgradeBean is attached as data and the request goes to the IPC FTP upgrade
        // path; the reply is only a DefaultBean outcome.
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<FtpIpcUpgradeBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DefaultBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcFtpUpgradeUpgradeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    /**
     * Posts an IpcUpgradeRequestBean to the same IPC FTP upgrade path that ftpIpcUpgrade uses, so
     * both methods reach one endpoint with different request beans.
     */
    public static Observable<ApiResponse<DefaultBean>> remoteIpcUpgrade(Context context, ApiLoginInfo apiLoginInfo, IpcUpgradeRequestBean bean) {
        ApiRequest req = new ApiRequest<>();
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<FtpIpcUpgradeBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<DefaultBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcFtpUpgradeUpgradeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    // FTPIPC 升级进度
    public static Observable<ApiResponse<FtpProgressBean>> remoteIpcUpgradeProgress(Context context, ApiLoginInfo apiLoginInfo, IpcUpgradeRequestBean bean) {
        // The progress query takes the same IpcUpgradeRequestBean type as remoteIpcUpgrade, so a
        // caller can send the bean it used when it started the upgrade.
        ApiRequest req = new ApiRequest<>();
        req.setData(bean);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<FtpIpcUpgradeBean>>() {
        }.getType());
        // Progress replies are parsed as FtpProgressBean, the type ftpProgress also returns for
        // the host.
        Type type = new TypeToken<ApiResponse<FtpProgressBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, ipcFtpUpgradeProgressUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    /**
     * Host counterpart of remoteIpcUpgradeProgress: no data is attached, and the reply is read
     * from the Maintenance progress path.
     */
    public static Observable<ApiResponse<FtpProgressBean>> ftpProgress(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest req = new ApiRequest<>();
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<DefaultBean>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<FtpProgressBean>>() {
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, maintenanceFtpUpgradeProgressUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

}
