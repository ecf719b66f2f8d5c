/*
 * Hosts a bundled HTML settings page in a WebView and passes messages between that page and one
 * device's SDK connection. The page calls JSSendMessageToApp with a JSON message whose Type
 * selects a Handler message. The main-looper Handler then performs the SDK work (Get and Set on an
 * io scheduler) and answers through sendDataToWeb, which calls the page's JSSendMessageToWeb
 * function. SDK result callbacks are also posted to the Handler, so view and page updates run on
 * the main looper. After the first page load an Init message sends login, channel and status data.
 * On request, a PIR overlay with live video and a one-second polling timer is laid over the page.
 */
package com.dallatia.camviewplus.remotesetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dropbox.core.android.Auth;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.RemoteTestHelper;
import com.dallatia.camviewplus.functions.Constants;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import drawerutils.StatusBarUtils;
import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both SDK callback interfaces so that this instance can be passed as the callback to
 * RemoteTestHelper, JniHandler and RSRemoteSetting.asyncGetParameter; their results return through
 * remoteTestCallback and async_query_json_callback.
 */
public class RemoteSettingContentActivity extends BaseWebActivity implements RemoteTestCallback, AsyncQueryJsonCallback {
    private static final String TAG = "RemoteSettingContentActivity";

    /**
     * initWebView appends skin, language and lgpack query parameters to this asset URL before
     * loading it.
     */
    private static final String BASE_URL = "file:///android_asset/webpage/MobileWeb/index.html";
    /**
     * The MSG_ constants are "what" codes that mHandler switches on, so each value must be
     * distinct; their numeric order has no meaning, as 17 and 16 show.
     */
    private static final int MSG_SHOWLOADVIEW = 0;
    private static final int MSG_HIDELOADVIEW = 1;
    private static final int MSG_GOBACK = 2;
    private static final int MSG_GET = 3;
    private static final int MSG_SET = 4;
    private static final int MSG_AREASET = 5;
    private static final int MSG_DISTANCE_SET = 6;
    private static final int MSG_REMOTE_TEST = 7;
    private static final int MSG_HDD_FORMAT = 8;//format status
    private static final int MSG_JSON_ASYNC_RESULT = 17;
    private static final int MSG_JSON_ASYNC = 16;
    private static final int MSG_DISTANCE_SET_PIR = 9;
    private static final int MSG_ACTIVATE_DROPBOX = 11;
    private static final int MSG_ACTIVATE_GOOGLEDRIVE = 13;
    private static final int MSG_NEWEMAILTEST = 10;
    private static final int MSG_EMAILTEST = 14;
    private static final int MSG_ROUTE_PEAT = 15;
    private static final int MSG_ROUTE_ADD = 18;
    private static final int MSG_ACT_CLOUD = 12;
    /**
     * Request code for RemoteSettingAreaSetActivity; onActivityResult only acts on results that
     * carry this code.
     */
    private static final int REQ_MOTION_AREASET = 0x01;
    /**
     * Index into Constants.SettingsPages.SettingsPage.values(), taken from the "Page" extra; it
     * names the page in Get replies and is sent as pageIndex in Init.
     */
    private int page;
    /**
     * Channel whose video the PIR overlay plays and whose PirFlag entry drives pirStatus.
     */
    private int curChannelNo;
    private boolean isWireless;
    private LinearLayout distanceLayout;
    private RemoteSettingVideoView distanceVv;
    private ImageView statusIv;
    private static final String KEY_SAVE_DEVICE = "SaveDeviceKey";//id save
    /**
     * Key into DeviceRepostiory; it is saved under KEY_SAVE_DEVICE so that a recreated activity
     * can reload the device.
     */
    private long devicePrimaryKey;
    /**
     * Stays true until the first onPageFinished sends Init; until then the keyboard listener sends
     * nothing.
     */
    private boolean isFirst = true;
    private RSDevice rsDevice;
    /**
     * Latest PIR flag for curChannelNo: 0 selects the idle icon and any other value the active
     * icon, through the callback added in addPropertyChangedCallback.
     */
    private ObservableInt pirStatus = new ObservableInt(0);
    /**
     * A fresh single-thread scheduler is created on each startPirTimer; stopPirTimer shuts it
     * down.
     */
    private ScheduledExecutorService pirExecutorService;
    /**
     * Set when Dropbox authentication is launched, so that the next onResume reads the token once
     * and then clears the flag.
     */
    private boolean isActiveCloudStorage = false;


