package com.amazon.whisperlink.devicepicker.android;

import android.view.View;

/**
 * The UI view that has the device list.
 */
interface DevicePickerView {

    /**
     * Shows and hides the view that holds the device list.
     */
    public void show();

    public void hide();

    public View getView();

}
