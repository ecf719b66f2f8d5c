/*
 * Contract for a component that can attach, detach and expose a FrameLayout used for snapshots.
 */
package com.dallatia.camviewplus.utils;

import android.widget.FrameLayout;

public interface SnapShotLayoutHolder {

    void addSnapShotLayout();

    void removeSnapShotLayout();

    FrameLayout getSnapShotLayout();

}
