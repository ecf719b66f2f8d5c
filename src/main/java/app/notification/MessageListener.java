package app.notification;

import com.amazon.whisperlink.util.Message;

/**
 * Told of each message received.
 */
public interface MessageListener extends NotificationDeviceItem {
    void onMessageReceived(Message message);
}
