/*
 * Builds the expandable items for the Record settings screen from the device's sub-pages under its
 * Record page. Only sub-pages titled Record and Encode are recognized. Each one is expanded by
 * generateSubSettingPages under its own localized header, and the results are concatenated in the
 * device's order and published through getSubSettingItemList(). getFragmentTitle names the screen.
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

public class RecordSettingViewModel extends BaseSettingViewModel {
    private static final String TAG = "RecordSettingViewModel";

    public RecordSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    public void generateSubSettingItems() {
        List<MultiItemEntity> temp = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Record");
        // nothing to build when the device reports no sub pages
        if (CollectionUtils.isEmpty(subPages)) {
            // Because of this early return, the item list is left untouched, not cleared, when no
            // sub-pages exist.
            return;
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            List<ExpandableSettingItem> items;
            switch (sub.getTitle()) {
                case "Record":
                    items = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_REC_RECORD), sub);
                    // An empty expansion is skipped. With sub-pages [Record, Encode] where Encode
                    // yields nothing, only the Record items are published.
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                case "Encode":
                    items = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_REC_ENCODE), sub);
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                default:
                    // An unrecognized sub-page is logged and left out, while the loop continues
                    // with the remaining ones.
                    LogUtils.w(TAG, "[Record] -- unknown subPage: %s", sub.getTitle());
                    break;
            }
        }
        // This is set even when no title matched, which publishes an empty list rather than
        // keeping the old one.
        getSubSettingItemList().setValue(temp);
    }

    @NonNull
    @Override
    public String getFragmentTitle() {
        return context.getString(R.string.IDS_SETTINGS_CONTENT_RECORD);
    }
}
