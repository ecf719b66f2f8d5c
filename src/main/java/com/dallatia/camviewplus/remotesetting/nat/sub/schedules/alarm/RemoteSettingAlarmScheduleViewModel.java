/*
 * Backs the remote schedule settings page in one of two modes, chosen by setSelectedChannel before
 * initData runs. With no ScheduleChannelInfo it edits the alarm schedules of every channel that
 * the device's range query lists. Otherwise it edits the deterrence time schedule of that one
 * channel. In each mode a range query leads to a data query, whose success stores the response and
 * a DeepCopyUtils copy and then calls initView, which posts the channel, type and timetable
 * LiveData for the view. The view's calls then redraw or write into the loaded beans, the save
 * methods send them and refresh the copy, and checkAlarmScheduleDataChanged compares the two.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean.ChannelBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean.ChannelBean.CategoryBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleRangeBean;
import com.dallatia.network.dallatia.function.AlarmScheduleFunctions;
import com.dallatia.network.dallatia.function.DeterrenceApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.schedule.ScheduleEntry;
import app.schedule.ScheduleHelper;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import channel.ScheduleChannelInfo;

import model.ApiResponse;
import model.ApiRequest;

/**
 * The inherited data and backupData fields hold the alarm schedule response and its comparison
 * copy; the deterrence mode keeps its own pair in deterrenceSchedule and deterrenceScheduleCopy.
 */
public class RemoteSettingAlarmScheduleViewModel extends BaseRemoteSettingViewModel<AlarmScheduleResponseBean> {

    private static final String TAG = "RemoteSettingAlarmScheduleViewModel";

    /**
     * Set to true when the range response lists no channels, and to false otherwise.
     */
    private final MutableLiveData<Boolean> noChannelSupportScheduleSetting = new SingleLiveEvent<>();

    /**
     * Range entries keyed by channel key; the keys become channelKeyList, and each entry's
     * category items are part of the copy-support test in initView.
     */
    private Map<String, AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean> supportChannelMap;

    /**
     * Position in channelKeyList of the channel on screen; selectChannel moves it and initView
     * reads it.
     */
    private int selectedChannelIndex = 0;
    /*当前选择的通道的数据*/
    private ChannelBean selectedChannelBean;
    /*当前选择的通道对应的通道号列表*/
    private List<String> channelKeyList = new ArrayList<>();
    /*当前选择的时间表类型*/
    private String selectedScheduleType;
    /*Spinner的通道列表*/
    private final MutableLiveData<List<String>> spinnerChannelList = new SingleLiveEvent<>();
    /*Spinner的选择时间表类型列表*/
    private final MutableLiveData<List<String>> scheduleTypeList = new SingleLiveEvent<>();
    /*Schedule的显示时间表*/
    private final MutableLiveData<ScheduleEntry> alarmScheduleData = new SingleLiveEvent<>();
    /*当前通道是否支持复制*/
    private final MutableLiveData<Boolean> currentChannelSupportCopy = new SingleLiveEvent<>();
    /*Schedule时间表类型度上是否需要设置按钮,来自DeterrenceScheduleBean*/
    private final MutableLiveData<Boolean> showScheduleTypeSwitch = new SingleLiveEvent<>();

    /**
     * Deterrence schedule being edited; updateSwitch and updateAlarmScheduleData write into it and
     * saveFloodLightScheduleData sends it.
     */
    private DeterrenceScheduleBean deterrenceSchedule;
    /**
     * Copy taken after each load and each successful save; checkAlarmScheduleDataChanged compares
     * against it.
     */
    private DeterrenceScheduleBean deterrenceScheduleCopy;

    /**
     * Mode switch: null means the alarm schedule mode, non-null means the deterrence schedule of
     * this channel and type.
     */
    private ScheduleChannelInfo selectedChannel = null;

    public RemoteSettingAlarmScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getNoChannelSupportScheduleSetting() {
        return noChannelSupportScheduleSetting;
    }

    public MutableLiveData<Boolean> getShowScheduleTypeSwitch() {
        return showScheduleTypeSwitch;
    }

    public MutableLiveData<List<String>> getScheduleTypeList() {
        return scheduleTypeList;
    }

    public MutableLiveData<Boolean> getCurrentChannelSupportCopy() {
        return currentChannelSupportCopy;
    }

