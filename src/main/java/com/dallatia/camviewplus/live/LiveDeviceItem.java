/*
 * Top-level device row of an expandable list. It holds LiveChannelItemViewModel children through
 * AbstractExpandableItem and reports TYPE_DEVICE at level 0. TYPE_DEVICE and TYPE_CHANNEL are the
 * two item types the rows report. setDeviceStatus notifies both the LiveItemListener and the
 * DeviceStatusCallback whenever the device is replaced, and after registerPropertyCallback,
 * whenever its isConnected observable fires. Click, long-click, disarm, manual-alarm and
 * alarm-switch events go to the listener. As with channel rows, the alarm switch reacts only to a
 * change that follows a touch, and it then shows a message dialog.
 */
package com.dallatia.camviewplus.live;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushPresenter;

public class LiveDeviceItem extends AbstractExpandableItem<LiveChannelItemViewModel> implements MultiItemEntity {
    public static final int TYPE_DEVICE = 16;
    public static final int TYPE_CHANNEL = 17;

    /**
     * Starts false and is not changed in this class.
     */
    public final ObservableBoolean alarmEnabled = new ObservableBoolean(false);

    private RSDevice device;

    private LiveItemListener itemListener;

    private DeviceStatusCallback<LiveDeviceItem> statusCallback;
    private DevicePushPresenter notificationSettingItem;

    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setDeviceStatus();
        }
    };

    /**
     * Set by onSwitchTouch and cleared by onSwitchChange, so a checked-change with no touch first
     * is ignored.
     */
    private Boolean switchTouched = false;

    /**
     * Each receiver is null-checked on its own, and the listener is told before the status
     * callback.
     */
    private void setDeviceStatus() {
        if (itemListener != null) {
            itemListener.deviceStatusChanged(device);
        }

        if (statusCallback != null) {
            statusCallback.onDeviceStatus(device, this);
        }
    }

    /**
     * Needs a non-null device; registerPropertyCallback checks for it first.
     */
    private void unRegisterInternal() {
        device.isConnected.removeOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public int getItemType() {
        return TYPE_DEVICE;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public DevicePushPresenter getNotificationSettingItem() {
        return notificationSettingItem;
    }

    public RSDevice getRsDevice() {
        return device;
    }

    public void onDeviceClick() {
        if (itemListener != null) {
            itemListener.deviceItemClick(device);
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so the view may still deliver its normal
     * click afterwards.
     */
    public boolean onDeviceLongClick(View v) {
        if (itemListener != null) {
            itemListener.deviceItemLongClick(v, device);
        }
        return false;
    }

    public void onDisarming() {
        if (itemListener != null) {
            itemListener.deviceDisarming(device);
        }
    }

    public void onManualAlarm() {
        if (itemListener != null) {
            itemListener.deviceManualAlarm(device);
        }
    }

    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        if (switchTouched) {
            switchTouched = false;
            if (itemListener != null) {
                itemListener.deviceAlarmSwitch(device, buttonView, isChecked);
            }
            // The dialog is shown even when no listener is set. Its message follows isChecked, and
            // its only action dismisses it.
            CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(buttonView.getContext(), 1);
            builder.setMessage(isChecked ? R.string.LIVE_OPEN_ALARM_SWITCH : R.string.LIVE_CLOSE_ALARM_SWITCH)
                    .setCancelable(false)
                    .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).show(5000L);
        }
    }

    /**
     * Returns false so the switch still receives the touch and toggles.
     */
    public boolean onSwitchTouch(View v, MotionEvent e) {
        switchTouched = true;
        return false;
    }

    public void registerPropertyCallback() {
        if (device != null) {
            // Removing before adding keeps repeated calls from stacking duplicate callbacks on the
            // same device.
            unRegisterInternal();
            device.isConnected.addOnPropertyChangedCallback(propertyCallback);
        }
    }

    public void setDeviceItemInterface(LiveItemListener ls) {
        itemListener = ls;
    }

    public void setDeviceStatusCallback(DeviceStatusCallback<LiveDeviceItem> callback) {
        this.statusCallback = callback;
    }

    /**
     * Passing the current device again does nothing. setDeviceStatus runs before the new
     * DevicePushPresenter is created, so receivers calling getNotificationSettingItem during that
     * notification still get the previous presenter, or null the first time.
     */
    public void setRsDevice(RSDevice device) {
        if (device == this.device) {
            return;
        }
        this.device = device;
        setDeviceStatus();
        notificationSettingItem = new DevicePushPresenter(device);
    }

    /**
     * Does nothing when no device is set.
     */
    public void unRegisterPropertyCallback() {
        if (device != null) {
            device.isConnected.removeOnPropertyChangedCallback(propertyCallback);
        }
    }
}
