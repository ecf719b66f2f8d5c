/*
 * Shared base for the per-section settings view models. It holds the device and the application
 * context, looks up a named main section in the device's reported page tree, and turns a sub
 * section's pages into one expandable header with resolved child items. Subclasses call
 * getSubPages, then call generateSubSettingPages for each recognized sub title, and publish the
 * combined list through getSubSettingItemList.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.SettingItemRegistry;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;

import settingitem.SettingItem;
import settingitem.ExpandableSettingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseSettingViewModel extends AndroidViewModel {

    private static final String tag = "BaseSettingViewModel";
    @SuppressLint("StaticFieldLeak")
    protected final Context context;
    protected RSDevice device;

    /**
     * 数据存储
     */
    private final MutableLiveData<List<MultiItemEntity>> settingItemList;
    private final MutableLiveData<List<MultiItemEntity>> subSettingItemList;

    public BaseSettingViewModel(@NonNull Application application, @NonNull RSDevice device) {
        super(application);
        this.device = device;
        this.context = application.getApplicationContext();
        settingItemList = new MutableLiveData<>();
        subSettingItemList = new MutableLiveData<>();
    }

    /**
     * Returns the sub list of the first main section whose title equals subTitle exactly. An empty
     * list is returned when the device ability is not an ApiDevice, when the page tree is absent,
     * or when no title matches. The matched section's sub list is returned as it is, which is why
     * callers test it with CollectionUtils.isEmpty.
     */
    public List<DevicePageResponseBean.Sub> getSubPages(@NonNull String subTitle) {
        ApiDevice apiDevice = device.getDeviceAbility() instanceof ApiDevice ? (ApiDevice) device.getDeviceAbility() : null;
        if (apiDevice == null || apiDevice.getDevicePageResponseBean() == null) {
            return Collections.emptyList();
        }
        for (DevicePageResponseBean.Main main : apiDevice.getDevicePageResponseBean().getMain()) {
            if (subTitle.equals(main.getTitle())) return main.getSub();
        }
        return Collections.emptyList();
    }

    public @NonNull
    String getFragmentTitle() {
        return context.getString(R.string.REMOTESETTING_TITLE);
    }

    /**
     * Resolves a page key through SettingItemRegistry into an item id and a title resource, where
     * the reported page title is passed along to the title lookup. A result of -1 from either
     * lookup means the page is unknown, and the method logs it and returns null so the caller can
     * skip that page.
     */
    private SettingItem generateSubSettingItem(String page, String pageTitle) {
        int itemId = SettingItemRegistry.getSettingItemIdByPage(page);
        int titleId = SettingItemRegistry.getSettingItemTitleByPage(page, pageTitle);
        if (itemId != -1 && titleId != -1) {
            return new SettingItem(itemId, context.getString(titleId));
        }
        LogUtils.e(tag, "generateSubSettingItem -- page: %s, itemId: %d, itemTitleId: %d", page, itemId, titleId);
        return null;
    }

    /**
     * Yields zero or one header: the header is added only if at least one page resolved. For
     * example, a sub with one known page key and one unknown key gives one header with one child
     * and logs a warning for the other. A sub whose pages all fail gives an empty list.
     */
    public List<ExpandableSettingItem> generateSubSettingPages(String headerTitle, DevicePageResponseBean.Sub sub) {
        List<ExpandableSettingItem> settingItems = new ArrayList<>();
        List<SettingItem> subSettingItems = new ArrayList<>();
        ExpandableSettingItem headerItem = new ExpandableSettingItem(R.id.setting_item_header, headerTitle);
        for (DevicePageResponseBean.Pages pages : sub.getPages()) {
            SettingItem item = generateSubSettingItem(pages.getPage(), pages.getTitle());
            if (item != null) {
                subSettingItems.add(item);
                headerItem.addSubItem(item);
            } else {
                LogUtils.w(tag, "[%s] -- unknown subPage: %s", sub.getTitle(), pages.getTitle());
            }
        }
        if (!subSettingItems.isEmpty()) {
            settingItems.add(headerItem);
        }
        return settingItems;
    }

    @NonNull
    public MutableLiveData<List<MultiItemEntity>> getSettingItemList() {
        return settingItemList;
    }

    public MutableLiveData<List<MultiItemEntity>> getSubSettingItemList() {
        return subSettingItemList;
    }
}
