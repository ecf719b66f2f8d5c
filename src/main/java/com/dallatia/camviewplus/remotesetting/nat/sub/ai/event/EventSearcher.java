/*
 * Describes a paged AI event search: the setters pass in the device, the result callback and the
 * filters, doSearch starts a search, loadMore asks for the next page and loadPreData runs before a
 * search.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.List;

public interface EventSearcher {

    void setOnEventResultCallback(EventResultCallback callback);
    void setChannelList(List<Integer> channelList);
    void setRsDevice(RSDevice rsDevice);
    void setAlarmGroup(List<Integer> groupIds);
    void setDetectType(List<Integer> typeIds);
    void setStartTime(String startTime);
    void setEndTime(String endTime);
    void setLicensePlate(String licensePlate);
    void setFaultTolerant(int value);
    void doSearch();
    void loadMore();
    void loadPreData();
    void clear();
}
