package com.amazon.whisperlink.platform;

import android.content.Context;

/**
 * An application context that implements the PlatformHost
 * marker interface. This provides a hosted platform with
 * the ability to call back to its parent platform for two purposes:
 * 1) Inform it when the hosted platform is stopped
 * 2) Inform it when the hosted platform is ready
 */
public class PlatformContext implements PlatformHost{
    /**
     * Used by a hosted platform to report back to its parent platform.
     */
    public interface Callback{
        public void onStopped();
        public void onReady();
    }

    public android.content.Context context;
    /**
     * Not set by the constructor; it stays null until the owner assigns it.
     */
    public Callback callback;

    public PlatformContext(Context context){
        this.context = context;
    }
}
