/*
 * Loads, edits and saves a device's per-channel motion alarm settings, and turns them into rows
 * for a multi-type settings list. loadData fetches the allowed ranges and the current config
 * together, drops channels whose entry carries a reason, keeps the config as originalData with a
 * deep copy in editedData, and builds the rows with genSettingItems. genSettingItems stores the
 * current channel's config and range in channelInfo and channelRange, which every row builder,
 * setItemData and the getters read, so it must run before any edit arrives. setItemData writes
 * each user choice straight into the config object held inside originalData, and saveData sends
 * that whole object back to the device.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion;

import static com.dallatia.camviewplus.remotesetting.nat.sub.motion.MotionAlarmRepository.MotionItemIds.*;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingRepository;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItemBean;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfigRange;
import com.dallatia.network.dallatia.function.MotionAlarmConfigApi;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.ApiResponse;
import model.ResponseData;

/**
 * The first type argument is the range model kept in settings and the second is the config model
 * kept in originalData; both are assigned only in loadData.
 */
public class MotionAlarmRepository extends BaseSettingRepository<AlarmMotionConfigRange, AlarmMotionConfig> {
    private static final String TAG = "AlarmMotionRepository";
    /**
     * Position of the shown channel in the key list of originalData's info map, not a channel id;
     * genSettingItems, getCurChannel and the region bundle all index that key order with it.
     */
    private int curChannelIndex = 0;
    /**
     * The entry of originalData's info map for the current channel, taken by reference in
     * genSettingItems, so every setter called on it changes the data that saveData sends.
     */
    private AlarmMotionConfig.ChannelInfo channelInfo;
    /**
     * Analog and IP camera record channel ids in range order, plus the ids currently ticked in
     * each; filled by the DVR/MDVR row builders and read back in setItemData to turn a row number
     * into an id.
     */
    private List<String> analogChannels = new ArrayList<>();
    private List<String> ipCameraChannels = new ArrayList<>();
    private List<String> selectedAnalogChannels = new ArrayList<>();
    private List<String> selectedIpCameraChannels = new ArrayList<>();
    /**
     * Same split as the record channel lists, but for the FTP picture upload channels.
     */
    private List<String> ftpAnalogChannels = new ArrayList<>();
    private List<String> ftpIpCameraChannels = new ArrayList<>();
    private List<String> selectedFtpAnalogChannels = new ArrayList<>();
    private List<String> selectedFtpIpCameraChannels = new ArrayList<>();
    /**
     * Allowed values for the current channel, looked up in settings by the same key as
     * channelInfo.
     */
    private AlarmMotionConfigRange.ChannelInfo.Info channelRange;

    public MotionAlarmRepository(Context context, RSDevice device) {
        super(context, device);
    }

    /**
     * Builds the buzzer spinner, or returns null when the channel has no buzzer value or the range
     * offers no choices.
     */
    private SpinnerItem genBuzzerItem() {
        if (TextUtils.isEmpty(channelInfo.getBuzzer()) || CollectionUtils.isEmpty(channelRange.getItems().getBuzzer().getItems())) {
            return null;
        }
        List<String> buzzer = channelRange.getItems().getBuzzer().getItems();
        SpinnerItem buzzerItem = new SpinnerItem(ITEM_BUZZER, StringUtils.getString(R.string.IDS_BUZZER));
        List<String> items = new ArrayList<>();
        for (String b : buzzer) {
            // Each range value is a number of seconds and becomes a label: "0" gives the disable
            // text, "30" gives "30" plus the second text, and "120" gives 120/60 = 2 plus the
            // minute text; integer division makes "90" show as 1 minute. A non-numeric value
            // throws NumberFormatException.
            int i = Integer.parseInt(b);
            items.add(i == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : i < 60 ? b+StringUtils.getString(R.string.IDS_SECOND) : i/60+StringUtils.getString(R.string.IDS_MINUTE));
        }

        // The spinner position is the current value's index in the raw range list, which lines up
        // with the label list because both are built in the same order; a value not in the range
        // gives -1.
        int checkedPostion = buzzer.indexOf(channelInfo.getBuzzer());
        buzzerItem.setItems(items);
        buzzerItem.getCheckedPosition().setValue(checkedPostion);
        return buzzerItem;
    }

    /**
     * Same as the buzzer spinner but for latch time: returns null when either the current value or
     * the range list is empty, and "300" shows as 5 plus the minute text.
     */
    private SpinnerItem genLatchTimeItem() {
        if (TextUtils.isEmpty(channelInfo.getLatchTime()) || CollectionUtils.isEmpty(channelRange.getItems().getLatchTime().getItems())) {
            return null;
        }
        SpinnerItem latchTimeItem = new SpinnerItem(ITEM_LATCH_TIME, StringUtils.getString(R.string.IDS_LATCH_TIME));
        List<String> latchTime = channelRange.getItems().getLatchTime().getItems();
        List<String> items = new ArrayList<>();
        for (String b : latchTime) {
            int i = Integer.parseInt(b);
            items.add(i == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : i < 60 ? b+StringUtils.getString(R.string.IDS_SECOND) : i/60+StringUtils.getString(R.string.IDS_MINUTE));
        }
        latchTimeItem.setItems(items);
        // Position is looked up in the raw range strings, not in the formatted labels.
        int checkedPostion = latchTime.indexOf(channelInfo.getLatchTime());
        latchTimeItem.getCheckedPosition().setValue(checkedPostion);
        return latchTimeItem;
    }

