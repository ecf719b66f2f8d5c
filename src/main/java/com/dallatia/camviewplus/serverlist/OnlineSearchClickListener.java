/*
 * Callback that receives a clicked row's position and its OnlineDeviceDetail.
 */
package com.dallatia.camviewplus.serverlist;

import com.dallatia.camviewplus.model.OnlineDeviceDetail;

public interface OnlineSearchClickListener {
    void onOnLineSearchClick(int position, OnlineDeviceDetail deviceDetail);
}
