package com.dallatia.camviewplus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait for what the app's threads or a stand-in do, the main looper running meanwhile. */
public final class Await {

    private Await() {
    }

    /** Waits up to 8 s for the condition (asked once a turn: it may take what it finds); whether it held. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return holds;
    }
}
