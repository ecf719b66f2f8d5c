/*
 * Loads a remote device's AI setup settings and turns them into adapter rows. It first fetches the
 * allowed values from setupRangeUrl, then the current values from setupUrl, and posts rows for the
 * selected channel through channelParamLiveData. setAiSetUp must be called before initData,
 * because both queries and the save read those URLs. The update methods write row edits into
 * currentChannelData, which is taken out of data's channel map, so each edit changes data itself.
 * checkDataChanged compares data with the deep-copied backupData, and saveChannelData posts data
 * to saveUrl.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultipleChoiceCheckboxItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.NotClickableButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupRange1Bean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupResponse1Bean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import dialog.StringResourceMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;

/**
 * Holds page state between network replies: data and backupData come from the base class, while
 * setupRange, channelIndex and ruleIndex select which channel and which rule the rows describe.
 */
public class AiSetup1ViewModel extends BaseRemoteSettingViewModel<SetupResponse1Bean> {
    private static final String TAG = "RemoteSettingSetupViewModel";
    /**
     * Allowed values per channel, looked up with the same channel keys as data's channel map;
     * initView reads it, so querySetupDataRange must store it before any rows are built.
     */
    private SetupRange1Bean setupRange;
    /**
     * Range entry of the channel at channelIndex; when the range has no entry for a newly chosen
     * channel, initView keeps the previous value instead of clearing it.
     */
    private SetupRange1Bean.ChannelDetail.Items currentChannelRangeItems;
    /**
     * The object held in data's channel map for the chosen channel, not a copy, so the update
     * methods change data directly and saveChannelData can put it back under the same key.
     */
    private SetupResponse1Bean.ChannelBean currentChannelData;
    /**
     * Index into supportAiChannels, not into the device's full channel list; 0 picks the first
     * channel that passed getSupportAiChannelList.
     */
    private int channelIndex = 0;
    private String setupRangeUrl;
    private String setupUrl;
    private String saveUrl;
    /**
     * Channel keys whose status and reason allow AI settings, in the order data's channel map
     * yields them; refilled after each successful data query.
     */
    private List<String> supportAiChannels = new ArrayList<>();
    /**
     * Keys of the chosen channel's rule map; ruleIndex picks one of them, and the rule number
     * spinner labels them 1 to n by position.
     */
    private List<String> ruleNumberKeys = new ArrayList<>();
    /**
     * Set to TRUE when no channel qualifies or when checkDataChanged finds no data, and to FALSE
     * just before rows are built.
     */
    private final MutableLiveData<Boolean> noChannelSupportEvent = new SingleLiveEvent<>();
    /**
     * Main output: the new row list posted at the end of each initView.
     */
    private final MutableLiveData<List<MultiItemEntity>> channelParamLiveData = new SingleLiveEvent<>();
    /**
     * Check rows of the multiple-choice detection type, posted in addition to the main list when
     * that case applies.
     */
    private final MutableLiveData<List<CheckItem>> multipleChoiceParamLiveData = new SingleLiveEvent<>();
    /**
     * Carries a save reply whose result is not success, for observers to report.
     */
    private final MutableLiveData<ApiResponse<ResponseData>> resultLiveData = new SingleLiveEvent<>();
    /**
     * Raw detection type option names parsed from the range in initView; the single-choice spinner
     * maps a position back through this list, and the list keeps its old content when the range
     * lacks type and items.
     */
    List<String> detectionTypeItems = new ArrayList<>();
    /**
     * Created in initData and used by initView to serialize the detection type range again, so
     * initView must not run before initData.
     */
    private Gson gson;
    /**
     * Position in ruleNumberKeys of the rule whose rows are shown; reset to 0 when the channel
     * changes.
     */
    private int ruleIndex = 0;

    public AiSetup1ViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Treats a missing flag as on: null yields true, so a channel that reports no switch value
     * leaves its rows enabled, while TRUE and FALSE pass through. Example: getSwitchX() of FALSE
     * gives false, and initView then sets switchFlag to true, disabling the dependent rows.
     */
    private boolean convertSwitchObject(Boolean switchObject) {
        if (ObjectUtils.isNotEmpty(switchObject)) {
            return switchObject;
        }
        return true;
    }

