/*
 * Hosts a single AiSetup2Fragment in R.id.frame_layout and copies into its arguments the device
 * primary key and four AI remote-setting strings (a title plus range, get and set API values) from
 * the launching intent. Back presses are not handled here but go to whatever BackListener the
 * fragment registers through setFragmentBackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class AiSetup2Activity extends BaseActivity {

    /**
     * Set and cleared by the hosted fragment; while it is null, back presses do nothing because
     * onBackPressed never calls super.
     */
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

        // A missing extra yields -1, which is passed on to the fragment unchanged.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        AiSetup2Fragment fragment = new AiSetup2Fragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        bundle.putString("AIRemoteSettingTitle", getIntent().getStringExtra("AIRemoteSettingTitle"));
        bundle.putString("AIRemoteSettingRangeApi", getIntent().getStringExtra("AIRemoteSettingRangeApi"));
        bundle.putString("AIRemoteSettingGetApi", getIntent().getStringExtra("AIRemoteSettingGetApi"));
        bundle.putString("AIRemoteSettingSetApi", getIntent().getStringExtra("AIRemoteSettingSetApi"));

        fragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment, so adding this freshly
        // built one would stack a second copy; in that case the new instance is simply dropped.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_setup2;
    }
}