    /**
     * Same pattern for post recording: null unless both the current value and the range list are
     * present.
     */
    private SpinnerItem genPostRecordingItem() {
        if (TextUtils.isEmpty(channelInfo.getPostRecording()) || CollectionUtils.isEmpty(channelRange.getItems().getPostRecording().getItems())) {
            return null;
        }
        SpinnerItem postRecordingItem = new SpinnerItem(ITEM_POST_RECORDING, StringUtils.getString(R.string.IDS_POST_RECORD));
        List<String> postRecording = channelRange.getItems().getPostRecording().getItems();
        List<String> items = new ArrayList<>();
        for (String b : postRecording) {
            int i = Integer.parseInt(b);
            items.add(i == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : i < 60 ? b+StringUtils.getString(R.string.IDS_SECOND) : i/60+StringUtils.getString(R.string.IDS_MINUTE));
        }
        postRecordingItem.setItems(items);
        int checkedPostion = postRecording.indexOf(channelInfo.getPostRecording());
        postRecordingItem.getCheckedPosition().setValue(checkedPostion);
        return postRecordingItem;
    }

    /**
     * Builds one record channel row listing every channel in the range. Entry 0 is the "All" bean
     * and entry k is named "k" for the k-th range channel; for example range ["CH1","CH2"] with
     * record channel ["CH2"] gives All unselected, "1" unselected, "2" selected.
     */
    private RecordChannelItem genRecChannelItem() {
        if (CollectionUtils.isEmpty(channelRange.getItems().getRecordChannel().getItems().getItems()))
        return null;
        List<String> recChannel = channelRange.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recChannelItem = new RecordChannelItem(ITEM_RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
        List<RecordChannelItemBean> items = new ArrayList<>();
        RecordChannelItemBean all = new RecordChannelItemBean(StringUtils.getString(R.string.IDS_ALL));
        items.add(all);
        // Stays true only if every range channel is in the current record channel list; the list
        // cannot be empty here because of the early return.
        boolean isAllSelected = true;
        for (int i = 0; i < recChannel.size(); i++) {
            boolean isSelected = channelInfo.getRecordChannel().contains(recChannel.get(i));
            if (!isSelected) {
                isAllSelected = false;
            }
            items.add(new RecordChannelItemBean(String.valueOf(i + 1), isSelected));
        }
        all.setSelected(isAllSelected);
        recChannelItem.getLabelValue().setValue(items);
        return recChannelItem;
    }

    /**
     * Same layout as genRecChannelItem but over the FTP picture upload channels, with the row
     * title passed in; returns null when the range has no such section or its channel list is
     * empty.
     */
    private RecordChannelItem genFtpPictureRecChannelItem(String name) {
        if (channelRange.getItems().getFtpPictureUploadChannel() == null) return null;
        if (CollectionUtils.isEmpty(channelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) return null;
        List<String> recChannel = channelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem recChannelItem = new RecordChannelItem(ITEM_FTP_PICTURE_CHANNEL, name);
        List<RecordChannelItemBean> items = new ArrayList<>();
        RecordChannelItemBean all = new RecordChannelItemBean(StringUtils.getString(R.string.IDS_ALL));
        items.add(all);
        boolean isAllSelected = true;
        for (int i = 0; i < recChannel.size(); i++) {
            boolean isSelected = channelInfo.getFtpPictureUploadChannel().contains(recChannel.get(i));
            if (!isSelected) {
                isAllSelected = false;
            }
            items.add(new RecordChannelItemBean(String.valueOf(i + 1), isSelected));
        }
        all.setSelected(isAllSelected);
        recChannelItem.getLabelValue().setValue(items);
        return recChannelItem;
    }

    /**
     * Requests the range and the config in parallel and combines them once both arrive; the rows
     * or the failure are posted to data, and the subscription is kept in disposables.
     */
    @Override
    public void loadData(MutableLiveData<Resource<List<MultiItemBase<?>>>> data) {
        Disposable disposable = Observable.zip(MotionAlarmConfigApi.getMotionAlarmConfigRange(context, device.getApiLoginInfo()),
                getMotionConfigAndFilter(),
                (a, b) -> {
                    // Both responses must report "success"; otherwise the combiner throws so the
                    // error handler posts a failure with the "response empty" message.
                    if ("success".equals(a.getResult()) && "success".equals(b.getResult())) {
                        settings = a.getData();
                        originalData = b.getData();
                        // editedData starts as an independent copy, so later edits made through
                        // channelInfo change only originalData.
                        editedData = DeepCopyUtils.copy(originalData);
                        // Building the rows inside the combiner means an exception there, such as
                        // a bad number in a range list, also reaches the error handler.
                        return genSettingItems();
                    } else throw new NullPointerException("response empty");
                })
                .subscribe(items -> data.setValue(Resource.newIdleSucceed(items)),
                        throwable -> {
                    LogUtils.e(TAG, "loadData Failed >>>"+throwable);
                    // The failure carries the exception message, which may be null.
                    data.setValue(Resource.newMoreFail(throwable.getMessage()!=null?throwable.getMessage():null));
                });
        disposables.add(disposable);
    }

    /**
     * Sends the edited config to the device and reports progress through data: a doing state
     * first, then success or failure.
     */
    @Override
    public void saveData(MutableLiveData<Resource<ApiResponse<ResponseData>>> data) {
        // Nothing has been loaded yet, so there is nothing to send and the save fails at once.
        if (originalData == null) {
            data.setValue(Resource.newSaveFail());
            return;
        }
        data.setValue(Resource.newSaveDoing());
        // originalData is the object the user's edits were written into, so it is what gets sent.
        Disposable disposable = MotionAlarmConfigApi.setMotionAlarmConfig(context, device.getApiLoginInfo(), originalData)
                .subscribe(apiResponse -> {
                    if ("success".equals(apiResponse.getResult())) {
                        // After a successful save the snapshot in editedData is refreshed to match
                        // what the device now holds.
                        editedData = DeepCopyUtils.copy(originalData);
                        data.setValue(Resource.newSaveSucceed());
                    } else {
                        // A non-success reply is attached to the failure resource so the caller
                        // can read the device's response.
                        Resource resource = Resource.newSaveFail();
                        resource.setData(apiResponse);
                        data.setValue(resource);
                    }
                }, throwable -> {
                    LogUtils.e(TAG, "saveData Failed >>>"+throwable);
                    data.setValue(Resource.newSaveFail());
                });
        disposables.add(disposable);
    }

    /**
     * Builds the FTP picture row for analog channels only, those whose id starts with "CH". The
     * shared lists are cleared before the empty check so that no ids from an earlier channel
     * remain when null is returned.
     */
    private RecordChannelItem getFtpPictureRecAnalogChannelItem() {
        ftpAnalogChannels.clear();
        selectedFtpAnalogChannels.clear();
        if (CollectionUtils.isEmpty(channelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) {
            return null;
        }
        List<String> recChannel = channelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem recChannelItem = new RecordChannelItem(ITEM_FTP_PICTURE_ANALOG_CHANNELS, StringUtils.getString(R.string.IDS_RECORD_CHANNEL)+"->"+
                StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        List<RecordChannelItemBean> items = new ArrayList<>();
        RecordChannelItemBean all = new RecordChannelItemBean(StringUtils.getString(R.string.IDS_ALL));
        items.add(all);
        boolean isAllSelected = true;
        // i walks the full range while j numbers only the kept entries, so row names run 1, 2, ...
        // over analog channels alone and match positions in ftpAnalogChannels.
        for (int i = 0, j = 1; i < recChannel.size(); i++) {
            if (recChannel.get(i).startsWith("CH")) {
                boolean isSelected = channelInfo.getFtpPictureUploadChannel().contains(recChannel.get(i));
                if (!isSelected) {
                    isAllSelected = false;
                }
                items.add(new RecordChannelItemBean(String.valueOf(j++), isSelected));
                if (isSelected){
                    selectedFtpAnalogChannels.add(recChannel.get(i));
                }
                ftpAnalogChannels.add(recChannel.get(i));
            }
        }
        all.setSelected(isAllSelected);
        recChannelItem.getLabelValue().setValue(items);
        return recChannelItem;
    }

    /**
     * Record channel counterpart of the analog FTP row. For range ["CH1","IP1","CH2"] with ["CH2"]
     * recorded, the row holds All, "1" unselected, "2" selected, analogChannels becomes
     * ["CH1","CH2"] and selectedAnalogChannels ["CH2"].
     */
    private RecordChannelItem getRecAnalogChannelItem() {
        analogChannels.clear();
        selectedAnalogChannels.clear();
        if (CollectionUtils.isEmpty(channelRange.getItems().getRecordChannel().getItems().getItems())) {
            return null;
        }
        List<String> recChannel = channelRange.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recChannelItem = new RecordChannelItem(ITEM_RECORD_ANALOG_CHANNELS, StringUtils.getString(R.string.IDS_RECORD_CHANNEL)+"->"+
                StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        List<RecordChannelItemBean> items = new ArrayList<>();
        RecordChannelItemBean all = new RecordChannelItemBean(StringUtils.getString(R.string.IDS_ALL));
        items.add(all);
        boolean isAllSelected = true;
        for (int i = 0, j = 1; i < recChannel.size(); i++) {
            if (recChannel.get(i).startsWith("CH")) {
                boolean isSelected = channelInfo.getRecordChannel().contains(recChannel.get(i));
                if (!isSelected) {
                    isAllSelected = false;
                }
                items.add(new RecordChannelItemBean(String.valueOf(j++), isSelected));
                if (isSelected){
                    selectedAnalogChannels.add(recChannel.get(i));
                }
                analogChannels.add(recChannel.get(i));
            }
        }
        all.setSelected(isAllSelected);
        recChannelItem.getLabelValue().setValue(items);
        return recChannelItem;
    }

    /**
     * Builds the record row for IP camera channels, those whose id starts with "IP" or "WIFI",
     * numbered from 1 in their own sequence, and refills ipCameraChannels and
     * selectedIpCameraChannels.
     */
    private RecordChannelItem getRecIpCameraChannelItem() {
        ipCameraChannels.clear();
        selectedIpCameraChannels.clear();
        if (CollectionUtils.isEmpty(channelRange.getItems().getRecordChannel().getItems().getItems())) {
            return null;
        }
        List<String> recChannel = channelRange.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recChannelItem = new RecordChannelItem(ITEM_RECORD_IP_CAMERA_CHANNELS, StringUtils.getString(R.string.IDS_RECORD_CHANNEL)+"->"+
                StringUtils.getString(R.string.IDS_IP_CAMERA));
        List<RecordChannelItemBean> items = new ArrayList<>();
        RecordChannelItemBean all = new RecordChannelItemBean(StringUtils.getString(R.string.IDS_ALL));
        items.add(all);
        boolean isAllSelected = true;
        for (int i = 0, j = 1; i < recChannel.size(); i++) {
            boolean isSelected = channelInfo.getRecordChannel().contains(recChannel.get(i));
            // Ids with any other prefix fall into neither the analog nor the IP camera row.
            if (recChannel.get(i).startsWith("IP") || recChannel.get(i).startsWith("WIFI")) {
                if (!isSelected) {
                    isAllSelected = false;
                }
                items.add(new RecordChannelItemBean(String.valueOf(j++), isSelected));
                ipCameraChannels.add(recChannel.get(i));
                if (isSelected){
                    selectedIpCameraChannels.add(recChannel.get(i));
                }
            }
        }
        all.setSelected(isAllSelected);
        recChannelItem.getLabelValue().setValue(items);
        return recChannelItem;
    }

    /**
     * FTP picture counterpart of the IP camera record row, filling ftpIpCameraChannels and
     * selectedFtpIpCameraChannels.
     */
    private RecordChannelItem getFtpPictureRecIpCameraChannelItem() {
        ftpIpCameraChannels.clear();
        selectedFtpIpCameraChannels.clear();
        if (CollectionUtils.isEmpty(channelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) {
            return null;
        }
        List<String> recChannel = channelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem recChannelItem = new RecordChannelItem(ITEM_FTP_PICTURE_IP_CAMERA, StringUtils.getString(R.string.IDS_RECORD_CHANNEL)+"->"+
                StringUtils.getString(R.string.IDS_IP_CAMERA));
        List<RecordChannelItemBean> items = new ArrayList<>();
        RecordChannelItemBean all = new RecordChannelItemBean(StringUtils.getString(R.string.IDS_ALL));
        items.add(all);
        boolean isAllSelected = true;
        for (int i = 0, j = 1; i < recChannel.size(); i++) {
            boolean isSelected = channelInfo.getFtpPictureUploadChannel().contains(recChannel.get(i));
            if (recChannel.get(i).startsWith("IP") || recChannel.get(i).startsWith("WIFI")) {
                if (!isSelected) {
                    isAllSelected = false;
                }
                items.add(new RecordChannelItemBean(String.valueOf(j++), isSelected));
                ftpIpCameraChannels.add(recChannel.get(i));
                if (isSelected){
                    selectedFtpIpCameraChannels.add(recChannel.get(i));
                }
            }
        }
        all.setSelected(isAllSelected);
        recChannelItem.getLabelValue().setValue(items);
        return recChannelItem;
    }


    /**
     * Wraps the config request and removes every channel entry whose reason is non-null before the
     * data is used, so those channels never get a key in the channel list or a row.
     */
    private Observable<ApiResponse<AlarmMotionConfig>> getMotionConfigAndFilter() {
        return MotionAlarmConfigApi.getMotionAlarmConfig(context, device.getApiLoginInfo())
                .map(new Function<ApiResponse<AlarmMotionConfig>, ApiResponse<AlarmMotionConfig>>() {
                    @Override
                    public ApiResponse<AlarmMotionConfig> apply(ApiResponse<AlarmMotionConfig> original) {
                        if (original.getData() != null && original.getData().getInfoMap() != null) {
                            // Removal goes through the iterator so the map can be changed while it
                            // is being walked.
                            Iterator<Map.Entry<String, AlarmMotionConfig.ChannelInfo>> it = original.getData().getInfoMap().entrySet().iterator();
                            while (it.hasNext()) {
                                if (it.next().getValue().getReason() != null) {
                                    it.remove();
                                }
                            }
                        }
                        return original;
                    }
                });
    }

    /**
     * Collects the API channel id of each channel of the device whose online flag is set.
     */
    private ArrayList<String> getSupportChannels() {
        ArrayList<String> channels = new ArrayList<>();
        for (RSChannel channel : device.getChannelList()) {
            if (channel.isOnline.get()) {
                channels.add(channel.getChannelApiInfo().getChannel());
            }
        }
        return channels;
    }

    /**
     * Applies one row's new value to the current channel's config, keyed by the row id. Spinner
     * rows pass a position into the matching range list, switch rows pass a Boolean, and channel
     * rows pass the full bean list including the "All" entry at index 0.
     */
    @Override
    public void setItemData(int infoId, Object data, MutableLiveData<Resource<List<MultiItemBase<?>>>> settingListData, MutableLiveData<Boolean> toastMessageData) {
        switch (infoId) {
            case ITEM_CHANNEL:
                // Only a real change of channel re-selects channelInfo and channelRange and
                // rebuilds the whole list.
                if (data instanceof Integer && curChannelIndex != (int)data) {
                    curChannelIndex = (int)data;
                    settingListData.setValue(Resource.newIdleSucceed(genSettingItems()));
                }
                break;
            case ITEM_BUZZER:
                // The position indexes the same range list the spinner labels were built from.
                channelInfo.setBuzzer(channelRange.getItems().getBuzzer().getItems().get((int)data));
                break;
            case ITEM_LATCH_TIME:
                channelInfo.setLatchTime(channelRange.getItems().getLatchTime().getItems().get((int)data));
                break;
            case ITEM_POST_RECORDING:
                channelInfo.setPostRecording(channelRange.getItems().getPostRecording().getItems().get((int)data));
                break;
            case ITEM_SEND_EMAIL:
                channelInfo.setSendEmail((Boolean) data);
                break;
            case ITEM_SHOW_MESSAGE:
                channelInfo.setShowMessage((Boolean) data);
                break;
            case ITEM_FULL_SCREEN:
                channelInfo.setFullScreen((Boolean) data);
                break;
            case ITEM_FTP_PICTURE_UPLOAD:
                channelInfo.setFtpPictureUpload((Boolean) data);
                break;
            case ITEM_FTP_VIDEO_UPLOAD:
                channelInfo.setFtpVideoUpload((Boolean) data);
                break;
            case ITEM_PICTURE_TO_CLOUD:
                channelInfo.setPictureToCloud((Boolean) data);
                break;
            case ITEM_VIDEO_TO_CLOUD:
                channelInfo.setVideoToCloud((Boolean) data);
                break;
            case ITEM_RECORD_ENABLE:
                channelInfo.setRecordEnable((Boolean) data);
                break;
            // Converts the ticked rows back to ids: index 0 ("All") is skipped and a row named "3"
            // maps to the third range channel, so with range ["CH1","CH2","CH3"] ticking "1" and
            // "3" stores ["CH1","CH3"].
            case ITEM_RECORD_CHANNEL: {
                List<RecordChannelItemBean> items = (List<RecordChannelItemBean>) data;
                List<String> recordChannel = new ArrayList<>();
                List<String> recChannel = channelRange.getItems().getRecordChannel().getItems().getItems();
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        recordChannel.add(recChannel.get(Integer.parseInt(items.get(i).getName())-1));
                    }
                }
                channelInfo.setRecordChannel(recordChannel);
            }
            break;
            case ITEM_FTP_PICTURE_CHANNEL: {
                List<RecordChannelItemBean> items = (List<RecordChannelItemBean>) data;
                List<String> recordChannel = new ArrayList<>();
                List<String> recChannel = channelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        recordChannel.add(recChannel.get(Integer.parseInt(items.get(i).getName()) - 1));
                    }
                }
                channelInfo.setFtpPictureUploadChannel(recordChannel);
                break;
            }
            // No data is stored for these ids here.
            case ITEM_ALARM_OUT:
                break;
            case ITEM_VOICE_PROMPTS:
                break;
            case ITEM_AREA_SETTING:
                break;
            case ITEM_LIGHT_LINKAGE:
                channelInfo.setLightLinkage((Boolean) data);
                break;
            case ITEM_WARN_LIGHT:
                channelInfo.setEnforcerLightLinkage((Boolean) data);
                break;
            case ITEM_SIREN:
                channelInfo.setSirenLinkage((Boolean) data);
                break;
            case ITEM_SCHEDULE:
                break;
            case ITEM_HTTP_LISTENING:
                channelInfo.setHttpListening((Boolean) data);
                break;
            // Row names are 1-based positions in analogChannels, so this relies on genSettingItems
            // having filled that list for the current channel.
            case ITEM_RECORD_ANALOG_CHANNELS: {
                selectedAnalogChannels.clear();
                List<RecordChannelItemBean> items = (List<RecordChannelItemBean>) data;
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        selectedAnalogChannels.add(analogChannels.get(Integer.parseInt(items.get(i).getName()) - 1));
                    }
                }
                // The stored list is the analog picks followed by the IP camera picks, so changing
                // one row keeps the other row's selection from its last build or edit.
                List<String> recordChannel = new ArrayList<>(selectedAnalogChannels);
                recordChannel.addAll(selectedIpCameraChannels);
                channelInfo.setRecordChannel(recordChannel);
                break;
            }
            // Mirror of the analog case: refills the IP camera picks and merges them after the
            // kept analog picks.
            case ITEM_RECORD_IP_CAMERA_CHANNELS: {
                selectedIpCameraChannels.clear();
                List<RecordChannelItemBean> items = (List<RecordChannelItemBean>) data;
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        selectedIpCameraChannels.add(ipCameraChannels.get(Integer.parseInt(items.get(i).getName()) - 1));
                    }
                }
                List<String> recordChannel = new ArrayList<>(selectedAnalogChannels);
                recordChannel.addAll(selectedIpCameraChannels);
                channelInfo.setRecordChannel(recordChannel);
                break;
            }
            // Same merge for FTP picture upload: analog picks first, then the IP camera picks kept
            // from before.
            case ITEM_FTP_PICTURE_ANALOG_CHANNELS: {
                selectedFtpAnalogChannels.clear();
                List<RecordChannelItemBean> items = (List<RecordChannelItemBean>) data;
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        selectedFtpAnalogChannels.add(ftpAnalogChannels.get(Integer.parseInt(items.get(i).getName()) - 1));
                    }
                }
                List<String> recordChannel = new ArrayList<>(selectedFtpAnalogChannels);
                recordChannel.addAll(selectedFtpIpCameraChannels);
                channelInfo.setFtpPictureUploadChannel(recordChannel);
                break;
            }
            // Refills the FTP IP camera picks and stores them after the kept FTP analog picks.
            case ITEM_FTP_PICTURE_IP_CAMERA: {
                selectedFtpIpCameraChannels.clear();
                List<RecordChannelItemBean> items = (List<RecordChannelItemBean>) data;
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        selectedFtpIpCameraChannels.add(ftpIpCameraChannels.get(Integer.parseInt(items.get(i).getName()) - 1));
                    }
                }
                List<String> recordChannel = new ArrayList<>(selectedFtpAnalogChannels);
                recordChannel.addAll(selectedFtpIpCameraChannels);
                channelInfo.setFtpPictureUploadChannel(recordChannel);
                break;
            }
        }
    }

    /**
     * Rebuilds every row for the channel at curChannelIndex. A row is added only when the range
     * declares that setting, so the list adapts to what the device supports.
     */
    @Override
    protected List<MultiItemBase<?>> genSettingItems() {
        List<MultiItemBase<?>> items = new ArrayList<>();
        // With no channels the list is empty and channelInfo and channelRange keep whatever they
        // held before.
        if (MapUtils.isEmpty(originalData.getInfoMap())) {
            return items;
        }
        // Channel order is the map's key order; curChannelIndex must be within this list or get
        // throws.
        List<String> channelIds = new ArrayList<>(originalData.getInfoMap().keySet());
        channelInfo = originalData.getInfoMap().get(channelIds.get(curChannelIndex));
        channelRange = settings.getChannelInfo().getInfoMap().get(channelIds.get(curChannelIndex));
        List<String> chNames = StringResourceMapper.channelKeyListLocale(channelIds);
        MultiItemBase channelItem;
        // Several channels get a spinner to switch between them; a single channel is shown as
        // plain text.
        if (chNames.size() > 1) {
            channelItem = new SpinnerItem(ITEM_CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            ((SpinnerItem)channelItem).setItems(chNames);
            ((SpinnerItem)channelItem).getCheckedPosition().setValue(curChannelIndex);
        } else {
            channelItem = new TextItem(ITEM_CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(chNames.get(0)));
        }
        items.add(channelItem);
        if (channelRange.getItems().getBuzzer() != null) {
            SpinnerItem buzzerItem = genBuzzerItem();
            if (buzzerItem!=null)
                items.add(buzzerItem);
        }
        if (channelRange.getItems().getLatchTime() != null) {
            SpinnerItem latchTimeItem = genLatchTimeItem();
            if (latchTimeItem!=null)
                items.add(latchTimeItem);
        }
        if (channelRange.getItems().getPostRecording() != null) {
            SpinnerItem postRecItem = genPostRecordingItem();
            if (postRecItem!=null)
                items.add(postRecItem);
        }
        if (channelRange.getItems().getSendEmail() != null) {
            MultiItemBase<Boolean> sendEmailItem = new SwitchItem(ITEM_SEND_EMAIL, StringUtils.getString(R.string.IDS_SEND_EMAIL));
            sendEmailItem.getLabelValue().setValue(channelInfo.isSendEmail());
            items.add(sendEmailItem);
        }
        if (channelRange.getItems().getShowMessage() != null) {
            MultiItemBase<Boolean> showMsgItem = new SwitchItem(ITEM_SHOW_MESSAGE, StringUtils.getString(R.string.IDS_SHOW_MESSAGE));
            showMsgItem.getLabelValue().setValue(channelInfo.isShowMessage());
            items.add(showMsgItem);
        }
        if (channelRange.getItems().getFullScreen() != null) {
            MultiItemBase<Boolean> fullScreenItem = new SwitchItem(ITEM_FULL_SCREEN, StringUtils.getString(R.string.IDS_FULL_SCREEN));
            fullScreenItem.getLabelValue().setValue(channelInfo.isFullScreen());
            items.add(fullScreenItem);
        }
        if (channelRange.getItems().getFtpPictureUpload() != null) {
            MultiItemBase<Boolean> ftpPictureItem = new SwitchItem(ITEM_FTP_PICTURE_UPLOAD, StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            ftpPictureItem.getLabelValue().setValue(channelInfo.isFtpPictureUpload());
            items.add(ftpPictureItem);
        }
        if (channelRange.getItems().getFtpVideoUpload() != null) {
            MultiItemBase<Boolean> ftpVideoItem = new SwitchItem(ITEM_FTP_VIDEO_UPLOAD, StringUtils.getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            ftpVideoItem.getLabelValue().setValue(channelInfo.isFtpVideoUpload());
            items.add(ftpVideoItem);
        }
        if (channelRange.getItems().getPictureToCloud() != null) {
            MultiItemBase<Boolean> pctToCloudItem = new SwitchItem(ITEM_PICTURE_TO_CLOUD, StringUtils.getString(R.string.IDS_CLOUD_PICTURE));
            pctToCloudItem.getLabelValue().setValue(channelInfo.isPictureToCloud());
            items.add(pctToCloudItem);
        }
        if (channelRange.getItems().getVideoToCloud() != null) {
            MultiItemBase<Boolean> automaticCloudItem = new SwitchItem(ITEM_VIDEO_TO_CLOUD, StringUtils.getString(R.string.IDS_CLOUD_VIDEO));
            automaticCloudItem.getLabelValue().setValue(channelInfo.isVideoToCloud());
            items.add(automaticCloudItem);
        }
        if (channelRange.getItems().getRecordEnable() != null) {
            MultiItemBase<Boolean> recEnItem = new SwitchItem(ITEM_RECORD_ENABLE, StringUtils.getString(R.string.IDS_ENABLE_RECORD));
            recEnItem.getLabelValue().setValue(channelInfo.isRecordEnable());
            items.add(recEnItem);
        }
        if (channelRange.getItems().getLightLinkage() != null) {
            MultiItemBase<Boolean> lightItem = new SwitchItem(ITEM_LIGHT_LINKAGE, StringUtils.getString(R.string.IDS_FLOOD_LIGHT));
            lightItem.getLabelValue().setValue(channelInfo.isLightLinkage());
            items.add(lightItem);
        }
        if (channelRange.getItems().getEnforcerLightLinkage() != null) {
            MultiItemBase<Boolean> warnItem = new SwitchItem(ITEM_WARN_LIGHT, StringUtils.getString(R.string.IDS_WARN_LIGHT));
            warnItem.getLabelValue().setValue(channelInfo.getEnforcerLightLinkage());
            items.add(warnItem);
        }
        // The FTP channel row needs both the range section and a current value for this channel.
        if (channelRange.getItems().getFtpPictureUploadChannel() != null && channelInfo.getFtpPictureUploadChannel() != null) {
            // DVR and MDVR devices get separate analog and IP camera rows; other types get one
            // combined row.
            if (device.getmDeviceType() == RSDefine.RSDeviceType.DVR || device.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                RecordChannelItem ftpPictureAnalog = getFtpPictureRecAnalogChannelItem();
                RecordChannelItem ftpPictureIPCam = getFtpPictureRecIpCameraChannelItem();
                // The builders return a row even when no id has the right prefix, so the list size
                // decides whether a row is worth showing.
                boolean hasAnalog = ftpPictureAnalog != null && ftpAnalogChannels.size() > 0;
                boolean hasIPCam = ftpPictureIPCam != null && ftpIpCameraChannels.size() > 0;
                if (hasAnalog && hasIPCam) {
                    items.add(ftpPictureAnalog);
                   items.add(ftpPictureIPCam);
                } else if (hasAnalog) {
                    // When only one kind exists, its row takes the plain title instead of the
                    // composed "->" title.
                    ftpPictureAnalog.setLabelText(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                    items.add(ftpPictureAnalog);
                } else if (hasIPCam) {
                    ftpPictureIPCam.setLabelText(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                    items.add(ftpPictureIPCam);
                }
            } else {
                // A null result, when the range's channel list is empty, adds no row.
                RecordChannelItem ftpPictureAnalog  = genFtpPictureRecChannelItem(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                if (ftpPictureAnalog != null) {
                    items.add(ftpPictureAnalog);
                }
            }
        }
        // Same analog and IP camera split for record channels, with the same fallback to a single
        // plain-titled row.
        if (channelRange.getItems().getRecordChannel() != null) {
            if (device.getmDeviceType() == RSDefine.RSDeviceType.DVR || device.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                RecordChannelItem recAnalog = getRecAnalogChannelItem();
                RecordChannelItem recIPCam = getRecIpCameraChannelItem();
                boolean hasAnalog = recAnalog != null && analogChannels.size() > 0;
                boolean hasIPCam = recIPCam != null && ipCameraChannels.size() > 0;
                if (hasAnalog && hasIPCam) {
                    items.add(recAnalog);
                    items.add(recIPCam);
                } else if (hasAnalog) {
                    recAnalog.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    items.add(recAnalog);
                } else if (hasIPCam) {
                    recIPCam.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    items.add(recIPCam);
                }
            } else {
                // The combined row is built once for the null check and again for the row that is
                // added; both read the same state.
                if (genRecChannelItem() != null) {
                    RecordChannelItem recItem = genRecChannelItem();
                    items.add(recItem);
                }
            }
        }
        // The copy row appears only when this channel has a copy group value.
        if (channelInfo.getCopyCh() != null)
            items.add(new SkipItem(ITEM_COPY, StringUtils.getString(R.string.IDS_COPY)));
        // The alarm out row needs a non-empty list of outputs in the range.
        if (ObjectUtils.isNotNull(channelRange.getItems().getAlarmOut()) && !CollectionUtils.isEmpty(channelRange.getItems().getAlarmOut().getItems().getItems())) {
            items.add(new SkipItem(ITEM_ALARM_OUT, StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT)));
        }
        if (!CollectionUtils.isEmpty(channelInfo.getRegionSetting())) {
            items.add(new SkipItem(ITEM_AREA_SETTING, StringUtils.getString(R.string.IDS_AREA_SETTING)));
        }
        // The voice prompts row appears only when index, time and select lists are all non-empty.
        if (!CollectionUtils.isEmpty(channelInfo.getVoicePromptsIndex()) && !CollectionUtils.isEmpty(channelInfo.getVoicePromptsTime())
                && !CollectionUtils.isEmpty(channelInfo.getVoicePromptsSelect())) {
            items.add(new SkipItem(ITEM_VOICE_PROMPTS, StringUtils.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS)));
        }
        if (channelRange.getItems().getHttpListening() != null) {
            MultiItemBase<Boolean> httpItem = new SwitchItem(ITEM_HTTP_LISTENING, StringUtils.getString(R.string.IDS_SETTINGS_ALARM_EVENT_PUSH));
            httpItem.getLabelValue().setValue(channelInfo.getHttpListening());
            items.add(httpItem);
        }
        if (channelRange.getItems().getSirenLinkage() != null) {
            MultiItemBase<Boolean> sirenItem = new SwitchItem(ITEM_SIREN, StringUtils.getString(R.string.IDS_SIREN));
            sirenItem.getLabelValue().setValue(channelInfo.getSirenLinkage());
            items.add(sirenItem);
        }
        // Each of these navigation rows is added only when the channel holds the matching data.
        if (!CollectionUtils.isEmpty(channelInfo.getScheduleList())) {
            items.add(new SkipItem(ITEM_SCHEDULE, StringUtils.getString(R.string.IDS_SCHEDULE)));
        }
        return items;
    }

    /**
     * Copies one channel's config onto the target channels. A target is changed only if it exists,
     * is not the source, and shares the source's copy group value.
     */
    @Override
    public void copy(String fromKey, List<String> toKeys, MutableLiveData<Resource<List<MultiItemBase<?>>>> settingListData) {
        AlarmMotionConfig.ChannelInfo channelInfo = originalData.getInfoMap().get(fromKey);
        if (channelInfo == null) {
            return;
        }
        for (String channel : toKeys) {
            if (fromKey.equals(channel)) {
                continue;
            }
            AlarmMotionConfig.ChannelInfo toInfo = originalData.getInfoMap().get(channel);
            if (toInfo != null && channelInfo.getCopyCh() != null && channelInfo.getCopyCh().equals(toInfo.getCopyCh())) {
                // Each target gets its own deep copy so no two channels share one config object.
                AlarmMotionConfig.ChannelInfo newInfo = DeepCopyUtils.copy(channelInfo);
                // the target channel keeps its own record channels and cloud video setting
                newInfo.setRecordChannel(toInfo.getRecordChannel());
                newInfo.setVideoToCloud(toInfo.isVideoToCloud());
                // The target's map entry is replaced, so channelInfo may now point to an object no
                // longer in the map until the list is rebuilt below.
                originalData.getInfoMap().put(channel, newInfo);
            }
        }
        // The rebuild re-reads channelInfo from the map, so later edits land on the copied config.
        settingListData.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Row ids used both as the item type when a row is created and as the key setItemData switches
     * on; each value must stay unique.
     */
    interface MotionItemIds{
        int ITEM_CHANNEL = 0;
        int ITEM_BUZZER = 1;
        int ITEM_LATCH_TIME = 2;
        int ITEM_POST_RECORDING = 3;
        int ITEM_SEND_EMAIL = 4;
        int ITEM_SHOW_MESSAGE= 5;
        int ITEM_FULL_SCREEN = 6;
        int ITEM_FTP_PICTURE_UPLOAD = 7;
        int ITEM_FTP_VIDEO_UPLOAD = 8;
        int ITEM_PICTURE_TO_CLOUD = 9;
        int ITEM_VIDEO_TO_CLOUD = 10;
        int ITEM_RECORD_ENABLE = 11;
        int ITEM_RECORD_CHANNEL = 12;
        int ITEM_COPY = 13;
        int ITEM_ALARM_OUT = 14;
        int ITEM_VOICE_PROMPTS = 15;
        int ITEM_AREA_SETTING = 16;
        int ITEM_LIGHT_LINKAGE = 17;
        int ITEM_WARN_LIGHT = 18;
        int ITEM_RECORD_ANALOG_CHANNELS = 19;
        int ITEM_RECORD_IP_CAMERA_CHANNELS = 20;
        int ITEM_SCHEDULE = 21;
        int ITEM_HTTP_LISTENING = 22;
        int ITEM_SIREN = 23;
        int ITEM_FTP_PICTURE_CHANNEL = 24;
        int ITEM_FTP_PICTURE_ANALOG_CHANNELS = 25;
        int ITEM_FTP_PICTURE_IP_CAMERA = 26;
    }

    /**
     * Uses the same key order as genSettingItems, so it returns the id of the channel now shown.
     */
    public String getCurChannel() {
        List<String> channelIds = new ArrayList<>(originalData.getInfoMap().keySet());
        return channelIds.get(curChannelIndex);
    }

    public AlarmMotionConfig.ChannelInfo getCurChannelInfo() {
        return channelInfo;
    }

    public AlarmMotionConfigRange.ChannelInfo.Info getCurChannelRange() {
        return channelRange;
    }
    /**
     * Lists the channels that CopyChannelTypes allows as copy targets for the current channel's
     * copy group.
     */
    public ArrayList<String> getCopyEnableChannel(){
        List<String> channelIds = new ArrayList<>(originalData.getInfoMap().keySet());
        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(device, channelInfo.getCopyCh(), channelIds);
    }

    /**
     * Packs the current channel's region grid for another screen: the block list plus its column
     * and row counts.
     */
    public Bundle getRegionSettingBundle() {
        Bundle args = new Bundle();
        args.putIntegerArrayList("BlockRegion", (ArrayList<Integer>) channelInfo.getRegionSetting());
        // The channel is passed as its position in the key list, not as its id.
        args.putInt("ChannelNo", curChannelIndex);
        args.putLong("deviceKey", device.getModel().getPrimaryKey());
        args.putInt("MbCol", channelInfo.getMbcol());
        args.putInt("MbRow", channelInfo.getMbrow());
        return args;
    }

    /**
     * Stores the new region blocks on the current channel's config, so the next saveData sends
     * them.
     */
    public void setRegionSetting(List<Integer> block) {
        channelInfo.setRegionSetting(block);
    }
}
