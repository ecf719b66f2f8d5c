/*
 * Static helpers for the phone's Wi-Fi: reading the current SSID, security type and band, testing
 * whether a given network is joined, and joining or leaving networks as RxJava Observables.
 * Joining picks a path by Android version. On Q and later it uses a WifiNetworkSpecifier request
 * whose callback binds the whole process to the network, or a network suggestion followed by the
 * system connectivity panel. Below Q it uses the WifiConnector add, enable and poll flow. The
 * static networkCallback is set by connectSpecifierWifi4Q and cleared by
 * disconnectSpecifierWifi4Q, so a disconnect undoes the latest specifier connect.
 */
package com.dallatia.camviewplus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiManagerUtil {

    private static final String QUOTE = "\"";
    /**
     * Holds the most recent specifier callback; each new connectSpecifierWifi4Q subscription
     * overwrites it, so only the latest request can be unregistered.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;
    private static final String TAG = "WifiManagerUtil";

    /**
     * Returns the current SSID without quotes, or "unknown ssid" when the manager is missing,
     * Wi-Fi is off, or no matching entry is found.
     */
    public static String getConnectedSsid(Context context) {
        String ret = "unknown ssid";

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return ret;
        }

        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // On Q and later the SSID is taken only if the connected BSSID appears in the latest
            // scan results; a null BSSID returns "unknown ssid" at once, and an empty scan list
            // leaves it unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                List<ScanResult> scanResults = wifiManager.getScanResults();
                for (ScanResult scanResult : scanResults) {
                    if (null == wifiInfo.getBSSID()) {
                        return ret;
                    } else if (wifiInfo.getBSSID().equals(scanResult.BSSID)) {
                        ret = wifiInfo.getSSID();
                        break;
                    }
                }
            } else {
                // Below Q the name comes from the saved configuration whose networkId equals the
                // current connection's.
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                if (!wifiManager.isWifiEnabled()) return ret;

                int currentNetId = wifiInfo.getNetworkId();
                for (WifiConfiguration wi : configuredNetworks) {
                    if (wi.networkId == currentNetId) {
                        ret = wi.SSID;
                        break;
                    }
                }
            }
            // Names of two characters or fewer, such as an empty quoted name, become "unknown
            // ssid"; otherwise surrounding quotes are stripped, e.g. "\"Cam\"" becomes "Cam".
            if (ret == null || ret.length() <= 2) {
                ret = "unknown ssid";
            } else if (ret.startsWith(QUOTE) && ret.endsWith(QUOTE)) {
                ret = ret.substring(1, ret.length() - 1);
            }
        }
        return ret;
    }

    @SuppressLint("MissingPermission")
    public static String getConnectedEncryptionType(Context context) {
        // Returns "" when the manager is missing or Wi-Fi is off, "unknown" when no scan result
        // matches the current SSID, and otherwise a label read from that result's capabilities
        // string.
        String encryptionType = "";
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return encryptionType;
        }
        if (!wifiManager.isWifiEnabled()) {
            return encryptionType;
        }
        encryptionType = "unknown";
        List<ScanResult> scanResults = wifiManager.getScanResults();
        // Each matching scan result overwrites the label, so if the SSID shows up more than once
        // the last entry decides; getConnectedSsid is called again for every non-empty entry.
        for (ScanResult result : scanResults) {
            if (!TextUtils.isEmpty(result.SSID)) {
                if (result.SSID.equals(getConnectedSsid(context))) {
                    String capabilities = result.capabilities;
                    LogUtils.i("kestrel", "capabilities=" + capabilities);
                    if (TextUtils.isEmpty(capabilities)) {
                        // A matching entry with no capabilities is skipped and leaves the earlier
                        // label in place.
                        continue;
                    }
                    if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                        // WPA2 is tested inside the WPA branch because a WPA2 string also contains
                        // "WPA"; e.g. "[WPA2-PSK-CCMP][ESS]" gives "WPA2-PSK", while
                        // "[WPA-PSK-TKIP]" gives "WPA-PSK".
                        if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
                            encryptionType = "WPA2-PSK";
                        } else {
                            encryptionType = "WPA-PSK";
                        }
                    } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                        encryptionType = "WPA-EAP";
                        LogUtils.i("kestrel", "wep");
                    } else {
                        encryptionType = "NONE";
                        LogUtils.i("kestrel", "no");
                    }
                }
            }
        }
        return encryptionType;
    }


    /**
     * Compares the connection's SSID, with surrounding quotes removed, to ssid exactly and with
     * case; the result is false when the manager is missing, Wi-Fi is off, or the reported name is
     * two characters or shorter.
     */
    public static boolean isConnected2SpecificWiFi(@NonNull Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        if (wifiManager.isWifiEnabled()) {
            String wifissid = wifiManager.getConnectionInfo().getSSID();

            if (wifissid == null || wifissid.length() <= 2) {
                return false;
            } else if (wifissid.startsWith(QUOTE) && wifissid.endsWith(QUOTE)) {
                wifissid = wifissid.substring(1, wifissid.length() - 1);
            }
            return wifissid.equals(ssid);
        }
        return false;

    }

    /**
     * Checks whether the active default network uses Wi-Fi: from M by the transport in its
     * capabilities, and before M by the legacy network type; no active network gives false.
     */
    public static boolean isConnectedWifi(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connMgr.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(network);
            return (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
        } else {
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Observable<Boolean> addSuggestionWifi(Context context, final String ssid, final String password) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                //创建指定WiFi
                LogUtils.i(TAG, "addSuggestionWifi [%s]", ssid);
                WifiNetworkSuggestion suggestion =
                        new WifiNetworkSuggestion.Builder()
                                .setSsid(ssid)
                                .setWpa2Passphrase(password)
                                .setIsAppInteractionRequired(true)
                                .build();
                final List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
                suggestionsList.add(suggestion);

                WifiManager wifiManager = (WifiManager)
                        context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    // True is emitted whatever status code comes back, and nothing at all is
                    // emitted when no WifiManager is available; the stream never completes.
                    int status = wifiManager.addNetworkSuggestions(suggestionsList);
                    LogUtils.i(TAG, "connectSuggestionWifi ## addNetworkSuggestions, status: %d", status);
                    emitter.onNext(true);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Observable<Boolean> connectSpecifierWifi4Q(Context context, final String ssid, final String password) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                WifiNetworkSpecifier specifier =
                        new WifiNetworkSpecifier.Builder()
                                .setSsid(ssid)
                                .setWpa2Passphrase(password)
                                .build();
                // Removing the internet capability lets the request match an access point that has
                // no upstream internet.
                NetworkRequest request =
                        new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .setNetworkSpecifier(specifier)
                                .build();
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Kept in the static field so that disconnectSpecifierWifi4Q can unregister it and
                // release the request.
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        LogUtils.i(TAG, "connectWifi netId: " + network.toString());
                        // Binding the process sends all of this app's network traffic through the
                        // new network; disconnectSpecifierWifi4Q undoes this with a null bind.
                        boolean result = connectivityManager.bindProcessToNetwork(network);
                        LogUtils.i(TAG, "bindNetwork: " + result);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        LogUtils.i(TAG, "connectWifi onUnavailable: " + ssid);
                        // Here false is the failure signal; the stream neither completes nor
                        // errors.
                        emitter.onNext(false);
                    }
                };
                LogUtils.i(TAG, "connect to wifi: " + ssid);
                // With a WifiNetworkSpecifier the system asks the user to approve the network
                // before onAvailable can fire; the callback stays registered after the stream
                // ends.
                connectivityManager.requestNetwork(request, networkCallback);
            }
        });
    }


    /**
     * The pre-Q path: each subscriber gets its own WifiConnector run of add, enable and poll.
     */
    private static Observable<Boolean> connectSpecifierWifi(Context context, final String ssid, final String password) {
        return Observable.create(new WifiConnector(context, ssid, password));
    }

    /**
     * Makes sure ssid is either saved or visible in a scan before connecting through
     * WifiConnector; a network that is not found makes the scan step fail, and that step is
     * retried.
     */
    private static Observable<Boolean> connectSpecifierWifiWithScan(Context context, final String ssid, final String password) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Observable.<Boolean>create(emitter -> {
            if (getExistWifi(context, ssid) != null) {
                emitter.onNext(true);
                return;
            }
            List<ScanResult> scanResults = wifiManager.getScanResults();
            boolean containsWiFiSSID = false;
            // True is emitted once for each scan entry with this SSID, and each emission reaches
            // the flatMap below.
            for (ScanResult scanResult : scanResults) {
                if (scanResult.SSID.equals(ssid)) {
                    containsWiFiSSID = true;
                    emitter.onNext(true);
                }
            }
            if (!containsWiFiSSID) {
                emitter.onError(new Exception("Not Found the Wifi ssid"));
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<Long>>() {
            private int attempts = 0;
            @Override
            public ObservableSource<Long> apply(@NonNull Observable<Throwable> throwableObservable) {
                return throwableObservable.flatMap((e) -> {
                    attempts++;
                    // Trace: failures 1 to 4 each wait one second and resubscribe, and failure 5
                    // passes the error on, so at most five scans run; attempts lives in this
                    // function instance and is never reset.
                    return attempts < 5 ? Observable.timer(1, TimeUnit.SECONDS) : Observable.<Long>error(e);
                });
            }
        }).flatMap(aBoolean -> {
            if (aBoolean) {
                return connectSpecifierWifi(context, ssid, password);
            } else {
                return Observable.error(new Exception("Not Found the Wifi ssid"));
            }
        });
    }

    /**
     * Same dispatch as connectToAPWifi: the specifier request on Q and later, WifiConnector below
     * Q.
     */
    public static Observable<Boolean> connectSpecifyWifi(Context context, String ssid, String password) {
        LogUtils.e(TAG, "connectSpecifyWifi: %s", ssid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return connectSpecifierWifi4Q(context, ssid, password);
        else
            return connectSpecifierWifi(context, ssid, password);
    }

    /**
     * Unregisters the stored callback and clears the process binding so traffic returns to the
     * default network; it emits true even when there is nothing to undo, and never completes.
     */
    public static Observable<Boolean> disconnectSpecifierWifi4Q(Context context) {
        return Observable.create(e -> {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connectivityManager) {
                LogUtils.i(TAG, "unregisterNetworkCallback");
                if (null != networkCallback) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                }
                // bindProcessToNetwork exists from M, so the binding is cleared only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    connectivityManager.bindProcessToNetwork(null);
            }
            e.onNext(true);
        });
    }

    public static Observable<Boolean> connectToAPWifi(Context context, final String ssid, final String password) {
        LogUtils.e(TAG, "connectToAPWifi, ssid: %s", ssid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return connectSpecifierWifi4Q(context, ssid, password);
        } else {
            return connectSpecifierWifi(context, ssid, password);
        }
    }

    /**
     * On Q and later it adds a suggestion, opens the system internet-connectivity panel so the
     * user can pick the network, and passes true along; below Q it connects directly through
     * WifiConnector.
     */
    public static Observable<Boolean> connectToRouteWifi(Context context, final String ssid, final String password) {
        LogUtils.e(TAG, "connectToRouteWifi, ssid: %s", ssid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return addSuggestionWifi(context, ssid, password).flatMap(aBoolean -> {
                LogUtils.e(TAG, "to StartActivity [Settings.Panel.ACTION_INTERNET_CONNECTIVITY]");
                context.startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                return Observable.just(aBoolean);
            });
        } else {
            return connectSpecifierWifi(context, ssid, password);
        }
    }

    /**
     * Fire-and-forget variant whose result is only logged; on Q and later it opens the panel
     * without adding any suggestion.
     */
    public static void connectToRouteWifi2(Context context, final String ssid, final String password) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtils.d(TAG, "to StartActivity [Settings.Panel.ACTION_INTERNET_CONNECTIVITY]");
            context.startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
        } else {
            // subscribeOn(mainThread) runs WifiConnector's setup on the main thread; the
            // Disposable is dropped, so this subscription cannot be cancelled from here.
            connectSpecifyWifi(context, ssid, password).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                    LogUtils.i(TAG, "connectToRouteWifi success");
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    LogUtils.i(TAG, "connectToRouteWifi failed");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Returns the saved configuration whose SSID matches ssid, or null when none does.
     */
    static WifiConfiguration getExistWifi(Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return getExistWifi(wifiManager, ssid);
    }

    private static WifiConfiguration getExistWifi(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration existingConfig : existingConfigs) {
            // Saved SSIDs are stored in quotes, so "Cam" is looked for as "\"Cam\"".
            if (existingConfig.SSID.equals("\"" + ssid + "\"")) {
                return existingConfig;
            }
        }
        return null;
    }


    /**
     * Relies on getConnectedSsid, so on Q and later a match also needs the connected BSSID to be
     * in the scan results; the comparison is exact and case-sensitive.
     */
    public static boolean isConnectedSpecifyWifi(Context context, String wifi_ssid) {
        String current_ssid = WifiManagerUtil.getConnectedSsid(context);

        LogUtils.i(TAG, "isConnectedSpecifyWifi, current ssid: %s, wifissid: %s", current_ssid, wifi_ssid);
        if (current_ssid.equals(wifi_ssid))
            return true;
        return false;
    }

    /**
     * Decides the band from the connection frequency in MHz: values strictly between 4900 and 5900
     * count as 5 GHz, so 5180 (channel 36) gives true and 2437 gives false.
     */
    public static boolean isWifi5G(Context context) {
        boolean is5G = false;
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        int frequency = 0;
        // Above Lollipop the frequency comes straight from WifiInfo; otherwise the first and last
        // characters of the name are dropped and the frequency is looked up in the scan results,
        // staying 0 (not 5 GHz) if nothing matches.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            frequency = wifiInfo.getFrequency();
        } else {
            String s = wifiInfo.getSSID();
            if (s != null && s.length() > 2) {
                s = s.substring(1, s.length() - 1);
                List<ScanResult> scanResults = mWifiManager.getScanResults();
                for (ScanResult scanResult : scanResults) {
                    if (scanResult.SSID.equals(s)) {
                        frequency = scanResult.frequency;
                        break;
                    }
                }
            }
        }
        if (frequency > 4900 && frequency < 5900) {
            // Connected to a 5 GHz band network
            is5G = true;
        }
        return is5G;
    }
}
