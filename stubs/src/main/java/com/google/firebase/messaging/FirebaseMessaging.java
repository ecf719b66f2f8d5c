// Stand-in for Firebase's FirebaseMessaging (a push service that is not served here): getToken hands the app this phone's registration token (made on first use, the same until deleteToken), deleteToken drops it; deliver hands a message to the app's created messaging services, send does so only for a message addressed to the current token (the local push server and the simulated recorder call them).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(currentToken());
        return source.getTask();
    }

    /** This phone's registration token, made when first asked for. */
    public static synchronized String currentToken() {
        if (token == null) {
            token = "fcm-" + UUID.randomUUID();
        }
        return token;
    }

    /**
     * Hands a push message to each created messaging service of the app, as Firebase would when a
     * message arrives; answers how many got it.
     */
    public static int deliver(RemoteMessage message) {
        List<FirebaseMessagingService> services;
        synchronized (FirebaseMessagingService.CREATED) {
            services = new ArrayList<>(FirebaseMessagingService.CREATED);
        }
        for (FirebaseMessagingService service : services) {
            service.onMessageReceived(message);
        }
        return services.size();
    }

    /** A message sent to a registration token: delivered only while that token is this phone's. */
    public static int send(String to, RemoteMessage message) {
        synchronized (FirebaseMessaging.class) {
            if (token == null || !token.equals(to)) {
                return 0;
            }
        }
        return deliver(message);
    }

    public Task<Void> deleteToken() {
        synchronized (FirebaseMessaging.class) {
            token = null;
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
