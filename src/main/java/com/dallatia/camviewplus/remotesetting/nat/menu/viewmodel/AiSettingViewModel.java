/*
 * Builds the AI or thermal settings menu for one device from the page tree the device reported.
 * Each recognized sub section becomes a localized header group, and the flattened list is
 * published through the inherited sub-setting LiveData. Which tree is read depends on the thermal
 * flag, so setThermal must be called before getFragmentTitle, because getFragmentTitle both picks
 * the title and runs the matching generate method. Unlike the sibling view models, the constructor
 * generates nothing. The statistics entry does not use the pages the device reported; it builds an
 * event-search group from the device's face, plate and object-search capabilities instead.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import settingitem.ExpandableSettingItem;

import java.util.ArrayList;
import java.util.List;

public class AiSettingViewModel extends BaseSettingViewModel {
    private static final String tag2 = "AiSettingViewModel";
    /**
     * Selects the thermal tree over the AI tree. It is read only when getFragmentTitle runs, so a
     * later change shows no effect until the title is requested again.
     */
    private boolean thermal = false;

    public AiSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
    }

    /**
     * Builds an event-search sub section from device capability checks rather than from the
     * reported page tree, then passes it through generateSubSettingPages so that only pages the
     * registry resolves survive. Supported capabilities add their pages in a fixed order: face,
     * then license plate, then pedestrian and vehicle. If no capability is supported, the sub has
     * no pages, the result is an empty list and no header appears.
     */
    private List<ExpandableSettingItem> generateEventSearchSubList() {
        List<DevicePageResponseBean.Pages> eventSearchPages = new ArrayList<>();
        DevicePageResponseBean.Sub eventSearchSub = new DevicePageResponseBean.Sub();
        String title;
        if (device.checkIsSupportFaceParameter()) {
            DevicePageResponseBean.Pages pages = new DevicePageResponseBean.Pages();
            pages.setTitle("Face");
            pages.setPage("ai_event_face");
            eventSearchPages.add(pages);
        }
        if (device.isSupportLicensePlate()) {
            DevicePageResponseBean.Pages pages = new DevicePageResponseBean.Pages();
            pages.setTitle("LPD");
            pages.setPage("ai_event_license_plate");
            eventSearchPages.add(pages);
        }
        // One capability check adds two pages, so a device with object search gets both the
        // pedestrian and vehicle entries or neither.
        if (device.checkIsSupportFaceObjectsSearch()) {
            DevicePageResponseBean.Pages pages1 = new DevicePageResponseBean.Pages();
            pages1.setTitle("Pedestrian");
            pages1.setPage("ai_event_pedestrian");
            eventSearchPages.add(pages1);
            DevicePageResponseBean.Pages pages2 = new DevicePageResponseBean.Pages();
            pages2.setTitle("Vehicle");
            pages2.setPage("ai_event_vehicle");
            eventSearchPages.add(pages2);
        }
        title = StringUtils.getString(R.string.IDS_EVENT_SEARCH);
        eventSearchSub.setTitle(title);
        eventSearchSub.setPages(eventSearchPages);
        return generateSubSettingPages(title, eventSearchSub);
    }

    /**
     * Reads the AI main section and maps each known sub title to a header group in reported order;
     * unknown titles are only logged. When the section is missing or empty, the method returns
     * before setValue, so the LiveData keeps whatever list it held before.
     */
    public void generateSubSettingItems() {
        List<MultiItemEntity> settingItems = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("AI");
        if (CollectionUtils.isEmpty(subPages)) {
            subPages = getSubPages("AI");
            if (CollectionUtils.isEmpty(subPages)) {
                return;
            }
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            // Titles are matched exactly and case-sensitively; a switch on a null title throws
            // NullPointerException.
            switch (subTitle) {
                case "Recognition":
                    List<ExpandableSettingItem> recognitionSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_RECOGNITION), sub);
                    if (!recognitionSubSettingPages.isEmpty()) settingItems.addAll(recognitionSubSettingPages);
                    break;
                // The Statistics sub's own pages are ignored here, and its header content comes
                // entirely from generateEventSearchSubList.
                case "Statistics":
                    List<ExpandableSettingItem> eventSearchSubSettingPages = generateEventSearchSubList();
                    if (!eventSearchSubSettingPages.isEmpty()) settingItems.addAll(eventSearchSubSettingPages);
                    break;
                case "Setup":
                    List<ExpandableSettingItem> setupSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_AI_SETUP), sub);
                    if (!setupSubSettingPages.isEmpty()) settingItems.addAll(setupSubSettingPages);
                    break;
                default:
                    LogUtils.w(tag2, "Channel -- unknown subPage: %s", sub.getTitle());
            }
        }
        // Replaces the whole list in one setValue call, which LiveData allows only on the main
        // thread.
        getSubSettingItemList().setValue(settingItems);
    }

    /**
     * Does the same mapping as generateSubSettingItems, but for the Thermal main section. That
     * section also accepts an Alarm sub, which is grouped under the alarm title.
     */
    public void generateSubSettingThermalItems() {
        List<MultiItemEntity> settingItems = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Thermal");
        if (CollectionUtils.isEmpty(subPages)) {
            subPages = getSubPages("Thermal");
            if (CollectionUtils.isEmpty(subPages)) {
                return;
            }
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            switch (subTitle) {
                case "Recognition":
                    List<ExpandableSettingItem> recognitionSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_RECOGNITION), sub);
                    if (!recognitionSubSettingPages.isEmpty()) settingItems.addAll(recognitionSubSettingPages);
                    break;
                case "Statistics":
                    List<ExpandableSettingItem> eventSearchSubSettingPages = generateEventSearchSubList();
                    if (!eventSearchSubSettingPages.isEmpty()) settingItems.addAll(eventSearchSubSettingPages);
                    break;
                case "Alarm":
                    List<ExpandableSettingItem> thermalSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_CONTENT_ALARM), sub);
                    if (!thermalSubSettingPages.isEmpty()) settingItems.addAll(thermalSubSettingPages);
                    break;
                case "Setup":
                    List<ExpandableSettingItem> setupThermalSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_AI_SETUP), sub);
                    if (!setupThermalSubSettingPages.isEmpty()) settingItems.addAll(setupThermalSubSettingPages);
                    break;
                default:
                    LogUtils.w(tag2, "Channel -- unknown subPage: %s", sub.getTitle());
            }
        }
        getSubSettingItemList().setValue(settingItems);
    }

    @Override
    public @NonNull String getFragmentTitle() {
        if (thermal) {
            generateSubSettingThermalItems();
            return context.getString(R.string.PLAYBACK_TOOLBAR_THERMAL);
        } else {
            generateSubSettingItems();
            return context.getString(R.string.IDS_SETTINGS_CONTENT_AI);
        }
    }

    public void setThermal(boolean thermal) {
        this.thermal = thermal;
    }
}
