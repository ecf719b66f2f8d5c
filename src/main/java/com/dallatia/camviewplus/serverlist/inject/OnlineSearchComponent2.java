package com.dallatia.camviewplus.serverlist.inject;

import c2.d_2;

import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;

/**
 * Implemented by OnlineSearchComponent; the method name keeps its spelling as declared here.
 */
@d_2(modules = OnlineSearchModule.class)
public interface OnlineSearchComponent2 {
    void injectOnlinSearchActivity(OnlineDeviceActivity activity);
}
