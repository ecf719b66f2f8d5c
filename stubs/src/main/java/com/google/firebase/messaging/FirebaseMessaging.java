// Stand-in for Firebase's FirebaseMessaging: there is no push service on this host, so asking for a registration token fails and deleting one succeeds; deliver hands a message to the app's created messaging services (a test or the local push server calls it).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return source.getTask();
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

    public Task<Void> deleteToken() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
