package listeners;

import com.amazon.whisperlink.util.NetworkStateSnapshot;

/**
 * Told of the events of the platform: start and stop, network changes, sleep and wake-up, and
 * changes of the device name, account and certificate. Every hook is empty by default.
 */
public interface ServiceListener {
    default void onStarted() {
    }

    default void onStopped() {
    }

    default void onNetworkEvent(NetworkStateSnapshot state) {
    }

    default void onNameChanged() {
    }

    default void onAccountChanged() {
    }

    default void onCertificateChanged() {
    }

    default void onForeground() {
    }

    default void enterSleep() {
    }

    default void onWakeUp() {
    }
}
