/*
 * Keeps a registry of listener objects and delivers events to them. addListener and removeListener
 * sort one object into every set whose interface it implements, so a single object can sit in
 * several sets at once. Each fire method locks one set, iterates it, and calls one callback per
 * listener on the calling thread, catching exceptions per listener. fireSleep and fireWake share
 * one set, as do fireSessionStart and fireSessionStop. Every set is a synchronized HashSet, so
 * registration and firing may come from different threads, and delivery order follows hashing
 * rather than registration order.
 */
package app.event;

import com.amazon.whisperlink.util.Message;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.notification.AccountChangeListener;
import app.notification.DeviceListener;
import app.notification.MessageListener;
import app.notification.NameChangeListener;
import app.notification.NotificationAlarmTypeInterface;
import app.notification.NotificationChannelItem;
import app.notification.NotificationDeviceItem;
import app.notification.SessionListener;

public class EventManager {
    private static final String TAG = "EventManager";

    /**
     * Receives onSleep and onWake; fireSleep and fireWake both iterate this one set.
     */
    private final Set<NotificationChannelItem> powerListeners =
            Collections.synchronizedSet(new HashSet<NotificationChannelItem>());

    private final Set<DeviceListener> deviceListeners =
            Collections.synchronizedSet(new HashSet<DeviceListener>());

    private final Set<MessageListener> messageListeners =
            Collections.synchronizedSet(new HashSet<MessageListener>());

    /**
     * Receives both onSessionStart and onSessionStop.
     */
    private final Set<SessionListener> sessionListeners =
            Collections.synchronizedSet(new HashSet<SessionListener>());

    /**
     * Receives onCertificateChanged through fireCertificateChanged.
     */
    private final Set<NotificationAlarmTypeInterface> certificateListeners =
            Collections.synchronizedSet(new HashSet<NotificationAlarmTypeInterface>());

    private final Set<AccountChangeListener> accountListeners =
            Collections.synchronizedSet(new HashSet<AccountChangeListener>());

    private final Set<NameChangeListener> nameListeners =
            Collections.synchronizedSet(new HashSet<NameChangeListener>());

    /**
     * Every instanceof test runs, not just the first match, so an object implementing several
     * interfaces is removed from each matching set; removing one that was never added changes
     * nothing.
     */
    public void removeListener(NotificationDeviceItem listener) {
        // A null listener is only logged: the method goes on, but every instanceof test below is
        // false for null, so no set changes.
        if (listener == null) {
            WhisperLinkLog.error(TAG, "Cannot deregister a null listener");
        }
        if (listener instanceof NotificationChannelItem) {
            powerListeners.remove((NotificationChannelItem) listener);
        }
        if (listener instanceof DeviceListener) {
            deviceListeners.remove((DeviceListener) listener);
        }
        if (listener instanceof MessageListener) {
            messageListeners.remove((MessageListener) listener);
        }
        if (listener instanceof SessionListener) {
            sessionListeners.remove((SessionListener) listener);
        }
        if (listener instanceof NotificationAlarmTypeInterface) {
            certificateListeners.remove((NotificationAlarmTypeInterface) listener);
        }
        if (listener instanceof AccountChangeListener) {
            accountListeners.remove((AccountChangeListener) listener);
        }
        if (listener instanceof NameChangeListener) {
            nameListeners.remove((NameChangeListener) listener);
        }
    }

    /**
     * Mirrors removeListener. HashSet semantics mean adding the same object twice keeps one entry,
     * so each event reaches it once; equality follows the listener's equals and hashCode.
     */
    public void addListener(NotificationDeviceItem listener) {
        // As in removeListener, null falls through every instanceof test and is never stored.
        if (listener == null) {
            WhisperLinkLog.error(TAG, "Cannot register a null listener");
        }
        if (listener instanceof NotificationChannelItem) {
            powerListeners.add((NotificationChannelItem) listener);
        }
        if (listener instanceof DeviceListener) {
            deviceListeners.add((DeviceListener) listener);
        }
        if (listener instanceof MessageListener) {
            messageListeners.add((MessageListener) listener);
        }
        if (listener instanceof SessionListener) {
            sessionListeners.add((SessionListener) listener);
        }
        if (listener instanceof NotificationAlarmTypeInterface) {
            certificateListeners.add((NotificationAlarmTypeInterface) listener);
        }
        if (listener instanceof AccountChangeListener) {
            accountListeners.add((AccountChangeListener) listener);
        }
        if (listener instanceof NameChangeListener) {
            nameListeners.add((NameChangeListener) listener);
        }
    }

