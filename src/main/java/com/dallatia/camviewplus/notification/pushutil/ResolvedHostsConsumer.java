/*
 * Converts the resolved addresses to text, in the order they were resolved, and starts
 * delTokenRecurse at index 0 with the stored host and the retry handler's device. An empty array
 * sends that call straight to its exhausted-list branch.
 */
package com.dallatia.camviewplus.notification.pushutil;

import io.reactivex.functions.Consumer;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

class ResolvedHostsConsumer implements Consumer<InetAddress[]> {
    final DevAuthRetryHandler retryHandler;
    final String host;

    ResolvedHostsConsumer(DevAuthRetryHandler retryHandler, String host) {
        this.retryHandler = retryHandler;
        this.host = host;
    }

    @Override
    public void accept(InetAddress[] inetAddresses) throws Exception {
        List<String> allIpAddress = new ArrayList<>();
        for (InetAddress inetAddress : inetAddresses) {
            allIpAddress.add(inetAddress.getHostAddress());
        }
        retryHandler.manager.delTokenRecurse(host, retryHandler.device, allIpAddress, 0);
    }
}
