/*
 * Backs a PTZ (pan/tilt/zoom) control panel: it switches which panel and tab icons are visible
 * through observable flags, and turns button presses, preset actions, cruise and auto-scan toggles
 * into camera commands. Every command is built and sent through the shared PtzControlUtil, either
 * as a legacy command string or as an ApiRequest, chosen by isNewApi, which setRSChannel copies
 * from the channel's device. initPtzControl must run first, because it creates the util and the
 * preferences editor that later calls use, and setRSChannel must follow before any command.
 * mBaseRequestBean is shared scratch state, overwritten by each new-API command before it is sent.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.IseekBar;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.PtzPresetPointModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PtzControlUtil;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraSetPresetRequestBean;
import com.dallatia.network.dallatia.bean.PtzOldBallHeadCameraSetPresetRequestBean;
import model.ApiRequest;

import java.util.ArrayList;

import util.annotation.ConstructorAnnotation;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the speed slider listener (onValueChanged), the preset list callback and the cruise
 * callback, so each of those views reports back into this one object.
 */
public class PtzToolViewModel implements IseekBar, PresetCallback, CruiseCallback {
    private final static String TAG = "PtzToolViewModel";

    /**
     * The first five flags choose the visible panel, and each tab handler below keeps exactly one
     * of them true; the *Iv flags choose which tab icons appear; autoCruise records whether auto
     * scan was last started. The panel starts on direction control.
     */
    public static class ViewStatus {
        public ObservableBoolean showPtzControl = new ObservableBoolean(true);
        public ObservableBoolean showCruise = new ObservableBoolean(false);
        public ObservableBoolean showPresetRecycler = new ObservableBoolean(false);
        public ObservableBoolean showAdjust = new ObservableBoolean(false);
        public ObservableBoolean showSpeedup = new ObservableBoolean(false);
        public ObservableBoolean autoCruise = new ObservableBoolean(false);
        public ObservableBoolean showPtzControlIv = new ObservableBoolean(true);
        public ObservableBoolean showCruiseIv = new ObservableBoolean(true);
        public ObservableBoolean showPresetRecyclerIv = new ObservableBoolean(true);
        public ObservableBoolean showAdjustIv = new ObservableBoolean(false);
        public ObservableBoolean showSpeedupIv = new ObservableBoolean(true);
    }

    private Context mContext;
    private PtzControlUtil ptzControlUtil;
    private RSChannel mRSChannel;
    /**
     * Passed as the speed of every command and preset request; it starts at 10 until the slider or
     * setSpeed changes it.
     */
    private int mSpeed = 10;
    /**
     * The bounds are only stored and returned here, and mSpeed is not clamped to them.
     */
    private int mSpeedMax;
    private int mSpeedMin;
    public ViewStatus viewStatus = new ViewStatus();
    /**
     * Stays null until initPtzControl runs, so onValueChanged in new-API mode needs that call to
     * have happened first.
     */
    private SharedPreferences.Editor editor;
    /**
     * Holds 1-based preset numbers (model index + 1) set on IPC devices in legacy mode, in the
     * order they were last set; startCruise sends them as the cruise route, and setRSChannel
     * empties it when the channel changes.
     */
    private final ArrayList<Integer> mPointList = new ArrayList<>();
    /**
     * Holds whichever new-API request was built last; each command overwrites it before sending.
     */
    private ApiRequest mBaseRequestBean;
    /**
     * Chooses the protocol for every command: false sends legacy command strings, true sends
     * ApiRequest objects.
     */
    private boolean isNewApi = false;
    /**
     * Chooses which preset request bean handlePresetPoint builds.
     */
    public boolean isNewBallHeadCamera = false;
    /**
     * Exclusive bounds on a preset name's byte length: with the defaults 0 and 10, names of 1 to 9
     * bytes are accepted.
     */
    private int presetPointNameMinLength = 0, presetPointNameMaxLength = 10;
    public ObservableBoolean isShowPtzControlView = new ObservableBoolean(false);
    public ObservableBoolean isSupportPtzControl = new ObservableBoolean(false);
    /**
     * Read when the tab icons are rebuilt, so it must be set before showBallHeadCameraControl or
     * onlyShowAdjust is called.
     */
    public ObservableBoolean isShowCruise = new ObservableBoolean(false); // Whether to show the line cruise function
    public ObservableBoolean isShowZoomView = new ObservableBoolean(false); // Whether there is Zoom function
    public ObservableBoolean isShowFocusView = new ObservableBoolean(false); // Whether there is Focus function
    public ObservableBoolean isShowIrisView = new ObservableBoolean(false); // Whether there is Iris function
    public ObservableBoolean isShowSpeedup = new ObservableBoolean(false);
    public ObservableBoolean isShowAutoFocus = new ObservableBoolean(false);

