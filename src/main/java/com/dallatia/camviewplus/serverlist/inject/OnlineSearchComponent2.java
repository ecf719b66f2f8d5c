/*
 * Declares the injection method, configured with OnlineSearchModule, that supplies an
 * OnlineDeviceActivity's dependencies.
 */
package com.dallatia.camviewplus.serverlist.inject;

import dagger.Component;

import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;

@Component(modules = OnlineSearchModule.class)
public interface OnlineSearchComponent2 {
    void injectOnlinSearchActivity(OnlineDeviceActivity activity);
}
