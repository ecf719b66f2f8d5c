/*
 * Shows and edits a weekly schedule grid for a siren, warning light or floodlight, with weekdays
 * as columns and half-hour slots as rows. The fragment arguments pick the mode: a FragmentKey sets
 * the title, hides the channel and copy controls and hands a ScheduleChannelInfo to the view
 * model, while an empty or missing select_channel sends refresh and save to the alarm calls
 * instead of the floodlight ones. LiveData from the view model fills the channel spinner, the
 * schedule-type tabs, the grid spans and the on/off switch. Spinner picks, tab changes, grid edits
 * and switch flips go back through view model calls. Back presses reach the fragment through the
 * host activity's listener, which checks for unsaved changes before leaving.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm;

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
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentAlarmScheduleBinding;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceScheduleBean;

import channel.ScheduleChannelInfo;
import dialog.SaveAndQueryDialogs;
import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import app.schedule.ScheduleHelper;

import java.util.ArrayList;
import java.util.List;

public class RemoteSettingAlarmScheduleFragment
        extends BaseRemoteSettingFragment<RemoteSettingFragmentAlarmScheduleBinding, RemoteSettingAlarmScheduleViewModel>
        implements BackListener {
    /**
     * Returned by getLogTag.
     */
    private static final String TAG = "RemoteSettingAlarmScheduleFragment";
    /**
     * Matched in onActivityResult to pick out results from ParameterCopyActivity.
     */
    private static final int REQUEST_CODE_COPY = 1;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private RemoteSettingAlarmScheduleActivity mAlarmScheduleActivity;
    private ChannelSpinnerAdapter mSpinnerAdapter;
    /**
     * One entry per tab, in tab order, rebuilt each time the schedule type list changes;
     * mCurTabIndex indexes this list and also the view model's channel schedule bean list.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();
    private int mCurTabIndex = 0;
    /**
     * Stays empty when no FragmentKey argument is given; refreshSwitchStatus compares it with
     * "EnforcerLight" to choose the switch label.
     */
    private String mFragmentTag = "";
    /**
     * Null if there are no arguments; TextUtils.isEmpty treats null and "" alike, so either one
     * selects the alarm query and save paths.
     */
    private String mSelectChannel;

    @Override
    public void bindViewModel() {
        // Without arguments nothing is configured here, and the channel and copy layouts keep
        // their layout defaults.
        if (getArguments() != null) {
            mFragmentTag = getArguments().getString("FragmentKey", "");
            mSelectChannel = getArguments().getString("select_channel", "");
            if (!TextUtils.isEmpty(mFragmentTag)) {
                String title = "";
                // An unknown tag leaves the title empty but still hides the channel and copy
                // layouts below.
                switch (mFragmentTag) {
                    case "Siren":
                        title = getString(R.string.IDS_SCHEDULE_SIREN);
                        break;
                    case "EnforcerLight":
                        title = getString(R.string.IDS_SCHEDULE_WARNING_LIGHT);
                        break;
                    case "FloodLight":
                        title = getString(R.string.IDS_SCHEDULE_LIGHT);
                        break;
                }
                mDataBinding.toolbarTitle.setText(title);
                mDataBinding.channelLayout.setVisibility(View.GONE);
                // The copy-support observer can make this visible again, because it sets the
                // visibility whenever it emits.
                mDataBinding.copyLayout.setVisibility(View.GONE);
                ScheduleChannelInfo info = new ScheduleChannelInfo(mFragmentTag, mSelectChannel);
                mViewModel.setSelectedChannel(info);
            }

        }
        mDataBinding.setViewModel(mViewModel);
    }

    /**
     * 设置Listener回调
     */
    @Override
    public void initListener() {
        setUpToolBarListener();
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpAlarmSchedule(); // excel控件的时间设置监听
        setUpAlarmScheduleParamsCopyListener();
        setUpTypeSwitchListener();
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();

        // All observers are bound to the view lifecycle, so they stop when the view is destroyed,
        // even if the fragment object lives on.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appear -> {
            if (appear)
                showQueryExceptionTipsDialog();
        });
        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), isNoSupport -> {
            if (isNoSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });
        // Visibility is set before refreshSwitchStatus because that method does nothing unless the
        // switch row is visible.
        mViewModel.getShowScheduleTypeSwitch().observe(getViewLifecycleOwner(), isShow -> {
            mDataBinding.typeSwitchLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            refreshSwitchStatus();
        });
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(),
                                                          isSupportCopy -> mDataBinding.copyLayout.setVisibility(isSupportCopy ? View.VISIBLE
                                                                                                                      : View.GONE));
        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), channelList -> {
            List<ChannelSpinnerItem> spinnerItemList = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {
                spinnerItemList.add(new ChannelSpinnerItem(channelList.get(i)));
            }
            // mSpinnerAdapter is created in setUpChannelSpinner, so this observer needs that
            // method to have run first. The highlight always resets to the first channel.
            mSpinnerAdapter.setNewData(spinnerItemList);
            mSpinnerAdapter.setCurSelect(0);
            mSpinnerAdapter.notifyDataSetChanged();
        });
        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), typeList -> {
            if (typeList != null) {
                // Old tabs and their view models are discarded together, which keeps
                // mTabViewModelList the same size as the tab count and in the same order.
                mDataBinding.tabLayout.removeAllTabs();
                for (int i = 0; i < typeList.size(); i++) {
                    mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab());
                }
                mTabViewModelList.clear();

                for (int t = 0; t < mDataBinding.tabLayout.getTabCount(); t++) {
                    TabLayout.Tab tabAt = mDataBinding.tabLayout.getTabAt(t);
                    if (tabAt != null) {
                        String type = typeList.get(t);
                        RemoteSettingSchedulesTabViewBinding tabBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                                                                                                  R.layout.remote_setting_schedules_tab_view,
                                                                                                  null,
                                                                                                  false);
                        // With no selected channel each tab gets its type's color from
                        // ScheduleHelper; otherwise every tab starts with the neutral normal
                        // color.
                        int tabBackGroundColor = TextUtils.isEmpty(mSelectChannel) ? ScheduleHelper.getScheduleTypeColor(type)
                                                                                   : R.color.timebar_time_color_normal;
                        // Only the tab whose index equals the current mCurTabIndex starts
                        // selected. With three types and mCurTabIndex 0, tab 0 is selected and
                        // tabs 1 and 2 are not.
                        ScheduleTabViewModel tabViewModel = new ScheduleTabViewModel(type, true, tabBackGroundColor, t == mCurTabIndex);
                        mTabViewModelList.add(tabViewModel);
                        tabBinding.setViewModel(tabViewModel);
                        tabBinding.setLifecycleOwner(this);
                        tabAt.setCustomView(tabBinding.getRoot());
                    }
                }
            }
        });
        // The entry carries both the span color and the schedule data; listToArray turns the list
        // into the array form the grid accepts.
        mViewModel.getAlarmScheduleData().observe(getViewLifecycleOwner(), scheduleEntry -> {
            mDataBinding.scheduleView.setSpanColor(scheduleEntry.getScheduleTypeColor());
            mDataBinding.scheduleView.setUpSpanData(ScheduleHelper.listToArray(scheduleEntry.getScheduleData()));
        });

    }

    /**
     * 处理数据返回时的判断
     *
     * @return true 数据改变 否则不变
     */
    private boolean checkDataChangedGoBack() {
        // Returning true tells the back handling to stay, because the save dialog now decides
        // whether to save or finish.
        boolean dataChanged = mViewModel.checkAlarmScheduleDataChanged();
        if (dataChanged) {
            showTipsDialog();
        }
        return dataChanged;
    }

    /**
     * 设置【有数据改变是退出的弹窗提示】
     */
    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // This test uses TextUtils.isEmpty, like the toolbar. A null mSelectChannel
                // therefore takes the alarm branch here. Alarm data is saved with true from this
                // dialog and with false from the toolbar.
                if (TextUtils.isEmpty(mSelectChannel)) {
                    mViewModel.saveAlarmScheduleData(true);
                } else {
                    mViewModel.saveFloodLightScheduleData(false);
                }

            }

            @Override
            public void onUnSave() {
                // Leaves without saving, which drops the pending edits.
                requireActivity().finish();
            }
        });
    }

    /**
     * 设置【获取Schedule相关全局Param失败的弹窗提示】
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Retries the alarm range query with false, whereas the toolbar refresh passes
                // true.
                mViewModel.queryAlarmScheduleRangeData(false);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a RemoteSettingAlarmScheduleActivity, or this cast throws
        // ClassCastException; registering here lets the activity ask the fragment before handling
        // back.
        mAlarmScheduleActivity = (RemoteSettingAlarmScheduleActivity) context;
        mAlarmScheduleActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping the reference, so the activity no longer calls into a
        // detached fragment.
        mAlarmScheduleActivity.setFragmentBackListener(null);
        mAlarmScheduleActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        return checkDataChangedGoBack();
    }

    @Override
    public void onBackForward() {
        // Registers this fragment again with BackInterceptUtils as the back listener.
        BackInterceptUtils.setBackListener(this);
    }

    /**
     * 设置Toolbar相关listener
     */
    private void setUpToolBarListener() {
        // Goes through the activity's back handling instead of finishing directly, so unsaved
        // changes still trigger the tips dialog.
        mDataBinding.backIcon.setOnClickListener(v -> requireActivity().onBackPressed());
        mDataBinding.refreshIcon.setOnClickListener(v -> {
            // The same empty check as in bindViewModel and the save button picks alarm or
            // floodlight data.
            if (TextUtils.isEmpty(mSelectChannel))
                mViewModel.queryAlarmScheduleRangeData(true);
            else
                mViewModel.queryFloodlightScheduleData(true);
        });

        mDataBinding.saveIcon.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mSelectChannel))
                mViewModel.saveAlarmScheduleData(false);
            else
                mViewModel.saveFloodLightScheduleData(false);
        });
    }

    /**
     * 设置自定义添加的通道选择Spinner
     */
    private void setUpChannelSpinner() {
        // The border drawable swaps between default and selected as the dropdown closes and opens.
        mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        mDataBinding.channelSpinner.setAdapter(mSpinnerAdapter);
        mDataBinding.channelSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
                // Redraws the rows so they show the new border state.
                mSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSpinnerClosed(Spinner spinner) {
                mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
                mSpinnerAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps the highlighted row and the view model loads the chosen
                // channel's schedule; both use the same position.
                mSpinnerAdapter.setCurSelect(position);
                mSpinnerAdapter.notifyDataSetChanged();
                mViewModel.selectChannel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 设置切换Type的TabLayout
     */
    private void setUpTabLayoutListener() {
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting the tab that is already current does nothing, so no duplicate sub-type
                // query is sent.
                if (position == mCurTabIndex) {
                    return;
                }
                // The old tab gets a white background and the new tab the normal color, so after
                // the first switch the per-type colors set at tab creation are replaced.
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(mCurTabIndex).getTabBackGroundColor().setValue(R.color.color_white_bg);
                mTabViewModelList.get(position).getIsTabSelected().setValue(true);
                mTabViewModelList.get(position).getTabBackGroundColor().setValue(R.color.timebar_time_color_normal);
                // The view model is told about the new sub-type before mCurTabIndex moves, and
                // refreshSwitchStatus runs after it moves, so it reads the new tab.
                mViewModel.selectSubType(mTabViewModelList.get(position).getSubType());
                mCurTabIndex = position;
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
     * Updates the switch label and checked state for the current tab, but only while the switch
     * row is visible. The label is the sub-type name, two spaces, then the warning-light text for
     * EnforcerLight or the light text for any other tag.
     */
    private void refreshSwitchStatus() {

        if (mDataBinding.typeSwitchLayout.getVisibility() == View.VISIBLE) {

            String currentSubType = ScheduleHelper.getScheduleSubTypeStr(mTabViewModelList.get(mCurTabIndex).getSubType());
            if ("EnforcerLight".equals(mFragmentTag)) {

                mDataBinding.typeSwitchLabel.setText(currentSubType + "  " + getString(R.string.IDS_SCHEDULE_WARNING_LIGHT_SWITCH));
            } else {

                mDataBinding.typeSwitchLabel.setText(currentSubType + "  " + getString(R.string.IDS_SCHEDULE_LIGHT_SWITCH));
            }

            // Uses mCurTabIndex on the view model's bean list, so that list must hold one bean per
            // tab in the same order.
            DeterrenceScheduleBean.TimeScheduleBean.ScheduleBean scheduleBean = mViewModel.getChannelScheduleBeanList().get(
                    mCurTabIndex);
            Boolean isOpen = scheduleBean.getOpen();
            // A null open flag leaves the switch showing its previous state.
            if (isOpen != null) {
                mDataBinding.typeSwitch.setChecked(isOpen);
            }
        }
    }

    private void setUpTypeSwitchListener() {
        // A CompoundButton also fires this listener when setChecked changes the state in
        // refreshSwitchStatus, so a programmatic update also sends updateSwitch for the current
        // tab.
        mDataBinding.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.updateSwitch(mCurTabIndex, isChecked));
    }

    /**
     * 处理Time Schedule跳转至Copy界面相关的数据准备
     */
    private void setUpAlarmScheduleParamsCopyListener() {
        mDataBinding.copyLayout.setOnClickListener(v -> {
            // The extra keys "CurrentChannel" and "Channels" are the same ones read back from the
            // result in onActivityResult.
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            startActivityForResult(intent, REQUEST_CODE_COPY);
        });
    }

    /**
     * 设置Schedule Excel表设置监听器
     */
    private void setUpAlarmSchedule() {
        // Columns come from the week string array in its order; rows are added as AM slots
        // followed by PM slots, so row order follows the time of day.
        String[] weekTitles = getResources().getStringArray(R.array.Week);
        mDataBinding.scheduleView.clearColumnTitle();
        for (String title : weekTitles) mDataBinding.scheduleView.addColumnTitle(title);

        mDataBinding.scheduleView.clearRowTitle();
        for (String title : getResources().getStringArray(R.array.AMHalfHour_interval)) {
            ScrollSchedulesView.ExcelTitle rowTitle = mDataBinding.scheduleView.newTitle().setTitle(title);
            mDataBinding.scheduleView.addRowTitle(rowTitle);
        }
        for (String title : getResources().getStringArray(R.array.PMHalfHour_interval)) {
            ScrollSchedulesView.ExcelTitle rowTitle = mDataBinding.scheduleView.newTitle().setTitle(title);
            mDataBinding.scheduleView.addRowTitle(rowTitle);
        }
        mDataBinding.scheduleView.setSpanSize(new ScrollSchedulesView.SpanSize() {
            @Override
            public float getSpanWidth(ScrollSchedulesView scheduleGridView, int columnCount) {
                // Splits the grid width evenly, for example 700 px over 7 columns gives 100 px per
                // column.
                return scheduleGridView.getExcelWidth() / columnCount;
            }

            @Override
            public float getSpanHeight(ScrollSchedulesView scheduleGridView, int rowCount) {
                // The height depends on the span row count, not the rowCount argument. For example
                // 600 px with 10 span rows gives 600 / (1 + 3) = 150 px.
                return scheduleGridView.getExcelHeight() / (1 + scheduleGridView.getSpanRowCount() * 0.3f);
            }
        });
        // Applied after the titles and span size are set, so the grid is laid out with all of
        // them.
        mDataBinding.scheduleView.commit();
        // Each edit in the grid is turned back into a list and stored in the view model, which
        // checkDataChangedGoBack later uses to detect unsaved changes.
        mDataBinding.scheduleView.setOnScheduleChangeListener(timeSchedule -> {
            mViewModel.updateAlarmScheduleData(ScheduleHelper.arrayToList(timeSchedule));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results without data and other request codes are ignored.
        if (requestCode == REQUEST_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> selectChannels = data.getStringArrayListExtra("Channels");
            String currentChannelKey = data.getStringExtra("CurrentChannel");
            // Passes the source channel and the chosen targets to the view model, which copies the
            // schedule parameters.
            mViewModel.copyChannelScheduleParams(currentChannelKey, selectChannels);
        }
    }

    @Override
    public RemoteSettingAlarmScheduleViewModel getViewModel() {
        // Obtained through the base class helper, which is given the view model class to create.
        return getFragmentViewModel(RemoteSettingAlarmScheduleViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        // The layout that mDataBinding is bound to.
        return R.layout.remote_setting_fragment_alarm_schedule;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
