package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eventresult.CachedObjInfo;

/**
 * The filters and paging state shared by the event searchers (faces, objects, plates), and how
 * they report to the EventResultCallback. Subclasses run the searches; filters a searcher has no
 * use for are ignored.
 */
public abstract class AbstractEventManager implements EventSearcher {

    protected EventResultCallback callback;
    protected RSDevice device;
    protected List<Integer> channelIds = new ArrayList<>();
    /**
     * Names sent with the search (plate ids for the plate search).
     */
    protected List<String> channelNames = new ArrayList<>();
    protected List<Integer> detectTypeIds = new ArrayList<>();
    /**
     * A number sent with the search (the fault tolerance of the plate search).
     */
    protected int detectType;
    protected String startTimeText;
    protected String endTimeText;
    /**
     * The groups to filter on, as one row of check boxes; each group's id is found by its name.
     */
    protected CheckListItem groupItem;
    protected final List<GroupBean> groupList = new ArrayList<>();
    protected final Map<String, Long> timestampMap = new HashMap<>();
    /**
     * How many records the last search found, and the index of the next page to fetch.
     */
    protected int pageCount;
    protected int pageIndex;
    protected Disposable loadDisposable;
    protected Disposable searchDisposable;
    protected Disposable detailDisposable;
    protected Disposable cancelDisposable;

    @Override
    public void setOnEventResultCallback(EventResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setChannelList(List<Integer> channelList) {
        this.channelIds = channelList;
    }

    @Override
    public void setRsDevice(RSDevice rsDevice) {
        this.device = rsDevice;
    }

    @Override
    public void setAlarmGroup(List<Integer> groupIds) {
    }

    @Override
    public void setDetectType(List<Integer> typeIds) {
        this.detectTypeIds = typeIds;
    }

    @Override
    public void setStartTime(String startTime) {
        this.startTimeText = startTime;
    }

    @Override
    public void setEndTime(String endTime) {
        this.endTimeText = endTime;
    }

    @Override
    public void setLicensePlate(String licensePlate) {
    }

    @Override
    public void setFaultTolerant(int value) {
    }

    @Override
    public void clear() {
        dispose(loadDisposable);
        dispose(searchDisposable);
        dispose(detailDisposable);
        dispose(cancelDisposable);
        pageIndex = 0;
        pageCount = 0;
    }

    protected void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    protected void doShowLoading() {
        if (callback != null) {
            callback.showLoading();
        }
    }

    protected void doDismissLoading() {
        if (callback != null) {
            callback.dismissLoading();
        }
    }

    protected void dispatchError(String error) {
        if (callback != null) {
            callback.dismissLoading();
            callback.onFailed(error);
        }
    }

    protected void dispatchSearchResult(CachedObjInfo cachedObjInfo) {
        if (callback != null) {
            callback.onEventCallback(cachedObjInfo);
        }
    }
}
