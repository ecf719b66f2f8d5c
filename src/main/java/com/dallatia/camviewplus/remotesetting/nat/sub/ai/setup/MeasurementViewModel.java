/*
 * Drives a per-channel temperature measurement settings page: it loads the device's value ranges
 * and current settings, turns them into a list of setting rows, applies edits from those rows and
 * sends the channel map back to the device. Loading runs in a fixed order: queryDataRange fetches
 * device info and measurement ranges together, and only on success does queryData fetch the
 * settings, rebuild the supported-channel list and call initView. initView reads measurementRange,
 * data, supportChannelList and channelIndex, so it must not run before both queries have filled
 * them. Row callbacks write into currentChannel and, for values that change which rows or bounds
 * apply, call initView again. data is compared with a deep-copied backupData to tell whether there
 * are unsaved edits.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.temperaureareasetting.TempertureAreaSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.NotClickableButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.DeviceInfoResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.MeasurementRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.MeasurementResponseBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;
import com.dallatia.network.dallatia.function.DeviceInfoApi;

import dialog.StringResourceMapper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;

/**
 * Page state for the measurement settings screen. data, backupData, rsDevice, context and the
 * loading, refresh, query-failure and back-dialog events are not declared here, so they come from
 * BaseRemoteSettingViewModel, with data typed as MeasurementResponseBean. All UI output goes
 * through LiveData. Every row the page shows is rebuilt from scratch by initView, so row objects
 * hold no state that outlives a rebuild.
 */
public class MeasurementViewModel extends BaseRemoteSettingViewModel<MeasurementResponseBean> {
    /**
     * Log tag for the debug messages written by initView, initData and selectChannel.
     */
    private static final String TAG = "MeasurementViewModel";
    /**
     * Range description returned by getMeasurementRange, stored in queryDataRange's onNext just
     * before queryData runs. initView looks up the selected channel's entry in it by channel name
     * to get rangeItems.
     */
    private MeasurementRangeBean measurementRange;
    /**
     * Range entry for the channel at channelIndex. initView replaces it only when
     * supportChannelList is non-empty. Every row condition in initView and every spinner callback
     * in updateSpinnerItem reads it, so it must match the channel held in currentChannel.
     */
    private MeasurementRangeBean.ChannelDetail.Items rangeItems;

    // true only while every edit field below holds a valid value
    public final MutableLiveData<Boolean> saveEnable;

    /**
     * Validity flag for the atmosphere temperature field. All seven validity flags start TRUE.
     * This class only reads them, in updateSaveState, where any one of them being FALSE turns
     * saveEnable off.
     */
    public final MutableLiveData<Boolean> atmosphereTempValid;

    /**
     * Validity flag for the atmosphere transmissivity field, combined into saveEnable by
     * updateSaveState.
     */
    public final MutableLiveData<Boolean> atmosphereTransmissivityValid;

    /**
     * Validity flag for the reflective temperature field, combined into saveEnable by
     * updateSaveState.
     */
    public final MutableLiveData<Boolean> reflectiveTempValid;

    /**
     * Validity flag for the emissivity field, combined into saveEnable by updateSaveState.
     */
    public final MutableLiveData<Boolean> emissivityValid;

    /**
     * Validity flag for the distance field. It covers whichever of the two distance rows initView
     * builds, the per-unit one or the flat-range one.
     */
    public final MutableLiveData<Boolean> distanceValid;

    /**
     * Validity flag for the high temperature warning threshold row, combined into saveEnable by
     * updateSaveState.
     */
    public final MutableLiveData<Boolean> highTempValid;

    /**
     * Validity flag for the low temperature warning threshold row, combined into saveEnable by
     * updateSaveState.
     */
    public final MutableLiveData<Boolean> lowTempValid;

    /**
     * Copied from the device info response inside queryDataRange's zip combiner. When true,
     * initView appends a final skip row that leads to the area setting page.
     */
    private boolean supportMeasurementArea;

    /**
     * Set by the temperature unit spinner and cleared by queryData before each fresh initView.
     * While it is set, the reflective temperature row shows the new unit's default value instead
     * of the channel's stored value.
     */
    boolean tempUnitChanged;

    /**
     * Set by the distance unit spinner and cleared in queryDataRange's onNext. While it is set,
     * the per-unit distance row shows the default value for the chosen unit instead of the
     * channel's stored distance.
     */
    boolean distanceUnitChanged;

    /**
     * The channel bean that all row callbacks edit. initView takes it from data's channel map
     * under the selected key, and saveChannelData puts it back under that same key.
     */
    private MeasurementResponseBean.ChannelBean currentChannel;

    /**
     * Position in supportChannelList, not in the device's full channel list; it starts at 0. Only
     * selectChannel changes it, and queryData keeps it across reloads, so a refresh stays on the
     * same position.
     */
    private int channelIndex;

    /**
     * Keys of the channels that getSupportAiChannelList accepts, rebuilt on each successful
     * queryData. Its order decides the channel spinner positions, and saveChannelData sends only
     * these channels.
     */
    private List<String> supportChannelList;

    /**
     * One-shot event. queryData sets it TRUE when no channel qualifies and FALSE otherwise;
     * checkDataChanged also sets it TRUE when data is null.
     */
    private final MutableLiveData<Boolean> noChannelSupportAiSet;

    /**
     * One-shot event carrying the row list that initView builds for the selected channel.
     */
    private final MutableLiveData<List<MultiItemEntity>> channelParamData;

    /**
     * One-shot event that receives the device's reply when a save comes back without "success".
     */
    private final MutableLiveData<ApiResponse<ResponseData>> result;

    /**
     * All validity flags and saveEnable share one Boolean.TRUE, so the save button starts enabled
     * before any validation runs. The page and result events are SingleLiveEvent instances, so
     * they are delivered as one-off events rather than kept as state.
     */
    public MeasurementViewModel(@NonNull Application application) {
        super(application);
        Boolean bool;
        this.channelIndex = 0;
        this.supportChannelList = new ArrayList();
        this.noChannelSupportAiSet = new SingleLiveEvent();
        this.channelParamData = new SingleLiveEvent();
        this.result = new SingleLiveEvent();
        // bool is assigned inside this expression and reused as the start value for every
        // following flag.
        this.saveEnable = new MutableLiveData<>(bool = Boolean.TRUE);
        this.atmosphereTempValid = new MutableLiveData<>(bool);
        this.atmosphereTransmissivityValid = new MutableLiveData<>(bool);
        this.reflectiveTempValid = new MutableLiveData<>(bool);
        this.emissivityValid = new MutableLiveData<>(bool);
        this.distanceValid = new MutableLiveData<>(bool);
        this.highTempValid = new MutableLiveData<>(bool);
        this.lowTempValid = new MutableLiveData<>(bool);
        this.supportMeasurementArea = false;
        this.tempUnitChanged = false;
        this.distanceUnitChanged = false;
    }

