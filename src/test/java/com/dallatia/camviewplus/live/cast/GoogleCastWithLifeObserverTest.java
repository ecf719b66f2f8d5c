/*
 * Checks that a GoogleCastWithLifeObserver attached to a resumed activity's lifecycle tells its
 * callback to hide the cast button and holds no remote media client. Every onNeedShow value is
 * recorded, and the main looper is pumped until one arrives or three seconds pass.
 */
package com.dallatia.camviewplus.live.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The cast button stays hidden while no device in the list supports casting. */
@RunWith(RobolectricTestRunner.class)
public class GoogleCastWithLifeObserverTest {

    @Test
    public void staysHiddenWhileNoDeviceSupportsCasting() throws Exception {
        // Holds every onNeedShow value in the order it came; only the last one is checked, since
        // the observer may report more than once.
        List<Boolean> shown = new ArrayList<>();
        GoogleCastWithLifeObserver observer = new GoogleCastWithLifeObserver(new GoogleCastWithLifeObserver.CastStateCallback() {
            @Override
            public void onNeedShow(boolean need) {
                shown.add(need);
            }

            @Override
            public void onCastConnected(boolean castConnected) {
            }
        });
        // setup() takes the activity through create, start and resume, so adding the observer
        // afterwards replays those lifecycle events to it.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getLifecycle().addObserver(observer);
        // Polls: the 20 ms sleep gives background work time, and idle() runs what it posted to the
        // main looper. If nothing arrives within 3000 ms the list stays empty and shown.get(-1)
        // throws, failing the test.
        long deadline = System.currentTimeMillis() + 3000;
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No device in the list supports casting, so the cast button stays hidden.
        assertEquals(Boolean.FALSE, shown.get(shown.size() - 1));
        assertNull(observer.getRemoteMediaClient());
        // Takes the observer through pause, stop and destroy so it can release what it set up.
        controller.pause().stop().destroy();
    }
}
