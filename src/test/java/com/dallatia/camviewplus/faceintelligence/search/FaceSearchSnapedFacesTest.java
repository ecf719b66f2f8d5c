/*
 * Drives the app end to end under Robolectric against a simulated two-channel recorder with face
 * intelligence. Each test seeds snapped events on the recorder, builds the main activity, adds the
 * recorder as a device and reaches the search screen through the live page's face panel. The
 * helpers find criteria rows by their label text, set a time picker's hour wheel and tap search,
 * then wait until either an activity has been started or a toast has appeared. Results are read as
 * the joined texts of the detail list's rows. Teardown logs out and deletes the device only when a
 * test has set the field, and it stops the recorder after every test.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.customwidget.popupwindow.WheelView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * From the live page's face panel: the faces and objects the recorder snapped are searched in a
 * time range, shown with their channel and time, and played.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSearchSnapedFacesTest {

    /**
     * A new recorder is made in start before each test and stopped in stop after it.
     */
    private SimulatedRecorder recorder;
    /**
     * Stays null until a test adds the device, which is why teardown checks it.
     */
    private RSDevice device;

    @Before
    public void start() throws Exception {
        // Two channels, so the object test can snap on channel index 1 and expect a "playback ch1"
        // session.
        recorder = new SimulatedRecorder("admin", "secret", 2).withFaceIntelligence();
        // Started before any activity is built, so addDevice can connect to its port.
        recorder.start(0);
    }

    @After
    public void stop() {
        // A test that fails before adding the device leaves this null, and only the recorder then
        // needs stopping.
        if (device != null) {
            device.logout();
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        recorder.stop();
    }

    /** The panel's search of dataType over the channel of that index. */
    private FaceSearchSnapedFacesActivity openSearch(int channel, int dataType) throws Exception {
        // Each call builds a new main activity, and the added device is kept in the field for
        // teardown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        // The panel is opened on the given channel, and dataType is passed through unchanged to
        // choose the screen opened from it.
        return FaceStart.openFromPanel(main, FaceStart.openFacePanel(main, device, channel), dataType,
                FaceSearchSnapedFacesActivity.class);
    }

    /** The criteria row labelled label. */
    private static View criterion(Activity screen, int label) {
        // The first RecyclerView under the content view is taken as the criteria list.
        RecyclerView criteria = RemoteSettingPath.child(screen.findViewById(android.R.id.content), RecyclerView.class);
        // Linear scan where the first row whose texts include the label wins, so a label repeated
        // in a later row is never reached.
        for (int i = 0; i < criteria.getAdapter().getItemCount(); i++) {
            if (RemoteSettingScreens.texts(FaceStart.row(criteria, i)).contains(screen.getString(label))) {
                return FaceStart.row(criteria, i);
            }
        }
        // An AssertionError rather than a null return, so a missing row fails the test with the
        // label in the message.
        throw new AssertionError("no row " + screen.getString(label));
    }

    /** Picks an hour for the time row labelled label: a tap on the row, the picker's hour wheel, OK. */
    private static void pick(Activity screen, int label, int hour) {
        // The tap opens a dialog, and the latest dialog is taken to be that picker.
        criterion(screen, label).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The parent of the first WheelView holds all the wheels. Child 3 gets the hour, and
        // children 4 and 5 are set to their first item, so pick(..., 8) matches the "08:00:00" the
        // results later show.
        ViewGroup wheels = (ViewGroup) RemoteSettingPath.child(picker, WheelView.class).getParent();
        ((WheelView) wheels.getChildAt(3)).setCurrentItem(hour);
        ((WheelView) wheels.getChildAt(4)).setCurrentItem(0);
        ((WheelView) wheels.getChildAt(5)).setCurrentItem(0);
        // The confirm button is found by the platform's OK text.
        RemoteSettingScreens.viewWithText(picker, screen.getString(android.R.string.ok)).performClick();
    }

    /** Picks today's range from hour to hour and taps search. */
    private static void search(Activity screen, int from, int to) throws Exception {
        // getNextStartedActivity removes each queued start, so the await below can only be
        // satisfied by what this search starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what started before (the live page's permission request)
        }
        // Cleared so a toast from an earlier search cannot satisfy the await.
        ShadowToast.reset();
        pick(screen, R.string.FACE_FACES_SEARCH_STARTTIME, from);
        pick(screen, R.string.FACE_FACES_SEARCH_ENDTIME, to);
        // The first Button under the content view is taken as the search button.
        RemoteSettingPath.child(screen.findViewById(android.R.id.content), Button.class).performClick();
        // peek rather than get leaves the started activity queued, so callers can still take it
        // with FaceStart.next or assert there is none.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
    }

    /**
     * Today at the given hour with minutes and seconds zeroed. Milliseconds keep the current
     * value, which the assertions never see because they compare to the second.
     */
    private static Calendar today(int hour) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        return day;
    }

    /** The texts the detail screen's rows show (algorithm, snap time, channel, similarity). */
    private static String rows(FaceShowGetSnapedFacesActivity detail) {
        // The list's row texts are joined with a bar before, between and after each text. Rows
        // ["a","b"] and ["c"] give "|a|b|c|", so a caller can match a whole text as "|name|".
        RecyclerView list = RemoteSettingPath.child(detail.findViewById(android.R.id.content), RecyclerView.class);
        StringBuilder text = new StringBuilder("|");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            text.append(String.join("|", RemoteSettingScreens.texts(FaceStart.row(list, i)))).append('|');
        }
        return text.toString();
    }

    @Test
    public void searchesSnappedFacesInATimeRangeWithAndWithoutResults() throws Exception {
        // One face on channel 0 at 08:00 today; the last argument is null.
        recorder.snapAiEvent("face", 0, today(8).getTimeInMillis(), null);
        // 1286 is passed through as the data type.
        FaceSearchSnapedFacesActivity screen = openSearch(0, 1286);
        // the count to find is shown in its edit row
        assertTrue(RemoteSettingScreens.texts(criterion(screen, R.string.FACE_FACES_SEARCH_COUNT)).contains("200"));

        // 02:00-07:00 today: the recorder snapped nobody then, which the screen says
        search(screen, 2, 7);
        // get consumes the queue, and a null means the empty range started no result screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The no-data message is read from the toast's own view texts.
        assertTrue(RemoteSettingScreens.texts(ShadowToast.getLatestToast().getView())
                .contains(screen.getString(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA)));

        // 07:00-09:00 today: the face snapped at 08:00
        search(screen, 7, 9);
        // Takes the activity the search started and builds it.
        FaceShowGetSnapedFacesActivity results = FaceStart.next(screen, FaceShowGetSnapedFacesActivity.class);
        // The rows fill in asynchronously, so this waits before asserting.
        await(() -> rows(results).contains("08:00:00"));
        // The joined rows are the failure message, so a failing run shows what was listed.
        assertTrue(rows(results), rows(results).contains("08:00:00"));
    }

    @Test
    public void opensASnappedFaceEventsDetailAndPlaysIt() throws Exception {
        // The face at 01:00 lies inside the 0–23 range searched below.
        recorder.snapAiEvent("face", 0, today(1).getTimeInMillis(), null);
        FaceSearchSnapedFacesActivity screen = openSearch(0, 1286);
        search(screen, 0, 23);
        FaceShowGetSnapedFacesActivity detail = FaceStart.next(screen, FaceShowGetSnapedFacesActivity.class);
        FaceSnapedFacesDetailsViewModel model = detail.getViewModel();
        // Waits for the picture to load before reading the rows.
        await(() -> model.obseBitmapDrawable.get() != null);
        assertTrue(rows(detail), rows(detail).contains("01:00:00"));
        assertNotNull(model.obseBitmapDrawable.get());

        // The play control is found by its ▶ text.
        RemoteSettingScreens.viewWithText(detail.findViewById(android.R.id.content), "\u25B6").performClick();
        FaceThumbnailsPlayActivity play = FaceStart.next(detail, FaceThumbnailsPlayActivity.class);
        assertFalse(play.isFinishing());
        // The recorder names sessions by kind and channel, so this waits for a playback on channel
        // 0.
        await(() -> recorder.openSessions().contains("playback ch0"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("playback ch0"));
        // the playback's record button records it (tapped again while the playback still seeks to the face)
        View record = RemoteSettingScreens.viewWithText(play.findViewById(android.R.id.content), play.getString(R.string.IDS_SETTINGS_REC_RECORD));
        // The tap sits inside the polled condition, so every poll taps once more until the view
        // model reports recording selected.
        await(() -> {
            record.performClick();
            return play.getViewModel().viewStatus.obserRecordSelected.get();
        });
        assertTrue(play.getViewModel().viewStatus.obserRecordSelected.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture decoded under the default graphics has no pixels
    public void searchesByThePictureShownInTheAlarmGroupsChecked() throws Exception {
        // a pale face (grey 228) at 07:00, a dark one at 08:00; a pale picture (grey 222) is picked
        recorder.snapFace(0, today(7).getTimeInMillis(), "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mN4AgAA5gDl9VLzQwAAAABJRU5ErkJggg==");
        // A face at 08:00 with a null last argument; the picture search below is expected to leave
        // it out.
        recorder.snapAiEvent("face", 0, today(8).getTimeInMillis(), null);
        // Two groups, so the picker list is awaited at a count of 2.
        recorder.addFaceGroup("Staff");
        recorder.addFaceGroup("Visitors");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        FaceIntelligenceView panel = FaceStart.openFacePanel(main, device);
        // Drained here because FaceStart.next later expects the search screen to be the next
        // started activity.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what started before (the live page's permission request)
        }
        // null is passed as the activity class for the search-by-image entry.
        FaceStart.openFromPanel(main, panel, R.string.FACE_TITLE_SEARCHBYIMAGE, null);
        // pickPicture returns the activity that then starts the search screen with the picked
        // picture.
        FaceSearchSnapedFacesActivity screen = FaceStart.next(FaceStart.pickPicture(main,
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mO4BwAA4ADfqwNYewAAAABJRU5ErkJggg=="), FaceSearchSnapedFacesActivity.class);
        // the picture shows
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // In the screen's root layout, child 1 is the picture and child 2 is the picture list read
        // at the end.
        android.widget.ImageView picture = (android.widget.ImageView) content.getChildAt(1);
        await(() -> picture.getVisibility() == View.VISIBLE);
        android.graphics.Bitmap shown = bitmapOf(picture);
        // Checks the centre pixel for an exact grey 222, the picked picture's colour.
        assertTrue(picture.getVisibility() == View.VISIBLE && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == android.graphics.Color.rgb(222, 222, 222));

        // the alarm-group row opens the group picker, whose select-all button checks or unchecks every group
        criterion(screen, R.string.FACE_FACES_SEARCH_ALARMGROUP).performClick();
        // The intent is taken without building an activity, so the picker can be built here and
        // its result handed back by hand.
        android.content.Intent pick = FaceStart.nextIntent(screen, FaceGroupSelectionActivity.class);
        FaceGroupSelectionActivity picker = Robolectric.buildActivity(FaceGroupSelectionActivity.class, pick).setup().get();
        RecyclerView groups = RemoteSettingPath.child(picker.findViewById(android.R.id.content), RecyclerView.class);
        // Groups load asynchronously, and both must be listed before their checkboxes are read.
        await(() -> groups.getAdapter().getItemCount() == 2);
        View checkAll = RemoteSettingScreens.viewWithText(picker.findViewById(android.R.id.content),
                picker.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
        assertTrue(checked(groups, 0) && checked(groups, 1)); // the search's groups come checked
        checkAll.performClick();
        // The state after the first tap is recorded rather than assumed. If that tap unchecks
        // both, all is true and the second tap must check both again.
        boolean all = !checked(groups, 0);
        checkAll.performClick();
        assertTrue(checked(groups, 0) == all && checked(groups, 1) == all);
        // back, the search shows the groups checked
        picker.onBackPressed();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The row's second text is the summary of the chosen groups.
        String groupsShown = RemoteSettingScreens.texts(criterion(screen, R.string.FACE_FACES_SEARCH_ALARMGROUP)).get(1);
        // With every group checked the row shows the group-list label; with none it shows an empty
        // text.
        assertEquals(all ? screen.getString(R.string.FACE_FACES_SEARCH_GROUPLIST) : "", groupsShown);

        // the search finds the pale face only; the picture list's row shows the picture too
        search(screen, 0, 23);
        FaceShowGetSnapedFacesActivity results = FaceStart.next(screen, FaceShowGetSnapedFacesActivity.class);
        // Waits until any whole-hour time is listed.
        await(() -> rows(results).contains(":00:00"));
        assertTrue(rows(results), rows(results).contains("07:00:00") && !rows(results).contains("08:00:00"));
        // The search screen's own picture list, whose first row must hold a bitmap too.
        View row = FaceStart.row((RecyclerView) content.getChildAt(2), 0);
        assertNotNull(bitmapOf(row.findViewById(R.id.face_image)));
    }

    /** The bitmap a picture view shows (an ImageView given no bitmap still holds an empty drawable). */
    private static android.graphics.Bitmap bitmapOf(View picture) {
        // Fails with a ClassCastException when the drawable is not a BitmapDrawable.
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) picture).getDrawable()).getBitmap();
    }

    private static boolean checked(RecyclerView list, int position) {
        // Runs pending main-looper work so checkbox changes from a tap show before the box is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((android.widget.CheckBox) FaceStart.row(list, position).findViewById(R.id.checkbox_right_icon)).isChecked();
    }

    @Test
    public void showsASnappedObjectsChannelAndTimeAndPlaysIt() throws Exception {
        // a person or vehicle snapped on the second channel at 02:05
        recorder.snapAiEvent("object", 1, today(2).getTimeInMillis() + 5 * 60000, null);
        // Channel index 1 with data type 1541, passed through as is.
        FaceSearchSnapedFacesActivity screen = openSearch(1, 1541);
        search(screen, 0, 23);
        FaceShowGetSnapedFacesActivity detail = FaceStart.next(screen, FaceShowGetSnapedFacesActivity.class);
        FaceSnapedFacesDetailsViewModel model = detail.getViewModel();
        await(() -> model.obseBitmapDrawable.get() != null);
        // The channel name is taken from the device's own channel model at index 1.
        String channelName = device.getChannelList().get(1).getModel().getChannelName();
        // The bars around the name make it match a whole row text, not part of a longer one.
        assertTrue(rows(detail), rows(detail).contains("02:05:00") && rows(detail).contains("|" + channelName + "|"));

        RemoteSettingScreens.viewWithText(detail.findViewById(android.R.id.content), "\u25B6").performClick();
        FaceStart.next(detail, FaceThumbnailsPlayActivity.class);
        // The playback must open on channel 1, the channel of the snapped object.
        await(() -> recorder.openSessions().contains("playback ch1"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("playback ch1"));
    }
}
