/*
 * Runs the live-view screen. It shows an expandable list of devices and their channels, a grid of
 * video players, top and bottom toolbars, and slide-in side panels for PTZ, fisheye, favorite
 * groups, stream type, talk, split layout, face intelligence, fling and set-all stream type.
 * LiveViewModel holds the shared state. Its windowIndex records which panel is open (0 for none):
 * show methods open a panel through showView and startInAnim, and closeView removes it through
 * startOutAnim and clearChildView. EventBus subscriptions, an RxBus stream and toolbar callbacks
 * all route into these methods, while the lifecycle methods inject, bind, restore, save and tear
 * down in a fixed order. For casting, a stream URL is built from the device's network details and
 * handed to a Google Cast session or the fling manager.
 */
package com.dallatia.camviewplus.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.icu.text.Collator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.ApiRequest;

import app.drawer.FragmentCallback;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveDeviceExpandableAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.SetAllStreamTypeView;
import com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModelEvent;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.LiveFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.listpopupwindow.PopupItem;
import com.dallatia.camviewplus.customwidget.listpopupwindow.PopupItemListener;
import com.dallatia.camviewplus.customwidget.listpopupwindow.RSPopWindow;
import com.dallatia.camviewplus.customwidget.ptz.LivePtzViewEvent;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.injection.DaggerPtzComponent;
import com.dallatia.camviewplus.customwidget.ptz.injection.PtzModule;
import com.dallatia.camviewplus.customwidget.split.LiveSplitViewModelEvent;
import com.dallatia.camviewplus.customwidget.split.SplitView;
import com.dallatia.camviewplus.customwidget.talk.LiveTalkViewModelEvent;
import com.dallatia.camviewplus.customwidget.talk.TalkView;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.customwidget.tutorialview.LiveTutorialView;
import com.dallatia.camviewplus.databinding.LiveFragBinding;
import com.dallatia.camviewplus.databinding.LiveFragLandBinding;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.live.cast.CastChannelListener;
import com.dallatia.camviewplus.live.cast.GoogleCastWithLifeObserver;
import com.dallatia.camviewplus.live.fling.FlingDeviceView;
import com.dallatia.camviewplus.live.fling.FlingEvent;
import com.dallatia.camviewplus.live.fling.FlingListener;
import com.dallatia.camviewplus.live.fling.FlingManager;
import com.dallatia.camviewplus.live.injection.DaggerLiveComponent;
import com.dallatia.camviewplus.live.injection.LiveComponent;
import com.dallatia.camviewplus.live.injection.LiveModule;
import com.dallatia.camviewplus.live.manualalarm.ManualAlarmSettingActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import app.message.EventMessage;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingNativeActivity;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.utils.AppStoreUtils;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.BatteryOptimizationUtils;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.SmartHomePageGetRequest;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.PortInfo;
import com.dallatia.network.dallatia.function.NetworkSettingsApi;
import com.dallatia.network.dallatia.function.PreviewChannelApi;
import com.dallatia.network.dallatia.function.SmartHomeApi;
import com.dallatia.network.dallatia.util.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import drawerutils.StatusBarUtils;

/**
 * The timer callback hides the landscape toolbar, the cast callback sends a channel to a receiver,
 * the fling callbacks track receiver discovery, and the load callbacks show and hide the progress
 * dialog.
 */
