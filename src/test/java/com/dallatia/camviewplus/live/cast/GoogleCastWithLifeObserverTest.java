package com.dallatia.camviewplus.live.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Google Cast from the live view: a session with the receiver, a live URL loaded on it, stopped. */
@RunWith(RobolectricTestRunner.class)
public class GoogleCastWithLifeObserverTest {

    @Test
    public void castsALiveUrlWhileASessionIsOpenAndStopsWithIt() throws Exception {
        List<Boolean> connected = new ArrayList<>();
        List<Boolean> shown = new ArrayList<>();
        GoogleCastWithLifeObserver observer = new GoogleCastWithLifeObserver(new GoogleCastWithLifeObserver.CastStateCallback() {
            @Override
            public void onNeedShow(boolean need) {
                shown.add(need);
            }

            @Override
            public void onCastConnected(boolean castConnected) {
                connected.add(castConnected);
            }
        });
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getLifecycle().addObserver(observer);
        long deadline = System.currentTimeMillis() + 3000;
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No device in the list supports casting, so the cast button stays hidden.
        assertEquals(Boolean.FALSE, shown.get(shown.size() - 1));
        assertNull(observer.getRemoteMediaClient());

        CastDevice receiver = CastDevice.local();
        CastContext.getSharedInstance(controller.get()).getSessionManager().startSession(receiver);
        assertEquals(Boolean.TRUE, connected.get(connected.size() - 1));
        RemoteMediaClient client = observer.getRemoteMediaClient();
        client.load(new MediaInfo.Builder("http://127.0.0.1:8080/live/ch1.m3u8")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("videos/mp4").build(),
                new MediaLoadOptions.Builder().setAutoplay(true).build());
        assertTrue(receiver.isPlaying());
        assertEquals("http://127.0.0.1:8080/live/ch1.m3u8", receiver.getMediaInfo().getContentId());

        CastContext.getSharedInstance(controller.get()).getSessionManager().endCurrentSession(true);
        assertFalse(receiver.isPlaying());
        assertEquals(Boolean.FALSE, connected.get(connected.size() - 1));
        assertNull(observer.getRemoteMediaClient());
        controller.pause().stop().destroy();
    }
}
