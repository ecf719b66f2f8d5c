package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.InetRoute;

/**
 * Utilities for InetRoute.
 * 
 * 
 */
public class InetRouteUtil {
    private static final String TAG = "RouteUtil";

    private static final String INET_URI_PREFIX = "uri:urn:inet-endpoint";
    private static final char SEPARATOR = ':';
    private static final String SSID_KEY = "ssid";
    private static final String MAC_KEY = "mac";
    private static final String IPV4_KEY = "ipv4";
    private static final String UNSEC_KEY = "unsec";
    private static final String SEC_KEY = "sec";

    /**
     * Constructs an Inet Route uri from the given InetRoute.
     * 
     * @param route
     *            the inet route
     * @param local_ssid
     *            the ssid of the WF network under which this route was
     *            generated
     * @return Inet route uri
     */
    public static String toUri(InetRoute route, String local_ssid) {
        String ip_error;
        if (route != null
                && route.isSetIpv4()
                && ((route.isSetUnsecurePort() && route.getUnsecurePort() >= 0) || (route.isSetSecurePort() && route.getSecurePort() >= 0))) {
            // Escape the ssid
            local_ssid = escapeSeparators(local_ssid);
            // A null or empty ssid gives null. The ssid and mac are escaped so a ':' inside them
            // is not read as a field separator.
            if (!StringUtils.isEmpty(local_ssid)) {
                // Escape mac
                String mac = escapeSeparators(route.getHardwareAddr());
                String ip = route.getIpv4();
                int unsec = route.getUnsecurePort();
                int sec = route.getSecurePort();
                WhisperLinkLog.debug(TAG, "Created uri for local inet route");
                return (INET_URI_PREFIX) + (SEPARATOR) + (SSID_KEY)
                        + (SEPARATOR) + (local_ssid) + (SEPARATOR) + (MAC_KEY)
                        + (SEPARATOR) + (mac) + (SEPARATOR) + (IPV4_KEY)
                        + (SEPARATOR) + (ip) + (SEPARATOR) + (UNSEC_KEY) + (SEPARATOR)
                        + (unsec) + (SEPARATOR) + SEC_KEY + (SEPARATOR) + sec;
            } else {
                ip_error = "Invalid local SSID";
            }
        } else {
            ip_error = "Incomplete or null inet route";
        }
        WhisperLinkLog.info(TAG, ip_error);
        return null;
    }

    /**
     * Constructs an InetRoute from the given uri. The uri must contain the
     * ssid, mac and ipv4 fields and at least one of the "sec" and "unsec"
     * ports; ports are only set when positive.
     * 
     * @param uri
     *            inet route uri
     * @return Inet Route
     */
    public static InetRoute fromUri(String uri) {
        String log_debug;
        if (uri != null && uri.startsWith(INET_URI_PREFIX)) {
            InetRoute route = new InetRoute();

            route.setUri(uri);
            // The +1 skips the ':' after the prefix.
            int i = INET_URI_PREFIX.length() + 1;

            boolean ssid_found = false;
            while (i < uri.length()) {
                // Key read here
                String key = readToken(uri, i);

                // Skip over key
                i += (key.length() + 1);

                // Value string read here
                String value_string = readToken(uri, i);

                // Skip over value string
                i += (value_string.length() + 1);

                // Parse token appropriately
                if (key.equals(InetRouteUtil.SSID_KEY)) {
                    // The ssid value is not stored in the route
                    ssid_found = true;
                } else if (key.equals(InetRouteUtil.MAC_KEY)) {
                    String mac = unescapeSeparators(value_string);
                    route.setHardwareAddr(mac);
                } else if (key.equals(InetRouteUtil.IPV4_KEY)) {
                    route.setIpv4(value_string);
                } else if (key.equals(InetRouteUtil.UNSEC_KEY)) {
                    // A port that is not a number throws NumberFormatException; a port of 0 or
                    // less counts as not set.
                    int unsec = Integer.valueOf(value_string);
                    if(unsec > 0){
                        route.setUnsecurePort(unsec);
                    }
                } else if (key.equals(InetRouteUtil.SEC_KEY)) {
                    int sec = Integer.valueOf(value_string);
                    if(sec > 0){
                        route.setSecurePort(sec);
                    }
                } else {
                    WhisperLinkLog.debug(TAG, "Unknown field");
                }
            }

            // A route missing its mac, ipv4 or ssid, or with no positive port, gives null instead
            // of a partial route.
            if (!route.isSetHardwareAddr() || !route.isSetIpv4() || !ssid_found
                    || !(route.isSetUnsecurePort() || route.isSetSecurePort())) {
                log_debug = "Incomplete inet route";
            } else {
                return route;
            }
        } else {
            log_debug = "Inet uri is null or has invalid prefix";
        }
        WhisperLinkLog.debug(TAG, log_debug);
        return null;
    }

    // Replaces ":" by "\:" and "\" by "\\"
    private static String escapeSeparators(String s) {
        if (s == null) {
            return null;
        } else {
            // replace all "\\" to "\\\\" in s
            s = s.replaceAll("\\\\", "\\\\\\\\");
            // replace all ":" to "\\:" in s
            s = s.replaceAll(":", "\\\\:");
            return s;
        }
    }

    // Fetches the next token from a string. Processes of escaped separators
    // while fetching the next token.
    private static String readToken(String uri, int offset) {
        // Returns the raw, still escaped text up to the next unescaped ':'; an offset at or past
        // the end gives null.
        if (uri == null || offset >= uri.length()) {
            return null;
        } else {
            int i = offset;
            while (i < uri.length()) {
                char c = uri.charAt(i);

                if (c == SEPARATOR) {
                    // done with token
                    break;
                } else if (c == '\\') {
                    // Skips the escaped character so "\:" stays inside the token; a trailing
                    // backslash can move i past the end, and substring would then throw.
                    i += 1; // skip escaped char
                }
                // else default case,
                // let i increase as we need to examine the next character
                i += 1;
            }
            return uri.substring(offset, i);
        }
    }

    /**
     * Extracts the ssid after parsing a uri.
     */
    public static String extractSsid(String uri) {
        String ssid;
        String log;
        // Returns the first ssid field found, unescaped, or null when there is none.
        if (uri == null || !uri.startsWith(InetRouteUtil.INET_URI_PREFIX)) {
            log = "Inet uri is null or has invalid prefix";
        } else {
            int i = INET_URI_PREFIX.length() + 1;
            while (i < uri.length()) {
                // Key read here
                String key = InetRouteUtil.readToken(uri, i);
                // Skip over key
                i += (key.length() + 1);

                // Value string read here
                String value_string = InetRouteUtil.readToken(uri, i);
                // Skip over value string
                i += (value_string.length() + 1);

                // Parse token appropriately
                if (key.equals(InetRouteUtil.SSID_KEY)) {
                    // Unescape the ssid
                    ssid = InetRouteUtil.unescapeSeparators(value_string);
                    return ssid;
                }
            }
            return null;
        }
        if (log != null) {
            WhisperLinkLog.debug(TAG, log);
        }
        return null;
    }

    // Interprets "\\" as "\" and "\:" as ":"
    private static String unescapeSeparators(String s) {
        if (s == null) {
            return null;
        } else {
            // replaces all "\\\\" with "\\"
            s = s.replaceAll("\\\\\\\\", "\\\\");
            // replaces all "\\:" with ":"
            s = s.replaceAll("\\\\:", ":");
            return s;
        }
    }
}