public class LiveFragment extends BaseFragment implements TimerUtils.TimerCallback, CastChannelListener,
        FlingListener, LoadInterface {

    /**
     * Argument key. When it is true and neither the alarm nor the server-list flag is set,
     * onResume calls operationArguments, which applies the configured launch behaviour through
     * firstInLive.
     */
    public final static String KEY_RECREATE = "KEY_RECREATE";
    private static final String TAG = "LiveFragment";
    /**
     * Raw x of the last touch down, stored by setTouchDown and compared in setTouchUp to tell a
     * tap from a swipe. It is -1 until the first touch down.
     */
    private float mRawX = -1;
    /**
     * Besides being set on open, it is also set to true by video-view event 8 before
     * showSplitView, which makes that call close the split panel instead of opening it.
     */
    private boolean isShowSplit = false;  // 表示点击toorbar的split是否展示
    private ViewGroup rootView;
    /**
     * Read by doTalkWithPermissionCheck after the permission result to choose between device talk
     * and channel talk, and by its denial path to decide whether the panel must be closed.
     */
    private boolean isDeviceTalk = false;  // 表示当前的talk是否是从设备进入的
    private LayoutInflater mInflater;
    /**
     * Set only by onDiscovered, and only while the portrait binding exists. getMoreItems adds the
     * fling menu entry only when this is true.
     */
    private boolean isShowFling = false;
    /**
     * Subscription created by initNotificationRxBus on every registerEvent (each onStart) and
     * disposed in unRegisterEvent, so at most one subscription is live between start and stop.
     */
    private Disposable mRxBusDisposable;
    /**
     * Created once, for the first device that supports FTP update, and then reused for every later
     * check. ftpCallback ignores status reports while it is null.
     */
    private FtpUpgrade rsDeviceFtpGrade;
    private LiveDeviceExpandableAdapter mAdapter;
    /**
     * Backing list for mAdapter. It holds one LiveDeviceItem per repository device, each carrying
     * its channel rows as sub items. initDeviceItems refills the same instance, and
     * sortLiveDeviceItem reorders it in place.
     */
    private List<MultiItemEntity> mLiveDeviceItems;
    private LiveToolbarCallback mClickListener;
    private RecyclerView mDevRecycler;
    private FaceIntelligenceView faceIntelligenceView;//人脸识别
    private LiveGridAdapter mLiveGridAdapter;
    /**
     * Created in onViewCreated, moved between the portrait and landscape frames on configuration
     * change, and cleared in onDestroyView. Methods that run from postDelayed may find it null.
     */
    RSGridView mRSGridView;
    /**
     * Root layout of whichever orientation binding is current, and the host into which panel
     * containers are added. It is null after onDestroyView, which closeView's animation end and
     * clearChildView both test.
     */
    ConstraintLayout mConstraintLayout;
    private ProgressDialog mProgressDialog;  // 显示加载对话框
    /**
     * Each panel view is wrapped in its own RelativeLayout container. A container with a non-null
     * parent means its panel is open, and each show method uses that to toggle between opening and
     * closing.
     */
    private RelativeLayout mFishEyeContainerLayout;//FishEye
    private RelativeLayout mSetAllStreamTypeContainerLayout;//SetAllStreamType
    private RelativeLayout mFaceContainerLayout;//人脸识别
    private FishEyeView fishEyeView;
    private RelativeLayout mPtzToolContainerLayout;//PTZ
    private RelativeLayout mStreamTypeContainerLayout;//StreamType
    private SetAllStreamTypeView setAllStreamTypeView;//SetAllStreamType
    private PtzToolView ptzToolView;
    GroupChannelView groupChannelView;
    private RelativeLayout mGroupContainerLayout; // Group
    private RelativeLayout mTalkContainerLayout;
    private RelativeLayout mSplitContainerLayout;
    private TalkView talkView;
    private SplitView splitView;
    /**
     * Frame that hosts mRSGridView in the current binding. showView uses its top and bottom to
     * size portrait panels.
     */
    FrameLayout mLiveVideoViewLayout;
    /**
     * Only one of the two bindings is non-null at a time, chosen by the orientation at inflation.
     * Code that uses mBindingView therefore runs in portrait only, unless it checks for null
     * first.
     */
    private LiveFragBinding mBindingView;
    private LiveFragLandBinding mLandBindView;
    private StreamTypeView streamTypeView;
    private FlingDeviceView mFlingDeviceView;
    private MainActivity mainActivity;
    private FragmentCallback ifragmentCallBack;
    private FrameLayout castContainer;
    private MediaRouteButton mGoogleCastBtn;
    private GoogleCastWithLifeObserver castWithLifeObserver;
    private FlingManager mFlingManager;
    /**
     * Web service internal port taken from the device's network base. It is 0 until a fetch
     * succeeds, and getCastUrl refetches while it is 0.
     */
    private int castPort;
    /**
     * All injected fields are filled by liveComponent.injectLiveFragment in onAttach. They must be
     * set before onCreateView, which writes soundOff on mLiveViewModel.
     */
    @Inject
    LiveViewModel mLiveViewModel;
    @Inject
    StreamTypeViewModel mStreamTypeViewModel;
    @Inject
    SetAllStreamTypeViewModel mSetAllStreamTypeViewModel;
    @Inject
    FishEyeViewModel mFishEyeViewModel;
    @Inject
    TalkViewModel mTalkViewModel;
    @Inject
    PtzToolViewModel mPtzToolViewModel;

    /**
     * Attached by addCallbacks only when the repository holds exactly one device. It expands that
     * device's row once its connection state changes, and expandItem0 re-checks that the device is
     * actually connected.
     */
    private Observable.OnPropertyChangedCallback firstDeviceCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            LogUtils.error(TAG, "firstDeviceCallback");
            if (CollectionUtils.isNotEmpty(DeviceRepostiory.INSTANCE.getList())) {
                expandItem0();
            }
        }
    };
    /**
     * Main-looper handler. It is used to post dismissLoading back to the UI thread from cast URL
     * error callbacks, whose thread is not fixed.
     */
    private ProcessHandler mHandler;
    /**
     * Handles taps on a row's arrow. The row's alarmEnabled field is kept equal to its expanded
     * state, and position -1 (an item no longer bound) is ignored.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object item = adapter.getItem(position);
            if (view.getId() == R.id.rl_dev_arrow && item instanceof LiveDeviceItem) {
                LiveDeviceItem deviceItem = (LiveDeviceItem) item;
                boolean isExpand = deviceItem.isExpanded();
                if (position != -1) {
                    if (isExpand) {
                        mAdapter.collapse(position, false);
                    } else {
                        mAdapter.expand(position, true);
                    }
                    deviceItem.alarmEnabled.set(!isExpand);
                }
            }
        }
    };
    /**
     * Collapses a device row when its device is reported disconnected. Only rows found at index 1
     * or later are handled; index 0 and rows missing from the list (-1) are skipped.
     */
    private DeviceStatusCallback<LiveDeviceItem> deviceStatusCallback = new DeviceStatusCallback<LiveDeviceItem>() {
        @Override
        public void onDeviceStatus(final RSDevice device, final LiveDeviceItem deviceItem) {
            if (!device.isConnected.get()) {
                int position = mLiveDeviceItems.indexOf(deviceItem);
                if (position > 0) {
                    boolean isExpand = deviceItem.alarmEnabled.get();
                    if (isExpand) {
                        mAdapter.collapse(position);
                        deviceItem.alarmEnabled.set(false);
                    }
                }
            }
        }
    };
    /**
     * Mirrors pageText into the portrait toolbar title. In landscape mBindingView is null and the
     * update is skipped.
     */
    private Observable.OnPropertyChangedCallback mTitleChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mLiveViewModel.pageText && mBindingView != null) {
                mBindingView.include.tvTitle.setText(mLiveViewModel.pageText.get());
            }
        }
    };
    /**
     * When the view model sets talkHint to "apply permission", this starts the microphone
     * permission flow for device talk.
     */
    private Observable.OnPropertyChangedCallback mDeviceTalkPermissionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mLiveViewModel.talkHint) {
                if ("apply permission".equals(mLiveViewModel.talkHint.get())) {
                    isDeviceTalk = true;
                    doTalkWithPermissionCheck();
                }
            }
        }
    };
    /**
     * Status 1 is posted onto the video frame's message queue so the dialog is built on the UI
     * thread. It is dropped when the fragment has no checker or no video frame.
     */
    FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {
        @Override
        public void ftpStatusCallback(int status) {
            if (rsDeviceFtpGrade == null) {
                return;
            }
            // 1: the device has a new firmware version
            if (status == 1) {
                View anchor = mLiveVideoViewLayout;
                if (anchor == null) {
                    return;
                }
                anchor.post(new Runnable() {
                    @Override
                    public void run() {
                        showFTPDialog();
                    }
                });
            }
        }

        @Override
        public void ftpProgressCallback(int num, int pack_num) {
        }
    };
    /**
     * False from the moment a restore is scheduled until its delayed run finishes. saveLiveData
     * skips while it is false, so the stored state is not overwritten by the still-empty grid.
     */
    private boolean flagIsCanSaveState = true;
    /**
     * Maps a grid split index to the stored channel. It is filled by getRestoreChannels and
     * consumed by restorePlayerData.
     */
    private Map<Integer, RSChannel> restoreChannelMap = new HashMap<Integer, RSChannel>();
    /**
     * Primary key of the device whose network base was last fetched successfully; -1 when there
     * has been none. A different key forces getCastUrl to fetch again.
     */
    private long lastDevicePriKey = -1;
    /**
     * Host used to build cast URLs. It is filled from the device address, from the network base,
     * or left from an earlier device.
     */
    private String castIp = "";
    /**
     * Nulls sort first. Devices with equal names are ordered by primary key: keys 7 and 3 give 4,
     * so key 3 comes first. Other names use a locale collator, the ICU one on Android N and later
     * and java.text before that. Each non-null element is cast to LiveDeviceItem.
     */
    private Comparator<MultiItemEntity> deviceNameSortComparator = new Comparator<MultiItemEntity>() {
        @Override
        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }

            if (o2 == null) {
                return 1;
            }

            LiveDeviceItem liveDeviceItem1 = (LiveDeviceItem) o1;
            LiveDeviceItem liveDeviceItem2 = (LiveDeviceItem) o2;

            DeviceModel deviceModel1 = liveDeviceItem1.getRsDevice().getModel();
            DeviceModel deviceModel2 = liveDeviceItem2.getRsDevice().getModel();

            String devName1 = deviceModel1.getDevName();
            String devName2 = deviceModel2.getDevName();

            if (devName1.equals(devName2)) {
                return (int) (deviceModel1.getPrimaryKey() - deviceModel2.getPrimaryKey());
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collator collator = Collator.getInstance();
                    return collator.compare(devName1, devName2);
                } else {
                    java.text.Collator collator = java.text.Collator.getInstance();
                    return collator.compare(devName1, devName2);
                }
            }
        }
    };
    /**
     * Fling and favorite entries open their panels and return. The proportion entry flips the
     * stored value between "full window" and "picture proportion" and keeps any other stored value
     * unchanged. Online search and store build an intent that is started after the switch, and
     * unknown ids return without starting anything.
     */
    PopupItemListener popWindowItemListener = new PopupItemListener() {
        @Override
        public void itemClick(int id) {
            Intent intent;
            switch (id) {
                case R.string.LIVE_TOOLBAR_MENU_AMAZON_FLING:
                    showFlingView();
                    return;
                case R.string.LIVE_TOOLBAR_MENU_FAVORITE:
                    showGroupView();
                    return;
                case R.string.LIVE_TOOLBAR_MENU_ONLINE_SEARCH:
                    intent = new Intent();
                    intent.setClass(mainActivity, OnlineDeviceActivity.class);
                    break;
                case R.string.LIVE_TOOLBAR_MENU_PROPORTION:
                    String proportion = PreferenceUtils.getString(mainActivity, "proportion", "full window");
                    String newProportion;
                    if ("full window".equals(proportion)) {
                        newProportion = "picture proportion";
                    } else if ("picture proportion".equals(proportion)) {
                        newProportion = "full window";
                    } else {
                        newProportion = proportion;
                    }
                    PreferenceUtils.setString(mainActivity, "proportion", newProportion);
                    mLiveViewModel.setVideoProportion(newProportion);
                    return;
                case R.string.LIVE_TOOLBAR_MENU_STORE:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://store.example/"));
                    break;
                default:
                    return;
            }
            startActivity(intent);
        }
    };

    /**
     * Registers property callbacks on every device row and on each of its channel rows. It is the
     * mirror of clearCallbacks, and initDeviceItems clears the old rows before building new ones
     * so registrations stay balanced.
     */
    private void addCallbacks() {

        if (CollectionUtils.isNotEmpty(mLiveDeviceItems)) {
            for (int i = 0; i < mLiveDeviceItems.size(); i++) {

                MultiItemEntity multiItemEntity = mLiveDeviceItems.get(i);
                if (multiItemEntity instanceof LiveDeviceItem) {
                    LiveDeviceItem liveDeviceItem = (LiveDeviceItem) multiItemEntity;
                    liveDeviceItem.registerPropertyCallback();
                    List<LiveChannelItemViewModel> liveChannelItemViewModels = liveDeviceItem.getSubItems();
                    if (CollectionUtils.isNotEmpty(liveChannelItemViewModels)) {
                        for (LiveChannelItemViewModel liveChannelItemViewModel : liveChannelItemViewModels) {
                            liveChannelItemViewModel.registerPropertyCallback();
                        }
                    }
                }
            }
        }
        DeviceRepostiory instance = DeviceRepostiory.INSTANCE;
        // The single-device auto-expand listener is added only when the repository has exactly one
        // device, which is the same condition clearCallbacks uses to remove it.
        if (CollectionUtils.isNotEmpty(instance.getList()) && instance.getList().size() == 1) {
            instance.getList().get(0).isConnected.addOnPropertyChangedCallback(firstDeviceCallback);
        }
    }

    /**
     * Gives LiveViewModel the panel view models it forwards video-view changes to. It is called
     * again on resume and after rotation because onStop clears these links.
     */
    private void addLiveVideoInterface() {
        mLiveViewModel.setFishEyeViewModel(mFishEyeViewModel);
        mLiveViewModel.setStreamTypeViewModel(mStreamTypeViewModel);
        mLiveViewModel.setTalkViewModel(mTalkViewModel);
    }

    private void addPropertyChangedCallback() {
        mLiveViewModel.pageText.addOnPropertyChangedCallback(mTitleChangedCallback);
        mLiveViewModel.talkHint.addOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
    }

    /**
     * A resource id greater than 0 counts as valid. 0 hides the icon, and one app configuration
     * hides the more button whatever id is given.
     */
    private void changeToolbar(String title, @DrawableRes int leftRes, @DrawableRes int rightRes) {

        mBindingView.include.tvTitle.setText(title);

        // Ensure toolbar left resource icon is valid
        if (leftRes > 0) {
            mBindingView.include.ivMenu.setImageDrawable(getResources().getDrawable(leftRes, mainActivity.getTheme()));
            mBindingView.include.ivMenu.setVisibility(View.VISIBLE);
        } else {
            mBindingView.include.ivMenu.setVisibility(View.GONE);
        }

        if (AppConfig.isBascomApp()) {
            mBindingView.include.ivMore.setVisibility(View.GONE);
        } else {
            // Ensure toolbar right resource icon is valid
            if (rightRes > 0) {
                mBindingView.include.ivMore.setImageDrawable(getResources().getDrawable(rightRes, mainActivity.getTheme()));
                mBindingView.include.ivMore.setVisibility(View.VISIBLE);
            } else {
                mBindingView.include.ivMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first device that supports FTP update is checked, and the loop returns after it.
     * Because the checker is created only once, later calls keep checking the device it was first
     * created for.
     */
    private void checkDeviceFtpUpgrade() {
        List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }

        for (int i = 0; i < deviceList.size(); i++) {
            RSDevice device = deviceList.get(i);
            if (device != null && device.isSupportFTPUpdate()) {
                if (rsDeviceFtpGrade == null) {
                    rsDeviceFtpGrade = new FtpUpgrade(device, ftpCallback);
                }
                rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                return;
            }
        }
    }

    /**
     * Reverses addCallbacks for every row and sub item. It is called before the rows are rebuilt
     * and in onDestroyView.
     */
    private void clearCallbacks() {

        if (CollectionUtils.isNotEmpty(mLiveDeviceItems)) {
            for (int i = 0; i < mLiveDeviceItems.size(); i++) {

                MultiItemEntity multiItemEntity = mLiveDeviceItems.get(i);
                if (multiItemEntity instanceof LiveDeviceItem) {
                    LiveDeviceItem liveDeviceItem = (LiveDeviceItem) multiItemEntity;
                    liveDeviceItem.unRegisterPropertyCallback();
                    List<LiveChannelItemViewModel> liveChannelItemViewModels = liveDeviceItem.getSubItems();
                    if (CollectionUtils.isNotEmpty(liveChannelItemViewModels)) {
                        for (LiveChannelItemViewModel liveChannelItemViewModel : liveChannelItemViewModels) {
                            liveChannelItemViewModel.unRegisterPropertyCallback();
                        }
                    }
                }
            }
        }
        DeviceRepostiory instance = DeviceRepostiory.INSTANCE;
        if (CollectionUtils.isNotEmpty(instance.getList()) && instance.getList().size() == 1) {
            instance.getList().get(0).isConnected.removeOnPropertyChangedCallback(firstDeviceCallback);
        }
    }

    /**
     * Detaches each panel from its container and each container from mConstraintLayout. Every step
     * checks the parent, so repeated calls do nothing more. The PTZ and face views are also
     * dropped, so they are rebuilt on next open, while the other panel views are kept for reuse.
     */
    private void clearChildView() {
        if (mConstraintLayout == null) {
            return;
        }

        if (splitView != null && splitView.getParent() != null) {
            mSplitContainerLayout.removeView(splitView);
        }

        if (mSplitContainerLayout != null && mSplitContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mSplitContainerLayout);
        }

        // Dropping ptzToolView makes showPtzToolView build a new view carrying the current channel
        // and its preset lists.
        if (ptzToolView != null && ptzToolView.getParent() != null) {
            mPtzToolContainerLayout.removeView(ptzToolView);
            ptzToolView = null;
        }

        // The container reference is dropped here, so showPtzToolView creates a new container on
        // the next open.
        if (mPtzToolContainerLayout != null && mPtzToolContainerLayout.getParent() != null) {
            mPtzToolContainerLayout = null;
        }

        if (groupChannelView != null && groupChannelView.getParent() != null) {
            mGroupContainerLayout.removeView(groupChannelView);
        }

        if (mGroupContainerLayout != null && mGroupContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mGroupContainerLayout);
        }

        if (streamTypeView != null && streamTypeView.getParent() != null) {
            mStreamTypeContainerLayout.removeView(streamTypeView);
        }


        if (mStreamTypeContainerLayout != null && mStreamTypeContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mStreamTypeContainerLayout);
        }


        if (setAllStreamTypeView != null && setAllStreamTypeView.getParent() != null) {
            mSetAllStreamTypeContainerLayout.removeView(setAllStreamTypeView);
        }

        if (mSetAllStreamTypeContainerLayout != null && mSetAllStreamTypeContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mSetAllStreamTypeContainerLayout);
        }


        if (fishEyeView != null && fishEyeView.getParent() != null) {
            mFishEyeContainerLayout.removeView(fishEyeView);
        }


        if (mFishEyeContainerLayout != null && mFishEyeContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mFishEyeContainerLayout);
        }


        if (talkView != null && talkView.getParent() != null) {
            mTalkContainerLayout.removeView(talkView);
        }


        if (mTalkContainerLayout != null && mTalkContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mTalkContainerLayout);
        }

        if (mFlingDeviceView != null && mFlingDeviceView.getParent() != null) {
            mConstraintLayout.removeView(mFlingDeviceView);
        }

        // The face container and face view are removed from whatever parent they have, not from
        // fixed layouts.
        if (mFaceContainerLayout != null && mFaceContainerLayout.getParent() != null) {
            ((ViewGroup) mFaceContainerLayout.getParent()).removeView(mFaceContainerLayout);
        }

        if (faceIntelligenceView != null && faceIntelligenceView.getParent() != null) {
            ((ViewGroup) faceIntelligenceView.getParent()).removeView(faceIntelligenceView);
            faceIntelligenceView = null;
        }
    }

    /**
     * Drops every panel and container reference in onDestroyView, so the next view tree builds new
     * views. The fisheye view unregisters its event subscription before it is released.
     */
    private void clearViews() {
        if (splitView != null) {
            splitView = null;
        }

        if (mSplitContainerLayout != null) {
            mSplitContainerLayout = null;
        }

        if (ptzToolView != null) {
            ptzToolView = null;
        }

        if (mPtzToolContainerLayout != null) {
            mPtzToolContainerLayout = null;
        }

        if (groupChannelView != null) {
            groupChannelView = null;
        }

        if (mGroupContainerLayout != null) {
            mGroupContainerLayout = null;
        }

        if (streamTypeView != null) {
            streamTypeView = null;
        }


        if (mStreamTypeContainerLayout != null) {
            mStreamTypeContainerLayout = null;
        }


        if (setAllStreamTypeView != null) {
            setAllStreamTypeView = null;
        }

        if (mSetAllStreamTypeContainerLayout != null) {
            mSetAllStreamTypeContainerLayout = null;
        }

        if (fishEyeView != null) {
            fishEyeView.unRegisterEvent();
            fishEyeView = null;
        }


        if (mFishEyeContainerLayout != null) {
            mFishEyeContainerLayout = null;
        }


        if (talkView != null) {
            talkView = null;
        }


        if (mTalkContainerLayout != null) {
            mTalkContainerLayout = null;
        }

        if (mFaceContainerLayout != null) {
            mFaceContainerLayout = null;
        }

        if (faceIntelligenceView != null) {
            faceIntelligenceView = null;
        }
    }

    /**
     * The split panel fades out at once and again 100 ms after the slide starts. Cleanup waits for
     * the slide to end and is then posted to the layout, and the mode-specific teardown runs
     * before windowIndex returns to 0. When startOutAnim finds no attached panel it starts no
     * animation, so this cleanup does not run and windowIndex keeps its value.
     */
    private void closeView() {
        if (mLiveViewModel.windowIndex.get() == 6) {
            if (splitView != null) {
                splitView.fadeOutAnim();
            }
        }

        // Landscape panels slide from the side and portrait panels from the bottom, matching the
        // animations used in showView.
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_out : R.anim.anim_channel_group_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mLiveViewModel.windowIndex.get() == 6) {
                    if (splitView != null) {
                        splitView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (splitView != null) {
                                    splitView.fadeOutAnim();
                                }
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mConstraintLayout == null) {
                    return; // the page was left while the panel slid out (onStop): its view is gone
                }
                mConstraintLayout.post(new Runnable() {
                    @Override
                    public void run() {

                        clearChildView();
                        // PTZ, fisheye, group and fling (1, 2, 3, 8) restore the full-width grid
                        // in landscape. Stream type (4) also unbinds its view model, talk (5)
                        // closes device or channel talk according to deviceTalking, split (6)
                        // resets the toolbar icon, and set-all (9) clears selections.
                        switch (mLiveViewModel.windowIndex.get()) {
                            case 1:
                            case 2:
                            case 3:
                            case 8:
                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            case 4:
                                mStreamTypeViewModel.setLiveVideoViewViewModel(null);
                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            case 5:
                                if (mLiveViewModel.deviceTalking) {
                                    mLiveViewModel.closeDevTalk();
                                } else {
                                    mLiveViewModel.closeChannelTalk();
                                }

                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            case 6:
                                mLiveViewModel.uiState.splitIcon.set(R.drawable.ic_split);
                                break;
                            case 9:
                                mSetAllStreamTypeViewModel.clearStreamTypeStatus();
                                break;
                            default:
                                break;
                        }
                        setShowMode(0);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Cleared before the animation, so a split request arriving while the panel slides out
        // opens it again instead of toggling.
        isShowSplit = false;
        startOutAnim(animation);
    }

    /**
     * New-API devices get their PTZ capabilities from two requests combined with zip, and the
     * response decides which controls are visible. Other devices get every control, with the speed
     * range taken from product configuration. Either path ends by opening the PTZ panel, except
     * when the combined response reports no usable controls.
     */
    private void createPtzToolView() {
        if (mLiveViewModel.liveVideoView.get().getRsChannel().getmDevice().isNewApi()) {
            showLoading();
            ChannelRequestBean channelRequestBean = new ChannelRequestBean();
            channelRequestBean.setChannel(mLiveViewModel.liveVideoView.get().getRsChannel().getChannelApiInfo().getChannel());
            ApiRequest<ChannelRequestBean> request = new ApiRequest<>();
            request.setData(channelRequestBean);
            ApiLoginInfo apiLoginInfo = mLiveViewModel.liveVideoView.get().getRsChannel().getmDevice().getApiLoginInfo();
            // zip waits for both the range and the parameter responses. The combiner's string
            // result is ignored, and completion or error only dismisses the loading dialog.
            io.reactivex.Observable.zip(PreviewChannelApi.getPtzRange(getContext(), request, apiLoginInfo), PreviewChannelApi.getPtzParameter(getContext(), request, apiLoginInfo), new BiFunction<String, String, String>() {

                @Override
                public String apply(String ptzRangeResult, String ptzParameterResult) throws Exception {
                    // A body that is not JSON throws here and ends in onError, which shows a
                    // request-failed toast.
                    JSONObject o1 = new JSONObject(ptzRangeResult);
                    JSONObject o2 = new JSONObject(ptzParameterResult);

                    // If either request did not report success, no flag changes and no panel
                    // opens. The stream still completes and dismisses loading.
                    if ("success".equals(o1.get("result")) && "success".equals(o2.get("result"))) {
                        JSONObject data1 = o1.getJSONObject("data");
                        JSONObject data2 = o2.getJSONObject("data");
                        // Presence is tested with contains on the raw response text, not on
                        // data1's keys. getJSONObject then requires that key inside data1, and
                        // throws into onError when it is missing there.
                        if (ptzRangeResult.contains("ptz_direction_control")) {
                            mPtzToolViewModel.isShowPtzControlView.set(true);
                            JSONObject ptz_direction_control = data1.getJSONObject("ptz_direction_control");
                            mPtzToolViewModel.isSupportPtzControl.set(ptz_direction_control.toString().contains("Ptz_Cmd_CircleCenter"));
                        } else {
                            mPtzToolViewModel.isShowPtzControlView.set(false);
                        }

                        if (ptzRangeResult.contains("focus_minus_add")) {
                            JSONObject focus_minus_add = data1.getJSONObject("focus_minus_add");

                            // A missing disable flag defaults to false, so the control is shown.
                            // The same rule applies to zoom and iris below.
                            if (!focus_minus_add.optBoolean("disable", false)) {
                                mPtzToolViewModel.isShowFocusView.set(true);
                            } else {
                                mPtzToolViewModel.isShowFocusView.set(false);
                            }
                        } else {
                            mPtzToolViewModel.isShowFocusView.set(false);
                        }

                        if (ptzRangeResult.contains("zoom_minus_add")) {
                            JSONObject zoom_minus_add = data1.getJSONObject("zoom_minus_add");

                            if (!zoom_minus_add.optBoolean("disable", false)) {
                                mPtzToolViewModel.isShowZoomView.set(true);
                            } else {
                                mPtzToolViewModel.isShowZoomView.set(false);
                            }
                        } else {
                            mPtzToolViewModel.isShowZoomView.set(false);
                        }

                        if (ptzRangeResult.contains("iris_minus_add")) {
                            JSONObject iris_minus_add = data1.getJSONObject("iris_minus_add");

                            if (!iris_minus_add.optBoolean("disable", false)) {
                                mPtzToolViewModel.isShowIrisView.set(true);
                            } else {
                                mPtzToolViewModel.isShowIrisView.set(false);
                            }
                        } else {
                            mPtzToolViewModel.isShowIrisView.set(false);
                        }

                        // When quick_use exists without the auto-focus entry, isShowAutoFocus
                        // keeps whatever value it had before.
                        if (ptzRangeResult.contains("quick_use")) {
                            JSONObject quick_use = data1.getJSONObject("quick_use");
                            if (quick_use.toString().contains("Ptz_QuickUse_AutoFocus")) {
                                mPtzToolViewModel.isShowAutoFocus.set(true);
                            }
                        } else {
                            mPtzToolViewModel.isShowAutoFocus.set(false);
                        }

                        if (ptzRangeResult.contains("preset_point_cruise_btn")) {
                            mPtzToolViewModel.isShowCruise.set(true);
                        } else {
                            mPtzToolViewModel.isShowCruise.set(false);
                        }

                        // min and max come from the range response and the current speed from the
                        // parameter response. A missing current speed is logged, and the speed
                        // control is still shown.
                        if (ptzRangeResult.contains("speed")) {
                            JSONObject speed = data1.getJSONObject("speed");
                            int minSpeed = speed.getInt("min");
                            int maxSpeed = speed.getInt("max");

                            mPtzToolViewModel.setSpeedMin(minSpeed);
                            mPtzToolViewModel.setSpeedMax(maxSpeed);

                            if (data2 != null) {
                                try {
                                    int speed1 = data2.getInt("speed");
                                    mPtzToolViewModel.setSpeed(speed1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mPtzToolViewModel.isShowSpeedup.set(true);
                        } else {
                            mPtzToolViewModel.isShowSpeedup.set(false);
                        }

                        // Versions 1.0, 2.0 and 3.0 mark a new ball-head camera. Any other version
                        // string leaves the flag at its previous value.
                        if (ptzRangeResult.contains("ptz_version")) {
                            if ("1.0".equals(data1.get("ptz_version")) || "2.0".equals(data1.get("ptz_version")) || "3.0".equals(data1.get("ptz_version"))) {
                                mPtzToolViewModel.isNewBallHeadCamera = true;
                            }
                        } else {
                            mPtzToolViewModel.isNewBallHeadCamera = false;
                        }

                        // Every preset item that has a name object overwrites the allowed name
                        // length, so the last such item wins.
                        if (ptzRangeResult.contains("preset_point_obj")) {
                            JSONObject preset_point_obj = data1.getJSONObject("preset_point_obj");
                            JSONArray jsonArray = preset_point_obj.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.getJSONObject(i).optJSONObject("name") != null) {
                                    JSONObject name = jsonArray.getJSONObject(i).getJSONObject("name");
                                    int minLength = name.getInt("min_len");
                                    int maxLength = name.getInt("max_len");
                                    mPtzToolViewModel.setPresetPointNameLength(minLength, maxLength);
                                }
                            }
                        }

                        // There are three outcomes. Presets with per-preset objects pass both
                        // lists; preset numbers alone pass only the numbers, for example [1,2,3]
                        // with a null object list; with neither, the panel opens only if some
                        // adjust control exists. Unless the product limits PTZ to adjust controls,
                        // full ball-head control is enabled and the method returns early.
                        List<Integer> presetPointList = new ArrayList<>();
                        List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> presetPointObjList = new ArrayList<>();
                        if (ptzParameterResult.contains("preset_point_obj") && ptzParameterResult.contains("preset_point")) {
                            presetPointList = GsonUtil.getGson().fromJson(String.valueOf(data2.getJSONArray("preset_point")), new TypeToken<List<Integer>>() {
                            }.getType());
                            JSONArray presetPointObjJsonArray = data2.getJSONArray("preset_point_obj");
                            for (int i = 0; i < presetPointObjJsonArray.length(); i++) {
                                PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj presetPointObj = new PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj();
                                presetPointObj.setAdd(presetPointObjJsonArray.getJSONObject(i).getBoolean("add"));
                                String name = presetPointObjJsonArray.getJSONObject(i).optString("name");
                                // optString returns an empty string for a missing name, and then
                                // the preset keeps no name.
                                if (name.length() != 0) {
                                    presetPointObj.setName(name);
                                }
                                presetPointObjList.add(presetPointObj);
                            }
                            showPtzToolView(presetPointList, presetPointObjList);
                            // For products limited to adjust controls, the code falls through to
                            // hide cruise and call onlyShowAdjust.
                            if (!AppConfig.product.isOnlyShowPtzAdjust()) {
                                mPtzToolViewModel.showBallHeadCameraControl();
                                return "success";
                            }
                            mPtzToolViewModel.isShowCruise.set(false);
                        } else if (ptzParameterResult.contains("preset_point")) {
                            presetPointList = GsonUtil.getGson().fromJson(String.valueOf(data2.getJSONArray("preset_point")), new TypeToken<List<Integer>>() {
                            }.getType());
                            showPtzToolView(presetPointList, null);
                            if (!AppConfig.product.isOnlyShowPtzAdjust()) {
                                mPtzToolViewModel.showBallHeadCameraControl();
                                return "success";
                            }
                            mPtzToolViewModel.isShowCruise.set(false);
                        } else {
                            if (ptzRangeResult.contains("zoom_slider") || ptzRangeResult.contains("cruise_state")
                                    || ptzRangeResult.contains("current_cruise_mode")
                                    || ptzRangeResult.contains("iris_minus_add")
                                    || ptzRangeResult.contains("zoom_minus_add")
                                    || ptzRangeResult.contains("focus_minus_add")) {
                                showPtzToolView(null, null);
                            } else {
                                return "success";
                            }
                        }
                        mPtzToolViewModel.onlyShowAdjust();
                    }
                    return "success";
                }
            }).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(@NonNull Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.error(TAG, "Throwable " + e.toString());
                    ToastUtils.showLong(R.string.SERVERLIST_IMPORT_CONTENT_REQUEST_FAILED);
                    dismissLoading();
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
        } else {
            // Legacy devices report no capabilities, so every control is enabled and the speed
            // limits come from product configuration.
            mPtzToolViewModel.setSpeedMin(AppConfig.product.getPtzMinSpeed());
            mPtzToolViewModel.setSpeedMax(AppConfig.product.getPtzMaxSpeed());
            mPtzToolViewModel.isShowPtzControlView.set(true);
            mPtzToolViewModel.isShowFocusView.set(true);
            mPtzToolViewModel.isShowZoomView.set(true);
            mPtzToolViewModel.isShowIrisView.set(true);
            mPtzToolViewModel.isShowCruise.set(true);
            mPtzToolViewModel.isShowSpeedup.set(true);
            mPtzToolViewModel.isNewBallHeadCamera = false;
            if (AppConfig.product.isOnlyShowPtzAdjust()) {
                mPtzToolViewModel.isShowCruise.set(false);
                mPtzToolViewModel.onlyShowAdjust();
            } else {
                mPtzToolViewModel.showBallHeadCameraControl();
            }

            showPtzToolView(null, null);
        }
    }

    /**
     * Asks for RECORD_AUDIO, then connects the talk view model to the current video view, with
     * LiveViewModel as its status callback. Device talk opens the panel before doTalk and clears
     * channelTalking. Channel talk sets the tool status first and sets channelTalking.
     */
    private void doTalkWithPermissionCheck() {
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            if (isDeviceTalk) {
                                mTalkViewModel.setLiveVideoViewViewModel(mLiveViewModel.liveVideoView.get());
                                mTalkViewModel.setOnTalkStatusCallback(mLiveViewModel);
                                showTalkView();
                                mLiveViewModel.doTalk();
                                mTalkViewModel.setDeviceTalk(isDeviceTalk);
                                mLiveViewModel.channelTalking = false;
                            } else {
                                mTalkViewModel.setLiveVideoViewViewModel(mLiveViewModel.liveVideoView.get());
                                mTalkViewModel.setOnTalkStatusCallback(mLiveViewModel);
                                mLiveViewModel.setTalkToolStatus(true);
                                showTalkView();
                                mTalkViewModel.setDeviceTalk(isDeviceTalk);
                                mLiveViewModel.channelTalking = true;
                            }
                        } else {
                            // talkHint is cleared on denial so a later "apply permission" is a
                            // real change and fires the callback again. Device talk never opened a
                            // panel, so only channel talk closes one.
                            ToastUtils.showLong(R.string.AUTHORITY_NOTICE_MICROPHONE_CONTENT);
                            mLiveViewModel.talkHint.set("");
                            if (!isDeviceTalk) {
                                closeView();
                            }
                        }
                    }
                });
    }

    /**
     * Prompts only when the manifest SCORE_VERSION_CODE is above the stored one and at least 14
     * days (1,209,600,000 ms) have passed since installDate. An unset installDate of 0 passes at
     * once. "Later" resets installDate to now, and "Yes" stores the version code so the prompt
     * waits for a higher code.
     */
    private void evaluateAppScore() {
        int evaluateVersionCode = MetaDataUtils.getMetaIntValue(mainActivity, "SCORE_VERSION_CODE");
        long currentTime = System.currentTimeMillis();
        if (evaluateVersionCode > PreferenceUtils.getInt(mainActivity, "evaluateVersionCode", 0)) {
            long installTime = PreferenceUtils.getLong(mainActivity, "installDate", 0);
            if (currentTime > (installTime + 14 * 24 * 60 * 60 * 1000L)) {
                this.showEvaluateDialog(evaluateVersionCode);
            }
        }
    }

    /**
     * Works only when the repository holds exactly one device, and assumes its row is at index 0
     * of mLiveDeviceItems. The row expands only while the device is connected, and alarmEnabled
     * follows the expansion as in the row click handler.
     */
    private void expandItem0() {
        List<RSDevice> localDevices = DeviceRepostiory.INSTANCE.getList();
        if (localDevices.size() != 1) {
            return;
        }
        LiveDeviceItem liveDeviceItem = (LiveDeviceItem) mLiveDeviceItems.get(0);

        RSDevice rsDevice = localDevices.get(0);
        if (rsDevice.isConnected.get()) {
            mAdapter.expand(0);
            liveDeviceItem.alarmEnabled.set(true);
        }
    }

    /**
     * configLaunch 1 plays a stored group and 2 a stored device's channels; 3 restores the last
     * saved grid, and any other value does nothing. A missing group or device returns without
     * playing. The grid's show view is refreshed 100 ms later, after the play request is queued.
     */
    private void firstInLive() {
        int configLaunch = PreferenceUtils.getInt(mainActivity, "configLaunch", AppConfig.product.getDefaultLaunchType());
        switch (configLaunch) {
            case 1:
                long configGroupId = PreferenceUtils.getLong(mainActivity, "configLaunchGroupId", -1);
                final RSGroup group = GroupRepository.INSTANCE.getGroupById(configGroupId);
                if (group == null) {
                    return;
                }
                List<RSChannel> list = mLiveViewModel.getChannelList(group);
                mLiveViewModel.playByChannels(list);
                mRSGridView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLiveGridAdapter.setShowView();
                    }
                }, 100);
                break;
            case 3:
                restorePlayerData();
                break;

            case 2:
                long configLaunchDeviceId = PreferenceUtils.getLong(mainActivity, "configLaunchDeviceId", -1);
                final RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(configLaunchDeviceId);
                if (device == null) {
                    return;
                }
                mLiveViewModel.playByChannels(device.getChannelList());
                mRSGridView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLiveGridAdapter.setShowView();
                    }
                }, 100);
                break;
            default:
                break;
        }

    }

    /**
     * Created lazily, once per fragment, and added to the view lifecycle in onCreateView. Its
     * callbacks forward the cast connection state to the view model and show or hide the cast
     * button.
     */
    private GoogleCastWithLifeObserver getCastLifeObserver() {
        if (castWithLifeObserver == null) {
            castWithLifeObserver = new GoogleCastWithLifeObserver(new GoogleCastWithLifeObserver.CastStateCallback() {
                @Override
                public void onCastConnected(boolean isConnected) {
                    mLiveViewModel.changeCastState(isConnected);
                }

                @Override
                public void onNeedShow(boolean needShow) {
                    LogUtils.infoFormat(TAG, "GoogleCastWithLifeObserver needShow cast btn %s", needShow);
                    if (mGoogleCastBtn != null) {
                        mGoogleCastBtn.setVisibility(needShow ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
        return castWithLifeObserver;
    }

    /**
     * Channel numbers are 0-based in the model, and the URL uses them 1-based: channel 0 becomes
     * CH1. castType is passed on so getUrl can pick the Google Cast (0) or fling (1) URL form.
     */
    private io.reactivex.Observable<String> getCastUrl(RSChannel rsChannel, int type) {
        final long nowDevicePriKey = rsChannel.getmDevice().getModel().getPrimaryKey();
        RSDevice rsDevice = rsChannel.getmDevice();
        final String deviceIp = rsDevice.getModel().getAddress();
        int channelId = rsChannel.getModel().getChannelNO() + 1;
        final String devType = DeviceConnection.getP2PType(deviceIp);
        // The network base is needed for relay-type addresses, when no port is known yet, or when
        // the device changed. It is fetched only when the device differs from the last one fetched
        // successfully, so cached castIp and castPort are reused for the same device.
        boolean isNeedRequestNetworkBase = !"ip".equals(devType) || castPort == 0 || lastDevicePriKey != nowDevicePriKey;
        if (isNeedRequestNetworkBase && lastDevicePriKey != nowDevicePriKey) {  // 当前连接设备与前一次连接设备不同，才查询Ip和port。
            return getNetBase(rsDevice, channelId, type);
        }
        // On the cached path castIp is refreshed from the address only for "ip" devices; other
        // types reuse the host fetched earlier for this device.
        if ("ip".equals(devType)) {
            castIp = deviceIp;
        }
        return getUrl(rsDevice, channelId, type);
    }

    /**
     * Created once and reused for every portrait binding, including those rebuilt on rotation. The
     * force-preview toggle flips the button, stores the value, and tells the view model.
     */
    private LiveToolbarCallback getClickListener() {
        if (mClickListener == null) {
            mClickListener = new LiveToolbarCallback() {
                @Override
                public void onClickForcePreview() {
                    boolean forcePreview = !mBindingView.include.ivForcePreview.isSelected();
                    mBindingView.include.ivForcePreview.setSelected(forcePreview);
                    PreferenceUtils.setBoolean(mainActivity, "force_preview", forcePreview);
                    mLiveViewModel.forcePreview(forcePreview);
                }

                @Override
                public void onClickMenu() {
                    if (ifragmentCallBack != null) {
                        ifragmentCallBack.openDrawer(true);
                    }
                }

                @Override
                public void onClickMore() {
                    RSPopWindow popWindow = new RSPopWindow(requireContext());
                    popWindow.setData(mBindingView.include.ivMore, getMoreItems(), popWindowItemListener);
                }

                @Override
                public void onClickStream() {
                    showSetAllStreamTypeView();
                }

            };
        }
        return mClickListener;
    }

    /**
     * For example, octets written "007", "000" and "100" become "7", "0" and "100". A run of zeros
     * directly before a dot is not followed by a digit, so one zero is kept.
     */
    private String getIp(String ipAddress) {
        // strip leading zeros of each octet, keeping a single "0"
        return ipAddress.replaceAll("(^|\\.)0+(?=\\d)", "$1");
    }

    /**
     * Reading the proportion also updates proportionFull on the view model. A stored value that is
     * neither known string keeps the full-window icon and leaves proportionFull unchanged.
     */
    private List<PopupItem> getMoreItems() {
        List<PopupItem> items = new ArrayList<>();
        if (AppConfig.product.isUseFavoriteGroup()) {
            PopupItem groupItem = new PopupItem(R.drawable.ic_favor_white, R.string.LIVE_TOOLBAR_MENU_FAVORITE);
            items.add(groupItem);
        }

        if (AppConfig.product.isSupportSetVideoProportion()) {
            String proportion = PreferenceUtils.getString(mainActivity, "proportion", "full window");
            int icon = R.drawable.ic_full_window_white;

            if ("full window".equals(proportion)) {
                mLiveViewModel.proportionFull.set(true);
            } else if ("picture proportion".equals(proportion)) {
                mLiveViewModel.proportionFull.set(false);
                icon = R.drawable.ic_original_scale_white;
            }

            PopupItem proportionItem = new PopupItem(icon, R.string.LIVE_TOOLBAR_MENU_PROPORTION);
            items.add(proportionItem);
        }

        if (isShowFling) {
            PopupItem flingItem = new PopupItem(R.drawable.ic_fling, R.string.LIVE_TOOLBAR_MENU_AMAZON_FLING);
            items.add(flingItem);
        }
        return items;
    }

    /**
     * Returns a URL stream, or "failed" when the device's network details cannot be read. New-API
     * devices query the network base asynchronously and take the host from wan, lan, lan1 and then
     * lan2, whichever comes first. Legacy devices read parameter 511 as JSON with an IPAddr array
     * and WebPort. lastDevicePriKey is recorded only after a host is found.
     */
    private io.reactivex.Observable<String> getNetBase(RSDevice rsDevice, final int channelId, final int streamType) {
        if (rsDevice.isNewApi()) {
            showLoading();
            return NetworkSettingsApi.getNetworkBase(getContext(), rsDevice.getApiLoginInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(acsJsonGetNetworkBaseResponse -> {
                        dismissLoading();
                        if ("success".equals(acsJsonGetNetworkBaseResponse.getResult()) && !ObjectUtils.isNull(acsJsonGetNetworkBaseResponse.getData())) {
                            if (acsJsonGetNetworkBaseResponse.getData().getWan() != null) {
                                castIp = getIp(acsJsonGetNetworkBaseResponse.getData().getWan().getIpAddress());
                            } else if (acsJsonGetNetworkBaseResponse.getData().getLan() != null) {
                                castIp = getIp(acsJsonGetNetworkBaseResponse.getData().getLan().getIpAddress());
                            } else if (acsJsonGetNetworkBaseResponse.getData().getLan1() != null) {
                                castIp = getIp(acsJsonGetNetworkBaseResponse.getData().getLan1().getIpAddress());
                            } else if (acsJsonGetNetworkBaseResponse.getData().getLan2() != null) {
                                castIp = getIp(acsJsonGetNetworkBaseResponse.getData().getLan2().getIpAddress());
                            } else {
                                return io.reactivex.Observable.just("failed");
                            }
                            // Each port entry whose service is "Web" overwrites castPort, so the
                            // last matching entry wins. Without one, castPort keeps its previous
                            // value.
                            for (PortInfo p : acsJsonGetNetworkBaseResponse.getData().getPorts()) {
                                if (p != null) {
                                    if ("Web".equals(p.getService())) {
                                        castPort = p.getInternalPort();
                                    }
                                }
                            }
                            lastDevicePriKey = rsDevice.getModel().getPrimaryKey();
                            return getUrl(rsDevice, channelId, streamType);
                        } else {
                            LogUtils.debug(TAG, "get NetBase Error");
                        }
                        return io.reactivex.Observable.just("failed");
                    });
        } else {
            // 511: network base parameters
            final String translateData = RSRemoteSetting.getParameter(rsDevice, 511, 1000);
            if ("".equals(translateData) || "err".equals(translateData)) {
                LogUtils.error(TAG, "MsgParamNetworkBase Error");
                return io.reactivex.Observable.just("failed");
            }
            // A JSON error is only printed. castIp, castPort and lastDevicePriKey keep their old
            // values, and a URL is still built from them.
            try {
                JSONObject json = new JSONObject(translateData);
                castIp = getIpAddr(json.getJSONArray("IPAddr"));
                castPort = json.getInt("WebPort");
                lastDevicePriKey = rsDevice.getModel().getPrimaryKey();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return getUrl(rsDevice, channelId, streamType);
        }
    }

    /**
     * Joins the "item" integers of the first four array elements with dots: items a, b, c and d
     * give "a.b.c.d". Fewer than four elements throws JSONException.
     */
    private String getIpAddr(JSONArray jsIpAddr) throws JSONException {
        JSONObject jsIpAddr1 = jsIpAddr.getJSONObject(0);
        JSONObject jsIpAddr2 = jsIpAddr.getJSONObject(1);
        JSONObject jsIpAddr3 = jsIpAddr.getJSONObject(2);
        JSONObject jsIpAddr4 = jsIpAddr.getJSONObject(3);
        int ip1 = jsIpAddr1.getInt("item");
        int ip2 = jsIpAddr2.getInt("item");
        int ip3 = jsIpAddr3.getInt("item");
        int ip4 = jsIpAddr4.getInt("item");
        return ip1 + "." + ip2 + "." + ip3 + "." + ip4;
    }

    /**
     * Parses "channelKey:splitIndex" pairs separated by ";". For example "12:0;15:3" maps index 0
     * to channel 12 and index 3 to channel 15. Pairs with non-numeric parts are skipped. A null or
     * empty string leaves the previous map untouched.
     */
    private void getRestoreChannels(String mapStr) {
        if (!"".equals(mapStr) && mapStr != null) {
            restoreChannelMap.clear();
            final String[] frist = mapStr.split(";");
            if (frist.length > 0) {
                for (String kv : frist) {
                    if (!"".equals(kv) && kv != null) {
                        final String[] second = kv.split(":");
                        try {
                            long channelPrimaryId = Long.parseLong(second[0]);
                            int splitIndex = Integer.parseInt(second[1]);

                            // A channel key that no longer exists is still put into the map, with
                            // whatever the repository lookup returns.
                            RSChannel dbChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(channelPrimaryId);
                            restoreChannelMap.put(splitIndex, dbChannel);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private io.reactivex.Observable<String> getUrl(RSDevice rsDevice, int channelId, int type) {
        String url = "";
        if (rsDevice.isNewApi()) {
            if (rsDevice.isGetCastScreenUrlByApi()) {
                ApiRequest<SmartHomePageGetRequest> request = new ApiRequest<>();
                return SmartHomeApi.getSmartHomeCastScreenUrl(getContext(), request, rsDevice.getApiLoginInfo()).flatMap(smartHomeGetCastUrlResponse -> {
                    if (smartHomeGetCastUrlResponse != null) {
                        // type 1 (fling) takes the fling template and any other type takes the
                        // Google Cast template. Both are filled by replaceUrlElement.
                        if ("success".equals(smartHomeGetCastUrlResponse.getResult())) {
                            String result;
                            if (type == 1) {
                                result = smartHomeGetCastUrlResponse.getData().getCastScreenAwsUrl();
                                result = replaceUrlElement(result, channelId);
                                return io.reactivex.Observable.just(result);
                            } else {
                                result = smartHomeGetCastUrlResponse.getData().getCastScreenGoogleUrl();
                                result = replaceUrlElement(result, channelId);
                                return io.reactivex.Observable.just(result);
                            }
                        } else {
                            // On a non-success result the device's error code is emitted in place
                            // of a URL, and onCastChannel checks it against "no_permission" and
                            // "device_busy".
                            return io.reactivex.Observable.just(smartHomeGetCastUrlResponse.getErrorCode());
                        }
                    }
                    return io.reactivex.Observable.error(new Throwable("Fail"));
                });
            } else {
                if (type == 1) {
                    if (!TextUtils.isEmpty(rsDevice.getCastScreenAwsUrl())) {
                        url = rsDevice.getCastScreenAwsUrl();
                        url = replaceUrlElement(url, channelId);
                        LogUtils.debugFormat(TAG, "getUrl url: %s", url);
                        return io.reactivex.Observable.just(url);
                    }
                    url = "http://" + castIp + ":" + castPort + "/" + "hls" + "/" + "live" + "/" + "CH" + channelId + "/" + "1" + "/" + "livetop.m3u8";
                } else {
                    if (!TextUtils.isEmpty(rsDevice.getCastScreenGoogleUrl())) {
                        url = rsDevice.getCastScreenGoogleUrl();
                        url = replaceUrlElement(url, channelId);
                        LogUtils.debugFormat(TAG, "getUrl url: %s", url);
                        return io.reactivex.Observable.just(url);
                    }
                    url = "http://" + castIp + ":" + castPort + "/" + "hls" + "/" + "live" + "/" + "CH" + channelId + "/" + "1" + "/" + "livetop.m3u8";
                }
            }
        } else if (rsDevice.isUseGoogleCastNewUrl()) {
            url = "http://" + castIp + ":" + castPort + "/" + "hls" + "/" + "live" + "/" + "CH" + channelId + "/" + "1" + "/" + "livetop.mp4";
        } else {
            url = "http://" + castIp + ":" + castPort + "/" + "hls" + "/" + "live" + "/" + "CH" + channelId + "/" + "1" + "/" + "livetop.m3u8";
        }

        LogUtils.debugFormat(TAG, "getUrl url: %s", url);

        return io.reactivex.Observable.just(url);
    }

    /**
     * The dialog is created in onViewCreated and cleared in onDestroyView, so the null check
     * covers calls after the view is gone.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void hideProgressDialogWithMsg(String result) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss(result);
        }
    }

    /**
     * 初始化列表项。
     */
    private List<MultiItemEntity> initDeviceItems() {

        // The same list instance is kept, because the adapter built from it shares it. Callbacks
        // on the old rows are removed before the list is cleared.
        if (CollectionUtils.isEmpty(mLiveDeviceItems)) {
            mLiveDeviceItems = new ArrayList<>();
        } else {
            clearCallbacks();
        }

        mLiveDeviceItems.clear();

        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        List<RSDevice> rsDevices = deviceRepostiory.getList();

        if (CollectionUtils.isNotEmpty(rsDevices)) {
            for (RSDevice rsDevice : rsDevices) {
                LiveDeviceItem liveDeviceItem = new LiveDeviceItem();
                liveDeviceItem.setRsDevice(rsDevice);
                // Each device row and channel row reports its actions to LiveViewModel, and device
                // rows also report status changes to deviceStatusCallback.
                liveDeviceItem.setDeviceItemInterface(mLiveViewModel);
                liveDeviceItem.setDeviceStatusCallback(deviceStatusCallback);

                List<RSChannel> rsChannels = rsDevice.getChannelList();
                if (CollectionUtils.isNotEmpty(rsChannels)) {
                    for (RSChannel rsChannel : rsChannels) {
                        LiveChannelItemViewModel liveChannelItemViewModel = new LiveChannelItemViewModel();
                        liveChannelItemViewModel.setChannel(rsChannel);
                        liveChannelItemViewModel.setChannelItemInterface(mLiveViewModel);
                        liveDeviceItem.addSubItem(liveChannelItemViewModel);
                    }
                }

                mLiveDeviceItems.add(liveDeviceItem);
            }
        }

        return mLiveDeviceItems;
    }

    /**
     * The button is created once and reused on every rebinding. It is detached from any old parent
     * before being added to the new container, hidden until the cast observer reports it is
     * needed, and limited to live-video routes. Setup failures are caught and logged.
     */
    private void initGoogleCastBtn(View view) {
        try {
            if (AppConfig.product.isEnableCast()) {
                castContainer = (FrameLayout) view.findViewById(R.id.fl_cast);
                if (mGoogleCastBtn == null) {
                    mGoogleCastBtn = new MediaRouteButton(requireContext());
                    MediaRouteSelector selector = new MediaRouteSelector.Builder()
                            .addControlCategory("android.media.intent.category.LIVE_VIDEO")
                            .build();
                    mGoogleCastBtn.setRouteSelector(selector);
                    mGoogleCastBtn.setRemoteIndicatorDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.mr_button_dark));
                    mGoogleCastBtn.setVisibility(View.GONE);
                    CastButtonFactory.setUpMediaRouteButton(mainActivity.getApplicationContext(),
                            mGoogleCastBtn);
                } else if (mGoogleCastBtn.getParent() != null) {
                    ((ViewGroup) mGoogleCastBtn.getParent()).removeView(mGoogleCastBtn);
                }

                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                castContainer.addView(mGoogleCastBtn, layoutParams);
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "error: please install google service");
        }
    }

    /**
     * Created once and kept across view recreation.
     */
    private void initHandler() {
        if (mHandler == null) {
            mHandler = new ProcessHandler(this);
        }
    }

    /**
     * Only products that show notification settings in live view subscribe. Start-of-push events
     * show the progress dialog. End-of-push events carry a Boolean result, shown as the dialog's
     * closing message, and then refresh the push switches. ShowToast events show their text when
     * it is a String.
     */
    private void initNotificationRxBus() {
        if (!AppConfig.product.isShowNfSettingInLive()) {
            return;
        }
        mRxBusDisposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent event) throws Exception {
                        if (RSDefine.ActionEventType.StartProcessDevicePush.equals(event.getEventType())) {
                            showProgressDialog();
                        } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(event.getEventType())) {
                            Boolean isSuccess = (Boolean) event.getObject();
                            String urlStr = isSuccess ? getString(R.string.NOTIFICATIONS_PUSH_SUCCEED) : getString(R.string.NOTIFICATIONS_PUSH_FAILED);
                            hideProgressDialogWithMsg(urlStr);
                            updateAlarmSetting();
                        } else if (RSDefine.ActionEventType.ShowToast.equals(event.getEventType())) {
                            Object object = event.getObject();
                            if (object instanceof String) {
                                ToastUtils.showLong((String) object);
                            }
                        }
                    }
                });
    }

    /**
     * Injects the PTZ view model's dependencies and then initialises its control. It runs on view
     * creation and after each rotation.
     */
    private void initPtzViewModel() {
        DaggerPtzComponent.builder()
                .ptzModule(new PtzModule(mainActivity))
                .build()
                .injectPtzToolViewModel(mPtzToolViewModel);
        mPtzToolViewModel.initPtzControl(mainActivity);
    }

    /**
     * Picks the list from whichever binding exists. The adapter must be attached before
     * expandItem0, which expands through it, and callbacks are registered last, on the rows just
     * built.
     */
    private void initRecyclerView() {
        mDevRecycler = (ScreenUtils.isPortrait() ? mBindingView.deviceList : mLandBindView.deviceList).recyclerView;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDevRecycler.setLayoutManager(manager);

        //添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDevRecycler.addItemDecoration(divider);
        //绑定适配器到列表上
        mAdapter = new LiveDeviceExpandableAdapter(initDeviceItems());
        mDevRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(onItemClickListener);

        expandItem0();

        addCallbacks();
    }

    /**
     * Ignores a null or disconnected device, so the alarm settings screen opens only for online
     * devices.
     */
    private void intent2ManualAlarm(RSDevice rsDevice) {

        if (rsDevice == null || !rsDevice.isConnected.get()) {
            return;
        }

        Intent intent = new Intent(requireActivity(), ManualAlarmSettingActivity.class);
        intent.putExtra("DEVICE_KEY", rsDevice.getModel().getPrimaryKey());
        startActivity(intent);
    }

    /**
     * Event 16 is posted sticky, so RemotePlayActivity can still receive it after it starts. It
     * carries a copy of the playing channel list.
     */
    private void intent2PlayBack() {
        List<RSChannel> playChannelList = mLiveGridAdapter.getPlayChannels();
        EventMessage eventMessage = new EventMessage(16);
        eventMessage.setData(new ArrayList<>(playChannelList));
        EventBus.getDefault().postSticky(eventMessage);
        Intent intent = new Intent(requireActivity(), RemotePlayActivity.class);
        startActivity(intent);
    }

    /**
     * The arguments are an empty Bundle, so onResume treats a fresh instance as having no
     * arguments and restores the saved grid.
     */
    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Alarm and server-list entries play the channels they passed in. A recreate request applies
     * the launch setting. onResume clears the arguments afterwards, so each request applies once.
     */
    private void operationArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.getBoolean("fromAlramInto") || args.getBoolean("fromServerListInto")) {
                List<RSChannel> playChannelList = (List<RSChannel>) args.getSerializable("playChannels");
                if (playChannelList != null) {
                    mLiveViewModel.playByChannels(playChannelList);
                    mRSGridView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLiveGridAdapter.setShowView();
                        }
                    }, 100);
                }
            } else if (args.getBoolean(LiveFragment.KEY_RECREATE)) {
                LiveFragment.this.firstInLive();
            }
        }
    }

    private void remoteSetting() {
        if (ifragmentCallBack != null) {
            ifragmentCallBack.changeFragmentCallback("remote_setting", null);
        }
    }

    private void removePropertyChangedCallback() {
        mLiveViewModel.pageText.removeOnPropertyChangedCallback(mTitleChangedCallback);
        mLiveViewModel.talkHint.removeOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
    }

    /**
     * Fills a device URL template: the first "ip" becomes host:port, the first "CHX" becomes
     * CH<n>, then the first remaining "X" becomes 1. Order matters, because replacing "X" first
     * would turn "CHX" into "CH1". For example ".../ip/.../CHX/X/livetop.m3u8" with channel 3
     * becomes ".../castIp:castPort/.../CH3/1/livetop.m3u8".
     */
    private String replaceUrlElement(String url, int channelId) {
        return url.replaceFirst("ip", castIp + ":" + castPort).
                replaceFirst("CHX", "CH" + channelId).
                replaceFirst("X", "1");
    }

    /**
     * Notification permission exists only from Android 13; the result is only logged.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            LogUtils.info(TAG, "requestPermission POST_NOTIFICATIONS " + allGranted);
                        }
                    });
        }
    }

    private void restoreLiveData() {
        restorePlayerData();
    }

    /**
     * Reads the saved split mode (default 1), previous view, page, selected index and channel map.
     * Nothing happens when no channels were saved. Otherwise, 100 ms later, the grid gets the
     * channels, scrolls, selects, and sets its mode, with saving blocked until then.
     */
    private void restorePlayerData() {
        int splitMode = PreferenceUtils.getInt(mainActivity,
                "splitMode",
                1);

        int previousShow = PreferenceUtils.getInt(mainActivity,
                "previousShowView",
                1);
        final int currentPage = PreferenceUtils.getInt(mainActivity, "currentPage", 0);
        final int currentIndex = PreferenceUtils.getInt(mainActivity, "currentIndex", 0);
        String mapStr = PreferenceUtils.getString(mainActivity, "channelNos", "");
        getRestoreChannels(mapStr);

        int dataCount = restoreChannelMap.size();
        if (dataCount > 0) {
            flagIsCanSaveState = false;
            mRSGridView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLiveGridAdapter.replaceMapData(restoreChannelMap);
                    if (mRSGridView != null) {
                        mRSGridView.scrollToPage(currentPage);
                        mRSGridView.setVideoViewSelected(currentIndex);
                    }
                    mLiveGridAdapter.setShowView(splitMode, true, false);
                    mLiveGridAdapter.setPreShowView(previousShow);
                    flagIsCanSaveState = true;
                }
            }, 100);
        }
    }

    /**
     * Reopens after rotation the panel that windowIndex recorded. windowIndex may still be null
     * before any panel has opened. Split clears isShowSplit first so showSplitView opens rather
     * than closes. Modes 0, 7 and 8 are not reopened.
     */
    private void restoreShowMode() {
        if (mLiveViewModel.windowIndex.get() == null) {
            return;
        }
        clearChildView();
        int showMode = mLiveViewModel.windowIndex.get();
        if (showMode == 6) {
            isShowSplit = false;
            showSplitView();
        } else if (showMode == 1) {
            createPtzToolView();
        } else if (showMode == 2) {
            showFishEyeView();
        } else if (showMode == 3) {
            showGroupView();
        } else if (showMode == 4) {
            showStreamTypeView();
        } else if (showMode == 5) {
            showTalkView();
        } else if (showMode == 9) {
            showSetAllStreamTypeView();
        }
    }

    private void restoreToolButton() {
        if (mLiveViewModel == null) {
            return;
        }
        mLiveViewModel.showFaceView();
    }

    /**
     * 保存当前播放的状态
     */
    private void saveLiveData() {
        // The keys mirror those read by restorePlayerData. The write is skipped while a restore is
        // still pending.
        if (flagIsCanSaveState) {
            PreferenceUtils.setInt(mainActivity, "splitMode",
                    mLiveGridAdapter.getShowView());
            PreferenceUtils.setInt(mainActivity, "previousShowView",
                    mLiveGridAdapter.getPreShowView());
            PreferenceUtils.setString(mainActivity, "channelNos",
                    mLiveGridAdapter.getStopChannels());
            PreferenceUtils.setInt(mainActivity, "currentPage",
                    mLiveGridAdapter.getCurPageIndex());
            PreferenceUtils.setInt(mainActivity, "currentIndex",
                    mLiveGridAdapter.getCurrentPosition());
        }
    }

    /**
     * The toolbar position is read in a post, after layout has placed the view; its y value is
     * passed to the view model. In landscape the auto-hide timer starts first.
     */
    private void setBottomToolbarHeight() {
        if (ScreenUtils.isLandscape()) {
            startTimerToHideLandTool();
        }
        LinearLayout bottomLayout = ScreenUtils.isLandscape() ? mLandBindView.bottomToolbar.toolbarLayout : mBindingView.bottomToolbar;
        if (bottomLayout != null) {
            LinearLayout bottomView = bottomLayout;
            bottomLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (bottomView != null) {
                        mLiveViewModel.setBottomToolbarTop((int) bottomView.getY());
                    } else {
                        LogUtils.info(TAG, "bottomLayout is null");
                    }
                }
            });
        }
    }

    private void setDefaultSplitSrc() {
        mLiveViewModel.uiState.splitIcon.set(R.drawable.ic_split);
    }

    private void setHWDecodeStatus() {
        if (mLiveGridAdapter == null) {
            return;
        }
        // Reads the hardware decode preference, default false, on each resume, so a change made in
        // settings applies when returning.
        boolean needUseHwDecode = PreferenceUtils.getBoolean(getActivity(), "configHardwareDecode", false);
        mLiveGridAdapter.setUseHWDecode(needUseHwDecode);
    }

    /**
     * true gives the grid the full frame; false gives it 55% of the layout width. The remaining
     * 45% matches the landscape panel width set in showView: a width of 2000 gives 1100 for the
     * grid and 900 for the panel.
     */
    private void setLandRSGridViewLayoutParam(boolean isLand) {
        int mWidth = (int) (mConstraintLayout.getWidth() * 0.55);
        FrameLayout.LayoutParams layoutParams = isLand ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) :
                new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        mRSGridView.setLayoutParams(layoutParams);
    }

    /**
     * Each link from the selected video view to its OpenGL surface may be null, and the mode is
     * forwarded only when all exist.
     */
    private void setOpenGLSurfaceShowMode(int showMode) {
        if ((mLiveViewModel.liveVideoView.get() != null) && (mLiveViewModel.liveVideoView.get().getVideoView() != null)
                && (mLiveViewModel.liveVideoView.get().getVideoView().getOpenGLSurfaceView() != null))
        {
            mLiveViewModel.liveVideoView.get().getVideoView().getOpenGLSurfaceView().setShowMode(showMode);
        }
    }

    private void setShowMode(int type) {
        mLiveViewModel.windowIndex.set(type);
        // keep the OpenGL surface in the same show mode as the window index
        setOpenGLSurfaceShowMode(type);
    }

    /**
     * The force-preview button is shown unselected when configLaunch is 0, whatever value is
     * stored, and is hidden in one app configuration. The cast button is set up first because it
     * lives in the same toolbar.
     */
    private void setUpToolBar(View view) {
        initGoogleCastBtn(view);

        ImageView forcePreviewBtn = (ImageView) view.findViewById(R.id.iv_force_preview);
        if (AppConfig.isBascomApp()) {
            forcePreviewBtn.setVisibility(View.GONE);
        } else {
            boolean forcePreview = PreferenceUtils.getBoolean(mainActivity, "force_preview", false);
            forcePreviewBtn.setVisibility(View.VISIBLE);
            if (PreferenceUtils.getInt(mainActivity, "configLaunch", AppConfig.product.getDefaultLaunchType()) == 0) {
                forcePreviewBtn.setSelected(false);
            } else {
                forcePreviewBtn.setSelected(forcePreview);
            }
        }


        int menuId = ScreenUtils.isPortrait() ? R.drawable.ic_menu : R.drawable.ic_menu;
        int moreId = ScreenUtils.isPortrait() ? R.drawable.ic_more : R.drawable.ic_more;
        changeToolbar(mLiveViewModel.pageText.get(), menuId, moreId);

    }

    /**
     * "Later" restarts the 14-day wait by storing now as installDate. "Yes" stores the version
     * code so evaluateAppScore stays quiet until it rises, then opens the store page.
     */
    private void showEvaluateDialog(final int evaluateVersionCode) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mainActivity, 1);
        builder.setTitle("").setMessage(getString(R.string.LIVE_EVALUATE_LIKE)).setCancelable(false)
                .addAction(0, R.string.LIVE_EVALUATE_LATER, CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    PreferenceUtils.setLong(mainActivity, "installDate", System.currentTimeMillis());
                    dialog.dismiss();
                })
                .setLeftAction(R.string.LIVE_EVALUATE_YES, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    PreferenceUtils.setInt(mainActivity, "evaluateVersionCode", evaluateVersionCode);
                    dialog.dismiss();
                    AppStoreUtils.openAppStore(getContext(), "com.example.viewer");
                });
        builder.show();
    }

    /**
     * Toggles the face panel. Opening needs a current channel on a connected device; an offline
     * device only gets a toast. The fragment becomes the panel's load interface, the face
     * parameter session starts, and a tap on the container stops it and closes the panel.
     */
    private void showFaceIntelligenceView() {
        if (mLiveViewModel == null) {
            return;
        }

        if (mLiveViewModel.liveVideoView == null) {
            return;
        }

        if (faceIntelligenceView == null) {
            faceIntelligenceView = new FaceIntelligenceView(getContext());
        }

        if (mFaceContainerLayout == null) {
            mFaceContainerLayout = new RelativeLayout(mainActivity);
            mFaceContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    faceIntelligenceView.getFaceIntelligenceViewModel().stopHumanFaceParam();
                    closeView();
                }
            });
        }

        if (mFaceContainerLayout.getParent() == null) {
            LiveVideoViewViewModel liveVideoViewViewModel = mLiveViewModel.liveVideoView.get();
            if (liveVideoViewViewModel == null || liveVideoViewViewModel.getRsChannel() == null || liveVideoViewViewModel.getRsChannel().getmDevice() == null) {
                return;
            }
            RSDevice device = liveVideoViewViewModel.getRsChannel().getmDevice();
            if (!device.isConnected.get()) {
                ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
                return;
            }
            faceIntelligenceView.attachLoadInterface(this);
            faceIntelligenceView.attachToLiveVideoView(mLiveViewModel.liveVideoView.get());
            faceIntelligenceView.getFaceIntelligenceViewModel().startHumanFaceParam();
            showView(7);
        } else {
            closeView();

        }
    }

    private void showFaceView() {
        if (mLiveViewModel == null) {
            return;
        }
        mLiveViewModel.showFaceView();
    }

    /**
     * Toggle pattern shared by the panels: build the view and container once, open when the
     * container is detached, otherwise close.
     */
    private void showFishEyeView() {
        if (fishEyeView == null) {
            fishEyeView = new FishEyeView(mainActivity, mFishEyeViewModel);
        }

        if (mFishEyeContainerLayout == null) {
            mFishEyeContainerLayout = new RelativeLayout(mainActivity);
        }

        if (mFishEyeContainerLayout.getParent() == null) {
            showView(2);
        } else {
            closeView();
        }
    }

    private void showFlingView() {

        if (mFlingDeviceView == null) {
            mFlingDeviceView = new FlingDeviceView(mainActivity);
        }
        if (mFlingDeviceView.getParent() == null) {
            showView(8);
        } else {
            closeView();
        }
    }

    /**
     * Does nothing unless favorite groups are enabled. Any active talk is closed before the panel
     * opens, and the group view is registered with the view model once, when it is created.
     */
    private void showGroupView() {
        if (!AppConfig.product.isUseFavoriteGroup()) {
            return;
        }

        tryCloseTalk();
        if (groupChannelView == null) {
            groupChannelView = new GroupChannelView(mainActivity, mLiveViewModel);
            groupChannelView.setLiveViewModel(mLiveViewModel);
            mLiveViewModel.addLiveVideoInterface(groupChannelView);
        }

        if (mGroupContainerLayout == null) {
            mGroupContainerLayout = new RelativeLayout(mainActivity);
            mGroupContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }

        if (mGroupContainerLayout.getParent() == null) {
            showView(3);
        } else {
            closeView();
        }
    }

    private void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * The preset lists are used only when the view is built. Because clearChildView drops the PTZ
     * view, each open after a close builds it again with fresh lists and the current channel.
     */
    private void showPtzToolView(List<Integer> presetPointList,
                                 List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> presetPointObjList) {
        if (ptzToolView == null) {
            mPtzToolViewModel.setRSChannel(mLiveViewModel.liveVideoView.get().getRsChannel());
            ptzToolView = new PtzToolView(mainActivity, mPtzToolViewModel, presetPointList, presetPointObjList);
        }

        if (mPtzToolContainerLayout == null) {
            mPtzToolContainerLayout = new RelativeLayout(mainActivity);
        }

        if (mPtzToolContainerLayout.getParent() == null) {
            showView(1);
        } else {
            closeView();
        }
    }

    private void showSetAllStreamTypeView() {
        if (setAllStreamTypeView == null) {
            setAllStreamTypeView = new SetAllStreamTypeView(mainActivity, mSetAllStreamTypeViewModel);
        }

        if (mSetAllStreamTypeContainerLayout == null) {
            mSetAllStreamTypeContainerLayout = new RelativeLayout(mainActivity);
            mSetAllStreamTypeContainerLayout.setBackgroundColor(Color.TRANSPARENT);
            mSetAllStreamTypeContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }

        if (mSetAllStreamTypeContainerLayout.getParent() == null) {
            mSetAllStreamTypeViewModel.setLiveViewModel(mLiveViewModel);
            showView(9);
        } else {
            closeView();
        }
    }

    /**
     * Opens only when isShowSplit is false and the container is detached; any other state closes.
     * Other panels are cleared before the split panel opens.
     */
    private void showSplitView() {

        if (mainActivity == null) {
            return;
        }

        if (splitView == null) {
            splitView = new SplitView(mainActivity);
        }

        if (mSplitContainerLayout == null) {
            mSplitContainerLayout = new RelativeLayout(mainActivity);
            mSplitContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }

        if (!isShowSplit && mSplitContainerLayout.getParent() == null) {
            clearChildView();
            mSplitContainerLayout.setBackgroundColor(Color.TRANSPARENT);
            showView(6);

        } else {
            closeView();
        }
    }

    private void showStreamTypeView() {

        if (streamTypeView == null) {
            streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
        }

        if (mStreamTypeContainerLayout == null) {
            mStreamTypeContainerLayout = new RelativeLayout(mainActivity);
            mStreamTypeContainerLayout.setBackgroundColor(Color.TRANSPARENT);
            mStreamTypeContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }

        // The stream type view model is bound to the selected video view only on open, and
        // closeView unbinds it.
        if (mStreamTypeContainerLayout.getParent() == null) {
            mStreamTypeViewModel.setLiveVideoViewViewModel(mLiveViewModel.liveVideoView.get());
            showView(4);
        } else {
            closeView();
        }
    }

    private void showTalkView() {
        if (talkView == null) {
            talkView = new TalkView(mainActivity, mTalkViewModel);
        }

        if (mTalkContainerLayout == null) {
            mTalkContainerLayout = new RelativeLayout(mainActivity);
        }

        if (mTalkContainerLayout.getParent() == null) {
            showView(5);
        } else {
            closeView();
        }
    }

    /**
     * Sizes and opens a panel. In landscape the container fills the layout and the panel takes 45%
     * of its width at the end. In portrait the panel fills the gap between the video frame and the
     * bottom toolbar: frame top 100, frame bottom 700 and toolbar top 1500 give a 1400-tall
     * container with an 800-tall panel. Fling spans the whole area from the top toolbar to the
     * bottom toolbar.
     */
    private void showView(int showMode) {
        clearChildView();
        ConstraintLayout.LayoutParams layoutParams;
        RelativeLayout.LayoutParams rsLayoutParams;
        ConstraintLayout.LayoutParams constraintLayoutParams;
        if (ScreenUtils.isLandscape()) {
            // The split view shows the grid's current layout and its orientation style before it
            // is attached.
            if (showMode == 6) {
                splitView.setSplitType(mLiveGridAdapter.getShowView());
                splitView.setLand(true);
            }
            layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

            rsLayoutParams = new RelativeLayout.LayoutParams((int) (mConstraintLayout.getWidth() * 0.45), -1);
            rsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

            constraintLayoutParams = new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() * 4 / 10, -1);
            constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            if (showMode == 6) {
                splitView.setSplitType(mLiveGridAdapter.getShowView());
                splitView.setLand(false);
            }
            int containerHeight = mBindingView.bottomToolbar.getTop() - mLiveVideoViewLayout.getTop();

            if (showMode == 8) {
                layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topToTop = R.id.include;
                layoutParams.bottomToBottom = R.id.bottom_toolbar;
            } else {
                layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
                layoutParams.bottomToTop = R.id.bottom_toolbar;
            }


            rsLayoutParams
                    = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    mBindingView.bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom());
            rsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            constraintLayoutParams = new ConstraintLayout.LayoutParams(-1, mBindingView.bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom());
            constraintLayoutParams.topToBottom = R.id.frame_live;
            constraintLayoutParams.bottomToTop = R.id.bottom_toolbar;

        }

        Animation animation = AnimationUtils.loadAnimation(mainActivity,
                ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_in : R.anim.anim_channel_group_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (showMode == 6) {
                    splitView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (splitView != null) {
                                splitView.fadeInAnim();
                            }
                        }
                    }, 100);
                }
            }

            // The PTZ and fisheye tutorials appear only after their panels finish sliding in.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (showMode == 1) {
                    LiveTutorialView.showPTZTutorialView(mainActivity);
                } else if (showMode == 2) {
                    LiveTutorialView.showFishEyesTutorialView(mainActivity);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // In landscape, PTZ and fisheye shrink the grid to 55% so the panel sits beside the video.
        if (ScreenUtils.isLandscape()) {
            if (showMode == 2 || showMode == 1) {
                setLandRSGridViewLayoutParam(false);
            }
        }

        startInAnim(showMode, animation, layoutParams, rsLayoutParams, constraintLayoutParams);
    }

    /**
     * Sorts rows by the name comparator before the adapter is told the data changed.
     */
    private void sortLiveDeviceItem() {
        if (!mLiveDeviceItems.isEmpty()) {
            Collections.sort(mLiveDeviceItems, deviceNameSortComparator);
        }
    }

    /**
     * Expects the show method to have created the container, and for most modes the panel view;
     * set-all and stream type views are recreated here if missing. Each mode attaches its panel,
     * records itself in windowIndex and the OpenGL surface, and mostly resets the split icon and
     * isShowSplit. Fling is added without a container. Only the panel view animates.
     */
    private void startInAnim(int showMode, Animation animation, ConstraintLayout.LayoutParams layoutParams, RelativeLayout.LayoutParams rsLayoutParams, ConstraintLayout.LayoutParams constraintLayoutParams) {

        View currentView = null;

        switch (showMode) {
            case 9:
                if (setAllStreamTypeView == null) {
                    setAllStreamTypeView = new SetAllStreamTypeView(mainActivity, mSetAllStreamTypeViewModel);
                }
                mSetAllStreamTypeContainerLayout.addView(setAllStreamTypeView, rsLayoutParams);
                mConstraintLayout.addView(mSetAllStreamTypeContainerLayout, layoutParams);

                isShowSplit = false;
                setShowMode(9);
                setDefaultSplitSrc();
                currentView = setAllStreamTypeView;
                break;
            case 6:
                mSplitContainerLayout.addView(splitView, rsLayoutParams);
                mConstraintLayout.addView(mSplitContainerLayout, layoutParams);
                setShowMode(6);
                isShowSplit = true;
                currentView = splitView;
                break;
            case 1:
                mPtzToolContainerLayout.addView(ptzToolView, rsLayoutParams);
                mConstraintLayout.addView(mPtzToolContainerLayout, layoutParams);
                setShowMode(1);
                setDefaultSplitSrc();
                isShowSplit = false;
                currentView = ptzToolView;
                break;

            case 2:
                mFishEyeContainerLayout.addView(fishEyeView, rsLayoutParams);
                mConstraintLayout.addView(mFishEyeContainerLayout, layoutParams);
                setShowMode(2);
                setDefaultSplitSrc();
                isShowSplit = false;
                // Tells the fisheye view model that its panel is now open.
                EventBus.getDefault().post(new LiveFishEyeViewModelEvent(2));
                currentView = fishEyeView;
                break;

            case 3:
                mGroupContainerLayout.addView(groupChannelView, rsLayoutParams);
                mConstraintLayout.addView(mGroupContainerLayout, layoutParams);
                // Group channels are refreshed on each open, and their status is shown only in
                // landscape.
                groupChannelView.refreshGroupChannels();
                setDefaultSplitSrc();
                isShowSplit = false;
                setShowMode(3);
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                    groupChannelView.setChannelStatusVisible(true);
                } else {
                    groupChannelView.setChannelStatusVisible(false);
                }
                currentView = groupChannelView;
                break;
            case 4:
                if (streamTypeView == null) {
                    streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
                }
                mStreamTypeContainerLayout.addView(streamTypeView, rsLayoutParams);
                mConstraintLayout.addView(mStreamTypeContainerLayout, layoutParams);
                setShowMode(4);
                setDefaultSplitSrc();
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                }
                currentView = streamTypeView;
                break;
            case 5:
                mTalkContainerLayout.addView(talkView, rsLayoutParams);
                mConstraintLayout.addView(mTalkContainerLayout, layoutParams);
                setShowMode(5);
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                }
                currentView = talkView;
                break;
            case 7:
                mFaceContainerLayout.addView(faceIntelligenceView, rsLayoutParams);
                mConstraintLayout.addView(mFaceContainerLayout, layoutParams);
                isShowSplit = false;
                setShowMode(7);
                setDefaultSplitSrc();
                currentView = faceIntelligenceView;
                break;
            case 8:
                mConstraintLayout.addView(mFlingDeviceView, layoutParams);
                setShowMode(8);
                currentView = mFlingDeviceView;
                break;
            default:
                break;
        }
        if (currentView != null) {
            currentView.startAnimation(animation);
        }
    }

    /**
     * Chooses the panel to animate from windowIndex. If that panel is not attached it returns
     * without animating, so closeView's cleanup never runs. The face panel also requires its
     * session to be closed.
     */
    private void startOutAnim(Animation animation) {
        View currentView = null;
        switch (mLiveViewModel.windowIndex.get()) {
            case 9:
                if (setAllStreamTypeView != null && setAllStreamTypeView.getParent() != null) {
                    currentView = setAllStreamTypeView;
                } else {
                    return;
                }
                break;
            case 6:
                if (splitView != null && splitView.getParent() != null) {
                    splitView.fadeOutAnim();
                    currentView = splitView;
                } else {
                    return;
                }
                break;
            case 1:
                if (ptzToolView != null && ptzToolView.getParent() != null) {
                    currentView = ptzToolView;
                } else {
                    return;
                }
                break;
            case 2:
                if (fishEyeView != null && fishEyeView.getParent() != null) {
                    currentView = fishEyeView;
                } else {
                    return;
                }
                break;
            case 3:
                if (groupChannelView != null && groupChannelView.getParent() != null) {
                    currentView = groupChannelView;
                } else {
                    return;
                }
                break;
            case 4:
                if (streamTypeView != null && streamTypeView.getParent() != null) {
                    currentView = streamTypeView;
                } else {
                    return;
                }
                break;
            case 5:
                if (talkView != null && talkView.getParent() != null) {
                    currentView = talkView;
                } else {
                    return;
                }
                break;
            case 7:

                if (faceIntelligenceView != null && faceIntelligenceView.getParent() != null && faceIntelligenceView.getFaceIntelligenceViewModel().isSessionClose()) {
                    currentView = faceIntelligenceView;
                } else {
                    return;
                }
                break;
            case 8:
                if (mFlingDeviceView != null && mFlingDeviceView.getParent() != null) {
                    currentView = mFlingDeviceView;
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        currentView.startAnimation(animation);
    }

    /**
     * Shows the landscape toolbar and starts a 5-second timer, after which doNext hides it.
     */
    private void startTimerToHideLandTool() {
        mLiveViewModel.uiState.landToolbarVisible.set(true);
        TimerUtils.timer(5 * 1000L, this);
    }

    private void tryCloseTalk() {
        if (mLiveViewModel != null) {
            mLiveViewModel.tryCloseTalking();
        }
    }

    /**
     * Syncs each row's push switch with its device model. Rows are matched to devices by
     * reference. Only DallaTia-push devices are updated, and
     * pushOn == 1 means enabled.
     */
    private void updateAlarmSetting() {
        if (!AppConfig.product.isShowNfSettingInLive()) {
            return;
        }
        io.reactivex.Observable.fromIterable(DeviceRepostiory.INSTANCE.getList()).subscribe(new Consumer<RSDevice>() {
            @Override
            public void accept(RSDevice rsDevice) throws Exception {
                for (int i = 0; i < mLiveDeviceItems.size(); i++) {
                    MultiItemEntity multiItemEntity = mLiveDeviceItems.get(i);
                    if (multiItemEntity instanceof LiveDeviceItem && ((LiveDeviceItem) multiItemEntity).getRsDevice() == rsDevice) {
                        DeviceModel deviceModel = rsDevice.getModel();
                        if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                            LiveDeviceItem liveDeviceItem = (LiveDeviceItem) multiItemEntity;
                            liveDeviceItem.getNotificationSettingItem().pushEnabled.set(deviceModel.getPushOn() == 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * The load interface is backed by the fragment's own progress dialog.
     */
    @Override
    public void dismissLoading() {
        hideProgressDialog();
    }

    /**
     * The timer is cancelled on its first tick, so each startTimerToHideLandTool hides the toolbar
     * once. Hiding applies only if the screen is still landscape.
     */
    @Override
    public void doNext(long number) {
        TimerUtils.cancel();
        if (ScreenUtils.isLandscape()) {
            mLiveViewModel.uiState.landToolbarVisible.set(false);
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;

            UtilComponent utilComponent = DaggerUtilComponent.builder()
                    .utilModule(new UtilModule(context))
                    .build();

            LiveComponent liveComponent = DaggerLiveComponent.builder()
                    .utilComponent(utilComponent)
                    .liveModule(new LiveModule(context))
                    .build();

            liveComponent.injectLiveFragment(this);
            liveComponent.injectLiveViewModel(mLiveViewModel);
            liveComponent.injectStreamTypeViewModel(mStreamTypeViewModel);
            liveComponent.injectSetAllStreamTypeViewModel(mSetAllStreamTypeViewModel);
            liveComponent.injectFishEyeViewModel(mFishEyeViewModel);
            liveComponent.injectTalkViewModel(mTalkViewModel);
        }
    }

    /**
     * castType 0 casts through the current Google Cast session, and returns when there is no media
     * client. castType 1 sends the URL to the fling manager. The sentinel strings "failed",
     * "no_permission" and "device_busy" stop loading and show a toast where needed.
     */
    @Override
    public void onCastChannel(final RSChannel channel, int castType) {
        if (castType == 0) {
            final RemoteMediaClient remoteMediaClient = castWithLifeObserver.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }
            // A logging callback is registered on every cast request.
            remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                @Override
                public void onMetadataUpdated() {
                    super.onMetadataUpdated();
                    LogUtils.debug(TAG, "onMetadataUpdated: ");
                }

                @Override
                public void onSendingRemoteMediaRequest() {
                    super.onSendingRemoteMediaRequest();
                    LogUtils.debug(TAG, "onSendingRemoteMediaRequest: ");
                }

                @Override
                public void onStatusUpdated() {
                    super.onStatusUpdated();
                    LogUtils.debug(TAG, "onStatusUpdated: ");
                }
            });
            getCastUrl(channel, castType).subscribe(new Consumer<String>() {
                @Override
                public void accept(final String url) {
                    if ("failed".equals(url)) {
                        return;
                    }
                    if ("no_permission".equals(url)) {
                        ToastUtils.showLong(R.string.IDS_NOPERMISSION);
                        return;
                    }

                    if ("device_busy".equals(url)) {
                        ToastUtils.showLong(R.string.LIVE_WIRELESS_PAIR_DEVICE_BUSY);
                        return;
                    }
                    // The device name becomes the title and the channel name the subtitle. Loading
                    // is set to autoplay.
                    MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                    mediaMetadata.putString(MediaMetadata.KEY_TITLE, channel.getmDevice().getModel().getDevName());
                    mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, channel.getModel().getChannelName());
                    MediaInfo mediaInfo =
                            new MediaInfo.Builder(url)
                                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                    .setContentType("videos/mp4")
                                    .setMetadata(mediaMetadata)
                                    .build();
                    MediaLoadOptions loadOptions = new MediaLoadOptions.Builder()
                            .setAutoplay(true)
                            .build();
                    try {
                        remoteMediaClient.load(mediaInfo, loadOptions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, throwable -> {
                LogUtils.error(TAG, "getCastUrl error " + throwable);
                // Errors may arrive off the main thread, so the dialog is dismissed through the
                // main-looper handler.
                mHandler.post(() -> dismissLoading());
            });
        } else if (castType == 1) {
            getCastUrl(channel, castType).subscribe(new Consumer<String>() {
                @Override
                public void accept(String url) {
                    if ("failed".equals(url)) {
                        return;
                    }
                    if ("no_permission".equals(url)) {
                        ToastUtils.showLong(R.string.IDS_NOPERMISSION);
                        return;
                    }

                    if ("device_busy".equals(url)) {
                        ToastUtils.showLong(R.string.LIVE_WIRELESS_PAIR_DEVICE_BUSY);
                        return;
                    }
                    String deviceName = channel.getmDevice().getModel().getDevName() + "  " + channel.getModel().getChannelName();
                    FlingManager.getInstance(mainActivity).fling(url, deviceName);
                }
            }, throwable -> {
                LogUtils.error(TAG, "getCastUrl error " + throwable);
                mHandler.post(() -> dismissLoading());
            });
        }
    }

    /**
     * The fragment keeps running and rebuilds its view in place on rotation. The grid, panels and
     * cast button are detached before the old bindings are dropped, so they can be reattached to
     * the new layout. The panel is restored in a post, after layout, because showView reads
     * measured sizes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mRSGridView != null) {
            LogUtils.debug("onConfigurationChanged", "removeView(mRSGridView) start");
            mLiveVideoViewLayout.removeView(mRSGridView);
            LogUtils.debug("onConfigurationChanged", "removeView(mRSGridView) end");
        }

        clearChildView();
        if (castContainer != null && mGoogleCastBtn != null) {
            castContainer.removeView(mGoogleCastBtn);
        }
        castContainer = null;
        mBindingView = null;
        mLandBindView = null;
        mDevRecycler = null;
        // Clearing the root removes the old binding's views; the new binding is inflated into the
        // same root.
        rootView.removeAllViews();

        if (ScreenUtils.isPortrait()) {
            mBindingView = DataBindingUtil.inflate(mInflater, R.layout.live_frag, rootView, true);
            mConstraintLayout = mBindingView.constraintLayout;
            mLiveVideoViewLayout = mBindingView.frameLive;
            mBindingView.setViewmodel(mLiveViewModel);
            mBindingView.setClickListener(getClickListener());
            setUpToolBar(mBindingView.getRoot());
            mainActivity.onDrawerSlideOpenAble(true);
            mLiveViewModel.uiState.landscape.set(false);
            StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true, mBindingView.getRoot());
            initBadge(getActivity(), mBindingView.include.ivMenu);
            if (AppConfig.product.isSupportSetAllStreamType()) {
                mBindingView.include.ivStream.setVisibility(View.VISIBLE);
            }
        } else {
            mLandBindView = DataBindingUtil.inflate(mInflater, R.layout.live_frag_land, rootView, true);
            mConstraintLayout = mLandBindView.constraintLayout;
            mLiveVideoViewLayout = mLandBindView.frameLive;
            mLandBindView.setViewmodel(mLiveViewModel);
            mainActivity.onDrawerSlideOpenAble(false);
            mLiveViewModel.uiState.landscape.set(true);
            StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), false, mLandBindView.getRoot());
        }

        initRecyclerView();
        LogUtils.debug("onConfigurationChanged", "addView(mRSGridView) start");
        if (ScreenUtils.isPortrait()) {
            int width = ScreenUtils.getScreenWidth();

            // The portrait grid height comes from the stored aspect-ratio setting (default 1) and
            // the screen width. Landscape fills the frame.
            int videoAspectRatio =
                    PreferenceUtils.getInt(this.mainActivity, "configVideoAspectRatio", 1);
            int videoViewHeight = AspectRatioUtils.getAspectRatio(videoAspectRatio, width);
            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoViewHeight);
            mLiveVideoViewLayout.addView(mRSGridView, lp);
        } else {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mLiveVideoViewLayout.addView(mRSGridView, params);
        }
        LogUtils.debug("onConfigurationChanged", "addView(mRSGridView) end");
        // The toolbar position, view model links and PTZ setup must be renewed because they
        // referred to views of the old layout.
        setBottomToolbarHeight();
        addLiveVideoInterface();
        initPtzViewModel();

        mConstraintLayout.post(new Runnable() {
            @Override
            public void run() {
                restoreShowMode();
                restoreToolButton();
            }
        });
        LogUtils.debug("onConfigurationChanged", "end");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns no view when the host is not a MainActivity. Only the root and the binding are
     * inflated here; the grid and list are built in onViewCreated. The cast observer follows the
     * view lifecycle, so it ends with this view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mainActivity == null) {
            LogUtils.info(TAG, "mainActivity is null");
            return null;
        }
        mInflater = inflater;
        rootView = (ViewGroup) inflater.inflate(R.layout.live_frag_content, container, false);
        if (ScreenUtils.isPortrait()) {
            LogUtils.info(TAG, "onCreateView port");
            mBindingView = DataBindingUtil.inflate(inflater, R.layout.live_frag, rootView, true);
            mConstraintLayout = mBindingView.constraintLayout;
            mLiveVideoViewLayout = mBindingView.frameLive;
        } else {
            LogUtils.info(TAG, "onCreateView land");
            mLandBindView = DataBindingUtil.inflate(inflater, R.layout.live_frag_land, rootView, true);
            mConstraintLayout = mLandBindView.constraintLayout;
            mLiveVideoViewLayout = mLandBindView.frameLive;
        }
        mLiveViewModel.soundOff = false;
        if (AppConfig.product.isEnableCast()) {
            getViewLifecycleOwner().getLifecycle().addObserver(getCastLifeObserver());
        }
        return rootView;
    }

    /**
     * Panels and the cast button are detached before their references are dropped. Row callbacks
     * are removed and the view model cleared before the views are released.
     */
    @Override
    public void onDestroyView() {
        LogUtils.info(TAG, "onDestroyView: ");

        clearChildView();

        if (mGoogleCastBtn != null && castContainer != null) {
            castContainer.removeView(mGoogleCastBtn);
        }

        mGoogleCastBtn = null;

        castContainer = null;
        clearViews();
        clearCallbacks();
        mLiveViewModel.clear();
        mConstraintLayout = null;
        mLiveVideoViewLayout = null;
        mRSGridView = null;
        mDevRecycler = null;
        mBindingView = null;
        mLandBindView = null;
        rootView = null;
        mProgressDialog = null;
        super.onDestroyView();
    }

    /**
     * Releases the activity references taken in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }

    /**
     * Discovery callbacks may come from any thread, so state changes are switched to the main
     * thread.
     */
    @Override
    public void onDiscoverFailed() {
        LogUtils.error(TAG, "====onDiscoverFailed:");
        io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            mLiveViewModel.changeFlingState(false);
        });
    }

    @Override
    public void onDiscovered() {
        LogUtils.debug(TAG, "====onDiscovered:");
        io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mBindingView != null) {
                // The fling menu entry is enabled only when discovery happens while the portrait
                // binding exists.
                isShowFling = true;
            } else {
                isShowFling = false;
            }
            mLiveViewModel.changeFlingState(true);
        });
    }

    /**
     * Type 1 opens remote settings for new-API devices and the face panel for others. It reads the
     * device of the currently selected video view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceIntelligenceViewModelEvent event) {
        if (event.getEventType() == 1) {
            RSDevice device = mLiveViewModel.liveVideoView.get().getRsChannel().getmDevice();
            if (device.isNewApi()) {
                Intent intent = new Intent(mainActivity, RemoteSettingNativeActivity.class);
                intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey());
                intent.putExtra("isFromLive", true);
                mainActivity.startActivity(intent);
            } else {
                showFaceIntelligenceView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveFishEyeViewModelEvent event) {
        if (event.getEventType() == 1) {
            showFishEyeView();
        }
    }

    /**
     * Type 1 opens the PTZ panel and type 2 closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LivePtzViewEvent event) {
        switch (event.getEventType()) {
            case 1:
                createPtzToolView();
                break;
            case 2:
                closeView();
                break;
            default:
                break;
        }
    }

    /**
     * For each listed type, the event type itself is passed to the grid as its show-view value
     * before the split panel toggles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveSplitViewModelEvent event) {
        int evnetType = event.getEventType();
        if (evnetType == 1 ||
                evnetType == 4 ||
                evnetType == 6 ||
                evnetType == 8 ||
                evnetType == 9 ||
                evnetType == 16) {
            mLiveGridAdapter.setShowView(evnetType, true, false);
            showSplitView();
        }

    }

    /**
     * Type 1 opens the talk panel; 3, 4 and 2 start, stop and reset its timer display, and are
     * ignored when no talk view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveTalkViewModelEvent event) {
        int evnetType = event.getEventType();
        if (evnetType == 1) {
            showTalkView();
        } else if (evnetType == 3) {
            if (talkView != null) {
                talkView.startChronometer();
            }
        } else if (evnetType == 4) {
            if (talkView != null) {
                talkView.stopChronometer();
            }
        } else if (evnetType == 2) {
            if (talkView != null) {
                talkView.resetChronometer();
            }
        }
    }

    /**
     * Routes video-view actions: 3 PTZ, 5 stream type, 0 fisheye, 8 split, 9 channel talk, 10
     * close, 11 playback, 12 groups, 17 face, 19 remote setting, 20 manual alarm and 22 reset
     * force preview. 14, 15 and any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoViewViewModelEvent event) {
        int eventType = event.getEventType();
        if (eventType == 3) {
            createPtzToolView();
        } else if (eventType == 5) {
            showStreamTypeView();
        } else if (eventType == 0) {
            showFishEyeView();
        } else if (eventType == 8) {
            // The data must be a Boolean. false sets isShowSplit so the following call closes the
            // split panel.
            boolean isCloseSplit = (Boolean) event.getData();
            if (!isCloseSplit) {
                isShowSplit = true;
            }
            showSplitView();
        } else if (eventType == 9) {
            isDeviceTalk = false;
            doTalkWithPermissionCheck();
        } else if (eventType == 10) {
            closeView();
        } else if (eventType == 11) {
            intent2PlayBack();
        } else if (eventType == 12) {
            showGroupView();
        } else if (eventType == 14 || eventType == 15) {
            // nothing to do for these events
        } else if (eventType == 17) {
            LogUtils.debug(TAG, "======>> EVENT_TYPE_FACE");
            showFaceView();
        } else if (eventType == 19) {
            remoteSetting();
        } else if (eventType == 20) {
            RSDevice rsDevice = (RSDevice) event.getData();
            intent2ManualAlarm(rsDevice);
        } else if (eventType == 22) {
            PreferenceUtils.setBoolean(mainActivity, "force_preview", false);
            mBindingView.include.ivForcePreview.setSelected(false);
        }

    }

    /**
     * Type 1 closes the fling panel and sets the fling state from whether a fling device is now
     * selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlingEvent event) {
        if (event.getEventType() == 1) {
            closeView();
            boolean isFling = FlingManager.getInstance(mainActivity).getCurrentDevice() != null;
            if (isFling) {
                mLiveViewModel.changeFlingState(true);
            } else {
                mLiveViewModel.changeFlingState(false);
            }
        }
    }

    /**
     * This EventBus path handles only data-set changes. Push progress events of the same type
     * arrive through the RxBus subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        RSDefine.ActionEventType eventType = event.getEventType();
        if (RSDefine.ActionEventType.NotifyDataSetChanged.equals(eventType)) {
            sortLiveDeviceItem();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLost() {
        LogUtils.error(TAG, "====onLost:");
    }

    /**
     * Undoes what onResume set up: grid and view model event registrations, the load interface,
     * property callbacks and the grid adapter link. Fling discovery stops when casting is enabled.
     */
    @Override
    public void onPause() {
        LogUtils.debug(TAG, "onPause: >>>>>>>");
        super.onPause();
        mRSGridView.unRegisterEvent();
        mLiveViewModel.setLoadInterface(null);
        mLiveViewModel.unRegisterEvent();
        if (streamTypeView != null) {
            streamTypeView.unRegisterEventBus();
        }

        removePropertyChangedCallback();
        mRSGridView.destroyRSGridAdapterInterface();

        if (AppConfig.product.isEnableCast()) {
            mFlingManager.setFlingListener(null);
            mFlingManager.stop();
        }
    }

    /**
     * Restore current play state.
     */
    @Override
    public void onResume() {
        LogUtils.debug(TAG, "onResume: ");
        super.onResume();
        mRSGridView.registerEvent();
        mLiveViewModel.setLoadInterface(this);
        mLiveViewModel.registerEvent();
        if (streamTypeView != null) {
            streamTypeView.registerEventBus();
        }

        addPropertyChangedCallback();
        mRSGridView.setmRSGridAdapterInterface(mLiveGridAdapter);
        setHWDecodeStatus();
        addLiveVideoInterface();
        setDefaultSplitSrc();
        GroupRepository.INSTANCE.updateDefaultGroup(mainActivity);
        mDevRecycler.post(new Runnable() {
            @Override
            public void run() {
                // Tutorials are shown only in portrait, and only while the fragment is still
                // attached.
                if (ScreenUtils.isLandscape()) return;
                if (mainActivity != null) {
                    if (mLiveDeviceItems.size() > 0) {
                        LiveTutorialView.showLiveDeviceTutorialView(mainActivity);
                    } else {
                        LiveTutorialView.showBasicTutorialView(mainActivity);
                    }
                }
            }
        });
        isShowSplit = false;
        Bundle args = getArguments();
        if (args != null && args.size() > 0) {
            operationArguments();
            setArguments(null);
        } else {
            restoreLiveData();
        }

        if (ScreenUtils.isPortrait() && mBindingView != null) {
            initBadge(getActivity(), mBindingView.include.ivMenu);
        }

        if (AppConfig.product.isEnableCast()) {
            mFlingManager.setFlingListener(this);
            mFlingManager.start();
        }

        if (AppConfig.product.isSupportUpgradeFTP()) {
            boolean isFirst = PreferenceUtils.getBoolean(mainActivity, "firstEnterToCheckFtpVersion", false);
            if (!isFirst) {
                checkDeviceFtpUpgrade();
            }
        }
    }

    /**
     * Event subscriptions are active from start to stop, wider than the resume-to-pause range used
     * for the grid's own events.
     */
    @Override
    public void onStart() {
        LogUtils.debug(TAG, "onStart: ");
        registerEvent();
        super.onStart();
    }

    @Override
    public void onStatusChange() {

    }

    /**
     * Events are unregistered before teardown so none arrive while panels close. The grid state is
     * saved before stopAllPlay, while the grid still lists its channels. Any talk is closed and
     * fling state reset before playback stops.
     */
    @Override
    public void onStop() {
        LogUtils.debug(TAG, "onStop: >>>>>>>>");
        unRegisterEvent();
        closeView();
        mLiveViewModel.clearLiveVideoInterface();
        mLiveViewModel.removePropertyChanged();
        saveLiveData();
        tryCloseTalk();
        LogUtils.debug(TAG, "onStop, ==== mLiveViewModel.stopAllPlay");

        if (AppConfig.product.isEnableCast()) {
            if (mLiveViewModel.liveVideoView.get() != null) {
                mLiveViewModel.changeFlingState(false);
            }
        }
        mLiveViewModel.stopAllPlay(false);
        super.onStop();
    }

    /**
     * Bind fragment layout.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mainActivity == null) {
            LogUtils.info(TAG, "mainActivity is null");
            return;
        }
        if (AppConfig.product.isAlarmIcon()) {
            mLiveViewModel.uiState.alarmVisible.set(true);
        }
        mProgressDialog = new ProgressDialog(mainActivity);
        mProgressDialog.setCancelable(false);
        initHandler();

        GroupRepository groupRepository = GroupRepository.INSTANCE;
        List<RSGroup> list = groupRepository.getList();
        // A default group is created when none exists, so group features always have one to show.
        if (list.size() == 0) {
            groupRepository.setDefaultGroup(getActivity());
        }

        if (ScreenUtils.isPortrait()) {
            StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true, mBindingView.getRoot());
            initBadge(getActivity(), mBindingView.include.ivMenu);
            mBindingView.setViewmodel(mLiveViewModel);
            mBindingView.setClickListener(getClickListener());
            mLiveViewModel.uiState.landscape.set(false);
            setUpToolBar(mBindingView.getRoot());
            mainActivity.onDrawerSlideOpenAble(true);
            if (AppConfig.product.isSupportSetAllStreamType()) {
                mBindingView.include.ivStream.setVisibility(View.VISIBLE);
            }
        } else {
            mLandBindView.setViewmodel(mLiveViewModel);
            mainActivity.onDrawerSlideOpenAble(false);
            mLiveViewModel.uiState.landscape.set(true);
            StatusBarUtils.setDrawableForDrawerLayoutInFragment(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), false, mLandBindView.getRoot());
        }

        initRecyclerView();
        // The grid is created after the list. Its adapter starts empty and is given to the view
        // model, which plays channels through it.
        mRSGridView = new RSGridView(mainActivity);
        mRSGridView.setBackgroundColor(ColorUtils.getColor(R.color.black));
        mLiveGridAdapter = new LiveGridAdapter(getActivity(), new ArrayList<RSChannel>(), mLiveViewModel);
        mLiveViewModel.setLiveGridAdapter(mLiveGridAdapter);
        mLiveViewModel.setCastChannelInterface(this);
        mLiveGridAdapter.notifyDataSetChanged();

        if (ScreenUtils.isPortrait()) {
            int width = ScreenUtils.getScreenWidth();
            int videoAspectRatio =
                    PreferenceUtils.getInt(mainActivity, "configVideoAspectRatio", 1);

            int videoViewHeight = AspectRatioUtils.getAspectRatio(videoAspectRatio, width);
            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoViewHeight);
            mLiveVideoViewLayout.addView(mRSGridView, lp);
        } else {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mLiveVideoViewLayout.addView(mRSGridView, params);
        }

        setBottomToolbarHeight();
        initPtzViewModel();

        if (AppConfig.product.enableEvaluateAppScore()) {
            evaluateAppScore();
        }

        if (AppConfig.product.isEnableCast()) {
            mFlingManager = FlingManager.getInstance(getActivity());
            mFlingManager.setFlingListener(this);
        }


        requestPermission();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!BatteryOptimizationUtils.isIgnoringBatteryOptimizations(false)) {
                boolean batteryOptimizationNeverDisplayAgain = PreferenceUtils.getBoolean(mainActivity, "batteryOptimizationNeverDisplayAgain", false);
                long startTime = PreferenceUtils.getLong(mainActivity, "batteryOptimizationStartTime", 0);
                // time span in days; negative when the start time lies in the past
                if (!batteryOptimizationNeverDisplayAgain && TimeUtils.getTimeSpanByNow(startTime, 86400000) <= -7) {
                    final boolean[] isCheck = {false};
                    PreferenceUtils.setLong(mainActivity, "batteryOptimizationStartTime", System.currentTimeMillis());
                    DialogBuilder<CustomDialog.CheckBoxMessageDialogBuilder> builder = new CustomDialog.CheckBoxMessageDialogBuilder(mainActivity, 0);
                    builder.setTitle(R.string.LOCALSETTING_BATTERY_WHITELIST_PERMISSION_REQUESTS)
                            .setMessage(StringUtils.getString(R.string.LOCALSETTING_BATTERY_WHITELIST_PERMISSION_REQUESTS_TIP, AppUtils.getAppName(), AppUtils.getAppName()))
                            .setCheckBoxText(R.string.IDS_SCHEDULE_GUIDE_NO_SHOW)
                            .setOnCheckedChangeListener((compoundButton, isCheckedP) -> isCheck[0] = isCheckedP)
                            .setCancelable(false)
                            .addAction(0, R.string.IDS_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                                PreferenceUtils.setBoolean(mainActivity, "batteryOptimizationNeverDisplayAgain", isCheck[0]);
                                dialog.dismiss();
                            })
                            .setLeftAction(R.string.IDS_SETTING, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                                PreferenceUtils.setBoolean(mainActivity, "batteryOptimizationNeverDisplayAgain", isCheck[0]);
                                BatteryOptimizationUtils.requestIgnoreBatteryOptimizations(null);
                                dialog.dismiss();
                            });
                    builder.show();
                }
            }
        }
    }

    /**
     * Portrait is requested only on the first entry into live view; later entries unlock the
     * orientation so the device can rotate freely.
     */
    @Override
    protected boolean requestPortrait() {
        if (PreferenceUtils.getBoolean(mainActivity, "firstEnterLive", true)) {
            PreferenceUtils.setBoolean(mainActivity, "firstEnterLive", false);
            return true;
        } else {
            this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return false;
        }
    }

    /**
     * Registers the EventBus subscribers and the RxBus notification stream together;
     * unRegisterEvent undoes both.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
        initNotificationRxBus();
    }

    public void setTouchDown(float rawX) {
        mRawX = rawX;
    }

    /**
     * Only a landscape tap, with less than 20 px of horizontal movement, toggles the toolbar. Taps
     * on the open device list or on the toolbar are ignored. A visible toolbar hides, and a hidden
     * one shows with auto-hide, but only when no panel is open (windowIndex 0).
     */
    public void setTouchUp(float rawX, float rawY) {
        if (Math.abs(rawX - mRawX) < 20 && ScreenUtils.isLandscape()) {

            if (mLandBindView == null) return;

            if (mLandBindView.deviceList.listContainer.isShown()) {
                Rect rect = new Rect();
                Rect localRect = new Rect();
                mLandBindView.bottomToolbar.toolbarLayout.getHitRect(localRect);

                mLandBindView.deviceList.listContainer.getHitRect(rect);
                // 由于将X轴与Y轴颠倒了
                int x = (int) (ScreenUtils.getScreenHeight() - rawY);
                int y = (int) rawX;
                if (rect.contains(y, x)) {
                    return;
                } else if (localRect.contains(y, x)) {
                    return;
                }

                if (mLandBindView.bottomToolbar.toolbarLayout.isShown()) {
                    mLiveViewModel.uiState.landToolbarVisible.set(false);
                } else {
                    if (mLiveViewModel.windowIndex.get() != 0) {
                        return;
                    }
                    startTimerToHideLandTool();
                }

            } else {
                if (mLandBindView.bottomToolbar.toolbarLayout.isShown()) {
                    Rect rect = new Rect();
                    mLandBindView.bottomToolbar.toolbarLayout.getHitRect(rect);
                    if (rect.contains((int) rawX, (int) rawY)) {
                        return;
                    }
                    TimerUtils.cancel();
                    mLiveViewModel.uiState.landToolbarVisible.set(false);
                } else {
                    if (mLiveViewModel.windowIndex.get() != 0) {
                        return;
                    }
                    startTimerToHideLandTool();
                }
            }
        }
    }


    /**
     * "No" stores a flag that stops onResume from checking for upgrades again. "Yes" starts the
     * upgrade on the device found by checkDeviceFtpUpgrade.
     */
    public void showFTPDialog() {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mainActivity, 1);

        builder.setTitle("").setMessage(getString(R.string.LIVE_FTP_GRADE_FIND_NEW_VERSION)).setCancelable(false)
                .addAction(0, getString(R.string.LIVE_FTP_GRADE_DIALOG_NO), CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    PreferenceUtils.setBoolean(mainActivity, "firstEnterToCheckFtpVersion", true);
                    dialog.dismiss();
                })
                .setLeftAction(0, getString(R.string.LIVE_FTP_GRADE_DIALOG_YES), CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (rsDeviceFtpGrade == null) return;
                    rsDeviceFtpGrade.upgradeFtp();
                });
        builder.show();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    /**
     * The registration check lets this run when the fragment is not registered. The disposed
     * subscription is replaced on the next registerEvent.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mRxBusDisposable != null) {
            mRxBusDisposable.dispose();
        }
    }

    /**
     * Holds the fragment through a weak reference so queued messages do not keep it alive.
     * handleMessage only records crash information when the reference is gone; it takes no action
     * for a live fragment.
     */
    static class ProcessHandler extends Handler {
        WeakReference<LiveFragment> mWeakReference;


        public ProcessHandler(LiveFragment liveFragment) {
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<>(liveFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null) {
                LiveFragment liveFragment = mWeakReference.get();
                if (liveFragment == null) {
                    CrashHandler.saveCrashInfo2File("LiveActivity-888");
                }
            } else {
                CrashHandler.saveCrashInfo2File("LiveActivity-889");
            }
        }
    }

}
