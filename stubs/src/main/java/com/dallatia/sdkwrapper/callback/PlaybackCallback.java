// Stand-in for the recorder's device SDK (a device; not served): record search (day, month) and playback status.
package com.dallatia.sdkwrapper.callback;

public interface PlaybackCallback {
    void day_callback(String json);

    void month_callback(String json);

    void playback_callback(String status);
}
