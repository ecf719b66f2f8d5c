// Stand-in for the recorder's device SDK (a device; not served): answer of an asynchronous query-JSON request.
package com.dallatia.sdkwrapper.callback;

public interface AsyncQueryJsonCallback {
    void async_query_json_callback(String json);
}
