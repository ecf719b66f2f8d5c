package com.dallatia.camviewplus.customwidget.opengl;

import android.view.View;

/**
 * Told when the zero channel picture (all channels in one stream) is double-tapped at x, y, so
 * that the channel under that point can be opened.
 */
public interface ZeroChannelEventListener {

    void onDoubleTapZeroChannel(View view, int x, int y);
}
