package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Capabilities;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.ExtendedInfo;
import com.amazon.whisperlink.service.InetRoute;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class will contain functions that can be used to perform various
 * operations on Device objects.
 */
public class DeviceUtil {
    private static final String TAG = "WPDeviceUtil";
    public static final String REQUIRE_TOKEN_EXCHANGE = "requireTokenExchange";

    /**
     * Compare two strings in hex form, varying only in hexadecimal digit.
     *
     * @return true if strings differ only in one digit of same place.
     */
    public static boolean differsByOneHexDigit(String s1, String s2) {
        if (StringUtils.isEmpty(s1) || StringUtils.isEmpty(s2)) {
            return false;
        }

        // count differences
        int count = 0;
        int difference = 0;
        // Only indices below s1.length() are compared, so s2 is assumed to be at least as long as
        // s1; a shorter s2 throws StringIndexOutOfBoundsException.
        for (int i = 0; i < s1.length(); i++) {
            if (s1.charAt(i) != s2.charAt(i)) {
                count++;
                difference = i;
                // A second mismatching position rules out a near match, so the scan stops early.
                if (count > 1)
                    return false;
            }
        }
        if (count == 1) {
            // The single differing character must parse as one hex digit (0-15); any other
            // character throws NumberFormatException.
            int l1 = Byte.parseByte(String.valueOf(s1.charAt(difference)), 16);
            int l2 = Byte.parseByte(String.valueOf(s2.charAt(difference)), 16);
            // Digits are near only when one bit flips, e.g. 'a' (1010) vs 'e' (1110) is true,
            // while '1' vs '2' (0001 vs 0010) is false.
            return differsByOneBit((byte) l1, (byte) l2);
        } else {
            // Zero differences (equal strings) also land here, so identical ids are never a near
            // match.
            return false;
        }
    }

    /**
     * Returns true only when exactly one of the eight bits differs between b1 and b2.
     */
    public static boolean differsByOneBit(byte b1, byte b2) {
        if (b1 == b2)
            return false;
        // Each set bit of the XOR marks a position where b1 and b2 disagree; the loop below counts
        // them.
        byte bitplane = (byte) ((b1) ^ (b2));
        int count = 0;
        for (int i = 0; i < 8; i++) {
            if (((bitplane) & (1 << (i))) != 0) {
                count++;
            }
        }

        return (count == 1);
    }

    public static boolean isNearMatch(String s1, String s2) {
        return differsByOneHexDigit(s1, s2);

    }

    /**
     * Check if the given Cds Id matches any of the devices in the given list.
     */
    public static Device findDeviceByCdsId(List<Device> devices, String cdsId) {
        // A null devices list throws here; an empty list or empty cdsId yields null.
        if (StringUtils.isEmpty(cdsId) || devices.size() == 0) {
            return null;
        }

        Device device = null;
        String id = null;
        for (Device ps : devices) {
            id = ps.getCdsId();
            if (StringUtils.isEmpty(id)) {
                continue;
            }
            // Comparison ignores case, and the first matching device in list order wins.
            boolean match = cdsId.equalsIgnoreCase(id);
            if (match) {
                device = ps;
                WhisperLinkLog.debug(TAG, "Found CdsId in list:"
                        + DeviceInfoUtil.describeDevice(device));
                break;
            }

        }
        return device;

    }

    /**
     * Find a device in a list of devices using the routeId as a unique key.
     */
    public static Device findDeviceByRouteId(List<Device> devices, String routeId) {
        if ((StringUtils.isEmpty(routeId)) || (devices.size() == 0)) {
            return null;
        }

        Device device = null;
        // go through the devices till you find the device which contains this
        // route id
        for (Device ps : devices) {
            Map<String, InetRoute> mRoutes = ps.routes;
            // Devices with no route map are skipped; a match on any route's id selects the device.
            if ((mRoutes != null) && (!mRoutes.isEmpty())) {
                Collection<InetRoute> routes = ps.routes.values();
                for (InetRoute route : routes) {
                    if ((route != null) && (routeId.equalsIgnoreCase(route.routeId))) {
                        device = ps;
                        break;
                    }
                }
                // Propagates the inner break so the first matching device is returned.
                if (device != null) {
                    break;
                }
            }
        }
        return device;
    }

