/*
 * Drives the FlingManager from getInstance against a local FireTvReceiver: start() discovers the
 * receiver, and leaveNetwork() makes it go away. Each test hands the manager a FlingListener and
 * checks the callbacks against the manager's device list and current device. The @After clears the
 * listener and the current device and stops both sides, so nothing set by one test is seen by the
 * next test that calls getInstance.
 */
package com.dallatia.camviewplus.live.fling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amazon.whisperplay.fling.receiver.FireTvReceiver;

import app.fling.discovery.FlingPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Casting to a Fire TV: a receiver that goes away is dropped and no longer cast to. */
@RunWith(RobolectricTestRunner.class)
public class FlingManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FireTvReceiver receiver = FireTvReceiver.local();

    @After
    public void stopDiscovery() {
        FlingManager manager = FlingManager.getInstance(context);
        manager.setCurrentDevice(null);
        manager.setFlingListener(null);
        manager.stop();
        receiver.stop();
    }

    @Test
    public void aReceiverThatGoesAwayIsNoLongerCastTo() {
        FlingManager manager = FlingManager.getInstance(context);
        // A counter the anonymous listener can change, since a captured local must be effectively
        // final.
        AtomicInteger lost = new AtomicInteger();
        manager.setFlingListener(new FlingListener() {
            @Override
            public void onDiscovered() {
            }

            @Override
            public void onLost() {
                lost.incrementAndGet();
            }

            @Override
            public void onDiscoverFailed() {
            }

            @Override
            public void onStatusChange() {
            }
        });
        manager.start();
        // get(0) assumes start() has already listed the receiver; if the list were still empty it
        // would throw here.
        manager.setCurrentDevice(manager.getDeviceList().get(0));
        // Leaving must fire onLost exactly once, empty the list and clear the current device that
        // was just set.
        receiver.leaveNetwork();
        assertEquals(1, lost.get());
        assertTrue(manager.getDeviceList().isEmpty());
        assertNull(manager.getCurrentDevice());

        // With no current device left, the fling must not reach the receiver, so its source stays
        // null.
        manager.fling("http://127.0.0.1:8080/live/ch1.m3u8", "Gate  CH1");
        assertNull(receiver.getSource());
    }

    @Test
    public void aListenerToldOfADiscoveryFindsTheNewReceiverInTheList() {
        FlingManager manager = FlingManager.getInstance(context);
        List<String> seen = new ArrayList<>();
        manager.setFlingListener(new FlingListener() {
            @Override
            public void onDiscovered() {
                // Reads the list inside the callback, which shows the new receiver is already in
                // it when onDiscovered fires.
                for (FlingPlayer player : manager.getDeviceList()) {
                    seen.add(player.getName());
                }
            }

            @Override
            public void onLost() {
            }

            @Override
            public void onDiscoverFailed() {
            }

            @Override
            public void onStatusChange() {
            }
        });
        manager.start();
        receiver.leaveNetwork();
        // Exactly one name: one discovery of one receiver, and leaving the network adds no further
        // discovery.
        assertEquals(List.of(receiver.getName()), seen);
    }
}