    @ConstructorAnnotation
    public PtzToolViewModel() {
        // Field initializers have already run here, so viewStatus exists and isShowCruise is still
        // false; adjust-only products therefore start with the cruise icon hidden.
        if (AppConfig.product.isOnlyShowPtzAdjust()){
            onlyShowAdjust();
        }
    }

    /**
     * This handler and the four below switch panels by setting one of the five panel flags true
     * and the rest false; the tab icon flags are left untouched.
     */
    public void onSpeedup() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(true);
    }

    public void onDirect() {
        viewStatus.showPtzControl.set(true);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onCruise() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(true);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onPreset() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(true);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onAdjust() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(true);
        viewStatus.showSpeedup.set(false);
    }

    /**
     * Resets to the direction panel and limits the tab icons to direction and preset, plus cruise
     * when isShowCruise is true at the moment of the call.
     */
    public void showBallHeadCameraControl() {
        viewStatus.showPtzControl.set(true);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
        viewStatus.showPtzControlIv.set(true);
        viewStatus.showCruiseIv.set(isShowCruise.get());
        viewStatus.showPresetRecyclerIv.set(true);
        viewStatus.showAdjustIv.set(false);
        viewStatus.showSpeedupIv.set(false);
    }

    /**
     * Shows the adjust panel with the direction, preset, adjust and speed icons hidden, so the
     * user cannot switch panels through them; only the cruise icon follows isShowCruise.
     */
    public void onlyShowAdjust() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(true);
        viewStatus.showSpeedup.set(false);
        viewStatus.showPtzControlIv.set(false);
        viewStatus.showCruiseIv.set(isShowCruise.get());
        viewStatus.showPresetRecyclerIv.set(false);
        viewStatus.showAdjustIv.set(false);
        viewStatus.showSpeedupIv.set(false);
    }

    public void onClose() {
        // Posts an event carrying the value 2 and this view model on the default EventBus; its
        // subscribers decide what closing does.
        EventBus.getDefault().post(new LivePtzViewEvent(2, this));

    }

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int speed) {
        // Goes through onValueChanged so a programmatic change is persisted the same way a slider
        // change is.
        this.mSpeed = speed;
        this.onValueChanged(speed);
    }

    public int getSpeedMax() {
        return mSpeedMax;
    }

    public void setSpeedMax(int speedMax) {
        // Nothing checks this against the minimum or the current speed.
        this.mSpeedMax = speedMax;
    }

    public int getSpeedMin() {
        return mSpeedMin;
    }

    public void setSpeedMin(int speedMin) {
        this.mSpeedMin = speedMin;
    }

    @Override
    public void onValueChanged(int value) {
        // Takes effect for the next command; commands already running keep their speed.
        this.mSpeed = value;
        // Only new-API devices persist speed, under key "speedup" in the "speed" preferences file;
        // apply() writes asynchronously. Legacy devices keep it in memory only.
        if (isNewApi) {
            editor.putInt("speedup", value);
            editor.apply();
        }

    }


    /**
     * Initialize ptz control util
     */
    public void initPtzControl(Context context) {
        // Must run before setRSChannel and before any command, since both ptzControlUtil and
        // editor are created here and are dereferenced without null checks elsewhere.
        mContext = context;
        ptzControlUtil = new PtzControlUtil(mContext);
        editor = mContext.getSharedPreferences("speed", Context.MODE_PRIVATE).edit();
    }

    /**
     * Lets layouts attach the listener through a "repeat" attribute; requireAll = false allows the
     * attribute to be used alone.
     */
    @BindingAdapter(requireAll = false, value = "repeat")
    public static void setRepeatListener(RepeatImageView imageView, RepeatImageView.RepeatListener l) {
        imageView.setRepeatListener(l);
    }

    /**
     * Ptz control listener
     */
    public RepeatImageView.RepeatListener repeatListener = new RepeatImageView.RepeatListener() {
        // Called with up false when a button is pressed and true when it is released, so each
        // button starts its motion on press and stops it on release. Both the legacy string and
        // the new-API request are built every time, and only the one matching isNewApi is sent.
        @Override
        public void onRepeat(ImageView imageView, boolean up) {
            // Any manual move clears the auto-scan flag, so the next checkbox click sends a start
            // rather than a stop.
            viewStatus.autoCruise.set(false);
            String command = "";
            // Set true only for focus and zoom buttons and passed only to the legacy send; the
            // new-API path ignores it.
            boolean isFastCommand = false;
            // Handle the event
            switch (imageView.getId()) {
                case R.id.iv_left_up:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("up left", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpLeft", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("up left", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpLeft", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_up:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("up", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Up", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("up", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Up", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_right_up:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("up right", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpRight", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("up right", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpRight", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_left:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("left", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Left", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("left", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Left", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_right:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("right", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Right", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("right", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Right", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_left_down:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("down left", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownLeft", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("down left", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownLeft", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_down:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("down", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Down", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("down", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Down", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_right_down:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("down right", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownRight", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("down right", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownRight", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_plus_iris:
                case R.id.iv_adjust_plus_iris:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("iris open", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisAdd", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("iris open", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisAdd", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_plus_focus:
                case R.id.iv_adjust_plus_focus:
                    // Focus and zoom share the same press/release pattern as the direction buttons
                    // but are marked fast.
                    isFastCommand = true;
                    if (up) {
                        command = ptzControlUtil.ptzNormal("focus near", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusAdd", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("focus near", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusAdd", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_plus_zoom:
                case R.id.iv_adjust_plus_zoom:
                    isFastCommand = true;
                    if (up) {
                        command = ptzControlUtil.ptzNormal("zoom in", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomAdd", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("zoom in", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomAdd", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_minus_iris:
                case R.id.iv_adjust_minus_iris:
                    if (up) {
                        command = ptzControlUtil.ptzNormal("iris close", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisMinus", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("iris close", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisMinus", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_minus_focus:
                case R.id.iv_adjust_minus_focus:
                    isFastCommand = true;
                    if (up) {
                        command = ptzControlUtil.ptzNormal("focus far", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusMinus", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("focus far", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusMinus", "Start", mSpeed);
                    }
                    break;
                case R.id.iv_minus_zoom:
                case R.id.iv_adjust_minus_zoom:
                    isFastCommand = true;
                    if (up) {
                        command = ptzControlUtil.ptzNormal("zoom out", mSpeed, "stop");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomMinus", "Stop", mSpeed);
                    } else {
                        command = ptzControlUtil.ptzNormal("zoom out", mSpeed, "start");
                        mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomMinus", "Start", mSpeed);
                    }
                    break;
                // An unmatched id leaves command empty and mBaseRequestBean holding the previous
                // request, and the send below still runs with those values.
                default:
                    break;
            }

            // Handle ptz control command
            if (!isNewApi) {
                ptzControlUtil.handlePtzControl(command, isFastCommand);
            } else {
                ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
            }
        }
    };

    @Override
    public void callPoint(PtzPresetPointModel pointModel) {
        // The legacy call passes the 0-based model index, whereas handlePresetPoint sends index +
        // 1 for new-API devices.
        if (!isNewApi) {
            String call = ptzControlUtil.ptzPreset("call", pointModel.getIndex());
            ptzControlUtil.handlePtzControl(call);
        } else {
            handlePresetPoint(pointModel, "Ptz_Cmd_CallPreset");
        }
    }

    @Override
    public void clearPoint(PtzPresetPointModel pointModel) {
        if (!isNewApi) {
            // TODO 当前只在IPC中有预置点巡航功能
            if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                if (mPointList.contains(pointModel.getIndex() + 1)) {
                    // Integer.valueOf forces remove(Object); remove(int) would instead drop the
                    // element at that position.
                    mPointList.remove(Integer.valueOf(pointModel.getIndex() + 1));
                }
            }

            String clear = ptzControlUtil.ptzPreset("clear", pointModel.getIndex());
            ptzControlUtil.handlePtzControl(clear);
        } else {
            handlePresetPoint(pointModel, "Ptz_Cmd_ClearPreset");
        }
    }

    @Override
    public void setPoint(PtzPresetPointModel pointModel) {
        if (!isNewApi) {
            // TODO 如果当前监控设备是IPC，赋值预置点到预置点集合中
            if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                // Removing before adding keeps each number once and moves a re-set preset to the
                // end of the route; for example, [1, 3] after setting index 0 becomes [3, 1].
                if (mPointList.contains(pointModel.getIndex() + 1)) {
                    mPointList.remove(Integer.valueOf(pointModel.getIndex() + 1));
                }
                mPointList.add(pointModel.getIndex() + 1);
            }
            String set = ptzControlUtil.ptzPreset("set", pointModel.getIndex());
            ptzControlUtil.handlePtzControl(set);
        } else {
            handlePresetPoint(pointModel, "Ptz_Cmd_AddPreset");
        }
    }

    /**
     * Handle preset point and send data to server
     */
    private void handlePresetPoint(PtzPresetPointModel pointModel, String cmd) {
        // Used as both focus step and zoom step; the sliders are fixed at 50 and the preset time
        // at 15, so only channel, command, speed and the preset itself vary between requests.
        int index = 1;
        mBaseRequestBean = new ApiRequest<>();
        Object object;
        // The new-camera bean carries the preset number and its name, and the old-camera bean
        // carries only the number; both use the 1-based model index + 1.
        if (isNewBallHeadCamera) {
            PtzNewBallHeadCameraSetPresetRequestBean requestBean = new PtzNewBallHeadCameraSetPresetRequestBean();
            requestBean.setChannel(mRSChannel.getChannelApiInfo().getChannel());
            requestBean.setCmd(cmd);
            requestBean.setSpeed(mSpeed);
            requestBean.setFocusStep(index);
            requestBean.setZoomStep(index);
            requestBean.setFocusSlider(50);
            requestBean.setZoomSlider(50);
            requestBean.setPresetPointNo(pointModel.getIndex() + 1);
            requestBean.setPresetPointName(pointModel.getIndexStr());
            requestBean.setPresetPointTime(15);
            object = requestBean;
        } else {
            PtzOldBallHeadCameraSetPresetRequestBean requestBean = new PtzOldBallHeadCameraSetPresetRequestBean();
            requestBean.setChannel(mRSChannel.getChannelApiInfo().getChannel());
            requestBean.setCmd(cmd);
            requestBean.setSpeed(mSpeed);
            requestBean.setFocusStep(index);
            requestBean.setZoomStep(index);
            requestBean.setFocusSlider(50);
            requestBean.setZoomSlider(50);
            requestBean.setPresetPointIndex(pointModel.getIndex() + 1);
            requestBean.setPresetPointTime(15);
            object = requestBean;
        }
        // Wraps the bean in a fresh ApiRequest, replacing the shared request before it is sent.
        mBaseRequestBean.setData(object);

        // The model's UI state changes only after the device confirms; add marks the point
        // selected, clickable and highlighted, and clear undoes it. Call and rename change nothing
        // here.
        ptzControlUtil.handleNewApiPtzPresetPoint(mBaseRequestBean, cmd, new PtzControlUtil.PtzCommandCallback() {
            @Override
            public void onSuccess() {
                if (cmd.equals("Ptz_Cmd_AddPreset")) {
                    pointModel.isSelect.set(true);
                    pointModel.isClickAble.set(true);
                    pointModel.isItemTextSelect.set(true);
                } else if (cmd.equals("Ptz_Cmd_ClearPreset")) {
                    // New-API models are reset by disabling clicks, and legacy models by
                    // unchecking them.
                    if (pointModel.isNewApi.get()) {
                        pointModel.setClickAble(false);
                    } else {
                        pointModel.setChecked(false);
                    }
                    pointModel.setItemTextSelect(false);
                }
            }

            @Override
            public void onFail() {
                // A failure is only logged, so the point keeps the UI state it had before.
                LogUtils.d(TAG, "onFail");
            }
        });
    }

    /**
     * 修改预置点名称
     */
    @Override
    public void changePresetPointName(PtzPresetPointModel pointModel) {
        // Opens an edit dialog prefilled with the current name. Confirm applies a valid name to
        // the model at once and then sends a rename request through handlePresetPoint; the local
        // name is not restored if that request fails. The dialog closes on confirm whether or not
        // the input was valid.
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_PTZ_MODIFY_PRESET_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        String currentText = builder.getEditText().getText().toString().trim();
                        // Length is measured in bytes of the default charset (UTF-8 on Android),
                        // not characters: with max 10, "Gate" is 4 bytes and passes, while four
                        // CJK characters are 12 bytes and are rejected.
                        int length = currentText.getBytes().length;
                        if (presetPointNameMinLength < length && length < presetPointNameMaxLength) {
                            pointModel.indexName.set(currentText);
                            pointModel.setIndexStr(currentText);
                            handlePresetPoint(pointModel, "Ptz_PresetPoint_ChangeName");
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
        // The text is set before the watcher is attached, so the prefill does not run the check;
        // the confirm button keeps its default state until the first edit.
        builder.getEditText().setText(pointModel.getIndexStr());
        builder.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = builder.getEditText().getText().toString().trim();
                int length = currentText.getBytes().length;
                for (CustomDialogAction action : builder.getPositiveAction()) {
                    if(action.getActionProp() == 0 ) {
                        // Applies the same exclusive byte-length rule as confirm, so the button is
                        // enabled and restyled live as the user types.
                        boolean isChange = presetPointNameMinLength < length && length < presetPointNameMaxLength;
                        action.getButton().setEnabled(isChange);
                        action.changeButtonBackground(action.getButton(), isChange);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * start cruise
     */
    @Override
    public void startCruise() {
        // Legacy IPC devices get a route built from mPointList in the order points were set, and
        // the call command is sent only after the set command succeeds. Other legacy devices start
        // a line scan, and new-API devices send a single cruise start.
        if (!isNewApi) {
            if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                // With no points set, nothing is sent and no message is shown.
                if (mPointList.size() <= 0)
                    return;
                Integer[] num = new Integer[mPointList.size()];
                mPointList.toArray(num);

                String setCruise = ptzControlUtil.ptzSetCruise(num, mSpeed);
                ptzControlUtil.handlePtzControl(setCruise, new PtzControlUtil.PtzCommandCallback() {
                    @Override
                    public void onSuccess() {
                        String call = ptzControlUtil.ptzCallParamCruise();
                        ptzControlUtil.handlePtzControl(call);
                    }

                    @Override
                    public void onFail() {
                        LogUtils.e(TAG, "set cruise failed");
                    }
                });
            } else {
                String cruise = ptzControlUtil.ptzNormal("scan line", mSpeed, "start");
                ptzControlUtil.handlePtzControl(cruise);
            }
        } else {
            mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Cruise", "Start", mSpeed);
            ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
        }
    }

    @Override
    public void stopCruise() {
        if (!isNewApi) {
            // In legacy mode the same line-scan stop is sent for every device type.
            String clear = ptzControlUtil.ptzNormal("scan line", mSpeed, "stop");
            ptzControlUtil.handlePtzControl(clear);
        } else {
            mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Cruise", "Stop", mSpeed);
            ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
        }
    }

    /**
     * The direction of the toggle comes from viewStatus.autoCruise, not from the checkbox's
     * checked state, so the two can differ after a manual move clears the flag. Both protocol
     * forms are built and only the one matching isNewApi is sent.
     */
    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            boolean isChecked = ((CheckBox) view).isChecked();

            /**
             * auto rotation
             */
            String auto = "";
            if (!viewStatus.autoCruise.get()) {
                viewStatus.autoCruise.set(true);
                auto = ptzControlUtil.ptzNormal("auto scan", mSpeed, "start");
                mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_CircleCenter", "Start", mSpeed);
            } else {
                viewStatus.autoCruise.set(false);
                auto = ptzControlUtil.ptzNormal("auto scan", mSpeed, "stop");
                mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_CircleCenter", "Stop", mSpeed);
            }
            if (!isNewApi) {
                ptzControlUtil.handlePtzControl(auto);
            } else {
                ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
            }
        }
    }

    public void onAutoFocus() {
        // Only new-API devices support this, with an empty action string; on legacy devices the
        // call does nothing.
        if (isNewApi) {
            ApiRequest autoFocusRequest = ptzControlUtil.handleNewApiPtzControlData("Ptz_QuickUse_AutoFocus", "", mSpeed);
            ptzControlUtil.handleNewApiPtzControl(autoFocusRequest);
        }
    }

    public boolean isNewApi() {
        return isNewApi;
    }

    public void setNewApi(boolean newApi) {
        // The next setRSChannel call replaces this with the device's own value.
        isNewApi = newApi;
    }

    /**
     * Both bounds are exclusive: a name is accepted only when min < byte length < max.
     */
    public void setPresetPointNameLength(int presetPointNameMinLength, int presetPointNameMaxLength) {
        this.presetPointNameMinLength = presetPointNameMinLength;
        this.presetPointNameMaxLength = presetPointNameMaxLength;
    }

    public void setRSChannel(RSChannel channel) {
        // Needs initPtzControl to have run first, since ptzControlUtil is used before anything
        // else.
        ptzControlUtil.setRSChannel(channel);
        // Channels are compared by reference, so passing the same object keeps the IPC cruise
        // route, while any other channel object clears it.
        if (mRSChannel == null || mRSChannel != channel) {
            mRSChannel = channel;
            mPointList.clear();
        }
        // Refreshed on every call, overriding any earlier setNewApi.
        isNewApi = mRSChannel.getmDevice().isNewApi();
    }
}
