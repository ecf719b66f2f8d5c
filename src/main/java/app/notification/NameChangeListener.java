package app.notification;

/**
 * Told when the device name changes.
 */
public interface NameChangeListener extends NotificationDeviceItem {
    void onNameChanged();
}
