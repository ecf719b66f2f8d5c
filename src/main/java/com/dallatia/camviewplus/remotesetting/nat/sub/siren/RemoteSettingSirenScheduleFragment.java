/*
 * Displays and edits a siren schedule as a grid, with one column per week day and half-hour rows
 * (the AM list, then the PM list), plus one tab per schedule type that the view model supplies.
 * Grid edits, tab picks, switch toggles and spinner picks go to the view model; its LiveData then
 * rebuilds the tabs, the spinner and the drawn spans. mCurTabIndex indexes both mTabViewModelList
 * and the view model's schedule bean list, so both must follow the tab order. Back presses reach
 * onInterceptBack after onAttach has registered this fragment with the host activity; if the data
 * changed, a save prompt opens. Copying to other channels goes through ParameterCopyActivity and
 * returns in onActivityResult.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.siren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentSirenScheduleBinding;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleBean;

import dialog.SaveAndQueryDialogs;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import app.schedule.ScheduleHelper;
import channel.ScheduleChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class RemoteSettingSirenScheduleFragment extends BaseRemoteSettingFragment<RemoteSettingFragmentSirenScheduleBinding, RemoteSettingSirenScheduleViewModel> implements BackListener {
    private static final String TAG = "RemoteSettingAlarmScheduleFragment";
    /**
     * onActivityResult matches this code to pick out the result of the copy screen.
     */
    private static final int REQUEST_CODE_COPY = 1;
    /**
     * Set in onAttach and cleared in onDetach; it is used only to register or unregister this
     * fragment as the back listener.
     */
    private RemoteSettingSirenScheduleActivity mAlarmScheduleActivity;
    private ChannelSpinnerAdapter mSpinnerAdapter;
    /**
     * Holds one entry per tab, in tab order, and is rebuilt whenever the schedule type list
     * changes; mCurTabIndex indexes into it.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();
    /**
     * Starts at 0 and is not reset when the tabs are rebuilt, so the tab at this index is marked
     * selected again after a rebuild.
     */
    private int mCurTabIndex = 0;
    private String mFragmentTag = "";
    /**
     * Read from the arguments; when it is empty, the tabs get per-type colours, and otherwise
     * every tab uses the normal time-bar colour.
     */
    private String mSelectChannel;


    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_siren_schedule;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingSirenScheduleViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingSirenScheduleViewModel.class);
    }

    @Override
    public void bindViewModel() {
        if (getArguments() != null) {
            // Both keys fall back to "" when missing, so the channel info below never receives
            // null from here.
            mFragmentTag = getArguments().getString("FragmentKey", "");
            mSelectChannel = getArguments().getString("select_channel", "");
            mDataBinding.toolbarTitle.setText(R.string.IDS_SCHEDULE_SIREN);
            // The channel picker and copy entry start hidden; the copy entry can be shown again by
            // the getCurrentChannelSupportCopy observer.
            mDataBinding.channelContainer.setVisibility(View.GONE);
            mDataBinding.copyContainer.setVisibility(View.GONE);
            ScheduleChannelInfo scheduleChannelInfo = new ScheduleChannelInfo(mFragmentTag,mSelectChannel);
            mViewModel.setSelectedChannel(scheduleChannelInfo);
        }
        // The binding gets the view model even when no arguments were passed.
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
        // This creates mSpinnerAdapter, which the channel-list observer dereferences, so it must
        // run before any channel list is delivered.
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpAlarmSchedule();
        setUpSirenScheduleParamsCopyListener();
        setUpTypeSwitchListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data triggers a copy; a cancelled copy screen
        // leaves the schedule unchanged.
        if (requestCode == REQUEST_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            // These keys match the extras put into the intent in
            // setUpSirenScheduleParamsCopyListener.
            ArrayList<String> mCopyChannelList = data.getStringArrayListExtra("Channels");
            String mCurrentChannel = data.getStringExtra("CurrentChannel");
            mViewModel.copyChannelScheduleParams(mCurrentChannel, mCopyChannelList);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters first, so the activity holds no listener that points at a detached fragment.
        mAlarmScheduleActivity.setFragmentBackListener(null);
        mAlarmScheduleActivity = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        mAlarmScheduleActivity = (RemoteSettingSirenScheduleActivity) context;
        mAlarmScheduleActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        BackInterceptUtils.setBackListener(this);
    }

    @Override
    public boolean onInterceptBack() {
        // Returns true only when unsaved changes exist, after opening the save prompt; otherwise
        // it returns false and shows nothing.
        return checkDataChangedGoBack();
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();

        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                // No channel can be edited, so the host activity is closed after the toast.
                requireActivity().finish();
            }
        });

        mViewModel.getShowScheduleTypeSwitch().observe(getViewLifecycleOwner(), aBoolean -> {
            mDataBinding.typeSwitchLayout.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            // The switch label and state are only refreshed while the layout is visible, so this
            // runs after the visibility is set.
            refreshSwitchStatus();
        });

        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), aBoolean -> {
            mDataBinding.copyContainer.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });

        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), list -> {
            List<ChannelSpinnerItem> dataList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                dataList.add(new ChannelSpinnerItem(list.get(i)));
            }
            // Each new list replaces the items, and the highlight is reset to the first channel.
            mSpinnerAdapter.setNewData(dataList);
            mSpinnerAdapter.setCurSelect(0);
            mSpinnerAdapter.notifyDataSetChanged();
        });

        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // Removes all tabs and adds one per type; the next loop then pairs tab i with list
                // entry i.
                mDataBinding.tabLayout.removeAllTabs();
                for (int i = 0; i < list.size(); i++) {
                    mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab());
                }
                // Cleared so that, after the loop, list index i and tab index i refer to the same
                // schedule type.
                mTabViewModelList.clear();
                for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
                    if (tab != null) {
                        String scheduleType = list.get(i);
                        RemoteSettingSchedulesTabViewBinding tabView = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.remote_setting_schedules_tab_view, null, false);
                        // For example, with no selected channel a type gets its own colour from
                        // ScheduleHelper; with channel "1" every tab gets
                        // timebar_time_color_normal.
                        int colorId = TextUtils.isEmpty(mSelectChannel)? ScheduleHelper.getScheduleTypeColor(scheduleType) : R.color.timebar_time_color_normal;
                        ScheduleTabViewModel tabViewModel = new ScheduleTabViewModel(scheduleType, true, colorId, i == mCurTabIndex);
                        mTabViewModelList.add(tabViewModel);
                        tabView.setViewModel(tabViewModel);
                        // Makes the tab view follow its view model's LiveData, which onTabSelected
                        // later updates to restyle the tab.
                        tabView.setLifecycleOwner(this);
                        tab.setCustomView(tabView.getRoot());
                    }
                }
            }
        });

        mViewModel.getAlarmScheduleData().observe(getViewLifecycleOwner(), scheduleEntry -> {
            // The colour is set before the spans, so the new data is drawn in the colour of its
            // schedule type.
            mDataBinding.scheduleView.setSpanColor(scheduleEntry.getScheduleTypeColor());
            mDataBinding.scheduleView.setUpSpanData(ScheduleHelper.listToArray(scheduleEntry.getScheduleData()));
        });
    }


    /**
     * 设置时间计划控件
     */
    private void setUpAlarmSchedule() {
        //设置列标题
        String[] columnTitle = getResources().getStringArray(R.array.Week);
        // Titles are cleared before they are added, so calling this again does not duplicate the
        // columns.
        mDataBinding.scheduleView.clearColumnTitle();
        for (String s : columnTitle) {
            mDataBinding.scheduleView.addColumnTitle(s);
        }

        //设置行标题
        mDataBinding.scheduleView.clearRowTitle();
        // AM rows are added before PM rows, so the grid runs from midnight downward through the
        // day.
        String[] amRowTitle = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (String s : amRowTitle) {
            ScrollSchedulesView.ExcelTitle title = mDataBinding.scheduleView.newTitle().setTitle(s);
            mDataBinding.scheduleView.addRowTitle(title);
        }
        String[] pmRowTitle = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (String s : pmRowTitle) {
            ScrollSchedulesView.ExcelTitle title = mDataBinding.scheduleView.newTitle().setTitle(s);
            mDataBinding.scheduleView.addRowTitle(title);
        }


        mDataBinding.scheduleView.setSpanSize(new ScrollSchedulesView.SpanSize() {
            @Override
            public float getSpanHeight(ScrollSchedulesView excelTableView, int rowCount) {
                // For example, a grid height of 1000 with 10 span rows gives 1000 / (1 + 3) = 250
                // per span.
                return excelTableView.getExcelHeight() / (1f + excelTableView.getSpanRowCount() * 0.3f);
            }

            @Override
            public float getSpanWidth(ScrollSchedulesView excelTableView, int columnCount) {
                // The width is split evenly, so a width of 700 across 7 columns gives 100 per
                // column.
                return excelTableView.getExcelWidth() / columnCount;
            }
        });
        // Applies the titles and span sizes set above to the view.
        mDataBinding.scheduleView.commit();

        //监听时间计划改变
        mDataBinding.scheduleView.setOnScheduleChangeListener(span -> mViewModel.updateSirenScheduleData(ScheduleHelper.arrayToList(span)));
    }


    private void setUpChannelSpinner() {
        mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
        //初始化spinner
        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        mDataBinding.channelSpinner.setAdapter(mSpinnerAdapter);
        //展开/收起事件
        mDataBinding.channelSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spin) {
                //spinner opened, show selected border
                mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
                // The items are redrawn so they match the border state, both when the list opens
                // and when it closes.
                mSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {
                //spinner closed, show default border
                mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
                mSpinnerAdapter.notifyDataSetChanged();
            }
        });
        //监听选择事件
        mDataBinding.channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //mark the selected item in spinner
                mSpinnerAdapter.setCurSelect(position);
                mSpinnerAdapter.notifyDataSetChanged();
                //view model selects the channel
                mViewModel.selectChannel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void setUpTabLayoutListener() {
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting the tab that is already current does nothing, so no state is reset.
                if (position == mCurTabIndex) {
                    return;
                }
                //deselect current tab
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(mCurTabIndex).getTabBackGroundColor().setValue(R.color.color_white_bg);
                //select next tab
                mTabViewModelList.get(position).getIsTabSelected().setValue(true);
                mTabViewModelList.get(position).getTabBackGroundColor().setValue(R.color.timebar_time_color_normal);

                mViewModel.selectSubType(mTabViewModelList.get(position).getSubType());
                //update current
                mCurTabIndex = position;
                // refreshSwitchStatus reads mCurTabIndex, so it must run after the index has been
                // updated above.
                refreshSwitchStatus();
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
     * Setup toolbar listener
     */
    private void setUpToolBarListener() {
        mDataBinding.backIcon.setOnClickListener(v -> requireActivity().onBackPressed());
        // The refresh button queries with true, while the refresh in the query-error dialog passes
        // false.
        mDataBinding.refreshIcon.setOnClickListener(v -> mViewModel.querySirenScheduleData(true));
        mDataBinding.saveIcon.setOnClickListener(v -> mViewModel.saveSirenScheduleData(false));
    }


    private void setUpTypeSwitchListener() {
        // The change is stored against the current tab index. A setChecked call in
        // refreshSwitchStatus that changes the state also fires this listener.
        mDataBinding.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateSwitch(mCurTabIndex, isChecked));
    }

    private void setUpSirenScheduleParamsCopyListener() {
        mDataBinding.copyContainer.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            // The cast requires getSupportCopyChannels to return an ArrayList; any other List type
            // throws ClassCastException here.
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            // The result comes back to this fragment's onActivityResult under REQUEST_CODE_COPY.
            this.startActivityForResult(intent, REQUEST_CODE_COPY);
        });
    }

    private void refreshSwitchStatus() {
        if (mDataBinding.typeSwitchLayout.getVisibility() == View.VISIBLE) {
            // The label is the current sub type followed by two fixed strings, separated by
            // spaces.
            String scheduleSubTypeStr = ScheduleHelper.getScheduleSubTypeStr(mTabViewModelList.get(mCurTabIndex).getSubType());
            mDataBinding.typeSwitchText.setText(scheduleSubTypeStr + "  " + getString(R.string.HELP_LIVE_THIRD_FIVE) + " " + getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_SWITCH));
            // Assumes the view model's bean list has an entry at mCurTabIndex, in the same order
            // as the tabs.
            Boolean open = mViewModel.getChannelScheduleBeanList().get(mCurTabIndex).getOpen();
            if (open != null) {
                // Only update the switch when the schedule carries an open state
                mDataBinding.typeSwitch.setChecked(open);
            }
        }
    }

    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // Saving keeps the screen open, while onUnSave drops the changes by closing the
                // activity.
                mViewModel.saveSirenScheduleData(false);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private boolean checkDataChangedGoBack() {
        // The prompt appears only when the view model reports changed data; the result is also
        // passed back to onInterceptBack.
        boolean isChange = mViewModel.checkAlarmScheduleDataChanged();
        if (isChange) {
            showTipsDialog();
        }
        return isChange;
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Retrying queries again without closing the screen, while onExit closes the host
                // activity.
                mViewModel.querySirenScheduleData(false);
            }
        });
    }
}
