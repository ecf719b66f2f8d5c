/*
 * Backs the data-bound live-view screen: it tracks which video tile is selected, mirrors that
 * tile's sound, recording and talk state into UiState icons, and turns toolbar and list actions
 * into LiveGridAdapter calls, RxJava device API calls or EventBus events. Collaborators such as
 * the grid adapter, loading interface, talk and fisheye view models arrive through setters. Many
 * handlers use liveGridAdapter without a null check, so setLiveGridAdapter must run before any
 * play or click handling. Selecting a tile goes through selectedView, which moves property
 * callbacks from the old tile to the new one. registerEvent and unRegisterEvent bracket delivery
 * to the two onEvent handlers.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModelEvent;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.OnTalkStatusCallback;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.AlarmSettings;
import com.dallatia.camviewplus.functions.DeviceRename;
import com.dallatia.camviewplus.live.cast.CastChannelListener;
import com.dallatia.camviewplus.live.group.GroupItemCallback;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingChannelPairDetailActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.disarming.DisarmingSetActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ClickUtils;
import com.dallatia.camviewplus.utils.FloodLightUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.SpeakerModeController;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.function.SystemGenInfoApi;

import model.ApiRequest;
import util.annotation.ConstructorAnnotation;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveViewModel extends BaseObservable implements LiveItemListener, GroupItemCallback, LiveEventCallback, OnTalkStatusCallback {
    private static final String           TAG                                    = "LiveViewModel";
    public final         ObservableBoolean toolbarVisible                        = new ObservableBoolean(false);
    /**
     * Page indicator text, rewritten by pageIndexChanged as a one-based page number over the page
     * count.
     */
    public final         ObservableField<String> pageText                             = new ObservableField<>("1/1");
    /**
     * Currently selected tile; empty until selectedView first runs, which is why most handlers
     * check it before use.
     */
    public final         ObservableField<LiveVideoViewViewModel> liveVideoView     = new ObservableField<>();
    public final         ObservableField<Integer> windowIndex = new ObservableField<>(0);
    /**
     * The talk, audio and split icon values double as state: onSound, onSplit, onTalk, doTalk and
     * updateDeviceTalkState branch on which drawable is currently set.
     */
    public               UiState uiState                                         = new UiState();
    public final ObservableField<String> talkHint     = new ObservableField<>("");
    /**
     * True from onTalkStart to onTalkStop of a device-wide talk; while set, canDispatchTouchEvent
     * refuses touches and deviceItemClick stops the talk first.
     */
    public                 boolean                      deviceTalking             = false;
    /**
     * Kept here, together with flingEnabled, so that selectedView can reapply the loading and
     * connecting flags to whichever tile becomes selected next.
     */
    public final ObservableBoolean castEnabled   = new ObservableBoolean(false);
    public final ObservableBoolean flingEnabled   = new ObservableBoolean(false);
    public final ObservableBoolean faceViewVisible = new ObservableBoolean(false);
    public final  ObservableBoolean     proportionFull                                = new ObservableBoolean(true);
    public final  ObservableBoolean     supportsVideoProportion                       = new ObservableBoolean(AppConfig.product.isSupportSetVideoProportion());
    /**
     * The user's audio choice, kept across tile changes; selectedView, playByOneChannel,
     * previewCallback and setTalkToolStatus each reapply it to the current tile.
     */
    public boolean soundOff = true;
    private      LiveGridAdapter                              liveGridAdapter;
    /**
     * Read by tryCloseTalking and by the siren prompt in onEvent; closeChannelTalk clears it.
     */
    public                 boolean                      channelTalking            = false;
    /**
     * Set from onSplitChanged so that the single tap arriving right after a resize is swallowed
     * instead of toggling the tools.
     */
    private                boolean                      skipNextTap               = false;
    @ConstructorAnnotation
    SnapShotUtil snapShotUtil;
    /**
     * Shared instance; updateNewDeviceName uses it to rename the device in stored alarm records
     * keyed by the device's push ID.
     */
    public                 AlarmInfoRepostiory          alarmInfoRepository       = AlarmInfoRepostiory.INSTANCE;
    @ConstructorAnnotation
    Context     context;
    /**
     * May be null, in which case showLoadingDialog and dismissLoadingDialog do nothing; the
     * new-API flood light path also hands it to FloodLightUtils.
     */
    private                LoadInterface                loadInterface;
    /**
     * Top of the bottom toolbar, passed to SnapShotUtil as the snapshot's final position.
     */
    private                int                          bottomToolbarTop;
    /**
     * Whether the selected tile is enlarged; onSingleTap toggles tools only when true, and
     * selectedView carries the value over to a newly selected tile.
     */
    private                boolean                      maxSize;
    private TalkViewModel talkViewModel;
    /**
     * Listeners told of every tile that selectedView selects.
     */
    private                List<VideoViewSelectionListener> liveVideoInterfaces       = new ArrayList<>();
    private                FishEyeViewModel                 fishEyeViewModel;
    private                CastChannelListener              castChannelInterface;
    private                StreamTypeViewModel              streamTypeViewModel;
    /**
     * Device captured by doTalk just before a device talk begins; onTalkStart marks its talk
     * status on, and deviceTalkClosed marks it off and drops the reference.
     */
    private RSDevice talkDevice                        = null;
    /**
     * Registered on the selected tile's soundOn in selectedView; it keeps the toolbar audio icon
     * in step with the tile.
     */
    private Observable.OnPropertyChangedCallback audioCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Log.e(TAG, "onPropertyChanged: " + liveVideoView.get().soundOn.get());
            if (liveVideoView.get().soundOn.get()) {
                uiState.audioIcon.set(R.drawable.ic_audioon);
            } else {
                uiState.audioIcon.set(R.drawable.ic_audiooff);
            }
        }
    };
    /**
     * Registered on a channel's isPreviewRecording while onRecord has it recording, so any change
     * to that flag, not only one made here, refreshes uiState.recording.
     */
    private Observable.OnPropertyChangedCallback            recordCallback            = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateRecordStatus();
        }
    };
    /**
     * Registered on the selected tile's previewPlaying; when the tile reports playing it asks for
     * sound again if soundOff is false, and does nothing when playback stops.
     */
    private final Observable.OnPropertyChangedCallback      previewCallback           = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (liveVideoView.get() == null) return;
            if (liveVideoView.get().previewPlaying.get()) {
                if (!soundOff) liveVideoView.get().setNeedOpenSound(true);
            }
        }
    };

    @ConstructorAnnotation
    public LiveViewModel() { }

    /**
     * Paired with removePropertyChanged; both act on whichever tile is selected at call time, so
     * selectedView removes the callback before swapping tiles and adds it afterwards.
     */
    private void addPropertyChanged() {
        if (liveVideoView.get() == null) return;
        liveVideoView.get().previewPlaying.addOnPropertyChangedCallback(previewCallback);
    }

    private void addPropertyChangedCallback(RSChannel rsChannel) {
        rsChannel.isPreviewRecording.addOnPropertyChangedCallback(recordCallback);
    }

    /**
     * Each of the three paths below closes the loading dialog that showEditDialog opened before
     * calling here, and each success ends in updateNewDeviceName.
     */
    private void changeDevName(final RSDevice device, final String name) {

        // Products that keep names locally skip the device entirely and only update the stored
        // model.
        if (AppConfig.product.isUseLocalCustomDeviceName()) {
            updateNewDeviceName(device, name);
            dismissLoadingDialog();
            return;
        }

        // Read-modify-write: the current general settings are fetched first, and DeviceNameSaver
        // writes them back with only the name replaced.
        if (device.isNewApi()) {
            final ApiRequest<SystemGenInfoBean> request = new ApiRequest<>();
            // The fetch carries no payload; DeviceNameSaver later fills this same request with the
            // bean to write.
            request.setData(null);
            SystemGenInfoApi.getSystemGenInfo(Utils.getApp(), request, device.getApiLoginInfo())
                    .subscribe(new DeviceNameSaver(this, name, request, device), throwable -> {
                        dismissLoadingDialog();
                        ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                    });

        } else {
            io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    // The older rename call takes the name base64-encoded and blocks, so it runs
                    // on an io thread and reports back on the main thread, where the dialog and
                    // toast are handled.
                    final String encode = AppUtils.base64Encode(name);
                    int ret = DeviceRename.changeDeviceName(device, encode).getValue();

                    e.onNext(ret);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Integer value) {
                            dismissLoadingDialog();
                            // A return code of 0 is the only success; any other code shows the
                            // save-failed toast without changing the stored name.
                            if (value == 0) {
                                updateNewDeviceName(device, name);
                            } else {
                                ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                            }
                        }

                        // An exception in the rename call closes the loading dialog and is
                        // shown as a save failure.
                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Opens the channel pair screen, identifying the device by its database primary key and the
     * channel by its number.
     */
    private void channelPair(RSDevice device, RSChannel channel, boolean enable) {
        Intent intent = new Intent(context, RemoteSettingChannelPairDetailActivity.class);
        intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey());
        intent.putExtra("ChannelPosition", channel.getModel().getChannelNO());
        context.startActivity(intent);
    }

    /**
     * Restores the toolbar first, then clears the device talk state and the captured talk device.
     */
    private void deviceTalkClosed() {
        setTalkToolStatus(false);
        deviceTalking = false;

        if (talkDevice != null) {
            talkDevice.setDevTalkStatus(false);
            talkDevice = null;
        }
    }

    /**
     * Package-private so DeviceNameSaver and DeviceNameResultHandler can close the dialog at the
     * end of the newer-API rename.
     */
    final void dismissLoadingDialog() {
        if (loadInterface != null) {
            loadInterface.dismissLoading();
        }
    }

    /**
     * Builds the play order for one device. With hideOfflineLiveChannel on, only online channels
     * are kept, in device order. Otherwise channels that are offline and not asleep move to the
     * end: for A (offline), B (online), C (offline but sleeping), the result is B, C, A.
     */
    private List<RSChannel> getChannelList(RSDevice device) {
        List<RSChannel> hasVideoChannelList = new ArrayList<>();
        List<RSChannel> isOfflineList       = new ArrayList<>();
        for (RSChannel channel : device.getChannelList()) {
            if (AppConfig.product.hideOfflineLiveChannel()) {
                if (channel.isOnline.get()) {
                    hasVideoChannelList.add(channel);
                }
            } else {
                if (!channel.isOnline.get() && !channel.isSleep.get()) {
                    isOfflineList.add(channel);
                } else {
                    hasVideoChannelList.add(channel);
                }
            }
        }
        hasVideoChannelList.addAll(isOfflineList);
        return hasVideoChannelList;
    }

    private void removePropertyChangedCallback(RSChannel rsChannel) {
        rsChannel.isPreviewRecording.removeOnPropertyChangedCallback(recordCallback);
    }

    /**
     * The tile's size and on-window position, plus the bottom toolbar top, are passed to
     * SnapShotUtil along with the file path that previewCapture returned.
     */
    private void saveSnapShot(String savePath, View videoView) {
        int sourceWidth   = videoView.getWidth();
        int sourceHeight  = videoView.getHeight();
        int finalPosition = bottomToolbarTop;
        int[] screenLocation = new int[2];
        videoView.getLocationInWindow(screenLocation);
        snapShotUtil.setFilePath(savePath).setSourceWidth(sourceWidth).setSourceHeight(sourceHeight)
                    .setFinalPosition(finalPosition).setSourcePosition(screenLocation).saveSnapShot();
    }

    /**
     * Posts an event with this view model as its source; the data constructor is used only when
     * data is non-null, and callers here pass Boolean false rather than null.
     */
    private void sendLiveEvent(int event, Object data) {
        LiveVideoViewViewModelEvent liveVideoViewViewModelEvent;
        if (data != null)
            liveVideoViewViewModelEvent = new LiveVideoViewViewModelEvent(event, this, data);
        else
            liveVideoViewViewModelEvent = new LiveVideoViewViewModelEvent(event, this);
        EventBus.getDefault().post(liveVideoViewViewModelEvent);
    }

    private void setLiveVideoInterfaces(final LiveVideoViewViewModel liveVideoView) {
        if ((liveVideoInterfaces != null) && (liveVideoInterfaces.size() > 0)) {
            for (VideoViewSelectionListener liveVideoInterface : liveVideoInterfaces) {
                liveVideoInterface.videoViewSelected(liveVideoView);
            }
        }
    }

    /**
     * Asks before acting on the siren; confirming calls startFloodLight for the selected channel
     * with openFloodLight false, while cancelling only dismisses the dialog.
     */
    private void showAlertDialog() {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(context);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE).setMessage(R.string.LIVE_ALERT_TURNON_SIREN_INFORM).addAction(0, R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                startFloodLight(liveVideoView.get().getRsChannel(), false);
                dialog.cancel();
            }
        }).setLeftAction(R.string.LIVE_ALERT_TURNON_SIREN_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The rename dialog is prefilled with the current name. A valid name shows the loading dialog
     * before changeDevName runs; an invalid one shows a toast. The dialog closes in both cases.
     */
    private void showEditDialog(final RSDevice device) {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
        builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
               .setInputType(InputType.TYPE_CLASS_TEXT)
               .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                   @Override
                   public void onClick(CustomDialog dialog, int which) {
                       // Surrounding whitespace is removed before validation, so a name of only
                       // spaces reaches isValidDeviceName as an empty string.
                       String input = builder.getEditText().getText().toString().trim();
                       if (AppUtils.isValidDeviceName(input, device)) {
                           dialog.dismiss();
                           showLoadingDialog();
                           changeDevName(device, input);
                       } else {
                           ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                       }
                       dialog.dismiss();
                   }
               })
               .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                   @Override
                   public void onClick(CustomDialog dialog, int which) {
                       dialog.dismiss();
                   }
               });
        builder.getEditText().setText(device.deviceNameObservable.get());
        builder.show();
    }

    private void showLoadingDialog() {
        if (loadInterface != null) {
            loadInterface.showLoading();
        }
    }

    /**
     * Shown instead of the rename dialog when a connected device denies the permission checked in
     * deviceItemLongClick.
     */
    private void showNoPermissionsDialog() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(context, 1);
        builder.setTitle(R.string.REMOTESETTING_AREASET_ALERT_TITLE).setMessage(R.string.IDS_NOPERMISSION).addAction(0, R.string.REMOTESETTING_AREASET_ALERT_CONFORM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Chooses the request path by whether the channel's device uses the newer API.
     */
    private void startFloodLight(final RSChannel channel, final boolean openFloodLight) {
        ApiLoginInfo info = channel.getmDevice().getApiLoginInfo();
        if (channel.getmDevice().isNewApi()) {
            startFloodLightNewApi(channel, openFloodLight, info, context);
        } else {
            startFloodLightOldApi(channel, openFloodLight);
        }
    }

    /**
     * Shows the loading dialog and passes loadInterface on to FloodLightUtils; nothing in this
     * method dismisses the dialog.
     */
    private void startFloodLightNewApi(final RSChannel channel, final boolean openFloodLight, ApiLoginInfo info, Context context) {
        showLoadingDialog();

        FloodLightUtils.startNewApiFloodLight(channel, openFloodLight, info, context, loadInterface);
    }

    /**
     * The older call blocks, so it runs on an io thread. A non-zero return code shows the failure
     * toast, while an exception only closes the dialog, with no toast.
     */
    private void startFloodLightOldApi(final RSChannel channel, final boolean openFloodLight) {
        showLoadingDialog();

        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                int value = FloodLightUtils.startFloodLight(channel, openFloodLight).getValue();
                e.onNext(value);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        dismissLoadingDialog();
                        if (value != 0) {
                            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requires a selected tile with a channel and login info; otherwise nothing happens and no
     * dialog appears. On a "success" result the channel's isRedBlueOn takes the requested value.
     * Any other result leaves it unchanged with no message, and only a thrown error shows the
     * failure toast.
     */
    private void startRbLight(boolean on) {
        if (liveVideoView.get() != null && liveVideoView.get().getRsChannel() != null) {
            final RSChannel channel = liveVideoView.get().getRsChannel();
            ApiLoginInfo    info    = channel.getmDevice().getApiLoginInfo();
            if (info != null) {
                String channelID = liveVideoView.get().getRsChannel().getChannelApiInfo().getChannel();
                showLoadingDialog();
                FloodLightUtils.startNewApiRedBlueLight(channelID, on, info, context)
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(response -> {
                                   if ("success".equals(response.getResult())) {
                                       channel.isRedBlueOn.set(on);
                                   }
                                   dismissLoadingDialog();
                               }, throwable -> {
                                   dismissLoadingDialog();
                                   ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                               });
            }
        }
    }

    /**
     * Picks the talk icon. A null device gets the invalid icon. During a device talk that the
     * device also reports, a plain or invalid icon is promoted to the on icon and any other icon
     * is left as it is. Otherwise a connected device that supports talk gets the plain icon, and
     * everything else gets the invalid icon.
     */
    private void updateDeviceTalkState(RSDevice device) {
        if (device == null) {
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
            return;
        }
        if (deviceTalking && device.isDeviceTalkingState.get()) {
            if (uiState.talkIcon.get() == R.drawable.ic_twowaytalk || uiState.talkIcon.get() == R.drawable.ic_twowaytalk_invalid) {
                uiState.talkIcon.set(R.drawable.ic_twowaytalk_on);
            }
        } else if (device.isConnected.get() && device.isSupportDeviceTalk()) {
            uiState.talkIcon.set(R.drawable.ic_twowaytalk);
        } else {
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
        }
    }

    /**
     * Commits a rename locally: updates the model and its database row, the bound name, and the
     * device name in stored alarm records. It then hands the device back to every non-null
     * channel, posts NotifyDataSetChanged so lists redraw, and shows the success toast.
     */
    final void updateNewDeviceName(RSDevice device, String name) {
        device.getModel().setDevName(name);
        GreenDaoHelper.getDeviceModelDao().update(device.getModel());
        device.deviceNameObservable.set(name);
        alarmInfoRepository.updateDeviceNameOfAlarmInfo(name, device.getModel().getPushID());
        if (device.getChannelList() != null) {
            for (int index = 0, size = device.getChannelList().size(); index < size; index++) {
                if (device.getChannelList().get(index) != null) {
                    device.getChannelList().get(index).setDevice(device);
                }
            }
        }
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.NotifyDataSetChanged));
        ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
    }

    /**
     * The record icon follows the selected channel's recording flag; with no tile or no channel it
     * is forced off.
     */
    private void updateRecordStatus() {
        if ((liveVideoView.get() != null) && (liveVideoView.get().getRsChannel() != null)) {
            uiState.recording.set(liveVideoView.get().getRsChannel().isPreviewRecording.get());
        } else {
            uiState.recording.set(false);
        }
    }

    public void addLiveVideoInterface(VideoViewSelectionListener liveVideoInterface) {
        liveVideoInterfaces.add(liveVideoInterface);
    }

    /**
     * Touches are refused for the whole duration of a device talk.
     */
    @Override
    public boolean canDispatchTouchEvent() {
        return !deviceTalking;
    }

    /**
     * Both the stored flag and the selected tile's loading state change; a tile selected later
     * gets the flag in selectedView.
     */
    public void changeCastState(boolean show) {
        castEnabled.set(show);
        if (liveVideoView.get() != null) {
            liveVideoView.get().setLoading(show);
        }
    }

    /**
     * Same pattern as changeCastState, applied to the connecting state.
     */
    public void changeFlingState(boolean show) {
        flingEnabled.set(show);
        if (liveVideoView.get() != null) {
            liveVideoView.get().setConnecting(show);
        }
    }

    /**
     * The loading dialog opens on subscribe. A false result or an error shows the save-failed
     * toast and resets the switch to the channel's isAlarmOut value, so the UI matches the device.
     */
    @Override
    public void channelIoAlarmSwitch(final RSChannel channel, final CompoundButton buttonView, boolean isOn) {
        AlarmSettings.setIoAlarm(channel, isOn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean success) {
                dismissLoadingDialog();
                if (!success) {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    buttonView.setChecked(channel.isAlarmOut.get());
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                showLoadingDialog();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissLoadingDialog();
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                buttonView.setChecked(channel.isAlarmOut.get());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only a channel that is not already playing is loaded, into the selected tile; the talk icon
     * is then recomputed for the clicked device, and tools are shown when the adapter's show view
     * equals 1.
     */
    @Override
    public void channelItemClick(RSDevice device, RSChannel channel) {
        if (channel != null && !channel.isPreviewPlaying.get()) {
            playByOneChannel(liveVideoView.get(), channel);
            updateDeviceTalkState(device);
            if (liveGridAdapter.getShowView() == 1) {
                if (liveVideoView.get() != null) {
                    liveVideoView.get().showTools();
                }
            }
        }
    }

    @Override
    public void channelPairClick(RSDevice device, RSChannel channel, boolean disable) {
        channelPair(device, channel, disable);
    }

    /**
     * fishEyeViewModel must have been set before this is called, because it is used without a null
     * check.
     */
    public void clear() {
        fishEyeViewModel.setIFishEyeInterface(null);
        snapShotUtil.cancelAnim();
    }

    public void clearLiveVideoInterface() {
        liveVideoInterfaces.clear();
    }

    /**
     * Same as stopAllPlay(true).
     */
    public void closeAllChannel() {
        liveGridAdapter.cleanAllPlayers(true);
    }

    /**
     * Unlike closeDevTalk, this also clears channelTalking itself; device talk state is cleared
     * later through onTalkStop.
     */
    public void closeChannelTalk() {
        if (talkViewModel != null) talkViewModel.stopTalk();
        channelTalking = false;
    }

    public void closeDevTalk() {
        if (talkViewModel != null) talkViewModel.stopTalk();
    }

    /**
     * Runs on a new thread with no loading dialog. Success is only logged; on error the switch is
     * reset to the device's mAlarmSwitch value when a device was given.
     */
    @Override
    public void deviceAlarmSwitch(final RSDevice device, final CompoundButton compoundButton, boolean isOn) {
        AlarmSettings.setAlarmSwitch(device, isOn).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onComplete() {
                LogUtils.error(TAG, "set Alarm Switch Success!");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.errorFormat(TAG, "deviceAlarmSwitch onError: %s", e.getMessage());
                if (device != null) {
                    compoundButton.setChecked(device.mAlarmSwitch.get());
                }
            }

            @Override
            public void onNext(Integer i) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void deviceDisarming(RSDevice device) {
        Intent intent = new Intent(context, DisarmingSetActivity.class);
        intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey());
        context.startActivity(intent);
    }

    /**
     * Any device talk is stopped first. A disconnected or null device then does nothing, and a
     * second click within 300 ms is ignored. Otherwise event 22 is posted with false, the device's
     * channels are played in the order from getChannelList, and the adapter switches its view.
     */
    @Override
    public void deviceItemClick(RSDevice device) {
        if (deviceTalking) {
            closeDevTalk();
        }
        if (device != null && device.isConnected.get()) {
            // ignore a repeated click within 300 ms
            if (ClickUtils.isOnDoubleClick(300)) {
                return;
            }
            sendLiveEvent(22, false);
            playByChannels(getChannelList(device));
            liveGridAdapter.setShowView();
        }
    }

    /**
     * The permission check applies only to connected devices, so a disconnected device always gets
     * the rename dialog.
     */
    @Override
    public void deviceItemLongClick(View view, RSDevice device) {
        if (device.isConnected.get() && !device.hasPermission(0)) {
            showNoPermissionsDialog();
            return;
        }
        showEditDialog(device);
    }

    @Override
    public void deviceManualAlarm(RSDevice device) {
        intent2ManualAlarm(device);
    }

    /**
     * Devices are compared by identity, and only the device behind the selected tile's channel
     * refreshes the talk icon.
     */
    @Override
    public void deviceStatusChanged(RSDevice device) {
        if (device == null) return;
        if ((liveVideoView.get() != null) && (liveVideoView.get().getRsChannel() != null) && liveVideoView.get().getRsChannel().getmDevice() != null && device == liveVideoView.get().getRsChannel().getmDevice()) {
            updateDeviceTalkState(device);
        }
    }

    /**
     * Records the device to talk to only when its device is connected, supports talk, the icon is
     * plain and no device talk is running. A disconnected device returns early and keeps the hint;
     * every other path clears it.
     */
    public void doTalk() {
        if (liveVideoView.get() != null) {
            if (liveVideoView.get().getRsChannel() != null && uiState.talkIcon.get() != R.drawable.ic_twowaytalk_invalid) {
                if (!liveVideoView.get().getRsChannel().getmDevice().isConnected.get()) {
                    return;
                }
                if (liveVideoView.get().getRsChannel().getmDevice().isSupportDeviceTalk() && uiState.talkIcon.get() == R.drawable.ic_twowaytalk && !deviceTalking) {
                    talkDevice = liveVideoView.get().getRsChannel().getmDevice();
                }
            }
        }
        talkHint.set("");
    }

    public void forcePreview(boolean play) {
        liveGridAdapter.setPreviewStatues(play);
    }

    /**
     * Group entries whose channel is no longer resolved are skipped, so the result can be shorter
     * than the group.
     */
    public List<RSChannel> getChannelList(RSGroup group) {
        List<RSChannel> rsChannels = new ArrayList<>();
        for (RSGroupChannel rsGroupChannel : group.getChannelList()) {
            if (rsGroupChannel.getRsChannel() != null) {
                rsChannels.add(rsGroupChannel.getRsChannel());
            }
        }
        return rsChannels;
    }

    /**
     * Plays every resolved channel of the group, then switches the adapter's view, mirroring
     * deviceItemClick without its talk and connection checks.
     */
    @Override
    public void groupItemClick(RSGroup group) {
        if (group == null) return;
        playByChannels(getChannelList(group));
        liveGridAdapter.setShowView();
    }

    /**
     * The device travels as the event's data, and event type 20 is posted.
     */
    public void intent2ManualAlarm(RSDevice device) {
        LiveVideoViewViewModelEvent liveVideoEvent = new LiveVideoViewViewModelEvent(20);
        liveVideoEvent.setData(device);
        EventBus.getDefault().post(liveVideoEvent);
    }

    public void intent2RemotePlayBack() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(11));
    }

    public void onAI() {
        EventBus.getDefault().post(new FaceIntelligenceViewModelEvent(1));
    }

    /**
     * Capture needs a selected tile whose channel is playing and a device granting the checked
     * permission. A null path from previewCapture means the capture failed, so a toast is shown
     * and no snapshot is saved.
     */
    public void onCapture() {
        if (liveVideoView.get() == null) {
            return;
        }
        RSChannel rsChannel = liveVideoView.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }
        if (!rsChannel.isPreviewPlaying.get()) {
            return;
        }
        if (!rsChannel.getmDevice().hasPermission(8)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        String previewCapture = liveVideoView.get().previewCapture();
        if (previewCapture != null) {
            saveSnapShot(previewCapture, liveVideoView.get().getVideoView());
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    public void onClickClose() {
        uiState.toolsPinned.set(false);
    }

    /**
     * Toggles pinning of the tools; pinning also hides the landscape tools. Both branches then
     * post event 8 with false.
     */
    public void onDevice() {
        if (uiState.toolsPinned.get()) {
            uiState.toolsPinned.set(false);
        } else {
            uiState.landToolsVisible.set(false);
            uiState.toolsPinned.set(true);
        }
        sendLiveEvent(8, false);
    }

    /**
     * Delivered on the main thread. Types 16 and 18 both cast the event's channel and differ only
     * in the index passed (0 or 1). Type 21 acts only on Boolean data. Type 6 and type 7 both use
     * the selected tile's channel. Type 7 unboxes its data as a Boolean: true shows the siren
     * prompt unless a device or channel talk is running, and false calls startFloodLight directly.
     * Unlisted types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoViewViewModelEvent event) {
        final Object data;

        switch (event.getEventType()) {
            case 16:
                if (castChannelInterface != null) {
                    castChannelInterface.onCastChannel((RSChannel) event.getData(), 0);
                }
                break;
            case 18:
                if (castChannelInterface != null) {
                    castChannelInterface.onCastChannel((RSChannel) event.getData(), 1);
                }
                break;
            case 21:
                if (event.getData() instanceof Boolean) {
                    startRbLight((boolean) event.getData());
                }
                break;
            case 6:
                startFloodLight(liveVideoView.get().getRsChannel(), true);
                break;
            case 7:
                data = event.getData();
                if ((boolean) data) {
                    if (!deviceTalking && !channelTalking) {
                        showAlertDialog();
                    }
                } else {
                    startFloodLight(liveVideoView.get().getRsChannel(), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the posting thread. Only event type 2 is handled: its data is the channel to
     * drop from the grid. Events arriving before an adapter is set are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RSDeviceEvent event) {
        if (liveGridAdapter != null) {
            int      eventType = event.getEventType();
            RSDevice device    = (RSDevice) event.getObject();
            Object   data      = event.getData();
            switch (eventType) {
                case 2:
                    RSChannel channel1 = (RSChannel) data;
                    liveGridAdapter.removeChannel(channel1);
                    break;
            }
        }
    }

    /**
     * Landscape tools are hidden after a favourite action unless they are pinned.
     */
    public void onFavor() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(12));
        if (!uiState.toolsPinned.get()) {
            uiState.landToolsVisible.set(false);
        }
    }

    /**
     * Toggles the stored proportion and applies it to every tile: "full window" (the default)
     * becomes "picture proportion" with proportionFull false, and the reverse sets it true. Any
     * other stored value is saved and applied unchanged.
     */
    public void onProportion() {
        String proportion = PreferenceUtils.getString(context, "proportion", "full window");
        if ("full window".equals(proportion)) {
            proportion = "picture proportion";
            proportionFull.set(false);
        } else if ("picture proportion".equals(proportion)) {
            proportion = "full window";
            proportionFull.set(true);
        }
        PreferenceUtils.setString(context, "proportion", proportion);
        setVideoProportion(proportion);
    }

    /**
     * Recording needs a selected tile with a channel whose device is connected and grants the
     * checked permission.
     */
    public void onRecord() {
        if (liveVideoView.get() == null) {
            return;
        }
        RSChannel rsChannel = liveVideoView.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }
        if (!rsChannel.getmDevice().isConnected.get()) {
            return;
        }
        if (!rsChannel.getmDevice().hasPermission(7)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }

        // Stopping drops the recording callback. Starting attaches it only if the start call
        // reports success, so a failed start leaves nothing registered and returns before
        // refreshing the icon.
        if (rsChannel.isPreviewRecording.get()) {
            liveVideoView.get().previewStopRecord();
            removePropertyChangedCallback(rsChannel);
        } else {
            boolean recordResult = liveVideoView.get().previewStartRecord();
            if (!recordResult) {
                return;
            }
            addPropertyChangedCallback(rsChannel);
        }
        updateRecordStatus();
    }

    /**
     * Taps toggle the tools only on an enlarged tile, and the one tap flagged by onSplitChanged is
     * consumed without toggling.
     */
    @Override
    public void onSingleTap() {
        if (liveVideoView.get() == null) {
            return;
        }
        if (!maxSize) {
            return;
        }
        if (skipNextTap) {
            skipNextTap = false;
            return;
        }
        if (!liveVideoView.get().toolsVisible.get()) {
            liveVideoView.get().showTools();
        } else {
            liveVideoView.get().hideTools();
        }
    }

    /**
     * Needs a selected tile with a channel whose device is connected.
     */
    public void onSound() {
        if (liveVideoView.get() == null) {
            return;
        }
        RSChannel rsChannel = liveVideoView.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }
        if (!rsChannel.getmDevice().isConnected.get()) {
            return;
        }

        // Only the plain on and off icons toggle. The invalid icon, set during a talk, leaves
        // soundOff and the tile untouched; turning sound on also resets the speaker mode.
        if (uiState.audioIcon.get() == R.drawable.ic_audiooff) {
            uiState.audioIcon.set(R.drawable.ic_audioon);
            soundOff = false;
            SpeakerModeController.getManager().resetSpeakMode();
        } else if (uiState.audioIcon.get() == R.drawable.ic_audioon) {
            uiState.audioIcon.set(R.drawable.ic_audiooff);
            soundOff = true;
        }
        if (uiState.audioIcon.get() != R.drawable.ic_audiooff_invalid) {
            liveVideoView.get().setNeedOpenSound(!soundOff);
        }
    }

    /**
     * Unless split is disabled, any talk is closed first, event 8 is posted with true, and the
     * landscape tools are hidden unless pinned. The icon then flips between its on and plain
     * forms, and the invalid icon stays as it is.
     */
    public void onSplit() {
        if (uiState.splitIcon.get() != R.drawable.ic_split_invalid) {
            tryCloseTalking();
            sendLiveEvent(8, true);
            if (!uiState.toolsPinned.get()) {
                uiState.landToolsVisible.set(false);
            }
        }
        if (uiState.splitIcon.get() == R.drawable.ic_split_on) {
            uiState.splitIcon.set(R.drawable.ic_split);
        } else if (uiState.splitIcon.get() == R.drawable.ic_split) {
            uiState.splitIcon.set(R.drawable.ic_split_on);
        }
    }

    /**
     * Ignored when no channel is selected or the size is unchanged. For example, going from normal
     * to enlarged with skipNext true stores both values, so the next onSingleTap returns early.
     */
    @Override
    public void onSplitChanged(boolean maxSize, boolean skipNext) {
        if ((liveVideoView.get() == null) || (liveVideoView.get().getRsChannel() == null)) {
            return;
        }
        if (this.maxSize == maxSize) {
            return;
        }
        skipNextTap = skipNext;
        this.maxSize = maxSize;
        if (liveVideoView.get() != null) liveVideoView.get().setMaxSize(maxSize);
    }

    /**
     * Sets the "apply permission" hint unless talk is unavailable or a device talk is running;
     * doTalk clears the hint again.
     */
    public void onTalk() {
        if (uiState.talkIcon.get() == R.drawable.ic_twowaytalk_invalid) {
            return;
        }
        if (!deviceTalking) {
            talkHint.set("apply permission");
        }
    }

    /**
     * Only a non-device talk restores the toolbar here; a device talk is restored by onTalkStop
     * through deviceTalkClosed.
     */
    @Override
    public void onTalkClosed(boolean isDeviceTalking) {
        LogUtils.debug(TAG, "onTalkClosed");
        if (!isDeviceTalking) {
            setTalkToolStatus(false);
        }
    }

    /**
     * The talk device is marked talking only for a device-wide talk, but the toolbar is locked for
     * any talk.
     */
    @Override
    public void onTalkStart(boolean isDeviceTalking) {
        LogUtils.debug(TAG, "onTalkStart deviceTalk: " + isDeviceTalking);
        if (isDeviceTalking) {
            deviceTalking = true;
            if (talkDevice != null) {
                talkDevice.setDevTalkStatus(true);
            }
        }
        setTalkToolStatus(true);
    }

    /**
     * Only device-wide talks are handled here; a channel talk's stop changes nothing in this
     * method.
     */
    @Override
    public void onTalkStop(boolean isDeviceTalking) {
        LogUtils.debug(TAG, "onTalkStop deviceTalk: " + isDeviceTalking);
        if (isDeviceTalking) {
            deviceTalking = false;
            deviceTalkClosed();
        }
    }

    /**
     * The adapter's page index is zero-based, so page 0 of 3 shows as "1/3".
     */
    @Override
    public void pageIndexChanged(int currentPage, int pageCount) {
        pageText.set((currentPage + 1) + "/" + pageCount);
    }

    /**
     * An empty list returns before touching the grid, so the current tiles stay. Channels with
     * video loss are filtered out, and if every channel has lost video, the grid is replaced with
     * an empty list.
     */
    public void playByChannels(List<RSChannel> list) {
        if (list.size() <= 0) return;
        List<RSChannel> hasVideoOrNonErrorList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isChannelVideoLoss()) {
                hasVideoOrNonErrorList.add(list.get(i));
            }
        }
        liveGridAdapter.replaceListData(hasVideoOrNonErrorList);
    }

    /**
     * The tile's sound flag is cleared before the channel is inserted and set again afterwards
     * only when soundOff is false.
     */
    public void playByOneChannel(LiveVideoViewViewModel liveVideoView, RSChannel channel) {
        if (liveVideoView == null || channel == null) {
            return;
        }
        if (channel.isPreviewPlaying.get()) {
            return;
        }
        liveVideoView.setNeedOpenSound(false);
        liveGridAdapter.insertData(liveVideoView.getPosition(), channel);
        if (!soundOff) liveVideoView.setNeedOpenSound(true);
    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void remoteSetting() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(19));
    }

    /**
     * Removes the playing callback from the currently selected tile, so it must run before that
     * tile is replaced.
     */
    public void removePropertyChanged() {
        if (liveVideoView.get() == null) return;
        liveVideoView.get().previewPlaying.removeOnPropertyChangedCallback(previewCallback);
    }

    /**
     * Order matters. The old tile is deselected, shrunk, muted and loses its playing callback
     * before the field changes. The new tile then receives the cast and fling flags, the enlarged
     * state and the sound choice, and listeners and fisheye are pointed at it. A tile with no
     * channel refreshes its name and gets the invalid talk icon.
     */
    @Override
    public void selectedView(@NonNull LiveVideoViewViewModel liveVideoView) {
        LiveVideoViewViewModel old = this.liveVideoView.get();
        if (old != null) {
            old.setSelected(false);
            old.setMaxSize(false);
            old.setNeedOpenSound(false);
            removePropertyChanged();
        }
        this.liveVideoView.set(liveVideoView);
        this.liveVideoView.get().soundOn.addOnPropertyChangedCallback(audioCallback);
        this.liveVideoView.get().setLoading(castEnabled.get());
        this.liveVideoView.get().setConnecting(flingEnabled.get());
        this.liveVideoView.get().setSelected(true);
        this.liveVideoView.get().setMaxSize(maxSize);
        addPropertyChanged();
        this.liveVideoView.get().setNeedOpenSound(!soundOff);
        setLiveVideoInterfaces(liveVideoView);
        if (fishEyeViewModel != null) fishEyeViewModel.setIFishEyeInterface(this.liveVideoView.get());
        updateRecordStatus();
        if (liveVideoView.getRsChannel() != null) {
            updateDeviceTalkState(liveVideoView.getRsChannel().getmDevice());
        } else {
            liveVideoView.updateDeviceChannelName();
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
        }
    }

    public void setAllStreamType(RSDefine.StreamType streamType) {
        liveGridAdapter.setAllStreamType(streamType);
    }

    /**
     * Called with the bottom toolbar's top edge, which saveSnapShot later uses as the final
     * position.
     */
    public void setBottomToolbarTop(int top) {
        bottomToolbarTop = top;
    }

    public void setCastChannelInterface(CastChannelListener castChannelInterface) {
        this.castChannelInterface = castChannelInterface;
    }

    public void setFishEyeViewModel(FishEyeViewModel viewModel) {
        fishEyeViewModel = viewModel;
    }

    public void setLiveGridAdapter(LiveGridAdapter liveGridAdapter) {
        this.liveGridAdapter = liveGridAdapter;
    }

    public void setLoadInterface(LoadInterface loadInterface) {
        this.loadInterface = loadInterface;
    }

    public void setStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel) {
        this.streamTypeViewModel = streamTypeViewModel;
    }

    /**
     * While a talk runs, the tile's recording flag is set, its sound is closed, and the split,
     * audio and talk icons become invalid. Afterwards, audio is restored from soundOff, reopening
     * speaker mode when sound is on, and the talk icon is chosen from the selected device's
     * connection and talk support. With no selected tile nothing changes.
     */
    public void setTalkToolStatus(boolean enableTalk) {
        if (liveVideoView.get() == null) return;
        if (enableTalk) {
            liveVideoView.get().recording.set(true);
            liveVideoView.get().setNeedOpenSound(false);
            uiState.splitIcon.set(R.drawable.ic_split_invalid);
            uiState.audioIcon.set(R.drawable.ic_audiooff_invalid);
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
        } else {
            liveVideoView.get().recording.set(false);
            liveVideoView.get().setNeedOpenSound(!soundOff);
            uiState.splitIcon.set(R.drawable.ic_split);
            if (soundOff) {
                uiState.audioIcon.set(R.drawable.ic_audiooff);
            } else {
                SpeakerModeController.getManager().openSpeakerMode();
                uiState.audioIcon.set(R.drawable.ic_audioon);
            }
            if ((liveVideoView.get().getRsChannel() != null) && (liveVideoView.get().getRsChannel().getmDevice() != null) && liveVideoView.get().getRsChannel().getmDevice().isConnected.get()) {
                if (liveVideoView.get().getRsChannel().getmDevice().isSupportDeviceTalk()) {
                    uiState.talkIcon.set(R.drawable.ic_twowaytalk);
                } else {
                    uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
                }
            } else {
                uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
            }
        }
    }

    public void setTalkViewModel(TalkViewModel viewModel) {
        talkViewModel = viewModel;
    }

    public void setVideoProportion(String value) {
        liveGridAdapter.setVideoProportion(value);
    }

    /**
     * The face view is shown only when a tile is selected, the view is not blocked, and the tile
     * itself wants it shown; otherwise it is hidden.
     */
    public void showFaceView() {
        boolean show = false;
        if (liveVideoView.get() != null && !uiState.faceViewBlocked.get()) {
            LiveVideoViewViewModel viewModel = liveVideoView.get();
            if (viewModel != null) {
                show = viewModel.faceViewVisible.get();
            }
        }
        uiState.faceViewVisible.set(show);
    }

    /**
     * The three landscape flags always move together; hiding them also posts event 8 with false.
     */
    public void showLandTool() {
        if (uiState.landToolsVisible.get()) {
            uiState.landToolsVisible.set(false);
            uiState.landTopVisible.set(false);
            uiState.landBottomVisible.set(false);
            sendLiveEvent(8, false);
        } else {
            uiState.landToolsVisible.set(true);
            uiState.landTopVisible.set(true);
            uiState.landBottomVisible.set(true);
        }
    }

    /**
     * The flag is passed straight to the adapter; closeAllChannel is the call with true.
     */
    public void stopAllPlay(boolean all) {
        liveGridAdapter.cleanAllPlayers(all);
    }

    /**
     * A device talk takes precedence over a channel talk. talkViewModel.onClose runs only when one
     * of them was closed, so talkViewModel must be set whenever either flag can be true.
     */
    public void tryCloseTalking() {
        boolean ret;
        if (deviceTalking) {
            closeDevTalk();
            ret = true;
        } else {
            if (channelTalking) {
                ret = true;
                closeChannelTalk();
            } else {
                ret = false;
            }
        }
        if (ret) {
            talkViewModel.onClose();
        }
    }

    /**
     * Guarded so that calling it twice, or before registerEvent, does nothing.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Bound toolbar and layout state. The audio icon starts off, the talk and split icons start
     * plain, and the landscape tool flags start visible.
     */
    public static class UiState {
        public final ObservableBoolean faceViewBlocked = new ObservableBoolean(false);
        public final ObservableBoolean landTopVisible = new ObservableBoolean(true);
        public final ObservableBoolean landBottomVisible = new ObservableBoolean(true);
        public final ObservableBoolean landToolsVisible = new ObservableBoolean(true);
        public final ObservableBoolean zoomVisible = new ObservableBoolean(true);
        public final ObservableBoolean focusVisible = new ObservableBoolean(true);
        public final ObservableBoolean snapshotVisible = new ObservableBoolean(true);
        public final ObservableBoolean favoriteGroupEnabled = new ObservableBoolean(AppConfig.product.isUseFavoriteGroup());
        public final ObservableBoolean faceViewVisible = new ObservableBoolean(false);
        public final ObservableBoolean toolsPinned = new ObservableBoolean(false);
        public final ObservableBoolean ptzEnabled = new ObservableBoolean(false);
        public final ObservableBoolean alarmVisible = new ObservableBoolean(false);
        public final ObservableBoolean recording       = new ObservableBoolean(false);
        public final ObservableInt     audioIcon       = new ObservableInt(R.drawable.ic_audiooff);
        public final ObservableInt     talkIcon        = new ObservableInt(R.drawable.ic_twowaytalk);
        public final ObservableInt     splitIcon       = new ObservableInt(R.drawable.ic_split);
        public final ObservableBoolean loadingVisible = new ObservableBoolean(false);
        public final ObservableBoolean landscape = new ObservableBoolean(false);
        public final ObservableBoolean landToolbarVisible = new ObservableBoolean(false);
    }
}
