/*
 * Loads, edits and saves a device's thermal temperature-measurement rules, grouped per channel,
 * and turns the selected channel's selected rule into a list of settings items for display.
 * loadData fetches the value ranges and the rule data together: the ranges fill settings, and the
 * rules fill originalData. Every later edit, add and save works on originalData in place, while
 * editedData holds a deep-copied snapshot taken after a load and after each successful save. The
 * view reports changes through setItemData, which updates the selected rule and regenerates the
 * items through genSettingItems; the add and delete buttons go through plusRules, which needs the
 * LiveData captured when loading completed. Before a save, the geometry drawn in the polygon view
 * given to setRuleArea is copied into the selected rule, and the whole of originalData is sent to
 * the device.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.temperaureareasetting;

import android.content.Context;
import android.graphics.PointF;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ArrayUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.customwidget.polygon.TempertureAreSettingPolygonView;
import com.dallatia.camviewplus.customwidget.polygon.TemptureAreaSettingPolygon;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingRepository;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelInfo;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.common.log.Logger;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesRange;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesRequest;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesResponse;
import com.dallatia.network.dallatia.function.ThermalRuleApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;
import model.ApiResponse;
import model.EmptyData;
import model.ResponseData;

/**
 * Extends the base repository with TempertureRulesRange as the range type and
 * TempertureRulesResponse as the data type; context, device, settings, originalData, editedData
 * and disposables used below are inherited.
 */
public class TemperatureAreaSettingRepository extends BaseSettingRepository<TempertureRulesRange, TempertureRulesResponse> {
    private static final String TAG = "TempertureAreaSettingRepository";
    /**
     * Rule-type strings compared against RuleInfo.getRuleType() and the rule spinner's entries;
     * getPageDateRange and createDefaultRule use the same strings as literals.
     */
    protected static final String RECT_TYPE = "Rect";
    protected static final String LINE_TYPE = "Line";
    protected static final String POINT_TYPE = "Point";

    /**
     * Same device that is passed to the base constructor, kept under its own field.
     */
    protected RSDevice device2;
    /**
     * The page's item LiveData, captured in loadData's onComplete; plusRules reads the current
     * items from it and posts saving state on it, so it stays null until a load has finished.
     */
    MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData2 = null;
    /**
     * Currently shown channel key; empty means none is chosen yet, and genSettingItems then picks
     * the first configured channel.
     */
    String channelName = "";
    /**
     * Id of the selected rule in the current channel, or -1 when none is selected; genSettingItems
     * replaces -1 with the channel's first rule id when one exists.
     */
    int selectedChannelRules = -1;
    /**
     * Add/delete button item, created once and reused on every rebuild so that plusRules can
     * change its label.
     */
    DoubleButtonItem item = null;
    /**
     * Rule waiting for the device to confirm its deletion; the delete callback in plusRules
     * removes this object from the rule list.
     */
    TempertureRulesResponse.ChannelBean.IdInfo del_idinfo = null;
    public TemperatureAreaSettingRepository(Context context, RSDevice device) {
        super(context, device);
        device2 = device;
    }

    @Override
    protected List<MultiItemBase<?>> genSettingItems() {
        List<MultiItemBase<?>> list = new ArrayList<>();
        List<String> sub_channellist = new ArrayList<>();
        // Only channels whose reason is not "Not configured" can be shown, taken in the map's
        // iteration order.
        for(String key: originalData.getChannelInfo().keySet()){
            if(!"Not configured".equals(originalData.getChannelInfo().get(key).getReason())){
                sub_channellist.add(key);
            }
        }
        if (sub_channellist.isEmpty()) {
            // With no usable channel the method returns null instead of an empty list, so callers
            // receive null items.
            return null;
        }
        if ("".equals(channelName)) {
            channelName = sub_channellist.get(0);
        }

        // The selection persists across rebuilds; only an unset selection is filled, and it stays
        // -1 if the channel has no rules.
        if (selectedChannelRules == -1) {
            if (originalData.getChannelInfo().get(channelName).getIdinfo().size() > 0) {
                selectedChannelRules = originalData.getChannelInfo().get(channelName).getIdinfo().get(0).getId();
            }
        }

        // Items are built from originalData, so edits made through setItemData show up on the next
        // rebuild.
        list.addAll(getRulesItem(channelName));
        list.addAll(getRulesItemDetail(channelName, selectedChannelRules));

        return list;
    }

    /**
     * Returns a one-entry map holding the current channel's first rule, keyed by its rule type, or
     * an empty map when any link of the chain is missing; it always reads index 0, not the
     * selected rule.
     */
    public Map<String, RuleInfo> getPageDate() {
        Map<String, RuleInfo> ruleInfoMap = new HashMap<>();
        if (originalData != null && originalData.getChannelInfo() != null && originalData.getChannelInfo().size() >= 1
                && originalData.getChannelInfo().get(channelName) != null
                && originalData.getChannelInfo().get(channelName).getIdinfo() != null
                && originalData.getChannelInfo().get(channelName).getIdinfo().size() >= 1
                && originalData.getChannelInfo().get(channelName).getIdinfo().get(0) != null
                && originalData.getChannelInfo().get(channelName).getIdinfo().get(0).getRuleInfo() != null
                && originalData.getChannelInfo().get(channelName).getIdinfo().get(0).getRuleInfo().getRuleType() != null) {
            ruleInfoMap.put(originalData.getChannelInfo().get(channelName).getIdinfo().get(0).getRuleInfo().getRuleType(),
                    originalData.getChannelInfo().get(channelName).getIdinfo().get(0).getRuleInfo());
        }
        return ruleInfoMap;
    }

