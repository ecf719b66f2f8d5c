package com.dallatia.camviewplus.faceintelligence.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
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
 * From the live page's face panel: the faces and objects the recorder snapped are searched in a
 * time range, shown with their channel and time, and played.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSearchSnapedFacesTest {

    private SimulatedRecorder recorder;
    private RSDevice device;

    @Before
    public void start() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 2).withFaceIntelligence();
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

    /** The panel's search of dataType over the channel of that index. */
    private FaceSearchSnapedFacesActivity openSearch(int channel, int dataType) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        return FaceStart.openFromPanel(main, FaceStart.openFacePanel(main, device, channel), dataType,
                FaceSearchSnapedFacesActivity.class);
    }

    /** Picks the range in the date pickers and searches. */
    private static void search(FaceSearchSnapedFacesViewModel model, Calendar from, Calendar to) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what started before (the live page's permission request)
        }
        ShadowToast.reset();
        model.resultHandler.handle(from.getTimeInMillis(), FaceSearchSnapedFacesViewModel.REQUESTCODE_STARTTIME);
        model.resultHandler.handle(to.getTimeInMillis(), FaceSearchSnapedFacesViewModel.REQUESTCODE_ENDTIME);
        model.onStartSearch(null);
        FaceStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
    }

    private static Calendar today(int hour) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        return day;
    }

    /** The texts of the detail rows (algorithm, snap time, channel, similarity). */
    private static String rows(FaceSnapedFacesDetailsViewModel model) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < model.mAdapter.getItemCount(); i++) {
            Object row = model.mAdapter.getItem(i);
            if (row instanceof com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel) {
                text.append(((com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel) row)
                        .viewStatus.tvCenterTextContent.get()).append('|');
            }
        }
        return text.toString();
    }

    @Test
    public void searchesSnappedFacesInATimeRangeWithAndWithoutResults() throws Exception {
        recorder.snapAiEvent("face", 0, today(8).getTimeInMillis(), null);
        FaceSearchSnapedFacesActivity screen = openSearch(0, 1286);
        FaceSearchSnapedFacesViewModel model = screen.getViewModel();

        // 02:00-07:00 today: the recorder snapped nobody then, which the screen says
        search(model, today(2), today(7));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(RemoteSettingScreens.texts(ShadowToast.getLatestToast().getView())
                .contains(screen.getString(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA)));

        // 07:00-09:00 today: the face snapped at 08:00
        search(model, today(7), today(9));
        FaceShowGetSnapedFacesActivity results = FaceStart.next(screen, FaceShowGetSnapedFacesActivity.class);
        assertTrue(rows(results.getViewModel()), rows(results.getViewModel()).contains("08:00:00"));
    }

    @Test
    public void opensASnappedFaceEventsDetailAndPlaysIt() throws Exception {
        recorder.snapAiEvent("face", 0, today(1).getTimeInMillis(), null);
        FaceSearchSnapedFacesActivity screen = openSearch(0, 1286);
        search(screen.getViewModel(), today(0), today(23));
        FaceShowGetSnapedFacesActivity detail = FaceStart.next(screen, FaceShowGetSnapedFacesActivity.class);
        FaceSnapedFacesDetailsViewModel model = detail.getViewModel();
        FaceStart.await(() -> model.obseBitmapDrawable.get() != null);
        assertTrue(rows(model), rows(model).contains("01:00:00"));
        assertNotNull(model.obseBitmapDrawable.get());

        model.onPlay();
        FaceThumbnailsPlayActivity play = FaceStart.next(detail, FaceThumbnailsPlayActivity.class);
        assertFalse(play.isFinishing());
        FaceStart.await(() -> recorder.openSessions().contains("playback ch0"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("playback ch0"));
    }

    @Test
    public void showsASnappedObjectsChannelAndTimeAndPlaysIt() throws Exception {
        // a person or vehicle snapped on the second channel at 02:05
        recorder.snapAiEvent("object", 1, today(2).getTimeInMillis() + 5 * 60000, null);
        FaceSearchSnapedFacesActivity screen = openSearch(1, 1541);
        search(screen.getViewModel(), today(0), today(23));
        FaceShowGetSnapedFacesActivity detail = FaceStart.next(screen, FaceShowGetSnapedFacesActivity.class);
        FaceSnapedFacesDetailsViewModel model = detail.getViewModel();
        FaceStart.await(() -> model.obseBitmapDrawable.get() != null);
        String channelName = device.getChannelList().get(1).getModel().getChannelName();
        assertTrue(rows(model), rows(model).contains("02:05:00") && rows(model).contains("|" + channelName + "|"));

        model.onPlay();
        FaceStart.next(detail, FaceThumbnailsPlayActivity.class);
        FaceStart.await(() -> recorder.openSessions().contains("playback ch1"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("playback ch1"));
    }
}
