/*
 * Callbacks the playback grid raises when its split, page, tap or selected cell changes.
 */
package com.dallatia.camviewplus.playback;

public interface PlaybackViewListener {
    void onSplitChanged(boolean single);

    void pageIndexChanged(int newPageIndex, int oldPageIndex);

    void onSingleTap();

    void selectedView(RemotePlaybackVideoViewViewModel videoViewModel);

}
