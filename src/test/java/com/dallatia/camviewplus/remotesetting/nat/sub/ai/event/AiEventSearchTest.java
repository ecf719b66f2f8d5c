package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.AiMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The AI events of the remote settings' AI menu: today's snapped faces are searched (none yet, then
 * the one the recorder snapped), and a tap on the found event plays its recording.
 */
@RunWith(RobolectricTestRunner.class)
public class AiEventSearchTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
        // a recorder with face events: its login says so
        path.recorder.withAiEvents();
        path.device.logout();
        path.device.login();
        await(() -> path.device.isConnected.get() && path.device.checkIsSupportFaceParameter());
        assertTrue("face events offered", path.device.checkIsSupportFaceParameter());
    }

    @After
    public void stop() {
        path.close();
    }

    private static void search(EventSearchActivity screen) throws InterruptedException {
        ShadowToast.reset();
        Button button = RemoteSettingPath.child(screen.getWindow().getDecorView(), Button.class);
        button.performClick();
        await(() -> ShadowToast.getLatestToast() != null || !screen.getRows().isEmpty());
    }

    @Test
    public void searchesTodaysFaceEventsAndPlaysOne() throws Exception {
        EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, R.id.setting_item_ai_event_face);
        // the face groups to search in come first
        EventSearchViewModel search = new androidx.lifecycle.ViewModelProvider(screen).get(EventSearchViewModel.class);
        await(() -> search.groupLive.getValue() != null);

        // nothing snapped today yet
        search(screen);
        assertTrue(screen.getRows().isEmpty());
        assertTrue(com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.texts(ShadowToast.getLatestToast().getView())
                .contains(screen.getString(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA)));

        // a face snapped on the first channel a minute ago (at midnight when the day is younger)
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long time = Math.max(midnight.getTimeInMillis(), (System.currentTimeMillis() - 60000) / 1000 * 1000);
        path.recorder.snapAiEvent("face", 0, time, null);
        search(screen);
        assertEquals(1, screen.getRows().size());
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
        assertEquals("CH1  " + at, screen.getRows().get(0));

        ListView list = RemoteSettingPath.child(screen.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, 0, 0);
        Activity play = RemoteSettingPath.startNext(screen);
        assertTrue(play instanceof FaceThumbnailsPlayActivity);
        assertFalse(play.isFinishing());
        assertEquals(at, EventCache.INSTANCE.getCurrentPlaybackInfo().getmBeginTime());
        // the recorder plays the event's recording
        await(() -> path.recorder.openSessions().contains("playback ch0"));
        assertTrue(path.recorder.openSessions().toString(), path.recorder.openSessions().contains("playback ch0"));
    }
}
