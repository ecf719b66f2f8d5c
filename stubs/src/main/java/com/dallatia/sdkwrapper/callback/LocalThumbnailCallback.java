// Stand-in for the recorder's device SDK (a device; not served): thumbnail frames of a local recording.
package com.dallatia.sdkwrapper.callback;

public interface LocalThumbnailCallback {
    void playlocal_thumbnails_callback(byte[] bytes);
}