    public void fireAccountChanged() {
        WhisperLinkLog.debug(TAG, "Received account Changed");
        // Iterating a Collections.synchronizedSet requires holding its lock. While it is held, add
        // and remove calls on this set from other threads wait until every callback here has
        // returned.
        synchronized (accountListeners) {
            for (AccountChangeListener accountlistener : accountListeners) {
                WhisperLinkLog.debug(TAG, "Firing account Changed to :" + accountlistener);
                // Each callback is caught separately so one failure does not skip the rest. Here
                // WhisperLinkLog.error receives the exception itself.
                try {
                    accountlistener.onAccountChanged();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling AccountChangeListenr :" + accountlistener, e);
                }
            }
        }
    }

    /**
     * Follows the same lock, iterate and per-listener catch steps as fireAccountChanged, over the
     * certificate set.
     */
    public void fireCertificateChanged() {
        WhisperLinkLog.debug(TAG, "Received certificate Changed");
        synchronized (certificateListeners) {
            for (NotificationAlarmTypeInterface certelistener : certificateListeners) {
                WhisperLinkLog.debug(TAG, "Firing certificate Changed to :" + certelistener);
                try {
                    certelistener.onCertificateChanged();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling CertChangeListener :" + certelistener, e);
                }
            }
        }
    }

    /**
     * Same steps as fireAccountChanged, applied to the name-change set.
     */
    public void fireNameChanged() {
        WhisperLinkLog.debug(TAG, "Received name Changed");
        synchronized (nameListeners) {
            for (NameChangeListener namelistener : nameListeners) {
                WhisperLinkLog.debug(TAG, "Firing name Changed to :" + namelistener);
                try {
                    namelistener.onNameChanged();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling NameChangeListenr :" + namelistener, e);
                }
            }
        }
    }

    /**
     * The same Message object is handed to each listener in turn; nothing is logged unless a
     * callback throws.
     */
    public void fireMessageReceived(Message message) {
        synchronized (messageListeners) {
            for (MessageListener l : messageListeners) {
                try {
                    l.onMessageReceived(message);
                } catch (Exception e) {
                    // Only the listener is logged here; the exception itself is not passed to the
                    // logger. The other fire methods below log the same way.
                    WhisperLinkLog.error(TAG, "Exception when calling listener :" + l);
                }
            }
        }
    }

    /**
     * Shares powerListeners with fireWake, so an object receives both onSleep and onWake or
     * neither.
     */
    public void fireSleep() {
        synchronized (powerListeners) {
            for (NotificationChannelItem l : powerListeners) {
                try {
                    l.onSleep();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling listener :" + l);
                }
            }
        }
    }

    /**
     * Shares sessionListeners with fireSessionStop; each listener gets both start and stop
     * callbacks.
     */
    public void fireSessionStart() {
        synchronized (sessionListeners) {
            for (SessionListener l : sessionListeners) {
                try {
                    l.onSessionStart();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling listener :" + l);
                }
            }
        }
    }

    public void fireSessionStop() {
        synchronized (sessionListeners) {
            for (SessionListener l : sessionListeners) {
                try {
                    l.onSessionStop();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling listener :" + l);
                }
            }
        }
    }

    public void fireWake() {
        synchronized (powerListeners) {
            for (NotificationChannelItem l : powerListeners) {
                try {
                    l.onWake();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling listener :" + l);
                }
            }
        }
    }

    /**
     * Deliveries run in HashSet order while holding the set's lock, and a failing callback does
     * not stop the rest.
     */
    public void fireDeviceChange() {
        synchronized (deviceListeners) {
            for (DeviceListener l : deviceListeners) {
                try {
                    l.onDeviceChange();
                } catch (Exception e) {
                    WhisperLinkLog.error(TAG, "Exception when calling listener :" + l);
                }
            }
        }
    }
}
