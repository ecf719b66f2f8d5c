package com.dallatia.camviewplus.adapter;

import com.dallatia.camviewplus.BR;

import java.util.List;

/**
 * The devices found on the LAN; a tap on a device is reported as a child click with its position.
 */
public class OnlineDevRecycViewAdapter<T> extends BindingQuickAdapter<T> {

    public OnlineDevRecycViewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data, BR.onlineModel, BR.onlinemodel);
    }
}
