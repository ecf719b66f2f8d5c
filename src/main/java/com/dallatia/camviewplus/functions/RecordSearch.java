/*
 * Runs one native search for recordings of a channel over a time range. startSearch turns the
 * channel, stream type, record types and time bounds into a JSON request for
 * rs_search_record_by_day. Results arrive through the PlaybackCallback, and the returned handle is
 * kept in sessionId. stopSearch ends that search and resets the handle to 0. The request values
 * are also kept in fields after each start.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录像查询
 */
public class RecordSearch {

    private long sessionId = 0;
    private String beginTime, endTime;
    // true-需要切换主码流查询录像 false-不需要切换
    private boolean needSwitchToMainStream = false;
    private int recordType;
    private StreamType streamType;
    private List<Integer> recordTypeList;

    public RecordSearch() {

    }

    public boolean isNeedSwitchToMainStream() {
        return needSwitchToMainStream;
    }

    public void setNeedSwitchToMainStream(boolean needSwitchToMainStream) {
        this.needSwitchToMainStream = needSwitchToMainStream;
    }

    public RSErrorCode startSearch(RSChannel channel, String beginTime, String endTime, StreamType streamType,
                                   int recordType, List<Integer> recordTypeList, boolean isSupportDetail, PlaybackCallback callback) {
        long device_id = channel.getmDevice().getmConnection().getDeviceId();

        // A connection id of -1 aborts with rs_fail before any field is stored.
        if (device_id == -1){
            return RSErrorCode.rs_fail;
        }

        this.beginTime = beginTime;
        this.endTime = endTime;
        this.recordType = recordType;
        this.recordTypeList = recordTypeList;
        this.streamType = streamType;

        JSONObject requestParam = new JSONObject();
        JSONArray recordTypeArray = new JSONArray();

        String stream;
        // Any stream type other than SubStream or MobileStream, including null, is requested as
        // "main stream".
        if (streamType == StreamType.SubStream) {
            stream = "sub stream";
        } else if (streamType == StreamType.MobileStream) {
            stream = "mobile stream";
        } else {
            stream = "main stream";
        }

        try {
            requestParam.put("channel", channel.getModel().getChannelNO());
            requestParam.put("stream type", stream);
            requestParam.put("record type", recordType);

            // record_type_ex is added only for a non-null list. An empty list sends an empty array
            // next to the single "record type".
            if (recordTypeList != null) {
                for (Integer i: recordTypeList) {
                    recordTypeArray.put(i.intValue());
                }
                requestParam.put("record_type_ex", recordTypeArray);
            }

            requestParam.put("begin time", beginTime);
            requestParam.put("end time", endTime);
            requestParam.put("detail info", isSupportDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        long session = JniHandler.rs_search_record_by_day(device_id, requestParam.toString(), callback);
        // Stored even when 0, so after a failed start stopSearch finds no session to stop.
        this.sessionId = session;
        if (session != 0) {
            return RSErrorCode.rs_success;
        } else {
            return RSErrorCode.rs_fail;
        }
    }

    /**
     * 停止录像查询
     */
    public void stopSearch() {

        // Calling stop with no active search does nothing. Otherwise the handle is cleared after
        // the native stop, whatever its result.
        if (sessionId != 0) {
            int ret = JniHandler.rs_stop_search_record(sessionId);
            LogUtils.error("RSDaySearch","===========>> ret: " + ret);
            sessionId = 0;
        }
    }

}
