/*
 * Loads, shows and saves the deterrence settings (flood light, siren, warning light, sensitivity,
 * talk volume and schedules) for a device's channels. Loading is a chain of two requests:
 * queryDeterrenceDataRange fetches the range into rangeBean, and on success queryDeterrenceData
 * fetches values for every channel key in that range into data, with a deep copy kept as
 * backupData. The selected channel's range entry becomes currentParams and its values become
 * currentChannelData. initView turns those two into the list of UI items posted through
 * deterrenceParamLiveData. The update methods, keyed by string resource id, write user edits into
 * currentChannelData and sometimes rebuild the list. saveDeterrenceData sends the configurable
 * channels back and refreshes backupData only when the save succeeds, so initData must have
 * finished loading before any other call.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.deterrence;

import android.app.Application;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence.DeterrenceChannelSchedule;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;
import com.dallatia.network.dallatia.function.DeterrenceApi;

import dialog.StringResourceMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ApiRequest;
import model.ApiResponse;

public class RemoteSettingDeterrenceViewModel extends BaseRemoteSettingViewModel<DeterrenceResponseBean> {
    private static final String TAG = "DeterrenceViewModel";

    /**
     * 输入的值的长度
     */
    private static final int INPUT_LENGTH = 9;

    /**
     * Position in rsDevice's channel list whose api channel equals the selected channel name.
     * getCurrentChannelIndex sets it, and it keeps its previous value (0 at first) when no entry
     * matches.
     */
    private int channelIndex;

    /**
     * Range response. Its channel-info keys decide which channels are requested, and each
     * per-channel entry supplies the limits and option lists used by initView and by the update
     * methods.
     */
    private DeterrenceRangeBean rangeBean;
    /**
     * Range entry for the selected channel. A UI row is built only when its matching param here is
     * non-null, and the min/max values here clamp the edited durations.
     */
    private DeterrenceRangeBean.ChannelInfoBean.ChannelBean.ParamsBean currentParams;
    /**
     * 当前通道数据
     */
    private DeterrenceResponseBean.ChannelBean currentChannelData;

    /**
     * 可配置的通道名称
     */
    private List<String> channelNames = new ArrayList<>();
    /**
     * 当前通道下标
     */
    private int selectedIndex = 0;

    /**
     * Rebuilt and posted in full on every initView call, so observers always get the complete row
     * list and not a diff.
     */
    private final MutableLiveData<List<MultiItemEntity>> deterrenceParamLiveData = new SingleLiveEvent<>();

    /**
     * Device channel at channelIndex. Its isSupportFloodLight result disables every
     * flood-light-related row when false.
     */
    private RSChannel channel;

    /**
     * Set true when the range has no channel info, when no channel is configurable, or when
     * checkDeterrenceDataChanged finds no data. Set false once at least one configurable channel
     * is found.
     */
    private final MutableLiveData<Boolean> noChannelSupport = new SingleLiveEvent<>();

    public RemoteSettingDeterrenceViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 判断当前的灯光模式是否为频闪
     */
    private boolean checkFloodLightModeIsStrobe(){
        // A null current mode is never taken as strobe. Otherwise the current mode string is
        // compared with the entry at index 1 of the range's mode list. For example, with items
        // ["A","B"] and mode "B" the result is true. initView calls this only inside a block that
        // already requires the range's mode param to be non-null.
        if (currentChannelData.getFloodLightMode() == null){
            return false;
        }
        return currentChannelData.getFloodLightMode().equals(currentParams.getFloodLightMode().getItems().get(1));
    }

    /**
     * 根据ApiChannelList  键值对  获取当前的下标
     */
    private void getCurrentChannelIndex(){
        // The loop does not break, so if several device channels report the same api channel the
        // last one wins. With no channel names the name is "", which matches only an api channel
        // that is itself "".
        String apiChannel = getChannelName();
        for (int i = 0; i < rsDevice.getChannelList().size(); i++) {
            if (apiChannel.equals(rsDevice.getChannelList().get(i).getChannelAbility().getApiChannel())) {
                LogUtils.d(TAG, "Channel index is " + i);
                channelIndex = i;
            }
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Needs data, channelNames, selectedIndex and currentParams to be set first, so it runs
        // only after a successful data query. Every rebuild starts from currentChannelData, which
        // is why the update methods call it to refresh the disabled states after a switch or mode
        // change.
        getCurrentChannelIndex();
        channel = rsDevice.getChannelList().get(channelIndex);
        if (data.getChannelInfo() == null) {
            appearQueryException.setValue(true);
        }
        // 当前通道的实例
        currentChannelData = data.getChannelInfo().get(channelNames.get(selectedIndex));
        if (currentChannelData == null) {
            appearQueryException.setValue(true);
        }

        // The order in which items are added here is the order shown on screen. The channel
        // spinner is always the first row.
        List<MultiItemEntity> list = new ArrayList<>();
        {
            SpinnerItem item = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
            // Labels are mapped one-to-one from channelNames, so the spinner position is an index
            // into channelNames. updateSpinnerItem passes that position straight to selectChannel.
            item.setItems(StringResourceMapper.channelKeyListLocale(channelNames));
            item.getCheckedPosition().setValue(selectedIndex);
            list.add(item);
        }
        // Shown whenever the range offers smart illumination. There is no check on the channel
        // value and no disabled state.
        if (currentParams.getSmartIlluminationSwitch() != null) {
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_CHANNNEL_SMART_ILLUMINATION));
            item.getLabelValue().setValue(currentChannelData.isSmartIlluminationSwitch());
            list.add(item);
        }
        // The flood-light switch is greyed out when the device channel has no flood-light support
        // or when the server marks flood light as disabled. Otherwise it stays enabled.
        if (currentParams.getFloodLightSwitch() != null && currentChannelData.getFloodLightSwitch() != null) {
            // 开关 - 是否使用灯光报警
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_FLOOD_LIGHT));
            item.getLabelValue().setValue(currentChannelData.getFloodLightSwitch());
            if (currentChannelData.getFloodLightDisable() != null) {
                item.getDisable().setValue(!channel.isSupportFloodLight() || currentChannelData.getFloodLightDisable());
            } else {
                item.getDisable().setValue(!channel.isSupportFloodLight());
            }
            list.add(item);
        }
        // The extra non-null check on floodLightSwitch is required because the disable expression
        // below unboxes it.
        if (currentParams.getFloodLightValue() != null && currentChannelData.getFloodLightValue() != null && currentChannelData.getFloodLightSwitch() != null) {
            // 灯光亮度
            SeekBarItem item = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_FLOODLIGHT_LEVEL));
            // The slider limits come from the range and the start value from the channel. For
            // example, min 0, max 100 and value 40 start the bar at 40.
            item.setSeekParams(currentParams.getFloodLightValue().getMin(), currentParams.getFloodLightValue().getMax(), currentChannelData.getFloodLightValue());
            item.getDisable().setValue(!channel.isSupportFloodLight() || !currentChannelData.getFloodLightSwitch());
            list.add(item);
        }
        // The duration is shown as text. Edits come back through updateEditTextValue with
        // IDS_DURATION, where they are clamped. With min 10 and max 300 the hint reads "10~300",
        // and no hint is set when either bound is null.
        if (currentParams.getFloodLightSwitch() != null && currentParams.getBrightTime() != null && currentChannelData.getBrightTime() != null) {
            // 灯光持续时间
            EditItem item = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_DURATION));
            item.getLabelValue().setValue(String.valueOf(currentChannelData.getBrightTime()));
            item.setInputType(InputType.TYPE_CLASS_NUMBER);
            item.setInputLength(INPUT_LENGTH);
            if (currentParams.getBrightTime().getMin() != null && currentParams.getBrightTime().getMax() != null) {
                item.setHintStr(currentParams.getBrightTime().getMin() + "~" + currentParams.getBrightTime().getMax());
            }
            if (currentChannelData.getFloodLightDisable() != null) {
                item.getDisable().setValue(!channel.isSupportFloodLight() || !currentChannelData.getFloodLightSwitch() || currentChannelData.getFloodLightDisable());
            } else {
                item.getDisable().setValue(!channel.isSupportFloodLight() || !currentChannelData.getFloodLightSwitch());
            }
            list.add(item);
        }
        // The colour-image switch follows the flood-light switch. It is disabled when flood light
        // is unsupported or switched off.
        if (currentParams.getFloodLightSwitch() != null && currentParams.getColorImageCtrl() != null && currentParams.getColorImageCtrl() != null&&currentChannelData.getColorImageCtrl()!=null) {
            // 开关 - 彩色图像
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_CH_DETERRENCE_COLOR_IMAGE));
            item.getLabelValue().setValue(currentChannelData.getColorImageCtrl());
            item.getDisable().setValue(!channel.isSupportFloodLight() || !currentChannelData.getFloodLightSwitch());
            list.add(item);
        }
        if (currentParams.getFloodLightSwitch() != null && currentParams.getFloodLightMode() != null && currentChannelData.getFloodLightMode() != null) {
            SpinnerItem item = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_WIRELESS_LIGHT_DETERRENCE_MODE));
            // Each api value is translated in the same order, so spinner position n is entry n of
            // getItems(). updateSpinnerItem relies on this to read the chosen mode back.
            List<String> apiAllArray = currentParams.getFloodLightMode().getItems();
            List<String> localeArray = new ArrayList<>();
            for (int i = 0; i < apiAllArray.size(); i++) {
                localeArray.add(StringResourceMapper.getResource(apiAllArray.get(i)));
            }
            item.setItems(localeArray);
            // indexOf returns -1 when the current mode is not in the range list.
            item.getCheckedPosition().setValue(apiAllArray.indexOf(currentChannelData.getFloodLightMode()));
            if (currentChannelData.getFloodLightDisable() != null) {
                item.getDisable().setValue(!channel.isSupportFloodLight() || !currentChannelData.getFloodLightSwitch() || currentChannelData.getFloodLightDisable());
            } else {
                item.getDisable().setValue(!channel.isSupportFloodLight() || !currentChannelData.getFloodLightSwitch());
            }
            list.add(item);
        }
        if (currentParams.getFloodLightSwitch() != null && currentParams.getFloodLightMode() != null &&currentParams.getStrobeFrequency()!=null &&currentChannelData.getStrobeFrequency()!=null) {

            // The strobe-frequency row appears only while the mode equals the range's second mode
            // entry. Because a mode change triggers initView, this row is added or removed as the
            // user switches modes.
            if (checkFloodLightModeIsStrobe()){
                SpinnerItem item = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_STROBE_FREQUENCY));
                List<String> apiAllArray = currentParams.getStrobeFrequency().getItems();
                List<String> localeArray = new ArrayList<>();
                for (int i = 0; i < apiAllArray.size(); i++) {
                    localeArray.add(StringResourceMapper.getResource(apiAllArray.get(i)));
                }
                item.setItems(localeArray);
                // As with the mode row, the position maps back to getStrobeFrequency().getItems()
                // in updateSpinnerItem.
                item.getCheckedPosition().setValue(apiAllArray.indexOf(currentChannelData.getStrobeFrequency()));
                item.getDisable().setValue(!channel.isSupportFloodLight()|| !currentChannelData.getFloodLightSwitch());
                list.add(item);
            }

        }
        // The siren switch itself is never disabled here.
        if (currentParams.getSirenSwitch() != null && currentChannelData.getSirenSwitch() != null) {
            // 开关 - 声音报警开关
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SIREN));
            item.getLabelValue().setValue(currentChannelData.getSirenSwitch());
            list.add(item);
        }
        if (currentParams.getSirenValue() != null && currentChannelData.getSirenValue() != null) {
            // 声音等级
            SeekBarItem item = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SIREN_LEVEL));
            item.setSeekParams(currentParams.getSirenValue().getMin(), currentParams.getSirenValue().getMax(), currentChannelData.getSirenValue());
            // Boolean.FALSE.equals disables the slider only when the siren switch is explicitly
            // false. A null switch leaves the slider enabled and avoids unboxing null.
            item.getDisable().setValue(Boolean.FALSE.equals(currentChannelData.getSirenSwitch()));
            list.add(item);
        }
        // The siren duration uses the same hint and clamping rules as the flood-light duration,
        // through IDS_SIREN_DURATION in updateEditTextValue.
        if (currentParams.getSirenTime() != null && currentChannelData.getSirenTime() != null) {
            // 声音持续时间
            EditItem item = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_SIREN_DURATION));
            item.setInputType(InputType.TYPE_CLASS_NUMBER);
            item.setInputLength(INPUT_LENGTH);
            if (currentParams.getSirenTime().getMin() != null && currentParams.getSirenTime().getMax() != null) {
                item.setHintStr(currentParams.getSirenTime().getMin() + "~" + currentParams.getSirenTime().getMax());
            }
            item.getLabelValue().setValue(String.valueOf(currentChannelData.getSirenTime()));
            item.getDisable().setValue(Boolean.FALSE.equals(currentChannelData.getSirenSwitch()));
            list.add(item);
        }
        if (currentParams.getSensitivity() != null && currentChannelData.getSensitivity() != null) {
            // 灵敏度
            SpinnerItem item = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SENSITIVITY));
            List<String> localeArray = new ArrayList<>();
            // The range gives sensitivities as integers. They are shown as decimal strings, so
            // spinner position n maps back to getItems().get(n) in updateSpinnerItem.
            List<Integer> apiAllArray = currentParams.getSensitivity().getItems();
            for (int i = 0; i < apiAllArray.size(); i++) {
                localeArray.add(String.valueOf(apiAllArray.get(i)));
            }
            // Sensitivity is disabled by an explicitly false flood-light switch, not by the siren
            // switch.
            item.getDisable().setValue(Boolean.FALSE.equals(currentChannelData.getFloodLightSwitch()));
            item.setItems(localeArray);
            int index = apiAllArray.indexOf(currentChannelData.getSensitivity());
            item.getCheckedPosition().setValue(index);
            list.add(item);
        }
        // The talk-volume slider is never disabled by this code.
        if (currentParams.getDualtalkVolume() != null && currentChannelData.getDualtalkVolume() != null) {
            // 对讲音量，dualtalkVolume
            SeekBarItem item = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SETTINGS_CH_DETERRENCE_DUALTALK_VOLUME));
            item.setSeekParams(currentParams.getDualtalkVolume().getMin(), currentParams.getDualtalkVolume().getMax(), currentChannelData.getDualtalkVolume());
            list.add(item);
        }
        if (currentParams.getEnforcerLightSwitch() != null && currentChannelData.getEnforcerLightSwitch() != null) {
            // Warning light
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_WARNING_LIGHT));
            item.getLabelValue().setValue(currentChannelData.getEnforcerLightSwitch());
            // When warningLightDisable is null, no disabled value is set and the item keeps its
            // default state.
            if (currentChannelData.getWarningLightDisable() != null) {
                item.getDisable().setValue(currentChannelData.getWarningLightDisable());
            }
            list.add(item);
        }
        if (currentParams.getEnforcerBrightTime() != null && currentChannelData.getEnforcerBrightTime() != null) {
            // /warninglight duration
            EditItem item = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_WARNING_LIGHT_DURATION));
            item.setInputType(InputType.TYPE_CLASS_NUMBER);
            item.setInputLength(INPUT_LENGTH);
            if (currentParams.getEnforcerBrightTime().getMin() != null && currentParams.getEnforcerBrightTime().getMax() != null) {
                item.setHintStr(currentParams.getEnforcerBrightTime().getMin() + "~" + currentParams.getEnforcerBrightTime().getMax());
            }
            item.getLabelValue().setValue(String.valueOf(currentChannelData.getEnforcerBrightTime()));
            // The duration row gets a disabled state only when the warning-light switch is known.
            // It is then disabled when that switch is off or the server disables the warning
            // light.
            if (currentChannelData.getEnforcerLightSwitch() != null) {
                if (currentChannelData.getWarningLightDisable() != null) {
                    item.getDisable().setValue(!currentChannelData.getEnforcerLightSwitch() || currentChannelData.getWarningLightDisable());
                }else {
                    item.getDisable().setValue(!currentChannelData.getEnforcerLightSwitch());
                }
            }
            list.add(item);
        }
        // The region-setting entry is offered only when the range has no video param but does give
        // both mbcol and mbrow. It also needs region settings in both the range and the channel
        // data.
        if (currentParams.getParamVideo() == null && currentParams.getMbcol() != null && currentParams.getMbrow() != null) {
            if (currentParams.getRegionSetting() != null && currentChannelData.getRegionSetting() != null) {
                // 区域设置
                MultiItemBase<String> item = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_AREA_SETTING));
                list.add(item);
            }
        }
        // Skip rows carry no value. The view opens another screen when one is tapped.
        if (currentParams.getTimeSchedule() != null && currentChannelData.getTimeSchedule() != null) {
            MultiItemBase<String> item = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE));
            list.add(item);
        }
        if (currentParams.getSupportFloodLightScheduleHub()!=null ){
            //FloodLightSchedule
            MultiItemBase<String> item = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE_LIGHT));
            // The disabled state is taken directly from the channel's floodLightDisable value.
            item.getDisable().setValue(currentChannelData.getFloodLightDisable());
            list.add(item);
        }
        if (currentParams.getSupportEnforcerScheduleHub() != null ){
            //enforcerSchedule
            MultiItemBase<String> item = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE_WARNING_LIGHT));
            if (currentChannelData.getWarningLightDisable() != null) {
                item.getDisable().setValue(currentChannelData.getWarningLightDisable());
            }

            list.add(item);
        }
        if (currentParams.getSupportSirenScheduleHub()!=null) {
            //sirenSchedule
            MultiItemBase<String> item = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE_SIREN));
            list.add(item);
        }
        // postValue hands the list to the main thread. If several rebuilds happen before delivery,
        // only the latest list reaches observers.
        deterrenceParamLiveData.postValue(list);

    }

    @Override
    public void initData() {
        // Without a device or login info no request is made and no loading state is raised.
        if (rsDevice == null) {
            LogUtils.d(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (rsDevice.getApiLoginInfo() == null)
            return;
        // Passing false means failures raise appearQueryException rather than a failed
        // refreshEvent.
        queryDeterrenceDataRange(false);
    }

    /**
     * Requests values for every channel key in the range, including channels that later turn out
     * to be offline. Non-configurable channels are filtered out only after the response arrives.
     */
    private void queryDeterrenceData(boolean isRefresh) {
        // 查询所有通道的Data
        ApiRequest<DeterrenceRequestBean> request = new ApiRequest<>();
        DeterrenceRequestBean deterrenceRequestBean = new DeterrenceRequestBean();
        deterrenceRequestBean.setChannel(getSupportDeterrenceChannelList());
        request.setData(deterrenceRequestBean);
        DeterrenceApi.getDeterrenceParamData(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeterrenceResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeterrenceResponseBean> deterrenceResponse) {
                        // When result and data are both present but result is not "success",
                        // onNext does nothing further. Loading is still cleared in onComplete.
                        if (deterrenceResponse.getResult() != null && deterrenceResponse.getData() != null) { // 请求成功

                            if ("success".equals(deterrenceResponse.getResult())) {
                                // 保留原始数据
                                data = deterrenceResponse.getData();
                                // 备份数据
                                backupData = DeepCopyUtils.copy(data);
                                // 获取所有能够配置的通道
                                channelNames = getSupportSetUpDeterrenceChannelList();
                                // The previous selection is kept across refreshes when it still
                                // fits. For example, selectedIndex 3 with only two configurable
                                // channels falls back to 0.
                                if (selectedIndex >= channelNames.size()) {
                                    selectedIndex = 0;
                                }
                                if (channelNames.size() == 0) {
                                    noChannelSupport.setValue(true);
                                } else {
                                    noChannelSupport.setValue(false);
                                    // 获取当前通道的ChannelsParams set sub
                                    DeterrenceRangeBean.ChannelInfoBean.ChannelBean channelBean = rangeBean.getChannelInfo().getItems().get(channelNames.get(selectedIndex));
                                    // The value lookup uses the same name as the range lookup. If
                                    // the range has no entry for the selected name, the view is
                                    // not built.
                                    if (channelBean != null) {
                                        currentParams = channelBean.getItems();
                                    } else {
                                        // If the range has no entry for this channel, the view is
                                        // not built.
                                        LogUtils.d(TAG, "Deterrence Range Query Failed!!!");
                                        appearQueryException.setValue(true);
                                        return;
                                    }
                                    initView();
                                    // A refresh is reported successful only after the view has
                                    // been rebuilt from the new data.
                                    if (isRefresh) {
                                        refreshEvent.setValue(true);
                                    }
                                }
                            }
                        } else {
                            // Reached when the result or data is null. The same failure handling
                            // is repeated in onError.
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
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
                        // On success, loading is cleared here rather than in onNext. The flag
                        // stays on until the value stream completes.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * 选择通道
     */
    private void selectChannel(int newPosition) {

        // 判断数据合理性
        if (newPosition < 0 || newPosition >= rsDevice.getChannelList().size()) {
            LogUtils.d(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
        } else {
            LogUtils.d(TAG, "selectChannel position is ==>>>" + newPosition);
            // Choosing the channel already shown does nothing. Any other valid position updates
            // selectedIndex and currentParams, then rebuilds.
            if (newPosition != selectedIndex) {
                selectedIndex = newPosition;
                // When the range has no entry for the new channel, currentParams stays at the
                // previous channel's entry while initView reads the new channel's values.
                DeterrenceRangeBean.ChannelInfoBean.ChannelBean channelBean = rangeBean.getChannelInfo().getItems().get(channelNames.get(selectedIndex));
                if (channelBean != null) {
                    currentParams = channelBean.getItems();
                }
                initView();
            } else {
                // 当前页不用重设值
                LogUtils.d(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            }
        }
    }

    /**
     * True when data differs from the snapshot taken at load or after the last successful save,
     * using the beans' equals. With no data it reports no change and flags no channel support.
     */
    public boolean checkDeterrenceDataChanged() {
        if (data == null) {
            noChannelSupport.setValue(true);
            return false;
        }
        return !data.equals(backupData);
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    /**
     * An empty channel list gives "" instead of an index error. Otherwise the result is the name
     * at selectedIndex.
     */
    public String getChannelName() {
        if (channelNames.isEmpty()){
            return "";
        }
        return channelNames.get(selectedIndex);
    }

    public DeterrenceResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannelData;
    }

    public MutableLiveData<List<MultiItemEntity>> getDeterrenceParamData() {
        return deterrenceParamLiveData;
    }

    /**
     * Builds one schedule entry per configurable channel that has a non-null time schedule, in
     * channelNames order. The schedule lists are passed on as returned by the channel beans.
     */
    public List<DeterrenceChannelSchedule> getDeterrenceScheduleData() {
        List<DeterrenceChannelSchedule> bean = new ArrayList<>();
        for (int i = 0; i < channelNames.size(); i++) {
            String channelName = channelNames.get(i);
            DeterrenceResponseBean.ChannelBean  currentChannelData = data.getChannelInfo().get(channelNames.get(i));
            if (currentChannelData != null){
                List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> item = currentChannelData.getTimeSchedule();
                if (item != null){
                    bean.add(new DeterrenceChannelSchedule(channelName, item));
                }
            }
        }
        return bean;
    }

    public MutableLiveData<Boolean> getNoChannelSupportDeterrence(){
        return noChannelSupport;
    }

    /**
     * Channel keys come from the range, in that map's iteration order. An empty list is returned
     * when any level of the range is missing.
     */
    public List<String> getSupportDeterrenceChannelList() {
        if (rangeBean == null || rangeBean.getChannelInfo() == null || rangeBean.getChannelInfo().getItems() == null) {
            return Collections.emptyList();
        } else {
            return new ArrayList<>(rangeBean.getChannelInfo().getItems().keySet());
        }
    }

    /**
     * Needs data and its channel map to be non-null. The order follows the map's iteration order,
     * and this list defines the positions used by the channel spinner.
     */
    public List<String> getSupportSetUpDeterrenceChannelList() {
        List<String> list = new ArrayList<>();
        Map<String, DeterrenceResponseBean.ChannelBean> originMap = data.getChannelInfo();
        for (Map.Entry<String, DeterrenceResponseBean.ChannelBean> entry : originMap.entrySet()) {
            String key = entry.getKey();
            DeterrenceResponseBean.ChannelBean channelBean = entry.getValue();
            // A channel is kept only if its status is not "Offline" and it has no reason set. For
            // example, {CH1: online with no reason, CH2: "Offline"} gives [CH1].
            if (!("Offline".equals(channelBean.getStatus()) || channelBean.getReason() != null)) {
                list.add(key);
            }
        }
        return list;
    }

    /**
     * Rebuilds the whole list so the siren-dependent rows pick up the current switch state.
     */
    public void notifySirenSwitchItemStatus() {
        // 初始化View
        initView();
    }

    /**
     * The first step of loading. It raises loading, which stays on until a failure path here or
     * the completion of queryDeterrenceData clears it.
     */
    public void queryDeterrenceDataRange(boolean isRefresh) {
        loadingEvent.setValue(true);
        DeterrenceApi.getDeterrencePageRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeterrenceRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeterrenceRangeBean> deterrenceRangeResponse) {
                        if (deterrenceRangeResponse.getResult() != null && deterrenceRangeResponse.getData() != null) { // 请求成功
                            if ("success".equals(deterrenceRangeResponse.getResult())) {
                                rangeBean = deterrenceRangeResponse.getData();
                                // A range with no channel info ends the query here, and loading
                                // is cleared in this path.
                                if (rangeBean.getChannelInfo() == null){
                                    // With no channel info, a refresh still counts as successful
                                    // and only noChannelSupport is raised.
                                    loadingEvent.setValue(false);
                                    noChannelSupport.setValue(true);
                                    if (isRefresh) {
                                        refreshEvent.setValue(true);
                                    }
                                }else {
                                    // The range is stored first because queryDeterrenceData builds
                                    // its request from rangeBean's channel keys.
                                    queryDeterrenceData(isRefresh);
                                }
                            } else {
                                loadingEvent.setValue(false);
                                if (isRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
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

                    // Loading is left on here because on success the value query is still in
                    // flight and clears it itself.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The backToMainList flag is forwarded through clickBackDialogSave after a successful save.
     */
    public void saveDeterrenceData(boolean backToMainList) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<DeterrenceResponseBean> request = new ApiRequest<>();
        // After this rebuild, data's channel map holds only the names in channelNames. Entries for
        // any other channels are no longer in data once the save starts.
        Map<String, DeterrenceResponseBean.ChannelBean> channelPosterMap = new HashMap<>(channelNames.size());
        String currentChannel = getChannelName();
        LogUtils.e(TAG, "mCurrentPosition = " + selectedIndex + ",currentChannel is = " + currentChannel);
        for (int i = 0; i < channelNames.size(); i++) {

            // The selected channel takes currentChannelData, where the row edits were written.
            // Every other channel keeps its value from data.
            if (channelNames.get(i).equals(currentChannel)) {
                channelPosterMap.put(currentChannel, currentChannelData);
                LogUtils.e(TAG, "Change channel is  " + currentChannel);
            } else {
                channelPosterMap.put(channelNames.get(i), data.getChannelInfo().get(channelNames.get(i)));
                LogUtils.e(TAG, "Never Change channel is  " + channelNames.get(i));
            }
        }
        data.setChannelInfo(channelPosterMap);
        request.setData(data);

        // The backup is updated only once the save succeeds, so a failed save keeps the
        // data marked as changed.
        DeterrenceResponseBean savedCopy = DeepCopyUtils.copy(data);
        // Runs on the io scheduler and delivers the result and any error on the main thread.
        DeterrenceApi.setDeterrenceScheduleData(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleResultResponseBeanApiResponse -> {
                    // Loading is cleared on both the result and error paths. Only a "success"
                    // result moves the backup forward.
                    loadingEvent.setValue(false);
                    if ("success".equals(simpleResultResponseBeanApiResponse.getResult())) {
                        // After this, checkDeterrenceDataChanged reports false until the next
                        // edit.
                        backupData = savedCopy;
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(backToMainList);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });

    }

    /**
     * Stores each returned schedule list on the channel of the same name in data. Names not
     * present in data are skipped without error.
     */
    public void setDeterrenceScheduleData(List<DeterrenceChannelSchedule> scheduleData) {
        for (int ii = 0; ii < scheduleData.size(); ii++) {
            String name = scheduleData.get(ii).getChannel();
            List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean>  item = scheduleData.get(ii).getTimeScheduleBeanList();
            DeterrenceResponseBean.ChannelBean channelBean = data.getChannelInfo().get(name);
            if (channelBean!=null){
                channelBean.setTimeSchedule(item);
            }

        }
    }

    /**
     * The int parameter named data hides the data field within this method. Each duration is
     * clamped to its range only when both bounds exist. For example, min 5 and max 60 turn 100
     * into 60 and 2 into 5, while a missing bound stores the value unchanged. The list is not
     * rebuilt.
     */
    public void updateEditTextValue(int labelId, int data) {
        switch (labelId) {
            case R.string.IDS_DURATION: // 延时
                // A duration the range does not describe is ignored.
                if (currentParams.getBrightTime() == null){
                    return;
                }
                if (currentParams.getBrightTime().getMin() != null && currentParams.getBrightTime().getMax() != null) {
                    if (data < currentParams.getBrightTime().getMin()) {
                        data = currentParams.getBrightTime().getMin();
                    }
                    if (data > currentParams.getBrightTime().getMax()) {
                        data = currentParams.getBrightTime().getMax();
                    }
                }
                currentChannelData.setBrightTime(data);
                break;
            case R.string.IDS_SIREN_DURATION: // 持续时间
                if (currentParams.getSirenTime() == null){
                    return;
                }
                if (currentParams.getSirenTime().getMin() != null && currentParams.getSirenTime().getMax() != null) {
                    if (data < currentParams.getSirenTime().getMin()) {
                        data = currentParams.getSirenTime().getMin();
                    }
                    if (data > currentParams.getSirenTime().getMax()) {
                        data = currentParams.getSirenTime().getMax();
                    }
                }
                currentChannelData.setSirenTime(data);
                break;
            case R.string.IDS_WARNING_LIGHT_DURATION:

                if (currentParams.getEnforcerBrightTime() == null){
                    return;
                }
                if (currentParams.getEnforcerBrightTime().getMin() != null && currentParams.getEnforcerBrightTime().getMax() != null) {
                    if (data < currentParams.getEnforcerBrightTime().getMin()) {
                        data = currentParams.getEnforcerBrightTime().getMin();
                    }
                    if (data > currentParams.getEnforcerBrightTime().getMax()) {
                        data = currentParams.getEnforcerBrightTime().getMax();
                    }
                }
                currentChannelData.setEnforcerBrightTime(data);
                break;
        }
    }

    /**
     * Values are stored as given without clamping. The limits are applied only through the slider
     * range set in initView.
     */
    public void updateSeekBarItemValue(int labelId, int data) {
        switch (labelId) {
            case R.string.IDS_FLOODLIGHT_LEVEL:
                currentChannelData.setFloodLightValue(data);
                break;
            case R.string.IDS_SIREN_LEVEL:
                currentChannelData.setSirenValue(data);
                break;
            case R.string.IDS_SETTINGS_CH_DETERRENCE_DUALTALK_VOLUME:
                currentChannelData.setDualtalkVolume(data);
                break;
        }
    }

    /**
     * Positions index the range's item lists in the same order used to fill the spinners in
     * initView.
     */
    public void updateSpinnerItem(int labelId, int position) {
        switch (labelId) {
            case R.string.IDS_CHANNEL: // 通道
                selectChannel(position);
                break;
            case R.string.IDS_WIRELESS_LIGHT_DETERRENCE_MODE: {
                // Choosing the mode already set returns early without a rebuild. Any other mode is
                // stored and then triggers initView, so the strobe-frequency row can appear or
                // disappear.
                if (currentChannelData.getFloodLightMode().equals(currentParams.getFloodLightMode().getItems().get(position))) {
                    return;
                }
                currentChannelData.setFloodLightMode(currentParams.getFloodLightMode().getItems().get(position));
            }
            initView();
            break;
            case R.string.IDS_STROBE_FREQUENCY:
                // Strobe frequency and sensitivity only store the new value. No other row depends
                // on them, so the list is not rebuilt.
                currentChannelData.setStrobeFrequency(currentParams.getStrobeFrequency().getItems().get(position));
                break;
            case R.string.IDS_SENSITIVITY:
                currentChannelData.setSensitivity(currentParams.getSensitivity().getItems().get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Switches that other rows depend on trigger initView so disabled states update. Colour image
     * only stores its value.
     */
    public void updateSwitchItemValue(int labelId, boolean data) {
        switch (labelId) {
            case R.string.IDS_CHANNNEL_SMART_ILLUMINATION:
                currentChannelData.setSmartIlluminationSwitch(data);
                initView();
                break;
            case R.string.IDS_FLOOD_LIGHT: // 灯光报警
                // Comparing with == unboxes the stored flood-light flag. Setting the same value
                // again returns early without a rebuild.
                if (currentChannelData.getFloodLightSwitch() == data) {
                    return;
                }
                currentChannelData.setFloodLightSwitch(data);
                initView();
                break;
            case R.string.IDS_SETTINGS_CH_DETERRENCE_COLOR_IMAGE:
                currentChannelData.setColorImageCtrl(data);
                break;
            case R.string.IDS_SIREN: // 声音报警
                currentChannelData.setSirenSwitch(data);
                initView();
                break;
            case R.string.IDS_WARNING_LIGHT: //  警示灯
                currentChannelData.setEnforcerLightSwitch(data);
                initView();
                break;
        }
    }


}
