// Stand-in for Google Play services' CastDevice: here it is also the Cast receiver itself (a
// device), one of which runs on this machine and keeps the media it was last asked to load.
package com.google.android.gms.cast;

import java.util.UUID;

public class CastDevice {

    private static final CastDevice LOCAL = new CastDevice("Cast receiver (stand-in)");

    /** The one receiver on this machine. */
    public static CastDevice local() {
        return LOCAL;
    }

    private final String friendlyName;
    private final String deviceId = UUID.randomUUID().toString();
    private MediaInfo mediaInfo;
    private boolean playing;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** Loads the media; autoplay starts it. */
    public synchronized void load(MediaInfo mediaInfo, boolean autoplay) {
        if (mediaInfo == null || mediaInfo.getContentId() == null || mediaInfo.getContentId().isEmpty()) {
            throw new IllegalArgumentException("no content id");
        }
        this.mediaInfo = mediaInfo;
        this.playing = autoplay;
    }

    public synchronized void stop() {
        mediaInfo = null;
        playing = false;
    }

    public synchronized MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    @Override
    public String toString() {
        return "CastDevice{" + friendlyName + "}";
    }
}
