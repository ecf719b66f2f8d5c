/*
 * Starts a native search of a channel's recordings for a given month and stops it by handle.
 * startSearch resolves the device id from the channel's connection, converts stream and record
 * types into the JSON keys the native call expects, and keeps the handle only if it is nonzero.
 * stopSearch releases that handle.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one native month-record search; searchHandle stays 0 until a search starts, is nonzero
 * while it runs and returns to 0 after stopSearch.
 */
public class RecordSearcher {

    private long searchHandle = 0;
    private String searchTime;
    private int recordType;
    /**
     * Recomputed on every startSearch; it is left at 0 when the channel has no connection.
     */
    private long deviceId = 0;
    private RSDefine.StreamType streamType;

    public RSDefine.RSErrorCode startSearch(RSChannel channel, String searchTime,
                                            RSDefine.StreamType streamType, int recordType,
                                            List<Integer> recordTypeList, PlaybackCallback callback){

        // A channel without a connection resets deviceId to 0, so the search fails.
        if (channel.getmDevice().getmConnection() != null){
            deviceId = channel.getmDevice().getmConnection().getDeviceId();
        }else{
            deviceId = 0;
        }

        if (deviceId == 0){
            return RSDefine.RSErrorCode.rs_fail;
        }

        this.searchTime = searchTime;
        this.recordType = recordType;
        this.streamType = streamType;

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // The initial value is always replaced below: SubStream and MobileStream map to their
        // names, and any other value, including null, becomes main stream.
        String streamTypeString = "mobile stream";

        if (streamType == RSDefine.StreamType.SubStream) {
            streamTypeString = "sub stream";
        }else if (streamType == RSDefine.StreamType.MobileStream){
            streamTypeString = "mobile stream";
        }else{
            streamTypeString = "main stream";
        }

        try{
            jsonObject.put("channel",channel.getModel().getChannelNO());
            jsonObject.put("stream type",streamTypeString);

            // The record type is rewritten by RecordConstants.checkRecordType, which is also told
            // whether the device is an IPC.
            int newTypeString = RecordConstants.checkRecordType(recordType,channel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC);
            jsonObject.put("record type",newTypeString);

            // Every entry goes into record_type_ex in order; an empty list sends an empty array.
            for (Integer type :recordTypeList) {
                jsonArray.put(type.intValue());
            }

            jsonObject.put("record_type_ex",jsonArray);

            jsonObject.put("time",searchTime);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // A 0 handle means the native search did not start; the stored searchHandle then keeps its
        // previous value.
        long handle = JniHandler.rs_search_record_by_month(deviceId,jsonObject.toString(),callback);


        if (handle != 0){
            this.searchHandle = handle;
            return RSDefine.RSErrorCode.rs_success;
        }else{
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public void stopSearch(){
        if (searchHandle != 0){
            JniHandler.rs_stop_search_record(searchHandle);
            // Reset to 0, so a second stopSearch does not call the native stop again.
            searchHandle = 0;
        }
    }
}
