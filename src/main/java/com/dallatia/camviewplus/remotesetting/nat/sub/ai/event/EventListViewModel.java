package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

import camview.event.AiEventData;
import camview.event.EventDetailItem;
import camview.event.EventItemFactory;
import eventresult.CachedObjInfo;

/**
 * The list of AI events found (fragment_ai_event_list): each page of results becomes rows
 * (AiEventData, faces or objects), kept in EventCache for the detail and playback screens; the
 * title tells how many there are.
 */
public class EventListViewModel extends ViewModel {

    public final MutableLiveData<String> titleText = new MutableLiveData<>("");
    public final MutableLiveData<List<AiEventData>> eventListLive = new MutableLiveData<>(new ArrayList<>());

    private boolean hasMore;

    /**
     * Adds a page of results (a first page replaces the rows).
     */
    public void addResult(CachedObjInfo cachedObjInfo, boolean firstPage) {
        if (cachedObjInfo == null || cachedObjInfo.getData() == null) {
            return;
        }
        RSDevice device = EventCache.INSTANCE.getDevice();
        List<AiEventData> rows = new ArrayList<>();
        List<EventDetailItem> detailRows = new ArrayList<>();
        if (!firstPage) {
            rows.addAll(EventCache.INSTANCE.getCacheEventItemList());
            detailRows.addAll(EventCache.INSTANCE.getCacheDetailItemList());
        }
        if (cachedObjInfo.getData().getSnapedFaceInfo() != null) {
            rows.addAll(EventItemFactory.generateFaceEventItemList(cachedObjInfo, device));
            detailRows.addAll(EventItemFactory.generateFaceEventDetailItemList(cachedObjInfo, device));
        }
        if (cachedObjInfo.getData().getSnapedObjInfo() != null) {
            rows.addAll(EventItemFactory.generateObjEventItemList(cachedObjInfo, device));
        }
        hasMore = cachedObjInfo.isHasMore();
        EventCache.INSTANCE.setCacheEventItemList(rows);
        EventCache.INSTANCE.setCacheDetailItemList(detailRows);
        eventListLive.setValue(rows);
        titleText.setValue(String.valueOf(rows.size()));
    }

    public boolean hasMore() {
        return hasMore;
    }

    public List<AiEventData> getEvents() {
        return EventCache.INSTANCE.getCacheEventItemList();
    }
}
