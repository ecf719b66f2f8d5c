package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem2;

import java.util.List;

import eventresult.CachedObjInfo;

/**
 * The AI event search screen (fragment_ai_event_search): the filters go to an EventSearcher (faces,
 * objects or plates); its first page of results (resultLive), the group filter it offers
 * (groupLive), loading and error text (messageLiveData) are posted to the screen. The device
 * searched is kept in EventCache for the list and detail screens.
 */
public class EventSearchViewModel extends ViewModel implements EventResultCallback {

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>(false);
    public final MutableLiveData<CheckItem2> groupLive = new MutableLiveData<>();
    public final MutableLiveData<List<String>> groupChannelLive = new MutableLiveData<>();
    public final MutableLiveData<CachedObjInfo> resultLive = new MutableLiveData<>();

    private EventSearcher searcher;

    /**
     * Sets what is searched on which device, and loads the choices of its filters.
     */
    public void init(EventSearcher searcher, RSDevice device) {
        if (this.searcher != null) {
            this.searcher.clear();
        }
        this.searcher = searcher;
        EventCache.INSTANCE.setDevice(device);
        searcher.setRsDevice(device);
        searcher.setOnEventResultCallback(this);
        searcher.loadPreData();
    }

    public EventSearcher getSearcher() {
        return searcher;
    }

    public void search(String startTime, String endTime, List<Integer> channels) {
        if (searcher == null) {
            return;
        }
        searcher.setStartTime(startTime);
        searcher.setEndTime(endTime);
        searcher.setChannelList(channels);
        searcher.doSearch();
    }

    @Override
    public void onEventCallback(CachedObjInfo cachedObjInfo) {
        resultLive.postValue(cachedObjInfo);
    }

    @Override
    public void onGroupCallback(CheckItem2 groupItem, List<String> channelList) {
        groupLive.postValue(groupItem);
        groupChannelLive.postValue(channelList);
    }

    @Override
    public void showLoading() {
        loadingLive.postValue(true);
    }

    @Override
    public void dismissLoading() {
        loadingLive.postValue(false);
    }

    @Override
    public void onFailed(String str) {
        messageLiveData.postValue(str);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (searcher != null) {
            searcher.clear();
        }
    }
}
