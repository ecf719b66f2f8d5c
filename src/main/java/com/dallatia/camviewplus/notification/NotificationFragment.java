/*
 * Builds the notification screen by binding one NotificationViewModel to the inflated layout, then
 * connecting an alarm list, an expandable device/channel list, a calendar, an alarm-type list and
 * tabs to that same view model. Device rows are built from DeviceRepostiory once, when the view is
 * created. Every device and channel row gets the view model as its click interface, plus status
 * callbacks owned by this fragment that collapse disconnected devices and keep a single channel
 * selected. onResume and onPause work as a pair: they resume and pause the view model, register
 * and unregister with EventBus, and register and clear property callbacks on the rows.
 * NotificationEvent messages arriving on the main thread change the selected alarm type, reload
 * the alarm-type list or ask before clearing the current page, and unread counts from
 * AlarmInfoRepostiory go to the view model for as long as the view lives.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.NotificationAlarmTypeAdapter;
import com.dallatia.camviewplus.adapter.NotificationDevExpandableAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.recyclerview.RSLinearLayoutManager;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.NotificationFragBinding;
import com.dallatia.camviewplus.databinding.NotificationTabItemBinding;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.ChannelStatusCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import app.drawer.FragmentCallback;
import drawerutils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseFragment {
    private NotificationFragBinding mNotificationBinding;
    private NotificationViewModel mNotificationViewModel;
    private RecyclerView mDevRecycler;
    private NotificationDevExpandableAdapter mExpandableAdapter;
    private List<MultiItemEntity> mDevItems;

    private MainActivity mMainActivity;
    private CalendarView mNotificationCalendar;
    private FragmentCallback iFragmentCallBack;
    private ImageView titleMenuImg;
    private NotificationAlarmTypeAdapter mAlarmTypeAdapter;
    private RecyclerView mAlarmTypeRecyclerView;

    private static final String TAG = "NotificationFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads from it.
     */
    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both host references are set only when the host is a MainActivity; otherwise they stay null.
     * The cast to FragmentCallback throws ClassCastException if MainActivity does not implement
     * that interface.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mMainActivity = (MainActivity) context;
            iFragmentCallBack = (FragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot set to false, because the fragment manager adds the returned
        // root to the container itself.
        mNotificationBinding = DataBindingUtil.inflate(inflater, R.layout.notification_frag, container, false);
        return mNotificationBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mMainActivity != null) {
            //设置抽屉打开模式，false让抽屉不可以打开
            mMainActivity.onDrawerSlideOpenAble(false);
        }
        setUpToolBar();
        StatusBarUtils.setDrawableForDrawerLayoutInFragment(mMainActivity, mMainActivity.mDrawerLayout, ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_statusbar_bg), true, mNotificationBinding.getRoot());
        // Built from the application context, so the view model holds no activity reference. A new
        // instance is created each time the view is created, and every adapter and listener wired
        // below points to this instance.
        mNotificationViewModel = new NotificationViewModel(requireContext().getApplicationContext());

        mNotificationBinding.setViewModel(mNotificationViewModel);
        // listEnabled is set from the product configuration's showNotification flag before the
        // lists are wired.
        mNotificationViewModel.listEnabled.set(AppConfig.product.showNotification());
        // The view model must be bound before these steps, since each one hands it to a view.
        // initView must run first because it fills the calendar and alarm-type list fields used
        // later. initDevRecycler must also run before onResume, because addCallbacks walks the
        // mDevItems list that it fills.
        initView();
        initRecyclerView();
        initDevRecycler();
        initCalendarView();
        initAlarmTypeRecyclerView();
        observeUnreadCount();
        initTab();
    }

    /**
     * Locks the activity to portrait while this fragment is visible, and sets the orientation back
     * to unspecified when the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mMainActivity != null) {
            mMainActivity.setRequestedOrientation(hidden ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Drops the host references once the fragment is detached, so any code that runs after this
     * sees them as null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
        iFragmentCallBack = null;
    }

    /**
     * The view model resumes first, then the fragment registers with EventBus, draws the badge on
     * the cached title image and registers property callbacks on every row.
     */
    @Override
    public void onResume() {
        super.onResume();
        mNotificationViewModel.onResume();
        registerEvent();
        initBadge(mMainActivity,titleMenuImg);
        addCallbacks();
    }

    /**
     * EventBus throws if a subscriber registers twice, so unregistering here keeps each onResume
     * registration matched by one release. Row callbacks are cleared in the same pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        unRegisterEvent();
        mNotificationViewModel.onDestroy();
        clearCallbacks();
    }

    /**
     * Caches three views from nested bindings; the calendar and alarm-type list fields are read by
     * initCalendarView and initAlarmTypeRecyclerView.
     */
    private void initView() {
        titleMenuImg = mNotificationBinding.k.f;
        mNotificationCalendar = mNotificationBinding.g.calendar;
        mAlarmTypeRecyclerView = mNotificationBinding.e.alarmTypeList;
    }

    /**
     * The alarm list's adapter comes from the view model. This method only sets the layout
     * manager, the default animator and a vertical divider drawn with shape_line.
     */
    private void initRecyclerView() {
        // 列表
        RSLinearLayoutManager layoutManager = new RSLinearLayoutManager(requireContext());
        mNotificationBinding.j.setLayoutManager(layoutManager);
        mNotificationBinding.j.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_line));
        mNotificationBinding.j.addItemDecoration(dividerItemDecoration);
        mNotificationBinding.j.setAdapter(mNotificationViewModel.adapter);
    }

    /**
     * The view model itself receives the calendar's callbacks, so date choices go straight to it
     * without passing through the fragment.
     */
    private void initCalendarView() {
        mNotificationCalendar.setOnCalendarListener(mNotificationViewModel);
    }

    /**
     * The adapter is given the view model's alarm-type list and uses the view model as its item
     * listener. Event 5 later replaces that data through setNewData.
     */
    private void initAlarmTypeRecyclerView() {
        mAlarmTypeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAlarmTypeAdapter = new NotificationAlarmTypeAdapter(R.layout.notification_alarm_type_item, mNotificationViewModel.getAlarmTypeList(), mNotificationViewModel);
        mAlarmTypeRecyclerView.setAdapter(mAlarmTypeAdapter);
    }

    /**
     * Builds the device tree, sets the adapter and click listener, and only then calls
     * expandItem0. That call reads mDevItems at index 0, so it needs the list that initDeviceItems
     * has just filled.
     */
    private void initDevRecycler() {
        mDevRecycler = mNotificationBinding.h.recycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDevRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDevRecycler.addItemDecoration(dividerItemDecoration);
        mExpandableAdapter = new NotificationDevExpandableAdapter(initDeviceItems());
        mDevRecycler.setAdapter(mExpandableAdapter);
        mExpandableAdapter.setOnItemChildClickListener(onItemClickListener);
        expandItem0();
    }

    /**
     * Only a click on the arrow view of a DeviceItem does anything. Collapsing is not animated and
     * expanding is. The item's selected flag then becomes the new expanded state; for example, an
     * expanded device at position 2 calls collapse(2, false) and sets selected to false.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object item = adapter.getItem(position);
            if (view.getId() == R.id.rl_dev_arrow && item instanceof DeviceItem) {
                DeviceItem deviceItem = (DeviceItem) item;
                boolean expand = deviceItem.isExpanded();
                if (position != -1) {
                    if (expand) {
                        mExpandableAdapter.collapse(position, false);
                    } else {
                        mExpandableAdapter.expand(position, true);
                    }
                    //UI箭头
                    deviceItem.selected.set(!expand);
                }
            }
        }
    };

    /**
     * Reuses a single list instance, clearing and refilling it, so the adapter and the callbacks
     * that search mDevItems always see the same object. Each device becomes a DeviceItem with one
     * ChannelItem sub-item per channel, and a device with no channels still gets a row. A null or
     * empty repository list gives an empty list.
     */
    private List<MultiItemEntity> initDeviceItems() {
        if (mDevItems == null) {
            mDevItems = new ArrayList<>();
        }
        mDevItems.clear();
        List<RSDevice> list = DeviceRepostiory.INSTANCE.getList();
        if (CollectionUtils.isNotEmpty(list)) {
            for (RSDevice rsDevice : list) {
                DeviceItem item = new DeviceItem();
                item.setDeviceItemInterface(mNotificationViewModel);
                item.setRsDevice(rsDevice);
                item.setDeviceStatusCallback(deviceStatusCallback);
                List<RSChannel> rsChannels = rsDevice.getChannelList();
                if (CollectionUtils.isNotEmpty(rsChannels)) {
                    for (RSChannel rsChannel : rsChannels) {
                        ChannelItem notificationChannelItem = new ChannelItem();
                        notificationChannelItem.setChannel(rsChannel);
                        notificationChannelItem.setDevice(rsDevice);
                        notificationChannelItem.setChannelStatusCallback(channelStatusCallback);
                        notificationChannelItem.setChannelItemInterface(mNotificationViewModel);
                        item.addSubItem(notificationChannelItem);
                    }
                }
                mDevItems.add(item);
            }
        }
        return mDevItems;
    }

    /**
     * Acts only when the reported device is not connected and its row is expanded. In that case
     * the row is collapsed at its index in mDevItems and deselected; reports of a connected device
     * change nothing.
     */
    private DeviceStatusCallback<DeviceItem> deviceStatusCallback = new DeviceStatusCallback<DeviceItem>() {
        @Override
        public void onDeviceStatus(RSDevice device, DeviceItem deviceItem) {
            if (!device.isConnected.get()) {
                if (deviceItem.isExpanded()) {
                    int position = mDevItems.indexOf(deviceItem);
                    mExpandableAdapter.collapse(position);
                    deviceItem.selected.set(false);
                }
            }
        }
    };

    /**
     * Every channel status report makes the reporting channel the selected one across all devices.
     */
    private ChannelStatusCallback<ChannelItem> channelStatusCallback = new ChannelStatusCallback<ChannelItem>() {
        @Override
        public void onChannelStatus(RSChannel channel, ChannelItem channelItem) {
            setSelectChannel(channelItem);
        }
    };

    /**
     * Walks every device's channel rows and sets selected to the result of equals against the
     * given item. For example, with device A (ch1, ch2) and device B (ch1), a report for A/ch2
     * clears A/ch1 and B/ch1 and selects A/ch2.
     */
    private void setSelectChannel(ChannelItem channelItem) {
        if (CollectionUtils.isNotEmpty(mDevItems)) {
            for (MultiItemEntity item : mDevItems) {
                if (item instanceof DeviceItem) {
                    DeviceItem deviceItem = (DeviceItem) item;
                    List<ChannelItem> subItems = deviceItem.getSubItems();
                    if (CollectionUtils.isNotEmpty(subItems)) {
                        for (ChannelItem subItem : subItems) {
                            boolean isSelect = subItem.equals(channelItem);
                            subItem.selected.set(isSelect);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers property callbacks on every device row and each of its channel rows.
     * clearCallbacks walks the rows in the same way and is called from onPause, so each resume is
     * matched by one clear.
     */
    private void addCallbacks() {
        if (CollectionUtils.isNotEmpty(mDevItems)) {
            for (MultiItemEntity item : mDevItems) {
                if (item instanceof DeviceItem) {
                    DeviceItem deviceItem = (DeviceItem) item;
                    deviceItem.registerPropertyCallback();
                    List<ChannelItem> subItems = deviceItem.getSubItems();
                    if (CollectionUtils.isNotEmpty(subItems)) {
                        for (ChannelItem subItem : subItems) {
                            subItem.registerPropertyCallback();
                        }
                    }
                }
            }
        }
    }

    private void clearCallbacks() {
        if (CollectionUtils.isNotEmpty(mDevItems)) {
            for (MultiItemEntity item : mDevItems) {
                if (item instanceof DeviceItem) {
                    DeviceItem deviceItem = (DeviceItem) item;
                    deviceItem.unRegisterPropertyCallback();
                    List<ChannelItem> subItems = deviceItem.getSubItems();
                    if (CollectionUtils.isNotEmpty(subItems)) {
                        for (ChannelItem subItem : subItems) {
                            subItem.unRegisterPropertyCallback();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one custom tab per entry in the view model's tab list, each inflated without a parent
     * and bound to its entry. On selection, the view model updates the selected tab, reloads the
     * alarm list for that position and recomputes the selected alarm type, and only after that
     * does the alarm-type adapter switch. Reselecting the current tab triggers no reload.
     */
    private void initTab() {
        int tabListSize = mNotificationViewModel.getTabList().size();
        for (int i = 0; i < tabListSize; i++) {
            TabLayout.Tab tab = mNotificationBinding.l.newTab();
            NotificationTabItemBinding tabItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.notification_tab_item, null, false);
            tabItemBinding.setData(mNotificationViewModel.getTabList().get(i));
            tab.setCustomView(tabItemBinding.getRoot());
            mNotificationBinding.l.addTab(tab);
        }
        mNotificationBinding.l.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedTab = tab.getPosition();
                mNotificationViewModel.updateSelectTab(selectedTab);
                mNotificationViewModel.updateAlarmList(selectedTab);
                mNotificationViewModel.updateSelectAlarmType();
                mAlarmTypeAdapter.switchAlarmType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Applies only when there is exactly one device. The cast holds because initDeviceItems wraps
     * every device in a DeviceItem. If that device is not connected, the method returns before
     * setting the name filter, so the filter is set only after a successful expansion.
     */
    private void expandItem0() {
        //只有一个设备时，若已连接则自动展开
        List<RSDevice> rsDevices = DeviceRepostiory.INSTANCE.getList();
        if (rsDevices.size() == 1) {
            DeviceItem deviceItem = (DeviceItem) mDevItems.get(0);
            if (rsDevices.get(0).isConnected.get()) {
                mExpandableAdapter.expand(0);
                deviceItem.selected.set(true);
            } else return;
            mNotificationViewModel.deviceNameFilter.set(rsDevices.get(0).deviceNameObservable.get());
        }
    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Type 4 carries a Bundle whose alarmType int is applied to the
     * adapter, and a missing key reads as 0. Type 5 reloads the alarm-type list, type 6 opens the
     * delete confirmation and any other type is ignored. The Bundle cast throws if the data is
     * some other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NotificationEvent msg) {
        int eventType = msg.getEventType();
        Object data = msg.getData();
        switch (eventType) {
            case 4:
                Bundle bundle = (Bundle) data;
                if (bundle != null) {
                    int alarmType = bundle.getInt("alarmType");
                    if (mAlarmTypeAdapter != null) {
                        mAlarmTypeAdapter.setSelectedAlarmType(alarmType);
                    }
                }
                break;
            case 5:
                mAlarmTypeAdapter.setNewData(mNotificationViewModel.getAlarmTypeList());
                break;
            case 6:
                showDialog();
                break;

        }
    }

    /**
     * Observers are bound to the view lifecycle, so they stop when the view is destroyed and do
     * not pile up when the view is recreated. Each of the three counts goes to updateUnreadCount
     * with its own index: 1, 2 or 3.
     */
    private void observeUnreadCount() {
        AlarmInfoRepostiory.INSTANCE.unreadEventCount.observe(getViewLifecycleOwner(), integer -> mNotificationViewModel.updateUnreadCount(1, integer));
        AlarmInfoRepostiory.INSTANCE.unreadAICount.observe(getViewLifecycleOwner(), integer -> mNotificationViewModel.updateUnreadCount(2, integer));
        AlarmInfoRepostiory.INSTANCE.unreadExceptionCount.observe(getViewLifecycleOwner(), integer -> mNotificationViewModel.updateUnreadCount(3, integer));
    }

    /**
     * Gives the left image a back icon whose click asks the host to switch to the fragment named
     * "Live", shows the title text, and makes the right image open NotificationSettingActivity.
     */
    private void setUpToolBar() {
        mNotificationBinding.k.f.setVisibility(View.VISIBLE);
        mNotificationBinding.k.f.setImageResource(R.drawable.ic_back);
        mNotificationBinding.k.f.setOnClickListener(v -> iFragmentCallBack.changeFragmentCallback("Live", null));
        mNotificationBinding.k.j.setText(R.string.NOTIFICATIONS_TITLE);
        mNotificationBinding.k.j.setVisibility(View.VISIBLE);
        mNotificationBinding.k.g.setImageResource(R.drawable.ic_navsetting);
        mNotificationBinding.k.g.setVisibility(View.VISIBLE);
        mNotificationBinding.k.g.setOnClickListener(v -> ActivityUtils.startActivity(NotificationSettingActivity.class));
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two actions. Confirm
     * clears the alarms on the current page, and cancel resets the view model's clear status; each
     * one dismisses the dialog after its view model call.
     */
    private void showDialog() {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(getContext());
        builder.setTitle(R.string.NOTIFICATIONS_DELETE_TITLE)
                .setCancelable(false)
                .setMessage(R.string.NOTIFICATIONS_DELETE_CONTENT)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        mNotificationViewModel.clearCurrentPageRsAlarmInfo();
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        mNotificationViewModel.resetClearStatus();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

}
