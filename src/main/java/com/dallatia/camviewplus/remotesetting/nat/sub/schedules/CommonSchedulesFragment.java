/*
 * Shows one weekly schedule per channel in k and lets the user switch channels with j. All data is
 * read and written through a ScheduleDataSource, which the host Activity must implement. onAttach
 * takes the host as the source, onViewCreated reads the channel keys and builds the grid and
 * spinner, and updateSchedule draws the first ScheduleBean of the selected channel. Every grid
 * edit is saved back to the source through saveScheduleData, and a spinner change saves the
 * current grid before loading the next channel. The copy control launches ParameterCopyActivity
 * with the channel keys.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentCommonScheduleBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import dialog.StringResourceMapper;

import java.util.ArrayList;
import java.util.List;

import app.schedule.ScheduleHelper;
import app.schedule.ScheduleEntry;

public class CommonSchedulesFragment extends BaseFragment {
    /**
     * Request code for the copy screen. The request is started from the host Activity, so the
     * result arrives in the Activity's onActivityResult, not in this fragment's.
     */
    public static final int REQ_CODE_COPY = 17;
    private RemoteSettingFragmentCommonScheduleBinding mDataBinding;
    private ChannelSpinnerAdapter mSpinnerAdapter;
    /**
     * Index into mSpinnerList of the channel shown in k. The spinner position uses the same index.
     */
    private int mCurrentPosition = 0;
    /**
     * Channel keys from the source. They are used for data lookups and, once localized, as spinner
     * labels.
     */
    private List<String> mSpinnerList;

    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach.
     * onViewCreated and updateSchedule use it without a null check.
     */
    private ScheduleDataSource scheduleDataSource;

    private ScheduleEntry convertScheduleViewData(ScheduleBean mScheduleBean) {
        // 数据格式转换，保证数据有效性
        List<ScheduleBean.WeekBean> weekBeanList = mScheduleBean.getWeek();
        List<List<Integer>> scheduleData = new ArrayList<>();
        for (int i = 0; i < weekBeanList.size(); i++) {
            scheduleData.add(weekBeanList.get(i).getTime());
        }
        // A null schedule type is colored as if it were "Normal".
        return new ScheduleEntry(scheduleData, ScheduleHelper.getScheduleTypeColor(mScheduleBean.getScheduleType() == null ? "Normal" : mScheduleBean.getScheduleType()));
    }

    /**
     * 初始化录像计划视图
     */
    private void initScheduleView() {
        // Same grid setup as the schedule activity: the Week array gives the columns, and the AM
        // then PM half-hour labels give the rows. Each set is cleared first to avoid duplicates.
        String[] weekStrings = getResources().getStringArray(R.array.Week);
        mDataBinding.k.clearColumnTitle();
        for (String week : weekStrings) {
            mDataBinding.k.addColumnTitle(week);
        }
        mDataBinding.k.clearRowTitle();
        String[] hourStrings = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (String time : hourStrings) {
            ScrollSchedulesView.ExcelTitle rowEnt = mDataBinding.k.newTitle().setTitle(time);
            mDataBinding.k.addRowTitle(rowEnt);
        }
        hourStrings = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (String time : hourStrings) {
            ScrollSchedulesView.ExcelTitle rowEnt = mDataBinding.k.newTitle().setTitle(time);
            mDataBinding.k.addRowTitle(rowEnt);
        }
        mDataBinding.k.setSpanSize(new ScrollSchedulesView.SpanSize() {
            @Override
            public float getSpanHeight(ScrollSchedulesView scrollSchedulesView, int i) {
                // For example, with an excel height of 700 and i = 2, each span is 700 / 1.7,
                // about 411.8.
                float totalHeight = scrollSchedulesView.getExcelHeight();
                // 高度值设定
                return totalHeight / (1f + 0.35f * i);
            }

            @Override
            public float getSpanWidth(ScrollSchedulesView scrollSchedulesView, int i) {
                // For example, with a width of 700 and i = 7, each span is 100.
                float totalWidth = scrollSchedulesView.getExcelWidth();
                // 宽度值设定
                return totalWidth / ((float) i);
            }
        });
        mDataBinding.k.commit();
        // The listener is added after commit. From then on, every grid edit is written straight to
        // the source through saveScheduleData.
        mDataBinding.k.setOnScheduleChangeListener(this::saveScheduleData);
    }

    private void onCopyClicked(View v) {
        // The keys are copied into an ArrayList so they can go into the Intent as a Serializable
        // extra. CurrentChannel is the key at mCurrentPosition.
        Intent intent = new Intent(requireActivity(), ParameterCopyActivity.class);
        ArrayList<String> channelKeyListLocale = new ArrayList<>(scheduleDataSource.getAllScheduleChannelKey());
        intent.putExtra("CurrentChannel", channelKeyListLocale.get(mCurrentPosition));
        intent.putExtra("Channels", channelKeyListLocale);
        requireActivity().startActivityForResult(intent, REQ_CODE_COPY);
    }

    public static CommonSchedulesFragment newInstance() {
        Bundle args = new Bundle();
        CommonSchedulesFragment fragment = new CommonSchedulesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param scheduleData 页面录像计划数据
     * @function 保存录像计划数据到最新的列表中
     */
    private void saveScheduleData(int[][] scheduleData) {
        // Does a read-modify-write: fetches the list for the channel at mCurrentPosition,
        // overwrites each day's time in its first bean from the matching array row, and stores the
        // list again. It must run before mCurrentPosition changes, or the grid is saved under the
        // wrong channel.
        List<List<Integer>> list = ScheduleHelper.arrayToList(scheduleData);
        String lastChannelKey=mSpinnerList.get(mCurrentPosition);
        List<ScheduleBean> scheduleList = scheduleDataSource.getChannelScheduleData(lastChannelKey);
        List<ScheduleBean.WeekBean> weekBeanList = scheduleList.get(0).getWeek();
        for (int i = 0; i < weekBeanList.size(); i++) {
            weekBeanList.get(i).setTime(list.get(i));
        }
        scheduleDataSource.setChannelScheduleData(lastChannelKey,scheduleList);
    }

    /**
     * @function 设置通道选择下来框
     */
    private void setUpChannelSpinner() {
        // The labels are localized from mSpinnerList, but item i still maps to key i, so the
        // selected position indexes mSpinnerList directly.
        mDataBinding.j.setBackgroundResource(R.drawable.spinner_border_bg_default);
        List<ChannelSpinnerItem> itemList = new ArrayList<>();
        final List<String> channelKeyListLocale = StringResourceMapper.channelKeyListLocale(mSpinnerList);
        for (int i = 0; i < channelKeyListLocale.size(); i++) {
            itemList.add(new ChannelSpinnerItem(channelKeyListLocale.get(i)));
        }
        mSpinnerAdapter = new ChannelSpinnerAdapter(itemList, R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        mDataBinding.j.setAdapter(mSpinnerAdapter);
        // The adapter and the spinner both start at mCurrentPosition, so the highlighted row
        // matches the channel being drawn.
        mSpinnerAdapter.setCurSelect(mCurrentPosition);
        mDataBinding.j.setSelection(mCurrentPosition);
        mDataBinding.j.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                // The border drawable switches between the selected and default shapes while the
                // list is open or closed.
                mDataBinding.j.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }

            @Override
            public void onSpinnerClosed(Spinner spinner) {
                mDataBinding.j.setBackgroundResource(R.drawable.spinner_border_bg_default);
            }
        });
        mDataBinding.j.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The grid still shows the old channel at this point, so it is saved first. Then
                // the index moves, the adapter refresh moves its highlight, and the new channel is
                // drawn.
                saveScheduleData(mDataBinding.k.getScheduleData());
                mCurrentPosition = position;
                mSpinnerAdapter.setCurSelect(mCurrentPosition);
                mSpinnerAdapter.notifyDataSetChanged();
                updateSchedule();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * @function 更新录像计划视图
     */
    private void updateSchedule() {
        // Only the first bean of each channel's list is shown and edited.
        List<ScheduleBean> scheduleList = scheduleDataSource.getChannelScheduleData(mSpinnerList.get(mCurrentPosition));
        ScheduleEntry scheduleEntry = convertScheduleViewData(scheduleList.get(0));
        mDataBinding.k.setSpanColor(scheduleEntry.getScheduleTypeColor());
        //为ScrollSchedulesView控件设置录像计划数据
        mDataBinding.k.setUpSpanData(ScheduleHelper.listToArray(scheduleEntry.getScheduleData()));
    }

    @Override
    public String getLogTag() {
        return "CommonSchedulesFragment";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement ScheduleDataSource; otherwise this field stays null when
        // onViewCreated reads the channel keys.
        if (context instanceof ScheduleDataSource) {
            scheduleDataSource = (ScheduleDataSource) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.remote_setting_fragment_common_schedule, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached Activity.
        scheduleDataSource = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the source on each resume, so any change the source holds for the current
        // channel is shown.
        updateSchedule();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keys are read before the grid and spinner are built, because both use mSpinnerList.
        mSpinnerList = scheduleDataSource.getAllScheduleChannelKey();
        initScheduleView();
        // With a single channel there is nothing to switch to or copy to, so i and g are hidden
        // and no spinner or click listener is set.
        if (mSpinnerList.size() == 1) {
            mDataBinding.i.setVisibility(View.GONE);
            mDataBinding.g.setVisibility(View.GONE);
        } else {
            setUpChannelSpinner();
            mDataBinding.g.setOnClickListener(this::onCopyClicked);
        }
        // c is shown only for the image settings "DayNightMode" and "Schedule", and l and n get
        // different text for each. Any other value, including null, hides c.
        if (scheduleDataSource.getImageSetting() != null && scheduleDataSource.getImageSetting().equals("DayNightMode")) {
            mDataBinding.c.setVisibility(View.VISIBLE);
            mDataBinding.l.setText(R.string.IDS_CHANNNEL_DAYLIGHT);
            mDataBinding.n.setText(R.string.IDS_CHANNNEL_NIGHT);
        } else if (scheduleDataSource.getImageSetting() != null && scheduleDataSource.getImageSetting().equals("Schedule")) {
            mDataBinding.c.setVisibility(View.VISIBLE);//按录像计划控制全彩转黑白显示
            mDataBinding.l.setText(R.string.IDS_CHANNNEL_FULL_COLOR);
            mDataBinding.n.setText(R.string.IDS_CHANNNEL_DAY_NIGHT);
        } else {
            mDataBinding.c.setVisibility(View.GONE);
        }
    }
}