    /**
     * Names threads "pool-N" + "remoteSetting-thread-M": N comes from a static counter shared by
     * every factory, M from a per-factory counter. The first thread of the first factory is
     * therefore "pool-1remoteSetting-thread-1", and N grows with each startPirTimer because each
     * call builds a new factory.
     */
    private static class RemoteSettingThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        RemoteSettingThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread that creates the factory.
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "pool-" + poolNumber.getAndIncrement() + "remoteSetting-thread-";
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // A stack size of 0 tells Thread to use the VM default.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from their creator, so both are reset
            // to non-daemon and normal priority.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    /**
     * Bound to the main looper, so every case below runs on the UI thread; the JS bridge and the
     * SDK callbacks post here instead of touching views or the WebView themselves.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOWLOADVIEW: {
                    showProgressDialog();
                }
                break;
                case MSG_HIDELOADVIEW: {
                    dismissProgressDialog();
                }
                break;
                case MSG_GOBACK: {
                    onBackPressed();
                }
                break;
                case MSG_GET: {
                    //send message to SDK,get data
                    final int subType = msg.arg1;
                    final int queryType = msg.arg2;
                    final JSONObject param = (JSONObject)msg.obj;
                    // The SDK getParameter call runs on the io scheduler, and its string result is
                    // observed on the main thread before it is sent to the page.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            String json = RSRemoteSetting.getParameter(rsDevice, subType, queryType, param);
                            emitter.onNext(json);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    try {
                                        // An empty or "err" result answers the page with Data
                                        // "Error" and hides the progress dialog. SubType is the
                                        // enum value of the current page.
                                        if ("".equals(s) || "err".equals(s)) {
                                            //机型不支持
                                            sendDataToWeb("Get", Constants.SettingsPages.SettingsPage.values()[page].getValue(), "Error");
                                            dismissProgressDialog();

                                        } else {
                                            // Text starting with "{" is sent as an object and text
                                            // starting with "[" as an array. Any other text gets
                                            // no reply, and a parse failure is only printed.
                                            if (s.startsWith("{")) {
                                                JSONObject dataJson = new JSONObject(s);
                                                sendDataToWeb("Get", Constants.SettingsPages.SettingsPage.values()[page].getValue(), dataJson);
                                            } else if (s.startsWith("[")) {
                                                JSONArray jsonArray = new JSONArray(s);
                                                sendDataToWeb("Get", Constants.SettingsPages.SettingsPage.values()[page].getValue(), jsonArray);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failure in the io call is only logged; the page receives
                                    // no reply.
                                    LogUtils.e(TAG, "handleMessage: MSG_GET" + throwable);

                                }
                            });
                }
                break;
                case MSG_SET: {
                    // The page's Data may be an array, an object or a string; any other type, such
                    // as a number, is sent as an empty string.
                    final Object objData = msg.obj;//post data
                    final String paramString;
                    if (objData instanceof JSONArray) {
                        paramString = ((JSONArray)objData).toString();
                    } else if (objData instanceof JSONObject) {
                        paramString = ((JSONObject)objData).toString();
                    } else if (objData instanceof String) {
                        paramString = (String)objData;
                    } else {
                        paramString = "";
                    }
                    int paramTypeTemp = msg.arg1;
                    final int paramType = paramTypeTemp;
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                            // getValue() of the setParameter result decides the reply: 0 is sent
                            // as Data "Success", and any other code is sent as is, so 5 gives Data
                            // 5.
                            int ret =
                                    RSRemoteSetting.setParameter(rsDevice, paramType, 2000, paramString).getValue();
                            emitter.onNext(ret);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Exception {
                                    if (integer == 0) {
                                        sendDataToWeb("Set", "", "Success");
                                    } else {
                                        sendDataToWeb("Set", "", integer);
                                    }
                                }
                            });
                }
                break;
                case MSG_AREASET: {//mothion record
                    JSONObject paramObject = (JSONObject)msg.obj;
                    try {
                        // BlockRegion is flattened to an int array; MbCol and MbRow give the
                        // grid's column and row counts.
                        JSONArray jsonArray = (JSONArray)paramObject.get("BlockRegion");
                        int[] blockRegion = jsonArray2IntArray(jsonArray);
                        int col = paramObject.getInt("MbCol");
                        int row = paramObject.getInt("MbRow");
                        // A grid with no cells, such as MbCol 0 or MbRow 0 (0 × 8 = 0), is refused
                        // with a toast; return leaves handleMessage without opening the editor.
                        if (col * row <= 0) {
                            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                            LogUtils.e(TAG, "data error col=" + col + ",row=" + row);
                            return;
                        }
                        // The grid travels under the extra "data", and the edited BlockRegion
                        // comes back through onActivityResult with REQ_MOTION_AREASET.
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("BlockRegion", blockRegion);
                        bundle.putInt("MbCol", col);
                        bundle.putInt("MbRow", row);
                        bundle.putInt("ChannelNo", msg.arg1);
                        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
                        bundle.putBoolean("IsWireless", isWireless);
                        Intent intent = new Intent(RemoteSettingContentActivity.this, RemoteSettingAreaSetActivity.class);
                        intent.putExtra("data", bundle);
                        startActivityForResult(intent, REQ_MOTION_AREASET);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case MSG_DISTANCE_SET: {
                    Bundle bundle = (Bundle)msg.obj;
                    // Data "show" opens the overlay for the given Channel and starts polling. Any
                    // other value stops polling, re-opens the received gate and removes the
                    // overlay.
                    if ("show".equals(bundle.getString("Data"))) {
                        curChannelNo = bundle.getInt("Channel");//set pir channel no
                        addDistanceView(curChannelNo);
                        startPirTimer();//start test pir status
                    } else {
                        stopPirTimer();
                        // Resetting the gate lets the first tick of the next startPirTimer send a
                        // request even if the last one was never answered.
                        received = true;
                        removeDistanceView();
                    }

                }
                break;
                case MSG_DISTANCE_SET_PIR: {
                    try {
                        if (msg.obj != null) {
                            String paramString = (String)msg.obj;
                            JSONObject jo = new JSONObject(paramString);
                            JSONArray jPirFlag = jo.getJSONArray("PirFlag");
                            // PirFlag is indexed by curChannelNo: with PirFlag [0,1,0] and channel
                            // 1, pirStatus becomes 1 and the icon switches. An index out of range
                            // throws JSONException, which is printed, and the status is left
                            // unchanged.
                            int flag = jPirFlag.getInt(curChannelNo);
                            pirStatus.set(flag);//align to play channel
                        } else {
                            // A null reply resets the status, and with it the icon, to idle.
                            pirStatus.set(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case MSG_REMOTE_TEST: {
                    JSONObject object = (JSONObject)msg.obj;
                    final int cmdId = msg.arg1;
                    // Called directly on the main thread. The cmdId from the page's SubType
                    // selects the routing in remoteTestCallback, and a non-success return code is
                    // only logged.
                    int err = RemoteTestHelper.remoteTest(rsDevice.getmConnection().getDeviceId(), cmdId, object.toString(), RemoteSettingContentActivity.this);
                    if (RSDefine.RSErrorCode.valueOf(err) != RSDefine.RSErrorCode.rs_success) {
                        String error = "Error" + err;
                        LogUtils.e("MSG_REMOTE_TEST", error);
                    }
                }
                break;
                case MSG_JSON_ASYNC: {
                    JSONObject object = (JSONObject)msg.obj;
                    // Only the page's Data.param object is sent; the result arrives in
                    // async_query_json_callback and comes back here as MSG_JSON_ASYNC_RESULT.
                    RSDefine.RSErrorCode err = RSRemoteSetting.asyncGetParameter(rsDevice,
                            object.toString(), RemoteSettingContentActivity.this);
                    if (err != RSDefine.RSErrorCode.rs_success) {
                        String error = "Error" + err;
                        LogUtils.e("MSG_JSON_ASYNC", error);
                    }
                }
                break;
                case MSG_ACTIVATE_DROPBOX: {
                    // The app key is read through MetaDataUtils under "DROPBOX_KEY". Setting the
                    // flag afterwards lets onResume collect the token when the user comes back.
                    String dropBoxKey =
                            MetaDataUtils.getMetaValue(RemoteSettingContentActivity.this, "DROPBOX_KEY");
                    Auth.startOAuth2Authentication(RemoteSettingContentActivity.this, dropBoxKey);
                    isActiveCloudStorage = true;
                }
                break;
                case MSG_ACTIVATE_GOOGLEDRIVE: {
                    // The page's Data string is opened as a URI with ACTION_VIEW.
                    String url = (String)msg.obj;
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
                case MSG_HDD_FORMAT:
                    try {
                        // The reply is forwarded as RemoteTest with the command id as SubType; a
                        // null reply shows the offline toast and tells the page to go back.
                        if (msg.obj != null) {
                            String json = (String)msg.obj;
                            JSONObject object = new JSONObject(json);
                            sendDataToWeb("RemoteTest", msg.arg1, object);
                        } else {
                            ToastUtils.showLong(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
                            sendDataToWeb("GoBack", null, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ACT_CLOUD:
                    try {
                        if (msg.obj != null) {
                            String json = (String)msg.obj;
                            JSONObject object = new JSONObject(json);
                            // RetMsg arrives as JSON text and is replaced by the parsed object, so
                            // the page receives nested JSON: the text {"a":1} becomes the object
                            // {"a":1}.
                            String retMsg = (String)object.get("RetMsg");
                            object.put("RetMsg", new JSONObject(retMsg));
                            sendDataToWeb("RemoteTest", msg.arg1, object);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // These four reply types are forwarded unchanged as RemoteTest; a null reply is
                // dropped.
                case MSG_EMAILTEST:
                case MSG_NEWEMAILTEST:
                case MSG_ROUTE_PEAT:
                case MSG_ROUTE_ADD:
                    try {
                        if (msg.obj != null) {
                            String json = (String)msg.obj;
                            JSONObject object = new JSONObject(json);
                            sendDataToWeb("RemoteTest", msg.arg1, object);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_JSON_ASYNC_RESULT:
                    try {
                        if (msg.obj != null) {
                            String json = (String)msg.obj;
                            JSONObject object = new JSONObject(json);
                            sendDataToWeb("JsonAsync", null, object);
                        } else {// if device does not connect, SM is error, so, in order to exit activity, whether it is 0
                            ToastUtils.showLong(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
                            sendDataToWeb("GoBack", null, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Any running timer is stopped first, so a single executor polls at a time. A new executor is
     * built on each call because one that has been shut down cannot be reused. Ticks start at once
     * and repeat every 1000 ms.
     */
    private void startPirTimer() {
        stopPirTimer();
        pirExecutorService = new ScheduledThreadPoolExecutor(1, new RemoteSettingThreadFactory());
        pirExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // The received gate allows one outstanding 723 request. It is cleared after each
                // send and set again when remoteTestCallback gets a 723 reply or the overlay is
                // hidden, so a tick is skipped while the previous request is unanswered or the
                // device is not connected.
                if (received && rsDevice.isConnected.get()) {
                    LogUtils.e(TAG, "pir running  >>>>>>>>>>>>>>>>>>>>>>>>");
                    int err = JniHandler.rs_remote_test(rsDevice.getmConnection().getDeviceId(),
                            723, "{}", RemoteSettingContentActivity.this);
                    if (RSDefine.RSErrorCode.valueOf(err) != RSDefine.RSErrorCode.rs_success) {
                        LogUtils.e(TAG, "MSG_PARAM_PIR Error" + err);
                    }
                    received = false;
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow interrupts a tick that is running and cancels later ticks; the field keeps the
     * dead executor until startPirTimer replaces it.
     */
    private void stopPirTimer() {
        if (pirExecutorService != null)
            pirExecutorService.shutdownNow();
    }

    /**
     * Stops the video before the views are detached. Because distanceLayout is set to null at the
     * end, a second call, as from onDestroy after a hide, does nothing.
     */
    private void removeDistanceView() {
        if (distanceLayout != null) {
            distanceVv.getVideoViewModel().stopPlay();
            distanceVv.removeAllViews();
            distanceLayout.removeView(distanceVv);
            distanceLayout.removeView(statusIv);
            ((ViewGroup)distanceLayout.getParent()).removeView(distanceLayout);
            distanceLayout = null;
        }
    }

    /**
     * Builds the overlay only when the repository has this channel for the device: a vertical
     * layout with the video on top and the PIR icon below, added on top of the page.
     */
    private void addDistanceView(int channelNo) {
        RSChannel rsChannel =
                DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelNo(devicePrimaryKey,
                        channelNo);
        if (rsChannel == null)
            return;
        distanceLayout = new LinearLayout(getApplicationContext());
        distanceLayout.setOrientation(LinearLayout.VERTICAL);
        statusIv = new ImageView(getApplicationContext());
        // The icon starts from the current pirStatus, so it is correct before the next change
        // notification.
        statusIv.setImageResource(pirStatus.get() == 0 ? R.drawable.ic_pirdetection :
                R.drawable.ic_pirdetection_on);
        addPropertyChangedCallback();
        distanceVv = new RemoteSettingVideoView(getApplicationContext());
        distanceVv.getVideoViewModel().setRsChannel(rsChannel);
        // Video height is 28% of the value from ScreenUtils.getScreenHeight(); for 2000 that is 560 px.
        LinearLayout.LayoutParams vLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(ScreenUtils.getScreenHeight() * 0.28));
        // Places the video 48 dp below the top; the icon under it is centred with a 4 dp gap.
        vLp.topMargin = AppUtils.dp2px(getApplicationContext(), 48);
        LinearLayout.LayoutParams ivLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        ivLp.gravity = Gravity.CENTER;
        ivLp.topMargin = AppUtils.dp2px(getApplicationContext(), 4);
        distanceLayout.addView(distanceVv, vLp);
        distanceLayout.addView(statusIv, ivLp);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addContentView(distanceLayout, layoutParams);
        startPlayDistanceVideo();
    }

    private void addPropertyChangedCallback() {
        // ObservableInt.set only notifies when the value changes, so a run of identical PirFlag
        // replies, such as 1,1,1, redraws the icon once.
        pirStatus.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                if (statusIv != null) {
                    LogUtils.e(TAG, "=====onPropertyChanged  pirStatus:" + pirStatus.get());
                    statusIv.setImageResource(pirStatus.get() == 0 ? R.drawable.ic_pirdetection :
                            R.drawable.ic_pirdetection_on);

                }

            }
        });
    }

    /**
     * Playback starts 100 ms later through the view's message queue, after the view has been
     * attached. onResume reuses this to restart video stopped in onStop.
     */
    private void startPlayDistanceVideo() {
        distanceVv.postDelayed(new Runnable() {
            @Override
            public void run() {
                distanceVv.getVideoViewModel().startPlay();
            }
        }, 100);

    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.e(TAG, "onPageFinished url is ==>>>>" + url);
            // Init is sent only after the first finished load; later onPageFinished calls only
            // log.
            if (isFirst) {
                LogUtils.e(TAG, "=============InitWebData===================");
                JSONArray jsonArray = rsDevice.getMsgRemoteChannelStatusReq();
                String tmpStr = rsDevice.getMsgDevAllStatusReq();
                JSONObject jSystemInfo = new JSONObject();
                try {
                    // An empty or unparseable status string leaves an empty object under
                    // MsgDevAllStatusReq.
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(tmpStr)) {
                        jSystemInfo = new JSONObject(tmpStr);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject jo = new JSONObject();
                try {
                    // Tablets are reported to the page as "AndroidPad", phones as "Android".
                    jo.put("Device", com.blankj.utilcode.util.DeviceUtils.isTablet() ? "AndroidPad" : "Android");//android and pad
                    if (rsDevice.getmLoginRsp() != null) {
                        // The login response is sent without its DeviceName key.
                        jo.put("LoginRsp", getLoginRspRmDevName(rsDevice.getmLoginRsp()));
                    }
                    // Channel status goes only to devices that are neither IPC nor DVR, and
                    // channel name keys are removed first.
                    if (rsDevice.getmDeviceType() != RSDefine.RSDeviceType.IPC
                            && rsDevice.getmDeviceType() != RSDefine.RSDeviceType.DVR) {
                        jo.put("MsgRemoteCHStatusReq", getChStatusReqJsonArr(jsonArray));
                    }
                    jo.put("MsgDevAllStatusReq", jSystemInfo);
                    jo.put("Customer", AppConfig.product.getCustomer());
                    if (rsDevice.getPassword() != null) {
                        jo.put("Password", rsDevice.getPassword());
                    }
                    jo.put("pageIndex", page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // sendDataToWeb escapes Init messages before placing them in the JavaScript call.
                sendDataToWeb("Init", "", jo);//send large data
                isFirst = false;//finish send webView init data
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.e(TAG, "onPageStarted url is ==>>>>" + url);
            // Each page start shows the progress dialog; the page hides it later with
            // HideWaitView.
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Any resource load error hides the dialog, shows a toast and closes the activity.
            dismissProgressDialog();
            LogUtils.e(TAG, "onReceivedError WebView error info ==== request.getUrl is ==>>>>" + request.getUrl());
            if (error == null) {
                LogUtils.e(TAG, "onReceivedError WebView error info is null");
            }
            // The description and error code are logged only on API 23 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils.e(TAG, "onReceivedError WebView error info ==== error is ==>>>>" + error.toString());
                LogUtils.e(TAG, "onReceivedError WebView error info ==== description is ==>>>>" + error.getDescription().toString());
                LogUtils.e(TAG, "onReceivedError WebView error info ==== errorCode is ==>>>>" + error.getErrorCode());
            }
            ToastUtils.showShort(R.string.REMOTESETTING_DEVICE_LOAD_FAILED);

            finish();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.e(TAG, "==========onRenderProcessGone============");
            // After a renderer crash the dead WebView is detached and destroyed, and initWebView
            // builds and loads a new one. Returning true tells WebView that the app handled the
            // crash, so the app process is not killed.
            if (mWebView != null) {
                ((ViewGroup)mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();//to make webview render process restart
                mWebView = null;
            }

            initWebView();
            return true;
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        mWebView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams vLp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(mWebView, vLp);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Exposes this activity to the page as the "Android" object; only methods annotated
        // @JavascriptInterface, such as JSSendMessageToApp, can be called from it.
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        String skin = AppConfig.product.getSkin();
        String lgpack = AppConfig.product.getLgPack();
        String url = BASE_URL + "?skin=" + skin + "&language=" + AppUtils.getAppSupportLanguageSend2Web()
                + "&lgpack=" + lgpack;
        LogUtils.e(TAG, "start load url :====>>> " + url);
        mWebView.loadUrl(url);
    }

    @JavascriptInterface
    @Keep
    //must keep,otherwise can not find
    public void JSSendMessageToApp(String jsonData) {
        LogUtils.e(TAG, "JSSendMessageToApp>>>>>>>" + jsonData);
        try {

            JSONObject jSon = new JSONObject(jsonData);
            String type = jSon.getString("Type");
            Message msg = null;
            switch (type) {
                case "ShowWaitView":
                    msg = Message.obtain();
                    msg.what = MSG_SHOWLOADVIEW;
                    break;
                case "HideWaitView":
                    msg = Message.obtain();
                    msg.what = MSG_HIDELOADVIEW;
                    break;
                case "GoBack":
                    msg = Message.obtain();
                    msg.what = MSG_GOBACK;
                    break;
                case "Get": {
                    int subType = jSon.getInt("SubType");//parameter
                    int queryType = jSon.getInt("QueryType");//query type
                    JSONObject data = jSon.getJSONObject("Data");
                    Message mMsg = Message.obtain();
                    mMsg.what = MSG_GET;
                    mMsg.arg1 = subType;
                    mMsg.arg2 = queryType;
                    mMsg.obj = data;
                    mHandler.sendMessage(mMsg);
                    return;
                }
                case "Set": {
                    int ptype = jSon.getInt("SubType");
                    Object data = jSon.get("Data");
                    msg = Message.obtain();
                    msg.what = MSG_SET;
                    msg.obj = data;
                    msg.arg1 = ptype;
                    mHandler.sendMessage(msg);
                    return;
                }
                case "AreaSet": {
                    Object data = jSon.get("Data");
                    // The channel is sent as arg1, and the handler passes it to the area editor as
                    // ChannelNo.
                    int channelNo = (int)jSon.get("Channel");
                    msg = Message.obtain();
                    msg.what = MSG_AREASET;
                    msg.obj = data;
                    msg.arg1 = channelNo;
                    mHandler.sendMessage(msg);
                    return;
                }
                case "DistanceSet": {
                    msg = Message.obtain();
                    msg.what = MSG_DISTANCE_SET;
                    Bundle bundle = new Bundle();
                    bundle.putInt("Channel", jSon.getInt("Channel"));
                    bundle.putString("Data", jSon.getString("Data"));
                    msg.obj = bundle;
                    break;
                }
                case "ActivateDropBox":
                    msg = Message.obtain();
                    msg.what = MSG_ACTIVATE_DROPBOX;
                    msg.obj = jSon.getJSONObject("Data");
                    break;
                case "RemoteTest":
                    msg = Message.obtain();
                    msg.obj = jSon.getJSONObject("Data");
                    int cmdId = jSon.getInt("SubType");
                    msg.what = MSG_REMOTE_TEST;
                    msg.arg1 = cmdId;
                    break;
                case "JsonAsync": {
                    msg = Message.obtain();
                    // Only Data.param is passed on, and asyncGetParameter receives it as a string.
                    msg.obj = jSon.getJSONObject("Data").getJSONObject("param");
                    msg.what = MSG_JSON_ASYNC;
                }
                break;
                case "ActivateGoogleDrive": {
                    msg = Message.obtain();
                    msg.what = MSG_ACTIVATE_GOOGLEDRIVE;
                    msg.obj = jSon.getString("Data");
                }
                break;
            }
            if (msg != null) {
                mHandler.sendMessage(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override public int getLayoutResId() {
        return R.layout.activity_remote_setting_content;
    }

    /**
     * Reads the device key, page and wireless flag from the intent. On recreation, if the
     * repository has no device for that key, it falls back to the key saved in
     * onSaveInstanceState. The WebView is then built and loaded.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.color.color_webview_statusbar, getTheme()));
        Intent intent = getIntent();
        // Each missing extra gets a default: -1 for the key and page, false for the wireless flag.
        devicePrimaryKey = intent.getLongExtra("DevicePrimaryKey", -1);
        page = intent.getIntExtra("Page", -1);
        isWireless = intent.getBooleanExtra("IsWireless", false);
        rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);//init
        if (savedInstanceState != null) {
            LogUtils.e(TAG, "savedInstanceState is not null  dev key:" + devicePrimaryKey);
            if (rsDevice == null) {
                devicePrimaryKey = savedInstanceState.getLong(KEY_SAVE_DEVICE);
                rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
                LogUtils.e(TAG, "rsDevice is null");
            }
        } else {
            LogUtils.e(TAG, "savedInstanceState is null");
        }
        initWebView();
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

                if (isFirst) return;
                // A height of 0 or less is taken as the keyboard closing; openings are ignored.
                if (height <= 0) {
                    LogUtils.e(TAG, "soft input hide");

                    sendDataToWeb("HideKeyBoard", null, null);
                }
            }
        });
    }


    /**
     * Removes the overlay and stops polling, then clears every queued message and runnable,
     * including a pending HDD-format timeout, so none of them runs after destroy.
     */
    @Override protected void onDestroy() {
        removeDistanceView();
        stopPirTimer();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    /**
     * Goes through MSG_GOBACK so that onBackPressed runs on the main looper.
     */
    @Override protected void dialogShowTimeOut() {
        Message message = new Message();
        message.what = MSG_GOBACK;
        mHandler.sendMessage(message);
    }

    /**
     * Builds {"Type","SubType","Data"}; JSONObject.put with null removes the key, so
     * sendDataToWeb("GoBack", null, null) sends {"Type":"GoBack"}. Get, RemoteTest, JsonAsync and
     * Init payloads pass through StringUtils.escaping before being placed in the single-quoted
     * JavaScript argument.
     */
    private void sendDataToWeb(String type, Object subType, Object data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Type", type);
            jsonObject.put("SubType", subType);
            jsonObject.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        if ("Get".equals(type) || "RemoteTest".equals(type) || "JsonAsync".equals(type) || "Init".equals(type)) {//inline with web
            json = StringUtils.escaping(json);
        }
        // init data carries the device password, so only its type is logged
        LogUtils.e(TAG, "Send2Web>>>>>>>>" + ("Init".equals(type) ? type : json));
        // While no WebView exists, as during a render-process restart, the message is dropped.
        if (mWebView != null) {
            mWebView.evaluateJavascript("javascript:JSSendMessageToWeb('" + json + "')", null);
        }
    }

    /**
     * When the area editor returns OK, the edited BlockRegion is sent to the page as AreaSet with
     * SubType 516; a cancelled edit sends nothing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_MOTION_AREASET && resultCode == Activity.RESULT_OK) {
            int[] maskArray = data.getIntArrayExtra("BlockRegion");
            JSONArray jsonArray = intArray2JsonArray(maskArray);
            sendDataToWeb("AreaSet", 516, jsonArray);
        }

    }


    /**
     * Copies every key except DeviceName, in the order the source object's key iterator returns
     * them.
     */
    private JSONObject getLoginRspRmDevName(JSONObject object) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Iterator<String> iter = object.keys(); iter.hasNext(); ) {
            String key = iter.next();
            if ("DeviceName".equals(key)) continue;
            jsonObject.put(key, object.get(key));
        }
        return jsonObject;
    }

    /**
     * Copies each channel object without CurChnName and chnName_EX, so
     * {"CurChnName":"x","State":1} becomes {"State":1}.
     */
    private JSONArray getChStatusReqJsonArr(JSONArray array) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            JSONObject jsonObject = new JSONObject();
            for (Iterator<String> iter = object.keys(); iter.hasNext(); ) {
                String key = iter.next();
                if ("CurChnName".equals(key) || "chnName_EX".equals(key)) continue;
                jsonObject.put(key, object.get(key));
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * optInt turns entries that are not numbers into 0, so [1,"a",3] becomes {1,0,3}; the array
     * length matches the JSON length.
     */
    private int[] jsonArray2IntArray(JSONArray jsonArray) {
        AppUtils.checkNotNull(jsonArray, "jsonArray null");
        int[] maskArray = new int[jsonArray.length()];
        for (int i = 0; i < maskArray.length; i++) {
            maskArray[i] = jsonArray.optInt(i);
        }

        return maskArray;
    }

    /**
     * Reverses jsonArray2IntArray, keeping the order of the elements.
     */
    private JSONArray intArray2JsonArray(int[] array) {
        JSONArray jsonArray = new JSONArray();
        for (int anArray : array) {
            jsonArray.put(anArray);
        }
        return jsonArray;
    }

    /**
     * Maps each command id to a Handler message and keeps the reply as a string for the handler to
     * parse; ids not listed here are dropped.
     */
    @Override public void remoteTestCallback(int cmdId, String param) {
        LogUtils.e(TAG, "remoteTestCb >>>>>>type:" + cmdId + "====param======" + param);
        Message msg = null;
        switch (cmdId) {
            case 309:
                // Each 309 reply cancels the pending timeout, and a reply with State 1 re-arms it
                // for 15 s. With State 1 replies at 0 s and 10 s and none after, the offline toast
                // and GoBack fire at 25 s.
                mHandler.removeCallbacks(sendHddFormatTimeOutTips);
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    int state = jsonObject.getInt("State");
                    if (state == 1) {
                        mHandler.postDelayed(sendHddFormatTimeOutTips, 15 * 1000);
                    }
                } catch (JSONException e) {
                    // A 309 reply that cannot be parsed is dropped, and the timeout cancelled
                    // above stays cancelled.
                    e.printStackTrace();
                    return;
                }
                msg = Message.obtain();
                msg.what = MSG_HDD_FORMAT;
                msg.arg1 = cmdId;
                msg.obj = param;
                break;
            case 723:
                // Re-opens the gate so that the next timer tick sends another 723 request.
                received = true;
                msg = Message.obtain();
                msg.what = MSG_DISTANCE_SET_PIR;
                msg.obj = param;
                break;
            case 321:
                msg = Message.obtain();
                msg.what = MSG_ACT_CLOUD;
                msg.arg1 = cmdId;
                msg.obj = param;
                break;
            case 413:
                msg = Message.obtain();
                msg.what = MSG_NEWEMAILTEST;
                msg.arg1 = cmdId;
                msg.obj = param;
                break;
            case 301:
                msg = Message.obtain();
                msg.what = MSG_EMAILTEST;
                msg.arg1 = cmdId;
                msg.obj = param;
                break;
            case 420:
                msg = Message.obtain();
                msg.what = MSG_ROUTE_PEAT;
                msg.arg1 = cmdId;
                msg.obj = StringUtils.escaping(param);
                break;
            case 421:
                msg = Message.obtain();
                msg.what = MSG_ROUTE_ADD;
                msg.arg1 = cmdId;
                msg.obj = param;
                break;
        }
        if (msg != null) {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Posted on mHandler, so it runs on the main looper and can touch the toast and the WebView.
     */
    private Runnable sendHddFormatTimeOutTips = new Runnable() {
        @Override public void run() {
            ToastUtils.showLong(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
            sendDataToWeb("GoBack", null, null);

        }
    };

    /**
     * After Dropbox authentication, a token is sent as {"data":token,"result":"success"}; a null
     * token sends ActivateDropBox with no Data key. The flag is cleared first, so later resumes
     * send nothing more.
     */
    @Override protected void onResume() {
        super.onResume();
        if (isActiveCloudStorage) {
            isActiveCloudStorage = false;
            String token = Auth.getOAuth2Token();
            if (token != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("data", token);
                    jsonObject.put("result", "success");
                    sendDataToWeb("ActivateDropBox", null, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                sendDataToWeb("ActivateDropBox", null, null);
            }

        }
        // Restarts overlay video that onStop stopped.
        if (distanceLayout != null) {
            startPlayDistanceVideo();
        }
    }

    /**
     * Starts true so that the first timer tick sends a request without waiting for a reply.
     */
    private boolean received = true;

    @Override
    public void async_query_json_callback(String param) {
        LogUtils.e(TAG, "async_query_json >>>>>>" + "====param======" + param);
        Message msg = Message.obtain();
        msg.what = MSG_JSON_ASYNC_RESULT;
        msg.obj = param;
        mHandler.sendMessage(msg);
    }

    /**
     * Returns 30000 ms, that is 30 s, to the base class as the progress dialog delay.
     */
    @Override protected long setDialogShowDelay() {
        return 30000;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the device key that onCreate reads back when the repository lookup from the
        // intent returns null.
        outState.putLong(KEY_SAVE_DEVICE, devicePrimaryKey);

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.e(TAG, "onRestoreInstanceState");
    }

    @Override protected void onStop() {
        super.onStop();

        // Stops overlay video while the activity is not visible; onResume restarts it after the
        // usual 100 ms delay.
        if (distanceLayout != null) {
            distanceVv.getVideoViewModel().stopPlay();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are passed to the page as GoBack, and the page decides whether to send
        // GoBack back to leave. False is returned for every key, so no key event is consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            sendDataToWeb("GoBack", null, null);
        }
        return false;
    }
}
