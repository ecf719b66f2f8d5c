/*
 * Builds the event settings menu for one device from the Event section of its reported page tree.
 * Setup and Alarm sub sections are grouped under localized headers and published through the
 * inherited sub-setting LiveData. The list is built once in the constructor, so construction must
 * happen on the main thread.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import settingitem.ExpandableSettingItem;

import java.util.ArrayList;
import java.util.List;

public class EventSettingViewModel extends BaseSettingViewModel {
    private static final String tag6 = "EventSettingViewModel";

    public EventSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    /**
     * If the Event section is missing or empty, the method returns without publishing. Otherwise
     * sub titles are matched exactly in reported order, and unknown titles are only logged.
     */
    public void generateSubSettingItems() {
        List<MultiItemEntity> settingItems = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Event");
        if (CollectionUtils.isEmpty(subPages)) {
            return;
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            switch (subTitle) {
                case "Setup":
                    List<ExpandableSettingItem> setupSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_EVENT_SETUP), sub);
                    if (!setupSubSettingPages.isEmpty()) settingItems.addAll(setupSubSettingPages);
                    break;
                case "Alarm":
                    List<ExpandableSettingItem> alarmSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_CONTENT_ALARM), sub);
                    if (!alarmSubSettingPages.isEmpty()) settingItems.addAll(alarmSubSettingPages);
                    break;
                default:
                    LogUtils.w(tag6, "Event -- unknown subPage: %s", sub.getTitle());
            }
        }
        // Replaces the whole list at once; a sub whose pages all fail to resolve adds no header.
        getSubSettingItemList().setValue(settingItems);
    }

    @Override
    public @NonNull String getFragmentTitle() {
        return context.getString(R.string.IDS_SETTINGS_CONTENT_EVENT);
    }
}
