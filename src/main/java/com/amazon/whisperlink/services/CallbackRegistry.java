package com.amazon.whisperlink.services;

import app.meta.AnnotationHolder;
import app.meta.MethodParamBinaryMarker;
import app.meta.MethodParamMarker;
import app.meta.MethodTypeMarker;

import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Registry for callbacks to a service. Uses the callback interface as the key and a value a set of
 * {@link DeviceRecord} objects that represent remote objects that implement this callback.
 *
 */
@AnnotationHolder.MethodOrTypeTargetMarker()
public class CallbackRegistry {

    private static final String LOG_TAG = "DeviceCallbackRegistry";

    /**
     * Keys are fixed at construction; a null value means a supported type with nothing registered
     * yet.
     */
    private final Map<Class<?>, Set<DeviceRecord>> callbacksByType;

    /**
     * Creates a new callback registry with a given list of callback types. If {@code
     * callbackInterfaces} is null or empty, then no callback types will be supported.
     *
     * @param callbackInterfaces a list of callback interfaces that are supported by a service.
     */
    public CallbackRegistry(@MethodParamBinaryMarker Class<?>[] callbackInterfaces) {
        callbacksByType = new HashMap<Class<?>, Set<DeviceRecord>>();

        if ((callbackInterfaces == null) || (callbackInterfaces.length == 0)) {
            // do nothing, no callback interfaces are supported
        } else {
            // only valid callback interfaces will be supported
            for (Class<?> callbackInterface : callbackInterfaces) {
                // Null placeholder marks the type as supported without allocating a set.
                callbacksByType.put(callbackInterface, null);
            }
        }
    }

