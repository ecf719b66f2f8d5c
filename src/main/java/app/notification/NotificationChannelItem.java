package app.notification;

/**
 * Told when the device goes to sleep and when it wakes up.
 */
public interface NotificationChannelItem extends NotificationDeviceItem {
    void onSleep();

    void onWake();
}
