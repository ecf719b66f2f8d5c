/*
 * Guides the user to join the device's own access point, named "CARD_" plus the deviceId extra,
 * before connecting to the device. onCreate fills in the name and default password fields. The
 * finish button compares the phone's current SSID with that name: it either opens Wi-Fi settings
 * or moves on to ConnectStationDeviceActivity, passing on the work Wi-Fi name and password from
 * the launching intent. Every settings launch made with REQUEST_CODE goes through the overridden
 * startActivityForResult, which starts a 15-second timer that reads the SSID again and raises a
 * dialog if the phone is still on another network; onPause cancels that timer.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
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
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.TimerUtils;

import drawerutils.StatusBarUtils;

/**
 * 设备AP连接指引
 */

public class StationDeviceWifiActivity extends AppCompatActivity {

    /**
     * Marks the settings launches that are followed by the connection check; the plain
     * startActivity call behind the underlined link does not use it, so that path starts no timer.
     */
    static final int REQUEST_CODE = 1;
    private final static String TAG = "StationDeviceActivity";
    /**
     * Prefix of the access point SSID: the full name is this plus deviceId, so device ABC123 is
     * expected as CARD_ABC123.
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.coppy_password)
    ImageView coppyPassword;
    @BindView(R.id.device_wifi_name)
    EditText deviceWifiName;
    @BindView(R.id.device_wifi_password)
    EditText deviceWifiPassword;
    @BindView(R.id.connect_device_wifi)
    TextView connectDeivceWifi;
    @BindView(R.id.finish_connect_device_wifi)
    Button finishConnectDeivceWifi;
    private String defaultDeviceWifiPassword = "00000000";
    private String workWifiPassword;
    private String deviceId;
    private String workWifiName;
    private String ssid;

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

    /**
     * Runs TimerUtils with a 15 000 ms duration; in the callback the current SSID is read again
     * and compared with the expected access point name. A mismatch builds a notice dialog. Its
     * positive action reopens Wi-Fi settings through startActivityForResult with REQUEST_CODE,
     * which starts this check once more; its left action only dismisses it.
     */
    private void checkDeviceWifiIsConnected() {
        TimerUtils.timer(15 * 1000, restTime -> {
            ssid = WifiManagerUtil.getConnectedSsid(StationDeviceWifiActivity.this);
            if (!ssid.equals(AP_WIFI_SSID_PREFIX + deviceId) && ssid != AP_WIFI_SSID_PREFIX + deviceId) {
                DialogBuilder builder = new CustomDialog.MessageDialogBuilder(StationDeviceWifiActivity.this)
                        .setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                        .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_CONNECTED_DEVICE_WIFI_FAILED) + " " + AP_WIFI_SSID_PREFIX + deviceId)
                        .addAction(0, R.string.SERVERLIST_CARD_DEVICE_AP_MODE_JOIN_DEVICE_WIFI, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            StationDeviceWifiActivity.this.startActivityForResult(intent, REQUEST_CODE);
                            dialog.dismiss();
                        }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            dialog.dismiss();
                        });
                // The callback may run after the user has left, and a dialog cannot be shown on a
                // finishing or destroyed activity's window, so the dialog is built but shown only
                // while the screen is alive.
                if (isLiving(StationDeviceWifiActivity.this)) {
                    builder.show();
                }
            }
        });
    }

    /**
     * False for a null activity or one that is finishing or already destroyed, and true otherwise.
     */
    private boolean isLiving(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes into the bound views; it also stores the
     * intent extras that intent2LoginStationDeviceActivity later passes on.
     */
    private void initData() {

        connectDeivceWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceWifiName.setText(AP_WIFI_SSID_PREFIX + deviceId);
        deviceWifiPassword.setText(defaultDeviceWifiPassword);
    }

    private void initWifi() {
        ssid = WifiManagerUtil.getConnectedSsid(StationDeviceWifiActivity.this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * Reads the SSID at the moment of the tap rather than reusing the value from onCreate, since
     * the user may have switched networks in between; if the phone is not on the access point,
     * settings opens with REQUEST_CODE, so the connection timer starts too.
     */
    private void intent2LoginStationDeviceActivity() {
        ssid = WifiManagerUtil.getConnectedSsid(StationDeviceWifiActivity.this);
        if (!ssid.equals(AP_WIFI_SSID_PREFIX + deviceId) && ssid != AP_WIFI_SSID_PREFIX + deviceId) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            // The flow continues only when the phone is on the device's own network, passing the
            // fixed admin credentials, the device id, and the work Wi-Fi name and password from
            // the launching intent.
            Intent intent = new Intent(this, ConnectStationDeviceActivity.class);
            intent.putExtra("deviceUserName", "admin");
            intent.putExtra("devicePassword", "admin");
            intent.putExtra("workWifiName", workWifiName);
            intent.putExtra("workWifiPassword", workWifiPassword);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(StationDeviceWifiActivity.this,
                getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        initWifi();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the TimerUtils timer whenever the screen pauses, so a check started earlier
        // stops when the user leaves this screen.
        TimerUtils.cancel();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.finish_connect_device_wifi, R.id.iv_title_menu, R.id.connect_device_wifi, R.id.coppy_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.connect_device_wifi:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.finish_connect_device_wifi:
                intent2LoginStationDeviceActivity();
                break;
            case R.id.coppy_password:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip takes the password field's current text, so if the user edited the
                // field, the edited value is copied rather than the default.
                ClipData mClipData = ClipData.newPlainText("text", deviceWifiPassword.getText());
                cm.setPrimaryClip(mClipData);
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Both the settings launches made here use REQUEST_CODE, so both start the connection
        // timer.
        if (requestCode == REQUEST_CODE) {
            checkDeviceWifiIsConnected();
        }
    }
}
