/*
 * Hosts AddLicensePlateFragment: it passes the device key from the launching intent into the
 * fragment's arguments, adds the fragment only on first creation, and routes back presses to the
 * listener that the fragment registers.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class AddLicensePlateActivity extends BaseActivity {
    private BackListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_add_license_plate;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does nothing until a listener is set, and the fragment
        // decides how to leave.
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // A missing extra yields -1, which is passed on unchanged.
        long id = getIntent().getLongExtra("DevicePrimaryKey", -1);
        Fragment addLicensePlateFragment = new AddLicensePlateFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("DevicePrimaryKey", id);
        addLicensePlateFragment.setArguments(arguments);
        // On recreation the fragment manager restores the earlier fragment, so the instance built
        // above is not added.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), addLicensePlateFragment, R.id.frame_layout);
        }
    }

    @Override
    public void setFragmentBackListener(BackListener fragmentBackListener) {
        mFragmentBackListener = fragmentBackListener;
    }
}
