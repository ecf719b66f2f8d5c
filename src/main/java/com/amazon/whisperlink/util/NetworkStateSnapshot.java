/*
 * Holds four boolean flags describing network state, each set and read on its own, and maps a
 * transport prefix to one of them through isTransportEnabled. All flags start false. The copy
 * constructor reads the flags from the given instance, so that instance must not be null.
 */
package com.amazon.whisperlink.util;

/**
 * Snapshot of network state in WhisperLink: the mobile preference and which
 * transports are available. The copy constructor makes an independent copy.
 */
public class NetworkStateSnapshot {
    private static final String TAG = "NetworkStateSnapshot";
    
    private boolean mobilePref = false;
    private boolean bluetooth = false;
    private boolean wifiEth = false;
    private boolean wifiEthMobile = false;

    public NetworkStateSnapshot() {
    }

    public NetworkStateSnapshot(NetworkStateSnapshot snapshot) {
        // copy constructor to perform a shallow clone of state.
        this.mobilePref = snapshot.mobilePref;
        this.bluetooth = snapshot.bluetooth;
        this.wifiEth = snapshot.wifiEth;
        this.wifiEthMobile = snapshot.wifiEthMobile;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public boolean isMobilePref() {
        return mobilePref;
    }

    /**
     * Maps "cloud" to wifiEthMobile, "inet" to wifiEth and "bt" to bluetooth. Any other prefix,
     * null included, gives false, because the literal is the receiver of equals. The mobilePref
     * flag plays no part here.
     */
    public boolean isTransportEnabled(String prefix) {
        if ("cloud".equals(prefix)) {
            return isWifiEthMobile();
        } else if ("inet".equals(prefix)) {
            return isWifiEth();
        } else if ("bt".equals(prefix)) {
            return isBluetooth();
        }
        return false;
    }

    public boolean isWifiEth() {
        return wifiEth;
    }

    public boolean isWifiEthMobile() {
        return wifiEthMobile;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setMobilePref(boolean mobilePref) {
        this.mobilePref = mobilePref;
    }

    public void setWifiEth(boolean wifiEth) {
        this.wifiEth = wifiEth;
    }

    public void setWifiEthMobile(boolean wifiCell) {
        this.wifiEthMobile = wifiCell;
    }

    @Override
    public String toString() {
        // Lists the flags in a fixed order, e.g. "WifiEth = true WifiEthMobile = false BT = false
        // MobilePref = false".
        return "WifiEth = " + isWifiEth() + " WifiEthMobile = "
                + isWifiEthMobile() + " BT = " + isBluetooth() + " MobilePref = " + isMobilePref();
    }
}
