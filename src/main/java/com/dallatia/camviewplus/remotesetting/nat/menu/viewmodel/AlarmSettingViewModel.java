/*
 * Builds the alarm settings menu for one device from the Alarm section of its reported page tree.
 * Each known sub section becomes a localized header group, and the result is published through the
 * inherited sub-setting LiveData. The list is built once, in the constructor, so the view model
 * must be created on the main thread, where LiveData.setValue is allowed.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import settingitem.ExpandableSettingItem;

import java.util.ArrayList;
import java.util.List;

public class AlarmSettingViewModel extends BaseSettingViewModel {

    private static final String tag3 = "AlarmSettingViewModel";

    public AlarmSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    /**
     * Walks the Alarm sub sections in reported order. A missing or empty section returns early
     * without publishing, which leaves the LiveData at its previous value. Titles must match
     * exactly, including the space in "Alarm Schedule", and anything unmatched is only logged.
     */
    public void generateSubSettingItems() {
        List<MultiItemEntity> settingItems = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Alarm");
        if (CollectionUtils.isEmpty(subPages)) {
            return;
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            switch (subTitle) {
                case "IO":
                    List<ExpandableSettingItem> ioSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_IO_CONTROL), sub);
                    if (!ioSubSettingPages.isEmpty()) settingItems.addAll(ioSubSettingPages);
                    break;
                case "FloodLight":
                    // FloodLight is left out entirely when the isBascomApp check is true, even if
                    // the device reports it; no other case here depends on that check.
                    if (!AppConfig.isBascomApp()) {
                        List<ExpandableSettingItem> floodLightSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_FLOODLIGTH), sub);
                        if (!floodLightSubSettingPages.isEmpty())
                            settingItems.addAll(floodLightSubSettingPages);
                    }
                    break;
                case "Siren":
                    List<ExpandableSettingItem> sirenSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SIREN), sub);
                    if (!sirenSubSettingPages.isEmpty()) settingItems.addAll(sirenSubSettingPages);
                    break;
                case "AlarmPIR":
                    List<ExpandableSettingItem> alarmSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_PIR), sub);
                    if (!alarmSubSettingPages.isEmpty()) settingItems.addAll(alarmSubSettingPages);
                    break;
                case "AlarmMotion":
                    List<ExpandableSettingItem> motionSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_MOTION), sub);
                    if (!motionSubSettingPages.isEmpty()) settingItems.addAll(motionSubSettingPages);
                    break;
                case "Alarm Schedule":
                    List<ExpandableSettingItem> alarmScheduleSubSettingPages = generateSubSettingPages(context.getString(R.string.FACE_GROUP_EDIT_ALARMSCHEDULE), sub);
                    if (!alarmScheduleSubSettingPages.isEmpty())
                        settingItems.addAll(alarmScheduleSubSettingPages);
                    break;
                default:
                    LogUtils.w(tag3, "Alarm -- unknown subPage: %s", sub.getTitle());
            }
        }
        // Sub sections whose pages all fail to resolve add nothing, so the published list can be
        // empty and still replace an earlier value.
        getSubSettingItemList().setValue(settingItems);
    }

    @Override
    public @NonNull String getFragmentTitle() {
        return context.getString(R.string.IDS_SETTINGS_CONTENT_ALARM);
    }

}
