/*
 * Hosts a local web page that drives pairing a device with a Google account, and carries out the
 * page's requests natively. onCreate finds the device by the primary key in the intent and builds
 * the Retrofit service. The first finished page load then sends Init and asks the server for the
 * pair status. The page talks back through the JavaScript bridge JSSendMessageToApp, whose
 * messages mHandler runs on the main thread: sign-in, then alias and registration, or unbinding,
 * which on success push the new state to the page as GooglePairStatus. mEmail and the MD5 of the
 * upper-cased MAC address are the state each server call is built from.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import drawerutils.StatusBarUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SetUpGoogleHomeActivity extends BaseWebActivity {

    private static final String TAG = SetUpGoogleHomeActivity.class.getSimpleName();
    /**
     * Request code for the sign-in activity; onActivityResult only acts on results that carry it.
     */
    private final static int RC_SIGN_IN = 0x111;
    /**
     * Values for the form field command, which tells the server which action to run.
     */
    private final static String COMMAND_CREATE_REGISTER = "createRegisterDevice";
    private final static String COMMAND_UNBIND_DEVICE = "unbindDevice";
    private final static String COMMAND_UPDATE_REGISTER = "updateRegisterDevice";
    private final static String COMMAND_CHECKOUT_STATUS = "checkDeviceStatus";
    private final static String COMMAND_MODIFY_DEVICEALIAS = "modifyDeviceAlias";
    /**
     * Base URL used when the KEY_API_SERVER preference is unset; Retrofit needs it to end in a
     * slash, since every call posts to ".".
     */
    private final static String API_BASE = "http://cloud-api.example:62423/";
    /** The setting (a preference) holding the Google Home server's base URL; API_BASE by default. */
    public final static String KEY_API_SERVER = "google_home_server";
    /**
     * what codes for mHandler; JSSendMessageToApp maps a page message Type to one of them.
     */
    private final static int MSG_GASSISTANT = 0x00;
    private final static int MSG_GHOME = 0x01;
    private final static int MSG_PAIRGACCOUNT = 0x02;
    private final static int MSG_SETALIAS = 0x03;
    private final static int MSG_RENAME_ALIAS = 0x04;
    private final static int MSG_GO_BACK = 0x05;
    private final static int MSG_MODIFY = 0x06;
    private final static int MSG_CHECKOUT_STATUS = 0x07;

    /**
     * True until the first page finishes loading, so Init and the first status check run once even
     * if the WebView is rebuilt later.
     */
    private boolean isFirst = true;
    private DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * Account email: set by sign-in and by server replies, cleared after unbinding; registration
     * and getDeviceID are built from it.
     */
    private String mEmail;
    /**
     * MAC address from the device's login response, sent to the server only as an MD5 hex digest.
     */
    private String mMacAddr;
    private RSDevice mRSDevice;
    /**
     * Fixed alias sent to the server on unbind and to the page in each pair status.
     */
    private static final String ALIAS = "device";
    private static final String BASE_URL = "file:///android_asset/webpage/MobileWeb/googlehome/index.html";
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleHomeApiService apiService;
    private WebView mWebView;
    /**
     * One client shared by every WebView initWebView creates, so a rebuilt view keeps the same
     * page callbacks.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isFirst) {
                JSONObject object = new JSONObject();
                try {
                    object.put("Device", DeviceUtils.isTablet() ? "AndroidPad" : "Android");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendDataToWeb("Init", "", object);
                showProgressDialog();
                // The progress shown here is dismissed when the status reply with a body arrives.
                checkDeviceStatus();
                isFirst = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            dismissProgressDialog();
            super.onReceivedError(view, request, error);
        }

        // A dead renderer leaves the WebView unusable, so it is detached, destroyed and replaced;
        // returning true tells the system the app handled the crash, which otherwise ends the app
        // process.
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.error(TAG, "==========onRenderProcessGone============");
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
            initWebView();
            return true;
        }
    };

    /**
     * Bound to the main looper so work requested by the page, which arrives on the bridge's own
     * thread, touches views, dialogs and activities on the UI thread.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.error(TAG, "web_msg" + msg.what);
            switch (msg.what) {
                case MSG_GASSISTANT:
                    launchApp("com.google.android.apps.googleassistant");
                    break;
                case MSG_GHOME:
                    launchApp("com.google.android.apps.chromecast.app");
                    break;
                case MSG_PAIRGACCOUNT:
                    // Pair true starts sign-in, which continues in onActivityResult; false unbinds
                    // the current account.
                    boolean operation = (boolean) msg.obj;
                    if (operation) {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    } else {
                        showProgressDialog();
                        unBindDevice();
                    }
                    break;
                case MSG_SETALIAS:
                    showProgressDialog();
                    // The alias comes from the page after sign-in asked it for one with SetAlias.
                    operateRegisterDevice((String) msg.obj,COMMAND_CREATE_REGISTER);
                    break;
                case MSG_GO_BACK:
                    onBackPressed();
                    break;
                case MSG_CHECKOUT_STATUS:
                    checkDeviceStatus();
                    break;

            }
        }
    };

    @Override
    protected long setDialogShowDelay() {
        return 20000;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setup_googlehome;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or empty result returns here without telling the page anything.
            if (data == null) {
                return;
            }
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account =
                        task.getResult(ApiException.class);
                // Only an account with an email moves on: mEmail is kept and the page is asked for
                // an alias, which comes back as a SetAlias message.
                if (account != null && account.getEmail() != null) {
                    mEmail = account.getEmail();
                    dismissProgressDialog();
                    // JSONObject.put drops null values, so the page receives just
                    // {"Type":"SetAlias"}.
                    sendDataToWeb("SetAlias",null,null);
                }
            } catch (ApiException e) {
                LogUtils.error(TAG, "Google Sign-In Error:" + e.getStatusCode());
                dismissProgressDialog();
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this,
                getResources().getDrawable(R.color.color_webview_statusbar, getTheme()));
        Intent intent = getIntent();
        long mPrimaryKey = intent.getLongExtra("DevicePrimaryKey", -1);
        mRSDevice = devRepostiory.getDeviceByPrimaryKey(mPrimaryKey);
        // Without the device or its login response there is no MAC address to pair with, so the
        // screen closes before any web or network setup.
        if (mRSDevice == null || mRSDevice.getmLoginRsp() == null) {
            LogUtils.error(TAG, "mLoginRsp == null!");
            finish();
            return;
        }
        try {
            mMacAddr = mRSDevice.getmLoginRsp().getString("MacAddr");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server address can be overridden through the KEY_API_SERVER preference; Gson turns
        // each reply into a RegisterGoogleHomeBean.
        apiService = new Retrofit.Builder().baseUrl(PreferenceUtils.getString(this, KEY_API_SERVER, API_BASE))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GoogleHomeApiService.class);
        // requestEmail is needed for account.getEmail to return the address that becomes mEmail.
        GoogleSignInOptions gso =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                        .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        initWebView();
    }

    /**
     * Asks the server whether this device is already paired and reports the answer to the page; a
     * network failure closes the screen.
     */
    private void checkDeviceStatus() {
        // Upper-casing before hashing makes aa:bb:cc and AA:BB:CC give the same digest, so the
        // server sees one key per device.
        apiService.checkDeviceStatus(COMMAND_CHECKOUT_STATUS, String2MD5(mMacAddr.toUpperCase()))
                .enqueue(new Callback<RegisterGoogleHomeBean>() {
                    @Override public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                        LogUtils.error(TAG, "request failed>>>>>>>>>" + t.toString());
                        finish();
                    }

                    @Override public void onResponse(Call<RegisterGoogleHomeBean> call,
                            Response<RegisterGoogleHomeBean> response) {
                        // Retrofit runs these callbacks on the main thread; a null body, as for a
                        // non-2xx reply, is ignored.
                        RegisterGoogleHomeBean body = response.body();
                        if (body != null) {
                                LogUtils.error(TAG, "checkDeviceStatus>>>>>>>>>>>>" + body.toString());
                                // 1 = paired, 0 = not paired
                                int pairStatus = 0;
                                // Paired is decided by an exact match on the server's text; any
                                // other text reports 0.
                                if ("The current device is activated!".equals(body.getText())){
                                    pairStatus = 1;
                                }
                                // The server's email replaces mEmail so a later unbind sends the
                                // account the server holds.
                                mEmail = body.getEmail();
                                sendGooglePairStatus2Web(pairStatus,COMMAND_CHECKOUT_STATUS);
                                dismissProgressDialog();

                        }
                    }
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Signing out clears the remembered account, so the next sign-in shows the account chooser
        // again.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // Back is forwarded to the page as GoBack; if the page answers with GoBack,
                // mHandler calls onBackPressed.
                case KeyEvent.KEYCODE_BACK: {
                    sendDataToWeb("GoBack",null,null);
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Called by the page as Android.JSSendMessageToApp with a JSON string such as
     * {"Type":"SetAlias","Alias":"Kitchen"} or {"Type":"PairGoogle","Pair":true}; on the bridge
     * thread it only parses and posts a Message.
     */
    @JavascriptInterface @SuppressWarnings({ "unused", "RedundantSuppression" })
    public void JSSendMessageToApp(String message) {

        LogUtils.error(TAG, "JSSendMessageToApp>>>>>>>" + message);
        Message msg = new Message();
        try {
            JSONObject object = new JSONObject(message);
            String webType = object.getString("Type");
            switch (webType) {
                case "GoogleAssista":
                    msg.what = MSG_GASSISTANT;
                    break;
                case "GoogleHome":
                    msg.what= MSG_GHOME;
                    break;
                case "PairGoogle":
                    msg.what = MSG_PAIRGACCOUNT;
                    msg.obj = object.getBoolean("Pair");
                    break;
                case "SetAlias":
                    msg.what = MSG_SETALIAS;
                    msg.obj = object.getString("Alias");
                    break;
                case "Rename":
                    msg.what= MSG_RENAME_ALIAS;
                    break;
                case "GoBack":
                    msg.what = MSG_GO_BACK;
                    break;
                case "Modify":
                    msg.what = MSG_MODIFY;
                    msg.obj = object.getString("Alias");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mHandler.sendMessage(msg);
    }

    private void launchApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        if (checkPackInfo(packageName)) {
            Intent it = packageManager.getLaunchIntentForPackage(packageName);
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than on this
            // activity's stack.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } else {
            // not installed: open its store page instead
            launchAppDetail(packageName);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * leaves packageInfo null and returns false.
     */
    private boolean checkPackInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private void launchAppDetail(String pkgName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager pm = this.getPackageManager();
            // Checks that some app handles the store link first, since startActivity with no
            // handler throws ActivityNotFoundException.
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                this.startActivity(intent);
            } else {
                LogUtils.error(TAG, "Can't find the app market!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Built in code and added full size over the layout with addContentView, so
        // onRenderProcessGone can remove it and call this again.
        mWebView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(mWebView, params);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setWebViewClient(webViewClient);
        // Exposes this activity's @JavascriptInterface methods to the page as the global Android
        // object.
        mWebView.addJavascriptInterface(this, "Android");

        // Gives index.html?skin=<skin>&language=<code>, letting the page pick its look and
        // language.
        String url = BASE_URL + "?skin=" + AppConfig.product.getSkin() + "&language="
                + AppUtils.getAppSupportLanguageSend2Web();
        mWebView.loadUrl(url);
    }

    /**
     * Wraps a message as {"Type","SubType","Data"} and calls the page's JSSendMessageToWeb with
     * it; a null subType or data is left out, and nothing is sent while mWebView is null.
     */
    private void sendDataToWeb(String Type,Object subType,Object data) {
        JSONObject object = new JSONObject();
        try {
            object.put("Type",Type);
            object.put("SubType",subType);
            object.put("Data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalData = object.toString();
        LogUtils.error(TAG, "Send2Web>>>>>>>>" + finalData);
        if (mWebView != null) {
            // escape for a single-quoted JS string literal
            String escapedData = finalData.replace("\\", "\\\\").replace("'", "\\'");
            mWebView.evaluateJavascript("javascript:JSSendMessageToWeb('" + escapedData + "')",null);
        }
    }

    /**
     * Builds Data as {"status":s,"command":c,"data":{"email":mEmail,"deviceAlias":"device"}}; a
     * null mEmail leaves email out.
     */
    private void sendGooglePairStatus2Web(int pairStatus,String command){
        try {
            JSONObject object = new JSONObject();
            object.put("email",mEmail);
            object.put("deviceAlias",ALIAS);
            JSONObject dataObject = new JSONObject();
            dataObject.put("status",pairStatus);
            dataObject.put("command",command);
            dataObject.put("data",object);
            sendDataToWeb("GooglePairStatus","",dataObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the device under the signed-in account and the alias from the page; with no mEmail
     * nothing is sent.
     */
    private void operateRegisterDevice(String alias,String command) {
        if (mEmail == null) return;
        apiService.operateRegisterDevice(command,
                alias,
                mEmail,
                String2MD5(mMacAddr.toUpperCase())).enqueue(new Callback<RegisterGoogleHomeBean>() {
            @Override public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                LogUtils.error(TAG, "request failed>>>>>>>>>" + t.toString());
                finish();
            }

            @Override public void onResponse(Call<RegisterGoogleHomeBean> call,
                    Response<RegisterGoogleHomeBean> response) {
                RegisterGoogleHomeBean body = response.body();
                if (body != null) {
                    LogUtils.error(TAG, "createRegisterDevice>>>>>>>>>>" + body.toString());
                    // Status 1 means the server registered the device and returned a private key,
                    // which is passed on to the device.
                    if (body.getStatus() == 1) {
                        JSONObject object = new JSONObject();
                        try {
                            JSONObject childObject = new JSONObject();
                            childObject.put("deviceId",getDeviceID());
                            childObject.put("privateKey",body.getPrivateKey());
                            object.put("msgType","activateGoogleDevice");
                            object.put("data",childObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // setParameter runs on the main thread inside the callback; its result is
                        // only logged, and the page is told of the new status either way.
                        RSDefine.RSErrorCode rsErrorCode = RSRemoteSetting.setParameter(mRSDevice,429,2000,object.toString());
                        if (rsErrorCode == RSDefine.RSErrorCode.rs_success) {
                            LogUtils.error(TAG, "setPrivateKey Successful");
                        } else {
                            LogUtils.error(TAG, "setPrivateKey fail");
                        }
                        mEmail = body.getEmail();
                        sendGooglePairStatus2Web(body.getStatus(), command);
                    } else {
                        // Any other status triggers a fresh status check so the page shows what
                        // the server holds.
                        Message msg = new Message();
                        msg.what = MSG_CHECKOUT_STATUS;
                        mHandler.sendMessage(msg);
                    }
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Unbinds the device from mEmail under the fixed alias; the caller has already shown the
     * progress dialog.
     */
    private void unBindDevice() {
        apiService.unBindDevice(COMMAND_UNBIND_DEVICE, ALIAS, mEmail, String2MD5(mMacAddr.toUpperCase()))
                .enqueue(new Callback<RegisterGoogleHomeBean>() {
                    @Override
                    public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                        LogUtils.error(TAG, "request failed" + t.toString());
                        finish();
                    }

                    @Override
                    public void onResponse(Call<RegisterGoogleHomeBean> call, Response<RegisterGoogleHomeBean> response) {
                        RegisterGoogleHomeBean body = response.body();
                        if (body != null) {
                            if (body.getStatus() == 1) {
                                LogUtils.error(TAG, "createRegisterDevice>>>>>>>>>>" + body.toString());
                                // The status is sent before mEmail is cleared, so the page still
                                // gets the email that was unbound.
                                mGoogleSignInClient.signOut();
                                sendGooglePairStatus2Web(body.getStatus(), COMMAND_UNBIND_DEVICE);
                                mEmail = null;
                                dismissProgressDialog();
                            } else {
                                // The status check that follows dismisses the progress dialog when
                                // its reply with a body arrives.
                                Message msg = new Message();
                                msg.what = MSG_CHECKOUT_STATUS;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                });
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lower-case hex digits, or null if the runtime has
     * no MD5.
     */
    private static String String2MD5(String string) {
        StringBuilder hexString = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(string.getBytes(Charset.forName("UTF-8")));
            byte[] digest = md5.digest();
            hexString = new StringBuilder();
            for (byte element : digest) {
                // always two hex digits per byte
                String code = Integer.toHexString((element & 0xFF) | 0x100).substring(1, 3);
                hexString.append(code);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return hexString.toString();
    }

    /**
     * Joins the prefix, the email with @ replaced and the alias: user@host gives
     * device_user_host_device.
     */
    private String getDeviceID(){
        return "device"+"_"+mEmail.replace("@","_")+"_"+ALIAS;
    }
}
