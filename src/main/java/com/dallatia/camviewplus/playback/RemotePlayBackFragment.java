/*
 * Runs the remote playback screen. It inflates a portrait or landscape data-binding layout and
 * builds a video grid, a device and channel list, a record type filter list and a calendar, then
 * hands user actions to RemotePlayBackViewModel. The component injection in onActivityCreated has
 * to run before any view setup, because every later step reads mRemotePlayBackViewModel and
 * mFishEyeViewModel. onResume either plays what the hosting activity asked for or rebuilds the
 * grid from preferences that onPause saved, so the two share preference keys and a JSON layout.
 * EventBus events from the view model drive the timebar, the calendar, the fish-eye panel and the
 * intelligence record type choice. Record type checkbox taps are folded into bitmasks and sent
 * back to the view model.
 */
package com.dallatia.camviewplus.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PlaybackDevExpandableAdapter;
import com.dallatia.camviewplus.adapter.PlaybackRecordTypeExpandableAdapter;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.PlaybackFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.tutorialview.LiveTutorialView;
import com.dallatia.camviewplus.customwidget.tutorialview.RemotePlayBackTutorialView;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBinding;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBinding;
import com.dallatia.camviewplus.functions.RecordConstants;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.injection.PlayBackComponent;
import com.dallatia.camviewplus.playback.injection.PlayBackComponentImpl;
import com.dallatia.camviewplus.playback.injection.RemotePlayBackModule;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ChannelListUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import drawerutils.StatusBarUtils;
import util.annotation.ConstructorAnnotation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the calendar listener, the timer callback, the device-selection listener
 * and both click listeners of the record type adapter; onCreate stores this in the two adapter
 * listener fields that setupApiDeviceRecordTypeAdapter installs.
 */
