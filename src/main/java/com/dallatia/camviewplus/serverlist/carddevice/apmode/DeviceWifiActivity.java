/*
 * Guides the user onto the device's own access-point wifi. Its SSID is "CARD_" followed by
 * deviceId, and its password is deviceId itself, both shown in the fields. deviceId and the
 * work-wifi name and password come in through the intent and are passed on unchanged. The finish
 * button compares the current SSID with the expected one: on a match it opens
 * ConnectDeviceActivity, otherwise it opens the system wifi settings for a result. Every
 * startActivityForResult with REQUEST_CODE schedules a 15-second SSID re-check. onPause cancels
 * that check and wifiCheckPending lets onResume schedule it again, so the wait effectively
 * restarts each time the user comes back.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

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

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.TimerUtils;

import drawerutils.StatusBarUtils;

public class DeviceWifiActivity extends AppCompatActivity {
    private static final String TAG = DeviceWifiActivity.class.getSimpleName();

    // 跳转wifi设置的请求 Code
    static final int REQUEST_CODE = 1;
    /**
     * Prefixed to deviceId to form the expected SSID: deviceId "A1" gives "CARD_A1".
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_"; //wifi ssid前缀

    @BindView(R.id.connect_device_wifi)
    TextView connectDeviceWifi;

    @BindView(R.id.device_wifi_name)
    EditText deviceWifiName;
    @BindView(R.id.device_wifi_password)
    EditText deviceWifiPassword;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.coppy_password)
    ImageView copyPassword;
    @BindView(R.id.finish_connect_device_wifi)
    Button finishConnectDeviceWifi;
    private String deviceId;
    private String workWifiName;
    private String workWifiPassword;
    private String ssid;
    /**
     * True from the moment a check is scheduled until its callback runs. onPause cancels the timer
     * without clearing this flag, which is how onResume knows to schedule a fresh 15-second wait.
     */
    private boolean wifiCheckPending;

    /**
     * Same toolbar helper as on the other setup screens: ids of 0 or less hide the matching icon.
     */
    private void changeToolbar(String s, int m, int n) {
        titleBarTv.setText(s);
        if (m > 0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(m,getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (n > 0){
            titleNextImg.setImageDrawable(getResources().getDrawable(n,getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        }else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void setUpToolBar() {
        Toolbar mToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar asb = getSupportActionBar();
        asb.setDisplayShowTitleEnabled(false);
        asb.setDisplayHomeAsUpEnabled(false);
        asb.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_TITLE), R.drawable.ic_back,-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi);
        ButterKnife.bind(this);

        // 标题栏
        setUpToolBar();

        //设置状态栏背景
        StatusBarUtils.setDrawable(this
                , this.getResources().getDrawable(R.drawable.shape_statusbar_bg,this.getTheme()));

        // wifi检查
        initWifi();
        // 初始化数据
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.iv_title_menu, R.id.connect_device_wifi, R.id.coppy_password, R.id.finish_connect_device_wifi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.connect_device_wifi:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.coppy_password:
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", deviceWifiPassword.getText());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_COPY_SUCCESS);
                break;
            case R.id.finish_connect_device_wifi:
                intent2LoginCardDeviceActivity();
                break;
        }
    }

    /**
     * Only an initial read. Every later SSID comparison reads the SSID again before comparing.
     */
    private void initWifi() {
        //读取当前连接的wifi名称
        ssid = WifiManagerUtil.getConnectedSsid(this);

    }

    /**
     * Runs after the toolbar is set up. It fills both device-wifi fields from deviceId, so a
     * missing extra shows the text "CARD_null" and "null".
     */
    private void initData() {
        connectDeviceWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Intent in = getIntent();
        deviceId = in.getStringExtra("deviceId");
        workWifiName = in.getStringExtra("workWifiName");
        workWifiPassword = in.getStringExtra("workWifiPassword");
        deviceWifiName.setText(AP_WIFI_SSID_PREFIX + deviceId);
        deviceWifiPassword.setText(deviceId);
    }


    // 判断网络
    private void checkDeviceWifiIsConnected() {
        // 15 * 1000 = 15000 ms before the SSID is compared again.
        wifiCheckPending = true;
        TimerUtils.timer(15 * 1000, new TimerUtils.TimerCallback(){
            @Override
            public void doNext(long mills) {
                // The flag is cleared before the comparison, so after this callback onResume won't
                // schedule another check unless a new one is started.
                wifiCheckPending = false;
                ssid = WifiManagerUtil.getConnectedSsid(DeviceWifiActivity.this);
                // equals is called on the freshly read SSID, so that read must not return null
                // here.
                if (!ssid.equals(AP_WIFI_SSID_PREFIX + deviceId)) {
                    // The positive action reopens wifi settings through startActivityForResult
                    // with REQUEST_CODE, which schedules another check. The cycle goes on until
                    // the SSID matches or the user picks cancel.
                    DialogBuilder builder = new CustomDialog.MessageDialogBuilder(DeviceWifiActivity.this);
                        ((CustomDialog.MessageDialogBuilder) builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE))
                                .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_CONNECTED_DEVICE_WIFI_FAILED) + " "+ AP_WIFI_SSID_PREFIX + deviceId)
                                .addAction(0,R.string.SERVERLIST_CARD_DEVICE_AP_MODE_JOIN_DEVICE_WIFI,CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog, int actionId) {
                                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                        startActivityForResult(intent, REQUEST_CODE);

                                        dialog.dismiss();
                                    }
                                }).setLeftAction(R.string.FILE_ALERTOR_CANCEL,CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog, int actionId) {
                                        dialog.dismiss();
                                    }
                        });
                        // 判断是否存活,显示对话框
                        if(isLiving(DeviceWifiActivity.this)){
                            builder.show();
                        }
                }
            }
        });

    }

    /**
     * Returns false for null, finishing or destroyed activities, and true otherwise. isDestroyed
     * needs API 17 or later.
     */
    private boolean isLiving(Activity mActivity) {
        if (mActivity == null) return false;
        if (mActivity.isFinishing()) {
            return false;
        }

        return !mActivity.isDestroyed();
    }

    // 已连接设备wifi则跳转到连接设备界面,否则打开wifi设置
    private void intent2LoginCardDeviceActivity() {
        // Reads the SSID at tap time, so a wifi change made in system settings is seen at once.
        ssid = WifiManagerUtil.getConnectedSsid(DeviceWifiActivity.this);
        if (ssid.equals(AP_WIFI_SSID_PREFIX + deviceId)) {
            // The three extras are forwarded exactly as this screen received them.
            Intent intent = new Intent(DeviceWifiActivity.this, ConnectDeviceActivity.class);
            intent.putExtra("workWifiName", workWifiName);
            intent.putExtra("workWifiPassword", workWifiPassword);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        } else {
            // Going through the overridden startActivityForResult also schedules the 15-second
            // check.
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts a check that onPause cancelled. For example, opening wifi settings schedules a
        // check and then pauses this screen, which cancels it; on return this line schedules a
        // full 15 s again.
        if (wifiCheckPending) {
            checkDeviceWifiIsConnected();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any pending check while another screen, such as wifi settings, is in front.
        TimerUtils.cancel();
    }

    /**
     * super runs first so the settings screen launches before the check is scheduled. Calls with
     * any other request code are passed through unchanged.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (requestCode == REQUEST_CODE) {
            checkDeviceWifiIsConnected();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