    public TempertureRulesResponse getData() {
        return originalData;
    }

    public TempertureRulesRange getRangeData() {
        return settings;
    }

    public String getSelectedChannelName() {
        return channelName;
    }

    public int getSelectedRules() {
        return selectedChannelRules;
    }

    /**
     * Builds a one-entry map from the range data for the current channel. The key is the rule-info
     * type of the first id-info range entry, and the value is a RuleNumber typed "Rect" carrying
     * that entry's rule-info items; the map is empty when any checked link is null.
     */
    public Map<String, RuleInfoRange.RuleNumber> getPageDateRange() {
        Map<String, RuleInfoRange.RuleNumber> ruleNumberMap = new HashMap<>();
        if (settings != null && settings.getChannelInfo() != null && settings.getChannelInfo().getItems() != null
                && settings.getChannelInfo().getItems().size() >= 1
                && settings.getChannelInfo().getItems().get(channelName) != null
                && settings.getChannelInfo().getItems().get(channelName).getItems() != null
                && settings.getChannelInfo().getItems().get(channelName).getItems().getIdinfo() != null
                && settings.getChannelInfo().getItems().get(channelName).getItems().getIdinfo().getIdInfoItems() != null) {
            RuleInfoRange.RuleNumber ruleNumber = new RuleInfoRange.RuleNumber();
            ruleNumber.setType("Rect");
            ruleNumber.setItems(settings.getChannelInfo().getItems().get(channelName).getItems().getIdinfo().getIdInfoItems().get(0).getRuleinfo().getItems());
            ruleNumberMap.put(settings.getChannelInfo().getItems().get(channelName).getItems().getIdinfo().getIdInfoItems().get(0).getRuleinfo().getType(),
                    ruleNumber);
        }

        return ruleNumberMap;
    }

