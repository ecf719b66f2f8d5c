/*
 * Holds the state behind a schedule-editing screen for siren or alarm schedules, and works in one
 * of two modes chosen by whether a selected channel has been set. With no selected channel, it
 * reads the inherited per-channel category data through a channel index and a schedule type. With
 * a selected channel, initData asks the device for a schedule page range, then for the schedule
 * data, keeps a deep-copied snapshot of it and renders it through initView. Edits from the screen
 * go into the working data through updateSirenScheduleData and updateSwitch.
 * checkAlarmScheduleDataChanged compares the working data against the snapshot, and a successful
 * save replaces the snapshot with a new copy.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.siren;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleRangeBean;
import com.dallatia.network.dallatia.function.SirenFunctions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.schedule.ScheduleEntry;
import app.schedule.ScheduleHelper;

import dialog.CopyChannelTypes;

import channel.ScheduleChannelInfo;

import model.ApiRequest;
import model.ApiResponse;

/**
 * The base class type parameter is the alarm schedule response, so the inherited data and
 * backupData fields hold the category-based schedule used when no channel is selected.
 */
public class RemoteSettingSirenScheduleViewModel extends BaseRemoteSettingViewModel<AlarmScheduleResponseBean> {

    private static final String logTag = "RemoteSettingAlarmScheduleViewModel";
    /**
     * Position in channelNames of the channel shown when no channel is selected; selectChannel
     * changes it and initView reads it.
     */
    private int channelIndex = 0;
    private List<String> channelNames = new ArrayList<>();
    /**
     * Channel entry looked up from data by the current channel name; the alarm-mode helpers read
     * it, and the copy checks need it to be non-null.
     */
    private AlarmScheduleResponseBean.ChannelBean currentChannelBean;
    /**
     * Range information keyed by channel name; initView uses it only to decide whether copying is
     * offered for the current channel.
     */
    private Map<String, AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean> channelRangeMap;
    private final MutableLiveData<Boolean> noChannelSupportSetting = new SingleLiveEvent<>();
    private final MutableLiveData<List<String>> spinnerChannelList = new SingleLiveEvent<>();
    private final MutableLiveData<List<String>> scheduleTypeList = new SingleLiveEvent<>();
    /**
     * Receives one list of times per week entry plus a bar color each time a schedule is rendered.
     */
    private final MutableLiveData<ScheduleEntry> alarmScheduleData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> currentChannelSupportCopy = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> showScheduleTypeSwitch = new SingleLiveEvent<>();
    private String selectedScheduleType;
    private ScheduleChannelInfo selectedChannel = null;
    /**
     * Working copy of the selected-channel schedule; the edit methods change it, and the save
     * sends it whole.
     */
    private DeterrenceScheduleBean deterrenceSchedule;
    /**
     * Deep copy of deterrenceSchedule taken after each successful load or save, used only for
     * change detection.
     */
    private DeterrenceScheduleBean deterrenceScheduleCopy;

