/*
 * Loads, shows and saves per-channel sound detection settings for a remote device. initData starts
 * a fixed chain: queryDataRange fetches the device's allowed ranges into rangeData, queryData then
 * fetches current values into data with a deep-copied backupData, and initView turns the selected
 * channel's values into adapter rows posted through channelParamData. The UI reports edits back
 * through the update methods, which write straight into channelBean, the selected channel's entry
 * inside data. checkDataChanged compares data with backupData, and saveChannelData sends data and,
 * on success, makes the sent copy the new backup.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecChannelItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SoundDetectionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SoundDetectionResponseBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import model.ApiRequest;
import model.ApiResponse;
import model.ResponseData;
import dialog.CopyChannelTypes;

/**
 * Holds the range response, the value response and the selected channel, and rebuilds the row list
 * from them whenever the channel or the enable switch changes.
 */
public class SoundDetectionViewModel extends BaseRemoteSettingViewModel<SoundDetectionResponseBean> {

    private static final String TAG = "SoundDetectionViewModel";
    /**
     * Index into supportAiChannels, not into the device's channel list. It is reset to 0 after a
     * reload when it falls outside the new list.
     */
    private int selectedIndex = 0;
    /**
     * Holds a display label until initData maps it to the page type string sent with every query
     * and save.
     */
    private String subType = "ChannelConfig";
    /**
     * Keys of data's channel map that passed the filter in getSupportAiChannelList, in the map's
     * iteration order. They are also the entries of the channel spinner.
     */
    private List<String> supportAiChannels = new ArrayList<>();
    /**
     * The selected channel's entry as stored in data's channel map, so every setter call on it
     * changes data itself and shows up in checkDataChanged.
     */
    private SoundDetectionResponseBean.ChannelBean channelBean;
    /**
     * Carries true when no channel is usable and false when the loaded page has at least one
     * channel.
     */
    private final MutableLiveData<Boolean> noChannelSupportAiSet = new SingleLiveEvent<>();
    private final MutableLiveData<List<MultiItemEntity>> channelParamData = new SingleLiveEvent<>();
    /**
     * Receives a save response whose result is not "success", so the UI can show the device's own
     * reply.
     */
    private final MutableLiveData<ApiResponse<ResponseData>> saveResult = new SingleLiveEvent<>();
    /**
     * Allowed ranges from the range query. initView reads it without a null check, so queryData is
     * only started after this field is set.
     */
    private SoundDetectionRangeBean rangeData;
    /**
     * Range entry of the selected channel, which decides which rows are built and gives their
     * bounds and option lists.
     */
    private SoundDetectionRangeBean.ChannelDetail.Items channelDetail;
    /**
     * Full lists of analog and IP-camera record channels for the selected channel, in range order.
     * A row item named "n" maps to entry n-1 of the matching list.
     */
    private List<String> recAnalogChannels = new ArrayList<>();
    private List<String> recIpCameraChannels = new ArrayList<>();
    /**
     * Record channels currently chosen in each group. Editing one group rebuilds the saved record
     * list from both lists, so each list must hold the other row's last state.
     */
    private List<String> selectedRecAnalogChannels = new ArrayList<>();
    private List<String> selectedRecIpCameraChannels = new ArrayList<>();
    /**
     * Same group and selection lists as the record ones, for the FTP picture upload channels.
     */
    private List<String> ftpAnalogChannels = new ArrayList<>();
    private List<String> ftpIpCameraChannels = new ArrayList<>();
    private List<String> selectedFtpAnalogChannels = new ArrayList<>();
    private List<String> selectedFtpIpCameraChannels = new ArrayList<>();

