/*
 * Drives one channel's pairing screen: it shows the channel name, firmware version and an
 * expandable post-recording option group, and runs pair, unpair and save requests. Devices where
 * isNewApi() is true use ChannelPairingApi calls, and later pair results arrive through the
 * channel's pairStateObservable. Other devices send JSON messages through RSRemoteSetting, with
 * replies coming back to parseResult, or send remote command 422, with the reply coming back to
 * remoteTestCallback. A 30 second countdown runs during pairing, and stopPair ends it and posts a
 * PairEvent. The rootJson, channelArray and channelJson fields are loaded by the getwifiCameraInfo
 * reply, and doSave edits and sends them back.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import model.ApiRequest;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.RemoteTestHelper;
import com.dallatia.camviewplus.live.pair.PairEvent;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.network.dallatia.bean.PairRequestBean;
import com.dallatia.network.dallatia.bean.PairResponseBean;
import com.dallatia.network.dallatia.function.ChannelPairingApi;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pairchannel.ChannelItemModel;
import pairchannel.ExpandableItemModel;

/**
 * Serves as its own callback for JSON set replies, remote test replies and countdown ticks, so
 * every request in this class passes this.
 */
public class ChannelPairViewModel implements AsyncJsonCallback, RemoteTestCallback, TimerUtils.CountdownListener {
    public final ObservableField<String> channelName = new ObservableField<>("");
    public final ObservableField<String> firmwareVersion = new ObservableField<>("");
    public final ObservableBoolean showPostRecording = new ObservableBoolean(true);
    /**
     * Bound to the pair state the screen shows; onPairClick reads it on new-API devices to choose
     * between the pair and unpair dialogs.
     */
    public final ObservableBoolean paired = new ObservableBoolean(false);
    /**
     * Top-level rows passed to the adapter when it is built; initData clears this list and refills
     * it.
     */
    public List<ExpandableItemModel> level0Items = new ArrayList<>();
    public List<Integer> optionValues = new ArrayList<>();
    public RemoteSettingExpandableAdapter expandAdapter =
            new RemoteSettingExpandableAdapter<>(R.layout.layout_pair_channel_level_0, R.layout.layout_pair_channel_level_1, level0Items);
    /**
     * Maps each post-recording value to its display label, kept in ascending key order by
     * SparseArray; convertOptionData fills it and getPostRecordingValue reads it back.
     */
    private final SparseArray<String> optionLabels = new SparseArray<>();
    /**
     * Passed to TimerUtils by startCountDown.
     */
    private final int countdownSeconds = 30;
    private final int successCode = 0;
    private final int defaultOption = 1;
    private final int initialState = 0;
    /**
     * These four codes, together with 0 for success, are the inputs stopPair maps to a toast and
     * an event.
     */
    private final int timeoutCode = -1;
    private final int failCode = -2;
    private final int busyCode = 3;
    private final int wifiModeCode = 4;
    /**
     * Toggles a group when its level-0 parent row is tapped; taps on sub-items are not handled
     * here.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object obj = adapter.getItem(position);
            if (view.getId() == R.id.cl_level0_parent && obj instanceof ExpandableItemModel) {
                boolean isExpanded = ((ExpandableItemModel) obj).isExpanded();
                // Skips the toggle when the adapter reports no position.
                if (position != -1) {
                    if (isExpanded) {
                        // Collapses without animation but expands with animation.
                        expandAdapter.collapse(position, false);
                    } else {
                        expandAdapter.expand(position, true);
                    }
                }
            }
        }
    };
    private Context context;
    private JSONObject rootJson;
    private JSONArray channelArray;
    private JSONObject channelJson;
    private JSONArray optionNames;
    private JSONArray optionValueArray;
    private JSONObject postRecordingJson;
    private ExpandableItemModel postRecordingItem;
    private RSChannel channel;
    private Disposable disposable;
    /**
     * Holds -1 until a getwifiCameraInfo reply sets it, the same value getPostRecordingValue
     * returns when nothing is checked.
     */
    private int selectedOption = -1;
    /**
     * Baseline for checkDataChanged; it starts as the model's name and doSave updates it.
     */
    private String savedChannelName = "";
    /**
     * Set when a pair reply says the device is busy, so a later "Timeout" pair state is ignored
     * rather than giving a second toast after the busy one.
     */
    private boolean deviceBusy = false;
    /**
     * Reacts only when the change comes from this channel's pairStateObservable; onDestroy removes
     * it again.
     */
    private Observable.OnPropertyChangedCallback pairStateListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (channel != null) {
                if (observable == channel.pairStateObservable) {
                    updateApiPairState(channel.pairStateObservable.get());
                }
            }
        }
    };

    /**
     * Registers the pair state listener through initViewConfig, so each instance needs a matching
     * onDestroy call.
     */
    public ChannelPairViewModel(Context context2, RSChannel channel2) {
        this.context = context2;
        this.channel = channel2;
        this.channelName.set(channel2.getModel().getChannelName());
        this.savedChannelName = channel2.getModel().getChannelName();
        initExpandAdapter();
        initViewConfig();
    }

    /**
     * Builds one group with one sub-item per label, in ascending value order. For example, with
     * labels {5:"5s", 10:"10s"} and selectedOption 10, the second sub-item is checked and the
     * group's value reads "10s". When selectedOption matches no key, nothing is checked and the
     * value stays unset.
     */
    private void addPostRecordingItem() {
        this.postRecordingItem = new ExpandableItemModel();
        this.postRecordingItem.name.set(StringUtils.getString(R.string.BASESTATION_CHANNEL_PAIR_POSTRECORDING));
        for (int i = 0; i < this.optionLabels.size(); i++) {
            int key = this.optionLabels.keyAt(i);
            String value = this.optionLabels.get(key);
            ChannelItemModel subItem = new ChannelItemModel();
            subItem.name.set(value);
            if (this.selectedOption == key) {
                this.postRecordingItem.value.set(value);
                subItem.checked.set(true);
            }
            subItem.setLevel0ItemViewModel(this.postRecordingItem);
            this.postRecordingItem.addSubItem(subItem);
        }
        this.level0Items.add(this.postRecordingItem);
    }

    /**
     * Counts the channel as paired when it is online, or when it supports long power supply and
     * its status is 0, 2 or 3.
     */
    private boolean checkIsPair() {
        return this.channel.isOnline.get() || (this.channel.isSupportLongPowerSupply() && (this.channel.getChannelStatus() == 0 || this.channel.getChannelStatus() == 2 || this.channel.getChannelStatus() == 3));
    }

    /**
     * Rebuilds the labels only when there are option names and both arrays have the same length;
     * otherwise the old labels stay. A name that is not a string gets "s" appended, so option 5
     * with value 5 becomes label "5s".
     */
    private void convertOptionData() throws JSONException {
        if (!ObjectUtils.isNull(this.optionNames) && this.optionValueArray.length() == this.optionNames.length()) {
            this.optionLabels.clear();
            for (int i = 0; i < this.optionValueArray.length(); i++) {
                this.optionLabels.put(this.optionValueArray.getInt(i), (this.optionNames.get(i) instanceof String ? this.optionNames.get(i).toString() : this.optionNames.get(i) + "s"));
            }
        }
    }

    /**
     * Cancels a pending main-thread hop; the field is cleared only when it was still live.
     */
    private void dispose() {
        if (ObjectUtils.isNotNull(this.disposable) && !this.disposable.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    /**
     * Called after each getwifiCameraInfo reply, so the group reflects the latest loaded options.
     */
    private void initData() {
        this.level0Items.clear();
        if (this.showPostRecording.get()) {
            addPostRecordingItem();
        }
    }

    private void initExpandAdapter() {
        this.expandAdapter.openLoadAnimation(1);
        this.expandAdapter.setOnItemChildClickListener(this.childClickListener);
        this.expandAdapter.notifyDataSetChanged();
    }

    /**
     * Station devices count as paired unless the channel is marked unpaired or its status is 1,
     * and only they show post-recording. New-API devices take their pair state from checkIsPair;
     * any other device shows unpaired.
     */
    private void initViewConfig() {
        if (this.channel != null) {
            this.channel.pairStateObservable.addOnPropertyChangedCallback(this.pairStateListener);
            if (this.channel.getmDevice().isStationDevice()) {
                if (!this.channel.isStationDeviceChannelUnPair.get() && this.channel.getChannelStatus() != 1) {
                    this.showPostRecording.set(true);
                    this.paired.set(true);
                } else {
                    this.showPostRecording.set(false);
                    this.paired.set(false);
                }
            } else if (this.channel.getmDevice().isNewApi()) {
                this.paired.set(checkIsPair());
                this.showPostRecording.set(false);
            } else {
                this.paired.set(false);
                this.showPostRecording.set(false);
            }
        }
    }

    /**
     * Starts the countdown before sending. New-API devices send pairStatus 1, and only an
     * immediate failure is handled in the reply; success arrives later through updateApiPairState.
     * Other devices send command 422 with {"channel": n}, and the result arrives in
     * remoteTestCallback.
     */
    private void pair() throws JSONException {
        if (this.channel != null && this.channel.getModel() != null) {
            startCountDown();
            if (this.channel.getmDevice().isNewApi()) {
                ApiRequest<PairRequestBean> request = new ApiRequest<>();
                PairRequestBean data = new PairRequestBean();
                data.setChannel(this.channel.getModel().getChannelNO());
                data.setPairStatus(1);
                request.setData(data);
                ChannelPairingApi.setPairStatus(this.context, request, this.channel.getmDevice().getApiLoginInfo()).subscribe(pairResponseBean -> {
                    int code;
                    // Clears the busy flag on every reply, so it reflects only the latest attempt.
                    this.deviceBusy = false;
                    // Any result other than "failed" leaves the countdown running while the pair
                    // state is awaited.
                    if ("failed".equals(pairResponseBean.getResult())) {
                        if ("Device is busy".equals(pairResponseBean.getData().getState())) {
                            this.deviceBusy = true;
                            code = busyCode;
                        } else {
                            code = failCode;
                        }
                        paired.set(false);
                        stopPair(code);
                    }
                });
                // Returns so new-API devices do not also send the remote command.
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("channel", this.channel.getModel().getChannelNO());
            RemoteTestHelper.remoteTest(this.channel.getmDevice().getmConnection().getDeviceId(), 422, jSONObject.toString(), this);
        }
    }

    /**
     * Within this class, type 1 follows success, type 2 carries a countdown tick and type 3
     * follows a failure or the end of the countdown.
     */
    private void sendEvent(int type, Object obj) {
        EventBus.getDefault().post(obj != null ? new PairEvent(type, this, obj) : new PairEvent(type, this));
    }

    /**
     * Non-cancelable and with only a confirm action; a JSONException from pair is printed and the
     * dialog is still dismissed.
     */
    private void showPairDialog() {
        DialogBuilder pairDialog = new CustomDialog.MessageDialogBuilder(context, 1).setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(R.string.BASESTATION_PAIR_MSG)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index) -> {
                            try {
                                pair();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        });
        pairDialog.show();
    }

    /**
     * Confirming shows a progress bar after unPair is sent. The unPair reply handler hides it on
     * new-API devices, and the setChannelUnpair branch of parseResult hides it on other devices.
     */
    private void showUnPairDialog() {
        DialogBuilder unPairDialog = new CustomDialog.MessageDialogBuilder(context)
                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMessage(R.string.BASESTATION_UNPAIR_INSTRUCTIONS)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index) -> {
                            try {
                                unPair();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
                        })
                .setLeftAction(R.string.IDS_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> dialog.dismiss());
        unPairDialog.show();
    }

    /**
     * Ticks arrive in doNext and the end arrives in onComplete, until stopPair cancels the timer.
     */
    private void startCountDown() {
        TimerUtils.countdownTimer(this.countdownSeconds, this);
    }

    /**
     * Always cancels the timer first. Code 0 gives the success toast and event 1. Codes 2 and -2
     * give the failed toast, -1 the timeout toast, 4 the Wi-Fi mode toast and 3 the busy toast,
     * each followed by event 3. Any other code, for example 5, only cancels the timer.
     */
    private void stopPair(int code) {
        TimerUtils.cancel();
        int message = R.string.LIVE_WIRELESS_PAIR_FAILED;
        if (code == 0) {
            ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_SUCCESS);
            sendEvent(1, (Object)null);
        } else if (code != 2 && code != failCode) {
            if (code == timeoutCode) {
                message = R.string.ALERT_TIME_OUT;
            } else if (code == wifiModeCode) {
                message = R.string.LIVE_WIRELESS_PAIR_CANNOT_WITH_WIFI_MODE;
            } else if (code != busyCode) {
                return;
            } else {
                message = R.string.LIVE_WIRELESS_PAIR_DEVICE_BUSY;
            }
            ToastUtils.showShort(message);
            sendEvent(3, (Object)null);
        } else {
            ToastUtils.showShort(message);
            sendEvent(3, (Object)null);
        }
    }

    /**
     * New-API devices send pairStatus 0 and handle the reply inline, closing the detail activity
     * on success and hiding the progress bar either way. Other devices send setChannelUnpair, and
     * parseResult handles the reply.
     */
    private void unPair() throws JSONException {
        JSONObject remoteSettingObj;
        JSONObject msgObj;
        if (this.channel != null && this.channel.getModel() != null) {
            if (this.channel.getmDevice().isNewApi()) {
                ApiRequest<PairRequestBean> request = new ApiRequest<>();
                PairRequestBean data = new PairRequestBean();
                data.setChannel(this.channel.getModel().getChannelNO());
                data.setPairStatus(0);
                request.setData(data);
                ChannelPairingApi.setPairStatus(this.context, request, this.channel.getmDevice().getApiLoginInfo()).subscribe(pairResponseBean -> {
                    if ("success".equals(pairResponseBean.getResult())) {
                        ToastUtils.showLong(R.string.BASESTATION_UNPAIR_SUCCESS);
                        ActivityUtils.finishActivity(RemoteSettingChannelPairDetailActivity.class);
                    } else {
                        ToastUtils.showLong(R.string.BASESTATION_UNPAIR_FAILED);
                    }
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                });
                return;
            }
            msgObj = new JSONObject();
            remoteSettingObj = new JSONObject();
            remoteSettingObj.put("channel", this.channel.getModel().getChannelNO());
            msgObj.put("msgType", "setChannelUnpair");
            msgObj.put("data", remoteSettingObj);
            RSRemoteSetting.asyncSetJson(this.channel.getmDevice(), msgObj.toString(), this);
        }
    }

    /**
     * Acts only on new-API devices. It maps the state text to a code, and any unknown text counts
     * as failCode. For example, "Device is busy" gives code 3 and the busy toast. "Timeout" while
     * deviceBusy is set returns before stopPair, so the timer is not cancelled here.
     */
    private void updateApiPairState(String pairState) {
        if (this.channel.getmDevice().isNewApi()) {
            int code;
            if ("Pair success".equals(pairState)) {
                this.paired.set(true);
                code = 0;
            } else {
                if ("Pair fail".equals(pairState)) {
                    code = this.failCode;
                } else if ("Timeout".equals(pairState)) {
                    if (this.deviceBusy) {
                        return;
                    }
                    code = this.timeoutCode;
                } else if ("Device is busy".equals(pairState)) {
                    code = this.busyCode;
                } else if ("Pair is not supported".equals(pairState)) {
                    code = this.wifiModeCode;
                } else {
                    code = this.failCode;
                }
                this.paired.set(false);
            }
            stopPair(code);
        }
    }

    /**
     * Receives the replies to getwifiCameraInfo, setwifiCameraInfo and setChannelUnpair.
     */
    @Override
    public void async_set_json_callback(String data) {
        parseResult(data);
    }

    /**
     * Returns true when the name differs from the last saved one or the checked option differs
     * from selectedOption. For example, saved "Cam1" with 10 checked, then 5 checked, gives true.
     */
    public boolean checkDataChanged(String newName) {
        return !newName.equals(this.savedChannelName) || this.selectedOption != getPostRecordingValue();
    }

    /**
     * Posts each tick as text, so 25 becomes "25s".
     */
    @Override
    public void doNext(long next) {
        sendEvent(2, (next + "s"));
    }

    /**
     * Updates the baselines first, so checkDataChanged is false right after a save. It needs
     * rootJson from a prior getwifiCameraInfo reply, and it sends the whole root object back. When
     * there is no channel array, rootJson is sent unchanged. The progress bar is hidden in the
     * setwifiCameraInfo branch of parseResult.
     */
    public void doSave(String newName) {
        try {
            this.selectedOption = getPostRecordingValue();
            this.savedChannelName = newName;
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
            JSONObject send = new JSONObject();
            if (ObjectUtils.isNotNull(this.channelArray)) {
                // Removes this channel's current entry, then appends the edited object at the
                // end, so after a save this channel's entry is last in the array rather than at
                // its number.
                this.channelArray.remove(indexOfChannelJson());
                this.channelJson.put("ChnName", newName);
                if (ObjectUtils.isNotNull(this.postRecordingJson)) {
                    // Writes the checked option's value, or -1 when none is checked.
                    this.postRecordingJson.put("select", getPostRecordingValue());
                    this.channelJson.put("PostRecording", this.postRecordingJson);
                }
                this.channelArray.put(this.channelJson);
                this.rootJson.put("Channel", this.channelArray);
            }
            send.put("msgType", "setwifiCameraInfo");
            send.put("data", this.rootJson);
            RSRemoteSetting.asyncSetJson(this.channel.getmDevice(), send.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first checked sub-item and maps its label back to a value by matching text; for
     * example, "10s" checked gives 10. It returns -1 when there is no group, nothing is checked or
     * no label matches, and with duplicate labels the lowest value wins.
     */
    public int getPostRecordingValue() {
        if (this.postRecordingItem != null && !CollectionUtils.isEmpty(this.postRecordingItem.getSubItems())) {
            for (int i = 0; i < this.postRecordingItem.getSubItems().size(); i++) {
                ChannelItemModel itemModel = this.postRecordingItem.getSubItem(i);
                if (itemModel.checked.get()) {
                    int j = 0;
                    while (true) {
                        if (j >= this.optionLabels.size()) {
                            break;
                        }
                        int key = this.optionLabels.keyAt(j);
                        if (this.optionLabels.get(key).equals(itemModel.name.get())) {
                            return key;
                        }
                        j++;
                    }
                }
            }
        }
        return -1;
    }

    public RSChannel getRsChannel() {
        return this.channel;
    }

    /**
     * Finds the object parsed earlier by identity (==), not by content; when it is absent, it
     * falls back to the channel number as an index.
     */
    private int indexOfChannelJson() {
        for (int i = 0; i < this.channelArray.length(); i++) {
            if (this.channelArray.opt(i) == this.channelJson) {
                return i;
            }
        }
        return this.channel.getModel().getChannelNO();
    }

    /**
     * Asks for the full camera info; parseResult reads the reply.
     */
    public void getWifiCameraInfo() throws JSONException {
        JSONObject msgObj = new JSONObject();
        JSONObject remoteSettingObj = new JSONObject();
        msgObj.put("msgType", "getwifiCameraInfo");
        RSRemoteSetting.asyncSetJson(this.channel.getmDevice(), msgObj.toString(), this);
    }

    /**
     * Runs when the countdown ends without stopPair. New-API devices get only event 3, while other
     * devices go through stopPair(failCode) and get the failed toast.
     */
    @Override
    public void onComplete() {
        if (this.channel.getmDevice().isNewApi()) {
            sendEvent(3, (Object)null);
        } else {
            stopPair(failCode);
        }
    }

    /**
     * On non-new-API station devices, an online channel gives the "already paired" toast, a
     * channel not marked unpaired gives the unpair dialog, and any other channel gives the pair
     * dialog. Other non-new-API devices get the toast when checkIsPair is true. New-API devices
     * choose unpair or pair from paired.
     */
    public void onPairClick() {
        if (!this.channel.getmDevice().isNewApi()) {
            if (this.channel.getmDevice().isStationDevice()) {
                if (this.channel.isOnline.get()) {
                    ToastUtils.showShort(R.string.LIVE_WIRELESS_CHANNEL_ALREADY_PAIRED);
                    return;
                } else if (!this.channel.isStationDeviceChannelUnPair.get()) {
                    showUnPairDialog();
                    return;
                }
            } else if (checkIsPair()) {
                ToastUtils.showShort(R.string.LIVE_WIRELESS_CHANNEL_ALREADY_PAIRED);
                return;
            }
        } else if (this.paired.get()) {
            showUnPairDialog();
            return;
        }
        showPairDialog();
    }

    /**
     * Reloads camera info on each resume, and only for non-new-API devices; the progress bar shown
     * here is hidden by parseResult.
     */
    public void onResume() {
        if (!this.channel.getmDevice().isNewApi()) {
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
            try {
                getWifiCameraInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when the pair screen is destroyed: the channel, which outlives the screen, lets go of
     * this view model's pair state listener.
     */
    public void onDestroy() {
        if (this.channel != null) {
            this.channel.pairStateObservable.removeOnPropertyChangedCallback(this.pairStateListener);
        }
    }

    /**
     * Ignores empty data and replies without msgType. Every handled reply replaces rootJson with
     * its "data" object, including the replies to set messages.
     */
    public void parseResult(String data) {
        JSONObject resultObj;
        ActionEvent actionEvent;
        String channelStrMsgType;
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject signalObj = new JSONObject(data);
                channelStrMsgType = signalObj.optString("msgType");
                if ("".equals(channelStrMsgType)) {
                    return;
                }
                this.rootJson = signalObj.optJSONObject("data");
                if ("getwifiCameraInfo".equals(channelStrMsgType)) {
                    this.channelArray = this.rootJson.optJSONArray("Channel");
                    if (ObjectUtils.isNotNull(this.channelArray)) {
                        // Picks the channel by using its number as the array index; an index past
                        // the end throws, and the catch below prints the error, so neither
                        // progress event is posted.
                        this.channelJson = (JSONObject)this.channelArray.get(this.channel.getModel().getChannelNO());
                        this.firmwareVersion.set(this.channelJson.optString("Version"));
                        this.postRecordingJson = this.channelJson.optJSONObject("PostRecording");
                        if (ObjectUtils.isNotNull(this.postRecordingJson)) {
                            this.optionNames = this.postRecordingJson.optJSONArray("option");
                            this.optionValueArray = this.postRecordingJson.optJSONArray("value");
                            // optInt gives 0 when "select" is absent.
                            this.selectedOption = this.postRecordingJson.optInt("select");
                        }
                    }
                    // Runs even when no channel array came back, in which case the labels and
                    // group keep whatever was loaded before.
                    convertOptionData();
                    initData();
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    // Signals that the screen's data is ready after the progress bar is hidden.
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
                    return;
                }
                if ("setwifiCameraInfo".equals(channelStrMsgType)) {
                    String result = this.rootJson.optString("result");
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    if ("success".equals(result)) {
                        // Refreshes the shown name from the channel model.
                        this.channelName.set(this.channel.getModel().getChannelName());
                        ToastUtils.showLong(R.string.IDS_SAVE_SUCCESS);
                    } else {
                        ToastUtils.showLong(R.string.IDS_SAVE_FAILED);
                    }
                    return;
                }
                if ("setChannelUnpair".equals(channelStrMsgType)) {
                    resultObj = this.rootJson;
                    if ("success".equals(resultObj.optString("result"))) {
                        ToastUtils.showLong(R.string.BASESTATION_UNPAIR_SUCCESS);
                        ActivityUtils.finishActivity(RemoteSettingChannelPairDetailActivity.class);
                    } else {
                        ToastUtils.showLong(R.string.BASESTATION_UNPAIR_FAILED);
                    }
                    actionEvent = new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar);
                    EventBus.getDefault().post(actionEvent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Handles the remote test reply on the main thread; 422 is the pair command.
    private void processRemoteTest(int command, String data) {
        // Drops any pending reply hop, so only the latest reply reaches stopPair.
        dispose();
        this.disposable = io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (command == 422) {
                    // The reply's ErrorCode goes straight into stopPair's code mapping.
                    stopPair(new JSONObject(data).getInt("ErrorCode"));
                }
            }
        });
    }

    /**
     * Forwards to processRemoteTest, which moves the work to the main thread.
     */
    @Override
    public void remoteTestCallback(int command, String data) throws JSONException {
        processRemoteTest(command, data);
    }
}
