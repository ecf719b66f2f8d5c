/*
 * Loads and edits a device's license-plate AI settings for one channel at a time and saves them
 * back. initData starts two chained requests: queryDataRange fetches the allowed ranges and
 * options, then queryData fetches the current configuration. queryData keeps a deep-copied backup
 * and calls initView, which turns the current channel's values into a list of spinner, switch,
 * seek-bar and link items posted through channelParamList. The view sends edits back through the
 * update methods, which write into currentChannel and rebuild the list when the edit can show,
 * hide or disable other rows. saveChannelData sends the whole configuration, and checkDataChanged
 * compares it with the backup.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.NotClickableButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.LicensePlateRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.LicensePlateResponseBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import dialog.StringResourceMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;

/**
 * The data, backupData, rsDevice, context and event fields used here come from the base class.
 * data holds the editable configuration and backupData the last copy loaded from or saved to the
 * device.
 */
public class LicensePlateViewModel extends BaseRemoteSettingViewModel<LicensePlateResponseBean> {
    private static final String TAG = "LicensePlateViewModel";
    /**
     * Settings object of the selected channel, taken from data's channel map by initView; every
     * update method writes into it.
     */
    private LicensePlateResponseBean.ChannelBean currentChannel;
    /**
     * Position in channelKeys of the selected channel, which matches the position in the channel
     * spinner.
     */
    private int channelIndex = 0;
    /**
     * Nothing in this class changes ruleIndex, so rule lookups always use the first key in
     * ruleNumberKeys.
     */
    private int ruleIndex = 0;
    /**
     * Names of the channels that pass getSupportAiChannelList, in the map's iteration order; these
     * are the channel spinner's entries.
     */
    private List<String> channelKeys = new ArrayList<>();
    /**
     * Whole range response from queryDataRange; it must be loaded before initView runs, because
     * initView reads per-channel ranges from it.
     */
    private LicensePlateRangeBean rangeData;
    /**
     * Range and option lists for the selected channel, used both to build rows and to turn spinner
     * positions back into device values.
     */
    private LicensePlateRangeBean.ChannelDetail.Items rangeItems;
    /**
     * Rule keys of the selected channel's ruleInfo map, rebuilt whenever the data or the selected
     * channel changes.
     */
    private List<String> ruleNumberKeys = new ArrayList<>();
    /**
     * Set to true when no channel supports the feature or when data is missing during a change
     * check, and to false when at least one channel is usable.
     */
    private final MutableLiveData<Boolean> noAiSupportEvent = new SingleLiveEvent<>();
    /**
     * Carries the row list built by initView to the view.
     */
    private final MutableLiveData<List<MultiItemEntity>> channelParamList = new SingleLiveEvent<>();
    /**
     * Carries a save response whose result is not "success".
     */
    private final MutableLiveData<ApiResponse<ResponseData>> resultEvent = new SingleLiveEvent<>();

