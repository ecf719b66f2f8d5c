/*
 * Callback for sync playback, passing the current playback time as a string.
 */
package com.dallatia.camviewplus.playback;

/**
 * 同步回放时的监听接口
 */

public interface SyncPlayListener {
    void onSyncPlayStatusChanged(String timeNow);
}
