package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.function.EmptyBean;
import com.dallatia.network.dallatia.function.PreviewChannelApi;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import model.ApiRequest;
import model.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches the flood light, the siren (audio alarm) and the red/blue light of a channel from the
 * live view. floodLight picks which one: true the flood light, false the siren; either is switched
 * to the opposite of the state the channel shows.
 */
public class FloodLightUtils {

    private static final String FLOOD_LIGHT_SWITCH = "flood_light_switch";
    private static final String AUDIO_ALARM_SWITCH = "audio_alarm_switch";
    private static final String RED_BLUE_LIGHT_SWITCH = "red_blue_light_switch";

    private FloodLightUtils() {
    }

    /**
     * New API: sets the switch through PreviewChannel/Floodlight2AudioAlarm/Set. On success the
     * channel shows the new state, else a save failure is shown; the loading view is closed
     * either way.
     */
    public static void startNewApiFloodLight(RSChannel channel, boolean floodLight, ApiLoginInfo info, Context context, LoadInterface loadInterface) {
        final boolean on = floodLight ? !channel.isFloodLightOn.get() : !channel.isFloodAlertOn.get();
        setFloodlight2AudioAlarm(channel.getChannelApiInfo().getChannel(), floodLight ? FLOOD_LIGHT_SWITCH : AUDIO_ALARM_SWITCH, on, info, context)
                .subscribe(response -> {
                    if (loadInterface != null) {
                        loadInterface.dismissLoading();
                    }
                    if ("success".equals(response.getResult())) {
                        if (floodLight) {
                            channel.isFloodLightOn.set(on);
                        } else {
                            channel.isFloodAlertOn.set(on);
                        }
                    } else {
                        ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                    }
                }, throwable -> {
                    if (loadInterface != null) {
                        loadInterface.dismissLoading();
                    }
                    ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                });
    }

    /**
     * Old API (blocking): sends the switch as message 429 with the channel number; the recorder
     * answers with a MsgDevPreviewChangeReport alarm that carries the new state
     * (FloodLightMode, AudioAlarmSwitch), which RSDevice shows on the channel.
     */
    public static RSDefine.RSErrorCode startFloodLight(RSChannel channel, boolean floodLight) {
        JSONObject obj = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("chn", channel.getModel().getChannelNO());
            if (floodLight) {
                data.put("FloodLightMode", channel.isFloodLightOn.get() ? 0 : 1);
            } else {
                data.put("AudioAlarmSwitch", channel.isFloodAlertOn.get() ? 0 : 1);
            }
            obj.put("msgType", "SetDevPreviewChange");
            obj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return RSDefine.RSErrorCode.rs_fail;
        }
        return RSRemoteSetting.setParameter(channel.getmDevice(), 429, 2000, obj.toString());
    }

    /**
     * New API: switches the red/blue light of the channel with the given id; the caller reads the
     * result.
     */
    public static Observable<ApiResponse<?>> startNewApiRedBlueLight(String channelId, boolean on, ApiLoginInfo info, Context context) {
        return setFloodlight2AudioAlarm(channelId, RED_BLUE_LIGHT_SWITCH, on, info, context);
    }

    private static Observable<ApiResponse<?>> setFloodlight2AudioAlarm(String channelId, String switchName, boolean on, ApiLoginInfo info, Context context) {
        JsonObject data = new JsonObject();
        data.addProperty("channel", channelId);
        data.addProperty(switchName, on);
        ApiRequest<JsonObject> request = new ApiRequest<>();
        request.setData(data);
        String json = GsonUtil.getGson().toJson(request, new TypeToken<ApiRequest<JsonObject>>() {
        }.getType());
        Type type = new TypeToken<ApiResponse<EmptyBean>>() {
        }.getType();
        return ApiClient.getInstance(context)
                .<EmptyBean>loadData(UrlUtil.getUrl(info, PreviewChannelApi.floodlight2AudioAlarmSetPath), info.getCookie(), info.getToken(), json, type)
                .map(response -> (ApiResponse<?>) response);
    }
}
