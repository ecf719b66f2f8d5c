/*
 * Loads, edits and saves the per-input alarm settings of a remote device, and turns them into a
 * list of setting rows for the UI. loadData fetches the allowed-value ranges and the current
 * config together, keeps a deep copy of the config, and calls genSettingItems. genSettingItems
 * picks the current input by its index into the config map and builds spinner, switch,
 * channel-picker and skip rows for the settings that input carries. setItemData writes a row's new
 * value straight into that input's entry inside originalData, so genSettingItems must run first,
 * and saveData sends originalData as edited. copy duplicates one input's settings onto other
 * inputs that share its copy group.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.io;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.MapUtils;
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
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmRange;
import com.dallatia.network.dallatia.function.IoAlarmConfigApi;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import model.ApiResponse;
import model.ResponseData;

/**
 * The first type parameter is the range data, held in settings, that lists the allowed values. The
 * second is the config data, held in originalData and editedData.
 */
public class AlarmIoRepository extends BaseSettingRepository<IoAlarmRange, IoAlarmBean> {
    private static final String LOG_TAG = "AlarmIoRepository";
    // 当前通道在map中的位置
    private int curChannelIndex = 0;
    /**
     * Points into originalData's channel map, not into a copy, so each setter called on it in
     * setItemData changes the data that saveData sends. Reassigned on every genSettingItems call.
     */
    private IoAlarmBean.ChannelDetail curChannelInfo;
    /**
     * The range entry for the same key as curChannelInfo. setItemData uses its value lists to turn
     * a spinner position or a checkbox number back into the stored string.
     */
    private IoAlarmRange.ChannelDetail curChannelRange;

    /**
     * Filled by getRecAnalogChannelItem with the range's record channels that start with "CH", in
     * range order. The checkbox numbered n in the analog picker maps to element n-1.
     */
    private List<String> analogChannelKeys = new ArrayList<>();
    /**
     * Filled by getRecIpCameraChannelItem with the range's record channels that start with "IP" or
     * "WIFI". Used like analogChannelKeys for the IP camera picker.
     */
    private List<String> ipCameraChannelKeys = new ArrayList<>();
    /**
     * The current input's selected analog and IP record channels, first seeded by the row
     * builders. When one group's picker changes, setItemData rebuilds only that group and joins it
     * with the other group's list, so the other group's selection is kept.
     */
    private List<String> selectedAnalogChannels = new ArrayList<>();
    private List<String> selectedIpCameraChannels = new ArrayList<>();

    /**
     * The same four-list scheme as the record channel lists above, but over the FTP picture upload
     * channel range and the ftpPictureUploadChannel value.
     */
    private List<String> ftpAnalogChannelKeys = new ArrayList<>();
    private List<String> ftpIpCameraChannelKeys = new ArrayList<>();
    private List<String> selectedFtpAnalogChannels = new ArrayList<>();
    private List<String> selectedFtpIpCameraChannels = new ArrayList<>();


    /**
     * Item type codes. Each row is tagged with one, and setItemData switches on the same code to
     * know which field a changed value belongs to. Codes must stay unique.
     */
    public interface AlarmItemType {
        int ITEM_ALARM_IN = 0;
        int ITEM_BUZZER = 1;
        int ITEM_LATCH_TIME = 2;
        int ITEM_POST_RECORDING = 3;
        int ITEM_SEND_EMAIL = 4;
        int ITEM_SHOW_MESSAGE = 5;
        int ITEM_FULL_SCREEN = 6;
        int ITEM_FTP_PICTURE_UPLOAD = 7;
        int ITEM_FTP_VIDEO_UPLOAD = 8;
        int ITEM_CLOUD_PICTURE = 9;
        int ITEM_CLOUD_VIDEO = 10;
        int ITEM_ENABLE_RECORD = 11;
        int ITEM_RECORD_CHANNEL = 12;
        int ITEM_COPY = 13;
        int ITEM_TRIGGER_ALARMOUT = 14;
        int ITEM_VOICE_PROMPTS = 15;
        int ITEM_ALARM_TYPE = 16;
        int ITEM_LIGHT_LINKAGE = 17;
        int ITEM_ANALOG_RECORD_CHANNEL = 18;
        int ITEM_IP_CAMERA_RECORD_CHANNEL = 19;
        int ITEM_SCHEDULE = 20;
        int ITEM_HTTP_LISTENING = 21;
        int ITEM_SIREN = 22;
        int ITEM_ENFORCER_LIGHT = 23;
        int ITEM_FTP_PICTURE_CHANNEL = 24;
        int ITEM_FTP_ANALOG_CHANNEL = 25;
        int ITEM_FTP_IP_CAMERA_CHANNEL = 26;
    }

    public AlarmIoRepository(Context context, RSDevice device) {
        super(context, device);
    }