    @Override
    public void loadData(MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData) {
        // Both requests run together, and the combiner runs only once both have answered; a
        // non-success result from either one throws, which routes to onError instead of onNext.
        Observable.zip(
                ThermalRuleApi.getTempertureRuleRange(context, device.getApiLoginInfo()),
                ThermalRuleApi.getTempertureRuleData(context, device.getApiLoginInfo()),
                (rsApiResponse1, rsApiResponse2) -> {
                    if (!"success".equals(rsApiResponse1.getResult()) ||
                            !"success".equals(rsApiResponse2.getResult())) {
                        throw new Exception("Loading Data Failed");
                    }
                    // Ranges, data and the deep-copied snapshot are replaced together before the
                    // items are built, because genSettingItems reads both settings and
                    // originalData.
                    settings = rsApiResponse1.getData();
                    originalData = rsApiResponse2.getData();
                    editedData = DeepCopyUtils.copy(originalData);
                    return genSettingItems();
                }).subscribe(new Observer<List<MultiItemBase<?>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull List<MultiItemBase<?>> multiItemBases) {
                liveData.setValue(Resource.newIdleSucceed(multiItemBases));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.e(TAG, "loadData Failed >>>" + e);
                // The failure is reported with the exception message, and liveData2 is not updated
                // on this path.
                liveData.setValue(Resource.newIdleFail(e.getMessage()));
            }

            @Override
            public void onComplete() {
                // Only a completed load stores the LiveData for plusRules; after an error the
                // field keeps its previous value.
                liveData2 = liveData;
            }
        });
    }

    @Override
    public void copy(String key, List<String> channels, MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData) {

    }

    @Override
    public void saveData(MutableLiveData<Resource<ApiResponse<ResponseData>>> liveData) {
        // Without loaded data nothing is sent, and the save is reported as failed at once.
        if (originalData == null) {
            liveData.setValue(Resource.newSaveFail());
        } else {
            // The drawn area must be copied into the selected rule before sending, because the
            // request carries originalData as it stands.
            addSelectedAreaToData();
            liveData.setValue(Resource.newSaveDoing());
            ThermalRuleApi.saveTempertureRule(context, device.getApiLoginInfo(), originalData)
                    .subscribe(new Observer<ApiResponse<EmptyData>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse<EmptyData> objectRSApiResponse) {
                            if ("success".equals(objectRSApiResponse.getResult())) {
                                // Once the device accepts the save, the snapshot is refreshed from
                                // the data that was sent.
                                editedData = DeepCopyUtils.copy(originalData);
                                liveData.setValue(Resource.newSaveSucceed());
                            } else {
                                Logger.e(TAG, "saveData Failed >>>" + objectRSApiResponse.toString());
                                liveData.setValue(Resource.newSaveFail());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.e(TAG, "saveData Failed >>>" + e);
                            liveData.setValue(Resource.newSaveFail());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Builds the page header: the channel spinner, the add/delete button and, when the channel has
     * rules, the rule list.
     */
    private List<MultiItemBase<?>> getRulesItem(String item_selected) {
        List<MultiItemBase<?>> itemList = new ArrayList<>();

        SpinnerItem spinnerItem_channel =
                new SpinnerItem(R.id.remote_setting_spinner_item, context.getString(R.string.IDS_CHANNEL));
        // Spinner entries come from the range data's channel keys, so they are not filtered by the
        // "Not configured" check in genSettingItems.
        spinnerItem_channel.setItems(ArrayUtils.asList(settings.getChannelInfo().getItems().keySet().toArray(new String[0])));
        spinnerItem_channel.getLabelValue().setValue(item_selected);
        itemList.add(spinnerItem_channel);

        if (item == null) {
            item = new DoubleButtonItem(R.id.remote_setting_double_button_item);
        }
        // Handlers are bound again on each rebuild; they capture the field's single instance, so
        // plusRules always updates the same button item.
        item.setLeftButtonClick(()->{
            plusRules(item, true);
        });
        item.setRightButtonClick(()->{
            plusRules(item, false);
        });
        itemList.add(item);

        List<TempertureRulesResponse.ChannelBean.IdInfo> idinfo = originalData.getChannelInfo().get(item_selected).getIdinfo();
        // View type 1 matches case 1 in setItemData, which receives the chosen rule's id as a
        // string.
        RecordChannelItem rules_in_channel = new RecordChannelItem(1, "");
        List<RecordChannelInfo> channels = new ArrayList<>();

        if (idinfo.size() > 0) {

            for (int i = 0; i < idinfo.size(); i++) {
                // Each rule is shown by its numeric id as a string, and only the rule equal to
                // selectedChannelRules is marked selected.
                RecordChannelInfo channel = new RecordChannelInfo(String.valueOf(idinfo.get(i).getId()), false);
                if(idinfo.get(i).getId() == selectedChannelRules){
                    channel.setSelected(true);
                }
                channels.add(channel);
            }

            rules_in_channel.getLabelValue().setValue(channels);
            rules_in_channel.checked.setValue(true);
            itemList.add(rules_in_channel);
        }

        return itemList;
    }
    /**
     * Builds the detail rows for the rule whose id is selectedRules, taking every limit and option
     * list from the channel's first id-info range entry.
     */
    private List<MultiItemBase<?>> getRulesItemDetail(String item_selected, int selectedRules) {
        List<MultiItemBase<?>> itemList = new ArrayList<>();
        List<TempertureRulesResponse.ChannelBean.IdInfo> idinfo = originalData.getChannelInfo().get(item_selected).getIdinfo();

        if(idinfo.size() == 0){
            return itemList;
        }

        // Position of the matching rule, defaulting to 0. For example, ids [1, 3, 5] with
        // selectedRules 3 give i = 1, while -1 or an id not in the list shows the first rule.
        int i = 0;
        for(TempertureRulesResponse.ChannelBean.IdInfo idInfo: idinfo){
            if(selectedRules == idInfo.getId()){
                i = idinfo.indexOf(idInfo);
            }
        }
        TempertureRulesResponse.ChannelBean.IdInfo idinfo_each = idinfo.get(i);
        TempertureRulesRange.ChannelInfo.ChannelDetail channeldetail_range =
                settings.getChannelInfo().getItems().get(item_selected);
        // Allowed rule types offered in the rule spinner.
        List<String> ruleType_range = channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0)
                .getRuleinfo().getItems().getRuleType().getItems();

        String selected_ruletype = "";

        selected_ruletype = idinfo_each.getRuleInfo().getRuleType();

        // When the device sent no rule type, the type is inferred from which geometry is present:
        // a rectangle wins over a line, and with neither the rule is treated as a point.
        if (selected_ruletype == null
         && idinfo_each.getRuleInfo().getRuleRect() != null){
            selected_ruletype = RECT_TYPE;
        }else if(selected_ruletype == null
         && idinfo_each.getRuleInfo().getRuleLine() != null){
            selected_ruletype = LINE_TYPE;
        }else if (selected_ruletype == null){
            selected_ruletype = POINT_TYPE;
        }

        if (channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0) == null) {
            return itemList;
        }

        // Alarm-rule choices depend on the rule type, so the possibly inferred type is used as the
        // map key here.
        List<String> alamRules = channeldetail_range
                .getItems().getIdinfo().getIdInfoItems().get(0).getAlarmrules().getIdInfoItemsRange2Map()
                .get(selected_ruletype).getItems();

        TempertureRulesRange.ChannelInfo.ChannelDetail.ItemsDatail.IdInfo.IdInfoItemsRange1 name_range =
                channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0).getRulename();
        TempertureRulesRange.ChannelInfo.ChannelDetail.ItemsDatail.IdInfo.IdInfoItemsRange2 emissivity_range =
                channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0).getEmissivity();
        TempertureRulesRange.ChannelInfo.ChannelDetail.ItemsDatail.IdInfo.IdInfoItemsRange2 target_distance_range =
                channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0).getTargetdistance();
        TempertureRulesRange.ChannelInfo.ChannelDetail.ItemsDatail.IdInfo.IdInfoItemsRange2 reflective_temperature_range =
                channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0).getReflectivetemp();
        TempertureRulesRange.ChannelInfo.ChannelDetail.ItemsDatail.IdInfo.IdInfoItems.AlarmTemp alarmtemp_items =
                channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0).getAlarmtemp();
        TempertureRulesRange.ChannelInfo.ChannelDetail.ItemsDatail.IdInfo.IdInfoItemsRange3 duration_range =
                channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0).getDurationtime();
        TempertureRulesRange.ChannelInfo.ChannelDetail.ItemsDatail.IdInfo.IdInfoItemsRange2 tolerance_range =
                channeldetail_range.getItems().getIdinfo().getIdInfoItems().get(0).getTolerancetemp();


        TextItem id_ = new TextItem(R.id.remote_setting_text, "ID");
        id_.getLabelValue().setValue(String.valueOf(idinfo_each.getId()));
        itemList.add(id_);

        SwitchItem enable_ = new SwitchItem(R.id.remote_setting_switch_item, R.string.IDS_ENABLE);
        enable_.getLabelValue().setValue(idinfo_each.isIdswitch());
        itemList.add(enable_);

        RemoteSettingEditTipsItem channel_name = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, context.getString(R.string.IDS_CHANNEL_NAME));
        channel_name.getLabelValue().setValue(idinfo_each.getRulename());
        channel_name.setDoubleMin(name_range.getMinLen());
        channel_name.setDoubleMax(name_range.getMaxLen());
        channel_name.setRegexType(16);
        channel_name.setInputType(InputType.TYPE_CLASS_TEXT);
        // Every editable row is disabled while the rule's enable switch is off, so a switch change
        // must rebuild the list to update them.
        channel_name.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(channel_name);

        SpinnerItem rule_ = new SpinnerItem(R.id.remote_setting_spinner_item, context.getString(R.string.IDS_RULE));
        rule_.setItems(ruleType_range);
        // Uses the raw rule type rather than the inferred one, so the checked position is -1 when
        // the type is null or is not among the offered types.
        rule_.getCheckedPosition().setValue(ruleType_range.indexOf(idinfo_each.getRuleInfo().getRuleType()));
        rule_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(rule_);

        RemoteSettingEditTipsItem emissivity_ = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, context.getString(R.string.IDS_EMISSIVITY));
        // Numeric fields are shown with String.valueOf and limited by the range's min and max;
        // setItemData parses them back when they are edited.
        emissivity_.getLabelValue().setValue(String.valueOf(idinfo_each.getEmissivity()));
        emissivity_.setDoubleMin(emissivity_range.getMin());
        emissivity_.setDoubleMax(emissivity_range.getMax());
        emissivity_.setRegexType(14);
        emissivity_.setInputType(InputType.TYPE_CLASS_TEXT);
        emissivity_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(emissivity_);

        RemoteSettingEditTipsItem target_distance_ = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, context.getString(R.string.IDS_DISTANCE));
        target_distance_.getLabelValue().setValue(String.valueOf(idinfo_each.getTargetdistance()));
        target_distance_.setDoubleMin(target_distance_range.getMin());
        target_distance_.setDoubleMax(target_distance_range.getMax());
        target_distance_.setInputType(InputType.TYPE_CLASS_TEXT);
        target_distance_.setRegexType(14);
        target_distance_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(target_distance_);

        RemoteSettingEditTipsItem reflective_temperature_ = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, context.getString(R.string.IDS_REFLECTIVE_TEMPERATURE));
        reflective_temperature_.getLabelValue().setValue(String.valueOf(idinfo_each.getReflectivetemp()));
        reflective_temperature_.setDoubleMin(reflective_temperature_range.getMin());
        reflective_temperature_.setDoubleMax(reflective_temperature_range.getMax());
        reflective_temperature_.setInputType(InputType.TYPE_CLASS_TEXT);
        reflective_temperature_.setRegexType(14);
        reflective_temperature_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(reflective_temperature_);

        SpinnerItem alarm_rules_ = new SpinnerItem(R.id.remote_setting_spinner_item, context.getString(R.string.IDS_ALARM_RULES));
        alarm_rules_.setItems(alamRules);
        alarm_rules_.getCheckedPosition().setValue(alamRules.indexOf(idinfo_each.getAlarmRules()));
        alarm_rules_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(alarm_rules_);

        RemoteSettingEditTipsItem alarm_temp_ = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, context.getString(R.string.IDS_ALARM_TEMP));
        alarm_temp_.getLabelValue().setValue(String.valueOf(idinfo_each.getAlarmtemp()));
        // The alarm-temperature limits come from whichever key the range map yields first,
        // regardless of the rule's alarm rule.
        String key = alarmtemp_items.getIdInfoItemsRange2Map().keySet().iterator().next();
        alarm_temp_.setDoubleMin(alarmtemp_items.getIdInfoItemsRange2Map()
                .get(key).getMin());
        alarm_temp_.setDoubleMax(alarmtemp_items.getIdInfoItemsRange2Map()
                .get(key).getMax());
        alarm_temp_.setInputType(InputType.TYPE_CLASS_TEXT);
        alarm_temp_.setRegexType(14);
        alarm_temp_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(alarm_temp_);

        RemoteSettingEditTipsItem duration_time_ = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, context.getString(R.string.IDS_DURATION));
        duration_time_.getLabelValue().setValue(String.valueOf(idinfo_each.getDurationtime()));
        duration_time_.setDoubleMin(duration_range.getMin());
        duration_time_.setDoubleMax(duration_range.getMax());
        duration_time_.setInputType(InputType.TYPE_CLASS_TEXT);
        duration_time_.setRegexType(14);
        duration_time_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(duration_time_);

        RemoteSettingEditTipsItem tolerance_ = new RemoteSettingEditTipsItem(R.id.remote_setting_edit_tips_item, context.getString(R.string.IDS_TOLERANCE_TEMP));
        tolerance_.getLabelValue().setValue(String.valueOf(idinfo_each.getTolerancetemp()));
        tolerance_.setDoubleMin(tolerance_range.getMin());
        tolerance_.setDoubleMax(tolerance_range.getMax());
        tolerance_.setInputType(InputType.TYPE_CLASS_TEXT);
        tolerance_.setRegexType(14);
        tolerance_.getDisable().setValue(!idinfo_each.isIdswitch());
        itemList.add(tolerance_);

        return itemList;
    }

    /**
     * Stores the polygon view whose drawn shape addSelectedAreaToData copies into the selected
     * rule when saving.
     */
    public void setRuleArea(TempertureAreSettingPolygonView temp_av) {
        temp_av_ = temp_av;
    }

    TempertureAreSettingPolygonView temp_av_ = null;
    /**
     * Writes the first polygon of the view into the selected rule's geometry according to the
     * rule's type, leaving other rules and unknown types untouched. setRuleArea must have been
     * called before a save whose selected rule is enabled.
     */
    private void addSelectedAreaToData() {
        List<TempertureRulesResponse.ChannelBean.IdInfo> idinfo =
                originalData.getChannelInfo().get(channelName).getIdinfo();
        for (TempertureRulesResponse.ChannelBean.IdInfo idInfo: idinfo){
            TempertureAreSettingPolygonView ruleAreaView = temp_av_;
            if (selectedChannelRules == idInfo.getId()){
                // A disabled selected rule keeps its stored geometry and ends the loop.
                if(!idInfo.isIdswitch())    break;
                RuleInfo ruleInfo = idInfo.getRuleInfo();
                String type = ruleInfo.getRuleType();
                TemptureAreaSettingPolygon temptureAreaViewPolygon = ruleAreaView.getPolygonList().get(0);
                if (POINT_TYPE.equals(type)){
                    RuleInfo.RulePoint rulePoint = new RuleInfo.RulePoint();
                    PointF leftPoint = temptureAreaViewPolygon.getLeftPoint();
                    // Only need leftPoint
                    if (leftPoint != null) {
                        // Coordinates are truncated to int; for example, 12.7 becomes 12.
                        rulePoint.setX((int) leftPoint.x);
                        rulePoint.setY((int) leftPoint.y);
                        ruleInfo.setRulePoint(rulePoint);
                    }
                }else if(LINE_TYPE.equals(type)){
                    RuleInfo.RuleLine ruleLine = new RuleInfo.RuleLine();
                    PointF leftPoint = temptureAreaViewPolygon.getLeftPoint();
                    PointF rightPoint = temptureAreaViewPolygon.getRightPoint();
                    if (leftPoint != null && rightPoint != null) {
                        ruleLine.setX1((int) leftPoint.x);
                        ruleLine.setY1((int) leftPoint.y);
                        ruleLine.setX2((int) rightPoint.x);
                        ruleLine.setY2((int) rightPoint.y);
                        ruleInfo.setRuleLine(ruleLine);
                    }
                }else if(RECT_TYPE.equals(type)){
                    RuleInfo.RuleRect ruleRect = new RuleInfo.RuleRect();
                    PointF leftPoint = temptureAreaViewPolygon.getLeftPoint();
                    PointF buttonPoint = temptureAreaViewPolygon.getButtonPoint();
                    if (leftPoint != null && buttonPoint != null) {
                        ruleRect.setLeft((int)leftPoint.x);
                        ruleRect.setTop((int)leftPoint.y);
                        // Width and height are the opposite corner minus the top-left corner,
                        // truncated after subtracting. For example, left (10.5, 20.2) and corner
                        // (110.9, 80.0) give left 10, top 20, width 100 and height 59.
                        ruleRect.setWidth((int)(buttonPoint.x - leftPoint.x));
                        ruleRect.setHeight((int)(buttonPoint.y - leftPoint.y));
                        ruleInfo.setRuleRect(ruleRect);
                    }
                }
            }
        }
    }

    // type true adds a rule, false deletes the selected one on the device
    private void plusRules(DoubleButtonItem item, boolean type) {
        // Ids already shown in the rule list, in display order; because this is a set, a repeated
        // id counts once.
        Set<String> rule_name = new LinkedHashSet<>();
        RecordChannelInfo selected_channel_ = null;
        List<TempertureRulesResponse.ChannelBean.IdInfo> idinfos = originalData.getChannelInfo()
                .get(channelName).getIdinfo();

        // Walks the current page items; passes that are not ended by continue set the button label
        // to "+" at the bottom.
        for(MultiItemBase item_a: liveData2.getValue().getData()){
            // A channel with no rules gets rule 1 directly, and it becomes selected. The list item
            // built here is not added to the page, and once idinfos is non-empty the later passes
            // take the other branch.
            if(idinfos.size() == 0 && type == true){

                RecordChannelItem rules_in_channel = new RecordChannelItem(1, "");
                List<RecordChannelInfo> channels = new ArrayList<>();
                rule_name.add("1");
                channels.add(new RecordChannelInfo("1", true));
                rules_in_channel.getLabelValue().setValue(channels);
                idinfos.add(createDefaultRule(1));
                selectedChannelRules = 1;
            }else{
                if (!(item_a instanceof RecordChannelItem)){
                    continue;
                }

                List<RecordChannelInfo> rules_in_channel =
                        (List<RecordChannelInfo>) ((RecordChannelItem)item_a).getLabelValue().getValue();

                for(RecordChannelInfo rule: rules_in_channel){
                    rule_name.add(rule.getName());

                    if(rule.isSelected() == true){
                        selected_channel_ = rule;
                    }
                }

                if(type == true){
                    // Adds the lowest free id from 1 to 20 to both the display list and the rule
                    // data, then sorts both. For example, shown ids {1, 2, 4} add 3, and when all
                    // 20 ids are taken nothing is added.
                    for (int i=1; i<21; i++) {
                        if (!rule_name.contains(""+i)) {
                            rule_name.add(""+i);
                            rules_in_channel.add(new RecordChannelInfo(""+i, false));
                            idinfos.add(createDefaultRule(i));
                            Collections.sort(rules_in_channel);
                            Collections.sort(idinfos);
                            break;
                        }
                    }
                }else{
                    // Deleting from an empty list stops the whole method.
                    if (rules_in_channel.size() == 0){
                        return;
                    }
                    // The rule leaves the display list at once, but the rule data keeps it until
                    // the device confirms the delete.
                    if (selected_channel_ != null && rule_name.contains(selected_channel_.getName())) {
                        rule_name.remove(selected_channel_.getName());
                        rules_in_channel.remove(selected_channel_);
                        TempertureRulesResponse.ChannelBean.IdInfo del_idinfo = null;

                        for (TempertureRulesResponse.ChannelBean.IdInfo idInfo: idinfos){
                            if(selected_channel_.getName().equals(""+idInfo.getId())){
                                del_idinfo = idInfo;
                                break;
                            }
                        }

                        // Kept in the field because the asynchronous callback below reads it from
                        // there.
                        this.del_idinfo = del_idinfo;

                        // Marks the page as saving on the LiveData captured at load.
                        liveData2.setValue(Resource.newSaveDoing());
                        TempertureRulesRequest tempertureRulesRequest = new TempertureRulesRequest();
                        tempertureRulesRequest.setChannel(channelName);
                        ArrayList<Integer> deleteIdList = new ArrayList<>();
                        deleteIdList.add(Integer.valueOf(selected_channel_.getName()));
                        tempertureRulesRequest.setDeleteIdList(deleteIdList);

                        ThermalRuleApi.deleteTempertureRule(context, device.getApiLoginInfo(), tempertureRulesRequest)
                                .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                                    @Override
                                    public void accept(ApiResponse<EmptyData> objectRSApiResponse) throws Exception {
                                        if ("success".equals(objectRSApiResponse.getResult())) {

                                            // After the device confirms, the rule is removed from
                                            // the data, and the selection moves to the first
                                            // remaining rule, or to 1 when none remain.
                                            idinfos.remove(TemperatureAreaSettingRepository.this.del_idinfo);

                                            if (idinfos.size() > 0) {
                                                selectedChannelRules = idinfos.get(0).getId();
                                            } else {
                                                selectedChannelRules = 1;
                                            }

                                            // The first remaining displayed rule is marked
                                            // selected and the list is sorted; the button label
                                            // then becomes "-".
                                            if (rules_in_channel.size() > 0) {
                                                rules_in_channel.get(0).setSelected(true);
                                                Collections.sort(rules_in_channel);
                                            }
                                            item.getLabelValue().setValue("-");
                                        } else {
                                            Logger.e(TAG, "saveData Failed >>>" + objectRSApiResponse.toString());
                                            liveData2.setValue(Resource.newSaveFail());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        Logger.e(TAG, "saveData Failed >>>" + e);
                                        liveData2.setValue(Resource.newSaveFail());
                                    }
                                });

                    }
                    // A delete skips the "+" label below.
                    continue;
                }
            }
            item.getLabelValue().setValue("+");
        }
    }

    /**
     * Builds a new rule with the given id: switched off, named by its id, with fixed default
     * measurement values, a point rule at (-1, -1) and the alarm rule "Above Average Temp".
     */
    private TempertureRulesResponse.ChannelBean.IdInfo createDefaultRule(int i) {
        TempertureRulesResponse.ChannelBean.IdInfo idInfo = new TempertureRulesResponse.ChannelBean.IdInfo();
        idInfo.setId(i);
        idInfo.setIdswitch(false);
        idInfo.setRulename(""+i);
        idInfo.setEmissivity(0.98);
        idInfo.setTargetdistance(1.0);
        idInfo.setReflectivetemp(25.0);
        idInfo.setAlarmtemp(100.0);
        idInfo.setDurationtime(3);
        idInfo.setTolerancetemp(3.0);
        RuleInfo ruleInfo = new RuleInfo();
            ruleInfo.setRuleType("Point");
            RuleInfo.RulePoint rulePoint = new RuleInfo.RulePoint();
            rulePoint.setX(-1);
            rulePoint.setY(-1);
            ruleInfo.setRulePoint(rulePoint);
        idInfo.setRuleInfo(ruleInfo);
        idInfo.setAlarmRules("Above Average Temp");
        return idInfo;
    }

    interface Codes {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
    }

    /**
     * Applies one change reported by the view to the selected rule in originalData, then posts a
     * rebuilt item list; branches that return early change the data without rebuilding.
     */
    @Override
    public void setItemData(int viewType, Object data, MutableLiveData<Resource<List<MultiItemBase<?>>>> recordItemLive,
                            MutableLiveData<Boolean> recordTypeLiveData) {
        List<TempertureRulesResponse.ChannelBean.IdInfo> idinfos = originalData.getChannelInfo().get(channelName).getIdinfo();
        TempertureRulesResponse.ChannelBean.IdInfo idinfo_selected_channel = null;

        // Finds the selected rule of the current channel; the result stays null when no rule has
        // that id, and most branches then do nothing.
        if (idinfos.size() > 0) {
            for (TempertureRulesResponse.ChannelBean.IdInfo idInfo: idinfos){
                if (selectedChannelRules == idInfo.getId()) {
                    idinfo_selected_channel = idInfo;
                }
            }
        }

        switch (viewType) {
            case R.id.remote_setting_spinner_item:
                SpinnerItem spinnerItem = (SpinnerItem) data;
                if(spinnerItem.getLabelText().equals(context.getString(R.string.IDS_CHANNEL))) {

                    // Changing the channel keeps selectedChannelRules when the new channel has a
                    // rule with that id; otherwise it is cleared, so the rebuild below selects and
                    // shows the new channel's first rule.
                    channelName = spinnerItem.getLabelValue().getValue();
                    boolean ruleInChannel = false;
                    for (TempertureRulesResponse.ChannelBean.IdInfo idInfo : originalData.getChannelInfo().get(channelName).getIdinfo()) {
                        ruleInChannel |= idInfo.getId() == selectedChannelRules;
                    }
                    if (!ruleInChannel) selectedChannelRules = -1;
                }else if(spinnerItem.getLabelText().equals(context.getString(R.string.IDS_RULE))) {
                    if (idinfo_selected_channel == null) return;

                    // Picking a rule type starts a fresh RuleInfo with empty geometry for that
                    // type: a point at (-1, -1), or a line or rectangle with all values at zero.
                    RuleInfo ruleInfo = new RuleInfo();
                    if (POINT_TYPE.equals(spinnerItem.getItems().get((int) spinnerItem.getCheckedPosition().getValue()))) {
                        ruleInfo.setRuleType(POINT_TYPE);
                        RuleInfo.RulePoint rulePoint = new RuleInfo.RulePoint();
                        rulePoint.setX(-1);
                        rulePoint.setY(-1);
                        ruleInfo.setRulePoint(rulePoint);
                    } else if (LINE_TYPE.equals(spinnerItem.getItems().get((int) spinnerItem.getCheckedPosition().getValue()))) {
                        ruleInfo.setRuleType(LINE_TYPE);
                        RuleInfo.RuleLine ruleLine = new RuleInfo.RuleLine();
                        ruleLine.setX1(0);
                        ruleLine.setY1(0);
                        ruleLine.setX2(0);
                        ruleLine.setY2(0);
                        ruleInfo.setRuleLine(ruleLine);
                    } else if (RECT_TYPE.equals(spinnerItem.getItems().get((int) spinnerItem.getCheckedPosition().getValue()))) {
                        ruleInfo.setRuleType(RECT_TYPE);
                        RuleInfo.RuleRect ruleRect = new RuleInfo.RuleRect();
                        ruleRect.setTop(0);
                        ruleRect.setLeft(0);
                        ruleRect.setWidth(0);
                        ruleRect.setHeight(0);
                        ruleInfo.setRuleRect(ruleRect);
                    }
                    // Re-selecting the current type returns before anything is replaced, so the
                    // drawn geometry is kept.
                    if(spinnerItem.getItems().get((int) spinnerItem.getCheckedPosition().getValue())
                            .equals(idinfo_selected_channel.getRuleInfo().getRuleType())){
                        return;
                    }

                    // The type is set to the chosen entry even when it is none of the three known
                    // types, which leaves the new RuleInfo with no geometry.
                    ruleInfo.setRuleType(spinnerItem.
                            getItems().get((int) spinnerItem.getCheckedPosition().getValue()));
                    // Replacing the RuleInfo discards the old geometry, and the rebuild then shows
                    // the alarm-rule choices for the new type.
                    idinfo_selected_channel.setRuleInfo(ruleInfo);
                }else {
                    // The alarm-rule spinner only changes the stored value and returns without a
                    // rebuild; any other spinner is ignored.
                    if (spinnerItem.getLabelText().equals(context.getString(R.string.IDS_ALARM_RULES))) {
                        if (idinfo_selected_channel == null) return;
                        idinfo_selected_channel.setAlarmRules(spinnerItem.getItems()
                                .get(spinnerItem.getCheckedPosition().getValue()));
                    }
                    return;
                }


                break;
            case 1:
                // A rule-list selection passes the id as a string; a non-numeric string throws
                // NumberFormatException here.
                selectedChannelRules = Integer.valueOf((String) data);
                break;
            case R.id.remote_setting_double_button_item:
                // A button click only rebuilds the list from the current data.
                break;
            case R.id.remote_setting_edit_tips_item:
                RemoteSettingEditTipsItem remoteSettingEditTipsItem = (RemoteSettingEditTipsItem) data;
                // Text fields are matched by their label text, and an empty value leaves the
                // stored value unchanged.
                String value = remoteSettingEditTipsItem.getLabelValue().getValue();
                if (idinfo_selected_channel == null) return;

                try {
                    if (remoteSettingEditTipsItem.getLabelText().equals(context.getString(R.string.IDS_EMISSIVITY))) {
                        if (!"".equals(remoteSettingEditTipsItem.getLabelValue().getValue())) {
                            idinfo_selected_channel.setEmissivity(Double.parseDouble(value));
                        }
                    } else if (remoteSettingEditTipsItem.getLabelText().equals(context.getString(R.string.IDS_CHANNEL_NAME))) {
                        if (!"".equals(remoteSettingEditTipsItem.getLabelValue().getValue())) {
                            idinfo_selected_channel.setRulename(value);
                        }
                    } else if (remoteSettingEditTipsItem.getLabelText().equals(context.getString(R.string.IDS_DISTANCE))) {
                        if (!"".equals(value)) {
                            idinfo_selected_channel.setTargetdistance(Double.parseDouble(value));
                        }
                    } else if (remoteSettingEditTipsItem.getLabelText().equals(context.getString(R.string.IDS_REFLECTIVE_TEMPERATURE))) {
                        if (!"".equals(value)) {
                            idinfo_selected_channel.setReflectivetemp(Double.parseDouble(value));
                        }
                    } else if (remoteSettingEditTipsItem.getLabelText().equals(context.getString(R.string.IDS_ALARM_TEMP))) {
                        if (!"".equals(value)) {
                            idinfo_selected_channel.setAlarmtemp(Double.parseDouble(value));
                        }
                    } else if (remoteSettingEditTipsItem.getLabelText().equals(context.getString(R.string.IDS_TOLERANCE_TEMP))) {
                        if (!"".equals(value)) {
                            idinfo_selected_channel.setTolerancetemp(Double.parseDouble(value));
                        }
                    } else if (remoteSettingEditTipsItem.getLabelText().equals(context.getString(R.string.IDS_DURATION))) {
                        if (!"".equals(value)) {
                            idinfo_selected_channel.setDurationtime(Integer.parseInt(value));
                        }
                    }
                } catch (NumberFormatException ex) {
                    // Text that does not parse is dropped, and the stored value stays as it was.
                    ex.toString();
                }
                // Returns without a rebuild, so editing text does not regenerate the list.
                return;
            case R.id.remote_setting_switch_item:
                SwitchItem switchItem = (SwitchItem) data;
                if (!switchItem.getLabelText().equals(context.getString(R.string.IDS_ENABLE))) {
                    return;
                }

                if (idinfo_selected_channel == null) return;
                // An unchanged switch value returns without a rebuild.
                if (switchItem.getLabelValue().getValue().equals(idinfo_selected_channel.isIdswitch())) return;
                idinfo_selected_channel.setIdswitch((boolean) (switchItem.getLabelValue().getValue()));
                // A real switch change rebuilds the list, so every detail row's disabled state
                // follows the new value.
                break;
            default:
                return;
        }
        // Rebuilt from originalData, including any default channel or rule selection that
        // genSettingItems applies.
        recordItemLive.setValue(Resource.newIdleSucceed(genSettingItems()));
    }
}
