package com.dallatia.camviewplus.remotesetting.nat.menu;

import android.os.Bundle;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.BaseSettingFragment;

import drawerutils.StatusBarUtils;

/**
 * The remote settings of a recorder with the newer API: the main contents menu and its sub menus
 * (the remote_setting_navigation graph in the layout's NavHostFragment). Each menu reads the
 * device from DevicePrimaryKey and sets the title; "isFromLive" opens the AI menu straight away.
 */
public class RemoteSettingNativeActivity extends BaseActivity implements BaseSettingFragment.FragmentListener, TitleListener {
    public static final String KEY_DEVICE = "DevicePrimaryKey";
    public static final String KEY_FROM_LIVE = "isFromLive";

    private long devicePrimaryKey = -1L;
    private boolean fromLive;
    private TextView titleView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_native;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the layout inflates the menus, which ask for the device as they attach.
        devicePrimaryKey = getIntent().getLongExtra(KEY_DEVICE, -1L);
        fromLive = getIntent().getBooleanExtra(KEY_FROM_LIVE, false);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        titleView = findViewById(R.id.remote_setting_native_title);
        findViewById(R.id.remote_setting_native_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public long getDevicePrimaryKey() {
        return devicePrimaryKey;
    }

    @Override
    public boolean isFromLive() {
        return fromLive;
    }

    @Override
    public void changeTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        setTitle(title);
    }
}
