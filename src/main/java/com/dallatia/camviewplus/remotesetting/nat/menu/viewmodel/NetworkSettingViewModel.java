/*
 * Builds the expandable items shown on the Network settings screen from the device's sub-pages
 * under its Network page. Only sub-pages titled Net General and Email are recognized. Each one is
 * expanded by generateSubSettingPages under a localized header, and the results are appended in
 * the device's order and then published through getSubSettingItemList(). getFragmentTitle supplies
 * the screen title.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import settingitem.ExpandableSettingItem;

import java.util.ArrayList;
import java.util.List;

public class NetworkSettingViewModel extends BaseSettingViewModel {
    private static final String TAG = "NetworkSettingViewModel";

    public NetworkSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    public void generateSubSettingItems() {
        List<MultiItemEntity> temp = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Network");
        // nothing to build when the device reports no sub pages
        if (CollectionUtils.isEmpty(subPages)) {
            // Returning here skips setValue entirely, so the list keeps its previous value instead
            // of being set to empty.
            return;
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            List<ExpandableSettingItem> items;
            switch (sub.getTitle()) {
                case "Net General":
                    items = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_NETWORK), sub);
                    // A sub-page that expands to nothing adds nothing; continue and break end the
                    // same way because addAll is the last step of the case.
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                case "Email":
                    items = generateSubSettingPages(context.getString(R.string.IDS_EMAIL), sub);
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                default:
                    // Unknown titles are only logged. For example, sub-pages [Net General, Wifi]
                    // publish just the Net General items.
                    LogUtils.w(TAG, "Network -- unknown subPage: %s", sub.getTitle());
                    break;
            }
        }
        // This is reached whenever sub-pages exist, so it publishes an empty list if none of their
        // titles matched.
        getSubSettingItemList().setValue(temp);
    }

    @NonNull
    @Override
    public String getFragmentTitle() {
        return context.getString(R.string.IDS_SETTINGS_CONTENT_NETWORK);
    }

}
