package app.notification;

/**
 * Told when the account changes.
 */
public interface AccountChangeListener extends NotificationDeviceItem {
    void onAccountChanged();
}
