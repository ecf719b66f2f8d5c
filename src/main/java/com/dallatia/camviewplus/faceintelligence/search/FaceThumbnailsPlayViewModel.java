/*
 * Drives a playback screen that pairs a pager of snapshot thumbnails with a video viewer and a
 * scalable time bar. The constructor picks a result manager from the request code and fills the
 * pager, either from that manager or from EventCache. Missing thumbnail images are later fetched
 * by id and patched in through dataCallback. Playback goes through the FaceVideoViewerViewModel
 * given to setFaceViewerViewModel, and onResume registers the RxBus listener and starts play while
 * onStop undoes both, so the viewer must be set before onResume for anything to play. Time bar
 * updates are packed into Intents and emitted through the RXHandler, while drags on the bar seek
 * the viewer.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.pageradapte.BasePagerAdapter;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerEventCallBack;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GetSnapedObjsItemDataGenerator;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetALLSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedObjectsResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAIGetSnapedObjectResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.HistoryEventManager;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.functions.playback.RecordInfo;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.DateInfo;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventCache;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the time bar listener and as both viewer callbacks, so the viewer reports its day
 * search results and play time back into this object, which turns them into time bar Intents.
 */
public class FaceThumbnailsPlayViewModel implements ScalableTimebarView.OnBarMoveListener, FaceVideoViewerEventCallBack.SearchCallback, FaceVideoViewerEventCallBack.PlayTimeCallback {
    private static final String TAG = "FaceThumbnailsPlayViewModel";

    public static final int PAGE_LIMIT_COUNT = 3;

    private final Context mContext;
    private final SnapShotUtil snapShotUtil;
    /**
     * Optional sink for progress bar actions and time bar Intents; every use checks it for null
     * first.
     */
    private final RXHandler rxHandler;

    /**
     * Backing list of the pager adapter; when images arrive, indexes from the manager's cached
     * list are used directly as indexes into this list.
     */
    private final List<FaceThumbnailsPagerViewModel> dataList = new ArrayList<>();
    private final AIHelper mAIHelper;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private Disposable mDisposable;
    private View targetView;
    /**
     * Chosen once from the request code and null for codes with no matching case, which sends
     * event playback and history lookups down their own branches.
     */
    private final AbstractGetSnapedFacesResultManager snapedFacesResultManager;
    public BasePagerAdapter mPagerAdapter;
    /**
     * Index of the selected thumbnail, replaced by update(); startPlay and the history lookup both
     * read it.
     */
    public int currPosition;
    public FaceVideoViewerViewModel faceViewerViewModel;
    public ObservableField<String> obserPagerIndicator = new ObservableField<>("");
    public final ObservableField<String> calendarDate = new ObservableField<>();
    private int requestCode;
    /**
     * True while the user drags the time bar, so play time reports from the viewer don't move the
     * bar under the finger.
     */
    private boolean isDragingTimeBar;
    public final ViewStatus viewStatus;
    private int totalCount;

    /**
     * Bindable flags for the landscape layout; the record, audio and pause flags are copied from
     * the viewer by the update*Status methods after each control action.
     */
    public static class ViewStatus {
        public ObservableBoolean obserLandViewPagerVisibility = new ObservableBoolean(false);
        public ObservableBoolean obserLandToolBarVisibility = new ObservableBoolean(false);
        public ObservableBoolean obserRecordSelected = new ObservableBoolean(false); // 提供给浪头布局是否开启录像，默认不开启
        public ObservableBoolean obserAudioSelected = new ObservableBoolean(false); // 默认不开启声音
        public ObservableBoolean obserPause = new ObservableBoolean(false); // 默认不是暂停
    }

    /**
     * The manager must exist before initDataList runs, and so must the adapter, because
     * initDataList hands the filled list to the adapter.
     */
    public FaceThumbnailsPlayViewModel(Context context,
                                       SnapShotUtil snapShotUtil,
                                       int requestCode,
                                       String key,
                                       int currPosition,
                                       RXHandler RXHandler) {
        this.mContext = context;
        this.snapShotUtil = snapShotUtil;
        this.currPosition = currPosition;
        this.rxHandler = RXHandler;
        this.requestCode = requestCode;
        this.viewStatus = new ViewStatus();
        snapedFacesResultManager = createManager(requestCode);
        mAIHelper = new AIHelper(intelligenceUtil);
        initPagerAdapter();
        initDataList(key);
    }