    /**
     * Both requests go through Observable.zip, so the combiner runs only after each has emitted
     * once, and an error from either goes to the error callback.
     */
    @Override
    public void loadData(MutableLiveData<Resource<List<MultiItemBase<?>>>> data) {
        Disposable disposable = Observable.zip(IoAlarmConfigApi.getAlarmIoRange(context, device.getApiLoginInfo()),
                        IoAlarmConfigApi.getAlarmIoConfig(context, device.getApiLoginInfo()), (alarmIoRangeResponse, alarmIoBeanResponse) -> {
                            // Both responses must report "success". Otherwise throw null raises a
                            // NullPointerException inside the combiner, which zip passes to the
                            // error callback, so the UI gets a fail resource.
                            if ("success".equals(alarmIoRangeResponse.getResult()) && "success".equals(alarmIoBeanResponse.getResult())) {
                                settings = alarmIoRangeResponse.getData();
                                originalData = alarmIoBeanResponse.getData();
                                // editedData starts as a deep copy, so the in-place edits made
                                // later through curChannelInfo change only originalData.
                                editedData = DeepCopyUtils.copy(originalData);

                                // genSettingItems runs inside the combiner, so an exception thrown
                                // while building rows also ends up in the error callback instead
                                // of crashing.
                                return genSettingItems();
                            }

                            throw null;
                        })
                .subscribe(multiItemBases -> data.setValue(Resource.newIdleSucceed(multiItemBases)), throwable -> {
                    LogUtils.e(LOG_TAG, "loadData Failed >>>" + throwable);
                    // The message comes from the throwable. For the throw null path it is whatever
                    // the NullPointerException carries, which may be null.
                    data.setValue(Resource.newMoreFail(throwable.getMessage()));
                });
        disposables.add(disposable);
    }

    @Override
    public void saveData(MutableLiveData<Resource<ApiResponse<ResponseData>>> data) {
        // originalData is still null when loading never succeeded, so there is nothing to send and
        // the call fails at once without a request.
        if (originalData == null) {
            data.setValue(Resource.newSaveFail());
        } else {
            data.setValue(Resource.newSaveDoing());

            // Sends originalData, which holds every change setItemData and copy have made since
            // the last load.
            Disposable disposable = IoAlarmConfigApi.setAlarmIoConfig(context, device.getApiLoginInfo(), originalData)
                    .subscribe(responseDataApiResponse -> {
                        if ("success".equals(responseDataApiResponse.getResult())) {
                            // After the device accepts the config, editedData becomes a new deep
                            // copy of what was just saved.
                            editedData = DeepCopyUtils.copy(originalData);
                            data.setValue(Resource.newSaveSucceed());
                        } else {
                            // A non-success reply still gives a fail resource, but with the reply
                            // attached, so the caller can read what the device returned.
                            Resource<ApiResponse<ResponseData>> saveFail = Resource.newSaveFail();
                            saveFail.setData(responseDataApiResponse);
                            data.setValue(saveFail);
                        }
                    }, throwable -> {
                        LogUtils.e(LOG_TAG, "saveData Failed >>>" + throwable);
                        data.setValue(Resource.newSaveFail());
                    });
            disposables.add(disposable);
        }
    }

