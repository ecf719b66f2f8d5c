package com.amazon.whisperplay.fling.media.controller.impl;

import android.content.Context;

import app.fling.discovery.FlingDiscovery;
import app.fling.discovery.FlingPlayer;

import com.amazon.whisperplay.fling.receiver.FireTvReceiver;

/**
 * Discovery of fling players, everywhere or for one player by name. Each Fire TV that the
 * discovery finds or loses is reported to the listener as a player.
 */
public class PlayerDiscovery {

    public static void startDiscovery(Context context, FlingDiscovery.DiscoveryListener listener) {
        discoverPlayerByName(context, null, listener);
    }

    public static void discoverPlayerByName(Context context, String playerName, FlingDiscovery.DiscoveryListener listener) {
        FireTvReceiver.discover((receiver, found) -> {
            FlingPlayer player = new RemotePlayer(receiver);
            if (!found) {
                listener.playerLost(player);
            } else if (playerName == null || playerName.equals(receiver.getName())) {
                listener.playerDiscovered(player);
            }
        });
    }

    public static void stopDiscovery() {
        FireTvReceiver.stopDiscovery();
    }
}