    private void initPagerAdapter() {
        mPagerAdapter = new BasePagerAdapter<>(dataList, R.layout.layout_pager_thumbnails, 7);
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Request code 2049 builds the pages from the cached event list. Other codes first restore the
     * manager's stored snapshot data from the JSON saved under key, then build pages from the
     * manager. With no manager the method returns early and the adapter keeps its empty list.
     */
    private void initDataList(String key) {
        if (requestCode == 2049) {
            dataList.clear();
            dataList.addAll(GetSnapedObjsItemDataGenerator.getFaceThumbnails(EventCache.INSTANCE.getCacheEventItemList()));
        } else {
            if (snapedFacesResultManager != null)
                snapedFacesResultManager.setSnapedObjsInfoTempCallback(getSnapedObjsInfoTempCallback(key));

            if (snapedFacesResultManager == null)
                return;

            dataList.clear();
            dataList.addAll(GetSnapedObjsItemDataGenerator.getFaceThumbnailsPagerData(snapedFacesResultManager));
        }
        mPagerAdapter.setNewDatas(dataList);
    }

    /**
     * Maps request codes 1282 to 1286 to a manager with a matching filter; for 1283 to 1285 the
     * Api variant is used when the current device reports isNewApi. Any other code yields null.
     */
    private AbstractGetSnapedFacesResultManager createManager(int requestCode) {
        AbstractGetSnapedFacesResultManager manager = null;
        switch (requestCode) {
            case 1282:
                manager = new AIGetSnapedFacesResultManager(mContext, AiConstants.AcptFilter.ACPT_Face);
                break;
            case 1283:
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAIGetSnapedObjectResultManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody)
                        : new AIGetSnapedObjectsResultManager(mContext, AiConstants.AcptFilter.ACPT_HumanBody);
                break;
            case 1284:
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAIGetSnapedObjectResultManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle)
                        : new AIGetSnapedObjectsResultManager(mContext, AiConstants.AcptFilter.ACPT_Vehicle);
                break;
            case 1285:
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAIGetSnapedObjectResultManager(mContext, AiConstants.AcptFilter.ACPT_ALL)
                        : new AIGetSnapedObjectsResultManager(mContext, AiConstants.AcptFilter.ACPT_ALL);
                break;
            case 1286:
                manager = new AIGetALLSnapedFacesResultManager(mContext, AiConstants.AcptFilter.ACPT_ALL);
                break;
        }
        return manager;
    }

    @Override
    public void onBarMove(long position) {
        // Only the date label follows the finger while dragging; seeking waits for
        // onBarMoveFinish.
        isDragingTimeBar = true;
        calendarDate.set(TimeUtils.millis2String(position));
    }

    @Override
    public void onBarMoveFinish(long position) {
        isDragingTimeBar = false;
        calendarDate.set(TimeUtils.millis2String(position));
        // Seeks once on release, using the same formatted string that was just shown in
        // calendarDate.
        if (faceViewerViewModel != null)
            faceViewerViewModel.dragSeekByTime(calendarDate.get());
    }

    /**
     * Restarts playback when a recorded segment covers the item's begin time; the method returns
     * false on every path.
     */
    public boolean isSelectedExitVideo(int position) {
        FacePlaybackInfo info = (FacePlaybackInfo) dataList.get(position).getData();
        if (searchVideoDataEixt(info.getmBeginTime())) {
            startPlay();
        }
        return false;
    }


    public void onShowPager() {
        viewStatus.obserLandViewPagerVisibility.set(true);
        viewStatus.obserLandToolBarVisibility.set(false);
    }

    /**
     * Pairs with onStop, which stops play and disposes the bus subscription created here.
     */
    public void onResume() {
        initRxBus();
        startPlay();
    }

    public void onStop() {
        stopPlay();
        releaseRxBus();
        // Removes the play status listener added in startPlay; facePlaybackInfoChannel stays null
        // until startPlay has reached a playable item.
        if (facePlaybackInfoChannel != null)
            facePlaybackInfoChannel.isPlaybackPlaying.removeOnPropertyChangedCallback(mChannelPlayStatus);
    }

    /**
     * Listens on the main thread for AIPlaybackByTime events that carry an Integer position. Each
     * call replaces mDisposable, so onResume and onStop must stay paired or an earlier
     * subscription is left undisposed.
     */
    private void initRxBus() {
        mDisposable = RxBus.getInstance()
                .register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) throws Exception {
                        if (RSDefine.ActionEventType.AIPlaybackByTime == actionEvent.getEventType() && faceViewerViewModel != null) {
                            if (actionEvent.getObject() instanceof Integer) {
                                Integer position = (Integer) actionEvent.getObject();

                                // Without a manager only request code 2049 is handled, and the
                                // event's data must carry the FacePlaybackInfo to play.
                                if (snapedFacesResultManager == null) {//事件回放
                                    if (requestCode == 2049) {
                                        if (actionEvent.getData() instanceof FacePlaybackInfo) {
                                            FacePlaybackInfo info = (FacePlaybackInfo) actionEvent.getData();
                                            RSChannel currPlayChannel = faceViewerViewModel.getRsChannel();
                                            RSChannel rsChannel = info.getmChannel();

                                            // Stays on the current stream when the channel is the
                                            // same object and the viewer's status text is empty,
                                            // or when no recording covers the item; otherwise a
                                            // new playback is started for the item's channel.
                                            if ((currPlayChannel == rsChannel && "".equals(faceViewerViewModel.obserPlayStatues.get())) || !searchVideoDataEixt(info.getmBeginTime())) {
                                                // Seeks within the current stream when a segment
                                                // covers the begin time; with no covering segment
                                                // playback stops and the no-video state is shown.
                                                if (searchVideoDataEixt(info.getmBeginTime())) {
                                                    faceViewerViewModel.playBackByTime(info.getmCurrentTime());
                                                }else{
                                                    stopPlay();
                                                    faceViewerViewModel.noVideoShow();
                                                }
                                            }else {
                                                faceViewerViewModel.startPlayback(info, true, FaceThumbnailsPlayViewModel.this, FaceThumbnailsPlayViewModel.this);
                                            }
                                        }
                                    }
                                    return;
                                }

                                // Channels are compared by reference, so the device must hand back
                                // the same RSChannel object for a given number for the seek branch
                                // to be taken.
                                int chn = snapedFacesResultManager.getChn(position);
                                RSChannel channel = intelligenceUtil.getDevice().getChannelByNo(chn);
                                if (faceViewerViewModel.getRsChannel() == channel) {//通道相同
                                    // Start times are stored in seconds, e.g. 1,000 s becomes
                                    // 1,000,000 ms plus the zone offset before being formatted for
                                    // the seek.
                                    long time = TimeUtils.getTimezoneOffset() + snapedFacesResultManager.getStartTime(position) * 1000L;
                                    String currentTime = TimeUtils.millis2String(time, FaceIntelligenceUtil.INSTANCE.getDateFormat());
                                    faceViewerViewModel.playBackByTime(currentTime);
                                } else {//通道不同，按新通道开始回放
                                    FacePlaybackInfo info = getFacePlaybackInfo(position);
                                    faceViewerViewModel.startPlayback(info, true, FaceThumbnailsPlayViewModel.this, FaceThumbnailsPlayViewModel.this);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing if initRxBus has never run.
     */
    private void releaseRxBus() {
        if (mDisposable != null)
            mDisposable.dispose();
    }

    /**
     * Each playback control forwards to the viewer and then copies its pause state into
     * viewStatus; all of them do nothing until a viewer is set.
     */
    public void onPlayOrPause() {
        if (faceViewerViewModel == null)
            return;

        faceViewerViewModel.playOrPause();
        updatePauseStatus();
    }

    public void onFast() {
        if (faceViewerViewModel == null)
            return;

        faceViewerViewModel.fast();
        updatePauseStatus();
    }

    public void onSlow() {
        if (faceViewerViewModel == null)
            return;

        faceViewerViewModel.slow();
        updatePauseStatus();
    }

    public void onFrame() {
        if (faceViewerViewModel == null)
            return;

        faceViewerViewModel.singleFrame();
        updatePauseStatus();
    }

    public void onSnapshot() {
        if (faceViewerViewModel == null)
            return;

        // An empty path means the capture failed, and no animation runs.
        String filePath = faceViewerViewModel.playBackCapture();
        if (TextUtils.isEmpty(filePath)) {
            Log.e(TAG, "Snapedshot failed!");
            return;
        }
        int w = faceViewerViewModel.getSoureWidth();
        int h = faceViewerViewModel.getSoureHeight();
        // The animation ends at the target view's top, or at 0 when no view was set.
        int yPos = targetView == null ? 0 : targetView.getTop();
        startSnapShotAnimation(filePath, w, h, yPos, faceViewerViewModel.getSourcePosition());
    }


    public void onSound() {
        if (faceViewerViewModel == null)
            return;

        // Toggles sound, then mirrors the viewer's actual state rather than assuming the toggle
        // took effect.
        if (faceViewerViewModel.isOpenSound()) {
            faceViewerViewModel.playbackCloseSound();
        } else {
            faceViewerViewModel.playbackOpenSound();
        }
        updateOpenSoundStatus();
    }

    public void onRecord() {
        if (faceViewerViewModel == null)
            return;

        // Stopping reports success or failure; starting only reports success and shows nothing
        // when it fails.
        if (faceViewerViewModel.isRecording()) {
            RSDefine.RSErrorCode rsErrorCode = faceViewerViewModel.playbackStopRecord();
            if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
            } else {
                ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
            }
        } else {
            RSDefine.RSErrorCode rsErrorCode = faceViewerViewModel.playbackStartRecord();
            if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                ToastUtils.showShort(R.string.PLAYBACK_START);
            }
        }
        // The record flag is read back from the viewer, so a failed start leaves it unselected.
        updateRecordStatus();
    }

    private void updateOpenSoundStatus() {
        if (faceViewerViewModel == null) {
            viewStatus.obserAudioSelected.set(false);
            return;
        }
        viewStatus.obserAudioSelected.set(faceViewerViewModel.isOpenSound());
    }

    private void updateRecordStatus() {
        if (faceViewerViewModel == null) {
            viewStatus.obserRecordSelected.set(false);
            return;
        }
        viewStatus.obserRecordSelected.set(faceViewerViewModel.isRecording());
    }

    private void updatePauseStatus() {
        if (faceViewerViewModel == null) {
            viewStatus.obserPause.set(false);
            return;
        }
        viewStatus.obserPause.set(faceViewerViewModel.getObserPause().get());
    }

    /**
     * Also unregisters dataCallback, so a pending image reply no longer reaches this screen after
     * play stops.
     */
    public void stopPlay() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
        if (faceViewerViewModel != null)
            faceViewerViewModel.stopPlayBack();
    }

    /**
     * Reuses the viewer's current info when it has one; otherwise builds it from the history list
     * for codes 1537 and 1538, from EventCache for 2049, or from the manager at currPosition. With
     * no manager and any other code nothing plays.
     */
    private void startPlay() {
        if (faceViewerViewModel == null)
            return;

        FacePlaybackInfo info = faceViewerViewModel.getFacePlaybackInfo();
        if (1537 == requestCode || 1538 == requestCode) {//人脸检索
            if (info == null) {
                info = getFacePlaybackInfo();
            }
        } else if (requestCode == 2049) {
            if (info == null) {
                info = EventCache.INSTANCE.getCurrentPlaybackInfo();
            }
        } else {
            if (snapedFacesResultManager != null) {
                if (info == null) {
                    info = getFacePlaybackInfo(currPosition);
                }
            } else {
                return;
            }
        }

        // The channel is kept so onStop can remove the listener from the same object it was added
        // to.
        facePlaybackInfoChannel = info.getmChannel();
        info.getmChannel().isPlaybackPlaying.addOnPropertyChangedCallback(mChannelPlayStatus);
        faceViewerViewModel.startPlayback(info, true, this, this);
    }

    /**
     * Cleared after the first automatic sound toggle, so the listener below switches sound on its
     * own at most once per instance.
     */
    private boolean defaultSound = true;

    private RSChannel facePlaybackInfoChannel;

    private void startSnapShotAnimation(String filePath, int width, int height,
                                        int yPos, int[] pos) {
        snapShotUtil.setFilePath(filePath)
                .setSourceWidth(width)
                .setSourceHeight(height)
                .setFinalPosition(yPos)
                .setSourcePosition(pos)
                .saveSnapShot();
    }

    /**
     * On the first change where the played channel reports playing, toggles sound through onSound;
     * later play changes are ignored because defaultSound is then false.
     */
    private Observable.OnPropertyChangedCallback mChannelPlayStatus = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (facePlaybackInfoChannel.isPlaybackPlaying.get() && defaultSound) {
                onSound();
                defaultSound = false;
            }
        }
    };

    /**
     * Builds playback info for the history entry at currPosition. Its time text is cut at " - ",
     * so "A - B" yields "A" as the current time. The channel id list always holds the single value
     * 0.
     */
    private FacePlaybackInfo getFacePlaybackInfo() {
        HistoryEventManager manager = HistoryEventManager.INSTANCE;
        RSChannel channel = manager.getChannel();
        String startTime = manager.getBeginTime();
        String endTime = manager.getEndTime();
        String currentTime = manager.getDatalist().get(currPosition).getTime();
        currentTime = currentTime.split(" - ")[0];
        int recordType = manager.getRecordType();
        List<Integer> channelIds = new ArrayList<>();
        channelIds.add(0);
        return new FacePlaybackInfo(channel, startTime, endTime, getStreamType(channel.getmDevice()), recordType, channelIds, currentTime);
    }

    /**
     * Builds playback info for manager item position. The channel comes from the device by number,
     * falling back to the shared channel when no device exists. The window runs from the alarm
     * date start of the snapshot time to the end time derived from that start, the current time is
     * the snapshot time itself, and the record type is passed as -1.
     */
    private FacePlaybackInfo getFacePlaybackInfo(int position) {
        long time = snapedFacesResultManager.getStartTime(position);
        int chn = snapedFacesResultManager.getChn(position);

        RSChannel rsChannel = intelligenceUtil.getRsChannel();
        RSChannel channel = rsChannel;
        if (intelligenceUtil.getDevice() != null) {
            channel = intelligenceUtil.getDevice().getChannelByNo(chn);
        }

        long startTime = time * 1000L + TimeUtils.getTimezoneOffset();
        String s = TimeUtils.getAlarmDateStart(startTime);
        String currentTime = TimeUtils.millis2String(time * 1000L + TimeUtils.getTimezoneOffset(), intelligenceUtil.getDateFormat());

        String endTime = DateInfo.endTimeStringFromDateTimeString(s);
        List<Integer> channelIds = new ArrayList<>();
        channelIds.add(0);
        return new FacePlaybackInfo(channel, s, endTime, getStreamType(channel.getmDevice()), -1, channelIds, currentTime);
    }


    //人脸图片异步返回
    public void getSnapedFacesByUUid(UUIdsWrapper uuIdsWrapper) {
        // Shows the progress bar before the request. It is hidden again in dataCallback when a
        // reply arrives, or right here when the request cannot be sent.
        if (snapedFacesResultManager == null)
            return;

        if (rxHandler != null)
            rxHandler.subscribeAction(RSDefine.ActionEventType.ShowProgressBar.getValue());
        RSDefine.RSErrorCode rsErrorCode = snapedFacesResultManager.getSnapedFacesByUUid(mAIHelper, uuIdsWrapper, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            if (rxHandler != null)
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * Handles one reply for faces or objects. Each handler unregisters itself first, hides the
     * progress bar and merges the returned images into the manager's cached list.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            if (rxHandler != null)
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            processGetSnapedFacesByIdCallback(callback);
        }

        @Override
        public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            if (rxHandler != null)
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            processGetSnapedObjectsCallback(callback);
        }
    };

    /**
     * Copies the background and face image from each returned bean onto the cached bean with the
     * same id, then refreshes that page. Ids are matched by sUuid when the reply carries one, else
     * by numeric uuid, and only the first match is updated. A failed or empty reply shows an error
     * toast and changes nothing.
     */
    private void processGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
        if (callback == null || callback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }
        if (callback.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }
        List<SnapedFaceInfoBean> snapedFaceInfo = callback.getData().getSnapedFaceInfo();
        if (snapedFaceInfo == null)
            return;
        if (snapedFacesResultManager.getDateBean() == null)
            return;
        List<SnapedFaceInfoBean> snapedFaceInfoBeans = snapedFacesResultManager.getDateBean().getSnapedFaceInfo();
        for (int i = 0; i < snapedFaceInfo.size(); i++) {
            SnapedFaceInfoBean snapedFaceInfoBean = snapedFaceInfo.get(i);
            if (snapedFaceInfoBean == null)
                continue;
            for (int j = 0; j < snapedFaceInfoBeans.size(); j++) {
                SnapedFaceInfoBean infoBean = snapedFaceInfoBeans.get(j);
                if (infoBean == null)
                    continue;
                if (TextUtils.isEmpty(snapedFaceInfoBean.getsUuid()) ? snapedFaceInfoBean.getUuid().equals(infoBean.getUuid()) : snapedFaceInfoBean.getsUuid().equals(infoBean.getsUuid())) {
                    infoBean.setBackground(snapedFaceInfoBean.getBackground());
                    infoBean.setFaceImage(snapedFaceInfoBean.getFaceImage());
                    // The cached index is reused as the pager index, so the manager's list and
                    // dataList must keep the same order.
                    int finalJ = j;
                    updateItem(finalJ);
                    break;
                }
            }
        }
    }

    /**
     * Same merge as for faces, but it copies the object image instead of the face image.
     */
    private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback) {
        if (callback == null || callback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }
        if (callback.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }
        List<SnapedObjInfoBean> snapedObjInfo = callback.getData().getSnapedObjInfo();
        if (snapedObjInfo == null)
            return;
        if (snapedFacesResultManager.getDateBean() == null)
            return;
        List<SnapedObjInfoBean> snapedObjInfoBeans = snapedFacesResultManager.getDateBean().getSnapedObjInfo();
        for (int i = 0; i < snapedObjInfo.size(); i++) {
            SnapedObjInfoBean snapedObjInfoBean = snapedObjInfo.get(i);
            if (snapedObjInfoBean == null)
                continue;
            for (int j = 0; j < snapedObjInfoBeans.size(); j++) {
                SnapedObjInfoBean infoBean = snapedObjInfoBeans.get(j);
                if (infoBean == null)
                    continue;
                if (TextUtils.isEmpty(snapedObjInfoBean.getsUuid()) ? snapedObjInfoBean.getUuid().equals(infoBean.getUuid()) : snapedObjInfoBean.getsUuid().equals(infoBean.getsUuid())) {
                    infoBean.setBackground(snapedObjInfoBean.getBackground());
                    infoBean.setObjectImage(snapedObjInfoBean.getObjectImage());
                    int finalJ = j;
                    updateItem(finalJ);
                    break;
                }
            }
        }
    }

    /**
     * Requests images for a window of pages around currPosition, e.g. currPosition 5 and pageCount
     * 3 give midPager 1 and pages 4 to 6.
     */
    public void update(int currPosition, int pageCount) {
        this.currPosition = currPosition;
        if (snapedFacesResultManager == null)
            return;

        totalCount = snapedFacesResultManager.getCount();

        UUIdsWrapper uuIdsWrapper = new UUIdsWrapper();
        List<Long> uuIds = new ArrayList<>();
        List<String> suuIds = new ArrayList<>();

        int midPager = pageCount / 2;
        for (int pager = currPosition - midPager; pager <= currPosition + midPager; pager++) {
            // A page is fetched only when its background, face image and object image are all
            // empty, so pages that already have an image are not requested again.
            if (TextUtils.isEmpty(snapedFacesResultManager.getBackground(pager)) && TextUtils.isEmpty(snapedFacesResultManager.getFaceImage(pager)) && TextUtils.isEmpty(snapedFacesResultManager.getObjectImage(pager))) {//这张抓拍的图片的确没有，需要加载
                // Items with a string id go in the string list and the rest go in the numeric
                // list; the wrapper's type flag is set to match each id as it is added.
                if (TextUtils.isEmpty(snapedFacesResultManager.getSUUId(pager))) {
                    uuIds.add(snapedFacesResultManager.getUUId(pager));
                    uuIdsWrapper.setTypeString(false);
                    uuIdsWrapper.setUUIds(uuIds);
                } else {
                    suuIds.add(snapedFacesResultManager.getSUUId(pager));
                    uuIdsWrapper.setTypeString(true);
                    uuIdsWrapper.setSUUIds(suuIds);
                }
            }
        }
        // No request is sent, and no progress bar is shown, when every page in the window already
        // has an image.
        if (CollectionUtils.isNotEmpty(uuIds) || CollectionUtils.isNotEmpty(suuIds)) {
            getSnapedFacesByUUid(uuIdsWrapper);
        }
    }

    /**
     * Redraws page index from the manager. The time is the start in seconds, times 1000, plus the
     * zone offset. The image is decoded from the base64 background or, when that is empty, from
     * the object image.
     */
    public void updateItem(int index) {
        if (snapedFacesResultManager == null)
            return;

        FaceThumbnailsPagerViewModel data = dataList.get(index);
        if (data == null)
            return;
        String time = TimeUtils.millis2String(snapedFacesResultManager.getStartTime(index) * 1000L + TimeUtils.getTimezoneOffset(), intelligenceUtil.getDateFormat());
        String base64 = snapedFacesResultManager.getBackground(index);
        if (TextUtils.isEmpty(base64)) {
            base64 = snapedFacesResultManager.getObjectImage(index);
        }
        byte[] bytes = EncodeUtils.base64Decode(base64);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        data.obserBitmap.set(bitmap);
        data.obserTime.set(time);
    }

    /**
     * Uses the sub stream unless the device cannot play back double streams, in which case the
     * main stream is used.
     */
    private RSDefine.StreamType getStreamType(RSDevice rsDevice) {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (!rsDevice.isSupportDoubleStreamPlayback()) {
            streamType = RSDefine.StreamType.MainStream;
        }
        return streamType;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setFaceViewerViewModel(FaceVideoViewerViewModel faceViewerViewModel) {
        this.faceViewerViewModel = faceViewerViewModel;
    }

    /**
     * Returns null until a viewer is set; searchVideoDataEixt treats null as having no recordings.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return faceViewerViewModel == null ? null : faceViewerViewModel.getVideoHourOfDayInfoList();
    }

    /**
     * Sends the recorded segments first and then the current play time. With no viewer the time is
     * empty, and timeBarPlayTimeChange then falls back to the start of today.
     */
    private void buildTimeBar(List<VideoHourOfDayInfo> hourOfDayInfoList) {
        timeBarRecordDataChange(hourOfDayInfoList);

        String playTime = faceViewerViewModel == null ? "" : faceViewerViewModel.getCurrentTime();
        timeBarPlayTimeChange(playTime);
    }

    @Override
    public void daySearchOver(List<VideoHourOfDayInfo> hourOfDayInfoList) {
        buildTimeBar(hourOfDayInfoList);
    }

    @Override
    public void currentPlayTimeCallback(FaceVideoViewerViewModel viewModel, String playTime) {
        // Ignores reports while the bar is being dragged, reports from other viewers, and reports
        // while this viewer is not selected.
        if (!isDragingTimeBar && faceViewerViewModel == viewModel && faceViewerViewModel.isSelected()) {
            timeBarPlayTimeChange(playTime);
        }
    }

    /**
     * Copies the segments into an ArrayList, serializes it to JSON and emits it as an Intent extra
     * under timeBarVideoHourOfDayInfoList.
     */
    public void timeBarRecordDataChange(final List<VideoHourOfDayInfo> hourOfDayInfoList) {
        if (rxHandler != null)
            rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
                @Override
                public void subscribe(ObservableEmitter<Intent> emitter) throws Exception {
                    ArrayList<VideoHourOfDayInfo> infoList = new ArrayList<>();
                    infoList.addAll(hourOfDayInfoList);
                    String json = JsonUtils.toJson(infoList);

                    Intent intent = new Intent();
                    intent.setAction(AiConstants.PlaybackEventType.event_type_record_data_change.getValue());
                    intent.putExtra("timeBarVideoHourOfDayInfoList", json);
                    emitter.onNext(intent);
                }
            });
    }


    /**
     * Emits the play time and the start of its day as millis in a JSON object; an empty time falls
     * back to the start of today for both values.
     */
    private void timeBarPlayTimeChange(String playTime) {
        if (rxHandler != null)
            rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
                @Override
                public void subscribe(ObservableEmitter<Intent> emitter) throws Exception {
                    long curTime;
                    long startTime;
                    if (!TextUtils.isEmpty(playTime)) {
                        curTime = TimeUtils.string2Millis(playTime);
                        calendarDate.set(playTime);
                    } else {
                        curTime = TimeUtils.string2Millis(TimeUtils.getNowDayStart());
                        calendarDate.set(TimeUtils.getNowDayStart());
                    }

                    if (!TextUtils.isEmpty(playTime)) {
                        // The date part before the first space is joined with " 00:00:00", so "D
                        // 12:30:45" gives "D 00:00:00" as the bar's left edge.
                        String day = playTime.split(" ")[0];
                        startTime = TimeUtils.string2Millis(day + " 00:00:00");
                    } else {
                        startTime = TimeUtils.string2Millis(TimeUtils.getNowDayStart());
                    }

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("CurrentTime", curTime);
                    jsonObject.put("MostLeftTime", startTime);

                    Intent intent = new Intent();
                    intent.setAction(AiConstants.PlaybackEventType.event_type_play_time_change.getValue());
                    intent.putExtra("timeBarPlayTime", jsonObject.toString());
                    emitter.onNext(intent);
                }
            });
    }

    /**
     * Returns true when some segment's inclusive start-to-end range contains the given time, and
     * false when the list is null or no segment matches.
     */
    public boolean searchVideoDataEixt(String times) {
        long startTime = TimeUtils.string2Millis(times);
        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        if (videoHourOfDayInfoList != null) {
            for (VideoHourOfDayInfo infoBean : videoHourOfDayInfoList) {
                if (infoBean.getStartTimeInMillisecond() <= startTime && infoBean.getEndTimeInMillisecond() >=startTime){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads back the JSON stored under putKey, the key that putJson returns, and parses it into
     * the manager's snapshot data.
     */
    private SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(String putKey) {
        FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        String json = intelligenceUtil.getJsonValue(putKey);
        return JsonUtils.fromJson(json, SnapedObjsInfoTempCallback.class);
    }

    /**
     * Stores the manager's snapshot data as JSON under a fixed key and returns that key; without a
     * manager it returns the same key without storing anything.
     */
    public String putJson() {
        if (snapedFacesResultManager == null) {
            return "AI_getSnapedObjects";
        }
        SnapedObjsInfoTempCallback snapedObjsInfoTempCallback = snapedFacesResultManager.getSnapedObjsInfoTempCallback();

        String key = "AI_getSnapedObjects";
        String json = JsonUtils.toJson(snapedObjsInfoTempCallback);
        intelligenceUtil.putJosn(key, json);
        return key;
    }
}
