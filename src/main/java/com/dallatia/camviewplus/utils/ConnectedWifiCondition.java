/*
 * Supplies the stop test for a repeated polling stream: it reports, and logs, whether the phone is
 * now on the Wi-Fi named by the shared connector's ssid.
 */
package com.dallatia.camviewplus.utils;

import io.reactivex.functions.BooleanSupplier;

class ConnectedWifiCondition implements BooleanSupplier {
    final WifiConnector connector;

    ConnectedWifiCondition(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public boolean getAsBoolean() {
        boolean isConnected = WifiManagerUtil.isConnected2SpecificWiFi(connector.context, connector.ssid);
        LogUtils.i("WifiManagerUtil", "isConnected2SpecificWiFi [%s] : %b", connector.ssid, isConnected);
        return isConnected;
    }
}
