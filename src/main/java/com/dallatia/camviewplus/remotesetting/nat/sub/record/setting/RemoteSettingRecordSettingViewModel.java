/*
 * Drives a remote record-settings screen for one device. It first fetches, per channel, the ranges
 * of values the device allows, then the current per-channel settings, and turns the selected
 * channel's values into spinner, switch and skip items published through LiveData.
 * queryRecordSettingRangeData must succeed before queryRecordSettingData runs, because initView
 * reads channelRangeMap to decide which items exist. User edits arrive through updateSpinnerItem
 * and updateSwitchItemValue and change currentChannelBean in place, while backupData keeps a deep
 * copy from the last successful load or save so unsaved changes can be detected.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingResponseBean;
import com.dallatia.network.dallatia.function.RecordSettingFunctions;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ApiRequest;
import model.ApiResponse;

public class RemoteSettingRecordSettingViewModel extends BaseRemoteSettingViewModel<RecordSettingResponseBean> {

    private static final String TAG = "RemoteSettingRecordSettingViewModel";

    /**
     * 当前直接支持设置录像参数的通道列表
     */
    private List<String> recordChannels;
    /**
     * 当前要查询或设置的通道
     */
    private int currentChannelIndex = 0;

    /**
     * 当前用于设置参数的通道数据
     */
    private RecordSettingResponseBean.ChannelBean currentChannelBean;

    /**
     * 当前用于设置参数的通道支持设置的范围值
     */
    private RecordSettingRangeBean.ChannelInfoBean.ChannelBean.ParamsBean channelParams;

    /**
     * 录像设置支持的范围值
     */
    private Map<String, RecordSettingRangeBean.ChannelInfoBean.ChannelBean> channelRangeMap;
    /**
     * Set to true when a loaded response has no channel that passes
     * getSupportRecordSetChannelList, false when at least one does; checkRecordSettingDataChanged
     * also sets it to true when nothing was loaded.
     */
    private final MutableLiveData<Boolean> noChannelSupportRecordSetting = new SingleLiveEvent<>();
    /**
     * Holds the complete item list for the selected channel; each initView call replaces it with a
     * freshly built list.
     */
    private final MutableLiveData<List<MultiItemEntity>> recordSettingItems = new SingleLiveEvent<>();

    public RemoteSettingRecordSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Rebuilds every item for the channel at currentChannelIndex. A setting gets an item only when
     * both its range in channelParams and its value in currentChannelBean are non-null, so
     * settings the device neither reports nor allows stay hidden. Spinner positions are the index
     * of the current value in the range list. For example, a range of ["Main","Sub"] with the
     * current value "Sub" checks position 1, and a value missing from the range gives -1.
     */
    private void initView() {
        if (data.getChannelInfo() == null) {
            appearQueryException.setValue(true);
        }

        // channelParams is only reassigned when the range map has an entry for the selected
        // channel key; otherwise it keeps whatever it held before.
        if (recordChannels.size() > 0) {
            RecordSettingRangeBean.ChannelInfoBean.ChannelBean channelBean = channelRangeMap.get(recordChannels.get(currentChannelIndex));
            if (channelBean != null) {
                channelParams = channelBean.getItems();
            }
        }

        // This is the very object stored in data's channel map, not a copy, so the setters called
        // from updateSpinnerItem and updateSwitchItemValue change data directly. That is why
        // comparing data with backupData reveals edits.
        currentChannelBean = data.getChannelInfo().get(recordChannels.get(currentChannelIndex));
        List<MultiItemEntity> items = new ArrayList<>();
        // 1.直接添加支持设置的录像参数的通道列表
        SpinnerItem channelItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        // Spinner position i corresponds to recordChannels.get(i); selectChannel relies on this
        // when it receives the chosen position.
        channelItem.setItems(StringResourceMapper.channelKeyListLocale(recordChannels));
        channelItem.getCheckedPosition().setValue(currentChannelIndex);
        items.add(channelItem);

        // 2.判断录像码流配置项是否可配置
        if (channelParams.getStreamMode() != null && currentChannelBean.getStreamMode() != null) {
            SpinnerItem streamModeSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_REC_STREAM_MODE));
            List<String> valueList = channelParams.getStreamMode().getItems();
            List<String> displayList = new ArrayList<>();
            // Raw values are mapped to display text in their original order, so a spinner position
            // indexes straight back into the same range list when updateSpinnerItem stores the
            // choice.
            for (int i = 0; i < valueList.size(); i++) {
                displayList.add(StringResourceMapper.getResource(valueList.get(i)));
            }
            streamModeSpinner.setItems(displayList);
            streamModeSpinner.getCheckedPosition().setValue(valueList.indexOf(currentChannelBean.getStreamMode()));
            items.add(streamModeSpinner);
        }

        // 3.判断录像开关配置项是否可配置
        if (channelParams.getRecordSwitch() != null && currentChannelBean.getRecordSwitch() != null) {
            MultiItemBase<Boolean> recordSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_RECORD));
            recordSwitch.getLabelValue().setValue(currentChannelBean.getRecordSwitch());
            items.add(recordSwitch);
        }

        // 4.判断预录配置项是否可配置
        if (channelParams.getPrerecord() != null && currentChannelBean.getPrerecord() != null) {
            MultiItemBase<Boolean> preRecordSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_PRE_RECORD));
            preRecordSwitch.getLabelValue().setValue(currentChannelBean.getPrerecord());
            items.add(preRecordSwitch);
        }

        // 5.判断手动录像配置项是否可配置
        if (channelParams.getManualRecord() != null && currentChannelBean.getManualRecord() != null) {
            MultiItemBase<Boolean> manualRecordSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_MANUAL_RECORD));
            manualRecordSwitch.getLabelValue().setValue(currentChannelBean.getManualRecord());
            items.add(manualRecordSwitch);
        }

        // 6.判断断网录像配置项是否可配置
        if (channelParams.getNetBreakRecord() != null && currentChannelBean.getNetBreakRecord() != null) {
            MultiItemBase<Boolean> netBreakRecordSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_BREAK_RECORD));
            netBreakRecordSwitch.getLabelValue().setValue(currentChannelBean.getNetBreakRecord());
            items.add(netBreakRecordSwitch);
        }

        // 7.判断ANR配置项是否可配置
        if (channelParams.getAnrBean() != null && currentChannelBean.getAnrSwitch() != null) {
            // The ANR range lives in getAnrBean, while the value is read from getAnrSwitch; both
            // must be present for the switch to appear.
            MultiItemBase<Boolean> recordSyncSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_ANR));
            recordSyncSwitch.getLabelValue().setValue(currentChannelBean.getAnrSwitch());
            items.add(recordSyncSwitch);
        }

        // 8.判断预览策略配置项是否可配置
        if (channelParams.getPreviewPolicyBean() != null && currentChannelBean.getPreviewPolicy() != null) {
            // Built the same way as the stream mode spinner: display strings follow the range
            // order, and the checked position is the current value's index in that range.
            List<String> valueList = channelParams.getPreviewPolicyBean().getItems();
            List<String> displayList = new ArrayList<>();
            for (int i = 0; i < valueList.size(); i++) {
                displayList.add(StringResourceMapper.getResource(valueList.get(i)));
            }
            SpinnerItem previewPolicySpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_REC_PREVIEW_POLICY));
            previewPolicySpinner.setItems(displayList);
            previewPolicySpinner.getCheckedPosition().setValue(valueList.indexOf(currentChannelBean.getPreviewPolicy()));
            items.add(previewPolicySpinner);
        }

        // 9.判断分辨率配置项是否可配置
        if (channelParams.getResolutionModeBean() != null && currentChannelBean.getResolutionMode() != null) {
            // The resolution spinner's label is LIVE_STREAM_RESOLUTION, and updateSpinnerItem
            // matches on that same id to store the selection.
            List<String> valueList = channelParams.getResolutionModeBean().getItems();
            List<String> displayList = new ArrayList<>();
            for (int i = 0; i < valueList.size(); i++) {
                displayList.add(StringResourceMapper.getResource(valueList.get(i)));
            }
            SpinnerItem resolutionSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.LIVE_STREAM_RESOLUTION));
            resolutionSpinner.setItems(displayList);
            resolutionSpinner.getCheckedPosition().setValue(valueList.indexOf(currentChannelBean.getResolutionMode()));
            items.add(resolutionSpinner);
        }

        // 10.判断是否可复制的配置项是否可配置
        if (channelParams.getCopyCh() != null && currentChannelBean.getCopyCh() != null) {
            // The copy entry is offered only when getSupportCopyChannels returns more than one
            // channel for the current channel's copy setting.
            if (getSupportCopyChannels().size() > 1) {
                items.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_COPY)));
            }
        }

        // Publishing a new list lets observers redraw all items, including after a channel switch
        // or a copy.
        recordSettingItems.setValue(items);
    }

    /**
     * Requests the current settings for recordChannels and, on success, rebuilds the channel list
     * and the items. On the first load recordChannels has not been assigned yet, so the request
     * carries null; on a refresh it carries the list from the previous load.
     */
    private void queryRecordSettingData(boolean isRefresh) {
        //请求设备录像设置参数
        ApiRequest<RecordSettingRequestBean> recordSettingRequestBeanApiRequest = new ApiRequest<>();
        RecordSettingRequestBean recordSettingRequestBean = new RecordSettingRequestBean();
        recordSettingRequestBean.setChannel(recordChannels);
        recordSettingRequestBeanApiRequest.setData(recordSettingRequestBean);

        RecordSettingFunctions.getRecordSettingParamData(context, recordSettingRequestBeanApiRequest, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<RecordSettingResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<RecordSettingResponseBean> recordSettingResponseBeanApiResponse) {
                        // A missing result or payload ends loading. A refresh reports failure
                        // through refreshEvent, while a first load reports it through
                        // appearQueryException, so the view can react differently to each.
                        if (recordSettingResponseBeanApiResponse.getResult() == null || recordSettingResponseBeanApiResponse.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        // If the result is present but not "success", nothing is signalled here;
                        // loading is turned off only by onComplete.
                        if ("success".equals(recordSettingResponseBeanApiResponse.getResult())) {
                            data = recordSettingResponseBeanApiResponse.getData();
                            // The deep copy is the baseline for checkRecordSettingDataChanged; a
                            // shared reference would change along with every edit and never show a
                            // difference.
                            backupData = DeepCopyUtils.copy(data);
                            // The channel list is rebuilt from each fresh response, but
                            // currentChannelIndex is kept while it fits the new list. A refresh
                            // therefore reopens the same position, or the first one otherwise.
                            recordChannels = getSupportRecordSetChannelList();
                            if (currentChannelIndex >= recordChannels.size()) {
                                currentChannelIndex = 0;
                            }
                            // With no eligible channel the items are not rebuilt, because initView
                            // indexes recordChannels and would have no channel to show.
                            if (recordChannels.size() == 0) {
                                noChannelSupportRecordSetting.setValue(true);
                            } else {
                                noChannelSupportRecordSetting.setValue(false);
                                initView();

                                if (isRefresh) {
                                    refreshEvent.setValue(true);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Turns loading off after a successful response as well, since the success
                        // branch in onNext leaves it on.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * position is a spinner index into recordChannels. Out-of-range positions are logged and
     * ignored, and choosing the already shown channel skips the rebuild. Edits made to the
     * previous channel stay in data because they were written into its map entry.
     */
    private void selectChannel(int position) {

        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.d(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        LogUtils.d(TAG, "selectChannel position is " +
                "==>>>" + position);
        if (position == currentChannelIndex) {
            LogUtils.d(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }

        currentChannelIndex = position;

        initView();
    }

    /**
     * Reports whether anything differs from the last loaded or saved copy, which depends on the
     * response bean's equals. If nothing has been loaded, it raises noChannelSupportRecordSetting
     * and reports no change.
     */
    public boolean checkRecordSettingDataChanged() {
        if (data == null) {
            noChannelSupportRecordSetting.setValue(true);
            return false;
        } else {
            return !data.equals(backupData);
        }
    }

    /**
     * An empty source key or an empty target list does nothing, and so does a source key that is
     * missing from the map.
     */
    public void copyChannelRecordSettingParams(String sourceChannel, List<String> targetChannels) {

        if (StringUtils.isEmpty(sourceChannel) || targetChannels.size() <= 0) {
            return;
        }
        LogUtils.d(TAG, "copyChannelRecordParams: selected channel: 选择的通道:%s", sourceChannel);

        RecordSettingResponseBean.ChannelBean copyChannelBean = data.getChannelInfo().get(sourceChannel);
        if (copyChannelBean == null) {
            LogUtils.d(TAG, "copyChannelRecordParams is null");
            return;
        }
        Map<String, RecordSettingResponseBean.ChannelBean> channelBeanMap = data.getChannelInfo();
        for (int i = 0; i < targetChannels.size(); i++) {
            LogUtils.d(TAG, "copyChannelRecordParams: 将要复制的通道为:%s", targetChannels.get(i));
            // Each target gets its own deep copy, so a later edit to one channel does not affect
            // the source or the other targets. A target key not already in the map is added. If
            // the current channel is a target, initView then picks up the copy as
            // currentChannelBean.
            RecordSettingResponseBean.ChannelBean target = DeepCopyUtils.copy(copyChannelBean);
            channelBeanMap.put(targetChannels.get(i), target);
        }

        initView();
    }

    /**
     * Returns an empty string before the first successful load; afterwards it returns the key at
     * currentChannelIndex.
     */
    public String getCurrentChannel() {
        if (recordChannels == null) {
            return "";
        }
        return recordChannels.get(currentChannelIndex);
    }

    public RecordSettingResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannelBean;
    }

    public MutableLiveData<Boolean> getNoChannelSupportRecordSetting() {
        return noChannelSupportRecordSetting;
    }

    public MutableLiveData<List<MultiItemEntity>> getRecordSettingParamData() {
        return recordSettingItems;
    }

    /**
     * Returns an empty list before data is loaded or when the current channel has no entry.
     * Otherwise CopyChannelTypes derives the candidates from the device, the channel's copy
     * setting and recordChannels.
     */
    public List<String> getSupportCopyChannels() {
        if (recordChannels == null) {
            return Collections.emptyList();
        }

        RecordSettingResponseBean.ChannelBean channelBean = data.getChannelInfo().get(getCurrentChannel());
        if (channelBean == null) {
            return Collections.emptyList();
        }
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, channelBean.getCopyCh(), recordChannels);
    }

    /**
     * Keeps every channel key whose status is not "Offline" and whose reason is not "Not
     * configured". For example, {CH1: online, CH2: Offline} yields [CH1]. The order follows the
     * iteration order of the map returned by getChannelInfo.
     */
    public List<String> getSupportRecordSetChannelList() {
        List<String> resultList = new ArrayList<>();
        for (Map.Entry<String, RecordSettingResponseBean.ChannelBean> entry : data.getChannelInfo().entrySet()) {
            String key = entry.getKey();
            RecordSettingResponseBean.ChannelBean channelBean = entry.getValue();
            if (!"Offline".equals(channelBean.getStatus()) && !"Not configured".equals(channelBean.getReason())) {
                resultList.add(key);
            }
        }
        return resultList;
    }

    /**
     * Returns the cached list when it has entries and otherwise recomputes it from data, which
     * must already be loaded.
     */
    public List<String> getSupportRecordSettingChannelList() {
        if (recordChannels != null && recordChannels.size() > 0) {
            return recordChannels;
        }
        return getSupportRecordSetChannelList();
    }

    /**
     * Entry point for loading. Without a device or its login info nothing is requested, and no
     * loading or error event is fired.
     */
    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.d(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }

        //获取录像设置的参数范围
        queryRecordSettingRangeData(false);
    }

    /**
     * Starts the two-step load: ranges first, then settings. loadingEvent stays true across both
     * steps and is turned off by whichever step ends the chain. isRefresh is passed through so
     * failures are signalled on refreshEvent instead of appearQueryException.
     */
    public void queryRecordSettingRangeData(boolean isRefresh) {

        loadingEvent.setValue(true);

        RecordSettingFunctions.getRecordSettingPageRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<RecordSettingRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<RecordSettingRangeBean> recordSettingRangeBeanApiResponse) {
                        if (recordSettingRangeBeanApiResponse.getResult() == null || recordSettingRangeBeanApiResponse.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }

                        if ("success".equals(recordSettingRangeBeanApiResponse.getResult())) {
                            // The per-channel range map is keyed by channel key, the same keys
                            // that initView looks up through recordChannels.
                            channelRangeMap = recordSettingRangeBeanApiResponse.getData().getChannelInfo().getItems();
                            if (channelRangeMap != null) {
                                queryRecordSettingData(isRefresh);
                                return;
                            } else {
                                LogUtils.d(TAG, "Record Setting Range Query Failed!!!");
                            }
                        }
                        // Reached when the result is not "success" or the range map is null; both
                        // are handled like a failed query.
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    // Loading is left on here because the settings query started in onNext turns
                    // it off.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends every eligible channel's settings in one request. With backFinish the view is told to
     * close after a successful save.
     */
    public void saveRecordSettingData(boolean backFinish) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<RecordSettingResponseBean> request = new ApiRequest<>();
        // The map sent to the device contains only the keys in recordChannels. Assigning it to
        // data also drops offline or unconfigured channels from data before the request is made.
        Map<String, RecordSettingResponseBean.ChannelBean> channelBeanMap = new HashMap<>(recordChannels.size());
        String currentChannel = recordChannels.get(currentChannelIndex);
        for (int i = 0; i < recordChannels.size(); i++) {
            // The current channel is written from currentChannelBean, and every other channel from
            // its existing entry in data.
            if (recordChannels.get(i).equals(currentChannel)) {
                channelBeanMap.put(currentChannel, currentChannelBean);
            } else {
                channelBeanMap.put(recordChannels.get(i), data.getChannelInfo().get(recordChannels.get(i)));
            }
        }

        data.setChannelInfo(channelBeanMap);

        request.setData(data);

        RecordSettingFunctions.setRecordSettingParamData(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> {
                    loadingEvent.setValue(false);
                    if ("success".equals(apiResponse.getResult())) {
                        // After a successful save, the sent state becomes the new baseline, so
                        // checkRecordSettingDataChanged reports false until the next edit.
                        backupData = DeepCopyUtils.copy(data);
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        // Passes backFinish through, so the observer of clickBackDialogSave can
                        // tell whether this save came from the leave-page dialog and should close
                        // the screen.
                        clickBackDialogSave.setValue(backFinish);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * id is matched against the string resource ids used as item labels in initView, and
     * selectValue is a spinner position. For the value settings, that position indexes the same
     * range list shown in the spinner; for example, stream mode range ["Main","Sub"] with position
     * 0 stores "Main".
     */
    public void updateSpinnerItem(int id, int selectValue) {
        switch (id) {
            case R.string.IDS_CHANNEL:
                selectChannel(selectValue);
                break;
            case R.string.IDS_SETTINGS_REC_STREAM_MODE:
                currentChannelBean.setStreamMode(channelParams.getStreamMode().getItems().get(selectValue));
                break;
            case R.string.IDS_SETTINGS_REC_PREVIEW_POLICY:
                currentChannelBean.setPreviewPolicy(channelParams.getPreviewPolicyBean().getItems().get(selectValue));
                break;
            case R.string.LIVE_STREAM_RESOLUTION:
                currentChannelBean.setResolutionMode(channelParams.getResolutionModeBean().getItems().get(selectValue));
                break;
        }
    }

    /**
     * Each switch writes its new state straight into currentChannelBean, which is the selected
     * channel's entry in data. Ids that match no case are ignored.
     */
    public void updateSwitchItemValue(int id, boolean value) {
        switch (id) {
            case R.string.IDS_SETTINGS_REC_RECORD:
                currentChannelBean.setRecordSwitch(value);
                break;
            case R.string.IDS_SETTINGS_REC_PRE_RECORD:
                currentChannelBean.setPrerecord(value);
                break;
            case R.string.IDS_SETTINGS_REC_MANUAL_RECORD:
                currentChannelBean.setManualRecord(value);
                break;
            case R.string.IDS_SETTINGS_REC_BREAK_RECORD:
                currentChannelBean.setNetBreakRecord(value);
                break;
            case R.string.IDS_SETTINGS_REC_ANR:
                currentChannelBean.setAnrSwitch(value);
                break;
        }
    }
}
