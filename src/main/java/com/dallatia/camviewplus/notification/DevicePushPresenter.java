/*
 * Backs one device's row in the push notification screen. It exposes pushEnabled as an
 * ObservableBoolean for data binding, computes it at construction and computes it again whenever
 * the device's isConnected value changes. The click handlers open the subscription screen or the
 * alarm schedule screen, and only while the device is connected. The switch handler acts only
 * after onSwitchTouch has flagged a touch. It then checks what the device's push type needs, posts
 * a ShowToast event on the RxBus when a check fails, and otherwise starts
 * PushRegisterIntentService with the device's push data and the new on/off state.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.baidu.android.pushservice.PushManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.functions.Constants;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.remotesetting.RemoteSettingContentActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleActivity;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePushPresenter {

    /**
     * Log tag used only by the LogUtils.error call in onSwitchChange.
     */
    private static final String TAG = "m";
    public RSDevice device;
    /**
     * Set by onSwitchTouch and cleared by onSwitchChange. A checked change with no touch before it
     * is ignored, and one touch lets exactly one change through.
     */
    private Boolean userTouched;
    /**
     * Starts false. Within this class only updateObserverFiled writes it; NotificationPresenter
     * also sets it after a registration ends.
     */
    public ObservableBoolean pushEnabled = new ObservableBoolean(false);
    /**
     * Recomputes pushEnabled on any change reported by the device's isConnected property, whatever
     * the property id.
     */
    Observable.OnPropertyChangedCallback connectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            DevicePushPresenter.this.updateObserverFiled();
        }
    };

    /**
     * The push state is computed before the callback is registered, so the first value does not
     * wait for a connection change. With a null device pushEnabled stays false and no callback is
     * registered.
     */
    public DevicePushPresenter(RSDevice device) {
        userTouched = false;
        this.device = device;
        updateObserverFiled();
        onPropertyChangedCallback();
    }

    /**
     * Subscribes connectedCallback to the device's isConnected property; a null device is skipped.
     */
    private void onPropertyChangedCallback() {
        if (device != null) {
            device.isConnected.addOnPropertyChangedCallback(connectedCallback);
        }
    }

    /**
     * This reads the push state from a different source per push type. DallaTia push uses the
     * stored pushOn flag. New-API devices use their subscribe capability. Older devices use the
     * login response. If that response is null, pushEnabled keeps its previous value. For the
     * HomeSafeView app, push is always shown as off.
     */
    private void updateObserverFiled() {
        // A null device leaves pushEnabled unchanged.
        if (device != null) {
            DeviceModel deviceModel = device.getModel();
            if (AppConfig.isHomeSafeViewApp()) {
                pushEnabled.set(false);
                return;
            }
            if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                pushEnabled.set(deviceModel.getPushOn() == 1);
            } else {
                if (device.isNewApi()) {
                    pushEnabled.set(device.checkIsSupportPushSubscribe());
                } else {
                    JSONObject loginRsp = device.getmLoginRsp();
                    if (loginRsp != null) {
                        try {
                            // getLong throws JSONException when ControlBit2 is missing or not
                            // numeric, and the catch then sets false. The shift binds tighter than
                            // the &, so the test is (AlarmPush >> 10) & 1: 1024 gives 1 (on),
                            // while 1023 gives 0 (off).
                            long AlarmPush = loginRsp.getLong("ControlBit2");
                            // bit 10 of ControlBit2 marks alarm push support
                            pushEnabled.set((AlarmPush >> 10 & 1) == 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pushEnabled.set(false);
                        }
                    }
                }

            }
        }
    }

    /**
     * The target screen depends on the push type: DallaTia push opens
     * NotificationSubscriptionActivity and every other type opens PushSubscriptionActivity.
     * Nothing happens while the device is disconnected.
     */
    public void alarmTypeSetting(View view) {
        if (device != null && device.isConnected.get()) {
            DeviceModel deviceModel = device.getModel();
            // With a null model no screen is opened.
            if (deviceModel != null) {
                Long primaryKey = deviceModel.getPrimaryKey();
                Intent intent = new Intent();

                intent.setClass(view.getContext(), device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue() ? NotificationSubscriptionActivity.class : PushSubscriptionActivity.class);
                // The key goes under "primaryKey", whereas gotoScheduleSetting uses
                // "DevicePrimaryKey".
                intent.putExtra("primaryKey", primaryKey);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * Opens the alarm schedule screen, but only when the device is non-null and connected. New-API
     * devices get the dedicated schedule activity. Older devices get the generic remote setting
     * screen, opened on the ALARM_SCHEDULE page and told whether the device is wireless.
     */
    public void gotoScheduleSetting(View view) {
        if (device != null && device.isConnected.get()) {
            Intent intent;
            if (device.isNewApi()) {
                intent = new Intent(view.getContext(), RemoteSettingAlarmScheduleActivity.class);
                intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey());
            } else {
                intent = new Intent(view.getContext(), RemoteSettingContentActivity.class);
                intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey());
                intent.putExtra("Page", Constants.SettingsPages.SettingsPage.ALARM_SCHEDULE.getValue());
                intent.putExtra("IsWireless", device.isWirelessDevice());

            }
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * The touch flag is cleared before any check, so a change rejected by a check needs a new
     * touch before another change is handled. Each known push type has its own precondition: a
     * failure posts a ShowToast ActionEvent and returns without registering. An unknown push type
     * value always gets the not-supported toast.
     */
    public void onSwitchChange(CompoundButton compoundButton, boolean isChecked) {
        if (userTouched) {//accept user touched once time
            userTouched = false;
            Bundle bundle = new Bundle();
            DeviceModel deviceModel = device.getModel();
            if (deviceModel != null) {
                int pushType = deviceModel.getPushType();
                LogUtils.error(TAG, "name:" + deviceModel.getDevName() + "，pushType: " + pushType);
                RSDefine.ActionEventType actionEventType;
                String promot = "";
                RSDefine.RSPushType rsPushType;
                if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                    rsPushType = RSDefine.RSPushType.DallaTiaPush;
                    if (!AppConfig.product.isSupportRSPush()) {
                        promot = compoundButton.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_RS_INIT_ERROR);
                    }
                    // This check runs even when the RS push check above failed, so when both fail
                    // the Google services message is the one shown.
                    if (!PushHelper.isGoogleServiceAvailable(compoundButton.getContext())) {
                        promot = compoundButton.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_PHONE_NO_SUPPORT_GOOGLE_SERVICES);
                    }
                    if (!TextUtils.isEmpty(promot)) {
                        actionEventType = RSDefine.ActionEventType.ShowToast;
                        RxBus.getInstance().post(new ActionEvent(actionEventType, promot));
                        return;
                    }
                } else if (deviceModel.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                    rsPushType = RSDefine.RSPushType.BaiDuPush;
                    // A token that is missing, empty or only whitespace counts as not ready.
                    // PushManager.resumeWork is then called, and the method still toasts and
                    // returns without registering.
                    String baiduToken = PreferenceUtils.getString(compoundButton.getContext(), "baiduToken", "");
                    if (TextUtils.isEmpty(baiduToken.trim())) {
                        PushManager.resumeWork(compoundButton.getContext());
                        promot = compoundButton.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_BAIDU_INIT_ERROR);
                        actionEventType = RSDefine.ActionEventType.ShowToast;
                        RxBus.getInstance().post(new ActionEvent(actionEventType, promot));
                        return;
                    }

                } else if (deviceModel.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                    rsPushType = RSDefine.RSPushType.GCMPush;
                    // TextUtils.isEmpty treats both null and "" as an empty push ID.
                    if (TextUtils.isEmpty(deviceModel.getPushID())) {
                        promot = compoundButton.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_GCM_INIT_ERROR);
                    }
                    // As with DallaTia push, a missing Google services message replaces the empty
                    // push ID message.
                    if (!PushHelper.isGoogleServiceAvailable(compoundButton.getContext())) {
                        promot = compoundButton.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_PHONE_NO_SUPPORT_GOOGLE_SERVICES);
                    }
                    if (!TextUtils.isEmpty(promot)) {
                        actionEventType = RSDefine.ActionEventType.ShowToast;
                        RxBus.getInstance().post(new ActionEvent(actionEventType, promot));
                        return;
                    }
                } else if (deviceModel.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
                    rsPushType = RSDefine.RSPushType.TutkPush;
                    // Tutk push only needs Google services; no push ID or token is checked.
                    if (!PushHelper.isGoogleServiceAvailable(compoundButton.getContext())) {
                        promot = compoundButton.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_PHONE_NO_SUPPORT_GOOGLE_SERVICES);
                        actionEventType = RSDefine.ActionEventType.ShowToast;
                        RxBus.getInstance().post(new ActionEvent(actionEventType, promot));
                        return;
                    }
                } else {
                    promot = compoundButton.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_NOTSUPPORT);
                    actionEventType = RSDefine.ActionEventType.ShowToast;
                    RxBus.getInstance().post(new ActionEvent(actionEventType, promot));
                    return;
                }
                // Reached only when the push type's checks passed. Turning the switch on sends
                // open = 1 and turning it off sends open = 0, along with the push type value, push
                // ID and primary key.
                bundle.putInt("PushType", rsPushType.getValue());
                bundle.putString("pushID", deviceModel.getPushID());
                bundle.putLong("PrimaryKey", deviceModel.getPrimaryKey());
                bundle.putInt("open", isChecked ? 1 : 0);
                // Explicit intent to the registration service, with the bundle as extras and the
                // ProcessDevicePush value as the action.
                Intent intent = new Intent(compoundButton.getContext(), PushRegisterIntentService.class);

                intent.putExtras(bundle);

                intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());

                compoundButton.getContext().startService(intent);

            }
        }
    }

    /**
     * Any touch event on the switch sets the flag. Returning false leaves the event unconsumed, so
     * the switch still toggles and onSwitchChange then runs.
     */
    public boolean onSwitchTouch(View view, MotionEvent motionEvent) {
        userTouched = true;
        return false;
    }
}
