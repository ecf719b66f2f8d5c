// Stand-in for the recorder's device SDK (a device; not served): answer of a remote test command.
package com.dallatia.sdkwrapper.callback;

public interface RemoteTestCallback {
    void remoteTestCallback(int cmdId, String param) throws org.json.JSONException;
}
