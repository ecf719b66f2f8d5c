/*
 * Fans each platform event out to every registered listener by walking a copy-on-write list, so
 * listeners may register or unregister from any thread, even from inside a callback, while a
 * dispatch is running. Each dispatch method calls the listeners on the caller's own thread, in the
 * order they registered, and passes on the state it was given unchanged.
 */
package events;

import com.amazon.whisperlink.util.NetworkStateSnapshot;

import listeners.ServiceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each platform event to every registered listener, in the order they registered.
 */
public class EventDispatcher {
    /**
     * Copy-on-write: each loop walks a snapshot of the list, so a listener added or removed during
     * a dispatch only takes part from the next event on.
     */
    private final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(ServiceListener listener) {
        // Null and already registered listeners are skipped, so registering the same listener
        // twice does not make it hear each event twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(ServiceListener listener) {
        // Removing null or a listener that was never registered changes nothing.
        listeners.remove(listener);
    }

    public void onStarted() {
        // A listener that throws ends the loop, so the listeners after it miss this event.
        for (ServiceListener l : listeners) {
            l.onStarted();
        }
    }

    public void onStopped() {
        for (ServiceListener l : listeners) {
            l.onStopped();
        }
    }

    public void onNetworkEvent(NetworkStateSnapshot state) {
        for (ServiceListener l : listeners) {
            l.onNetworkEvent(state);
        }
    }

    public void onNameChanged() {
        for (ServiceListener l : listeners) {
            l.onNameChanged();
        }
    }

    public void onAccountChanged() {
        for (ServiceListener l : listeners) {
            l.onAccountChanged();
        }
    }

    public void onCertificateChanged() {
        for (ServiceListener l : listeners) {
            l.onCertificateChanged();
        }
    }

    public void onForeground() {
        for (ServiceListener l : listeners) {
            l.onForeground();
        }
    }

    public void enterSleep() {
        for (ServiceListener l : listeners) {
            l.enterSleep();
        }
    }

    public void onWakeUp() {
        for (ServiceListener l : listeners) {
            l.onWakeUp();
        }
    }
}
