/*
 * Hosts the device upgrade screen: it passes the device primary key from the launching intent to a
 * DeviceUpgradeFragment and sends the back press to the listener that fragment registers.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class DeviceUpgradeActivity extends BaseActivity {
    private BackListener mFragmentBackListener;

    @Override public int getLayoutResId() {
        return R.layout.activity_device_upgrade;
    }

    /**
     * The default back handling is never called; with no listener set, back does nothing.
     */
    @Override public void onBackPressed() {
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        Intent intent = getIntent();
        // A missing extra gives -1, which is passed on as is.
        long primaryKey = intent.getLongExtra("DevicePrimaryKey", -1);

        Fragment fragment = new DeviceUpgradeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", primaryKey);
        fragment.setArguments(bundle);

        // After recreation the fragment manager restores the old fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
        }
    }

    @Override
    public void setFragmentBackListener(BackListener fragmentBackListener) {
        this.mFragmentBackListener = fragmentBackListener;
    }
}
