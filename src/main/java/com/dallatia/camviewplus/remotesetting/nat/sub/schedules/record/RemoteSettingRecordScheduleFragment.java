/*
 * Shows and edits a weekly recording grid, with one column per weekday and one row per half-hour,
 * for a chosen channel and schedule type. The view model feeds it through LiveData: channel list,
 * schedule types (one tab each), grid data and error or no-support flags. User actions go back to
 * the view model: spinner picks, tab switches, grid edits, refresh, save and copy results from
 * ParameterCopyActivity. mTabViewModelList and mCurTabIndex must stay index-aligned with the tabs.
 * The spinner-list observer uses mSpinnerAdapter, which exists only after initListener has run
 * setUpChannelSpinner.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record;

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
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordScheduleBinding;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;

import dialog.SaveAndQueryDialogs;

import java.util.ArrayList;
import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import app.schedule.ScheduleHelper;

public class RemoteSettingRecordScheduleFragment
        extends BaseRemoteSettingFragment<RemoteSettingFragmentRecordScheduleBinding, RemoteSettingRecordScheduleViewModel>
        implements BackListener
{
    /**
     * Host activity, set in onAttach and cleared in onDetach, so this fragment is its back
     * listener only while attached.
     */
    private RemoteSettingRecordSchedulerActivity mRecordSchedulerActivity;

    private static final String TAG = "RecordScheduleFragment";

    /**
     * Lets onActivityResult tell the copy screen's result apart from other results.
     */
    private static final int REQUEST_CODE_COPY = 1;

    /**
     * One model per tab, at the same index as its tab in tabLayout; cleared and rebuilt whenever
     * the schedule type list is emitted.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();
    private ChannelSpinnerAdapter mSpinnerAdapter;
    /**
     * Index of the tab whose model is marked selected, so a switch knows which model to unmark.
     */
    private int mCurTabIndex = 0;

    @Override
    public void bindViewModel()
    {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.remote_setting_fragment_record_schedule;
    }

    @Override
    public String getLogTag()
    {
        return TAG;
    }

    @Override
    public RemoteSettingRecordScheduleViewModel getViewModel()
    {
        return getFragmentViewModel(RemoteSettingRecordScheduleViewModel.class);
    }

    private void setUpToolBarListener()
    {
        // Goes through the activity's back handling instead of finishing directly.
        mDataBinding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        mDataBinding.refreshButton.setOnClickListener(v -> {
            // Refresh passes true, while the retry in the query-error dialog passes false.
            mViewModel.queryRecordScheduleRangeData(true);
        });
        // The toolbar save passes false; the save prompt shown on back passes true.
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveRecordScheduleData(false));
    }

    private void setUpRecordScheduleParamsCopyListener()
    {
        mDataBinding.copyLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            // The cast needs the returned list to really be an ArrayList at runtime.
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            startActivityForResult(intent, REQUEST_CODE_COPY);
        });
    }

    /**
     * Returns true when there are unsaved edits, after showing the save prompt, so the back press
     * is consumed; false lets back go on.
     */
    private boolean checkDataChangedGoBack()
    {
        boolean isChanged = mViewModel.checkRecordScheduleDataChanged();
        if (isChanged)
        {
            showSaveTipsDialog();
        }
        return isChanged;
    }

    private void showQueryExceptionTipsDialog()
    {
        // Exit closes the whole activity; refresh repeats the range query.
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener()
        {
            @Override
            public void onExit()
            {
                requireActivity().finish();
            }

            @Override
            public void onRefresh()
            {
                mViewModel.queryRecordScheduleRangeData(false);
            }
        });
    }

    private void showSaveTipsDialog()
    {
        // Save goes through saveRecordScheduleData(true); declining finishes the activity and
        // drops the edits.
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener()
        {
            @Override
            public void onSave()
            {
                mViewModel.saveRecordScheduleData(true);
            }

            @Override
            public void onUnSave()
            {
                requireActivity().finish();
            }
        });
    }

    private void setUpChannelSpinner()
    {
        // The border drawable swaps between default and selected as the dropdown closes or opens;
        // notifyDataSetChanged redraws the rows.
        mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        mDataBinding.channelSpinner.setAdapter(mSpinnerAdapter);
        mDataBinding.channelSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener()
        {
            @Override
            public void onSpinnerOpened(Spinner spinner)
            {
                mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
                mSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSpinnerClosed(Spinner spinner)
            {
                mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);
                mSpinnerAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The adapter's highlight is updated before the view model switches channel, so
                // the list shows the picked row.
                mSpinnerAdapter.setCurSelect(position);
                mSpinnerAdapter.notifyDataSetChanged();
                mViewModel.selectChannel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    private void setUpRecordSchedule()
    {
        // One column title per entry of the week array, in array order.
        String[] recordWork = getResources().getStringArray(R.array.Week);
        mDataBinding.scheduleView.clearColumnTitle();
        for (String s : recordWork)
        {
            mDataBinding.scheduleView.addColumnTitle(s);
        }
        mDataBinding.scheduleView.clearRowTitle();
        // AM labels are added first and PM labels after them, so row order is that concatenation.
        String[] time = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (int i = 0; i < time.length; i++)
        {
            String s = time[i];
            ScrollSchedulesView.ExcelTitle title = mDataBinding.scheduleView.newTitle().setTitle(s);
            mDataBinding.scheduleView.addRowTitle(title);
        }
        String[] time2 = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (int i = 0; i < time2.length; i++)
        {
            String s = time2[i];
            ScrollSchedulesView.ExcelTitle title = mDataBinding.scheduleView.newTitle().setTitle(s);
            mDataBinding.scheduleView.addRowTitle(title);
        }
        mDataBinding.scheduleView.setSpanSize(new ScrollSchedulesView.SpanSize()
        {
            @Override
            public float getSpanWidth(ScrollSchedulesView scheduleView, int excelWidth)
            {
                // Each span is as wide as the grid's width divided by the width passed in.
                return scheduleView.getExcelWidth() / excelWidth;
            }

            @Override
            public float getSpanHeight(ScrollSchedulesView scheduleView, int excelHeight)
            {
                // Height shrinks with the span row count: with 10 span rows the divisor is 10 *
                // 0.3 + 1 = 4, so each span is a quarter of the grid's height.
                return scheduleView.getExcelHeight() / (scheduleView.getSpanRowCount() * 0.3f + 1.0f);
            }
        });
        // Titles and span sizing are set first; commit applies them.
        mDataBinding.scheduleView.commit();
        // Each grid edit is turned into a list and sent to the view model, which tracks changes
        // for the back prompt.
        mDataBinding.scheduleView.setOnScheduleChangeListener(data -> mViewModel.updateRecordScheduleData(ScheduleHelper.arrayToList(data)));
    }

    private void setUpTabLayoutListener()
    {
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                int tabIndex = tab.getPosition();
                // Also fires when the type-list observer calls tab.select() on the tab that
                // mCurTabIndex already points to. It returns before the tab model list is read,
                // because that list is still being rebuilt.
                if (tabIndex == mCurTabIndex)
                {
                    return;
                }
                // Unmark the old tab's model, mark the new one, tell the view model the new sub
                // type, then store the new index. The old model must be fetched before
                // mCurTabIndex is overwritten.
                ScheduleTabViewModel uncheckedViewModel = mTabViewModelList.get(mCurTabIndex);
                uncheckedViewModel.getIsTabSelected().setValue(false);
                ScheduleTabViewModel checkedViewModel = mTabViewModelList.get(tabIndex);
                checkedViewModel.getIsTabSelected().setValue(true);
                mViewModel.selectSubType(mTabViewModelList.get(tabIndex).getSubType());
                mCurTabIndex = tabIndex;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    @Override
    public void initListener()
    {
        // The spinner adapter is created here, and later observers need it.
        setUpToolBarListener();
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpRecordSchedule();
        setUpRecordScheduleParamsCopyListener();
    }

    @Override
    public void registerUIChangeLiveDataCallBack()
    {
        super.registerUIChangeLiveDataCallBack();

        // Only true opens the dialog; false is ignored.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean)
            {
                showQueryExceptionTipsDialog();
            }
        });

        // With no channel supporting schedules, the screen shows a toast and closes.
        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean)
            {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });

        // The copy entry is shown only when the current channel supports copying.
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), aBoolean -> mDataBinding.copyLayout.setVisibility(aBoolean ? View.VISIBLE : View.GONE));

        // Each emission replaces all spinner items and resets the highlight to the first row.
        // selectChannel is not called here.
        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), channelMaps -> {
            List<ChannelSpinnerItem> spinnerItems = new ArrayList<>();
            for (int i = 0; i < channelMaps.size(); i++)
            {
                ChannelSpinnerItem item = new ChannelSpinnerItem(channelMaps.get(i));
                spinnerItems.add(item);
            }
            mSpinnerAdapter.setNewData(spinnerItems);
            mSpinnerAdapter.setCurSelect(0);
            mSpinnerAdapter.notifyDataSetChanged();
        });

        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), scheduleTypeList -> {
            // A null list leaves the current tabs and models unchanged.
            if (scheduleTypeList != null)
            {
                // Tabs are rebuilt from scratch, one per schedule type, before any custom views
                // are set.
                mDataBinding.tabLayout.removeAllTabs();
                for (int i = 0; i < scheduleTypeList.size(); i++)
                {
                    mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab());
                }
                // Keeps the view model's current schedule type selected if it is still in the new
                // list; otherwise falls back to the first tab.
                int tabIndex = scheduleTypeList.indexOf(mViewModel.getCurrentScheduleType());
                if (tabIndex != -1)
                {
                    mCurTabIndex = tabIndex;
                }
                else
                {
                    mCurTabIndex = 0;
                }
                // The list is cleared so models are appended in tab order and index i matches tab
                // i.
                mTabViewModelList.clear();
                for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++)
                {
                    TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
                    if (tab != null)
                    {
                        String scheduleType = scheduleTypeList.get(i);
                        RemoteSettingSchedulesTabViewBinding scheduleTabViewBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.remote_setting_schedules_tab_view, null, false);
                        // The model starts selected only for the tab at mCurTabIndex, and gets its
                        // colour from the schedule type.
                        ScheduleTabViewModel scheduleTabViewModel = new ScheduleTabViewModel(scheduleType, ScheduleHelper.getScheduleTypeColor(scheduleType), i == mCurTabIndex);
                        if (i == mCurTabIndex)
                        {
                            tab.select();
                        }
                        mTabViewModelList.add(scheduleTabViewModel);
                        scheduleTabViewBinding.setViewModel(scheduleTabViewModel);
                        // The lifecycle owner lets the binding follow the model's isTabSelected
                        // LiveData when tabs switch.
                        scheduleTabViewBinding.setLifecycleOwner(this);
                        tab.setCustomView(scheduleTabViewBinding.getRoot());
                    }
                }
                // After a rebuild the view model is told the sub type of the selected tab, so grid
                // data matches the highlighted tab.
                mViewModel.selectSubType(mTabViewModelList.get(mCurTabIndex).getSubType());
            }
        });

        mViewModel.getRecordScheduleData().observe(getViewLifecycleOwner(), scheduleEntry -> {
            // The colour is set before the data, so spans are drawn in the current type's colour.
            mDataBinding.scheduleView.setSpanColor(scheduleEntry.getScheduleTypeColor());
            mDataBinding.scheduleView.setUpSpanData(ScheduleHelper.listToArray(scheduleEntry.getScheduleData()));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored; only the copy request with
        // RESULT_OK is handled.
        if (requestCode == REQUEST_CODE_COPY && resultCode == Activity.RESULT_OK && data != null)
        {
            ArrayList<String> selectChannels = data.getStringArrayListExtra("Channels");
            String currentChannel = data.getStringExtra("CurrentChannel");
            mViewModel.copyChannelScheduleParams(currentChannel, selectChannels);
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // The host must be RemoteSettingRecordSchedulerActivity, or the cast throws. Registering
        // here routes the activity's back events to this fragment.
        mRecordSchedulerActivity = (RemoteSettingRecordSchedulerActivity) context;
        mRecordSchedulerActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward()
    {
        // Registers this fragment with BackInterceptUtils, so onInterceptBack is asked before back
        // goes on.
        BackInterceptUtils.setBackListener(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Unregisters from the activity before dropping the reference, so it holds no detached
        // fragment.
        mRecordSchedulerActivity.setFragmentBackListener(null);
        mRecordSchedulerActivity = null;
    }

    @Override
    public boolean onInterceptBack()
    {
        // True keeps the screen open while the save prompt decides; false allows normal back.
        return checkDataChangedGoBack();
    }
}