    /**
     * Validates the input parameters, returns true if valid, otherwise false.
     */
    private boolean isValidCallback(@MethodParamBinaryMarker Class<?> callbackInterface,
                                    @MethodParamBinaryMarker DeviceRecord callback) {
        if ((callbackInterface == null) || (callback == null)) {
            WhisperLinkLog.debug(LOG_TAG, "Input callback interface or device callback is null"
                    + ", callbackInterface=" + callbackInterface + ", deviceCallback="
                    + DeviceInfoUtil.describeDeviceCallback(callback));
            return false;
        } else if (!callbacksByType.containsKey(callbackInterface)) {
            WhisperLinkLog.debug(LOG_TAG, "Input callback interface is not supported"
                    + ", callbackInterface=" + callbackInterface + ", deviceCallback="
                    + DeviceInfoUtil.describeDeviceCallback(callback));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds a copy of a new callback {@link DeviceRecord}.
     *
     * @param callbackInterface callback interface.
     * @param callback represents the callback object.
     * @return true if callback type is supported (see {@link #getCallbacks(Class)}, otherwise
     * false.
     */
    public synchronized boolean addCallback(@MethodParamBinaryMarker Class<?> callbackInterface,
                                            @MethodParamBinaryMarker DeviceRecord callback) {
        WhisperLinkLog.info(LOG_TAG, "Adding callback" + ", type="
                + (callbackInterface == null ? "null" : callbackInterface.getName()) + ", callback="
                + DeviceInfoUtil.describeDeviceCallback(callback));

        if (!isValidCallback(callbackInterface, callback)) {
            WhisperLinkLog.debug(LOG_TAG, "Invalid input parameters, skip addDeviceCallback");
            return false;
        }

        Set<DeviceRecord> value = callbacksByType.get(callbackInterface);
        if (value == null) {
            // The set is created on first add for this type.
            value = new HashSet<DeviceRecord>();
            callbacksByType.put(callbackInterface, value);
        }
        // A copy is stored so later changes to the caller's record do not alter the registry;
        // equality drives set deduplication.
        value.add(callback.copy());
        return true;
    }

    @MethodParamMarker
    @MethodTypeMarker
    Map<Class<?>, Set<DeviceRecord>> copyCallbacks() {
        // Shallow copy: the inner sets are shared with the registry and may hold null values.
        return new HashMap<Class<?>, Set<DeviceRecord>>(callbacksByType);
    }

    /**
     * Returns a set of callbacks for a given callback type. Only the callback types registered for
     * the service will be supported.
     *
     * @param callbackInterface callback type.
     * @return A set of callbacks objects of a given type ({@code callbackInterface}) or empty set
     * if the type is not supported of no callbacks (of a given type) are found.
     */
    @MethodParamMarker
    public synchronized Set<DeviceRecord> getCallbacks(
            @MethodParamBinaryMarker Class<?> callbackInterface) {
        if ((callbackInterface == null)) {
            WhisperLinkLog.info(LOG_TAG, "Input callback interface or device callback is null");
            return Collections.emptySet();
        }
        if (!callbacksByType.containsKey(callbackInterface)) {
            // Avoid creating empty sets for non-supported interfaces.
            return Collections.emptySet();
        }

        Set<DeviceRecord> result = callbacksByType.get(callbackInterface);
        if (result == null || result.isEmpty()) {
            return Collections.emptySet();
        }

        WhisperLinkLog.debug(LOG_TAG, "Interface=" + callbackInterface.getName() + " has callbacks="
                + result.size());

        // Returns a copy so callers can iterate while others add or remove.
        return new HashSet<DeviceRecord>(result);
    }

    /**
     * Check if a callback is registered for a callback interface in the callback registry.
     *
     * @param callbackInterface callback interface listed in callback registry.
     * @param callback represents the callback object.
     * @return true if the callback is registered for the given interface, otherwise false.
     */
    public synchronized boolean hasCallback(@MethodParamBinaryMarker Class<?> callbackInterface,
                                            @MethodParamBinaryMarker DeviceRecord callback) {
        if (!isValidCallback(callbackInterface, callback)) {
            WhisperLinkLog.debug(LOG_TAG, "Invalid input parameters, skip addDeviceCallback");
            return false;
        }

        Set<DeviceRecord> value = callbacksByType.get(callbackInterface);
        // Matching uses equals, so an equal record stands in for the stored copy.
        if (value != null && value.contains(callback)) {
            return true;
        }
        return false;
    }

    /**
     * Removes a callback from registry.
     *
     * @param callbackInterface callbacks interface type for which to remove this callback.
     * @param callback callback object representing the callback to remove.
     * @return true if the callback was removed.
     */
    public synchronized boolean removeCallback(@MethodParamBinaryMarker Class<?> callbackInterface,
                                               @MethodParamBinaryMarker DeviceRecord callback) {
        WhisperLinkLog.info(LOG_TAG, "Removing callback" + ", type="
                + (callbackInterface == null ? "null" : callbackInterface.getName()) + ", callback="
                + DeviceInfoUtil.describeDeviceCallback(callback));

        if (!isValidCallback(callbackInterface, callback)) {
            WhisperLinkLog.debug(LOG_TAG, "Invalid input parameters, skip addDeviceCallback");
            return false;
        }

        Set<DeviceRecord> value = callbacksByType.get(callbackInterface);
        if (value != null && value.remove(callback)) {
            return true;
        }
        return false;
    }

    /**
     * Removes all callbacks that match the described criteria.
     *
     * @param appName name of the app that should be used to perform the match.
     */
    public synchronized void removeCallbacksForApp(@MethodParamBinaryMarker String appName) {
        for (Map.Entry<Class<?>, Set<DeviceRecord>> entry : callbacksByType.entrySet()) {
            Class<?> callbackInterface = entry.getKey();
            Set<DeviceRecord> callbacks = entry.getValue();
            if (callbacks == null) {
                continue;
            }

            Iterator<DeviceRecord> it = callbacks.iterator();
            while (it.hasNext()) {
                DeviceRecord deviceCallback = it.next();
                Route s = deviceCallback.getRoute();
                // if description is null, then delete
                if (s == null) {
                    WhisperLinkLog.info(LOG_TAG, "Removing device callback"
                            + ", callbackInterface="
                            + (callbackInterface == null ? "null" : callbackInterface.getName())
                            + ", deviceCallback=" + DeviceInfoUtil.describeDeviceCallback(deviceCallback));
                    it.remove();
                    continue;
                }
                // if callback description is for the app, delete all its
                // callbacks
                String serviceName = s.getSid();
                // Entries with an empty service name are removed whatever appName is; a non-empty
                // appName also removes any name containing it as a substring.
                if (StringUtils.isEmpty(serviceName)
                        || (!StringUtils.isEmpty(appName) && serviceName.contains(appName))) {
                    WhisperLinkLog.info(LOG_TAG, "Removing device callback"
                            + ", callbackInterface="
                            + (callbackInterface == null ? "null" : callbackInterface.getName())
                            + ", deviceCallback=" + DeviceInfoUtil.describeDeviceCallback(deviceCallback));
                    it.remove();
                }
            }
        }
    }
}
