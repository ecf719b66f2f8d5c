/*
 * Loads a remote device's siren settings in two chained requests, first the per-channel value
 * ranges and then the current values, and turns the selected channel's values into adapter items
 * published through sirenParamLiveData. The ranges are kept in channelRange and rangeInfo. The
 * values go to the inherited data field, with a deep copy in backupData so that
 * checkSirenDataChanged can compare them. The update methods apply user edits to
 * currentChannelInfo, which is the same object as an entry of data's map, so the edits change data
 * itself. saveSirenData rebuilds that map in channelList order, sends the whole bean, and
 * refreshes backupData on success. Most other methods read channelRange, data and channelList,
 * which only this query chain sets.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.siren;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.siren.SirenRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.siren.SirenRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.siren.SirenResponseBean;
import com.dallatia.network.dallatia.function.SirenFunctions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.ApiRequest;
import model.ApiResponse;

public class RemoteSettingSirenViewModel extends BaseRemoteSettingViewModel<SirenResponseBean> {

    private static final String TAG = "RemoteSettingSirenViewModel";

    /**
     * Index into rsDevice.getChannelList() of the device channel whose API channel name matches
     * the selected channel; getCurrentChannelIndex sets it and leaves it unchanged when no name
     * matches.
     */
    private int channelIndex;
    /**
     * Names of configurable channels, in the iteration order of data's info map; rebuilt after
     * each successful value query, and channelPosition indexes into it.
     */
    private List<String> channelList = new ArrayList<>();
    /**
     * Survives a refresh, and is reset to 0 only when the rebuilt channelList is too short to hold
     * it.
     */
    private int channelPosition = 0;

    // data
    private SirenRangeBean channelRange;
    /**
     * Range entry of the selected channel; when a newly chosen channel has no range entry, the
     * entry of the previous channel stays in use.
     */
    private SirenRangeBean.ChannelInfo.Info rangeInfo;

    /**
     * Receives the full item list that initView builds for the selected channel.
     */
    private final MutableLiveData<List<MultiItemEntity>> sirenParamLiveData = new SingleLiveEvent<>();
    /**
     * Set to true when the range response has no channel info, when no channel is configurable, or
     * when a change check finds no data; set to false once a configurable channel is found.
     */
    private final MutableLiveData<Boolean> noChannelSupportLiveData = new SingleLiveEvent<>();
    /**
     * Fetched from data's info map, so setters called on it change data directly and show up in
     * checkSirenDataChanged without any copy back.
     */
    private SirenResponseBean.ChannelInfo currentChannelInfo;

    public RemoteSettingSirenViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // Without a device, or without its login info, no request is made and no loading state is
        // shown.
        if (rsDevice == null) {
            LogUtils.d(TAG, "Device is null , please check send device!!!");
            return;
        }
        if (rsDevice.getApiLoginInfo() == null)
            return;
        querySirenDataRange(false);
    }

    /**
     * fromRefresh selects how a failure is reported: refreshEvent false for a refresh,
     * appearQueryException true for a first load. Loading is switched on here and is cleared by
     * whichever callback ends the chain.
     */
    public void querySirenDataRange(boolean fromRefresh) {
        loadingEvent.setValue(true);
        ApiRequest<SirenRequestBean> request = new ApiRequest<>();
        SirenRequestBean requestBean = new SirenRequestBean();
        requestBean.setPageType("AlarmConfig");
        request.setData(requestBean);
        SirenFunctions.getSirenPageRange(context, request, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<SirenRangeBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ApiResponse<SirenRangeBean> sirenRangeBeanApiResponse) {
                // A response missing either its result or its data is handled the same as a
                // non-success result.
                if (sirenRangeBeanApiResponse.getResult() == null || sirenRangeBeanApiResponse.getData() == null) {
                    loadingEvent.setValue(false);
                    if (fromRefresh) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                    return;
                }
                String result = sirenRangeBeanApiResponse.getResult();
                if ("success".equals(result)) {
                    channelRange = sirenRangeBeanApiResponse.getData();
                    // Range data without channel info means the device has no siren channels, so
                    // the value query is skipped.
                    if (channelRange.getChannelInfo() == null) {
                        loadingEvent.setValue(false);
                        noChannelSupportLiveData.setValue(true);
                    } else {
                        // Loading stays on here, and querySirenData's callbacks clear it.
                        querySirenData(fromRefresh);
                    }
                } else {
                    loadingEvent.setValue(false);
                    if (fromRefresh) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingEvent.setValue(false);
                if (fromRefresh) {
                    refreshEvent.setValue(false);
                } else {
                    appearQueryException.setValue(true);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Must run after a successful range query, because it reads channelRange to pick rangeInfo.
     */
    private void querySirenData(boolean fromRefresh) {
        ApiRequest<SirenRequestBean> request = new ApiRequest<>();
        SirenRequestBean requestBean = new SirenRequestBean();
        requestBean.setPageType("AlarmConfig");
        request.setData(requestBean);
        SirenFunctions.getSirenParamData(context, request, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<SirenResponseBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ApiResponse<SirenResponseBean> rstApiResponse) {
                if (rstApiResponse.getResult() == null || rstApiResponse.getData() == null) {
                    loadingEvent.setValue(false);
                    if (fromRefresh) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                    return;
                }
                String result = rstApiResponse.getResult();
                if ("success".equals(result)) {
                    data = rstApiResponse.getData();
                    // The deep copy is the baseline for change detection, and it stays untouched
                    // by later edits to data.
                    backupData = DeepCopyUtils.copy(data);
                    // Channels that are offline or report a reason are left out; for example, with
                    // A online, B "Offline" and C carrying a reason, the list is [A].
                    channelList = getSupportSetUpSirenChannelList();
                    // Example: a position of 2 with a rebuilt list of size 2 falls back to 0.
                    if (channelPosition >= channelList.size()) {
                        channelPosition = 0;
                    }
                    if (channelList.size() == 0) {
                        noChannelSupportLiveData.setValue(true);
                    } else {
                        noChannelSupportLiveData.setValue(false);
                        SirenRangeBean.ChannelInfo.Info temp = channelRange.getChannelInfo().getInfoMap().get(channelList.get(channelPosition));
                        if (temp != null) {
                            rangeInfo = temp;
                        } else {
                            LogUtils.d(TAG, "Siren Range Query Failed!!!");
                            // A missing range entry is tolerated when an earlier rangeInfo exists;
                            // the query fails only when no range entry has ever been loaded. In
                            // either case onComplete clears loading.
                            if (rangeInfo == null) {
                                if (fromRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                                return;
                            }
                        }
                        initView();
                        if (fromRefresh) {
                            // Refresh success is signalled only after the item list has been
                            // rebuilt.
                            refreshEvent.setValue(true);
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingEvent.setValue(false);
                if (fromRefresh) {
                    refreshEvent.setValue(false);
                } else {
                    appearQueryException.setValue(true);
                }
            }

            @Override
            public void onComplete() {
                // Clears loading for the onNext paths, which do not clear it themselves.
                loadingEvent.setValue(false);
            }
        });

    }

    /**
     * Moves to another entry of channelList and rebuilds the items; choosing the position already
     * shown only logs a message.
     */
    private void selectChannel(int selectChannel) {
        String error = null;
        if (selectChannel < 0 || selectChannel >= rsDevice.getChannelList().size()) {
            error = "Spinner传递过来的位置索引错误，请检查索引值";
        } else {
            LogUtils.d(TAG, "selectChannel position is ==>>>" + selectChannel);
            if (selectChannel == channelPosition) {
                error = "当前页的数据和要查询的数据一致，无需重新查询！";
            } else {
                channelPosition = selectChannel;
                // When the new channel has no range entry, rangeInfo keeps the previous channel's
                // ranges.
                SirenRangeBean.ChannelInfo.Info temp = channelRange.getChannelInfo().getInfoMap().get(channelList.get(channelPosition));
                if (temp != null) {
                    rangeInfo = temp;
                }
                initView();
                return;
            }
        }
        LogUtils.d(TAG, error);
    }

    /**
     * Builds the whole item list from two sources: rangeInfo decides which settings exist and
     * their min and max, and currentChannelInfo supplies their values. A setting appears only when
     * both sources have the field.
     */
    private void initView() {
        // Refreshes channelIndex for the channel now shown.
        getCurrentChannelIndex();
        if (data.getInfoMap() == null) {
            appearQueryException.setValue(true);
        }
        currentChannelInfo = data.getInfoMap().get(channelList.get(channelPosition));
        if (currentChannelInfo == null) {
            appearQueryException.setValue(true);
        }

        List<MultiItemEntity> params = new ArrayList<>();

        SpinnerItem channelSpinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        channelSpinnerItem.setItems(channelList);
        // Preselects the spinner on the channel being shown.
        channelSpinnerItem.getCheckedPosition().setValue(channelPosition);
        params.add(channelSpinnerItem);
        if (rangeInfo.getItems().getSirenSwitch() != null && currentChannelInfo.getSirenSwitch() != null) {
            MultiItemBase<Boolean> sirenSwitchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SIREN));
            sirenSwitchItem.getLabelValue().setValue(currentChannelInfo.getSirenSwitch());
            params.add(sirenSwitchItem);
        }
        if (rangeInfo.getItems().getSirenValue() != null && currentChannelInfo.getSirenValue() != null) {
            SeekBarItem audioInSeekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SIREN_VOLUME));
            audioInSeekBarItem.setSeekParams(rangeInfo.getItems().getSirenValue().getMin(), rangeInfo.getItems().getSirenValue().getMax(), currentChannelInfo.getSirenValue());
            // The bar is disabled only when the switch is explicitly false; a null switch leaves
            // it enabled, because Boolean.FALSE.equals(null) is false.
            audioInSeekBarItem.getDisable().setValue(Boolean.FALSE.equals(currentChannelInfo.getSirenSwitch()));
            params.add(audioInSeekBarItem);
        }
        if (rangeInfo.getItems().getSirenTime() != null && currentChannelInfo.getSirenTime() != null) {
            SeekBarItem audioInSeekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SIREN_DURATION));
            audioInSeekBarItem.setSeekParams(rangeInfo.getItems().getSirenTime().getMin(), rangeInfo.getItems().getSirenTime().getMax(), currentChannelInfo.getSirenTime());
            audioInSeekBarItem.getDisable().setValue(Boolean.FALSE.equals(currentChannelInfo.getSirenSwitch()));
            params.add(audioInSeekBarItem);
        }
        // The schedule link depends only on the range data, not on the channel's current values.
        if (rangeInfo.getItems().getSupportSirenScheduleHub() != null) {
            params.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE_SIREN)));
        }
        sirenParamLiveData.postValue(params);
    }

    /**
     * Compares the whole bean with the snapshot, so any edit to currentChannelInfo counts as a
     * change. When data is absent it reports no channel support and returns false.
     */
    public boolean checkSirenDataChanged() {
        if (data == null) {
            noChannelSupportLiveData.setValue(true);
            return false;
        }
        return !data.equals(backupData);
    }

    /**
     * backSave is passed on to clickBackDialogSave after a successful save, so the caller can tell
     * a back-dialog save from a normal one.
     */
    public void saveSirenData(boolean backSave) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<SirenResponseBean> request = new ApiRequest<>();
        // The map sent holds only configurable channels, in channelList order; for example, data
        // holding A and B with B offline gives channelList [A] and a sent map of {A}. data keeps
        // this smaller map even when the save fails.
        LinkedHashMap<String, SirenResponseBean.ChannelInfo> finalMap = new LinkedHashMap<>(channelList.size());
        String currentChannel = getChannelName();
        LogUtils.e(TAG, "mCurrentPosition = " + channelPosition + ",currentChannel is = " + currentChannel);
        for (int j = 0; j < channelList.size(); j++) {
            if (channelList.get(j).equals(currentChannel)) {
                // currentChannelInfo is already the object in data's map under this name, so this
                // keeps the user's edits.
                finalMap.put(currentChannel, currentChannelInfo);
                LogUtils.e(TAG, "Change channel is  " + currentChannel);
            } else {
                finalMap.put(channelList.get(j), data.getInfoMap().get(channelList.get(j)));
                LogUtils.e(TAG, "Never Change channel is  " + channelList.get(j));
            }
        }
        data.setInfoMap(finalMap);
        request.setData(data);
        SirenFunctions.setSirenParamData(context, request, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            loadingEvent.setValue(false);
            if ("success".equals(response.getResult())) {
                // The snapshot moves only on success, so after a failed save checkSirenDataChanged
                // still reports the edits.
                backupData = DeepCopyUtils.copy(data);
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                clickBackDialogSave.setValue(backSave);
            } else {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            }
        }, throwable -> {
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });


    }

    /**
     * 获取可设置 Siren 的通道列表（排除离线及不支持的通道）
     *
     * @return list
     */
    public List<String> getSupportSetUpSirenChannelList() {
        // Local list that shadows the field of the same name; the caller assigns the result.
        List<String> channelList = new ArrayList<>();
        Map<String, SirenResponseBean.ChannelInfo> mSirenChannel = data.getInfoMap();
        for (Map.Entry<String, SirenResponseBean.ChannelInfo> entry : mSirenChannel.entrySet()) {
            String key = entry.getKey();
            SirenResponseBean.ChannelInfo value = entry.getValue();
            String status = value.getStatus();
            if ("Offline".equals(status)) {
                continue;
            }
            Object reason = value.getReason();
            if (reason != null)
                continue;
            channelList.add(key);
        }
        return channelList;
    }

    /**
     * 获取支持 Siren 的通道列表
     *
     * @return list
     */
    public List<String> getSupportSirenChannelList() {
        List<String> channelList;
        // Names come from the range response, so unlike getSupportSetUpSirenChannelList, offline
        // channels are not filtered out. An empty immutable list is returned when no range data is
        // available.
        if (channelRange == null || channelRange.getChannelInfo() == null || channelRange.getChannelInfo().getInfoMap() == null) {
            channelList = Collections.emptyList();
        } else {
            channelList = new ArrayList<>(channelRange.getChannelInfo().getInfoMap().keySet());
        }
        return channelList;
    }

    /**
     * Matches the selected channel name against each device channel's API channel; when several
     * match, the last one wins.
     */
    private void getCurrentChannelIndex() {
        String mCurrentChannel = getChannelName();
        List<RSChannel> channelList = rsDevice.getChannelList();
        for (int i = 0; i < channelList.size(); i++) {
            RSChannel rsChannel = channelList.get(i);
            String apiChannel = rsChannel.getChannelAbility().getApiChannel();
            if (mCurrentChannel.equals(apiChannel)) {
                LogUtils.d(TAG, "Channel index is " + i);
                channelIndex = i;
            }

        }
    }

    public String getChannelName() {
        // Empty string when no channel is configurable, which also makes every name in
        // saveSirenData's loop take the unchanged branch.
        if (channelList.isEmpty()) {
            return "";
        } else {
            return channelList.get(channelPosition);
        }
    }

    /**
     * id is the string resource that labels the item. For the siren type, position indexes the
     * type list from the selected channel's range entry.
     */
    public void updateSpinnerItem(int id, int position) {
        if (id == R.string.IDS_CHANNEL) {
            selectChannel(position);
        } else if (id == R.string.IDS_SIREN_TYPE) {
            SirenRangeBean.ChannelInfo.Info temp = channelRange.getChannelInfo().getInfoMap().get(channelList.get(channelPosition));
            String type = temp.getItems().getSirenType().getItems().get(position);
            currentChannelInfo.setSirenType(type);
        }
    }

    /**
     * Writes the value straight onto the current channel without rebuilding the item list.
     */
    public void updateSeekBarItemValue(int id, int value) {
        if (id == R.string.IDS_SIREN_VOLUME) {
            currentChannelInfo.setSirenValue(value);
        } else if (id == R.string.IDS_SIREN_DURATION) {
            currentChannelInfo.setSirenTime(value);
        }
    }

    public void updateSwitchItemValue(int id, boolean value) {
        if (id == R.string.IDS_SIREN) {
            // A value equal to the current one is ignored. Any other value rebuilds the item list,
            // so the volume and duration bars follow the switch's new state.
            if (currentChannelInfo.getSirenSwitch() == value)
                return;
            currentChannelInfo.setSirenSwitch(value);
            initView();
        }
    }

    /**
     * Index into the device's full channel list, not into channelList.
     */
    public int getChannelIndex() {
        return channelIndex;
    }

    public MutableLiveData<List<MultiItemEntity>> getSirenParamData() {
        return sirenParamLiveData;
    }

    public MutableLiveData<Boolean> getNoChannelSupportSiren() {
        return noChannelSupportLiveData;
    }

    public SirenResponseBean.ChannelInfo getCurrentChannelData() {
        return currentChannelInfo;
    }
}
