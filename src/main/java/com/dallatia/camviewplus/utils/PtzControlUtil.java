package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.function.PreviewChannelApi;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.ApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and sends the PTZ commands of the live view for the channel set with setRSChannel.
 * Old API: a command is a JSON text {"operation","speed","flag"} (the form the fisheye auto scan
 * uses too), sent to the device as message 429 with the channel number. New API: a request
 * {"channel","cmd","state","speed"} posted to PreviewChannel/PTZ/Control.
 */
public class PtzControlUtil {
    private static final String TAG = "PtzControlUtil";

    /**
     * Told on the main thread whether the device took a command.
     */
    public interface PtzCommandCallback {
        void onSuccess();

        void onFail();
    }

    private final Context mContext;
    private RSChannel mRSChannel;

    public PtzControlUtil(Context context) {
        mContext = context;
    }

    public void setRSChannel(RSChannel channel) {
        mRSChannel = channel;
    }

    // ---- old API ----

    /**
     * A move, lens or scan command: operation such as "up left", "zoom in" or "scan line", flag
     * "start" or "stop".
     */
    public String ptzNormal(String operation, int speed, String flag) {
        JSONObject object = new JSONObject();
        try {
            object.put("operation", operation);
            object.put("speed", speed);
            object.put("flag", flag);
        } catch (JSONException e) {
            LogUtils.e(TAG, "ptzNormal " + e);
        }
        return object.toString();
    }

    /**
     * A preset command: action "call", "set" or "clear"; the device numbers its presets from 1,
     * so index 0 is preset 1.
     */
    public String ptzPreset(String action, int index) {
        JSONObject object = new JSONObject();
        try {
            object.put("operation", action + " preset");
            object.put("preset", index + 1);
        } catch (JSONException e) {
            LogUtils.e(TAG, "ptzPreset " + e);
        }
        return object.toString();
    }

    /**
     * Stores the cruise path: the preset numbers (already one-based) in the order given.
     */
    public String ptzSetCruise(Integer[] points, int speed) {
        JSONObject object = new JSONObject();
        try {
            object.put("operation", "set cruise");
            object.put("speed", speed);
            JSONArray presets = new JSONArray();
            for (Integer point : points) {
                presets.put(point);
            }
            object.put("preset", presets);
        } catch (JSONException e) {
            LogUtils.e(TAG, "ptzSetCruise " + e);
        }
        return object.toString();
    }

    /**
     * Starts the stored cruise path.
     */
    public String ptzCallParamCruise() {
        JSONObject object = new JSONObject();
        try {
            object.put("operation", "call cruise");
        } catch (JSONException e) {
            LogUtils.e(TAG, "ptzCallParamCruise " + e);
        }
        return object.toString();
    }

    public void handlePtzControl(String command) {
        handlePtzControl(command, false, null);
    }

    public void handlePtzControl(String command, boolean isFastCommand) {
        handlePtzControl(command, isFastCommand, null);
    }

    public void handlePtzControl(String command, PtzCommandCallback callback) {
        handlePtzControl(command, false, callback);
    }

    /**
     * Sends a command made by the methods above. Commands go out one at a time in the order
     * given, so a stop never overtakes its start; a fast command (focus, zoom) is sent at once
     * rather than behind the moves still waiting. An empty command sends nothing.
     */
    public void handlePtzControl(String command, boolean isFastCommand, PtzCommandCallback callback) {
        if (command == null || command.isEmpty() || mRSChannel == null) {
            return;
        }
        final RSChannel channel = mRSChannel;
        Scheduler scheduler = isFastCommand ? Schedulers.io() : Schedulers.single();
        Observable.fromCallable(() -> {
            JSONObject data = new JSONObject(command);
            data.put("chn", channel.getModel().getChannelNO());
            JSONObject obj = new JSONObject();
            obj.put("msgType", "setPtzControl");
            obj.put("data", data);
            return RSRemoteSetting.setParameter(channel.getmDevice(), 429, 2000, obj.toString());
        })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorCode -> {
                    if (callback == null) {
                        return;
                    }
                    if (errorCode == RSDefine.RSErrorCode.rs_success) {
                        callback.onSuccess();
                    } else {
                        callback.onFail();
                    }
                }, throwable -> {
                    LogUtils.e(TAG, "handlePtzControl " + throwable);
                    if (callback != null) {
                        callback.onFail();
                    }
                });
    }

    // ---- new API ----

    /**
     * The request of a control command: cmd such as "Ptz_Cmd_Up", state "Start", "Stop" or ""
     * for a one-shot command.
     */
    public ApiRequest handleNewApiPtzControlData(String cmd, String state, int speed) {
        JsonObject data = new JsonObject();
        if (mRSChannel != null && mRSChannel.getChannelApiInfo() != null) {
            data.addProperty("channel", mRSChannel.getChannelApiInfo().getChannel());
        }
        data.addProperty("cmd", cmd);
        data.addProperty("state", state);
        data.addProperty("speed", speed);
        ApiRequest<JsonObject> request = new ApiRequest<>();
        request.setData(data);
        return request;
    }

    public void handleNewApiPtzControl(ApiRequest request) {
        handleNewApiPtzPresetPoint(request, null, null);
    }

    /**
     * Posts a control or preset request (cmd names the preset command, for the log) and tells the
     * callback whether the device answered "success".
     */
    public void handleNewApiPtzPresetPoint(ApiRequest request, String cmd, PtzCommandCallback callback) {
        if (request == null || mRSChannel == null || mRSChannel.getmDevice().getApiLoginInfo() == null) {
            return;
        }
        PreviewChannelApi.controlPtz(mContext, request, mRSChannel.getmDevice().getApiLoginInfo())
                .subscribe(response -> {
                    if ("success".equals(response.getResult())) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        LogUtils.e(TAG, "ptz control failed: " + cmd + " " + response.getResult());
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                }, throwable -> {
                    LogUtils.e(TAG, "ptz control error: " + throwable);
                    if (callback != null) {
                        callback.onFail();
                    }
                });
    }
}
