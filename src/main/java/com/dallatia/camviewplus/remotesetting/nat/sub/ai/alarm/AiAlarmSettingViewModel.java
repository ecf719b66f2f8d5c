/*
 * Loads a remote device's AI alarm settings, shows one channel at a time as a list of adapter
 * rows, applies the user's edits to that channel and sends the supported channels back. Loading is
 * a chain: initData calls queryDataRange, which fetches the allowed values into rangeBean and then
 * calls queryData, which fetches the current values into data, keeps a deep copy in backupData and
 * filters the usable channel keys into supportAiChannels. initView then reads the range and data
 * for the key at currentChannelIndex and posts rows to channelParamData; the update methods write
 * row changes into currentChannelData, copyChannelAiAlarmSettingParams spreads one channel to
 * others, and saveChannelData sends the result. setAiAlarmRequestInterface must run before loading
 * or saving, since its three strings go into every request. The analog and IP camera split lists
 * are filled while rows are built and read back when a channel-list row changes, so rows must be
 * built before those edits are mapped.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelListItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.alarm.AiAlarmSettingRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.alarm.AiAlarmSettingResponseBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import dialog.StringResourceMapper;
import dialog.CopyChannelTypes;
import model.ApiRequest;
import model.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiAlarmSettingViewModel extends BaseRemoteSettingViewModel<AiAlarmSettingResponseBean> {
    private static final String TAG = "AiAlarmSettingViewModel";
    /**
     * Allowed values for the channel shown now, looked up in rangeBean by the key at
     * currentChannelIndex; initView sets it and treats null as a query failure, and every spinner
     * edit maps a picked position back through its lists.
     */
    private AiAlarmSettingRangeBean.ChannelDetail.Items currentChannelRange;
    /**
     * Settings of the channel shown now, taken from data by the same key as currentChannelRange;
     * the update methods write into it and saveChannelData puts it back under the current channel
     * key.
     */
    private AiAlarmSettingResponseBean.ChannelBean currentChannelData;
    /**
     * Position inside supportAiChannels, not inside the device's own channel list; initView,
     * saveChannelData and getCurChannel all turn it into a channel key with supportAiChannels.get.
     * It is not reset when the data is queried again.
     */
    private int currentChannelIndex = 0;
    /**
     * Set by queryDataRange before queryData runs, so initView can rely on it being filled once
     * data has arrived.
     */
    private AiAlarmSettingRangeBean rangeBean;
    /**
     * Channel keys that passed getSupportAiChannelList, in the iteration order of the response's
     * channel map; the channel spinner shows these keys directly, so spinner position equals
     * currentChannelIndex.
     */
    private List<String> supportAiChannels = new ArrayList<>();
    /**
     * Fires true when no channel passes the filter after a query, or when checkDataChanged finds
     * no data; fires false when at least one channel is usable.
     */
    private final MutableLiveData<Boolean> noChannelSupportAiSet = new SingleLiveEvent<>();
    /**
     * Carries the row list built by initView; each rebuild posts a whole new list.
     */
    private final MutableLiveData<List<MultiItemEntity>> channelParamData = new SingleLiveEvent<>();
    /**
     * The three request strings come from setAiAlarmRequestInterface and are passed unchanged to
     * the range, get and set calls.
     */
    private String aiAlarmRangeParam;
    private String aiAlarmGetParam;
    private String aiAlarmSetParam;
    /**
     * Record channel entries that start with "CH", in range order; the row named "k" in the analog
     * group refers to the entry at position k-1 here. Filled by getRecAnalogChannelItem after
     * initView clears it.
     */
    private List<String> analogChannelItems = new ArrayList<>();
    /**
     * Record channel entries that start with "IP" or "WIFI", in range order, numbered the same way
     * as the analog list.
     */
    private List<String> ipCameraChannelItems = new ArrayList<>();
    /**
     * Scratch list for the merged record selection; it is cleared and refilled on every analog or
     * IP camera edit, and only a new ArrayList built from it is stored in currentChannelData.
     */
    private List<String> recordChannelSelection = new ArrayList<>();
    /**
     * Analog record channels currently selected; seeded while rows are built and replaced on each
     * analog edit, then merged ahead of the IP camera selection.
     */
    private List<String> selectedAnalogChannels = new ArrayList<>();
    /**
     * IP camera record channels currently selected; kept across analog edits so a change in one
     * group keeps the other group's choices.
     */
    private List<String> selectedIpCameraChannels = new ArrayList<>();
    /**
     * The same for the FTP picture upload's split lists, which are stored in the FTP list.
     */
    private List<String> ftpAnalogChannelItems = new ArrayList<>();
    private List<String> ftpIpCameraChannelItems = new ArrayList<>();
    /**
     * Current FTP selections per group, seeded by the FTP group builders and rebuilt one group at
     * a time in updateRecChannelItemValue.
     */
    private List<String> selectedFtpAnalogChannels = new ArrayList<>();
    private List<String> selectedFtpIpCameraChannels = new ArrayList<>();
    /**
     * When true the alarm output is shown as one switch row and the copy and trigger-alarm-out
     * navigation rows are left out; when false it is the other way round.
     */
    private boolean alarmOutAsSwitch = false;

    /**
     * The application is handed to the base view model, which supplies context, rsDevice, data,
     * backupData and the shared loading and error events used below.
     */
    public AiAlarmSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Read by initView, so it must be set before rows are built to take effect.
     */
    public void setAlarmOutAsSwitch(boolean alarmOutAsSwitch) {
        this.alarmOutAsSwitch = alarmOutAsSwitch;
    }

    public MutableLiveData<Boolean> getNoChannelSupportAiSet() {
        return noChannelSupportAiSet;
    }

    /**
     * Returns the whole response bean last loaded or saved, or null before the first successful
     * query.
     */
    public AiAlarmSettingResponseBean getPageData() {
        return data;
    }

    public AiAlarmSettingResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannelData;
    }

    public AiAlarmSettingRangeBean.ChannelDetail.Items getCurrentChannelRangeData() {
        return currentChannelRange;
    }

    public MutableLiveData<List<MultiItemEntity>> getChannelParamData() {
        return channelParamData;
    }

    /**
     * Codes stored in each RecordChannelListItem; the row hands the code back as channelType to
     * updateRecChannelItemValue, which picks the source list to index by it.
     */
    public interface ChannelItemType {
        int recordChannel = 1;
        int analogChannel = 2;
        int ipCameraChannel = 3;
        int ftpPictureUpload = 4;
        int ftpAnalogChannel = 5;
        int ftpIpCameraChannel = 6;
    }

    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null, please check send device!!!");
            return;
        }

        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }

        // false means a first load, so a failure shows the query error instead of ending a
        // pull-to-refresh.
        queryDataRange(false);
    }

    /**
     * Must be called before initData and saveChannelData, because the fields are read when each
     * request is built.
     */
    public void setAiAlarmRequestInterface(String rangeParam, String getParam, String setParam) {
        this.aiAlarmRangeParam = rangeParam;
        this.aiAlarmGetParam = getParam;
        this.aiAlarmSetParam = setParam;
    }

    public void queryDataRange(boolean isRefresh) {
        // Loading is switched off by queryData on success, or here on failure, so the spinner
        // spans both requests.
        loadingEvent.setValue(true);
        RemoteSettingAiApi.getAiAlarmRange(context, rsDevice.getApiLoginInfo(), aiAlarmRangeParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AiAlarmSettingRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AiAlarmSettingRangeBean> res) {
                        // A reply counts only when its result is "success" and it carries data;
                        // anything else takes the failure branch.
                        if (res.getResult() != null && res.getData() != null && "success".equals(res.getResult())) {
                            if ("success".equals(res.getResult())) {
                                rangeBean = res.getData();
                                // The data query starts only after the range is stored, since
                                // initView needs both.
                                queryData(isRefresh);
                            }
                        } else {
                            // Failure reports differ by mode: a refresh ends the refresh with
                            // false, a first load raises the query error.
                            loadingEvent.setValue(false);
                            if (isRefresh)
                                refreshEvent.setValue(false);
                            else
                                appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh)
                            refreshEvent.setValue(false);
                        else
                            appearQueryException.setValue(true);
                    }

                    // Loading is not cleared here on purpose; the chained queryData clears it when
                    // its own stream finishes.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void queryData(boolean isRefresh) {
        // Fetches the current settings with the get string; runs only from queryDataRange after
        // rangeBean is set.
        RemoteSettingAiApi.getAiAlarm(context, rsDevice.getApiLoginInfo(), aiAlarmGetParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AiAlarmSettingResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AiAlarmSettingResponseBean> res) {
                        if (res.getResult() != null && res.getData() != null && "success".equals(res.getResult())) {
                            if ("success".equals(res.getResult())) {
                                data = res.getData();
                                // Snapshot taken before any edit; checkDataChanged compares data
                                // against it to tell whether anything was changed.
                                backupData = DeepCopyUtils.copy(data);
                                // The filter needs data, so it must run after data is assigned;
                                // the result decides whether any rows are built.
                                supportAiChannels = getSupportAiChannelList();
                                // With no usable channel no rows are built and the page is told
                                // through noChannelSupportAiSet instead.
                                if (supportAiChannels.size() == 0) {
                                    noChannelSupportAiSet.setValue(true);
                                } else {
                                    noChannelSupportAiSet.setValue(false);
                                    // currentChannelIndex is kept from before, so a refresh
                                    // reopens the same position in the new channel list.
                                    initView();
                                    // A first load sends no refresh event; only the refresh path
                                    // reports true.
                                    if (isRefresh) {
                                        refreshEvent.setValue(true);
                                    }
                                }
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh)
                                refreshEvent.setValue(false);
                            else
                                appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh)
                            refreshEvent.setValue(false);
                        else
                            appearQueryException.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on a normal finish, so loading ends for both the
                        // success and the empty-channel cases.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Builds the row list for the channel at currentChannelIndex in a fixed order: channel, the
     * four timed spinners, the on/off switches, FTP and record channel lists, then navigation
     * rows. Most rows appear only when both the range and the data carry the field, so a device
     * lacking a feature just gets fewer rows. Any missing data or range stops the build and raises
     * the query error.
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

        // rangeBean is keyed by the same channel strings as the data, so the current key picks the
        // matching range entry; a key absent from the range ends with the query error below.
        if (supportAiChannels.size() > 0) {
            AiAlarmSettingRangeBean.ChannelDetail channelDetail = rangeBean.getChannelInfo().getItems().get(supportAiChannels.get(currentChannelIndex));
            if (channelDetail != null) {
                currentChannelRange = channelDetail.getItems();
            } else {
                LogUtils.debug(TAG, "Alarm Range Query Failed!!!");
                currentChannelRange = null;
            }
        }

        if (currentChannelRange == null) {
            appearQueryException.setValue(true);
            return;
        }

        // Looked up again on every build, so after a copy or channel change the rows show the
        // map's current bean for the key.
        currentChannelData = data.getChannelInfo().get(supportAiChannels.get(currentChannelIndex));
        List<MultiItemEntity> channelParamList = new ArrayList<>();

        SpinnerItem spinnerItem;
        // 通道
        spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        // Items are the raw channel keys, so the picked position is the new currentChannelIndex
        // without any mapping.
        spinnerItem.setItems(supportAiChannels);
        spinnerItem.getCheckedPosition().setValue(currentChannelIndex);
        channelParamList.add(spinnerItem);

        // 报警类型
        if (currentChannelRange.getAlarmType() != null && currentChannelData.getAlarmType() != null) {
            spinnerItem = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ALARM_TYPE));
            List<String> alarmTypeList = currentChannelRange.getAlarmType().getAlarmTypeItems();
            List<String> finalAlarmTypeList = new ArrayList<>();
            for (int i = 0; i < alarmTypeList.size(); i++) {
                finalAlarmTypeList.add(StringResourceMapper.getAiResource(alarmTypeList.get(i)));
            }
            spinnerItem.setItems(finalAlarmTypeList);
            spinnerItem.getCheckedPosition().setValue(alarmTypeList.indexOf(currentChannelData.getAlarmType()));
            channelParamList.add(spinnerItem);
        }

        // 蜂鸣器
        if (currentChannelRange.getBuzzer() != null && currentChannelData.getBuzzer() != null) {
            spinnerItem = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_BUZZER));
            List<String> buzzerData = currentChannelRange.getBuzzer().getBuzzerItems();
            List<String> finalBuzzerData = new ArrayList<>();
            for (int i = 0; i < buzzerData.size(); i++) {
                String item;
                if ("0".equals(buzzerData.get(i))) {
                    item = StringUtils.getStringByResId(R.string.IDS_OFF);
                } else if ("60".equals(buzzerData.get(i))) {
                    item = "1" + getString(R.string.IDS_MINUTE);
                } else if ("120".equals(buzzerData.get(i))) {
                    item = "2" + getString(R.string.IDS_MINUTE);
                } else if ("300".equals(buzzerData.get(i))) {
                    item = "5" + getString(R.string.IDS_MINUTE);
                } else {
                    item = buzzerData.get(i) + getString(R.string.IDS_SECOND);
                }

                finalBuzzerData.add(item);
            }
            spinnerItem.setItems(finalBuzzerData);
            // The checked position comes from the raw list, because the stored value is raw
            // seconds, not the display text.
            spinnerItem.getCheckedPosition().setValue(buzzerData.indexOf(currentChannelData.getBuzzer()));
            channelParamList.add(spinnerItem);
        }

        // 报警时间
        if (currentChannelRange.getLatchTime() != null && currentChannelData.getLatchTime() != null) {
            spinnerItem = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_LATCH_TIME));
            List<String> timeData = currentChannelRange.getLatchTime().getLatchItems();
            List<String> finalTimeData = new ArrayList<>();
            for (int i = 0; i < timeData.size(); i++) {
                String item;
                if ("0".equals(timeData.get(i))) {
                    item = StringUtils.getStringByResId(R.string.IDS_OFF);
                } else if ("60".equals(timeData.get(i))) {
                    item = "1" + getString(R.string.IDS_MINUTE);
                } else if ("120".equals(timeData.get(i))) {
                    item = "2" + getString(R.string.IDS_MINUTE);
                } else if ("300".equals(timeData.get(i))) {
                    item = "5" + getString(R.string.IDS_MINUTE);
                } else {
                    item = timeData.get(i) + getString(R.string.IDS_SECOND);
                }

                finalTimeData.add(item);
            }
            spinnerItem.setItems(finalTimeData);
            spinnerItem.getCheckedPosition().setValue(timeData.indexOf(currentChannelData.getLatchTime()));
            channelParamList.add(spinnerItem);
        }

        // 后录时间
        if (currentChannelRange.getPostRecording() != null && currentChannelData.getPostRecording() != null) {
            spinnerItem = new SpinnerItem(R.id.remote_setting_switch_item, getString(R.string.IDS_POST_RECORD));
            List<String> postRecordData = currentChannelRange.getPostRecording().getPostRecordingItems();
            List<String> finalPostRecordData = new ArrayList<>();
            for (int i = 0; i < postRecordData.size(); i++) {
                String item;
                if ("0".equals(postRecordData.get(i))) {
                    item = StringUtils.getStringByResId(R.string.IDS_OFF);
                } else if ("60".equals(postRecordData.get(i))) {
                    item = "1" + getString(R.string.IDS_MINUTE);
                } else if ("120".equals(postRecordData.get(i))) {
                    item = "2" + getString(R.string.IDS_MINUTE);
                } else if ("300".equals(postRecordData.get(i))) {
                    item = "5" + getString(R.string.IDS_MINUTE);
                } else {
                    item = postRecordData.get(i) + getString(R.string.IDS_SECOND);
                    finalPostRecordData.add(item);
                    continue;
                }

                finalPostRecordData.add(item);
            }
            spinnerItem.setItems(finalPostRecordData);
            spinnerItem.getCheckedPosition().setValue(postRecordData.indexOf(currentChannelData.getPostRecording()));
            channelParamList.add(spinnerItem);
        }

        // 发送邮件
        if (currentChannelRange.getSendEmail() != null && currentChannelData.getSendEmail() != null) {
            // Each switch row starts from the channel's stored Boolean; updateSwitchItemValue
            // writes the toggled value back by string resource id.
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SEND_EMAIL));
            switchItem.getLabelValue().setValue(currentChannelData.getSendEmail());
            channelParamList.add(switchItem);
        }

        // 显示消息
        if (currentChannelRange.getShowMessage() != null && currentChannelData.getShowMessage() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SHOW_MESSAGE));
            switchItem.getLabelValue().setValue(currentChannelData.getShowMessage());
            channelParamList.add(switchItem);
        }

        // 全屏
        if (currentChannelRange.getFullScreen() != null && currentChannelData.getFullScreen() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_FULL_SCREEN));
            switchItem.getLabelValue().setValue(currentChannelData.getFullScreen());
            channelParamList.add(switchItem);
        }

        // 平台事件推送
        if (currentChannelRange.getHttpListening() != null && currentChannelData.getHttpListening() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_EVENT_PUSH_PLATFORM));
            switchItem.getLabelValue().setValue(currentChannelData.getHttpListening());
            channelParamList.add(switchItem);
        }

        // alarmout 触发
        if (alarmOutAsSwitch && currentChannelRange.getAlarmOut() != null && currentChannelData.getAlarmOut() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ALARM_OUT));
            switchItem.getLabelValue().setValue(currentChannelData.getAlarmOut().size() > 0);
            channelParamList.add(switchItem);
        }

        // 补光灯联动
        if (currentChannelRange.getLightLinkage() != null && currentChannelData.getLightLinkage() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_FLOOD_LIGHT));
            switchItem.getLabelValue().setValue(currentChannelData.getLightLinkage());
            channelParamList.add(switchItem);
        }

        // 警示灯联动
        if (currentChannelRange.getEnforcerlightLinkage() != null && currentChannelData.getEnforcerlightLinkage() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_WARN_LIGHT));
            switchItem.getLabelValue().setValue(currentChannelData.getEnforcerlightLinkage());
            channelParamList.add(switchItem);
        }

        // 警号联动
        if (currentChannelRange.getSirenLinkage() != null && currentChannelData.getSirenLinkage() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SIREN));
            switchItem.getLabelValue().setValue(currentChannelData.getSirenLinkage());
            channelParamList.add(switchItem);
        }

        // Ftp图片上传
        if (currentChannelRange.getFtpPictureUpload() != null && currentChannelData.getFtpPictureUpload() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            switchItem.getLabelValue().setValue(currentChannelData.getFtpPictureUpload());
            channelParamList.add(switchItem);
        }

        // Ftp视频上传
        if (currentChannelRange.getFtpVideoUpload() != null && currentChannelData.getFtpVideoUpload() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            switchItem.getLabelValue().setValue(currentChannelData.getFtpVideoUpload());
            channelParamList.add(switchItem);
        }

        // 图片上传到云
        if (currentChannelRange.getPictureToCloud() != null && currentChannelData.getPictureToCloud() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_CLOUD_PICTURE));
            switchItem.getLabelValue().setValue(currentChannelData.getPictureToCloud());
            channelParamList.add(switchItem);
        }

        // 视频上传到云
        if (currentChannelRange.getVideoToCloud() != null && currentChannelData.getVideoToCloud() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_CLOUD_VIDEO));
            switchItem.getLabelValue().setValue(currentChannelData.getVideoToCloud());
            channelParamList.add(switchItem);
        }

        // 使能录像
        if (currentChannelRange.getRecordEnable() != null && currentChannelData.getRecordEnable() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE_RECORD));
            switchItem.getLabelValue().setValue(currentChannelData.getRecordEnable());
            channelParamList.add(switchItem);
        }

        // FTP图片上传通道
        // recordChannel 录像通道
        if (currentChannelRange.getFtpPictureUploadChannel() != null) {
            MultiItemBase item;
            if (rsDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR || rsDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                // The group builders append to these four lists, so they are emptied first;
                // without this a rebuild would double the entries and shift the index mapping.
                ftpAnalogChannelItems.clear();
                ftpIpCameraChannelItems.clear();
                selectedFtpAnalogChannels.clear();
                selectedFtpIpCameraChannels.clear();
                item = getFtpPictureUploadChannelAnalogItem();
                MultiItemBase itemBase = getFtpPictureUploadIpCameraChannelItem();

                // A builder returns a row even when no entry matches its prefix, leaving only the
                // All row, so the group's item list size decides whether it is shown.
                boolean isAnalogItem = item != null && ftpAnalogChannelItems.size() > 0;
                boolean isIpCameraItem = itemBase != null && ftpIpCameraChannelItems.size() > 0;

                if (isAnalogItem && isIpCameraItem) {
                    channelParamList.add(item);
                    channelParamList.add(itemBase);
                } else if (isAnalogItem) {
                    MultiItemBase<List<RecordChannelItem>> mItem = item;
                    mItem.setLabelText(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                    channelParamList.add(mItem);
                } else if (isIpCameraItem) {
                    MultiItemBase<List<RecordChannelItem>> mItem = itemBase;
                    mItem.setLabelText(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                    channelParamList.add(mItem);
                }
            } else {
                item = genFtpPictureUploadChannelItem();
                if (item != null) {
                    channelParamList.add(item);
                }
            }
        }

        // The record channel rows follow the same split rules as the FTP rows above, using the
        // record channel range list.
        if (currentChannelRange.getRecordChannel() != null) {
            MultiItemBase item;
            if (rsDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR || rsDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                // Cleared before rebuilding because the builders append to them and
                // updateRecChannelItemValue indexes into them by row name.
                analogChannelItems.clear();
                ipCameraChannelItems.clear();
                selectedAnalogChannels.clear();
                selectedIpCameraChannels.clear();
                item = getRecAnalogChannelItem();
                MultiItemBase itemBase = getRecIpCameraChannelItem();

                boolean isAnalogItem = item != null && analogChannelItems.size() > 0;
                boolean isIpCameraItem = itemBase != null && ipCameraChannelItems.size() > 0;

                if (isAnalogItem && isIpCameraItem) {
                    channelParamList.add(item);
                    channelParamList.add(itemBase);
                } else if (isAnalogItem) {
                    MultiItemBase<List<RecordChannelItem>> mItem = item;
                    mItem.setLabelText(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    channelParamList.add(mItem);
                } else if (isIpCameraItem) {
                    MultiItemBase<List<RecordChannelItem>> mItem = itemBase;
                    mItem.setLabelText(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    channelParamList.add(mItem);
                }
            } else {
                // Non-split devices number every record channel entry from 1, matching the
                // recordChannel case of updateRecChannelItemValue.
                item = genRecChannelItem();
                if (item != null) {
                    channelParamList.add(item);
                }
            }
        }

        // 复制
        if (currentChannelRange.getCopyCh() != null && currentChannelData.getCopyCh() != null) {
            if (!alarmOutAsSwitch) {
                channelParamList.add(new SkipItem(R.id.remote_setting_skip_item, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_COPY)));
            }
        }

        // 报警触发
        if (!alarmOutAsSwitch && currentChannelData.getAlarmOut() != null && currentChannelRange.getAlarmOut() != null && currentChannelRange.getAlarmOut().getAlarmOutItem() != null) {
            if (currentChannelRange.getAlarmOut().getAlarmOutItem().getAlarmOutItems() != null) {
                channelParamList.add(new SkipItem(R.id.remote_setting_skip_item, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT)));
            }
        }

        // 语音提示
        if (currentChannelData.getVoicePromptsIndex() != null && currentChannelData.getVoicePromptsTime() != null && currentChannelData.getVoicePromptsSelect() != null) {
            channelParamList.add(new SkipItem(R.id.remote_setting_skip_item, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS)));
        }

        // 布防时间
        if (currentChannelRange.getSchedule() != null && currentChannelData.getSchedule() != null) {
            channelParamList.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE)));
        }

        // postValue hands the list over asynchronously; observers see only the latest list if
        // several are posted quickly.
        channelParamData.postValue(channelParamList);
    }

    /**
     * Keeps each channel key whose status is not "Offline" and whose reason is neither "Not
     * configured" nor "Not support"; data and its channel map must be non-null. Order follows the
     * map's iteration order.
     */
    public List<String> getSupportAiChannelList() {
        List<String> channels = new ArrayList<>();
        for (Map.Entry<String, AiAlarmSettingResponseBean.ChannelBean> entry : data.getChannelInfo().entrySet()) {
            String channel = entry.getKey();
            AiAlarmSettingResponseBean.ChannelBean channelBean = entry.getValue();
            if (!"Offline".equals(channelBean.getStatus()) && !"Not configured".equals(channelBean.getReason()) && !"Not support".equals(channelBean.getReason())) {
                channels.add(channel);
            }
        }

        return channels;
    }

    /**
     * With no data the no-channel event fires and false is returned; otherwise change is decided
     * by the bean's equals against the snapshot taken at load or last save.
     */
    public boolean checkDataChanged() {
        if (data == null) {
            noChannelSupportAiSet.setValue(true);
            return false;
        }

        return !data.equals(backupData);
    }

    /**
     * Switches the shown channel and rebuilds rows; a position outside the device channel list's
     * size is logged and ignored.
     */
    private void selectChannel(int position) {
        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }

        LogUtils.debug(TAG, "selectChannel position is ==>>>" + position);

        // Picking the already shown channel does nothing here.
        if (position == currentChannelIndex) {
            LogUtils.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }

        currentChannelIndex = position;

        initView();
    }

    /**
     * title is a string resource id naming the row. For the timed spinners the position indexes
     * the raw range list, so with buzzer items "0", "10", "60" picking position 2 stores "60"
     * while the row shows 1 minute. The channel case rebuilds rows after selectChannel even when
     * the position is unchanged.
     */
    public void updateSpinnerItem(int title, int itemPosition) {
        switch (title) {
            case R.string.IDS_CHANNEL:
                selectChannel(itemPosition);
                initView();
                break;
            case R.string.IDS_ALARM_TYPE:
                currentChannelData.setAlarmType(currentChannelRange.getAlarmType().getAlarmTypeItems().get(itemPosition));
                break;
            case R.string.IDS_BUZZER:
                currentChannelData.setBuzzer(currentChannelRange.getBuzzer().getBuzzerItems().get(itemPosition));
                break;
            case R.string.IDS_LATCH_TIME:
                currentChannelData.setLatchTime(currentChannelRange.getLatchTime().getLatchItems().get(itemPosition));
                break;
            case R.string.IDS_POST_RECORD:
                currentChannelData.setPostRecording(currentChannelRange.getPostRecording().getPostRecordingItems().get(itemPosition));
                break;
        }
    }

    /**
     * Each case returns early when the value is unchanged, so a switch re-firing with the same
     * state leaves the data untouched.
     */
    public void updateSwitchItemValue(int title, boolean value) {
        switch (title) {
            case R.string.IDS_SEND_EMAIL:
                if (currentChannelData.getSendEmail() == value)
                    return;

                currentChannelData.setSendEmail(value);
                break;
            case R.string.IDS_SHOW_MESSAGE:
                if (currentChannelData.getShowMessage() == value)
                    return;

                currentChannelData.setShowMessage(value);
                break;
            case R.string.IDS_FULL_SCREEN:
                if (currentChannelData.getFullScreen() == value)
                    return;

                currentChannelData.setFullScreen(value);
                break;
            case R.string.IDS_EVENT_PUSH_PLATFORM:
                if (currentChannelData.getHttpListening() == value)
                    return;

                currentChannelData.setHttpListening(value);
                break;
            case R.string.IDS_FLOOD_LIGHT:
                if (currentChannelData.getLightLinkage() == value)
                    return;

                currentChannelData.setLightLinkage(value);
                break;
            case R.string.IDS_WARN_LIGHT:
                if (currentChannelData.getEnforcerlightLinkage() == value)
                    return;

                currentChannelData.setEnforcerlightLinkage(value);
                break;
            case R.string.IDS_SIREN:
                if (currentChannelData.getSirenLinkage() == value)
                    return;

                currentChannelData.setSirenLinkage(value);
                break;
            case R.string.IDS_FTP_PICTURE_UPLOAD:
                if (currentChannelData.getFtpPictureUpload() == value)
                    return;

                currentChannelData.setFtpPictureUpload(value);
                break;
            case R.string.IDS_FTP_VIDEO_UPLOAD:
                if (currentChannelData.getFtpVideoUpload() == value)
                    return;

                currentChannelData.setFtpVideoUpload(value);
                break;
            case R.string.IDS_CLOUD_PICTURE:
                if (currentChannelData.getPictureToCloud() == value)
                    return;

                currentChannelData.setPictureToCloud(value);
                break;
            case R.string.IDS_CLOUD_VIDEO:
                if (currentChannelData.getVideoToCloud() == value)
                    return;

                currentChannelData.setVideoToCloud(value);
                break;
            case R.string.IDS_ENABLE_RECORD:
                if (currentChannelData.getRecordEnable() == value)
                    return;

                currentChannelData.setRecordEnable(value);
                break;
            // Alarm output is a list: on stores a single "Local->1" entry, off stores an empty
            // list; a channel without an alarm output list is left alone.
            case R.string.IDS_ALARM_OUT:
                if (currentChannelData.getAlarmOut() == null)
                    return;

                List<String> alarmOutList = new ArrayList<>();
                if (value)
                    alarmOutList.add("Local->1");
                currentChannelData.setAlarmOut(alarmOutList);
                break;
        }
    }

    /**
     * list is the row's entries with the All row at index 0, so loops start at 1; each entry's
     * name is its 1-based number inside its own group, and name-1 indexes that group's source
     * list. The All row's own flag is not read; only individual entries count. Parsing assumes the
     * names were built as numbers by the row builders.
     */
    public void updateRecChannelItemValue(int channelType, List<RecordChannelItem> list) {

        switch (channelType) {
            case ChannelItemType.recordChannel:
                List<String> recordChannelList = new ArrayList<>();
                // Non-split numbering covers the whole range list, so entry "3" maps to the third
                // range item.
                List<String> channels = currentChannelRange.getRecordChannel().getRecordChannelItem().getRecordChannelItems();
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        recordChannelList.add(channels.get(Integer.parseInt(list.get(i).getName()) - 1));
                    }
                }

                currentChannelData.setRecordChannel(recordChannelList);
                break;
            case ChannelItemType.analogChannel:
                // The analog selection is rebuilt from the rows, then merged with the kept IP
                // camera selection, analog first and duplicates dropped.
                recordChannelSelection.clear();
                selectedAnalogChannels.clear();
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        // For example with analog items CH1 and CH3, a selected entry named "2"
                        // adds CH3.
                        selectedAnalogChannels.add(analogChannelItems.get(Integer.parseInt(list.get(i).getName()) - 1));
                    } else {
                        if (selectedAnalogChannels.contains(list.get(i))) {
                            selectedAnalogChannels.remove(list.get(i));
                        }
                    }
                }

                // Merging both groups keeps the other group's choices, which are not on this row.
                for (int i = 0; i < selectedAnalogChannels.size(); i++) {
                    if (!recordChannelSelection.contains(selectedAnalogChannels.get(i))) {
                        recordChannelSelection.add(selectedAnalogChannels.get(i));
                    }
                }

                for (int i = 0; i < selectedIpCameraChannels.size(); i++) {
                    if (!recordChannelSelection.contains(selectedIpCameraChannels.get(i))) {
                        recordChannelSelection.add(selectedIpCameraChannels.get(i));
                    }
                }

                // A new list is stored so later clearing of the scratch list does not change the
                // channel data.
                currentChannelData.setRecordChannel(new ArrayList<>(recordChannelSelection));
                break;
            case ChannelItemType.ipCameraChannel:
                // Mirror of the analog case: the IP camera selection is rebuilt and the analog one
                // is kept, and the merge still puts analog channels first.
                recordChannelSelection.clear();
                selectedIpCameraChannels.clear();
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        selectedIpCameraChannels.add(ipCameraChannelItems.get(Integer.parseInt(list.get(i).getName()) - 1));
                    } else {
                        if (selectedIpCameraChannels.contains(list.get(i))) {
                            selectedIpCameraChannels.remove(list.get(i));
                        }
                    }
                }

                for (int i = 0; i < selectedAnalogChannels.size(); i++) {
                    if (!recordChannelSelection.contains(selectedAnalogChannels.get(i))) {
                        recordChannelSelection.add(selectedAnalogChannels.get(i));
                    }
                }

                for (int i = 0; i < selectedIpCameraChannels.size(); i++) {
                    if (!recordChannelSelection.contains(selectedIpCameraChannels.get(i))) {
                        recordChannelSelection.add(selectedIpCameraChannels.get(i));
                    }
                }

                currentChannelData.setRecordChannel(new ArrayList<>(recordChannelSelection));
                break;
            case ChannelItemType.ftpPictureUpload:
                // Non-split FTP numbering covers the whole FTP range list, built by
                // genFtpPictureUploadChannelItem.
                List<String> ftpChannelList = new ArrayList<>();
                List<String> ftpChannels = currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem().getAlarmOutItems();
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        ftpChannelList.add(ftpChannels.get(Integer.parseInt(list.get(i).getName()) - 1));
                    }
                }

                currentChannelData.setFtpPictureUploadChannel(ftpChannelList);
                break;
            case ChannelItemType.ftpAnalogChannel:
            case ChannelItemType.ftpIpCameraChannel:
                // Both FTP groups share one path; the flag picks which selection list to rebuild
                // and which item list the row names index.
                boolean ftpAnalog = channelType == ChannelItemType.ftpAnalogChannel;
                List<String> ftpGroupSelection = ftpAnalog ? selectedFtpAnalogChannels : selectedFtpIpCameraChannels;
                List<String> ftpGroupItems = ftpAnalog ? ftpAnalogChannelItems : ftpIpCameraChannelItems;
                ftpGroupSelection.clear();
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        ftpGroupSelection.add(ftpGroupItems.get(Integer.parseInt(list.get(i).getName()) - 1));
                    }
                }
                // As for the record channels: analog first, then IP camera, keeping the other kind.
                List<String> ftpSelection = new ArrayList<>(selectedFtpAnalogChannels);
                ftpSelection.addAll(selectedFtpIpCameraChannels);
                currentChannelData.setFtpPictureUploadChannel(ftpSelection);
                break;
        }

    }

    /**
     * Builds the analog record channel row from range entries starting with "CH" and, as it goes,
     * fills analogChannelItems and seeds selectedAnalogChannels. The caller has checked that the
     * record channel range exists. Example: range CH1, IP1, CH2 gives rows All, "1" for CH1 and
     * "2" for CH2. With no matching entry the row holds only All, marked selected because nothing
     * cleared the flag.
     */
    private RecordChannelListItem getRecAnalogChannelItem() {
        if(currentChannelRange.getRecordChannel().getRecordChannelItem() == null){
            return null;
        }
        if(CollectionUtils.isEmpty(currentChannelRange.getRecordChannel().getRecordChannelItem().getRecordChannelItems())){
            return null;
        }
        List<String> recordChannel = currentChannelRange.getRecordChannel().getRecordChannelItem().getRecordChannelItems();
        RecordChannelListItem item = new RecordChannelListItem(ChannelItemType.analogChannel, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_RECORD_CHANNEL)+"->"+com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        List<RecordChannelItem> list = new ArrayList<>();
        RecordChannelItem recordChannelItem;
        int index = 1;
        boolean isAllSelected = true;
        recordChannelItem = new RecordChannelItem(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ALL));
        list.add(recordChannelItem);
        for (int i = 0; i < recordChannel.size(); i++) {
            // A channel is on when its raw range string appears in the channel's stored record
            // list.
            boolean isOn = currentChannelData.getRecordChannel().contains(recordChannel.get(i));
            if(recordChannel.get(i).startsWith("CH")){
                if (!isOn) {
                    isAllSelected = false;
                }
                list.add(new RecordChannelItem(String.valueOf(index++), isOn));

                // analogChannelItems is cleared in initView before each group is built. Its size
                // decides whether the analog group is shown in initView.
                analogChannelItems.add(recordChannel.get(i));
                if (isOn) {
                    selectedAnalogChannels.add(recordChannel.get(i));
                }
            }
        }

        // All is checked only when every entry of this group is on.
        recordChannelItem.setSelected(isAllSelected);
        item.getLabelValue().setValue(list);

        return item;
    }

    /**
     * Same as the analog builder but for entries starting with "IP" or "WIFI"; with range CH1,
     * IP1, WIFI2 the rows are All, "1" for IP1 and "2" for WIFI2, and ipCameraChannelItems gets
     * IP1 and WIFI2.
     */
    private RecordChannelListItem getRecIpCameraChannelItem() {
        if(currentChannelRange.getRecordChannel().getRecordChannelItem() == null){
            return null;
        }
        if(CollectionUtils.isEmpty(currentChannelRange.getRecordChannel().getRecordChannelItem().getRecordChannelItems())){
            return null;
        }

        List<String> recordChannel = currentChannelRange.getRecordChannel().getRecordChannelItem().getRecordChannelItems();
        RecordChannelListItem item = new RecordChannelListItem(ChannelItemType.ipCameraChannel, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_RECORD_CHANNEL)+"->"+com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_IP_CAMERA));
        List<RecordChannelItem> list = new ArrayList<>();
        RecordChannelItem recordChannelItem;
        int index = 1;
        boolean isAllSelected = true;
        recordChannelItem = new RecordChannelItem(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ALL));
        list.add(recordChannelItem);
        for (int i = 0; i < recordChannel.size(); i++) {
            boolean isOn = currentChannelData.getRecordChannel().contains(recordChannel.get(i));
            if(recordChannel.get(i).startsWith("IP") || recordChannel.get(i).startsWith("WIFI")){
                if (!isOn) {
                    isAllSelected = false;
                }
                list.add(new RecordChannelItem(String.valueOf(index++), isOn));

                ipCameraChannelItems.add(recordChannel.get(i));
                if (isOn) {
                    selectedIpCameraChannels.add(recordChannel.get(i));
                }
            }
        }

        recordChannelItem.setSelected(isAllSelected);
        item.getLabelValue().setValue(list);

        return item;
    }

    /**
     * Builds one record channel row over every range entry, numbered i+1, for device types that
     * are not split into groups; returns null when the range has no items.
     */
    private RecordChannelListItem genRecChannelItem() {
        if (currentChannelRange.getRecordChannel() == null || currentChannelRange.getRecordChannel().getRecordChannelItem() == null) {
            return null;
        }
        if (CollectionUtils.isEmpty(currentChannelRange.getRecordChannel().getRecordChannelItem().getRecordChannelItems())) {
            return null;
        }
        List<String> recordChannel = currentChannelRange.getRecordChannel().getRecordChannelItem().getRecordChannelItems();
        RecordChannelListItem item = new RecordChannelListItem(ChannelItemType.recordChannel, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
        List<RecordChannelItem> list = new ArrayList<>();
        boolean isAllSelected = true;
        RecordChannelItem recordChannelItem = new RecordChannelItem(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ALL));
        list.add(recordChannelItem);
        for (int i = 0; i < recordChannel.size(); i++) {
            // On means the range string is in the channel's stored record list.
            boolean isOn = currentChannelData.getRecordChannel().contains(recordChannel.get(i));
            if (!isOn) {
                isAllSelected = false;
            }
            list.add(new RecordChannelItem(String.valueOf(i + 1), isOn));
        }
        recordChannelItem.setSelected(isAllSelected);
        item.getLabelValue().setValue(list);

        return item;
    }

    /**
     * Builds one FTP picture upload row over every FTP range entry, numbered i+1, for non-split
     * devices; returns null when there is nothing to list.
     */
    private RecordChannelListItem genFtpPictureUploadChannelItem() {
        if (currentChannelRange.getFtpPictureUploadChannel() == null) {
            return null;
        }
        if (CollectionUtils.isEmpty(currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem().getAlarmOutItems())) {
            return null;
        }
        List<String> ftpAlarmOut = currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem().getAlarmOutItems();
        RecordChannelListItem item = new RecordChannelListItem(ChannelItemType.ftpPictureUpload, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
        List<RecordChannelItem> list = new ArrayList<>();
        boolean isAllSelected = true;
        RecordChannelItem recordChannelItem = new RecordChannelItem(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ALL));
        list.add(recordChannelItem);
        for (int i = 0; i < ftpAlarmOut.size(); i++) {
            // On means the range string is in the channel's stored FTP upload list.
            boolean isOn = currentChannelData.getFtpPictureUploadChannel().contains(ftpAlarmOut.get(i));
            if (!isOn) {
                isAllSelected = false;
            }
            list.add(new RecordChannelItem(String.valueOf(i + 1), isOn));
        }
        recordChannelItem.setSelected(isAllSelected);
        item.getLabelValue().setValue(list);

        return item;
    }

    /**
     * Analog FTP group: entries starting with "CH" are numbered from 1, copied into
     * ftpAnalogChannelItems and, when on, into selectedFtpAnalogChannels. initView empties those
     * lists first.
     */
    private RecordChannelListItem getFtpPictureUploadChannelAnalogItem() {
        if(currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem() == null){
            return null;
        }
        if(CollectionUtils.isEmpty(currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem().getAlarmOutItems())){
            return null;
        }
        List<String> ftpAlarmOut = currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem().getAlarmOutItems();
        RecordChannelListItem item = new RecordChannelListItem(ChannelItemType.ftpAnalogChannel, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD)+"->"+com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));
        List<RecordChannelItem> list = new ArrayList<>();
        RecordChannelItem recordChannelItem;
        int index = 1;
        boolean isAllSelected = true;
        recordChannelItem = new RecordChannelItem(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ALL));
        list.add(recordChannelItem);
        for (int i = 0; i < ftpAlarmOut.size(); i++) {
            boolean isOn = currentChannelData.getFtpPictureUploadChannel().contains(ftpAlarmOut.get(i));
            if(ftpAlarmOut.get(i).startsWith("CH")){
                if (!isOn) {
                    isAllSelected = false;
                }
                list.add(new RecordChannelItem(String.valueOf(index++), isOn));

                ftpAnalogChannelItems.add(ftpAlarmOut.get(i));
                if (isOn) {
                    selectedFtpAnalogChannels.add(ftpAlarmOut.get(i));
                }
            }
        }

        recordChannelItem.setSelected(isAllSelected);
        item.getLabelValue().setValue(list);

        return item;
    }

    /**
     * IP camera FTP group: entries starting with "IP" or "WIFI" are numbered from 1 and recorded
     * in the IP camera FTP lists the same way.
     */
    private RecordChannelListItem getFtpPictureUploadIpCameraChannelItem() {
        if(currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem() == null){
            return null;
        }
        if(CollectionUtils.isEmpty(currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem().getAlarmOutItems())){
            return null;
        }
        List<String> ftpAlarmOut = currentChannelRange.getFtpPictureUploadChannel().getAlarmOutItem().getAlarmOutItems();
        RecordChannelListItem item = new RecordChannelListItem(ChannelItemType.ftpIpCameraChannel, com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD)+"->"+com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_IP_CAMERA));
        List<RecordChannelItem> list = new ArrayList<>();
        RecordChannelItem recordChannelItem;
        int index = 1;
        boolean isAllSelected = true;
        recordChannelItem = new RecordChannelItem(com.blankj.utilcode.util.StringUtils.getString(R.string.IDS_ALL));
        list.add(recordChannelItem);
        for (int i = 0; i < ftpAlarmOut.size(); i++) {
            boolean isOn = currentChannelData.getFtpPictureUploadChannel().contains(ftpAlarmOut.get(i));
            if(ftpAlarmOut.get(i).startsWith("IP") || ftpAlarmOut.get(i).startsWith("WIFI")){
                if (!isOn) {
                    isAllSelected = false;
                }
                list.add(new RecordChannelItem(String.valueOf(index++), isOn));

                ftpIpCameraChannelItems.add(ftpAlarmOut.get(i));
                if (isOn) {
                    selectedFtpIpCameraChannels.add(ftpAlarmOut.get(i));
                }
            }
        }

        recordChannelItem.setSelected(isAllSelected);
        item.getLabelValue().setValue(list);

        return item;
    }

    /***
     * @return 可复制的通道列表
     */
    public ArrayList<String> getCopyEnableChannel() {
        // The candidate list comes from the shared helper, given the device, the channel's copy
        // field and the usable channels; the result is cast to ArrayList for the caller.
        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(rsDevice, currentChannelData.getCopyCh(), supportAiChannels);
    }

    /**
     * A blank source key or an empty target list does nothing; an unknown source key is logged and
     * ignored.
     */
    public void copyChannelAiAlarmSettingParams(String selectChannel, List<String> channels) {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(selectChannel) || channels.size() <= 0)
            return;

        LogUtils.debugFormat(TAG, "copyChannelRecordParams: selected channel: 选择的通道:%s", selectChannel);

        AiAlarmSettingResponseBean.ChannelBean selectBean = data.getChannelInfo().get(selectChannel);

        if (selectBean == null) {
            LogUtils.debug(TAG, "copyChannelRecordParams is null");
            return;
        }

        Map<String, AiAlarmSettingResponseBean.ChannelBean> currentCopyMap = data.getChannelInfo();
        for (int i = 0; i < channels.size(); i++) {
            LogUtils.debugFormat(TAG, "copyChannelRecordParams: 将要复制的通道为:%s", channels.get(i));
            // Each target gets its own deep copy, so a later edit on one channel does not show up
            // on another.
            currentCopyMap.put(channels.get(i), DeepCopyUtils.copy(selectBean));
        }

        // Rebuilding reloads currentChannelData from the map, so a copy onto the shown channel
        // appears at once.
        initView();
    }

    /**
     * With no data a failure toast is shown and nothing is sent.
     */
    public void saveChannelData(boolean dialogSave) {
        if(data == null){
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<AiAlarmSettingResponseBean> request = new ApiRequest<>();
        // The request map holds only usable channels, so channels filtered out by
        // getSupportAiChannelList are not included in what is sent.
        Map<String, AiAlarmSettingResponseBean.ChannelBean> responseMap = new HashMap<>(supportAiChannels.size());
        String curChannel = supportAiChannels.get(currentChannelIndex);
        for (int i = 0; i < supportAiChannels.size(); i++) {
            if (supportAiChannels.get(i).equals(curChannel)) {
                // The shown channel is written from currentChannelData so its edits reach the
                // request.
                responseMap.put(curChannel, currentChannelData);
            }else {
                responseMap.put(supportAiChannels.get(i), data.getChannelInfo().get(supportAiChannels.get(i)));
            }
        }

        data.setChannelInfo(responseMap);
        // The page type is set on every save before the body is sent.
        data.setPageType("AlarmConfig");
        request.setData(data);
        // The snapshot now equals what is being sent, so checkDataChanged compares later edits
        // against this save.
        backupData = DeepCopyUtils.copy(data);

        RemoteSettingAiApi.setAiAlarm(context, request, rsDevice.getApiLoginInfo(),aiAlarmSetParam).subscribe(res ->{
            loadingEvent.setValue(false);
            // Only a "success" result counts; the dialogSave flag is passed on through
            // clickBackDialogSave so the page knows whether the save came from the leave dialog.
            if("success".equals(res.getResult())){
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                clickBackDialogSave.setValue(dialogSave);
            }else {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            }
        }, throwable -> {
            // A failed request clears loading and shows the same failure toast as a non-success
            // reply.
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });
    }

    /**
     * With no usable channels the list is empty and get throws IndexOutOfBoundsException, so call
     * this only after a successful load.
     */
    public String getCurChannel(){
        // The current channel is chosen by position among supportAiChannels.
        return supportAiChannels.get(currentChannelIndex);
    }
}
