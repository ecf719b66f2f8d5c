/*
 * Turns the device's reported top-level page list into the entries of the remote-setting main
 * menu. The constructor logs the device address and then calls generateSettingItems. That method
 * reads the page description carried by the device's ability object and maps each known page title
 * to a string resource, an icon and a localized label. It hands the resulting list to
 * getSettingItemList(), with entries in the order the device lists its pages.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import settingitem.MainContentsItem;

import java.util.ArrayList;
import java.util.List;

public class MainContentsViewModel extends BaseSettingViewModel {
    private static final String TAG = "ContentsViewModel";

    public MainContentsViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        LogUtils.i(TAG, "enter RemoteSetting MainMenu, device: %s", device.getModel().getAddress());
        // Items are built only here, at construction, because generateSettingItems is private and
        // has no other caller.
        generateSettingItems();
    }

    private void generateSettingItems() {
        List<MultiItemEntity> temp = new ArrayList<>();
        ApiDevice deviceAbility;
        // Only an ApiDevice carries the page description; any other ability type, or a null
        // ability, leaves deviceAbility null.
        if (device.getDeviceAbility() instanceof ApiDevice) {
            deviceAbility = (ApiDevice) device.getDeviceAbility();
        } else {
            deviceAbility = null;
        }
        // Without an ApiDevice or its page bean nothing is published, so the setting item list
        // keeps whatever value it already had.
        if (deviceAbility != null && deviceAbility.getDevicePageResponseBean() != null) {
            for (DevicePageResponseBean.Main main : deviceAbility.getDevicePageResponseBean().getMain()) {
                MainContentsItem item;
                switch (main.getTitle()) {
                    // Channel and Display both produce the same Channel entry, so a device listing
                    // both pages gets two identical Channel items.
                    case "Channel":
                    case "Display":
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.drawable.ic_setting_channel, context.getString(R.string.IDS_SETTINGS_CONTENT_CHANNEL));
                        break;
                    case "Record":
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_RECORD, R.drawable.ic_setting_record, context.getString(R.string.IDS_SETTINGS_CONTENT_RECORD));
                        break;
                    case "Alarm":
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_ALARM, R.drawable.ic_setting_alarm, context.getString(R.string.IDS_SETTINGS_CONTENT_ALARM));
                        break;
                    case "Event":
                        // Event reuses the alarm icon, and Storage further down reuses the device
                        // icon, so those entries differ only by their string resource.
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_EVENT, R.drawable.ic_setting_alarm, context.getString(R.string.IDS_SETTINGS_CONTENT_EVENT));
                        break;
                    case "Network":
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_NETWORK, R.drawable.ic_setting_network, context.getString(R.string.IDS_SETTINGS_CONTENT_NETWORK));
                        break;
                    case "System":
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.drawable.ic_setting_system, context.getString(R.string.IDS_SETTINGS_CONTENT_SYSTEM));
                        break;
                    case "Device":
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_DEVICE, R.drawable.ic_setting_device, context.getString(R.string.IDS_SETTINGS_CONTENT_DEVICE));
                        break;
                    // AI and Thermal are dropped entirely when the app-config flag is set, because
                    // continue skips the temp.add below. Example: pages [Record, AI, Thermal] give
                    // one item with the flag set and three without it.
                    case "AI":
                        if (!AppConfig.isBascomApp()) {
                            item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_AI, R.drawable.ic_setting_ai, context.getString(R.string.IDS_SETTINGS_CONTENT_AI));
                        } else {
                            continue;
                        }
                        break;
                    case "Thermal":
                        if (!AppConfig.isBascomApp()) {
                            item = new MainContentsItem(R.string.PLAYBACK_TOOLBAR_THERMAL, R.drawable.ic_thermal_image, context.getString(R.string.PLAYBACK_TOOLBAR_THERMAL));
                        } else {
                            continue;
                        }
                        break;
                    case "Storage":
                        item = new MainContentsItem(R.string.IDS_SETTINGS_CONTENT_STORAGE, R.drawable.ic_setting_device, context.getString(R.string.IDS_SETTINGS_CONTENT_STORAGE));
                        break;
                    // An unrecognized title is logged and skipped rather than stopping the rest of
                    // the menu from being built.
                    default:
                        LogUtils.w(TAG, "MainContent -- unknown page.Title: %s", main.getTitle());
                        continue;
                }
                temp.add(item);
            }
            // This is reached whenever the page bean exists, so if every title was skipped an
            // empty list is published.
            getSettingItemList().setValue(temp);
        }
    }
}
