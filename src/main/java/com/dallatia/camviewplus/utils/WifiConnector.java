/*
 * Joins a WPA/WPA2 network by SSID and password through the legacy WifiManager API, acting as the
 * body of an Observable. On subscribe it reuses a saved configuration or adds a new one, then asks
 * the system to enable and connect to it. If enabling succeeds, it polls once a second through
 * ConnectionCheckObserver until the phone reports that SSID or the wait runs out, and then emits
 * true. The disposable field is shared state that the observer both fills in and disposes of.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

class WifiConnector implements ObservableOnSubscribe<Boolean> {

    final Context context;
    final String ssid;
    final String password;
    /**
     * Written by ConnectionCheckObserver.onSubscribe and disposed by that observer to stop the
     * one-second polling.
     */
    Disposable disposable;

    WifiConnector(Context context, String ssid, String password) {
        this.context = context;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wifiConfig = null;
        int netId = -1;
        LogUtils.i("WifiManagerUtil", "mobile connect Wifi, ssid: %s", ssid);
        // A saved configuration is reused as-is, so a changed password has no effect on a network
        // the system already knows.
        wifiConfig = WifiManagerUtil.getExistWifi(context, ssid);
        if (wifiConfig == null) {
            LogUtils.i("WifiManagerUtil", "wifiConfig not exist");
            wifiConfig = new WifiConfiguration();
            wifiConfig.allowedAuthAlgorithms.clear();
            wifiConfig.allowedGroupCiphers.clear();
            wifiConfig.allowedKeyManagement.clear();
            wifiConfig.allowedPairwiseCiphers.clear();
            wifiConfig.allowedProtocols.clear();
            // WifiConfiguration expects the SSID and key wrapped in double quotes, which is also
            // the form getExistWifi compares against.
            wifiConfig.SSID = "\"" + ssid + "\"";
            wifiConfig.preSharedKey = "\"" + password + "\"";
            wifiConfig.hiddenSSID = false;
            // The key set allows WPA-PSK with both TKIP and CCMP ciphers, so a WPA or WPA2
            // personal network can match.
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
            netId = wifiManager.addNetwork(wifiConfig);
        } else {
            netId = wifiConfig.networkId;
        }
        // The true argument asks the system to connect to this network now, not just mark it
        // enabled.
        boolean result = wifiManager.enableNetwork(netId, true);
        LogUtils.i("WifiManagerUtil", "enableNetwork ssid: %s, netId: %d, result: %b", wifiConfig.SSID, netId, result);
        if (result) {
            // Each tick is checked by ConnectionCheckObserver, which emits to this subscriber's
            // emitter and ends the polling itself.
            Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .repeatUntil(new ConnectedWifiCondition(this))
                    .subscribe(new ConnectionCheckObserver(this, emitter));
        } else {
            // When enabling fails, the stream still emits true, with no error and no completion.
            emitter.onNext(true);
        }

    }

}
