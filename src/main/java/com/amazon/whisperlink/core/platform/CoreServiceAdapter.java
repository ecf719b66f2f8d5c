package com.amazon.whisperlink.core.platform;

import android.content.Context;

import com.amazon.whisperlink.service.Route;

/**
 * A service that a platform adds to the core: its description, and the Android context it is
 * given before it starts.
 */
public abstract class CoreServiceAdapter {
    protected Context context;

    public abstract Route getDescription();

    public void attachContext(Context context) {
        this.context = context;
    }
}
