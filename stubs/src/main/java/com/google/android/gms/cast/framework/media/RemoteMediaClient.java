// Stand-in for Google Play services' RemoteMediaClient: sends load and stop to the session's
// receiver and tells the registered callbacks.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {

    /** Callbacks of media status changes; each does nothing unless overridden. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }
    }

    private final CastDevice device;
    private final List<Callback> callbacks = new ArrayList<>();

    public RemoteMediaClient(CastDevice device) {
        this.device = device;
    }

    public synchronized void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * This returns nothing here, while the real load returns a PendingResult that carries the
     * request's outcome.
     */
    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        for (Callback c : snapshot()) {
            c.onSendingRemoteMediaRequest();
        }
        device.load(mediaInfo, options == null || options.getAutoplay());
        for (Callback c : snapshot()) {
            c.onMetadataUpdated();
            c.onStatusUpdated();
        }
    }

    public void stop() {
        for (Callback c : snapshot()) {
            c.onSendingRemoteMediaRequest();
        }
        device.stop();
        for (Callback c : snapshot()) {
            c.onStatusUpdated();
        }
    }

    private synchronized List<Callback> snapshot() {
        return new ArrayList<>(callbacks);
    }
}
