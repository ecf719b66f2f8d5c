/*
 * Module that receives an OnlineDeviceActivity when constructed and keeps it in a private field;
 * it declares no provider methods.
 */
package com.dallatia.camviewplus.serverlist.inject;

import dagger.Module;

import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;

@Module
public class OnlineSearchModule {

    private OnlineDeviceActivity activity;

    public OnlineSearchModule(OnlineDeviceActivity activity) {
        this.activity = activity;
    }

}
