/*
 * Backs the notification screen: it keeps the alarm list shown by a RecyclerView adapter, the tab
 * selection, the active filters and the visibility flags of the bottom filter panels. Data comes
 * from the AlarmInfoRepostiory singleton. The current tab type picks a base list through
 * NotificationFilterUtil, the push id, channel, day and alarm-type filters narrow it, and the
 * result replaces the adapter data. onResume refreshes the list and registers a repository change
 * listener, which re-filters on the main thread; onDestroy unregisters it. Panel buttons toggle
 * PanelState flags, row buttons mark alarms read and start PNotificationService, and other events
 * are posted to EventBus as NotificationEvent.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.adapter.DataBindingViewHolder;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.live.DeviceStatusListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Receives day and month callbacks from the calendar, picks from the alarm-type list and clicks
 * from the device and channel list; most of these store a filter value and then call
 * notifyFilterNewData.
 */
public class NotificationViewModel implements CalendarView.OnCalendarListener, AlarmTypeInterface, DeviceStatusListener {
    private static final String TAG = "NotificationViewModel";
    /**
     * 操作面板 item点击事件传递码
     **/
    public static final int NAV_ALL_CHECKED = 5;
    /**
     * Together with NAV_ALL_CHECKED these are the cases of setBottomNavStatus; NAV_ALL_CHECKED is
     * also posted as an EventBus request code by updateAlarmList.
     */
    public static final int NAV_CHANNEL = 6;
    public static final int NAV_DAY = 7;
    public static final int NAV_ALARM_TYPE = 8;
    public static final int NAV_CLEAR = 9;

    /**
     * Tab identifiers: the key into tabsById and the selector of the base list in updateAlarmList,
     * getCurrentClickedRsAlarmInfo and getAlarmTypeList. No tab is created for TYPE_SYSTEM,
     * although the switches handle it.
     */
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_AI = 2;
    public static final int TYPE_EXCEPTION = 3;
    public static final int TYPE_SYSTEM = 4;

    /**
     * Shown when the repository holds no alarms at all; it is set from the repository size, not
     * from the filtered list.
     */
    public final ObservableBoolean emptyVisible = new ObservableBoolean(false);
    public final ObservableBoolean listEnabled = new ObservableBoolean(true);
    /**
     * Label text for the device or channel filter, written by the device and channel callbacks and
     * set to null when the tab changes.
     */
    public final ObservableField<String> deviceNameFilter = new ObservableField<>("");
    /**
     * Year-month label for the calendar header, written by searchDayNotification and
     * onMonthChanged.
     */
    public final ObservableField<String> dateFilter = new ObservableField<>("");
    public final ObservableField<String> alarmTypeFilterName = new ObservableField<>("");

    /**
     * Used for string resources, for building the adapter and for starting PNotificationService.
     */
    private final Context context;
    public PanelState panelState;
    public BaseRecyclerQuickAdapter adapter;

    /**
     * Singleton source of every alarm list and the target of read, check and delete updates.
     */
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;//报警repo
    /**
     * Both are null after resetFilterConditions; filterDay takes the form yyyy-MM-dd from
     * onDayClick.
     */
    private String filterPushId, filterDay;
    /**
     * Only updateAlarmList changes this; it decides both the base list and the options offered by
     * getAlarmTypeList.
     */
    private int alarmType = TYPE_EVENT;//当前报警类型 默认事件（用来区分不同的tab状态）
    /**
     * Reset to -1 together with the other filters; channelItemClick sets it to the chosen channel
     * number.
     */
    private int filterChannelNo = -1;
    private int filterAlarmType = -1;//报警类型过滤 默认-1（用来区分同一tab下不同的筛选状态）
    /**
     * Holds the pending main-thread refresh, so a new repository change can cancel one that has
     * not run yet.
     */
    private Disposable subscription;

