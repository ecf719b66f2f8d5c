/*
 * Loads, edits and saves per-channel AI or thermal schedules on a remote device.
 * queryAiScheduleRangeData fetches the range reply, whose channel keys become the supported and
 * copy-capable lists, and only then queryAiScheduleData fetches the schedules into data with a
 * deep-copied backupData and calls initView for the channel at channelIndex. initView and
 * initScheduleData turn the current channel's categories into type, grid and mutex LiveData for
 * the view, while selectChannel, selectSubType, updateSwitch and updateAiScheduleData change the
 * in-memory beans that saveAiScheduleData sends back. isThermal is read whenever a URL is built,
 * so setThermal takes effect on the next query or save.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.AiScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.AiScheduleResponseBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;
import model.ApiRequest;
import model.ApiResponse;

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
import app.schedule.ScheduleData;
import app.schedule.ScheduleHelper;
import dialog.CopyChannelTypes;

public class AiScheduleViewModel extends BaseRemoteSettingViewModel<AiScheduleResponseBean> {
    private static final String TAG = "AiScheduleViewModel";
    /**
     * Type filter handed to CopyChannelTypes when getSupportCopyChannels lists copy targets.
     */
    private static final String ALL_TYPE = "all";
    /**
     * Schedule type of the category on screen; initView keeps it across channel switches when the
     * new channel has that type, else resets it to the channel's first type.
     */
    private String selectedScheduleType;
    /**
     * Index into aiScheduleChannels, the range-derived list that also fills the spinner, so a
     * spinner position and this index refer to the same channel.
     */
    private int channelIndex = 0;
    private List<String> aiScheduleChannels = new ArrayList<>();
    /**
     * Range channels whose items carry no AiSchedule entry; getSupportCopyChannels narrows them
     * further for the device.
     */
    private List<String> copyChannels = new ArrayList<>();
    /**
     * Range items keyed by channel name; after a successful range reply this is never null, at
     * worst an empty map.
     */
    private Map<String, AiScheduleRangeBean.ChannelInfoBean.ChannelBean> channelRanges;
    /**
     * Taken from data by initView and edited in place, so edits are already part of data when
     * saveAiScheduleData writes it back under its channel key.
     */
    private AiScheduleResponseBean.ChannelBean currentChannelBean;
    private final MutableLiveData<List<String>> spinnerChannels = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> noChannelSupport = new SingleLiveEvent<>();
    private final MutableLiveData<List<String>> scheduleTypes = new SingleLiveEvent<>();
    private final MutableLiveData<ScheduleEntry> aiScheduleData = new SingleLiveEvent<>();
    private final MutableLiveData<ScheduleData> aiMutexScheduleData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> showScheduleTypeSwitch = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> currentChannelSupportCopy = new SingleLiveEvent<>();
    /**
     * Chooses the /API/Thermal/Setup/Schedule endpoints over the /API/AI/Setup/AISchedule ones for
     * Range, Get and Set.
     */
    boolean isThermal = false;

    public AiScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // Without a device or its login info no request can be built, so nothing is queried.
        if (null == rsDevice) {
            LogUtils.debug(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (null == rsDevice.getApiLoginInfo()) {
            return;
        }

        // false marks an initial load, so a failure raises appearQueryException instead of ending
        // a refresh.
        queryAiScheduleRangeData(false);
    }

    public void saveAiScheduleData(final boolean finishActivity) {
        // data stays null until the first successful Get, so nothing can be saved before that.
        if (null == data) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }

        loadingEvent.setValue(true);

        ApiRequest<AiScheduleResponseBean> request = new ApiRequest<>();
        // The map is rebuilt from aiScheduleChannels, so only channels named in the range reply
        // are sent; any other channel in data is dropped from the request.
        Map<String, AiScheduleResponseBean.ChannelBean> channelMap = new HashMap<>(aiScheduleChannels.size());
        String currentChannel = aiScheduleChannels.get(channelIndex);

        for (int i = 0; i < aiScheduleChannels.size(); i++) {
            if (aiScheduleChannels.get(i).equals(currentChannel)) {
                channelMap.put(currentChannel, currentChannelBean);
            }else {
                channelMap.put(aiScheduleChannels.get(i), data.getChannelInfo().get(aiScheduleChannels.get(i)));
            }
        }

        // data keeps the rebuilt map even when the save fails, so checkAiScheduleDataChanged then
        // compares this map with the backup.
        data.setChannelInfo(channelMap);
        request.setData(data);

        // The backup is taken only once the device accepts the save.

        String apiUrl = isThermal ? "/API/Thermal/Setup/Schedule/Set" : "/API/AI/Setup/AISchedule/Set";
        // 请求接口保存数据
        RemoteSettingAiApi.setAiSchedule(context, request, rsDevice.getApiLoginInfo(), apiUrl)
                .subscribe(response -> {
                    loadingEvent.setValue(false);
                    // Only the exact result "success" counts; refreshing backupData makes
                    // checkAiScheduleDataChanged return false until the next edit.
                    if ("success".equals(response.getResult())) {
                        backupData = DeepCopyUtils.copy(data);
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        // finishActivity is passed on only after success, so the view leaves the
                        // screen only once the device accepted the schedule.
                        clickBackDialogSave.setValue(finishActivity);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                });
    }

    public MutableLiveData<List<String>> getSpinnerChannelList() {
        return spinnerChannels;
    }

    public MutableLiveData<Boolean> getNoChannelSupportScheduleSetting() {
        return noChannelSupport;
    }

    public MutableLiveData<List<String>> getScheduleTypeList() {
        return scheduleTypes;
    }

    public MutableLiveData<ScheduleData> getAiMutexTypeScheduleData() {
        return aiMutexScheduleData;
    }

    public MutableLiveData<ScheduleEntry> getAiScheduleData() {
        return aiScheduleData;
    }

    public MutableLiveData<Boolean> getShowScheduleTypeSwitch() {
        return showScheduleTypeSwitch;
    }

    public AiScheduleResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannelBean;
    }

    public MutableLiveData<Boolean> getCurrentChannelSupportCopy() {
        return currentChannelSupportCopy;
    }

    public List<String> getSupportCopyChannels() {
        // Empty until a channel has been loaded; otherwise copyChannels filtered by
        // CopyChannelTypes for this device, and initView offers copying only when more than one
        // channel remains.
        if (null == copyChannels) return Collections.emptyList();
        if (null == currentChannelBean) return Collections.emptyList();
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, ALL_TYPE, copyChannels);
    }


    /**
     * Precondition: a range reply with at least one channel, since an empty list has no element at
     * channelIndex.
     */
    public String getCurrentChannel() {
        if (null == aiScheduleChannels) return "";
        return aiScheduleChannels.get(channelIndex);
    }

    public void selectChannel(int i) {
        if (i < 0 || i >= rsDevice.getChannelList().size()) {
            LogUtils.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }

        LogUtils.debug(TAG, "selectChannel position is ==>>>" + i);

        // Re-selecting the shown channel skips initView, so the selected type and the grid stay as
        // they are.
        if (i == channelIndex) {
            LogUtils.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }

        // initView reads the data already fetched, so switching channels sends no request; edits
        // on the previous channel stay in its bean inside data and are saved with the rest.
        channelIndex = i;
        initView();
    }

    public void updateSwitch(boolean isChecked) {
        // Changes currentChannelBean in place, which is part of data, so the switch state counts
        // as a change and is sent on save.
        currentChannelBean.setAISchedule(isChecked);
    }

    public void selectSubType(String sendData) {
        // The type is stored even when no category matches it; each matching category then
        // rebuilds the grid.
        selectedScheduleType = sendData;
        if (null != currentChannelBean) {
            for (int i = 0; i < currentChannelBean.getCategory().size(); i++) {
                if (currentChannelBean.getCategory().get(i).getScheduleType().equals(sendData)) {
                    initScheduleData(currentChannelBean.getCategory().get(i));
                }
            }
        }
    }

    /**
     * list holds one time row per week entry, in the order of the selected category's week list;
     * row i replaces entry i's time list, so list needs at least as many rows as entries.
     */
    public void updateAiScheduleData(List<List<Integer>> list) {
        List<AiScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weekBeans = getCurrentWeekBean();

        if (null != getCurrentWeekBean()) {
            for (int i = 0; i < weekBeans.size(); i++) {
                weekBeans.get(i).setTime(list.get(i));
            }
        } else {
            LogUtils.debug(TAG, "获取WeekBeanList为null");
        }
    }

    public boolean checkAiScheduleDataChanged() {
        // Compares the edited data with the deep-copied backup using the beans' equals; needs data
        // to be loaded.
        return !data.equals(backupData);
    }

    /**
     * isRefresh chooses how failure is shown: refreshEvent false for a refresh,
     * appearQueryException for a first load. Success chains into queryAiScheduleData, which clears
     * the loading state.
     */
    public void queryAiScheduleRangeData(boolean isRefresh) {
        loadingEvent.setValue(true);
        String apiUrl = isThermal ? "/API/Thermal/Setup/Schedule/Range" : "/API/AI/Setup/AISchedule/Range";
        RemoteSettingAiApi.getAiScheduleRange(context, rsDevice.getApiLoginInfo(), apiUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AiScheduleRangeBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AiScheduleRangeBean> aiScheduleRangeBean) {

                        // A reply missing its result or data ends the flow exactly like a network
                        // error.
                        if (null == aiScheduleRangeBean.getResult() || null == aiScheduleRangeBean.getData()) {

                            loadingEvent.setValue(false);

                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }

                            return;
                        }

                        if ("success".equals(aiScheduleRangeBean.getResult())) {

                            // Range keys define which channels support AI schedules, in map
                            // iteration order. That order drives both the spinner and
                            // channelIndex. A reply without channel items lists no channel.
                            AiScheduleRangeBean.ChannelInfoBean channelInfo = aiScheduleRangeBean.getData().getChannelInfo();
                            channelRanges = null == channelInfo ? null : channelInfo.getItems();

                            if (null == channelRanges) {
                                LogUtils.debug(TAG, "Ai Schedule Range info is null!!!");
                                channelRanges = new HashMap<>();
                            }
                            // Channel order is the map's iteration order, and the spinner,
                            // channelIndex and the save loop all use this list.
                            aiScheduleChannels = getSupportAiScheduleChannelList();
                            copyChannels = getSupportCopyChannelList();
                            // With no supported channel, the flow stops here. The schedule Get is
                            // never sent, so loading is cleared on this path.
                            if (aiScheduleChannels.size() == 0) {
                                loadingEvent.setValue(false);
                                noChannelSupport.setValue(true);
                                return;
                            }
                            noChannelSupport.setValue(false);
                            spinnerChannels.setValue(aiScheduleChannels);
                            // isRefresh is passed on so the second request reports its outcome the
                            // same way.
                            queryAiScheduleData(isRefresh);
                        } else {
                            appearQueryException.setValue(true);
                            LogUtils.debug(TAG, "Ai Schedule Range Query Failed!!!");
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

    private void queryAiScheduleData(boolean isRefresh) {
        // Unlike the range query, loading is cleared in onComplete on the success path, after
        // initView has run.
        String apiUrl = isThermal ? "/API/Thermal/Setup/Schedule/Get" : "/API/AI/Setup/AISchedule/Get";
        RemoteSettingAiApi.getAiSchedule(context, rsDevice.getApiLoginInfo(), apiUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<AiScheduleResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AiScheduleResponseBean> aiScheduleResponseBean) {

                        if (null == aiScheduleResponseBean.getResult() || null == aiScheduleResponseBean.getData()) {

                            loadingEvent.setValue(false);

                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }

                            return;
                        }

                        if ("success".equals(aiScheduleResponseBean.getResult())) {
                            // data is replaced wholesale and initView reapplies channelIndex and
                            // selectedScheduleType to it, so a refresh keeps the selected channel
                            // and type when they still exist.
                            data = aiScheduleResponseBean.getData();
                            // The deep copy is the baseline for change detection; without it,
                            // edits to data would also change the backup and no change would ever
                            // be seen.
                            backupData = DeepCopyUtils.copy(data);
                            initView();
                            if (isRefresh) {
                                // refreshEvent true is sent only after initView has pushed the new
                                // channel data.
                                refreshEvent.setValue(true);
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
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Copies the week lists of selectedChannel into each target channel, matched by schedule type.
     * Example: source types A and B, target types B and C, so only the target's B week list is
     * replaced and C stays. An empty selectedChannel or empty target list changes nothing.
     */
    public void copyChannelScheduleParams(String selectedChannel, List<String> toBeCopiedChannels) {
        if (StringUtils.isEmpty(selectedChannel)) {
            return;
        }

        if (toBeCopiedChannels.size() > 0) {
            LogUtils.debugFormat(TAG, "copyChannelScheduleParams: selected channel: 选择的通道:%s", selectedChannel);
            AiScheduleResponseBean.ChannelBean channelBean = data.getChannelInfo().get(selectedChannel);
            if (null == channelBean) {
                LogUtils.debug(TAG, "copyChannelScheduleParams is null");
                return;
            }

            // Each target category whose type matches a source category gets its own deep copy of
            // the source week list, so a later edit to one channel leaves the others as copied.
            List<AiScheduleResponseBean.ChannelBean.CategoryBean> oldCategory = channelBean.getCategory();

            for (int i = 0; i < toBeCopiedChannels.size(); i++) {
                LogUtils.debugFormat(TAG, "copyChannelScheduleParams: 将要复制的通道为:%s", toBeCopiedChannels.get(i));
                AiScheduleResponseBean.ChannelBean copyChannelBean = data.getChannelInfo().get(toBeCopiedChannels.get(i));
                // Targets absent from data are skipped rather than ending the copy.
                if (null == copyChannelBean) continue;

                for (int j = 0; j < copyChannelBean.getCategory().size(); j++) {
                    for (int k = 0; k < oldCategory.size(); k++) {
                        if (copyChannelBean.getCategory().get(j).getScheduleType().equals(oldCategory.get(k).getScheduleType())) {
                            copyChannelBean.getCategory().get(j).setWeek(DeepCopyUtils.copy(oldCategory.get(k).getWeek()));
                        }
                    }
                }
            }
            // Redraws the current channel's selected type so a copy that landed on it shows at
            // once; the index comes from scheduleTypes, which initView built in the same category
            // order.
            initScheduleData(currentChannelBean.getCategory().get(scheduleTypes.getValue().indexOf(selectedScheduleType)));
        }
    }

    /**
     * 初始化当前通道的数据
     */
    private void initView() {

        // A missing channel map or current channel ends with appearQueryException and no view
        // events.
        if (null == data.getChannelInfo()) {
            appearQueryException.setValue(true);
            return;
        }

        // channelIndex comes from the range list but the key is looked up in the Get reply, so a
        // channel present only in the range reply ends at the null check below.
        currentChannelBean = data.getChannelInfo().get(aiScheduleChannels.get(channelIndex));

        if (null == currentChannelBean) {
            appearQueryException.setValue(true);
            return;
        }

        List<String> scheduleTypesList = new ArrayList<>();

        for (AiScheduleResponseBean.ChannelBean.CategoryBean categoryBean : currentChannelBean.getCategory()) {
            scheduleTypesList.add(categoryBean.getScheduleType());
        }

        // Example: the previous channel showed type X and the new channel has no X, so its first
        // category is shown; get(0) needs at least one category.
        if (null != selectedScheduleType) {
            int index = scheduleTypesList.indexOf(selectedScheduleType);
            if (index >= 0) {
                selectedScheduleType = scheduleTypesList.get(index);
            } else {
                selectedScheduleType = scheduleTypesList.get(0);
            }
        } else {
            selectedScheduleType = scheduleTypesList.get(0);
        }

        // Set before initScheduleData so later index lookups in scheduleTypes follow the same
        // order as the categories.
        scheduleTypes.setValue(scheduleTypesList);

        if (null != currentChannelBean.getCategory()) {
            initScheduleData(currentChannelBean.getCategory().get(scheduleTypesList.indexOf(selectedScheduleType)));
        }

        AiScheduleRangeBean.ChannelInfoBean.ChannelBean channelBean = channelRanges.get(aiScheduleChannels.get(channelIndex));

        // Three cases: a channel with an AISchedule value shows the switch and hides copy;
        // otherwise copy shows when its range entry lists categories and more than one copy
        // channel exists; else both are hidden. The switch and copy are never shown together.
        if (null != currentChannelBean.getAISchedule()) {
            showScheduleTypeSwitch.setValue(true);
            currentChannelSupportCopy.setValue(false);
        } else if (null != channelBean && null != channelBean.getItems().getCategory() && getSupportCopyChannels().size() > 1) {
            currentChannelSupportCopy.setValue(true);
            showScheduleTypeSwitch.setValue(false);
        }else {
            currentChannelSupportCopy.setValue(false);
            showScheduleTypeSwitch.setValue(false);
        }
    }

    public List<String> getSupportAiScheduleChannelList() {
        List<String> aiSupportChannels = new ArrayList<>();

        // Keys in the map's iteration order; channelRanges must be set first.
        for (Map.Entry<String, AiScheduleRangeBean.ChannelInfoBean.ChannelBean> stringChannelBeanEntry : channelRanges.entrySet()) {
            aiSupportChannels.add(stringChannelBeanEntry.getKey());
        }

        return aiSupportChannels;
    }

    public List<String> getSupportCopyChannelList() {
        List<String> copySupportChannels = new ArrayList<>();

        for (Map.Entry<String, AiScheduleRangeBean.ChannelInfoBean.ChannelBean> stringChannelBeanEntry : channelRanges.entrySet()) {
            // A channel whose range items carry an AiSchedule entry is never a copy candidate,
            // matching initView, which never offers copy while the switch is shown.
            if (null != channelRanges.get(stringChannelBeanEntry.getKey()).getItems().getAiSchedule()) continue;
            copySupportChannels.add(stringChannelBeanEntry.getKey());
        }

        return copySupportChannels;
    }

    /**
     * Returns the week list of the last category whose type equals selectedScheduleType, or null
     * when none does.
     */
    private List<AiScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> getCurrentWeekBean() {

        List<AiScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> currentWeekBean = null;

        for (int i = 0; i < currentChannelBean.getCategory().size(); i++) {
            if (currentChannelBean.getCategory().get(i).getScheduleType().equals(selectedScheduleType)) {
                currentWeekBean = currentChannelBean.getCategory().get(i).getWeek();
            }
        }

        return currentWeekBean;
    }

    /**
     * 根据布防类型及其互斥类型生成布防时间数据和互斥数据
     */
    private void initScheduleData(AiScheduleResponseBean.ChannelBean.CategoryBean bean) {
        // Grid rows are the beans' own time lists, not copies, so changes to these rows reach
        // data.
        List<AiScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weekList = bean.getWeek();
        List<List<Integer>> currentScheduleData = new ArrayList<>();

        for (int i = 0; i < weekList.size(); i++) {
            currentScheduleData.add(weekList.get(i).getTime());
        }

        List<Integer> weekData;
        List<List<Integer>> mutualData = new ArrayList<>();
        List<List<Integer>> mutualDataBeans = new ArrayList<>();
        // With mutex types, the grid of each matching category is merged by OR. Example: one mutex
        // row [1,0,0] and another [0,0,1] give [1,0,1]. Rows are copied element by element, so the
        // merge never writes into the beans' time lists.
        if (null != bean.getMutexType() && bean.getMutexType().size() > 0) {
            for (int i = 0; i < bean.getMutexType().size(); i++) {
                for (int j = 0; j < currentChannelBean.getCategory().size(); j++) {
                    if (bean.getMutexType().get(i).equals(currentChannelBean.getCategory().get(j).getScheduleType())) {
                        AiScheduleResponseBean.ChannelBean.CategoryBean mutexCategoryBean = currentChannelBean.getCategory().get(j);
                        mutualData.clear();
                        for (int k = 0; k < mutexCategoryBean.getWeek().size(); k++) {
                            weekData = new ArrayList<>();
                            for (int l = 0; l < mutexCategoryBean.getWeek().get(k).getTime().size(); l++) {
                                weekData.add(mutexCategoryBean.getWeek().get(k).getTime().get(l));
                            }
                            mutualData.add(weekData);
                        }

                        if (mutualDataBeans.size() > 0) {
                            for (int k = 0; k < mutualData.size(); k++) {
                                for (int l = 0; l < mutualData.get(k).size(); l++) {
                                    // Only the value 1 marks a slot as taken.
                                    if (mutualData.get(k).get(l) == 1) {
                                        mutualDataBeans.get(k).set(l, 1);
                                    }
                                }
                            }
                        } else {
                            for (int k = 0; k < mutualData.size(); k++) {
                                mutualDataBeans.add(mutualData.get(k));
                            }
                        }
                    }
                }
            }
        } else {
            // Without mutex types the mutex rows hold only zeros, so no slot is shown as excluded.
            List<Integer> weekBeans = new ArrayList<>();
            for (int i = 0; i < currentScheduleData.size(); i++) {
                weekBeans.clear();
                for (int j = 0; j < currentScheduleData.get(i).size(); j++) {
                    weekBeans.add(0);
                }
                mutualDataBeans.add(weekBeans);
            }
        }

        // The grid colour depends only on the schedule type, via ScheduleHelper.
        int color = ScheduleHelper.getScheduleTypeColor(bean.getScheduleType());
        ScheduleEntry scheduleEntry = new ScheduleEntry(currentScheduleData, color);
        ScheduleData scheduleData = new ScheduleData(mutualDataBeans);
        aiScheduleData.setValue(scheduleEntry);
        // When mutex types are listed but none matches a category, no mutex event is sent and the
        // previous one is not replaced.
        if (mutualDataBeans.size() > 0) {
            aiMutexScheduleData.setValue(scheduleData);
        }
    }

    public void setThermal(boolean thermal) {
        isThermal = thermal;
    }
}
