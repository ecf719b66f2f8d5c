package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;

import drawerutils.StatusBarUtils;

/**
 * Hosts the email schedule for one device; the caller's extras (DevicePrimaryKey and the page's own) become the
 * fragment's arguments, and back goes to the listener the fragment registers.
 */
public class RemoteSettingEmailSchedulerActivity extends DialogBaseActivity {

    @Override
    public int getLayoutResId() {
        // The page is only a container for the fragment, made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frame_layout);
        setContentView(container);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        if (savedInstanceState != null) {
            // The fragment manager restores the fragment itself.
            return;
        }
        Fragment fragment = new RemoteSettingEmailScheduleFragment();
        Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        fragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
    }

    @Override
    public void onBackPressed() {
        // The fragment keeps the page while it asks to save unsaved changes; otherwise back closes it.
        if (getFragmentBackListener() == null || !getFragmentBackListener().onInterceptBack()) {
            finish();
        }
    }
}
