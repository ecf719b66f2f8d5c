package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.sdkwrapper.callback.PlaybackCallback;

/**
 * A PlaybackCallback that ignores every call; subclasses override only the ones they need.
 */
public class BaseSimplePlaybackCallback implements PlaybackCallback {

    @Override
    public void day_callback(String json) {
    }

    @Override
    public void month_callback(String json) {
    }

    @Override
    public void playback_callback(String status) {
    }
}
