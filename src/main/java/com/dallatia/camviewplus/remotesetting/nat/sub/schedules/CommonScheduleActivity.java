/*
 * Lets the user edit a list of weekly schedules passed in through the launching Intent, with one
 * tab per schedule, and hands the edited list back as the activity result. onCreate reads KEY_DATA
 * and KEY_DATA_TYPE, shows a guide when ScheduleGuideFragment.isNeedShowGuide asks for it, builds
 * the grid titles on b, creates one tab per ScheduleBean and draws the bean at mCurTabIndex. Edits
 * made on b are written straight into that bean by the change listener, so switching tabs only
 * redraws. onBack then returns the same, now changed, list under KEY_DATA.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FragmentUtils;
import com.google.android.material.tabs.TabLayout;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.databinding.ActivityCommonScheduleBinding;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.guide.GotItCallback;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.guide.ScheduleGuideFragment;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import java.util.ArrayList;
import java.util.List;

import app.schedule.ScheduleEntry;
import app.schedule.ScheduleHelper;

import dialog.PageViewModel;

import drawerutils.StatusBarUtils;

public class CommonScheduleActivity extends BaseRemoteSettingActivity<ActivityCommonScheduleBinding, LifecycleViewModel> implements GotItCallback {
    public static final String KEY_DATA = "SCHEDULE_DATA";
    public static final String KEY_DATA_TYPE = "TYPE";
    private static final String TAG = "CommonScheduleActivity";
    /**
     * Read from the Intent in onCreate and edited in place. Its order fixes the tab positions, and
     * the same list is returned in onBack.
     */
    private List<ScheduleBean> scheduleList;
    /**
     * Index of the tab and bean currently shown. It starts at 0, so on creation the first schedule
     * is drawn and its tab model is marked selected.
     */
    private int mCurTabIndex=0;
    private ScheduleGuideFragment scheduleGuideFragment;
    /**
     * Holds one model per tab, at the same index as scheduleList. It is rebuilt in setUpTabLayout
     * and used by the tab listener to flip the selection state and colors.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList=new ArrayList<>();
    /**
     * Set from KEY_DATA_TYPE. When it equals "Alarm", every tab and span uses
     * timebar_time_color_other instead of the per-type color. The "Alarm".equals form also handles
     * a null extra without failing.
     */
    private String sourceType="";

    /**
     * Collects each day's time list from the bean, in week order, into a list of lists and pairs
     * it with the color to draw it in.
     */
    private ScheduleEntry convertScheduleViewData(ScheduleBean mScheduleBean){
        List<ScheduleBean.WeekBean> weekBeanList =mScheduleBean.getWeek();
        List<List<Integer>> scheduleData=new ArrayList<>();
        for (int i=0;i<weekBeanList.size();i++){
            scheduleData.add(weekBeanList.get(i).getTime());
        }
        int color = "Alarm".equals(sourceType)? R.color.timebar_time_color_other:ScheduleHelper.getScheduleTypeColor(mScheduleBean.getScheduleType());
        return new ScheduleEntry(scheduleData,color);
    }

    private void initScheduleView(){
        String[] weekStrings = getResources().getStringArray(R.array.Week);
        // Titles are cleared first so that rebuilding does not append duplicates. There is one
        // column per entry of the Week array.
        mDataBinding.b.clearColumnTitle();
        for (String week : weekStrings) {
            mDataBinding.b.addColumnTitle(week);
        }
        mDataBinding.b.clearRowTitle();
        // AM half-hour labels are added before the PM ones, so the rows run through the day in
        // order. The row count is the two arrays' lengths added together.
        String[] hourStrings = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (String time : hourStrings) {
            ScrollSchedulesView.ExcelTitle rowEnt = mDataBinding.b.newTitle().setTitle(time);
            mDataBinding.b.addRowTitle(rowEnt);
        }
        hourStrings = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (String time : hourStrings) {
            ScrollSchedulesView.ExcelTitle rowEnt = mDataBinding.b.newTitle().setTitle(time);
            mDataBinding.b.addRowTitle(rowEnt);
        }
        mDataBinding.b.setSpanSize(new ScrollSchedulesView.SpanSize() {
            @Override
            public float getSpanHeight(ScrollSchedulesView scrollSchedulesView, int i) {
                // For example, with an excel height of 700 and i = 2, the span is 700 / 1.7, about
                // 411.8. A larger i gives smaller spans.
                float totalHeight = scrollSchedulesView.getExcelHeight();
                return totalHeight / (1f + 0.35f * i);
            }

            @Override
            public float getSpanWidth(ScrollSchedulesView scrollSchedulesView, int i) {
                // Width is split evenly into i parts. For example, a width of 700 with i = 7 gives
                // 100 per span.
                float totalWidth = scrollSchedulesView.getExcelWidth();
                return totalWidth / ((float) i);
            }
        });
        mDataBinding.b.setOnScheduleChangeListener(new ScrollSchedulesView.OnScheduleChangeListener() {
            @Override
            public void onScheduleChange(int[][] scheduleData) {
                // Copies the grid's day rows back into the bean of the current tab by position.
                // Row i of the array goes to the i-th WeekBean, so the array needs at least as
                // many rows as the bean has days.
                List<List<Integer>> _scheduleData = ScheduleHelper.arrayToList(scheduleData);
                List<ScheduleBean.WeekBean> weekBeanList = scheduleList.get(mCurTabIndex).getWeek();
                for (int i = 0; i < weekBeanList.size(); i++) {
                    weekBeanList.get(i).setTime(_scheduleData.get(i));
                }
            }
        });
        // Committed after the titles, sizes and listener are in place. The schedule data itself is
        // pushed later by updateSchedule.
        mDataBinding.b.commit();
    }

    private void setUpTabLayout(){
        // Tab count and order follow scheduleList. scheduleTypeList keeps each tab's type for the
        // color lookup in the listener.
        List<String> scheduleTypeList=new ArrayList<>();
        for(ScheduleBean scheduleBean:scheduleList){
            scheduleTypeList.add(scheduleBean.getScheduleType());
        }
        // Old tabs and models are dropped before new ones are added, which keeps tab i, model i
        // and bean i aligned.
        mDataBinding.c.removeAllTabs();
        for(int i=0; i<scheduleTypeList.size();i++){
            mDataBinding.c.addTab(mDataBinding.c.newTab());
        }
        mTabViewModelList.clear();
        for(int i=0; i< mDataBinding.c.getTabCount();i++){
            TabLayout.Tab firstTab = mDataBinding.c.getTabAt(i);
            if(firstTab==null)
                continue;
            String scheduleType = scheduleTypeList.get(i);
            // Each tab gets its own inflated layout bound to a ScheduleTabViewModel. This activity
            // is the lifecycle owner, so the model's live values update the view.
            RemoteSettingSchedulesTabViewBinding viewBinding= DataBindingUtil.inflate(LayoutInflater.from(CommonScheduleActivity.this),R.layout.remote_setting_schedules_tab_view,null,false);
            int color = "Alarm".equals(sourceType)?R.color.timebar_time_color_other:ScheduleHelper.getScheduleTypeColor(scheduleType);
            // The last argument marks only the tab at mCurTabIndex as selected when the tabs are
            // built.
            ScheduleTabViewModel scheduleTabViewModel=new ScheduleTabViewModel(scheduleType,true,color,i== mCurTabIndex);
            mTabViewModelList.add(scheduleTabViewModel);
            viewBinding.setViewModel(scheduleTabViewModel);
            viewBinding.setLifecycleOwner(this);
            firstTab.setCustomView(viewBinding.getRoot());
        }
        mDataBinding.c.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int index = tab.getPosition();
                // Reselecting the tab already shown changes nothing.
                if(index== mCurTabIndex)
                    return;
                // The old tab goes back to the white background, and the new tab takes its type
                // color, or the Alarm color.
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(mCurTabIndex).getTabBackGroundColor().setValue(R.color.color_white_bg);
                mTabViewModelList.get(index).getIsTabSelected().setValue(true);
                int color = "Alarm".equals(sourceType)? R.color.timebar_time_color_other:ScheduleHelper.getScheduleTypeColor(scheduleTypeList.get(index));
                mTabViewModelList.get(index).getTabBackGroundColor().setValue(color);
                // Without a sub type, the redraw and the index update are both skipped, so
                // mCurTabIndex keeps pointing at the previous tab.
                if(mTabViewModelList.get(index).getSubType()==null){
                    LogUtils.d(TAG,"switch alarm schedule type error!!!");
                    return;
                }
                // The redraw happens before the index moves. The grid's edit listener writes into
                // the bean at mCurTabIndex.
                updateSchedule(index);
                mCurTabIndex =index;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void updateSchedule(int index){
        // Converts the bean at index into rows and a color. The color is set first, then the rows
        // are loaded into b as an int array.
        ScheduleEntry scheduleEntry=convertScheduleViewData(scheduleList.get(index));
        mDataBinding.b.setSpanColor(scheduleEntry.getScheduleTypeColor());
        mDataBinding.b.setUpSpanData(ScheduleHelper.listToArray(scheduleEntry.getScheduleData()));
    }

    @Override
    protected void bindViewModel() {
        PageViewModel viewModel=new PageViewModel() {
            @Override
            public int getTitleName() {
                return R.string.IDS_SCHEDULE;
            }

            @Override
            public void onBack() {
                // The edited beans go back with RESULT_OK under the same KEY_DATA key they arrived
                // with, before the screen closes.
                Intent intent=new Intent();
                intent.putExtra(KEY_DATA,(ArrayList<ScheduleBean>) scheduleList);
                setResult(RESULT_OK,intent);
                onBackPressed();
            }
        };
        viewModel.enabled.set(false);
        viewModel.visible.set(false);
        mDataBinding.setTitle(viewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_schedule;
    }

    @Override
    protected Class<LifecycleViewModel> getModelClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg,getTheme()));
        // Both extras must be read before initScheduleView and setUpTabLayout, which depend on
        // scheduleList and sourceType.
        scheduleList = (List<ScheduleBean>) getIntent().getSerializableExtra(KEY_DATA);
        sourceType=getIntent().getStringExtra(KEY_DATA_TYPE);
        // The guide is placed in guide_frag_container. onGotIt later hides that container and
        // removes the guide.
        if (ScheduleGuideFragment.isNeedShowGuide(this.getApplicationContext())) {
            findViewById(R.id.guide_frag_container).setVisibility(View.VISIBLE);
            scheduleGuideFragment = ScheduleGuideFragment.newInstance("", false);
            FragmentUtils.add(getSupportFragmentManager(), scheduleGuideFragment, R.id.guide_frag_container);
        }

        // Order matters here: titles and listener come first, then the tabs, and then the data of
        // the tab at mCurTabIndex is drawn.
        initScheduleView();
        setUpTabLayout();
        updateSchedule(mCurTabIndex);
    }

    @Override
    public void onGotIt() {
        // Called through GotItCallback. scheduleGuideFragment is set only when the guide was added
        // in onCreate.
        findViewById(R.id.guide_frag_container).setVisibility(View.GONE);
        FragmentUtils.remove(scheduleGuideFragment);
    }
}
