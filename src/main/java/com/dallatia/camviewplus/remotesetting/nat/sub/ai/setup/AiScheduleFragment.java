/*
 * Edits the AI schedule of one device, or the thermal one when the arguments carry a range
 * endpoint. initListener wires the toolbar, the channel spinner, the sub-type tabs, the week grid
 * and the copy row to the view model. The view model's LiveData then fill the spinner, rebuild the
 * tabs and paint the grid, and grid edits flow back through updateAiScheduleData. Leaving, whether
 * by the toolbar back icon or by the host's BackListener, goes through checkDataChangedGoBack,
 * which asks to save first if the data changed. Copying opens ParameterCopyActivity, and its
 * result is applied in onActivityResult.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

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
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollMutexTypeSchedulesView;
import com.dallatia.camviewplus.databinding.FragmentAiScheduleBinding;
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

/**
 * Screen for the AI schedule: a channel spinner, one tab per schedule sub-type and a week
 * grid of half-hour rows; back presses come here through the hosting activity's BackListener.
 */
public class AiScheduleFragment extends BaseRemoteSettingFragment<FragmentAiScheduleBinding, AiScheduleViewModel> implements BackListener {
    private static final String TAG = "AiScheduleFragment";
    /**
     * Request code for ParameterCopyActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_COPY = 1;
    private AiScheduleActivity mAiScheduleActivity;
    private ChannelSpinnerAdapter mSpinnerAdapter;
    /**
     * One model per tab, at the same index as its tab; rebuilt whenever the schedule type list
     * changes.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();
    /**
     * Index of the tab currently shown; it survives tab rebuilds, so the rebuilt tab at this index
     * is the one marked selected.
     */
    private int mCurTabIndex = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai_schedule;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public AiScheduleViewModel getViewModel() {
        AiScheduleViewModel viewModel = getFragmentViewModel(AiScheduleViewModel.class);
        // Only the thermal schedule passes its endpoints; the view model then uses the Thermal
        // paths instead of the AI ones.
        if (getArguments() != null && getArguments().getString("AIRemoteSettingRangeApi") != null) {
            viewModel.setThermal(true);
        }
        return viewModel;
    }

