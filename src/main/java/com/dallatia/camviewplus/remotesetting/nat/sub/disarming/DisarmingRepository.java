/*
 * Builds the disarming settings screen for one device and writes the user's edits back to it.
 * loadData fetches the allowed options (settings) and the current values (editedData) together. It
 * keeps a separate copy of the current values in originalData, then turns them into a list of UI
 * items through genSettingItems. setItemData and the schedule helpers change editedData in place
 * as the user edits. saveData sends editedData and, on success, makes it the new originalData.
 * Every editing method reads editedData, so loadData must have succeeded before any of them is
 * called.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.disarming;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingRepository;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiSelectionItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelSelectItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.SelectionAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItem;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.common.log.Logger;
import com.dallatia.network.dallatia.bean.DisarmingData;
import com.dallatia.network.dallatia.bean.DisarmingRange;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;
import com.dallatia.network.dallatia.function.DisarmingApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import model.ApiResponse;
import model.EmptyData;
import model.ResponseData;

public class DisarmingRepository extends BaseSettingRepository<DisarmingRange, DisarmingData> {

    private static final String TAG = "DisarmingRepository";

    /**
     * Each constant is both the item type given to the UI items built here and the key that
     * setItemData switches on. A new item kind needs a constant here and matching cases in both
     * genSettingItems and setItemData.
     */
    interface ItemType {
        int SWITCH = 1;
        int ACTION = 2;
        int ANALOG_CHANNEL = 3;
        int IP_CHANNEL = 4;
        int SCHEDULE = 5;
    }

    public DisarmingRepository(Context context, RSDevice device) {
        super(context, device);
    }

    /**
     * Returns the keys of channels that have a schedule, so the schedule screen lists only those
     * channels. The result is an empty list when channelInfo is null or no channel has a schedule.
     */
    public List<String> getAllScheduleChannelKey() {
        List<String> channelKeyList = new ArrayList<>();
        if (editedData.getChannelInfo() != null) {
            for (Map.Entry<String, DisarmingData.ChannelInfoItem> entry : editedData.getChannelInfo().entrySet()) {
                if (entry.getValue().getDisarmingSchedule() != null) {
                    channelKeyList.add(entry.getKey());
                }
            }
        }

        return channelKeyList;
    }

    /**
     * A null channelInfo map or an unknown key makes the chain throw, and the catch turns that
     * into an empty list. A channel that exists but has no schedule returns its getter's value as
     * is, which can be null.
     */
    public List<ScheduleBean> getChannelScheduleData(String channelKey) {
        try {
            return Objects.requireNonNull(editedData.getChannelInfo().get(channelKey)).getDisarmingSchedule();
        } catch (Exception ignored) {
            return new ArrayList<>();
        }
    }

    /**
     * An unknown channel key is ignored silently. The list is stored by reference, so later
     * changes to scheduleList also change editedData.
     */
    public void setChannelScheduleData(String channelKey, List<ScheduleBean> scheduleList) {
        if (editedData.getChannelInfo().get(channelKey) != null) {
            editedData.getChannelInfo().get(channelKey).setDisarmingSchedule(scheduleList);
        }

    }

    @Override
    public void loadData(final MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData) {
        // zip waits for both requests and calls the combiner only once it has a range and a data
        // response. If either request fails, onError runs without the combiner.
        Observable.zip(DisarmingApi.getDisarmingRange(context, device.getApiLoginInfo()),
                DisarmingApi.getDisarmingData(context, device.getApiLoginInfo()),
                (range, data) -> {
                    // Both responses must report "success" before any field is replaced. Otherwise
                    // the thrown exception reaches onError, and the previous settings and data
                    // stay unchanged.
                    if (!"success".equals(range.getResult()) || !"success".equals(data.getResult())) {
                        throw new Exception("Loading Data Failed");
                    }
                    settings = range.getData();
                    editedData = data.getData();
                    // originalData is taken through DeepCopyUtils so that later edits to
                    // editedData do not change this baseline.
                    originalData = DeepCopyUtils.copy(editedData);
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
                // The UI gets the exception message. When neither response reports success, that
                // message is "Loading Data Failed".
                liveData.setValue(Resource.newIdleFail(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void saveData(final MutableLiveData<Resource<ApiResponse<ResponseData>>> liveData) {
        // Without loaded data there is nothing to send, so the save fails at once and no request
        // is made.
        if (editedData == null) {
            liveData.setValue(Resource.newSaveFail());
            return;
        }

        liveData.setValue(Resource.newSaveDoing());
        DisarmingApi.saveDisarmingData(context, device.getApiLoginInfo(), editedData).subscribe(new Observer<ApiResponse<EmptyData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull ApiResponse<EmptyData> response) {
                // A delivered response can still be a failure. Only the "success" result counts as
                // saved, and every other result goes to the failure branch.
                if ("success".equals(response.getResult())) {
                    // Refreshing the baseline after a successful save makes the saved values the
                    // new reference point for later edits.
                    originalData = DeepCopyUtils.copy(editedData);
                    liveData.setValue(Resource.newSaveSucceed());
                } else {
                    Logger.e(TAG, "saveData Failed >>>" + response.toString());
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

    @Override
    protected List<MultiItemBase<?>> genSettingItems() {
        boolean showSchedule = false;
        List<MultiItemBase<?>> multiItemBaseList = new ArrayList<>();

        if (editedData.isDisarming() != null) {
            SwitchItem switchItem = new SwitchItem(ItemType.SWITCH, R.string.IDS_DISARMING_SWITCH);
            switchItem.getLabelValue().setValue(editedData.isDisarming());
            multiItemBaseList.add(switchItem);
        }

        List<SelectionAdapter.SelectionItem> actionItemList = genActionData();
        if (actionItemList != null && !actionItemList.isEmpty()) {
            MultiSelectionItem actionItem = new MultiSelectionItem(ItemType.ACTION, StringUtils.getString(R.string.IDS_DISARMING_ACTION));
            actionItem.getLabelValue().setValue(actionItemList);
            multiItemBaseList.add(actionItem);
        }

        RecordChannelSelectItem analogItem = genAnlogChannelItem();
        RecordChannelSelectItem ipItem = genIPChannelItem();
        // When a device has both channel kinds, each item keeps its compound label so the two can
        // be told apart. When only one kind exists, its label is shortened to the plain channel
        // label.
        if (analogItem != null && ipItem != null) {
            multiItemBaseList.add(analogItem);
            multiItemBaseList.add(ipItem);
        } else if (analogItem != null) {
            analogItem.setLabelText(StringUtils.getString(R.string.IDS_CHANNEL));
            multiItemBaseList.add(analogItem);
        } else if (ipItem != null) {
            ipItem.setLabelText(StringUtils.getString(R.string.IDS_CHANNEL));
            multiItemBaseList.add(ipItem);
        }

        if (editedData.getChannelInfo() != null) {
            for (Map.Entry<String, DisarmingData.ChannelInfoItem> entry : editedData.getChannelInfo().entrySet()) {
                if (entry.getValue().getDisarmingSchedule() != null) {
                    showSchedule = true;
                    break;
                }
            }
        }
        if (showSchedule) {
            multiItemBaseList.add(new SkipItem(ItemType.SCHEDULE, StringUtils.getString(R.string.IDS_SCHEDULE)));
        }

        return multiItemBaseList;
    }

    @Override
    public void setItemData(int itemType, Object data, MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData, MutableLiveData<Boolean> itemDataChanged) {
        switch (itemType) {
            case ItemType.SWITCH:
                // data must be a Boolean here. The same applies to the other cases: each expects
                // the value type its item produces, and any other type throws ClassCastException.
                editedData.setDisarming((Boolean) data);
                break;
            case ItemType.ACTION:
                for (SelectionAdapter.SelectionItem item : (List<SelectionAdapter.SelectionItem>) data) {
                    // Each label resource id maps to the action flag that genActionData built it
                    // from. A label with no case is ignored, so a new action needs an entry in
                    // both places.
                    switch (item.getLabelResId()) {
                        case R.string.IDS_BUZZER:
                            editedData.getAction().setBuzzer(item.isSelected());
                            break;
                        case R.string.IDS_ALARM_OUT:
                            editedData.getAction().setAlarmOut(item.isSelected());
                            break;
                        case R.string.IDS_SHOW_MESSAGE:
                            editedData.getAction().setShowMessage(item.isSelected());
                            break;
                        case R.string.IDS_SEND_EMAIL:
                            editedData.getAction().setSendEmail(item.isSelected());
                            break;
                        case R.string.IDS_FULL_SCREEN:
                            editedData.getAction().setFullScreen(item.isSelected());
                            break;
                        case R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS:
                            editedData.getAction().setVoicePrompts(item.isSelected());
                            break;
                        case R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_LIGHT:
                            editedData.getAction().setEnforcerLight(item.isSelected());
                            break;
                        case R.string.IDS_FLOOD_LIGHT:
                            editedData.getAction().setLight(item.isSelected());
                            break;
                        case R.string.IDS_SIREN:
                            editedData.getAction().setSiren(item.isSelected());
                            break;
                        case R.string.IDS_EVENT_PUSH_PLATFORM:
                            editedData.getAction().setEventPushPlatform(item.isSelected());
                            break;
                        case R.string.IDS_MOBILE_PUSH:
                            editedData.getAction().setMobilePush(item.isSelected());
                            break;

                    }
                }
                break;
            case ItemType.ANALOG_CHANNEL: {
                // The analog selection replaces every "CH" entry and keeps every "IP"-prefixed
                // entry. For example, selected rows "1" and "3" with a stored list of
                // ["CH2","IP_CH1"] give ["CH1","CH3","IP_CH1"].
                List<RecordChannelItem> list = (List<RecordChannelItem>) data;
                List<String> channels = new ArrayList<>();
                // index 0 is the "All" entry
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        channels.add("CH" + list.get(i).getName());
                    }
                }
                List<String> nochs = new ArrayList<>();
                if (editedData.getDisarmingChannel() != null) {
                    for (String s : editedData.getDisarmingChannel()) {
                        if (s.startsWith("IP")) {
                            nochs.add(s);
                        }
                    }
                }
                // Analog entries go first and IP entries after, so the stored order stays
                // analog-then-IP whichever item was edited.
                channels.addAll(nochs);
                editedData.setDisarmingChannel(channels);
                break;
            }
            case ItemType.IP_CHANNEL: {
                // This case mirrors the analog one. It rebuilds only the "IP_CH" entries and keeps
                // the "CH" entries, which do not match the "IP_CH" prefix.
                List<RecordChannelItem> list = (List<RecordChannelItem>) data;
                List<String> channels = new ArrayList<>();
                // index 0 is the "All" entry
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        channels.add("IP_CH" + list.get(i).getName());
                    }
                }
                List<String> nochs = new ArrayList<>();
                if (editedData.getDisarmingChannel() != null) {
                    for (String s : editedData.getDisarmingChannel()) {
                        if (s.startsWith("CH")) {
                            nochs.add(s);
                        }
                    }
                }
                // The kept analog entries are placed before the new IP entries, the same order the
                // analog case produces.
                nochs.addAll(channels);
                editedData.setDisarmingChannel(nochs);
                break;
            }
        }
    }

    @Override
    public void copy(String checkedKey, List<String> keys, MutableLiveData<Resource<List<MultiItemBase<?>>>> resourceMutableLiveData) {
    }

    public void copyChannelScheduleParams(String srcChannelKey, List<String> destChannelKeys) {
        // An empty source key, an empty destination list or unloaded data makes the call do
        // nothing.
        if (StringUtils.isEmpty(srcChannelKey) || destChannelKeys.size() <= 0) {
            return;
        } else if (editedData == null) {
            return;
        }

        DisarmingData.ChannelInfoItem srcChannelInfo = editedData.getChannelInfo().get(srcChannelKey);
        if (srcChannelInfo == null) {
            return;
        }

        List<ScheduleBean> srcSchedules = srcChannelInfo.getDisarmingSchedule();

        // A source channel without a schedule copies nothing, so destination schedules are never
        // cleared by this method.
        if (srcSchedules == null) {
            return;
        }
        for (int i = 0; i < destChannelKeys.size(); i++) {

            DisarmingData.ChannelInfoItem channelInfo = editedData.getChannelInfo().get(destChannelKeys.get(i));

            if (channelInfo != null) {
                // Each destination gets its own copy through DeepCopyUtils, so later edits to one
                // channel's schedule do not reach the others. Destination keys with no channel
                // entry are skipped. Listing the source key as a destination replaces its schedule
                // with a copy of itself.
                channelInfo.setDisarmingSchedule(DeepCopyUtils.copy(srcSchedules));
            }
        }
    }

    private List<SelectionAdapter.SelectionItem> genActionData() {
        // A null action object returns null, which genSettingItems treats the same as an empty
        // list and shows no action item.
        if (editedData.getAction() == null) {
            return null;
        }
        List<SelectionAdapter.SelectionItem> actionItemList = new ArrayList<>();
        // Only non-null flags become rows, so actions the device does not report stay hidden. Row
        // order follows the order of these checks.
        if (editedData.getAction().getBuzzer() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_BUZZER, editedData.getAction().getBuzzer()));
        }
        if (editedData.getAction().getAlarmOut() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_ALARM_OUT, editedData.getAction().getAlarmOut()));
        }
        if (editedData.getAction().getShowMessage() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_SHOW_MESSAGE, editedData.getAction().getShowMessage()));
        }
        if (editedData.getAction().getSendEmail() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_SEND_EMAIL, editedData.getAction().getSendEmail()));
        }
        if (editedData.getAction().getFullScreen() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_FULL_SCREEN, editedData.getAction().getFullScreen()));
        }
        if (editedData.getAction().getVoicePrompts() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS, editedData.getAction().getVoicePrompts()));
        }
        if (editedData.getAction().getEnforcerLight() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_LIGHT, editedData.getAction().getEnforcerLight()));
        }
        if (editedData.getAction().getLight() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_FLOOD_LIGHT, editedData.getAction().getLight()));
        }
        if (editedData.getAction().getSiren() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_SIREN, editedData.getAction().getSiren()));
        }
        if (editedData.getAction().getEventPushPlatform() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_EVENT_PUSH_PLATFORM, editedData.getAction().getEventPushPlatform()));
        }
        if (editedData.getAction().getMobilePush() != null) {
            actionItemList.add(new SelectionAdapter.SelectionItem(R.string.IDS_MOBILE_PUSH, editedData.getAction().getMobilePush()));
        }
        return actionItemList;
    }

    private RecordChannelSelectItem genAnlogChannelItem() {
        // Both channel generators read the same list of allowed channel names and split it by
        // prefix. This one keeps names that start with "CH", and genIPChannelItem keeps names that
        // start with "IP_CH".
        List<String> analogs;
        try {
            // Any null along this chain throws, and the catch returns null, so the caller shows no
            // analog item.
            analogs = settings.getDisarmingChannel().getItems().getItems();
        } catch (Exception e) {
            return null;
        }
        if (analogs == null || analogs.isEmpty()) {
            return null;
        }
        boolean hasAnalog = false;
        boolean selectAll = true;
        String labelText = String.format("%s->%s", StringUtils.getString(R.string.IDS_CHANNEL), StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        RecordChannelSelectItem recordChannelItem = new RecordChannelSelectItem(ItemType.ANALOG_CHANNEL, labelText);
        List<RecordChannelItem> recordChannelList = new ArrayList<>();
        RecordChannelItem all = new RecordChannelItem(StringUtils.getString(R.string.IDS_ALL));
        recordChannelList.add(all);
        // An empty or missing stored channel list means no channel is selected. The checks then
        // skip contains and leave "All" unchecked.
        boolean selectNone = editedData.getDisarmingChannel() == null || editedData.getDisarmingChannel().size() == 0;
        for (String s : analogs) {
            if (s.startsWith("CH")) {
                hasAnalog = true;
                // The row shows the part after the prefix. For example, "CH12" splits into ["",
                // "12"] and the row name is "12".
                String name = s.split("CH")[1];
                if (selectNone) {
                    selectAll = false;
                    recordChannelList.add(new RecordChannelItem(name, false));
                } else {
                    boolean selected = editedData.getDisarmingChannel().contains(s);
                    if (!selected) {
                        selectAll = false;
                    }
                    recordChannelList.add(new RecordChannelItem(name, selected));
                }
            }
        }

        // A range list with no "CH" names, for example one holding only IP cameras, produces no
        // analog item.
        if (!hasAnalog) {
            return null;
        }
        // "All" is checked only when every listed analog channel is selected. For example, range
        // ["CH1","CH2"] with stored ["CH1"] gives All unchecked, row 1 checked and row 2
        // unchecked.
        all.setSelected(selectAll);
        recordChannelItem.getLabelValue().setValue(recordChannelList);
        return recordChannelItem;
    }

    private RecordChannelSelectItem genIPChannelItem() {
        List<String> ips;
        try {
            // Any null along this chain returns null, and the caller then shows no IP item.
            ips = settings.getDisarmingChannel().getItems().getItems();
        } catch (Exception e) {
            return null;
        }
        if (ips == null || ips.isEmpty()) {
            return null;
        }
        boolean hasIP = false;
        boolean selectAll = true;
        String labelText = String.format("%s->%s", StringUtils.getString(R.string.IDS_CHANNEL), StringUtils.getString(R.string.IDS_IP_CAMERA));
        RecordChannelSelectItem recordChannelItem = new RecordChannelSelectItem(ItemType.IP_CHANNEL, labelText);
        List<RecordChannelItem> recordChannelList = new ArrayList<>();
        RecordChannelItem all = new RecordChannelItem(StringUtils.getString(R.string.IDS_ALL));
        recordChannelList.add(all);
        boolean selectNone = editedData.getDisarmingChannel() == null || editedData.getDisarmingChannel().size() == 0;
        for (String s : ips) {
            // Only names with the "IP_CH" prefix count here. For example, "IP_CH5" gives the row
            // name "5".
            if (s.startsWith("IP_CH")) {
                hasIP = true;
                String name = s.split("IP_CH")[1];
                if (selectNone) {
                    selectAll = false;
                    recordChannelList.add(new RecordChannelItem(name, false));
                } else {
                    boolean selected = editedData.getDisarmingChannel().contains(s);
                    if (!selected) {
                        selectAll = false;
                    }
                    recordChannelList.add(new RecordChannelItem(name, selected));
                }
            }
        }

        // When the range holds only analog names, no IP item is built.
        if (!hasIP) {
            return null;
        }
        // As with the analog item, "All" is checked only when every listed IP channel is selected,
        // and never when the stored channel list is empty.
        all.setSelected(selectAll);
        recordChannelItem.getLabelValue().setValue(recordChannelList);
        return recordChannelItem;
    }
}
