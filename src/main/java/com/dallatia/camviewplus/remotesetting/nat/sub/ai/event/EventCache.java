package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

import camview.event.AiEventData;
import camview.event.EventDetailItem;

/**
 * What the AI event screens share: the device searched, the events listed so far (and the face
 * detail's rows of the faces among them), and the playback of the event opened, so the playback
 * screen can read them.
 */
public enum EventCache {
    INSTANCE;

    private RSDevice device;
    private final List<AiEventData> cacheEventItemList = new ArrayList<>();
    private final List<EventDetailItem> cacheDetailItemList = new ArrayList<>();
    private FacePlaybackInfo currentPlaybackInfo;

    public RSDevice getDevice() {
        return device;
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }

    public List<AiEventData> getCacheEventItemList() {
        return cacheEventItemList;
    }

    public void setCacheEventItemList(List<AiEventData> list) {
        cacheEventItemList.clear();
        if (list != null) {
            cacheEventItemList.addAll(list);
        }
    }

    public List<EventDetailItem> getCacheDetailItemList() {
        return cacheDetailItemList;
    }

    public void setCacheDetailItemList(List<EventDetailItem> list) {
        cacheDetailItemList.clear();
        cacheDetailItemList.addAll(list);
    }

    public FacePlaybackInfo getCurrentPlaybackInfo() {
        return currentPlaybackInfo;
    }

    public void setCurrentPlaybackInfo(FacePlaybackInfo currentPlaybackInfo) {
        this.currentPlaybackInfo = currentPlaybackInfo;
    }

    public void clear() {
        device = null;
        cacheEventItemList.clear();
        cacheDetailItemList.clear();
        currentPlaybackInfo = null;
    }
}
