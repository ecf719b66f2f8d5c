/*
 * Moves a card camera from its own access-point Wi-Fi onto the user's router network, then adds it
 * through a P2P login. A found device is set up one of two ways. If it supports the HTTP API and
 * the product enables that, the router SSID and an encrypted password are posted over HTTP.
 * Otherwise the user supplies credentials, the app logs in by IP, reads parameter block 511,
 * writes the router credentials into it and sends it back. Either way the phone then leaves the
 * device's access point, joins the router and logs in again by P2P id, with timers bounding each
 * stage and data-binding callbacks on RSDevice fields driving the next step.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswActivity;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.NetworkStateUtil;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.function.TransKeyApi;
import com.dallatia.network.dallatia.function.NetworkSettingsApi;

import model.ApiRequest;
import model.ApiResponse;
import model.EncryptedPassword;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import drawerutils.StatusBarUtils;

public class ConnectDeviceActivity extends AppCompatActivity implements OnlineSearchModel.OnlineDeviceListener {

    private static final String TAG = "ConnectDeviceActivity";

    /**
     * 重连次数
     */
    private static final int RECONNECT_COUNT = 3;


    /**
     * Request code used for LoginCardDeviceActivity (0x64 = 100); onActivityResult does not check
     * it.
     */
    private static final int REQUEST_CODE = 0x64;
    /**
     * Result code (0xC8 = 200) that the login screen must return, together with a data Intent, for
     * its credentials to be used.
     */
    private static final int RESULT_CODE = 0xC8;
    /**
     * 卡式设备wifi名称的前缀
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    /**
     * connectSuccess treats a parameter read equal to this value, or an empty one, as a failed
     * read.
     */
    private static final String ERR = "err";
    private static final String SUCCESS = "success";

    /**
     * Views bound by ButterKnife.bind in onCreate; nothing may touch them before that call.
     */
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    @BindView(R.id.card_device_avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.connect_device_status)
    ImageView connectDeviceStatus;
    @BindView(R.id.connecting_device)
    TextView connectingDevice;
    @BindView(R.id.connecting_dev_explain)
    TextView connectingDevExplain;
    @BindView(R.id.done_retry)
    Button btnRetry;


    /**
     * Built once by getNetworkObserver and cached, so every registration uses the same instance.
     */
    private Observer<NetworkStateUtil.NetworkState> mNetworkStateObserver;
    private ProgressDialog mProgressDialog;

    /**
     * Device currently being worked on: first the IP-login device from loginDeviceToSetWifi, then
     * replaced by the P2P device from loginDeviceForP2P. It is null until one of them runs, and
     * several callbacks and timers dereference it directly.
     */
    private RSDevice mRSDevice;
    /**
     * 90 s timer from loginDeviceForP2P that calls connectTimeout; disposed when the P2P login
     * callback sees success.
     */
    private Disposable p2pLoginDisposable;
    /**
     * Pending delayed search from searchOnlineDevice; replaced on each retry and disposed once a
     * device is found.
     */
    private Disposable searchDisposable;

    private int searchCount = 0;
    /**
     * 15 s IP-login timer from startIpLoginTimeout; connectSuccess disposes it when the IP login
     * connects.
     */
    private Disposable ipLoginDisposable;
    /**
     * Set true just before the IP-login callbacks are attached. The first credential or permission
     * error clears it, so a repeat of that state neither toasts nor navigates a second time.
     */
    private boolean isToast = false;

    /**
     * Message codes for mHandler; search callbacks post them so the resulting UI work runs on the
     * main thread.
     */
    private final int ONLINE_SEARCH_DEVICE_SUCCESS = 1;
    private final int ONLINE_SEARCH_DEVICE_FINISH = 2;
    private final int ONLINE_SEARCH_DEVICE_FAIL = 3;
    /**
     * Credentials from the start Intent or returned by LoginCardDeviceActivity; used for the IP
     * login and for the non-API P2P login.
     */
    private String deviceUserName;
    private String devicePassword;
    /**
     * Suffix of the access-point SSID. The network observer does nothing while it is null, and it
     * is passed on to the login and retry screens.
     */
    private String deviceId;
    /**
     * Found device, parsed from the start Intent or set by deviceCallback; supplies the IP, web
     * and device ports, the P2P id and whether the API is supported.
     */
    private OnlineDeviceDetail mOnlineDeviceDetail;
    /**
     * Once true, searchOnlineDevice schedules nothing and deviceCallback posts no further success
     * message.
     */
    private boolean isSearchSuccess = false;//搜索到设备成功


    /**
     * 要连接的无线网ssid
     */
    private String workWifiName;
    /**
     * 要连接的无线网密码
     */
    private String workWifiPassword;
    /**
     * Port chosen in loginDeviceToSetWifi. The non-API branch of loginDeviceForP2P reuses it, so
     * it is still 0 there if that method never ran.
     */
    private int devicePort;
    /**
     * SSID read in getOnlineDeviceDetail and compared with the expected access-point name.
     */
    private String mSsid;
    /**
     * Encryption type of the network the phone was on when initData ran; sent unchanged in the API
     * Wi-Fi request.
     */
    private String connectedEncryptionType;
    /**
     * 10 s wait, after the non-API Wi-Fi switch, before the P2P login starts.
     */
    private Disposable waitLoginDisposable;

    /**
     * Runs on the main looper. SUCCESS starts device setup, FINISH schedules another search round,
     * and FAIL shows the failed state with the retry button and a toast.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            int what = message.what;
            switch (what) {
                case ONLINE_SEARCH_DEVICE_SUCCESS:
                    searchOnlineDeviceSuccess();
                    break;
                case ONLINE_SEARCH_DEVICE_FINISH:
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
     * Watches the IP-login device on both mConnectState and isConnected, so the sender check
     * chooses the branch. A credential or permission error sends the user back to
     * LoginCardDeviceActivity and finishes this screen; isConnected turning true moves on to
     * connectSuccess.
     */
    Observable.OnPropertyChangedCallback ipLoginChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mRSDevice.mConnectState) {
                String connectState = mRSDevice.mConnectState.get();
                LogUtils.error(TAG, "ipLoginChangedCallback connectState: " + connectState);

                // State strings are compared literally; any other state is only logged.
                if ("user or password error".equals(connectState)) {
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                        intent2LoginCardDeviceActivity();
                    }
                } else if ("user no right".equals(connectState)) {
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_NO_PERMISSION);
                        intent2LoginCardDeviceActivity();
                    }
                }
            }

            if (sender == mRSDevice.isConnected) {
                // Only a change to true goes on; a drop to false is ignored here.
                if (!mRSDevice.isConnected.get()) {
                    return;
                }

                // The callback stays attached until setDeviceWifi or the 15 s timer removes it, so
                // isConnected turning true again would call connectSuccess again.
                connectSuccess(mRSDevice);
            }
        }
    };

    /**
     * Returns to the credential screen with the Wi-Fi and device id it needs to start over;
     * finish() keeps this screen off the back stack.
     */
    private void intent2LoginCardDeviceActivity() {
        Intent intent = new Intent(this, LoginCardDeviceActivity.class);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", workWifiPassword);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);
        finish();
    }

    /**
     * Watches the P2P device added in loginDeviceForP2P. The non-API branch attaches it only to
     * isConnected and opens SetPasswordActivity when that turns true. The API branch attaches it
     * only to mConnectState and opens DeviceModifyPswActivity on "first_login_flag". Either way
     * the 90 s timer is disposed and the callback detached before the next screen starts, and this
     * screen stays open.
     */
    Observable.OnPropertyChangedCallback p2pLoginChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Intent intent = null;
            if (sender == mRSDevice.isConnected) {
                if (!mRSDevice.isConnected.get()) {
                    return;
                }
                dispose(p2pLoginDisposable);
                stopAnim();
                mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                Long pkId = mRSDevice.getModel().getPrimaryKey();
                intent = new Intent(ConnectDeviceActivity.this, SetPasswordActivity.class);
                intent.putExtra("primaryKey", pkId);
            } else if (sender == mRSDevice.mConnectState) {
                String connectState = mRSDevice.mConnectState.get();
                LogUtils.debug(TAG, "mConnectState: " + connectState);

                // Any other state, including login errors, is ignored and left to the 90 s
                // timeout.
                if ("first_login_flag".equals(connectState)) {
                    dispose(p2pLoginDisposable);
                    stopAnim();
                    mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    Long pkId = mRSDevice.getModel().getPrimaryKey();
                    intent = new Intent(ConnectDeviceActivity.this, DeviceModifyPswActivity.class);
                    intent.putExtra("DevicePrimaryKey", pkId);
                    intent.putExtra("activityid", TAG);
                } else {
                    return;
                }
            } else {
                return;
            }

            startActivity(intent);
        }
    };

    /**
     * Removing first keeps a single registration if this is called twice. Observing with this
     * activity as owner means updates arrive only while it is started.
     */
    private void addNetworkListener() {
        removeNetworkListener();
        NetworkStateUtil.INSTANCE.getNetState().observe(this, getNetworkObserver());
    }

    /**
     * removeObservers drops every observer this activity owns on that LiveData, not just the
     * network observer.
     */
    private void removeNetworkListener() {
        NetworkStateUtil.INSTANCE.getNetState().removeObservers(this);
    }

    /**
     * An icon shows only when its resource id is above 0; setUpToolBar passes -1 to hide the right
     * icon.
     */
    private void changeToolbar(String title, int leftIcon, int rigthIcon) {
        titleBarTv.setText(title);
        if (leftIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(leftIcon, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (rigthIcon > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(rigthIcon, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife binds both views here. connectTimeout later replaces the retry button's
     * listener, so after a timeout this method no longer handles it.
     */
    @OnClick({R.id.done_retry, R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            // Retry restarts the flow at CardDeviceActivity with the same deviceId and closes this
            // screen.
            case R.id.done_retry:
                Intent intent = new Intent(ConnectDeviceActivity.this, CardDeviceActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device);
        ButterKnife.bind(this);

        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, this.getTheme()));
        initData();
        addNetworkListener();
        initProgressDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Stops the access-point reconnect observer. Only onCreate adds it, so it is not restored if
     * the activity comes back to the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        removeNetworkListener();
    }

    /**
     * TimerUtils.cancel is a static call made in addition to disposing the stored timers.
     * Callbacks on the device's observable fields are removed only when a device was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimerUtils.cancel();
        dispose(ipLoginDisposable);
        dispose(p2pLoginDisposable);
        dispose(searchDisposable);

        if (mRSDevice == null) {
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * API-path setup. It fetches a public key from the device over plain HTTP at its IP and web
     * port, encrypts the router password with the first key and its sequence number, and posts the
     * SSID, encryption type and encrypted password. setApiDeviceWifi then moves the phone to the
     * router. On success the P2P login starts at once; any failure in the chain only stops the
     * animation.
     */
    private void getDeviceNetworkConfig(OnlineDeviceDetail model) {

        // A web port that is not a number throws here, before any request is made.
        int port = Integer.parseInt(model.getWebPort());
        // Disposes the 15 s timer that searchOnlineDeviceSuccess has just started, so this path
        // runs without that limit.
        dispose(ipLoginDisposable);

        ApiLoginInfo apiLoginInfo = new ApiLoginInfo();
        apiLoginInfo.setHttps(false);
        apiLoginInfo.setIp(model.getDeviceIp());
        apiLoginInfo.setPort(port);

        // An empty key list makes get(0) throw inside the flatMap, which ends in onError.
        TransKeyApi
                .getLoginTransKey(ConnectDeviceActivity.this, apiLoginInfo, "base_x_public")
                .flatMap(response -> io.reactivex.Observable.just(response.getData().getKeyLists().get(0)))
                .flatMap(keyLists -> {
                    EncryptedPassword encPassword = PasswordEncryptor.encPassword(
                            keyLists.getKey(),
                            keyLists.getSeq(),
                            this.workWifiPassword
                    );

                    ApiRequest<StaParameterBean> apiRequest = new ApiRequest<>();
                    StaParameterBean staParameterBean = new StaParameterBean();
                    staParameterBean.setSsid(this.workWifiName);
                    staParameterBean.setEncryptionType(connectedEncryptionType);
                    staParameterBean.setBaseEncPassword(encPassword);
                    apiRequest.setData(staParameterBean);
                    return setApiDeviceWifi(apiLoginInfo, apiRequest);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            // A device that answers with something other than "success" fails the
                            // stream in setApiDeviceWifi, so onError handles it.
                            loginDeviceForP2P();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopAnim();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reads the start Intent. When online details are present the search is skipped. An empty or
     * absent ApiVersion then sends the user to LoginCardDeviceActivity for credentials; otherwise
     * API setup starts at once. Without details, an empty or absent ApiVersion starts the
     * access-point search. No details with ApiVersion set starts no step at all.
     */
    private void initData() {
        Intent intent = getIntent();
        deviceUserName = intent.getStringExtra("deviceUserName");
        devicePassword = intent.getStringExtra("devicePassword");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");

        // Read now, while the phone is still on the network it was on when this screen opened.
        connectedEncryptionType = WifiManagerUtil.getConnectedEncryptionType(this);

        String onlineInfo = intent.getStringExtra("onlineInfo");
        String apiVersion = intent.getStringExtra("ApiVersion");

        // A null result selects the search path below.
        mOnlineDeviceDetail = JsonUtils.fromJson(onlineInfo, OnlineDeviceDetail.class);

        if (mOnlineDeviceDetail != null) {
            startAnim();
            if ("".equals(apiVersion) || apiVersion == null) {
                Intent intent2LoginCardDeviceActivity = new Intent(ConnectDeviceActivity.this, LoginCardDeviceActivity.class);
                startActivityForResult(intent2LoginCardDeviceActivity, REQUEST_CODE);
            } else {
                getDeviceNetworkConfig(mOnlineDeviceDetail);
            }
            return;
        }

        if ((apiVersion == null || "".equals(apiVersion))) {
            getOnlineDeviceDetail();
        }
    }


    /**
     * The toolbar's own title and home button are turned off; changeToolbar fills the custom title
     * view and the back icon.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_TITLE), R.drawable.ic_back, -1);
    }

    private void startAnim() {
        avi.show();
        avi.getLayoutParams();
    }

    private void stopAnim() {
        avi.hide();
    }


    private void connectTimeout() {
        // Both the isConnected and the mConnectState listeners are removed here. The device record
        // is deleted, so a timed-out attempt leaves no entry behind.
        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        DeviceRepostiory.INSTANCE.deleteDevice(mRSDevice);

        stopAnim();
        connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
        connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
        connectingDevExplain.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
        // Replaces the retry handler bound by ButterKnife, so after a timeout the button opens
        // MainActivity without finishing this screen.
        btnRetry.setOnClickListener(view -> {
            Intent intent = new Intent(ConnectDeviceActivity.this, MainActivity.class);
            startActivity(intent);
        });
        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_TIME_OUT);
    }

    /**
     * Keeps the phone on the device's access point. It returns when the phone is already on
     * CARD_<deviceId>; otherwise it requests a join whose outcome is only logged.
     */
    private void connect2APWifi() {
        LogUtils.info(TAG, "connect2APWifi");
        boolean isAlreadyConnect = WifiManagerUtil.isConnectedSpecifyWifi(ConnectDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId);
        if (isAlreadyConnect) {
            LogUtils.info(TAG, "already connect2APWifi");
            return;
        }
        WifiManagerUtil.connectToAPWifi(ConnectDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean integer) {
                        LogUtils.info(TAG, "connect2APWifi success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.info(TAG, "connect2APWifi failed");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On each network change, from Android 10 on or while deviceId is null, it does nothing.
     * Otherwise it calls connect2APWifi, pulling the phone back to the device's access point.
     */
    private Observer<NetworkStateUtil.NetworkState> getNetworkObserver() {
        if (mNetworkStateObserver == null) {
            mNetworkStateObserver = new Observer<NetworkStateUtil.NetworkState>() {
                @Override
                public void onChanged(@Nullable NetworkStateUtil.NetworkState networkState) {
                    LogUtils.debug(TAG, "connecting  wifi: " + deviceId);
                    if (deviceId == null) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return;
                    }
                    connect2APWifi();
                }
            };
        }
        return mNetworkStateObserver;
    }

    /**
     * Non-API write path. On an io thread it merges the router credentials into the block read
     * from the device and writes it back as parameter 511, the same id connectSuccess read. Then,
     * on the main thread, it stops the network observer, detaches the IP-login callbacks, logs
     * out, drops the access point and joins the router, emitting the join result.
     */
    private io.reactivex.Observable<Boolean> setDeviceWifi(RSDevice mRSDevice, String oldNetworkData) {

        return io.reactivex.Observable.create(emitter -> {

            String networkData = handleNetWorkData(oldNetworkData);
            // On Android, org.json writes slashes as \/. This turns them back into /, so an SSID
            // such as "a/b" reaches the device unchanged.
            networkData = networkData.replace("\\/", "/");
            // the data holds the Wi-Fi password, so only its size is logged
            LogUtils.debug(TAG, "setParameter networkData length: " + networkData.length());

            RSDefine.RSErrorCode ret = RSRemoteSetting.setParameter(mRSDevice, 511, 2000, networkData);
            LogUtils.debug(TAG, "setParameter ret: " + ret);

            if (ret == RSDefine.RSErrorCode.rs_success) {
                emitter.onNext(true);
            } else {
                // Any other error code fails the stream, and connectSuccess shows the
                // set-parameters failure.
                emitter.onError(new Exception("setWiFiInfo failed"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<Object, ObservableSource<Boolean>>) o -> {
                    LogUtils.error(TAG, "removeNetworkListener");
                    // Must happen before leaving the access point; otherwise, before Android 10,
                    // the observer would rejoin it on the next network change.
                    removeNetworkListener();

                    // The callbacks are removed before logout, so no state change caused by logout
                    // reaches ipLoginChangedCallback.
                    mRSDevice.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                    mRSDevice.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                    mRSDevice.logout();

                    return WifiManagerUtil.disconnectSpecifierWifi4Q(this);
                })
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> WifiManagerUtil.connectToRouteWifi(this, workWifiName, workWifiPassword));
    }

    /**
     * API counterpart of setDeviceWifi. A result other than "success" becomes an error. Otherwise
     * it stops the network observer, drops the access point and joins the router, emitting the
     * join result.
     */
    private io.reactivex.Observable<Boolean> setApiDeviceWifi(
            ApiLoginInfo apiLoginInfo,
            ApiRequest<StaParameterBean> apiRequest
    ) {
        return NetworkSettingsApi
                .setWIFINetwork(ConnectDeviceActivity.this, apiRequest, apiLoginInfo)
                .flatMap((Function<ApiResponse<StaParameterBean>, ObservableSource<Boolean>>) response -> io.reactivex.Observable.just("success".equals(response.getResult())))
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> {
                    if (!aBoolean) {
                        return io.reactivex.Observable.error(new Exception("setWIFINetwork failed"));
                    }
                    LogUtils.error(TAG, "removeNetworkListener");
                    removeNetworkListener();
                    return WifiManagerUtil.disconnectSpecifierWifi4Q(this);
                })
                .flatMap((Function<Boolean, ObservableSource<Boolean>>) aBoolean -> WifiManagerUtil.connectToRouteWifi(this, workWifiName, workWifiPassword));
    }

    /**
     * Fills the device's network parameters with the work Wi-Fi name and password.
     */
    private String handleNetWorkData(@io.reactivex.annotations.NonNull String oldNetworkData) throws JSONException {
        // Starts from the block the device returned, so keys not set here go back unchanged. For
        // example, {"NetworkMode":1,"X":5} leaves with NetworkMode 4, X still 5, and the three
        // other keys added or overwritten.
        JSONObject jsonObject = new JSONObject(oldNetworkData);
        jsonObject.put("NetworkMode", 4);
        jsonObject.put("WirelessPwd", workWifiPassword);
        jsonObject.put("WirelessUser", workWifiName);
        jsonObject.put("IsSetWifi", 1);

        return jsonObject.toString();
    }

    /**
     * Called when a search round finds nothing. Counts 0, 1 and 2 each schedule another round,
     * then the count goes up; at count 3 FAIL is posted to the handler.
     */
    @Override
    public void searchOnlineDeviceFail() {
        if (searchCount < RECONNECT_COUNT) {
            searchOnlineDevice();
            searchCount++;
        } else {
            Message message = new Message();
            message.what = ONLINE_SEARCH_DEVICE_FAIL;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Does nothing once a device is found. Otherwise it cancels any pending round and starts a new
     * one through TimerUtils at 1000 ms, which calls getOnlineDeviceDetail.
     */
    private void searchOnlineDevice() {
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

    @Override
    public void deviceCallback(OnlineDeviceDetail model) {
        this.mOnlineDeviceDetail = model;

        if (!AppConfig.product.isCardDeviceApiConnect() && "192.168.1.168".equals(model.getDeviceIp())) {
            return;
        }

        LogUtils.infoFormat(TAG, "deviceCallback, model.p2p: %s", model.getDeviceIp());
        if (this.mOnlineDeviceDetail != null) {
            if (!isSearchSuccess) {
                Message message = mHandler.obtainMessage();
                message.what = ONLINE_SEARCH_DEVICE_SUCCESS;
                LogUtils.info(TAG, "deviceCallback, mOnlineDeviceDetail is NOT null, send msg [ONLINE_SEARCH_DEVICE_SUCCESS]");
                mHandler.sendMessage(message);
            }
            isSearchSuccess = true;
            dispose(searchDisposable);
        } else {
            Message message = mHandler.obtainMessage();
            message.what = ONLINE_SEARCH_DEVICE_FINISH;
            LogUtils.info(TAG, "deviceCallback, mOnlineDeviceDetail is null, send msg [ONLINE_SEARCH_DEVICE_FINISH]");
            mHandler.sendMessage(message);
        }
    }

    /**
     * Null-safe, and has no effect on an already disposed handle, so it can be called repeatedly.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Starts one search round. If the phone is not on CARD_<deviceId>, it first asks to join that
     * network and then searches whether the join succeeded or failed; otherwise it searches at
     * once. Each round makes a new OnlineSearchModel with this activity as listener, which answers
     * through deviceCallback or searchOnlineDeviceFail.
     */
    public void getOnlineDeviceDetail() {
        startAnim();
        mSsid = WifiManagerUtil.getConnectedSsid(this);
        if (!(mSsid.equals(AP_WIFI_SSID_PREFIX + deviceId))) {
            WifiManagerUtil.connectToAPWifi(ConnectDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean integer) {
                            LogUtils.info(TAG, "online search connect2APWifi success");
                            new OnlineSearchModel().setOnlineDeviceCallback(ConnectDeviceActivity.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.info(TAG, "online search connect2APWifi failed");
                            new OnlineSearchModel().setOnlineDeviceCallback(ConnectDeviceActivity.this);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            new OnlineSearchModel().setOnlineDeviceCallback(this);
        }
    }

    /**
     * Runs once the IP login connects. It cancels the 15 s timer, reads parameter 511 on an io
     * thread and hands it to setDeviceWifi; an empty or "err" read logs out and fails. After the
     * phone rejoins the router, it starts the P2P login through a 10 s TimerUtils delay. Any
     * failure shows the failed state with the retry button.
     */
    public void connectSuccess(RSDevice mRSDevice) {
        dispose(ipLoginDisposable);

        io.reactivex.Observable.create(emitter -> {
            String parameter = RSRemoteSetting.getParameter(mRSDevice, 511, 1000);
            LogUtils.debug(TAG, "getParameter result: " + parameter);
            emitter.onNext(parameter);
        })
                .flatMap((Function<Object, ObservableSource<Boolean>>) o -> {
                    String oldNetworkData = (String) o;
                    if ("".equals(oldNetworkData) || ERR.equals(oldNetworkData)) {
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.IDS_CARD_DEVICE_CONNECTING_DEVICE_GET_PARAMETERS_FAILED);
                        return io.reactivex.Observable.error(new Exception("setDeviceWifi failed"));
                    }

                    return setDeviceWifi(mRSDevice, oldNetworkData);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            dispose(waitLoginDisposable);
                            waitLoginDisposable = TimerUtils.time(10000L, new TimerUtils.TimerCallback() {
                                @Override
                                public void doNext(long number) {
                                    loginDeviceForP2P();
                                }
                            });
                        } else {
                            // A false join result goes through the same failure display as an
                            // error.
                            onError(new Exception("failed"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.errorWithThrowable(TAG, e, e.getMessage());
                        stopAnim();
                        connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                        connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                        connectingDevExplain.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_SET_PARAMETERS_FAILED);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds the device to the repository under its P2P id and gives p2pLoginChangedCallback up to
     * 90 s. The API branch uses admin with an empty password on the web port and watches
     * mConnectState for the first-login flag. The other branch reuses the typed credentials and
     * devicePort and watches isConnected. Both setup paths call it after the phone has moved to
     * the router.
     */
    private void loginDeviceForP2P() {
        LogUtils.info(TAG, "loginDeviceForP2P is main :" + ThreadUtils.isMainThread());
        if (mOnlineDeviceDetail.isSupportApiNetWork() && AppConfig.product.isCardDeviceApiConnect()) {
            int port = Integer.parseInt(mOnlineDeviceDetail.getWebPort());

            DeviceModel model = new DeviceModel();
            model.setUserName("admin");
            model.setPassword("");
            model.setPort(port);
            model.setAddress(mOnlineDeviceDetail.getDeviceP2P());

            mRSDevice = new RSDevice(model);
            mRSDevice.setAddCardDev(true);

            mRSDevice.setSupportApi(true);
            DeviceRepostiory.INSTANCE.insertDevice(mRSDevice);

            if (mRSDevice != null) mRSDevice.mConnectState.addOnPropertyChangedCallback(p2pLoginChangedCallback);
        } else {
            DeviceModel model = new DeviceModel();
            model.setUserName(deviceUserName);
            model.setPassword(devicePassword);
            model.setPort(devicePort);
            model.setAddress(mOnlineDeviceDetail.getDeviceP2P());

            mRSDevice = new RSDevice(model);
            mRSDevice.setAddCardDev(true);
            DeviceRepostiory.INSTANCE.insertDevice(mRSDevice);
            if (mRSDevice != null) mRSDevice.isConnected.addOnPropertyChangedCallback(p2pLoginChangedCallback);
        }

        // If this fires, connectTimeout deletes the added device and shows the timeout.
        p2pLoginDisposable = TimerUtils.time(90000, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                connectTimeout();
            }
        });


    }

    /**
     * Chooses the setup path for a found device: API setup through getDeviceNetworkConfig, or a
     * credential prompt that onActivityResult follows with loginDeviceToSetWifi. The timer started
     * first is disposed by getDeviceNetworkConfig after it parses the port, or here on the prompt
     * path.
     */
    private void searchOnlineDeviceSuccess() {
        startIpLoginTimeout();

        if (mOnlineDeviceDetail.isSupportApiNetWork() && AppConfig.product.isCardDeviceApiConnect()) {
            getDeviceNetworkConfig(mOnlineDeviceDetail);
        } else {
            dispose(ipLoginDisposable);
            Intent intent2LoginCardDeviceActivity = new Intent(ConnectDeviceActivity.this, LoginCardDeviceActivity.class);
            startActivityForResult(intent2LoginCardDeviceActivity, REQUEST_CODE);
        }
    }

    /**
     * 15 s limit on the IP login; connectSuccess cancels it. On expiry it shows the failed state
     * and detaches the IP-login callbacks, so a late connection no longer reaches connectSuccess.
     * It dereferences mRSDevice, so it must not fire before a device exists.
     */
    private void startIpLoginTimeout() {
        ipLoginDisposable = TimerUtils.time(15000, new TimerUtils.TimerCallback() {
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
    }

    /**
     * Logs in by IP with the typed credentials to reach the device's parameters. The port is the
     * RSDevice default unless the product uses the card-device API. In that case it is the web
     * port for an API device, or the device port otherwise; a non-API device reporting "9000" is
     * reached on 9000. The choice stays in devicePort for the P2P login.
     */
    private void loginDeviceToSetWifi(OnlineDeviceDetail model) {

        if (model == null) return;

        DeviceModel dm = new DeviceModel();
        dm.setUserName(deviceUserName);
        dm.setPassword(devicePassword);
        dm.setAddress(model.getDeviceIp());
        devicePort = RSDevice.DEVICE_DEFAULT_PORT;
        if (AppConfig.product.isCardDeviceApiConnect()) {
            boolean flag = model.isSupportApiNetWork();
            devicePort = flag ? Integer.parseInt(model.getWebPort()) : Integer.parseInt(model.getDevicePort());
        }
        dm.setPort(devicePort);

        LogUtils.infoFormat(TAG, "loginDeviceToSetWifi, deviceId: %s, ip: %s, port :%d", deviceId, model.getDeviceIp(), devicePort);
        mRSDevice = new RSDevice(dm);
        mRSDevice.setAddCardDev(true);
        // Restarts the 15 s timer for this attempt.
        dispose(ipLoginDisposable);
        startIpLoginTimeout();
        mRSDevice.login();

        // Arms the one-shot error handling in ipLoginChangedCallback for this attempt.
        isToast = true;
        mRSDevice.mConnectState.addOnPropertyChangedCallback(ipLoginChangedCallback);
        mRSDevice.isConnected.addOnPropertyChangedCallback(ipLoginChangedCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE && data != null) {
            deviceUserName = data.getStringExtra("deviceUserName");
            devicePassword = data.getStringExtra("devicePassword");
            loginDeviceToSetWifi(mOnlineDeviceDetail);
        }
    }
}
