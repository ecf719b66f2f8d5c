/*
 * Tracks the device's connectivity and publishes it through three lazily created LiveData holders:
 * the current transport type as a NetworkState, whether the network is unmetered, and a 5G flag.
 * init stores the ConnectivityManager and registers one network callback, after first seeding the
 * type from a one-off query (capabilities on API 28 and up, a NetworkInfo scan below that).
 * Callback events then refresh the type and the unmetered flag, and onLost resets the type to
 * unknown. Every publish goes through a send helper that picks setValue or postValue by thread.
 */
package com.dallatia.camviewplus.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.lifecycle.MutableLiveData;

public enum NetworkStateUtil {
    /**
     * Single enum constant, so every caller shares the same manager, callback and LiveData
     * holders.
     */
    INSTANCE;

    private static final String TAG = "NetworkStateUtil";
    /**
     * Set by init; register throws while it is still null.
     */
    private ConnectivityManager connectivityManager;
    private MutableLiveData<NetworkState> netState;
    private MutableLiveData<Boolean> notMeteredState;
    private MutableLiveData<Boolean> state5G;
    /**
     * Non-null only while registered; register checks it to avoid a second registration and
     * unregister clears it.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Last unmetered value sent. It starts false, so the first event fires only once an unmetered
     * network is seen, and a network that is metered from the first callback produces no event.
     */
    private boolean lastNotMetered = false;

    /**
     * Created on first access so observers can subscribe before init; it holds null until the
     * first event.
     */
    public MutableLiveData<NetworkState> getNetState() {
        if (netState == null) {
            netState = new MutableLiveData<>();
        }
        return netState;
    }

    public MutableLiveData<Boolean> get5GState() {
        if (state5G == null) {
            state5G = new MutableLiveData<>();
        }
        return state5G;
    }

    public MutableLiveData<Boolean> getNotMeteredState() {
        if (notMeteredState == null) {
            notMeteredState = new MutableLiveData<>();
        }
        return notMeteredState;
    }

    @TargetApi(Build.VERSION_CODES.R)
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private void add5GListener(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new PhoneStateListener() {
            @Override
            public void onDisplayInfoChanged(@NonNull TelephonyDisplayInfo telephonyDisplayInfo) {
                super.onDisplayInfoChanged(telephonyDisplayInfo);
                int networkType = telephonyDisplayInfo.getNetworkType();
                // Network types 2, 3 and 4 count as 5G; any other value sends false.
                boolean is5G = (2 == networkType)
                        || (3 == networkType)
                        || (4 == networkType);
                send5GEvent(is5G);
            }
        }, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
    }

