/*
 * Loads the device's voice-prompt list in two chained requests: first the capability range that
 * lists download formats, then the prompt data in the chosen format. Each step's progress and
 * result are reported through the MutableLiveData passed in. The chosen format and the loaded data
 * are cached in fields, so removeAudio and transformAudio only work after a load has set
 * downloadMode; before that they report failure at once. Each request's subscription is kept so
 * that onClear can cancel any that is still running.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsRange;
import com.dallatia.network.dallatia.function.VoicePromptsApi;

import model.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class VoicePromptsRepository {
    private static final String FORMAT_WAV = "wav";
    private static final String FORMAT_MP3 = "mp3";
    private static final String FORMAT_AAC = "aac";
    private final ApiLoginInfo loginInfo;
    /**
     * Set only by a successful load and null until then; its info supplies the URL template used
     * by genPlayUrl(String).
     */
    private VoicePromptsBean voicePromptsBean;
    private Context context;
    private List<String> audioList;
    /**
     * Null until a successful range request; being non-null is the gate checked by removeAudio,
     * transformAudio and the URL builder.
     */
    private String downloadMode;
    /**
     * Each of these holds the latest subscription of its kind, which onClear cancels.
     */
    private Disposable rangeDisposable;
    private Disposable removeDisposable;
    private Disposable playDisposable;
    private VoicePromptsRange voicePromptsRange;

    public VoicePromptsRepository(Context context, ApiLoginInfo loginInfo) {
        this.context = context;
        this.loginInfo = loginInfo;
    }

    /**
     * Substitutes the login's ip, the port and the file name for every occurrence of the literal
     * tokens "IP", "Port" and "FileName" in the template, then appends the extension; for name
     * "door" and mode "aac" the result ends in "door.aac". Returns null while no mode has been
     * chosen.
     */
    private String genPlayUrl(String name) {
        if (downloadMode != null)
            return voicePromptsBean.getInfo().getUrl().replace("IP", loginInfo.getIp()).replace("Port", String.valueOf(loginInfo.getPort())).replace("FileName", name) + "." + downloadMode;
        return null;
    }

    // Prefers aac, then mp3, then wav; otherwise the first mode the device offers.
    private String getDownloadMode() {
        // CollectionUtils.isEmpty is used here as the empty check for the mode list; no mode is returned in that
        // case.
        if (voicePromptsRange == null || voicePromptsRange.getDownloadMode() == null || CollectionUtils.isEmpty(voicePromptsRange.getDownloadMode().getItems())) {
            return null;
        }
        if (voicePromptsRange.getDownloadMode().getItems().contains(FORMAT_AAC)) {
            return FORMAT_AAC;
        } else if (voicePromptsRange.getDownloadMode().getItems().contains(FORMAT_MP3)) {
            return FORMAT_MP3;
        } else if (voicePromptsRange.getDownloadMode().getItems().contains(FORMAT_WAV)) {
            return FORMAT_WAV;
        }
        // When no preferred format is listed, for example items ["x", "y"], the first item "x" is
        // used.
        return voicePromptsRange.getDownloadMode().getItems().get(0);
    }

    /**
     * Posts the in-progress state, then requests the range and, only if that succeeded with a
     * non-empty format list, requests the data in the chosen format.
     */
    public void genPlayUrl(final MutableLiveData<Resource<List<String>>> data) {
        data.setValue(Resource.newIdleDoing());
        rangeDisposable = VoicePromptsApi.getVoicePromptsRange(context, loginInfo)
                .flatMap(new Function<ApiResponse<VoicePromptsRange>, Observable<ApiResponse<VoicePromptsBean>>>() {
                    @Override
                    public Observable<ApiResponse<VoicePromptsBean>> apply(@NonNull ApiResponse<VoicePromptsRange> rangeBeanApiResponse) throws Exception {
                        if ("success".equals(rangeBeanApiResponse.getResult())) {
                            List<String> downModeList = rangeBeanApiResponse.getData().getDownloadMode().getItems();
                            // The range must be stored before getDownloadMode runs, because that
                            // method reads this field rather than the response.
                            voicePromptsRange = rangeBeanApiResponse.getData();
                            if (CollectionUtils.isEmpty(downModeList)) {
                                // An error emitted here skips the data request and reaches the
                                // error handler below, which posts the failure.
                                return Observable.error(new Throwable("DownloadMode is Empty!"));
                            } else {
                                downloadMode = getDownloadMode();
                                return VoicePromptsApi.getVoicePromptsData(context, loginInfo, downloadMode);
                            }
                        } else {
                            return Observable.error(new Throwable("get range Failed!"));
                        }
                    }
                })
                .subscribe(response -> {
                    Resource<List<String>> resource;
                    // A data response that is not "success" also ends as a failure and leaves the
                    // cached bean and list untouched.
                    if ("success".equals(response.getResult())) {
                        voicePromptsBean = response.getData();
                        audioList = response.getData().getAudioList();
                        resource = Resource.newIdleSucceed(audioList);
                    } else {
                        resource = Resource.newIdleFail("fail");
                    }
                    data.setValue(resource);
                }, throwable -> data.setValue(Resource.newIdleFail("fail")));
    }

    public VoicePromptsBean getVoicePromptsBean() {
        return voicePromptsBean;
    }

    /**
     * Drops the context and disposes any subscription still active, so no callback posts to the
     * LiveData after clearing.
     */
    public void onClear() {
        context = null;
        if (rangeDisposable != null && !rangeDisposable.isDisposed()) {
            rangeDisposable.dispose();
        }
        if (removeDisposable != null && !removeDisposable.isDisposed()) {
            removeDisposable.dispose();
        }
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
    }

    public void removeAudio(int fileIndex, final MutableLiveData<Resource<List<String>>> data) {
        data.setValue(Resource.newIdleDoing());
        if (downloadMode != null) {
            removeDisposable = VoicePromptsApi.removeAudio(context, loginInfo, fileIndex, downloadMode)
                    .subscribe(response -> {
                        // On success the response's list becomes both the posted value and the new
                        // cached audioList; otherwise the cache is left as it was.
                        Resource<List<String>> resource = "success".equals(response.getResult()) ? Resource.newIdleSucceed(response.getData().getAudioList()) : Resource.newIdleFail("fail");
                        if ("success".equals(response.getResult())) {
                            audioList = response.getData().getAudioList();
                        }
                        data.setValue(resource);
                    }, throwable -> {
                        data.setValue(Resource.newIdleFail("fail"));
                    });
        } else {
            data.setValue(Resource.newIdleFail("fail"));
        }
    }

    public void transformAudio(int playAudio, String name, final MutableLiveData<Resource<String>> data) {
        data.setValue(Resource.newIdleDoing());
        if (downloadMode != null) {
            playDisposable = VoicePromptsApi.playAudio(context, loginInfo, playAudio, downloadMode)
                    .subscribe(response -> {
                        // The URL is built from name only after the device reports success, using
                        // the format chosen by the last load.
                        Resource<String> resource = "success".equals(response.getResult()) ? Resource.newIdleSucceed(genPlayUrl(name)) : Resource.newIdleFail("fail");
                        data.setValue(resource);
                    }, throwable -> {
                        data.setValue(Resource.newIdleFail("fail"));
                    });
        } else {
            data.setValue(Resource.newIdleFail("fail"));
        }
    }
}
