package com.amazon.whisperlink.android.util;

/**
 * What this Android platform supports: the WhisperLink platform runs in the app's process, so
 * it is always available, and so is the popup device picker.
 */
public final class PlatformUtil {
    private PlatformUtil() {
    }

    public static boolean isPlatformSupported() {
        return true;
    }

    /**
     * The IPv4 address of this device on the local network, or the loopback address when it has
     * none.
     */
    public static String getDefaultAddress() {
        try {
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (java.net.InetAddress a : java.util.Collections.list(ni.getInetAddresses())) {
                    if (a instanceof java.net.Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (java.net.SocketException e) {
            // fall back to loopback
        }
        return java.net.InetAddress.getLoopbackAddress().getHostAddress();
    }

    public static boolean isPopupPickerSupported() {
        return true;
    }
}
