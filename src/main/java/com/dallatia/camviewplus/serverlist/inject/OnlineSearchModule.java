package com.dallatia.camviewplus.serverlist.inject;

import c2.h_2;

import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;

/**
 * The stored activity is never exposed by any method here.
 */
@h_2
public class OnlineSearchModule {

    private OnlineDeviceActivity activity;

    public OnlineSearchModule(OnlineDeviceActivity activity) {
        this.activity = activity;
    }

}
