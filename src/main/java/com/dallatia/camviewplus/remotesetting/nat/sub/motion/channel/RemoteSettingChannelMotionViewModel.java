/*
 * Drives a remote-setting page for per-channel motion detection: it fetches the allowed ranges,
 * then the current values, builds spinner, switch, seek-bar and skip rows for the selected
 * channel, and writes edits back to the device. initData starts the chain
 * queryChannelMotionRangeData then queryChannelMotionData, which fills data and backupData,
 * rebuilds supportedChannels and calls initView. User edits arrive through the update methods,
 * which change currentChannelData and often call initView again to rebuild the rows.
 * saveChannelMotionData and saveAndReload send every supported channel back; the first refreshes
 * backupData, the second re-runs the whole query chain. State is shared through fields, so
 * initView needs data, channelDetailRange and a non-empty supportedChannels before it runs.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;
import com.dallatia.network.dallatia.function.ChannelMotionFunctions;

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
import model.ResponseData;
import dialog.CopyChannelTypes;

/**
 * Inherits rsDevice, context, data, backupData and the loading, refresh, query-exception and
 * back-save events used throughout.
 */
public class RemoteSettingChannelMotionViewModel extends BaseRemoteSettingViewModel<ChannelMotionResponseBean> {

    private static final String TAG = "RemoteSettingChannelMotion";
    /**
     * Names of editable channels, rebuilt after each value query; the channel spinner shows this
     * list and currentPosition indexes into it.
     */
    private List<String> supportedChannels = new ArrayList<>();
    /**
     * Index into supportedChannels, not into the device's channel list; reset to 0 only when a new
     * list is too short for it.
     */
    private int currentPosition = 0;
    /**
     * Set true when the value query finds no editable channel, or when the change check runs
     * without data.
     */
    private final MutableLiveData<Boolean> noChannelSupport = new SingleLiveEvent<>();

    /**
     * Values of the channel being shown, taken from data's channel map in initView; the update
     * methods write user edits here and the save methods send it for the current channel.
     */
    private ChannelMotionResponseBean.ChannelBean currentChannelData;
    /**
     * Row list for the page, posted at the end of every initView.
     */
    private final MutableLiveData<List<MultiItemEntity>> channelMotionParams = new SingleLiveEvent<>();
    /**
     * Allowed ranges keyed by channel name from the range query; a null map stops the chain before
     * values are fetched.
     */
    private Map<String, ChannelMotionRangeBean.ChannelInfoBean.ChannelBean> channelDetailRange;
    /**
     * Ranges for the current channel; if channelDetailRange has no entry for it, initView keeps
     * the previous value.
     */
    private ChannelMotionRangeBean.ChannelInfoBean.ChannelBean.ParamsBean rangeParams;
    /**
     * Reset to true on each rebuild and cleared when the network switch is PIR_and_Person, which
     * drops the sensitivity row.
     */
    private boolean showSensitivity = true;
    /**
     * Carries a save reply whose result is not success, so the page can show the device's answer.
     */
    private final MutableLiveData<ApiResponse<ResponseData>> resultEvent = new SingleLiveEvent<>();
    /**
     * Position of the current channel in the device's channel list, found by
     * getCurrentChannelIndex.
     */
    private int channelIndex;

    public RemoteSettingChannelMotionViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ApiResponse<ResponseData>> getResult() {
        return resultEvent;
    }

    public MutableLiveData<List<MultiItemEntity>> getChannelMotionParamData() {
        return channelMotionParams;
    }

    public MutableLiveData<Boolean> getNoChannelSupportChannelMotionSet() {
        return noChannelSupport;
    }

