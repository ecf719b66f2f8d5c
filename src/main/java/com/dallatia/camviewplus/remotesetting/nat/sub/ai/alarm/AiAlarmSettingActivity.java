/*
 * Hosts the AI alarm settings screen: it copies the title, three request-interface strings and the
 * device key from the launching intent into the arguments of a new AiAlarmSettingFragment, adds
 * that fragment to the frame layout, and forwards back presses to whichever BackListener the
 * fragment registers.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class AiAlarmSettingActivity extends BaseActivity {
    private BackListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_alarm_setting;
    }

    /**
     * super is never called, so the system back key closes nothing by itself; with no registered
     * listener, back is ignored.
     */
    @Override
    public void onBackPressed() {
        if (null != mFragmentBackListener) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        // 从intent中获取参数，分发到fragment中
        Intent intent = getIntent();
        String title = intent.getStringExtra("AIRemoteSettingTitle");
        String rangeApi = intent.getStringExtra("AIRemoteSettingRangeApi");
        String getApi = intent.getStringExtra("AIRemoteSettingGetApi");
        String setApi = intent.getStringExtra("AIRemoteSettingSetApi");
        // -1 is passed on when the launching intent carries no device key.
        long deviceKey = intent.getLongExtra("DevicePrimaryKey", -1);
        AiAlarmSettingFragment videoAnalysisTalkingFragment = new AiAlarmSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", deviceKey);
        bundle.putString("AIRemoteSettingTitle", title);
        bundle.putString("AIRemoteSettingRangeApi", rangeApi);
        bundle.putString("AIRemoteSettingGetApi", getApi);
        bundle.putString("AIRemoteSettingSetApi", setApi);

        videoAnalysisTalkingFragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment, so the instance built
        // above is only added on a fresh start and is otherwise discarded.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), videoAnalysisTalkingFragment, R.id.frame_layout);
        }
    }

    @Override
    public void setFragmentBackListener(BackListener fragmentBackListener) {
        mFragmentBackListener = fragmentBackListener;
    }
}
