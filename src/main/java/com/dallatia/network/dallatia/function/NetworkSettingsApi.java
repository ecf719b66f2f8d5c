/*
 * Builds the device's network configuration calls, each returned as an Observable from the shared
 * ApiClient. Most methods follow one pattern: serialize an ApiRequest to JSON with Gson (reads
 * send an empty body instead), join a path constant to the base URL that UrlUtil derives from the
 * ApiLoginInfo, pass the session cookie and token, and name the ApiResponse type to decode. The
 * general, base, PPPoE, wireless and port setters all post to the same NetBase set path and differ
 * only in the payload class. The Wi-Fi station call sends no credentials, and the email range call
 * emits undecoded JSON text.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.TransKeyRequestBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailTestResponse;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.GeneralNetworkRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.PortRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.PppoeRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.WirelessInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.WirelessRequestBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

public class NetworkSettingsApi {

    /**
     * Relative endpoint paths; UrlUtil.getUrl combines one with the login info to form the full
     * request URL.
     */
    public static final String IPV6_SET_PATH = "/API/NetworkConfig/ipv6/Set";
    public static final String SNMP_GET_PATH = "/API/NetworkConfig/Snmp/Get";
    public static final String SNMP_SET_PATH = "/API/NetworkConfig/Snmp/Set";
    public static final String RTSP_GET_PATH = "/API/NetworkConfig/Rtsp/Get";
    public static final String RTSP_SET_PATH = "/API/NetworkConfig/Rtsp/Set";

    public static final String ONVIF_GET_PATH = "/API/NetworkConfig/Onvif/Get";
    public static final String ONVIF_SET_PATH = "/API/NetworkConfig/Onvif/Set";

    /**
     * Read by getTransKey to ask the device for a transport key.
     */
    public static final String TRANS_KEY_GET_PATH = "/API/Maintenance/TransKey/Get";

    public final static String WIFI_STA_PARAM_SET_PATH = "/API/APNetworkCfg/WifiStaParam/Set";

    /**
     * Used by scanWlan; it holds the same string as WLAN_SCAN_PATH, so either constant reaches the
     * same endpoint.
     */
    public final static String SCAN_WLAN_SCAN_PATH = "/API/NetworkConfig/ScanWlan/Scan";


    /**
     * Plain identifiers rather than URL paths; no method in this class passes them to UrlUtil.
     */
    public final static String GENERAL_KEY = "net_general";

    public final static String PORT_CONF_KEY = "net_port_conf";

    public final static String WIRELESS_KEY = "net_wireless";

    public final static String PPPOE_KEY = "net_pppoe";


    /**
     * 网络基础配置参数获取
     */
    public final static String NET_BASE_GET_PATH = "/API/NetworkConfig/NetBase/Get";
    /**
     * 网络基础配置参数设置
     */
    public final static String NET_BASE_SET_PATH = "/API/NetworkConfig/NetBase/Set";

    /**
     * 网络基础配置参数范围
     */
    public final static String NET_BASE_RANGE_PATH = "/API/NetworkConfig/NetBase/Range";

    /**
     * 可用wifi列表刷新
     */
    public final static String WLAN_SCAN_PATH = "/API/NetworkConfig/ScanWlan/Scan";
    /**
     * wifi的单个加入
     */
    public final static String WLAN_JOIN_PATH = "/API/NetworkConfig/ScanWlan/Join";

    /**
     * DDNS获取、设置、测试
     */
    public final static String DDNS_GET_PATH = "/API/NetworkConfig/DDNS/Get";
    public final static String DDNS_SET_PATH = "/API/NetworkConfig/DDNS/Set";
    public final static String DDNS_TEST_PATH = "/API/NetworkConfig/DDNS/Test";

    /**
     * 邮箱获取、设置、测试
     */
    public final static String EMAIL_GET_PATH = "/API/NetworkConfig/Email/Get";
    public final static String EMAIL_SET_PATH = "/API/NetworkConfig/Email/Set";
    public final static String EMAIL_TEST_PATH = "/API/NetworkConfig/Email/Test";
    public final static String EMAIL_RANGE_PATH = "/API/NetworkConfig/Email/Range";

    /**
     * FTP获取、设置、测试
     */
    public final static String FTP_GET_PATH = "/API/NetworkConfig/Ftp/Get";
    public final static String FTP_SET_PATH = "/API/NetworkConfig/Ftp/Set";
    public final static String FTP_TEST_PATH = "/API/NetworkConfig/Ftp/Test";


    /**
     * IP 过滤获取设置
     */
    public final static String IP_FILTER_GET_PATH = "/API/NetworkConfig/IPFilter/Get";
    public final static String IP_FILTER_SET_PATH = "/API/NetworkConfig/IPFilter/Set";

    /**
     * HTTPS 获取设置
     */
    public final static String HTTPS_GET_PATH = "/API/NetworkConfig/https/Get";
    public final static String HTTPS_SET_PATH = "/API/NetworkConfig/https/Set";

    /**
     * 语音助手
     */
    public final static String VOICE_ASSISTANT_GET_PATH = "/API/NetworkConfig/VoiceAssistant/Get";
    public final static String VOICE_ASSISTANT_CONTROL_PATH = "/API/NetworkConfig/VoiceAssistant/Control";


    /**
     * ipv6 获取
     */
    public final static String IPV6_GET_PATH = "/API/NetworkConfig/Ipv6/Get";


    /**
     * 获取加密秘钥
     *
     * @param context 上下文
     * @return 秘钥
     */
    public static Observable<ApiResponse<TransKeyResponseBean>> getTransKey(Context context, ApiLoginInfo apiLoginInfo) {

        // Unlike the setters, this method builds its own request instead of taking one from the
        // caller.
        ApiRequest<TransKeyRequestBean> request = new ApiRequest<>();

        TransKeyRequestBean bean = new TransKeyRequestBean();
        // The type field is an array, and this call fills it with a single entry.
        bean.setType(new String[]{"base_x_public"});

        request.setData(bean);

        // This token names the raw ApiRequest type with no argument, so Gson writes the data field
        // using the runtime class of the bean it holds, here TransKeyRequestBean.
        Type type = new TypeToken<ApiRequest>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(request, type);

        // The response token keeps its generic argument, so the reply's data decodes as a
        // TransKeyResponseBean.
        Type resType = new TypeToken<ApiResponse<TransKeyResponseBean>>() {
        }.getType();


        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, TRANS_KEY_GET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }

    /**
     * 刷新扫描网络列表
     *
     * @param context 上下文
     * @return 扫描网络列表
     */
    public static Observable<ApiResponse<WirelessInfo>> scanWlan(Context context, ApiLoginInfo apiLoginInfo) {


        // No request object is built: the scan is triggered with an empty body, and the reply's
        // data decodes as WirelessInfo.
        Type resType = new TypeToken<ApiResponse<WirelessInfo>>() {
        }.getType();


        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, SCAN_WLAN_SCAN_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), "", resType);
    }

    /**
     * 设置通用网络配置
     *
     * @param context 上下文
     */
    public static Observable<ApiResponse<GeneralNetworkRequestBean>> setGeneral(Context context, ApiRequest<GeneralNetworkRequestBean> apiRequest, ApiLoginInfo apiLoginInfo) {

        // The full generic type is captured so that Gson writes the GeneralNetworkRequestBean
        // fields held in the data member.
        Type type = new TypeToken<ApiRequest<GeneralNetworkRequestBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        // Set calls decode their reply with an EmptyData payload, so no settings are read back
        // from the device.
        Type resType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();

        // setNetworkBase, setPppoe, setWireless and setPort post to this same NetBase set path;
        // only the serialized payload class tells the requests apart.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, NET_BASE_SET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }


    /**
     * 设置网络基础配置
     *
     * @param context 上下文
     */
    public static Observable<ApiResponse<NetWorkBaseInfo>> setNetworkBase(Context context, ApiRequest<NetWorkBaseInfo> apiRequest, ApiLoginInfo apiLoginInfo) {
        // Same flow as setGeneral with a NetWorkBaseInfo payload. This is the type getNetworkBase
        // decodes, so a fetched value can be edited and sent back.
        Type type = new TypeToken<ApiRequest<NetWorkBaseInfo>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        Type resType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, NET_BASE_SET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }


    /**
     * 设置pppoe配置
     *
     * @param context 上下文
     */
    public static Observable<ApiResponse<PppoeRequestBean>> setPppoe(Context context, ApiRequest<PppoeRequestBean> apiRequest, ApiLoginInfo apiLoginInfo) {
        // PPPoE settings share the NetBase set path and are told apart only by the
        // PppoeRequestBean fields serialized here.
        Type type = new TypeToken<ApiRequest<PppoeRequestBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        Type resType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, NET_BASE_SET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }


    /**
     * 设置WIFI配置
     *
     * @param context 上下文
     * @return ApiResponse
     */
    public static Observable<ApiResponse<StaParameterBean>> setWIFINetwork(Context context, ApiRequest<StaParameterBean> apiRequest, ApiLoginInfo apiLoginInfo) {
        // apiLoginInfo still supplies the host for the URL, even though its cookie and token are
        // left out of the call below.
        Type type = new TypeToken<ApiRequest<StaParameterBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        Type resType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();

        // 不携带cookie与token
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, WIFI_STA_PARAM_SET_PATH),
                json, resType);
    }

    /**
     * Wireless settings go through the NetBase set path with the session credentials.
     * setWIFINetwork instead posts station parameters to the AP network path without them.
     */
    public static Observable<ApiResponse<WirelessRequestBean>> setWireless(Context context, ApiRequest<WirelessRequestBean> apiRequest, ApiLoginInfo apiLoginInfo
    ) {
        Type type = new TypeToken<ApiRequest<WirelessRequestBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        Type resType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, NET_BASE_SET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }


    /**
     * Port settings, like the other general network setters, go to the NetBase set path and are
     * decoded with an EmptyData payload.
     */
    public static Observable<ApiResponse<PortRequestBean>> setPort(Context context, ApiRequest<PortRequestBean> apiRequest, ApiLoginInfo apiLoginInfo) {
        Type type = new TypeToken<ApiRequest<PortRequestBean>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        Type resType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, NET_BASE_SET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }


    /**
     * Sends the email settings to the test path rather than saving them. The reply decodes as
     * EmailTestResponse, so unlike the set call it carries a result payload.
     */
    public static Observable<ApiResponse<EmailTestResponse>> testEmailParameter(
            Context context,
            ApiRequest<EmailParameter> apiRequest, ApiLoginInfo apiLoginInfo) {

        Type type = new TypeToken<ApiRequest<EmailParameter>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        Type resType = new TypeToken<ApiResponse<EmailTestResponse>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, EMAIL_TEST_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }


    /**
     * Takes the same EmailParameter request as testEmailParameter but posts it to the set path,
     * decoding the reply with an EmptyData payload.
     */
    public static Observable<ApiResponse<EmailParameter>> setEmailParameter(
            Context context,
            ApiRequest<EmailParameter> apiRequest, ApiLoginInfo apiLoginInfo) {

        Type type = new TypeToken<ApiRequest<EmailParameter>>() {
        }.getType();

        String json = GsonUtil.getGson().toJson(apiRequest, type);

        Type resType = new TypeToken<ApiResponse<EmptyData>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, EMAIL_SET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), json, resType);
    }


    /**
     * 获取邮箱配置
     *
     * @param context 上下文
     * @return EmailParameter
     */

    public static Observable<ApiResponse<EmailParameter>> getEmailParameter(Context context, ApiLoginInfo apiLoginInfo) {

        // Reads need no request data: the body is an empty string, and only the response type is
        // supplied.
        Type type = new TypeToken<ApiResponse<EmailParameter>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, EMAIL_GET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), "", type);
    }

    /**
     * 获取邮箱配置范围（原始json）
     *
     * @param context 上下文
     */
    public static Observable<String> getEmailRange(Context context, ApiLoginInfo apiLoginInfo) {
        // loadJsonData takes no Type and emits the reply text unparsed, leaving the caller to
        // interpret the range JSON.
        return ApiClient.getInstance(context).loadJsonData(UrlUtil.getUrl(apiLoginInfo, EMAIL_RANGE_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), "");
    }

    /**
     * 获取网络基础配置
     *
     * @param context 上下文
     */
    public static Observable<ApiResponse<NetWorkBaseInfo>> getNetworkBase(Context context, ApiLoginInfo apiLoginInfo) {

        // The reply's data decodes as NetWorkBaseInfo, the same type that setNetworkBase sends.
        Type type = new TypeToken<ApiResponse<NetWorkBaseInfo>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, NET_BASE_GET_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), "", type);
    }

    /**
     * 获取网络基础配置范围
     *
     * @param context 上下文
     */
    public static Observable<ApiResponse<NetWorkBaseRange>> getNetworkBaseRange(Context context, ApiLoginInfo apiLoginInfo) {

        // Decodes the allowed values for the base settings into NetWorkBaseRange; as with the
        // other reads, the request body is empty.
        Type type = new TypeToken<ApiResponse<NetWorkBaseRange>>() {
        }.getType();

        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, NET_BASE_RANGE_PATH),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), "", type);
    }


}
