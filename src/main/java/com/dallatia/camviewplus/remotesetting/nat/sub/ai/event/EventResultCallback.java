/*
 * Receives what an event search produces: result pages, the group item with its channel list, the
 * start and end of loading, and failure text.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem;

import java.util.List;

import eventresult.CachedObjInfo;

public interface EventResultCallback {
    void onEventCallback(CachedObjInfo cachedObjInfo);
    void onGroupCallback(CheckListItem groupItem, List<String> channelList);
    void showLoading();
    void dismissLoading();
    void onFailed(String str);

}