    /**
     * Queries the current default network directly. With no active network the type becomes
     * unknown; if its capabilities can't be read, nothing is sent and the last state stays.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private void checkNetworkCapability() {
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            LogUtils.e(TAG, "No ActiveNetwork");
            sendEvent("unknown");
            return;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

        if (networkCapabilities == null) {
            LogUtils.e(TAG, "NetworkCapabilities is NULL");
            return;
        }

        checkNetworkCapability(networkCapabilities);

    }

    /**
     * Maps one capability snapshot to a type. Unvalidated networks are ignored, so the previous
     * state is kept until validation. Wifi and cellular are sent only when they differ from the
     * stored type: a second capability change on the same wifi network sends nothing. Any other
     * transport sends unknown every time.
     */
    private void checkNetworkCapability(@NonNull NetworkCapabilities capabilities) {
        //先检查是否validated
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            return;

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            if (getNetState().getValue() == null || !getNetState().getValue().getType().endsWith(NetworkState.TYPE_WIFI)) {
                LogUtils.d(TAG, "onCapabilitiesChanged wifi");

                sendEvent(NetworkState.TYPE_WIFI);
            }

        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

            if (getNetState().getValue() == null || !getNetState().getValue().getType().endsWith(NetworkState.TYPE_CELLULAR)) {
                LogUtils.d(TAG, "onCapabilitiesChanged cellular");

                sendEvent(NetworkState.TYPE_CELLULAR);
            }

        } else {
            LogUtils.d(TAG, "onCapabilitiesChanged other");

            sendEvent(NetworkState.TYPE_UNKNOWN);
        }
    }

    /**
     * Fallback for releases before API 28: it sends the type of the first connected network in the
     * list, and unknown when none is connected or the list is empty.
     */
    @Deprecated
    @TargetApi(Build.VERSION_CODES.O_MR1)
    public void checkNetworkState() {
        Network[] networks = connectivityManager.getAllNetworks();
        LogUtils.e(TAG, "checkNetworkState length:" + networks.length);
        for (int i = 0; i < networks.length; i++) {
            NetworkInfo mNetworkInfo = connectivityManager.getNetworkInfo(networks[i]);

            if (mNetworkInfo != null) {
                LogUtils.e(TAG, "type:" + mNetworkInfo.getTypeName() + "  isConnected:" + mNetworkInfo.isConnected());

                if (mNetworkInfo.isConnected()) {

                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        sendEvent(NetworkState.TYPE_WIFI);
                    } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        sendEvent(NetworkState.TYPE_CELLULAR);
                    } else {
                        sendEvent(NetworkState.TYPE_UNKNOWN);
                    }
                    return;
                }
            }

        }

        sendEvent(NetworkState.TYPE_UNKNOWN);

    }


    /**
     * Seeds netState with the current network before callbacks start, choosing the query by API
     * level.
     */
    private void initNetworkState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            checkNetworkCapability();
        } else {
            checkNetworkState();
        }
    }

    /**
     * From API 30, a temporarily unmetered network also counts as unmetered. Only a change against
     * lastNotMetered is published, so repeated callbacks with the same value send nothing.
     */
    private void checkNotMetered(NetworkCapabilities capabilities) {
        boolean isNotMettered;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isNotMettered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED);
        } else {
            isNotMettered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }

        if (lastNotMetered != isNotMettered) {
            lastNotMetered = isNotMettered;
            sendMeteredEvent(lastNotMetered);
        }
    }

    private void getLinkUpstreamBandwidthKbps(NetworkCapabilities capabilities) {
        capabilities.getLinkUpstreamBandwidthKbps();
    }

    private void getLinkDownstreamBandwidthKbps(NetworkCapabilities capabilities) {
        capabilities.getLinkDownstreamBandwidthKbps();
    }


    /**
     * Must run before anything else here. Calling it again after unregister registers a fresh
     * callback; calling it while registered only replaces the manager.
     */
    public void init(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        register();
    }

    private void register() {
        if (connectivityManager == null) {
            throw new NullPointerException("ConnectivityManager is not init");
        }

        LogUtils.d(TAG, "register NetworkCallback");
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    LogUtils.d(TAG, "onAvailable");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        checkNetworkCapability();
                    } else {
                        checkNetworkState();
                    }
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);

                    // Capability changes update both the type and the unmetered flag, while
                    // onAvailable only updates the type.
                    checkNetworkCapability(networkCapabilities);

                    checkNotMetered(networkCapabilities);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    LogUtils.d(TAG, "onLost");
                    // Losing the tracked network always sends unknown, even when the type is
                    // already unknown.
                    sendEvent(NetworkState.TYPE_UNKNOWN);
                }

            };

            // Runs before registering so observers get a value even before the first callback
            // arrives.
            initNetworkState();

            // From API 24 the callback follows only the system default network. Below that, a
            // request built with the builder's defaults is used, so events from several matching
            // networks can interleave.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {

                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
            }
        }
    }

    /**
     * Does nothing when no callback is registered; clearing the field lets a later init register
     * again.
     */
    public void unregister() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * LiveData.setValue is only allowed on the main thread, so callbacks on other threads use
     * postValue. When several values are posted before the main thread runs, only the last one is
     * delivered.
     */
    private void sendEvent(String type) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getNetState().setValue(new NetworkState(type));
        } else {
            getNetState().postValue(new NetworkState(type));
        }
    }

    private void send5GEvent(boolean is5G) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            get5GState().setValue(is5G);
        } else {
            get5GState().postValue(is5G);
        }
    }

    private void sendMeteredEvent(boolean isNotMettered) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getNotMeteredState().setValue(isNotMettered);
        } else {
            getNotMeteredState().postValue(isNotMettered);
        }
    }

    /**
     * Holds one of the three TYPE_ constants, fixed at construction; a new instance is made for
     * each event.
     */
    public static class NetworkState {
        public static final String TYPE_UNKNOWN = "unknown";
        public static final String TYPE_CELLULAR = "cellular";
        public static final String TYPE_WIFI = "wifi";
        private String type;

        NetworkState(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
