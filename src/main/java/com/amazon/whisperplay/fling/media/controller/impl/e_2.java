package com.amazon.whisperplay.fling.media.controller.impl;

import android.content.Context;

import app.fling.discovery.FlingDiscovery;
import app.fling.discovery.FlingPlayer;

import com.amazon.whisperplay.fling.receiver.FireTvReceiver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Discovery of fling players: q starts it, r looks for one player by name, x stops it. Players
 * found are reported to the listener once each; the receivers seen are those on this machine.
 */
public class e_2 {

    private static final Map<FlingDiscovery.DiscoveryListener, String> listeners =
            Collections.synchronizedMap(new HashMap<>());
    private static boolean running;

    public static void q(Context context, FlingDiscovery.DiscoveryListener listener) {
        start(listener, null);
    }

    public static void r(Context context, String playerName, FlingDiscovery.DiscoveryListener listener) {
        start(listener, playerName);
    }

    public static void x() {
        synchronized (e_2.class) {
            running = false;
            listeners.clear();
        }
    }

    private static void start(FlingDiscovery.DiscoveryListener listener, String name) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        synchronized (e_2.class) {
            running = true;
            listeners.put(listener, name);
        }
        FireTvReceiver receiver = FireTvReceiver.local();
        if (name == null || name.equals(receiver.getName())) {
            listener.playerDiscovered(new RemotePlayer(receiver));
        }
    }

    /** Whether a discovery is running. */
    public static synchronized boolean isRunning() {
        return running;
    }

    /** Reports a receiver gone to every listener of the running discovery. */
    public static void lost(FireTvReceiver receiver) {
        FlingPlayer player = new RemotePlayer(receiver);
        FlingDiscovery.DiscoveryListener[] all;
        synchronized (listeners) {
            all = listeners.keySet().toArray(new FlingDiscovery.DiscoveryListener[0]);
        }
        for (FlingDiscovery.DiscoveryListener l : all) {
            l.playerLost(player);
        }
    }
}
