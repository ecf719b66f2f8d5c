// Stand-in for Google Play services' SessionManager: starts and ends the cast session with a
// receiver (what picking a route in the cast dialog does) and tells the listeners.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final CastContext castContext;
    private final List<SessionManagerListener<? super CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    /**
     * There is no main-thread check here, while the real method must be called on the main thread.
     */
    public synchronized <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        if (sessionClass.isAssignableFrom(CastSession.class) && !listeners.contains(listener)) {
            listeners.add(castListener(listener));
        }
    }

    public synchronized <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Session> SessionManagerListener<? super CastSession> castListener(SessionManagerListener<T> listener) {
        return (SessionManagerListener<? super CastSession>) (SessionManagerListener<?>) listener;
    }

    public synchronized CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Starts a session with the receiver, ending any session that is open. */
    public void startSession(CastDevice device) {
        endCurrentSession(true);
        CastSession session = new CastSession(device);
        castContext.setCastState(CastState.CONNECTING);
        for (SessionManagerListener<? super CastSession> l : snapshot()) {
            l.onSessionStarting(session);
        }
        session.setConnected(true);
        synchronized (this) {
            currentSession = session;
        }
        castContext.setCastState(CastState.CONNECTED);
        for (SessionManagerListener<? super CastSession> l : snapshot()) {
            l.onSessionStarted(session, session.getSessionId());
        }
    }

    /** Ends the open session; stopCasting also stops the media on the receiver. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session;
        synchronized (this) {
            session = currentSession;
            currentSession = null;
        }
        if (session == null) {
            return;
        }
        for (SessionManagerListener<? super CastSession> l : snapshot()) {
            l.onSessionEnding(session);
        }
        if (stopCasting) {
            session.getCastDevice().stop();
        }
        session.setConnected(false);
        castContext.setCastState(CastState.NOT_CONNECTED);
        for (SessionManagerListener<? super CastSession> l : snapshot()) {
            l.onSessionEnded(session, 0);
        }
    }

    private synchronized List<SessionManagerListener<? super CastSession>> snapshot() {
        return new ArrayList<>(listeners);
    }
}
