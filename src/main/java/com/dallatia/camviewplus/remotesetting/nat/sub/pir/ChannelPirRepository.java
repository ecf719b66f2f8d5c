/*
 * Loads, edits and saves the PIR settings of a device's channels, and turns the selected channel
 * into a list of setting rows for a multi-type adapter. loadData zips the range request with the
 * config request. It keeps a deep copy of the config as the last-saved baseline and builds rows
 * for the channel at curPosition. setItemData and copy change the live config in place,
 * checkDataChange compares it with the baseline, and saveData sends it and moves the baseline on
 * success. loadData must finish before the getters that read config or curChannelInfo, and
 * setRsDevice must be called before getAllCopyEnableChannel or getCurChannelNo.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange;
import com.dallatia.network.dallatia.function.PirConfigApi;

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
import java.util.Objects;

import model.ApiResponse;
import model.EmptyData;

public class ChannelPirRepository {
    private static final String TAG = "ChannelPirRepository";
    /**
     * Index into the iteration order of config's channel key set; genSettingItems, getCurChannel
     * and getCurChannelNo all index that same order, so they agree on which channel is selected.
     */
    private int curPosition = 0;
    private RSDevice device;
    private Disposable loadDisposable;
    private Disposable saveDisposable;
    private Context context;
    private ApiLoginInfo loginInfo;
    /**
     * These two point at the selected channel's entries inside config and the range, so edits
     * through curChannelInfo change config directly; genSettingItems repoints them each time it
     * runs.
     */
    private PirChannelConfig.ChannelInfo curChannelInfo;
    private PirChannelConfigRange.ChannelInfo.ChannelInfoItems curChannelItems;
    private PirChannelConfigRange channelRange;
    private PirChannelConfig config;
    /**
     * Deep copy taken after a load and after each successful save, used only as the baseline for
     * checkDataChange.
     */
    private PirChannelConfig savedConfig;

    public ChannelPirRepository(Context context, ApiLoginInfo loginInfo) {
        this.context = context;
        this.loginInfo = loginInfo;
    }

    public void loadData(MutableLiveData<Resource<List<MultiItemBase>>> data) {
        // zip pairs the single result of each request, so rows are built only after both the range
        // and the config have arrived.
        Observable.zip(PirConfigApi.getPirChannelConfigRange(context, loginInfo),
                getPirConfigAndFilter(),
                new BiFunction<ApiResponse<PirChannelConfigRange>, ApiResponse<PirChannelConfig>, List<MultiItemBase>>() {

                    @NonNull
                    @Override
                    public List<MultiItemBase> apply(@NonNull ApiResponse<PirChannelConfigRange> t1, @NonNull ApiResponse<PirChannelConfig> t2) throws Exception {
                        // The fields are replaced only when both results report success; otherwise
                        // the null return is rejected by RxJava 2's zip, which surfaces in onError
                        // as a fail resource.
                        if ("success".equals(t1.getResult()) && "success".equals(t2.getResult())) {
                            channelRange = t1.getData();
                            config = t2.getData();
                            // Deep copy so that later edits to config leave the baseline
                            // unchanged.
                            savedConfig = DeepCopyUtils.copy(config);
                            return genSettingItems();
                        } else {
                            return null;
                        }
                    }
                }
        ).subscribe(new Observer<List<MultiItemBase>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                loadDisposable = d;
            }

            @Override
            public void onNext(@NonNull List<MultiItemBase> multiItemBases) {
                data.setValue(Resource.newIdleSucceed(multiItemBases));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtils.error(TAG, "loadData Failed >>>" + e);
                data.setValue(Resource.newMoreFail(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void saveData(MutableLiveData<Resource<EmptyData>> data) {
        // With nothing loaded there is nothing to send, so it reports failure at once and never
        // posts the doing state.
        if (config == null) {
            data.setValue(Resource.newSaveFail());
            return;
        }
        data.setValue(Resource.newSaveDoing());

        PirConfigApi.setPirChannelConfig(context, loginInfo, config)
                .subscribe(new Observer<ApiResponse<EmptyData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        saveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<EmptyData> emptyDataItems) {
                        if ("success".equals(emptyDataItems.getResult())) {
                            // The baseline moves only on a success result, so after a failed save
                            // checkDataChange still reports the unsaved edits.
                            savedConfig = DeepCopyUtils.copy(config);
                            data.setValue(Resource.newSaveSucceed());
                        } else {
                            LogUtils.error(TAG, "saveData Failed >>>" + emptyDataItems.toString());
                            data.setValue(Resource.newSaveFail());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.error(TAG, "saveData Failed >>>" + e);
                        data.setValue(Resource.newSaveFail());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Drops channels that come back with a reason set
    private Observable<ApiResponse<PirChannelConfig>> getPirConfigAndFilter() {
        return PirConfigApi.getPirChannelConfig(context, loginInfo)
                .map(ApiResponse -> {
                    if (ApiResponse.getData() != null && ApiResponse.getData().getChannelInfoMap() != null) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the walk; channels dropped here never reach config, so they get
                        // no rows and cannot be selected.
                        Iterator<Map.Entry<String, PirChannelConfig.ChannelInfo>> iter = ApiResponse.getData().getChannelInfoMap().entrySet().iterator();
                        while (iter.hasNext()) {
                            if (iter.next().getValue().getReason() != null) {
                                iter.remove();
                            }
                        }
                    }
                    return ApiResponse;
                });
    }

    public void clear() {
        if (loadDisposable != null) {
            if (!loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
        }

        if (saveDisposable != null) {
            if (!saveDisposable.isDisposed()) {
                saveDisposable.dispose();
            }
        }
        // Pending load and save are disposed first so that their observers do not post results
        // after the owner is cleared.
        context = null;
    }

    /**
     * Builds the rows for the channel at curPosition and, as a side effect, repoints
     * curChannelInfo and curChannelItems at it; every refresh of the list goes through here.
     */
    private List<MultiItemBase> genSettingItems() {
        List<MultiItemBase> list = new ArrayList<>();
        if (MapUtils.isEmpty(config.getChannelInfoMap())) {
            return list;
        }

        List<String> channelKeys = new ArrayList<>(config.getChannelInfoMap().keySet());
        curChannelInfo = config.getChannelInfoMap().get(channelKeys.get(curPosition));
        // The range is looked up by the same key as the config, so both responses must use the
        // same channel keys.
        curChannelItems = channelRange.getChannelInfo().getItems().get(channelKeys.get(curPosition));
        List<String> channelKeyLocale = StringResourceMapper.channelKeyListLocale(channelKeys);
        MultiItemBase item0;
        // With two or more channels the row is a spinner preselected at curPosition, for example
        // two keys and position 1 check the second entry; with one channel it is a read-only text
        // row.
        if (channelKeyLocale.size() > 1) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            item0 = spinnerItem;
            spinnerItem.setItems(channelKeyLocale);
            spinnerItem.getCheckedPosition().setValue(curPosition);
        } else {
            item0 = new TextItem(SettingItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(channelKeyLocale.get(0)));
        }
        list.add(item0);

        list.add(new SwitchItem(SettingItemType.ENABLE, StringUtils.getString(R.string.IDS_ENABLE), new MutableLiveData<>(curChannelInfo.isEnable())));

        // The sensitivity row appears only when the range gives a nonempty list of allowed values.
        // Labels are those values as strings, and the checked position is the current value's
        // index: allowed [1, 2, 3] with current value 2 checks position 1, and a value missing
        // from the list gives -1.
        if (curChannelItems.getItems().getSensitivity() != null && !CollectionUtils.isEmpty(curChannelItems.getItems().getSensitivity().getItems())) {
            List<Integer> sensitivities = curChannelItems.getItems().getSensitivity().getItems();
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemType.SENSITIVITY, StringUtils.getString(R.string.IDS_SENSITIVITY));
            List<String> sensitivityList = new ArrayList<>();
            for (int i = 0; i < sensitivities.size(); i++) {
                sensitivityList.add(String.valueOf(sensitivities.get(i)));
            }
            spinnerItem.setItems(sensitivityList);
            spinnerItem.getCheckedPosition().setValue(sensitivities.indexOf(curChannelInfo.getSensitivity()));
            list.add(spinnerItem);
        }

        // Each optional row below appears only when the config carries that field, as a non-null
        // flag or a nonempty list.
        if (curChannelInfo.isLightLinkage() != null) {
            list.add(new SwitchItem(SettingItemType.FLOOD_LIGHT, StringUtils.getString(R.string.IDS_FLOOD_LIGHT),
                    new MutableLiveData<>(curChannelInfo.isLightLinkage())));
        }

        if (!CollectionUtils.isEmpty(curChannelInfo.getRegionSetting())) {
            list.add(new SkipItem(SettingItemType.REGION_SETTING, StringUtils.getString(R.string.IDS_AREA_SETTING)));
        }

        if (!CollectionUtils.isEmpty(curChannelInfo.getDetectArea())) {
            list.add(new SkipItem(SettingItemType.DETECT_AREA, StringUtils.getString(R.string.IDS_AREA_SETTING)));
        }

        if (curChannelInfo.getCopyChFlag() != null) {
            list.add(new SkipItem(SettingItemType.COPY, StringUtils.getString(R.string.IDS_COPY)));
        }

        return list;
    }

    /**
     * False until a load has succeeded; otherwise the result rests on PirChannelConfig's equals
     * comparing the live config with the deep-copied baseline.
     */
    public boolean checkDataChange() {
        if (savedConfig != null && config != null) {
            return !savedConfig.equals(config);
        } else {
            return false;
        }
    }

    /**
     * CopyChannelTypes picks, from all loaded channel keys, the ones the device allows as copy
     * targets for the current channel's copy flag.
     */
    public ArrayList<String> getAllCopyEnableChannel() {
        List<String> list = new ArrayList<>(config.getChannelInfoMap().keySet());
        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(device, curChannelInfo.getCopyChFlag(), list);
    }

    public String getCurChannel() {
        return new ArrayList<>(config.getChannelInfoMap().keySet()).get(curPosition);
    }

    /**
     * Copies the source channel's settings onto each listed target that exists and has the same
     * non-null copy flag. The source itself, unknown keys and targets with a different flag are
     * skipped. Each target gets its own deep copy, so a later edit to one channel does not change
     * another.
     */
    public void copy(String srcChannel, List<String> dsChannel, MutableLiveData<Resource<List<MultiItemBase>>> data) {
        if (config == null) {
            return;
        }

        PirChannelConfig.ChannelInfo srcChannelInfo = config.getChannelInfoMap().get(srcChannel);
        if (srcChannelInfo == null) {
            return;
        }

        for (String it : dsChannel) {
            if (srcChannel.equals(it)) {
                continue;
            }

            PirChannelConfig.ChannelInfo targetChannelInfo = config.getChannelInfoMap().get(it);
            if (targetChannelInfo != null) {
                if (srcChannelInfo.getCopyChFlag() != null && Objects.equals(srcChannelInfo.getCopyChFlag(), targetChannelInfo.getCopyChFlag())) {
                    PirChannelConfig.ChannelInfo copyValue = DeepCopyUtils.copy(srcChannelInfo);
                    config.getChannelInfoMap().put(it, copyValue);
                }
            }
        }

        // The rows are rebuilt because the selected channel may have been a target, whose entry in
        // the map was replaced; genSettingItems fetches the new object into curChannelInfo.
        data.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Applies one edited row to curChannelInfo, the live entry inside config, so the change counts
     * for checkDataChange and saveData. Only CHANNEL republishes the rows; the other types change
     * the data silently. Values of the wrong type are ignored.
     */
    public void setItemData(int type, Object value, MutableLiveData<Resource<List<MultiItemBase>>> data) {
        if (curChannelInfo == null) return;

        switch (type) {
            case SettingItemType.CHANNEL:
                // Choosing the same position again does nothing, which avoids a needless rebuild
                // of the list.
                if (value instanceof Integer && curPosition != (Integer) value) {
                    curPosition = (Integer) value;
                    data.setValue(Resource.newIdleSucceed(genSettingItems()));
                }
                break;
            case SettingItemType.ENABLE:
                if (value instanceof Boolean) {
                    curChannelInfo.setEnable(((Boolean) value));
                }
                break;
            case SettingItemType.SENSITIVITY:
                if (value instanceof Integer) {
                    List<Integer> sensitivities = curChannelItems.getItems().getSensitivity().getItems();
                    // The value is a spinner position, mapped back to the real sensitivity:
                    // position 2 in [10, 20, 30] stores 30.
                    curChannelInfo.setSensitivity(sensitivities.get(((Integer) value)));
                }

                break;
            case SettingItemType.FLOOD_LIGHT:
                if (value instanceof Boolean) {
                    curChannelInfo.setLightLinkage(((Boolean) value));
                }

                break;
            case SettingItemType.REGION_SETTING:
                if (value instanceof List<?>) {
                    curChannelInfo.setRegionSetting((List) value);
                }
                break;
            case SettingItemType.DETECT_AREA:
                if (value instanceof List<?>) {
                    List<PirChannelConfig.Point> detectArea = (List) value;
                    // Pad with (0, 0) points up to the current point count
                    int diff = curChannelInfo.getDetectArea().size() - detectArea.size();
                    // For example, with 4 stored points and 3 incoming, diff is 1 and one point is
                    // added; padding only happens when the incoming list is shorter.
                    if (detectArea.size() < curChannelInfo.getDetectArea().size()) {
                        for (int i = 0; i < diff; i++) {
                            detectArea.add(new PirChannelConfig.Point(0, 0));
                        }
                    }
                    curChannelInfo.setDetectArea(detectArea);
                }
                break;
        }
    }

    public PirChannelConfigRange.ChannelInfo.ChannelInfoItems getCurChannelRange() {
        return curChannelItems;
    }

    public PirChannelConfig.ChannelInfo getCurChannelInfo() {
        return curChannelInfo;
    }

    /**
     * Maps the selected API channel key to the device's channel number by matching it against each
     * RSChannel's API channel name; returns -1 when no channel matches.
     */
    public int getCurChannelNo() {
        String curSelectChannel = new ArrayList<>(config.getChannelInfoMap().keySet()).get(curPosition);
        for (int i = 0; i < device.getChannelList().size(); i++) {
            RSChannel rsChannel = device.getChannelList().get(i);
            if (curSelectChannel.equals(rsChannel.getChannelAbility().getApiChannel())) {
                return rsChannel.getModel().getChannelNO();
            }
        }
        return -1;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.device = rsDevice;
    }

    /**
     * Row type ids shared by the rows built in genSettingItems and the type argument of
     * setItemData.
     */
    interface SettingItemType {
        int CHANNEL = 0;
        int ENABLE = 1;
        int FLOOD_LIGHT = 2;
        int SENSITIVITY = 3;
        int REGION_SETTING = 4;
        int COPY = 5;
        int DETECT_AREA = 6;
    }
}
