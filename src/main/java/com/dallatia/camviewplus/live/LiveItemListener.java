/*
 * Callback interface through which device and channel rows report alarm switches, pairing,
 * disarming, long clicks and manual alarms, on top of DeviceStatusListener.
 */
package com.dallatia.camviewplus.live;

import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public interface LiveItemListener extends DeviceStatusListener {
    void channelIoAlarmSwitch(RSChannel channel, CompoundButton buttonView, boolean isChecked);
    /**
     * isChecked receives the row's computed pairEnabled value, not a switch state.
     */
    void channelPairClick(RSDevice device, RSChannel channel, boolean isChecked);
    void deviceAlarmSwitch(RSDevice device, CompoundButton buttonView, boolean isChecked);
    void deviceDisarming(RSDevice device);
    void deviceItemLongClick(View v, RSDevice rs);
    void deviceManualAlarm(RSDevice device);
}
