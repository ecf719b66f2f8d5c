/*
 * Drives an email schedule editor laid out as a grid with one column per weekday and one row per
 * half-hour, edited per channel and per schedule sub-type. The view model owns the data. LiveData
 * observers rebuild the channel spinner, the sub-type tabs and the grid contents, and user actions
 * (picking a channel, switching a tab, editing the grid, refresh, save, copy) call back into it.
 * Back presses reach onInterceptBack through the host activity's listener. That method asks the
 * view model whether the schedule changed and shows a save prompt if it did. The channel list
 * observer uses mSpinnerAdapter, which exists only after setUpChannelSpinner has run from
 * initListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dallatia.camviewplus.databinding.RemoteSettingEmailScheduleFragmentBinding;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;
import com.dallatia.camviewplus.utils.LogUtils;

import dialog.SaveAndQueryDialogs;

import java.util.ArrayList;
import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import app.schedule.ScheduleHelper;

/**
 * Implements BackListener so the host activity can consult onInterceptBack. That method returns
 * true exactly when the view model reports changed schedule data, and in that case the save prompt
 * has already been shown.
 */
public class RemoteSettingEmailScheduleFragment
        extends BaseRemoteSettingFragment<RemoteSettingEmailScheduleFragmentBinding, RemoteSettingEmailScheduleViewModel>
