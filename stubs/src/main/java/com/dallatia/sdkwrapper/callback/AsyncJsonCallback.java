// Stand-in for the recorder's device SDK (a device; not served): answer of an asynchronous set-JSON request.
package com.dallatia.sdkwrapper.callback;

public interface AsyncJsonCallback {
    void async_set_json_callback(String json);
}
