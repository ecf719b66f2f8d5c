/*
 * Screen where the user confirms the Wi-Fi network and password the card device should later use,
 * then joins the device's own access point named "CARD_" plus the device id. onStart reads the
 * Wi-Fi state, on Android 9 and later may prompt for location services, and calls initData, which
 * shows the current SSID and any password saved for it in the "data" preferences. The next button
 * joins the access point on an io thread. On success the typed password is saved and the app
 * either jumps straight to ConnectDeviceActivity or first runs an online search loop. That loop is
 * driven by deviceCallback, searchOnlineDeviceFail and mHandler, which share isSearchSuccess and
 * searchCount. A failed join opens a dialog that forwards to DeviceWifiActivity.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import drawerutils.StatusBarUtils;

/**
 * Implements the listener so the search model reports back through deviceCallback and
 * searchOnlineDeviceFail.
 */
public class SetWorkWifiActivity extends AppCompatActivity implements OnlineSearchModel.OnlineDeviceListener {
    private static final String TAG = SetWorkWifiActivity.class.getSimpleName();
    /**
     * The device access point SSID is this prefix plus deviceId; for example, deviceId "1234"
     * gives "CARD_1234".
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    private static final int REQUEST_CODE = 100;
    /**
     * Number of retries searchOnlineDeviceFail schedules before it reports failure.
     */
    private static final int RECONNECT_COUNT = 3;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.wifi_name_edit)
    TextView wifiNameText;
    @BindView(R.id.wifi_pwd_edit)
    EditText wifiPwdText;
    @BindView(R.id.sww_next_button)
    Button nextButton;
    @BindView(R.id.swap_wifi)
    TextView swapWifi;

    private ProgressDialog mProgressDialog;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private WifiManager mWifiManager;
    private String workWifiName;
    private String workWifiPassword;
    /**
     * openedWifi and connectedWifi are set in onStart, and openedWifi again by the next button;
     * isOpenWifi prompts when either is false.
     */
    private boolean openedWifi = false;
    private boolean connectedWifi = false;
    private String deviceId;
    private String mSsid;
    private OnlineDeviceDetail mOnlineDeviceDetail;
    /**
     * Message codes for mHandler: success jumps to login, finish reschedules a search, fail shows
     * a toast.
     */
    private final int ONLINE_SEARCH_DEVICE_SUCCESS = 1;
    private final int ONLINE_SEARCH_DEVICE_FINISH = 2;
    private final int ONLINE_SEARCH_DEVICE_FAIL = 3;
    private Disposable searchDisposable;
    private Disposable joinDisposable;
    /**
     * isSearchSuccess stops a second success from being handled, and searchCount counts retries;
     * onNext resets both before each new search.
     */
    private boolean isSearchSuccess = false;
    private int searchCount = 0;

    /**
     * A drawable id above zero shows that icon and anything else hides it; setUpToolBar passes -1
     * to hide the next icon.
     */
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

    private void dismissLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * Connect device wifi failed.
     */
    private void failJoinDeviceWifi() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this, 1);
        // The message ends with the expected access point SSID. Confirming forwards deviceId, the
        // work Wi-Fi name and the currently typed password to DeviceWifiActivity, then closes this
        // screen.
        builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_JOIN_FAIL) +
                        " " + AP_WIFI_SSID_PREFIX + deviceId)
                .setCancelable(false)
                .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_CONFIRM,
                        CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog customDialog, int which) {
                        Intent intent = new Intent(SetWorkWifiActivity.this, DeviceWifiActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("workWifiName", workWifiName);
                        intent.putExtra("workWifiPassword", wifiPwdText.getText().toString());
                        startActivity(intent);
                        customDialog.dismiss();
                        SetWorkWifiActivity.this.finish();
                    }
                });
        // This runs from an async join callback, so the dialog is shown only while the Activity is
        // still alive.
        if (ActivityUtils.isActivityAlive(this))
            builder.show();
    }

    /**
     * Runs on every onStart, so the SSID and saved password refresh after the user returns from
     * system Wi-Fi settings.
     */
    private void initData() {
        isOpenWifi();
        editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        swapWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String ssid = WifiManagerUtil.getConnectedSsid(this);
        wifiNameText.setText(ssid);
        deviceId = getIntent().getStringExtra("deviceId");
        workWifiName = wifiNameText.getText().toString();
        // Passwords are stored keyed by SSID through saveWorkWifi, so each network remembers its
        // own password.
        workWifiPassword = sharedPreferences.getString(workWifiName, "");

        // Prefills the password field with the value saved for this SSID.
        if (!"".equals(workWifiPassword) || (workWifiPassword != null)) {
            wifiPwdText.setText(workWifiPassword);
        }
    }

    /**
     * Jump to login card device page.
     */
    private void intent2LoginCardDevice() {
        // The password is read from the field at jump time, so edits made after initData are
        // passed on.
        Intent intent = new Intent(this, ConnectDeviceActivity.class);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", wifiPwdText.getText().toString());
        intent.putExtra("deviceId", deviceId);
        // In this mode mOnlineDeviceDetail must be set; deviceCallback sends the success message
        // only when it is non-null.
        if (AppConfig.product.isCardDeviceApiConnect()) {
            intent.putExtra("onlineInfo", JsonUtils.toJson(mOnlineDeviceDetail));
            intent.putExtra("ApiVersion", mOnlineDeviceDetail.getApiVersion());
        }
        startActivity(intent);
    }

    /**
     * check whether location service is open or not
     *
     * @param context context
     * @return true，open; false，close
     */
    public static boolean isLocServiceEnable(Context context) {
        // Returns true when either the GPS or the network provider is enabled.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Check wifi is connected. Prompt message if disconnected.
     */
    private void isOpenWifi() {
        // The positive action opens the system Wi-Fi settings; coming back triggers onStart, which
        // reads the Wi-Fi state again. Cancel only dismisses the dialog.
        if (!openedWifi || !connectedWifi) {
            DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS_SETTING, CustomDialogAction.ACTION_PROP_POSITIVE,
                            new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog customDialog, int which) {
                                    customDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                }
                            }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE,
                    new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog customDialog, int which) {
                            customDialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    /**
     * Enter the location service system setting page
     *
     * @param context context
     */
    public static void openLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Stores the typed password under the current SSID key so initData can prefill it next time.
     */
    private void saveWorkWifi() {
        if (editor != null) {
            editor.putString(workWifiName, wifiPwdText.getText().toString());
            editor.commit();
            editor.apply();
        }
    }

    /**
     * Schedule an online search for the card device after one second, unless a search already succeeded.
     */
    private void searchOnlineDevice() {
        // Disposing the previous timer leaves at most one pending search; after 1000 ms it calls
        // getOnlineDeviceDetail.
        if (isSearchSuccess)
            return;
        dispose(searchDisposable);
        searchDisposable = TimerUtils.time(1000L, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                getOnlineDeviceDetail();
            }
        });
    }


    /**
     * after online search success, jump to card login page.
     */
    private void searchOnlineDeviceSuccess() {
        intent2LoginCardDevice();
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

    /**
     * One dialog is reused across joins; it is cancelable, so the user can dismiss it while the
     * join runs.
     */
    private void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle("");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    @Override
    public void deviceCallback(OnlineDeviceDetail onlineDeviceDetail) {
        mOnlineDeviceDetail = onlineDeviceDetail;
        LogUtils.i(TAG, "deviceCallback, model.p2p: %s",
                mOnlineDeviceDetail != null ? mOnlineDeviceDetail.getDeviceP2P() : null);
        if (isSearchSuccess)
            return;

        Message message;
        if (mOnlineDeviceDetail != null) {
            isSearchSuccess = true;
            message = mHandler.obtainMessage();
            message.what = ONLINE_SEARCH_DEVICE_SUCCESS;
            LogUtils.i(TAG, "deviceCallback, mOnlineDeviceDetail is NOT null, send msg [ONLINE_SEARCH_DEVICE_SUCCESS]");
        } else {
            message = mHandler.obtainMessage();
            message.what = ONLINE_SEARCH_DEVICE_FINISH;
            LogUtils.i(TAG, "deviceCallback, mOnlineDeviceDetail is null, send msg [ONLINE_SEARCH_DEVICE_FINISH]");
        }
        mHandler.sendMessage(message);
    }

    /**
     * Each call builds a new OnlineSearchModel and registers this Activity as its listener;
     * results come back through deviceCallback or searchOnlineDeviceFail.
     */
    public void getOnlineDeviceDetail() {
        LogUtils.i(TAG, "online search connect2APWifi success");
        OnlineSearchModel onlineSearchModel = new OnlineSearchModel();
        onlineSearchModel.setOnlineDeviceCallback(this);
    }

    /**
     * The prompt appears only when both location providers are off; onStart calls this only on
     * Android 9 and later.
     */
    public void isOpenLocationSourceSetting() {
        if (!SetWorkWifiActivity.isLocServiceEnable(this)) {
            DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_SETTING,
                            CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog customDialog, int which) {
                                    SetWorkWifiActivity.openLocation(SetWorkWifiActivity.this);
                                    customDialog.dismiss();
                                }
                            }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE,
                    new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog customDialog, int which) {
                            customDialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.swap_wifi, R.id.sww_next_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.sww_next_button:
                // Wi-Fi enabled state is read fresh on each tap; when Wi-Fi is off the open-Wi-Fi
                // prompt is shown instead of joining.
                mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                openedWifi = mWifiManager.isWifiEnabled();
                if (openedWifi) {
                    tryConnectCardWifi();
                } else {
                    isOpenWifi();
                }
                break;
            case R.id.swap_wifi:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_wifi);
        // Binding must come before setUpToolBar, because changeToolbar uses the bound title views.
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing both streams and clearing queued messages stops pending timers, join callbacks
        // or search results from acting on a destroyed Activity.
        dispose(searchDisposable);
        dispose(joinDisposable);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the join progress dialog whenever the screen leaves the foreground, for example
        // when the system settings page opens.
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * after onStart executed, check wifi is connected, then init data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        openedWifi = mWifiManager.isWifiEnabled();
        connectedWifi = WifiManagerUtil.isConnectedWifi(this);
        // Location services are checked only on Android 9 and later, before the SSID is read in
        // initData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isOpenLocationSourceSetting();
        }
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void searchOnlineDeviceFail() {
        // With RECONNECT_COUNT 3, failures at searchCount 0, 1 and 2 each schedule a retry. The
        // fourth failure, at searchCount 3, posts the fail message unless a success already
        // arrived.
        if (searchCount < RECONNECT_COUNT) {
            searchOnlineDevice();
            searchCount++;
        } else {
            if (!isSearchSuccess) {
                Message message = new Message();
                message.what = ONLINE_SEARCH_DEVICE_FAIL;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Bound to the main looper, so UI actions triggered by search callbacks run on the main
     * thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONLINE_SEARCH_DEVICE_SUCCESS:
                    searchOnlineDeviceSuccess();
                    break;
                case ONLINE_SEARCH_DEVICE_FINISH:
                    searchOnlineDevice();
                    break;
                case ONLINE_SEARCH_DEVICE_FAIL:
                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_SEARCH_ONLINE_DEVICE_FAILED);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * To connect card wifi via deviceId.
     * Then check is connected card wifi.
     * 1.connected the card wifi, search the device online or jump to card login page.
     * 2.connected other wifi or failed, show failJoinDeviceWifi dialog.
     */
    public void tryConnectCardWifi() {
        // The join runs on an io thread and its results are delivered on the main thread.
        WifiManagerUtil.connectToAPWifi(this, AP_WIFI_SSID_PREFIX + deviceId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept so onDestroy can cancel an unfinished join.
                        joinDisposable = d;
                        showLoading();
                    }

                    @Override
                    public void onNext(Boolean value) {
                        dismissLoading();
                        // The typed password is saved whether or not the right network was joined,
                        // and on the error path too.
                        saveWorkWifi();
                        mSsid = WifiManagerUtil.getConnectedSsid(SetWorkWifiActivity.this);
                        // Success means the current SSID equals the expected access point name.
                        // For example, with deviceId "1234" the SSID must be "CARD_1234"; any
                        // other network leads to failJoinDeviceWifi.
                        if (mSsid.equals(AP_WIFI_SSID_PREFIX + deviceId) || mSsid == AP_WIFI_SSID_PREFIX + deviceId) {
                            if (AppConfig.product.isCardDeviceApiConnect()) {
                                // The retry state is reset so a new join gets a full set of search
                                // retries.
                                isSearchSuccess = false;
                                searchCount = 0;
                                getOnlineDeviceDetail();
                            } else {
                                searchOnlineDeviceSuccess();
                            }
                        } else {
                            failJoinDeviceWifi();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        saveWorkWifi();
                        // A join error is handled like joining the wrong network: the failure
                        // dialog offers the DeviceWifiActivity route.
                        failJoinDeviceWifi();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
