package app.notification;

/**
 * The common type of the listeners that EventManager takes in addListener and removeListener; each
 * listener kind below extends it, and one object may implement several of them.
 */
public interface NotificationDeviceItem {
}