public class RemotePlayBackFragment extends BaseFragment implements CalendarView.OnCalendarListener,
        TimerUtils.TimerCallback,
        SelectDeviceListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = RemotePlayBackFragment.class.getSimpleName();

    @BindView(R.id.frame_remoteplay)
    @Nullable
    FrameLayout mRemotePlayVideoViewLayout;
    @BindView(R.id.buttom_tool_layout)
    @Nullable
    LinearLayout playbackBottomToolBar;
    @BindView(R.id.ll_progress_bar)
    @Nullable
    LinearLayout mProgressBar;
    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    @Nullable
    ImageView titleNextImg;
    @BindView(R.id.fl_title_sub_next)
    @Nullable
    FrameLayout titleSubFrame;
    @BindView(R.id.iv_title_sub_next)
    @Nullable
    ImageView titleSubNextImg;
    @BindView(R.id.remote_playback_layout_container)
    @Nullable
    RelativeLayout mLayoutContainer;
    @BindView(R.id.tv_show_time)
    @Nullable
    TextView tvShowTime;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;

    @BindView(R.id.fl_title_thumbnails_view)
    @Nullable
    FrameLayout switchViewLayout;
    @BindView(R.id.timebar)
    @Nullable
    ScalableTimebarView mScalableTimebarView;


    /**
     * Filled by the component injection in onActivityCreated, which then injects into this object
     * and links it to the playback view model; it stays unset if that method returns early.
     */
    @ConstructorAnnotation
    FishEyeViewModel mFishEyeViewModel;

    /**
     * Created once in onActivityCreated and kept for the fragment's life; onConfigurationChanged
     * detaches it from the old layout and adds it to the new video frame.
     */
    RSGridView mRSGridView;
    /**
     * Shared repository that supplies the device list for the device panel and resolves saved
     * channel keys back to channels in getChannels.
     */
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;

    /**
     * Parent passed to onCreateView; onConfigurationChanged inflates the new orientation's layout
     * straight into it, and onDestroyView empties it.
     */
    ViewGroup mContainer;

    /**
     * Only the binding for the current orientation is live; the other one is null or left over
     * from before a rotation, so code picks one by checking ScreenUtils.isPortrait() first.
     */
    private RemoteplaybackFragBinding mBindingView;
    private RemoteplaybackFragLandBinding mLandBindView;
    private CalendarView mCalendarView;
    private FishEyeView fishEyeView;

    /**
     * Horizontal position recorded by setTouchDown; setTouchUp compares the release position with
     * it to tell a tap from a swipe.
     */
    private float mRawX;

    /**
     * Kept so onConfigurationChanged can inflate the other layout without a new onCreateView call.
     */
    LayoutInflater mInflater;
    /**
     * Set in onAttach only when the host is a RemotePlayActivity and cleared in onDetach;
     * onActivityCreated skips all setup while it is null.
     */
    private RemotePlayActivity mActivity;
    @ConstructorAnnotation
    RemotePlayBackViewModel mRemotePlayBackViewModel;
    /**
     * Formatted time picked in ThumbnailActivity, written by onActivityResult; getChannels uses it
     * once while restoring the grid and then resets it to the empty string.
     */
    private String thumbnailTime = "";

    /**
     * mRecordRecyclerView shows the record type filter and mDevRecycler the device list; both are
     * looked up again from the current binding after each rebind.
     */
    private RecyclerView mRecordRecyclerView, mDevRecycler;
    private RecordTypeAdapter mRecordTypeAdapter;
    protected PlaybackRecordTypeExpandableAdapter mTypeExpandableAdapter;
    private RemotePlaybackGridAdapter mRemotePlaybackGridAdapter;
    /**
     * Year and zero-based month (as java.util.Calendar counts it) shown by the calendar;
     * onMonthChanged updates them and event 4 uses them to attach month search results.
     */
    private int mYear, mMonth;

    /**
     * Both are set to this fragment in onCreate and handed to each new
     * PlaybackRecordTypeExpandableAdapter, so record type row taps reach onItemClick and
     * onItemChildClick.
     */
    private BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener;
    private BaseQuickAdapter.OnItemClickListener mItemClickListener;
    /**
     * Top-level rows of the record type list for devices with the new API; rebuilt from scratch on
     * every setupApiDeviceRecordTypeAdapter call.
     */
    private List<MultiItemEntity> recordTypeItemHeaderList;
    /**
     * Flat list of DeviceItemModel rows, each holding ChannelItemModel sub items; initDeviceItems
     * refills the same list object, and position 0 is assumed to be a DeviceItemModel by
     * expandItem0.
     */
    private List<MultiItemEntity> mDeviceItems;

    private PlaybackDevExpandableAdapter mDevExpandableAdapter;
    /**
     * Device whose abilities decide which record type list is built; set from the first requested
     * channel or by onSelectDeviceChanged, and while it is null the fixed old-device list is used.
     */
    private RSDevice mRSDevice;
    /**
     * Created once so that rebuilding the record type list does not add a second divider
     * decoration to the recycler.
     */
    private DividerItemDecoration mDivider;
    /**
     * Id from RecordTypeCodes of the row tapped last; when the list is rebuilt, it decides which
     * headers and sub items start checked.
     */
    private int lastSelectRecordTypeId = 0;
    /**
     * True when the last checkbox tap left nothing selected, so no search type was sent; the
     * record type panel callback uses it to rebuild the list from the device abilities.
     */
    private boolean noSearchRecordType = false;
    /**
     * While true, rebuilding the new-API list checks every entry except the thermal group and its
     * items; it is cleared once the panel has been shown and set again when the device changes.
     */
    private boolean isFirstOpenRecordType = true;
    /**
     * Reacts to the record type panel's visibility observable; it only acts for a new-API device
     * and only when the panel has just been made visible.
     */
    private Observable.OnPropertyChangedCallback mShowRecordTypeChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The observable fires on both show and hide, so the get() test limits the work to the
            // moment the panel opens.
            if (mRSDevice != null && mRSDevice.isNewApi()
                    && mRemotePlayBackViewModel.showRecordTypeObservable.get()) {
                // A previous tap that cleared every box is undone by rebuilding from abilities.
                // Clearing the flag afterwards makes later rebuilds follow lastSelectRecordTypeId
                // instead of checking everything.
                if (noSearchRecordType) setupApiDeviceRecordTypeAdapter();
                isFirstOpenRecordType = false;
            }
        }
    };

    /**
     * One-shot record type for the intelligence dialog, where -1 means none;
     * queryIntelligenceRecordType uses an accepted value once and resets it to -1.
     */
    int recType = -1;

    /**
     * The platform recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public RemotePlayBackFragment() {
        // Required empty public constructor
    }


    /**
     * The Bundle is empty on purpose: onResume only treats arguments as a play request when the
     * bundle has entries, so a fresh instance restores the saved grid unless the host adds
     * arguments.
     */
    public static RemotePlayBackFragment newInstance() {
        Bundle args = new Bundle();
        RemotePlayBackFragment fragment = new RemotePlayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setup order matters: injection first, then binding and record types, then the device list,
     * the grid and its adapter, then the calendar, the callbacks and the toolbar height.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        AppLog.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Without a RemotePlayActivity host nothing is injected or built, and the method stops
        // here.
        if (mActivity == null) {
            AppLog.i(TAG, "mainActivity is null");
            return;
        }

        // The utility component is built first because the playback component takes it as a
        // dependency together with its own module.
        final UtilComponent utilComponent = DaggerUtilComponent
                .builder()
                .utilModule(new UtilModule(getContext()))
                .build();

        final PlayBackComponent playBackComponent = PlayBackComponentImpl.builder()
                .utilComponent(utilComponent)
                .remotePlayBackModule(new RemotePlayBackModule(getContext()))
                .build();

        // The fragment is injected first so both view model fields exist, then each view model is
        // injected, and finally the fish-eye model is linked into the playback model.
        playBackComponent
                .injectRemotePlayBackFragment(this);
        playBackComponent
                .injectRemotePlayBackViewModel(mRemotePlayBackViewModel);
        playBackComponent.injectFishEyeViewModel(mFishEyeViewModel);
        mRemotePlayBackViewModel.setmFishEyeViewModel(mFishEyeViewModel);

        // On first creation mRSDevice is still null, so setupRecordTypeAdapter builds the fixed
        // old-device list here; operationArguments or onSelectDeviceChanged replace it later with
        // device-specific entries.
        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
            AppLog.i(TAG, "ORIENTATION_PORTRAIT");
            mBindingView.setPlaybackmodel(mRemotePlayBackViewModel);
            // ButterKnife is bound again here to the same root that onCreateView already bound, so
            // the fields match the binding that has just been given its model.
            ButterKnife.bind(this, mBindingView.getRoot());
            setupRecordTypeAdapter();
            // Portrait shows a translucent status bar with the app's status bar drawable behind
            // it; landscape gets no drawable.
            StatusBarUtils.setTranslucentForActivity(mActivity, ContextCompat.getDrawable(mActivity, R.drawable.shape_statusbar_bg), true);

            setUpToolBar(mBindingView.getRoot());
        } else {
            AppLog.i(TAG, "ORIENTATION_LANDSCAPE");
            mLandBindView.setPlaybackmodel(mRemotePlayBackViewModel);
            // Landscape is bound here, not in onCreateView, so the ButterKnife fields point into
            // the landscape root from now on.
            ButterKnife.bind(this, mLandBindView.getRoot());
            setupRecordTypeAdapter();
            StatusBarUtils.setTranslucentForActivity(mActivity, null, false);

        }

        // Must follow the binding because initRecycler takes the device recycler from whichever
        // binding is current.
        initRecycler();

        // The grid is built in code, not in the layout, so the same instance can move between
        // layouts on rotation.
        mRSGridView = new RSGridView(mActivity);
        mRSGridView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black));

        // The adapter starts with no channels; restorePlayBackData or the view model's play calls
        // fill it later, and the view model keeps a reference to drive it.
        mRemotePlaybackGridAdapter = new RemotePlaybackGridAdapter(this.mActivity, new ArrayList<>(), mRemotePlayBackViewModel);
        mRemotePlayBackViewModel.setRemotePlaybackGridAdapter(mRemotePlaybackGridAdapter);
        mRemotePlaybackGridAdapter.notifyDataSetChanged();

        // In portrait the grid height comes from the aspect ratio preference, default 1, and the
        // screen width; landscape lets the grid fill its parent.
        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
            int screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            int videoAspectRatio = PreferenceUtils.getInt(this.mActivity, "configVideoAspectRatio", 1);
            int aspectRatio = AspectRatioUtils.getAspectRatio(videoAspectRatio, screenWidth);

            ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, aspectRatio);
            mRemotePlayVideoViewLayout.addView(mRSGridView, vl);
        } else {
            ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRemotePlayVideoViewLayout.addView(mRSGridView, vl);

            // Reserves 200 dp, converted to pixels, on the left of the landscape layout for the
            // device list.
            int mDevRecyclerViewWidth = 200;
            mLandBindView.offsetLayout.setLeftOffset(AppUtils.dp2px(getActivity(), mDevRecyclerViewWidth));

        }

        initCalendar();
        addPropertyChangedCallback();
        // The view model receives timebar drag callbacks, so dragging the bar changes playback
        // through the view model.
        mScalableTimebarView.setOnBarMoveListener(mRemotePlayBackViewModel);

        // Selects the first cell so the grid has a current video view before any data is restored.
        mRSGridView.setVideoViewSelected(0);
        setBottomToolbarHeight();
        addObserver();
        // Under this app configuration flag the month label in either layout gets the theme colour
        // and a calendar icon on its left.
        if (AppConfig.isHomeSafeViewApp()) {
            if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
                mBindingView.calendarMonthText.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.themeItemEnd));
                mBindingView.calendarMonthText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calender_on, 0, 0, 0);
            } else {
                mLandBindView.tvDateOfMonth.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.themeItemEnd));
                mLandBindView.tvDateOfMonth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calender_on, 0, 0, 0);
            }
        }

    }

    /**
     * In landscape the tool bar is shown and a five-second hide timer starts. The post() waits for
     * layout so getY() is the real top of the bar, which the view model then stores.
     */
    private void setBottomToolbarHeight() {
        if (com.blankj.utilcode.util.ScreenUtils.isLandscape()) {
            startTimerToHideLandTool();
        }
        playbackBottomToolBar.post(() -> mRemotePlayBackViewModel.setBottomToolBarTop((int) playbackBottomToolBar.getY()));
    }

    /**
     * Rebuilds the grid from the five values savePlayBackData wrote. Defaults are split mode 1,
     * previous view 1, page 0, cell 0 and no channels. The map is installed before the split mode
     * is applied, and the page and selection are set last, so the layout already holds the
     * restored channels.
     */
    private void restorePlayBackData() {
        final int splitMode = PreferenceUtils.getInt(mActivity, "splitModePlayback", 1);
        final int previousShowView = PreferenceUtils.getInt(mActivity, "previousShowViewPlayback", 1);
        String channelNos = PreferenceUtils.getString(mActivity, "channelNosPlayback", "");
        final int currentPage = PreferenceUtils.getInt(mActivity, "currentPagePlayback", 0);
        final int currentIndex = PreferenceUtils.getInt(mActivity, "currentIndexPlayback", 0);
        Map<Integer, RemotePlaybackInfo> remotePlaybackInfoMap = getChannels(channelNos, currentIndex);
        mRemotePlaybackGridAdapter.replaceMapData(remotePlaybackInfoMap);
        mRemotePlaybackGridAdapter.setPreShowView(previousShowView);
        mRemotePlaybackGridAdapter.setShowView(splitMode, true);

        mRSGridView.scrollToPage(currentPage);
        mRSGridView.setVideoViewSelected(currentIndex);
    }

    /**
     * Parses the saved JSON array into a map from cell index to RemotePlaybackInfo. Each object
     * needs a channel key, an index, a record type, an array of extended types, a stream type name
     * and a start time. An empty or null string gives an empty map. Any JSONException discards the
     * entries parsed so far and also gives an empty map.
     */
    private Map<Integer, RemotePlaybackInfo> getChannels(String channelNos, int currentIndex) {
        Map<Integer, RemotePlaybackInfo> map = new HashMap<>();
        if (channelNos == null || "".equals(channelNos)) {
            return map;
        }
        try {
            JSONArray array = new JSONArray(channelNos);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                long channelKey = object.getLong("channelKeyPlayBackInfo");
                int index = object.getInt("indexPlaybackInfo");
                int recordType = object.getInt("recordTypePlaybackInfo");
                JSONArray exRecordTypeArray = object.getJSONArray("recordTypeExPlaybackInfo");
                List<Integer> exRecordTypes = new ArrayList<>();
                for (int j = 0; j < exRecordTypeArray.length(); j++) {
                    exRecordTypes.add((Integer) exRecordTypeArray.get(j));
                }
                String streamType = object.getString("streamTypePlaybackInfo");
                String cTime = object.getString("ctimePlaybackInfo");
                RemotePlaybackInfo info;
                // In sync play the first parsed entry is built with thumbnailTime and sets the
                // adapter's shared sync time from it; the field is then cleared, so later entries
                // keep their own saved time.
                if (mRemotePlaybackGridAdapter.isSyncPlay()) {
                    // a time picked from the thumbnails applies to every channel in sync play
                    if (thumbnailTime.length() != 0) {
                        info = new RemotePlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey),
                                RSDefine.StreamType.valueOf(streamType), recordType, exRecordTypes, thumbnailTime);
                        mRemotePlaybackGridAdapter.setSyncCurrentTime(thumbnailTime);
                        thumbnailTime = "";
                    } else {
                        info = new RemotePlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey),
                                RSDefine.StreamType.valueOf(streamType), recordType, exRecordTypes, cTime);
                    }
                } else if (index == currentIndex && thumbnailTime.length() != 0) {
                    info = new RemotePlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey),
                            RSDefine.StreamType.valueOf(streamType), recordType, exRecordTypes, thumbnailTime);
                    thumbnailTime = "";
                } else {
                    info = new RemotePlaybackInfo(devRepostiory.getChannelByChannelKey(channelKey),
                            RSDefine.StreamType.valueOf(streamType), recordType, exRecordTypes, cTime);
                }
                // Objects that share an index overwrite each other, and the later one in the array
                // wins.
                map.put(index, info);
            }
            return map;
        } catch (JSONException e) {
            Log.e(getLogTag(), "restore play back channel data exception");
            return new HashMap<>();
        }
    }

    /**
     * Paired with setTouchUp: the press position is stored here and the release position is
     * compared with it.
     */
    public void setTouchDown(float x) {
        mRawX = x;
    }

    /**
     * Only a landscape tap counts, meaning less than 20 px of horizontal travel: a release at 115
     * after a press at 100 moves 15 and counts, while 130 moves 30 and is ignored. A tap inside
     * the shown panel changes nothing. With no panel and no overlay open, the tool bar is shown
     * and the hide timer restarts. Any other tap hides the tool bar.
     */
    public void setTouchUp(float x, float y) {
        float dx = Math.abs(x - mRawX);
        if (dx < 20 && com.blankj.utilcode.util.ScreenUtils.isLandscape()) {
            if (mLandBindView.rlPanel.isShown()) {
                Rect mRectBase = new Rect();
                mLandBindView.rlPanel.getHitRect(mRectBase);
                // The hit-test point is built from the screen height minus y as its x, with y as
                // its y, and is checked against the panel's hit rectangle.
                int xx = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - y);
                int yy = (int) y;
                if (mRectBase.contains(xx, yy)) {
                    return;
                }
            } else {
                // Every overlay flag must be off (fish-eye, calendar, device list, record type)
                // before the tap reshows the tool bar; with any overlay open the code falls
                // through and hides it.
                if (!mRemotePlayBackViewModel.isShowFishEye.get() && !mRemotePlayBackViewModel.showCalendarObservable.get() &&
                        !mRemotePlayBackViewModel.showCalendarObservable.get() && !mRemotePlayBackViewModel.showDevListObservable.get() && !mRemotePlayBackViewModel.showRecordTypeObservable.get()) {
                    startTimerToHideLandTool();
                    return;
                }
            }

            mRemotePlayBackViewModel.showBottomToolLayoutObservable.set(false);
        }

    }

    /**
     * Shows the tool bar and schedules doNext five seconds later, where the bar is hidden again in
     * landscape.
     */
    private void startTimerToHideLandTool() {
        mRemotePlayBackViewModel.showBottomToolLayoutObservable.set(true);
        TimerUtils.timer(TimeUnit.SECONDS.toMillis(5), this);
    }

    /**
     * Builds the device list for the current orientation: a vertical layout manager, a divider, an
     * adapter over freshly built device items, the arrow click handler, automatic expansion of a
     * lone connected device and the property callbacks. onConfigurationChanged runs it again
     * against the new layout's recycler.
     */
    private void initRecycler() {

        mDevRecycler = com.blankj.utilcode.util.ScreenUtils.isPortrait() ? mBindingView.devListLayout.devRecyclerView : mLandBindView.devListLayout.devRecyclerView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDevRecycler.setLayoutManager(layoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDevRecycler.addItemDecoration(divider);

        mDevExpandableAdapter = new PlaybackDevExpandableAdapter(initDeviceItems());
        mDevRecycler.setAdapter(mDevExpandableAdapter);

        // The device adapter uses the onItemClickListener field, which only handles the expand
        // arrow, not this fragment's record type onItemChildClick.
        mDevExpandableAdapter.setOnItemChildClickListener(onItemClickListener);
        // expandItem0 casts the first item, so it must run after initDeviceItems has filled
        // mDeviceItems.
        expandItem0();
        addCallbacks();
    }

    /**
     * Handles taps inside rows of the record type list. On a header, a tap off the checkbox
     * toggles expansion, while a checkbox tap updates the selection and recomputes the search
     * masks. On a sub item, a checkbox tap toggles it, syncs its header and recomputes the masks
     * the same way.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof ExpandableGroupItem) {
            ExpandableGroupItem groupItem = (ExpandableGroupItem) item;
            // Any child view other than the checkbox only expands or collapses the row and keeps
            // mExpanded in step for the bound layout.
            if (!(view instanceof CheckBox)) {
                boolean expanded = groupItem.isExpanded();
                if (position != RecyclerView.NO_POSITION) {
                    if (expanded) {
                        mTypeExpandableAdapter.collapse(position, false);
                        groupItem.mExpanded.set(false);
                    } else {
                        mTypeExpandableAdapter.expand(position, true);
                        groupItem.mExpanded.set(true);
                    }
                }
                return;
            } else {
                CheckBox mCheckBox = (CheckBox) view;
                // Stored before the selection changes so that a later rebuild of the list checks
                // the matching header and items.
                lastSelectRecordTypeId = groupItem.getId();
                switch (groupItem.getId()) {
                    // For the expandable groups, a tap on a checked group selects all its items
                    // when some were unchecked, and clears them all when all were checked. An
                    // unchecked group becomes checked with all its items. With 3 items and 1
                    // checked, count is 1, the group stays checked and all 3 become checked; with
                    // all 3 checked, count is 3 and all are cleared.
                    case RecordTypeCodes.ALL:
                    case RecordTypeCodes.EVENT:
                    case RecordTypeCodes.INTELLIGENT:
                    case RecordTypeCodes.THERMAL:
                        if (groupItem.getObservableSelected().get()) {
                            int count = 0;
                            for (SelectableSubItem subItem : groupItem.getSubItems()) {
                                if (subItem.getObservableSelected().get()) {
                                    count++;
                                }
                                subItem.getObservableSelected().set(groupItem.getObservableSelected().get());
                            }
                            if (count < groupItem.getSubItems().size() || count == 0) {
                                groupItem.getObservableSelected().set(groupItem.getObservableSelected().get());
                            } else {
                                groupItem.getObservableSelected().set(!groupItem.getObservableSelected().get());
                            }
                            for (SelectableSubItem subItem : groupItem.getSubItems()) {
                                subItem.getObservableSelected().set(groupItem.getObservableSelected().get());
                            }
                        } else {
                            groupItem.getObservableSelected().set(!groupItem.getObservableSelected().get());
                            for (SelectableSubItem subItem : groupItem.getSubItems()) {
                                subItem.getObservableSelected().set(groupItem.getObservableSelected().get());
                            }
                        }
                        // Sets the box to the model's final value so the view and the observable
                        // agree after the toggling above.
                        mCheckBox.setChecked(groupItem.getObservableSelected().get());

                        break;

                    // These headers have no items, so the tap just flips their own selected state.
                    case RecordTypeCodes.PERSON:
                    case RecordTypeCodes.FACE_ATTR:
                    case RecordTypeCodes.NORMAL_HEADER:
                        groupItem.getObservableSelected().set(!groupItem.getObservableSelected().get());
                        mCheckBox.setChecked(groupItem.getObservableSelected().get());
                        break;
                }

                // Recomputes the search from every checked header. NORMAL_HEADER adds 1, FACE_ATTR
                // and PERSON add fixed values, and other groups add the converted values of their
                // checked items. On an IPC with NORMAL_HEADER and the EVENT item MOTION checked,
                // recordType is 1 | 2 = 3 and sdkRecordType stays 0.
                int recordType = 0;
                int sdkRecordType = 0;
                int selectedCount = 0;
                for (MultiItemEntity entity : (List<MultiItemEntity>) adapter.getData()) {
                    if (entity instanceof ExpandableGroupItem) {
                        ExpandableGroupItem secondGroupItem = (ExpandableGroupItem) entity;
                        if (secondGroupItem.getObservableSelected().get()) {
                            if (secondGroupItem.getId() == RecordTypeCodes.NORMAL_HEADER) {
                                recordType = recordType | 1;
                            } else if (secondGroupItem.getId() == RecordTypeCodes.FACE_ATTR) {
                                // The value added depends on whether the current device is an IPC,
                                // as in convertRecordType.
                                if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                                    recordType = recordType | 0x4000;
                                else
                                    recordType = recordType | 0x400000;
                            } else if (secondGroupItem.getId() == RecordTypeCodes.PERSON) {
                                if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                                    recordType = recordType | 0x200000;
                                else
                                    recordType = recordType | 0x200000;
                            } else {
                                List<SelectableSubItem> thirdItems = secondGroupItem.getSubItems();
                                for (SelectableSubItem selectableSubItem : secondGroupItem.getSubItems()) {
                                    if (selectableSubItem.getObservableSelected().get()) {
                                        recordType = recordType | convertRecordType(selectableSubItem.getId());
                                        sdkRecordType = sdkRecordType | convertExRecordType(selectableSubItem.getId());
                                    }
                                }
                            }
                            // Counts checked headers; the counted header may add nothing, such as
                            // a group whose items are all unchecked.
                            selectedCount++;
                        }
                    }
                }
                // With at least one checked header, the regular mask goes to the view model
                // together with a one-element list holding the extended mask. With none, nothing
                // is sent and the flag is set so the next panel opening rebuilds the list.
                if (selectedCount > 0) {
                    List<Integer> exRecordList = new ArrayList<>();
                    exRecordList.add(sdkRecordType);
                    mRemotePlayBackViewModel.setSearchRecordType(recordType, exRecordList);
                    noSearchRecordType = false;
                } else {
                    noSearchRecordType = true;
                }
            }
        } else if (item instanceof SelectableSubItem) {
            SelectableSubItem selectableSubItem = (SelectableSubItem) item;
            // Recorded even when the tap missed the checkbox, so a later rebuild checks this
            // item's header and the item itself.
            lastSelectRecordTypeId = selectableSubItem.getId();
            if (!(view instanceof CheckBox)) {
                return;
            }
            CheckBox mCheckBox = (CheckBox) view;
            selectableSubItem.getObservableSelected().set(!selectableSubItem.getObservableSelected().get());
            mCheckBox.setChecked(selectableSubItem.getObservableSelected().get());
            // The parent header is checked exactly when at least one of its items is checked after
            // this toggle.
            int secodePosition = adapter.getParentPosition(selectableSubItem);
            if (adapter.getItem(secodePosition) instanceof ExpandableGroupItem) {
                ExpandableGroupItem groupItem = (ExpandableGroupItem) adapter.getItem(secodePosition);
                int i = 0;
                for (SelectableSubItem subItem : groupItem.getSubItems()) {
                    if (subItem.getObservableSelected().get()) {
                        i++;
                    }
                }
                if (i > 0) {
                    groupItem.getObservableSelected().set(true);
                } else {
                    groupItem.getObservableSelected().set(false);
                }
            }
            // This recount differs from the header path: items count one by one even if their
            // header is unchecked, FACE_ATTR adds 0x400000 whatever the device type, and PERSON
            // falls into the item branch.
            int recordType = 0;
            int sdkRecordType = 0;
            int selectedCount = 0;
            for (MultiItemEntity entity : (List<MultiItemEntity>) adapter.getData()) {
                if (entity instanceof ExpandableGroupItem) {
                    ExpandableGroupItem secondGroupItem = (ExpandableGroupItem) entity;
                    if (secondGroupItem.getId() == RecordTypeCodes.NORMAL_HEADER) {
                        if (secondGroupItem.getObservableSelected().get()) {
                            recordType = recordType | 1;
                            selectedCount++;
                        }
                    } else if (secondGroupItem.getId() == RecordTypeCodes.FACE_ATTR) {
                        if (secondGroupItem.getObservableSelected().get()) {
                            recordType = recordType | 0x400000;
                            selectedCount++;
                        }
                    } else {
                        // Headers with no items, such as PERSON, add nothing in this path.
                        secondGroupItem.getSubItems();
                        if (secondGroupItem.getSubItems() != null && secondGroupItem.getSubItems().size() > 0) {
                            List<SelectableSubItem> thirdItems = secondGroupItem.getSubItems();
                            for (SelectableSubItem selectableSubItem1 : secondGroupItem.getSubItems()) {
                                if (selectableSubItem1.getObservableSelected().get()) {
                                    // With only the INTRUSION item of the INTELLIGENT group
                                    // checked, convertRecordType gives 0 and convertExRecordType
                                    // gives 4, so recordType stays 0, sdkRecordType is 4 and
                                    // selectedCount is 1.
                                    recordType = recordType | convertRecordType(selectableSubItem1.getId());
                                    sdkRecordType = sdkRecordType | convertExRecordType(selectableSubItem1.getId());
                                    selectedCount++;
                                }
                            }
                        }
                    }
                }
            }
            if (selectedCount > 0) {
                List<Integer> exRecordList = new ArrayList<>();
                exRecordList.add(sdkRecordType);
                mRemotePlayBackViewModel.setSearchRecordType(recordType, exRecordList);
                noSearchRecordType = false;
            } else {
                noSearchRecordType = true;
            }

        }
    }

    // Maps a record type item id to the record type mask searched on the device.
    private int convertRecordType(int type) {
        // Each id returns one fixed value chosen by whether the current device is an IPC; for
        // example, MOTION gives 2 on an IPC and 4 on other devices. NORMAL, MANUAL, NETBREAK and
        // ANR give the same value for both. AI_FACE_ATTR and FACE_ATTR share one value pair.
        // mRSDevice must be set before this is called.
        if (type == RecordTypeCodes.NORMAL) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 1;
            else
                return 1;
        } else if (type == RecordTypeCodes.AI_FACE_ATTR || type == RecordTypeCodes.FACE_ATTR) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 16384;
            else
                return 4194304;

        } else if (type == RecordTypeCodes.PD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 128;
            else
                return 4096;

        } else if (type == RecordTypeCodes.LPD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 131072;
            else
                return 33554432;

        } else if (type == RecordTypeCodes.RSD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 262144;
            else
                return 67108864;

        } else if (type == RecordTypeCodes.MANUAL) {
            return 262144;

        } else if (type == RecordTypeCodes.IO) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 4;
            else
                return 8;

        } else if (type == RecordTypeCodes.MOTION) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 2;
            else
                return 4;

        } else if (type == RecordTypeCodes.PIR) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 1024;
            else
                return 65536;

        } else if (type == RecordTypeCodes.SOUND) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 4096;
            else
                return 131072;

        } else if (type == RecordTypeCodes.NETBREAK) {
            return 2048;

        } else if (type == RecordTypeCodes.VIDEO_TAMPER) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 8388608;
            else
                return 1048576;

        } else if (type == RecordTypeCodes.ANR) {
            return 134217728;

        } else if (type == RecordTypeCodes.INTELLIGENT) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 1560568;
            else
                return 128;

        } else if (type == RecordTypeCodes.FD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 256;
            else
                return 8192;

        } else if (type == RecordTypeCodes.PDVD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 128;
            else
                return 4096;

        } else if (type == RecordTypeCodes.PID) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 64;
            else
                return 512;

        } else if (type == RecordTypeCodes.LCD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 8;
            else
                return 16;

        } else if (type == RecordTypeCodes.SOD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 32;
            else
                return 64;

        } else if (type == RecordTypeCodes.CC) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 512;
            else
                return 16384;
        } else if (type == RecordTypeCodes.CD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 32768;
            else
                return 8388608;
        } else if (type == RecordTypeCodes.QD) {
            if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC)
                return 65536;
            else
                return 16777216;
        }

        // Ids with no regular value, such as INTRUSION, REGION_ENTRANCE, REGION_EXITING,
        // AI_THERMAL, FIRE_DETECT and MEASURE, give 0, so OR-ing them into the mask changes
        // nothing.
        return 0;
    }

    /**
     * Gives the extended mask value for the AI and thermal items that convertRecordType maps to 0;
     * any other id gives 0. The values are OR-ed together, so FIRE_DETECT (1) with MEASURE (2)
     * gives 3, the same value as AI_THERMAL alone.
     */
    private int convertExRecordType(int type) {
        switch (type) {
            case RecordTypeCodes.INTRUSION:
                return 4;
            case RecordTypeCodes.REGION_ENTRANCE:
                return 8;
            case RecordTypeCodes.REGION_EXITING:
                return 16;
            case RecordTypeCodes.AI_THERMAL:
                return 3;
            case RecordTypeCodes.FIRE_DETECT:
                return 1;
            case RecordTypeCodes.MEASURE:
                return 2;
        }
        return 0;
    }

    /**
     * With exactly one device in the repository, and only while it is connected, the first row is
     * expanded and marked selected; any other device count leaves the list collapsed.
     */
    private void expandItem0() {
        if (devRepostiory.getList().size() == 1) {
            if (devRepostiory.getList().get(0).isConnected.get()) {
                mDevExpandableAdapter.expand(0);
                ((DeviceItemModel) mDeviceItems.get(0)).selected.set(true);
            }
        }
    }

    /**
     * Registers each device and channel row model's own property callbacks. When the repository
     * holds exactly one device, it also watches that device's connection so the row expands as
     * soon as it connects. clearCallbacks undoes the same set under the same conditions.
     */
    private void addCallbacks() {
        ChannelItemModel mChannelItemModel;
        DeviceItemModel mDeviceItemModel;
        List<ChannelItemModel> modelList;
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(mDeviceItems)) {
            LogUtils.e(TAG, "addCallbacks");
            for (int i = 0; i < mDeviceItems.size(); i++) {
                if (mDeviceItems.get(i) instanceof DeviceItemModel) {
                    mDeviceItemModel = (DeviceItemModel) mDeviceItems.get(i);
                    mDeviceItemModel.registerPropertyCallback();
                    modelList = mDeviceItemModel.getSubItems();
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(modelList))
                        for (int j = 0; j < modelList.size(); j++) {
                            mChannelItemModel = modelList.get(j);
                            mChannelItemModel.registerPropertyCallback();
                        }

                }
            }
        }
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(devRepostiory.getList()) && devRepostiory.getList().size() == 1) {
            devRepostiory.getList().get(0).isConnected.addOnPropertyChangedCallback(firstDeviceCallback);
        }
    }

    /**
     * Mirror of addCallbacks. It runs from initDeviceItems before the list is refilled, and from
     * onDestroyView, so rows that are dropped stop receiving property changes.
     */
    private void clearCallbacks() {
        ChannelItemModel mChannelItemModel;
        DeviceItemModel mDeviceItemModel;
        List<ChannelItemModel> modelList;
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(mDeviceItems)) {
            LogUtils.e(TAG, "clearCallbacks");
            for (int i = 0; i < mDeviceItems.size(); i++) {
                if (mDeviceItems.get(i) instanceof DeviceItemModel) {
                    mDeviceItemModel = (DeviceItemModel) mDeviceItems.get(i);
                    mDeviceItemModel.unRegisterPropertyCallback();
                    modelList = mDeviceItemModel.getSubItems();
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(modelList))
                        for (int j = 0; j < modelList.size(); j++) {
                            mChannelItemModel = modelList.get(j);
                            mChannelItemModel.unRegisterPropertyCallback();
                        }

                }
            }
        }
        // Uses the same single-device test as addCallbacks, so the watcher is removed under the
        // condition it was added.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(devRepostiory.getList()) && devRepostiory.getList().size() == 1) {
            devRepostiory.getList().get(0).isConnected.removeOnPropertyChangedCallback(firstDeviceCallback);
        }
    }

    /**
     * Fires on every change of the lone device's connected flag; expandItem0 then expands the row
     * only if the device is now connected.
     */
    private Observable.OnPropertyChangedCallback firstDeviceCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            LogUtils.e(TAG, "firstDeviceCallback");
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(devRepostiory.getList())) {
                expandItem0();
            }
        }
    };

    /**
     * Device list child clicks: only the arrow of a device row acts, toggling expansion and the
     * row's selected flag together.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object item = adapter.getItem(position);
            if (view.getId() == R.id.rl_dev_arrow && item instanceof DeviceItemModel) {
                DeviceItemModel deviceItemModel = (DeviceItemModel) item;
                boolean expanded = deviceItemModel.isExpanded();
                if (position != RecyclerView.NO_POSITION) {
                    if (expanded) {
                        mDevExpandableAdapter.collapse(position, false);
                        deviceItemModel.selected.set(false);
                    } else {
                        mDevExpandableAdapter.expand(position, true);
                        deviceItemModel.selected.set(true);
                    }
                }
            }
        }
    };


    /**
     * Refills the same list object, so an adapter that already holds it sees the new rows. Old
     * rows are unregistered first when the list is not empty. Each device becomes a
     * DeviceItemModel wired to the view model and to the status callback, with one
     * ChannelItemModel per channel.
     */
    private List<MultiItemEntity> initDeviceItems() {
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(mDeviceItems)) mDeviceItems = new ArrayList<>();
        else clearCallbacks();
        DeviceItemModel mDeviceItemModel;
        ChannelItemModel mChannelItemModel;
        mDeviceItems.clear();
        List<RSDevice> devList = devRepostiory.getList();
        List<RSChannel> channelList;
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(devList)) {
            for (int i = 0; i < devList.size(); i++) {
                mDeviceItemModel = new DeviceItemModel();
                mDeviceItemModel.setRsDevice(devList.get(i));
                mDeviceItemModel.setDeviceItemInterface(mRemotePlayBackViewModel);
                mDeviceItemModel.setDeviceStatusCallback(deviceStatusCallback);
                channelList = devList.get(i).getChannelList();
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(channelList)) {
                    for (int j = 0; j < channelList.size(); j++) {
                        mChannelItemModel = new ChannelItemModel();
                        mChannelItemModel.setChannel(channelList.get(j));
                        mChannelItemModel.setChannelItemInterface(mRemotePlayBackViewModel);
                        mDeviceItemModel.addSubItem(mChannelItemModel);
                    }
                }
                mDeviceItems.add(mDeviceItemModel);
            }
        }
        return mDeviceItems;
    }

    /**
     * When a device reports it is disconnected, its row is collapsed and unselected if it was
     * selected. The row must sit above position 0, so a model missing from the list (-1) and the
     * first row are left alone.
     */
    private DeviceStatusCallback<DeviceItemModel> deviceStatusCallback = new DeviceStatusCallback<DeviceItemModel>() {
        @Override
        public void onDeviceStatus(RSDevice rsDevice, DeviceItemModel model) {
            if (!rsDevice.isConnected.get()) {
                int position = mDeviceItems.indexOf(model);
                if (position > 0) {
                    if (model.selected.get()) {
                        mDevExpandableAdapter.collapse(position);
                        model.selected.set(false);
                    }
                }
            }
        }
    };


    /**
     * A plain tap on a record type header row toggles its expansion; taps on sub item rows are
     * ignored here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof ExpandableGroupItem) {
            ExpandableGroupItem groupItem = (ExpandableGroupItem) item;
            boolean expanded = groupItem.isExpanded();
            if (position != RecyclerView.NO_POSITION) {
                if (expanded) {
                    mTypeExpandableAdapter.collapse(position, false);
                    groupItem.mExpanded.set(false);

                } else {
                    mTypeExpandableAdapter.expand(position, true);
                    groupItem.mExpanded.set(true);
                }
            }
        }
    }

    /**
     * Builds the intelligence type dialog helper. The device is treated as an IPC only if the
     * selected video's channel reports IPC, and any exception on that chain, such as no selected
     * video, counts as non-IPC. The callback reads the pending or saved intelligence type and
     * applies a chosen type to the grid.
     */
    private IntelligenceTypeHelper getIntelligenceHelper() {
        boolean isIpc = false;
        try {
            if (mRemotePlayBackViewModel.mVideoViewModel.get().getRsChannel().getmDevice().getmDeviceType()
                    == RSDefine.RSDeviceType.IPC) {
                isIpc = true;
            }
        } catch (Exception e) {
            // no selected channel: treated as a non-IPC device
        }
        return new IntelligenceTypeHelper(new IntelligenceTypeHelper.RecordTypeCallback() {
            @Override
            public int queryIntelligenceRecordType() {
                int intelligenceRecordType;
                // recType is used once and saved when it is one of these fixed values; otherwise
                // the last saved type is returned, or 0. With recType 4096 the result is 4096, it
                // is saved and recType becomes -1; the next call reads 4096 back from preferences.
                switch (recType) {
                    case 16:
                    case 64:
                    case 128:
                    case 512:
                    case 4096:
                    case 8192:
                    case 16384:
                    case 8388608:
                    case 16777216:
                    case 33554432:
                    case 67108864:
                        PreferenceUtils.setInt(mActivity, "currentIntelligenceRecordType", recType);
                        intelligenceRecordType = recType;
                        recType = -1;
                        break;
                    default:
                        intelligenceRecordType = PreferenceUtils.getInt(mActivity, "currentIntelligenceRecordType", 0);
                        break;
                }
                return intelligenceRecordType;
            }

            @Override
            public void saveIntelligenceRecordType(int type) {
                // The raw choice is saved for the next query. The value sent to the grid goes
                // through RecordConstants.transformSmartSubRecordType for the selected channel's
                // device type, with an extended list of one 0.
                PreferenceUtils.setInt(mActivity, "currentIntelligenceRecordType", type);
                LogUtils.d(TAG, "transform smart sub recordType before: " + type);
                int transformSmartSubRecordType = RecordConstants.transformSmartSubRecordType(type,
                        mRemotePlayBackViewModel.mVideoViewModel.get().getRsChannel().getmDevice().getmDeviceType()
                                == RSDefine.RSDeviceType.IPC);
                LogUtils.d(TAG, "transform smart sub recordType after: " + transformSmartSubRecordType);
                List<Integer> exRecordList = new ArrayList<>();
                exRecordList.add(0);
                mRemotePlaybackGridAdapter.setRecordType(transformSmartSubRecordType, exRecordList);
            }
        }, isIpc);
    }

    /**
     * New-API devices get the ability-driven list; no device or an old device gets the fixed list.
     */
    private void setupRecordTypeAdapter() {
        if (mRSDevice != null && mRSDevice.isNewApi()) {
            setupApiDeviceRecordTypeAdapter();
        } else {
            setupOldDeviceRecordTypeAdapter();
        }
    }

    /**
     * Builds the fixed list: all (-1), normal (1), motion (4) and alarm (2). IO (8) is added
     * unless the app configuration flag is set, intelligence (128) when the product supports it,
     * and PIR (65536) when the product uses it. The ids are the values RecordTypeAdapter works
     * with, and onSelectDeviceChanged selects -1 for old devices.
     */
    private void setupOldDeviceRecordTypeAdapter() {
        List<RecordTypeAdapter.RecordTypeData> recordTypeDataList = new ArrayList<>();
        RecordTypeAdapter.RecordTypeData mRecordTypeData = new RecordTypeAdapter.RecordTypeData(-1, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALL));
        recordTypeDataList.add(mRecordTypeData);
        mRecordTypeData = new RecordTypeAdapter.RecordTypeData(1, getString(R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL));
        recordTypeDataList.add(mRecordTypeData);
        mRecordTypeData = new RecordTypeAdapter.RecordTypeData(4, getString(R.string.PLAYBACK_TOOLBAR_RECORD_MOTION));
        recordTypeDataList.add(mRecordTypeData);
        mRecordTypeData = new RecordTypeAdapter.RecordTypeData(2, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALARM));
        recordTypeDataList.add(mRecordTypeData);

        if (!AppConfig.isHomeSafeViewApp()) {
            mRecordTypeData = new RecordTypeAdapter.RecordTypeData(8, getString(R.string.PLAYBACK_TOOLBAR_RECORD_IO));
            recordTypeDataList.add(mRecordTypeData);
        }
        if (AppConfig.product.isSupportIntelligence()) {
            mRecordTypeData = new RecordTypeAdapter.RecordTypeData(128, getString(R.string.PLAYBACK_TOOLBAR_RECORD_INTELLIECT));
            recordTypeDataList.add(mRecordTypeData);
        }

        if (AppConfig.product.isUsePlaybackPir()) {
            mRecordTypeData = new RecordTypeAdapter.RecordTypeData(65536, getString(R.string.PLAYBACK_TOOLBAR_RECORD_PIR));
            recordTypeDataList.add(mRecordTypeData);
        }

        // The recycler comes from the current orientation's binding; a new adapter is made on each
        // call and registered with the view model.
        mRecordRecyclerView = (com.blankj.utilcode.util.ScreenUtils.isPortrait() ? mBindingView.recordTypeLayout : mLandBindView.recordTypeLayout).recordTypeRecyclerView;
        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecordTypeAdapter = new RecordTypeAdapter(R.layout.record_type_item, recordTypeDataList, getActivity(), mRemotePlayBackViewModel);
        mRecordRecyclerView.setAdapter(mRecordTypeAdapter);
        mRemotePlayBackViewModel.setmRecordTypeAdapter(mRecordTypeAdapter);
    }

    /**
     * Builds the list from the device's playback range abilities. "Treelike" mode gives separate
     * headers (normal, event, thermal, AI, face attribute, person), and "Checkbox" mode gives one
     * ALL header with flat items. Without range info nothing changes; any other mode gives an
     * empty list. On first open every entry except thermal starts checked. Later a header starts
     * checked when the last tapped id belongs to it, and an item when it was tapped itself or its
     * header was.
     */
    private void setupApiDeviceRecordTypeAdapter() {
        if (mRSDevice != null) {
            ApiDevice apiDevice = (ApiDevice) mRSDevice.getDeviceAbility();
            recordTypeItemHeaderList = new ArrayList<>();
            if (apiDevice.getApiPlayBackRangeInfo() != null) {
                // Each present ability adds one row or item, in the fixed order written below;
                // missing abilities simply leave their entry out.
                if ("Treelike".equals(apiDevice.getApiPlayBackRangeInfo().getNormal().getDisplayMode())) {
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getNormal() != null) {
                        // The normal header has no items and cannot expand; tapping it toggles it
                        // like a plain checkbox.
                        ExpandableGroupItem groupItem = new ExpandableGroupItem(RecordTypeCodes.NORMAL_HEADER, getString(R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL));
                        groupItem.getIsExpandable().set(false);
                        if (isFirstOpenRecordType || lastSelectRecordTypeId == RecordTypeCodes.NORMAL_HEADER)
                            groupItem.getObservableSelected().set(true);
                        recordTypeItemHeaderList.add(groupItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent() != null) {
                        // If the last tap was MOTION, say, and this is not the first open, the
                        // event header starts checked because MOTION is an event id, and only the
                        // MOTION item starts checked.
                        ExpandableGroupItem groupItem1 = new ExpandableGroupItem(RecordTypeCodes.EVENT, getString(R.string.PLAYBACK_TOOLBAR_NORMAL_EVENT));
                        if (isFirstOpenRecordType || isSelectNormalEventHeader(lastSelectRecordTypeId))
                            groupItem1.getObservableSelected().set(true);

                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getAnr() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.ANR, getString(R.string.PLAYBACK_TOOLBAR_ANR));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.ANR)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getIo() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.IO, getString(R.string.PLAYBACK_TOOLBAR_RECORD_IO));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.IO)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getNetbreak() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.NETBREAK, getString(R.string.IDS_SETTINGS_REC_BREAK_RECORD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.NETBREAK)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getPir() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.PIR, getString(R.string.PLAYBACK_TOOLBAR_RECORD_PIR));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.PIR)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getSound() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.SOUND, getString(R.string.NOTIFICATIONS_PUSH_SOUND_SD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.SOUND)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getManual() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.MANUAL, getString(R.string.IDS_MANUAL));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.MANUAL)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getMotion() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.MOTION, getString(R.string.PLAYBACK_TOOLBAR_RECORD_MOTION));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.MOTION)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getEvent().getEventItems().getOcculusion() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.VIDEO_TAMPER, getString(R.string.PLAYBACK_TOOLBAR_RECORD_VT));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.EVENT) || lastSelectRecordTypeId == RecordTypeCodes.VIDEO_TAMPER)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        recordTypeItemHeaderList.add(groupItem1);
                    }
                    // Unlike the other groups, the thermal header and its items are not checked on
                    // first open; they start checked only after a thermal tap.
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getThermal() != null) {
                        ExpandableGroupItem groupItem1 = new ExpandableGroupItem(RecordTypeCodes.THERMAL, getString(R.string.PLAYBACK_TOOLBAR_THERMAL));
                        if (isSelectThermalRecordTypeHeader(lastSelectRecordTypeId))
                            groupItem1.getObservableSelected().set(true);
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getThermal().getThermalItems().getFireDetect() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.FIRE_DETECT, getString(R.string.IDS_FIRE_DETECTION));
                            if ((groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.THERMAL) || lastSelectRecordTypeId == RecordTypeCodes.FIRE_DETECT)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getThermal().getThermalItems().getMeasure() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.MEASURE, getString(R.string.IDS_MEASUREMENT));
                            if ((groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.THERMAL) || lastSelectRecordTypeId == RecordTypeCodes.MEASURE)
                                selectableSubItem.getObservableSelected().set(true);

                            groupItem1.addSubItem(selectableSubItem);
                        }
                        recordTypeItemHeaderList.add(groupItem1);
                    }
                    // The AI group's items include ids such as INTRUSION and REGION_ENTRANCE that
                    // convertRecordType maps to 0, so they only add to the extended mask.
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi() != null) {
                        ExpandableGroupItem groupItem1 = new ExpandableGroupItem(RecordTypeCodes.INTELLIGENT, getString(R.string.IDS_REC_INTEIL));
                        if (isFirstOpenRecordType || isSelectAiRecordTypeHeader(lastSelectRecordTypeId))
                            groupItem1.getObservableSelected().set(true);
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getCc() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.CC, getString(R.string.IDS_AI_CC));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.CC)
                                selectableSubItem.getObservableSelected().set(true);

                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getCd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.CD, getString(R.string.IDS_AI_CD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.CD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getFaceAttr() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.AI_FACE_ATTR, getString(R.string.IDS_FACE_FEATURES));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.AI_FACE_ATTR)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getFd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.FD, getString(R.string.IDS_AI_FD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.FD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getIntrusion() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.INTRUSION, getString(R.string.IDS_INTRUSION));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.INTRUSION)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getLcd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.LCD, getString(R.string.IDS_AI_LCD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.LCD)
                                selectableSubItem.getObservableSelected().set(true);

                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getLpd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.LPD, getString(R.string.IDS_AI_LPD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.LPD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getPd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.PD, getString(R.string.IDS_AI_PD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.PD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getPdvd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.PDVD, getString(R.string.IDS_PEDESTRIAN_VEHICLE));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.PDVD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getPid() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.PID, getString(R.string.IDS_AI_PID));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.PID)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getQd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.QD, getString(R.string.IDS_AI_QD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.QD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getRegionEntrance() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.REGION_ENTRANCE, getString(R.string.IDS_REGIONENTRANCE));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.REGION_ENTRANCE)
                                selectableSubItem.getObservableSelected().set(true);

                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getRegionExiting() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.REGION_EXITING, getString(R.string.IDS_REGIONEXITING));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.REGION_EXITING)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getRsd() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.RSD, getString(R.string.IDS_AI_RSD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.RSD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getSod() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.SOD, getString(R.string.IDS_AI_SOD));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.SOD)
                                selectableSubItem.getObservableSelected().set(true);
                            groupItem1.addSubItem(selectableSubItem);
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi().getAiItems().getThermal() != null) {
                            SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.AI_THERMAL, getString(R.string.PLAYBACK_TOOLBAR_THERMAL));
                            if (isFirstOpenRecordType || (groupItem1.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT) || lastSelectRecordTypeId == RecordTypeCodes.AI_THERMAL)
                                selectableSubItem.getObservableSelected().set(true);

                            groupItem1.addSubItem(selectableSubItem);
                        }
                        recordTypeItemHeaderList.add(groupItem1);
                    }
                    // This header uses FACE_ATTR, while the AI group's face item uses
                    // AI_FACE_ATTR; convertRecordType maps both ids to the same value pair.
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getFaceAttr() != null) {
                        ExpandableGroupItem groupItem1 = new ExpandableGroupItem(RecordTypeCodes.FACE_ATTR, getString(R.string.IDS_FACE_FEATURES));
                        if (isFirstOpenRecordType || lastSelectRecordTypeId == RecordTypeCodes.FACE_ATTR)
                            groupItem1.getObservableSelected().set(true);
                        groupItem1.getIsExpandable().set(false);
                        recordTypeItemHeaderList.add(groupItem1);
                    }

                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getPerson() != null) {
                        ExpandableGroupItem groupItem1 = new ExpandableGroupItem(RecordTypeCodes.PERSON, getString(R.string.IDS_PERSON));
                        groupItem1.getIsExpandable().set(false);
                        if (isFirstOpenRecordType || lastSelectRecordTypeId == RecordTypeCodes.PERSON)
                            groupItem1.getObservableSelected().set(true);
                        recordTypeItemHeaderList.add(groupItem1);
                    }

                } else if ("Checkbox".equals(apiDevice.getApiPlayBackRangeInfo().getNormal().getDisplayMode())) {
                    ExpandableGroupItem groupItem0 = new ExpandableGroupItem(RecordTypeCodes.ALL, getString(R.string.IDS_SELECTALL));
                    if (isFirstOpenRecordType || isSelectAllRecordTypeHeader(lastSelectRecordTypeId))
                        groupItem0.getObservableSelected().set(true);


                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAnr() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.ANR, getString(R.string.PLAYBACK_TOOLBAR_ANR));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.ANR)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getCc() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.CC, getString(R.string.IDS_AI_CC));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.CC)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getCd() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.CD, getString(R.string.IDS_AI_CD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.CD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getFaceAttr() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.AI_FACE_ATTR, getString(R.string.IDS_FACE_FEATURES));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.AI_FACE_ATTR)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getFd() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.FD, getString(R.string.PLAYBACK_TOOLBAR_RECORD_FD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.FD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getIo() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.IO, getString(R.string.PLAYBACK_TOOLBAR_RECORD_IO));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.IO)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getLcd() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.LCD, getString(R.string.IDS_AI_LCD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.LCD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getLpd() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.LPD, getString(R.string.IDS_AI_LPD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.LPD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getManual() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.MANUAL, getString(R.string.IDS_MANUAL));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.MANUAL)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getMotion() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.MOTION, getString(R.string.PLAYBACK_TOOLBAR_RECORD_MOTION));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.MOTION)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getNormal() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.NORMAL, getString(R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.NORMAL)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getPdvd() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.PDVD, getString(R.string.IDS_PEDESTRIAN_VEHICLE));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.PDVD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getPid() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.PID, getString(R.string.IDS_AI_PID));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.PID)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getPir() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.PIR, getString(R.string.PLAYBACK_TOOLBAR_RECORD_PIR));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.PIR)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getQd() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.QD, getString(R.string.IDS_AI_QD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.QD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }

                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getRsd() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.RSD, getString(R.string.IDS_AI_RSD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.RSD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getSod() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.SOD, getString(R.string.IDS_AI_SOD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.SOD)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    // Here INTELLIGENT is an item, not a header; convertRecordType gives it one
                    // value for an IPC and another for other devices.
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getIntelligent() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.INTELLIGENT, getString(R.string.IDS_REC_INTEIL));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.INTELLIGENT)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getSound() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.SOUND, getString(R.string.NOTIFICATIONS_PUSH_SOUND_SD));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.SOUND)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getOcculusion() != null) {
                        SelectableSubItem selectableSubItem = new SelectableSubItem(RecordTypeCodes.VIDEO_TAMPER, getString(R.string.PLAYBACK_TOOLBAR_RECORD_VT));
                        if (isFirstOpenRecordType || (groupItem0.getObservableSelected().get() && lastSelectRecordTypeId == RecordTypeCodes.ALL) || lastSelectRecordTypeId == RecordTypeCodes.VIDEO_TAMPER)
                            selectableSubItem.getObservableSelected().set(true);
                        groupItem0.addSubItem(selectableSubItem);
                    }
                    recordTypeItemHeaderList.add(groupItem0);
                }

                // The adapter is replaced on every rebuild and gets the fragment's two listeners,
                // so onCreate must already have filled those fields.
                mRecordRecyclerView = (com.blankj.utilcode.util.ScreenUtils.isPortrait() ? mBindingView.recordTypeLayout : mLandBindView.recordTypeLayout).recordTypeRecyclerView;
                mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                if (mDivider == null) {
                    mDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                    mRecordRecyclerView.addItemDecoration(mDivider);
                }
                mTypeExpandableAdapter = new PlaybackRecordTypeExpandableAdapter(recordTypeItemHeaderList);
                mTypeExpandableAdapter.setOnItemClickListener(mItemClickListener);
                mTypeExpandableAdapter.setOnItemChildClickListener(mItemChildClickListener);

                mRecordRecyclerView.setAdapter(mTypeExpandableAdapter);
            }
        }
    }

    /**
     * Tells whether the last tapped id should leave the Checkbox mode ALL header checked: true for
     * ALL itself and for the flat item ids listed here, false for any other id.
     */
    private boolean isSelectAllRecordTypeHeader(int id) {

        if (id == RecordTypeCodes.ALL) {
            return true;
        }
        if (id == RecordTypeCodes.NORMAL) {
            return true;
        }
        if (id == RecordTypeCodes.MANUAL) {
            return true;
        }
        if (id == RecordTypeCodes.IO) {
            return true;
        }
        if (id == RecordTypeCodes.MOTION) {
            return true;
        }
        if (id == RecordTypeCodes.PIR) {
            return true;
        }
        if (id == RecordTypeCodes.SOUND) {
            return true;
        }
        if (id == RecordTypeCodes.VIDEO_TAMPER) {
            return true;
        }
        if (id == RecordTypeCodes.ANR) {
            return true;
        }
        if (id == RecordTypeCodes.LPD) {
            return true;
        }
        if (id == RecordTypeCodes.RSD) {
            return true;
        }
        if (id == RecordTypeCodes.AI_FACE_ATTR) {
            return true;
        }
        if (id == RecordTypeCodes.PD) {
            return true;
        }
        if (id == RecordTypeCodes.FD) {
            return true;
        }
        if (id == RecordTypeCodes.PDVD) {
            return true;
        }
        if (id == RecordTypeCodes.PID) {
            return true;
        }
        if (id == RecordTypeCodes.LCD) {
            return true;
        }
        if (id == RecordTypeCodes.SOD) {
            return true;
        }
        if (id == RecordTypeCodes.CC) {
            return true;
        }
        if (id == RecordTypeCodes.CD) {
            return true;
        }
        if (id == RecordTypeCodes.QD) {
            return true;
        }
        return false;
    }

    /**
     * Tells whether the last tapped id belongs to the Treelike event header: true for EVENT and
     * its item ids, false otherwise.
     */
    private boolean isSelectNormalEventHeader(int id) {

        if (id == RecordTypeCodes.EVENT) {
            return true;
        }
        if (id == RecordTypeCodes.MANUAL) {
            return true;
        }
        if (id == RecordTypeCodes.IO) {
            return true;
        }
        if (id == RecordTypeCodes.MOTION) {
            return true;
        }
        if (id == RecordTypeCodes.PIR) {
            return true;
        }
        if (id == RecordTypeCodes.SOUND) {
            return true;
        }
        if (id == RecordTypeCodes.NETBREAK) {
            return true;
        }
        if (id == RecordTypeCodes.VIDEO_TAMPER) {
            return true;
        }
        if (id == RecordTypeCodes.ANR) {
            return true;
        }
        return false;
    }

    /**
     * Tells whether the last tapped id belongs to the Treelike AI header: true for INTELLIGENT and
     * every AI item id, false otherwise.
     */
    private boolean isSelectAiRecordTypeHeader(int id) {

        if (id == RecordTypeCodes.INTELLIGENT) {
            return true;
        }
        if (id == RecordTypeCodes.CC) {
            return true;
        }
        if (id == RecordTypeCodes.CD) {
            return true;
        }
        if (id == RecordTypeCodes.QD) {
            return true;
        }
        if (id == RecordTypeCodes.AI_FACE_ATTR) {
            return true;
        }
        if (id == RecordTypeCodes.FD) {
            return true;
        }
        if (id == RecordTypeCodes.PDVD) {
            return true;
        }
        if (id == RecordTypeCodes.PID) {
            return true;
        }
        if (id == RecordTypeCodes.LCD) {
            return true;
        }
        if (id == RecordTypeCodes.SOD) {
            return true;
        }
        if (id == RecordTypeCodes.INTRUSION) {
            return true;
        }
        if (id == RecordTypeCodes.REGION_ENTRANCE) {
            return true;
        }
        if (id == RecordTypeCodes.REGION_EXITING) {
            return true;
        }
        if (id == RecordTypeCodes.LPD) {
            return true;
        }
        if (id == RecordTypeCodes.RSD) {
            return true;
        }
        if (id == RecordTypeCodes.AI_THERMAL) {
            return true;
        }
        if (id == RecordTypeCodes.PD) {
            return true;
        }
        return false;
    }
    /**
     * Tells whether the last tapped id belongs to the thermal header: THERMAL, FIRE_DETECT or
     * MEASURE.
     */
    private boolean isSelectThermalRecordTypeHeader(int id) {

        if (id == RecordTypeCodes.THERMAL) {
            return true;
        }
        if (id == RecordTypeCodes.FIRE_DETECT) {
            return true;
        }
        if (id == RecordTypeCodes.MEASURE) {
            return true;
        }
        return false;
    }

    /**
     * The fish-eye panel is created once and reused. Showing it detaches it from any old parent,
     * such as a layout left over from a rotation, then adds it full size, animates it in, sets
     * show mode 2 and posts event type 2. Hiding it animates it out when it is attached, and
     * removes it only once the animation ends.
     */
    private void showFishEyeView(boolean isShow) {
        if (fishEyeView == null) {
            fishEyeView = new FishEyeView(mActivity, mFishEyeViewModel);
        }
        Animation animation;
        if (isShow) {
            // A view can have only one parent, so it is taken out of the previous container before
            // being added to the current one.
            if (fishEyeView.getParent() != null) {
                ((ViewGroup) fishEyeView.getParent()).removeView(fishEyeView);
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutContainer.addView(fishEyeView, params);
            animation = AnimationUtils.loadAnimation(mActivity,
                    com.blankj.utilcode.util.ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_in : R.anim.anim_channel_group_in);
            setOpenGLSurfaceShowMode(2);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The tutorial appears only after the slide-in finishes, so it is drawn over a
                    // panel that is already in place.
                    LiveTutorialView.showFishEyesTutorialView(mActivity);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            EventBus.getDefault().post(new PlaybackFishEyeViewModelEvent(2));
        } else {
            // Already detached, so there is nothing to animate or remove.
            if (fishEyeView.getParent() == null) {
                return;
            }
            animation = AnimationUtils.loadAnimation(mActivity,
                    com.blankj.utilcode.util.ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_out : R.anim.anim_channel_group_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The clean-up is posted to run on a later main loop pass rather than inside
                    // the animation callback, then it restores show mode 0, clears the flag and
                    // removes the panel.
                    mLayoutContainer.post(() -> {
                        setOpenGLSurfaceShowMode(0);
                        mRemotePlayBackViewModel.isShowFishEye.set(false);
                        mLayoutContainer.removeView(fishEyeView);
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        fishEyeView.startAnimation(animation);
    }

    /**
     * Does nothing unless a video view model is selected and it has a video view with a GL
     * surface.
     */
    private void setOpenGLSurfaceShowMode(int showMode) {
        if (mRemotePlayBackViewModel.mVideoViewModel.get() != null
                && mRemotePlayBackViewModel.mVideoViewModel.get().getVideoView() != null
                && mRemotePlayBackViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView() != null) {
            mRemotePlayBackViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView().setShowMode(showMode);
        }
    }

    /**
     * Reads the sync play preference, defaulting to the product's setting, and pushes the value to
     * both the grid adapter and the bound observable; nothing happens before the adapter exists.
     */
    private void setSyncPlayStatus() {
        if (mRemotePlaybackGridAdapter == null) {
            return;
        }
        boolean isSyncPlay = PreferenceUtils.getBoolean(getActivity(), "configSyncPlay", AppConfig.product.isDefaultSync());
        mRemotePlaybackGridAdapter.setSyncPlay(isSyncPlay);
        mRemotePlayBackViewModel.isSyncPlayObservable.set(isSyncPlay);
    }

    /**
     * The view argument is not used. The title starts as "1/1", the thumbnail icon shows only when
     * the product supports thumbnails (0 hides it), and the settings icon goes to the third slot.
     */
    private void setUpToolBar(View view) {
        changeToolbar("1/1",
                R.drawable.ic_back,
                AppConfig.product.isUsePlaybackThumbnail() ? R.drawable.ic_thumbnail : 0,
                R.drawable.ic_navsetting);
    }

    /**
     * Each drawable id above 0 shows its icon, and 0 hides it. The third slot also needs the
     * product to use sync play; otherwise its whole frame is hidden.
     */
    private void changeToolbar(String title, int a, int b, int c) {
        titleBarTv.setText(title);

        if (a > 0) {
            titleMenuImg.setImageDrawable(ContextCompat.getDrawable(mActivity, a));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);

        }


        if (b > 0) {
            titleNextImg.setImageDrawable(ContextCompat.getDrawable(mActivity, b));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);

        }
        if (c > 0) {
            if (AppConfig.product.isUseSyncPlay()) {
                titleSubFrame.setVisibility(View.VISIBLE);
                titleSubNextImg.setImageDrawable(ContextCompat.getDrawable(mActivity, c));
                titleSubNextImg.setVisibility(View.VISIBLE);

            } else {
                titleSubFrame.setVisibility(View.GONE);
            }

        } else {
            titleSubFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Resets mYear and mMonth to the current month, which is why onConfigurationChanged saves and
     * restores them around this call.
     */
    private void initCalendar() {
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH);
        mCalendarView = com.blankj.utilcode.util.ScreenUtils.isPortrait() ? mBindingView.calendarView : mLandBindView.calendarView;
        mCalendarView.setOnCalendarListener(this);
    }

    @Override
    public void onDayClick(int year, int month, int day, boolean isLongClick) {
        // A short tap does nothing here; only a long press starts playback for that day.
        if (!isLongClick) return;

        // The zero-based month is shifted up by one and no field is zero padded, so month index 0
        // with day 5 gives year + "-1-5".
        mRemotePlayBackViewModel.startPlayBackFromCalendar(year + "-" + (month + 1) + "-" + day);
    }

    @Override
    public void onMonthChanged(int year, int month) {
        mYear = year;
        mMonth = month;
        // Clears the day marks with 0, then formats the month as year and two-digit month, so
        // index 2 becomes "-03". A month search is started, and its result comes back as event
        // type 4.
        mCalendarView.setMonthData(year, month, 0);
        mRemotePlayBackViewModel.calendarDateOfMonth.set(String.format("%d-%02d", year, month + 1));
        mRemotePlayBackViewModel.startMonthSearch(mRemotePlayBackViewModel.calendarDateOfMonth.get());
    }

    private void addPropertyChangedCallback() {
        // Copies every title change from the view model to the title view; the null check covers a
        // window in which no binding is attached.
        mRemotePlayBackViewModel.mTitleText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (titleBarTv != null)
                    titleBarTv.setText(mRemotePlayBackViewModel.mTitleText.get());
            }
        });
    }

    private void addObserver() {
        // Both observers follow the view lifecycle, so they stop with the current view.
        // observeClear wipes the calendar when it is true. observeDate moves the calendar
        // selection to the searched date, skipping empty values, and parses the string with the
        // library's default pattern.
        mRemotePlayBackViewModel.observeClear.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isClear) {
                if (isClear) {
                    if (mCalendarView != null)
                        mCalendarView.clear();
                }
            }
        });
        mRemotePlayBackViewModel.observeDate.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String selectdate) {
                if (mCalendarView != null) {
                    String searchedDate = mRemotePlayBackViewModel.observeDate.getValue();
                    if (TextUtils.isEmpty(searchedDate)) return;
                    Date date = com.blankj.utilcode.util.TimeUtils.string2Date(searchedDate);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    mCalendarView.setSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                }
            }
        });
        // Added here and removed in onDestroyView so the panel callback does not outlive the view.
        mRemotePlayBackViewModel.showRecordTypeObservable.addOnPropertyChangedCallback(mShowRecordTypeChangeCallback);

    }

    /**
     * requestPortrait leaves orientation unspecified, so rotations land here and the screen is
     * rebuilt in place. The new layout is inflated into the same container and rebound, the record
     * types, the device list and the calendar are rebuilt while keeping the shown month, the same
     * grid is re-added, fish-eye is reopened if it was showing, and event 0 is posted with the
     * selected video model.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppLog.e(TAG, "onConfigurationChanged");
        // The grid must leave its old parent before it is added to the new frame, or addView would
        // fail because the grid would still have a parent.
        mContainer.removeAllViews();
        mRemotePlayVideoViewLayout.removeAllViews();
        mProgressBar.removeAllViews();

        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
            AppLog.e(TAG, "ORIENTATION_PORTRAIT");

            // Inflated with attachToRoot true because the container itself is the fragment's view
            // parent here, and no fragment transaction attaches this layout.
            mBindingView = DataBindingUtil.inflate(mInflater, R.layout.remoteplayback_frag, mContainer, true);
            mBindingView.setPlaybackmodel(mRemotePlayBackViewModel);
            ButterKnife.bind(this, mBindingView.getRoot());
            setupRecordTypeAdapter();
            mCalendarView = mBindingView.calendarView;
            StatusBarUtils.setTranslucentForActivity(mActivity, ContextCompat.getDrawable(mActivity, R.drawable.shape_statusbar_bg), true);
            setUpToolBar(mBindingView.getRoot());

            initBadge(mActivity, titleMenuImg);
        } else {
            AppLog.e(TAG, "ORIENTATION_LANDSCAPE");
            // Landscape starts with its tools shown, as when the screen is first opened in
            // landscape.
            mRemotePlayBackViewModel.showLandTools(true);
            mLandBindView = DataBindingUtil.inflate(mInflater, R.layout.remoteplayback_frag_land, mContainer, true);
            mLandBindView.setPlaybackmodel(mRemotePlayBackViewModel);
            int width = mLandBindView.devListLayout.getRoot().getWidth();
            int mDevRecyclerViewWidth = 200;
            mLandBindView.offsetLayout.setLeftOffset(AppUtils.dp2px(getActivity(), mDevRecyclerViewWidth));
            ButterKnife.bind(this, mLandBindView.getRoot());
            setupRecordTypeAdapter();
            mCalendarView = mLandBindView.calendarView;
            StatusBarUtils.setTranslucentForActivity(mActivity, null, false);

        }

        initRecycler();
        // initCalendar resets the month to today, so the month on screen is kept across the call
        // and its search result is drawn again.
        int keptYear = mYear;
        int keptMonth = mMonth;
        initCalendar();
        mYear = keptYear;
        mMonth = keptMonth;
        mCalendarView.setOnCalendarListener(this);
        mCalendarView.setMonthData(mYear, mMonth, mRemotePlayBackViewModel.getMonthSearchResult());


        mScalableTimebarView.setOnBarMoveListener(mRemotePlayBackViewModel);

        setBottomToolbarHeight();

        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {

            int screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            int videoAspectRatio = PreferenceUtils.getInt(this.mActivity, "configVideoAspectRatio", 1);
            int aspectRatio = AspectRatioUtils.getAspectRatio(videoAspectRatio, screenWidth);

            ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, aspectRatio);
            mRemotePlayVideoViewLayout.addView(mRSGridView, vl);
        } else {
            ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRemotePlayVideoViewLayout.addView(mRSGridView, vl);
        }
        if (mRemotePlayBackViewModel.isShowFishEye.get()) {
            showFishEyeView(true);
        }

        if (AppConfig.isHomeSafeViewApp()) {
            if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
                mBindingView.calendarMonthText.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.themeItemEnd));
                mBindingView.calendarMonthText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calender_on, 0, 0, 0);
            } else {
                mLandBindView.tvDateOfMonth.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.themeItemEnd));
                mLandBindView.tvDateOfMonth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calender_on, 0, 0, 0);
            }
        }

        // Tells subscribers, with event type 0, which video view model is current now that views
        // have been rebuilt.
        EventBus.getDefault().post(new RemotePlaybackVideoViewViewModelEvent(0, mRemotePlayBackViewModel.mVideoViewModel.get()));

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.e(TAG, "onAttach: ");
        // Only a RemotePlayActivity host is kept; any other host leaves mActivity null, which
        // makes onActivityCreated skip setup.
        if (context instanceof RemotePlayActivity) {
            mActivity = (RemotePlayActivity) context;
        }

    }

    @Override
    public void onDetach() {
        AppLog.e(TAG, "onFragmentDetach: ");
        super.onDetach();
        mActivity = null;

    }

    @Override
    protected boolean requestPortrait() {
        // Unlocks orientation so the device can rotate and onConfigurationChanged rebuilds the
        // layout; returns false.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return false;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Optional
    @OnClick({R.id.fl_title_menu, R.id.fl_title_next, R.id.fl_title_sub_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_title_menu:
                mRemotePlayBackViewModel.cleanAllPlayers();
                getActivity().finish();
                break;

            case R.id.fl_title_next: {
                RemotePlaybackVideoViewViewModel mRemotePlaybackVideoViewViewModel = mRemotePlayBackViewModel.mVideoViewModel.get();
                if (null == mRemotePlaybackVideoViewViewModel) {
                    ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOCHANNEL);
                    return;
                }
                RemotePlaybackInfo mRemotePlaybackInfo = mRemotePlaybackVideoViewViewModel.getmRemotePlaybackInfo();
                if (mRemotePlaybackInfo == null) {
                    ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOCHANNEL);
                    return;
                } else if (!mRemotePlaybackInfo.getmChannel().getmDevice().checkIsSupportThumbnail()) {
                    ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOSUPPORT);
                    return;
                } else if (mRemotePlaybackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().size() > 0) {

                    long currentTimeInMillisecond = mScalableTimebarView.getCurrentTimeInMillisecond();
                    // Posted sticky so ThumbnailActivity can still receive the playback info after
                    // it starts and registers.
                    RemotePlaybackVideoViewViewModelEvent event = new RemotePlaybackVideoViewViewModelEvent(7, null, mRemotePlaybackInfo);
                    EventBus.getDefault().postSticky(event);

                    Intent intent = new Intent(getActivity(), ThumbnailActivity.class);
                    intent.putExtra("currentTime", currentTimeInMillisecond);
                    // Request code 1 is what onActivityResult checks for the picked time.
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOVIDEO);
                    return;

                }
                break;
            }
            case R.id.fl_title_sub_next:
                startActivity(new Intent(getActivity(), PlaybackSettingActivity.class));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stores the picked time as text; when the fragment resumes, the arguments are already
        // cleared, so restorePlayBackData runs and getChannels applies this time.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            thumbnailTime = TimeUtils.getAlarmDate(data.getLongExtra("time", 0));
        }
    }


    // Ids of the items in the record type list.
    interface RecordTypeCodes {
        /**
         * These are list row ids, not search values; convertRecordType and convertExRecordType
         * turn them into masks, and the switch cases need every id distinct.
         */
        int ALL = 0;
        int NORMAL = 1;
        int EVENT = 2;
        int MANUAL = 3;
        int IO = 4;
        int MOTION = 5;
        int PIR = 6;
        int SOUND = 7;
        int NETBREAK = 8;
        int VIDEO_TAMPER = 9;
        int ANR = 10;
        int INTELLIGENT = 11;
        int FD = 12;
        int PDVD = 13;
        int PID = 14;
        int LCD = 15;
        int SOD = 16;
        int CC = 17;
        int CD = 18;
        int QD = 19;
        int INTRUSION = 20;
        int REGION_ENTRANCE = 21;
        int REGION_EXITING = 22;
        int LPD = 23;
        int RSD = 24;
        int AI_THERMAL = 25;
        int AI_FACE_ATTR = 26;
        int THERMAL = 27;
        int FIRE_DETECT = 28;
        int MEASURE = 29;
        int FACE_ATTR = 30;
        int NORMAL_HEADER = 31;
        int PD = 32;
        int PERSON = 33;

    }

    /**
     * Timer callback for startTimerToHideLandTool: it cancels the timer and hides the tool bar
     * only if the screen is still landscape.
     */
    @Override
    public void doNext(long num) {
        TimerUtils.cancel();
        if (com.blankj.utilcode.util.ScreenUtils.isLandscape()) {
            mRemotePlayBackViewModel.showBottomToolLayoutObservable.set(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PlaybackFishEyeViewModelEvent event) {
        if (event.getEventType() == 1) {
            showFishEyeView(false);
        }
    }

    /**
     * Handles view model events on the main thread. Type 1 sets the timebar's hour list and type 2
     * sets its times. Type 3 spins the refresh icon, type 4 sets the month search result and type
     * 8 shows or hides fish-eye. Type 9 picks an intelligence record type. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RemotePlaybackViewModelEvent event) {
        int eventType = event.getEventType();
        event.getObject();
        Object data = event.getData();
        switch (eventType) {
            case 1:
                mScalableTimebarView.setVideoHourOfDayInfoList((List) data);
                break;
            case 2: {
                // The data must be two colon-separated millisecond numbers, current time first;
                // "5000:1000" sets the left edge to 1000 and then the current time to 5000.
                String[] times = ((String) data).split(":");
                mScalableTimebarView.setMostLeftTimeInMillisecond(Long.parseLong(times[1]));
                mScalableTimebarView.setCurrentTimeInMillisecond(Long.parseLong(times[0]));
                break;
            }
            case 3: {
                // One 300 ms full turn around the icon's centre, on the refresh icon of whichever
                // layout is current.
                Animation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(300L);
                View refreshView = com.blankj.utilcode.util.ScreenUtils.isPortrait()
                        ? mBindingView.devListLayout.refreshView : mLandBindView.devListLayout.refreshView;
                refreshView.startAnimation(animation);
                break;
            }
            case 4:
                // The data is the Integer result of the month search started in onMonthChanged,
                // drawn on the month held in mYear and mMonth.
                mCalendarView.setMonthData(mYear, mMonth, (Integer) data);
                break;
            case 8:
                showFishEyeView((Boolean) data);
                break;
            case 9:
                // Defaults to 128 with an extended list of one 0. A new-API device without range
                // info does nothing, and one with any listed AI-type ability opens the dialog. An
                // old device opens the dialog if it supports AI perimeter and tripwire, and
                // otherwise an IPC gets its own value. Whatever is left is applied to the grid.
                if (mRSDevice != null) {
                    List<Integer> exRecordList = new ArrayList<>();
                    exRecordList.add(0);
                    int recordType = 128;
                    if (mRSDevice.isNewApi()) {
                        ApiDevice apiDevice = (ApiDevice) mRSDevice.getDeviceAbility();
                        if (apiDevice.getApiPlayBackRangeInfo() == null) {
                            return;
                        }
                        if (apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getFd() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getPdvd() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getPid() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getLcd() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getSod() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getCc() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getCd() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getQd() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getLpd() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getRsd() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getFaceAttr() != null
                                || apiDevice.getApiPlayBackRangeInfo().getNormal().getItems().getRecordType().getItems().getAi() != null) {
                            getIntelligenceHelper().showIntelligenceListDialog(getActivity());
                            return;
                        }
                    } else {
                        if (mRSDevice.isSupportAIPerimeterAndTripwire()) {
                            getIntelligenceHelper().showIntelligenceListDialog(getActivity());
                            return;
                        }
                        if (mRSDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                            recordType = 1560568;
                        }
                    }
                    mRemotePlaybackGridAdapter.setRecordType(recordType, exRecordList);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppLog.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Both fields point at this fragment so that each new record type adapter routes clicks
        // here.
        mItemClickListener = this;
        mItemChildClickListener = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflater and container for orientation rebuilds. The layout is inflated
        // without attaching, as the fragment manager adds the returned view. Only portrait binds
        // ButterKnife here; landscape binds in onActivityCreated.
        AppLog.e(TAG, "onCreateView");
        mContainer = container;
        mInflater = inflater;

        if (com.blankj.utilcode.util.ScreenUtils.isPortrait()) {
            AppLog.e(TAG, "ORIENTATION_PORTRAIT");
            mBindingView = DataBindingUtil.inflate(inflater, R.layout.remoteplayback_frag, container, false);
            ButterKnife.bind(this, mBindingView.getRoot());
            return mBindingView.getRoot();
        } else {
            AppLog.e(TAG, "ORIENTATION_LANDSCAPE");
            mLandBindView = DataBindingUtil.inflate(inflater, R.layout.remoteplayback_frag_land, container, false);
            return mLandBindView.getRoot();
        }
    }

    @Override
    public void onResume() {
        AppLog.e(TAG, "onResume");
        super.onResume();
        // Registration is paired with unRegisterEvent in onPause; EventBus rejects a subscriber
        // that registers twice.
        registerEvent();
        mRemotePlayBackViewModel.setChangeSelectDeviceListener(this);
        mRSGridView.registerEvent();
        mRSGridView.setmRSGridAdapterInterface(mRemotePlaybackGridAdapter);
        setSyncPlayStatus();
        Bundle bundle = getArguments();
        // Non-empty arguments mean the host asked for specific playback. They are cleared after
        // use so that the next resume restores saved state instead of replaying the request.
        if (bundle != null && bundle.size() > 0) {
            operationArguments();
            setArguments(null);
        } else
            mRSGridView.postDelayed(this::restorePlayBackData, 100);
        if (com.blankj.utilcode.util.ScreenUtils.isPortrait() && mBindingView != null && mBindingView.playbackRootLayout != null) {
            // The tutorial waits for the root layout to be laid out, and is skipped if the
            // fragment has detached by then.
            mBindingView.playbackRootLayout.post(() -> {
                if (mActivity != null)
                    RemotePlayBackTutorialView.showBasicTutorialView(mActivity);
            });

            initBadge(mActivity, titleMenuImg);
        }


    }

    private void operationArguments() {
        // The play request comes from the activity's RemotePlayViewModel; getChannelListNoZero
        // builds the list that is used. Types other than the two handled below do nothing.
        RemotePlayViewModel remotePlayViewModel = getActivityViewModel(RemotePlayViewModel.class);
        // Only the first channel's device drives the record type list. PLAY_CHANNELS plays the
        // channels as they are. PLAY_ALARM plays from midnight up to the given time of that day.
        List<RSChannel> channels = ChannelListUtils.getChannelListNoZero(remotePlayViewModel.getPlayChannels());
        int playType = remotePlayViewModel.getPlayType();
        DateInfo info = remotePlayViewModel.getCurTime();
        if (channels.size() > 0 && channels.get(0) != null) {
            mRSDevice = channels.get(0).getmDevice();
            setupRecordTypeAdapter();
        }
        mRSGridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playType == RemotePlayViewModel.PLAY_CHANNELS) {
                    mRemotePlayBackViewModel.playByChannels(channels);
                } else if (playType == RemotePlayViewModel.PLAY_ALARM) {
                    recType = -1;
                    String endTime = info.formatString();
                    // Month and day are used unpadded. For a DateInfo at 14:30:00 the range runs
                    // from 00:00:00 to 14:30:00 of that day, and both ends are parsed to
                    // milliseconds with the library's default pattern.
                    String startTime = info.getYear() + "-" + info.getMonth() + "-" + info.getDay() + " 00:00:00";
                    long stopTimeSeconds = com.blankj.utilcode.util.TimeUtils.string2Millis(endTime);
                    long startTimeSeconds = com.blankj.utilcode.util.TimeUtils.string2Millis(startTime);
                    mRemotePlayBackViewModel.playByChannelsAndTime(channels, startTimeSeconds, stopTimeSeconds, recType);
                }
            }
        }, 100);
    }


    @Override
    public void onPause() {
        AppLog.e(TAG, "onPause");
        super.onPause();
        mRSGridView.unRegisterEvent();
        unRegisterEvent();
        savePlayBackData();
        mRemotePlayBackViewModel.stopTimer();
        mRemotePlayBackViewModel.cleanAllPlayers();
        mRemotePlaybackGridAdapter.onDestroy();
        mRSGridView.destroyRSGridAdapterInterface();
    }

    /**
     * Writes the five values restorePlayBackData reads back, under the same keys; the channel
     * string is the JSON array that getChannels parses.
     */
    private void savePlayBackData() {
        PreferenceUtils.setInt(mActivity, "splitModePlayback", mRemotePlaybackGridAdapter.getShowView());
        PreferenceUtils.setInt(mActivity, "previousShowViewPlayback", mRemotePlaybackGridAdapter.getPreShowView());
        PreferenceUtils.setString(mActivity, "channelNosPlayback", mRemotePlaybackGridAdapter.getStopChannelsInfo());
        PreferenceUtils.setInt(mActivity, "currentPagePlayback", mRemotePlaybackGridAdapter.getCurPageIndex());
        PreferenceUtils.setInt(mActivity, "currentIndexPlayback", mRemotePlaybackGridAdapter.getSelectedPos());
    }

    @Override
    public void onStop() {
        AppLog.e(TAG, "onStop");
        super.onStop();

    }


    public void registerEvent() {
        EventBus.getDefault().register(this);
        mRemotePlayBackViewModel.registerEvent();
    }

    /**
     * The isRegistered check makes a second call harmless; the view model is unregistered either
     * way.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mRemotePlayBackViewModel.unRegisterEvent();
    }

    /**
     * Empties the container and drops the row and panel callbacks so the repository's device
     * observables and the view model no longer hold references to dead views.
     */
    @Override
    public void onDestroyView() {
        AppLog.e(TAG, "onDestroyView");
        mContainer.removeAllViews();
        clearCallbacks();
        mRemotePlayBackViewModel.showRecordTypeObservable.removeOnPropertyChangedCallback(mShowRecordTypeChangeCallback);

        super.onDestroyView();

    }

    /**
     * A new device resets isFirstOpenRecordType so the rebuilt list starts with most entries
     * checked. A new-API device sends -1 with an extended list of one 31 to the view model, and an
     * old device selects -1 in the fixed adapter. rsDevice must not be null, as isNewApi is called
     * on it.
     */
    @Override
    public void onSelectDeviceChanged(RSDevice rsDevice) {
        mRSDevice = rsDevice;
        isFirstOpenRecordType = true;
        setupRecordTypeAdapter();
        if (mRSDevice.isNewApi()) {
            List<Integer> exReclist = new ArrayList<>();
            exReclist.add(31);
            mRemotePlayBackViewModel.setSearchRecordType(-1, exReclist);
        } else {
            mRecordTypeAdapter.setSelectedRecordType(-1);
        }
    }
}
