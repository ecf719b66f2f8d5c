// Stand-in for the recorder's device SDK (a device; not served): results of a LAN device search.
package com.dallatia.sdkwrapper.callback;

public interface OnlineDeviceCallback {
    void online_search_callback(String state);
}