    @Override
    public void initData() {
        // Without a device or its login info no request can be built, so the page stays as it is.
        if (rsDevice == null) {
            LogUtils.d(TAG, "Device is null , please check send device!!!");
            return;
        }
        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }
        // A first load, so failures raise the query error rather than ending a pull-to-refresh.
        queryChannelMotionRangeData(false);
    }

    /**
     * First step of the load chain: asks for the allowed ranges with page type ChannelConfig and,
     * when they arrive, starts the value query. isRefresh picks which failure event fires:
     * refreshEvent false for a pull-to-refresh, appearQueryException true for a first load.
     */
    public void queryChannelMotionRangeData(final boolean isRefresh) {
        loadingEvent.setValue(true);
        ApiRequest<ChannelMotionRequestBean> request = new ApiRequest<>();
        ChannelMotionRequestBean bean = new ChannelMotionRequestBean();
        bean.setPageType("ChannelConfig");
        request.setData(bean);
        // The request runs on the io scheduler and the observer on the main thread, so setValue on
        // the LiveData fields is allowed in these callbacks.
        ChannelMotionFunctions.getChannelMotionPageRange(context, request, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<ChannelMotionRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<ChannelMotionRangeBean> resultBean) {
                        // A reply with no result or no body ends the chain and clears loading.
                        if (resultBean.getResult() == null || resultBean.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        // A no_heartbeat reply signals failure here but does not return; the else
                        // branch below skips its own signal for this code, so a failed reply with
                        // no_heartbeat fires the event only once.
                        if (resultBean.getErrorCode() != null && resultBean.getErrorCode().equals("no_heartbeat")) {
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        // Only a success result carrying a range map goes on to the value query.
                        if ("success".equals(resultBean.getResult())) {
                            // Loading stays on here. It is cleared by the value query, or below
                            // if this map is null.
                            channelDetailRange = resultBean.getData().getChannelInfo().getChannelDetailInfo();
                            // 如果查询移动侦测范围没有成功，直接退出。
                            if (channelDetailRange != null) {
                                queryChannelMotionData(isRefresh);
                            } else {
                                LogUtils.d(TAG, "Channel Motion Range Query Failed!!!");
                                loadingEvent.setValue(false);
                                if (isRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        } else {
                            // Any other result clears loading and ends the chain.
                            loadingEvent.setValue(false);
                            if (!"no_heartbeat".equals(resultBean.getErrorCode())) {
                                if (isRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parse errors end the chain the same way as an empty reply.
                        loadingEvent.setValue(false);
                        if (isRefresh) {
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
     * Second step of the chain, run only after channelDetailRange is set: fetches current values
     * for every channel with the same page type.
     */
    private void queryChannelMotionData(final boolean isRefresh) {
        ApiRequest<ChannelMotionRequestBean> request = new ApiRequest<>();
        ChannelMotionRequestBean bean = new ChannelMotionRequestBean();
        bean.setPageType("ChannelConfig");
        request.setData(bean);
        ChannelMotionFunctions.getChannelMotionParamData(context, request, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<ChannelMotionResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<ChannelMotionResponseBean> resultBean) {
                        // Same empty-reply handling as the range query.
                        if (resultBean.getResult() == null || resultBean.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        // A result other than success sets no event in onNext; clearing loading is
                        // then left to onComplete.
                        if ("success".equals(resultBean.getResult())) {
                            data = resultBean.getData();
                            // backupData is a deep copy taken right after loading, so later edits
                            // to data make checkChannelMotionDataChanged return true until the
                            // next load or successful save.
                            backupData = DeepCopyUtils.copy(data);
                            // The channel list is rebuilt from the new data. currentPosition is
                            // kept unless a shorter list after a refresh leaves it out of range.
                            supportedChannels = getSupportSetUpMotionChannelList();
                            // For example, with currentPosition 2 and a refreshed list of two
                            // channels, position 2 is out of range and the page falls back to the
                            // first channel.
                            if (currentPosition >= supportedChannels.size()) {
                                currentPosition = 0;
                            }
                            // An empty list skips initView, which needs at least one channel to
                            // index.
                            if (supportedChannels.size() == 0) {
                                noChannelSupport.setValue(true);
                            } else {
                                noChannelSupport.setValue(false);
                                initView();
                                if (isRefresh) {
                                    // refreshEvent true is sent only after a successful rebuild
                                    // during a refresh.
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
                        // Clears loading after every reply that completes, including the success
                        // path, which leaves loading on in onNext.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Rebuilds the whole row list for the channel at currentPosition from data, rangeParams and
     * showSensitivity. Callers reach it after the value query, or after an edit that changes which
     * rows show or which are disabled.
     */
    private void initView() {
        // Runs before the data checks and reads supportedChannels at currentPosition, so an empty
        // list would throw here.
        getCurrentChannelIndex();
        // Reset so a channel whose network switch is no longer PIR_and_Person shows sensitivity
        // again.
        showSensitivity = true;
        if (data == null) {
            appearQueryException.setValue(true);
            return;
        }
        if (data.getChannelInfo() == null) {
            appearQueryException.setValue(true);
            return;
        }

        if (supportedChannels.size() > 0) {
            ChannelMotionRangeBean.ChannelInfoBean.ChannelBean bean = channelDetailRange.get(supportedChannels.get(currentPosition));
            if (bean != null) {
                rangeParams = bean.getItems();
            }
        }

        // Taken from the map on every rebuild, so a copy stored under this channel's key by
        // copyChannelMotionParams becomes the data edited here.
        currentChannelData = data.getChannelInfo().get(supportedChannels.get(currentPosition));
        List<MultiItemEntity> items = new ArrayList<>();

        // 通道
        SpinnerItem channelItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        // Labels are localized channel names in supportedChannels order, so the spinner position
        // equals currentPosition.
        List<String> deviceData = StringResourceMapper.channelKeyListLocale(supportedChannels);
        channelItem.setItems(deviceData);
        channelItem.getCheckedPosition().setValue(currentPosition);
        items.add(channelItem);

        // 网络开关
        if (rangeParams.getMulSwitch() != null && currentChannelData.getMulSwitch() != null) {
            SpinnerItem mulSwitch = new SpinnerItem(R.id.remote_setting_spinner_item, StringUtils.getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_SWITCH));
            List<String> networkSwitch = new ArrayList<>();
            // Raw range values are turned into localized labels; a value not matched here gets no
            // label.
            for (String s : rangeParams.getMulSwitch().getItems()) {
                if ("Disable".equals(s)) {
                    networkSwitch.add(StringUtils.getString(R.string.IDS_DISABLE));
                }
                if ("Enable".equals(s)) {
                    networkSwitch.add(StringUtils.getString(R.string.IDS_ENABLE));
                }
                if ("Motion".equals(s)) {
                    networkSwitch.add(StringUtils.getString(R.string.IDS_MOTION));
                }
                if ("PIR_and_Motion".equals(s)) {
                    networkSwitch.add(StringUtils.getString(R.string.IDS_PIR_MOTION));
                }
                if ("PIR_and_Person".equals(s)) {
                    networkSwitch.add(StringUtils.getString(R.string.IDS_PIR_PERSON));
                }
                if ("Person".equals(s)) {
                    networkSwitch.add(StringUtils.getString(R.string.IDS_PEDESTRIAN));
                }
            }
            mulSwitch.setItems(networkSwitch);
            if ("PIR_and_Person".equals(currentChannelData.getMulSwitch())) {
                showSensitivity = false;
            }
            // The checked position is looked up in the raw range list; a current value not in that
            // list gives -1.
            int checkedPositon = rangeParams.getMulSwitch().getItems().indexOf(currentChannelData.getMulSwitch());
            mulSwitch.getCheckedPosition().setValue(checkedPositon);
            items.add(mulSwitch);
        }

        if (rangeParams.getSwitchX() != null && currentChannelData.getSwitchX() != null) {
            MultiItemBase<Boolean> enable = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            enable.getLabelValue().setValue(currentChannelData.getSwitchX());
            items.add(enable);
        }

        if (rangeParams.getDistance() != null && currentChannelData.getDistance() != null) {
            // Seek bar bounds come from the range min and max, with the current distance as the
            // start value.
            SeekBarItem distance = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_DISTANCE));
            distance.setSeekParams(rangeParams.getDistance().getMin(),
                    rangeParams.getDistance().getMax(), currentChannelData.getDistance());
            items.add(distance);
        }

        // Sensitivity options are integers shown as text; the row is disabled while the Enable
        // switch is off.
        if (showSensitivity && rangeParams.getSensitivity() != null && currentChannelData.getSensitivity() != null) {
            SpinnerItem sensitivity = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SENSITIVITY));
            List<String> sensitivityData = new ArrayList<>();
            List<Integer> items1 = rangeParams.getSensitivity().getItems();
            for (int i = 0; i < items1.size(); i++) {
                sensitivityData.add(String.valueOf(items1.get(i)));
            }
            sensitivity.setItems(sensitivityData);
            int checkedPositon;
            checkedPositon = items1.indexOf(currentChannelData.getSensitivity());
            sensitivity.getCheckedPosition().setValue(checkedPositon);
            sensitivity.getDisable().setValue(!convertSwitchObject(currentChannelData.getSwitchX()));
            items.add(sensitivity);
        }

        // Target type and camera rows are disabled when their range mode is "r" or the Enable
        // switch is off.
        if (rangeParams.getTargetType() != null && currentChannelData.getTargetType() != null) {
            SpinnerItem targetType = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SMD_RECORDER));
            List<String> items1 = rangeParams.getTargetType().getItems();
            List<String> smdRecorder = new ArrayList<>();
            for (int i = 0; i < items1.size(); i++) {
                // Each raw option is shown through StringResourceMapper, while edits store the raw
                // value picked by position.
                smdRecorder.add(StringResourceMapper.getResource(items1.get(i)));
            }
            targetType.setItems(smdRecorder);
            int checkedPositon;
            checkedPositon = items1.indexOf(currentChannelData.getTargetType());
            targetType.getCheckedPosition().setValue(checkedPositon);
            targetType.getDisable().setValue("r".equals(rangeParams.getTargetType().getMode()) || !convertSwitchObject(currentChannelData.getSwitchX()));
            items.add(targetType);
        }

        if (rangeParams.getCameraSmd() != null && currentChannelData.getCameraSmd() != null) {
            SpinnerItem cameraSmd = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SMD_CAMERA));
            List<String> items1 = rangeParams.getCameraSmd().getItems();
            List<String> smdCamera = new ArrayList<>();
            for (int i = 0; i < items1.size(); i++) {
                smdCamera.add(StringResourceMapper.getResource(items1.get(i)));
            }
            cameraSmd.setItems(smdCamera);
            int checkedPositon;
            checkedPositon = items1.indexOf(currentChannelData.getCameraSmd());
            cameraSmd.getCheckedPosition().setValue(checkedPositon);
            cameraSmd.getDisable().setValue("r".equals(rangeParams.getCameraSmd().getMode()) || !convertSwitchObject(currentChannelData.getSwitchX()));
            items.add(cameraSmd);
        }

        // Light linkage takes its disabled state from the Enable switch but stays in the list when
        // it is off.
        if (rangeParams.getLightLinkage() != null && currentChannelData.getLightLinkage() != null) {
            MultiItemBase<Boolean> lightLinkage = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_CH_MOTION_LIGHT_LINKAGE));
            lightLinkage.getLabelValue().setValue(currentChannelData.getLightLinkage());
            lightLinkage.getDisable().setValue(!convertSwitchObject(currentChannelData.getSwitchX()));
            items.add(lightLinkage);
        }


        // The area row needs the region setting and both grid sizes, mbcol and mbrow, in the
        // range.
        if (rangeParams.getRegionSetting() != null && rangeParams.getMbcol() != null && rangeParams.getMbrow() != null) {
            items.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_AREA_SETTING)));
        }

        // 复制
        if (rangeParams.getCopyCh() != null && getSupportCopyChannels().size() > 1) {
            items.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_COPY)));
        }

        // postValue hands the list to the main thread, so observers see it after this call returns
        // rather than during it.
        channelMotionParams.postValue(items);
    }

    /**
     * Channels the current channel may copy to, decided by CopyChannelTypes from the device, the
     * current channel's copyCh value and supportedChannels; empty when the current channel has no
     * entry in data.
     */
    public List<String> getSupportCopyChannels() {
        if (supportedChannels == null) return Collections.emptyList();
        ChannelMotionResponseBean.ChannelBean channelBean = data.getChannelInfo().get(getCurrentChannel());
        if (channelBean == null) return Collections.emptyList();
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, channelBean.getCopyCh(), supportedChannels);
    }

    /**
     * Compares data with the deep copy from the last load or save using equals, so the result
     * relies on how the response bean defines equality.
     */
    public boolean checkChannelMotionDataChanged() {
        if (data == null) {
            noChannelSupport.setValue(true);
            return false;
        }
        return !data.equals(backupData);
    }

    /**
     * Copies the settings of selectChannel onto every channel in selectedChannels within data,
     * then rebuilds the rows. Nothing happens when the source name is empty, no targets are given,
     * or the source has no entry.
     */
    public void copyChannelMotionParams(String selectChannel, List<String> selectedChannels) {
        if (!StringUtils.isEmpty(selectChannel) && selectedChannels.size() > 0) {
            // 选择的用于复制的通道
            LogUtils.d(TAG, "copyChannelMotionParams: selected channel: 选择的通道:%s", selectChannel);
            ChannelMotionResponseBean.ChannelBean currentChannelBean = data.getChannelInfo().get(selectChannel);
            if (currentChannelBean == null) {
                LogUtils.d(TAG, "copyChannelMotionParams is null");
                return;
            }
            Map<String, ChannelMotionResponseBean.ChannelBean> channelBeanMap = data.getChannelInfo();
            for (int i = 0; i < selectedChannels.size(); i++) {
                LogUtils.d(TAG, "copyChannelMotionParams: 将要复制的通道为:%s", selectedChannels.get(i));
                // Each target gets its own deep copy, so later edits on one channel do not change
                // another that came from the same source bean.
                channelBeanMap.put(selectedChannels.get(i), DeepCopyUtils.copy(currentChannelBean));
            }
            initView();
        }
    }

    /**
     * Only the distance seek bar is handled; other labels are ignored. The value is stored without
     * a rebuild, since no other row depends on it.
     */
    public void updateSeekBarItem(int labelResId, int value) {

        if (labelResId == R.string.IDS_DISTANCE) {
            currentChannelData.setDistance(value);
        }
    }

    /**
     * Applies a toggled switch by its label. Enable rebuilds the rows because the sensitivity,
     * target type, camera and light linkage rows take their disabled state from it; light linkage
     * only stores the value.
     */
    public void updateSwitchItemValue(int labelResId, boolean status) {
        if (labelResId == R.string.IDS_ENABLE) {
            // Setting the same value returns early, so it does not rebuild.
            if (currentChannelData.getSwitchX() == status) {
                return;
            }
            currentChannelData.setSwitchX(status);
            initView();
            return;
        }

        if (labelResId == R.string.IDS_SETTINGS_CH_MOTION_LIGHT_LINKAGE) {
            if (currentChannelData.getLightLinkage() == status) {
                return;
            }
            currentChannelData.setLightLinkage(status);
        }
    }

    /**
     * Applies a spinner choice by its label, turning the position back into the raw range value at
     * that index.
     */
    public void updateSpinnerItem(int labelResId, int position) {
        switch (labelResId) {
            case R.string.IDS_CHANNEL:
                selectChannel(position);
                break;
            case R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_SWITCH:
                // A network-switch change is sent to the device at once; initView then rebuilds
                // from the local value, for example hiding sensitivity after picking
                // PIR_and_Person, and saveAndReload reloads everything when the save succeeds.
                currentChannelData.setMulSwitch(rangeParams.getMulSwitch().getItems().get(position));
                saveAndReload();
                initView();
                break;
            case R.string.IDS_SMD_RECORDER:
                // Picking the current option does nothing; a new one is stored and the rows
                // rebuilt, as the camera case below also does.
                if (currentChannelData.getTargetType().equals(rangeParams.getTargetType().getItems().get(position))) {
                    break;
                }
                currentChannelData.setTargetType(rangeParams.getTargetType().getItems().get(position));
                initView();
                break;
            case R.string.IDS_SMD_CAMERA:
                if (currentChannelData.getCameraSmd().equals(rangeParams.getCameraSmd().getItems().get(position))) {
                    break;
                }
                currentChannelData.setCameraSmd(rangeParams.getCameraSmd().getItems().get(position));
                initView();
                break;
            case R.string.IDS_SENSITIVITY:
                // Sensitivity is stored without a rebuild, as no row depends on it.
                currentChannelData.setSensitivity(rangeParams.getSensitivity().getItems().get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Sends every supported channel's values to the device; after success isBack is handed to
     * clickBackDialogSave.
     */
    public void saveChannelMotionData(boolean isBack) {

        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<ChannelMotionResponseBean> request = new ApiRequest<>();
        // The sent map holds only supported channels, with the current channel taken from
        // currentChannelData. For example, with CH1 and CH2 supported and CH3 offline, the request
        // and data keep CH1 and CH2 only, since data's map is replaced by this one.
        Map<String, ChannelMotionResponseBean.ChannelBean> channelInfo = new HashMap<>(supportedChannels.size());
        String currentChannel = supportedChannels.get(currentPosition);
        for (int i = 0; i < supportedChannels.size(); i++) {
            if (supportedChannels.get(i).equals(currentChannel)) {
                channelInfo.put(currentChannel, currentChannelData);
            } else {
                channelInfo.put(supportedChannels.get(i), data.getChannelInfo().get(supportedChannels.get(i)));
            }
        }
        data.setChannelInfo(channelInfo);
        data.setPageType("ChannelConfig");
        request.setData(data);
        // Results are delivered on the main thread, where LiveData values are set in the callbacks.
        ChannelMotionFunctions.setChannelMotionParamData(context, request, rsDevice.getApiLoginInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    loadingEvent.setValue(false);
                    if ("success".equals(resultBean.getResult())) {
                        // A new backup after success makes checkChannelMotionDataChanged false
                        // until the next edit.
                        backupData = DeepCopyUtils.copy(data);
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(isBack);
                    } else {
                        // A reply that is not success goes to resultEvent; loading has already
                        // been cleared.
                        resultEvent.setValue(resultBean);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    // A thrown error only shows the failure toast; data keeps the rebuilt map.
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Same request as saveChannelMotionData, used when the network switch changes; on success it
     * re-runs initData, which starts the range and value queries again and keeps loading on until
     * they finish.
     */
    public void saveAndReload() {

        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        ApiRequest<ChannelMotionResponseBean> request = new ApiRequest<>();
        // Built the same way as in saveChannelMotionData, so channels outside supportedChannels
        // are dropped from data here too.
        Map<String, ChannelMotionResponseBean.ChannelBean> channelInfo = new HashMap<>(supportedChannels.size());
        String currentChannel = supportedChannels.get(currentPosition);
        for (int i = 0; i < supportedChannels.size(); i++) {
            if (supportedChannels.get(i).equals(currentChannel)) {
                channelInfo.put(currentChannel, currentChannelData);
            } else {
                channelInfo.put(supportedChannels.get(i), data.getChannelInfo().get(supportedChannels.get(i)));
            }
        }
        data.setChannelInfo(channelInfo);
        data.setPageType("ChannelConfig");
        request.setData(data);
        loadingEvent.setValue(true);
        ChannelMotionFunctions.setChannelMotionParamData(context, request, rsDevice.getApiLoginInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if ("success".equals(resultBean.getResult())) {
                        initData();
                    } else {
                        loadingEvent.setValue(false);
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Switches the shown channel by spinner position and rebuilds the rows.
     */
    private void selectChannel(int position) {

        // Positions below 0 or at or beyond the device's channel list size are rejected; an
        // accepted position is then used as an index into supportedChannels.
        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.d(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        LogUtils.d(TAG, "selectChannel position is ==>>>" + position);
        // Choosing the current channel again does not rebuild.
        if (position == currentPosition) {
            LogUtils.d(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }
        currentPosition = position;
        initView();
    }

    /**
     * Finds the position in the device's channel list whose API channel name equals the current
     * channel. When names repeat the last match wins; with no match channelIndex keeps its earlier
     * value.
     */
    private void getCurrentChannelIndex() {
        String currentChannelName = supportedChannels.get(currentPosition);
        for (int i = 0; i < rsDevice.getChannelList().size(); i++) {
            String channelName = rsDevice.getChannelList().get(i).getChannelAbility().getApiChannel();
            if (currentChannelName.equals(channelName)) {
                LogUtils.d(TAG, "Channel index is " + i);
                channelIndex = i;
            }
        }
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    /**
     * Returns "" only for a null list; an empty list throws IndexOutOfBoundsException on the get
     * below.
     */
    public String getCurrentChannel() {
        if (supportedChannels == null) {
            return "";
        }
        return supportedChannels.get(currentPosition);
    }

    /**
     * Keeps channels whose status is not Offline and whose reason is not Not configured, in the
     * order data's channel map yields its entries. A null status or reason passes these checks,
     * since equals is called on the constants.
     */
    public List<String> getSupportSetUpMotionChannelList() {
        List<String> supportedChannelList = new ArrayList<>();

        for (Map.Entry<String, ChannelMotionResponseBean.ChannelBean> entry : data.getChannelInfo().entrySet()) {
            String channelName = entry.getKey();
            ChannelMotionResponseBean.ChannelBean channelBean = entry.getValue();
            if (!"Offline".equals(channelBean.getStatus()) && !"Not configured".equals(channelBean.getReason())) {
                supportedChannelList.add(channelName);
            }
        }
        return supportedChannelList;
    }

    /**
     * Returns the value when ObjectUtils.isNotEmpty passes for it. Otherwise it returns true, so a null value
     * counts as enabled.
     */
    private boolean convertSwitchObject(Boolean switchX) {
        if (ObjectUtils.isNotEmpty(switchX)) {
            return switchX;
        } else {
            return true;
        }
    }

    public ChannelMotionResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannelData;
    }

    /**
     * Turns a raw target name into a label: the four listed names all give the IDS_MOTION text,
     * and any other name is returned as is. A null target throws NullPointerException, since a
     * Java switch on a String needs a non-null value.
     */
    public static String getTargetTypeResource(String target) {

        switch (target) {
            case "Pedestrain & Vehicle":
                target = StringUtils.getString(R.string.IDS_MOTION);
                break;
            case "Vehicle":
                target = StringUtils.getString(R.string.IDS_MOTION);
                break;
            case "Pedestrian":
                target = StringUtils.getString(R.string.IDS_MOTION);
                break;
            case "Motion":
                target = StringUtils.getString(R.string.IDS_MOTION);
                break;
        }
        return target;
    }
}
