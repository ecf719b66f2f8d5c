package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * How a device is reached on one channel (thrift struct): its IPv4 and IPv6 addresses, ports,
 * hardware address, URI and route id.
 */
public class InetRoute extends ThriftStruct<InetRoute> {
    private static final long serialVersionUID = 1L;

    public String ipv4;
    public String ipv6;
    public Integer unsecurePort;
    public Integer securePort;
    public String hardwareAddr;
    public String uri;
    public String routeId;

    public InetRoute() {
    }

    @Override
    protected String[] fieldOrder() {
        return new String[] {"ipv4", "ipv6", "unsecurePort", "securePort", "hardwareAddr", "uri", "routeId"};
    }

    public String getIpv4() {
        return ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public boolean isSetIpv4() {
        return ipv4 != null;
    }

    /** The address to connect to: IPv4 when there is one, else IPv6. */
    public String getAddress() {
        return ipv4 != null ? ipv4 : ipv6;
    }

    public int getUnsecurePort() {
        return unsecurePort == null ? -1 : unsecurePort;
    }

    public void setUnsecurePort(int unsecurePort) {
        this.unsecurePort = unsecurePort;
    }

    public boolean isSetUnsecurePort() {
        return unsecurePort != null;
    }

    /** The port for plain connections. */
    public int getPort() {
        return getUnsecurePort();
    }

    public int getSecurePort() {
        return securePort == null ? -1 : securePort;
    }

    public void setSecurePort(int securePort) {
        this.securePort = securePort;
    }

    public boolean isSetSecurePort() {
        return securePort != null;
    }

    public String getHardwareAddr() {
        return hardwareAddr;
    }

    public void setHardwareAddr(String hardwareAddr) {
        this.hardwareAddr = hardwareAddr;
    }

    public boolean isSetHardwareAddr() {
        return hardwareAddr != null;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Fills the address from the URI's host when none is set; an unknown host leaves it unset.
     */
    public void resolve() {
        if (ipv4 != null || ipv6 != null || uri == null) {
            return;
        }
        try {
            String host = java.net.URI.create(uri).getHost();
            if (host != null) {
                InetAddress a = InetAddress.getByName(host);
                if (a.getAddress().length == 4) {
                    ipv4 = a.getHostAddress();
                } else {
                    ipv6 = a.getHostAddress();
                }
            }
        } catch (UnknownHostException | IllegalArgumentException e) {
            // left unresolved
        }
    }
}
