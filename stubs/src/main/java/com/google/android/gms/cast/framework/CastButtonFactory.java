// Stand-in for Google Play services' CastButtonFactory: joins a MediaRouteButton to the cast
// session manager. A click starts a session with the receiver on this machine, or ends the open
// one (the real button opens the route chooser or controller dialog).
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.CastDevice;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        final SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        button.setRouteChooser(() -> {
            if (sessionManager.getCurrentCastSession() != null) {
                sessionManager.endCurrentSession(true);
            } else {
                sessionManager.startSession(CastDevice.local());
            }
        });
    }
}
