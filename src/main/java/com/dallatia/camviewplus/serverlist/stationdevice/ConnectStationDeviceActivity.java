/*
 * Adds a station device in two stages. While the phone is on the device's own access-point Wi-Fi,
 * it searches the LAN for the device, logs in by IP and sends it the work Wi-Fi name and password.
 * It then moves the phone to that Wi-Fi and logs in again by P2P ID, saving the device in
 * DeviceRepostiory. onResume picks the stage from isP2POnline, and search results reach the UI
 * through a main-looper Handler while login progress arrives as property callbacks on the
 * RSDevice. Both login steps are bounded by TimerUtils timeouts, and onPause tears down the
 * timers, listener and P2P callbacks that onResume sets up again.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.NetworkStateUtil;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.WifiManagerUtil;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import drawerutils.StatusBarUtils;

public class ConnectStationDeviceActivity extends DialogBaseActivity implements OnlineSearchModel.OnlineDeviceListener {
    /**
     * Prefix joined with deviceId to form the SSID of the device's access point, which the network
     * observer keeps the phone connected to during the search stage.
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    private static final String TAG = "ConnectStationDeviceActivity";
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.connecting_device)
    TextView connectingDevice;
    @BindView(R.id.connect_device_status)
    ImageView connectDeviceStatus;
    @BindView(R.id.card_device_avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.done_retry)
    Button btnRetry;
    @BindView(R.id.connecting_dev_explain)
    TextView connectingDevExplain;
    /**
     * Result of the LAN search, kept so that the Handler's success branch can hand it to
     * loginDeviceToSetWifi.
     */
    private OnlineDeviceDetail mOnlineDeviceDetail;
    private String deviceUserName;
    private String devicePassword;
    /**
     * The device being logged in. It is a fresh RSDevice for the IP login, and for the P2P login
     * it is either the repository's existing entry or a newly inserted one. Both property
     * callbacks read its fields, so they must only fire after it is assigned.
     */
    private RSDevice mRSDevice;
    private DeviceModel deviceModel;
    /**
     * Starts as the intent's ID. loginDeviceToSetWifi replaces it with the P2P ID from the search
     * result, which is then used as the address for the P2P login and forwarded on retry or
     * re-login.
     */
    private String deviceId;
    /**
     * Set to RSDevice.DEVICE_DEFAULT_PORT in P2P mode, otherwise taken from the search result's
     * port.
     */
    private int devicePort;
    private String workWifiName;
    private String workWifiPassword;
    /**
     * Chooses the stage in onResume: true skips the AP search and IP login and goes straight to
     * loginDeviceForP2P.
     */
    private boolean isP2POnline;
    /**
     * Records whether loginDeviceForP2P inserted a new repository entry, so connectTimeout deletes
     * only a device this screen added.
     */
    private boolean isP2PDeviceInserted;

    private Disposable ipLoginDisposable;
    private Disposable p2pLoginDisposable;
    private Disposable searchDisposable;

    /**
     * Counts failed searches reported by searchOnlineDeviceFail. Values 0, 1 and 2 schedule
     * another search, and the fourth failure (count 3) posts ONLINE_SEARCH_DEVICE_FAIL.
     */
    private int searchCount = 0;
    /**
     * Armed right after the IP login starts and cleared on the first credential or permission
     * error, so the toast and the jump to the login screen happen at most once per login.
     */
    private boolean isToast = false;
    private Observer<NetworkStateUtil.NetworkState> mNetworkStateObserver;

    /**
     * 局域网搜索指定ID设备成功
     */
    private final int ONLINE_SEARCH_DEVICE_SUCCESS = 1;
    /**
     * 局域网搜索指定ID设备成功,未取到该设备信息
     */
    private final int ONLINE_SEARCH_DEVICE_FINISH = 2;
    /**
     * 局域网搜索指定ID设备失败
     */
    private final int ONLINE_SEARCH_DEVICE_FAIL = 3;

    /**
     * Set once a search returns a detail. It stops searchOnlineDevice from scheduling further
     * searches when a late callback arrives.
     */
    private boolean isSearchSuccess = false;
    /**
     * Bound to the main looper, so the view updates below run on the UI thread whatever thread
     * calls deviceCallback or searchOnlineDeviceFail.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONLINE_SEARCH_DEVICE_SUCCESS:
                    searchOnlineDeviceSuccess();
                    break;
                case ONLINE_SEARCH_DEVICE_FINISH:
                    // A finished search that found no matching detail is retried after one second,
                    // without counting toward searchCount.
                    searchOnlineDevice();
                    break;
                case ONLINE_SEARCH_DEVICE_FAIL:
                    stopAnim();
                    connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                    connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                    connectingDevExplain.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_SEARCH_ONLINE_DEVICE_FAILED);
                    break;

            }
        }
    };


    /**
     * Handles the IP login started by loginDeviceToSetWifi. Credential or permission errors log
     * out and reopen the login screen. Reaching isConnected moves on to reading and writing the
     * Wi-Fi parameters.
     */
    Observable.OnPropertyChangedCallback ipLoginChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The same callback object is registered on both observables, so the sender decides
            // which field changed.
            if (sender == mRSDevice.mConnectState) {
                String connectState = mRSDevice.mConnectState.get();
                if ("user or password error".equals(connectState)) {
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                        intent2LoginStationDeviceActivity();
                    }
                } else if ("user no right".equals(connectState)) {
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_NO_PERMISSION);
                        intent2LoginStationDeviceActivity();
                    }
                }
            }
            if ((sender == mRSDevice.isConnected)) {
                if (mRSDevice.isConnected.get()) {
                    connectSuccess(mRSDevice);
                }
            }
        }
    };
    /**
     * Handles the P2P login started by loginDeviceForP2P. On connect it cancels the 90-second
     * timeout and either asks for a new password or opens MainActivity. On a credential error it
     * logs out and returns to the login screen.
     */
    Observable.OnPropertyChangedCallback p2pLoginChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if ((sender == mRSDevice.isConnected)) {
                LogUtils.info(TAG, "p2pLoginChangedCallback device isConnected");
                if (mRSDevice.isConnected.get()) {
                    dispose(p2pLoginDisposable);
                    stopAnim();
                    // Both the isConnected and the mConnectState registrations are removed here.
                    mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    // A password equal to "admin" makes the user pick a new one before the device
                    // is used.
                    if ("admin".equals(mRSDevice.getPassword())) {
                        showDialog();
                    } else {
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                }
            }
            if (sender == mRSDevice.mConnectState) {
                if("user or password error".equals(mRSDevice.mConnectState.get())){
                    dispose(p2pLoginDisposable);
                    stopAnim();
                    // Only the mConnectState registration is removed in this branch. The
                    // isConnected registration is left to onPause or connectTimeout.
                    mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    mRSDevice.logout();
                    ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                    intent2LoginStationDeviceActivity();
                }
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_connect_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose(searchDisposable);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Cancels every pending TimerUtils timer, including the 20-second delay before the P2P login.
     * onResume restarts the current stage from the beginning.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TimerUtils.cancel();
        dispose(ipLoginDisposable);
        dispose(p2pLoginDisposable);

        removeNetworkListener();
        if(mRSDevice == null){
            return;
        }
        // The IP-login callbacks are not removed here. They are removed by the 15-second timeout
        // or by setParam.
        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // In P2P mode no access-point listener is added, because the phone is expected to be on
        // the work network already.
        if (isP2POnline) {
            loginDeviceForP2P();
        } else {
            addNetworkListener();
            getOnlineDeviceDetail();
        }
    }

    private void setUpToolBar() {
        Toolbar mDialogToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mDialogToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * A resource ID of zero or below hides that icon. For example, the -1 passed by setUpToolBar
     * hides the right-hand icon and leaves only the back arrow.
     */
    private void changeToolbar(String title, int resIdLeft, int resIdRight) {
        titleBarTv.setText(title);
        if (resIdLeft > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(resIdLeft, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (resIdRight > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(resIdRight, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * 开启蒙版
     */
    private void startAnim() {
        avi.show();
        avi.getLayoutParams();
    }

    /**
     * 关闭蒙版
     */
    private void stopAnim() {
        avi.hide();
    }

    private void initData() {
        Intent intent = getIntent();
        deviceUserName = intent.getStringExtra("deviceUserName");
        devicePassword = intent.getStringExtra("devicePassword");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");
        isP2POnline = intent.getBooleanExtra("isP2POnline", false);
        // Without P2P mode the port stays 0 until a search result supplies it in
        // loginDeviceToSetWifi.
        if (isP2POnline) {
            devicePort = RSDevice.DEVICE_DEFAULT_PORT;
        }

        LogUtils.debug(TAG, "initData isP2POnline: " + isP2POnline);
    }

    @OnClick({R.id.done_retry, R.id.iv_title_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            // Retry reopens StationDeviceActivity with the current deviceId, which may already be
            // the P2P ID taken from the search result, and closes this screen.
            case R.id.done_retry:
                Intent intent = new Intent(ConnectStationDeviceActivity.this, StationDeviceActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void deviceCallback(OnlineDeviceDetail mOnlineDeviceDetail) {
        this.mOnlineDeviceDetail = mOnlineDeviceDetail;
        if (mOnlineDeviceDetail != null) {
            isSearchSuccess = true;
            Message message = mHandler.obtainMessage();
            message.what = ONLINE_SEARCH_DEVICE_SUCCESS;
            mHandler.sendMessage(message);
        } else {
            Message message = mHandler.obtainMessage();
            message.what = ONLINE_SEARCH_DEVICE_FINISH;
            mHandler.sendMessage(message);
        }
    }

    private void searchOnlineDeviceSuccess() {
        LogUtils.debug(TAG, "searchOnlineDeviceSuccess");

        // Starts a 15-second limit on the IP login. If connectSuccess has not disposed it by then,
        // the failure view is shown and the IP-login callbacks are removed. The timer is armed
        // before the login so that a quick connect can still cancel it.
        ipLoginDisposable = TimerUtils.time(15000L, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                connectingDevExplain.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
                stopAnim();
                mRSDevice.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                mRSDevice.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
            }
        });
        loginDeviceToSetWifi(mOnlineDeviceDetail);
    }

    /**
     * Each call creates a new OnlineSearchModel with this activity as listener. Results come back
     * through deviceCallback or searchOnlineDeviceFail.
     */
    public void getOnlineDeviceDetail() {
        startAnim();
        new OnlineSearchModel().setOnlineDeviceCallback(this);
    }

    @Override
    public void searchOnlineDeviceFail() {
        // The counter is increased after scheduling, so three retries follow the first failure
        // before failure is reported.
        if (searchCount < 3) {
            searchOnlineDevice();
            searchCount++;
        } else {
            Message message = new Message();
            message.what = ONLINE_SEARCH_DEVICE_FAIL;
            mHandler.sendMessage(message);
        }
    }

    private void searchOnlineDevice() {
        // Any pending one-second retry is disposed first, so at most one delayed search is queued
        // through searchDisposable.
        if (!isSearchSuccess) {
            dispose(searchDisposable);
            searchDisposable = TimerUtils.time(1000L, new TimerUtils.TimerCallback() {
                @Override
                public void doNext(long number) {
                    getOnlineDeviceDetail();
                }
            });
        }
    }

    /**
     * Runs when the 90-second P2P timer fires before the device reports isConnected. It detaches
     * both P2P registrations so a late connect cannot open MainActivity after the failure view is
     * shown.
     */
    private void connectTimeout() {
        LogUtils.debug(TAG, "connectTimeout");
        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);

        // A device that never connected is removed from the repository only if it was just
        // inserted by loginDeviceForP2P.
        if (isP2PDeviceInserted) {
            DeviceRepostiory.INSTANCE.deleteDevice(mRSDevice);
        }

        stopAnim();
        connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
        connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
        connectingDevExplain.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_TIME_OUT);
    }

    /**
     * Accepts null and already-disposed handles, so each cleanup path can call it without checking
     * which timers were started.
     */
    private void dispose(Disposable mDisposable) {
        if ((mDisposable != null) && (!mDisposable.isDisposed())) {
            mDisposable.dispose();
        }
    }

    /**
     * Existing observers are removed first so that repeated onResume calls leave a single
     * registration. The LiveData is tied to this activity's lifecycle.
     */
    private void addNetworkListener() {
        LogUtils.debug(TAG, "addNetworkListener: ");
        removeNetworkListener();
        NetworkStateUtil.INSTANCE.getNetState().observe(ConnectStationDeviceActivity.this, getNetworkObserver());
    }

    /**
     * Created lazily and reused, so removeObserver in removeNetworkListener targets the same
     * instance that was registered.
     */
    private Observer<NetworkStateUtil.NetworkState> getNetworkObserver() {
        if (mNetworkStateObserver == null) {
            mNetworkStateObserver = new Observer<NetworkStateUtil.NetworkState>() {
                @Override
                public void onChanged(@Nullable NetworkStateUtil.NetworkState wifiState) {
                    // Whenever the network state changes, the phone is steered back to the
                    // device's access point if it has left it, passing deviceId as the second
                    // argument.
                    if (!WifiManagerUtil.isConnectedSpecifyWifi(ConnectStationDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId)) {
                        LogUtils.debug(TAG, "connecting isConnected2APWifi false");
                        WifiManagerUtil.connectSpecifyWifi(ConnectStationDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId, deviceId);
                    } else {
                        LogUtils.debug(TAG, "connecting isConnected2APWifi true");
                    }
                }
            };
        }
        return mNetworkStateObserver;
    }

    private void removeNetworkListener() {
        LogUtils.debug(TAG, "removeNetworkListener: ");
        // Removes every observer this activity owns on the shared LiveData, then the cached
        // observer itself.
        NetworkStateUtil.INSTANCE.getNetState().removeObservers(this);
        NetworkStateUtil.INSTANCE.getNetState().removeObserver(getNetworkObserver());
    }

    /**
     * Builds the device model from the search result's IP and port with the user's credentials.
     * Integer.parseInt throws if the reported port is not numeric.
     */
    private void loginDeviceToSetWifi(OnlineDeviceDetail onlineDeviceDetail) {
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        deviceModel.setPort(Integer.parseInt(onlineDeviceDetail.getDevicePort()));
        deviceModel.setAddress(onlineDeviceDetail.getDeviceIp());
        devicePort = Integer.parseInt(onlineDeviceDetail.getDevicePort());
        deviceId = onlineDeviceDetail.getDeviceP2P();

        mRSDevice = new RSDevice(deviceModel);
        mRSDevice.setAddCardDev(true);
        mRSDevice.login();
        // isToast is set and the callbacks are registered after login() is called.
        isToast = true;
        mRSDevice.mConnectState.addOnPropertyChangedCallback(ipLoginChangedCallback);
        mRSDevice.isConnected.addOnPropertyChangedCallback(ipLoginChangedCallback);
    }

    /**
     * The address is the P2P ID rather than an IP. If the repository already holds a matching
     * device, its stored password is updated and that entry is reused. Otherwise a new device is
     * inserted and remembered for cleanup on timeout.
     */
    private void loginDeviceForP2P() {
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        deviceModel.setPort(devicePort);
        deviceModel.setAddress(deviceId);
        DeviceRepostiory repostiory = DeviceRepostiory.INSTANCE;
        RSDevice device = repostiory.getDeviceByDeviceModel(deviceModel);
        if (device != null) {
            device.getModel().setPassword(devicePassword);
            repostiory.updateDevice(device);
            mRSDevice = device;
        } else {
            mRSDevice = new RSDevice(deviceModel);
            mRSDevice.setAddCardDev(true);
            isP2PDeviceInserted = repostiory.insertDevice(mRSDevice);
        }

        // The 90-second limit replaces the handle without disposing any previous one, and on
        // expiry it runs connectTimeout.
        p2pLoginDisposable = TimerUtils.time(90000L, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                connectTimeout();
            }
        });

        if (mRSDevice != null) {
            mRSDevice.isConnected.addOnPropertyChangedCallback(p2pLoginChangedCallback);
            mRSDevice.mConnectState.addOnPropertyChangedCallback(p2pLoginChangedCallback);
        }
    }

    /**
     * Called from the IP-login callback once isConnected is true. It cancels the 15-second timer,
     * then reads the device's parameters. An empty or "err" result logs out with a toast; any
     * other result goes on to setParam.
     */
    public void connectSuccess(RSDevice device) {
        dispose(ipLoginDisposable);
        String result = RSRemoteSetting.getParameter(device, 511, 1000);
        LogUtils.error(TAG, "getParameter====result=== " + result);
        if (!"".equals(result) && !"err".equals(result)) {
            setParam(device, result);
        } else {
            device.logout();
            ToastUtils.showShort(R.string.IDS_CARD_DEVICE_CONNECTING_DEVICE_GET_PARAMETERS_FAILED);
        }
    }

    /**
     * Parses a parameter JSON string and overwrites its network fields with the work Wi-Fi
     * credentials, NetworkMode 4 and IsSetWifi 1. A malformed string raises JSONException.
     */
    private String handleNetWorkData(@NonNull String result) throws JSONException {
        JSONObject mObject = new JSONObject(result);
        mObject.put("NetworkMode", 4);
        mObject.put("WirelessPwd", workWifiPassword);
        mObject.put("WirelessUser", workWifiName);
        mObject.put("IsSetWifi", 1);
        return mObject.toString();
    }

    private void setParam(RSDevice device, String result) {
        // Builds and sends a setWifiInfo message off the main thread, since setParameter blocks
        // until the device answers or its timeout elapses. The resulting code is handled on the
        // main thread.
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                JSONObject obj = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("ssid", workWifiName);
                data.put("pwd", workWifiPassword);
                // An empty password is sent with an empty security type, for an open network. Any
                // other password is sent as WPAPSK.
                data.put("security", (TextUtils.isEmpty(workWifiPassword) ? "" : "WPAPSK"));
                obj.put("msgType", "setWifiInfo");
                obj.put("data", data);
                LogUtils.debug(TAG, "setParameter=====networkData=== ssid=" + workWifiName);
                RSDefine.RSErrorCode errorCode = RSRemoteSetting.setParameter(device, 429, 2000, obj.toString());
                LogUtils.error(TAG, "setParameter=====code=== " + errorCode);
                // Reduces the device's error code to 0 for success and 1 for anything else, which
                // selects the branch in onNext.
                emitter.onNext(errorCode == RSDefine.RSErrorCode.rs_success ? 0 : 1);
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer code) {
                        // On success, the access-point listener and IP-login callbacks are dropped
                        // and the session is closed before the phone is switched to the work
                        // Wi-Fi. Otherwise the access-point observer would pull the phone back to
                        // the device.
                        if (code == 0) {
                            removeNetworkListener();
                            device.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.logout();
                            WifiManagerUtil.connectSpecifyWifi(ConnectStationDeviceActivity.this, workWifiName, workWifiPassword);

                            LogUtils.debug(TAG, "20秒后执行loginDeviceForP2P");
                            TimerUtils.cancel();
                            // The 20-second delay gives the phone time to join the work Wi-Fi
                            // before loginDeviceForP2P starts. An onPause before it fires cancels
                            // it through TimerUtils.cancel.
                            TimerUtils.timer(20 * 1000, new TimerUtils.TimerCallback() {
                                @Override
                                public void doNext(long number) {
                                    LogUtils.debug(TAG, "开始执行loginDeviceForP2P");
                                    loginDeviceForP2P();
                                }
                            });
                        } else {
                            device.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.logout();
                            stopAnim();
                            connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                            connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                            connectingDevExplain.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_SET_PARAMETERS_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Non-cancelable dialog for replacing the "admin" password. Confirm saves a new password; the
     * left action removes the device from the repository and opens MainActivity.
     */
    private void showDialog(){
        CustomDialog.PasswordEditTextDialogBuilder builder = new CustomDialog.PasswordEditTextDialogBuilder(this);
        builder.setTitle(R.string.SERVERLIST_INPUT_PASSWORD)
                .setCancelable(false)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        String newPsw = builder.getNewPasswordView().getText().toString();
                        String verifyPsw = builder.getVerifyPasswordView().getText().toString();

                        // Checks run in order: both fields filled, each 6 to 16 characters, then
                        // equal. For example, "abc12" is refused by the length check before the
                        // two fields are compared.
                        if (TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(verifyPsw)) {
                            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW__NO_NULL_TIP);
                        } else if (newPsw.length() < 6 || newPsw.length() > 16 || verifyPsw.length() < 6 || verifyPsw.length() > 16) {
                            ToastUtils.showShort(R.string.SERVERLIST_DEVICE_PWD_LIMIT_6_16);
                        } else if (!newPsw.equals(verifyPsw)) {
                            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                        } else {
                            modifyPasswordSuccess(mRSDevice, newPsw);
                            dialog.dismiss();
                        }
                    }
                })
                .setLeftAction(R.string.BASESTATION_EXIT, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        dialog.dismiss();
                        DeviceRepostiory.INSTANCE.deleteDevice(mRSDevice);
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                });
        builder.show();
    }

    /**
     * Writes the new password to the device and, on rs_success, stores it in the model and
     * repository and opens MainActivity. On failure only a toast is shown, and the caller then
     * dismisses the dialog, so the user stays on this screen.
     */
    private void modifyPasswordSuccess(RSDevice device, String newPsw) {
        RSDefine.RSErrorCode result = RSRemoteSetting.setParameter(device, 505, 800, newPsw);
        if (result == RSDefine.RSErrorCode.rs_success) {
            device.getModel().setPassword(newPsw);
            DeviceRepostiory.INSTANCE.updateDevice(device);
            ActivityUtils.startActivity(MainActivity.class);
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }
    }

    /**
     * Hands the stage flag, device ID and work Wi-Fi credentials to the login screen so it can
     * restart this flow after new credentials are entered. This screen is finished so it is not
     * left behind the new one.
     */
    private void intent2LoginStationDeviceActivity() {
        Intent intent = new Intent(ConnectStationDeviceActivity.this, LoginStationDeviceActivity.class);
        intent.putExtra("isP2POnline", isP2POnline);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", workWifiPassword);
        startActivity(intent);
        ConnectStationDeviceActivity.this.finish();
    }
}
