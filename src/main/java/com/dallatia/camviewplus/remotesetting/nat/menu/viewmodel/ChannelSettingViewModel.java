/*
 * Builds the channel settings menu for one device from its reported page tree. It reads the
 * Display main section first and falls back to Channel, then turns each recognized sub section
 * into a localized header group. The list is built once in the constructor and published through
 * the inherited sub-setting LiveData, so construction must happen on the main thread.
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

public class ChannelSettingViewModel extends BaseSettingViewModel {
    private static final String tag4 = "ChannelSettingViewModel";

    public ChannelSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        generateSubSettingItems();
    }

    /**
     * If both the Display and Channel sections are missing or empty, the method returns without
     * publishing and the LiveData keeps its earlier value. The local title holds only the fallback
     * section name, not a display string.
     */
    public void generateSubSettingItems() {
        List<MultiItemEntity> settingItems = new ArrayList<>();
        String title = "Channel";
        List<DevicePageResponseBean.Sub> subPages = getSubPages("Display");
        if (CollectionUtils.isEmpty(subPages)) {
            subPages = getSubPages(title);
            if (CollectionUtils.isEmpty(subPages)) {
                return;
            }
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            String subTitle = sub.getTitle();
            // Sub titles are matched exactly in reported order, and unmatched titles are logged
            // and skipped. A sub whose pages all fail to resolve adds no header.
            switch (subTitle) {
                case "Channel":
                    List<ExpandableSettingItem> channelSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_CONTENT_CHANNEL), sub);
                    if (!channelSubSettingPages.isEmpty())
                        settingItems.addAll(channelSubSettingPages);
                    break;
                case "Live":
                    List<ExpandableSettingItem> liveSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_LIVE), sub);
                    if (!liveSubSettingPages.isEmpty()) settingItems.addAll(liveSubSettingPages);
                    break;
                case "Video Cover":
                    List<ExpandableSettingItem> videoCoverSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_VIDEO_COVER), sub);
                    if (!videoCoverSubSettingPages.isEmpty())
                        settingItems.addAll(videoCoverSubSettingPages);
                    break;
                case "Image Control":
                    // Image Control is dropped when the isBascomApp check is true, even if the
                    // device reports that sub section.
                    if (!AppConfig.isBascomApp()) {
                        List<ExpandableSettingItem> imageControlSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_CHANNNEL_IMAGE_CONTROL), sub);
                        if (!imageControlSubSettingPages.isEmpty())
                            settingItems.addAll(imageControlSubSettingPages);
                    }
                    break;
                // Unlike the alarm menu, FloodLight here is shown regardless of the isBascomApp
                // check.
                case "FloodLight":
                    List<ExpandableSettingItem> floodLightSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_FLOODLIGTH), sub);
                    if (!floodLightSubSettingPages.isEmpty())
                        settingItems.addAll(floodLightSubSettingPages);
                    break;
                case "PIR":
                    List<ExpandableSettingItem> pirSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_PIR), sub);
                    if (!pirSubSettingPages.isEmpty()) settingItems.addAll(pirSubSettingPages);
                    break;
                case "Motion":
                    List<ExpandableSettingItem> motionSubSettingPages = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_MOTION), sub);
                    if (!motionSubSettingPages.isEmpty()) settingItems.addAll(motionSubSettingPages);
                    break;
                case "Intelligent":
                    List<ExpandableSettingItem> intelligentSubSettingPages = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_SYS_LOAD_DEFAUL_INTELLIGENT), sub);
                    if (!intelligentSubSettingPages.isEmpty())
                        settingItems.addAll(intelligentSubSettingPages);
                    break;
                default:
                    LogUtils.w(tag4, "Channel -- unknown subPage: %s", sub.getTitle());
            }
        }
        // Publishes the collected headers in one setValue call, replacing any earlier list.
        getSubSettingItemList().setValue(settingItems);
    }

    @Override
    public @NonNull String getFragmentTitle() {
        return context.getString(R.string.IDS_SETTINGS_CONTENT_CHANNEL);
    }
}
