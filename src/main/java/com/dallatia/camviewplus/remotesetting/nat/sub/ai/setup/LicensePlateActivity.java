/*
 * Hosts a LicensePlateFragment in R.id.frame_layout and passes it only the device primary key from
 * the launching intent. The fragment registers itself as BackListener in onAttach and clears it in
 * onDetach, so back presses reach its unsaved-changes check instead of closing the screen
 * directly.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class LicensePlateActivity extends BaseActivity {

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
        LicensePlateFragment fragment = new LicensePlateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        fragment.setArguments(bundle);
        // Only the first creation adds the fragment; after a restore the fragment manager already
        // holds one.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_license_plate;
    }
}