    /**
     * Rebuilds the whole row list for the channel at channelIndex and the rule at ruleIndex.
     * currentChannelRangeItems decides whether a row exists and what its bounds or options are,
     * and currentChannelData supplies the value shown. Most rows are added only when both sides
     * have the field. The list is posted once at the end, so a caller that changes a value
     * affecting which rows appear just calls this again.
     */
    private void initView() {
        // Without data or its channel map there is nothing to show, so the query error event is
        // raised instead of a list.
        if (data == null) {
            appearQueryException.setValue(true);
            return;
        }
        if (data.getChannelInfo() == null) {
            appearQueryException.setValue(true);
            return;
        }
        // The range entry is found by the channel key from supportAiChannels, so range and data
        // must use the same key names.
        if (supportAiChannels.size() > 0) {
            SetupRange1Bean.ChannelDetail setupRangeChannelDetail = setupRange.getChannelInfo().getItems().get(supportAiChannels.get(channelIndex));
            if (setupRangeChannelDetail != null) {
                currentChannelRangeItems = setupRangeChannelDetail.getItems();
            } else {
                LogUtils.d(TAG, "Setup Range Query Failed!!!");
                if (currentChannelRangeItems == null) {
                    appearQueryException.setValue(true);
                    return;
                }
            }
        }

        currentChannelData = data.getChannelInfo().get(supportAiChannels.get(channelIndex));
        List<MultiItemEntity> itemEntities = new ArrayList<>();
        // The agreement checkbox appears only when both the range and the data carry a statement
        // file name; its checked state is data's agreement flag, which updateCheckItemValue writes
        // back.
        if (setupRange.getStatementFileName() != null && data.getStatementFileName() != null) {
            CheckboxTextItem checkItem = new CheckboxTextItem(R.id.remote_setting_checkbox_text, getString(R.string.IDS_SETTINGS_AI_SETUP_AGREEMENT_1) + " " + getString(R.string.IDS_SETTINGS_AI_SETUP_AGREEMENT_2));
            checkItem.getLabelValue().setValue(data.getAgreedToAgreement());
            itemEntities.add(checkItem);
        }
        // The channel spinner lists the supported channel keys and selects channelIndex; its
        // changes come back through updateSpinnerItem under IDS_CHANNEL.
        SpinnerItem channelSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        channelSpinner.setItems(supportAiChannels);
        channelSpinner.getCheckedPosition().setValue(channelIndex);
        itemEntities.add(channelSpinner);
        // switchFlag ends true only when the enable switch row is built and its value is off; it
        // then disables every later row. When a schedule range is present instead, it stays false.
        boolean switchFlag = false;
        // A schedule range takes precedence: the enable row becomes a non-clickable button showing
        // the schedule label, and no switch is built even if data has a switch value.
        if (currentChannelRangeItems.getScheduleEnable() != null) {
            NotClickableButtonItem scheduleButton = new NotClickableButtonItem(R.id.remote_setting_not_clickable_button_item, getString(R.string.IDS_ENABLE));
            scheduleButton.getLabelValue().setValue(getString(R.string.IDS_SCHEDULE));
            itemEntities.add(scheduleButton);
        } else if (currentChannelRangeItems.getSwitchX() != null && currentChannelData.getSwitchX() != null) {
            SwitchItem enableSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            enableSwitch.getLabelValue().setValue(currentChannelData.getSwitchX());
            switchFlag = !convertSwitchObject(currentChannelData.getSwitchX());
            itemEntities.add(enableSwitch);
        }
        // Copied to an effectively final local; each dependent row below reads this value for its
        // disabled state.
        boolean finalSwitchFlag = switchFlag;
        if (currentChannelRangeItems.getTimeThreshold() != null && currentChannelData.getTimeThreshold() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_TIME_THRESHOLD));
            // setSeekParams takes min and max from the range and the current value from data, for
            // example a range of 1 to 10 with stored value 4.
            seekBarItem.setSeekParams(currentChannelRangeItems.getTimeThreshold().getMin(), currentChannelRangeItems.getTimeThreshold().getMax(), currentChannelData.getTimeThreshold());
            seekBarItem.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(seekBarItem);
        }
        if (currentChannelRangeItems.getSensitivity() != null && currentChannelData.getSensitivity() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SENSITIVITY));
            seekBarItem.setSeekParams(currentChannelRangeItems.getSensitivity().getMin(), currentChannelRangeItems.getSensitivity().getMax(), currentChannelData.getSensitivity());
            seekBarItem.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(seekBarItem);
        }
        if (currentChannelRangeItems.getIvaLines() != null && currentChannelData.getIvaLines() != null) {
            SwitchItem dynamicMarkingSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_DYNAMIC_MARKING));
            dynamicMarkingSwitch.getLabelValue().setValue(currentChannelData.getIvaLines());
            dynamicMarkingSwitch.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(dynamicMarkingSwitch);
        }
        if (currentChannelRangeItems.getTargetValidity() != null && currentChannelData.getTargetValidity() != null) {
            SpinnerItem targetValiditySpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_TARGET_VALIDITY));
            List<String> targetValidityItems = new ArrayList<>();
            // The options are the range's Integer values shown as text. The selected position is
            // the index of data's value in that Integer list, so a value outside the range gives
            // -1. Example: options 1, 3, 5 with stored 3 select position 1.
            for (Integer item : currentChannelRangeItems.getTargetValidity().getTargetValidityItems()) {
                targetValidityItems.add(String.valueOf(item.intValue()));
            }
            targetValiditySpinner.setItems(targetValidityItems);
            int checkedIndex = currentChannelRangeItems.getTargetValidity().getTargetValidityItems().indexOf(currentChannelData.getTargetValidity());
            targetValiditySpinner.getCheckedPosition().setValue(checkedIndex);
            targetValiditySpinner.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(targetValiditySpinner);
        }
        if (currentChannelRangeItems.getFaceEnhance() != null && currentChannelData.getFaceEnhance() != null) {
            SwitchItem faceEnhancedSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_FACE_ENHANCE));
            faceEnhancedSwitch.getLabelValue().setValue(currentChannelData.getFaceEnhance());
            faceEnhancedSwitch.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(faceEnhancedSwitch);
        }
        if (currentChannelRangeItems.getFaceAttribute() != null && currentChannelData.getFaceAttribute() != null) {
            SwitchItem faceAttributeSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_AI_SETUP_FACE_ATTRIBUTE));
            faceAttributeSwitch.getLabelValue().setValue(currentChannelData.getFaceAttribute());
            faceAttributeSwitch.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(faceAttributeSwitch);
        }
        if (currentChannelRangeItems.getSnapMode() != null && currentChannelData.getSnapMode() != null) {
            SpinnerItem snapModeSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SNAP_MODE));
            // Labels come from StringResourceMapper for each raw option, added in the same order,
            // so label i matches raw option i; updateSpinnerItem relies on this to turn a position
            // back into a raw value, and indexOf on the raw list picks the selection.
            List<String> snapModeItems = currentChannelRangeItems.getSnapMode().getItems();
            List<String> targetSnapModeList = new ArrayList<>();
            for (int i = 0; i < snapModeItems.size(); i++) {
                targetSnapModeList.add(StringResourceMapper.getAiResource(snapModeItems.get(i)));
            }
            snapModeSpinner.setItems(targetSnapModeList);
            snapModeSpinner.getCheckedPosition().setValue(snapModeItems.indexOf(currentChannelData.getSnapMode()));
            snapModeSpinner.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(snapModeSpinner);
        }
        if (currentChannelRangeItems.getApplyMode() != null && currentChannelData.getApplyMode() != null) {
            SpinnerItem applyModeSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_APPLY_MODE));
            List<String> itemModeItems = currentChannelRangeItems.getApplyMode().getItems();
            List<String> targetItemModeList = new ArrayList<>();
            for (int i = 0; i < itemModeItems.size(); i++) {
                targetItemModeList.add(StringResourceMapper.getAiResource(itemModeItems.get(i)));
            }
            applyModeSpinner.setItems(targetItemModeList);
            applyModeSpinner.getCheckedPosition().setValue(itemModeItems.indexOf(currentChannelData.getApplyMode()));
            applyModeSpinner.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(applyModeSpinner);
        }
        // Snap count and snap frequency rows exist only while the stored snap mode is
        // IntervalMode; a snap mode change rebuilds the list, so these rows appear or vanish.
        if ("IntervalMode".equals(currentChannelData.getSnapMode()) && currentChannelRangeItems.getSnapNum() != null && currentChannelData.getSnapNum() != null) {
            SpinnerItem snapNumSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SNAP_NUM));
            List<String> snapNumItems = currentChannelRangeItems.getSnapNum().getItems();
            List<String> targetSnapNumList = new ArrayList<>();
            for (int i = 0; i < snapNumItems.size(); i++) {
                targetSnapNumList.add(StringResourceMapper.getAiResource(snapNumItems.get(i)));
            }
            snapNumSpinner.setItems(targetSnapNumList);
            snapNumSpinner.getCheckedPosition().setValue(snapNumItems.indexOf(currentChannelData.getSnapNum()));
            snapNumSpinner.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(snapNumSpinner);
        }
        if ("IntervalMode".equals(currentChannelData.getSnapMode()) && currentChannelRangeItems.getSnapFrequency() != null && currentChannelData.getSnapFrequency() != null) {
            SeekBarItem snapFrequencySeekBar = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SNAP_FREQUENCY));
            snapFrequencySeekBar.setSeekParams(currentChannelRangeItems.getSnapFrequency().getMin(), currentChannelRangeItems.getSnapFrequency().getMax(), currentChannelData.getSnapFrequency());
            snapFrequencySeekBar.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(snapFrequencySeekBar);
        }
        // Roll, pitch, yaw and picture quality rows are shown only while apply mode is Customize;
        // updateSpinnerItem rebuilds the list after an apply mode change.
        if (currentChannelRangeItems.getRollRange() != null && currentChannelData.getRollRange() != null && currentChannelData.getApplyMode().equals("Customize")) {
            SeekBarItem rollRangeSeekBar = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_ROLL_RANGE));
            rollRangeSeekBar.setSeekParams(currentChannelRangeItems.getRollRange().getMin(), currentChannelRangeItems.getRollRange().getMax(), currentChannelData.getRollRange());
            rollRangeSeekBar.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(rollRangeSeekBar);
        }
        if (currentChannelRangeItems.getPitchRange() != null && currentChannelData.getPitchRange() != null && currentChannelData.getApplyMode().equals("Customize")) {
            SeekBarItem pitchRangeSeekBar = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_PITCH_RANGE));
            pitchRangeSeekBar.setSeekParams(currentChannelRangeItems.getPitchRange().getMin(), currentChannelRangeItems.getPitchRange().getMax(), currentChannelData.getPitchRange());
            pitchRangeSeekBar.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(pitchRangeSeekBar);
        }
        if (currentChannelRangeItems.getYawRange() != null && currentChannelData.getYawRange() != null && currentChannelData.getApplyMode().equals("Customize")) {
            SeekBarItem yawRangeSeekBar = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_YAW_RANGE));
            yawRangeSeekBar.setSeekParams(currentChannelRangeItems.getYawRange().getMin(), currentChannelRangeItems.getYawRange().getMax(), currentChannelData.getYawRange());
            yawRangeSeekBar.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(yawRangeSeekBar);
        }
        if (currentChannelRangeItems.getPictureQuality() != null && currentChannelData.getPictureQuality() != null && currentChannelData.getApplyMode().equals("Customize")) {
            SeekBarItem pictureQualitySeekBar = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_PICTURE_QUALITY));
            pictureQualitySeekBar.setSeekParams(currentChannelRangeItems.getPictureQuality().getMin(), currentChannelRangeItems.getPictureQuality().getMax(), currentChannelData.getPictureQuality());
            pictureQualitySeekBar.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(pictureQualitySeekBar);
        }
        // Minimum and maximum pixel are independent seek bars; only
        // checkMinPixelIsSmallerThanMaxPixel compares them.
        if (currentChannelRangeItems.getMinPixel() != null && currentChannelData.getMinPixel() != null) {
            SeekBarItem minPixelSeekBar = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MIN_PIXAL));
            minPixelSeekBar.setSeekParams(currentChannelRangeItems.getMinPixel().getMin(), currentChannelRangeItems.getMinPixel().getMax(), currentChannelData.getMinPixel());
            minPixelSeekBar.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(minPixelSeekBar);
        }
        if (currentChannelRangeItems.getMaxPixel() != null && currentChannelData.getMaxPixel() != null) {
            SeekBarItem maxPixelSeekBar = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MAX_PIXAL));
            maxPixelSeekBar.setSeekParams(currentChannelRangeItems.getMaxPixel().getMin(), currentChannelRangeItems.getMaxPixel().getMax(), currentChannelData.getMaxPixel());
            maxPixelSeekBar.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(maxPixelSeekBar);
        }
        // Whether detection type is single choice or multiple choice is decided from the shape of
        // the range, not from data.
        if (currentChannelRangeItems.getDetectionType() != null) {
            boolean multipleChoice = false;
            try {
                // The range object is serialized with gson so its fields can be read by name. When
                // type is not string, the items value is itself an object whose own items array
                // holds the names; when type is string, the items array is read directly.
                JSONObject json = new JSONObject(gson.toJson(currentChannelRangeItems.getDetectionType()));
                if (currentChannelRangeItems.getDetectionType().toString().contains("type") && currentChannelRangeItems.getDetectionType().toString().contains("items")) {
                    // A non-string "type" holds nested items that are picked by multiple choice
                    if (!json.getString("type").equals("string")) {
                        multipleChoice = true;
                        JSONObject jsonObject = new JSONObject(json.getString("items"));
                        detectionTypeItems = gson.fromJson(String.valueOf(jsonObject.getJSONArray("items")), new TypeToken<List<String>>() {
                        }.getType());
                    } else {
                        detectionTypeItems = gson.fromJson(String.valueOf(json.getJSONArray("items")), new TypeToken<List<String>>() {
                        }.getType());
                    }
                }
            } catch (JSONException e) {
                // A malformed range comes out of initView as an unchecked exception, not as an
                // error event.
                throw new RuntimeException(e);
            }
            // Rows are added only if data has a detection type and at least one option was parsed.
            if (currentChannelData.getDetectionType() != null && (detectionTypeItems.size() > 0)) {
                if (multipleChoice) {
                    List<CheckItem> checkedItems = new ArrayList<>();
                    MultipleChoiceCheckboxItem boxItem = new MultipleChoiceCheckboxItem(R.id.remote_setting_multiple_choice_checkbox, getString(R.string.IDS_DETECTION_TYPE));
                    // In the multiple-choice case data's detection type is used as a list of raw
                    // names, and each option becomes a check row that is checked when its name is
                    // in that list. Example: options Pedestrian and Vehicle with a stored list
                    // holding only Vehicle give an unchecked row, then a checked row.
                    List<String> checkedTypes = (List<String>) currentChannelData.getDetectionType();
                    for (String item : detectionTypeItems) {
                        CheckItem checkItem = new CheckItem(R.id.remote_setting_checkbox_text, StringResourceMapper.getAiResource(item));
                        if (checkedTypes.contains(item)) {
                            checkItem.getLabelValue().setValue(true);
                        } else {
                            checkItem.getLabelValue().setValue(false);
                        }
                        checkItem.getDisable().setValue(finalSwitchFlag);
                        checkedItems.add(checkItem);
                    }
                    boxItem.getLabelValue().setValue(checkedItems);
                    // The check rows are both held inside the box row and posted separately on
                    // multipleChoiceParamLiveData.
                    multipleChoiceParamLiveData.postValue(checkedItems);
                    boxItem.getDisable().setValue(finalSwitchFlag);
                    itemEntities.add(boxItem);
                } else {
                    // In the single-choice case data's value is turned into text and its index in
                    // detectionTypeItems becomes the selection; updateSpinnerItem later stores
                    // detectionTypeItems.get(position).
                    String checkedType = String.valueOf(currentChannelData.getDetectionType());
                    SpinnerItem detectionTypeSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DETECTION_TYPE));
                    List<String> value = new ArrayList<>();
                    for (int i = 0; i < detectionTypeItems.size(); i++) {
                        String typeValueRes = StringResourceMapper.getAiResource(detectionTypeItems.get(i));
                        value.add(typeValueRes);
                    }
                    detectionTypeSpinner.setItems(value);
                    detectionTypeSpinner.getCheckedPosition().setValue(detectionTypeItems.indexOf(checkedType));
                    detectionTypeSpinner.getDisable().setValue(finalSwitchFlag);
                    itemEntities.add(detectionTypeSpinner);
                }
            }
        }

        if (currentChannelRangeItems.getDetectionMode() != null && currentChannelData.getDetectionMode() != null) {
            SpinnerItem detectionModeSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DETECTION_MODE));
            List<String> detectionModeItems = currentChannelRangeItems.getDetectionMode().getItems();
            List<String> targetDetectionModeList = new ArrayList<>();
            for (int i = 0; i < detectionModeItems.size(); i++) {
                targetDetectionModeList.add(StringResourceMapper.getAiResource(detectionModeItems.get(i)));
            }
            detectionModeSpinner.setItems(targetDetectionModeList);
            detectionModeSpinner.getCheckedPosition().setValue(detectionModeItems.indexOf(currentChannelData.getDetectionMode()));
            detectionModeSpinner.getDisable().setValue(finalSwitchFlag);
            itemEntities.add(detectionModeSpinner);
        }

        // The rule number spinner is added only when the channel has more than one rule; with a
        // single rule ruleIndex stays 0 and the rule rows below still show it. Example: three rule
        // keys give labels 1, 2 and 3, and ruleIndex 2 selects the third key.
        if (currentChannelRangeItems.getRuleInfo() != null) {
            SpinnerItem ruleNumberSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_RULE_NUMBER));
            List<String> ruleNumberItem = new ArrayList<>();
            if (ruleNumberKeys != null && ruleNumberKeys.size() > 1) {
                for (int i = 0; i < ruleNumberKeys.size(); i++) {
                    ruleNumberItem.add(String.valueOf(i + 1));
                }
                ruleNumberSpinner.setItems(ruleNumberItem);
                ruleNumberSpinner.getCheckedPosition().setValue((ruleIndex));
                ruleNumberSpinner.getDisable().setValue(finalSwitchFlag);
                itemEntities.add(ruleNumberSpinner);
            }
        }

        // Every rule row reads the range and the data under the same key,
        // ruleNumberKeys.get(ruleIndex), so the range's rule map must carry the keys found in
        // data.
        if ((currentChannelRangeItems.getRuleInfo() != null) && (currentChannelData.getRuleInfo() != null)) {
            String ruleNumKey = ruleNumberKeys.get(ruleIndex);
            if (currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getRuleSwitch() != null && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleSwitch() != null)) {
                SwitchItem ruleSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_RULE_ENABLE));
                ruleSwitch.getLabelValue().setValue(currentChannelData.getRuleInfo().get(ruleNumKey).getRuleSwitch());
                ruleSwitch.getDisable().setValue(finalSwitchFlag);
                itemEntities.add(ruleSwitch);
            }
            if (currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getRuleKind() != null && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleKind() != null)) {
                SpinnerItem ruleKindSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_RULE_KIND));
                List<String> ruleKindItems = currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getRuleKind().getItems();
                List<String> targetRuleKindList = new ArrayList<>();
                for (int i = 0; i < ruleKindItems.size(); i++) {
                    targetRuleKindList.add(StringResourceMapper.getAiResource(ruleKindItems.get(i)));
                }
                ruleKindSpinner.setItems(targetRuleKindList);
                ruleKindSpinner.getCheckedPosition().setValue(ruleKindItems.indexOf(currentChannelData.getRuleInfo().get(ruleNumKey).getRuleKind()));
                ruleKindSpinner.getDisable().setValue(finalSwitchFlag);
                itemEntities.add(ruleKindSpinner);
            }

            // The rule type row is built for Line rules; it is also disabled when that rule's own
            // switch is off, with a missing rule switch counted as on.
            if (currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getRuleType() != null && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleType() != null)
                    && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleKind() != null) && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleKind().equals("Line"))) {
                SpinnerItem ruleTypeSpinner = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_RULE_TYPE));
                List<String> ruleType = currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getRuleType().getItems();
                List<String> targetRuleTypeList = new ArrayList<>();
                for (int i = 0; i < ruleType.size(); i++) {
                    targetRuleTypeList.add(StringResourceMapper.getAiResource(ruleType.get(i)));
                }
                ruleTypeSpinner.setItems(targetRuleTypeList);
                ruleTypeSpinner.getCheckedPosition().setValue(ruleType.indexOf(currentChannelData.getRuleInfo().get(ruleNumKey).getRuleType()));
                ruleTypeSpinner.getDisable().setValue(finalSwitchFlag || (!convertSwitchObject(currentChannelData.getRuleInfo().get(ruleNumKey).getRuleSwitch())));
                itemEntities.add(ruleTypeSpinner);
            }
            // With the FD setup path, the rule type row is built whenever both sides have a rule
            // type, without the Line kind condition.
            if (setupUrl.equals("/API/AlarmConfig/Intelligent/FD/Get") && (currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getRuleType() != null) && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleType() != null)) {
                SpinnerItem ruleTypeSpinner = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_RULE_TYPE));
                List<String> ruleType = currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getRuleType().getItems();
                List<String> targetRuleTypeList = new ArrayList<>();
                for (int i = 0; i < ruleType.size(); i++) {
                    targetRuleTypeList.add(StringResourceMapper.getAiResource(ruleType.get(i)));
                }
                ruleTypeSpinner.setItems(targetRuleTypeList);
                ruleTypeSpinner.getCheckedPosition().setValue(ruleType.indexOf(currentChannelData.getRuleInfo().get(ruleNumKey).getRuleType()));
                ruleTypeSpinner.getDisable().setValue(finalSwitchFlag || (!convertSwitchObject(currentChannelData.getRuleInfo().get(ruleNumKey).getRuleSwitch())));
                itemEntities.add(ruleTypeSpinner);
            }

            // Detection range applies only to rules whose kind is not Line; a null kind counts as
            // not Line here.
            if (currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getDetectionRange() != null && (currentChannelData.getRuleInfo().get(ruleNumKey).getDetectionRange() != null)
                    && (!"Line".equals(currentChannelData.getRuleInfo().get(ruleNumKey).getRuleKind()))) {
                SpinnerItem detectionRangeSpinner = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DETECTION_RANGE));
                List<String> detectionRangeItems = currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getDetectionRange().getItems();
                List<String> targetDetectionRangeList = new ArrayList<>();
                for (int i = 0; i < detectionRangeItems.size(); i++) {
                    targetDetectionRangeList.add(StringResourceMapper.getAiResource(detectionRangeItems.get(i)));
                }
                detectionRangeSpinner.setItems(targetDetectionRangeList);
                detectionRangeSpinner.getCheckedPosition().setValue(detectionRangeItems.indexOf(currentChannelData.getRuleInfo().get(ruleNumKey).getDetectionRange()));
                detectionRangeSpinner.getDisable().setValue(finalSwitchFlag);
                itemEntities.add(detectionRangeSpinner);
            }

            // Tracking link is a channel-level field, but its row is offered only inside this
            // block, so only channels with rule info show it.
            if (currentChannelRangeItems.getTrackingLink() != null && currentChannelData.getTrackingLink() != null) {
                SwitchItem ptzTrackSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_PTZ_TRACKING_LINK));
                ptzTrackSwitch.getLabelValue().setValue(currentChannelData.getTrackingLink());
                ptzTrackSwitch.getDisable().setValue(finalSwitchFlag);
                itemEntities.add(ptzTrackSwitch);
            }

            // The rule skip row is shown only while the channel's enable switch is on. For Line
            // rules it needs a stored rule type and kind. For other rules it is shown when the
            // range has no detection range for the rule or the stored detection range is anything
            // but FullScreen. Example: a non-Line rule set to FullScreen gets no skip row.
            if ((currentChannelData.getRuleInfo() != null) && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleType() != null) && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleKind() != null)
                    && (currentChannelData.getRuleInfo().get(ruleNumKey).getRuleKind().equals("Line"))) {
                if (currentChannelData.getSwitchX()) {
                    SkipItem ruleSkipItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_RULE));
                    ruleSkipItem.getDisable().setValue(finalSwitchFlag);
                    itemEntities.add(ruleSkipItem);
                }
            } else {
                if ((currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumKey).getItems().getDetectionRange() == null) || !(currentChannelData.getRuleInfo().get(ruleNumKey).getDetectionRange().equals("FullScreen"))) {
                    if (currentChannelData.getSwitchX()) {
                        SkipItem ruleSkipItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_RULE));
                        ruleSkipItem.getDisable().setValue(finalSwitchFlag);
                        itemEntities.add(ruleSkipItem);
                    }
                }
            }
        }
        // postValue delivers the list to observers on the main thread later; each build posts a
        // freshly made list.
        channelParamLiveData.postValue(itemEntities);
    }

    /**
     * Second step of loading, started by querySetupDataRange once the range is stored. refresh
     * decides how a failure is reported: as a failed refresh or as the query error.
     */
    private void querySetUpData(boolean refresh) {
        // Runs on the io scheduler and delivers on the main thread, so the setValue calls in the
        // callbacks run on the main thread.
        RemoteSettingAiApi.getSetup1(context, rsDevice.getApiLoginInfo(), setupUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<SetupResponse1Bean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull ApiResponse<SetupResponse1Bean> setupResponse1BeanApiResponse) {
                // A reply without a result or data ends loading and reports failure.
                if ((setupResponse1BeanApiResponse.getResult() == null) || (setupResponse1BeanApiResponse.getData() == null)) {

                    loadingEvent.setValue(false);
                    if (refresh) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                    return;
                }
                // Any result other than success sets no event here; onComplete still clears
                // loading.
                if ("success".equals(setupResponse1BeanApiResponse.getResult())) {
                    data = setupResponse1BeanApiResponse.getData();
                    // backupData is a deep copy, so later edits through currentChannelData, which
                    // change data, do not reach the baseline.
                    backupData = DeepCopyUtils.copy(data);
                    // supportAiChannels must be recomputed before getRuleNumberKeyList, because
                    // the key list is read from the channel that supportAiChannels and
                    // channelIndex select.
                    supportAiChannels = getSupportAiChannelList();
                    ruleNumberKeys = getRuleNumberKeyList();
                    // With no qualifying channel initView is skipped, since it indexes
                    // supportAiChannels.
                    if (supportAiChannels.size() == 0) {
                        noChannelSupportEvent.setValue(Boolean.TRUE);
                    } else {
                        noChannelSupportEvent.setValue(Boolean.FALSE);
                        initView();
                        if (refresh) {
                            refreshEvent.setValue(true);
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingEvent.setValue(false);
                if (refresh) {
                    refreshEvent.setValue(false);
                } else {
                    appearQueryException.setValue(true);
                }
            }

            @Override
            public void onComplete() {
                // Clears loading after onNext, including after a result other than success.
                loadingEvent.setValue(false);
            }
        });
    }

    /**
     * Switches to another channel and rebuilds the rows; the bounds check uses the size of the
     * device's channel list.
     */
    private void selectChannel(int position) {
        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.d(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }

        LogUtils.d(TAG, "selectChannel position is ==>>>" + position);
        // Choosing the channel already shown does nothing, so ruleIndex is not reset and no
        // rebuild happens.
        if (position == channelIndex) {
            LogUtils.d(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }
        // ruleIndex and ruleNumberKeys are reset to the first rule and the keys of the new
        // channel.
        channelIndex = position;
        ruleIndex = 0;
        ruleNumberKeys = getRuleNumberKeyList();

        initView();
    }

    /**
     * Reports unsaved edits by comparing data with the deep copy taken on load or after the last
     * successful save, using the beans' equals. With no data it raises the no-channel event and
     * returns false.
     */
    public boolean checkDataChanged() {
        if (data == null) {
            noChannelSupportEvent.setValue(Boolean.TRUE);
            return false;
        }
        return !data.equals(backupData);
    }

    /**
     * Returns true when either pixel value is missing; otherwise returns true only when min is
     * strictly below max. Example: min 20 and max 20 give false, and a null min gives true.
     */
    public boolean checkMinPixelIsSmallerThanMaxPixel() {
        return !(currentChannelData.getMinPixel() != null & currentChannelData.getMaxPixel() != null) || currentChannelData.getMinPixel() < currentChannelData.getMaxPixel();
    }

    public MutableLiveData<List<MultiItemEntity>> getChannelParamData() {
        return channelParamLiveData;
    }

    /**
     * Returns the key of the channel shown, as used in data's channel map.
     */
    public String getCurrentChannel() {
        return supportAiChannels.get(channelIndex);
    }

    public SetupResponse1Bean.ChannelBean getCurrentChannelData() {
        return currentChannelData;
    }

    public SetupRange1Bean.ChannelDetail.Items getCurrentChannelRangeData() {
        return currentChannelRangeItems;
    }

    public List<String> getDetectionTypeItems() {
        return detectionTypeItems;
    }

    public MutableLiveData<List<CheckItem>> getMultipleChoiceParamData() {
        return multipleChoiceParamLiveData;
    }

    public MutableLiveData<Boolean> getNoChannelSupportAiSet() {
        return noChannelSupportEvent;
    }

    public SetupResponse1Bean getPageData() {
        return data;
    }

    public MutableLiveData<ApiResponse<ResponseData>> getResult() {
        return resultLiveData;
    }

    /**
     * Collects the rule keys of the channel at channelIndex in the order its rule map yields them.
     * Returns an empty list when no channel is supported or the channel has no rule map; data must
     * be loaded before it is called.
     */
    public List<String> getRuleNumberKeyList() {
        List<String> keyList = new ArrayList<>();
        if ((supportAiChannels != null) && supportAiChannels.size() > 0 && data.getChannelInfo().get(supportAiChannels.get(channelIndex)).getRuleInfo() != null) {
            for (Map.Entry<String, RuleInfo> entry : data.getChannelInfo().get(supportAiChannels.get(channelIndex)).getRuleInfo().entrySet()) {
                keyList.add(entry.getKey());
            }
        }
        return keyList;
    }

    /**
     * Keeps a channel unless its status is Offline or its reason is Not configured or Not support.
     * Example: a channel with a null status and a null reason is kept, because the equals checks
     * are made on the constant strings.
     */
    public List<String> getSupportAiChannelList() {
        List<String> channels = new ArrayList<>();
        for (Map.Entry<String, SetupResponse1Bean.ChannelBean> channelsEntry : data.getChannelInfo().entrySet()) {
            String channel = channelsEntry.getKey();
            SetupResponse1Bean.ChannelBean channelBean = channelsEntry.getValue();
            if (!"Offline".equals(channelBean.getStatus()) && !"Not configured".equals(channelBean.getReason()) && !"Not support".equals(channelBean.getReason())) {
                channels.add(channel);
            }
        }
        return channels;
    }

    /**
     * Loading entry point: it needs rsDevice and its login info, creates gson, and then starts the
     * range query, which in turn starts the data query.
     */
    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.d(TAG, "Device is null, please check send device!!!");
            return;
        }
        gson = new Gson();
        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }
        querySetupDataRange(false);
    }

    /**
     * Loading starts here, and the flag stays on across both queries, because this onComplete
     * leaves it alone and the data query clears it.
     */
    public void querySetupDataRange(boolean refreshFlag) {
        loadingEvent.setValue(Boolean.TRUE);
        RemoteSettingAiApi.getSetupRange1(context, rsDevice.getApiLoginInfo(), setupRangeUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<SetupRange1Bean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull ApiResponse<SetupRange1Bean> response) {
                if ((response.getResult() == null) || (response.getData() == null)) {
                    loadingEvent.setValue(false);
                    if (refreshFlag) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                    return;
                }
                // The range is stored before querySetUpData so that initView, reached from that
                // query, can read it.
                if ("success".equals(response.getResult())) {
                    setupRange = response.getData();
                    querySetUpData(refreshFlag);
                } else {
                    loadingEvent.setValue(false);
                    if (refreshFlag) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingEvent.setValue(false);
                if (refreshFlag) {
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
     * Sends the whole page data with the current channel's edits. A new channel map is built from
     * supportAiChannels, so channels that failed the support filter are left out, and the current
     * channel's entry becomes currentChannelData flagged with setAiParam(true). After a successful
     * save isApply is passed on to clickBackDialogSave.
     */
    public void saveChannelData(boolean isApply) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<SetupResponse1Bean> apiRequest = new ApiRequest<>();
        // Sized for the number of supported channels, one entry per key.
        Map<String, SetupResponse1Bean.ChannelBean> channelMap = new HashMap<>(supportAiChannels.size());
        String channel = supportAiChannels.get(channelIndex);
        for (int i = 0; i < supportAiChannels.size(); i++) {
            if (supportAiChannels.get(i).equals(channel)) {
                currentChannelData.setAiParam(true);
                channelMap.put(channel, currentChannelData);
            } else {
                channelMap.put(supportAiChannels.get(i), data.getChannelInfo().get(supportAiChannels.get(i)));
            }
        }
        // data itself is changed before the request is sent, so after a failed save data still
        // holds the new channel map and page type.
        data.setChannelInfo(channelMap);
        data.setPageType("ChannelConfig");
        apiRequest.setData(data);
        // The baseline is updated only after the device accepts the save.
        // The save is subscribed without choosing threads and without an error handler; loading is
        // ended only when a reply arrives.
        RemoteSettingAiApi.setAiSetup1(context, apiRequest, rsDevice.getApiLoginInfo(), saveUrl).subscribe((Consumer<ApiResponse<ResponseData>>) apiResponse -> {
            // Loading is cleared on any reply, success or not.
            loadingEvent.setValue(false);
            if ("success".equals(apiResponse.getResult())) {
                backupData = DeepCopyUtils.copy(data);
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                clickBackDialogSave.setValue(isApply);
            } else {
                resultLiveData.setValue(apiResponse);
            }
        });

    }

    /**
     * Must be called before initData: the range query, the data query and the save each use one of
     * these paths, and initView also compares setupUrl to choose the FD rule type case.
     */
    public void setAiSetUp(String setupRangeUrl, String setupUrl, String saveUrl) {
        this.setupRangeUrl = setupRangeUrl;
        this.setupUrl = setupUrl;
        this.saveUrl = saveUrl;
    }

    /**
     * Writes the agreement checkbox value into data; an unchanged value is ignored.
     */
    public void updateCheckItemValue(boolean value) {
        if (data.getAgreedToAgreement() == value) {
            return;
        }
        data.setAgreedToAgreement(value);
    }

    /**
     * Maps the label resource of a check row to the raw detection type name and adds or removes
     * it; the contains checks keep the list free of duplicates. Example: stored [Pedestrian] with
     * Motor Vehicle checked gives [Pedestrian, Motor Vehicle], and unchecking Pedestrian then
     * gives [Motor Vehicle]. An unknown resource leaves the selection unchanged.
     */
    public void updateMultipleCheckItemValue(int valueRes, boolean value) {
        // The selection is edited on a copy of the channel's current value, not on the option list.
        List<String> detectionTypeItems = new ArrayList<>((List<String>) currentChannelData.getDetectionType());
        switch (valueRes) {
            case R.string.IDS_MOTOR_VEHICLE:
                if (value) {
                    if (!detectionTypeItems.contains("Motor Vehicle")) {
                        detectionTypeItems.add("Motor Vehicle");
                    }
                } else {
                    if (detectionTypeItems.contains("Motor Vehicle")) {
                        detectionTypeItems.remove("Motor Vehicle");
                    }
                }
                break;
            case R.string.IDS_NON_MOTORIZED_VEHICLE:
                if (value) {
                    if (!detectionTypeItems.contains("Non-motorized Vehicle")) {
                        detectionTypeItems.add("Non-motorized Vehicle");
                    }
                } else {
                    if (detectionTypeItems.contains("Non-motorized Vehicle")) {
                        detectionTypeItems.remove("Non-motorized Vehicle");
                    }
                }
                break;
            case R.string.IDS_PEDESTRIAN:
                if (value) {
                    if (!detectionTypeItems.contains("Pedestrian")) {
                        detectionTypeItems.add("Pedestrian");
                    }
                } else {
                    if (detectionTypeItems.contains("Pedestrian")) {
                        detectionTypeItems.remove("Pedestrian");
                    }
                }
                break;
            case R.string.NOTIFICATIONS_PUSH_VEHICLETYPE:
                if (value) {
                    if (!detectionTypeItems.contains("Vehicle")) {
                        detectionTypeItems.add("Vehicle");
                    }
                } else {
                    if (detectionTypeItems.contains("Vehicle")) {
                        detectionTypeItems.remove("Vehicle");
                    }
                }
                break;
            case R.string.IDS_GUNSHOT:
                if (value) {
                    if (!detectionTypeItems.contains("Gunshot")) {
                        detectionTypeItems.add("Gunshot");
                    }
                } else {
                    if (detectionTypeItems.contains("Gunshot")) {
                        detectionTypeItems.remove("Gunshot");
                    }
                }
                break;
            case R.string.IDS_DOG_BARKING:
                if (value) {
                    if (!detectionTypeItems.contains("Dog Barking")) {
                        detectionTypeItems.add("Dog Barking");
                    }
                } else {
                    if (detectionTypeItems.contains("Dog Barking")) {
                        detectionTypeItems.remove("Dog Barking");
                    }
                }
                break;
            case R.string.IDS_BABY_CRYING_SOUND:
                if (value) {
                    if (!detectionTypeItems.contains("Baby Crying Sound")) {
                        detectionTypeItems.add("Baby Crying Sound");
                    }
                } else {
                    if (detectionTypeItems.contains("Baby Crying Sound")) {
                        detectionTypeItems.remove("Baby Crying Sound");
                    }
                }
                break;
        }
        // The updated selection is stored as the channel's value.
        currentChannelData.setDetectionType(detectionTypeItems);
    }

    /**
     * Stores a seek bar value into the field that its label resource names; the cases use the same
     * string resources that label the seek bars in initView. No rebuild follows, because no row
     * depends on these values to appear. An unknown resource is ignored.
     */
    public void updateSeekBarItem(int valueRes, int value) {
        switch (valueRes) {
            case R.string.IDS_TIME_THRESHOLD:
                currentChannelData.setTimeThreshold(value);
                break;
            case R.string.IDS_SENSITIVITY:
                currentChannelData.setSensitivity(value);
                break;
            case R.string.IDS_SNAP_FREQUENCY:
                currentChannelData.setSnapFrequency(value);
                break;
            case R.string.IDS_ROLL_RANGE:
                currentChannelData.setRollRange(value);
                break;
            case R.string.IDS_PITCH_RANGE:
                currentChannelData.setPitchRange(value);
                break;
            case R.string.IDS_YAW_RANGE:
                currentChannelData.setYawRange(value);
                break;
            case R.string.IDS_PICTURE_QUALITY:
                currentChannelData.setPictureQuality(value);
                break;
            case R.string.IDS_MIN_PIXAL:
                currentChannelData.setMinPixel(value);
                break;
            case R.string.IDS_MAX_PIXAL:
                currentChannelData.setMaxPixel(value);
                break;
        }
    }

    /**
     * value is a spinner position, turned back into a raw option through the same range list the
     * labels were built from. Example: with two snap mode options, position 1 stores the second
     * raw option.
     */
    public void updateSpinnerItem(int valueRes, int value) {
        switch (valueRes) {
            case R.string.IDS_CHANNEL: {
                selectChannel(value);
                break;
            }
            case R.string.IDS_TARGET_VALIDITY: {
                currentChannelData.setTargetValidity(currentChannelRangeItems.getTargetValidity().getTargetValidityItems().get(value));
                break;
            }
            case R.string.IDS_SNAP_MODE: {
                currentChannelData.setSnapMode(currentChannelRangeItems.getSnapMode().getItems().get(value));
                // Snap mode, apply mode, rule kind, rule number and detection range change which
                // rows exist, so these cases rebuild the list; the other cases only store a value.
                initView();
                break;
            }
            case R.string.IDS_APPLY_MODE: {
                currentChannelData.setApplyMode(currentChannelRangeItems.getApplyMode().getItems().get(value));
                initView();
                break;
            }
            case R.string.IDS_SNAP_NUM: {
                currentChannelData.setSnapNum(currentChannelRangeItems.getSnapNum().getItems().get(value));
                break;
            }
            case R.string.IDS_DETECTION_TYPE: {
                // Uses the detectionTypeItems parsed during the last initView, so it matches the
                // positions of the single-choice spinner.
                currentChannelData.setDetectionType(detectionTypeItems.get(value));
                break;
            }
            case R.string.IDS_DETECTION_MODE: {
                currentChannelData.setDetectionMode(currentChannelRangeItems.getDetectionMode().getItems().get(value));
                break;
            }
            case R.string.IDS_RULE_TYPE: {
                // Rule fields are written into the data entry under the current rule key, and the
                // raw value comes from the range entry under the same key.
                currentChannelData.getRuleInfo().get(ruleNumberKeys.get(ruleIndex)).setRuleType(currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumberKeys.get(ruleIndex)).getItems().getRuleType().getItems().get(value));
                break;
            }
            case R.string.IDS_RULE_KIND: {
                currentChannelData.getRuleInfo().get(ruleNumberKeys.get(ruleIndex)).setRuleKind(currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumberKeys.get(ruleIndex)).getItems().getRuleKind().getItems().get(value));
                initView();
                break;
            }
            case R.string.IDS_RULE_NUMBER: {
                // Only the index changes here; initView then reads the rows of the newly selected
                // rule.
                ruleIndex = value;
                initView();
                break;
            }
            case R.string.IDS_DETECTION_RANGE: {
                currentChannelData.getRuleInfo().get(ruleNumberKeys.get(ruleIndex)).setDetectionRange(currentChannelRangeItems.getRuleInfo().getItems().get(ruleNumberKeys.get(ruleIndex)).getItems().getDetectionRange().getItems().get(value));
                initView();
                break;
            }
        }
    }

    /**
     * Stores a switch value when it differs from data; an equal value returns early, so nothing is
     * written or rebuilt. The enable switch and the rule switch rebuild the list, because other
     * rows take their disabled state from them.
     */
    public void updateSwitchItemValue(int valueRes, boolean value) {
        switch (valueRes) {
            case R.string.IDS_ENABLE:
                if (currentChannelData.getSwitchX() == value) {
                    return;
                }
                currentChannelData.setSwitchX(value);
                initView();
                break;
            case R.string.IDS_FACE_ENHANCE:
                if (currentChannelData.getFaceEnhance() == value) {
                    return;
                }
                currentChannelData.setFaceEnhance(value);
                break;
            case R.string.IDS_PTZ_TRACKING_LINK:
                if (currentChannelData.getTrackingLink() == value) {
                    return;
                }
                currentChannelData.setTrackingLink(value);
                break;
            case R.string.IDS_DYNAMIC_MARKING:
                if (currentChannelData.getIvaLines() == value) {
                    return;
                }
                currentChannelData.setIvaLines(value);
                break;
            case R.string.IDS_SETTINGS_AI_SETUP_FACE_ATTRIBUTE:
                if (currentChannelData.getFaceAttribute() == value) {
                    return;
                }
                currentChannelData.setFaceAttribute(value);
                break;
            case R.string.IDS_RULE_ENABLE:
                if (currentChannelData.getRuleInfo().get(ruleNumberKeys.get(ruleIndex)).getRuleSwitch() == value) {
                    return;
                }
                currentChannelData.getRuleInfo().get(ruleNumberKeys.get(ruleIndex)).setRuleSwitch(value);
                initView();
                break;
        }
    }
}
