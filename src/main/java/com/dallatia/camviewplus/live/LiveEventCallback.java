/*
 * Callbacks the live grid adapter uses to report tile selection, page and split changes and single
 * taps, and to ask whether touches may be dispatched.
 */
package com.dallatia.camviewplus.live;

import androidx.annotation.NonNull;

public interface LiveEventCallback {
    void selectedView(@NonNull LiveVideoViewViewModel viewModel);

    void pageIndexChanged(int currentPage, int pageCount);

    void onSingleTap();

    void onSplitChanged(boolean forceCmd, boolean fromSelf);

    boolean canDispatchTouchEvent();
}
