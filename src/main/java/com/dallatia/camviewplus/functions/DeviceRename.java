/*
 * Renames a device with a read-modify-write of its basic configuration. It fetches message 502,
 * type 900 through RSRemoteSetting, replaces the DeviceName field, and writes the whole object
 * back as message 502, type 2000. Every other field fetched from the device is sent back
 * unchanged.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备重命名
 */
public class DeviceRename {


    /**
     * 修改设备名称
     */
    public static RSErrorCode changeDeviceName(RSDevice mDevice, String deviceName) {

        // 获取参数配置
        JSONObject params = new JSONObject();
        JSONObject subParam = new JSONObject();

        try {
            // bQuerySecondParam is false in the query that getParameter receives.
            subParam.put("bQuerySecondParam", false);

            params.put("message", 502);
            params.put("type", 900);
            params.put("data", subParam.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = RSRemoteSetting.getParameter(mDevice, 502, 900, subParam);
        // The literal "err" is the failure marker from getParameter. It ends the rename before
        // anything is written.
        if ("err".equals(result)) {
            return RSErrorCode.rs_fail;
        }

        // 修改基本设置
        JSONObject data = null;
        try {
            data = new JSONObject(result);
            // Only DeviceName is overwritten. The rest of the fetched JSON goes back untouched.
            data.put("DeviceName", deviceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject setConfig = new JSONObject();

        try {
            setConfig.put("message", 502);
            setConfig.put("type", 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The set call uses the same message number with type 2000, and its result is returned
        // directly.
        return RSRemoteSetting.setParameter(mDevice, 502, 2000, data.toString());
    }
}
