package app.notification;

/**
 * Told when a session starts and when it stops.
 */
public interface SessionListener extends NotificationDeviceItem {
    void onSessionStart();

    void onSessionStop();
}
