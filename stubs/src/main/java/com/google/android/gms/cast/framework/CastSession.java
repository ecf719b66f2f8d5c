// Stand-in for Google Play services' CastSession: a session with one Cast receiver and its media
// client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.UUID;

public class CastSession extends Session {
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient;

    CastSession(CastDevice castDevice) {
        super(UUID.randomUUID().toString());
        this.castDevice = castDevice;
        this.remoteMediaClient = new RemoteMediaClient(castDevice);
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    /** Null while the session is not connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }
}
