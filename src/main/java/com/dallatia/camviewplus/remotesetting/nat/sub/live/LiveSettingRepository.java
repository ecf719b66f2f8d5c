/*
 * Loads a device's per-channel live display settings and their allowed ranges, turns the selected
 * channel into a list of editable UI items, writes edits back into the loaded data and saves it.
 * loadData zips the range request with a filtered data request. It stores range, bean and a
 * deep-copied original, then calls genSettingItems. genSettingItems also caches channelInfo and
 * channelRange for the selected channel, and setItemData and getCopyEnableChannel read those
 * cached objects. Edits mutate bean in place, checkDataChange compares bean with original,
 * saveData sends bean and resets original on success, and clear cancels pending requests.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.live;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingRange;
import com.dallatia.network.dallatia.function.LiveSettingApi;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import io.reactivex.functions.BiFunction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.ApiResponse;
import model.EmptyData;

public class LiveSettingRepository {

    private final static String TAG = "LiveSettingRepository";

    private final RSDevice device;
    private final ApiLoginInfo loginInfo;
    private Context context;

    /**
     * Index into the key order of bean's channel map, shared by the channel spinner,
     * genSettingItems and getCurChannel.
     */
    private int selectedPosition = 0;
    private LiveSettingRange range;
    /**
     * bean is the working copy that edits change in place; original is a deep copy taken at load
     * and after a successful save, used as the baseline for checkDataChange and for restoring a
     * too-short name.
     */
    private LiveSettingBean bean, original;
    /**
     * Cached by genSettingItems for the selected channel and null until the first generation;
     * channelInfo is the object inside bean, so writing to it changes bean.
     */
    private LiveSettingRange.ChannelInfoObj channelRange;
    private LiveSettingBean.ChannelInfo channelInfo;

    /**
     * Kept so clear can cancel a load or save still in flight.
     */
    private Disposable loadDisposable, saveDisposable;

    /**
     * Type ids carried by each generated item and switched on by setItemData; setItemData has no
     * branch for copy, so an update with that type does nothing.
     */
    interface SettingItemType {
        int channel = 0;
        int name = 1;
        int dateFormat = 2;
        int timeFormat = 3;
        int refreshRate = 4;
        int showName = 5;
        int showTime = 6;
        int covert = 7;
        int copy = 8;
        int cameraType = 9;
        int osdInvert = 10;
    }

    public LiveSettingRepository(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        // Login info is read once here and reused for every request.
        this.loginInfo = device.getApiLoginInfo();
    }

    /**
     * Requires range and bean to be loaded; returns an empty list when bean has no channels,
     * leaving the cached channelInfo and channelRange unchanged.
     */
    private List<MultiItemBase> genSettingItems() {
        List<MultiItemBase> items = new ArrayList<>();
        // Returning here keeps channels.get(0) and the key lookups below from running on an empty
        // map.
        if (MapUtils.isEmpty(bean.getChannelInfo())) return items;

        // Positions come from the map's key-set order; getCurChannel builds its list the same way,
        // so a position means the same channel in both while the map's keys are unchanged.
        List<String> channelKeys = new ArrayList<>(bean.getChannelInfo().keySet());
        List<String> channels = StringResourceMapper.channelKeyListLocale(channelKeys);
        MultiItemBase channelItem;
        // More than one channel gives a selectable spinner; a single channel is shown as read-only
        // text, e.g. only channels.get(0).
        if (channels.size() > 1) {
            channelItem = new SpinnerItem(SettingItemType.channel, StringUtils.getString(R.string.IDS_CHANNEL));
            ((SpinnerItem) channelItem).setItems(channels);
            ((SpinnerItem) channelItem).getCheckedPosition().setValue(selectedPosition);
        } else {
            channelItem = new TextItem(SettingItemType.channel, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(channels.get(0)));
        }
        items.add(channelItem);
        // selectedPosition must be below the channel count, e.g. 0 to 2 for three channels, or get
        // throws.
        channelInfo = bean.getChannelInfo().get(channelKeys.get(selectedPosition));
        // The range is looked up with the same key as the data, so every data channel is expected
        // to have a range entry.
        channelRange = range.getChannelInfo().getItems().get(channelKeys.get(selectedPosition));
        String name = channelInfo.getName().getText();
        if (name == null) name = "";
        // A null name text is shown as an empty string.
        MultiItemBase nameItem = new EditItem(SettingItemType.name, StringUtils.getString(R.string.IDS_CHANNEL_NAME), new MutableLiveData<>(name));
        ((EditItem) nameItem).setInputLength(channelRange.getItems().getName().getItems().getText().getMaxLen());
        items.add(nameItem);
        // Camera type is offered only when the range lists options; the checked position is
        // indexOf the current value, which is -1 when the value is not in the list.
        if (channelRange.getItems().getCameraType() != null) {
            List<String> cameraTypeItems = channelRange.getItems().getCameraType().getItems();
            if (!CollectionUtils.isEmpty(cameraTypeItems)) {
                SpinnerItem cameraTypeItem = new SpinnerItem(SettingItemType.cameraType, StringUtils.getString(R.string.IDS_SETTINGS_LIVE_CAMERA_TYPE));
                cameraTypeItem.setItems(cameraTypeItems);
                cameraTypeItem.getCheckedPosition().setValue(cameraTypeItems.indexOf(channelInfo.getCameraType()));
                items.add(cameraTypeItem);
            }
        }
        // Date and time items need range datetime items, and each format is added on its own.
        if (channelRange.getItems().getDatetime() != null
                && channelRange.getItems().getDatetime().getItems() != null) {
            if (channelRange.getItems().getDatetime().getItems().getDateFormat() != null) {
                MultiItemBase item = new SpinnerItem(SettingItemType.dateFormat, StringUtils.getString(R.string.IDS_DATE_FORMAT));
                List<String> list = channelRange.getItems().getDatetime().getItems().getDateFormat().getItems();
                ((SpinnerItem) item).setItems(list);
                ((SpinnerItem) item).getCheckedPosition().setValue(list.indexOf(channelInfo.getDatetime().getDateFormat()));
                items.add(item);
            }
            if (channelRange.getItems().getDatetime().getItems().getTimeFormat() != null) {
                MultiItemBase item = new SpinnerItem(SettingItemType.timeFormat, StringUtils.getString(R.string.IDS_TIME_FORMAT));
                List<Integer> list = channelRange.getItems().getDatetime().getItems().getTimeFormat().getItems();
                // Time formats are integers in the range; each label appends the hour string, e.g.
                // 24 becomes "24" plus that string. The index is taken from the integer list, so
                // label positions stay aligned with range positions.
                List<String> temp = new ArrayList<>();
                for (Integer integer : list) {
                    temp.add(integer + StringUtils.getString(R.string.IDS_HOUR));
                }
                ((SpinnerItem) item).setItems(temp);
                ((SpinnerItem) item).getCheckedPosition().setValue(list.indexOf(channelInfo.getDatetime().getTimeFormat()));
                items.add(item);
            }
        }
        // Whether refresh rate appears is decided by the data value, while its options come from
        // the range.
        if (channelInfo.getRefreshRate() != null) {
            MultiItemBase item = new SpinnerItem(SettingItemType.refreshRate, StringUtils.getString(R.string.IDS_FLICKER_CONTROL));
            List<String> list = channelRange.getItems().getRefreshRate().getItems();
            ((SpinnerItem) item).setItems(list);
            ((SpinnerItem) item).getCheckedPosition().setValue(list.indexOf(channelInfo.getRefreshRate()));
            items.add(item);
        }
        // Switches appear only when the data carries a non-null Boolean, which becomes the
        // switch's initial value.
        if (channelInfo.getName() != null) {
            if (channelInfo.getName().isShow() != null) {
                MultiItemBase item = new SwitchItem(SettingItemType.showName, StringUtils.getString(R.string.IDS_SHOW_NAME));
                ((SwitchItem) item).getLabelValue().setValue(channelInfo.getName().isShow());
                items.add(item);
            }
        }
        if (channelInfo.getDatetime() != null) {
            if (channelInfo.getDatetime().isShow() != null) {
                MultiItemBase item = new SwitchItem(SettingItemType.showTime, StringUtils.getString(R.string.IDS_SHOW_TIME));
                ((SwitchItem) item).getLabelValue().setValue(channelInfo.getDatetime().isShow());
                items.add(item);
            }
        }
        // OSD invert needs both a data value and a range entry.
        if (channelInfo.getOsdInvert() != null && channelRange.getItems().getOsdInvert() != null) {
            MultiItemBase item = new SwitchItem(SettingItemType.osdInvert, StringUtils.getString(R.string.IDS_OSD_INVERT));
            ((SwitchItem) item).getLabelValue().setValue(channelInfo.getOsdInvert());
            items.add(item);
        }
        if (channelInfo.getCovert() != null) {
            MultiItemBase item = new SwitchItem(SettingItemType.covert, StringUtils.getString(R.string.IDS_COVERT));
            ((SwitchItem) item).getLabelValue().setValue(channelInfo.getCovert());
            items.add(item);
        }
        // The copy entry is shown whenever the channel has a copy flag.
        if (channelInfo.getCopyChFlag() != null) {
            items.add(new SkipItem(SettingItemType.copy, StringUtils.getString(R.string.IDS_COPY)));
        }
        return items;
    }

    /**
     * 获取当前配置，过滤掉不在线的通道
     */
    private Observable<ApiResponse<LiveSettingBean>> getPageDataOnlyOnline() {
        // Removes unusable channels from the response map in place before it reaches loadData, so
        // positions and keys cover only the remaining channels.
        return LiveSettingApi.getPageData(context, loginInfo)
                .map(liveSettingBeanApiResponse -> {
                    if (liveSettingBeanApiResponse.getData() != null && liveSettingBeanApiResponse.getData().getChannelInfo() != null) {
                        Iterator<Map.Entry<String, LiveSettingBean.ChannelInfo>> iterator = liveSettingBeanApiResponse.getData().getChannelInfo().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, LiveSettingBean.ChannelInfo> next = iterator.next();
                            // A channel is dropped when it has a status other than "Online" or has
                            // any reason set. For example, "Offline" is removed, "Online" with a
                            // reason is removed, and null status with null reason is kept.
                            if (next.getValue().getStatus() != null && !"Online".equals(next.getValue().getStatus())) {
                                iterator.remove();
                            } else if (next.getValue().getReason() != null) {
                                iterator.remove();
                            }
                        }
                    }
                    return liveSettingBeanApiResponse;
                });
    }

    /**
     * Relies on the bean's equals; returns false before a successful load.
     */
    public boolean checkDataChange() {
        if (original == null || bean == null) return false;
        return !original.equals(bean);
    }

    /**
     * After this the context is null, so later load or save calls pass a null context to the API.
     */
    public void clear() {
        if (loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();
        if (saveDisposable != null && !saveDisposable.isDisposed())
            saveDisposable.dispose();
        context = null;
    }

    /**
     * Copies channelKey's settings onto each other listed channel with an equal copy flag, then
     * rebuilds the items; nothing is copied when the source flag is null.
     */
    public void copy(String channelKey, List<String> channels, MutableLiveData<Resource<List<MultiItemBase>>> itemsData) {
        if (bean == null) return;
        LiveSettingBean.ChannelInfo currentCh = bean.getChannelInfo().get(channelKey);
        if (currentCh == null) return;
        for (String otherKey : channels) {
            if (channelKey.equals(otherKey)) continue; // skip self ch
            LiveSettingBean.ChannelInfo otherCh = bean.getChannelInfo().get(otherKey);
            if (currentCh.getCopyChFlag() != null
                    && currentCh.getCopyChFlag().equals(otherCh.getCopyChFlag())) {
                // A deep copy is used so the channels do not share nested objects and later edits
                // to one do not change the others.
                LiveSettingBean.ChannelInfo currentClone = DeepCopyUtils.copy(currentCh);
                // Only the target's name text is kept; other name fields, such as the show flag,
                // come from the source.
                currentClone.getName().setText(otherCh.getName().getText()); // name doesn't need be copied
                // put replaces an existing key, so the key set and therefore the positions stay
                // the same.
                bean.getChannelInfo().put(otherKey, currentClone);
            }
        }
        itemsData.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Uses the cached channelInfo, so it reflects the channel last passed through genSettingItems.
     */
    public ArrayList<String> getCopyEnableChannel() {
        ArrayList<String> channelKeys = new ArrayList<>(this.bean.getChannelInfo().keySet());
        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(device, channelInfo.getCopyChFlag(), channelKeys);
    }

    /**
     * Resolves selectedPosition to a channel key with the same key ordering genSettingItems uses.
     */
    public String getCurChannel() {
        return new ArrayList<>(bean.getChannelInfo().keySet()).get(selectedPosition);
    }

    public void loadData(MutableLiveData<Resource<List<MultiItemBase>>> itemsData) {
        // zip emits only after both the range and the filtered data responses arrive, pairing them
        // into one item list.
        Observable.zip(
                LiveSettingApi.getPageRange(context, loginInfo),
                getPageDataOnlyOnline(),
                new BiFunction<ApiResponse<LiveSettingRange>, ApiResponse<LiveSettingBean>, List<MultiItemBase>>() {
                    @NonNull
                    @Override
                    public List<MultiItemBase> apply(@NonNull ApiResponse<LiveSettingRange> apiResponse, @NonNull ApiResponse<LiveSettingBean> apiResponse2) throws Exception {
                        // Both responses must report "success" before any state is replaced;
                        // otherwise range, bean and original stay as they were.
                        if ("success".equals(apiResponse.getResult()) && "success".equals(apiResponse2.getResult())) {
                            range = apiResponse.getData();
                            bean = apiResponse2.getData();
                            // The baseline is a deep copy, so in-place edits to bean leave it
                            // untouched.
                            original = DeepCopyUtils.copy(bean);
                            return genSettingItems();
                        }
                        return null;
                    }
                }
        ).subscribe(new Observer<List<MultiItemBase>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                loadDisposable = d;
            }

            @Override
            public void onNext(@NonNull List<MultiItemBase> multiItemBases) {
                itemsData.setValue(Resource.newIdleSucceed(multiItemBases));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any failure is logged and published as an idle failure carrying the exception
                // message.
                LogUtils.e(TAG, "loadData Failed >>>" + e);
                itemsData.setValue(Resource.newIdleFail(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void saveData(MutableLiveData<Resource<EmptyData>> saveData) {
        // Without loaded data there is nothing to send, so failure is reported immediately and no
        // request is made.
        if (bean == null) {
            saveData.setValue(Resource.newSaveFail());
            return;
        }
        // Observers see the in-progress state before the request starts.
        saveData.setValue(Resource.newSaveDoing());
        LiveSettingApi.setPageData(context, loginInfo, bean)
                .subscribe(new Observer<ApiResponse<EmptyData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        saveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<EmptyData> emptyDataApiResponse) {
                        if ("success".equals(emptyDataApiResponse.getResult())) {
                            // Resetting the baseline to the saved data makes checkDataChange
                            // return false until the next edit.
                            original = DeepCopyUtils.copy(bean);
                            saveData.setValue(Resource.newSaveSucceed());
                        } else {
                            // A non-success result counts as a failure, the same as a transport
                            // error.
                            LogUtils.e(TAG, "saveData Failed >>>" + emptyDataApiResponse.toString());
                            saveData.setValue(Resource.newSaveFail());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e(TAG, "saveData Failed >>>" + e);
                        saveData.setValue(Resource.newSaveFail());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes one UI change into the cached channelInfo, and through it into bean. Spinner data is
     * a position mapped through the same range list the spinner was built from, e.g. time formats
     * [12, 24] with position 1 set 24. Switch data is cast directly to Boolean.
     */
    public void setItemData(int type, Object data, MutableLiveData<Resource<List<MultiItemBase>>> itemsData, MutableLiveData<Boolean> saveBtnEnableData) {
        switch (type) {
            case SettingItemType.channel:
                if (data instanceof Integer) {
                    // Reselecting the current channel is ignored; a new position rebuilds all
                    // items, refreshing the cached channel objects.
                    if (selectedPosition != (Integer) data) {
                        selectedPosition = (Integer) data;
                        itemsData.setValue(Resource.newIdleSucceed(genSettingItems()));
                    }
                }
                break;
            case SettingItemType.name:
                String s1 = (String) data;
                // A name shorter than the range minimum, e.g. an empty string when the minimum is
                // 1, is not stored. The original's name for this channel is restored and saving is
                // disabled until a valid name arrives.
                if (s1.length() < channelRange.getItems().getName().getItems().getText().getMinLen()) {
                    channelInfo.getName().setText(original.getChannelInfo().get(getCurChannel()).getName().getText());
                    saveBtnEnableData.setValue(false);
                } else {
                    channelInfo.getName().setText(s1);
                    saveBtnEnableData.setValue(true);
                }
                break;
            case SettingItemType.dateFormat:
                // The data is the checked spinner position, not the value itself.
                String dateFormat = channelRange.getItems().getDatetime().getItems().getDateFormat().getItems().get((int) data);
                channelInfo.getDatetime().setDateFormat(dateFormat);
                break;
            case SettingItemType.timeFormat:
                Integer timeFormat = channelRange.getItems().getDatetime().getItems().getTimeFormat().getItems().get((int) data);
                channelInfo.getDatetime().setTimeFormat(timeFormat);
                break;
            case SettingItemType.refreshRate:
                String refreshRate = channelRange.getItems().getRefreshRate().getItems().get((int) data);
                channelInfo.setRefreshRate(refreshRate);
                break;
            case SettingItemType.showName:
                channelInfo.getName().setShow((Boolean) data);
                break;
            case SettingItemType.showTime:
                channelInfo.getDatetime().setShow((Boolean) data);
                break;
            case SettingItemType.osdInvert:
                channelInfo.setOsdInvert((Boolean) data);
                break;
            case SettingItemType.covert:
                channelInfo.setCovert((Boolean) data);
                break;
            case SettingItemType.cameraType:
                String cameraType = channelRange.getItems().getCameraType().getItems().get((int) data);
                channelInfo.setCameraType(cameraType);
                break;
        }
    }

}
