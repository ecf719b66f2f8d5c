package com.amazon.whisperlink.core.android.explorers.util;

import com.amazon.whisperlink.core.android.explorers.MdnsRecord;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Route;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Helpers of the mDNS explorer: the registration counter that makes each announcement's name
 * new, the announced service name, and the TXT properties that describe the device and service.
 */
public final class ExplorerUtil {
    public static final String KEY_NAME = "n";
    public static final String KEY_TYPE = "t";
    public static final String KEY_ACCOUNT_HINT = "at";
    public static final String KEY_FAMILY = "fam";
    public static final String KEY_TRANSPORT = "tr";
    public static final String KEY_SECURE_PORT = "sp";
    public static final String KEY_ACCESS_LEVEL = "a";
    public static final String KEY_SECURITY = "s";
    public static final String KEY_FLAGS = "f";
    public static final String KEY_VERSION = "v";
    public static final String KEY_APP_DATA = "ad";
    /** Names the system property that adds a test subtype to announcements. */
    public static final String SUBTYPE_PROPERTY = "whisperlink.mdns.subtype";
    private static final int MAX_SEQUENCE = 9999;

    private ExplorerUtil() {
    }

    public static int getInitialRegistrationCounter() {
        return new Random().nextInt(MAX_SEQUENCE + 1);
    }

    public static int nextRegistrationCounter(int counter) {
        return counter >= MAX_SEQUENCE ? 0 : counter + 1;
    }

    public static boolean isValidSequence(int sequence) {
        return sequence >= 0 && sequence <= MAX_SEQUENCE;
    }

    /** The test subtype set by the system property, or null. */
    public static String getSubtype() {
        return System.getProperty(SUBTYPE_PROPERTY);
    }

    public static String buildServiceName(String serviceId, String uuid, String hash, int sequence) {
        return MdnsRecord.compileServiceName(serviceId, uuid, hash, sequence);
    }

    /** The TXT properties of an announcement; empty values are for the caller to drop. */
    public static Map<String, String> buildServiceProperties(String transport, String unused, Device device, Route description) {
        Map<String, String> p = new HashMap<>();
        p.put(KEY_NAME, device.getFriendlyName());
        p.put(KEY_TYPE, String.valueOf(device.getDeviceType()));
        p.put(KEY_ACCOUNT_HINT, device.getAccountHint());
        p.put(KEY_FAMILY, device.getFamily());
        p.put(KEY_TRANSPORT, transport);
        InetRoute inet = device.getRoutes() == null ? null : device.getRoutes().get("inet");
        if (inet != null && inet.isSetSecurePort()) {
            p.put(KEY_SECURE_PORT, String.valueOf(inet.getSecurePort()));
        }
        if (description != null) {
            p.put(KEY_ACCESS_LEVEL, description.accessLevel == null ? null : String.valueOf(description.accessLevel));
            p.put(KEY_SECURITY, description.security == null ? null : String.valueOf(description.security));
            p.put(KEY_FLAGS, description.flags == null ? null : String.valueOf(description.flags));
            p.put(KEY_VERSION, description.version == null ? null : String.valueOf(description.version));
            p.put(KEY_APP_DATA, description.getAppData());
        }
        return p;
    }
}
