/*
 * Loads a device's AI setup page in two chained requests, first the value ranges the device
 * supports and then its current settings, and turns the selected channel's values into setting
 * rows posted to the view. Row changes come back through the update methods, keyed by the row's
 * title string. They write into the channel bean held in data and rebuild the rows where other
 * rows depend on the change. setAiSetUp must run before initData, since both requests and the save
 * use its keys. A save sends every listed channel and then moves the deep-copied baseline that
 * checkDataChanged compares against.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultipleChoiceCheckboxItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.NotClickableButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupRange2Bean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SetupResponse2Bean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bean.DateTimeResult;

import org.json.JSONException;
import org.json.JSONObject;

import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;

/**
 * Fields used here but declared elsewhere, such as data, backupData, rsDevice, context and the
 * loading, refresh, query exception and back-dialog events, come from the base class; data is the
 * setup response of the generic type.
 */
public class AiSetup2ViewModel extends BaseRemoteSettingViewModel<SetupResponse2Bean> {

    private static final String TAG = "AiSetup2ViewModel";
    /**
     * Device strings for the four detection types that updateMultipleCheckItemValue toggles; they
     * are compared with the entries of the channel's selected list.
     */
    private static final String PEDESTRIAN_TYPE = "Pedestrian";
    private static final String VEHICLE_TYPE = "Vehicle";
    private static final String MOTOR_VEHICLE_TYPE = "Motor Vehicle";
    private static final String NON_MOTORIZED_VEHICLE_TYPE = "Non-motorized Vehicle";
    private static final String ALL_KEY = "all";
    /**
     * Position in channelList of the channel whose rows are built; initView, the save and the rule
     * key lookup all read it.
     */
    private int channelIndex = 0;
    /**
     * Position in ruleNumberKeys of the rule whose rows are built; it is reset to 0 whenever the
     * channel changes, because another channel may hold fewer rules.
     */
    private int ruleIndex = 0;

    /**
     * Keys of the channels offered in the channel spinner. It is first filled from the range
     * response's channel keys, then replaced by the filtered list once the setup response has been
     * handled.
     */
    private List<String> channelList = new ArrayList<>();
    /**
     * Keys of the current channel's rule map, in the map's iteration order; the rule number
     * spinner shows them as 1, 2, 3 and so on.
     */
    private List<String> ruleNumberKeys = new ArrayList<>();

    /**
     * Taken straight from data's channel map rather than copied, so every update method edits data
     * itself and checkDataChanged sees the change against backupData.
     */
    private SetupResponse2Bean.ChannelBean currentChannelBean;
    /**
     * Supported ranges of the current channel; a row is built only when both these items and the
     * bean carry the matching field.
     */
    private SetupRange2Bean.ChannelDetail.Items channelRangeItems;
    // The channel-level detection range row of the last build, or null when none was shown.
    private SpinnerItem channelDetectionRangeRow;
    // The fire, extended and plain sensitivity seek bars of the last build, each null when not shown.
    private SeekBarItem fireSensitivityRow, sensitivityExRow, sensitivityRow;

    /**
     * One-shot event: true when data is missing or no channel passes the AI filter, false once
     * rows can be built.
     */
    private final MutableLiveData<Boolean> noAiChannelEvent = new SingleLiveEvent<>();
    /**
     * Rows built by initView for the current channel, in display order.
     */
    private final MutableLiveData<List<MultiItemEntity>> channelParamLiveData = new SingleLiveEvent<>();
    /**
     * Checkbox rows of a multiple-choice detection type, posted on their own as well as held
     * inside the checkbox group row.
     */
    private final MutableLiveData<List<CheckItem>> multipleChoiceParamLiveData = new SingleLiveEvent<>();
    /**
     * Reply of a save whose result is not success, handed to the view as it came.
     */
    private final MutableLiveData<ApiResponse<ResponseData>> resultLiveData = new SingleLiveEvent<>();
    /**
     * Created by initData; initView needs it to read the detection type range as JSON.
     */
    private Gson gson;

    /**
     * Request keys stored by setAiSetUp for the range query, the setup query and the save.
     */
    private String rangeQueryKey;
    private String setupQueryKey;
    private String saveKey;
    /**
     * Range reply of the last successful range query; initView looks up the channel's items in it
     * and reads its copy support flag from it.
     */
    private SetupRange2Bean setupRange;

    /**
     * Values shown by the start and end time rows, as HH:mm:ss strings.
     */
    public final ObservableField<String> startTime = new ObservableField<>("");
    public final ObservableField<String> endTime = new ObservableField<>("");

    /**
     * Hold the start and end times on a calendar date so saveChannelData can check that the end
     * comes after the start.
     */
    public Calendar startCalendar = Calendar.getInstance();
    public Calendar endCalendar = Calendar.getInstance();

    /**
     * Detection type options of the last build, as device strings; a single-choice spinner
     * position is an index into this list.
     */
    List<String> detectionTypes = new ArrayList<>();
    /**
     * True when the current channel offers the parameter copy row.
     */
    private final MutableLiveData<Boolean> currentChannelSupportCopyLiveData = new SingleLiveEvent<>();

    public AiSetup2ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getCurrentChannelSupportCopy() {
        return currentChannelSupportCopyLiveData;
    }

