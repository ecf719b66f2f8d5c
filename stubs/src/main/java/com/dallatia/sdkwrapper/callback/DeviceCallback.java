// Stand-in for the recorder's device SDK (a device; not served): connection status and alarms of one logged-in device.
package com.dallatia.sdkwrapper.callback;

public interface DeviceCallback {
    void connction_callback_process(String status);

    void alarm_callback_process(String type, String param);
}