    public static String getExtendedInfo(Device device, String key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        // Any missing level (ExtendedInfo, Capabilities or dictionary) yields null rather than an
        // exception.
        ExtendedInfo exInfo = device.getExInfo();
        if (exInfo != null) {
            Capabilities cap = exInfo.getCapabilities();
            if (cap != null) {
                Map<String, String> dictMap = cap.getDictionary();
                if (dictMap != null) {
                    return dictMap.get(key);
                }
            }
        }
        return null;
    }

    public static String putExtendedInfo(Device device, String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }

        // A null value means removal; the chain is not created just to remove a key, and the
        // previous value (or null) is returned.
        if (value == null) {
            ExtendedInfo exInfo = device.getExInfo();

            if (exInfo == null) {
                return null;
            }
            Capabilities cap = exInfo.getCapabilities();
            if (cap == null) {
                return null;
            }
            Map<String, String> dictMap = cap.getDictionary();
            if (dictMap == null) {
                return null;
            }
            return dictMap.remove(key);
        } else {
            // Missing ExtendedInfo, Capabilities and dictionary are created and attached so the
            // put always has a map to write to.
            ExtendedInfo exInfo = device.getExInfo();

            if (exInfo == null) {
                exInfo = new ExtendedInfo();
                device.setExInfo(exInfo);
            }

            Capabilities cap = exInfo.getCapabilities();
            if (cap == null) {
                cap = new Capabilities();
                exInfo.setCapabilities(cap);
            }

            Map<String, String> dictMap = cap.getDictionary();
            if (dictMap == null) {
                dictMap = new HashMap<String, String>();
                cap.setDictionary(dictMap);
            }

            return dictMap.put(key, value);
        }
    }

    /**
     * Checks if the device requires a token exchange.
     *
     * @return the device's capability value if it is set, true otherwise.
     */
    public static boolean requiresTokenExchange(Device device) {
        if (device == null) {
            throw new IllegalArgumentException("Device object cannot be null.");
        }
        if (!device.isSetExInfo() || !device.getExInfo().isSetCapabilities()
                || device.getExInfo().getCapabilities().getDictionary() == null) {
            WhisperLinkLog
                    .debug(TAG, "requireTokenExchange: no device capabilities, returning true for :"
                            + DeviceInfoUtil.describeDevice(device));
            // With no dictionary at all the device is treated as requiring a token exchange.
            return true;
        }

        String requireTokenExchangeVal = device.getExInfo().getCapabilities().getDictionary().get(REQUIRE_TOKEN_EXCHANGE);

        if (StringUtils.isEmpty(requireTokenExchangeVal)) {
            WhisperLinkLog
                    .debug(TAG,
                            "requireTokenExchange: empty value for require token exchange capabilities, returning true for :"
                                    + DeviceInfoUtil.describeDevice(device));
            return true;
        }

        WhisperLinkLog.debug(TAG, "requireTokenExchange returning:"
                + DeviceInfoUtil.describeDevice(device) + ":" + requireTokenExchangeVal);
        // Any value other than "true" (ignoring case) parses to false, so only an explicit
        // non-true string turns the exchange off.
        return Boolean.valueOf(requireTokenExchangeVal);
    }

    private static boolean mergeCapabilities(ExtendedInfo exInfoOld,
                                             ExtendedInfo exInfoNew) {
        Map<String, String> dictionaryNew = null, dictionaryOld = null;
        Capabilities tempCapabilities = exInfoNew.getCapabilities();
        if (tempCapabilities != null) {
            dictionaryNew = tempCapabilities.getDictionary();
        }

        // An absent or empty new dictionary never clears the old one.
        if ((dictionaryNew == null) || (dictionaryNew.isEmpty())) {
            WhisperLinkLog
                    .debug(TAG,
                            "updateDeviceExtendedInfoCapabilities: new dictionary is empty, keeping old.");
            return false;
        }

        Capabilities tempCapabilities1 = exInfoOld.getCapabilities();
        if (tempCapabilities1 != null) {
            dictionaryOld = tempCapabilities1.getDictionary();
        }

        if ((dictionaryOld == null) || (dictionaryOld.isEmpty())) {
            WhisperLinkLog
                    .debug(TAG,
                            "updateDeviceExtendedInfoCapabilities: old dictionary is empty, replacing with new.");
            // The old ExtendedInfo now shares the new Capabilities object rather than a copy.
            exInfoOld.setCapabilities(exInfoNew.getCapabilities());
            return true;
        }

        boolean updated = false;
        Set<String> keySetNew = dictionaryNew.keySet();
        // Only keys present in the new dictionary are written; keys found only in the old
        // dictionary are kept.
        for (String key : keySetNew) {
            String valueNew = dictionaryNew.get(key);
            String valueOld = dictionaryOld.get(key);

            if (!StringUtils.isEqual(valueOld, valueNew)) {
                tempCapabilities1.putToDictionary(key, valueNew);
                WhisperLinkLog.debug(TAG,
                        "updateDeviceExtendedInfoCapabilities: updating value for key=" + key
                                + " from=" + valueOld + " to=" + valueNew);
                updated = true;
            }
        }
        return updated;
    }

    /**
     * Merges the extended information of the new device into the old device.
     *
     * @param pOld - old device object to be updated
     * @param pNew - new device object with updated ExtendedInfo
     * @return true if ExtendedInfo is update from old to new device, false
     * otherwise.
     */
    private static boolean mergeExtendedInfo(Device pOld, Device pNew) {
        ExtendedInfo exInfoNew = pNew.getExInfo();
        // Null new ExtendedInfo leaves the old one untouched.
        if (exInfoNew == null) {
            WhisperLinkLog.debug(TAG,
                    "updateDeviceExtendedInfo: new ExInfo is null, keeping old.");
            return false;
        }

        ExtendedInfo exInfoOld = pOld.getExInfo();
        if (exInfoOld == null) {
            WhisperLinkLog.debug(TAG,
                    "updateDeviceExtendedInfo: old ExInfo is null, replacing with new.");
            // The old device now shares the new ExtendedInfo object.
            pOld.setExInfo(pNew.getExInfo());
            return true;
        }

        exInfoOld = pOld.getExInfo();
        exInfoNew = pNew.getExInfo();
        boolean updated = false;

        // String fields are overwritten whenever they differ, including with null from the new
        // side.
        if (!StringUtils.isEqual(exInfoOld.getManufacturer(), exInfoNew.getManufacturer())) {
            exInfoOld.setManufacturer(exInfoNew.getManufacturer());
            updated = true;
        }

        if (!StringUtils.isEqual(exInfoOld.getModel(), exInfoNew.getModel())) {
            exInfoOld.setModel(exInfoNew.getModel());
            updated = true;
        }

        if (!StringUtils.isEqual(exInfoOld.getOsMajor(), exInfoNew.getOsMajor())) {
            exInfoOld.setOsMajor(exInfoNew.getOsMajor());
            updated = true;
        }

        if (!StringUtils.isEqual(exInfoOld.getOsMinor(), exInfoNew.getOsMinor())) {
            exInfoOld.setOsMinor(exInfoNew.getOsMinor());
            updated = true;
        }

        if (!StringUtils.isEqual(exInfoOld.getDeviceClass(), exInfoNew.getDeviceClass())) {
            exInfoOld.setDeviceClass(exInfoNew.getDeviceClass());
            updated = true;
        }

        if (!StringUtils.isEqual(exInfoOld.getSerialNumber(), exInfoNew.getSerialNumber())) {
            exInfoOld.setSerialNumber(exInfoNew.getSerialNumber());
            updated = true;
        }

        // Capabilities are merged key by key rather than replaced, so their result is OR-ed in.
        updated |= mergeCapabilities(exInfoOld, exInfoNew);

        return updated;
    }

    /**
     * Merges the device information of the new device into the old device.
     *
     * @param pOld - old device object to be updated
     * @param pNew - new device object with updated ExtendedInfo
     * @return true if Device info is update from old to new device, false
     * otherwise.
     */
    public static boolean mergeDevice(Device pOld, Device pNew) {
        boolean updated = false;

        // Either device being null means nothing is merged.
        if ((pOld == null) || (pNew == null)) {
            return false;
        }

        if (!StringUtils.isEqual(pOld.getFriendlyName(), pNew.getFriendlyName())) {
            pOld.setFriendlyName(pNew.getFriendlyName());
            updated = true;
        }

        if (!StringUtils.isEqual(pOld.getAccountHint(), pNew.getAccountHint())) {
            pOld.setAccountHint(pNew.getAccountHint());
            updated = true;
        }

        if (!StringUtils.isEqual(pOld.getFamily(), pNew.getFamily())) {
            pOld.setFamily(pNew.getFamily());
            updated = true;
        }

        // Device type is compared with != as a primitive or reference identity.
        if (pOld.getDeviceType() != pNew.getDeviceType()) {
            pOld.setDeviceType(pNew.getDeviceType());
            updated = true;
        }

        updated |= mergeExtendedInfo(pOld, pNew);

        return updated;
    }

    /**
     * Merge routes for enhanced rediscovery of devices,
     * this method merges the device route information when the device is rediscovered.
     *
     * @param old     Old device object to be updated.
     * @param newDevice New device object holding the route.
     * @return true if Device info is update from old to new device, false
     * otherwise.
     */
    public static boolean mergeRoute(Device old, Device newDevice, String routeId, boolean high) {
        boolean result = false;

        // A route already on the old device is refreshed when high is true and dropped when false.
        if (old.getRoutes() != null && old.getRoutes().containsKey(routeId)) {
            if (high) {
                // A null new route makes mergeRouteInfo return false, leaving the old route as is.
                result = mergeRouteInfo(old.routes.get(routeId), newDevice.routes.get(routeId));
            } else {
                // remove old route from the device
                old.routes.remove(routeId);
                result = true;
            }
        } else if (high) {
            // A route unknown to the old device is added only when high is true, as a deep copy so
            // the two devices do not share it.
            InetRoute newRoute = newDevice.routes.get(routeId);
            if (newRoute != null) {
                old.putRoute(routeId, newRoute.deepCopy());
                result = true;
            }
        }

        return result;
    }

    /**
     * Merge route for enhanced rediscovery of devices, this method merges
     * the route from remote to route information to the existing route
     *
     * @param oldRoute - old route to be updated
     * @param newRoute - new route with updated information
     * @return true if route is updated,
     * false otherwise.
     */
    public static boolean mergeRouteInfo(InetRoute oldRoute, InetRoute newRoute) {
        boolean updated = false;

        if (oldRoute == null || newRoute == null) {
            WhisperLinkLog.debug(TAG, "Routes are not complete.");
            return false;
        }

        // Null addresses and ids on the new route never erase the old ones.
        if (newRoute.ipv4 != null && !newRoute.ipv4.equals(oldRoute.ipv4)) {
            oldRoute.ipv4 = newRoute.ipv4;
            updated = true;
        }
        if (newRoute.ipv6 != null && !newRoute.ipv6.equals(oldRoute.ipv6)) {
            oldRoute.ipv6 = newRoute.ipv6;
            updated = true;
        }
        if (newRoute.routeId != null && !newRoute.routeId.equals(oldRoute.routeId)) {
            oldRoute.routeId = newRoute.routeId;
            updated = true;
        }

        // Ports are always copied when they differ, unlike the string fields above.
        if (newRoute.getUnsecurePort() != oldRoute.getUnsecurePort()) {
            oldRoute.setUnsecurePort(newRoute.getUnsecurePort());
            updated = true;
        }
        if (newRoute.getSecurePort() != oldRoute.getSecurePort()) {
            oldRoute.setSecurePort(newRoute.getSecurePort());
            updated = true;
        }
        // An empty hardware address on the new route is ignored, like null.
        if (!StringUtils.isEmpty(newRoute.getHardwareAddr()) && !newRoute.getHardwareAddr().equals(oldRoute.getHardwareAddr())) {
            oldRoute.setHardwareAddr(newRoute.getHardwareAddr());
            updated = true;
        }

        return updated;
    }
}
