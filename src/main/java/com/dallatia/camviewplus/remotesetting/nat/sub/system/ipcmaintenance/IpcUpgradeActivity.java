/*
 * Hosts the IPC upgrade screen. It reads the device key from the launching intent, passes it to a
 * new IpcUpgradeFragment in its arguments, and hands every back press to whatever BackListener the
 * fragment registers through setFragmentBackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance;

import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;

import drawerutils.StatusBarUtils;

public class IpcUpgradeActivity extends BaseActivity {
    private BackListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ipc_upgrade;
    }

    /**
     * Back presses go only to the registered listener; if none is set, pressing back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // Uses -1 when the intent carries no key.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        IpcUpgradeFragment ipcUpgradeFragment = new IpcUpgradeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        ipcUpgradeFragment.setArguments(bundle);
        // After recreation the fragment manager restores the earlier fragment, so the newly built
        // one is added only on first creation.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), ipcUpgradeFragment,R.id.frame_layout);
        }
    }

    @Override
    public void setFragmentBackListener(BackListener listener) {
        this.mFragmentBackListener = listener;
    }
}
