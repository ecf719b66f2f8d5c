/*
 * Wraps Firebase Cloud Messaging token handling in blocking calls and caches the token in
 * preferences under firebase_token. Both network calls first check Google Play services. They then
 * start the asynchronous Firebase task and wait on a one-count latch until its completion listener
 * has stored or removed the cached token. Play services tasks deliver listeners on the main thread
 * by default, so the blocking methods must run on a worker thread, as annotated, or await would
 * not return.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.common.log.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushHelper {
    private static final String TAG = "PushHelper";

    /**
     * Returns false when Play services are unavailable, when deletion fails, or when the wait is
     * interrupted before the listener runs. The cached token is removed only on success.
     */
    @WorkerThread
    public static Boolean deleteFirebaseToken() {
        AtomicBoolean success = new AtomicBoolean(false);
        Context context = Utils.getApp().getApplicationContext();
        if (isGoogleServiceAvailable(context)) {
            CountDownLatch latch = new CountDownLatch(1);
            FirebaseMessaging.getInstance().deleteToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            removeFirebaseToken();
                            success.set(true);
                        } else {
                            Logger.e(TAG, task.getException(), "Fetching FCM delete token failed");
                        }
                        latch.countDown();
                    });
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return success.get();
    }

    @WorkerThread
    public static String getFirebaseToken() {
        Context context = Utils.getApp().getApplicationContext();
        // A cached token is returned at once, without contacting Firebase.
        String token = PreferenceUtils.getString(context, "firebase_token", "");
        if (TextUtils.isEmpty(token) && isGoogleServiceAvailable(context)) {
            CountDownLatch latch = new CountDownLatch(1);
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Logger.i(TAG, "get firebase token success");
                            setFirebaseToken(task.getResult());
                        } else {
                            Logger.e(TAG, task.getException(), "Fetching FCM registration token failed");
                        }
                        latch.countDown();
                    });
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Read again after waiting; if the fetch failed, the cache is still unset and the
            // default passed to getString is returned.
            token = PreferenceUtils.getString(context, "firebase_token", "");
        }
        return token;
    }

    public static boolean isGoogleServiceAvailable(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int res = apiAvailability.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS counts as unavailable. A user-resolvable error is only
        // logged, and no resolution dialog is shown.
        if (res != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(res)) {
                Logger.e(TAG, "isUserResolvableError");
            }
            return false;
        }
        return true;
    }

    public static void removeFirebaseToken() {
        Context context = Utils.getApp().getApplicationContext();
        PreferenceUtils.removeString(context, "firebase_token");
    }

    /**
     * Overwrites any cached token; getFirebaseToken returns this value on later calls without
     * fetching.
     */
    public static void setFirebaseToken(String token) {
        Context context = Utils.getApp().getApplicationContext();
        PreferenceUtils.setString(context, "firebase_token", token);
    }
}
