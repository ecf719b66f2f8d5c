package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import eventresult.CachedObjInfo;

/**
 * The AI event search screen (fragment_ai_event_search): the filter rows (filterRowsLive: start and
 * end time, today from midnight until now, the time of the search while no end is picked; the
 * channels, all checked; the group row the searcher offers (groupLive); for plates the plate and
 * its fault tolerance) go to an EventSearcher (faces, objects or plates); a search's first page of
 * results (resultLive), its next pages (moreLive), loading and error text (messageLiveData) are
 * posted to the screen. The device
 * searched is kept in EventCache for the list and detail screens.
 */
public class EventSearchViewModel extends ViewModel implements EventResultCallback {

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>(false);
    public final MutableLiveData<CheckListItem> groupLive = new MutableLiveData<>();
    public final MutableLiveData<List<String>> groupChannelLive = new MutableLiveData<>();
    public final MutableLiveData<CachedObjInfo> resultLive = new MutableLiveData<>();
    public final MutableLiveData<CachedObjInfo> moreLive = new MutableLiveData<>();
    public final MutableLiveData<List<MultiItemEntity>> filterRowsLive = new MutableLiveData<>();

    private final DateTimeTextItem startItem = new DateTimeTextItem(R.id.remote_setting_date_time_text_item, StringUtils.getStringByResId(R.string.IDS_START_TIME));
    private final DateTimeTextItem endItem = new DateTimeTextItem(R.id.remote_setting_date_time_text_item, StringUtils.getStringByResId(R.string.IDS_END_TIME));
    private final CheckListItem channelItem = new CheckListItem(R.id.remote_setting_rv_check_item, StringUtils.getStringByResId(R.string.IDS_CHANNEL));
    private final EditItem plateItem = new EditItem(R.id.remote_setting_edit_item, StringUtils.getStringByResId(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE), new MutableLiveData<>(""));
    private final SpinnerItem faultItem = new SpinnerItem(R.id.remote_setting_spinner_item, StringUtils.getStringByResId(R.string.IDS_FAULT_TOLERANCE));

    private EventSearcher searcher;
    /** Whether the next result is a search's first page (else a page loadMore asked for), and whether one is asked for. */
    private volatile boolean firstPage = true;
    private volatile boolean loadingMore;
    /** The end time the end row shows until one is picked: now, when the search is made. */
    private String now;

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
        startItem.getLabelValue().setValue(TimeUtils.getNowDayStart());
        now = TimeUtils.millis2String(TimeUtils.getNowMills());
        endItem.getLabelValue().setValue(now);
        List<CheckItem> channels = new ArrayList<>();
        for (RSChannel channel : device.getChannelList()) {
            CheckItem item = new CheckItem(channel.getModel().getChannelNO(), channel.getModel().getChannelName());
            item.getLabelValue().setValue(true);
            channels.add(item);
        }
        channelItem.getLabelValue().setValue(channels);
        channelItem.getSelected().setValue(true);
        faultItem.setItems(Arrays.asList("0", "1", "2", "3"));
        showFilters(null);
        searcher.loadPreData();
    }

    private void showFilters(CheckListItem groupItem) {
        List<MultiItemEntity> rows = new ArrayList<>(Arrays.asList(startItem, endItem, channelItem));
        if (groupItem != null) {
            rows.add(groupItem);
        }
        if (searcher instanceof PlateEventManager) {
            rows.add(plateItem);
            rows.add(faultItem);
        }
        filterRowsLive.postValue(rows);
    }

    public EventSearcher getSearcher() {
        return searcher;
    }

    /**
     * Searches with the filter rows, from the first page of results on (the searcher's paging is
     * reset).
     */
    public void search() {
        if (searcher == null) {
            return;
        }
        List<Integer> channels = new ArrayList<>();
        for (CheckItem channel : channelItem.getLabelValue().getValue()) {
            if (Boolean.TRUE.equals(channel.getLabelValue().getValue())) {
                channels.add(channel.getId());
            }
        }
        if (now.equals(endItem.getLabelValue().getValue())) {
            now = TimeUtils.millis2String(TimeUtils.getNowMills());
            endItem.getLabelValue().setValue(now);
        }
        searcher.clear();
        firstPage = true;
        loadingMore = false;
        searcher.setStartTime(startItem.getLabelValue().getValue());
        searcher.setEndTime(endItem.getLabelValue().getValue());
        searcher.setChannelList(channels);
        searcher.setLicensePlate(plateItem.getLabelValue().getValue());
        Integer faultTolerance = faultItem.getCheckedPosition().getValue();
        searcher.setFaultTolerant(faultTolerance == null ? 0 : faultTolerance);
        searcher.doSearch();
    }

    /**
     * Asks for the next page of the search's results (moreLive), unless one is on its way.
     */
    public void loadMore() {
        if (searcher == null || loadingMore) {
            return;
        }
        loadingMore = true;
        firstPage = false;
        searcher.loadMore();
    }

    @Override
    public void onEventCallback(CachedObjInfo cachedObjInfo) {
        loadingMore = false;
        (firstPage ? resultLive : moreLive).postValue(cachedObjInfo);
    }

    @Override
    public void onGroupCallback(CheckListItem groupItem, List<String> channelList) {
        groupLive.postValue(groupItem);
        showFilters(groupItem);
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
        loadingMore = false;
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
