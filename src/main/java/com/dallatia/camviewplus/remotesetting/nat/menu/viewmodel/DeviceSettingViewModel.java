/*
 * Builds the device settings menu (disk, audio and cloud groups) for one device from its reported
 * page tree. The Device main section is preferred and the Storage section is the fallback. The
 * list is built once in the constructor and published through the inherited sub-setting LiveData,
 * so construction must happen on the main thread.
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

public class DeviceSettingViewModel extends BaseSettingViewModel {
    private static final String tag5 = "DeviceSettingViewModel";

    public DeviceSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    public void generateSubSettingItems() {
        List<MultiItemEntity> settingItems = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Device");
        // Storage is looked up every time but used only as a fallback. A device that reports a
        // non-empty Device section never has its Storage subs shown here.
        List<DevicePageResponseBean.Sub> storageSubPages = getSubPages("Storage");
        if (CollectionUtils.isEmpty(subPages)) {
            subPages = storageSubPages;
        }
        // If both sections are empty or missing, nothing is published.
        if (CollectionUtils.isEmpty(subPages)) {
            return;
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            // Titles are matched exactly, and unmatched titles are only logged.
            switch (subTitle) {
                case "Disk":
                    List<ExpandableSettingItem> diskSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_HDD), sub);
                    if (!diskSubSettingPages.isEmpty()) settingItems.addAll(diskSubSettingPages);
                    break;
                case "Audio":
                    List<ExpandableSettingItem> audioSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_AUDIO), sub);
                    if (!audioSubSettingPages.isEmpty()) settingItems.addAll(audioSubSettingPages);
                    break;
                case "Cloud":
                    List<ExpandableSettingItem> cloudSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_CLOUD_STORAGE), sub);
                    if (!cloudSubSettingPages.isEmpty()) settingItems.addAll(cloudSubSettingPages);
                    break;
                default:
                    LogUtils.w(tag5, "Device -- unknown subPage: %s", sub.getTitle());
            }
        }
        getSubSettingItemList().setValue(settingItems);
    }

    @Override
    public @NonNull String getFragmentTitle() {
        return context.getString(R.string.IDS_SETTINGS_CONTENT_DEVICE);
    }
}
