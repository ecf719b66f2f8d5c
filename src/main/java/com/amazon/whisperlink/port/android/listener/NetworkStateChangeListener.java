/*
 * Turns each connectivity broadcast into a NetworkStateSnapshot of the active network and passes
 * it to the subclass. getIntentFilter gives the filter to register this receiver with.
 */
package com.amazon.whisperlink.port.android.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amazon.whisperlink.util.NetworkStateSnapshot;

/**
 * Receives connectivity changes and hands each new network state to onNetworkStateChanged.
 */
public abstract class NetworkStateChangeListener extends BroadcastReceiver {
    protected final Context context;

    protected NetworkStateChangeListener(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context ctx, Intent intent) {
        NetworkStateSnapshot state = new NetworkStateSnapshot();
        // The connectivity service comes from the context given at construction. With no service,
        // or no connected active network, the snapshot goes out as freshly built.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            int type = info.getType();
            // Any connected network sets the Wi-Fi/Ethernet/mobile flag. A Wi-Fi network sets both
            // that flag and the Wi-Fi/Ethernet one; a Bluetooth network sets Bluetooth and that
            // flag.
            state.setWifiEth(type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET);
            state.setWifiEthMobile(true);
            state.setBluetooth(type == ConnectivityManager.TYPE_BLUETOOTH);
        }
        onNetworkStateChanged(state);
    }

    protected abstract void onNetworkStateChanged(NetworkStateSnapshot state);
}
