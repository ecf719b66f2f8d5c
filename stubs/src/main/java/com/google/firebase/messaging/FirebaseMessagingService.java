// Stand-in for Firebase's FirebaseMessagingService: the service that push messages and new tokens are given to. A created service is listed, and FirebaseMessaging.deliver (called by a test or by the local push server) hands a message to each listed one, as Firebase would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessagingService extends Service {
    static final List<FirebaseMessagingService> CREATED = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (CREATED) {
            CREATED.add(this);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (CREATED) {
            CREATED.remove(this);
        }
        super.onDestroy();
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
