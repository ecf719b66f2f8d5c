package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.popupwindow.WheelView;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsTest;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.AiMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The AI events of the remote settings' AI menu: today's snapped faces are searched (none yet, then
 * the two the recorder snapped), listed by channel and time; a tap opens an event (its back icon
 * above its content), whose next and previous step through the list and whose play plays its
 * recording. The filters (time, channels, groups) narrow the search, a search again starts from
 * its first page, and the list's end loads the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class AiEventSearchTest {

    private RemoteSettingPath path;
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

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
        java.util.TimeZone.setDefault(zone);
        path.close();
    }

    /** The search screen's save icon searches today's events; the list of those found shows. */
    static void search(EventSearchActivity screen) throws InterruptedException {
        ShadowToast.reset();
        screen.findViewById(R.id.setup_iv_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null || screen.findViewById(R.id.event_rv) != null);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Midnight of the day days from today. */
    static Calendar day(int days) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        at.add(Calendar.DAY_OF_MONTH, days);
        return at;
    }

    /** The face event search, once the recorder's face groups came in. */
    private EventSearchActivity openSearch() throws Exception {
        EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, R.id.setting_item_ai_event_face);
        EventSearchViewModel search = new androidx.lifecycle.ViewModelProvider(screen).get(EventSearchViewModel.class);
        await(() -> search.groupLive.getValue() != null);
        return screen;
    }

    /** Searches and answers how many events the list shows, once it loaded what its end asks for. */
    private static int found(EventSearchActivity screen) throws InterruptedException {
        search(screen);
        RecyclerView list = screen.findViewById(R.id.event_rv);
        if (list == null) {
            return 0;
        }
        FaceStart.row(list, 0);
        await(() -> !new androidx.lifecycle.ViewModelProvider(screen).get(EventListViewModel.class).hasMore());
        int count = list.getAdapter().getItemCount();
        assertEquals(String.valueOf(count), text(screen.getWindow().getDecorView(), R.id.title_text));
        screen.onBackPressed();
        return count;
    }

    /** Picks at in the time picker of the filter row labelled label. */
    private static void pickTime(EventSearchActivity screen, int label, Calendar at) {
        RemoteSettingScreens.inRow(screen, screen.getString(label), View.class).findViewById(R.id.edit_view).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] items = {at.get(Calendar.YEAR) - 1900, at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH) - 1,
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)};
        android.view.ViewGroup wheels = (android.view.ViewGroup) RemoteSettingScreens.find(picker, WheelView.class).getParent();
        for (int i = 0; i < items.length; i++) {
            ((WheelView) wheels.getChildAt(i)).setCurrentItem(items[i]);
        }
        RemoteSettingScreens.viewWithText(picker, screen.getString(android.R.string.ok)).performClick();
    }

    /** Unchecks the choice of the filter row labelled label. */
    private static void uncheck(EventSearchActivity screen, int label, String choice) {
        View row = RemoteSettingScreens.inRow(screen, screen.getString(label), View.class);
        ((View) RemoteSettingScreens.viewWithText(row, choice).getParent()).findViewById(R.id.cb_select).performClick();
    }

    @Test
    public void filtersNarrowTheSearchToADayChannelAndGroup() throws Exception {
        path.recorder.addFaceGroup("Staff");
        path.recorder.addFaceGroup("Visitors");
        // yesterday Staff at 10 on the first channel and at 11 on the second, Visitors at 12 on
        // the first; Staff two days ago and today on the first
        long yesterday = day(-1).getTimeInMillis();
        path.recorder.snapAiEvent("face", 0, yesterday + 10 * 3600000, null, "Staff");
        path.recorder.snapAiEvent("face", 1, yesterday + 11 * 3600000, null, "Staff");
        path.recorder.snapAiEvent("face", 0, yesterday + 12 * 3600000, null, "Visitors");
        path.recorder.snapAiEvent("face", 0, day(-2).getTimeInMillis() + 10 * 3600000, null, "Staff");
        path.recorder.snapAiEvent("face", 0, Math.max(day(0).getTimeInMillis(), System.currentTimeMillis() - 60000), null, "Staff");
        EventSearchActivity screen = openSearch();

        // today on all channels and groups by default
        assertEquals(1, found(screen));
        Calendar end = day(0);
        end.add(Calendar.SECOND, -1);
        pickTime(screen, R.string.IDS_START_TIME, day(-1));
        pickTime(screen, R.string.IDS_END_TIME, end);
        assertEquals(3, found(screen));
        uncheck(screen, R.string.IDS_CHANNEL, "CH2");
        assertEquals(2, found(screen));
        uncheck(screen, R.string.FACE_FACES_SEARCH_ALARMGROUP, "Visitors");
        assertEquals(1, found(screen));
    }

    @Test
    public void searchesAgainFromTheFirstPageAndLoadsPastTwentyAtTheListsEnd() throws Exception {
        long time = Math.max(day(0).getTimeInMillis(), System.currentTimeMillis() - 120000);
        for (int i = 0; i < 23; i++) {
            path.recorder.snapAiEvent("face", i % 4, time, null);
        }
        EventSearchActivity screen = openSearch();
        assertEquals(23, found(screen));
        // and one more now
        path.recorder.snapAiEvent("face", 0, System.currentTimeMillis() / 1000 * 1000, null);
        assertEquals(24, found(screen));
    }

    /** A face on a channel the device does not list shows no channel name, not the one before it. */
    @Test
    public void aFaceOnAChannelTheDeviceDoesNotListShowsNoChannelName() {
        EventCache.INSTANCE.setDevice(path.device);
        eventresult.CachedObjInfo page = new eventresult.CachedObjInfo();
        page.setData(new com.google.gson.Gson().fromJson("{\"snapedFaceInfo\":[{\"chn\":0,\"start_time\":1765000000,"
                + "\"face_image\":\"\"},{\"chn\":9,\"start_time\":1765000060,\"face_image\":\"\"}]}", eventresult.CachedObjInfo.Payload.class));
        EventListViewModel list = new EventListViewModel();
        list.addResult(page, true);
        assertEquals("CH1", list.getEvents().get(0).observeChannel.getValue());
        assertEquals("", list.getEvents().get(1).observeChannel.getValue());
    }

    /** Turning the screen keeps the one list of what was found; back then returns to the search. */
    @Test
    public void turningTheScreenKeepsOneListOfTheEventsFound() throws Exception {
        long time = Math.max(day(0).getTimeInMillis(), System.currentTimeMillis() - 120000);
        for (int i = 0; i < 23; i++) {
            path.recorder.snapAiEvent("face", i % 4, time, null);
        }
        EventSearchActivity screen = openSearch();
        search(screen);
        FaceStart.row(screen.findViewById(R.id.event_rv), 0);
        await(() -> !new androidx.lifecycle.ViewModelProvider(screen).get(EventListViewModel.class).hasMore());
        screen.recreate();
        await(() -> true);
        EventSearchActivity turned = (EventSearchActivity) org.robolectric.util.ReflectionHelpers.<org.robolectric.android.controller.ActivityController<?>>getField(
                org.robolectric.Shadows.shadowOf(screen), "controller").get();
        assertEquals(1, turned.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("23", text(turned.getWindow().getDecorView(), R.id.title_text));
        turned.onBackPressed();
        await(() -> true);
        assertNull(turned.findViewById(R.id.event_rv));
    }

    /** The widths of the buttons in view, the screen laid out in a phone's window. */
    private static java.util.List<Integer> buttonWidths(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        java.util.List<Integer> widths = new java.util.ArrayList<>();
        java.util.Deque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(decor));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof android.widget.Button && view.isShown()) {
                widths.add(view.getWidth());
            }
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return widths;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void searchesTodaysFaceEventsAndStepsThroughAndPlaysThem() throws Exception {
        EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, R.id.setting_item_ai_event_face);
        // the face groups to search in come first
        EventSearchViewModel search = new androidx.lifecycle.ViewModelProvider(screen).get(EventSearchViewModel.class);
        await(() -> search.groupLive.getValue() != null);

        // nothing snapped today yet
        search(screen);
        assertNull(screen.findViewById(R.id.event_rv));
        assertTrue(com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.texts(ShadowToast.getLatestToast().getView())
                .contains(screen.getString(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA)));

        // faces snapped on the first channel two minutes ago and on the second one a minute ago
        // (at midnight when the day is younger)
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String[] at = new String[2];
        for (int channel = 0; channel < 2; channel++) {
            long time = Math.max(midnight.getTimeInMillis(), (System.currentTimeMillis() - 60000 * (2 - channel)) / 1000 * 1000);
            path.recorder.snapAiEvent("face", channel, time, null);
            at[channel] = format.format(time);
        }
        search(screen);
        RecyclerView list = screen.findViewById(R.id.event_rv);
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.title_text));
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = FaceStart.row(list, i);
            assertEquals("CH" + (i + 1), text(row, R.id.channel_text));
            assertEquals(at[i], text(row, R.id.time_text));
        }

        // a tap opens the first event; next steps to the second, previous back
        FaceStart.row(list, 0).performClick();
        await(() -> screen.findViewById(R.id.next_button) != null);
        // its back icon lies above the content, not under the play button
        View back = screen.findViewById(R.id.iv_left);
        assertSame(back, FaceGroupsTest.tapReaches(screen, back));
        View previous = screen.findViewById(R.id.previous_button);
        View next = screen.findViewById(R.id.next_button);
        assertTrue(!previous.isEnabled() && next.isEnabled());
        // with the event's picture
        android.widget.ImageSwitcher picture = screen.findViewById(R.id.detail_image);
        assertNotNull(((android.widget.ImageView) picture.getCurrentView()).getDrawable());
        next.performClick();
        await(() -> true);
        assertTrue(previous.isEnabled() && !next.isEnabled());
        previous.performClick();
        await(() -> true);
        assertTrue(!previous.isEnabled() && next.isEnabled());
        next.performClick();
        await(() -> true);

        // play plays the event shown: the recorder plays the second channel's recording
        screen.findViewById(R.id.play_button).performClick();
        Activity play = RemoteSettingPath.startNext(screen);
        assertTrue(play instanceof FaceThumbnailsPlayActivity);
        assertFalse(play.isFinishing());
        // on a phone each of its seven tools has its room
        assertTrue(buttonWidths(play).toString(), buttonWidths(play).size() == 7 && buttonWidths(play).stream().allMatch(width -> width >= 144));
        assertEquals(at[1], EventCache.INSTANCE.getCurrentPlaybackInfo().getmBeginTime());
        await(() -> path.recorder.openSessions().contains("playback ch1"));
        assertTrue(path.recorder.openSessions().toString(), path.recorder.openSessions().contains("playback ch1"));
    }

    /** It snaps each kind on a channel of its own, a minute apart until now (at midnight when the day is younger); their times. */
    private String[] snap(String... kinds) {
        Calendar midnight = day(0);
        String[] at = new String[kinds.length];
        for (int channel = 0; channel < kinds.length; channel++) {
            long time = Math.max(midnight.getTimeInMillis(), (System.currentTimeMillis() - 60000 * (kinds.length - channel)) / 1000 * 1000);
            String[] kind = kinds[channel].split(" in ");
            path.recorder.snapAiEvent(kind[0], channel, time, null, kind.length > 1 ? kind[1] : null);
            at[channel] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
        }
        return at;
    }

    @Test
    public void faceDetailShowsTheFacesRowsAndAPictureAtEachStep() throws Exception {
        // outside UTC: the detail shows the times the list shows
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        path.recorder.addFaceGroup("Staff");
        EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, R.id.setting_item_ai_event_face);
        EventSearchViewModel search = new androidx.lifecycle.ViewModelProvider(screen).get(EventSearchViewModel.class);
        await(() -> search.groupLive.getValue() != null);
        String[] at = snap("face", "face", "face in Staff");
        search(screen);
        assertEquals(at[0], text(FaceStart.row(screen.findViewById(R.id.event_rv), 0), R.id.time_text));
        FaceStart.row(screen.findViewById(R.id.event_rv), 0).performClick();
        await(() -> screen.findViewById(R.id.next_button) != null);

        // a row for each face: its picture, channel, time and similarity (the one matched to a
        // group at the group's 70 %, none for the others)
        RecyclerView rows = screen.findViewById(R.id.detail_recycler);
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = FaceStart.row(rows, i);
            assertNotNull(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) row.findViewById(R.id.thumbnail)).getDrawable()).getBitmap());
            assertEquals(java.util.Arrays.asList("CH" + (i + 1), at[i], i == 2 ? "70%" : "--"), com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.texts(row));
        }

        // the picture shows after each step, not the switcher's other, empty child
        android.widget.ImageSwitcher picture = screen.findViewById(R.id.detail_image);
        for (int step : new int[] {R.id.next_button, R.id.next_button, R.id.previous_button, R.id.previous_button}) {
            screen.findViewById(step).performClick();
            await(() -> true);
            assertNotNull(((android.widget.ImageView) picture.getCurrentView()).getDrawable());
        }
    }

    @Test
    public void pedestrianAndVehicleRowsFindThePeopleAndVehiclesSnapped() throws Exception {
        String[] at = snap("person", "vehicle", "face");
        int[][] pages = {{R.id.setting_item_ai_event_pedestrian, 3}, {R.id.setting_item_ai_event_vehicle, 4}};
        for (int kind = 0; kind < 2; kind++) {
            EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, pages[kind][0]);
            assertEquals(pages[kind][1], screen.getIntent().getIntExtra("event_type", 0));
            search(screen);
            RecyclerView list = screen.findViewById(R.id.event_rv);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("CH" + (kind + 1), text(FaceStart.row(list, 0), R.id.channel_text));
            assertEquals(at[kind], text(FaceStart.row(list, 0), R.id.time_text));
        }
    }
}