    @Override
    public void setItemData(int type, Object data, MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData, MutableLiveData<Boolean> enable) {
        switch (type) {
            case AlarmItemType.ITEM_ALARM_IN:
                // Switching inputs rebuilds every row for the newly selected map entry. Picking
                // the same input again does nothing, so the list is not rebuilt for no change.
                if (data instanceof Integer && curChannelIndex != ((Integer) data)) {
                    curChannelIndex = (Integer) data;
                    liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
                }

                break;
            case AlarmItemType.ITEM_BUZZER:
                // The position counts into the range's buzzer list, which is the same order
                // genBuzzerItem used to build the display strings. For example, position 2 of the
                // range list "0","10","60" stores "60".
                curChannelInfo.setBuzzer(curChannelRange.getItems().getBuzzer().getItems().get((Integer) data));

                break;
            case AlarmItemType.ITEM_LATCH_TIME:
                curChannelInfo.setLatchTime(curChannelRange.getItems().getLatchTime().getItems().get((Integer) data));

                break;
            case AlarmItemType.ITEM_POST_RECORDING:
                curChannelInfo.setPostRecording(curChannelRange.getItems().getPostRecording().getItems().get((Integer) data));

                break;
            case AlarmItemType.ITEM_SEND_EMAIL:
                curChannelInfo.setSendEmail((Boolean) data);

                break;
            case AlarmItemType.ITEM_SHOW_MESSAGE:
                curChannelInfo.setShowMessage((Boolean) data);

                break;
            case AlarmItemType.ITEM_HTTP_LISTENING:
                curChannelInfo.setHttpListening((Boolean) data);

                break;
            case AlarmItemType.ITEM_SIREN:
                curChannelInfo.setSirenLinkage((Boolean) data);

                break;
            case AlarmItemType.ITEM_ENFORCER_LIGHT:
                curChannelInfo.setEnforcerLightLinkage((Boolean) data);

                break;
            case AlarmItemType.ITEM_FULL_SCREEN:
                curChannelInfo.setFullScreen((Boolean) data);

                break;
            case AlarmItemType.ITEM_FTP_PICTURE_UPLOAD:
                curChannelInfo.setFtpPictureUpload((Boolean) data);

                break;
            case AlarmItemType.ITEM_FTP_VIDEO_UPLOAD:
                curChannelInfo.setFtpVideoUpload((Boolean) data);

                break;
            case AlarmItemType.ITEM_CLOUD_PICTURE:
                curChannelInfo.setPictureToCloud((Boolean) data);

                break;
            case AlarmItemType.ITEM_CLOUD_VIDEO:
                curChannelInfo.setVideoToCloud((Boolean) data);

                break;
            case AlarmItemType.ITEM_ENABLE_RECORD:
                curChannelInfo.setRecordEnable((Boolean) data);

                break;
            case AlarmItemType.ITEM_ALARM_TYPE:
                curChannelInfo.setAlarmType(curChannelRange.getItems().getAlarmType().getItems().get((Integer) data));

                break;
            case AlarmItemType.ITEM_LIGHT_LINKAGE:
                curChannelInfo.setLightLinkage((Boolean) data);

                break;
            // The bean list has the "All" entry at index 0, so the loop starts at 1. Each bean
            // name is a 1-based number written by getRecIpCameraChannelItem, so parsing it and
            // subtracting 1 gives the index into ipCameraChannelKeys.
            case AlarmItemType.ITEM_IP_CAMERA_RECORD_CHANNEL:
                selectedIpCameraChannels.clear();
                List<RecordChannelBean> recordChannelItems2 = (List<RecordChannelBean>) data;
                for (int i = 1; i < recordChannelItems2.size(); i++) {
                    if (recordChannelItems2.get(i).isSelected()) {
                        selectedIpCameraChannels.add(ipCameraChannelKeys.get(Integer.parseInt(recordChannelItems2.get(i).getName())-1));
                    }
                }

                // The channel list is rebuilt with the analog selections first, then the IP camera
                // ones, so the analog picker's choices survive this edit.
                List<String> record2 = new ArrayList<>(selectedAnalogChannels);
                record2.addAll(selectedIpCameraChannels);

                curChannelInfo.setChannel(record2);

                break;
            case AlarmItemType.ITEM_ANALOG_RECORD_CHANNEL:
                selectedAnalogChannels.clear();
                List<RecordChannelBean> recordChannelItems1 = (List<RecordChannelBean>) data;
                for (int i = 1; i < recordChannelItems1.size(); i++) {
                    if (recordChannelItems1.get(i).isSelected()) {
                        // Bean names count only the "CH" channels, so "1" maps to
                        // analogChannelKeys.get(0) and not to the first entry of the full range
                        // list.
                        selectedAnalogChannels.add(analogChannelKeys.get(Integer.parseInt(recordChannelItems1.get(i).getName())-1));
                    }
                }

                List<String> record1 = new ArrayList<>(selectedAnalogChannels);
                record1.addAll(selectedIpCameraChannels);

                curChannelInfo.setChannel(record1);

                break;
            case AlarmItemType.ITEM_RECORD_CHANNEL:
                List<RecordChannelBean> recordChannelItems0 = (List<RecordChannelBean>) data;
                List<String> channels0 = new ArrayList<>();
                // In the single-list layout the bean numbers were given over the whole range list
                // by genRecChannelItem. Here "3" maps straight to element 2 of that list.
                List<String> settingRecordChannels0 = curChannelRange.getItems().getChannel().getItems().getItems();
                for (int i = 1; i < recordChannelItems0.size(); i++) {
                    if (recordChannelItems0.get(i).isSelected()) {
                        channels0.add(settingRecordChannels0.get(Integer.parseInt(recordChannelItems0.get(i).getName())-1));
                    }
                }

                // Unlike the split cases, this replaces the whole channel list with the checked
                // channels alone.
                curChannelInfo.setChannel(channels0);

                break;
            case AlarmItemType.ITEM_FTP_PICTURE_CHANNEL:
                List<RecordChannelBean> recordChannelItems3 = (List<RecordChannelBean>) data;
                List<String> channels3 = new ArrayList<>();
                // The same numbering rule as ITEM_RECORD_CHANNEL, but over the FTP picture upload
                // channel range.
                List<String> settingRecordChannels3 = curChannelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
                for (int i = 1; i < recordChannelItems3.size(); i++) {
                    if (recordChannelItems3.get(i).isSelected()) {
                        channels3.add(settingRecordChannels3.get(Integer.parseInt(recordChannelItems3.get(i).getName())-1));
                    }
                }

                curChannelInfo.setFtpPictureUploadChannel(channels3);

                break;
            case AlarmItemType.ITEM_FTP_ANALOG_CHANNEL:
                // Mirrors ITEM_ANALOG_RECORD_CHANNEL for the FTP upload list. The IP camera FTP
                // selections seeded by getFtpPictureRecIpCameraChannelItem are appended after the
                // analog ones.
                selectedFtpAnalogChannels.clear();
                List<RecordChannelBean> recordChannelItems4 = (List<RecordChannelBean>) data;
                for (int i = 1; i < recordChannelItems4.size(); i++) {
                    if (recordChannelItems4.get(i).isSelected()) {
                        selectedFtpAnalogChannels.add(ftpAnalogChannelKeys.get(Integer.parseInt(recordChannelItems4.get(i).getName())-1));
                    }
                }

                List<String> record4 = new ArrayList<>(selectedFtpAnalogChannels);
                record4.addAll(selectedFtpIpCameraChannels);

                curChannelInfo.setFtpPictureUploadChannel(record4);

                break;
            case AlarmItemType.ITEM_FTP_IP_CAMERA_CHANNEL:
                // Mirrors ITEM_IP_CAMERA_RECORD_CHANNEL for the FTP upload list, keeping the
                // analog FTP selections in front.
                selectedFtpIpCameraChannels.clear();
                List<RecordChannelBean> recordChannelItems5 = (List<RecordChannelBean>) data;
                for (int i = 1; i < recordChannelItems5.size(); i++) {
                    if (recordChannelItems5.get(i).isSelected()) {
                        selectedFtpIpCameraChannels.add(ftpIpCameraChannelKeys.get(Integer.parseInt(recordChannelItems5.get(i).getName())-1));
                    }
                }

                List<String> record5 = new ArrayList<>(selectedFtpAnalogChannels);
                record5.addAll(selectedFtpIpCameraChannels);

                curChannelInfo.setFtpPictureUploadChannel(record5);

                break;
        }
    }

