/*
 * Guides the first step of setting up a station device: the screen asks for fine location
 * permission and, from its next button, probes whether the device given by the "deviceId" intent
 * extra can be reached over P2P. The probe runs in checkP2PStatus on an io worker, and its result
 * picks the next screen. On failure the user goes to SetStationWorkWifiActivity to set up the
 * device's work Wi-Fi; otherwise the user goes to ConnectStationDeviceActivity. The deviceId
 * field, set in onCreate, is the state these steps share and is passed on to whichever screen
 * follows.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

import drawerutils.StatusBarUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备初始化
 */

public class StationDeviceActivity extends AppCompatActivity {

    private final static String TAG = "StationDeviceActivity";

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.cube_next)
    Button cubeBtn;
    @BindView(R.id.cube_check)
    CheckBox cb;

    private String deviceId;

    /**
     * Sets the custom title text and shows each toolbar icon only for a resource id above zero; an
     * id of zero or less, such as the -1 passed from setUpToolBar, hides that icon with GONE so it
     * takes no space.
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

    /**
     * 检查权限
     */
    private void locationWithPermissionCheck() {


        // Requests ACCESS_FINE_LOCATION through PermissionX; the two callbacks below decide
        // whether the screen stays open.
        com.permissionx.guolindev.PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onForwardToSettings((scope, deniedList) -> {
                    new AlertDialog(StationDeviceActivity.this).builder()
                            .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                            .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                            .setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM, view -> {
                                AppUtils.gotoAppSettingPage(StationDeviceActivity.this);
                                StationDeviceActivity.this.finish();
                            })
                            .setNegativeButton(R.string.FILE_ALERTOR_CANCEL, view -> StationDeviceActivity.this.finish())
                            .setCancelable(false).show();
                })
                .request((allGranted, grantedList, deniedList) -> {

                    // On any denial a non-cancelable dialog offers only a next-step button, which
                    // calls this method again, so the screen keeps asking until the permission is
                    // granted or the settings path above is taken.
                    if (!allGranted) {
                        new AlertDialog(StationDeviceActivity.this).builder()
                                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                                .setPositiveButton(R.string.PERMISSION_NEXT_STEP, view -> {
                                    locationWithPermissionCheck();
                                })
                                .setCancelable(false).show();
                    }

                });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title text comes from the bound tv_title view and the back arrow is the
        // iv_title_menu image handled in onClick, so the action bar's own title and home button
        // are turned off.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_INITIALIZE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * Returns rs_fail only when two native probes in a row both return -1; any other value from
     * either probe counts as rs_success. For example, -1 then 0 gives success, and -1 then -1
     * gives failure.
     */
    public RSDefine.RSErrorCode checkP2PStatus() {
        JSONObject jsonObject = new JSONObject();

        try {
            // 设备ID
            jsonObject.put("p2p id", deviceId);
            jsonObject.put("p2p type", DeviceConnection.getP2PType(deviceId));
            // 超时时间
            jsonObject.put("time out", 5 * 1000);
        } catch (JSONException e) {
            // A JSONException here is only logged, and the probe still runs with whatever keys
            // were added before it.
            e.printStackTrace();
        }

        if (JniHandler.rs_check_p2p_status(jsonObject.toString(), null) == -1) {
            if(JniHandler.rs_check_p2p_status(jsonObject.toString(), null) == -1){
                return RSDefine.RSErrorCode.rs_fail;
            }
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_success;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_device);
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        setUpToolBar();
        StatusBarUtils.setDrawable(StationDeviceActivity.this,
                getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not only on first creation, so the permission is checked again each
        // time the screen comes back to the foreground.
        locationWithPermissionCheck();
    }

    @OnClick({R.id.cube_next, R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.cube_next:
                // The two native calls of the status check wait up to 5 s each, so they run on a
                // worker thread and the next screen is opened back on the main thread.
                Observable.fromCallable(this::checkP2PStatus)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(code -> {
                            LogUtils.d(TAG, "=================checkP2PStatus ret " + code);
                            Intent intent;
                            // Only an explicit rs_fail sends the user to configure the device's
                            // work Wi-Fi, and the device id is the only extra passed on.
                            if (code == RSDefine.RSErrorCode.rs_fail) {
                                intent = new Intent(this, SetStationWorkWifiActivity.class);
                                intent.putExtra("deviceId", deviceId);
                            } else {
                                // A reachable device goes straight to the connect screen with the
                                // fixed admin user name and password, and it is marked with
                                // isP2POnline set to true.
                                intent = new Intent(this, ConnectStationDeviceActivity.class);
                                intent.putExtra("deviceUserName", "admin");
                                intent.putExtra("devicePassword", "admin");
                                intent.putExtra("deviceId", deviceId);
                                intent.putExtra("isP2POnline", true);
                            }
                            startActivity(intent);
                        });
                break;
        }
    }
}
