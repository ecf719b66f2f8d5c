/*
 * Builds the expandable items for the System settings screen, but only after a device-info request
 * finishes. The constructor sends that request with the device's API login info. On success it
 * records whether the device reports FTP upgrade support. On success or failure it then calls
 * generateSubSettingItems, which expands the recognized System sub-pages under localized headers
 * and publishes them through getSubSettingItemList(). getFragmentTitle supplies the screen title.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;
import com.dallatia.network.dallatia.function.DeviceInfoApi;

import settingitem.ExpandableSettingItem;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingViewModel extends BaseSettingViewModel {
    private static final String TAG = "SystemSettingViewModel";

    public SystemSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application, device);
        // With no device or no login info, no request is made and generateSubSettingItems is never
        // called from here, so no items are published.
        if (this.device != null && this.device.getApiLoginInfo() != null) {
            DeviceInfoApi.getDeviceInfoParameter(Utils.getApp().getApplicationContext(), this.device.getApiLoginInfo())
                    .subscribe(deviceInfoResponseBeanResponseBean -> {
                        // getSupport_ftp_upgrade is a nullable Boolean. Null or false leaves the
                        // flag false, and only an explicit true sets it.
                        if (deviceInfoResponseBeanResponseBean.getData() != null &&
                                deviceInfoResponseBeanResponseBean.getData().getSupport_ftp_upgrade() != null
                                && deviceInfoResponseBeanResponseBean.getData().getSupport_ftp_upgrade()) {
                            ftpUpgradeSupported = true;
                        }
                        // Items are generated only after the response arrives, so the list stays
                        // unset until the request completes.
                        generateSubSettingItems();
                    }, throwable -> {
                        LogUtils.w(TAG, "[System] -- device info request failed: %s", throwable.getMessage());
                        // A failed request still builds the menu, without touching the FTP flag,
                        // so a request error does not leave the screen without items.
                        generateSubSettingItems();
                    });
        }
    }

    /**
     * Defaults to false and is only ever set to true, by a successful device-info response.
     */
    private boolean ftpUpgradeSupported;

    public void generateSubSettingItems() {
        List<MultiItemEntity> temp = new ArrayList<>();
        List<DevicePageResponseBean.Sub> subPages = getSubPages("System");
        // nothing to build when the device reports no sub pages
        if (CollectionUtils.isEmpty(subPages)) {
            // This early return leaves the previously published list in place rather than
            // publishing an empty one.
            return;
        }
        for (DevicePageResponseBean.Sub sub : subPages) {
            List<ExpandableSettingItem> items;
            // Five titles are recognized, each with its own header string, and items come out in
            // the device's sub-page order.
            switch (sub.getTitle()) {
                case "Sys General":
                    items = generateSubSettingPages(context.getString(R.string.IDS_GENERAL), sub);
                    // A recognized sub-page that expands to no items is skipped and contributes
                    // nothing to temp.
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                case "Multi-User":
                    items = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER), sub);
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                case "Information":
                    items = generateSubSettingPages(context.getString(R.string.REMOTESETTING_DEVICE_INFO), sub);
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                case "Maintenance":
                    items = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_SYS_MAINTENANCE), sub);
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                case "IP Camera Maintain":
                    items = generateSubSettingPages(context.getString(R.string.IDS_SETTINGS_SYS_IPC_MAINTENANCE), sub);
                    if (items.isEmpty())
                        continue;
                    temp.addAll(items);
                    break;
                default:
                    // An unrecognized title is logged and omitted; later sub-pages are still
                    // processed.
                    LogUtils.w(TAG, "[System] -- unknown subPage: %s", sub.getTitle());
                    break;
            }
        }
        // This is published whenever sub-pages exist, even if it ends up empty because no title
        // matched.
        getSubSettingItemList().setValue(temp);
    }

    @NonNull
    @Override
    public String getFragmentTitle() {
        return context.getString(R.string.IDS_SETTINGS_CONTENT_SYSTEM);
    }
}
