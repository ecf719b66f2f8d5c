/*
 * Collects a user name and password for a station device and starts the connect screen again with
 * them. onCreate binds the views, sets up the toolbar and status bar, and then calls initData.
 * initData copies the device id, the work Wi-Fi name and password, and the P2P flag from the
 * starting intent into fields. The login button sends those fields on unchanged, together with the
 * typed credentials, and finishes this screen.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;

import drawerutils.StatusBarUtils;

/**
 * Asks for the station device's user name and password after a login was refused, then starts
 * ConnectStationDeviceActivity again with them and the flow state it handed over (device id,
 * work Wi-Fi, whether the device is reachable over P2P).
 */
public class LoginStationDeviceActivity extends AppCompatActivity {

    private static final String TAG = LoginStationDeviceActivity.class.getSimpleName();

    @BindView(R.id.carddevice_user_name)
    EditText userName;
    @BindView(R.id.carddevice_password)
    EditText password;
    @BindView(R.id.login_card_tips)
    TextView tvTips;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.done_login)
    Button doLogin;

    private String deviceId;
    private String workWifiName;
    private String workWifiPassword;
    private boolean isP2POnline;

    /**
     * A resource id above 0 shows that icon, while 0 or a negative id such as -1 hides the view.
     * Callers therefore pass -1 when they want no icon.
     */
    private void changeToolbar(String title, int menuResId, int nextResId) {
        titleBarTv.setText(title);
        if (menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title and home button are turned off because the toolbar layout's
        // title text and back icon take their place.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Shows the back icon on the left, and -1 hides the right-hand icon.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_LOGIN_DEVICE_TITLE), R.drawable.ic_back, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_card_device);
        // Binding has to happen before setUpToolBar, which writes to the bound title views;
        // otherwise those views would still be null.
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing flag reads as false. Missing string extras read as null and are passed on as
        // null.
        isP2POnline = intent.getBooleanExtra("isP2POnline", false);
        deviceId = intent.getStringExtra("deviceId");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
    }

    @OnClick({R.id.iv_title_menu, R.id.done_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // The left toolbar icon acts as back.
                onBackPressed();
                break;
            case R.id.done_login:
                Intent intent = new Intent(LoginStationDeviceActivity.this, ConnectStationDeviceActivity.class);
                // Credentials are trimmed, as on the card device login screen.
                intent.putExtra("deviceUserName", userName.getText().toString().trim());
                intent.putExtra("devicePassword", password.getText().toString().trim());
                intent.putExtra("isP2POnline", isP2POnline);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("workWifiName", workWifiName);
                intent.putExtra("workWifiPassword", workWifiPassword);
                // Finishing right after the start takes this screen off the back stack, so going
                // back from the connect screen skips it.
                startActivity(intent);
                finish();
                break;
        }
    }
}
