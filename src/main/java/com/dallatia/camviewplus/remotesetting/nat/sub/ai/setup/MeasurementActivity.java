/*
 * Hosts a MeasurementFragment in R.id.frame_layout and hands it the device primary key from the
 * launching intent, defaulting to -1 when absent. Back presses are delegated to a BackListener the
 * fragment may register; without one they are ignored.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class MeasurementActivity extends BaseActivity {

    private BackListener mFragmentBackListener;

    @Override
    public void onBackPressed() {
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    public void setFragmentBackListener(BackListener fragmentBackListener) {
        mFragmentBackListener = fragmentBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Drawable drawable = getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme());
        StatusBarUtils.setDrawable(this, drawable);

        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        // On recreation the fragment manager restores the existing fragment, so returning here
        // avoids building and adding a second copy.
        if (savedInstanceState != null) {
            return;
        }
        // The key travels as a fragment argument, so it is restored along with the fragment after
        // recreation.
        MeasurementFragment fragment = new MeasurementFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        fragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_measurement;
    }
}
