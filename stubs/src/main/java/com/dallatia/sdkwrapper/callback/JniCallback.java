// Stand-in for the recorder's device SDK (a device; not served): raw messages of a remote playback session.
package com.dallatia.sdkwrapper.callback;

public interface JniCallback {
    void setParam(String message);

    void setParam(int msgType, String message);

    void setParam(byte[] bytes);
}