    public LicensePlateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Rebuilds the whole row list from currentChannel and rangeItems. A row is added only when
     * both the range and the current value exist, so missing fields simply drop their row. Rows
     * are disabled when the channel's main switch is off. Callers must make sure channelKeys is
     * not empty, because channelKeys.get(channelIndex) is read unconditionally below.
     */
    private void initView() {
        if (data == null) {
            appearQueryException.setValue(true);
            return;
        }
        if (data.getChannelInfo() == null) {
            appearQueryException.setValue(true);
            return;
        }
        // Looks up the range detail under the same channel name. If it is missing, the rangeItems
        // of the previously shown channel is reused; only when no earlier range exists does the
        // page report a query error.
        if (channelKeys.size() > 0) {
            LicensePlateRangeBean.ChannelDetail channelDetail = rangeData.getChannelInfo().getItems().get(channelKeys.get(channelIndex));
            if (channelDetail != null) {
                rangeItems = channelDetail.getItems();
            } else {
                LogUtils.debug(TAG, "License Plate Range Query Failed!!!");
                if (rangeItems == null) {
                    appearQueryException.setValue(true);
                    return;
                }
            }
        }
        // Reads the channel from data's map, so setters called on currentChannel later act on that
        // object.
        currentChannel = data.getChannelInfo().get(channelKeys.get(channelIndex));
        List<MultiItemEntity> itemList = new ArrayList<>();

        SpinnerItem channelSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        channelSpinner.setItems(channelKeys);
        channelSpinner.getCheckedPosition().setValue(channelIndex);
        itemList.add(channelSpinner);

        // Stays false when the enable row is schedule-driven or absent, so no row is disabled in
        // those cases.
        boolean disable = false;

        // When the range offers a schedule enable, a read-only "Schedule" label replaces the
        // on/off switch, and the switch value is not consulted.
        if (rangeItems.getScheduleEnable() != null) {
            MultiItemBase<String> enable = new NotClickableButtonItem(R.id.remote_setting_not_clickable_button_item, getString(R.string.IDS_ENABLE));
            enable.getLabelValue().setValue(getString(R.string.IDS_SCHEDULE));
            itemList.add(enable);
        } else if (rangeItems.getSwitchX() != null && currentChannel.getSwitchX() != null) {
            MultiItemBase<Boolean> enable = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            enable.getLabelValue().setValue(currentChannel.getSwitchX());
            // A null switch value counts as on, so the rows stay enabled.
            disable = !convertSwitchObject(currentChannel.getSwitchX());
            itemList.add(enable);
        }

        // The enhance switch is disabled only by the main switch, never by its own value.
        if (rangeItems.getLpdEnhance() != null && currentChannel.getLpdEnhance() != null) {
            MultiItemBase<Boolean> enhance = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_LICENSE_PLATE_ENHANCE));
            enhance.getLabelValue().setValue(currentChannel.getLpdEnhance());
            itemList.add(enhance);
            enhance.getDisable().setValue(disable);
        }

        // Day and night levels also depend on the enhance switch. With the main switch on and
        // enhance off, these two rows are disabled while the others stay enabled.
        if (rangeItems.getDayEnhanceLevel() != null && currentChannel.getDayEnhanceLevel() != null) {
            SeekBarItem dayTimeLevel = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_DAY_TIME_LEVEL));
            dayTimeLevel.setSeekParams(rangeItems.getDayEnhanceLevel().getMin(), rangeItems.getDayEnhanceLevel().getMax(), currentChannel.getDayEnhanceLevel());
            dayTimeLevel.getDisable().setValue(disable || !convertSwitchObject(currentChannel.getLpdEnhance()));
            itemList.add(dayTimeLevel);
        }

        if (rangeItems.getNightEnhanceLevel() != null && currentChannel.getNightEnhanceLevel() != null) {
            SeekBarItem nightTimeLevel = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_NIGHT_TIME_LEVEL));
            nightTimeLevel.setSeekParams(rangeItems.getNightEnhanceLevel().getMin(), rangeItems.getNightEnhanceLevel().getMax(), currentChannel.getNightEnhanceLevel());
            nightTimeLevel.getDisable().setValue(disable || !convertSwitchObject(currentChannel.getLpdEnhance()));
            itemList.add(nightTimeLevel);
        }

        if (rangeItems.getSensitivity() != null && currentChannel.getSensitivity() != null) {
            SeekBarItem sensitivity = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SENSITIVITY));
            sensitivity.setSeekParams(rangeItems.getSensitivity().getMin(), rangeItems.getSensitivity().getMax(), currentChannel.getSensitivity());
            sensitivity.getDisable().setValue(disable);
            itemList.add(sensitivity);
        }

        if (rangeItems.getIvaLines() != null && currentChannel.getIvaLines() != null) {
            MultiItemBase<Boolean> enable = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_DYNAMIC_MARKING));
            enable.getLabelValue().setValue(currentChannel.getIvaLines());
            itemList.add(enable);
            enable.getDisable().setValue(disable);
        }

        if (rangeItems.getSnapMode() != null && currentChannel.getSnapMode() != null) {
            SpinnerItem snapModeSpinner = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SNAP_MODE));
            // The displayed labels are mapped from the raw option strings, but the checked
            // position comes from indexOf on the raw list. If the device value is not in the range
            // list, indexOf gives -1.
            List<String> defaultList = rangeItems.getSnapMode().getSnapModeItems();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < defaultList.size(); i++) {
                list.add(StringResourceMapper.getAiResource(defaultList.get(i)));
            }
            snapModeSpinner.setItems(list);
            snapModeSpinner.getCheckedPosition().setValue(defaultList.indexOf(currentChannel.getSnapMode()));
            itemList.add(snapModeSpinner);
            snapModeSpinner.getDisable().setValue(disable);
        }

        // The snap-number and snap-frequency rows appear only in "IntervalMode". updateSpinnerItem
        // therefore rebuilds the list after a snap-mode change, so these rows show or hide.
        if ("IntervalMode".equals(currentChannel.getSnapMode()) && rangeItems.getSnapNum() != null && currentChannel.getSnapNum() != null) {
            SpinnerItem snapNumSpinner = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SNAP_NUM));
            List<String> defaultList = rangeItems.getSnapNum().getSnapNumItems();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < defaultList.size(); i++) {
                list.add(StringResourceMapper.getAiResource(defaultList.get(i)));
            }
            snapNumSpinner.setItems(list);
            snapNumSpinner.getCheckedPosition().setValue(defaultList.indexOf(currentChannel.getSnapNum()));
            itemList.add(snapNumSpinner);
            snapNumSpinner.getDisable().setValue(disable);
        }

        if ("IntervalMode".equals(currentChannel.getSnapMode()) && rangeItems.getSnapFrequency() != null && currentChannel.getSnapFrequency() != null) {
            SeekBarItem interval = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SNAP_FREQUENCY));
            interval.setSeekParams(rangeItems.getSnapFrequency().getMin(), rangeItems.getSnapFrequency().getMax(), currentChannel.getSnapFrequency());
            itemList.add(interval);
            interval.getDisable().setValue(disable);
        }

        if (rangeItems.getMinPixel() != null && currentChannel.getMinPixel() != null) {
            SeekBarItem minPixel = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MIN_PIXAL));
            minPixel.setSeekParams(rangeItems.getMinPixel().getMin(), rangeItems.getMinPixel().getMax(), currentChannel.getMinPixel());
            itemList.add(minPixel);
            minPixel.getDisable().setValue(disable);
        }

        if (rangeItems.getMaxPixel() != null && currentChannel.getMaxPixel() != null) {
            SeekBarItem maxPixel = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MAX_PIXAL));
            maxPixel.setSeekParams(rangeItems.getMaxPixel().getMin(), rangeItems.getMaxPixel().getMax(), currentChannel.getMaxPixel());
            itemList.add(maxPixel);
            maxPixel.getDisable().setValue(disable);
        }

        if (rangeItems.getDetectionType() != null && currentChannel.getDetectionType() != null) {
            SpinnerItem detectionType = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_DETECTION_TYPE));
            List<String> defaultList = rangeItems.getDetectionType().getTypeItems();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < defaultList.size(); i++) {
                list.add(StringResourceMapper.getAiResource(defaultList.get(i)));
            }
            detectionType.setItems(list);
            detectionType.getCheckedPosition().setValue(defaultList.indexOf(currentChannel.getDetectionType()));
            itemList.add(detectionType);
            detectionType.getDisable().setValue(disable);
        }

        if (rangeItems.getDetectionMode() != null && currentChannel.getDetectionMode() != null) {
            SpinnerItem detectionMode = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_DETECTION_MODE));
            List<String> defaultList = rangeItems.getDetectionMode().getTypeItems();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < defaultList.size(); i++) {
                list.add(StringResourceMapper.getAiResource(defaultList.get(i)));
            }
            detectionMode.setItems(list);
            detectionMode.getCheckedPosition().setValue(defaultList.indexOf(currentChannel.getDetectionMode()));
            itemList.add(detectionMode);
            detectionMode.getDisable().setValue(disable);
        }

        // Detection range and the rule link use the rule at ruleIndex. Its key must exist in both
        // the range rules and the channel's ruleInfo map, because the lookups are chained without
        // null checks.
        if (rangeItems.getRuleInfo() != null && currentChannel.getRuleInfo() != null) {
            String ruleNumber = ruleNumberKeys.get(ruleIndex);
            if (rangeItems.getRuleInfo().getItems().get(ruleNumber).getItems().getDetectionRange() != null && currentChannel.getRuleInfo().get(ruleNumber).getDetectionRange() != null) {
                SpinnerItem detectionRange = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_DETECTION_RANGE));
                List<String> defaultList = rangeItems.getRuleInfo().getItems().get(ruleNumber).getItems().getDetectionRange().getItems();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < defaultList.size(); i++) {
                    list.add(StringResourceMapper.getAiResource(defaultList.get(i)));
                }
                detectionRange.setItems(list);
                detectionRange.getCheckedPosition().setValue(defaultList.indexOf(currentChannel.getRuleInfo().get(ruleNumber).getDetectionRange()));
                itemList.add(detectionRange);
                detectionRange.getDisable().setValue(disable);
            }

            // The rule link appears only when the detection range is "Customize" and the main
            // switch is on or unset. A change to either value rebuilds the list so that this row
            // can appear or disappear.
            if (rangeItems.getRuleInfo().getItems().get(ruleNumber).getItems().getDetectionRange() != null
                    && currentChannel.getRuleInfo().get(ruleNumber).getDetectionRange() != null
                    && currentChannel.getRuleInfo().get(ruleNumber).getDetectionRange().equals("Customize")
                    && convertSwitchObject(currentChannel.getSwitchX())
            ) {
                MultiItemBase<String> ruleButton = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_RULE));
                ruleButton.getDisable().setValue(disable);
                itemList.add(ruleButton);
            }
        }
        // postValue is used here, unlike the setValue calls elsewhere, so observers receive the
        // list on a later main-thread pass.
        channelParamList.postValue(itemList);
    }

    /**
     * Second step of loading, started only after the range data is stored. isRefresh decides
     * whether a failure is reported through refreshEvent (false) or appearQueryException (true).
     */
    private void queryData(boolean isRefresh) {
        RemoteSettingAiApi.getLicensePlate(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<LicensePlateResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<LicensePlateResponseBean> apiResponse) {
                        // A response without a result or data ends loading at once and reports a
                        // failure. An error result with data falls through and changes nothing;
                        // onComplete then clears the loading flag.
                        if (apiResponse.getResult() == null || apiResponse.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        if ("success".equals(apiResponse.getResult())) {
                            data = apiResponse.getData();
                            // The deep copy is the baseline for checkDataChanged. Without a
                            // separate copy, edits to data would also appear in the baseline.
                            backupData = DeepCopyUtils.copy(data);
                            channelKeys = getSupportAiChannelList();
                            // The selected channel survives a refresh only while its index is
                            // still valid. For example, index 3 with two supported channels
                            // returned falls back to 0.
                            if (channelIndex >= channelKeys.size()) {
                                channelIndex = 0;
                            }
                            // Computed after channelIndex is corrected, because it reads the rules
                            // of the channel at that index.
                            ruleNumberKeys = getRuleNumberKeyList();
                            // initView runs only when at least one channel is usable, since it
                            // indexes channelKeys without checking for an empty list.
                            if (channelKeys.size() == 0) {
                                noAiSupportEvent.setValue(true);
                            } else {
                                noAiSupportEvent.setValue(false);
                                initView();
                                if (isRefresh) {
                                    refreshEvent.setValue(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Mirrors the missing-data path: loading ends, and the failure goes either
                        // to the refresh indicator or to the error view.
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading flag set in queryDataRange is cleared here, when the second
                        // request finishes.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Switches the page to another channel and rebuilds its rule keys and rows. Edits already made
     * to the previous channel's object are not reset.
     */
    private void selectChannel(int position) {
        // The position is checked against the device's channel list size.
        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        LogUtils.debug(TAG, "selectChannel position is ==>>>" + position);
        // Choosing the channel already shown does nothing, so the spinner echoing its own
        // selection does not cause another rebuild.
        if (position == channelIndex) {
            LogUtils.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }
        channelIndex = position;
        ruleNumberKeys = getRuleNumberKeyList();
        initView();
    }

    // A missing switch value counts as switched on.
    private boolean convertSwitchObject(Boolean aBoolean) {
        if (ObjectUtils.isNotEmpty(aBoolean)) {
            return aBoolean;
        } else {
            return true;
        }
    }

    /**
     * Reports unsaved edits by comparing data with the backup through equals. When data was never
     * loaded, it signals the no-support event and reports no change.
     */
    public boolean checkDataChanged() {
        if (data == null) {
            noAiSupportEvent.setValue(true);
            return false;
        }
        return !data.equals(backupData);
    }

    public boolean checkMinPixelIsSmallerThanMaxPixel() {
        // Each flag is 1 when the value is present; their bitwise AND is nonzero only when both
        // pixel limits exist.
        int a = (currentChannel.getMinPixel() != null ? 1 : 0) & (currentChannel.getMaxPixel() != null ? 1 : 0);
        if (a != 0) {
            // The comparison is strict, so min 40 with max 40 fails, while min 30 with max 40
            // passes. When either limit is missing, the check passes.
            return currentChannel.getMinPixel() < currentChannel.getMaxPixel();
        } else return true;
    }

    public MutableLiveData<List<MultiItemEntity>> getChannelParamData() {
        return channelParamList;
    }

    /**
     * Returns the selected channel's name, which is also its key in both the configuration and
     * range maps.
     */
    public String getCurrentChannel() {
        return channelKeys.get(channelIndex);
    }

    public LicensePlateResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannel;
    }

    public LicensePlateRangeBean.ChannelDetail.Items getCurrentChannelRangeData() {
        return rangeItems;
    }

    public MutableLiveData<Boolean> getNoChannelSupportAiSet() {
        return noAiSupportEvent;
    }

    public LicensePlateResponseBean getPageData() {
        return data;
    }

    public MutableLiveData<ApiResponse<ResponseData>> getResult() {
        return resultEvent;
    }

    /**
     * Collects the rule keys of the channel at channelIndex, in the map's iteration order. The
     * result is empty when there are no channels or the channel has no ruleInfo. data must already
     * be loaded.
     */
    public List<String> getRuleNumberKeyList() {
        List<String> ruleNumberKeyList = new ArrayList<>();
        if (channelKeys != null && channelKeys.size() > 0 && data.getChannelInfo().get(channelKeys.get(channelIndex)).getRuleInfo() != null) {
            for (Map.Entry<String, RuleInfo> ruleInfoList : data.getChannelInfo().get(channelKeys.get(channelIndex)).getRuleInfo().entrySet()) {
                ruleNumberKeyList.add(ruleInfoList.getKey());
            }
        }
        return ruleNumberKeyList;
    }

    /**
     * A channel is usable unless its status is "Offline" or its reason is "Not configured" or "Not
     * support". Positions in the returned list are the positions used by the channel spinner.
     */
    public List<String> getSupportAiChannelList() {
        List<String> supportAiChannelList = new ArrayList<>();
        for (Map.Entry<String, LicensePlateResponseBean.ChannelBean> channelInfo : data.getChannelInfo().entrySet()) {
            String key = channelInfo.getKey();
            LicensePlateResponseBean.ChannelBean value = channelInfo.getValue();
            if (!"Offline".equals(value.getStatus()) && !"Not configured".equals(value.getReason()) && !"Not support".equals(value.getReason())) {
                supportAiChannelList.add(key);
            }
        }
        return supportAiChannelList;
    }

    /**
     * Entry point for loading. It does nothing without a device or its login info, because both
     * requests need them.
     */
    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null, please check send device!!!");
            return;
        }
        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }
        // The range request runs first, and the configuration request is started only from its
        // success path.
        queryDataRange(false);
    }

    /**
     * Fetches the option ranges and then chains into queryData. The loading flag set here stays on
     * across both requests.
     */
    public void queryDataRange(boolean isRefresh) {
        loadingEvent.setValue(true);
        RemoteSettingAiApi.getLicensePlateRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<LicensePlateRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<LicensePlateRangeBean> apiResponse) {
                        if (apiResponse.getResult() == null || apiResponse.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        // The range is stored before queryData starts, because initView, reached
                        // from queryData, reads rangeData.
                        if ("success".equals(apiResponse.getResult())) {
                            rangeData = apiResponse.getData();
                            queryData(isRefresh);
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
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

                    // Left empty because loading is not finished yet; queryData's own completion
                    // clears the flag.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the whole configuration back to the device. backPressed is forwarded to
     * clickBackDialogSave after a successful save.
     */
    public void saveChannelData(boolean backPressed) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<LicensePlateResponseBean> requestData = new ApiRequest<>();
        // The outgoing channel map is rebuilt from channelKeys alone, so channels filtered out as
        // offline or unsupported are not part of the map set on data.
        Map<String, LicensePlateResponseBean.ChannelBean> channelInfo = new HashMap<>(channelKeys.size());
        String channelName = channelKeys.get(channelIndex);
        for (int i = 0; i < channelKeys.size(); i++) {
            if (channelKeys.get(i).equals(channelName)) {
                // The selected channel's entry is taken from currentChannel; every other usable
                // channel keeps its entry from data.
                channelInfo.put(channelName, currentChannel);
            } else {
                channelInfo.put(channelKeys.get(i), data.getChannelInfo().get(channelKeys.get(i)));
            }
        }
        data.setChannelInfo(channelInfo);
        // Marks the request as a channel-configuration page before it is wrapped and sent.
        data.setPageType("ChannelConfig");
        requestData.setData(data);
        // The backup is refreshed only once the device accepts the save. A failed result is passed
        // to resultEvent for the view to show.
        RemoteSettingAiApi.setLicensePlate(context, requestData, rsDevice.getApiLoginInfo()).subscribe(result -> {
            loadingEvent.setValue(false);
            if ("success".equals(result.getResult())) {
                backupData = DeepCopyUtils.copy(data);
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                clickBackDialogSave.setValue(backPressed);
            } else {
                resultEvent.setValue(result);
            }
        });
    }

    /**
     * Stores a seek-bar value in the field matching the row's title resource id. Unknown ids are
     * ignored. No rebuild is needed, because no other row depends on these values. The value is
     * not clamped here; limits come from setSeekParams in initView.
     */
    public void updateSeekBarItem(int resId, int progress) {
        switch (resId) {
            case R.string.IDS_DAY_TIME_LEVEL:
                currentChannel.setDayEnhanceLevel(progress);
                break;
            case R.string.IDS_MAX_PIXAL:
                currentChannel.setMaxPixel(progress);
                break;
            case R.string.IDS_MIN_PIXAL:
                currentChannel.setMinPixel(progress);
                break;
            case R.string.IDS_NIGHT_TIME_LEVEL:
                currentChannel.setNightEnhanceLevel(progress);
                break;
            case R.string.IDS_SENSITIVITY:
                currentChannel.setSensitivity(progress);
                break;
            case R.string.IDS_SNAP_FREQUENCY:
                currentChannel.setSnapFrequency(progress);
                break;
        }
    }

    /**
     * Turns a spinner position back into a device value by indexing the raw range list. This works
     * because initView builds the displayed labels in the same order. Cases that return skip the
     * rebuild, and cases that break fall through to initView.
     */
    public void updateSpinnerItem(int resId, int position) {
        switch (resId) {
            case R.string.IDS_CHANNEL:
                // selectChannel rebuilds the rows itself, so this case returns without calling
                // initView again.
                selectChannel(position);
                return;
            case R.string.IDS_DETECTION_MODE:
                currentChannel.setDetectionMode(rangeItems.getDetectionMode().getTypeItems().get(position));
                return;
            case R.string.IDS_DETECTION_RANGE:
                // Breaks instead of returning, because choosing or leaving "Customize" shows or
                // hides the rule link.
                currentChannel.getRuleInfo().get(ruleNumberKeys.get(ruleIndex)).setDetectionRange(rangeItems.getRuleInfo().getItems().get(ruleNumberKeys.get(ruleIndex)).getItems().getDetectionRange().getItems().get(position));
                break;
            case R.string.IDS_DETECTION_TYPE:
                currentChannel.setDetectionType(rangeItems.getDetectionType().getTypeItems().get(position));
                return;
            case R.string.IDS_SNAP_MODE:
                // Breaks so that the interval-only snap rows are added or removed by the rebuild.
                currentChannel.setSnapMode(rangeItems.getSnapMode().getSnapModeItems().get(position));
                break;
            case R.string.IDS_SNAP_NUM:
                currentChannel.setSnapNum(rangeItems.getSnapNum().getSnapNumItems().get(position));
                return;
            default:
                return;
        }
        initView();
    }

    /**
     * Stores a switch value and rebuilds the list when it affects other rows.
     */
    public void updateSwitchItemValue(int resId, boolean value) {
        switch (resId) {
            case R.string.IDS_ENABLE:
                // Setting the value a switch already has returns early, so a repeated callback
                // does not trigger a rebuild.
                if (currentChannel.getSwitchX() == value) {
                    return;
                }
                currentChannel.setSwitchX(value);
                break;
            case R.string.IDS_LICENSE_PLATE_ENHANCE:
                if (currentChannel.getLpdEnhance() == value) {
                    return;
                }
                // Changing enhance rebuilds the list, because the day and night level rows take
                // their disabled state from it.
                currentChannel.setLpdEnhance(value);
                break;
            // Dynamic marking controls no other row, so it returns without a rebuild.
            case R.string.IDS_DYNAMIC_MARKING:
                if (currentChannel.getIvaLines() == value) {
                    return;
                }
                currentChannel.setIvaLines(value);
                return;
            default:
                return;
        }
        initView();
    }
}
