/*
 * Tests the left-object event list under Robolectric with a one-channel simulated recorder.
 * Instead of using the pickers, it sets the time range by passing epoch milliseconds straight to
 * the view model's result handler with start and end request codes, then calls onStartSearch. A
 * range without a matching record starts no activity. A matching one starts EventListActivity,
 * whose rows are read through getRows, and a tap on its first item opens playback.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * From the live page's face panel: the left-object events (records of type 32) of a time range are
 * listed, and a tap plays one.
 */
@RunWith(RobolectricTestRunner.class)
public class LeftObjectEventsTest {

    private SimulatedRecorder recorder;
    private RSDevice device;

    @Before
    public void start() throws Exception {
        // A single channel, so the event recorded on channel 0 is the only one.
        recorder = new SimulatedRecorder("admin", "secret", 1).withFaceIntelligence();
        recorder.start(0);
    }

    @After
    public void stop() {
        if (device != null) {
            device.logout();
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        recorder.stop();
    }

    private static Calendar today(int hour) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        // Milliseconds are cleared too, so the range edges fall exactly on the hour.
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static void search(FaceSearchSnapedFacesViewModel model, Calendar from, Calendar to) throws Exception {
        // Removes every queued started activity, so only one started by this search can end the
        // wait.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what started before (the live page's permission request)
        }
        // Cleared so an earlier toast cannot end the wait.
        ShadowToast.reset();
        // The request code tells the handler whether the milliseconds are the start or the end of
        // the range.
        model.resultHandler.handle(from.getTimeInMillis(), FaceSearchSnapedFacesViewModel.REQUESTCODE_STARTTIME);
        model.resultHandler.handle(to.getTimeInMillis(), FaceSearchSnapedFacesViewModel.REQUESTCODE_ENDTIME);
        // The search is started directly with a null view.
        model.onStartSearch(null);
        // peek keeps the started activity queued for FaceStart.next or for the assertNull.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void listsLeftObjectEventsOfARangeAndPlaysOne() throws Exception {
        // A type-32 record on channel 0 at 10:05, inside 09:00–11:00 and outside 07:00–09:00.
        recorder.recordEvent(0, today(10).getTimeInMillis() + 5 * 60000, 32);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        // The panel is opened without a channel, and 1538 is passed through as the data type.
        FaceSearchSnapedFacesActivity screen = FaceStart.openFromPanel(main, FaceStart.openFacePanel(main, device), 1538,
                FaceSearchSnapedFacesActivity.class);

        // 07:00-09:00: the motion and normal recordings only, no left object
        search(screen.getViewModel(), today(7), today(9));
        // Only the absence of a started screen is asserted here; a toast would also have ended the
        // wait.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        search(screen.getViewModel(), today(9), today(11));
        EventListActivity list = FaceStart.next(screen, EventListActivity.class);
        // Exactly one row, the 10:05 record.
        assertEquals(1, list.getRows().size());
        assertTrue(list.getRows().get(0), list.getRows().get(0).contains("10:05:00"));

        // The ListView is the first child of the content view.
        ListView rows = (ListView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks position 0 with a null view and id 0.
        rows.performItemClick(null, 0, 0);
        FaceThumbnailsPlayActivity play = FaceStart.next(list, FaceThumbnailsPlayActivity.class);
        assertFalse(play.isFinishing());
    }
}