    /**
     * Copies origin's settings onto each target in originalData and then rebuilds the rows.
     * Targets equal to origin, targets with no entry, and targets whose copy group differs from
     * origin's are skipped. If origin has no entry, nothing changes and no rows are rebuilt.
     */
    @Override
    public void copy(String origin, List<String> targets, MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData) {
        IoAlarmBean.ChannelDetail originDetail = originalData.getChannelDetailMap().get(origin);
        if (originDetail == null) return;

        for (String target : targets) {
            if (target.equals(origin)) continue;
            IoAlarmBean.ChannelDetail targetDetail = originalData.getChannelDetailMap().get(target);
            if (targetDetail == null) continue;

            if (!targetDetail.getCopyCh().equals(originDetail.getCopyCh())) continue;

            // Each target gets its own deep copy, so later edits to one input don't reach another
            // input or origin.
            IoAlarmBean.ChannelDetail copyDetail = DeepCopyUtils.copy(originDetail);
            // The copy keeps the target's own record channel list and video-to-cloud flag; every
            // other field comes from origin.
            copyDetail.setChannel(targetDetail.getChannel());
            copyDetail.setVideoToCloud(targetDetail.isVideoToCloud());
            // Replacing the map entry leaves curChannelInfo pointing at the old object if the
            // current input was a target. The genSettingItems call below repoints it.
            originalData.getChannelDetailMap().put(target, copyDetail);
        }

        liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    public IoAlarmBean.ChannelDetail getCurChannelInfo() {
        return curChannelInfo;
    }

    /**
     * Turns curChannelIndex back into a key by listing the map's keys. This relies on the map
     * iterating in the same order here as in genSettingItems.
     */
    public String getCurChannel() {
        List<String> channels = new ArrayList<>(originalData.getChannelDetailMap().keySet());

        return channels.get(curChannelIndex);
    }

    public IoAlarmRange.ChannelDetail getCurChannelRange() {
        return curChannelRange;
    }

    /**
     * Offers every key of the map, and CopyChannelTypes narrows them by the device and the current
     * input's copy group. The cast needs that call to return an ArrayList.
     */
    public ArrayList<String> getCopyEnableChannel() {
        List<String> channels = new ArrayList<>(originalData.getChannelDetailMap().keySet());

        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(device, curChannelInfo.getCopyCh(), channels);
    }

    @Override
    protected List<MultiItemBase<?>> genSettingItems() {
        List<MultiItemBase<?>> result = new ArrayList<>();

        // With no inputs the list is empty and the current-input fields keep their old values.
        if (MapUtils.isEmpty(originalData.getChannelDetailMap())) {
            return result;
        }

        List<String> channelKeys = new ArrayList<>(originalData.getChannelDetailMap().keySet());
        curChannelInfo = originalData.getChannelDetailMap().get(channelKeys.get(curChannelIndex));
        // The range entry is looked up with the config's key, so the range map must use the same
        // keys as the config map.
        curChannelRange = settings.getChannelInfo().getChannelDetailMap().get(channelKeys.get(curChannelIndex));
        // channelKeysLocales keeps the index order of channelKeys, so a spinner position is also a
        // valid curChannelIndex.
        List<String> channelKeysLocales = StringResourceMapper.channelKeyListLocale(channelKeys);

        MultiItemBase<?> alarmInItem;
        // Several inputs get a spinner to pick one. A single input is shown as fixed text, as
        // there is nothing to choose.
        if (channelKeysLocales.size() > 1) {
            alarmInItem = new SpinnerItem(AlarmItemType.ITEM_ALARM_IN, StringUtils.getString(R.string.IDS_ALARM_IN));
            ((SpinnerItem) alarmInItem).setItems(channelKeysLocales);
            ((SpinnerItem) alarmInItem).getCheckedPosition().setValue(curChannelIndex);
        } else {
            alarmInItem = new TextItem(AlarmItemType.ITEM_ALARM_IN, StringUtils.getString(R.string.IDS_ALARM_IN), new MutableLiveData<>(channelKeysLocales.get(0)));
        }
        result.add(alarmInItem);

        SpinnerItem alarmType = genAlarmTypeItem();
        if (alarmType != null) {
            result.add(alarmType);
        }

        SpinnerItem latchTime = genLatchTimeItem();
        if (latchTime != null) {
            result.add(latchTime);
        }

        SpinnerItem buzzer = genBuzzerItem();
        if (buzzer != null) {
            result.add(buzzer);
        }

        SpinnerItem post = genPostRecordingItem();
        if (post != null) {
            result.add(post);
        }

        // The switch rows below all follow one rule: a null Boolean means the device does not
        // report the setting, so its row is hidden.
        if (curChannelInfo.isSendEmail() != null) {
            SwitchItem sendEmail = new SwitchItem(AlarmItemType.ITEM_SEND_EMAIL, StringUtils.getString(R.string.IDS_SEND_EMAIL));
            sendEmail.getLabelValue().setValue(curChannelInfo.isSendEmail());
            result.add(sendEmail);
        }

        if (curChannelInfo.getHttpListening() != null) {
            SwitchItem httpListening = new SwitchItem(AlarmItemType.ITEM_HTTP_LISTENING, StringUtils.getString(R.string.IDS_EVENT_PUSH_PLATFORM));
            httpListening.getLabelValue().setValue(curChannelInfo.getHttpListening());
            result.add(httpListening);
        }

        if (curChannelInfo.isFtpPictureUpload() != null) {
            SwitchItem uploadPhoto = new SwitchItem(AlarmItemType.ITEM_FTP_PICTURE_UPLOAD, StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            uploadPhoto.getLabelValue().setValue(curChannelInfo.isFtpPictureUpload());
            result.add(uploadPhoto);
        }

        if (curChannelInfo.isFtpVideoUpload() != null) {
            SwitchItem uploadVideo = new SwitchItem(AlarmItemType.ITEM_FTP_VIDEO_UPLOAD, StringUtils.getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            uploadVideo.getLabelValue().setValue(curChannelInfo.isFtpVideoUpload());
            result.add(uploadVideo);
        }

        if (curChannelInfo.isPictureToCloud() != null) {
            SwitchItem cloudPicture = new SwitchItem(AlarmItemType.ITEM_CLOUD_PICTURE, StringUtils.getString(R.string.IDS_CLOUD_PICTURE));
            cloudPicture.getLabelValue().setValue(curChannelInfo.isPictureToCloud());
            result.add(cloudPicture);
        }

        if (curChannelInfo.isVideoToCloud() != null) {
            SwitchItem cloudVideo = new SwitchItem(AlarmItemType.ITEM_CLOUD_VIDEO, StringUtils.getString(R.string.IDS_CLOUD_VIDEO));
            cloudVideo.getLabelValue().setValue(curChannelInfo.isVideoToCloud());
            result.add(cloudVideo);
        }

        if (curChannelInfo.isRecordEnable() != null) {
            SwitchItem enableRecord = new SwitchItem(AlarmItemType.ITEM_ENABLE_RECORD, StringUtils.getString(R.string.IDS_ENABLE_RECORD));
            enableRecord.getLabelValue().setValue(curChannelInfo.isRecordEnable());
            result.add(enableRecord);
        }

        if (curChannelInfo.isShowMessage() != null) {
            SwitchItem showMessage = new SwitchItem(AlarmItemType.ITEM_SHOW_MESSAGE, StringUtils.getString(R.string.IDS_SHOW_MESSAGE));
            showMessage.getLabelValue().setValue(curChannelInfo.isShowMessage());
            result.add(showMessage);
        }

        if (curChannelInfo.isFullScreen() != null) {
            SwitchItem fullScreen = new SwitchItem(AlarmItemType.ITEM_FULL_SCREEN, StringUtils.getString(R.string.IDS_FULL_SCREEN));
            fullScreen.getLabelValue().setValue(curChannelInfo.isFullScreen());
            result.add(fullScreen);
        }

        if (curChannelInfo.getLightLinkage() != null) {
            SwitchItem lightLinkage = new SwitchItem(AlarmItemType.ITEM_LIGHT_LINKAGE, StringUtils.getString(R.string.IDS_FLOOD_LIGHT));
            lightLinkage.getLabelValue().setValue(curChannelInfo.getLightLinkage());
            result.add(lightLinkage);
        }

        if (curChannelInfo.getEnforcerLightLinkage() != null) {
            SwitchItem enforcerLightLinkage = new SwitchItem(AlarmItemType.ITEM_ENFORCER_LIGHT, StringUtils.getString(R.string.IDS_WARN_LIGHT));
            enforcerLightLinkage.getLabelValue().setValue(curChannelInfo.getEnforcerLightLinkage());
            result.add(enforcerLightLinkage);
        }

        if (curChannelInfo.getSirenLinkage() != null) {
            SwitchItem sirenLinkage = new SwitchItem(AlarmItemType.ITEM_SIREN, StringUtils.getString(R.string.IDS_SIREN));
            sirenLinkage.getLabelValue().setValue(curChannelInfo.getSirenLinkage());
            result.add(sirenLinkage);
        }

        // The FTP picture channel picker needs both a range list and a current value. The analog
        // and IP FTP helpers read the range without their own null check, so this outer check must
        // stay in front of them.
        if (curChannelRange.getItems().getFtpPictureUploadChannel() != null) {
            if (curChannelInfo.getFtpPictureUploadChannel() != null) {
                // DVR and MDVR devices get the channels split into an analog picker and an IP
                // camera picker. Other devices get one picker over the whole list.
                if (device.getmDeviceType() == RSDefine.RSDeviceType.DVR || device.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                    RecordChannelItem analogFtpPictureItem = getFtpPictureRecAnalogChannelItem();
                    RecordChannelItem ipCameraFtpPictureItem = getFtpPictureRecIpCameraChannelItem();
                    // A group counts only if its helper built a row and found at least one channel
                    // with its prefix. The helper returns a row even when no channel matches.
                    boolean hasAnalog = analogFtpPictureItem != null && ftpAnalogChannelKeys.size() > 0;
                    boolean hasIpCamera = ipCameraFtpPictureItem != null && ftpIpCameraChannelKeys.size() > 0;
                    if (hasAnalog && hasIpCamera) {
                        result.add(analogFtpPictureItem);
                        result.add(ipCameraFtpPictureItem);
                    } else if (hasAnalog) {
                        // With only one group present, the row takes the plain label instead of
                        // the "record channel -> group" label built in the helper.
                        analogFtpPictureItem.setLabelText(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                        result.add(analogFtpPictureItem);
                    } else if (hasIpCamera) {
                        ipCameraFtpPictureItem.setLabelText(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                        result.add(ipCameraFtpPictureItem);
                    }
                } else {
                    RecordChannelItem ftpPictureChannelItem = genFtpPictureRecChannelItem(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                    if (ftpPictureChannelItem != null) {
                        result.add(ftpPictureChannelItem);
                    }
                }
            }
        }

        if (curChannelRange.getItems().getChannel() != null) {
            // The same split as the FTP picker, over the record channel range. Both helpers run
            // before the checks, so both key lists are refilled even when only one row is shown.
            if (device.getmDeviceType() == RSDefine.RSDeviceType.DVR || device.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                RecordChannelItem analogRecordItem = getRecAnalogChannelItem();
                RecordChannelItem ipCameraRecordItem = getRecIpCameraChannelItem();
                boolean hasAnalog = analogRecordItem != null && analogChannelKeys.size() > 0;
                boolean hasIpCamera = ipCameraRecordItem != null && ipCameraChannelKeys.size() > 0;
                if (hasAnalog && hasIpCamera) {
                    result.add(analogRecordItem);
                    result.add(ipCameraRecordItem);
                } else if (hasAnalog) {
                    analogRecordItem.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    result.add(analogRecordItem);
                } else if (hasIpCamera) {
                    ipCameraRecordItem.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    result.add(ipCameraRecordItem);
                }
            } else {
                RecordChannelItem recordChannelItem = genRecChannelItem();
                if (recordChannelItem != null) {
                    result.add(recordChannelItem);
                }
            }
        }

        // The copy row is offered only when the current input has a copy group, which copy
        // compares between inputs.
        if (curChannelInfo.getCopyCh() != null) {
            SkipItem copy = new SkipItem(AlarmItemType.ITEM_COPY, StringUtils.getString(R.string.IDS_COPY));
            result.add(copy);
        }

        // This reads the alarm-out range without a null check, so the range data must always carry
        // that list.
        if (!CollectionUtils.isEmpty(curChannelRange.getItems().getAlarmOut().getItems().getItems())) {
            SkipItem alarmOut = new SkipItem(AlarmItemType.ITEM_TRIGGER_ALARMOUT, StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT));
            result.add(alarmOut);
        }

        // The voice prompt row needs all three voice prompt lists to be non-empty.
        if (!CollectionUtils.isEmpty(curChannelInfo.getVoicePromptsIndex()) && !CollectionUtils.isEmpty(curChannelInfo.getVoicePromptsTime()) && !CollectionUtils.isEmpty(curChannelInfo.getVoicePromptsSelect())) {
            SkipItem voicePrompt = new SkipItem(AlarmItemType.ITEM_VOICE_PROMPTS, StringUtils.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS));
            result.add(voicePrompt);
        }

        if (!CollectionUtils.isEmpty(curChannelInfo.getScheduleList())) {
            SkipItem scheduleItem = new SkipItem(AlarmItemType.ITEM_SCHEDULE, StringUtils.getString(R.string.IDS_SCHEDULE));
            result.add(scheduleItem);
        }

        return result;
    }

    /**
     * Builds one checkbox list over the whole record channel range: index 0 is "All", then beans
     * named "1" to "n" in range order. "All" is ticked only when every range channel is in the
     * current input's channel list. Two channels with one selected give All off, "1" on, "2" off.
     * The current channel list must be non-null.
     */
    private RecordChannelItem genRecChannelItem() {
        if (curChannelRange.getItems().getChannel() == null) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getChannel().getItems().getItems())) return null;

        List<String> settingRecordChannels = curChannelRange.getItems().getChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(AlarmItemType.ITEM_RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(all);
        boolean selectedAll = true;
        for (int i = 0; i < settingRecordChannels.size(); i++) {
            // A channel that is set in the config but missing from the range gets no checkbox and
            // does not affect "All".
            boolean isSelected = curChannelInfo.getChannel().contains(settingRecordChannels.get(i));
            if (!isSelected) {
                selectedAll = false;
            }
            recordChannelBeans.add(new RecordChannelBean(String.valueOf(i + 1), isSelected));
        }

        all.setSelected(selectedAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);

        return recordChannelItem;
    }

    /**
     * The same layout as genRecChannelItem, over the FTP picture upload range, with the label
     * passed in by the caller.
     */
    private RecordChannelItem genFtpPictureRecChannelItem(String label) {
        if (curChannelRange.getItems().getFtpPictureUploadChannel() == null) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems()))
            return null;

        List<String> settingRecordChannels = curChannelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(AlarmItemType.ITEM_FTP_PICTURE_CHANNEL, label);
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(all);
        boolean selectedAll = true;
        for (int i = 0; i < settingRecordChannels.size(); i++) {
            boolean isSelected = curChannelInfo.getFtpPictureUploadChannel().contains(settingRecordChannels.get(i));
            if (!isSelected) {
                selectedAll = false;
            }
            recordChannelBeans.add(new RecordChannelBean(String.valueOf(i + 1), isSelected));
        }

        all.setSelected(selectedAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);

        return recordChannelItem;
    }

    /**
     * Clears and refills analogChannelKeys and selectedAnalogChannels before building, so stale
     * keys from the previous input can't be used by setItemData. On an early return both lists
     * stay empty.
     */
    private RecordChannelItem getRecAnalogChannelItem() {
        analogChannelKeys.clear();
        selectedAnalogChannels.clear();
        if (curChannelRange.getItems().getChannel() == null) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getChannel().getItems().getItems())) return null;

