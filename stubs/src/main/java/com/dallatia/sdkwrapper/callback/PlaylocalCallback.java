// Stand-in for the recorder's device SDK (a device; not served): status of a local file playback.
package com.dallatia.sdkwrapper.callback;

public interface PlaylocalCallback {
    void playlocal_callback(String status);
}
