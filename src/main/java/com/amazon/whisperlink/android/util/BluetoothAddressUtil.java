package com.amazon.whisperlink.android.util;

import java.util.Locale;

/**
 * Turns a Bluetooth hardware address into the device id used for a device found over Bluetooth.
 */
public final class BluetoothAddressUtil {
    private BluetoothAddressUtil() {
    }

    /** "AA:BB:CC:DD:EE:FF" gives "bt-aabbccddeeff"; null gives null. */
    public static String toDeviceId(String address) {
        if (address == null) {
            return null;
        }
        return "bt-" + address.replace(":", "").toLowerCase(Locale.ROOT);
    }
}
