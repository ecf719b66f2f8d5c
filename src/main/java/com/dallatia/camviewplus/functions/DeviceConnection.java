/*
 * Wraps one native device handle for a camera connection and classifies device addresses.
 * startLogin builds a JSON login request from the device model, creates a native device, logs it
 * in, and keeps the returned id in deviceId. getLoginRsp, resetP2PConnection and startLogout all
 * use that id. A deviceId of 0 means no device is held. startLogout clears it only after a
 * successful logout, so the next startLogin creates a fresh device.
 */
package com.dallatia.camviewplus.functions;

import com.blankj.utilcode.util.RegexUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConnection {
    private static final String TAG = "RSConnection";


    /**
     * Native handle returned by rs_create_device. It is 0 until startLogin runs and again after a
     * successful startLogout.
     */
    private long deviceId;

    public DeviceConnection() {
        deviceId = 0;
    }

    /**
     * 根据地址判断P2P类型：
     * ip:            IP地址或长度不足3的地址
     * vv:            SAT 前缀
     * rsvv:          RSV 前缀
     * unknown:       其它
     */
    public static String getP2PType(String p2pUid) {
        // Anything shorter than three characters counts as an IP address, which also keeps the
        // three-character substring below in range. For example, "AB" gives "ip".
        if (p2pUid.length() < 3) {
            return "ip";
        }

        if (p2pUid.contains(".")) {
            return "ip";
        }

        String oPrefixStr = p2pUid.substring(0, 2);
        String tPrefixStr = p2pUid.substring(0, 3);

        // The prefix match is case-sensitive. "SAT…" gives "vv" and "RSV…" gives "rsvv", while
        // "sat…" falls through to "unknown".
        if (P2pTypePrefix.PREFIX_SAT.equals(tPrefixStr)) {
            return "vv";
        }

        if (P2pTypePrefix.PREFIX_RSV.equals(tPrefixStr)) {
            return "rsvv";
        }

        return "unknown";
    }

    // rs p2p
    public static boolean isDallatiaP2p(String p2pUid) {
        // The whole string must be exactly 18 characters. Allowed characters are lowercase letters
        // except l and o, and the digits 2 to 9. A string containing '0', '1' or an uppercase
        // letter fails.
        return RegexUtils.isMatch("^[a-km-np-z2-9]{18}$", p2pUid);
    }

    // 是否使用ddns登录设备
    public static boolean isUseDDNSLoginDev(String addr) {
        for (int i = 0; i < addr.length(); i++) {
            if (Character.isLetter(addr.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getLoginRsp() {
        // With no device held, nothing is asked of the native layer and null is returned.
        if (deviceId != 0) {
            return JniHandler.rs_get_login_rsp(deviceId);
        }

        return null;
    }

    public void resetP2PConnection(RSDevice mDevice) {
        if (deviceId == 0 || mDevice == null) {
            return;
        }

        String p2pType = getP2PType(mDevice.getModel().getAddress());

        LogUtils.infoFormat(TAG, "[%s] resetP2PConnection, p2p type: %s", mDevice.getModel().getAddress(), p2pType);
        // Of the values getP2PType returns, only "vv" and "rsvv" reach the native reset. For "ip"
        // and "unknown" this method does nothing.
        if (p2pType.equals("tutk") || p2pType.equals("lorex") || p2pType.equals("vv")
                || p2pType.equals("rs") || p2pType.equals("rsvv")) {
            JniHandler.rs_reset_connection(deviceId);
        }
    }

    public RSErrorCode startLogin(RSDevice device) throws JSONException {
        // A second call while a device is held does not log in again and reports success. Logging
        // out first is what allows a new login.
        if (deviceId != 0) {
            LogUtils.infoFormat(TAG, "[%s] startLogin, device has login, device_id: %d",
                    device.getModel().getAddress(), deviceId);
            return RSErrorCode.rs_success;
        }

        JSONObject jsonParam = new JSONObject();
        DeviceModel model = device.getModel();

        String p2pType = getP2PType(model.getAddress());

        // deviceAddr
        jsonParam.put("ip or id", model.getAddress());

        // port
        jsonParam.put("media port", model.getPort());

        // usr
        jsonParam.put("user", model.getUserName());

        // pwd
        jsonParam.put("password", device.getPassword());

        // ddns server addr
        String ddnsServer = "";
        // The DDNS server address is filled only when the type is "id". Otherwise an empty string
        // is sent under the same key.
        if ("id".equals(p2pType)) {
            ddnsServer = AppConfig.product.getDDNSServerAddress();
        }

        jsonParam.put("ddns id server addr", ddnsServer);

        // p2p type
        jsonParam.put("p2p type", p2pType);

        jsonParam.put("oem type", AppConfig.product.getOemType());

        jsonParam.put("protocol", "auto");

        jsonParam.put("enable_http_api_version_check", true);

        jsonParam.put("remote_terminal_info", "android," + com.blankj.utilcode.util.DeviceUtils.getModel());
        jsonParam.put("register_uid", DallaTiaApplication.getInstance().getPhoneUid());

        LogUtils.debugFormat(TAG, "[%s] startLogin, p2p_type: %s", model.getAddress(), p2pType);

        // The request is serialized once here, before the native device exists, and passed as a
        // string.
        String param = jsonParam.toString();

        try {
            // If creation throws, the error is logged and deviceId keeps its previous value (0 at
            // this point). The login call below still runs.
            deviceId = JniHandler.rs_create_device();
        } catch (Exception e) {
            LogUtils.error(TAG, "rs_create_device error");
        }

        // The native integer result is mapped to RSErrorCode, and the RSDevice itself is handed to
        // the native layer along with the request.
        return RSErrorCode.valueOf(JniHandler.rs_device_login_ex(deviceId, param, device));
    }

    public RSErrorCode startLogout() {
        int ret = JniHandler.rs_device_logout(deviceId);
        // When logout fails, its error is returned, and deviceId and the native device are kept.
        if (RSErrorCode.valueOf(ret) != RSErrorCode.rs_success) {
            return RSErrorCode.valueOf(ret);
        }

        int destroyRet = JniHandler.rs_destroy_device(deviceId);
        // deviceId is cleared whatever rs_destroy_device returns. The destroy result is what the
        // caller sees.
        deviceId = 0;

        return RSErrorCode.valueOf(destroyRet);
    }

    /**
     * Address prefixes compared against the first characters of a device id. In this file, only
     * PREFIX_SAT and PREFIX_RSV are consulted, by getP2PType.
     */
    public static class P2pTypePrefix {
        public static final String PREFIX_LUX = "LUX";
        public static final String PREFIX_SAT = "SAT";
        public static final String PREFIX_RDS = "RDS";
        public static final String PREFIX_BSC = "BSC";
        public static final String PREFIX_RSV = "RSV";
        public static final String PREFIX_CHA = "CHA";
        public static final String PREFIX_CH = "CH";
        public static final String PREFIX_DYN = "DYN";
        public static final String PREFIX_HST = "HST";
        public static final String PREFIX_QR = "QR";
        public static final String PREFIX_OPT = "OPT";
        public static final String PREFIX_HGV = "HGV";
        public static final String PREFIX_LZV = "LZV";
        public static final String PREFIX_ZIP = "ZIP";
        public static final String PREFIX_KOC = "KOC";
        public static final String PREFIX_KMC = "KMC";
    }
}
