/*
 * Exposes the voice-prompt list and the play-URL result as LiveData, and forwards loading, removal
 * and play requests to a repository that must be set with setRepository before any other call.
 * Loading and removal both post to the same audio LiveData, so observers see either result there.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.Resource;

import java.util.List;

public class VoicePromptsViewModel extends LifecycleViewModel {

    private VoicePromptsRepository repository;
    private final MutableLiveData<Resource<List<String>>> audioLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> transformLiveData = new MutableLiveData<>();

    public LiveData<Resource<List<String>>> getAudioLiveData() {
        return audioLiveData;
    }

    /**
     * Reads from the bean cached by the last successful load, so loadAudioList must have succeeded
     * first.
     */
    public List<Integer> getIpcChannelInfo() {
        return repository.getVoicePromptsBean().getInfo().getIpcChannelInfo();
    }

    public LiveData<Resource<String>> getTransformAudioLiveData() {
        return transformLiveData;
    }

    public void loadAudioList() {
        repository.genPlayUrl(audioLiveData);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        repository.onClear();
    }

    public void removeAudio(int fileIndex) {
        // Indices below 1 are dropped without posting any state, so observers see nothing for
        // them.
        if (fileIndex < 1) return;
        repository.removeAudio(fileIndex, audioLiveData);
    }

    public void setRepository(VoicePromptsRepository repository) {
        this.repository = repository;
    }

    public void transformAudioData(int playAudio, String name) {
        repository.transformAudio(playAudio, name, transformLiveData);
    }

}