        List<String> settingRecordChannels = curChannelRange.getItems().getChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(AlarmItemType.ITEM_ANALOG_RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(all);
        boolean selectedAll = true;
        // x numbers only the matching channels. With a range of "CH1","IP1","CH2" the analog beans
        // are "1" and "2", and analogChannelKeys becomes "CH1","CH2".
        int x = 1;
        for (int i = 0; i < settingRecordChannels.size(); i++) {
            // Matching is by prefix alone. A channel that starts with none of "CH", "IP" and
            // "WIFI" gets no checkbox in either split picker.
            if (settingRecordChannels.get(i).startsWith("CH")) {
                boolean isSelected = curChannelInfo.getChannel().contains(settingRecordChannels.get(i));
                if (!isSelected) {
                    selectedAll = false;
                }
                RecordChannelBean item = new RecordChannelBean(String.valueOf(x), isSelected);
                if (isSelected) {
                    selectedAnalogChannels.add(settingRecordChannels.get(i));
                }
                recordChannelBeans.add(item);
                analogChannelKeys.add(settingRecordChannels.get(i));
                x++;
            }
        }

        // "All" reflects only the analog channels. With no analog channel, it stays ticked over an
        // empty list.
        all.setSelected(selectedAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);

        return recordChannelItem;
    }