    /**
     * Treats a missing switch value as on, so a null enable value leaves the other rows editable.
     * For example, null gives true, so disable in initView stays false; Boolean.FALSE gives false,
     * which disables the rows.
     */
    private boolean convertSwitchObject(Boolean bool) {
        if (ObjectUtils.isNotEmpty(bool)) {
            return bool.booleanValue();
        }
        return true;
    }

    /**
     * Builds the whole row list for the channel at channelIndex and posts it. It first checks data
     * and its channel map, then picks rangeItems and currentChannel by the same key, and then adds
     * rows in a fixed order. A row is added only when both the range and the channel carry that
     * field. When the enable switch is off, every row after it is disabled.
     */
    private void initView() {
        // With no loaded settings, the page is told the query failed and nothing is built.
        if (this.data == null) {
            this.appearQueryException.setValue(Boolean.TRUE);
        } else if (this.data.getChannelInfo() == null) {
            this.appearQueryException.setValue(Boolean.TRUE);
        } else {
            List<MultiItemEntity> arrayList = new ArrayList<>();
            // When the list is empty, rangeItems keeps whatever an earlier call set.
            if (this.supportChannelList.size() > 0) {
                // If the range data has no entry for this channel, the query is reported as failed
                // and no rows are built.
                MeasurementRangeBean.ChannelDetail channelDetail = this.measurementRange.getChannelInfo().getItems().get(this.supportChannelList.get(this.channelIndex));
                if (channelDetail != null) {
                    this.rangeItems = channelDetail.getItems();
                } else {
                    LogUtils.d(TAG, "Measurement Range Query Failed!!!");
                    this.appearQueryException.setValue(Boolean.TRUE);
                    return;
                }
            }
            // Uses the same key as the range lookup, so rangeItems and currentChannel always
            // describe one channel.
            this.currentChannel = this.data.getChannelInfo().get(this.supportChannelList.get(this.channelIndex));
            // The channel picker is the first row. Its items are the raw channel keys and its
            // checked position is channelIndex, which updateSpinnerItem passes back to
            // selectChannel.
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
            spinnerItem.setItems(this.supportChannelList);
            spinnerItem.getCheckedPosition().setValue(this.channelIndex);
            arrayList.add(spinnerItem);
            SwitchItem switchItem = null;
            // every following item is disabled while the measurement switch is off
            boolean disable = false;
            // When the range offers a schedule, a fixed schedule label is shown instead of an
            // enable switch. In that case disable stays false and no switch row is added. Example:
            // with no schedule and the channel's switch value FALSE, convertSwitchObject returns
            // false, disable becomes true and every later row is greyed out.
            if (this.rangeItems.getScheduleEnable() != null) {
                NotClickableButtonItem notClickableButtonItem = new NotClickableButtonItem(R.id.remote_setting_not_clickable_button_item, getString(R.string.IDS_ENABLE));
                notClickableButtonItem.getLabelValue().setValue(getString(R.string.IDS_SCHEDULE));
                arrayList.add(notClickableButtonItem);
            } else if (this.rangeItems.getSwitchX() != null && this.currentChannel.getSwitchX() != null) {
                switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
                switchItem.getLabelValue().setValue(this.currentChannel.getSwitchX());
                disable = !convertSwitchObject(this.currentChannel.getSwitchX());
                arrayList.add(switchItem);
            }
            if (this.rangeItems.getColorbarSwitch() != null && this.currentChannel.getColorbarSwitch() != null) {
                SwitchItem switchItem2 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_BAR));
                switchItem2.getLabelValue().setValue(this.currentChannel.getColorbarSwitch());
                switchItem2.getDisable().setValue(disable);
                arrayList.add(switchItem2);
            }
            if (this.rangeItems.getDisplayTempOnStream() != null && this.currentChannel.getDisplayTempOnStream() != null) {
                SwitchItem switchItem3 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_ON_STREAM));
                switchItem3.getLabelValue().setValue(this.currentChannel.getDisplayTempOnStream());
                switchItem3.getDisable().setValue(disable);
                arrayList.add(switchItem3);
            }
            if (this.rangeItems.getDisplayTempOnOptical() != null && this.currentChannel.getDisplayTempOnOptical() != null) {
                SwitchItem switchItem4 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_ON_CHANNEL));
                switchItem4.getLabelValue().setValue(this.currentChannel.getDisplayTempOnOptical());
                switchItem4.getDisable().setValue(disable);
                arrayList.add(switchItem4);
            }
            if (this.rangeItems.getDisplayMaxTemp() != null && this.currentChannel.getDisplayMaxTemp() != null) {
                SwitchItem switchItem5 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_MAX_DISPLAY));
                switchItem5.getLabelValue().setValue(this.currentChannel.getDisplayMaxTemp());
                switchItem5.getDisable().setValue(disable);
                arrayList.add(switchItem5);
            }
            if (this.rangeItems.getDisplayMinTemp() != null && this.currentChannel.getDisplayMinTemp() != null) {
                SwitchItem switchItem6 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_MIN_DISPLAY));
                switchItem6.getLabelValue().setValue(this.currentChannel.getDisplayMinTemp());
                switchItem6.getDisable().setValue(disable);
                arrayList.add(switchItem6);
            }
            if (this.rangeItems.getDisplayAverageTemp() != null && this.currentChannel.getDisplayAverageTemp() != null) {
                SwitchItem switchItem7 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_AVERAGE_DISPLAY));
                switchItem7.getLabelValue().setValue(this.currentChannel.getDisplayAverageTemp());
                switchItem7.getDisable().setValue(disable);
                arrayList.add(switchItem7);
            }
            // Spinner pattern used by every choice row: the labels come from StringResourceMapper
            // in the same order as the range's raw values, and the checked position is the index
            // of the channel's raw value in that raw list. If the stored value is not in the list,
            // indexOf gives -1. updateSpinnerItem maps a picked position back into the same raw
            // list.
            if (this.rangeItems.getDisplayPos() != null && this.currentChannel.getDisplayPos() != null) {
                SpinnerItem spinnerItem2 = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_TEMPERATURE_POS));
                List<String> items = this.rangeItems.getDisplayPos().getItems();
                ArrayList arrayList2 = new ArrayList();
                for (int i = 0; i < items.size(); i++) {
                    arrayList2.add(StringResourceMapper.getAiResource(items.get(i)));
                }
                spinnerItem2.setItems(arrayList2);
                int indexOf = this.rangeItems.getDisplayPos().getItems().indexOf(this.currentChannel.getDisplayPos());
                spinnerItem2.getCheckedPosition().setValue(indexOf);
                spinnerItem2.getDisable().setValue(disable);
                arrayList.add(spinnerItem2);
            }
            // Slider bounds come from the range, and its start value is the channel's stored
            // refresh rate unboxed to int.
            if (this.rangeItems.getDataRefreshRate() != null && this.currentChannel.getDataRefreshRate() != null) {
                SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_DATA_REFRESH_RATE));
                seekBarItem.setSeekParams(this.rangeItems.getDataRefreshRate().getMin(), this.rangeItems.getDataRefreshRate().getMax(), this.currentChannel.getDataRefreshRate().intValue());
                seekBarItem.getDisable().setValue(disable);
                arrayList.add(seekBarItem);
            }
            if (this.rangeItems.getTempUnit() != null && this.currentChannel.getTempUnit() != null) {
                SpinnerItem spinnerItem3 = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_TEMPERATURE_UNIT));
                List<String> items2 = this.rangeItems.getTempUnit().getItems();
                ArrayList arrayList3 = new ArrayList();
                for (int i = 0; i < items2.size(); i++) {
                    arrayList3.add(StringResourceMapper.getAiResource(items2.get(i)));
                }
                spinnerItem3.setItems(arrayList3);
                int indexOf2 = this.rangeItems.getTempUnit().getItems().indexOf(this.currentChannel.getTempUnit());
                spinnerItem3.getCheckedPosition().setValue(indexOf2);
                spinnerItem3.getDisable().setValue(disable);
                arrayList.add(spinnerItem3);
            }
            if (this.rangeItems.getTempGainType() != null && this.currentChannel.getTempGainType() != null) {
                SpinnerItem spinnerItem4 = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_TEMPERATURE_GEAR));
                List<String> items3 = this.rangeItems.getTempGainType().getItems();
                ArrayList arrayList4 = new ArrayList();
                for (int i = 0; i < items3.size(); i++) {
                    arrayList4.add(StringResourceMapper.getAiResource(items3.get(i)));
                }
                spinnerItem4.setItems(arrayList4);
                int indexOf3 = this.rangeItems.getTempGainType().getItems().indexOf(this.currentChannel.getTempGainType());
                spinnerItem4.getCheckedPosition().setValue(indexOf3);
                spinnerItem4.getDisable().setValue(disable);
                arrayList.add(spinnerItem4);
            }
            // The label is filled from the range's default value for the current gain type and
            // unit, not from the channel's stored value, and the bounds come from the same bean.
            // Example: "High Gain" with "Degree Kelvin" reads the high-gain Kelvin bean's default,
            // min and max. For any other gain or unit, or a missing bean, the label and bounds are
            // left unset.
            if (this.rangeItems.getAtmosphereTemp() != null && this.currentChannel.getAtmosphereTemp() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_ATMOSPHERE_TEMPERATURE));
                if ("Low Gain".equals(this.currentChannel.getTempGainType())) {
                    switch (this.currentChannel.getTempUnit()) {
                        case "Degree Celsius":
                            if (this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean() != null && this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeCelsiusBean() != null) {
                                remoteSettingEditTipsItem.getLabelValue().setValue(String.valueOf(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getDefaultValue()));
                                remoteSettingEditTipsItem.setDoubleMin(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getMin());
                                remoteSettingEditTipsItem.setDoubleMax(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Fahrenheit":
                            if (this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean() != null && this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean() != null) {
                                remoteSettingEditTipsItem.getLabelValue().setValue(String.valueOf(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getDefaultValue()));
                                remoteSettingEditTipsItem.setDoubleMin(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getMin());
                                remoteSettingEditTipsItem.setDoubleMax(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Kelvin":
                            if (this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean() != null && this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeKelvinBean() != null) {
                                remoteSettingEditTipsItem.getLabelValue().setValue(String.valueOf(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getDefaultValue()));
                                remoteSettingEditTipsItem.setDoubleMin(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getMin());
                                remoteSettingEditTipsItem.setDoubleMax(this.rangeItems.getAtmosphereTemp().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getMax());
                                break;
                            }
                            break;
                    }
                } else if ("High Gain".equals(this.currentChannel.getTempGainType())) {
                    switch (this.currentChannel.getTempUnit()) {
                        case "Degree Fahrenheit":
                            if (this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean() != null && this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean() != null) {
                                remoteSettingEditTipsItem.getLabelValue().setValue(String.valueOf(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getDefaultValue()));
                                remoteSettingEditTipsItem.setDoubleMin(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getMin());
                                remoteSettingEditTipsItem.setDoubleMax(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Celsius":
                            if (this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean() != null && this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeCelsiusBean() != null) {
                                remoteSettingEditTipsItem.getLabelValue().setValue(String.valueOf(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getDefaultValue()));
                                remoteSettingEditTipsItem.setDoubleMin(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getMin());
                                remoteSettingEditTipsItem.setDoubleMax(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Kelvin":
                            if (this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean() != null && this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeKelvinBean() != null) {
                                remoteSettingEditTipsItem.getLabelValue().setValue(String.valueOf(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getDefaultValue()));
                                remoteSettingEditTipsItem.setDoubleMin(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getMin());
                                remoteSettingEditTipsItem.setDoubleMax(this.rangeItems.getAtmosphereTemp().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getMax());
                                break;
                            }
                            break;
                    }
                }
                // Every numeric edit row in this list gets the same input type and regex type
                // codes.
                remoteSettingEditTipsItem.setInputType(4096);
                remoteSettingEditTipsItem.setRegexType(14);
                remoteSettingEditTipsItem.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem);
            }
            // Shows the channel's stored transmissivity, with one range that does not depend on
            // gain or unit.
            if (this.rangeItems.getAtmosphereTransmissivity() != null && this.currentChannel.getAtmosphereTransmissivity() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem2 = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_ATMOSPHERE_TRANSMISSIVITY));
                remoteSettingEditTipsItem2.getLabelValue().setValue(String.valueOf(this.currentChannel.getAtmosphereTransmissivity()));
                remoteSettingEditTipsItem2.setDoubleMin(this.rangeItems.getAtmosphereTransmissivity().getMin());
                remoteSettingEditTipsItem2.setDoubleMax(this.rangeItems.getAtmosphereTransmissivity().getMax());
                remoteSettingEditTipsItem2.setInputType(4096);
                remoteSettingEditTipsItem2.setRegexType(14);
                remoteSettingEditTipsItem2.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem2);
            }
            // Starts from the channel's stored value. The range here is a map keyed by the unit
            // string, and the bounds are applied only when that map has an entry for the current
            // unit. Otherwise the row is shown with no bounds.
            if (this.rangeItems.getReflectiveTemp() != null && this.currentChannel.getReflectiveTemp() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem3 = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_REFLECTIVE_TEMPERATURE));
                remoteSettingEditTipsItem3.getLabelValue().setValue(String.valueOf(this.currentChannel.getReflectiveTemp()));
                if (this.rangeItems.getReflectiveTemp().getItems().get(this.currentChannel.getTempUnit()) != null) {
                    // after a unit change the value is reset to the default of the new unit
                    if (this.tempUnitChanged) {
                        switch (this.currentChannel.getTempUnit()) {
                            case "Degree Fahrenheit":
                                if (this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit") != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit").getDefaultValue() != null) {
                                    remoteSettingEditTipsItem3.getLabelValue().setValue(String.valueOf(this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit").getDefaultValue()));
                                    break;
                                }
                                break;
                            case "Degree Celsius":
                                if (this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius") != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius").getDefaultValue() != null) {
                                    remoteSettingEditTipsItem3.getLabelValue().setValue(String.valueOf(this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius").getDefaultValue()));
                                    break;
                                }
                                break;
                            case "Degree Kelvin":
                                if (this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin") != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin").getDefaultValue() != null) {
                                    remoteSettingEditTipsItem3.getLabelValue().setValue(String.valueOf(this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin").getDefaultValue()));
                                    break;
                                }
                                break;
                        }
                    }
                    // Bounds are set only when both min and max exist for the unit, for example
                    // "Degree Celsius" with both present.
                    switch (this.currentChannel.getTempUnit()) {
                        case "Degree Fahrenheit":
                            if (this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit") != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit").getMin() != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit").getMax() != null) {
                                remoteSettingEditTipsItem3.setDoubleMin(this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit").getMin());
                                remoteSettingEditTipsItem3.setDoubleMax(this.rangeItems.getReflectiveTemp().getItems().get("Degree Fahrenheit").getMax());
                                break;
                            }
                            break;
                        case "Degree Celsius":
                            if (this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius") != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius").getMin() != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius").getMax() != null) {
                                remoteSettingEditTipsItem3.setDoubleMin(this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius").getMin());
                                remoteSettingEditTipsItem3.setDoubleMax(this.rangeItems.getReflectiveTemp().getItems().get("Degree Celsius").getMax());
                                break;
                            }
                            break;
                        case "Degree Kelvin":
                            if (this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin") != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin").getMin() != null && this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin").getMax() != null) {
                                remoteSettingEditTipsItem3.setDoubleMin(this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin").getMin());
                                remoteSettingEditTipsItem3.setDoubleMax(this.rangeItems.getReflectiveTemp().getItems().get("Degree Kelvin").getMax());
                                break;
                            }
                            break;
                    }
                }
                remoteSettingEditTipsItem3.setInputType(4096);
                remoteSettingEditTipsItem3.setRegexType(14);
                remoteSettingEditTipsItem3.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem3);
            }
            // Shows the channel's stored emissivity, with one unit-independent range.
            if (this.rangeItems.getEmissivity() != null && this.currentChannel.getEmissivity() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem4 = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_EMISSIVITY));
                remoteSettingEditTipsItem4.getLabelValue().setValue(String.valueOf(this.currentChannel.getEmissivity()));
                remoteSettingEditTipsItem4.setDoubleMin(this.rangeItems.getEmissivity().getMin());
                remoteSettingEditTipsItem4.setDoubleMax(this.rangeItems.getEmissivity().getMax());
                remoteSettingEditTipsItem4.setInputType(4096);
                remoteSettingEditTipsItem4.setRegexType(14);
                remoteSettingEditTipsItem4.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem4);
            }
            // Distance unit choices come from the range's raw list, shown through the mapped
            // labels described above.
            if (this.rangeItems.getDistanceUnit() != null && this.currentChannel.getDistanceUnit() != null) {
                SpinnerItem spinnerItem5 = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DISTANCE_UNIT));
                List<String> items4 = this.rangeItems.getDistanceUnit().getItems();
                ArrayList arrayList5 = new ArrayList();
                for (int i = 0; i < items4.size(); i++) {
                    arrayList5.add(StringResourceMapper.getAiResource(items4.get(i)));
                }
                spinnerItem5.setItems(arrayList5);
                int indexOf4 = this.rangeItems.getDistanceUnit().getItems().indexOf(this.currentChannel.getDistanceUnit());
                spinnerItem5.getCheckedPosition().setValue(indexOf4);
                spinnerItem5.getDisable().setValue(disable);
                arrayList.add(spinnerItem5);
            }
            // The distance range comes in two shapes. With a per-unit items map, this branch
            // applies; without one, the flat min and max in the next branch are used. Here the
            // bounds come from the "Meter" or "Feet" entry, picked by the channel's distance unit.
            // Any other unit leaves the bounds unset.
            if (this.rangeItems.getTargetDistance() != null && this.rangeItems.getTargetDistance().getItems() != null && this.currentChannel.getTargetDistance() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem5 = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_DISTANCE));
                remoteSettingEditTipsItem5.getLabelValue().setValue(String.valueOf(this.currentChannel.getTargetDistance()));
                if ("Meter".equals(this.currentChannel.getDistanceUnit())) {
                    // The map entry for "Meter" is read directly and its min, max and default are
                    // used.
                    MeasurementRangeBean.ChannelDetail.Items.TargetDistance.TargetDistanceItem targetDistanceItem = this.rangeItems.getTargetDistance().getItems().get("Meter");
                    remoteSettingEditTipsItem5.setDoubleMin(targetDistanceItem.getMin());
                    remoteSettingEditTipsItem5.setDoubleMax(targetDistanceItem.getMax());
                    // Only right after a unit change does the label switch from the stored
                    // distance to this unit's default.
                    if (this.distanceUnitChanged) {
                        remoteSettingEditTipsItem5.getLabelValue().setValue(String.valueOf(targetDistanceItem.getDefaulTvalue()));
                    }
                } else if ("Feet".equals(this.currentChannel.getDistanceUnit())) {
                    MeasurementRangeBean.ChannelDetail.Items.TargetDistance.TargetDistanceItem targetDistanceItem2 = this.rangeItems.getTargetDistance().getItems().get("Feet");
                    remoteSettingEditTipsItem5.setDoubleMin(targetDistanceItem2.getMin());
                    remoteSettingEditTipsItem5.setDoubleMax(targetDistanceItem2.getMax());
                    if (this.distanceUnitChanged) {
                        remoteSettingEditTipsItem5.getLabelValue().setValue(String.valueOf(targetDistanceItem2.getDefaulTvalue()));
                    }
                }
                remoteSettingEditTipsItem5.setInputType(4096);
                remoteSettingEditTipsItem5.setRegexType(14);
                remoteSettingEditTipsItem5.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem5);
            } else if (this.rangeItems.getTargetDistance() != null && this.currentChannel.getTargetDistance() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem6 = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_DISTANCE));
                remoteSettingEditTipsItem6.getLabelValue().setValue(String.valueOf(this.currentChannel.getTargetDistance()));
                remoteSettingEditTipsItem6.setDoubleMin(this.rangeItems.getTargetDistance().getMin());
                remoteSettingEditTipsItem6.setDoubleMax(this.rangeItems.getTargetDistance().getMax());
                remoteSettingEditTipsItem6.setInputType(4096);
                remoteSettingEditTipsItem6.setRegexType(14);
                remoteSettingEditTipsItem6.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem6);
            }
            // High temperature warning switch, built from the channel's stored flag.
            if (this.rangeItems.getHighTempWarnSwitch() != null && this.currentChannel.getHighTempWarnSwitch() != null) {
                SwitchItem switchItem8 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_HIGH_WARING));
                switchItem8.getLabelValue().setValue(this.currentChannel.getHighTempWarnSwitch());
                switchItem8.getDisable().setValue(disable);
                arrayList.add(switchItem8);
            }
            // The threshold row is gated on the channel having a switch value, not on that switch
            // being on, so it appears whether the warning is on or off. As with atmosphere
            // temperature, the label and bounds come from the default bean for the current gain
            // and unit.
            if (this.currentChannel.getHighTempWarnSwitch() != null && this.rangeItems.getHighTempWarnData() != null && this.currentChannel.getHighTempWarnData() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem7 = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_HIGH_TEMPERATURE));
                if ("Low Gain".equals(this.currentChannel.getTempGainType())) {
                    switch (this.currentChannel.getTempUnit()) {
                        case "Degree Celsius":
                            if (this.rangeItems.getHighTempWarnData().getItems().getLowGainBean() != null && this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean() != null) {
                                remoteSettingEditTipsItem7.getLabelValue().setValue(String.valueOf(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getDefaultValue()));
                                remoteSettingEditTipsItem7.setDoubleMin(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getMin());
                                remoteSettingEditTipsItem7.setDoubleMax(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Fahrenheit":
                            if (this.rangeItems.getHighTempWarnData().getItems().getLowGainBean() != null && this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean() != null) {
                                remoteSettingEditTipsItem7.getLabelValue().setValue(String.valueOf(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getDefaultValue()));
                                remoteSettingEditTipsItem7.setDoubleMin(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getMin());
                                remoteSettingEditTipsItem7.setDoubleMax(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Kelvin":
                            if (this.rangeItems.getHighTempWarnData().getItems().getLowGainBean() != null && this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean() != null) {
                                remoteSettingEditTipsItem7.getLabelValue().setValue(String.valueOf(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getDefaultValue()));
                                remoteSettingEditTipsItem7.setDoubleMin(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getMin());
                                remoteSettingEditTipsItem7.setDoubleMax(this.rangeItems.getHighTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getMax());
                                break;
                            }
                            break;
                    }
                } else if ("High Gain".equals(this.currentChannel.getTempGainType())) {
                    switch (this.currentChannel.getTempUnit()) {
                        case "Degree Fahrenheit":
                            if (this.rangeItems.getHighTempWarnData().getItems().getHighGainBean() != null && this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean() != null) {
                                remoteSettingEditTipsItem7.getLabelValue().setValue(String.valueOf(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getDefaultValue()));
                                remoteSettingEditTipsItem7.setDoubleMin(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getMin());
                                remoteSettingEditTipsItem7.setDoubleMax(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Celsius":
                            if (this.rangeItems.getHighTempWarnData().getItems().getHighGainBean() != null && this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean() != null) {
                                remoteSettingEditTipsItem7.getLabelValue().setValue(String.valueOf(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getDefaultValue()));
                                remoteSettingEditTipsItem7.setDoubleMin(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getMin());
                                remoteSettingEditTipsItem7.setDoubleMax(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Kelvin":
                            if (this.rangeItems.getHighTempWarnData().getItems().getHighGainBean() != null && this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean() != null) {
                                remoteSettingEditTipsItem7.getLabelValue().setValue(String.valueOf(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getDefaultValue()));
                                remoteSettingEditTipsItem7.setDoubleMin(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getMin());
                                remoteSettingEditTipsItem7.setDoubleMax(this.rangeItems.getHighTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getMax());
                                break;
                            }
                            break;
                    }
                }
                remoteSettingEditTipsItem7.setInputType(4096);
                remoteSettingEditTipsItem7.setRegexType(14);
                remoteSettingEditTipsItem7.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem7);
            }
            // Low temperature warning switch, built from the channel's stored flag.
            if (this.rangeItems.getLowTempWarnSwitch() != null && this.currentChannel.getLowTempWarnSwitch() != null) {
                SwitchItem switchItem9 = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_TEMPERATURE_LOW_WARING));
                switchItem9.getLabelValue().setValue(this.currentChannel.getLowTempWarnSwitch());
                switchItem9.getDisable().setValue(disable);
                arrayList.add(switchItem9);
            }
            // Same gating and gain/unit selection as the high threshold, reading the low warning
            // range beans.
            if (this.currentChannel.getLowTempWarnSwitch() != null && this.rangeItems.getLowTempWarnData() != null && this.currentChannel.getLowTempWarnData() != null) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem8 = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, getString(R.string.IDS_LOW_TEMPERATURE));
                if ("Low Gain".equals(this.currentChannel.getTempGainType())) {
                    switch (this.currentChannel.getTempUnit()) {
                        case "Degree Celsius":
                            if (this.rangeItems.getLowTempWarnData().getItems().getLowGainBean() != null && this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean() != null) {
                                remoteSettingEditTipsItem8.getLabelValue().setValue(String.valueOf(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getDefaultValue()));
                                remoteSettingEditTipsItem8.setDoubleMin(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getMin());
                                remoteSettingEditTipsItem8.setDoubleMax(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeCelsiusBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Fahrenheit":
                            if (this.rangeItems.getLowTempWarnData().getItems().getLowGainBean() != null && this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean() != null) {
                                remoteSettingEditTipsItem8.getLabelValue().setValue(String.valueOf(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getDefaultValue()));
                                remoteSettingEditTipsItem8.setDoubleMin(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getMin());
                                remoteSettingEditTipsItem8.setDoubleMax(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeFahrenheitBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Kelvin":
                            if (this.rangeItems.getLowTempWarnData().getItems().getLowGainBean() != null && this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean() != null) {
                                remoteSettingEditTipsItem8.getLabelValue().setValue(String.valueOf(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getDefaultValue()));
                                remoteSettingEditTipsItem8.setDoubleMin(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getMin());
                                remoteSettingEditTipsItem8.setDoubleMax(this.rangeItems.getLowTempWarnData().getItems().getLowGainBean().getItems().getDegreeKelvinBean().getMax());
                                break;
                            }
                            break;
                    }
                } else if ("High Gain".equals(this.currentChannel.getTempGainType())) {
                    switch (this.currentChannel.getTempUnit()) {
                        case "Degree Fahrenheit":
                            if (this.rangeItems.getLowTempWarnData().getItems().getHighGainBean() != null && this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean() != null) {
                                remoteSettingEditTipsItem8.getLabelValue().setValue(String.valueOf(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getDefaultValue()));
                                remoteSettingEditTipsItem8.setDoubleMin(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getMin());
                                remoteSettingEditTipsItem8.setDoubleMax(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeFahrenheitBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Celsius":
                            if (this.rangeItems.getLowTempWarnData().getItems().getHighGainBean() != null && this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean() != null) {
                                remoteSettingEditTipsItem8.getLabelValue().setValue(String.valueOf(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getDefaultValue()));
                                remoteSettingEditTipsItem8.setDoubleMin(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getMin());
                                remoteSettingEditTipsItem8.setDoubleMax(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeCelsiusBean().getMax());
                                break;
                            }
                            break;
                        case "Degree Kelvin":
                            if (this.rangeItems.getLowTempWarnData().getItems().getHighGainBean() != null && this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean() != null) {
                                remoteSettingEditTipsItem8.getLabelValue().setValue(String.valueOf(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getDefaultValue()));
                                remoteSettingEditTipsItem8.setDoubleMin(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getMin());
                                remoteSettingEditTipsItem8.setDoubleMax(this.rangeItems.getLowTempWarnData().getItems().getHighGainBean().getItems().getDegreeKelvinBean().getMax());
                                break;
                            }
                            break;
                    }
                }
                remoteSettingEditTipsItem8.setInputType(4096);
                remoteSettingEditTipsItem8.setRegexType(14);
                remoteSettingEditTipsItem8.getDisable().setValue(disable);
                arrayList.add(remoteSettingEditTipsItem8);
            }
            // Appended last when the device info reported area measurement support; the row has no
            // value of its own.
            if (this.supportMeasurementArea) {
                SkipItem skipItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_AREA_SETTING));
                arrayList.add(skipItem);
            }
            // postValue hands the list over on the main thread, so initView may run from any
            // thread. If two posts happen before delivery, only the later list arrives.
            this.channelParamData.postValue(arrayList);
        }
    }

    /**
     * Compares the live settings with the copy taken at load time or after the last successful
     * save. Edits made through currentChannel show up here once they have reached data. With no
     * data it reports no change and signals that no channel is usable.
     */
    public boolean checkDataChanged() {
        if (this.data != null) {
            return !this.data.equals(this.backupData);
        }
        this.noChannelSupportAiSet.setValue(Boolean.TRUE);
        return false;
    }

    /**
     * Row list stream; initView emits a fresh list on every rebuild.
     */
    public MutableLiveData<List<MultiItemEntity>> getChannelParamData() {
        return this.channelParamData;
    }

    /**
     * Returns the object that the row callbacks change, not a copy, so changes made through it are
     * what saveChannelData sends.
     */
    public MeasurementResponseBean.ChannelBean getCurrentChannelData() {
        return this.currentChannel;
    }

    public MutableLiveData<Boolean> getNoChannelSupportAiSet() {
        return this.noChannelSupportAiSet;
    }

    /**
     * Returns the loaded settings object itself, the one that saveChannelData later fills with the
     * new channel map.
     */
    public MeasurementResponseBean getPageData() {
        return this.data;
    }

    public MutableLiveData<ApiResponse<ResponseData>> getResult() {
        return this.result;
    }

    /**
     * Keeps a channel unless its status is "Offline" or its reason is "Not configured" or "Not
     * support". Example: a channel with status "Online" and reason "Not support" is dropped. The
     * result follows the channel map's iteration order, which fixes the spinner positions and the
     * meaning of channelIndex.
     */
    public List<String> getSupportAiChannelList() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, MeasurementResponseBean.ChannelBean> entry : this.data.getChannelInfo().entrySet()) {
            String key = entry.getKey();
            MeasurementResponseBean.ChannelBean value = entry.getValue();
            if (!"Offline".equals(value.getStatus()) && !"Not configured".equals(value.getReason()) && !"Not support".equals(value.getReason())) {
                arrayList.add(key);
            }
        }
        return arrayList;
    }

    /**
     * Starts the area setting screen from the application context through ActivityUtils, with no
     * extras added.
     */
    public void gotoAraeSetingPage() {
        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getApplication(), TempertureAreaSettingActivity.class));
    }

    /**
     * Starts loading only when a device is attached and has login info. A device without login
     * info gets no query and no error event.
     */
    @Override
    public void initData() {
        if (this.rsDevice == null) {
            LogUtils.d(TAG, "Device is null, please check send device!!!");
        } else if (this.rsDevice.getApiLoginInfo() != null) {
            queryDataRange(false);
        }
    }

    /**
     * Shows loading, then runs the device info and measurement range requests together with zip,
     * which pairs their first responses. The combiner accepts the pair only if both results are
     * "success". It then stores the area-support flag and passes the range response on; otherwise
     * it throws, which routes to onError. isRefresh decides whether a failure is reported as a
     * failed refresh or as a failed query.
     */
    public void queryDataRange(boolean isRefresh) {
        this.loadingEvent.setValue(Boolean.TRUE);
        Observable.zip(DeviceInfoApi.getDeviceInfoParameter(this.context, this.rsDevice.getApiLoginInfo()), RemoteSettingAiApi.getMeasurementRange(this.context, this.rsDevice.getApiLoginInfo()), (apiResponse, apiResponse2) -> {
            if ("success".equals(apiResponse2.getResult()) && "success".equals(apiResponse.getResult())) {
                // Unboxes the device's flag. A missing value would throw inside the combiner and
                // also end in onError.
                this.supportMeasurementArea = apiResponse.getData().getSupport_measurement_area().booleanValue();
                return apiResponse2;
            }
            throw new Exception("Loading Data Failed");
        }).subscribe(new Observer<ApiResponse<MeasurementRangeBean>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MeasurementViewModel.this.loadingEvent.setValue(Boolean.FALSE);
                if (isRefresh) {
                    MeasurementViewModel.this.refreshEvent.setValue(Boolean.FALSE);
                } else {
                    MeasurementViewModel.this.appearQueryException.setValue(Boolean.TRUE);
                }
            }

            @Override
            public void onNext(@NonNull ApiResponse<MeasurementRangeBean> apiResponse) {
                // A response without result or data counts as a failure, reported in the same way
                // as onError.
                if (apiResponse.getResult() == null || apiResponse.getData() == null) {
                    MeasurementViewModel.this.loadingEvent.setValue(Boolean.FALSE);
                    if (isRefresh) {
                        MeasurementViewModel.this.refreshEvent.setValue(Boolean.FALSE);
                        return;
                    } else {
                        MeasurementViewModel.this.appearQueryException.setValue(Boolean.TRUE);
                        return;
                    }
                }
                // The flag is reset before loading settings, so the rebuilt distance row shows the
                // channel's stored distance. When the result is not "success", nothing further
                // happens here.
                if ("success".equals(apiResponse.getResult())) {
                    MeasurementViewModel.this.distanceUnitChanged = false;
                    MeasurementViewModel.this.measurementRange = apiResponse.getData();
                    MeasurementViewModel.this.queryData(isRefresh);
                }
            }

            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
            }
        });
    }

    /**
     * Fetches the channel settings on the io scheduler and handles them on the main thread, so
     * setValue is used on the LiveData fields. Loading is cleared when the stream completes or
     * fails.
     */
    private void queryData(final boolean isRefresh) {
        RemoteSettingAiApi.getMeasurement(this.context, this.rsDevice.getApiLoginInfo()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<MeasurementResponseBean>>() {
            @Override
            public void onComplete() {
                MeasurementViewModel.this.loadingEvent.setValue(Boolean.FALSE);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MeasurementViewModel.this.loadingEvent.setValue(Boolean.FALSE);
                if (isRefresh) {
                    MeasurementViewModel.this.refreshEvent.setValue(Boolean.FALSE);
                } else {
                    MeasurementViewModel.this.appearQueryException.setValue(Boolean.TRUE);
                }
            }

            @Override
            public void onNext(@NonNull ApiResponse<MeasurementResponseBean> apiResponse) {
                if (apiResponse.getResult() == null || apiResponse.getData() == null) {
                    MeasurementViewModel.this.loadingEvent.setValue(Boolean.FALSE);
                    if (isRefresh) {
                        MeasurementViewModel.this.refreshEvent.setValue(Boolean.FALSE);
                        return;
                    } else {
                        MeasurementViewModel.this.appearQueryException.setValue(Boolean.TRUE);
                        return;
                    }
                }
                // The backup is copied right after loading, so checkDataChanged reports false
                // until the user edits something. The supported-channel list is then rebuilt from
                // the new data.
                if ("success".equals(apiResponse.getResult())) {
                    MeasurementViewModel.this.data = apiResponse.getData();
                    MeasurementViewModel measurementViewModel = MeasurementViewModel.this;
                    measurementViewModel.backupData = DeepCopyUtils.copy(measurementViewModel.data);
                    MeasurementViewModel measurementViewModel2 = MeasurementViewModel.this;
                    measurementViewModel2.supportChannelList = measurementViewModel2.getSupportAiChannelList();
                    // With no usable channel the page is told so and no rows are built.
                    if (MeasurementViewModel.this.supportChannelList.size() == 0) {
                        MeasurementViewModel.this.noChannelSupportAiSet.setValue(Boolean.TRUE);
                        return;
                    }
                    MeasurementViewModel.this.noChannelSupportAiSet.setValue(Boolean.FALSE);
                    // Cleared before building, so the reflective temperature row shows the stored
                    // value after a reload.
                    MeasurementViewModel.this.tempUnitChanged = false;
                    MeasurementViewModel.this.initView();
                    // A successful refresh is confirmed only here, after the rows have been
                    // rebuilt.
                    if (isRefresh) {
                        MeasurementViewModel.this.refreshEvent.setValue(Boolean.TRUE);
                    }
                }
            }

            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
            }
        });
    }

    /**
     * The position comes from the channel spinner and is checked against the size of the device's
     * channel list. Picking the position already shown does nothing. Otherwise initView switches
     * both currentChannel and rangeItems. Edits made on the previous channel stay in its bean
     * inside data.
     */
    private void selectChannel(int position) {
        if (position < 0 || position >= this.rsDevice.getChannelList().size()) {
            LogUtils.d(TAG, "Spinner\u4f20\u9012\u8fc7\u6765\u7684\u4f4d\u7f6e\u7d22\u5f15\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7d22\u5f15\u503c");
            return;
        }
        LogUtils.d(TAG, "selectChannel position is ==>>>" + position);
        if (position == this.channelIndex) {
            LogUtils.d(TAG, "\u5f53\u524d\u9875\u7684\u6570\u636e\u548c\u8981\u67e5\u8be2\u7684\u6570\u636e\u4e00\u81f4\uff0c\u65e0\u9700\u91cd\u65b0\u67e5\u8be2\uff01");
            return;
        }
        this.channelIndex = position;
        initView();
    }

    /**
     * Sends the channel map back to the device. exitAfterSave is passed through clickBackDialogSave
     * so the page can decide whether to close.
     */
    public void saveChannelData(boolean exitAfterSave) {
        if (this.data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        // Builds a new channel map holding only the supported channels: the edited bean under the
        // selected key and the loaded bean for each other key. Example: with supported keys CH1
        // and CH2 and CH1 selected, the map holds currentChannel for CH1 and data's bean for CH2.
        // Channels filtered out by getSupportAiChannelList are not in the new map, which replaces
        // data's map.
        this.loadingEvent.setValue(Boolean.TRUE);
        ApiRequest<MeasurementResponseBean> apiRequest = new ApiRequest<>();
        HashMap hashMap = new HashMap(this.supportChannelList.size());
        String str = this.supportChannelList.get(this.channelIndex);
        for (int i = 0; i < this.supportChannelList.size(); i++) {
            if (this.supportChannelList.get(i).equals(str)) {
                hashMap.put(str, this.currentChannel);
            } else {
                hashMap.put(this.supportChannelList.get(i), this.data.getChannelInfo().get(this.supportChannelList.get(i)));
            }
        }
        this.data.setChannelInfo(hashMap);
        // The page type is set on data itself before it is wrapped in the request.
        this.data.setPageType("ChannelConfig");
        apiRequest.setData(this.data);
        // The backup is taken only once the device accepts the save.
        // Only a success handler is passed. loading is cleared there, and a non-success result is
        // forwarded through result for the page to show.
        RemoteSettingAiApi.setMeasurement(this.context, apiRequest, this.rsDevice.getApiLoginInfo()).subscribe(apiResponse -> {
            this.loadingEvent.setValue(Boolean.FALSE);
            if ("success".equals(apiResponse.getResult())) {
                this.backupData = DeepCopyUtils.copy(this.data);
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                this.clickBackDialogSave.setValue(Boolean.valueOf(exitAfterSave));
            } else {
                this.result.setValue(apiResponse);
            }
        });
    }

    /**
     * id is the string resource of the edit row's title, and the text is parsed as a double; for
     * example "36.5" stores 36.5. Text that does not parse throws, the exception is printed, and
     * the channel keeps its old value. No rebuild happens here, so the row keeps what the user
     * typed.
     */
    public void updateEditTipsItem(int id, Object value) {
        try {
            switch (id) {
                case R.string.IDS_ATMOSPHERE_TEMPERATURE:
                    this.currentChannel.setAtmosphereTemp(Double.parseDouble(value.toString()));
                    return;
                case R.string.IDS_ATMOSPHERE_TRANSMISSIVITY:
                    this.currentChannel.setAtmosphereTransmissivity(Double.parseDouble(value.toString()));
                    return;
                case R.string.IDS_DISTANCE:
                    this.currentChannel.setTargetDistance(Double.parseDouble(value.toString()));
                    return;
                case R.string.IDS_EMISSIVITY:
                    this.currentChannel.setEmissivity(Double.parseDouble(value.toString()));
                    return;
                case R.string.IDS_HIGH_TEMPERATURE:
                    this.currentChannel.setHighTempWarnData(Double.parseDouble(value.toString()));
                    return;
                case R.string.IDS_LOW_TEMPERATURE:
                    this.currentChannel.setLowTempWarnData(Double.parseDouble(value.toString()));
                    return;
                case R.string.IDS_REFLECTIVE_TEMPERATURE:
                    this.currentChannel.setReflectiveTemp(Double.parseDouble(value.toString()));
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * saveEnable is TRUE only when all seven validity flags are TRUE. Each flag started as TRUE,
     * so none of them reads as null here.
     */
    public void updateSaveState() {
        this.saveEnable.setValue(Boolean.valueOf(this.atmosphereTempValid.getValue().booleanValue() && this.atmosphereTransmissivityValid.getValue().booleanValue() && this.reflectiveTempValid.getValue().booleanValue() && this.emissivityValid.getValue().booleanValue() && this.distanceValid.getValue().booleanValue() && this.highTempValid.getValue().booleanValue() && this.lowTempValid.getValue().booleanValue()));
    }

    /**
     * Only the refresh rate slider writes to the channel; the list is not rebuilt.
     */
    public void updateSeekBarItem(int id, int value) {
        if (id == R.string.IDS_DATA_REFRESH_RATE) {
            this.currentChannel.setDataRefreshRate(value);
        }
    }

    /**
     * The position indexes the range's raw value list, matching how initView ordered the labels.
     * Unit and gain changes fall through to initView because bounds and defaults depend on them. A
     * display position change returns without rebuilding, and unknown ids are ignored.
     */
    public void updateSpinnerItem(int id, int position) {
        switch (id) {
            case R.string.IDS_CHANNEL:
                selectChannel(position);
                break;
            case R.string.IDS_DISTANCE_UNIT:
                // Setting the flag makes the rebuilt distance row show the new unit's default
                // distance.
                this.currentChannel.setDistanceUnit(this.rangeItems.getDistanceUnit().getItems().get(position));
                this.distanceUnitChanged = true;
                break;
            case R.string.IDS_TEMPERATURE_GEAR:
                // No flag is needed for gain: the temperature rows always take their label from
                // the default for the current gain and unit, so the rebuild picks up the new
                // gain's values.
                this.currentChannel.setTempGainType(this.rangeItems.getTempGainType().getItems().get(position));
                break;
            case R.string.IDS_TEMPERATURE_POS:
                this.currentChannel.setDisplayPos(this.rangeItems.getDisplayPos().getItems().get(position));
                return;
            case R.string.IDS_TEMPERATURE_UNIT:
                // The flag is set before the unit so that the rebuild resets the reflective
                // temperature to the new unit's default.
                this.tempUnitChanged = true;
                this.currentChannel.setTempUnit(this.rangeItems.getTempUnit().getItems().get(position));
                break;
            default:
                return;
        }
        initView();
    }

    /**
     * An unchanged value is ignored so that a repeated switch callback does not trigger a rebuild.
     * The enable switch and both warning switches fall through to initView, since enable decides
     * whether the other rows are disabled. The display switches only update the bean and return.
     */
    public void updateSwitchItemValue(int id, boolean checked) {
        switch (id) {
            case R.string.IDS_ENABLE:
                if (this.currentChannel.getSwitchX().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setSwitchX(checked);
                break;
            case R.string.IDS_TEMPERATURE_AVERAGE_DISPLAY:
                if (this.currentChannel.getDisplayAverageTemp().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setDisplayAverageTemp(checked);
                return;
            case R.string.IDS_TEMPERATURE_BAR:
                if (this.currentChannel.getColorbarSwitch().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setColorbarSwitch(checked);
                return;
            case R.string.IDS_TEMPERATURE_HIGH_WARING:
                // A change to the high warning switch rebuilds the list, which also resets the
                // threshold row's label to the range default.
                if (this.currentChannel.getHighTempWarnSwitch().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setHighTempWarnSwitch(checked);
                break;
            case R.string.IDS_TEMPERATURE_LOW_WARING:
                // A change to the low warning switch rebuilds the list in the same way as the high
                // warning switch.
                if (this.currentChannel.getLowTempWarnSwitch().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setLowTempWarnSwitch(checked);
                break;
            case R.string.IDS_TEMPERATURE_MAX_DISPLAY:
                if (this.currentChannel.getDisplayMaxTemp().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setDisplayMaxTemp(checked);
                return;
            case R.string.IDS_TEMPERATURE_MIN_DISPLAY:
                if (this.currentChannel.getDisplayMinTemp().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setDisplayMinTemp(checked);
                return;
            case R.string.IDS_TEMPERATURE_ON_CHANNEL:
                if (this.currentChannel.getDisplayTempOnOptical().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setDisplayTempOnOptical(checked);
                return;
            case R.string.IDS_TEMPERATURE_ON_STREAM:
                if (this.currentChannel.getDisplayTempOnStream().booleanValue() == checked) {
                    return;
                }
                this.currentChannel.setDisplayTempOnStream(checked);
                return;
            default:
                return;
        }
        // Reached only by the enable and warning switch cases; the rebuild uses the updated bean.
        initView();
    }
}
