// Stand-in for the recorder's device SDK (a device; not served): the video surface of a session is ready.
package com.dallatia.sdkwrapper.callback;

public interface SurfaceViewCallback {
    void onSurfaceCreated();
}
