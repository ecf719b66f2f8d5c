package com.dallatia.camviewplus;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallatia.camviewplus.about.AboutFragment;
import com.dallatia.camviewplus.about.PrivacyPolicyActivity;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.file.FileFragment;
import com.dallatia.camviewplus.help.HelpFragment;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.group.EditGroupFragment;
import com.dallatia.camviewplus.local.FingerPasswdActivity;
import com.dallatia.camviewplus.local.InputPassWordActivity;
import com.dallatia.camviewplus.local.LocalFragment;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.notification.NotificationFragment;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingFragment;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.SnapShotLayoutHolder;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.drawer.FragmentCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The launcher: a DrawerLayout whose content shows one page at a time (device list, live view,
 * files, notifications, local settings, help) and whose drawer lists the pages. The pages switch
 * through changeFragmentCallback, which they call with the page's name ("Live", "edit_group",
 * ...). Before anything shows, the app lock (password, fingerprint) and the privacy policy are
 * asked for when the local settings want them.
 */
public class MainActivity extends BaseActivity implements FragmentCallback, SnapShotLayoutHolder {

    private static final String TAG = "MainActivity";

    public static final String PAGE_DEVICE = "device";
    public static final String PAGE_LIVE = "Live";
    public static final String PAGE_PLAYBACK = "remote_playback";
    public static final String PAGE_FILE = "file";
    public static final String PAGE_NOTIFICATION = "notification";
    public static final String PAGE_LOCAL = "local";
    public static final String PAGE_HELP = "help";
    public static final String PAGE_ABOUT = "about";
    public static final String PAGE_EDIT_GROUP = "edit_group";
    public static final String PAGE_REMOTE_SETTING = "remote_setting";

    private static final int REQUEST_FINGER = 101;
    private static final int REQUEST_PASSWORD = 102;

    private static final String STATE_PAGE = "currentPage";
    private static final String STATE_UNLOCKED = "unlocked";

    /**
     * The pages of the drawer, in its order: name, title, fragment class (remote playback is an
     * activity of its own).
     */
    private static final Object[][] DRAWER_PAGES = {
            {PAGE_DEVICE, R.string.MENU_DEVICE, ServerListFragment.class},
            {PAGE_LIVE, R.string.MENU_LIVE, LiveFragment.class},
            {PAGE_PLAYBACK, R.string.MENU_PLAYBACK, null},
            {PAGE_FILE, R.string.FILE_TITLE, FileFragment.class},
            {PAGE_NOTIFICATION, R.string.MENU_NOTIFICATIONS, NotificationFragment.class},
            {PAGE_LOCAL, R.string.MENU_LOCAL_SETTING, LocalFragment.class},
            {PAGE_HELP, R.string.MENU_HELP, HelpFragment.class},
            {PAGE_ABOUT, R.string.MENU_ABOUT, AboutFragment.class},
    };

    public DrawerLayout mDrawerLayout;

    private ListView mDrawerList;

    private FrameLayout mContent;

    /** Holds the snapshot animation of the live view over the page. */
    private FrameLayout mSnapShotLayout;

    private String mCurrentPage;

    private boolean mUnlocked;

    /** The device list's Preview (ProcessServerListVideo on RxBus), heard while the activity lives. */
    private Disposable mServerListVideo;

    /**
     * The lock is asked for once per start of the app (its Application), not again by a
     * MainActivity that a later screen opens (after adding a device, from a notification).
     */
    private static WeakReference<Application> sUnlockedApp;

    @Override
    public int getLayoutResId() {
        // The layout is built in code (initView).
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product's configuration, which DallaTiaApplication sets up at start; initProduct
        // leaves a configuration that is set already as it is.
        AppConfig.initProduct();
        initView();
        mServerListVideo = RxBus.getInstance().register(ActionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (RSDefine.ActionEventType.ProcessServerListVideo.equals(event.getEventType())) {
                        changeFragmentCallback(PAGE_LIVE, serverListChannels((Bundle) event.getObject()));
                    }
                });
        // The local setting "locked screen" keeps the screen on: its switch applies a change
        // (LocalFragment), the start applies the stored setting.
        if (PreferenceUtils.getBoolean(this, "configLockScreen", AppConfig.product.isLockScreen())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (savedInstanceState != null) {
            mCurrentPage = savedInstanceState.getString(STATE_PAGE);
            mUnlocked = savedInstanceState.getBoolean(STATE_UNLOCKED);
        }
        if (!mUnlocked && !isUnlockedInThisStart() && startLockIfNeeded()) {
            return;
        }
        sUnlockedApp = new WeakReference<>(getApplication());
        mUnlocked = true;
        if (savedInstanceState == null) {
            start();
        }
    }

