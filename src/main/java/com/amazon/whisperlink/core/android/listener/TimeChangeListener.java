/*
 * Gives the IntentFilter for clock and time zone change broadcasts; a receiver registered with it
 * only logs the action of each broadcast.
 */
package com.amazon.whisperlink.core.android.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amazon.whisperlink.util.WhisperLinkLog;

/**
 * Receives changes of the clock and time zone, which invalidate time-limited tokens.
 */
public class TimeChangeListener extends BroadcastReceiver {
    private static final String TAG = "TimeChangeListener";

    public IntentFilter getIntentFilter() {
        // Both actions are needed: a clock change and a zone change arrive as separate broadcasts.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WhisperLinkLog.info(TAG, "Time changed: " + intent.getAction());
    }
}
