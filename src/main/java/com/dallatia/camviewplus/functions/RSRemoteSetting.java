/*
 * Static helpers that read and write device parameters. Each helper wraps a message number and a
 * type id in a JSON header and passes it, with the device connection id, to native JniHandler
 * calls. The synchronous getters return "" on failure, and setParameter returns an RSErrorCode.
 * The async variants build request objects from the connection id and the device address.
 * setParameterWithJsonBuff goes through setParameter with the fixed message 429 and type 2000.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configure
 */
public class RSRemoteSetting {

    /**
     * Returns rs_fail for a missing connection or a zero id before any request is built; the
     * device itself is not null-checked.
     */
    public static RSDefine.RSErrorCode asyncGetParameter(RSDevice device, String json, AsyncQueryJsonCallback callback) {

        if (device.getmConnection() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        long deviceId = device.getmConnection().getDeviceId();
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        AsyncHddFormatRequest request = new AsyncHddFormatRequest(deviceId, device.getModel().getAddress());
        return request.execute(json, callback);
    }

    /**
     * Unlike the other methods it also checks device for null and returns -1; a zero device id is
     * not rejected here.
     */
    public static int asyncSetJson(RSDevice device, String json, AsyncJsonCallback callback) {
        if (device == null || device.getmConnection() == null) {
            return -1;
        }
        long deviceId = device.getmConnection().getDeviceId();

        AsyncSetJsonRequest request = new AsyncSetJsonRequest(deviceId, device.getModel().getAddress());
        return request.asyncSetJson(json, callback);
    }

    /**
     * Delegates with empty data, which the overload below sends as "" for every type anyway.
     */
    public static String getParameter(RSDevice device, int msgType, int msgId) {
        return RSRemoteSetting.getParameter(device, msgType, msgId, "");
    }

    public static String getParameter(RSDevice device, int msgType, int msgId, String json) {
        if (device.getmConnection() == null) {
            return "";
        }
        long deviceId = device.getmConnection().getDeviceId();
        if (deviceId == 0) {
            return "";
        }
        //{"message":1,"type":2,"data":""}
        JSONObject sendJson = new JSONObject();

        try {
            sendJson.put("message", msgType);
            sendJson.put("type", msgId); //不同的type,data的格式不同
            // Only type 900 carries the caller's json as "data", placed as a string value rather
            // than a nested object; every other type sends "", so the json argument is ignored for
            // them.
            if (msgId == 900) {
                sendJson.put("data", json);
            } else {
                sendJson.put("data", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return JniHandler.rs_query_param(deviceId, sendJson.toString());
    }

    /**
     * Converts the object to a string, which is used only when msgId is 900; a null jsonData
     * throws NullPointerException.
     */
    public static String getParameter(RSDevice device, int msgType, int msgId, JSONObject jsonData) {
        return RSRemoteSetting.getParameter(device, msgType, msgId, jsonData.toString());
    }

    public static RSDefine.RSErrorCode setParameter(RSDevice device, int msgType, int msgId, String json) {

        if (device.getmConnection() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        long deviceId = device.getmConnection().getDeviceId();
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        JSONObject sendJson = new JSONObject();

        try {
            sendJson.put("message", msgType);
            sendJson.put("type", msgId); //不同的type,data的格式不同
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload json is passed as a separate native argument; the header carries only
        // "message" and "type".
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_param(deviceId, sendJson.toString(), json));
    }

    /**
     * Wraps the data object and the msgType string in one JSON object; setParameter still checks
     * the connection, but a null device throws NullPointerException there.
     */
    public static RSDefine.RSErrorCode setParameterWithJsonBuff(RSDevice device, String  msgType, JSONObject data) {
        JSONObject params = new JSONObject();
        try {
            params.put("data", data);
            params.put("msgType", msgType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RSRemoteSetting.setParameter(device, 429, 2000, params.toString());
    }
}
