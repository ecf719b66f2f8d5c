/*
 * Keeps at most one background task that sleeps for the delay and then finishes the activity. Each
 * onActivity call cancels the running task and starts a new one, so the delay counts from the last
 * call. onResume registers a battery receiver and onPause removes it, with the registered flag
 * guarding both; while registered, unplugging restarts the countdown and plugging in cancels it.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.util.Log;

/**
 * Closes the scan screen after five minutes without a scan while the phone runs on battery, so
 * the camera does not drain it.
 */
final class InactivityTimer {

    private static final String TAG = InactivityTimer.class.getSimpleName();

    /**
     * 5 * 60 * 1000 = 300000 ms; the L suffix keeps the product a long.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final AsyncExecutor taskExec;
    private final BroadcastReceiver powerStatusReceiver;
    private boolean registered;
    private InactivityAsyncTask inactivityTask;

    InactivityTimer(Activity activity) {
        this.activity = activity;
        taskExec = new CameraImplementationRegistry().build();
        powerStatusReceiver = new PowerStatusReceiver();
        // The countdown already runs from construction, before onResume has registered the
        // receiver.
        onActivity();
    }

    /**
     * Starts the countdown afresh.
     */
    synchronized void onActivity() {
        cancel();
        inactivityTask = new InactivityAsyncTask();
        taskExec.execute(inactivityTask);
    }

    synchronized void onPause() {
        cancel();
        if (registered) {
            activity.unregisterReceiver(powerStatusReceiver);
            registered = false;
        } else {
            Log.w(TAG, "PowerStatusReceiver was never registered?");
        }
    }

    synchronized void onResume() {
        if (registered) {
            Log.w(TAG, "PowerStatusReceiver was already registered?");
        } else {
            // The battery broadcast is sticky, so the receiver hears the current plug state right
            // after registering.
            activity.registerReceiver(powerStatusReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
        onActivity();
    }

    private synchronized void cancel() {
        AsyncTask<?, ?, ?> task = inactivityTask;
        if (task != null) {
            // Cancelling with interruption wakes the sleeping task inside Thread.sleep, so it
            // skips finish.
            task.cancel(true);
            inactivityTask = null;
        }
    }

    /**
     * Unlike onPause, this only stops the countdown and leaves the receiver registered.
     */
    void shutdown() {
        cancel();
    }

    private final class PowerStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // 0 means the phone runs on battery.
                boolean onBatteryNow = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                // A missing plug extra reads as -1 and is also taken as running on battery.
                if (onBatteryNow) {
                    InactivityTimer.this.onActivity();
                } else {
                    InactivityTimer.this.cancel();
                }
            }
        }
    }

    private final class InactivityAsyncTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Thread.sleep(INACTIVITY_DELAY_MS);
                Log.i(TAG, "Finishing activity due to inactivity");
                activity.finish();
            } catch (InterruptedException e) {
                // cancelled: the countdown starts again or stops
            }
            return null;
        }
    }
}
