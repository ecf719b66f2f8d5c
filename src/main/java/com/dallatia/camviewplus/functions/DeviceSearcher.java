/*
 * Starts device discovery over an IP range through the native layer and turns its integer results
 * into RSErrorCode values. Each request packs the OEM type and the start and stop IP into one JSON
 * string. A single search reports through the callback, while a multi search returns a handle that
 * must later be passed to stopMultiSearchDevice.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSearcher {

    public RSDefine.RSErrorCode searchOnlineDevice(String oem,String start_ip,String stop_ip,Object callback){

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("oem type",oem);
            jsonObject.put("start ip",start_ip);
            jsonObject.put("stop ip",stop_ip);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Any non-negative return counts as success; only negative codes are mapped through
        // valueOf.
        int ret = JniHandler.rs_search_device(jsonObject.toString(),callback);

        if (ret >= 0){
            return RSDefine.RSErrorCode.rs_success;
        }else{
            return RSDefine.RSErrorCode.valueOf(ret);
        }
    }

    public long startMultiSearchDevice(String oem,String start_ip,String stop_ip,Object callback){
        JSONObject jsonObject = new JSONObject();

        try{
            jsonObject.put("oem type",oem);
            jsonObject.put("start ip",start_ip);
            jsonObject.put("stop ip",stop_ip);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The returned handle is the only way to end this search later.
        return JniHandler.rs_start_multi_search(jsonObject.toString(),callback);
    }

    public RSDefine.RSErrorCode stopMultiSearchDevice(long searchHandle){
        int ret = JniHandler.rs_stop_multi_search(searchHandle);

        if (ret >= 0){
            return RSDefine.RSErrorCode.rs_success;
        }else{
            return RSDefine.RSErrorCode.valueOf(ret);
        }
    }
}