    /**
     * The IP camera counterpart of getRecAnalogChannelItem: it keeps channels starting with "IP"
     * or "WIFI" and numbers them from 1 on its own.
     */
    private RecordChannelItem getRecIpCameraChannelItem() {
        selectedIpCameraChannels.clear();
        ipCameraChannelKeys.clear();
        if (curChannelRange.getItems().getChannel() == null) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getChannel().getItems().getItems())) return null;

        List<String> settingRecordChannels = curChannelRange.getItems().getChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(AlarmItemType.ITEM_IP_CAMERA_RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_IP_CAMERA));
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(all);
        boolean selectedAll = true;
        int x = 1;

        for (int i = 0; i < settingRecordChannels.size(); i++) {
            if (settingRecordChannels.get(i).startsWith("IP") || settingRecordChannels.get(i).startsWith("WIFI")) {
                boolean isSelected = curChannelInfo.getChannel().contains(settingRecordChannels.get(i));
                if (!isSelected) {
                    selectedAll = false;
                }
                recordChannelBeans.add(new RecordChannelBean(String.valueOf(x), isSelected));
                ipCameraChannelKeys.add(settingRecordChannels.get(i));
                if (isSelected) {
                    selectedIpCameraChannels.add(settingRecordChannels.get(i));
                }
                x++;
            }
        }

        all.setSelected(selectedAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);

        return recordChannelItem;
    }

    /**
     * Precondition: the FTP upload range must be non-null, since unlike
     * genFtpPictureRecChannelItem this helper does not check it. genSettingItems checks it first.
     */
    private RecordChannelItem getFtpPictureRecAnalogChannelItem() {
        ftpAnalogChannelKeys.clear();
        selectedFtpAnalogChannels.clear();

        if (CollectionUtils.isEmpty(curChannelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) {
            return null;
        }

        List<String> settingRecordChannels = curChannelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        // The row uses the record channel label, and the type ITEM_FTP_ANALOG_CHANNEL sends
        // changes to the FTP list in setItemData.
        RecordChannelItem recordChannelItem = new RecordChannelItem(AlarmItemType.ITEM_FTP_ANALOG_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(all);
        boolean selectedAll = true;
        int x = 1;

        for (int i = 0; i < settingRecordChannels.size(); i++) {
            if (settingRecordChannels.get(i).startsWith("CH")) {
                boolean isSelected = curChannelInfo.getFtpPictureUploadChannel().contains(settingRecordChannels.get(i));
                if (!isSelected) {
                    selectedAll = false;
                }
                recordChannelBeans.add(new RecordChannelBean(String.valueOf(x), isSelected));
                if (isSelected) {
                    selectedFtpAnalogChannels.add(settingRecordChannels.get(i));
                }
                ftpAnalogChannelKeys.add(settingRecordChannels.get(i));
                x++;
            }
        }

        all.setSelected(selectedAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);

        return recordChannelItem;
    }

    /**
     * The FTP IP camera counterpart. isSelected is worked out for every channel but used only for
     * the "IP" and "WIFI" ones.
     */
    private RecordChannelItem getFtpPictureRecIpCameraChannelItem() {
        ftpIpCameraChannelKeys.clear();
        selectedFtpIpCameraChannels.clear();

        if (CollectionUtils.isEmpty(curChannelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) {
            return null;
        }

        List<String> settingRecordChannels = curChannelRange.getItems().getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(AlarmItemType.ITEM_FTP_IP_CAMERA_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_IP_CAMERA));
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();
        RecordChannelBean all = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(all);
        boolean selectedAll = true;
        int x = 1;

        for (int i = 0; i < settingRecordChannels.size(); i++) {
            boolean isSelected = curChannelInfo.getFtpPictureUploadChannel().contains(settingRecordChannels.get(i));

            if (settingRecordChannels.get(i).startsWith("IP") || settingRecordChannels.get(i).startsWith("WIFI")) {
                if (!isSelected) {
                    selectedAll = false;
                }
                recordChannelBeans.add(new RecordChannelBean(String.valueOf(x), isSelected));
                ftpIpCameraChannelKeys.add(settingRecordChannels.get(i));
                if (isSelected) {
                    selectedFtpIpCameraChannels.add(settingRecordChannels.get(i));
                }
                x++;
            }
        }

        all.setSelected(selectedAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);

        return recordChannelItem;
    }

    /**
     * Shows the buzzer durations as text. 0 becomes the disable label, values under 60 get the
     * seconds label, and larger values are cut down to whole minutes by integer division: "90"
     * shows as 1 plus the minute label. Each range value must parse as an int, or parseInt throws.
     */
    private SpinnerItem genBuzzerItem() {
        if (TextUtils.isEmpty(curChannelInfo.getBuzzer())) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getBuzzer().getItems())) return null;

        List<String> items = curChannelRange.getItems().getBuzzer().getItems();
        SpinnerItem buzzer = new SpinnerItem(AlarmItemType.ITEM_BUZZER, StringUtils.getString(R.string.IDS_BUZZER));
        List<String> strings = new ArrayList<>();
        for (String item : items) {
            int value = Integer.parseInt(item);
            if (value == 0) {
                item = StringUtils.getString(R.string.IDS_DISABLE);
            } else if (value < 60) {
                item = item + StringUtils.getString(R.string.IDS_SECOND);
            } else {
                item = (value / 60) + StringUtils.getString(R.string.IDS_MINUTE);
            }
            strings.add(item);
        }

        // The position is looked up in the raw range list, not the display list. A current value
        // not in the range gives -1.
        int index = items.indexOf(curChannelInfo.getBuzzer());
        buzzer.setItems(strings);
        buzzer.getCheckedPosition().setValue(index);

        return buzzer;
    }

    /**
     * Formats like genBuzzerItem, so "120" shows as 2 plus the minute label, and setItemData maps
     * the position back to the raw string.
     */
    private SpinnerItem genLatchTimeItem() {
        if (TextUtils.isEmpty(curChannelInfo.getLatchTime())) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getLatchTime().getItems())) return null;

        SpinnerItem latchTime = new SpinnerItem(AlarmItemType.ITEM_LATCH_TIME, StringUtils.getString(R.string.IDS_LATCH_TIME));
        List<String> items = curChannelRange.getItems().getLatchTime().getItems();
        List<String> itemStrs = new ArrayList<>();
        for (String item : items) {
            int value = Integer.parseInt(item);
            if (value == 0) {
                item = StringUtils.getString(R.string.IDS_DISABLE);
            } else if (value < 60) {
                item = item + StringUtils.getString(R.string.IDS_SECOND);
            } else {
                item = (value / 60) + StringUtils.getString(R.string.IDS_MINUTE);
            }
            itemStrs.add(item);
        }

        latchTime.setItems(itemStrs);
        int index = items.indexOf(curChannelInfo.getLatchTime());
        latchTime.getCheckedPosition().setValue(index);

        return latchTime;
    }

    /**
     * The same duration formatting for the post-recording times.
     */
    private SpinnerItem genPostRecordingItem() {
        if (TextUtils.isEmpty(curChannelInfo.getPostRecording())) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getPostRecording().getItems())) return null;

        SpinnerItem postRecord = new SpinnerItem(AlarmItemType.ITEM_POST_RECORDING, StringUtils.getString(R.string.IDS_POST_RECORD));
        List<String> items = curChannelRange.getItems().getPostRecording().getItems();
        List<String> itemStrs = new ArrayList<>();
        for (String item : items) {
            int value = Integer.parseInt(item);
            if (value == 0) {
                item = StringUtils.getString(R.string.IDS_DISABLE);
            } else if (value < 60) {
                item = item + StringUtils.getString(R.string.IDS_SECOND);
            } else {
                item = (value / 60) + StringUtils.getString(R.string.IDS_MINUTE);
            }
            itemStrs.add(item);
        }

        postRecord.setItems(itemStrs);

        int index = items.indexOf(curChannelInfo.getPostRecording());
        postRecord.getCheckedPosition().setValue(index);

        return postRecord;
    }

    /**
     * Known alarm type values get translated labels; any other value is shown as the raw string,
     * so display positions still line up with the range list.
     */
    private SpinnerItem genAlarmTypeItem() {
        if (TextUtils.isEmpty(curChannelInfo.getAlarmType())) return null;
        if (CollectionUtils.isEmpty(curChannelRange.getItems().getAlarmType().getItems())) return null;

        SpinnerItem alarmType = new SpinnerItem(AlarmItemType.ITEM_ALARM_TYPE, StringUtils.getString(R.string.IDS_ALARM_TYPE));
        List<String> items = curChannelRange.getItems().getAlarmType().getItems();
        List<String> itemStrs = new ArrayList<>();
        for (String item : items) {
            if ("NormallyOpen".equals(item)) {
                item = StringUtils.getString(R.string.IDS_NORMAL_OPEN);
            } else if ("NormallyClose".equals(item)) {
                item = StringUtils.getString(R.string.IDS_NORMAL_CLOSE);
            } else if ("Off".equals(item)) {
                item = StringUtils.getString(R.string.IDS_OFF);
            }
            itemStrs.add(item);
        }

        alarmType.setItems(itemStrs);
        // The checked position indexes the raw range list, the same list ITEM_ALARM_TYPE reads
        // when storing a choice.
        int index = items.indexOf(curChannelInfo.getAlarmType());
        alarmType.getCheckedPosition().setValue(index);

        return alarmType;
    }
}
