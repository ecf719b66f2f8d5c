/*
 * Builds one Device and one Route in the constructor from a resolved JmDNS ServiceInfo and the
 * MdnsRecord parsed from its service name, and the getters return those same objects. Numeric TXT
 * properties go through parseInt, so a missing or malformed value leaves the field unset or null
 * instead of failing the parse.
 */
package com.amazon.whisperlink.core.android.explorers.util;

import com.amazon.whisperlink.core.android.explorers.MdnsRecord;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Route;

import java.net.Inet4Address;
import java.util.HashMap;

import javax.jmdns.ServiceInfo;

/**
 * Reads a resolved mDNS announcement (made with ExplorerUtil's properties) back into the device
 * it announces, with its "inet" route, and the description of the announced service.
 */
public class MdnsDeviceParser {
    private final Device device;
    private final Route route;

    public MdnsDeviceParser(ServiceInfo info, MdnsRecord record) {
        device = new Device();
        // The uuid here and the service id below come from the record, not from TXT properties; a
        // null record leaves both null.
        device.setUuid(record == null ? null : record.getUuid());
        device.setFriendlyName(info.getPropertyString(ExplorerUtil.KEY_NAME));
        device.setAccountHint(info.getPropertyString(ExplorerUtil.KEY_ACCOUNT_HINT));
        device.setFamily(info.getPropertyString(ExplorerUtil.KEY_FAMILY));
        // A missing or non-numeric "t" leaves the device type unset.
        Integer type = parseInt(info.getPropertyString(ExplorerUtil.KEY_TYPE));
        if (type != null) {
            device.setDeviceType(type);
        }
        device.setRoutes(new HashMap<String, InetRoute>());
        InetRoute inet = new InetRoute();
        Inet4Address[] addresses = info.getInet4Addresses();
        // Only the first IPv4 address is kept; with none, the route carries no ipv4 but is still
        // added with its port.
        if (addresses.length > 0) {
            inet.setIpv4(addresses[0].getHostAddress());
        }
        // The SRV port becomes the unsecure port; the secure port comes only from the "sp"
        // property.
        inet.setUnsecurePort(info.getPort());
        Integer securePort = parseInt(info.getPropertyString(ExplorerUtil.KEY_SECURE_PORT));
        if (securePort != null) {
            inet.setSecurePort(securePort);
        }
        device.putRoute("inet", inet);

        route = new Route();
        route.setSid(record == null ? null : record.getServiceId());
        route.accessLevel = parseInt(info.getPropertyString(ExplorerUtil.KEY_ACCESS_LEVEL));
        route.security = parseInt(info.getPropertyString(ExplorerUtil.KEY_SECURITY));
        route.flags = parseInt(info.getPropertyString(ExplorerUtil.KEY_FLAGS));
        // The version is parsed as an int and then narrowed to short, e.g. "3" gives 3.
        Integer version = parseInt(info.getPropertyString(ExplorerUtil.KEY_VERSION));
        route.version = version == null ? null : version.shortValue();
        route.setAppData(info.getPropertyString(ExplorerUtil.KEY_APP_DATA));
    }

    /**
     * Null input and any text Integer.valueOf rejects give null, e.g. "12" gives 12 while "" or
     * "x" give null.
     */
    private static Integer parseInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Device getDevice() {
        return device;
    }

    public Route getRoute() {
        return route;
    }
}
