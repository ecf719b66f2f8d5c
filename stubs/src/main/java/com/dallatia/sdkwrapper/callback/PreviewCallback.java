// Stand-in for the recorder's device SDK (a device; not served): status of a live preview session.
package com.dallatia.sdkwrapper.callback;

public interface PreviewCallback {
    void preview_callback(String status);
}
