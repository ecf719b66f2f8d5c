/*
 * Shows the privacy policy page in a WebView and records or returns the user's agree or disagree
 * choice. Three boolean intent extras steer it: one shows the agree bar, one makes the buttons
 * return a result to the caller instead of saving a preference, and one turns the toolbar icon
 * into an exit that closes every activity. The WebViewClient shares the receivedWebError flag with
 * onPageFinished to decide whether the no-network layout and its refresh button stay visible.
 * Further helpers turn off push for connected devices through PushRegisterIntentService and wipe
 * the database, preferences and files before closing the app.
 */
package com.dallatia.camviewplus.about;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import drawerutils.StatusBarUtils;

import java.util.List;

public class PrivacyPolicyActivity extends BaseWebActivity implements View.OnClickListener {
    TextView customDialogTvConfirm, customDialogTvCancel, customDialogPrivacyNoticeText;
    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    @Nullable
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;
    @BindView(R.id.btn_disagree)
    Button disagreeBtn;
    @BindView(R.id.btn_agree)
    Button agreeBtn;
    @BindView(R.id.agree_layout)
    LinearLayout agreeLayout;
    @BindView(R.id.no_internet_layout)
    LinearLayout noInternetLayout;
    @BindView(R.id.refresh_internet)
    Button refreshNet;
    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    private String appName;
    private boolean isShowAgreeLayout;
    private boolean isFromUserPlanActivity;
    private boolean isFromMainActivity;
    /**
     * Starts as the configured policy URL and is rewritten by initWebView for PDF links;
     * onPageFinished compares finished pages against this rewritten value.
     */
    private String url;
    /**
     * Set by onReceivedError and cleared at the end of every onPageFinished, so an error only
     * affects the finish event of the load it happened in.
     */
    boolean receivedWebError = false;
    private AlertDialog mAlertDialog;
    CheckBox customDialogCheckBox;

    private View customDialog;

