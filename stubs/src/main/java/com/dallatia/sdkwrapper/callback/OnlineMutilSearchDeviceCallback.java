// Stand-in for the recorder's device SDK (a device; not served): results of a multi-round LAN device search.
package com.dallatia.sdkwrapper.callback;

public interface OnlineMutilSearchDeviceCallback {
    void online_multi_search_callback(String state);
}
