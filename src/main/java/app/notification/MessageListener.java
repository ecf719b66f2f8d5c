package app.notification;

import com.amazon.whisperlink.util.n_2;

/**
 * Told of each message received.
 */
public interface MessageListener extends NotificationDeviceItem {
    void onMessageReceived(n_2 message);
}