implements BackListener {

    private static final String TAG = RemoteSettingEmailScheduleFragment.class.getSimpleName();

    /**
     * Request code that onActivityResult matches to recognise the result of the
     * ParameterCopyActivity started by the copy button.
     */
    public static final int REQ_CODE_COPY = 1;
    /**
     * Host activity, obtained by casting the context in onAttach and cleared in onDetach. The cast
     * throws ClassCastException if the fragment is attached to any other activity type.
     */
    private RemoteSettingEmailSchedulerActivity mEmailSchedulerActivity;

    /**
     * Holds one tab view model per tab, at the same index as its tab. It is rebuilt whenever a
     * schedule type list is emitted, and the tab listener flips selection flags by index.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();

    /**
     * Index of the selected tab. It advances only after the view model has switched sub-type, and
     * it decides which tab starts highlighted when the tabs are rebuilt.
     */
    private int mCurTabIndex = 0;
    private ChannelSpinnerAdapter mSpinnerAdapter;

    /**
     * Returns whether unsaved edits exist. When it returns true the save-or-discard dialog is
     * already showing, so the caller should not leave the screen itself.
     */
    private boolean checkDataChangedGoBack() {
        boolean checkEmailScheduleDataChanged = mViewModel.checkEmailScheduleDataChanged();
        if (checkEmailScheduleDataChanged) {
            showTipsDialog();
        }
        return checkEmailScheduleDataChanged;
    }

    /**
     * The spinner border swaps between the default and selected drawables as the list opens and
     * closes. Each change notifies the adapter so the items redraw with the current state.
     */
    private void setUpChannelSpinner() {
        mDataBinding.emailScheduleChannelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        mDataBinding.emailScheduleChannelSpinner.setAdapter(mSpinnerAdapter);
        mDataBinding.emailScheduleChannelSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spin) {
                mDataBinding.emailScheduleChannelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
                mSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {
                mDataBinding.emailScheduleChannelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
                mSpinnerAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.emailScheduleChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen position is stored in the adapter for highlighting before the view
                // model is told, so the list redraws with the new selection.
                mSpinnerAdapter.setCurSelect(position);
                mSpinnerAdapter.notifyDataSetChanged();
                mViewModel.selectChannel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Titles are cleared first so that running this again does not duplicate them. Rows are added
     * as every AM half-hour label, then every PM one, so row order follows the time of day.
     */
    private void setUpEmailSchedule() {
        String[] weeks = getResources().getStringArray(R.array.Week);
        mDataBinding.emailSchedule.clearColumnTitle();
        for (String week : weeks) {
            mDataBinding.emailSchedule.addColumnTitle(week);
        }
        mDataBinding.emailSchedule.clearRowTitle();
        String[] halfHourIntervalAM = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (int i = 0; i < halfHourIntervalAM.length; i++) {
            String title = halfHourIntervalAM[i];
            ScrollSchedulesView.ExcelTitle excelTitle = mDataBinding.emailSchedule.newTitle().setTitle(title);
            mDataBinding.emailSchedule.addRowTitle(excelTitle);
        }

        String[] halfHourIntervalPM = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (int i = 0; i < halfHourIntervalPM.length; i++) {
            String title = halfHourIntervalPM[i];
            ScrollSchedulesView.ExcelTitle excelTitle = mDataBinding.emailSchedule.newTitle().setTitle(title);
            mDataBinding.emailSchedule.addRowTitle(excelTitle);
        }
        mDataBinding.emailSchedule.setSpanSize(new ScrollSchedulesView.SpanSize() {

            @Override
            public float getSpanHeight(ScrollSchedulesView rtExcel, int row) {
                // Row height is the grid height divided by one plus 0.3 times the span row count.
                // For example, a height of 800 with 10 span rows gives 800 / (1 + 3) = 200 per
                // row.
                return rtExcel.getExcelHeight() / (1 + 0.3f * rtExcel.getSpanRowCount());
            }

            @Override
            public float getSpanWidth(ScrollSchedulesView rtExcel, int column) {
                return rtExcel.getExcelWidth() / column;
            }
        });
        // Applies the titles and span sizing set above. It must come after them so the grid lays
        // out with the complete configuration.
        mDataBinding.emailSchedule.commit();
        // Each edit in the grid passes the whole schedule array, converted to a list, to the view
        // model. That is the data the changed-check and save later work on.
        mDataBinding.emailSchedule.setOnScheduleChangeListener((schedule) -> {
            mViewModel.updateEmailScheduleData(ScheduleHelper.arrayToList(schedule));
        });
    }

    private void setUpTabLayoutListener() {
        mDataBinding.emailScheduleTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int currenItem = tab.getPosition();
                // Selecting the tab that is already current does nothing, which avoids reloading
                // the same sub-type.
                if (currenItem == mCurTabIndex) {
                    return;
                }
                // The old tab's highlight is cleared and the new one set before the sub-type is
                // resolved. mCurTabIndex moves only once selectSubType has been called.
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(currenItem).getIsTabSelected().setValue(true);
                String subType = mTabViewModelList.get(currenItem).getSubType();
                if (subType == null) {
                    LogUtils.debug(TAG, "switch email schedule type error!!!");
                    return;
                }
                mViewModel.selectSubType(subType);
                mCurTabIndex = currenItem;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setUpToolBarListener() {
        // Goes through the activity's back handling rather than finishing directly, so the toolbar
        // arrow gets the same unsaved-changes check as a system back press.
        mDataBinding.emailScheduleIvBack.setOnClickListener((view) -> requireActivity().onBackPressed());
        // Refresh passes true here, while the retry in the query error dialog passes false.
        mDataBinding.emailScheduleIvRefresh.setOnClickListener((view) -> mViewModel.queryEmailScheduleRange(true));
        mDataBinding.emailScheduleIvSave.setOnClickListener((view) -> {
            // The toolbar save passes false, while saving from the exit prompt passes true.
            mViewModel.saveEmailScheduleData(false);
        });
    }

    /**
     * Shown when a query fails. The user can retry the query or close the whole activity.
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                mViewModel.queryEmailScheduleRange(false);
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }

    /**
     * The save-or-discard prompt shown when leaving with changes. Saving passes true to the view
     * model, and discarding finishes the activity without saving.
     */
    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveEmailScheduleData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_email_schedule_fragment;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingEmailScheduleViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingEmailScheduleViewModel.class);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpEmailSchedule();
        setUpParameterCopyListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful copy results are handled, and a null result intent is ignored. The
        // "Channels" and "CurrentChannel" keys match the extras written by
        // setUpParameterCopyListener.
        if (requestCode == REQ_CODE_COPY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> selectChannelList = data.getStringArrayListExtra("Channels");
                String currentChannel = data.getStringExtra("CurrentChannel");
                mViewModel.copyChannelScheduleParams(currentChannel, selectChannelList);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mEmailSchedulerActivity = (RemoteSettingEmailSchedulerActivity) context;
        // Registers this fragment with the activity so that back presses are routed to
        // onInterceptBack.
        mEmailSchedulerActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        // Re-registers this fragment with BackInterceptUtils as the back listener.
        BackInterceptUtils.setBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping the reference so the activity stops forwarding back presses
        // to a detached fragment.
        mEmailSchedulerActivity.setFragmentBackListener(null);
        mEmailSchedulerActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        return checkDataChangedGoBack();
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();

        // Every observer uses the view lifecycle owner, so callbacks stop when the view is
        // destroyed even if the fragment remains.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), (isQueryException) -> {
            if (isQueryException) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), (status) -> {
            // When no channel supports schedule settings, a short toast is shown and the screen
            // closes.
            if (status == true) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }

        });
        mViewModel.getCurrentTypeNoSupportChannelSet().observe(getViewLifecycleOwner(), (noSupport) -> {
            // When the current sub-type does not support choosing a channel, the spinner is
            // disabled and drawn at half opacity as a visual cue.
            mDataBinding.emailScheduleChannelSpinner.setEnabled(!noSupport);
            mDataBinding.emailScheduleChannelSpinner.setAlpha((!noSupport) ? 1f : 0.5f);
        });
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), (support) -> {
            mDataBinding.parameterCopy.setVisibility(support ? View.VISIBLE : View.GONE);
        });

        // Each emitted channel list replaces all spinner items and resets the adapter's
        // highlighted position to the first entry.
        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), (channelList) -> {
            List<ChannelSpinnerItem> newList = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {
                newList.add(new ChannelSpinnerItem(channelList.get(i)));
            }
            mSpinnerAdapter.setNewData(newList);
            mSpinnerAdapter.setCurSelect(0);
            mSpinnerAdapter.notifyDataSetChanged();
        });

        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), (sheduleTypeList) -> {
            if (sheduleTypeList != null) {
                // Tabs are recreated from scratch, one per sub-type, and the tab view model list
                // is rebuilt in the same order so both stay index-aligned.
                mDataBinding.emailScheduleTab.removeAllTabs();
                for (int i = 0; i < sheduleTypeList.size(); i++) {
                    mDataBinding.emailScheduleTab.addTab(mDataBinding.emailScheduleTab.newTab());
                }
                mTabViewModelList.clear();
                for (int i = 0; i < mDataBinding.emailScheduleTab.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mDataBinding.emailScheduleTab.getTabAt(i);

                    if (tabAt != null) {
                        String subTypeStr = sheduleTypeList.get(i);
                        RemoteSettingSchedulesTabViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.remote_setting_schedules_tab_view, null, false);
                        // Each tab takes its colour from its email schedule sub-type, and only the
                        // tab at mCurTabIndex starts as selected.
                        ScheduleTabViewModel tabViewModel = new ScheduleTabViewModel(ScheduleHelper.getEmailScheduleTypeColor(subTypeStr), i == mCurTabIndex);
                        tabViewModel.setSubType(subTypeStr);
                        mTabViewModelList.add(tabViewModel);
                        itemBinding.setViewModel(tabViewModel);
                        // The lifecycle owner lets the tab's bound layout react when its
                        // isTabSelected value is changed by the tab listener.
                        itemBinding.setLifecycleOwner(this);
                        tabAt.setCustomView(itemBinding.getRoot());
                    }
                }
            }
        });

        // Each emission replaces both the span colour and the whole grid contents. The data list
        // is converted back to the array form the grid uses.
        mViewModel.getEmailScheduleData().observe(getViewLifecycleOwner(), (schedules) -> {
            mDataBinding.emailSchedule.setSpanColor(schedules.getScheduleTypeColor());
            mDataBinding.emailSchedule.setUpSpanData(ScheduleHelper.listToArray(schedules.getScheduleData()));
        });
    }

    /**
     * Starts the copy screen for a result, passing the current channel and the channels that can
     * receive a copy.
     */
    public void setUpParameterCopyListener() {
        mDataBinding.parameterCopy.setOnClickListener((view) -> {
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            // The cast throws ClassCastException if the view model returns a List that is not an
            // ArrayList.
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            startActivityForResult(intent, REQ_CODE_COPY);
        });
    }

}
