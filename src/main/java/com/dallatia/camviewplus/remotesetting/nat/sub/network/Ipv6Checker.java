package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.text.TextUtils;

import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * Checks the IPv6 fields of the network pages. A text counts only when it is an IPv6 literal
 * (no host name is looked up); the unspecified address "::" and multicast addresses are refused
 * for all three uses, and loopback "::1" also for an interface address.
 */
public class Ipv6Checker {

    private Ipv6Checker() {
    }

    public static boolean isIpv6Address(String text) {
        Inet6Address address = parse(text);
        return address != null && !address.isAnyLocalAddress() && !address.isMulticastAddress()
                && !address.isLoopbackAddress();
    }

    public static boolean isIpv6Gateway(String text) {
        Inet6Address address = parse(text);
        return address != null && !address.isAnyLocalAddress() && !address.isMulticastAddress();
    }

    public static boolean isIpv6Dns(String text) {
        Inet6Address address = parse(text);
        return address != null && !address.isAnyLocalAddress() && !address.isMulticastAddress();
    }

    private static Inet6Address parse(String text) {
        // Only a text of hex digits, colons and (for an embedded IPv4 tail) dots is parsed, so
        // InetAddress never takes it for a host name to resolve.
        if (TextUtils.isEmpty(text) || !text.contains(":") || !text.matches("[0-9A-Fa-f:.]+")) {
            return null;
        }
        try {
            InetAddress address = InetAddress.getByName(text);
            return address instanceof Inet6Address ? (Inet6Address) address : null;
        } catch (Exception e) {
            return null;
        }
    }
}
