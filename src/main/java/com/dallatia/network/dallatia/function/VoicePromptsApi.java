/*
 * Wraps the device's voice prompt settings under AlarmConfig in RxJava Observables: list the
 * stored audio, read its value ranges, play an entry and remove an entry. Each method fills a
 * typed request bean, serializes it with GsonUtil's Gson and passes URL, cookie, token and the
 * response Type to ApiClient.loadData. The list and range requests fix the page to "alarm_motion".
 * Play and remove share the Set path and differ only in the command string and the type their
 * reply is parsed into.
 */
package com.dallatia.network.dallatia.function;

import android.content.Context;

import model.ApiRequest;
import model.ApiResponse;
import com.dallatia.network.dallatia.bean.pushtype.query.DefaultBean;

import com.google.gson.reflect.TypeToken;
import com.dallatia.network.dallatia.api.ApiClient;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsOperation;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRemoveResponse;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRequest;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.network.dallatia.util.UrlUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class VoicePromptsApi {
    /**
     * Three relative paths: Get and Range are read calls, and Set carries both the play and remove
     * commands, told apart by the command field in the body.
     */
    private static final String voicePromptsRangeUrl = "/API/AlarmConfig/VoicePrompts/Range";
    private static final String voicePromptsGetUrl = "/API/AlarmConfig/VoicePrompts/Get";
    private static final String voicePromptsSetUrl = "/API/AlarmConfig/VoicePrompts/Set";

    /**
     * 获取本机所有音频列表
     */
    public static Observable<ApiResponse<VoicePromptsBean>> getVoicePromptsData(Context context, ApiLoginInfo apiLoginInfo,
                                                                                String downloadMode) {
        ApiRequest<VoicePromptsRequest> req = new ApiRequest<>();
        VoicePromptsRequest data = new VoicePromptsRequest();
        // downloadMode is passed through unchanged, so the caller decides which download mode the
        // list is fetched for.
        data.setDownloadMode(downloadMode);
        // The page is fixed here, so the list is always requested for "alarm_motion" whatever
        // screen calls this method.
        data.setPage("alarm_motion");
        req.setData(data);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<VoicePromptsRequest>>(){
        }.getType());
        Type type = new TypeToken<ApiResponse<VoicePromptsBean>>(){
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo, voicePromptsGetUrl),
                apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    /**
     * Unlike getVoicePromptsData, no download mode is set; the body names only the page.
     */
    public static Observable<ApiResponse<VoicePromptsRange>> getVoicePromptsRange(Context context, ApiLoginInfo apiLoginInfo) {
        ApiRequest<VoicePromptsRequest> req = new ApiRequest<>();
        VoicePromptsRequest data = new VoicePromptsRequest();
        data.setPage("alarm_motion");
        req.setData(data);
        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<VoicePromptsRequest>>(){
        }.getType());
        Type type = new TypeToken<ApiResponse<VoicePromptsRange>>(){
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo,
                voicePromptsRangeUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    /**
     * index and mode identify the prompt to act on; the bean pairs them with a fixed command and
     * control type before posting to the Set path.
     */
    public static Observable<ApiResponse<DefaultBean>> playAudio(Context context, ApiLoginInfo apiLoginInfo, int index, String mode) {
        ApiRequest<VoicePromptsOperation> req = new ApiRequest<>();
        VoicePromptsOperation operation = new VoicePromptsOperation();
        // "Transform" is the command that distinguishes this call from removeAudio, which posts
        // the same bean shape to the same path.
        operation.setCommand("Transform");
        operation.setControlType("Normal");
        operation.setDownloadMode(mode);
        operation.setIndex(index);
        req.setData(operation);

        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<VoicePromptsOperation>>(){
        }.getType());
        Type type = new TypeToken<ApiResponse<DefaultBean>>(){
        }.getType();
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo,
                voicePromptsSetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }

    /**
     * Builds the same operation bean as playAudio with command "Remove", but parses the reply as
     * VoicePromptsRemoveResponse instead of DefaultBean.
     */
    public static Observable<ApiResponse<VoicePromptsRemoveResponse>> removeAudio(Context context,
                   ApiLoginInfo apiLoginInfo, int index, String mode) {
        ApiRequest<VoicePromptsOperation> req = new ApiRequest<>();
        VoicePromptsOperation operation = new VoicePromptsOperation();
        operation.setCommand("Remove");
        operation.setControlType("Normal");
        operation.setDownloadMode(mode);
        operation.setIndex(index);
        req.setData(operation);

        String requestStr = GsonUtil.getGson().toJson(req, new TypeToken<ApiRequest<VoicePromptsOperation>>(){
        }.getType());
        Type type = new TypeToken<ApiResponse<VoicePromptsRemoveResponse>>(){
        }.getType();
        // Shares the Set path with playAudio, so the command string set above is the only thing in
        // the body that separates removal from playback.
        return ApiClient.getInstance(context).loadData(UrlUtil.getUrl(apiLoginInfo,
                voicePromptsSetUrl), apiLoginInfo.getCookie(), apiLoginInfo.getToken(), requestStr, type);
    }
}