    /**
     * Must be the exact list the adapter shows, because row clicks index it by adapter position
     * and clear and check-all act on it.
     */
    private List<RSAlarmInfo> alarmList = new ArrayList<>();//当前List
    private List<NotificationState> tabList = new ArrayList<>();//tab集合
    /**
     * Holds all three tabs, including AI when that tab is left out of tabList, so
     * updateUnreadCount can find a tab by type whatever tabs are shown.
     */
    private SparseArray<NotificationState> tabsById = new SparseArray<>();
    /**
     * True once a type of 0 or above is picked; it keeps alarmTypeVisible on when the record-type
     * panel closes.
     */
    private boolean alarmTypeSelected = false;//点击不同 不同alarm类型状态控制
    /**
     * Set false when the alarm-type button opens the panel and true in closeRecordTypeList;
     * updateSelectAlarmType uses it to decide whether alarmTypeVisible stays on.
     */
    private boolean recordTypeClosed = true;//判断recordType列表关闭状态

    /**
     * Moves each repository change onto the Android main thread through
     * Observable.just(1).observeOn, so the adapter and the bound observables are updated there.
     */
    private AlarmInfoRepostiory.DataChangeNotify dataChangeListener = new AlarmInfoRepostiory.DataChangeNotify() {
        @Override
        public void changeNotify() {
            // Cancels a refresh that has not run yet, so a burst of changes ends in a single
            // refresh.
            dispose();
            subscription = Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {

                        @Override
                        public void accept(Integer integer) throws Exception {
                            // An empty repository clears the adapter and shows the empty view
                            // without filtering; otherwise the current tab and filters are applied
                            // again.
                            if (alarmInfoRepository.getListSize() == 0) {
                                emptyVisible.set(true);
                                adapter.setNewData(null);
                            } else {
                                emptyVisible.set(false);
                                notifyFilterNewData();
                            }
                        }
                    });
        }
    };

    /**
     * Disposes only a live subscription and then drops the reference; a subscription that has
     * already finished is left in place and replaced by the next one.
     */
    private void dispose() {
        if (ObjectUtils.isNotNull(subscription) && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * itemChildClickListener is a field initializer, so it already exists when initAdapter
     * attaches it here.
     */
    public NotificationViewModel(Context context) {
        this.context = context;
        clickHandler = new ClickHandler();
        panelState = new PanelState();
        initAdapter();
        initTabItemViewModels();
    }

    /**
     * Starts with the event list to match the default alarmType TYPE_EVENT. When the product hides
     * notifications, the adapter gets an empty list and no row-button listener, although alarmList
     * still holds the event list.
     */
    private void initAdapter() {
        alarmList = NotificationFilterUtil.filterEventNotificationInfo();
        if (AppConfig.product.showNotification()) {
            adapter = new BaseRecyclerQuickAdapter<RSAlarmInfo>(context, R.layout.layout_alarm, R.layout.layout_empty, alarmList) {
                // A row shows whether it is checked, the alarm's type, place and time and its face
                // or plate line; its live, playback and delete buttons go to itemChildClickListener.
                @Override
                protected void convert(DataBindingViewHolder helper, RSAlarmInfo item) {
                    helper.setImageResource(R.id.iv_alarm_checked, item.obserSeleted.get() ? R.drawable.ic_select_on : R.drawable.ic_select_off)
                            .setText(R.id.tv_title, item.obserAlarmType.get())
                            .setText(R.id.tv_type_info, item.obserContentInfo.get() + " " + item.obserAlarmTimeFormat.get())
                            .setText(R.id.tv_type_info2, item.obserContentInfo2.get())
                            .setVisible(R.id.iv_alarm_live, item.obserShowLiveAndPlayback.get())
                            .setVisible(R.id.iv_alarm_playback, item.obserShowLiveAndPlayback.get())
                            .addOnClickListener(R.id.iv_alarm_live, R.id.iv_alarm_playback, R.id.iv_alarm_deleted);
                    helper.getView(R.id.tv_type_info2).setVisibility(item.obserContentInfo2Visiblity.get());
                }
            };
            // Shows layout_empty whenever the adapter data is empty.
            adapter.isUseEmpty(true);
            adapter.setOnItemChildClickListener(itemChildClickListener);
        } else {
            adapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_alarm, R.layout.layout_empty, Collections.emptyList());
            adapter.isUseEmpty(true);
        }
    }

    /**
     * Builds tabs in the order event, AI and exception, and AI is added to tabList only when
     * intelligence is supported. A tab index is therefore not a type: without AI, index 1 is the
     * exception tab, which is why updateAlarmList reads getType.
     */
    private void initTabItemViewModels() {

        NotificationState eventTab = new NotificationState();
        eventTab.message.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_EVENT));
        eventTab.selected.set(true);
        eventTab.setType(TYPE_EVENT);
        tabList.add(eventTab);
        tabsById.put(eventTab.getType(), eventTab);

        NotificationState aiTab = new NotificationState();
        aiTab.message.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_AI));
        aiTab.selected.set(false);
        aiTab.setType(TYPE_AI);
        tabsById.put(aiTab.getType(), aiTab);
        if (AppConfig.product.isSupportIntelligence()) {
            tabList.add(aiTab);
        }

        NotificationState exceptionTab = new NotificationState();
        exceptionTab.message.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_ABNORMAL));
        exceptionTab.selected.set(false);
        exceptionTab.setType(TYPE_EXCEPTION);
        tabList.add(exceptionTab);
        tabsById.put(exceptionTab.getType(), exceptionTab);
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller show up here.
     */
    public List<NotificationState> getTabList() {
        return tabList;
    }

    //更新当前选中tab
    public void updateSelectTab(int index) {
        // index is a position in tabList; it selects that tab and clears the rest, and an
        // out-of-range index leaves every tab unselected.
        int size = tabList.size();
        for (int i = 0; i < size; i++) {
            ObservableBoolean selected = tabList.get(i).selected;
            if (i == index) {
                selected.set(true);
            } else {
                selected.set(false);
            }
        }
    }

    /**
     * SparseArray.get returns null for a key that was never put, so alarmType must be TYPE_EVENT,
     * TYPE_AI or TYPE_EXCEPTION.
     */
    public void updateUnreadCount(int alarmType, int unreadCount) {
        NotificationState itemViewModel = tabsById.get(alarmType);
        itemViewModel.badgeCount.set(unreadCount);
    }

    /**
     * Switching tabs drops every device, channel, day and type filter before loading the new tab's
     * base list. The adapter therefore gets that list unfiltered, and a NAV_ALL_CHECKED event with
     * no data is posted. It does nothing when the product hides notifications.
     */
    public void updateAlarmList(int index) {
        if (!AppConfig.product.showNotification()) return;
        int currentType = tabList.get(index).getType();
        resetFilterConditions();
        switch (currentType) {
            case TYPE_EVENT:
                alarmType = TYPE_EVENT;
                alarmList = NotificationFilterUtil.filterEventNotificationInfo();
                break;
            case TYPE_AI:
                alarmType = TYPE_AI;
                alarmList = NotificationFilterUtil.filterAINotificationInfo();
                break;
            case TYPE_EXCEPTION:
                alarmType = TYPE_EXCEPTION;
                alarmList = NotificationFilterUtil.filterExceptionNotificationInfo();
                break;
            case TYPE_SYSTEM:
                alarmType = TYPE_SYSTEM;
                alarmList = NotificationFilterUtil.filterSystemNotificationInfo();
                break;
        }
        adapter.setNewData(alarmList);
        sendNotificationViewModelEvent(NAV_ALL_CHECKED, null);
    }

    /**
     * Returns the four filter values to their unset state and clears their labels to null.
     */
    private void resetFilterConditions() {
        filterPushId = null;
        filterChannelNo = -1;
        filterDay = null;
        filterAlarmType = -1;

        deviceNameFilter.set(null);
        alarmTypeFilterName.set(null);
        dateFilter.set(null);
    }

    //根据选中的tab状态 筛选报警类型数据集
    private List<RSAlarmInfo> getCurrentClickedRsAlarmInfo() {
        List<RSAlarmInfo> alarmInfos = new ArrayList<>();
        alarmInfos.clear();

        switch (alarmType) {
            case TYPE_EVENT:
                alarmInfos = NotificationFilterUtil.filterEventNotificationInfo();
                break;
            case TYPE_AI:
                alarmInfos = NotificationFilterUtil.filterAINotificationInfo();
                break;
            case TYPE_EXCEPTION:
                alarmInfos = NotificationFilterUtil.filterExceptionNotificationInfo();
                break;
            case TYPE_SYSTEM:
                alarmInfos = NotificationFilterUtil.filterSystemNotificationInfo();
                break;
            default:
                LogUtils.d(TAG, "getCurrentClickedRsAlarmInfo: filter current alarmType is ===>>>>> " + alarmType + " currentRsAlarmList size is ===>>>>> " + alarmInfos.size());
                break;
        }
        return alarmInfos;
    }

    //更新数据
    private void notifyFilterNewData() {
        alarmList = NotificationFilterUtil.filterNotificationInfo(
                getCurrentClickedRsAlarmInfo(), filterPushId, filterChannelNo, filterDay, filterAlarmType);
        LogUtils.d(TAG, "filterNotificationInfo: filter list size is ===>>>>> " + alarmList.size());
        if (adapter != null) {
            adapter.setNewData(alarmList);
        }
    }

    /**
     * Refreshes at once, then registers dataChangeListener so later repository changes also
     * refresh the list. When notifications are hidden it only shows the empty view and registers
     * nothing.
     */
    public void onResume() {
        if (!AppConfig.product.showNotification()) {
            emptyVisible.set(true);
        } else {
            if (alarmInfoRepository.getListSize() == 0) {
                emptyVisible.set(true);
            } else {
                notifyFilterNewData();
                emptyVisible.set(false);
            }
            alarmInfoRepository.setDataChangeNotify(dataChangeListener);
        }
    }

    public void onDestroy() {
        alarmInfoRepository.setDataChangeNotify(null);
    }


    //该方法控制出现或隐藏操作面板 以及重置未点击别的按钮之前 recordTypeContainer内部的显隐
    public void setBottomNavStatus(int itemType) {
        switch (itemType) {
            case NAV_ALL_CHECKED:
                if (panelState.calendarVisible.get()) {
                    panelState.calendarVisible.set(false);
                    panelState.monthVisible.set(false);
                }
                if (panelState.recordTypeVisible.get()) {
                    panelState.recordTypeVisible.set(false);
                    if (!alarmTypeSelected) {
                        panelState.alarmTypeVisible.set(false);
                    }
                }

                if (panelState.deviceListVisible.get()) {
                    panelState.deviceListVisible.set(false);
                    panelState.channelListVisible.set(false);
                }
                break;
            case NAV_CHANNEL:
                // Flips both flags of the device and channel pair, opening the pair if it is
                // closed and closing it if it is open.
                panelState.channelListVisible.set(!panelState.channelListVisible.get());
                panelState.deviceListVisible.set(!panelState.deviceListVisible.get());
                if (panelState.calendarVisible.get()) {
                    panelState.calendarVisible.set(false);
                    panelState.monthVisible.set(false);
                }
                if (panelState.recordTypeVisible.get()) {
                    panelState.recordTypeVisible.set(false);
                    if (!alarmTypeSelected) {
                        panelState.alarmTypeVisible.set(false);
                    }
                }
                break;
            case NAV_DAY:
                // Flips the month and calendar pair in the same way as the device pair.
                panelState.monthVisible.set(!panelState.monthVisible.get());
                panelState.calendarVisible.set(!panelState.calendarVisible.get());
                if (panelState.deviceListVisible.get()) {
                    panelState.deviceListVisible.set(false);
                    panelState.channelListVisible.set(false);
                }
                if (panelState.recordTypeVisible.get()) {
                    panelState.recordTypeVisible.set(false);
                    if (!alarmTypeSelected) {
                        panelState.alarmTypeVisible.set(false);
                    }
                }
                break;
            case NAV_ALARM_TYPE:
                // With no type selected, the alarm-type and record-type flags flip together:
                // closed becomes open and a second tap closes both. With a type selected,
                // alarmTypeVisible is forced on and only the record list flips.
                recordTypeClosed = false;
                if (alarmTypeSelected) {
                    panelState.alarmTypeVisible.set(true);
                } else {
                    panelState.alarmTypeVisible.set(!panelState.alarmTypeVisible.get());
                }
                panelState.recordTypeVisible.set(!panelState.recordTypeVisible.get());
                if (panelState.deviceListVisible.get()) {
                    panelState.deviceListVisible.set(false);
                    panelState.channelListVisible.set(false);
                }
                if (panelState.calendarVisible.get()) {
                    panelState.calendarVisible.set(false);
                    panelState.monthVisible.set(false);
                }

                break;
            case NAV_CLEAR:
                // Shows the clear-confirmation panel; only resetClearStatus hides it again.
                if (!panelState.clearVisible.get()) {
                    panelState.clearVisible.set(true);
                }
                if (panelState.calendarVisible.get()) {
                    panelState.calendarVisible.set(false);
                    panelState.monthVisible.set(false);
                }
                if (panelState.recordTypeVisible.get()) {
                    panelState.recordTypeVisible.set(false);
                    if (!alarmTypeSelected) {
                        panelState.alarmTypeVisible.set(false);
                    }
                }
                if (panelState.deviceListVisible.get()) {
                    panelState.deviceListVisible.set(false);
                    panelState.channelListVisible.set(false);
                }
                break;
        }
    }

    /**
     * Hides the clear-confirmation panel if it is showing.
     */
    public void resetClearStatus() {
        if (panelState.clearVisible.get()) {
            panelState.clearVisible.set(false);
        }
    }

    //清除当前item显示的数据
    public void clearCurrentPageRsAlarmInfo() {
        alarmInfoRepository.deleteRsAlarmInfoList(alarmList);
        resetClearStatus();
    }

    //关闭 后面三个list状态
    public void closeDevChannelList() {
        if (panelState.deviceListVisible.get()) {
            panelState.deviceListVisible.set(false);
            panelState.channelListVisible.set(false);
        }
    }

    /**
     * Closes the calendar and month pair together.
     */
    public void closeCalendar() {
        if (panelState.calendarVisible.get()) {
            panelState.calendarVisible.set(false);
            panelState.monthVisible.set(false);
        }
    }

    /**
     * Records that the panel is closed even when it was already hidden, so a later
     * updateSelectAlarmType will not show alarmTypeVisible.
     */
    public void closeRecordTypeList() {
        recordTypeClosed = true;
        if (panelState.recordTypeVisible.get()) {
            panelState.recordTypeVisible.set(false);
            if (!alarmTypeSelected) {
                panelState.alarmTypeVisible.set(false);
            }
        }
    }

    /**
     * Clears the selected-type flag and shows the alarm-type list only while the record-type panel
     * is open.
     */
    public void updateSelectAlarmType() {
        alarmTypeSelected = false;
        panelState.alarmTypeVisible.set(!recordTypeClosed);
    }

    /**
     * Assigned in the constructor and exposed for data-binding click handlers.
     */
    public ClickHandler clickHandler;

    /**
     * Click targets for the bottom bar; each takes the clicked View as data binding requires.
     */
    public class ClickHandler {
        //清除filter数据
        public void clearAlarmInfo(View view) {
            // Does nothing when no rows are displayed; otherwise it opens the clear panel and
            // posts request code 6 with no data.
            if (alarmList.size() != 0) {
                setBottomNavStatus(NAV_CLEAR);
                sendNotificationViewModelEvent(6, null);
            }
        }

        //筛选报警通道集合
        public void selectChannel(View view) {
            setBottomNavStatus(NAV_CHANNEL);
        }

        //选择设置日期
        public void searchDayNotification(View view) {
            setBottomNavStatus(NAV_DAY);
            // Points the date label at the current year and month from TimeUtils when the calendar
            // is toggled.
            String yearMonth = TimeUtils.getNowYearMonth();
            dateFilter.set(yearMonth);
        }

        //过滤报警
        public void filterAlarmTypeNotificationInfo(View view) {
            setBottomNavStatus(NAV_ALARM_TYPE);
        }

        //checked add alarmInfo
        public void allChecked(View view) {
            // Closes every open panel and marks each displayed alarm as checked in the repository.
            // notifyDataSetChanged then redraws the rows so convert reads each item's selection
            // again.
            setBottomNavStatus(NAV_ALL_CHECKED);
            alarmInfoRepository.checkRSAlarmInfoList(alarmList, true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The seven visibility flags bound by the bottom filter panels; setBottomNavStatus and the
     * close methods keep each pair in step.
     */
    public static class PanelState {
        public final ObservableBoolean clearVisible = new ObservableBoolean(false);
        public final ObservableBoolean channelListVisible = new ObservableBoolean(false);
        public final ObservableBoolean monthVisible = new ObservableBoolean(false);
        public final ObservableBoolean alarmTypeVisible = new ObservableBoolean(false);
        public final ObservableBoolean deviceListVisible = new ObservableBoolean(false);
        public final ObservableBoolean calendarVisible = new ObservableBoolean(false);
        public final ObservableBoolean recordTypeVisible = new ObservableBoolean(false);
    }

    /**
     * Device status changes do not affect this screen.
     */
    @Override
    public void deviceStatusChanged(RSDevice rsDevice) {

    }

    /**
     * Only updates the label, and only for a connected device; the push id and channel filters
     * stay as they were, so the list is not filtered again.
     */
    @Override
    public void deviceItemClick(RSDevice rsDevice) {
        if (rsDevice != null && rsDevice.isConnected.get()) {
            String deviceName = rsDevice.deviceNameObservable.get();
            deviceNameFilter.set(deviceName);
        }
    }

    @Override
    public void channelItemClick(RSDevice rsDevice, RSChannel rsChannel) {
        String deviceName = rsDevice.deviceNameObservable.get();
        deviceNameFilter.set(deviceName + "-" + rsChannel.getModel().getChannelName());//通道name
        filterPushId = rsDevice.getModel().getPushID();//pushId
        filterChannelNo = rsChannel.getModel().getChannelNO();//通道号
        LogUtils.d(TAG, "channelItemClick: filter pushId is ===>>>>> : " + filterPushId + ", filter channelNo is ===>>>>> " + filterChannelNo);
        notifyFilterNewData();
    }

    @Override
    public void onDayClick(int year, int month, int day, boolean isToday) {
        // The calendar month is zero-based, so month 2 and day 5 produce yyyy-03-05; the padded
        // format is what the day filter receives.
        filterDay = String.format(Locale.getDefault(), "%d-%02d-%02d", year, (month + 1), day);
        LogUtils.d(TAG, "onDayClick: filter day is ===>>>>> " + filterDay);
        notifyFilterNewData();
    }

    @Override
    public void onMonthChanged(int year, int month) {
        String nowYearMonth = year + "-" + (month + 1);
        dateFilter.set(nowYearMonth);
        LogUtils.d(TAG, "onMonthChanged: device name is ===>>>>> " + deviceNameFilter.get() + "date is ===>> " + nowYearMonth);
    }

    /**
     * Builds the picker options for the current tab; TYPE_SYSTEM gets an empty list. The home-safe
     * variant removes entries by passing a new AlarmTypeItem to remove, which matches only if
     * AlarmTypeItem defines equals over its fields.
     */
    public List<AlarmTypeItem> getAlarmTypeList() {
        List<AlarmTypeItem> alarmTypeList = new ArrayList<>();
        alarmTypeList.clear();
        switch (alarmType) {
            case TYPE_EVENT:
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_SOUND)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));//电量低提醒
                // 家庭包应用没有IO类型
                if (AppConfig.isHomeSafeViewApp()) {
                    alarmTypeList.remove(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
                }
                break;
            case TYPE_AI:
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_PERSON)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_VT)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_PID)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_CC)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_CD)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_SOD)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_AD)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_LCD)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_RSD)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_LPD)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_QD)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_SOUND_AI)));//声音检测
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION)));//人脸检测
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_FIRE_DETECTION_ALARM_E.getValue(), context.getString(R.string.IDS_FIRE_DETECTION)));//火焰检测
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_TEMP_MEAS_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_TEMPERATURE_MEASURE)));//温度测量
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_INTRUSION_ALARM_E.getValue(), context.getString(R.string.IDS_INTRUSION)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E.getValue(), context.getString(R.string.IDS_REGIONENTRANCE)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_REGION_EXITING_ALARM_E.getValue(), context.getString(R.string.IDS_REGIONEXITING)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_LPR_ALARM_E.getValue(), context.getString(R.string.IDS_AI_LPR)));//车牌识别
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_VEHICLE_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE)));//车辆检测
                // 家庭APP不显示以下几种AI类型
                if (AppConfig.isHomeSafeViewApp()) {
                    alarmTypeList.remove(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_VT)));
                    alarmTypeList.remove(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_CD)));
                    alarmTypeList.remove(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_AD)));
                    alarmTypeList.remove(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_RSD)));
                    alarmTypeList.remove(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_LPD)));
                    alarmTypeList.remove(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_QD)));
                }
                break;
            case TYPE_EXCEPTION:
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL)));
                alarmTypeList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
                break;
            case TYPE_SYSTEM:
                break;
            default:
                LogUtils.d(TAG, "getAlarmTypeList: filter alarmTypeList size is ===>>>>> " + alarmTypeList.size());
                break;
        }
        return alarmTypeList;
    }

    @Override
    public void alarmTypeItemClick(int alarmsType, String alarmTypeName) {
        // A negative type means no type is selected. Picking the type already in use stops here
        // after updating the flag, so no event is posted and no filtering runs.
        alarmTypeSelected = alarmsType >= 0;
        if (filterAlarmType == alarmsType) {//多次点击同一项的时候 不需要进行后面的步骤了 直接return
            return;
        }
        // Posts request code 4 with the picked type under the key "alarmType" before the filter is
        // applied.
        Bundle bundle = new Bundle();
        bundle.putInt("alarmType", alarmsType);
        sendNotificationViewModelEvent(4, bundle);
        filterAlarmType = alarmsType;
        LogUtils.d(TAG, "alarmTypeItemClick: filter alarmType is ===>>>>> : " + filterAlarmType);
        alarmTypeFilterName.set(alarmTypeName);
        notifyFilterNewData();
    }

    /**
     * Any row button first marks the alarm as read in the repository, both by object and by
     * primary key, and re-filters. rsAlarmInfo was taken from the old list before re-filtering, so
     * the button action still acts on the tapped alarm.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            RSAlarmInfo rsAlarmInfo = alarmList.get(position);
            if (!rsAlarmInfo.getAlarmInfoModel().getSelected()) {
                rsAlarmInfo.updateSelected(true);
                alarmInfoRepository.updateRSAlarmInfo(rsAlarmInfo);
                alarmInfoRepository.updateRSAlarmInfoForPrimaryKey(rsAlarmInfo.getAlarmInfoModel().getPrimaryKey(), true);
            }
            notifyFilterNewData();
            if (view.getId() == R.id.iv_alarm_live) {
                startPlayNotification(rsAlarmInfo, "Live");
            } else if (view.getId() == R.id.iv_alarm_playback) {
                startPlayNotification(rsAlarmInfo, "remote_playback");
            } else if (view.getId() == R.id.iv_alarm_deleted) {
                // After deleting, the list is filtered again and the empty view follows the
                // repository's total size, so a filter that leaves no rows still hides it while
                // other alarms exist.
                alarmInfoRepository.deleteRSAlarmInfo(rsAlarmInfo.getAlarmInfoModel().getPrimaryKey());
                notifyFilterNewData();
                emptyVisible.set(alarmInfoRepository.getListSize() == 0);
            }
        }
    };

    /**
     * Starts PNotificationService with the ProcessPlayAlarmVideo action, the serialized
     * RSAlarmInfo and a play mode of "Live" or "remote_playback". The Intent is built from the
     * application context.
     */
    private void startPlayNotification(RSAlarmInfo rsAlarmInfo, String playModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RSAlarmInfo", rsAlarmInfo);
        LogUtils.d(TAG, "startPlayNotification: send alarmType is ===>> " + rsAlarmInfo.getAlarmInfoModel().getAlarmType());
        LogUtils.d(TAG, "startPlayNotification: send playModel is ===>> " + playModel);
        LogUtils.d(TAG, "startPlayNotification: send alarmTime is ===>> " + rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormat());
        LogUtils.d(TAG, "startPlayNotification: send channelName is ===>> " + rsAlarmInfo.getAlarmInfoModel().getChannelName());
        bundle.putString("playModel", playModel);
        Intent intent = new Intent(context.getApplicationContext(), PNotificationService.class);
        intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        intent.putExtras(bundle);
        context.startService(intent);
    }

    /**
     * Uses the constructor without data when data is null; subscribers tell events apart by
     * requestCode and find the sender in the event.
     */
    private void sendNotificationViewModelEvent(int requestCode, Object data) {
        NotificationEvent event;
        if (data != null) {
            event = new NotificationEvent(requestCode, this, data);
        } else {
            event = new NotificationEvent(requestCode, this);
        }
        EventBus.getDefault().post(event);
    }

}
