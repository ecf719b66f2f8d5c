/*
 * Lets the user confirm the home Wi-Fi a station device should join, then moves the phone onto the
 * device's own access point. onStart reads the SSID the phone is on and the password stored under
 * that SSID. Next checks that Wi-Fi is enabled and calls tryConnectDeviceWifi, which joins the
 * access point on an IO thread. Back on the main thread, it saves the typed password and picks the
 * next screen by the SSID the phone ended up on. The work SSID and password travel onward as
 * intent extras, together with the device id.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.utils.WifiManagerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import drawerutils.StatusBarUtils;

/**
 * Work Wi-Fi of a station device that is not reachable over P2P yet: the user confirms the SSID
 * and password the device shall join, the phone joins the device's access point ("CARD_" plus the
 * device id) and ConnectStationDeviceActivity hands the Wi-Fi to the device. If the access point
 * can't be joined, StationDeviceWifiActivity guides the user to join it by hand.
 */
public class SetStationWorkWifiActivity extends AppCompatActivity {
    private static final String TAG = SetStationWorkWifiActivity.class.getSimpleName();
    /**
     * The access point SSID is this prefix followed by the device id; for example, id AB12 gives
     * "CARD_AB12".
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    /**
     * A TextView, not an input, so the network name always comes from the connected SSID. The swap
     * link changes it through the system Wi-Fi settings.
     */
    @BindView(R.id.wifi_name_edit)
    TextView wifiNameText;
    @BindView(R.id.wifi_pwd_edit)
    EditText wifiPwdText;
    @BindView(R.id.sww_next_button)
    Button nextButton;
    @BindView(R.id.swap_wifi)
    TextView swapWifi;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private ProgressDialog mProgressDialog;
    private SharedPreferences sharedPreferences;
    private String deviceId;
    private String workWifiName;

    private void changeToolbar(String title, int menuImgId, int nextImgId) {
        titleBarTv.setText(title);
        if (menuImgId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuImgId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextImgId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextImgId, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_TITLE), R.drawable.ic_back, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_wifi);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        deviceId = getIntent().getStringExtra("deviceId");
        // The same "data" file as the card device flow, so a work network's password is
        // remembered across both flows.
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Underlines the swap text so it reads as a link.
        swapWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every start, so coming back from the Wi-Fi settings shows the new network.
        workWifiName = WifiManagerUtil.getConnectedSsid(this);
        wifiNameText.setText(workWifiName);
        // Shows an empty string when no password is stored for this SSID.
        wifiPwdText.setText(sharedPreferences.getString(workWifiName, ""));
        // Runs on every start, so the prompt appears again if the user comes back from the
        // settings still without Wi-Fi.
        if (!WifiManagerUtil.isConnectedWifi(this)) {
            showOpenWifiDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the loading dialog from being left on screen when the next activity opens or the
        // user leaves.
        dismissLoading();
    }

    @OnClick({R.id.iv_title_menu, R.id.swap_wifi, R.id.sww_next_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.sww_next_button:
                // Taken from the application context, which outlives this activity.
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                // Only checks that Wi-Fi is switched on, not that it is connected. With Wi-Fi off,
                // the same open-Wi-Fi dialog is shown as in onStart.
                if (wifiManager.isWifiEnabled()) {
                    tryConnectDeviceWifi();
                } else {
                    showOpenWifiDialog();
                }
                break;
            case R.id.swap_wifi:
                // When the user returns from the settings, onStart refreshes the name and the
                // stored password.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    private void showOpenWifiDialog() {
        // The positive button dismisses the dialog and opens the Wi-Fi settings; the left button
        // only dismisses it.
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI)
                .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS)
                .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS_SETTING, CustomDialogAction.ACTION_PROP_POSITIVE,
                        (customDialog, which) -> {
                            customDialog.dismiss();
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        })
                .setLeftAction(R.string.FILE_ALERTOR_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, (customDialog, which) -> customDialog.dismiss());
        builder.show();
    }

    private void saveWorkWifi() {
        // Overwrites any earlier password for the same SSID, and onStart reads it back the next
        // time the phone is on that network.
        sharedPreferences.edit().putString(workWifiName, wifiPwdText.getText().toString()).apply();
    }

    /**
     * Joins the device's access point; the device id is its password.
     */
    private void tryConnectDeviceWifi() {
        // The join runs on an IO thread, and the results come back on the main thread because they
        // touch dialogs and start activities.
        WifiManagerUtil.connectToAPWifi(this, AP_WIFI_SSID_PREFIX + deviceId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called on the thread that subscribes, which is the main thread from the
                        // click, so the dialog shows before the join starts.
                        showLoading();
                    }

                    @Override
                    public void onNext(Boolean value) {
                        dismissLoading();
                        // The password is saved whether or not the join worked, here and in
                        // onError alike.
                        saveWorkWifi();
                        String ssid = WifiManagerUtil.getConnectedSsid(SetStationWorkWifiActivity.this);
                        // The Boolean value is ignored, and the result is judged by the SSID the
                        // phone is actually on. A match opens the connect screen; any other
                        // network, or a null SSID (the constant is on the left side), opens the
                        // manual guide.
                        if ((AP_WIFI_SSID_PREFIX + deviceId).equals(ssid)) {
                            intent2ConnectStationDevice();
                        } else {
                            intent2StationDeviceWifi();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        saveWorkWifi();
                        // A failed join also leads to the manual guide, with the same extras.
                        intent2StationDeviceWifi();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void intent2ConnectStationDevice() {
        Intent intent = new Intent(this, ConnectStationDeviceActivity.class);
        // Sends the device's default login; other credentials are entered on the login screen.
        intent.putExtra("deviceUserName", "admin");
        intent.putExtra("devicePassword", "admin");
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", wifiPwdText.getText().toString());
        intent.putExtra("deviceId", deviceId);
        // This screen isn't finished, so going back returns here and onStart reads the current
        // SSID again.
        startActivity(intent);
    }

    private void intent2StationDeviceWifi() {
        Intent intent = new Intent(this, StationDeviceWifiActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", wifiPwdText.getText().toString());
        // The join result can arrive after this activity has been finished or destroyed; in that
        // case no screen is started.
        if (ActivityUtils.isActivityAlive(this)) {
            startActivity(intent);
        }
    }

    private void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // Cancelable, so back only hides the dialog. The join keeps running, and its callback
        // still moves to the next screen.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    private void dismissLoading() {
        // The guard makes a call before showLoading, or a second call, do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
