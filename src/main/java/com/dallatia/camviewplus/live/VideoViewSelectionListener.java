/*
 * Listener told which live video view model became selected.
 */
package com.dallatia.camviewplus.live;

public interface VideoViewSelectionListener {
    void videoViewSelected(LiveVideoViewViewModel vm);
}
