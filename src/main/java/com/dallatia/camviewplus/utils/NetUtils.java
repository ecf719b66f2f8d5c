package com.dallatia.camviewplus.utils;

/**
 * Address checks of device addresses.
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * True for an IPv4 address of a local network: 10.0.0.0/8, 172.16.0.0/12, 192.168.0.0/16,
     * and this machine (127.0.0.0/8). False for public addresses, host names and anything that
     * is not a dotted IPv4 address.
     */
    public static boolean validateInternalIpV4(String address) {
        if (address == null) {
            return false;
        }
        String[] parts = address.trim().split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        int[] bytes = new int[4];
        for (int i = 0; i < 4; i++) {
            if (parts[i].isEmpty() || parts[i].length() > 3) {
                return false;
            }
            for (int j = 0; j < parts[i].length(); j++) {
                if (!Character.isDigit(parts[i].charAt(j))) {
                    return false;
                }
            }
            bytes[i] = Integer.parseInt(parts[i]);
            if (bytes[i] > 255) {
                return false;
            }
        }
        return bytes[0] == 10
                || (bytes[0] == 172 && bytes[1] >= 16 && bytes[1] <= 31)
                || (bytes[0] == 192 && bytes[1] == 168)
                || bytes[0] == 127;
    }
}
