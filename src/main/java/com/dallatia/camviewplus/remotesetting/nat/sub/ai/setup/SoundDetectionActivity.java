/*
 * Hosts SoundDetectionFragment and passes the DevicePrimaryKey and SubType extras on to it as
 * arguments. System back presses go to whichever fragment registered through
 * setFragmentBackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;

import drawerutils.StatusBarUtils;

public class SoundDetectionActivity extends BaseActivity {
    private BackListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sound_detection;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does nothing unless a fragment has registered.
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // Defaults to -1 when the extra is absent.
        long primaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        String subType = getIntent().getStringExtra("SubType");

        SoundDetectionFragment homeFragment = new SoundDetectionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", primaryKey);
        bundle.putString("SubType", subType);
        homeFragment.setArguments(bundle);
        // Added only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and the instance built above goes unused.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), homeFragment, R.id.frame_layout);
        }
    }

    @Override
    public void setFragmentBackListener(BackListener backListener) {
        mFragmentBackListener = backListener;
    }
}
