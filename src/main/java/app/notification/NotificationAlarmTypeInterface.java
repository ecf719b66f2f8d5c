package app.notification;

/**
 * Told when the certificate changes.
 */
public interface NotificationAlarmTypeInterface extends NotificationDeviceItem {
    void onCertificateChanged();
}
