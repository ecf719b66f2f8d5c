/*
 * Wraps one discovered FlingPlayer for the device list, caching its name at construction and
 * exposing a bindable selected flag that FlingDeviceView sets true for exactly one item after a
 * tap.
 */
package com.dallatia.camviewplus.live.fling;

import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.utils.LogUtils;

import app.fling.discovery.FlingPlayer;

public class FlingDeviceItem {
    private FlingPlayer mDevice;
    private String mName;

    public final ObservableBoolean selected = new ObservableBoolean(false);

    public FlingDeviceItem(FlingPlayer mDevice) {
        this.mDevice = mDevice;
        LogUtils.d("FlingDeviceItem", "name: " + mDevice.getName());
        setName(mDevice.getName());
    }

    public FlingPlayer getRemoteMediaPlayer() {
        return mDevice;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