    public SoundDetectionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // Only the alarm label set through setSubType maps to "AlarmConfig"; any other non-empty
        // value, including an already mapped "AlarmConfig", becomes "ChannelConfig". An empty
        // subType is left empty.
        if (!"".equals(subType)) {
            subType = getString(R.string.IDS_SETTINGS_CONTENT_ALARM).equals(subType) ?
                    "AlarmConfig" : "ChannelConfig";
        }
        // Both queries need the device's login info, so nothing is fetched without a device that
        // has one.
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null, please check send device!!!");
            return;
        }
        if (rsDevice.getApiLoginInfo() == null) return;

        // false marks the initial load, so failures raise appearQueryException instead of ending a
        // pull-to-refresh.
        queryDataRange(false);
    }

    /**
     * First half of the load chain. On success it hands over to queryData, which clears the
     * loading flag, so the success path here leaves loading on. Every failure path clears loading
     * and reports through refreshEvent(false) when refresh is true, or appearQueryException
     * otherwise.
     */
    public void queryDataRange(boolean refresh) {
        // Set here on the main thread before the request; it stays on until queryData finishes or
        // a failure below clears it.
        loadingEvent.setValue(true);
        RemoteSettingAiApi.getSoundDetectionRange(context, rsDevice.getApiLoginInfo(), subType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<SoundDetectionRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A transport error gets the same handling as a failed response: loading
                        // off, then a refresh failure or a query exception depending on how the
                        // load was started.
                        loadingEvent.setValue(false);
                        //query error
                        if (refresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }


                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<SoundDetectionRangeBean> rangeBeanApiResponse) {
                        //query fail
                        if (rangeBeanApiResponse.getResult() == null || rangeBeanApiResponse.getData() == null) {
                            // A missing result or body counts as a failed query.
                            loadingEvent.setValue(false);
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        // A non-null result other than "success" is treated as a failed query.
                        if ("success".equals(rangeBeanApiResponse.getResult())) {
                            // Stored before queryData runs because initView looks up the selected
                            // channel's ranges in this object.
                            rangeData = rangeBeanApiResponse.getData();
                            queryData(refresh);
                        } else {
                            loadingEvent.setValue(false);
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }
                });
    }

    /**
     * Second half of the load chain. A "success" response replaces data and backupData, recomputes
     * the channel list and builds the rows. A non-null result other than "success" sets nothing,
     * and only onComplete clears loading.
     */
    private void queryData(boolean refresh) {
        RemoteSettingAiApi.getSoundDetection(context, rsDevice.getApiLoginInfo(), subType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<SoundDetectionResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        //query error
                        if (refresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears loading for every completed stream, including the "success" path
                        // and the early return for an empty channel list.
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<SoundDetectionResponseBean> soundDetectionResponseApiResponse) {
                        //query fail
                        if (soundDetectionResponseApiResponse.getResult() == null || soundDetectionResponseApiResponse.getData() == null) {
                            loadingEvent.setValue(false);
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        if ("success".equals(soundDetectionResponseApiResponse.getResult())) {
                            // backupData is a deep copy so later edits through channelBean change
                            // data only. checkDataChanged relies on this split.
                            data = soundDetectionResponseApiResponse.getData();
                            backupData = DeepCopyUtils.copy(data);
                            //getSupportAiChannels
                            supportAiChannels = getSupportAiChannelList();
                            // Keeps the previous selection across a refresh when it still fits.
                            // For example, index 3 with only 2 channels now becomes 0.
                            if (selectedIndex >= supportAiChannels.size()) selectedIndex = 0;
                            // With no usable channel, initView is skipped, so no rows are posted
                            // and refreshEvent is not set.
                            if (supportAiChannels.size() == 0) {
                                noChannelSupportAiSet.setValue(true);
                                return;
                            }
                            noChannelSupportAiSet.setValue(false);
                            // refreshEvent(true) follows this call, so the rows are already queued
                            // by the time a refresh is reported as done.
                            initView();

                            if (refresh) {
                                refreshEvent.setValue(true);
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds the whole row list for the selected channel from scratch. A row appears only when
     * the range entry offers the setting, and most rows also need a current value. Values come
     * from channelBean and bounds or options from channelDetail. Both are refreshed here, so
     * callers that change selectedIndex or an enable-type value call this again.
     */
    private void initView() {
        // Reached from the update methods as well, so it checks data again rather than trusting
        // the load path.
        if (data == null) {
            appearQueryException.setValue(true);
            return;
        }
        if (data.getChannelInfo() == null) {
            appearQueryException.setValue(true);
            return;
        }
        // The range lookup uses the data's channel key, and channelDetail keeps the previous
        // channel's range if this block is skipped.
        if (supportAiChannels.size() > 0) {
            // The channel key comes from the response data, but the range is looked up by that
            // same key. If the range lacks it, the view is not built.
            SoundDetectionRangeBean.ChannelDetail channelDetail1 = rangeData.getChannelInfo().getItems().get(supportAiChannels.get(selectedIndex));
            if (channelDetail1 != null) {
                channelDetail = channelDetail1.getItems();
            } else {
                LogUtils.debug(TAG, "Sound Detection Range Query Failed!!!");
                appearQueryException.setValue(true);
                return;
            }
        }
        // Stored in the field so later setter calls from the UI go into this channel's entry in
        // data.
        channelBean = data.getChannelInfo().get(supportAiChannels.get(selectedIndex));
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        //Channel
        SpinnerItem spinnerItem1 = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        // The spinner shows the channel keys, and its position is the same index as selectedIndex,
        // so updateSpinnerItem can pass it straight to selectChannel.
        spinnerItem1.setItems(supportAiChannels);
        spinnerItem1.getCheckedPosition().setValue(selectedIndex);
        multiItemEntities.add(spinnerItem1);

        //Enable
        if (channelDetail.getSwitchX() != null && channelBean.getSwitchX() != null) {
            // The Enable row needs both the range entry and a current value. When the current
            // value is missing, the dependent rows below stay enabled because convertSwitchObject
            // treats null as on.
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            switchItem.getLabelValue().setValue(channelBean.getSwitchX());
            multiItemEntities.add(switchItem);
        }

        //Rise
        if (channelDetail.getRiseSwitch() != null && channelBean.getRiseSwitch() != null) {
            MultiItemBase<Boolean> riseSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_RISE));
            riseSwitch.getLabelValue().setValue(channelBean.getRiseSwitch());
            // Dependent rows are disabled only when Enable is explicitly false. For example,
            // switchX false gives disable true; switchX null gives disable false.
            riseSwitch.getDisable().setValue(!convertSwitchObject(channelBean.getSwitchX()));
            multiItemEntities.add(riseSwitch);
        }

        //Rise Sensitivity
        if (channelDetail.getRiseSensitivity() != null && channelBean.getRiseSensitivity() != null) {
            SeekBarItem riseSensitivity = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_RISE_SENSITIVITY));
            // The seek bar gets its bounds from the range and its position from the current value.
            // Edits come back unclamped through updateSeekBarItem.
            riseSensitivity.setSeekParams(channelDetail.getRiseSensitivity().getMin(), channelDetail.getRiseSensitivity().getMax(), channelBean.getRiseSensitivity());
            riseSensitivity.getDisable().setValue(!convertSwitchObject(channelBean.getSwitchX()));
            multiItemEntities.add(riseSensitivity);
        }

        //Sound Intensity
        if (channelDetail.getSoundIntensity() != null && channelBean.getSoundIntensity() != null) {
            SeekBarItem sound = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SOUND_INTENSITY));
            sound.setSeekParams(channelDetail.getSoundIntensity().getMin(), channelDetail.getSoundIntensity().getMax(), channelBean.getSoundIntensity());
            sound.getDisable().setValue(!convertSwitchObject(channelBean.getSwitchX()));
            multiItemEntities.add(sound);
        }

        //Decline
        if (channelDetail.getDeclineSwitch() != null && channelBean.getDeclineSwitch() != null) {
            MultiItemBase<Boolean> declineSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_DECLINE));
            declineSwitch.getLabelValue().setValue(channelBean.getDeclineSwitch());
            multiItemEntities.add(declineSwitch);
            // Added to the list before the disabled state is set. It is the same object, so the
            // row still gets the value.
            declineSwitch.getDisable().setValue(!convertSwitchObject(channelBean.getSwitchX()));
        }

        //Decline Sensitivity
        if (channelDetail.getDeclineSensitivity() != null && channelBean.getDeclineSensitivity() != null) {
            SeekBarItem declineSensitivity = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_DECLINE_SENSITIVITY));
            declineSensitivity.setSeekParams(channelDetail.getDeclineSensitivity().getMin(), channelDetail.getDeclineSensitivity().getMax(), channelBean.getDeclineSensitivity());
            declineSensitivity.getDisable().setValue(!convertSwitchObject(channelBean.getSwitchX()));
            multiItemEntities.add(declineSensitivity);
        }

        //Schedule
        if (channelDetail.getTimeSchedule() != null && channelBean.getTimeSchedule() != null) {
            // The Schedule row only links to another page, so it carries no value from
            // channelBean.
            SkipItem secheduleChannel = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE));
            secheduleChannel.checked.postValue(true);
            multiItemEntities.add(secheduleChannel);
        }

        //Latch Time
        if (channelDetail.getLatchTime() != null) {
            // The helper returns null when the channel has no value or the range has no options,
            // and then no row is added.
            SpinnerItem spinnerItemLatchTime = genLatchTimeItem();
            if (spinnerItemLatchTime != null) multiItemEntities.add(spinnerItemLatchTime);
        }

        //Post Record
        if (channelDetail.getPostRecording() != null) {
            SpinnerItem spinnerItemRecord = genPostRecordingItem();
            if (spinnerItemRecord != null) multiItemEntities.add(spinnerItemRecord);

        }

        //Send Email
        if (channelDetail.getSendEmail() != null) {
            // These upload and notify switches check only the range entry; the current value is
            // passed to the row as it is, even when null.
            MultiItemBase<Boolean> sendEmail = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_SEND_EMAIL));
            sendEmail.getLabelValue().setValue(channelBean.getSendEmail());
            multiItemEntities.add(sendEmail);
        }

        //Event Push Platform ---> HttpListening
        if (channelDetail.getHttpListening() != null) {
            MultiItemBase<Boolean> httpListening = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_EVENT_PUSH_PLATFORM));
            httpListening.getLabelValue().setValue(channelBean.getHttpListening());
            multiItemEntities.add(httpListening);
        }

        //Alarm Out
        if (channelDetail.getAlarmOut() != null && channelBean.getAlarmOut() != null) {
            MultiItemBase<Boolean> alarmOut = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_ALARM_OUT));
            // The device keeps a list of outputs, but the row shows a single switch that is on
            // when the list has any entry.
            alarmOut.getLabelValue().setValue(channelBean.getAlarmOut().size() > 0);
            multiItemEntities.add(alarmOut);
        }

        //Ftp Upload Picture
        if (channelDetail.getFtpPictureUpload() != null) {
            MultiItemBase<Boolean> ftpPictureUpload = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            ftpPictureUpload.getLabelValue().setValue(channelBean.getFtpPictureUpload());
            multiItemEntities.add(ftpPictureUpload);
        }

        //Ftp Upload Video
        if (channelDetail.getFtpVideoUpload() != null) {
            MultiItemBase<Boolean> ftpVideoUpload = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            ftpVideoUpload.getLabelValue().setValue(channelBean.getFtpVideoUpload());
            multiItemEntities.add(ftpVideoUpload);
        }

        //Cloud Picture Upload
        if (channelDetail.getCloudPicture() != null) {
            MultiItemBase<Boolean> cloudPicture = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_CLOUD_PICTURE));
            cloudPicture.getLabelValue().setValue(channelBean.getCloudPicture());
            multiItemEntities.add(cloudPicture);
        }

        //Cloud Video Upload
        if (channelDetail.getCloudVideo() != null) {
            MultiItemBase<Boolean> cloudVideo = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_CLOUD_VIDEO));
            cloudVideo.getLabelValue().setValue(channelBean.getCloudVideo());
            multiItemEntities.add(cloudVideo);
        }

        //Enable Record
        if (channelDetail.getRecordenable() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, StringUtils.getString(R.string.IDS_ENABLE_RECORD));
            switchItem.getLabelValue().setValue(channelBean.getRecordenable());
            multiItemEntities.add(switchItem);
        }

        //FtpPictureUploadChannel
        if (channelDetail.getFtpPictureUploadChannel() != null && channelBean.getFtpPictureUploadChannel() != null) {
            RecordChannelItem ftpPictureRecChannel = null;
            // DVR and MDVR channel lists are split by prefix into an analog row and an IP-camera
            // row. Both helpers refill the shared group lists as a side effect, which
            // updateRecChannelItemItem later relies on to map item names back to channel keys.
            if (rsDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR || rsDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                ftpPictureRecChannel = getFtpPictureRecAnalogChannelItem();
                RecordChannelItem ftpIpCameraRecChannelItem = getFtpPictureRecIpCameraChannelItem();
                boolean hasAnalogChanItem = false;
                boolean hasIpChanItem = false;
                if (ftpPictureRecChannel != null) {
                    if (ftpAnalogChannels.size() > 0) hasAnalogChanItem = true;

                }
                if (ftpIpCameraRecChannelItem != null) {
                    if (ftpIpCameraChannels.size() > 0) hasIpChanItem = true;
                }
                // With both groups present, each row keeps its combined label. With one group,
                // that row takes the plain label, since no second row needs telling apart.
                if (hasAnalogChanItem && hasIpChanItem) {
                    multiItemEntities.add(ftpPictureRecChannel);
                    multiItemEntities.add(ftpIpCameraRecChannelItem);
                } else if (hasAnalogChanItem) {
                    ftpPictureRecChannel.setLabelText(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                    multiItemEntities.add(ftpPictureRecChannel);
                } else if (hasIpChanItem) {
                    ftpIpCameraRecChannelItem.setLabelText(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                    multiItemEntities.add(ftpIpCameraRecChannelItem);
                }
            } else {
                // Other device types get one row that covers every FTP channel in range order.
                ftpPictureRecChannel = genFtpPictureRecChannelItem(StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
                if (ftpPictureRecChannel != null) {
                    multiItemEntities.add(ftpPictureRecChannel);
                }
            }
        }

        //RecordChannel
        if (channelDetail.getRecordChannel() != null) {
            RecordChannelItem recAnalogChanItem = null;
            if (rsDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR || rsDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
                // Same analog and IP-camera split as the FTP rows, using the record channel range
                // and the record group lists.
                recAnalogChanItem = getRecAnalogChannelItem();
                RecordChannelItem recIpCameraChanItem = getRecIpCameraChannelItem();
                boolean hasAnalogChanItem = false;
                boolean hasIpChanItem = false;
                if (recAnalogChanItem != null) {
                    if (recAnalogChannels.size() > 0) hasAnalogChanItem = true;
                }
                if (recIpCameraChanItem != null) {
                    if (recIpCameraChannels.size() > 0) hasIpChanItem = true;
                }
                if (hasAnalogChanItem && hasIpChanItem) {
                    multiItemEntities.add(recAnalogChanItem);
                    multiItemEntities.add(recIpCameraChanItem);
                } else if (hasAnalogChanItem) {
                    recAnalogChanItem.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    multiItemEntities.add(recAnalogChanItem);
                } else if (hasIpChanItem) {
                    recIpCameraChanItem.setLabelText(StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
                    multiItemEntities.add(recIpCameraChanItem);
                }
            } else {
                // A single row holding every record channel, mapped back by position in
                // updateRecChannelItemItem.
                recAnalogChanItem = genRecChannelItem();
                if (recAnalogChanItem != null) {
                    multiItemEntities.add(recAnalogChanItem);
                }
            }
        }

        // Runs after channelBean is set above, since the copy channel list depends on the selected
        // channel's copy capability.
        List<String> requestSupportAiChannels = getSupportCopyChannels();
        // The copy row needs the range to report copy support, the channel's range entry to allow
        // copying, and at least one target channel.
        if (null != rangeData.getSupportCopy() && rangeData.getSupportCopy()) {
            if (channelDetail.getCopyCh() != null && requestSupportAiChannels.size() > 0) {
                SkipItem skipItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SETTINGS_PARAMETER_COPY));
                multiItemEntities.add(skipItem);
            }
        }

        //Arm Schedule
        if (channelDetail.getSchedule() != null && channelBean.getSchedule() != null) {
            // This row uses the same Schedule label as the time schedule row above, so both can
            // appear with one label when both fields exist.
            SkipItem secheduleChannel = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE));
            secheduleChannel.checked.postValue(true);
            multiItemEntities.add(secheduleChannel);
        }

        // postValue delivers the list on the main thread later, so a rebuild right after another
        // can replace the earlier list before observers see it.
        channelParamData.postValue(multiItemEntities);
    }

    /**
     * Builds the latch time spinner from the range's second counts. The channel's own value must
     * be one of those strings for a position to be selected.
     */
    private SpinnerItem genLatchTimeItem() {
        if (TextUtils.isEmpty(channelBean.getLatchTime()) || CollectionUtils.isEmpty(channelDetail.getLatchTime().getItems())) {
            //no support
            return null;
        }
        SpinnerItem spinnerItemLatchTime = new SpinnerItem(R.id.remote_setting_spinner_item, StringUtils.getString(R.string.IDS_LATCH_TIME));
        List<String> latchTimeArr = channelDetail.getLatchTime().getItems();
        List<String> latchTimeList = new ArrayList<>();
        int latchTime = 0;
        // Each option is parsed as whole seconds and shown as disable, seconds or minutes. For
        // example, "0", "10" and "120" become the disable label, "10" with the second label, and
        // "2" with the minute label. A non-numeric option throws NumberFormatException.
        for (String latchTime1 : latchTimeArr) {
            latchTime = Integer.parseInt(latchTime1);
            String latchTimeStr = null;
            if (latchTime == 0) {
                latchTimeStr = StringUtils.getString(R.string.IDS_DISABLE);
            } else {
                if (latchTime < 60) {
                    latchTimeStr = latchTime1 + StringUtils.getString(R.string.IDS_SECOND);
                } else {
                    // Integer division drops leftover seconds, so 90 is shown as 1 minute.
                    latchTimeStr = (latchTime / 60) + StringUtils.getString(R.string.IDS_MINUTE);
                }
            }
            latchTimeList.add(latchTimeStr);
        }
        spinnerItemLatchTime.setItems(latchTimeList);
        // The match is on the raw string, so a value not in the options gives position -1.
        int index = latchTimeArr.indexOf(channelBean.getLatchTime());
        spinnerItemLatchTime.getCheckedPosition().setValue(index);
        return spinnerItemLatchTime;
    }

    /**
     * Builds the post-recording spinner the same way as the latch time one, except that 0 is shown
     * with the off label.
     */
    private SpinnerItem genPostRecordingItem() {
        if (TextUtils.isEmpty(channelBean.getPostRecording()) || CollectionUtils.isEmpty(channelDetail.getPostRecording().getItems())) {
            //no support
            return null;
        }
        SpinnerItem spinnerItemRecord = new SpinnerItem(R.id.remote_setting_spinner_item, StringUtils.getString(R.string.IDS_POST_RECORD));
        List<String> recordArr = channelDetail.getPostRecording().getItems();
        List<String> recordList = new ArrayList<>();
        int record = 0;
        String recordStr = null;
        for (String record1 : recordArr) {
            record = Integer.parseInt(record1);
            // recordStr is declared outside the loop, but each branch assigns it before it is
            // added, so no option carries over a previous label.
            if (record == 0) {
                recordStr = StringUtils.getString(R.string.IDS_OFF);
            } else {
                if (record < 60) {
                    recordStr = record1 + StringUtils.getString(R.string.IDS_SECOND);
                } else {
                    recordStr = (record / 60) + StringUtils.getString(R.string.IDS_MINUTE);
                }
            }
            recordList.add(recordStr);
        }
        spinnerItemRecord.setItems(recordList);
        int index = recordArr.indexOf(channelBean.getPostRecording());
        spinnerItemRecord.getCheckedPosition().setValue(index);
        return spinnerItemRecord;
    }

    /**
     * Reads a possibly null Boolean as on unless it is explicitly false. It is used only to decide
     * whether rows that depend on Enable are disabled.
     */
    private boolean convertSwitchObject(Boolean switchObj) {
        if (ObjectUtils.isNotEmpty(switchObj)) {
            return switchObj;
        }
        return true;
    }

    public MutableLiveData<List<MultiItemEntity>> getChannelParamData() {
        return channelParamData;
    }

    public MutableLiveData<Boolean> getNoChannelSupportAiSet() {
        return noChannelSupportAiSet;
    }

    /**
     * Throws if no channel is usable, since the list is then empty.
     */
    public String getCurrentChannel() {
        return supportAiChannels.get(selectedIndex);
    }

    public SoundDetectionResponseBean getResponseData() {
        return data;
    }

    /**
     * Collects the channel keys that can be edited, skipping channels whose status is "Offline" or
     * whose reason is "Not configured" or "Not support". It reads data without a null check, so it
     * is only called after a successful load.
     */
    public List<String> getSupportAiChannelList() {
        List<String> channelList = new ArrayList<>();
        for (Map.Entry<String, SoundDetectionResponseBean.ChannelBean> entry : data.getChannelInfo().entrySet()) {
            String channel = entry.getKey();
            SoundDetectionResponseBean.ChannelBean channelBean = entry.getValue();
            // Each check is an exact string match, so a status or reason with other casing is not
            // filtered.
            if ("Offline".equals(channelBean.getStatus())) {
                continue;
            }
            if ("Not configured".equals(channelBean.getReason())) {
                continue;
            }
            if ("Not support".equals(channelBean.getReason())) {
                continue;
            }
            channelList.add(channel);
        }

        return channelList;
    }

    /**
     * Reports unsaved edits by value equality between data and the snapshot taken at load or last
     * save.
     */
    public boolean checkDataChanged() {
        if (data == null) {
            noChannelSupportAiSet.setValue(true);
            return false;
        }
        // Relies on the bean's equals, so the result is only as deep as that method compares.
        return !data.equals(backupData);
    }

    /**
     * Sends the whole page, every channel, in one request. backClick is passed through
     * clickBackDialogSave so the screen can tell a save made from the leave dialog from a normal
     * save.
     */
    public void saveChannelData(boolean backClick) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<SoundDetectionResponseBean> request = new ApiRequest<>();
        // The page type is written into data before the snapshot below, so the saved copy and data
        // stay equal after a successful save.
        data.setPageType(subType);
        request.setData(data);
        // The snapshot is kept only once the save succeeds, so a failed save keeps the data
        // marked as changed.
        SoundDetectionResponseBean savedCopy = DeepCopyUtils.copy(data);
        RemoteSettingAiApi.setSoundDetection(context, request, rsDevice.getApiLoginInfo()).subscribe(response -> {
            loadingEvent.setValue(false);
            // Only an exact "success" result counts as saved; any other response goes to
            // saveResult and the backup stays as it was.
            if ("success".equals(response.getResult())) {
                backupData = savedCopy;
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                clickBackDialogSave.setValue(backClick);
            } else {
                saveResult.setValue(response);
            }
        }, throwable -> {
            // Errors keep the old backup, so checkDataChanged still reports the edits.
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });
    }

    /**
     * Copies the source channel's settings onto each listed target channel inside data. The
     * request is ignored when the source is empty or no targets are given. Channels listed but
     * absent from data are skipped, since the loop walks data's keys. How much is copied depends
     * on the bean's copy method.
     */
    public void copyChannelAiParams(String selectedChannel, List<String> alreadySelChannels) {
        if (ObjectUtils.isEmpty(selectedChannel) || alreadySelChannels == null || alreadySelChannels.size() < 1) {
            return;
        }

        // A source channel missing from data makes the whole copy a no-op.
        if (ObjectUtils.isNotEmpty(data.getChannelInfo().get(selectedChannel)) && ObjectUtils.isNotEmpty(data.getChannelInfo())) {
            for (Map.Entry<String, SoundDetectionResponseBean.ChannelBean> entry : data.getChannelInfo().entrySet()) {
                String channel = entry.getKey();
                if (alreadySelChannels.contains(channel)) {
                    SoundDetectionResponseBean.ChannelBean destinationChannel = data.getChannelInfo().get(channel);
                    // The entry is changed in place, and the put stores the same object under the
                    // same key.
                    destinationChannel.copy(data.getChannelInfo().get(selectedChannel));
                    data.getChannelInfo().put(channel, destinationChannel);
                }
            }
        }
    }

    public SoundDetectionResponseBean getPageData() {
        return this.data;
    }

    /**
     * Replaces data without touching backupData, so checkDataChanged still compares with the last
     * loaded or saved state.
     */
    public void setPageData(SoundDetectionResponseBean data) {
        this.data = data;
    }

    public MutableLiveData<ApiResponse<ResponseData>> getResult() {
        return saveResult;
    }

    public SoundDetectionResponseBean.ChannelBean getCurrentChannelData() {
        return channelBean;
    }

    /**
     * Returns an empty list before a channel is selected. Otherwise the device, the selected
     * channel's copy capability and the usable channels decide the copy targets.
     */
    public List<String> getSupportCopyChannels() {
        if (supportAiChannels == null) return Collections.emptyList();
        if (channelBean == null) return Collections.emptyList();
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, channelBean.getCopyCh(), supportAiChannels);
    }

    /**
     * Moves the selection to another usable channel and rebuilds the rows. Re-selecting the
     * current index does nothing, so the spinner's own callback on the posted position does not
     * cause a rebuild loop.
     */
    private void selectChannel(int position) {
        // The bound is the device's channel list size, which can differ from the length of
        // supportAiChannels.
        if (position >= 0 && position < rsDevice.getChannelList().size()) {
            LogUtils.debug(TAG, "selectChannel position is ==>>>" + position);
            if (position == selectedIndex) {
                LogUtils.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
                return;
            }
            selectedIndex = position;
            // Edits already made to the previous channel stay in data, because channelBean pointed
            // into it.
            initView();
        } else {
            LogUtils.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
        }
    }

    /**
     * Builds one record channel row for devices without the analog and IP split. The first item is
     * the "All" entry, followed by one item per range channel named by its 1-based position. For
     * example, range CH1, CH2, IP1 with CH2 chosen gives All off, "1" off, "2" on, "3" off.
     */
    private RecordChannelItem genRecChannelItem() {
        if (CollectionUtils.isEmpty(channelDetail.getRecordChannel().getRecordChannelItemsItems().getItems())) {
            return null;
        }
        List<String> recorderList = channelDetail.getRecordChannel().getRecordChannelItemsItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ChannelItemType.recordChannelType, StringUtils.getString(R.string.IDS_RECORD_CHANNEL));

        List<RecChannelItem> items = new ArrayList<>();

        boolean selectAll = true;
        // "All" is on only when every listed channel is chosen, and it stays on for an empty range
        // list.
        RecChannelItem allItem = new RecChannelItem(StringUtils.getString(R.string.IDS_ALL));
        items.add(allItem);
        for (int i = 0; i < recorderList.size(); i++) {
            boolean selected = this.channelBean.getRecordChannel().contains(recorderList.get(i));
            if (!selected) {
                selectAll = false;
            }
            RecChannelItem item = new RecChannelItem(String.valueOf(i + 1), selected);
            items.add(item);
        }
        allItem.setSelected(selectAll);
        recordChannelItem.getLabelValue().setValue(items);
        return recordChannelItem;
    }

    /**
     * Builds the analog record row from range entries starting with "CH". It refills
     * recAnalogChannels and selectedRecAnalogChannels even when it returns null, so the lists
     * always match the current channel.
     */
    private RecordChannelItem getRecAnalogChannelItem() {
        recAnalogChannels.clear();
        selectedRecAnalogChannels.clear();
        if (CollectionUtils.isEmpty(channelDetail.getRecordChannel().getRecordChannelItemsItems().getItems())) {
            return null;
        }
        List<String> recorderList = channelDetail.getRecordChannel().getRecordChannelItemsItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ChannelItemType.recordAnalogChannelType, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));

        List<RecChannelItem> items = new ArrayList<>();

        boolean selectAllAnalog = true;
        RecChannelItem allAnalogItem = new RecChannelItem(StringUtils.getString(R.string.IDS_ALL));
        items.add(allAnalogItem);
        for (int i = 0, j = 0; i < recorderList.size(); i++) {
            // For range CH1, IP1, CH2, the analog items are named "1" and "2" and map back to CH1
            // and CH2 through recAnalogChannels.
            if (recorderList.get(i).startsWith("CH")) {
                boolean selected = this.channelBean.getRecordChannel().contains(recorderList.get(i));
                if (!selected) {
                    selectAllAnalog = false;
                }
                // j counts only matching entries, so names stay 1-based within the group and index
                // the group list, not the range list.
                RecChannelItem item = new RecChannelItem(String.valueOf(j++ + 1), selected);
                items.add(item);
                if (selected) {
                    selectedRecAnalogChannels.add(recorderList.get(i));
                }
                recAnalogChannels.add(recorderList.get(i));
            }
        }
        allAnalogItem.setSelected(selectAllAnalog);
        recordChannelItem.getLabelValue().setValue(items);
        return recordChannelItem;
    }

    /**
     * Builds the IP-camera record row from range entries starting with "IP" or "WIFI", numbered
     * within that group. Entries with any other prefix appear in neither split row.
     */
    private RecordChannelItem getRecIpCameraChannelItem() {
        recIpCameraChannels.clear();
        selectedRecIpCameraChannels.clear();
        if (CollectionUtils.isEmpty(channelDetail.getRecordChannel().getRecordChannelItemsItems().getItems())) {
            return null;
        }
        List<String> recorderList = channelDetail.getRecordChannel().getRecordChannelItemsItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ChannelItemType.recordIpCameraChannelType, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_IP_CAMERA));

        List<RecChannelItem> items = new ArrayList<>();

        boolean selectAllIPCamera = true;
        RecChannelItem allIPCameraItem = new RecChannelItem(StringUtils.getString(R.string.IDS_ALL));
        items.add(allIPCameraItem);
        for (int i = 0, j = 0; i < recorderList.size(); i++) {
            boolean selected = this.channelBean.getRecordChannel().contains(recorderList.get(i));
            if (recorderList.get(i).startsWith("IP") ||
                    recorderList.get(i).startsWith("WIFI")) {
                if (!selected) {
                    selectAllIPCamera = false;
                }
                RecChannelItem item = new RecChannelItem(String.valueOf(j++ + 1), selected);
                items.add(item);
                recIpCameraChannels.add(recorderList.get(i));
                if (selected) {
                    selectedRecIpCameraChannels.add(recorderList.get(i));
                }
            }
        }
        allIPCameraItem.setSelected(selectAllIPCamera);
        recordChannelItem.getLabelValue().setValue(items);
        return recordChannelItem;
    }

    /**
     * Builds the single FTP picture channel row used for devices other than DVR and MDVR. It has
     * the same layout and position-based names as the single record row, and the given label is
     * used as the row title.
     */
    private RecordChannelItem genFtpPictureRecChannelItem(String labelText) {
        if (channelDetail.getFtpPictureUploadChannel() == null) return null;
        if (CollectionUtils.isEmpty(channelDetail.getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) {
            return null;
        }
        List<String> ftpPictureArr = channelDetail.getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem ftpPictureRecChannel = new RecordChannelItem(ChannelItemType.ftpPictureChannelType, labelText);

        List<RecChannelItem> items = new ArrayList<>();

        boolean selectAll = true;
        RecChannelItem allItem = new RecChannelItem(StringUtils.getString(R.string.IDS_ALL));
        items.add(allItem);
        for (int i = 0; i < ftpPictureArr.size(); i++) {
            boolean selected = this.channelBean.getFtpPictureUploadChannel().contains(ftpPictureArr.get(i));
            if (!selected) {
                selectAll = false;
            }
            RecChannelItem item = new RecChannelItem(String.valueOf(i + 1), selected);
            items.add(item);
        }
        allItem.setSelected(selectAll);
        ftpPictureRecChannel.getLabelValue().setValue(items);
        return ftpPictureRecChannel;
    }

    /**
     * FTP picture counterpart of the analog record row. It refills ftpAnalogChannels and
     * selectedFtpAnalogChannels for the current channel.
     */
    private RecordChannelItem getFtpPictureRecAnalogChannelItem() {
        ftpAnalogChannels.clear();
        selectedFtpAnalogChannels.clear();
        if (CollectionUtils.isEmpty(channelDetail.getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) {
            return null;
        }
        List<String> ftpPictureUploadList = channelDetail.getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ChannelItemType.ftpPictureAnalogChannelType, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_ANALOG_CHANNELS));

        List<RecChannelItem> items = new ArrayList<>();

        boolean selectAllAnalog = true;
        RecChannelItem allAnalogItem = new RecChannelItem(StringUtils.getString(R.string.IDS_ALL));
        items.add(allAnalogItem);
        for (int i = 0, j = 0; i < ftpPictureUploadList.size(); i++) {
            if (ftpPictureUploadList.get(i).startsWith("CH")) {
                boolean selected = this.channelBean.getFtpPictureUploadChannel().contains(ftpPictureUploadList.get(i));
                if (!selected) {
                    selectAllAnalog = false;
                }
                RecChannelItem item = new RecChannelItem(String.valueOf(j++ + 1), selected);
                items.add(item);
                if (selected) {
                    selectedFtpAnalogChannels.add(ftpPictureUploadList.get(i));
                }
                ftpAnalogChannels.add(ftpPictureUploadList.get(i));
            }
        }
        allAnalogItem.setSelected(selectAllAnalog);
        recordChannelItem.getLabelValue().setValue(items);
        return recordChannelItem;
    }

    /**
     * FTP picture counterpart of the IP-camera record row, using the same "IP" and "WIFI"
     * prefixes.
     */
    private RecordChannelItem getFtpPictureRecIpCameraChannelItem() {
        ftpIpCameraChannels.clear();
        selectedFtpIpCameraChannels.clear();
        if (CollectionUtils.isEmpty(channelDetail.getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems())) {
            return null;
        }
        List<String> ftpPictureUploadList = channelDetail.getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ChannelItemType.ftpPictureIpCameraChannelType, StringUtils.getString(R.string.IDS_RECORD_CHANNEL) + "->" + StringUtils.getString(R.string.IDS_IP_CAMERA));

        List<RecChannelItem> items = new ArrayList<>();

        boolean selectAllIPCamera = true;
        RecChannelItem allIPCameraItem = new RecChannelItem(StringUtils.getString(R.string.IDS_ALL));
        items.add(allIPCameraItem);
        for (int i = 0, j = 0; i < ftpPictureUploadList.size(); i++) {
            boolean selected = this.channelBean.getFtpPictureUploadChannel().contains(ftpPictureUploadList.get(i));
            if (ftpPictureUploadList.get(i).startsWith("IP") ||
                    ftpPictureUploadList.get(i).startsWith("WIFI")) {
                if (!selected) {
                    selectAllIPCamera = false;
                }
                RecChannelItem item = new RecChannelItem(String.valueOf(j++ + 1), selected);
                items.add(item);
                ftpIpCameraChannels.add(ftpPictureUploadList.get(i));
                if (selected) {
                    selectedFtpIpCameraChannels.add(ftpPictureUploadList.get(i));
                }
            }
        }
        allIPCameraItem.setSelected(selectAllIPCamera);
        recordChannelItem.getLabelValue().setValue(items);
        return recordChannelItem;
    }

    /**
     * Applies a switch change to the selected channel. Rows are identified by their label's string
     * resource id. An unchanged value returns early, which stops the rebuilt rows' own callbacks
     * from causing more rebuilds.
     */
    public void updateSwitchItemValue(int viewId, boolean isOn) {
        switch (viewId) {
            case R.string.IDS_ENABLE: //custom enable
                if (channelBean.getSwitchX() == isOn) {
                    return;
                }
                channelBean.setSwitchX(isOn);
                // Rebuilt because the disabled state of the dependent rows follows this switch.
                initView();
                break;

            case R.string.IDS_RISE: //rise
                if (channelBean.getRiseSwitch() == isOn) {
                    return;
                }
                channelBean.setRiseSwitch(isOn);
                // Rebuilt after the rise switch as well, so its row shows the new value in the
                // next list.
                initView();
                break;

            case R.string.IDS_DECLINE: //decline
                if (channelBean.getDeclineSwitch() == isOn) {
                    return;
                }
                channelBean.setDeclineSwitch(isOn);
                // The decline row and the switches below change only the bean, since no other row
                // depends on them.
                break;

            case R.string.IDS_SEND_EMAIL: //sendemail
                if (channelBean.getSendEmail() == isOn) {
                    return;
                }
                channelBean.setSendEmail(isOn);
                break;

            case R.string.IDS_FTP_PICTURE_UPLOAD: //Ftp
                if (channelBean.getFtpPictureUpload() == isOn) {
                    return;
                }
                channelBean.setFtpPictureUpload(isOn);
                break;

            case R.string.IDS_FTP_VIDEO_UPLOAD: //Ftp
                if (channelBean.getFtpVideoUpload() == isOn) {
                    return;
                }
                channelBean.setFtpVideoUpload(isOn);
                break;

            case R.string.IDS_CLOUD_PICTURE: //Cloud
                if (channelBean.getCloudPicture() == isOn) {
                    return;
                }
                channelBean.setCloudPicture(isOn);
                break;

            case R.string.IDS_CLOUD_VIDEO: //Cloud
                if (channelBean.getCloudVideo() == isOn) {
                    return;
                }
                channelBean.setCloudVideo(isOn);
                break;

            // Skipped when the channel reports no alarm output list, which is also when its row is
            // not built.
            case R.string.IDS_ALARM_OUT: //AlarmOut
                if (channelBean.getAlarmOut() == null) {
                    return;
                }
                List<String> alarmOutList = new ArrayList<>();
                if (isOn) {
                    // Turning the switch on always stores just this one output, and turning it off
                    // stores an empty list, so earlier list contents are replaced either way.
                    alarmOutList.add("Local->1");
                }
                channelBean.setAlarmOut(alarmOutList);
                break;

            case R.string.IDS_EVENT_PUSH_PLATFORM: //HttpListening
                if (channelBean.getHttpListening() == isOn) {
                    return;
                }
                channelBean.setHttpListening(isOn);
                break;

            case R.string.IDS_ENABLE_RECORD: //enable record
                if (channelBean.getRecordenable() == isOn) {
                    return;
                }
                channelBean.setRecordenable(isOn);
                break;

            default:
                break;
        }
    }

    /**
     * Routes a spinner position by the row's label id. Only one id can match, so the separate if
     * blocks act as one choice.
     */
    public void updateSpinnerItem(int viewId, int index) {
        //channel
        if (viewId == R.string.IDS_CHANNEL) {
            // The channel spinner changes the selection, not channelBean, and rebuilds the rows.
            selectChannel(index);
        }
        //LatchTime
        if (viewId == R.string.IDS_LATCH_TIME) {
            if (channelBean != null && channelDetail != null) {
                // The position maps into the range's raw option list, which has the same order as
                // the labels built in genLatchTimeItem.
                channelBean.setLatchTime(channelDetail.getLatchTime().getItems().get(index));
            }
        }

        //PostRecording
        if (viewId == R.string.IDS_POST_RECORD) {
            if (channelBean != null && channelDetail != null) {
                channelBean.setPostRecording(channelDetail.getPostRecording().getItems().get(index));
            }
        }
    }

    /**
     * Stores the seek bar progress directly. Bounds come only from the seek bar's range set in
     * initView, and unknown ids are ignored.
     */
    public void updateSeekBarItem(int viewId, int progress) {
        switch (viewId) {
            case R.string.IDS_RISE_SENSITIVITY:
                channelBean.setRiseSensitivity(progress);
                break;

            case R.string.IDS_DECLINE_SENSITIVITY:
                channelBean.setDeclineSensitivity(progress);
                break;

            case R.string.IDS_SOUND_INTENSITY:
                channelBean.setSoundIntensity(progress);
                break;
        }
    }

    /**
     * Turns a channel row's item list back into channel keys and stores them on the selected
     * channel. type is one of the ChannelItemType codes given to the row. Record types fall
     * through to setRecordChannel at the end, and FTP types store and return early.
     */
    public void updateRecChannelItemItem(int type, List<RecChannelItem> items) {
        List<String> recordedChannels = new ArrayList<>();
        switch (type) {
            case ChannelItemType.recordChannelType:
                List<String> recorders = channelDetail.getRecordChannel().getRecordChannelItemsItems().getItems();
                // Starts at 1 to skip the "All" item. Its state is never read, so only the
                // individual items decide the result.
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        // Item names are 1-based positions, so name "2" picks entry 1 of the list
                        // the row was built from.
                        int index = Integer.parseInt(items.get(i).getName());
                        recordedChannels.add(recorders.get(index - 1));
                    }
                }
                break;
            case ChannelItemType.recordAnalogChannelType:
                selectedRecAnalogChannels.clear();
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        int index = Integer.parseInt(items.get(i).getName());
                        selectedRecAnalogChannels.add(recAnalogChannels.get(index - 1));
                    }
                }
                // The saved list is analog choices first, then the IP-camera choices kept from the
                // last build or edit of the other row.
                recordedChannels = new ArrayList<>(selectedRecAnalogChannels);
                recordedChannels.addAll(selectedRecIpCameraChannels);
                break;
            case ChannelItemType.recordIpCameraChannelType:
                selectedRecIpCameraChannels.clear();
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        int index = Integer.parseInt(items.get(i).getName());
                        selectedRecIpCameraChannels.add(recIpCameraChannels.get(index - 1));
                    }
                }
                recordedChannels = new ArrayList<>(selectedRecAnalogChannels);
                recordedChannels.addAll(selectedRecIpCameraChannels);
                break;
            case ChannelItemType.ftpPictureChannelType:
                List<String> ftpUpLoadPictures = channelDetail.getFtpPictureUploadChannel().getFtpPictureUploadChannelItem().getFtpPictureUploadChannelItems();
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        int index = Integer.parseInt(items.get(i).getName());
                        recordedChannels.add(ftpUpLoadPictures.get(index - 1));
                    }
                }
                // Returns here so the record channel list at the end is not overwritten by FTP
                // choices.
                channelBean.setFtpPictureUploadChannel(recordedChannels);
                return;
            case ChannelItemType.ftpPictureAnalogChannelType:
                selectedFtpAnalogChannels.clear();
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        int index = Integer.parseInt(items.get(i).getName());
                        selectedFtpAnalogChannels.add(ftpAnalogChannels.get(index - 1));
                    }
                }
                recordedChannels = new ArrayList<>(selectedFtpAnalogChannels);
                recordedChannels.addAll(selectedFtpIpCameraChannels);
                channelBean.setFtpPictureUploadChannel(recordedChannels);
                return;
            case ChannelItemType.ftpPictureIpCameraChannelType:
                selectedFtpIpCameraChannels.clear();
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        int index = Integer.parseInt(items.get(i).getName());
                        selectedFtpIpCameraChannels.add(ftpIpCameraChannels.get(index - 1));
                    }
                }
                recordedChannels = new ArrayList<>(selectedFtpAnalogChannels);
                recordedChannels.addAll(selectedFtpIpCameraChannels);
                channelBean.setFtpPictureUploadChannel(recordedChannels);
                return;
            default:
                // An unknown type changes nothing.
                return;
        }
        // Reached only by the three record types.
        channelBean.setRecordChannel(recordedChannels);
    }

    /**
     * Takes the display label before initData runs, since initData maps it and the queries use the
     * mapped value.
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Codes stored in each channel row and passed back to updateRecChannelItemItem to pick which
     * range list and group lists the item names refer to.
     */
    interface ChannelItemType {
        int recordChannelType = 0;
        int recordAnalogChannelType = 1;
        int recordIpCameraChannelType = 2;
        int ftpPictureChannelType = 3;
        int ftpPictureAnalogChannelType = 4;
        int ftpPictureIpCameraChannelType = 5;
    }

}
