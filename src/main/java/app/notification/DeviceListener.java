package app.notification;

/**
 * Told when the device changes.
 */
public interface DeviceListener extends NotificationDeviceItem {
    void onDeviceChange();
}