    public RemoteSettingSirenScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Signals a query exception when the selected channel has no entry, but still returns the
     * possibly null lookup, so callers must handle null.
     */
    private DeterrenceScheduleBean.TimeScheduleBean getCurrentChannelTimeBean(){
        if (deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName()) == null) {
            appearQueryException.setValue(true);
        }
        return deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName());
    }

    /**
     * Scans every schedule of the selected channel, so if two entries share the selected type, the
     * last one's weeks are returned. Returns null when the channel, its schedule list or a
     * matching type is missing.
     */
    private List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> getCurrentFloodLightWeekBean(){
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> weekBeanList = null;
        DeterrenceScheduleBean.TimeScheduleBean currentTimeBean = deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName());
        if (currentTimeBean != null){
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> timeSchedule = currentTimeBean.getTimeSchedule();
            if (timeSchedule != null){
                for (int j = 0; j < timeSchedule.size(); j++) {
                    String scheduleType = timeSchedule.get(j).getScheduleType();
                    if (!TextUtils.isEmpty(scheduleType)){
                        if (scheduleType.equals(selectedScheduleType)) {
                            weekBeanList = timeSchedule.get(j).getWeek();
                        }
                    }

                }
            }

        }
        return weekBeanList;
    }

    /**
     * Expects currentChannelBean to be set; as with the selected-channel variant, the last
     * category matching the selected type wins, and null means no match.
     */
    private List<AlarmScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> getCurrentWeekBean(){
        List<AlarmScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weekBeanList = null;
        for (int i = 0; i < currentChannelBean.getCategory().size(); i++) {
            if (currentChannelBean.getCategory().get(i).getScheduleType().equals(selectedScheduleType)) {
                weekBeanList = currentChannelBean.getCategory().get(i).getWeek();
            }
        }
        return weekBeanList;
    }

    /**
     * Selected-channel schedules always use the normal time bar color, whatever their type.
     */
    private void initFloodLightScheduleData(DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean scheduleBean) {
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> weekBeans = scheduleBean.getWeek();
        List<List<Integer>> dataList = new ArrayList<>();
        for (int i = 0; i < weekBeans.size(); i++) {
            dataList.add(weekBeans.get(i).getTime());
        }
        ScheduleEntry data = new ScheduleEntry(dataList, R.color.timebar_time_color_normal);
        alarmScheduleData.setValue(data);
    }

    /**
     * Unlike the selected-channel path, the bar color here depends on the schedule type, through
     * ScheduleHelper.
     */
    private void initScheduleData(AlarmScheduleResponseBean.ChannelBean.CategoryBean categoryBean) {
        List<AlarmScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weeks = categoryBean.getWeek();
        List<List<Integer>> dataList = new ArrayList<>();
        for (int i = 0; i < weeks.size(); i++) {
            dataList.add(weeks.get(i).getTime());
        }

        int timeBarColor = ScheduleHelper.getScheduleTypeColor(categoryBean.getScheduleType());
        ScheduleEntry data = new ScheduleEntry(dataList, timeBarColor);
        alarmScheduleData.setValue(data);
    }

    /**
     * Renders whichever data set matches the current mode, and settles the selected schedule type
     * before any week data is sent to the screen.
     */
    private void initView() {

        if (selectedChannel == null) {
            if (data.getChannelInfo() == null) {
                appearQueryException.setValue(true);
                return;
            }
            // 初始化数据
            currentChannelBean = data.getChannelInfo().get(channelNames.get(channelIndex));
            if (currentChannelBean == null) {
                appearQueryException.setValue(true);
                return;
            }
            List<String> typeList = new ArrayList<>();
            for (AlarmScheduleResponseBean.ChannelBean.CategoryBean categoryBean : currentChannelBean.getCategory()) {
                typeList.add(categoryBean.getScheduleType());
            }
            // Example: the type "Motion" was chosen, and the new channel offers ["Normal",
            // "Sensor"]. The list is published and "Normal" becomes selected. If the type exists,
            // the list is not published again.
            if (selectedScheduleType == null || !typeList.contains(selectedScheduleType)) {
                // A channel that lacks the chosen type gets its own list, and its first type.
                scheduleTypeList.setValue(typeList);
                selectedScheduleType = typeList.get(0);
            } else {
                // Normalises to the stored instance of the previously chosen type.
                selectedScheduleType = typeList.get(typeList.indexOf(selectedScheduleType));
            }
            // The category index equals the type's index in typeList because typeList was built
            // from getCategory in the same order.
            if (currentChannelBean.getCategory().get(typeList.indexOf(selectedScheduleType)) != null) {
                initScheduleData(currentChannelBean.getCategory().get(typeList.indexOf(selectedScheduleType)));
            }
            AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean currentRangeBean = channelRangeMap.get(channelNames.get(channelIndex));
            // Copying is offered only when the channel has range categories, has copy-channel
            // data, and more than one channel supports copying.
            if (currentRangeBean == null || currentRangeBean.getItems().getCategory() == null || currentChannelBean.getCopyCh() == null || getSupportCopyChannels().size() <= 1) {
                currentChannelSupportCopy.setValue(false);
            } else {
                currentChannelSupportCopy.setValue(true);
            }
        } else {
            // Types and open flags are collected from the filtered schedule list, so an index here
            // matches updateSwitch positions but not necessarily the raw schedule list.
            List<String> typeList = new ArrayList<>();
            List<Boolean> openList = new ArrayList<>();
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> scheduleBeanList = getChannelScheduleBeanList();
            for (int i = 0; i < scheduleBeanList.size(); i++) {
                DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean scheduleBean = scheduleBeanList.get(i);
                typeList.add(scheduleBean.getScheduleType());
                openList.add(scheduleBean.getOpen());
            }
            // The switch is shown whenever the schedule type carries an open flag
            if (selectedScheduleType == null) {
                // On the first render, the first type is chosen and the type list is published;
                // later renders keep the chosen type and do not publish the list again.
                selectedScheduleType = typeList.get(0);
                scheduleTypeList.setValue(typeList);
                showScheduleTypeSwitch.setValue(openList.get(0) == null ? false : true);
            } else {
                int selectedIndex = typeList.indexOf(selectedScheduleType);
                selectedScheduleType = typeList.get(selectedIndex);
                showScheduleTypeSwitch.setValue(openList.get(selectedIndex) == null ? false : true);
            }
            initFloodLightScheduleData(getChannelScheduleBeanList().get(typeList.indexOf(selectedScheduleType)));
        }
    }

    /**
     * Returns true only when the working data differs from its backup for the active mode; it
     * returns false when either side has not been loaded.
     */
    public boolean checkAlarmScheduleDataChanged() {
        boolean dataChange = false;
        if (selectedChannel == null) {
            if (data == null || backupData == null) {
                return false;
            }
            dataChange = data.equals(backupData);
        } else {
            if (deterrenceSchedule == null || deterrenceScheduleCopy == null) {
                return false;
            }
            LogUtils.error(logTag, "mData" + deterrenceSchedule);
            LogUtils.error(logTag, "mDataCopy" + deterrenceScheduleCopy);
            dataChange = deterrenceSchedule.equals(deterrenceScheduleCopy);
        }
        return !dataChange;
    }

    /**
     * Replaces each target channel's category list with a deep copy of the origin's list, so the
     * targets do not share objects with the origin. Targets missing from data are skipped.
     * Example: origin "CH1", targets ["CH2", "CH9"] with no "CH9" entry; only CH2 changes.
     */
    public void copyChannelScheduleParams(String originChannel, List<String> selectedCopyChannelList) {
        if (!StringUtils.isEmpty(originChannel) && !selectedCopyChannelList.isEmpty()) {
            LogUtils.debugFormat(logTag, "copyChannelScheduleParams: selected channel: 选择的通道:%s", originChannel);
            AlarmScheduleResponseBean.ChannelBean originChannelBean = data.getChannelInfo().get(originChannel);
            if (originChannelBean == null) {
                LogUtils.debug(logTag, "copyChannelScheduleParams is null");
                return;
            }
            List<AlarmScheduleResponseBean.ChannelBean.CategoryBean> originBean = originChannelBean.getCategory();
            for (int i = 0; i < selectedCopyChannelList.size(); i++) {
                LogUtils.debugFormat(logTag, "copyChannelScheduleParams: 将要复制的通道为:%s", selectedCopyChannelList.get(i));
                AlarmScheduleResponseBean.ChannelBean selectedCopyChannelBean = data.getChannelInfo().get(selectedCopyChannelList.get(i));
                if (selectedCopyChannelBean != null) {
                    selectedCopyChannelBean.setCategory(DeepCopyUtils.copy(originBean));
                }
            }
            // Re-renders the current channel's selected type afterward; the category index comes
            // from the published schedule type list, so that list must have been set.
            initScheduleData(currentChannelBean.getCategory().get(scheduleTypeList.getValue().indexOf(selectedScheduleType)));
        }
    }

    public MutableLiveData<ScheduleEntry> getAlarmScheduleData() {
        return alarmScheduleData;
    }

    public String getChannelName() {
        // Returns an empty string when no channel names are known.
        return channelNames.isEmpty() ? "" : channelNames.get(channelIndex);
    }

    /**
     * Builds a new list holding only the selected channel's schedules that have a non-empty type,
     * keeping their order. It is empty when the channel or its schedule list is missing.
     */
    public List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> getChannelScheduleBeanList() {
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> channelScheduleBeanList = new ArrayList<>();
        DeterrenceScheduleBean.TimeScheduleBean timeScheduleBean = getCurrentChannelTimeBean();
        if (timeScheduleBean != null){
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> timeSchedule = timeScheduleBean.getTimeSchedule();
            if (timeSchedule != null){
                for (int i = 0; i < timeSchedule.size(); i++) {
                    String scheduleType = timeSchedule.get(i).getScheduleType();
                    if (!TextUtils.isEmpty(scheduleType)){
                        channelScheduleBeanList.add(timeSchedule.get(i));
                    }

                }
            }

        }
        return channelScheduleBeanList;
    }

    public String getCurrentChannel() {
        // Unlike getChannelName, this guards only a null list, not an empty one.
        return channelNames == null ? "" : channelNames.get(channelIndex);
    }

    public MutableLiveData<Boolean> getCurrentChannelSupportCopy() {
        return currentChannelSupportCopy;
    }

    public MutableLiveData<Boolean> getNoChannelSupportScheduleSetting() {
        return noChannelSupportSetting;
    }

    public MutableLiveData<List<String>> getScheduleTypeList() {
        return scheduleTypeList;
    }

    public MutableLiveData<Boolean> getShowScheduleTypeSwitch() {
        return showScheduleTypeSwitch;
    }

    public MutableLiveData<List<String>> getSpinnerChannelList() {
        return spinnerChannelList;
    }

    /**
     * Empty when channel names or the current channel are not available; otherwise
     * CopyChannelTypes decides, from the device, the channel's copy data and the names.
     */
    public List<String> getSupportCopyChannels() {
        if (channelNames == null) {
            return Collections.emptyList();
        }
        if(currentChannelBean == null){
            return Collections.emptyList();
        }
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, currentChannelBean.getCopyCh(), channelNames);
    }

    @Override
    public void initData() {
        // Loading is raised before the device checks, so the early returns leave it set.
        loadingEvent.setValue(true);
        if (rsDevice == null) {
            LogUtils.debug(logTag, "Device is null , please check send device!!!");
            return;
        }
        if (rsDevice.getApiLoginInfo() == null){
            return ;
        }
        // Only selected-channel mode starts a query here; the first step is the range request,
        // which chains the data request.
        if (selectedChannel != null) {
            queryDeterrenceScheduleDataRange(false);
        }
    }

    /**
     * The request names the selected channel's schedule type as the page type and holds a
     * one-element channel list. A successful range reply only triggers querySirenScheduleData; its
     * contents are not read here.
     */
    public void queryDeterrenceScheduleDataRange(boolean isRefresh) {

        ApiRequest<ChannelListRequestBean> request = new ApiRequest<>();
        ChannelListRequestBean requestBean = new ChannelListRequestBean();
        requestBean.setPageType(selectedChannel.getScheduleType());
        List<String> channelList = new ArrayList<>();
        channelList.add(selectedChannel.getChannelName());
        requestBean.setChannel(channelList);
        request.setData(requestBean);

        SirenFunctions.getSirenSchedulePageRange(context,request,rsDevice.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeterrenceScheduleRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeterrenceScheduleRangeBean> responseBeanApiResponse) {
                        // A missing body or a non-"success" result is treated like a transport
                        // error: on a refresh it reports a failed refresh, otherwise a query
                        // exception.
                        if (responseBeanApiResponse.getData() == null || !"success".equals(responseBeanApiResponse.getResult())) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        } else {
                            querySirenScheduleData(isRefresh);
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

    /**
     * Uses the same page type and channel request shape as the range query.
     */
    public void querySirenScheduleData(boolean isRefresh) {
        loadingEvent.setValue(true);

        ApiRequest<ChannelListRequestBean> request = new ApiRequest<>();
        ChannelListRequestBean requestBean = new ChannelListRequestBean();
        requestBean.setPageType(selectedChannel.getScheduleType());
        List<String> channelList = new ArrayList<>();
        channelList.add(selectedChannel.getChannelName());
        requestBean.setChannel(channelList);
        request.setData(requestBean);

        SirenFunctions.getSirenScheduleData(context,request,rsDevice.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<DeterrenceScheduleBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<DeterrenceScheduleBean> timeScheduleBeanApiResponse) {
                        // A null result or body ends here, before the result text is compared, so
                        // the success branch below always has data.
                        if (timeScheduleBeanApiResponse.getResult() == null || timeScheduleBeanApiResponse.getData()== null){
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        if ("success".equals(timeScheduleBeanApiResponse.getResult())){
                            deterrenceSchedule = timeScheduleBeanApiResponse.getData();
                            // The snapshot must be a deep copy; otherwise edits to the working
                            // data would also change the snapshot and the change check would never
                            // see them.
                            deterrenceScheduleCopy = DeepCopyUtils.copy(deterrenceSchedule);
                            // initView runs before the refresh event, so the screen already holds
                            // the new schedule when it is told the refresh succeeded.
                            initView();
                            if (isRefresh) {
                                refreshEvent.setValue(true);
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
                        // Loading is cleared here on success because onNext leaves it set; a
                        // "success"-less result is handled in onNext like an error.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Sends the whole working schedule, not just the current channel. With nothing loaded, it
     * shows a failure toast without any request.
     */
    public void saveSirenScheduleData(boolean dialogSave) {
        if (deterrenceSchedule == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);

        ApiRequest<DeterrenceScheduleBean> request = new ApiRequest<>();
        request.setData(deterrenceSchedule);
        SirenFunctions.setSirenScheduleParamsData(context,request,rsDevice.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(responseBeanApiResponse -> {
                    loadingEvent.setValue(false);
                    if ("success".equals(responseBeanApiResponse.getResult())) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        // Passes on whether the save came from the back-navigation dialog, so the
                        // screen can react to that case.
                        clickBackDialogSave.setValue(dialogSave);
                        // Refreshing the snapshot after a successful save makes
                        // checkAlarmScheduleDataChanged return false until the next edit.
                        deterrenceScheduleCopy = DeepCopyUtils.copy(deterrenceSchedule);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    public void selectChannel(int position) {
        // The bound comes from the device's channel list, not from channelNames.
        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.debug(logTag, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        LogUtils.debug(logTag, "selectChannel position is ==>>>" + position);
        // Selecting the channel already shown does nothing, which avoids a needless re-render.
        if (position == channelIndex) {
            LogUtils.debug(logTag, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }

        channelIndex = position;
        initView();
    }

    /**
     * Stores the type before rendering, so later updates target it even if no schedule matches and
     * nothing is rendered.
     */
    public void selectSubType(String scheduleType) {
        selectedScheduleType = scheduleType;
        LogUtils.debug(logTag,"current schedule type is " + selectedScheduleType);
        if (selectedChannel != null){
            DeterrenceScheduleBean.TimeScheduleBean timeScheduleBean = deterrenceSchedule.getChannelInfo().get(selectedChannel.getChannelName());
            if (timeScheduleBean != null){
                List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> timeSchedule = timeScheduleBean.getTimeSchedule();
                // Entries with an empty type are skipped, as in getChannelScheduleBeanList, before
                // the type is compared.
                for (DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean scheduleBean : timeSchedule){
                    if (!TextUtils.isEmpty(scheduleBean.getScheduleType())){
                        if (scheduleBean.getScheduleType().equals(scheduleType)){
                            initFloodLightScheduleData(scheduleBean);
                        }
                    }
                }
            }
        }else {
            // In alarm mode, nothing is rendered until initView has set a current channel.
            if (currentChannelBean == null) return;
            for (int i = 0; i < currentChannelBean.getCategory().size(); i++) {
                if (currentChannelBean.getCategory().get(i).getScheduleType().equals(scheduleType)) {
                    initScheduleData(currentChannelBean.getCategory().get(i));
                }
            }
        }
    }

    public void setSelectedChannel(ScheduleChannelInfo channel) {
        selectedChannel = channel;
    }

    /**
     * Each inner list holds the times for one week entry, in week order. The input must have at
     * least as many entries as the current week list: with 7 week entries, data.get(0) to
     * data.get(6) are read.
     */
    public void updateSirenScheduleData(List<List<Integer>> data) {
        if (selectedChannel == null){
            List<AlarmScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> current = getCurrentWeekBean();
            if (current == null) {
                LogUtils.debug(logTag, "获取WeekBeanList为null");
                return;
            }
            for (int i = 0; i < current.size(); i++) {
                current.get(i).setTime(data.get(i));
            }
        }else {
            List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean.WeekBean> current = getCurrentFloodLightWeekBean();
            if (current == null) {
                LogUtils.debug(logTag, "获取WeekBeanList为null");
                return;
            }
            for (int i = 0; i < current.size(); i++) {
                current.get(i).setTime(data.get(i));
            }
        }

    }

    /**
     * The position indexes the filtered list, so it is turned into a type name and matched against
     * the raw list. Example: raw types ["", "A", "B"] with position 1 give "B", which sits at raw
     * index 2. Every raw entry with that type gets the new flag.
     */
    public void updateSwitch(int position, boolean open) {
        String scheduleType = getChannelScheduleBeanList().get(position).getScheduleType();
        List<DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean> timeSchedule = getCurrentChannelTimeBean().getTimeSchedule();
        for (int j = 0; j < timeSchedule.size(); j++) {
            DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean scheduleBean = timeSchedule.get(j);
            if (scheduleType.equals(scheduleBean.getScheduleType())) {
                scheduleBean.setOpen(open);
            }
        }
        // The same list is set back on the channel's schedule bean after its entries were updated
        // in place.
        getCurrentChannelTimeBean().setTimeSchedule(timeSchedule);
    }

}