    /**
     * Source of the device list that registPushAndLogoutAllDev2ExitApp walks.
     */
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind comes first because setUpToolBar and the visibility calls below use the
        // bound views.
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // Missing extras read as false: the agree bar is not made visible here, the toolbar gets a
        // back icon, and button presses save the preference instead of returning a result.
        isShowAgreeLayout = getIntent().getBooleanExtra("isShowAgreeLayout",false);
        isFromUserPlanActivity = getIntent().getBooleanExtra("isFromUserPlanActivity", false);
        isFromMainActivity = getIntent().getBooleanExtra("isFromMainActivity", false);
        setUpToolBar();
        // The no-network layout starts hidden and is made visible only by onReceivedError.
        noInternetLayout.setVisibility(View.GONE);
        if (isShowAgreeLayout) {
            agreeLayout.setVisibility(View.VISIBLE);
        }
        appName = getResources().getString(R.string.app_name);
        url = AppConfig.product.getPrivacyPolicyUrl();
        // With no policy URL the WebView is never set up, so the no-network layout and its refresh
        // button never show; agree and disagree still answer.
        if (TextUtils.isEmpty(url)) {
            disagreeBtn.setOnClickListener(this);
            agreeBtn.setOnClickListener(this);
            return;
        }
        initWebView();
        disagreeBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        refreshNet.setOnClickListener(this);

    }

    
    /**
     * A positive id shows the icon and also makes this activity its click listener, which is how
     * iv_title_menu clicks reach onClick; a zero or negative id hides the view and sets no
     * listener.
     */
    private void changeToolbar(String titleText, int menuId, int nextId) {
        titleBarTv.setText(titleText);
        if (menuId > 0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuId,getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
            titleMenuImg.setOnClickListener(this);
        }else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextId > 0){
            titleNextImg.setImageDrawable(getResources().getDrawable(nextId,getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
            titleNextImg.setOnClickListener(this);
        }else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                // When opened for a result, agreeing returns RESULT_OK and the preference is
                // not written; in the other case the choice is saved under "agreePrivacy".
                if (isFromUserPlanActivity) {
                    setResult(RESULT_OK);
                } else {
                    PreferenceUtils.setBoolean(PrivacyPolicyActivity.this, "agreePrivacy", true);
                }
                this.finish();
                break;
            // Disagree from a result caller only cancels and closes this screen; otherwise it
            // saves false and closes all activities through ActivityUtils.
            case R.id.btn_disagree:
                if (isFromUserPlanActivity) {

                    setResult(RESULT_CANCELED);
                    this.finish();
                } else {
                    PreferenceUtils.setBoolean(PrivacyPolicyActivity.this, "agreePrivacy", false);
                    ActivityUtils.finishAllActivities();
                }
                break;
            // Hides the error layout before retrying; if the reload fails again, onReceivedError
            // shows it once more. The cache mode is chosen again because connectivity may have
            // changed since initWebView.
            case R.id.refresh_internet:
                noInternetLayout.setVisibility(View.GONE);
                //检查网络是否可用
                if (AppUtils.isNetworkAvailable(this)) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                mWebView.reload();
                break;
            case R.id.iv_title_menu:
                // When opened from MainActivity the toolbar shows an exit icon and calls ActivityUtils.finishAllActivities()
                // instead of just closing this screen.
                if (isFromMainActivity){
                    ActivityUtils.finishAllActivities();
                } else {
                    finish();
                }
                break;
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }


    protected void clearDataAndExitApp() {
        registPushAndLogoutAllDev2ExitApp();
    }

    /**
     *  注销推送或者退出登录  如果没有连接不操作处理
     */
    private void registPushAndLogoutAllDev2ExitApp() {
        // Each device in the repository is offered to registPushOrLogoutDevAndExitApp, which skips
        // any that is not connected with push on; only a null or empty list leads to
        // clearData2ExitApp here.
        List<RSDevice> list = devRepostiory.getList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                registPushOrLogoutDevAndExitApp(list.get(i));
            }
        } else {
            clearData2ExitApp();
        }
        if (list == null || list.size() == 0) {
            clearData2ExitApp();
        }
    }

    /**
     * 返回应用数据清除
     */
    public void clearData2ExitApp() {
        // 删除数据DB
        GreenDaoHelper.clearDb();
        // 清除所有的环境变量数据
        PreferenceUtils.clearAll(PrivacyPolicyActivity.this);
        // 清除图片等数据
        AppUtils.deleteFileDir();
        DallaTiaApplication.finishAllActivity();
    }

    /**
     * 注销推送或者退出登录  如果没有连接不操作处理 主要处理开启推送的
     */
    private void registPushOrLogoutDevAndExitApp(RSDevice dev) {
        // Both observables must read true; a device that is offline or has push off is left alone,
        // as is a null entry.
        if(dev != null && dev.isConnected.get() && dev.pushOnObservable.get()) {
            closePushServerAction(dev);
        }
    }


    private void initWebView() {
        mWebView = findViewById(R.id.privacy_webview);
        WebSettings settings = mWebView.getSettings();
        //检查网络是否可用
        if (AppUtils.isNetworkAvailable(this)) {
            // Online loads follow normal HTTP caching; offline uses a cached copy even if it is
            // stale, so a previously viewed policy can still show.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setJavaScriptEnabled(true); //启用JS脚本
        // JavaScript is on and mixed content is always allowed, so http resources inside an https
        // policy page still load.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置可自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // The client is attached before loadUrl so the first load's start, finish and error
        // callbacks already go through it.
        mWebView.setWebViewClient(client);
        //用pdf方式查看pdf文件
        if (url.endsWith(".pdf")){
            String head = "http://drive.google.com/viewerng/viewer?embedded=true&url=";
            url = head + url;
        }
        // The progress dialog is shown here and again by onPageStarted; onPageFinished and
        // onReceivedError dismiss it.
        showProgressDialog();
        mWebView.loadUrl(url);
    }


    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only a clean finish of the policy URL itself hides the error layout. Example: the
            // load fails, onReceivedError sets the flag and shows the layout, then onPageFinished
            // still fires for that URL, sees the flag, leaves the layout visible and resets the
            // flag for the next attempt.
            if (!receivedWebError && PrivacyPolicyActivity.this.url.equals(url)) {
                noInternetLayout.setVisibility(View.GONE);
            }
            dismissProgressDialog();
            receivedWebError = false;
        }

        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On API 24 and up the request form is called; it converts the URL to a string and
            // reuses the string version so both paths follow the same rules.
            String url = request.getUrl().toString();
            return shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates on its own: http and https are
            // loaded into this same view, tel opens the dialer, and URLs with no scheme or any
            // other scheme are dropped.
            Uri uri = Uri.parse(url);
            // 如果是跳转至拨号界面
            String scheme = uri.getScheme();
            if (scheme == null) {
                return true;
            }
            switch (scheme) {
                case "http":
                case "https":
                    view.loadUrl(url);
                    break;
                case "tel":
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Dismisses the progress dialog and shows the error layout at once; the flag keeps a
            // following onPageFinished from hiding it again.
            dismissProgressDialog();
            receivedWebError = true;
            LogUtils.error(TAG,"load web error"+errorCode);
            noInternetLayout.setVisibility(View.VISIBLE);

        }
    };

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title and home button are turned off because the layout's own title view
        // and icon serve as the toolbar content.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Both branches use the same title; only the icon differs, an exit icon when opened from
        // MainActivity and a back icon otherwise, matching the exit-all handling in onClick.
        String titleText = "";
        int menuIcon = -1;
        if (isFromMainActivity){
            titleText = getString(R.string.ABOUT_PRIVACY_TITLE);
            menuIcon = R.drawable.ic_exit;
        }else {
            titleText = getString(R.string.ABOUT_PRIVACY_TITLE);
            menuIcon = R.drawable.ic_back;
        }
        changeToolbar(titleText,menuIcon,0);
    }

    private void showDialog() {
        // The dialog view is inflated and its parts found only on first use; later calls reuse the
        // cached views.
        if (customDialog == null) {
            customDialog = LayoutInflater.from(this).inflate(R.layout.privacy_custom_dialog, null);
            customDialogPrivacyNoticeText = (TextView) customDialog.findViewById(R.id.customdialog_privacynoticetext);
            customDialogCheckBox = (CheckBox) customDialog.findViewById(R.id.customdialog_checkbox);
            customDialogTvConfirm = (TextView) customDialog.findViewById(R.id.customdialog_tv_confirm);
            customDialogTvCancel = (TextView) customDialog.findViewById(R.id.customdialog_tv_cancel);

            // The notice is the start string, the app name and the end string joined by spaces,
            // and trim drops any spaces left at either end.
            final String ABOUT_PRIVACY_NOTICETEXT = getString(R.string.ABOUT_PRIVACY_NOTICETEXT_START)+" "+appName+" "+getString(R.string.ABOUT_PRIVACY_NOTICETEXT_END);

            customDialogPrivacyNoticeText.setText(ABOUT_PRIVACY_NOTICETEXT.trim());

        }

        // State is reset on every show, whatever the previous showing left: checkbox unchecked,
        // cancel selected, confirm deselected and not clickable.
        customDialogCheckBox.setChecked(false);
        customDialogTvCancel.setSelected(true);
        customDialogTvConfirm.setSelected(false);
        customDialogTvConfirm.setClickable(false);

        if (mAlertDialog == null) {
            // Built once with setCancelable(false), so back presses and outside taps cannot
            // dismiss it; later calls just show the same dialog again.
            mAlertDialog = new AlertDialog.Builder(this).setCancelable(false).setView(customDialog).create();
        }

        mAlertDialog.show();

    }


    private void skipNextAcitivity() {
        // Starts MainActivity without finishing this activity, so it stays on the back stack.
        Intent intent = new Intent(PrivacyPolicyActivity.this,MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected long setDialogShowDelay() {
        return 20000;
    }

    public void closePushServerAction(RSDevice dev) {
        Bundle data = new Bundle();
        DeviceModel args = dev.getModel();
        // A device without a model sends nothing. Baidu push needs a non-blank saved baiduToken,
        // GCM push needs a non-empty pushID on the model, and any other push type returns; only
        // then is the request built.
        if (args != null) {
            if (args.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                String baiduToken = PreferenceUtils.getString(PrivacyPolicyActivity.this, "baiduToken", "");
                if (TextUtils.isEmpty(baiduToken.trim())) {
                    return;
                }
            } else if (args.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                if (TextUtils.isEmpty(args.getPushID())) {
                    return;
                }
            } else {
                return;
            }

            // For Baidu the saved token is only checked; the pushID sent still comes from the
            // device model, along with its type, primary key and open set to 0.
            data.putInt("PushType", args.getPushType());
            data.putString("pushID", args.getPushID());
            data.putLong("PrimaryKey", args.getPrimaryKey());
            data.putInt("open", 0);

            Intent intent = new Intent(this, PushRegisterIntentService.class);
            intent.putExtras(data);
            intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
            startService(intent);
        }
    }

}