    @Override
    public void initListener() {
        if (getArguments() != null && getArguments().getString("AIRemoteSettingTitle") != null) {
            mDataBinding.toolbarTitle.setText(getArguments().getString("AIRemoteSettingTitle"));
        }
        mDataBinding.typeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a press by the user reaches the view model; the setChecked call in the schedule
            // type switch observer leaves isPressed false and so does not echo back.
            if (buttonView.isPressed()) {
                mViewModel.updateSwitch(isChecked);
            }
        });
        setUpToolBarListener();
        // Creates mSpinnerAdapter, which the spinner channel list observer fills.
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpAiSchedule();
        setUpAiScheduleParamsCopyListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled copy, or one with no data, changes nothing.
        if (requestCode == REQUEST_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            // Both keys match the extras written in setUpAiScheduleParamsCopyListener.
            ArrayList<String> copyChannelList = data.getStringArrayListExtra("Channels");
            String currentChannel = data.getStringExtra("CurrentChannel");

            mViewModel.copyChannelScheduleParams(currentChannel, copyChannelList);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AiScheduleActivity or this cast throws; the back listener
        // set here is cleared again in onDetach.
        mAiScheduleActivity = (AiScheduleActivity) context;
        mAiScheduleActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        // Called by the host activity on back, so the system back button follows the same check as
        // the toolbar back icon.
        checkDataChangedGoBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host's reference to this fragment so the detached fragment is no longer called
        // on back.
        mAiScheduleActivity.setFragmentBackListener(null);
        mAiScheduleActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    private void checkDataChangedGoBack() {
        // If there are unsaved edits, the save dialog decides; otherwise the page closes at once.
        if (mViewModel.checkAiScheduleDataChanged()) {
            showSaveTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void setUpChannelSpinner() {
        // The border is the default while the list is closed and switches to the selected drawable
        // while it is open.
        mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_default);

        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        mDataBinding.channelSpinner.setAdapter(mSpinnerAdapter);
        mDataBinding.channelSpinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                mDataBinding.channelSpinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
                // Redraws the rows so they pick up the new border state.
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
                // The adapter highlights the row, and the view model switches to the channel at
                // the same position in its spinner channel list.
                mSpinnerAdapter.setCurSelect(position);
                mSpinnerAdapter.notifyDataSetChanged();
                mViewModel.selectChannel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setUpAiSchedule() {
        // One column per entry of the Week array, then one row per half-hour label, AM labels
        // first and PM labels after, so rows run in time order.
        String[] days = getResources().getStringArray(R.array.Week);

        mDataBinding.scheduleView.clearColumnTitle();
        for (String column : days) {
            mDataBinding.scheduleView.addColumnTitle(column);
        }

        mDataBinding.scheduleView.clearRowTitle();
        String[] hours = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (int hourIndex = 0; hourIndex < hours.length; hourIndex++) {
            String hour = hours[hourIndex];
            ScrollMutexTypeSchedulesView.ExcelTitle hourTitle = mDataBinding.scheduleView.newTitle().setTitle(hour);
            mDataBinding.scheduleView.addRowTitle(hourTitle);
        }
        hours = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (int hourIndex = 0; hourIndex < hours.length; hourIndex++) {
            String hour = hours[hourIndex];
            ScrollMutexTypeSchedulesView.ExcelTitle hourTitle = mDataBinding.scheduleView.newTitle().setTitle(hour);
            mDataBinding.scheduleView.addRowTitle(hourTitle);
        }

        mDataBinding.scheduleView.setSpanSize(new ScrollMutexTypeSchedulesView.SpanSize() {
            @Override
            public float getSpanWidth(ScrollMutexTypeSchedulesView excel, int columnSize) {
                // Columns share the width evenly: a 700 px grid with 7 columns gives 100 px per
                // column.
                return excel.getExcelWidth() / columnSize;
            }

            @Override
            public float getSpanHeight(ScrollMutexTypeSchedulesView excel, int rowSize) {
                // Rows are sized against the row count: with a 900 px grid and 48 span rows, 48 ×
                // 0.3 + 1 = 15.4, so each row is about 58 px tall.
                return excel.getExcelHeight() / (excel.getSpanRowCount() * 0.3f + 1);
            }
        });
        // Applies the titles and span size set above; the change listener is attached after it.
        mDataBinding.scheduleView.commit();
        // The grid reports its cells as an array; the view model receives them as a list.
        mDataBinding.scheduleView.setOnScheduleChangeListener(aiScheduleData -> mViewModel.updateAiScheduleData(ScheduleHelper.arrayToList(aiScheduleData)));
    }

    private void setUpAiScheduleParamsCopyListener() {
        mDataBinding.copyLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            // These extra names are the ones ParameterCopyActivity returns and onActivityResult
            // reads.
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            startActivityForResult(intent, REQUEST_CODE_COPY);
        });
    }

    private void setUpTabLayoutListener() {
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                // Selecting the tab already shown does nothing.
                if (tabIndex == mCurTabIndex) {
                    return;
                }

                // Clears the old tab's highlight before setting the new one, then loads that tab's
                // sub-type into the grid.
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(tabIndex).getIsTabSelected().setValue(true);

                mViewModel.selectSubType(mTabViewModelList.get(tabIndex).getSubType());

                mCurTabIndex = tabIndex;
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
        mDataBinding.backIcon.setOnClickListener(v -> checkDataChangedGoBack());
        // The toolbar refresh passes true; the retry in the query error dialog passes false.
        mDataBinding.refreshIcon.setOnClickListener(v -> mViewModel.queryAiScheduleRangeData(true));
        // The toolbar save passes false; the save chosen in the leave dialog passes true.
        mDataBinding.saveIcon.setOnClickListener(v -> mViewModel.saveAiScheduleData(false));
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                mViewModel.queryAiScheduleRangeData(false);
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }

    private void showSaveTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveAiScheduleData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();

        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appear -> {
            // A false value shows nothing, so the dialog appears only when the view model reports
            // a query failure.
            if (appear) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), noChannelSupportScheduleSetting -> {
            // When no channel supports schedule settings, there is nothing to edit and the page
            // closes.
            if (noChannelSupportScheduleSetting) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });

        // The copy row appears only for channels the view model reports as able to copy.
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), supportCopy -> mDataBinding.copyLayout.setVisibility(supportCopy ? View.VISIBLE : View.GONE));

        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), channelString -> {
            List<ChannelSpinnerItem> channelSpinnerItems = new ArrayList<>();
            for (int i = 0; i < channelString.size(); ++i) {
                channelSpinnerItems.add(new ChannelSpinnerItem(channelString.get(i)));
            }

            // A new channel list resets the highlighted row to the first entry.
            mSpinnerAdapter.setNewData(channelSpinnerItems);
            mSpinnerAdapter.setCurSelect(0);
            mSpinnerAdapter.notifyDataSetChanged();
        });

        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), scheduleTypeString -> {
            if (scheduleTypeString != null) {
                // need to refresh
                mDataBinding.tabLayout.removeAllTabs();
                // Adds one tab per schedule type; the custom views are attached in the loop below.
                for (int scheduleTypeIndex = 0; scheduleTypeIndex < scheduleTypeString.size(); ++scheduleTypeIndex) {
                    mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab());
                }

                mTabViewModelList.clear();
                for (int tabIndex = 0; tabIndex < mDataBinding.tabLayout.getTabCount(); ++tabIndex) {
                    TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(tabIndex);
                    if (tab != null) {
                        String scheduleType = scheduleTypeString.get(tabIndex);
                        RemoteSettingSchedulesTabViewBinding tabBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.remote_setting_schedules_tab_view, null, false);
                        // Each tab takes its colour from its type name, and is marked selected
                        // only if its index is mCurTabIndex.
                        ScheduleTabViewModel scheduleTabViewModel = new ScheduleTabViewModel(scheduleType, ScheduleHelper.getScheduleTypeColor(scheduleType), tabIndex == mCurTabIndex);
                        mTabViewModelList.add(scheduleTabViewModel);
                        tabBinding.setViewModel(scheduleTabViewModel);
                        // Binding to the fragment's lifecycle lets the tab view follow changes to
                        // isTabSelected.
                        tabBinding.setLifecycleOwner(AiScheduleFragment.this);
                        tab.setCustomView(tabBinding.getRoot());
                    }
                }
            }
        });

        mViewModel.getAiScheduleData().observe(getViewLifecycleOwner(), scheduleTypeModel -> {
            // The colour is set before the data so the new periods are drawn in the current
            // sub-type's colour.
            mDataBinding.scheduleView.setSpanColor(scheduleTypeModel.getScheduleTypeColor());
            mDataBinding.scheduleView.setUpSpanData(ScheduleHelper.listToArray(scheduleTypeModel.getScheduleData()));
        });

        // Periods taken by a mutually exclusive type are drawn apart and cannot be set here.
        mViewModel.getAiMutexTypeScheduleData().observe(getViewLifecycleOwner(), mutexData -> mDataBinding.scheduleView.setUpMutexSpanData(ScheduleHelper.listToArray(mutexData.getScheduleData())));

        mViewModel.getShowScheduleTypeSwitch().observe(getViewLifecycleOwner(), show -> {
            mDataBinding.typeSwitchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            // Sets the switch from the current channel's AISchedule value only once that channel's
            // data is loaded; a null value shows as off.
            if (show && mViewModel.getCurrentChannelData() != null) {
                mDataBinding.typeSwitch.setChecked(Boolean.TRUE.equals(mViewModel.getCurrentChannelData().getAISchedule()));
            }
        });
    }
}
