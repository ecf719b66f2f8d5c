package com.dallatia.camviewplus.live.fling;

/**
 * Told by FlingManager of discovery results and of status changes of the current player. Calls
 * may arrive off the main thread.
 */
public interface FlingListener {
    void onDiscovered();

    void onLost();

    void onDiscoverFailed();

    void onStatusChange();
}
