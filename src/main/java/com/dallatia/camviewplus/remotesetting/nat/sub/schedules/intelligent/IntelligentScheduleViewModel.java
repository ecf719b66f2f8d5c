/*
 * Loads, edits and saves per-channel intelligent schedules for a remote device, and publishes UI
 * state through LiveData fields. initData starts a chain: the range query fills
 * supportedChannelRanges and channelIds, then the schedule query stores data with a backupData
 * copy and calls initView. initView picks currentChannelBean for selectedChannelIndex, settles
 * scheduleType and publishes the week grid. selectChannel and selectSubType repeat that selection
 * on data already loaded, while updateIntelligentScheduleData and copyChannelScheduleParams change
 * the loaded beans. saveIntelligentScheduleData sends data back and refreshes backupData on
 * success.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.intelligent;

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
import com.dallatia.network.dallatia.bean.remotesetting.channel.intelligent.IntelligentScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.intelligent.IntelligentScheduleResponseBean;
import com.dallatia.network.dallatia.function.RemoteSettingAiApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.schedule.ScheduleHelper;
import app.schedule.ScheduleEntry;

import model.ApiResponse;
import model.ApiRequest;

import dialog.CopyChannelTypes;

public class IntelligentScheduleViewModel extends BaseRemoteSettingViewModel<IntelligentScheduleResponseBean> {
    private static final String TAG = "IntelligentScheduleViewModel";
    /**
     * Type key passed to CopyChannelTypes when it lists copy targets.
     */
    private static final String ALL_TYPE = "all";
    /**
     * Index into channelIds, not into the device's channel list; neither query resets it, so a
     * reload reuses the earlier position.
     */
    private int selectedChannelIndex = 0;
    /**
     * Channel ids supported by the range query, in the iteration order of supportedChannelRanges;
     * the spinner is given this same list, so spinner positions and indexes line up.
     */
    private List<String> channelIds = new ArrayList<>();
    private final MutableLiveData<List<String>> spinnerChannelList = new SingleLiveEvent<>();
    /**
     * Keyed by channel id; null until the first successful range query, after which a null
     * response is replaced by an empty map.
     */
    private Map<String, IntelligentScheduleRangeBean.ChannelInfoBean.ChannelBean> supportedChannelRanges;
    private final MutableLiveData<Boolean> noChannelSupportScheduleSetting = new SingleLiveEvent<>();
    /**
     * Entry of data's channel map for the selected channel; grid edits go through this reference
     * and it is what the save puts in for the selected channel.
     */
    private IntelligentScheduleResponseBean.ChannelBean currentChannelBean;
    private final MutableLiveData<List<String>> scheduleTypeList = new SingleLiveEvent<>();
    /**
     * Schedule type currently shown; while it is null, initView always publishes the type list and
     * takes the first type.
     */
    private String scheduleType;
    private final MutableLiveData<ScheduleEntry> intelligentScheduleData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> currentChannelSupportCopy = new SingleLiveEvent<>();

    public IntelligentScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 返回当前subtype下，WeekBeanList数据
     *
     */
    private List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> getCurrentWeekBean() {
        // Scans every category and keeps the last one whose type equals scheduleType, so the
        // result is null when none matches.
        List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weekBeanList = null;
        for (int i = 0; i < currentChannelBean.getCategory().size(); i++) {
            if (currentChannelBean.getCategory().get(i).getScheduleType().equals(scheduleType)) {
                weekBeanList = currentChannelBean.getCategory().get(i).getWeek();
            }
        }
        return weekBeanList;
    }

    /**
     * Turns the category's week beans into one time list per week entry, in their order, and
     * publishes them with the colour ScheduleHelper gives for the category's type.
     */
    private void initScheduleData(IntelligentScheduleResponseBean.ChannelBean.CategoryBean categoryBean) {
        List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weekBeanList = categoryBean.getWeek();
        List<List<Integer>> scheduleDatas = new ArrayList<>();
        for (int i = 0; i < weekBeanList.size(); i++) {
            scheduleDatas.add(weekBeanList.get(i).getTime());
        }

        int color = ScheduleHelper.getScheduleTypeColor(categoryBean.getScheduleType());
        ScheduleEntry entry = new ScheduleEntry(scheduleDatas, color);
        intelligentScheduleData.setValue(entry);
    }

    /**
     * Rebuilds view state for selectedChannelIndex from data already loaded; if data has no
     * channel map or no entry for that channel, it reports a query exception instead.
     */
    private void initView() {
        if (data.getChannelInfo() != null) {
            currentChannelBean = data.getChannelInfo().get(channelIds.get(selectedChannelIndex));
            if (currentChannelBean != null) {
                List<String> scheduleTypes = new ArrayList<>();
                for (IntelligentScheduleResponseBean.ChannelBean.CategoryBean categoryBean :
                        currentChannelBean.getCategory()) {
                    scheduleTypes.add(categoryBean.getScheduleType());
                }
                // For example, with types [A, B] shown and B chosen, a channel with [A, B] keeps
                // B, while a channel with [B] republishes the list and resets to B.
                if (scheduleType == null || !scheduleTypes.equals(scheduleTypeList.getValue())) {
                    // The type list is published whenever this channel's list differs from the one
                    // shown, and its first category becomes the type. It is published first, as
                    // rebuilding the tabs selects the first tab, whose listener may set a type.
                    scheduleTypeList.setValue(scheduleTypes);
                    scheduleType = scheduleTypes.get(0);
                } else {
                    // A previously chosen schedule type is kept when switching between channels
                    // with the same types.
                    scheduleType = scheduleTypes.get(scheduleTypes.indexOf(scheduleType));
                }
                if (currentChannelBean.getCategory() != null) {
                    // The category index comes from the type list built above, so category order
                    // and type order always match here.
                    initScheduleData(currentChannelBean.getCategory().get(scheduleTypes.indexOf(scheduleType)));
                }
                // Copy is offered only when the range data lists categories for this channel and
                // at least two copy-capable channels are returned.
                IntelligentScheduleRangeBean.ChannelInfoBean.ChannelBean currentChannelRangeBean = supportedChannelRanges.get(channelIds.get(selectedChannelIndex));
                if (currentChannelRangeBean == null || currentChannelRangeBean.getItems().getCategory() == null || getSupportCopyChannels().size() <= 1) {
                    currentChannelSupportCopy.setValue(false);
                } else {
                    currentChannelSupportCopy.setValue(true);
                }
                return;
            }
        }
        appearQueryException.setValue(true);
    }

    /**
     * True once any edit, copy or save rebuild makes data differ from the snapshot taken at load
     * or after the last successful save; the result depends on the beans' equals.
     */
    public boolean checkIntelligentScheduleDataChanged() {
        return !data.equals(backupData);
    }

    /**
     * Does nothing unless a source channel and at least one target are given. Each target found in
     * data gets its own DeepCopyUtils.copy call instead of the source's list itself; targets
     * missing from data are skipped.
     */
    public void copyChannelScheduleParams(String selectedChannel, List<String> copiedChannelIds) {
        if (!StringUtils.isEmpty(selectedChannel) && copiedChannelIds.size() > 0) {
            LogUtils.debugFormat(TAG, "copyChannelScheduleParams: selected channel: 选择的通道:%s", selectedChannel);
            IntelligentScheduleResponseBean.ChannelBean channelBean = data.getChannelInfo().get(selectedChannel);
            if (channelBean == null) {
                LogUtils.debug(TAG, "copyChannelScheduleParams is null");
                return;
            }
            List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean> categories = channelBean.getCategory();
            for (int i = 0; i < copiedChannelIds.size(); i++) {
                LogUtils.debugFormat(TAG, "copyChannelScheduleParams: 将要复制的通道为:%s", copiedChannelIds.get(i));
                IntelligentScheduleResponseBean.ChannelBean copyChannelBean = data.getChannelInfo().get(copiedChannelIds.get(i));
                if (copyChannelBean != null) {
                    copyChannelBean.setCategory(DeepCopyUtils.copy(categories));
                }
            }
            // The shown grid is republished because the current channel may be among the targets;
            // the index comes from the published type list, which initView built from this
            // channel's categories.
            initScheduleData(currentChannelBean.getCategory().get(scheduleTypeList.getValue().indexOf(scheduleType)));
        }

    }

    /**
     * Returns the id at selectedChannelIndex, or an empty string when channelIds is null.
     */
    public String getCurrentChannel() {
        if (channelIds == null) {
            return "";
        }
        return channelIds.get(selectedChannelIndex);
    }

    public MutableLiveData<Boolean> getCurrentChannelSupportCopy() {
        return currentChannelSupportCopy;
    }

    public MutableLiveData<ScheduleEntry> getIntelligentScheduleData() {
        return intelligentScheduleData;
    }

    public MutableLiveData<Boolean> getNoChannelSupportScheduleSetting() {
        return noChannelSupportScheduleSetting;
    }

    public MutableLiveData<List<String>> getScheduleTypeList() {
        return scheduleTypeList;
    }

    public MutableLiveData<List<String>> getSpinnerChannelList() {
        return spinnerChannelList;
    }

    /**
     * Empty until initView has chosen a channel; after that the candidates come from
     * CopyChannelTypes, given every supported channel id.
     */
    public List<String> getSupportCopyChannels() {
        if (channelIds == null) {
            return Collections.emptyList();
        }
        if (currentChannelBean == null) {
            return Collections.emptyList();
        }
        return CopyChannelTypes.getSupportCopyChannelList(rsDevice, ALL_TYPE, channelIds);
    }

    /**
     * Collects the keys of supportedChannelRanges, so it needs a range query to have set the map
     * first.
     */
    public List<String> getSupportIntelligentScheduleChannelList() {
        List<String> channls = new ArrayList<>();
        for (Map.Entry<String, IntelligentScheduleRangeBean.ChannelInfoBean.ChannelBean> entry : supportedChannelRanges.entrySet()) {
            channls.add(entry.getKey());
        }
        return channls;
    }

    @Override
    public void initData() {
        // Without a device, or before it has login info, no query starts and loading state stays
        // as it was.
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }
        queryIntelligentScheduleRangeData(false);
    }

    /**
     * Starts the two-step load: the range query here, then the schedule query. Failures end
     * loading and report through refreshEvent(false) when refresh is true, otherwise through
     * appearQueryException(true).
     */
    public void queryIntelligentScheduleRangeData(boolean refresh) {
        loadingEvent.setValue(true);
        RemoteSettingAiApi.getIntelligentScheduleRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<IntelligentScheduleRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<IntelligentScheduleRangeBean> intelligentScheduleRangeBeanApiResponse) {
                        // A missing result or payload is handled like a failed query.
                        if (intelligentScheduleRangeBeanApiResponse.getResult() == null ||
                                intelligentScheduleRangeBeanApiResponse.getData() == null) {
                            loadingEvent.setValue(false);
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        if ("success".equals(intelligentScheduleRangeBeanApiResponse.getResult())) {
                            // The supported channel ids are the keys of this map; a null map is
                            // treated as empty.
                            supportedChannelRanges = intelligentScheduleRangeBeanApiResponse.getData().getChannelInfo().getItems();
                            if (supportedChannelRanges == null) {
                                LogUtils.debug(TAG, "Intelligent Schedule Range info is null!!!");
                                supportedChannelRanges = new HashMap<>();
                            }
                            // channelIds is replaced as a whole on each successful range query,
                            // while selectedChannelIndex keeps its old value.
                            channelIds = getSupportIntelligentScheduleChannelList();
                            // With no supported channels the schedule query is skipped, and
                            // loadingEvent is reset here.
                            if (channelIds.size() == 0) {
                                loadingEvent.setValue(false);
                                noChannelSupportScheduleSetting.setValue(true);
                                return;
                            }
                            noChannelSupportScheduleSetting.setValue(false);
                            // The spinner gets its list before the schedule query, so the channel
                            // choice can show while schedules load.
                            spinnerChannelList.setValue(channelIds);
                            queryIntelligentScheduleData(refresh);
                        } else {
                            loadingEvent.setValue(false);
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            LogUtils.debug(TAG, "Intelligent Schedule Range Query Failed!!!");
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors are reported the same way as a failed result.
                        loadingEvent.setValue(false);
                        if (refresh) {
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
     * Fetches the full schedule once the range query succeeds; loadingEvent is cleared by
     * onComplete, onError or the missing-payload branch.
     */
    private void queryIntelligentScheduleData(boolean refresh) {
        RemoteSettingAiApi.getIntelligentSchedule(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<IntelligentScheduleResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<IntelligentScheduleResponseBean> intelligentScheduleResponseBeanApiResponse) {
                        if (intelligentScheduleResponseBeanApiResponse.getResult() == null ||
                                intelligentScheduleResponseBeanApiResponse.getData() == null) {
                            loadingEvent.setValue(false);
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }
                        if ("success".equals(intelligentScheduleResponseBeanApiResponse.getResult())) {
                            // Only the success path stores data; any other result reports a failure
                            // and leaves loadingEvent untouched until onComplete.
                            data = intelligentScheduleResponseBeanApiResponse.getData();
                            // backupData is taken as a separate copy so that later in-place edits
                            // to data show up in checkIntelligentScheduleDataChanged.
                            backupData = DeepCopyUtils.copy(data);
                            // initView must run after data is stored because it reads data's
                            // channel map.
                            initView();
                            if (refresh) {
                                // A refresh is reported as successful only after the view has been
                                // rebuilt.
                                refreshEvent.setValue(true);
                            }
                        } else {
                            if (refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (refresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears loading on a normal finish, including after the non-success
                        // branch above.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Sends the schedules of the supported channels; on success backToList is passed on through
     * clickBackDialogSave.
     */
    public void saveIntelligentScheduleData(boolean backToList) {
        // Nothing has been loaded yet, so the save fails at once.
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<IntelligentScheduleResponseBean> request = new ApiRequest<>();
        // The channel map is rebuilt from channelIds only, and the selected channel takes
        // currentChannelBean so its grid edits are included. For example, with channelIds [1, 2],
        // data holding 1, 2 and 3, and 1 selected, the request carries 1 from currentChannelBean
        // and 2 from data.
        Map<String, IntelligentScheduleResponseBean.ChannelBean> channelIdBeans = new HashMap<>(channelIds.size());
        String currentChannel = channelIds.get(selectedChannelIndex);
        for (int i = 0; i < channelIds.size(); i++) {
            if (channelIds.get(i).equals(currentChannel)) {
                channelIdBeans.put(currentChannel, currentChannelBean);
            } else {
                channelIdBeans.put(channelIds.get(i), data.getChannelInfo().get(channelIds.get(i)));
            }
        }
        // data itself takes the rebuilt map before the request is sent, so the change stays even
        // if the save then fails.
        data.setChannelInfo(channelIdBeans);
        request.setData(data);
        RemoteSettingAiApi.setIntelligentSchedule(context, request, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(intelligentScheduleResponseBeanApiResponse -> {
                    loadingEvent.setValue(false);
                    if ("success".equals(intelligentScheduleResponseBeanApiResponse.getResult())) {
                        // Only a success refreshes the snapshot, so later change checks compare
                        // against what was just saved.
                        backupData = DeepCopyUtils.copy(data);
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        clickBackDialogSave.setValue(backToList);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Positions outside the device's channel list, or equal to the current one, are ignored;
     * otherwise the view is rebuilt from loaded data without a new query.
     */
    public void selectChannel(int position) {
        if (position < 0 || position >= rsDevice.getChannelList().size()) {
            LogUtils.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        LogUtils.debug(TAG, "selectChannel position is ==>>>" + position);
        if (position == selectedChannelIndex) {
            LogUtils.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }
        selectedChannelIndex = position;
        initView();
    }

    /**
     * scheduleType is set even when no category matches, and then nothing is republished; a
     * matching category republishes the grid.
     */
    public void selectSubType(String type) {
        scheduleType = type;
        if (currentChannelBean != null) {
            for (int i = 0; i < currentChannelBean.getCategory().size(); i++) {
                if (currentChannelBean.getCategory().get(i).getScheduleType().equals(scheduleType)) {
                    initScheduleData(currentChannelBean.getCategory().get(i));
                }
            }
        }
    }

    /**
     * Writes an edited grid back into the week beans of the current type, in place and by
     * position, so scheduleDatas needs at least as many rows as there are week beans; these beans
     * belong to currentChannelBean, which the save sends.
     */
    public void updateIntelligentScheduleData(List<List<Integer>> scheduleDatas) {
        List<IntelligentScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weekBeans = getCurrentWeekBean();
        if (getCurrentWeekBean() != null) {
            for (int i = 0; i < weekBeans.size(); i++) {
                weekBeans.get(i).setTime(scheduleDatas.get(i));
            }
        } else {
            LogUtils.debug(TAG, "获取WeekBeanList为null");
        }
    }
}
