/*
 * Builds and maintains the PIR alarm settings screen for one remote device. loadData fetches the
 * allowed value ranges and the current per-channel config together, drops channels that carry a
 * reason, and turns the channel at channelIndex into a list of UI items. User changes come back
 * through setItemData, keyed by ItemCode, and are written straight into that channel's object
 * inside originalData, which saveData sends to the device. editedData is only a deep-copied
 * baseline, refreshed after load and after a successful save. loadData must succeed before
 * genSettingItems, setItemData, copy or the getters are used, since they all read originalData,
 * settings and the current channel fields.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingRepository;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfigRange;
import com.dallatia.network.dallatia.function.PirConfigApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.ApiResponse;
import model.ResponseData;

public class PirAlarmRepository extends BaseSettingRepository<PirAlarmConfigRange, PirAlarmConfig> {

    /**
     * Log tag used for load and save failures.
     */
    private static final String TAG = "AlarmPirRepository";

    /**
     * Ids that tie each generated item to its branch in setItemData; the UI hands the same id back
     * together with the new value.
     */
    interface ItemCode {
        int CHANNEL = 0;
        int BUZZER = 1;
        int LATCH_TIME = 2;
        int POST_RECORDING = 3;
        int SEND_EMAIL = 4;
        int SHOW_MESSAGE = 5;
        int FULL_SCREEN = 6;
        int FTP_PICTURE_UPLOAD = 7;
        int FTP_VIDEO_UPLOAD = 8;
        int CLOUD_PICTURE = 9;
        int CLOUD_VIDEO = 10;
        int ENABLE_RECORD = 11;
        //非DVR、MDVR设备的录像通道
        int RECORD_CHANNEL = 12;
        int COPY = 13;
        int TRIGGER_ALARMOUT = 14;
        int VOICE_PROMPTS = 15;
        //模拟通道项（DVR、MDVR等）
        int ANALOG_CHANNEL_RECORD = 16;
        //IP通道项（DVR、MDVR等）
        int IP_CAMERA_RECORD = 17;
        int SCHEDULE = 18;
        int EVENT_PUSH_PLATFORM = 19;
    }

    /**
     * Position in the list built from the config map's key set; genSettingItems and getCurChannel
     * index that same list, so the value only means something while the set of channel ids is
     * unchanged. Starting at 0 selects the first channel.
     */
    private int channelIndex = 0;
    /**
     * The live object from originalData's map, not a copy, so every setter called in setItemData
     * changes the data that saveData later sends.
     */
    private PirAlarmConfig.ChannelInfo currentChannelInfo;
    /**
     * Range entry for the same channel id, taken from settings; it supplies the spinner options
     * and record-channel candidates.
     */
    private PirAlarmConfigRange.ChannelInfo.Info currentChannelRange;
    /**
     * Range entries starting with "CH", in range order; position k matches the bean named k+1 in
     * the analog record item. Rebuilt by getRecAnalogChannelItem on every item rebuild.
     */
    private List<String> analogChannels = new ArrayList<>();
    /**
     * Range entries starting with "IP" or "WIFI", kept in the same index-to-bean-name relation as
     * the analog list.
     */
    private List<String> ipCameraChannels = new ArrayList<>();
    /**
     * Seeded from the channel's current record channels during a rebuild, then replaced when the
     * user edits the analog item; setItemData joins this list and the IP list, analog first, into
     * the record-channel value.
     */
    private List<String> selectedAnalogChannels = new ArrayList<>();
    private List<String> selectedIpCameraChannels = new ArrayList<>();

    public PirAlarmRepository(Context context, RSDevice rsDevice) {
        super(context, rsDevice);
    }

    @Override
    protected List<MultiItemBase<?>> genSettingItems() {

        List<MultiItemBase<?>> settingItems = new ArrayList<>();

        if (MapUtils.isEmpty(originalData.getInfoMap())) {
            return settingItems;
        }

        // Snapshot of the channel ids; channelIndex selects from this order.
        List<String> channelIds = new ArrayList<>(originalData.getInfoMap().keySet());

        currentChannelInfo = originalData.getInfoMap().get(channelIds.get(channelIndex));

        // Looks the range up by the same id, so the range map is expected to hold every channel
        // present in the config map.
        currentChannelRange = settings.getChannelInfo().getInfoMap().get(channelIds.get(channelIndex));

        List<String> keys = StringResourceMapper.channelKeyListLocale(channelIds);

        MultiItemBase<?> channelItem;

        // More than one channel gives a spinner preset to channelIndex; a single channel is shown
        // as plain text, since there is nothing to choose.
        if (keys.size() > 1) {
            channelItem = new SpinnerItem(ItemCode.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            ((SpinnerItem) channelItem).setItems(keys);
            ((SpinnerItem) channelItem).getCheckedPosition().setValue(channelIndex);
        } else {
            channelItem = new TextItem(ItemCode.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(keys.get(0)));
        }

        settingItems.add(channelItem);

        // Spinner builders return null when the value or its range is missing, and the item is
        // then left out.
        SpinnerItem buzzerItem = genBuzzerItem();

        if (buzzerItem != null) settingItems.add(buzzerItem);

        SpinnerItem latchTimeItem = genLatchTimeItem();

        if (latchTimeItem != null) settingItems.add(latchTimeItem);

        SpinnerItem postRecordingItem = genPostRecordingItem();

        if (postRecordingItem != null) settingItems.add(postRecordingItem);

        // A null Boolean means the device did not report that option, so its switch is omitted;
        // each switch starts from the stored value.
        if (currentChannelInfo.isSendEmail() != null) {
            MultiItemBase<Boolean> sendEmail = new SwitchItem(ItemCode.SEND_EMAIL, StringUtils.getString(R.string.IDS_SEND_EMAIL));
            sendEmail.getLabelValue().setValue(currentChannelInfo.isSendEmail());
            settingItems.add(sendEmail);
        }

        if (currentChannelInfo.isShowMessage() != null) {
            MultiItemBase<Boolean> showMessage = new SwitchItem(ItemCode.SHOW_MESSAGE, StringUtils.getString(R.string.IDS_SHOW_MESSAGE));
            showMessage.getLabelValue().setValue(currentChannelInfo.isShowMessage());
            settingItems.add(showMessage);
        }

        if (currentChannelInfo.isFullScreen() != null) {
            MultiItemBase<Boolean> fullScreen = new SwitchItem(ItemCode.FULL_SCREEN, StringUtils.getString(R.string.IDS_FULL_SCREEN));
            fullScreen.getLabelValue().setValue(currentChannelInfo.isFullScreen());
            settingItems.add(fullScreen);
        }

        if (currentChannelInfo.isHttpListening() != null) {
            MultiItemBase<Boolean> httpListening = new SwitchItem(ItemCode.EVENT_PUSH_PLATFORM, StringUtils.getString(R.string.IDS_EVENT_PUSH_PLATFORM));
            httpListening.getLabelValue().setValue(currentChannelInfo.isHttpListening());
            settingItems.add(httpListening);
        }

        if (currentChannelInfo.isFtpPictureUpload() != null) {
            MultiItemBase<Boolean> ftpPictureUpload = new SwitchItem(ItemCode.FTP_PICTURE_UPLOAD, StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            ftpPictureUpload.getLabelValue().setValue(currentChannelInfo.isFtpPictureUpload());
            settingItems.add(ftpPictureUpload);
        }

        if (currentChannelInfo.isFtpVideoUpload() != null) {
            MultiItemBase<Boolean> ftpVideoUpload = new SwitchItem(ItemCode.FTP_VIDEO_UPLOAD, StringUtils.getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            ftpVideoUpload.getLabelValue().setValue(currentChannelInfo.isFtpVideoUpload());
            settingItems.add(ftpVideoUpload);
        }

        if (currentChannelInfo.isPictureToCloud() != null) {
            MultiItemBase<Boolean> cloudPicture = new SwitchItem(ItemCode.CLOUD_PICTURE, StringUtils.getString(R.string.IDS_CLOUD_PICTURE));
            cloudPicture.getLabelValue().setValue(currentChannelInfo.isPictureToCloud());
            settingItems.add(cloudPicture);
        }

        if (currentChannelInfo.isVideoToCloud() != null) {
            MultiItemBase<Boolean> cloudVideo = new SwitchItem(ItemCode.CLOUD_VIDEO, StringUtils.getString(R.string.IDS_CLOUD_VIDEO));
            cloudVideo.getLabelValue().setValue(currentChannelInfo.isVideoToCloud());
            settingItems.add(cloudVideo);
        }

        if (currentChannelInfo.isRecordEnable() != null) {
            MultiItemBase<Boolean> enableRecord = new SwitchItem(ItemCode.ENABLE_RECORD, StringUtils.getString(R.string.IDS_ENABLE_RECORD));
            enableRecord.getLabelValue().setValue(currentChannelInfo.isRecordEnable());
            settingItems.add(enableRecord);
        }

        // Record-channel items appear only when the range declares a recordChannel entry.
        if (currentChannelRange.getItems().getRecordChannel() != null) {
            RecordChannelItem recordChannelItem;
            // DVR and MDVR ranges are split by prefix into analog and IP items. Both builders run
            // on every rebuild because they refill the shared channel lists that setItemData uses
            // later.
            if (device.getmDeviceType() == RSDefine.RSDeviceType.DVR || device.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                recordChannelItem = getRecAnalogChannelItem();
                RecordChannelItem ipCameraChannelItem = getRecIpCameraChannelItem();

                // Example: range ["CH1","CH2","IP1"] gives two analog and one IP entry, so both
                // items are shown with their qualified labels. A range holding only "CH" entries
                // shows the analog item alone, relabelled with the plain record-channel title.
                boolean hasAnalogChannels = recordChannelItem != null && analogChannels.size() > 0;
                boolean hasIpCameraChannels = ipCameraChannelItem != null && ipCameraChannels.size() > 0;
                if (hasAnalogChannels && hasIpCameraChannels) {
                    settingItems.add(recordChannelItem);
                    settingItems.add(ipCameraChannelItem);
                } else if (hasAnalogChannels) {
                    recordChannelItem.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    settingItems.add(recordChannelItem);
                } else if (hasIpCameraChannels) {
                    ipCameraChannelItem.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    settingItems.add(ipCameraChannelItem);
                }
            } else {
                // Other device types get one item that covers every range entry.
                if (genRecChannelItem() != null) {
                    recordChannelItem = genRecChannelItem();
                    settingItems.add(recordChannelItem);
                }
            }
        }

        // Copy is offered only when copyCh is set; copy() accepts only destinations with an equal
        // copyCh.
        if (currentChannelInfo.getCopyCh() != null) {
            MultiItemBase<?> copy = new SkipItem(ItemCode.COPY, StringUtils.getString(R.string.IDS_COPY));
            settingItems.add(copy);
        }

        // Alarm-out needs a range with at least one output listed.
        if (ObjectUtils.isNotNull(currentChannelRange.getItems().getAlarmOut()) && !CollectionUtils.isEmpty(currentChannelRange.getItems().getAlarmOut().getItems().getItems())) {
            MultiItemBase<?> triggerAlarmOut = new SkipItem(ItemCode.TRIGGER_ALARMOUT, StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT));
            settingItems.add(triggerAlarmOut);
        }

        // Voice prompts need all three lists (index, time, select) to be non-empty.
        if (!(CollectionUtils.isEmpty(currentChannelInfo.getVoicePromptsIndex()) ||
                CollectionUtils.isEmpty(currentChannelInfo.getVoicePromptsTime()) ||
                CollectionUtils.isEmpty(currentChannelInfo.getVoicePromptsSelect()))) {
            MultiItemBase<?> voicePrompts = new SkipItem(ItemCode.VOICE_PROMPTS, StringUtils.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS));
            settingItems.add(voicePrompts);
        }

        if (!CollectionUtils.isEmpty(currentChannelInfo.getScheduleList())) {
            MultiItemBase<?> schedule = new SkipItem(ItemCode.SCHEDULE, StringUtils.getString(R.string.IDS_SCHEDULE));
            settingItems.add(schedule);
        }

        return settingItems;
    }

    @Override
    public void loadData(MutableLiveData<Resource<List<MultiItemBase<?>>>> settingItems) {
        // Zip waits for both requests. Only when both report "success" does it install the range
        // as settings, the config as originalData, and a deep copy as editedData, then build the
        // items. Returning null from an RxJava 2 zipper signals an error, so a non-success result
        // ends in the failure callback.
        Disposable d = Observable.zip(
                        PirConfigApi.getPirAlarmConfigRange(context, device.getApiLoginInfo()),
                        getPirConfigAndFilter(),
                        (settingRangeRspApiResponse, settingRspApiResponse) -> {
                            if ("success".equals(settingRangeRspApiResponse.getResult()) && "success".equals(settingRspApiResponse.getResult())) {
                                settings = settingRangeRspApiResponse.getData();
                                originalData = settingRspApiResponse.getData();
                                editedData = DeepCopyUtils.copy(originalData);
                                return genSettingItems();
                            }
                            return null;
                        }
                )
                .subscribe(itemsResult -> settingItems.setValue(Resource.newIdleSucceed(itemsResult)),
                        throwable -> {
                            LogUtils.error(TAG, "loadData Failed >>>" + throwable);
                            settingItems.setValue(Resource.newMoreFail(throwable.getMessage()));
                        });

        // Tracked in the inherited disposables container alongside the other subscriptions.
        disposables.add(d);
    }

    @Override
    public void saveData(MutableLiveData<Resource<ApiResponse<ResponseData>>> responseData) {
        // Without loaded data there is nothing to send, so the call fails at once and issues no
        // request.
        if (originalData == null) {
            responseData.setValue(Resource.newSaveFail());
            return;
        }
        // Callers see a "doing" state before the request starts.
        responseData.setValue(Resource.newSaveDoing());
        // originalData is sent because setItemData and copy write their changes into it directly.
        Disposable d = PirConfigApi.setPirAlarmConfig(context, device.getApiLoginInfo(), originalData)
                .subscribe(restResponse -> {
                    if ("success".equals(restResponse.getResult())) {
                        // After a successful save the saved state becomes the new baseline copy.
                        editedData = DeepCopyUtils.copy(originalData);
                        responseData.setValue(Resource.newSaveSucceed());
                    } else {
                        Resource<ApiResponse<ResponseData>> data = Resource.newSaveFail();
                        // A rejected save carries the device response so the caller can inspect
                        // the result.
                        data.setData(restResponse);
                        responseData.setValue(data);
                    }
                }, throwable -> {
                    LogUtils.error(TAG, "saveData Failed >>>" + throwable);
                    responseData.setValue(Resource.newSaveFail());
                });
        disposables.add(d);
    }

    public ArrayList<String> getCopyEnableChannel() {
        // Candidate ids are all loaded channels; CopyChannelTypes filters them against the current
        // channel's copyCh. The cast relies on that helper returning an ArrayList.
        ArrayList<String> channels = new ArrayList<>(originalData.getInfoMap().keySet());
        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(device, currentChannelInfo.getCopyCh(), channels);
    }

    @Override
    public void setItemData(int itemId, Object value, MutableLiveData<Resource<List<MultiItemBase<?>>>> settingItems, MutableLiveData<Boolean> updateItemsEnable) {

        List<String> channelList;

        switch (itemId) {
            case ItemCode.CHANNEL:
                // The list is rebuilt only when the index really changes, so a spinner reporting
                // its current position does not trigger another emission.
                if (value instanceof Integer) {
                    if (channelIndex != (int) value) {
                        channelIndex = (int) value;
                        settingItems.setValue(Resource.newIdleSucceed(genSettingItems()));
                    }
                }
                break;
            case ItemCode.BUZZER:
                // Example: buzzer range ["0","10","60"], position 2 stores "60", which was shown
                // as 1 minute.
                currentChannelInfo.setBuzzer(currentChannelRange.getItems().getBuzzer().getItems().get((int) value));
                break;
            case ItemCode.LATCH_TIME:
                currentChannelInfo.setLatchTime(currentChannelRange.getItems().getLatchTime().getItems().get((int) value));
                break;
            case ItemCode.POST_RECORDING:
                currentChannelInfo.setPostRecording(currentChannelRange.getItems().getPostRecording().getItems().get((int) value));
                break;
            case ItemCode.SEND_EMAIL:
                currentChannelInfo.setSendEmail((Boolean) value);
                break;
            case ItemCode.SHOW_MESSAGE:
                currentChannelInfo.setShowMessage((Boolean) value);
                break;
            case ItemCode.FULL_SCREEN:
                currentChannelInfo.setFullScreen((Boolean) value);
                break;
            case ItemCode.EVENT_PUSH_PLATFORM:
                currentChannelInfo.setHttpListening((Boolean) value);
                break;
            case ItemCode.FTP_PICTURE_UPLOAD:
                currentChannelInfo.setFtpPictureUpload((Boolean) value);
                break;
            case ItemCode.FTP_VIDEO_UPLOAD:
                currentChannelInfo.setFtpVideoUpload((Boolean) value);
                break;
            case ItemCode.CLOUD_PICTURE:
                currentChannelInfo.setPictureToCloud((Boolean) value);
                break;
            case ItemCode.CLOUD_VIDEO:
                currentChannelInfo.setVideoToCloud((Boolean) value);
                break;
            case ItemCode.ENABLE_RECORD:
                currentChannelInfo.setRecordEnable((Boolean) value);
                break;
            case ItemCode.RECORD_CHANNEL:
                // Bean 0 is the "All" entry and is skipped. The other beans are named "1".."n"
                // after their range position, so name minus 1 maps back to the range. Example:
                // range ["CH1","CH2","CH3"] with beans "2" and "3" selected stores ["CH2","CH3"].
                List<RecordChannelBean> channelSelected = (List<RecordChannelBean>) value;
                List<String> rcItems = new ArrayList<>();
                List<String> sourceRcItems = currentChannelRange.getItems().getRecordChannel().getItems().getItems();
                for (int i = 1; i < channelSelected.size(); i++) {
                    if (channelSelected.get(i).isSelected()) {
                        int checkedPosition = Integer.parseInt(channelSelected.get(i).getName()) - 1;
                        rcItems.add(sourceRcItems.get(checkedPosition));
                    }
                }
                channelList = rcItems;
                currentChannelInfo.setRecordChannel(channelList);
                break;
            case ItemCode.ANALOG_CHANNEL_RECORD:
                // The analog selection is replaced as a whole, then joined with the unchanged IP
                // selection so that the single record-channel list keeps both kinds.
                selectedAnalogChannels.clear();
                List<RecordChannelBean> analogChannelSelected = (List<RecordChannelBean>) value;
                for (int i = 1; i < analogChannelSelected.size(); i++) {
                    if (analogChannelSelected.get(i).isSelected()) {
                        int index = Integer.parseInt(analogChannelSelected.get(i).getName()) - 1;
                        // Bean names count analog entries only, so the index goes into
                        // analogChannels and not into the full range list.
                        selectedAnalogChannels.add(analogChannels.get(index));
                    }
                }
                channelList = new ArrayList<>(selectedAnalogChannels);
                channelList.addAll(selectedIpCameraChannels);
                currentChannelInfo.setRecordChannel(channelList);
                break;
            case ItemCode.IP_CAMERA_RECORD:
                // Mirrors the analog branch; analog entries still come first in the stored list.
                selectedIpCameraChannels.clear();
                List<RecordChannelBean> ipCameraChannelSelected = (List<RecordChannelBean>) value;
                for (int i = 1; i < ipCameraChannelSelected.size(); i++) {
                    if (ipCameraChannelSelected.get(i).isSelected()) {
                        int index = Integer.parseInt(ipCameraChannelSelected.get(i).getName()) - 1;
                        selectedIpCameraChannels.add(ipCameraChannels.get(index));
                    }
                }
                channelList = new ArrayList<>(selectedAnalogChannels);
                channelList.addAll(selectedIpCameraChannels);
                currentChannelInfo.setRecordChannel(channelList);
                break;
        }

    }

    @Override
    public void copy(String sourceChId, List<String> destChIds, MutableLiveData<Resource<List<MultiItemBase<?>>>> settingItems) {
        // Copies the source channel's config onto each destination with the same copyCh. Missing
        // ids, the source itself and incompatible channels are skipped, and a missing source
        // copies nothing.
        PirAlarmConfig.ChannelInfo sourceInfo = originalData.getInfoMap().get(sourceChId);
        if (sourceInfo == null) return;
        for (String chId : destChIds) {
            if (sourceChId.equals(chId)) continue;
            PirAlarmConfig.ChannelInfo destInfo = originalData.getInfoMap().get(chId);
            if (destInfo == null || sourceInfo.getCopyCh() == null || !sourceInfo.getCopyCh().equals(destInfo.getCopyCh())) {
                continue;
            }
            // Each destination gets its own deep copy, so channels never share one object and
            // later edits stay separate.
            PirAlarmConfig.ChannelInfo copyInfo = DeepCopyUtils.copy(sourceInfo);
            // Record channels and the cloud-video flag are kept from the destination; everything
            // else comes from the source.
            copyInfo.setRecordChannel(destInfo.getRecordChannel());
            copyInfo.setVideoToCloud(destInfo.isVideoToCloud());
            originalData.getInfoMap().put(chId, copyInfo);
        }
        // The map now holds new objects, so the rebuild also refreshes currentChannelInfo; if the
        // current channel was a destination, the screen shows the copied values.
        settingItems.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Wraps the config request and removes every channel whose reason is non-null. Those channels
     * then never reach the item list, copy or the save payload. The iterator's remove lets entries
     * be deleted during the loop without a ConcurrentModificationException.
     */
    private Observable<ApiResponse<PirAlarmConfig>> getPirConfigAndFilter() {
        return PirConfigApi.getPirAlarmConfig(context, device.getApiLoginInfo()).map(response -> {
            Map<String, PirAlarmConfig.ChannelInfo> infoMap;
            if (response.getData() != null &&
                    (infoMap = response.getData().getInfoMap()) != null) {
                Iterator<Map.Entry<String, PirAlarmConfig.ChannelInfo>> iterator = infoMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getValue().getReason() != null) iterator.remove();
                }
            }
            return response;
        });
    }

    @Nullable
    private SpinnerItem genBuzzerItem() {
        if (TextUtils.isEmpty(currentChannelInfo.getBuzzer()) ||
                CollectionUtils.isEmpty(currentChannelRange.getItems().getBuzzer().getItems())) return null;

        List<String> alarmInfoBuzzerRange = currentChannelRange.getItems().getBuzzer().getItems();
        SpinnerItem buzzerItem = new SpinnerItem(ItemCode.BUZZER, StringUtils.getString(R.string.IDS_BUZZER));
        List<String> buzzerValues = new ArrayList<>();
        for (String alarmInfoBuzzer : alarmInfoBuzzerRange) {
            int b = Integer.parseInt(alarmInfoBuzzer);
            String bStr = b == 0 ? StringUtils.getString(R.string.IDS_DISABLE) :
                    b < 60 ? alarmInfoBuzzer + StringUtils.getString(R.string.IDS_SECOND) :
                            b / 60 + StringUtils.getString(R.string.IDS_MINUTE);
            buzzerValues.add(bStr);
        }
        int buzzerCheckedPosition = alarmInfoBuzzerRange.indexOf(currentChannelInfo.getBuzzer());
        buzzerItem.setItems(buzzerValues);
        buzzerItem.getCheckedPosition().setValue(buzzerCheckedPosition);
        return buzzerItem;
    }

    @Nullable
    private SpinnerItem genLatchTimeItem() {
        if (TextUtils.isEmpty(currentChannelInfo.getLatchTime()) ||
                CollectionUtils.isEmpty(currentChannelRange.getItems().getLatchTime().getItems())) return null;

        SpinnerItem latchTimeItem = new SpinnerItem(ItemCode.LATCH_TIME, StringUtils.getString(R.string.IDS_LATCH_TIME));
        List<String> alarmInfoLatchTimeRange = currentChannelRange.getItems().getLatchTime().getItems();
        List<String> latchTimeValues = new ArrayList<>();
        for (String alarmInfoLatchTime : alarmInfoLatchTimeRange) {
            int l = Integer.parseInt(alarmInfoLatchTime);
            String lStr = l == 0 ? StringUtils.getString(R.string.IDS_DISABLE) :
                    l < 60 ? alarmInfoLatchTime + StringUtils.getString(R.string.IDS_SECOND) :
                            l / 60 + StringUtils.getString(R.string.IDS_MINUTE);
            latchTimeValues.add(lStr);
        }
        latchTimeItem.setItems(latchTimeValues);
        int latchTimeCheckedPosition = alarmInfoLatchTimeRange.indexOf(currentChannelInfo.getLatchTime());
        latchTimeItem.getCheckedPosition().setValue(latchTimeCheckedPosition);
        return latchTimeItem;
    }

    @Nullable
    private SpinnerItem genPostRecordingItem() {
        if (TextUtils.isEmpty(currentChannelInfo.getPostRecording()) ||
                CollectionUtils.isEmpty(currentChannelRange.getItems().getPostRecording().getItems())) return null;

        SpinnerItem postRecordingItem = new SpinnerItem(ItemCode.POST_RECORDING, StringUtils.getString(R.string.IDS_POST_RECORD));
        List<String> alarmInfoPostRecordingRange = currentChannelRange.getItems().getPostRecording().getItems();
        List<String> postRecordingValues = new ArrayList<>();
        for (String alarmInfoPostRecording : alarmInfoPostRecordingRange) {
            int p = Integer.parseInt(alarmInfoPostRecording);
            String pStr = p == 0 ? StringUtils.getString(R.string.IDS_DISABLE) :
                    p < 60 ? alarmInfoPostRecording + StringUtils.getString(R.string.IDS_SECOND) :
                            p / 60 + StringUtils.getString(R.string.IDS_MINUTE);
            postRecordingValues.add(pStr);
        }
        postRecordingItem.setItems(postRecordingValues);
        int postRecordingCheckedPosition = alarmInfoPostRecordingRange.indexOf(currentChannelInfo.getPostRecording());
        postRecordingItem.getCheckedPosition().setValue(postRecordingCheckedPosition);
        return postRecordingItem;
    }

    @Nullable
    private RecordChannelItem genRecChannelItem() {
        if (CollectionUtils.isEmpty(currentChannelRange.getItems().getRecordChannel().getItems().getItems())) return null;
        List<String> alarmInfoRecordChannelRange = currentChannelRange.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ItemCode.RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
        List<RecordChannelBean> channelList = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        channelList.add(all);
        boolean allChecked = true;
        for (int i = 0; i < alarmInfoRecordChannelRange.size(); i++) {
            boolean isChecked = currentChannelInfo.getRecordChannel().contains(alarmInfoRecordChannelRange.get(i));
            if (!isChecked) allChecked = false;
            RecordChannelBean rcItem = new RecordChannelBean(String.valueOf(i + 1), isChecked);
            channelList.add(rcItem);
        }
        all.setSelected(allChecked);
        recordChannelItem.getLabelValue().setValue(channelList);
        return recordChannelItem;
    }

    /**
     * 模拟通道录像通道
     */
    @Nullable
    private RecordChannelItem getRecAnalogChannelItem() {
        // Both shared lists are cleared before any early return, so they always match the latest
        // rebuild, even when the item is null.
        analogChannels.clear();
        selectedAnalogChannels.clear();
        if (CollectionUtils.isEmpty(currentChannelRange.getItems().getRecordChannel().getItems().getItems()))
            return null;
        List<String> alarmInfoRecordChannelRange = currentChannelRange.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ItemCode.ANALOG_CHANNEL_RECORD, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        List<RecordChannelBean> channelList = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        channelList.add(all);
        boolean allChecked = true;
        // j counts analog entries only. For example, range ["IP1","CH1"] names CH1's bean "1",
        // which matches its index 0 in analogChannels.
        int j = 1;
        for (int i = 0; i < alarmInfoRecordChannelRange.size(); i++) {
            if (alarmInfoRecordChannelRange.get(i).startsWith("CH")) {
                boolean isChecked = currentChannelInfo.getRecordChannel().contains(alarmInfoRecordChannelRange.get(i));
                if (!isChecked) allChecked = false;
                channelList.add(new RecordChannelBean(String.valueOf(j++), isChecked));
                if (isChecked) selectedAnalogChannels.add(alarmInfoRecordChannelRange.get(i));
                analogChannels.add(alarmInfoRecordChannelRange.get(i));
            }
        }
        all.setSelected(allChecked);
        recordChannelItem.getLabelValue().setValue(channelList);
        return recordChannelItem;
    }

    @Nullable
    private RecordChannelItem getRecIpCameraChannelItem() {
        ipCameraChannels.clear();
        selectedIpCameraChannels.clear();
        if (CollectionUtils.isEmpty(currentChannelRange.getItems().getRecordChannel().getItems().getItems()))
            return null;
        List<String> alarmInfoRecordChannelRange = currentChannelRange.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ItemCode.IP_CAMERA_RECORD, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_IP_CAMERA));
        List<RecordChannelBean> channelList = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        channelList.add(all);
        boolean allChecked = true;
        int j = 1;
        for (int i = 0; i < alarmInfoRecordChannelRange.size(); i++) {
            boolean isChecked = currentChannelInfo.getRecordChannel().contains(alarmInfoRecordChannelRange.get(i));
            if (alarmInfoRecordChannelRange.get(i).startsWith("IP") || alarmInfoRecordChannelRange.get(i).startsWith("WIFI")) {
                if (!isChecked) allChecked = false;
                channelList.add(new RecordChannelBean(String.valueOf(j++), isChecked));
                ipCameraChannels.add(alarmInfoRecordChannelRange.get(i));
                if (isChecked) selectedIpCameraChannels.add(alarmInfoRecordChannelRange.get(i));
            }
        }
        all.setSelected(allChecked);
        recordChannelItem.getLabelValue().setValue(channelList);
        return recordChannelItem;
    }

    /**
     * Returns the live config object of the current channel, so changes made through it are saved
     * too.
     */
    public PirAlarmConfig.ChannelInfo getCurChannelInfo() {
        return currentChannelInfo;
    }

    /**
     * Range entry for the current channel, as resolved by the last rebuild.
     */
    public PirAlarmConfigRange.ChannelInfo.Info getCurChannelRange() {
        return currentChannelRange;
    }

    /**
     * Resolves the id by indexing a fresh key list with channelIndex, in the same way
     * genSettingItems does.
     */
    public String getCurChannel() {
        List<String> channelIds = new ArrayList<>(originalData.getInfoMap().keySet());
        return channelIds.get(channelIndex);
    }
}