    public MutableLiveData<List<String>> getSpinnerChannelList() {
        return spinnerChannelList;
    }

    public MutableLiveData<ScheduleEntry> getAlarmScheduleData() {
        return alarmScheduleData;
    }


    /**
     * Entry point; the branch taken depends on whether setSelectedChannel was called first.
     */
    @Override
    public void initData() {

        loadingEvent.setValue(true);

        // Without a device or login info there is nothing to query, so the method stops here.
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (rsDevice.getApiLoginInfo() == null)
            return;

        // Alarm mode starts from the range of all channels, deterrence mode from the range of the
        // one chosen channel.
        if (selectedChannel == null)
            queryAlarmScheduleRangeData(false);
        else
            queryDeterrenceScheduleDataRange(false);
    }


    /**
     * 获取触发布防时间的
     * 范围数据的接口
     */
    public void queryAlarmScheduleRangeData(boolean isRefresh) {
        // In the chain this sets, loading is cleared by queryAlarmScheduleData's callbacks, or
        // here when the range query fails or lists no channels.
        loadingEvent.setValue(true);
        AlarmScheduleFunctions.getAlarmSchedulePageRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AlarmScheduleRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AlarmScheduleRangeBean> apiResponse) {
                        // A success result with data builds the channel list; anything else counts
                        // as a failed query.
                        if ("success".equals(apiResponse.getResult()) && apiResponse.getData() != null) {
                            if ("success".equals(apiResponse.getResult())) {
                                // The range map's keys become the channel list.
                                // getSupportAlarmScheduleChannelList iterates this map; a null
                                // map is logged here and yields an empty channel list.
                                supportChannelMap = apiResponse.getData().getChannelInfo().getItems();
                                if (supportChannelMap == null) {
                                    LogUtils.debug(TAG, "Alarm Schedule Range info is null!!!");
                                }
                                channelKeyList = getSupportAlarmScheduleChannelList();

                                // With no supported channels the page reports that and stops.
                                // Loading is cleared on this path, and no data query follows.
                                if (channelKeyList.size() == 0) {
                                    loadingEvent.setValue(false);
                                    noChannelSupportScheduleSetting.setValue(true);
                                } else {
                                    noChannelSupportScheduleSetting.setValue(false);
                                    // The spinner gets localized names, while channelKeyList keeps
                                    // the raw keys that requests and map lookups use.
                                    spinnerChannelList.setValue(StringResourceMapper.channelKeyListLocale(channelKeyList));
                                    queryAlarmScheduleData(isRefresh);
                                }
                            }
                        } else {
                            // isRefresh selects how a failure is shown: a pull-to-refresh gets
                            // refreshEvent false, a first load gets appearQueryException.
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
                        // A transport error is reported the same way as a failed result.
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
     * 获取时间表范围的接口
     */
    public void queryDeterrenceScheduleDataRange(boolean isRefresh) {
        // The request names the chosen channel's schedule type as page type and its name as a
        // one-item channel list.
        ApiRequest<ChannelListRequestBean> request = new ApiRequest<>();
        ChannelListRequestBean data = new ChannelListRequestBean();
        data.setPageType(selectedChannel.getScheduleType());
        List<String> channel = new ArrayList<>();
        channel.add(selectedChannel.getChannelName());
        data.setChannel(channel);
        request.setData(data);

        DeterrenceApi.getDeterrenceSchedulePageRange(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeterrenceScheduleRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeterrenceScheduleRangeBean> apiResponse) {
                        // The range body is only checked for presence and success; its content is
                        // not read before the data query starts.
                        if (apiResponse.getData() != null && "success".equals(apiResponse.getResult())) {
                            queryFloodlightScheduleData(isRefresh);
                        } else {
                            // Loading was set by initData; this failure path clears it.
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

                    }
                });
    }

    /*----------------------------------------------time schedule-------------------------------------*/

    /**
     * 获取触发布防时间的 数据
     */
    public void queryAlarmScheduleData(boolean isRefresh) {
        // One request asks for all supported channels at once, so later channel switches need no
        // network call.
        ApiRequest<AlarmScheduleRequestBean> request = new ApiRequest<>();
        AlarmScheduleRequestBean requestChannel = new AlarmScheduleRequestBean();
        requestChannel.setChannel(channelKeyList);
        request.setData(requestChannel);

        AlarmScheduleFunctions.getAlarmScheduleData(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AlarmScheduleResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AlarmScheduleResponseBean> apiResponse) {
                        // A present but non-success result takes neither branch; onComplete still
                        // clears loading.
                        if (apiResponse.getResult() != null && apiResponse.getData() != null) {
                            if ("success".equals(apiResponse.getResult())) {
                                // The response is kept as data, the object that edits go into and
                                // that save sends.
                                data = apiResponse.getData();
                                // The copy is the baseline for checkAlarmScheduleDataChanged until
                                // the next successful save.
                                backupData = DeepCopyUtils.copy(data);
                                initView();
                                if (isRefresh) {
                                    refreshEvent.setValue(true);
                                }
                            }
                        } else {
                            // A missing result or missing data is handled as a failed query.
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
                        // Loading is cleared on normal completion, so onNext does not clear it on
                        // success.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * clickBack is passed through to clickBackDialogSave after a successful save.
     */
    public void saveAlarmScheduleData(boolean clickBack) {
        // Nothing has been loaded yet, so there is nothing to send.
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);

        ApiRequest<AlarmScheduleResponseBean> request = new ApiRequest<>();

        // The map is rebuilt in channelKeyList order. For keys ["CH1","CH2"] with index 1, CH1
        // comes from data and CH2 from selectedChannelBean; any channel key not in channelKeyList
        // is left out of the request.
        Map<String, ChannelBean> map = new HashMap<>(channelKeyList.size());
        String clickItem = channelKeyList.get(selectedChannelIndex);
        for (int i = 0; i < channelKeyList.size(); i++) {
            if (channelKeyList.get(i).equals(clickItem)) {
                map.put(clickItem, selectedChannelBean);
            } else {
                map.put(channelKeyList.get(i), data.getChannelInfo().get(channelKeyList.get(i)));
            }
        }
        // data itself now holds the rebuilt map, so the backup taken on success matches what was
        // sent.
        data.setChannelInfo(map);
        request.setData(data);

        // The request runs on the io scheduler and the callback on the main thread. An error
        // clears loading and reports a failed save.
        AlarmScheduleFunctions.setAlarmScheduleData(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Loading is cleared on every outcome before the result is checked.
                    loadingEvent.setValue(false);
                    if ("success".equals(response.getResult())) {
                        // Only a successful save moves the baseline, so a failed save still counts
                        // as changed.
                        backupData = DeepCopyUtils.copy(data);
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(clickBack);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * 获取灯光时间表
     */
    public void queryFloodlightScheduleData(boolean isRefresh) {
        // Sets loading itself, since it is reached from the deterrence range query, whose caller
        // does not set it.
        loadingEvent.setValue(true);
        ApiRequest<ChannelListRequestBean> request = new ApiRequest<>();
        ChannelListRequestBean data = new ChannelListRequestBean();
        data.setPageType(selectedChannel.getScheduleType());
        List<String> channel = new ArrayList<>();
        channel.add(selectedChannel.getChannelName());
        data.setChannel(channel);
        request.setData(data);
        // The request carries the same page type and channel as the range query.
        DeterrenceApi.getDeterrenceScheduleData(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeterrenceScheduleBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeterrenceScheduleBean> apiResponse) {
                        if (apiResponse.getResult() != null && apiResponse.getData() != null) {
                            if ("success".equals(apiResponse.getResult())) {
                                // The response and its copy are stored before initView, which
                                // reads deterrenceSchedule through the channel lookups.
                                deterrenceSchedule = apiResponse.getData();
                                deterrenceScheduleCopy = DeepCopyUtils.copy(deterrenceSchedule);
                                initView();
                                if (isRefresh) {
                                    refreshEvent.setValue(true);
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

                    @Override
                    public void onComplete() {
                        // As in the alarm query, loading on success is cleared here, not in
                        // onNext.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * 保存灯光时间表
     */
    public void saveFloodLightScheduleData(boolean clickBack) {

        // Nothing has been loaded yet, so there is nothing to send.
        if (deterrenceSchedule == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }

        loadingEvent.setValue(true);

        ApiRequest<DeterrenceScheduleBean> request = new ApiRequest<>();
        // The whole loaded deterrence bean is sent, including every change written into it.
        request.setData(deterrenceSchedule);
        DeterrenceApi.setDeterrenceScheduleParamsData(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingEvent.setValue(false);
                    if ("success".equals(response.getResult())) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(clickBack);
                        // The baseline moves only after a successful save.
                        deterrenceScheduleCopy = DeepCopyUtils.copy(deterrenceSchedule);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Key of the channel on screen, or an empty string when the list is null.
     */
    public String getCurrentChannel() {
        return channelKeyList == null ? "" : channelKeyList.get(selectedChannelIndex);
    }

    /**
     * Never returns null; a null range map gives an empty list, and the order follows the map's
     * iteration order.
     */
    public List<String> getSupportAlarmScheduleChannelList() {
        List<String> channelList = new ArrayList<>();
        if (supportChannelMap == null) return channelList;
        for (Map.Entry<String, AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean> alarmScheduleRangeBeanChannelEntry : supportChannelMap.entrySet()) {
            channelList.add(alarmScheduleRangeBeanChannelEntry.getKey());
        }
        return channelList;
    }


    /**
     * 初始化页面数据
     */
    private void initView() {
        // Alarm mode reads the already loaded data; deterrence mode reads deterrenceSchedule.
        if (selectedChannel == null) {
            // Without a channel map no channel can be shown, so the page reports a query error.
            if (data.getChannelInfo() == null) {
                appearQueryException.setValue(true);
                return;
            }

            // The channel on screen is looked up by its key at selectedChannelIndex.
            selectedChannelBean = data.getChannelInfo().get(channelKeyList.get(selectedChannelIndex));
            if (selectedChannelBean != null) {
                List<String> scheduleTypeList = new ArrayList<>();
                // Types are collected in category order, so a type's index here is also its index
                // in getCategory.
                for (ChannelBean.CategoryBean categoryBean : selectedChannelBean.getCategory()) {
                    scheduleTypeList.add(categoryBean.getScheduleType());
                }

                // The type list is posted on the first load, or when the current type is missing
                // for this channel. Other reloads and channel switches keep the spinner and type.
                if (selectedScheduleType == null || !scheduleTypeList.contains(selectedScheduleType)) {
                    if (scheduleTypeList.size() > 0) {
                        // Posted before the type is set: rebuilding the tabs selects the first
                        // tab, whose listener may set a type from the old list.
                        this.scheduleTypeList.setValue(scheduleTypeList);
                        selectedScheduleType = scheduleTypeList.get(0);
                    }
                } else {
                    // The kept type exists for this channel as well here.
                    selectedScheduleType = scheduleTypeList.get(scheduleTypeList.indexOf(selectedScheduleType));
                }

                // Draws the timetable of the selected type, found by its shared index in both
                // lists.
                if (scheduleTypeList.contains(selectedScheduleType) && selectedChannelBean.getCategory().get(scheduleTypeList.indexOf(selectedScheduleType)) != null) {
                    initScheduleData(selectedChannelBean.getCategory().get(scheduleTypeList.indexOf(selectedScheduleType)));
                }
                /*当前通道是否支持复制*/
                AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean currentChannelCopy = supportChannelMap.get(channelKeyList.get(selectedChannelIndex));
                // Copy is offered only if the channel has a range entry with category items, the
                // channel has a copy list, and getSupportCopyChannels returns more than one
                // channel.
                if (currentChannelCopy != null &&
                        currentChannelCopy.getItems().getCategory() != null &&
                        selectedChannelBean.getCopyCh() != null &&
                        getSupportCopyChannels().size() > 1) {
                    currentChannelSupportCopy.setValue(true);
                } else {
                    currentChannelSupportCopy.setValue(false);
                }
            } else {
                appearQueryException.setValue(true);
            }
        } else {
            /*灯光时间表情况*/
            List<String> scheduleTypeList = new ArrayList<>();
            // Holds each entry's open flag, index-aligned with the type list.
            List<Boolean> scheduleOpenList = new ArrayList<>();
            // The list skips entries with an empty type, so its indexes match scheduleTypeList.
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> channelScheduleBeanList = getChannelScheduleBeanList();
            for (int i = 0; i < channelScheduleBeanList.size(); i++) {
                DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean bean = channelScheduleBeanList.get(i);
                scheduleTypeList.add(bean.getScheduleType());
                scheduleOpenList.add(bean.getOpen());
            }
            // No named schedule type for this channel means there is nothing to show.
            if (scheduleTypeList.isEmpty()) {
                appearQueryException.setValue(true);
                return;
            }
            // On first load the type list is posted; later reloads keep the spinner and reuse the
            // stored type.
            if (selectedScheduleType == null) {
                // The first type becomes the default on first load.
                selectedScheduleType = scheduleTypeList.get(0);
                this.scheduleTypeList.setValue(scheduleTypeList);
                // The switch shows when the entry has an open flag at all, not when the flag is
                // true: null hides it, while false or true shows it.
                showScheduleTypeSwitch.setValue(scheduleOpenList.get(0) == null ? false : true);
            } else {
                // The stored type is looked up again so the switch matches that type's entry.
                int index = scheduleTypeList.indexOf(selectedScheduleType);
                selectedScheduleType = scheduleTypeList.get(index);
                showScheduleTypeSwitch.setValue(scheduleOpenList.get(index) == null ? false : true);
            }
            /*根据选择的时间表给 schedule 初始化数据*/
            initFloodLightScheduleData(getChannelScheduleBeanList().get(scheduleTypeList.indexOf(selectedScheduleType)));
        }
    }

    /**
     * 初始化 灯光时间表  schedule
     */
    private void initFloodLightScheduleData(DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean scheduleBean) {
        // One time list is taken per week entry, in week order.
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> weekBeanList = scheduleBean.getWeek();
        List<List<Integer>> lists = new ArrayList<>();
        for (int i = 0; i < weekBeanList.size(); i++) {
            lists.add(weekBeanList.get(i).getTime());
        }
        // Deterrence timetables always use the normal time bar color.
        ScheduleEntry entry = new ScheduleEntry(lists, R.color.timebar_time_color_normal);
        alarmScheduleData.setValue(entry);
    }

    /**
     * Posts a query error when the channel has no entry, but still returns that null entry to the
     * caller.
     */
    private DeterrenceScheduleBean.TimeScheduleBean getCurrentChannelTimeBean() {
        // The map is keyed by the chosen channel's name.
        if (deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName()) == null) {
            appearQueryException.setValue(true);
        }
        return deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName());
    }

    /**
     * Returns the chosen channel's schedule entries that have a non-empty type, in their original
     * order; it is empty when the channel has no entry or no schedule list.
     */
    public List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> getChannelScheduleBeanList() {
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> hasScheduleTypeList = new ArrayList<>();
        DeterrenceScheduleBean.TimeScheduleBean timeScheduleBeanList = getCurrentChannelTimeBean();
        if (timeScheduleBeanList != null) {
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> timeScheduleBeans = timeScheduleBeanList.getTimeSchedule();
            if (timeScheduleBeans != null) {
                for (int i = 0; i < timeScheduleBeans.size(); i++) {
                    String tempType = timeScheduleBeans.get(i).getScheduleType();
                    // Entries with an empty type are left out here, and their positions are left
                    // out of every index built from this list.
                    if (!TextUtils.isEmpty(tempType)) {
                        hasScheduleTypeList.add(timeScheduleBeans.get(i));
                    }
                }
            }
        }
        return hasScheduleTypeList;
    }

    /**
     * Returns the week entries of the deterrence schedule whose type matches selectedScheduleType,
     * or null when none matches.
     */
    private List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> getCurrentFloodLightWeekBean() {
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> weekBeanList = null;
        // Reads the map directly, so a missing channel gives null without posting an error.
        DeterrenceScheduleBean.TimeScheduleBean timeScheduleBean = deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName());
        if (timeScheduleBean != null) {
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> timeScheduleBeans = timeScheduleBean.getTimeSchedule();
            if (timeScheduleBeans != null) {
                for (int i = 0; i < timeScheduleBeans.size(); i++) {
                    String tempType = timeScheduleBeans.get(i).getScheduleType();
                    if (!TextUtils.isEmpty(tempType)) {
                        // If more than one entry matches, the last one wins.
                        if (tempType.equals(selectedScheduleType)) {
                            weekBeanList = timeScheduleBeans.get(i).getWeek();
                        }
                    }
                }
            }
        }
        return weekBeanList;
    }

    /**
     * Draws an alarm timetable: one time list per week entry, colored by the category's type.
     */
    private void initScheduleData(CategoryBean categoryBean) {
        List<CategoryBean.WeekBean> weekBeanList = categoryBean.getWeek();
        List<List<Integer>> lists = new ArrayList<>();
        for (int i = 0; i < weekBeanList.size(); i++) {
            lists.add(weekBeanList.get(i).getTime());
        }

        // The color depends only on the schedule type string.
        int color = ScheduleHelper.getScheduleTypeColor(categoryBean.getScheduleType());

        ScheduleEntry entry = new ScheduleEntry(lists, color);
        alarmScheduleData.setValue(entry);
    }

    /**
     * Returns the alarm category's week entries for selectedScheduleType; the last match wins, and
     * it returns null when none matches.
     */
    private List<CategoryBean.WeekBean> getCurrentWeekBean() {
        List<CategoryBean.WeekBean> weekBeanList = null;
        for (int i = 0; i < selectedChannelBean.getCategory().size(); i++) {
            // Types are compared with equals, so a category with a null type would throw here.
            if (selectedChannelBean.getCategory().get(i).getScheduleType().equals(selectedScheduleType)) {
                weekBeanList = selectedChannelBean.getCategory().get(i).getWeek();
            }
        }
        return weekBeanList;
    }

    /**
     * 获取可以复制的通道列表
     */
    public List<String> getSupportCopyChannels() {
        // Without channel keys or a loaded channel nothing can be copied, so an empty list is
        // returned.
        if (channelKeyList == null)
            return Collections.emptyList();

        if (selectedChannelBean == null)
            return Collections.emptyList();

        // The device, the channel's copy list and the supported keys together decide which
        // channels are offered.
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, selectedChannelBean.getCopyCh(), channelKeyList);
    }

    /**
     * 复制到其他通道
     */
    public void copyChannelScheduleParams(String selectedChannel, List<String> channelList) {
        // Here selectedChannel is the source key string and hides the field of the same name; an
        // empty source or an empty target list does nothing.
        if (StringUtils.isEmpty(selectedChannel)) return;
        if (channelList.size() <= 0) return;

        LogUtils.debugFormat(TAG, "copyChannelScheduleParams: selected channel: 选择的通道:%s", selectedChannel);
        // The source is read from data, so copies take its current in-memory edits, saved or not.
        ChannelBean selectedChannelBean = data.getChannelInfo().get(selectedChannel);
        if (selectedChannelBean == null) {
            LogUtils.debug(TAG, "copyChannelScheduleParams is null");
            return;
        }
        List<CategoryBean> categoryBeanList = selectedChannelBean.getCategory();

        // Targets missing from data are skipped quietly.
        for (int i = 0; i < channelList.size(); i++) {
            LogUtils.debugFormat(TAG, "copyChannelScheduleParams: 将要复制的通道为:%s", channelList.get(i));
            ChannelBean channelBean = data.getChannelInfo().get(channelList.get(i));
            if (channelBean != null) {
                // Each target gets the result of its own DeepCopyUtils.copy call, not the source's
                // list object.
                channelBean.setCategory(DeepCopyUtils.copy(categoryBeanList));
            }
        }

        // Redraws the channel on screen, using the field rather than the local source bean and
        // finding the type's position in the posted spinner list.
        initScheduleData(this.selectedChannelBean.getCategory().get(scheduleTypeList.getValue().indexOf(selectedScheduleType)));
    }


    /**
     * check if data has been modified
     *
     * @return true:数据有改变 false：数据没有发生改变
     */
    public boolean checkAlarmScheduleDataChanged() {
        // Stays false whenever a side is missing, so a page that never loaded reports no change.
        boolean hasChanged = false;
        // The mode decides which pair of beans is compared; both pairs are compared with equals.
        if (selectedChannel == null) {
            if (data != null && backupData != null)
                hasChanged = !data.equals(backupData);
        } else {
            // Missing deterrence data counts as unchanged.
            if (deterrenceSchedule == null || deterrenceScheduleCopy == null) {
                return hasChanged;
            }
            LogUtils.error(TAG, "mData" + deterrenceSchedule);
            LogUtils.error(TAG, "mDataCopy" + deterrenceScheduleCopy);
            hasChanged = !deterrenceSchedule.equals(deterrenceScheduleCopy);
        }
        return hasChanged;
    }

    /**
     * 选择通道
     */
    public void selectChannel(int position) {
        // The position is checked against the device's channel list but then used as an index into
        // channelKeyList.
        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        LogUtils.debug(TAG, "selectChannel position is ==>>>" + position);
        // Choosing the channel already on screen does nothing, so its drawing stays as it is.
        if (position == selectedChannelIndex) {
            LogUtils.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }
        this.selectedChannelIndex = position;
        // The switch is redrawn from data already loaded, without a network request.
        initView();
    }

    /**
     * 切换时间表类型
     */
    public void selectSubType(String scheduleType) {
        // The type is stored before the lookup, so an unknown type is still kept while the
        // timetable stays as it was.
        selectedScheduleType = scheduleType;
        LogUtils.debug(TAG, "current schedule type is " + selectedScheduleType);
        // Deterrence mode searches the chosen channel's schedules; alarm mode searches the
        // categories of the channel on screen.
        if (selectedChannel != null) {
            /*灯光时间表的情况*/
            DeterrenceScheduleBean.TimeScheduleBean timeScheduleBean = deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName());
            if (timeScheduleBean != null) {
                List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> temp = timeScheduleBean.getTimeSchedule();
                for (DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean scheduleBean : temp) {
                    String tempType = scheduleBean.getScheduleType();
                    if (!TextUtils.isEmpty(tempType)) {
                        if (tempType.equals(scheduleType)) {
                            // Every entry whose type matches is drawn, so the last match is what
                            // stays on screen.
                            initFloodLightScheduleData(scheduleBean);
                        }
                    }
                }
            }
        } else {
            // Before any alarm data loads there is no channel bean, and the call does nothing.
            if (selectedChannelBean != null) {
                for (int i = 0; i < selectedChannelBean.getCategory().size(); i++) {
                    if (selectedChannelBean.getCategory().get(i).getScheduleType().equals(scheduleType)) {
                        initScheduleData(selectedChannelBean.getCategory().get(i));
                    }
                }
            }
        }
    }

    /**
     * 布防类型的开关
     */
    public void updateSwitch(int position, boolean open) {
        /*布防开关*/
        String type = getChannelScheduleBeanList().get(position).getScheduleType();
        // The type comes from the filtered list, where position skips entries with an empty type.
        // For schedules ["", "A", "B"], position 1 gives "B"; every entry of type "B" in the full
        // list then gets the new open flag.
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> scheduleBeans = getCurrentChannelTimeBean().getTimeSchedule();
        for (int i = 0; i < scheduleBeans.size(); i++) {
            DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean timeScheduleBean = scheduleBeans.get(i);
            if (type.equals(timeScheduleBean.getScheduleType())) {
                timeScheduleBean.setOpen(open);
            }
        }
        // The same list is set back on the channel entry after its items were changed.
        getCurrentChannelTimeBean().setTimeSchedule(scheduleBeans);
    }

    /**
     * Writes the edited timetable into the loaded bean of the current mode, one row per week
     * entry; scheduleData needs at least as many rows as there are week entries, or get(i) throws.
     */
    public void updateAlarmScheduleData(List<List<Integer>> scheduleData) {
        if (selectedChannel == null) {
            // In alarm mode the rows go into the category of selectedScheduleType on the channel
            // on screen; save and the change check then read them through data.
            List<CategoryBean.WeekBean> weekBeanList = getCurrentWeekBean();
            if (getCurrentWeekBean() != null) {
                for (int i = 0; i < weekBeanList.size(); i++) {
                    weekBeanList.get(i).setTime(scheduleData.get(i));
                }
            } else {
                LogUtils.debug(TAG, "获取WeekBeanList为null");
            }
        } else {
            // In deterrence mode the rows go into the week entries of the matching schedule type
            // in deterrenceSchedule.
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> weekBeanList = getCurrentFloodLightWeekBean();
            if (weekBeanList != null) {
                for (int i = 0; i < weekBeanList.size(); i++) {
                    weekBeanList.get(i).setTime(scheduleData.get(i));
                }
            } else {
                LogUtils.debug(TAG, "获取WeekBeanList为null");
            }
        }
    }

    /**
     * Must be called before initData to select deterrence mode; leaving it null keeps the alarm
     * mode.
     */
    public void setSelectedChannel(ScheduleChannelInfo selectedChannel) {
        this.selectedChannel = selectedChannel;
    }
}