    @Override
    protected void onDestroy() {
        mServerListVideo.dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mUnlocked) {
            if (intent.getBooleanExtra("isFromOnLineDevice", false)) {
                changeFragmentCallback(PAGE_DEVICE, null);
            }
            handlePlayModel(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PAGE, mCurrentPage);
        outState.putBoolean(STATE_UNLOCKED, mUnlocked);
    }

    private void initView() {
        mDrawerLayout = new DrawerLayout(this);
        mDrawerLayout.setId(View.generateViewId());

        mContent = new FrameLayout(this);
        mContent.setId(View.generateViewId());
        mSnapShotLayout = new FrameLayout(this);
        mDrawerLayout.addView(mContent, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mDrawerList = new ListView(this);
        mDrawerList.setBackgroundColor(Color.WHITE);
        DrawerLayout.LayoutParams drawerParams = new DrawerLayout.LayoutParams(
                (int) (getResources().getDisplayMetrics().widthPixels * 0.75f), ViewGroup.LayoutParams.MATCH_PARENT);
        drawerParams.gravity = GravityCompat.START;
        mDrawerLayout.addView(mDrawerList, drawerParams);

        List<String> titles = new ArrayList<>();
        for (Object[] page : DRAWER_PAGES) {
            titles.add(getString((Integer) page[1]));
        }
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDrawer(false);
                changeFragmentCallback((String) DRAWER_PAGES[position][0], null);
            }
        });

        setContentView(mDrawerLayout);
    }

    /**
     * The app lock: with a password set in the local settings, the fingerprint screen (where the
     * phone has enrolled fingers and it is turned on) or the password screen opens first, and
     * nothing shows until one of them returns RESULT_OK.
     */
    private boolean startLockIfNeeded() {
        if (!PreferenceUtils.getBoolean(this, "isSetPassword", false)) {
            return false;
        }
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
        if (PreferenceUtils.getBoolean(this, "isSetFinger", false)
                && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
            startActivityForResult(new Intent(this, FingerPasswdActivity.class), REQUEST_FINGER);
        } else {
            startPasswordCheck();
        }
        return true;
    }

    private boolean isUnlockedInThisStart() {
        return sUnlockedApp != null && sUnlockedApp.get() == getApplication();
    }

    private void startPasswordCheck() {
        Intent intent = new Intent(this, InputPassWordActivity.class);
        intent.putExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, true);
        startActivityForResult(intent, REQUEST_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FINGER) {
            if (resultCode == RESULT_OK) {
                onUnlocked();
            } else {
                // A failed or cancelled fingerprint falls back to the password.
                startPasswordCheck();
            }
        } else if (requestCode == REQUEST_PASSWORD) {
            if (resultCode == RESULT_OK) {
                onUnlocked();
            } else {
                finish();
            }
        }
    }

    private void onUnlocked() {
        mUnlocked = true;
        sUnlockedApp = new WeakReference<>(getApplication());
        if (getSupportFragmentManager().findFragmentById(mContent.getId()) == null) {
            start();
        }
    }

    /**
     * After the lock: the privacy policy while it wasn't agreed to (the product has one), then
     * the first page.
     */
    private void start() {
        String privacyPolicyUrl = AppConfig.product.getPrivacyPolicyUrl();
        if (!TextUtils.isEmpty(privacyPolicyUrl) && !PreferenceUtils.getBoolean(this, "agreePrivacy", false)) {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("isShowAgreeLayout", true);
            intent.putExtra("isFromMainActivity", true);
            startActivity(intent);
        }
        showStartPage();
    }

    private void showStartPage() {
        if (getSupportFragmentManager().findFragmentById(mContent.getId()) != null) {
            return;
        }
        String page = mCurrentPage;
        Bundle arguments = null;
        if (page == null) {
            // The device list comes first; the live view does when the local setting "launch"
            // names a group (1) or a device (2) to play at start, or the last view (3) to restore,
            // which LiveFragment replays with KEY_RECREATE.
            int configLaunch = PreferenceUtils.getInt(this, "configLaunch", AppConfig.product.getDefaultLaunchType());
            boolean launchLive = configLaunch >= 1 && configLaunch <= 3
                    && !getIntent().getBooleanExtra("isFromOnLineDevice", false);
            page = launchLive ? PAGE_LIVE : PAGE_DEVICE;
            if (launchLive) {
                arguments = new Bundle();
                arguments.putBoolean(LiveFragment.KEY_RECREATE, true);
            }
        }
        changeFragmentCallback(page, arguments);
        handlePlayModel(getIntent());
    }

    /**
     * An alarm notification opens the app with playModel "Live" or "remote_playback" and the
     * alarm in RSAlarmInfo.
     */
    private void handlePlayModel(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String playModel = intent.getStringExtra("playModel");
        if (PAGE_LIVE.equals(playModel)) {
            changeFragmentCallback(PAGE_LIVE, alarmChannels(intent));
        } else if (PAGE_PLAYBACK.equals(playModel)) {
            Intent playback = new Intent(this, RemotePlayActivity.class);
            playback.putExtras(intent.getExtras());
            startActivity(playback);
        }
    }

    /**
     * The live page's arguments that play the alarm's channels ("fromAlramInto", "playChannels"),
     * or null when the intent carries no alarm of a device in the list.
     */
    @Nullable
    private Bundle alarmChannels(Intent intent) {
        Object alarm = intent.getSerializableExtra("RSAlarmInfo");
        if (!(alarm instanceof RSAlarmInfo)) {
            return null;
        }
        AlarmInfoModel model = ((RSAlarmInfo) alarm).getAlarmInfoModel();
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPushId(model.getPushID());
        if (device == null || model.getAlarmChannelNO() == null) {
            return null;
        }
        ArrayList<RSChannel> channels = new ArrayList<>();
        for (Integer channelNo : model.getAlarmChannelNO()) {
            RSChannel channel = device.getChannelByNo(channelNo);
            if (channel != null) {
                channels.add(channel);
            }
        }
        Bundle arguments = new Bundle();
        arguments.putBoolean("fromAlramInto", true);
        arguments.putSerializable("playChannels", channels);
        return arguments;
    }

    /**
     * The live page's arguments that play the channels of a device list's Preview
     * ("fromServerListInto", "playChannels"), in the order the row sent them (ServerListInfo).
     */
    private Bundle serverListChannels(Bundle preview) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("fromServerListInto", true);
        arguments.putSerializable("playChannels", preview.getSerializable("ServerListInfo"));
        return arguments;
    }

    @Override
    public void changeFragmentCallback(String position, Object data) {
        Log.d(TAG, "changeFragmentCallback: " + position);
        if (PAGE_PLAYBACK.equals(position)) {
            startActivity(new Intent(this, RemotePlayActivity.class));
            return;
        }
        Fragment fragment = createFragment(position, data);
        if (fragment == null) {
            Log.w(TAG, "no page " + position);
            return;
        }
        mCurrentPage = position;
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .replace(mContent.getId(), fragment, position)
                .commitAllowingStateLoss();
        for (int i = 0; i < DRAWER_PAGES.length; i++) {
            if (DRAWER_PAGES[i][0].equals(position)) {
                mDrawerList.setItemChecked(i, true);
            }
        }
    }

    /**
     * Creates the page's fragment with its public no-argument constructor; arguments that a page
     * takes are set here.
     */
    @Nullable
    private Fragment createFragment(String position, Object data) {
        Class<?> fragmentClass = null;
        if (PAGE_EDIT_GROUP.equals(position)) {
            fragmentClass = EditGroupFragment.class;
        } else if (PAGE_REMOTE_SETTING.equals(position)) {
            fragmentClass = RemoteSettingFragment.class;
        } else {
            for (Object[] page : DRAWER_PAGES) {
                if (page[0].equals(position)) {
                    fragmentClass = (Class<?>) page[2];
                }
            }
        }
        if (fragmentClass == null) {
            return null;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        if (data instanceof Bundle) {
            fragment.setArguments((Bundle) data);
        } else if (data instanceof RSGroup && fragment instanceof EditGroupFragment) {
            ((EditGroupFragment) fragment).setRsGroup((RSGroup) data);
        }
        return fragment;
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }

    @Override
    public void addSnapShotLayout() {
        ViewGroup parent = (ViewGroup) mSnapShotLayout.getParent();
        if (parent != null) {
            parent.removeView(mSnapShotLayout);
        }
        mContent.addView(mSnapShotLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void removeSnapShotLayout() {
        mSnapShotLayout.removeAllViews();
        mContent.removeView(mSnapShotLayout);
    }

    public String getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public void openDrawer(boolean isOpen) {
        if (isOpen) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Whether the drawer may be opened by swiping from the edge: only the live view allows it.
     */
    public void onDrawerSlideOpenAble(boolean openAble) {
        mDrawerLayout.setDrawerLockMode(openAble ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * The live page hears where a touch goes down and up: in landscape a tap shows or hides its
     * toolbar.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        Fragment page = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                ? getSupportFragmentManager().findFragmentByTag(PAGE_LIVE) : null;
        if (page instanceof LiveFragment && page.isVisible()) {
            if (action == MotionEvent.ACTION_DOWN) {
                ((LiveFragment) page).setTouchDown(ev.getRawX());
            } else {
                ((LiveFragment) page).setTouchUp(ev.getRawX(), ev.getRawY());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            openDrawer(false);
            return;
        }
        if (getFragmentBackListener() == null && mCurrentPage != null && !PAGE_LIVE.equals(mCurrentPage)
                && !PAGE_DEVICE.equals(mCurrentPage) && createFragment(PAGE_LIVE, null) != null) {
            // The other pages go back to the live view, as their toolbar's back button does.
            changeFragmentCallback(PAGE_LIVE, null);
            return;
        }
        super.onBackPressed();
    }
}
