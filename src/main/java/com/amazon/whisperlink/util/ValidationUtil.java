package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.event.EventHandle;
import com.amazon.whisperlink.service.event.EventRecord;
import java.util.List;

/**
 * This class will contain functions that can be used to perform various
 * validations on objects.
 */
public class ValidationUtil {
    /**
     * Returns false if the collection of event handles is null or empty or
     * event handle in the collection is invalid, true otherwise.
     */
    public static boolean areEventHandlesValid(List<EventHandle> eventHandles) {
        // An empty list counts as invalid, not vacuously valid.
        if (eventHandles == null || eventHandles.size() == 0)
            return false;
        for (EventHandle eventHandle : eventHandles) {
            if (!isEventHandleValid(eventHandle))
                return false;
        }
        return true;
    }

    /**
     * Returns false if the collection of event records is null or empty or
     * event record in the collection is invalid, true otherwise.
     */
    public static boolean areEventRecordsValid(List<EventRecord> eventRecords) {
        if (eventRecords == null || eventRecords.size() == 0)
            return false;
        for (EventRecord eventRecord : eventRecords) {
            if (!isEventRecordValid(eventRecord))
                return false;
        }
        return true;
    }

    /**
     * Checks if a device record is missing critical information or not.
     */
    public static boolean isDeviceRecordValid(DeviceRecord deviceRecord) {
        // The record's device uuid is used as the id to look up the known device.
        String cdsId = deviceRecord != null && deviceRecord.device != null ? deviceRecord.device.uuid : null;
        if (StringUtils.isEmpty(cdsId)) {
            return false;
        }
        Device device = DeviceInfoUtil.findDeviceByUuid(cdsId);
        // A record without a description is rejected even when the device is known.
        if (deviceRecord.route == null) {
            return false;
        }
        if (!DeviceInfoUtil.isLocalDevice(deviceRecord.device)) {
            // A remote device sent with no routes is still accepted if the already-known device
            // has routes to fall back on.
            if (deviceRecord.device.routes == null || deviceRecord.device.routes.isEmpty()) {
                if (device == null) {
                    return false;
                }
                if (device.routes == null || device.routes.isEmpty()) {
                    return false;
                }
            }
        }

        // Local devices need no routes to be valid.
        return true;
    }
    
    /**
     * Checks if a device has a valid device id.
     */
    public static boolean hasDeviceId(Device device) {
        return (device != null && !StringUtils.isEmpty(device.getUuid()));
    }

    public static boolean isEventHandleValid(EventHandle eventHandle) {
        return eventHandle != null && !StringUtils.isEmpty(eventHandle.id);
    }

    public static boolean isEventRecordValid(EventRecord eventRecord) {
        return eventRecord != null && !StringUtils.isEmpty(eventRecord.getId());
    }
    
    public static boolean hasServiceName(Route service) {
        return service != null && !StringUtils.isEmpty(service.getSid());
    }
}