    /**
     * Asks CopyChannelTypes for the channels the current one may be copied to, from the device,
     * the bean's copy channel field and channelList. It returns an empty list until a channel bean
     * exists.
     */
    public List<String> getSupportCopyChannels() {
        if (channelList == null) {
            return Collections.emptyList();
        }
        if (currentChannelBean == null) {
            return Collections.emptyList();
        }
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, currentChannelBean.getCopyCh(), channelList);
    }

    /**
     * Nothing is queried without a device or its login info. Gson is created before the query
     * because initView, which runs only after the query chain succeeds, parses the detection type
     * range with it.
     */
    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null, please check send device!!!");
            return;
        }
        gson = new Gson();
        if (rsDevice.getApiLoginInfo() == null) return;
        querySetupDataRange(false);
    }

    /**
     * Throws when channelList is empty, so it is only meaningful after rows have been built.
     */
    public String getCurrentChannel() {
        return channelList.get(channelIndex);
    }

    public  SetupResponse2Bean.ChannelBean getCurrentChannelData() {
        return currentChannelBean;
    }

    public MutableLiveData<ApiResponse<ResponseData>> getResult() {
        return resultLiveData;
    }

    public MutableLiveData<Boolean> getNoChannelSupportAiSet() {
        return noAiChannelEvent;
    }

    public MutableLiveData<List<MultiItemEntity>> getChannelParamData() {
        return channelParamLiveData;
    }

    public MutableLiveData<List<CheckItem>> getMultipleChoiceParamData() {
        return multipleChoiceParamLiveData;
    }

    /**
     * Treats a missing switch value as on: null gives true and any set value comes back unchanged.
     * Every disabled state in initView that follows a switch is derived through this.
     */
    private boolean convertSwitchObject(Boolean boo) {
        if (ObjectUtils.isNotEmpty(boo)) return boo;
        else return true;
    }

    /**
     * Left-pads the decimal form of num with zeros up to strLength characters; longer numbers come
     * back unchanged. For example 7 with length 2 gives "07", while 123 with length 2 stays "123".
     */
    public static String addZeroForNum(int num, int strLength) {
        String str = String.valueOf(num);
        int strLen = str.length();
        if (strLen < strLength) {
            while (strLen < strLength) {
                StringBuffer sb = new StringBuffer();
                sb.append("0").append(str);// pad with 0 on the left
                str = sb.toString();
                strLen = str.length();
            }
        }
        return str;
    }

    /**
     * Rebuilds the whole row list for channelIndex and ruleIndex from currentChannelBean and
     * channelRangeItems. Each row is added only when both the range and the bean carry its field,
     * so the set of rows differs by device and channel. Rows are greyed out through isDisabled,
     * which follows the enable switch. Spinner positions are found with indexOf on the range list,
     * giving -1 when the current value is not listed. The build ends with the optional copy row
     * and the copy support event.
     */
    private void initView() {
        // Without setup data no rows can be built, so the view is told that the query failed.
        if (data == null || data.getChannelInfo() == null) {
            appearQueryException.setValue(true);
            return;
        }
        if (channelList.size() > 0) {
            // The range entry is looked up by channel key. When the channel has none, the items of
            // an earlier build are kept if there are any; otherwise the query counts as failed.
            SetupRange2Bean.ChannelDetail channelDetail = setupRange.getChannelInfo().getItems().get(channelList.get(channelIndex));
            if (channelDetail != null) {
                channelRangeItems = channelDetail.getItems();
            } else {
                LogUtils.debug(TAG, "Setup Range Query Failed!!!");
                if (channelRangeItems == null) {
                    appearQueryException.setValue(true);
                    return;
                }
            }
        }
        // Must follow the range lookup above, since every later row reads both this bean and
        // channelRangeItems.
        currentChannelBean = data.getChannelInfo().get(channelList.get(channelIndex));
        List<MultiItemEntity> ail = new ArrayList<>();
        // The channel spinner always comes first; it lists the raw channel keys with channelIndex
        // checked.
        SpinnerItem channel = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        channel.setItems(channelList);
        channel.getCheckedPosition().setValue(channelIndex);
        ail.add(channel);

        // Set by the enable or fire enable row below; most later rows copy it into their disabled
        // state, so turning the channel off greys out the rest of the page.
        boolean isDisabled = false;
        // A channel on a schedule gets a non-clickable row showing the schedule label in place of
        // a switch, and its other rows stay enabled.
        if (channelRangeItems.getScheduleEnable() != null ) {
            MultiItemBase<String> ruleEnable = new NotClickableButtonItem(R.id.remote_setting_not_clickable_button_item, getString(R.string.IDS_ENABLE));
            ruleEnable.getLabelValue().setValue(getString(R.string.IDS_SCHEDULE));
            ail.add(ruleEnable);
        } else if (channelRangeItems.getSwitchX() != null && currentChannelBean.getSwitchX() != null) {
            MultiItemBase<Boolean> enable = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            enable.getLabelValue().setValue(currentChannelBean.getSwitchX());
            isDisabled = !convertSwitchObject(currentChannelBean.getSwitchX());
            ail.add(enable);
        }
        // The fire detection enable works the same way and is checked after the channel switch, so
        // when present it decides isDisabled. A fire schedule clears it, and a fire switch of true
        // clears it even when the channel switch was false.
        if (channelRangeItems.getFireDetectionRange() != null && channelRangeItems.getFireDetectionRange().getItems() != null
                && channelRangeItems.getFireDetectionRange().getItems().getScheduleEnable() != null) {
            MultiItemBase<String> ruleEnable = new NotClickableButtonItem(R.id.remote_setting_not_clickable_button_item, getString(R.string.IDS_ENABLE));
            ruleEnable.getLabelValue().setValue(getString(R.string.IDS_SCHEDULE));
            ail.add(ruleEnable);
            isDisabled = false;
        } else if (channelRangeItems.getFireDetectionRange() != null && currentChannelBean.getFireDetection() != null && currentChannelBean.getFireDetection().getSwitchX() != null) {
            MultiItemBase<Boolean> enablefire = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            enablefire.getLabelValue().setValue(currentChannelBean.getFireDetection().getSwitchX());
            isDisabled = !convertSwitchObject(currentChannelBean.getFireDetection().getSwitchX());
            ail.add(enablefire);
        }
        // A sensitivity range given as a list of allowed values becomes a spinner of their decimal
        // strings. One given as min and max becomes a seek bar further down, and both rows can
        // appear.
        if (channelRangeItems.getSensitivity() != null && currentChannelBean.getSensitivity() != null && channelRangeItems.getSensitivity().getItems() != null) {
            SpinnerItem sensitivity = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SENSITIVITY));
            List<String> sensItems = new ArrayList<>();
            for (Integer sensitivityInt : channelRangeItems.getSensitivity().getItems()) {
                sensItems.add(String.valueOf(sensitivityInt));
            }
            sensitivity.setItems(sensItems);
            // Example: allowed values 1, 2 and 3 with a current value of 2 check position 1; a
            // current value outside the list checks -1.
            int sens = channelRangeItems.getSensitivity().getItems().indexOf(currentChannelBean.getSensitivity());
            sensitivity.getCheckedPosition().setValue(sens);
            sensitivity.getDisable().setValue(isDisabled);
            ail.add(sensitivity);
        }
        if (channelRangeItems.getSnapMode() != null && currentChannelBean.getSnapMode() != null) {
            SpinnerItem snapMode = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SNAP_MODE));
            // The spinner shows the mapped text of each device value while the range keeps the raw
            // values in the same order. A position picked in the view therefore maps back to the
            // raw value in updateSpinnerItem.
            List<String> strings = channelRangeItems.getSnapMode().getItems();
            List<String> snapModes = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++){
                String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                snapModes.add(aiResource);
            }
            snapMode.setItems(snapModes);
            int snap = strings.indexOf(currentChannelBean.getSnapMode());
            snapMode.getCheckedPosition().setValue(snap);
            snapMode.getDisable().setValue(isDisabled);
            ail.add(snapMode);
        }
        // The snap count and frequency rows exist only in IntervalMode; picking another snap mode
        // rebuilds the rows and drops them.
        if ("IntervalMode".equals(currentChannelBean.getSnapMode())) {
            if (channelRangeItems.getSnapNum() != null && currentChannelBean.getSnapNum() != null) {
                SpinnerItem snapNum = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SNAP_NUM));
                List<String> strings = channelRangeItems.getSnapNum().getItems();
                List<String> snapNums = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                    snapNums.add(aiResource);
                }
                snapNum.setItems(snapNums);
                int num = strings.indexOf(currentChannelBean.getSnapNum());
                snapNum.getCheckedPosition().setValue(num);
                snapNum.getDisable().setValue(isDisabled);
                ail.add(snapNum);
            }
        }
        if ("IntervalMode".equals(currentChannelBean.getSnapMode())) {
            if (channelRangeItems.getSnapFrequency() != null && currentChannelBean.getSnapFrequency() != null) {
                SeekBarItem snapFrequency = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SNAP_FREQUENCY));
                // A seek bar gets the range's min and max and the bean's current value; the value
                // picked later comes back through updateSeekBarItem.
                snapFrequency.setSeekParams(channelRangeItems.getSnapFrequency().getMin(), channelRangeItems.getSnapFrequency().getMax(),
                        currentChannelBean.getSnapFrequency());
                snapFrequency.getDisable().setValue(isDisabled);
                ail.add(snapFrequency);
            }
        }
        // Cleared before each build so that updateSeekBarItem never writes from a bar the current
        // rows no longer show.
        fireSensitivityRow = sensitivityExRow = sensitivityRow = null;
        if (channelRangeItems.getFireDetectionRange() != null && currentChannelBean.getFireDetection() != null && currentChannelBean.getFireDetection().getSensitivity() != null) {
            SeekBarItem sensitivityfire = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SENSITIVITY));
            sensitivityfire.setSeekParams(channelRangeItems.getFireDetectionRange().getItems().getSensitivity().getMin(),
                    channelRangeItems.getFireDetectionRange().getItems().getSensitivity().getMax(),
                    currentChannelBean.getFireDetection().getSensitivity());
            // Unlike the other rows, this bar reads only the fire switch, with a null value
            // counting as on, rather than isDisabled.
            sensitivityfire.getDisable().setValue(!convertSwitchObject(currentChannelBean.getFireDetection().getSwitchX()));
            ail.add(sensitivityfire);
            fireSensitivityRow = sensitivityfire;
        }

        if (channelRangeItems.getSensitivityEx() != null && currentChannelBean.getSensitivityEx() != null) {
            SeekBarItem sensitivityEx = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SENSITIVITY));
            sensitivityEx.setSeekParams(channelRangeItems.getSensitivityEx().getMin(), channelRangeItems.getSensitivityEx().getMax(),
                    currentChannelBean.getSensitivityEx());
            sensitivityEx.getDisable().setValue(isDisabled);
            ail.add(sensitivityEx);
            sensitivityExRow = sensitivityEx;
        }

        // Shown only for a range given as min and max; a list-only range has no min and gets the
        // spinner above instead.
        if (channelRangeItems.getSensitivity() != null && currentChannelBean.getSensitivity() != null && channelRangeItems.getSensitivity().getMin() != null) {
            SeekBarItem sensitivity = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SENSITIVITY));
            sensitivity.setSeekParams(channelRangeItems.getSensitivity().getMin(), channelRangeItems.getSensitivity().getMax(),
                    currentChannelBean.getSensitivity());
            sensitivity.getDisable().setValue(isDisabled);
            ail.add(sensitivity);
            sensitivityRow = sensitivity;
        }
        // Boolean settings such as dynamic marking become switch rows whose changes are stored by
        // updateSwitchItemValue without a rebuild.
        if (channelRangeItems.getIvaLines() != null && currentChannelBean.getIvaLines() != null) {
            MultiItemBase<Boolean> dynamicMarking = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_DYNAMIC_MARKING));
            dynamicMarking.getLabelValue().setValue(currentChannelBean.getIvaLines());
            dynamicMarking.getDisable().setValue(isDisabled);
            ail.add(dynamicMarking);
        }

        if (channelRangeItems.getTargetValidity() != null && currentChannelBean.getTargetValidity() != null) {
            SpinnerItem sensitivity = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_TARGET_VALIDITY));
            List<String> sensItems = new ArrayList<>();
            // Target validity options come from their own item list and are matched to the bean's
            // value the same way as the sensitivity spinner.
            for (Integer validity : channelRangeItems.getTargetValidity().getTargetValidityItems()) {
                sensItems.add(String.valueOf(validity));
            }
            sensitivity.setItems(sensItems);
            int sens = channelRangeItems.getTargetValidity().getTargetValidityItems().indexOf(currentChannelBean.getTargetValidity());
            sensitivity.getCheckedPosition().setValue(sens);
            sensitivity.getDisable().setValue(isDisabled);
            ail.add(sensitivity);
        }

        // The pixel bounds are edited separately; checkMinPixelIsSmallerThanMaxPixel checks their
        // order.
        if (channelRangeItems.getMinPixel() != null && currentChannelBean.getMinPixel() != null) {
            SeekBarItem minPixel = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MIN_PIXAL));
            minPixel.setSeekParams(channelRangeItems.getMinPixel().getMin(), channelRangeItems.getMinPixel().getMax(), currentChannelBean.getMinPixel());
            minPixel.getDisable().setValue(isDisabled);
            ail.add(minPixel);
        }
        if (channelRangeItems.getMaxPixel() != null && currentChannelBean.getMaxPixel() != null) {
            SeekBarItem maxPixel = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MAX_PIXAL));
            maxPixel.setSeekParams(channelRangeItems.getMaxPixel().getMin(), channelRangeItems.getMaxPixel().getMax(), currentChannelBean.getMaxPixel());
            maxPixel.getDisable().setValue(isDisabled);
            ail.add(maxPixel);
        }
        if (channelRangeItems.getMaxDetectionNum() != null && currentChannelBean.getMaxDetectionNum() != null) {
            SeekBarItem maxDetectionNum = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MAX_DETECTION_NUMBER));
            maxDetectionNum.setSeekParams(channelRangeItems.getMaxDetectionNum().getMin(), channelRangeItems.getMaxDetectionNum().getMax(),
                    currentChannelBean.getMaxDetectionNum());
            maxDetectionNum.getDisable().setValue(isDisabled);
            ail.add(maxDetectionNum);
        }
        if (channelRangeItems.getMaxProTime() != null && currentChannelBean.getMaxProTime() != null) {
            SeekBarItem maxProTime = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_MAX_PRO_TIME));
            maxProTime.setSeekParams(channelRangeItems.getMaxProTime().getMin(), channelRangeItems.getMaxProTime().getMax(),
                    currentChannelBean.getMaxProTime());
            maxProTime.getDisable().setValue(isDisabled);
            ail.add(maxProTime);
        }
        channelDetectionRangeRow = null;
        // Kept in channelDetectionRangeRow so that updateSpinnerItem can tell this row from the
        // rule's detection range row, which has the same title.
        if (channelRangeItems.getDetectionRange() != null && currentChannelBean.getDetectionRange() != null) {
            SpinnerItem range = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DETECTION_RANGE));
            List<String> strings = channelRangeItems.getDetectionRange().getTypeItems();
            List<String> ranges = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++){
                String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                ranges.add(aiResource);
            }
            range.setItems(ranges);
            int ran = channelRangeItems.getDetectionRange().getTypeItems().indexOf(currentChannelBean.getDetectionRange());
            range.getCheckedPosition().setValue(ran);
            range.getDisable().setValue(isDisabled);
            ail.add(range);
            channelDetectionRangeRow = range;
        }

        if (channelRangeItems.getType() != null && currentChannelBean.getType() != null) {
            SpinnerItem type = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_TYPE));
            List<String> strings = channelRangeItems.getType().getTypeItems();
            List<String> types = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++){
                String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                types.add(aiResource);
            }
            type.setItems(types);
            int ran = strings.indexOf(currentChannelBean.getType());
            type.getCheckedPosition().setValue(ran);
            type.getDisable().setValue(isDisabled);
            ail.add(type);
        }
        if (channelRangeItems.getAlarmNum() != null && currentChannelBean.getAlarmNum() != null) {
            SeekBarItem alarmNum = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_ALARM_NUMBER));
            alarmNum.setSeekParams(channelRangeItems.getAlarmNum().getMin(), channelRangeItems.getAlarmNum().getMax(),
                    currentChannelBean.getAlarmNum());
            alarmNum.getDisable().setValue(isDisabled);
            ail.add(alarmNum);
        }
        if (channelRangeItems.getStartTime() != null && currentChannelBean.getStartTime() != null) {
            // Calendar.MONTH counts from 0 and the MM pattern from 1, so one is added; the calendar
            // keeps its date and takes the channel's time, e.g. the 15th of June yields "6/15/…".
            int year = startCalendar.get(Calendar.YEAR);
            StringBuilder time = new StringBuilder();
            time.append(startCalendar.get(Calendar.MONTH) + 1).append("/").append(startCalendar.get(Calendar.DAY_OF_MONTH)).append("/").append(year)
                    .append(" ").append(currentChannelBean.getStartTime());
            // Parsed from the calendar's current month, day and year plus the channel's HH:mm:ss
            // value, so only the time part of the calendar changes.
            startCalendar.setTime(TimeUtils.string2Date(time.toString(), "MM/dd/yyyy HH:mm:ss"));
            startTime.set(currentChannelBean.getStartTime());
            MultiItemBase<String> alStart = new TimeTextItem(R.id.remote_setting_time_text_item, StringUtils.getString(R.string.IDS_START_TIME),
                    startTime);
            alStart.getDisable().setValue(isDisabled);
            ail.add(alStart);
        }
        // The end time is built the same way on endCalendar.
        if (channelRangeItems.getEndTime() != null && currentChannelBean.getEndTime() != null) {
            int year = endCalendar.get(Calendar.YEAR);
            StringBuilder time = new StringBuilder();
            time.append(endCalendar.get(Calendar.MONTH) + 1).append("/").append(endCalendar.get(Calendar.DAY_OF_MONTH)).append("/").append(year)
                    .append(" ").append(currentChannelBean.getEndTime());
            endCalendar.setTime(TimeUtils.string2Date(time.toString(), "MM/dd/yyyy HH:mm:ss"));
            endTime.set(currentChannelBean.getEndTime());
            MultiItemBase<String> alEnd = new TimeTextItem(R.id.remote_setting_time_text_item, StringUtils.getString(R.string.IDS_END_TIME),
                    endTime);
            alEnd.getDisable().setValue(isDisabled);
            ail.add(alEnd);
        }
        if (channelRangeItems.getLevel() != null && currentChannelBean.getLevel() != null) {
            SpinnerItem level = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_LEVEL));
            List<String> strings = channelRangeItems.getLevel().getItems();
            List<String> levels = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++){
                String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                levels.add(aiResource);
            }
            level.setItems(levels);
            int ran = strings.indexOf(currentChannelBean.getLevel());
            level.getCheckedPosition().setValue(ran);
            level.getDisable().setValue(isDisabled);
            ail.add(level);
        }
        // The detection type range is turned into JSON through Gson so its shape can be read. It
        // is used only when its text contains both type and items. A type other than string means
        // a multiple choice whose options sit in an inner items object; a string type means a
        // single choice whose options sit in items directly. A JSON error is rethrown unchecked.
        if (channelRangeItems.getDetectionType() != null) {
            boolean isMultiChoice = false;
            String type = new String();
            try {
                JSONObject jsonObject = new JSONObject(gson.toJson(channelRangeItems.getDetectionType()));
                if (channelRangeItems.getDetectionType().toString().contains("type") && channelRangeItems.getDetectionType().toString().contains("items")) {
                    if (!jsonObject.getString("type").equals("string")) {
                        isMultiChoice = true;
                        JSONObject jsonArray = new JSONObject(jsonObject.getString("items"));
                        detectionTypes = gson.fromJson(String.valueOf(jsonArray.getJSONArray("items")), new TypeToken<List<String>>(){}.getType());
                    } else {
                        isMultiChoice = false;
                        detectionTypes = gson.fromJson(String.valueOf(jsonObject.getJSONArray("items")), new TypeToken<List<String>>(){}.getType());
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // No row is built when the bean has no detection type or the range gave no options.
            if (currentChannelBean.getDetectionType() != null && detectionTypes.size() > 0) {
                MultiItemBase detectionType;
                if (isMultiChoice) {
                    List<CheckItem> datas = new ArrayList<>();
                    detectionType = new MultipleChoiceCheckboxItem(R.id.remote_setting_multiple_choice_checkbox, getString(R.string.IDS_DETECTION_TYPE));
                    // The bean holds a list of selected device strings for a multiple choice and a
                    // single string otherwise, matching what updateMultipleCheckItemValue and
                    // updateSpinnerItem store.
                    List<String> checkBox = (List<String>) currentChannelBean.getDetectionType();
                    // Each option becomes a checkbox, checked when the channel's list contains it;
                    // values the channel holds that the range does not list get no box.
                    for (String detection : detectionTypes) {
                        MultiItemBase<Boolean> checkItem = new CheckItem(R.id.remote_setting_checkbox_text,
                                StringResourceMapper.getAiResource(detection));
                        if (checkBox.contains(detection)) {
                            checkItem.getLabelValue().setValue(true);
                        } else {
                            checkItem.getLabelValue().setValue(false);
                        }
                        checkItem.getDisable().setValue(isDisabled);
                        datas.add((CheckItem) checkItem);
                    }
                    detectionType.getLabelValue().setValue(datas);
                    multipleChoiceParamLiveData.postValue(datas);
                } else {
                    // A single choice is matched by its string form against the options; a value
                    // not in the list checks -1.
                    type = String.valueOf(currentChannelBean.getDetectionType());
                    detectionType = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DETECTION_TYPE));
                    List<String> detectionItems = new ArrayList<>();
                    for (int i = 0; i < this.detectionTypes.size(); i++) {
                        String aiResource = StringResourceMapper.getAiResource(this.detectionTypes.get(i));
                        detectionItems.add(aiResource);
                    }
                    ((SpinnerItem)detectionType).setItems(detectionItems);
                    int ran = this.detectionTypes.indexOf(type);
                    ((SpinnerItem)detectionType).getCheckedPosition().setValue(ran);
                }
                detectionType.getDisable().setValue(isDisabled);
                ail.add(detectionType);
            }
        }
        if (channelRangeItems.getDetectionMode() != null && currentChannelBean.getDetectionMode() != null) {
            SpinnerItem mode = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DETECTION_MODE));
            List<String> strings = channelRangeItems.getDetectionMode().getItems();
            List<String> modes = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++){
                String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                modes.add(aiResource);
            }
            mode.setItems(modes);
            int ran = strings.indexOf(currentChannelBean.getDetectionMode());
            mode.getCheckedPosition().setValue(ran);
            mode.getDisable().setValue(isDisabled);
            ail.add(mode);
        }
        // The labelled block lets each branch skip the rule number row with a break and still
        // reach the code after it. The row appears when neither the channel nor the current rule
        // has a detection range, when the channel's range is Customize, or when the current rule's
        // range is Customize. It lists positions 1 to n, so three rule keys give 1, 2 and 3.
        ruleNumberBlock:
        {
            if (channelRangeItems.getRuleInfo() != null) {
                SpinnerItem ruleNumber = null;
                List<String> rules;
                // ruleNumberKeys must hold an entry at ruleIndex whenever the range has rule info,
                // since the key is read before any check.
                String ruleInfoKey = ruleNumberKeys.get(ruleIndex);
                if (currentChannelBean.getDetectionRange() == null &&
                        channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getDetectionRange() == null) {
                    ruleNumber = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_RULE_NUMBER));
                    rules = new ArrayList<>();
                    if (ruleNumberKeys != null && ruleNumberKeys.size() > 0) {
                        for (int i = 0; i < ruleNumberKeys.size(); i++) {
                            rules.add(String.valueOf(i + 1));
                        }
                    } else {
                        break ruleNumberBlock;
                    }
                } else if (currentChannelBean.getDetectionRange() != null && currentChannelBean.getDetectionRange().equals("Customize")) {
                    ruleNumber = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_RULE_NUMBER));
                    rules = new ArrayList<>();
                    if (ruleNumberKeys != null && ruleNumberKeys.size() > 0) {
                        for (int i = 0; i < ruleNumberKeys.size(); i++) {
                            rules.add(String.valueOf(i + 1));
                        }
                    } else {
                        break ruleNumberBlock;
                    }
                } else if (currentChannelBean.getRuleInfo().get(ruleInfoKey).getDetectionRange() != null &&
                        currentChannelBean.getRuleInfo().get(ruleInfoKey).getDetectionRange().equals("Customize")) {
                    ruleNumber = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_RULE_NUMBER));
                    rules = new ArrayList<>();
                    if (ruleNumberKeys != null && ruleNumberKeys.size() > 0) {
                        for (int i = 0; i < ruleNumberKeys.size(); i++) {
                            rules.add(String.valueOf(i + 1));
                        }
                    } else {
                        break ruleNumberBlock;
                    }
                } else {
                    break ruleNumberBlock;
                }
                ruleNumber.setItems(rules);
                ruleNumber.getCheckedPosition().setValue(ruleIndex);
                ruleNumber.getDisable().setValue(isDisabled);
                ail.add(ruleNumber);
            }
        }
        // Rule rows are built only when the channel's detection range is not FullScreen; a channel
        // with no detection range counts as not FullScreen.
        if (channelRangeItems.getRuleInfo() != null && currentChannelBean.getRuleInfo() != null &&
                (currentChannelBean.getDetectionRange() == null || !currentChannelBean.getDetectionRange().equals("FullScreen"))) {
            String ruleInfoKey = ruleNumberKeys.get(ruleIndex);
            // Rule fields are looked up in both the range and the bean under the same key, so both
            // must contain the current rule.
            if (channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getRuleSwitch() != null &&
                    currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleSwitch() != null) {
                MultiItemBase<Boolean> ruleEnable = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_RULE_ENABLE));
                ruleEnable.getLabelValue().setValue(currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleSwitch());
                ruleEnable.getDisable().setValue(isDisabled);
                ail.add(ruleEnable);
            }

            if (channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getRuleType() != null &&
                    currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleType() != null) {
                SpinnerItem ruleType = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_RULE_TYPE));
                List<String> strings = channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getRuleType().getItems();
                List<String> type = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++){
                    String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                    type.add(aiResource);
                }
                ruleType.setItems(type);
                int ran = strings.indexOf(currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleType());
                ruleType.getCheckedPosition().setValue(ran);
                // The rule type is disabled when the page is disabled or the rule switch is off,
                // with a null rule switch counting as on. Example: isDisabled false with a rule
                // switch of false gives a disabled row.
                ruleType.getDisable().setValue(
                        !(!isDisabled && convertSwitchObject(currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleSwitch())));
                ail.add(ruleType);
            }
            // Line rules get no detection range row; other rules show their range options mapped
            // to text.
            if (channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getDetectionRange() != null &&
                    currentChannelBean.getRuleInfo().get(ruleInfoKey).getDetectionRange() != null &&
                    !"Line".equals(currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleKind())) {
                SpinnerItem ruleDetectionRange = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_DETECTION_RANGE));
                List<String> strings = channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getDetectionRange().getItems();
                List<String> ranges = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++){
                    String aiResource = StringResourceMapper.getAiResource(strings.get(i));
                    ranges.add(aiResource);
                }
                ruleDetectionRange.setItems(ranges);
                int ran = strings.indexOf(currentChannelBean.getRuleInfo().get(ruleInfoKey).getDetectionRange());
                ruleDetectionRange.getCheckedPosition().setValue(ran);
                ruleDetectionRange.getDisable().setValue(isDisabled);
                ail.add(ruleDetectionRange);
            }
            if (currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleKind() != null &&
                    currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleKind().equals("Line")) {
                // A channel without a switch value (one on a schedule) counts as enabled here too.
                if (convertSwitchObject(currentChannelBean.getSwitchX())) {
                    MultiItemBase<String> skipRule = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_RULE));
                    skipRule.getDisable().setValue(isDisabled);
                    ail.add(skipRule);
                }
            } else {
                // For other rules the skip row follows the same three cases as the rule number
                // row, except that the first case reads the channel-level range from the range
                // items rather than from the bean.
                if (channelRangeItems.getDetectionRange() == null &&
                        channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getDetectionRange() == null) {
                    if (convertSwitchObject(currentChannelBean.getSwitchX())) {
                        MultiItemBase<String> skipRule = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_RULE));
                        skipRule.getDisable().setValue(isDisabled);
                        ail.add(skipRule);
                    }
                } else if ((currentChannelBean.getDetectionRange() != null && currentChannelBean.getDetectionRange().equals("Customize"))) {
                    if (convertSwitchObject(currentChannelBean.getSwitchX())) {
                        MultiItemBase<String> skipRule = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_RULE));
                        skipRule.getDisable().setValue(isDisabled);
                        ail.add(skipRule);
                    }
                } else if (currentChannelBean.getRuleInfo().get(ruleInfoKey).getDetectionRange() != null &&
                        currentChannelBean.getRuleInfo().get(ruleInfoKey).getDetectionRange().equals("Customize")) {
                    if (convertSwitchObject(currentChannelBean.getSwitchX())) {
                        MultiItemBase<String> skipRule = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_RULE));
                        skipRule.getDisable().setValue(isDisabled);
                        ail.add(skipRule);
                    }
                }
            }
        }
        // The PTZ tracking link switch is stored without a rebuild.
        if (channelRangeItems.getTrackingLink() != null && currentChannelBean.getTrackingLink() != null) {
            MultiItemBase<Boolean> ptzLink = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_PTZ_TRACKING_LINK));
            ptzLink.getLabelValue().setValue(currentChannelBean.getTrackingLink());
            ptzLink.getDisable().setValue(isDisabled);
            ail.add(ptzLink);
        }
        // The reset count row is a button bound to resetCount, which sends a save at once.
        if (channelRangeItems.getResetCount() != null && currentChannelBean.getResetCount() != null) {
            ButtonItem resetCountButton = new ButtonItem(R.id.remote_setting_button_item, getString(R.string.IDS_RESET_COUNT));
            resetCountButton.setButtonClick(this::resetCount);
            resetCountButton.getDisable().setValue(isDisabled);
            ail.add(resetCountButton);
        }
        // The copy row below is appended to the same list object that is posted here, so observers
        // get it in that list.
        channelParamLiveData.postValue(ail);
        // The copy row needs three things: the range's copy support flag, a copy channel field in
        // the channel's range, and at least one target channel.
        List<String> supportCopyChannels = getSupportCopyChannels();
        boolean isSupportCopy = setupRange.getSupportCopy() != null && setupRange.getSupportCopy();
        if (isSupportCopy) {
            // 检查input是不是有配置
            isSupportCopy = channelRangeItems.getCopyCh() != null;
            if (isSupportCopy) {
                // 检查可复制的通道数量是不是>0
                if (supportCopyChannels.size() > 0) {
                    // 显示复制的Button
                    MultiItemBase<String> skipCopy = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SETTINGS_PARAMETER_COPY));
                    ail.add(skipCopy);
                } else {
                    isSupportCopy = false;
                }
            }
        }
        // setValue must run on the main thread; the event reports false whenever any of the three
        // checks fails.
        currentChannelSupportCopyLiveData.setValue(isSupportCopy);
    }

    /**
     * Reset is sent as a normal save of the whole page with the reset flag set on the current
     * channel; the page is not closed afterwards. The flag is cleared once the request is built,
     * so a later save does not reset the count again.
     */
    private void resetCount() {
        currentChannelBean.setResetCount(true);
        saveChannelData(false);
        currentChannelBean.setResetCount(false);
    }

    /**
     * Call this before initData, because querySetupDataRange, querySetUpData and saveChannelData
     * pass these keys to the API.
     */
    public void setAiSetUp(String rangeQueryKey, String setupQueryKey, String saveKey){
        this.rangeQueryKey = rangeQueryKey;
        this.setupQueryKey = setupQueryKey;
        this.saveKey = saveKey;
    }

    /**
     * Switches the page to another channel. The bounds check uses the device's channel list, while
     * pos indexes channelList.
     */
    private void selectChannel(int pos) {
        if (pos < 0 || pos >= rsDevice.getChannelList().size()) {
            LogUtils.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        LogUtils.debug(TAG, "selectChannel position is ==>>>" + pos);
        if (pos == channelIndex) {
            LogUtils.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
        } else {
            // channelIndex is set before getRuleNumberKeyList, which reads it, and the rule keys
            // are ready before initView reads the key at rule index 0.
            channelIndex = pos;
            ruleIndex = 0;
            ruleNumberKeys = getRuleNumberKeyList();
            initView();
        }
    }

    /**
     * Applies a switch row change to the bean, chosen by the row's title. Dynamic marking and
     * tracking link only store the value. The enable and rule enable switches rebuild the rows,
     * since other rows' disabled states depend on them. A value equal to the stored one ends the
     * method without a rebuild.
     */
    public void updateSwitchItemValue(int titleRes, boolean isChecked) {
        switch (titleRes) {
            case R.string.IDS_DYNAMIC_MARKING:
                if (currentChannelBean.getIvaLines() == isChecked) {
                    return;
                }
                currentChannelBean.setIvaLines(isChecked);
                return;
            case R.string.IDS_PTZ_TRACKING_LINK:
                if (currentChannelBean.getTrackingLink() == isChecked) {
                    return;
                }
                currentChannelBean.setTrackingLink(isChecked);
                return;
            // The enable switch drives both the channel switch and the fire detection switch; a
            // channel switch that already matches ends the method only when there is no fire
            // detection switch to look at.
            case R.string.IDS_ENABLE:
                if (currentChannelBean.getSwitchX() != null) {
                    if (currentChannelBean.getSwitchX() == isChecked && (currentChannelBean.getFireDetection() == null
                            || currentChannelBean.getFireDetection().getSwitchX() == null)) {
                        return;
                    }
                    currentChannelBean.setSwitchX(isChecked);
                }
                // Example: channel switch true, fire switch false, isChecked true. The first check
                // does not return because a fire switch exists, the channel stays true, the fire
                // switch becomes true, and the rows are rebuilt.
                if ((currentChannelBean.getFireDetection() != null) && (currentChannelBean.getFireDetection().getSwitchX() != null)) {
                    if (currentChannelBean.getFireDetection().getSwitchX() == isChecked) {
                        return;
                    }
                    currentChannelBean.getFireDetection().setSwitchX(isChecked);
                }
                break;
            case R.string.IDS_RULE_ENABLE:
                // Rule enable writes to the rule selected by ruleIndex.
                String ruleInfoKey = ruleNumberKeys.get(ruleIndex);
                if (currentChannelBean.getRuleInfo().get(ruleInfoKey).getRuleSwitch() == isChecked) {
                    return;
                }
                currentChannelBean.getRuleInfo().get(ruleInfoKey).setRuleSwitch(isChecked);
                break;
            default:
                return;
        }
        initView();
    }

    /**
     * Only the four known vehicle and pedestrian types are toggled, on a copy of the channel's
     * selection (not on the option list), which is then set on the channel.
     */
    public void updateMultipleCheckItemValue(int titleRes, boolean isChecked) {
        // The bean's detection type must be a list here, as it is for a multiple choice; a title
        // outside the four cases stores an unchanged copy.
        List<String> detectionTypes = new ArrayList<>((List<String>) currentChannelBean.getDetectionType());
        switch (titleRes) {
            case R.string.IDS_VEHICLE:
                if (isChecked) {
                    // Adding only when absent keeps each type at most once, and removing only when
                    // present leaves an already cleared type alone.
                    if (!detectionTypes.contains(VEHICLE_TYPE)) {
                        detectionTypes.add(VEHICLE_TYPE);
                    }
                } else {
                    if (detectionTypes.contains(VEHICLE_TYPE)) {
                        detectionTypes.remove(VEHICLE_TYPE);
                    }
                }
                break;
            case R.string.IDS_MOTOR_VEHICLE:
                if (isChecked) {
                    if (!detectionTypes.contains(MOTOR_VEHICLE_TYPE)) {
                        detectionTypes.add(MOTOR_VEHICLE_TYPE);
                    }
                } else {
                    if (detectionTypes.contains(MOTOR_VEHICLE_TYPE)) {
                        detectionTypes.remove(MOTOR_VEHICLE_TYPE);
                    }
                }
                break;
            case R.string.IDS_NON_MOTORIZED_VEHICLE:
                if (isChecked) {
                    if (!detectionTypes.contains(NON_MOTORIZED_VEHICLE_TYPE)) {
                        detectionTypes.add(NON_MOTORIZED_VEHICLE_TYPE);
                    }
                } else {
                    if (detectionTypes.contains(NON_MOTORIZED_VEHICLE_TYPE)) {
                        detectionTypes.remove(NON_MOTORIZED_VEHICLE_TYPE);
                    }
                }
                break;
            case R.string.IDS_PEDESTRIAN:
                if (isChecked) {
                    if (!detectionTypes.contains(PEDESTRIAN_TYPE)) {
                        detectionTypes.add(PEDESTRIAN_TYPE);
                    }
                } else {
                    if (detectionTypes.contains(PEDESTRIAN_TYPE)) {
                        detectionTypes.remove(PEDESTRIAN_TYPE);
                    }
                }
                break;
        }
        currentChannelBean.setDetectionType(detectionTypes);
    }

    /**
     * Applies a spinner position, chosen by the row's title. Positions index the range's raw value
     * list in the order the row was built, and the stored value is the raw device string or
     * number. Rule number, detection range and snap mode rebuild the rows because they change
     * which rows appear; channel goes through selectChannel.
     */
    public void updateSpinnerItem(int titleRes, int pos) {
        String ruleInfoKey;
        switch (titleRes) {
            case R.string.IDS_RULE_NUMBER:
                // Only the index changes here; initView reads the rule key at the new position.
                ruleIndex = pos;
                initView();
                break;
            case R.string.IDS_RULE_TYPE:
                ruleInfoKey = ruleNumberKeys.get(ruleIndex);
                currentChannelBean.getRuleInfo().get(ruleInfoKey)
                        .setRuleType(channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getRuleType().getItems().get(pos));
                break;
            // The channel-level and the rule-level detection range rows share this title; pos is
            // applied to the channel level when its row no longer shows the channel's value (it is
            // the row that moved), else to the current rule.
            case R.string.IDS_DETECTION_RANGE:
                // Example: with the channel range list holding FullScreen then Customize, and the
                // channel on FullScreen, moving the channel row to position 1 differs from the
                // bean's index 0. The channel then becomes Customize, and the rebuild shows the
                // rule rows.
                if (channelDetectionRangeRow != null && !channelDetectionRangeRow.getCheckedPosition().getValue()
                        .equals(channelRangeItems.getDetectionRange().getTypeItems().indexOf(currentChannelBean.getDetectionRange()))) {
                    currentChannelBean.setDetectionRange(channelRangeItems.getDetectionRange().getTypeItems().get(pos));
                } else {
                    ruleInfoKey = ruleNumberKeys.get(ruleIndex);
                    // A rule without a detection range value is left unchanged.
                    if (currentChannelBean.getRuleInfo().get(ruleInfoKey).getDetectionRange() != null) {
                        currentChannelBean.getRuleInfo().get(ruleInfoKey)
                                .setDetectionRange(channelRangeItems.getRuleInfo().getItems().get(ruleInfoKey).getItems().getDetectionRange().getItems().get(pos));
                    }
                }
                initView();
                break;
            case R.string.IDS_SNAP_MODE:
                currentChannelBean.setSnapMode(channelRangeItems.getSnapMode().getItems().get(pos));
                initView();
                break;
            case R.string.IDS_SNAP_NUM:
                currentChannelBean.setSnapNum(channelRangeItems.getSnapNum().getItems().get(pos));
                break;
            case R.string.IDS_SENSITIVITY:
                currentChannelBean.setSensitivity(channelRangeItems.getSensitivity().getItems().get(pos));
                break;
            case R.string.IDS_TARGET_VALIDITY:
                currentChannelBean.setTargetValidity(channelRangeItems.getTargetValidity().getTargetValidityItems().get(pos));
                break;
            case R.string.IDS_LEVEL:
                currentChannelBean.setLevel(channelRangeItems.getLevel().getItems().get(pos));
                break;
            case R.string.IDS_TYPE:
                currentChannelBean.setType(channelRangeItems.getType().getTypeItems().get(pos));
                break;
            case R.string.IDS_DETECTION_MODE:
                currentChannelBean.setDetectionMode(channelRangeItems.getDetectionMode().getItems().get(pos));
                break;
            case R.string.IDS_CHANNEL:
                selectChannel(pos);
                break;
            case R.string.IDS_DETECTION_TYPE:
                // A single-choice detection type is stored as the option string at pos in the last
                // build's option list.
                currentChannelBean.setDetectionType(detectionTypes.get(pos));
        }
    }

    /**
     * Stores a seek bar value, chosen by the row's title. position is the bar's value itself, not
     * an index, and none of these cases rebuild the rows.
     */
    public void updateSeekBarItem(int titleRes, int position) {
        switch (titleRes) {
            case R.string.IDS_SNAP_FREQUENCY:
                currentChannelBean.setSnapFrequency(position);
                break;
            case R.string.IDS_SENSITIVITY:
                // One sensitivity title covers the fire, extended and plain sensitivity bars, so
                // each field the bean holds takes the value of its own bar.
                if (fireSensitivityRow != null) {
                    currentChannelBean.getFireDetection().setSensitivity(fireSensitivityRow.getProgress().getValue());
                }
                if (sensitivityExRow != null) {
                    currentChannelBean.setSensitivityEx(sensitivityExRow.getProgress().getValue());
                }

                if (sensitivityRow != null) {
                    currentChannelBean.setSensitivity(sensitivityRow.getProgress().getValue());
                }
                break;
            case R.string.IDS_MIN_PIXAL:
                currentChannelBean.setMinPixel(position);
                break;
            case R.string.IDS_MAX_PIXAL:
                currentChannelBean.setMaxPixel(position);
                break;
            case R.string.IDS_MAX_DETECTION_NUMBER:
                currentChannelBean.setMaxDetectionNum(position);
                break;
            case R.string.IDS_MAX_PRO_TIME:
                currentChannelBean.setMaxProTime(position);
                break;
            case R.string.IDS_ALARM_NUMBER:
                currentChannelBean.setAlarmNum(position);
                break;
        }
    }

    /**
     * Builds zero-padded MM/dd/yyyy and HH:mm:ss strings from the picked values and resets the
     * matching calendar to that moment. Only the time string is stored on the bean and shown in
     * the row. Example: hour 9, minute 5 and second 0 give "09:05:00". Other time types are
     * ignored.
     */
    public void processTimeBean(DateTimeResult timeResult) {
        int timeType = timeResult.getTimeType();
        // time type 3 edits the start time, 4 the end time
        if (timeType == 3) {
            int year = timeResult.getYear();
            String date = addZeroForNum(timeResult.getMonth(), 2) + "/" + addZeroForNum(timeResult.getDay(), 2) + "/" + year;
            String time = addZeroForNum(timeResult.getHour(), 2) + ":" + addZeroForNum(timeResult.getMinute(), 2) + ":"
                    + addZeroForNum(timeResult.getSecond(), 2);
            startCalendar.clear();
            startTime.set(time);
            Date parsed = TimeUtils.string2Date(date + " " + time, "MM/dd/yyyy HH:mm:ss");
            startCalendar.setTime(parsed);
            currentChannelBean.setStartTime(time);
        } else if (timeType == 4) {
            int year = timeResult.getYear();
            String date = addZeroForNum(timeResult.getMonth(), 2) + "/" + addZeroForNum(timeResult.getDay(), 2) + "/" + year;
            String time = addZeroForNum(timeResult.getHour(), 2) + ":" + addZeroForNum(timeResult.getMinute(), 2) + ":"
                    + addZeroForNum(timeResult.getSecond(), 2);
            endCalendar.clear();
            endTime.set(time);
            Date parsed = TimeUtils.string2Date(date + " " + time, "MM/dd/yyyy HH:mm:ss");
            endCalendar.setTime(parsed);
            currentChannelBean.setEndTime(time);
        }
    }

    /**
     * Reports unsaved edits by comparing data with the baseline copy through the beans' equals.
     * Without data it fires the no-channel event and reports no change.
     */
    public boolean checkDataChanged() {
        if (data == null) {
            noAiChannelEvent.setValue(true);
            return false;
        }
        return !data.equals(backupData);
    }

    /**
     * Starts the chain: it shows loading, fetches the range on an IO thread and handles the reply
     * on the main thread. Success stores setupRange and goes on to querySetUpData, which clears
     * loading later. A missing or failed reply clears loading here. isRefresh picks the failure
     * signal: a false refresh event when refreshing, otherwise the query exception.
     */
    public void querySetupDataRange(boolean isRefresh) {
        loadingEvent.setValue(true);
        RemoteSettingAiApi.getSetupRange2(context, rsDevice.getApiLoginInfo(),rangeQueryKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<SetupRange2Bean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<SetupRange2Bean> apiResponse) {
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
                            setupRange = apiResponse.getData();
                            querySetUpData(isRefresh);
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        // Filled from the range's channel keys once querySetUpData is subscribed;
                        // the setup reply replaces it with getSupportAiChannelList when handled.
                        channelList = getSupportAiScheduleChannelList();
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
                    }
                });
    }

    /**
     * Channels listed in copyChannel each get their own deep copy of the source bean, so a later
     * edit to one of them stays in that channel.
     */
    public void copyChannelAiParams(String channel, List<String> copyChannel) {
        // Does nothing for an empty source name or an empty target list.
        if (ObjectUtils.isEmpty(channel) || copyChannel == null || copyChannel.size() < 1) {
            return;
        }

        if (ObjectUtils.isNotEmpty(data.getChannelInfo().get(channel)) &&
                ObjectUtils.isNotEmpty(data.getChannelInfo())) {
            SetupResponse2Bean.ChannelBean sourceBean = data.getChannelInfo().get(channel);

            // Only keys already in the map are replaced, so target names that data does not hold
            // are ignored; a listed source channel gets a copy of itself.
            for (String key : data.getChannelInfo().keySet()) {
                if (copyChannel.contains(key)) {
                    data.getChannelInfo().put(key, DeepCopyUtils.copy(sourceBean));
                }
            }
        }
    }

    /**
     * Second request of the chain. A successful reply becomes data, with a deep copy as the
     * baseline. The channel list, rule keys and rows are then rebuilt in that order, since each
     * step reads the one before. onComplete clears loading, so a reply whose result is not success
     * changes nothing else.
     */
    private void querySetUpData(boolean isRefresh) {
        RemoteSettingAiApi.getSetup2(context, rsDevice.getApiLoginInfo(), setupQueryKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<SetupResponse2Bean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {}

                    @Override
                    public void onNext(@NonNull ApiResponse<SetupResponse2Bean> apirsp) {
                        if (apirsp.getResult() == null || apirsp.getData() == null){
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        if ("success".equals(apirsp.getResult())) {
                            data = apirsp.getData();
                            backupData = DeepCopyUtils.copy(data);
                            // getRuleNumberKeyList reads channelList at channelIndex, so the list
                            // must be set first.
                            channelList = getSupportAiChannelList();
                            ruleNumberKeys = getRuleNumberKeyList();
                            // With no AI channel the view is told through the event and no rows
                            // are built.
                            if (channelList.size() == 0) {
                                noAiChannelEvent.setValue(true);
                                return;
                            }
                            noAiChannelEvent.setValue(false);
                            initView();
                            if (isRefresh) {
                                refreshEvent.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Checks the times, builds a request with every listed channel and sends it. After a
     * successful save, isSaveExit is passed to clickBackDialogSave.
     */
    public void saveChannelData(boolean isSaveExit) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        // Checked only when both time rows exist. The end must be strictly after the start, so
        // equal times such as 08:00:00 and 08:00:00 are rejected before any request.
        if (channelRangeItems.getEndTime() != null && channelRangeItems.getStartTime() != null &&
                currentChannelBean.getStartTime() != null && currentChannelBean.getEndTime() != null &&
                (endCalendar.equals(startCalendar) || endCalendar.before(startCalendar))) {
            ToastUtils.showShort(R.string.IDS_END_TIME_AFTER_THE_START_TIME);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<SetupResponse2Bean> req = new ApiRequest<>();
        // The map rebuilt from channelList replaces data's channel map, so channels filtered out
        // of channelList are left out of both the request and data afterwards.
        Map<String, SetupResponse2Bean.ChannelBean> allChannel = new HashMap<>(channelList.size());
        String currentChannel = channelList.get(channelIndex);
        for (int index = 0; index < channelList.size(); index++) {
            if (channelList.get(index).equals(currentChannel)) {
                // The current channel is stored as currentChannelBean, so the request carries the
                // bean being edited even if the map holds another object under that key.
                allChannel.put(currentChannel, currentChannelBean);
            } else {
                allChannel.put(channelList.get(index), data.getChannelInfo().get(channelList.get(index)));
            }
        }
        data.setChannelInfo(allChannel);
        data.setPageType("ChannelConfig");
        req.setData(data);
        // The baseline is reset only once the device accepts the save.
        RemoteSettingAiApi.setAiSetup2(context, req, rsDevice.getApiLoginInfo(), saveKey)
                .subscribe(apiResponse -> {
                    // Loading is cleared for either outcome; a reply that is not success goes to
                    // resultLiveData for the view to report.
                    loadingEvent.setValue(false);
                    if ("success".equals(apiResponse.getResult())) {
                        backupData = DeepCopyUtils.copy(data);
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(isSaveExit);
                        return;
                    }
                    resultLiveData.setValue(apiResponse);
                });
    }

    /**
     * True when either pixel bound is missing; otherwise true only when min is strictly below max,
     * so 10 and 10 give false.
     */
    public boolean checkMinPixelIsSmallerThanMaxPixel() {
        return !((currentChannelBean.getMinPixel() != null) & (currentChannelBean.getMaxPixel() != null)) ||
                currentChannelBean.getMinPixel() < currentChannelBean.getMaxPixel();
    }

    /**
     * Filters data's channel map to channels that support AI, leaving out those whose reason is
     * Not configured or Not support and those whose status is Offline. Order follows the map's
     * iteration order, which fixes the channel spinner positions.
     */
    public List<String> getSupportAiChannelList() {
        List<String> result = new ArrayList<>();

        for (Map.Entry<String, SetupResponse2Bean.ChannelBean> entry : data.getChannelInfo().entrySet()) {
            String key = entry.getKey();
            SetupResponse2Bean.ChannelBean value = entry.getValue();

            // 过滤不支持的AI的通道
            if ("Not configured".equals(value.getReason())
                    || "Not support".equals(value.getReason())
                    || "Offline".equals(value.getStatus())) {
                continue;
            }

            result.add(key);
        }

        return result;
    }

    /**
     * Every channel key in the range reply, or an empty list when it has none; this list is used
     * only until the setup reply is handled.
     */
    public List<String> getSupportAiScheduleChannelList() {
        List<String> result = new ArrayList<>();
        if (setupRange.getChannelInfo() != null
                && setupRange.getChannelInfo().getItems() != null) {
            for (Map.Entry<String, SetupRange2Bean.ChannelDetail> entry : setupRange.getChannelInfo().getItems().entrySet()) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /**
     * Rule keys of the channel at channelIndex of channelList; empty when there are no channels or
     * the channel has no rule info. A key's position is its rule index, and the spinner shows that
     * index plus one.
     */
    public List<String> getRuleNumberKeyList() {
        List<String> result = new ArrayList<>();
        if (channelList != null && channelList.size() > 0
                && data.getChannelInfo().get(channelList.get(channelIndex)).getRuleInfo() != null) {
            for (Map.Entry<String, RuleInfo> entry :
                    data.getChannelInfo().get(channelList.get(channelIndex)).getRuleInfo().entrySet()) {

                String key = entry.getKey();
                result.add(key);
            }
        }
        return result;
    }

    /**
     * The live setup data with any edits, not the baseline copy.
     */
    public SetupResponse2Bean getPageData() {
        return data;
    }

    /**
     * Ranges of the current channel from the last build.
     */
    public SetupRange2Bean.ChannelDetail.Items getCurrentChannelRangeData() {
        return channelRangeItems;
    }

}
