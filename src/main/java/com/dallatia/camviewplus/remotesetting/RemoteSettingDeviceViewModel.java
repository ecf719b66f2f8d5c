package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.BaseObservable;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Model of the remote setting device list page; its toolbar shows the alarm repository's state.
 */
public class RemoteSettingDeviceViewModel extends BaseObservable {
    public AlarmInfoRepostiory infoRepostiory = AlarmInfoRepostiory.INSTANCE;
}
