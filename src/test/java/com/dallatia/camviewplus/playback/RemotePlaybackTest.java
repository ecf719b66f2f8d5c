/*
 * Robolectric tests of the remote playback page, run against a SimulatedRecorder that is added
 * before each test as the device "Shop" and stopped and removed after it. The tests open the page
 * from MainActivity's drawer or from an alarm on the notifications page. They drive it with
 * clicks, touch events and direct calls on the fragment's view models. They check the recorder's
 * open sessions, named "playback chN" with N counted from zero, and the times and layout each
 * window shows. settle lets posted main-thread work run, and await polls for work that finishes
 * off the main thread. The openPlayback helpers, openPlaybackWithSyncPlay, tapRow and
 * playTheDevice supply the shared ways in.
 */
package com.dallatia.camviewplus.playback;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.StoredAlarms;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/** From the drawer's playback page: search a day with records and one without, play, seek, snapshot. */
@RunWith(RobolectricTestRunner.class)
public class RemotePlaybackTest {

    private SimulatedRecorder recorder;
    private RSDevice device;

    @Before
    public void addDevice() throws Exception {
        // Every test starts with a four-channel recorder.
        addDevice(4);
    }

    private void addDevice(int channels) throws Exception {
        // The recorder is given a user name, a password and the channel count.
        addDevice(new SimulatedRecorder("admin", "secret", channels));
    }

    private void addDevice(SimulatedRecorder recorder) throws Exception {
        this.recorder = recorder;
        // The device registered under the name Shop is built from what the started recorder
        // returns; the tests read channels and keys from this device.
        device = FaceStart.addDevice("Shop", recorder.start(0));
    }

    @After
    public void removeDevice() {
        // Stored alarms are cleared first, since the alarm test stores one for this device.
        AlarmInfoRepostiory.INSTANCE.deleteAll();
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    @Test
    public void searchesADayPlaysSeeksAndSnapshots() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's list is the DrawerLayout's child 1, and item 2 of it opens the playback
        // page.
        ListView drawer = (ListView) main.mDrawerLayout.getChildAt(1);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RemotePlayActivity.class.getName(), next.getComponent().getClassName());
        // The next started intent is built into the playback activity, because Robolectric does
        // not start it by itself.
        RemotePlayActivity screen = Robolectric.buildActivity(RemotePlayActivity.class, next).setup().get();
        settle();

        // the device list: the one device is open, a tap on its first channel plays it from today
        RecyclerView devices = screen.findViewById(R.id.dev_recycler_view);
        // The device list is laid out so that its view holders exist. Position 0 is the device and
        // position 1 its first channel.
        PlaybackFixture.layOut(devices);
        assertEquals(device.deviceNameObservable.get(), ((TextView) devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(device.getChannelList().get(0).getModel().getChannelName(),
                ((TextView) devices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_channel_name)).getText().toString());
        devices.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The first fragment of the page is the playback fragment, whose view model the test
        // drives below.
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RemotePlayBackViewModel playback = fragment.mRemotePlayBackViewModel;
        RemotePlaybackVideoViewViewModel view = playback.mVideoViewModel.get();
        // Sessions open off the main thread, so the test waits until the first channel's session
        // appears.
        await(() -> recorder.openSessions().contains("playback ch0"));
        assertEquals(device.getChannelList().get(0), view.getRsChannel());
        settle();
        assertEquals("1/1", fragment.titleBarTv.getText().toString());

        // the calendar marks the days of this month that have records, today among them
        screen.findViewById(R.id.calendar_button).performClick();
        Calendar today = Calendar.getInstance();
        // The month result is a bit mask with bit d-1 set for day d. For example, on the 15th the
        // test checks 1 << 14, which is 16384.
        await(() -> (playback.getMonthSearchResult() & (1 << (today.get(Calendar.DAY_OF_MONTH) - 1))) != 0);
        assertTrue((playback.getMonthSearchResult() & (1 << (today.get(Calendar.DAY_OF_MONTH) - 1))) != 0);

        // a long press on a day without records: nothing plays
        Calendar day = Calendar.getInstance();
        // Ten days ago is a day the simulated recorder has no records for.
        day.add(Calendar.DAY_OF_MONTH, -10);
        // The Calendar month is passed zero-based as it stands. The last argument is the long
        // press.
        fragment.onDayClick(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), true);
        // (the old playback closes off the main thread)
        await(() -> view.statusVisible.get() && !recorder.openSessions().contains("playback ch0"));
        // The window's status shows the no-video message.
        assertEquals(screen.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOVIDEO), view.statusText.get());
        assertFalse(recorder.openSessions().contains("playback ch0"));

        // yesterday has records: it plays them
        day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        fragment.onDayClick(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), true);
        // The day search result for yesterday must finish before its hours are counted; it holds
        // three entries.
        await(() -> view.getmRemotePlaybackInfo().getmDaySearchResult().ismSearchOvered());
        assertEquals(3, view.getmRemotePlaybackInfo().getmDaySearchResult().getVideoHourOfDayInfoList().size());
        assertTrue(recorder.openSessions().contains("playback ch0"));

        // seek: the time bar's drag ends at 08:30
        String seekTo = String.format(Locale.US, "%d-%02d-%02d 08:30:00", day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        // onBarMove followed by onBarMoveFinish stands for a drag of the time bar that ends at
        // seekTo.
        playback.onBarMove(TimeUtils.string2Millis(seekTo));
        playback.onBarMoveFinish(0);
        assertTrue(view.getCurrentTime(), view.getCurrentTime().startsWith(seekTo.substring(0, 15)));

        // snapshot: a picture of the channel in the app's pictures
        File pictures = new File(AppUtils.IMAGE_DIR);
        // The pictures directory may not exist before the first snapshot, which counts as zero
        // files.
        int before = pictures.isDirectory() ? pictures.list().length : 0;
        screen.findViewById(R.id.snapshot_button).performClick();
        settle();
        // Exactly one new file must appear after the snapshot.
        assertEquals(before + 1, pictures.list().length);
    }

    @Test
    public void reopeningPlaysWhatWasPlayedLast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same MainActivity opens the page both times, so the second opening follows the first
        // in the same app.
        ActivityController<RemotePlayActivity> first = openPlayback(main);
        settle();
        // Row 2 is the second channel, whose session is "playback ch1".
        tapRow(first.get(), 2);
        await(() -> recorder.openSessions().contains("playback ch1"));
        // Destroying the page closes the session off the main thread, hence the wait for an empty
        // list.
        first.pause().stop().destroy();
        await(() -> recorder.openSessions().isEmpty());
        assertTrue(recorder.openSessions().isEmpty());

        RemotePlayActivity again = openPlayback(main).get();
        await(() -> recorder.openSessions().contains("playback ch1"));
        // Only the last played channel reopens, with no others beside it.
        assertEquals("[playback ch1]", recorder.openSessions().toString());
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) again.getSupportFragmentManager().getFragments().get(0);
        assertEquals(device.getChannelList().get(1), fragment.mRemotePlayBackViewModel.mVideoViewModel.get().getRsChannel());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void playsInLandscape() throws Exception {
        RemotePlayActivity screen = openPlayback().get();
        settle();
        RecyclerView devices = screen.findViewById(R.id.dev_recycler_view);
        devices.measure(0, 0);
        devices.layout(0, 0, 1920, 1080);
        devices.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> recorder.openSessions().contains("playback ch0"));
        assertEquals("[playback ch0]", recorder.openSessions().toString());

        // the grid's window, the time bar and the offset layout have room in the phone's window
        View window = screen.getWindow().getDecorView();
        // The grid's first child is the cell playing the channel.
        View cell = ((RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0)).mRSGridView.getChildAt(0);
        // The cell may get its size after the session starts, so its room is awaited before the
        // checks.
        await(() -> hasRoom(window, cell));
        assertTrue(hasRoom(window, screen.findViewById(R.id.frame_remoteplay)));
        assertTrue(hasRoom(window, cell));
        assertTrue(hasRoom(window, screen.findViewById(R.id.timebar)));
        assertTrue(hasRoom(window, screen.findViewById(R.id.offset_layout)));

        // the tool row's date opens the calendar over the video; once the tool row has hidden,
        // the calendar's own Calendar button closes it
        View calendar = screen.findViewById(R.id.rl_calendar);
        ((View) screen.findViewById(R.id.tv_date).getParent()).performClick();
        await(calendar::isShown);
        View tools = screen.findViewById(R.id.ll_bottom_tool);
        // The tool row hides by itself while the calendar is open, so the wait is needed before
        // the calendar's own button is used.
        await(() -> !tools.isShown());
        assertFalse(tools.isShown());
        assertTrue(hasRoom(window, screen.findViewById(R.id.iv_calendar)));
        screen.findViewById(R.id.iv_calendar).performClick();
        await(() -> !calendar.isShown());
        assertFalse(calendar.isShown());

        // a tap on the video brings the hidden tool row back
        touch(screen, MotionEvent.ACTION_DOWN, 960, 400);
        touch(screen, MotionEvent.ACTION_UP, 960, 400);
        await(tools::isShown);
        assertTrue(tools.isShown());
        // its last button, close all, shows its picture
        ImageView closeAll = (ImageView) ((ViewGroup) tools).getChildAt(((ViewGroup) tools).getChildCount() - 1);
        // The drawable must come from the close-all resource.
        assertEquals(R.drawable.ic_closeall, shadowOf(closeAll.getDrawable()).getCreatedFromResId());
    }

    /**
     * In a phone's window the grid's four windows, the time bar and the buttons have room, the
     * calendar opens with room, and x2 shows on the selected window.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void inAPhoneWindowTheGridTimeBarButtonsAndCalendarHaveRoom() throws Exception {
        RemotePlayActivity screen = openPlayback().get();
        settle();
        playTheDevice(screen);
        // Tapping the device plays all four of its channels, one session each.
        await(() -> recorder.openSessions().size() == 4);
        ViewGroup grid = ((RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0)).mRSGridView;
        View window = screen.getWindow().getDecorView();
        // The grid is awaited until it has four cells and the last has room, since the cells are
        // added and laid out after the sessions open.
        await(() -> grid.getChildCount() == 4 && hasRoom(window, grid.getChildAt(3)));
        assertTrue(hasRoom(window, screen.findViewById(R.id.frame_remoteplay)));
        for (int i = 0; i < 4; i++) {
            assertTrue(i + "", hasRoom(window, grid.getChildAt(i)));
        }
        // Each button's resource name is the failure message, so a failing check names its button.
        for (int id : new int[]{R.id.timebar, R.id.slow_button, R.id.fast_button, R.id.clear_button,
                R.id.calendar_button, R.id.snapshot_button, R.id.back_up_button}) {
            assertTrue(screen.getResources().getResourceEntryName(id), hasRoom(window, screen.findViewById(id)));
        }

        // Fast play on the selected first window shows "x2" as one of its directly shown texts.
        screen.findViewById(R.id.fast_button).performClick();
        await(() -> shows((ViewGroup) grid.getChildAt(0), "x2"));
        assertTrue(shows((ViewGroup) grid.getChildAt(0), "x2"));

        screen.findViewById(R.id.calendar_button).performClick();
        await(() -> hasRoom(window, screen.findViewById(R.id.fl_calendar)));
        assertTrue(hasRoom(window, screen.findViewById(R.id.fl_calendar)));
        assertTrue(hasRoom(window, screen.findViewById(R.id.frame_remoteplay)));
    }

    /**
     * An alarm's Playback button on the notifications page plays its channel on the alarm's day,
     * which the date and the time bar show without a tap on the window.
     */
    @Test
    public void anAlarmsPlaybackShowsTheAlarmsDay() throws Exception {
        // The alarm falls two days ago at hour 8, with the minutes and seconds of now.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        day.set(Calendar.HOUR_OF_DAY, 8);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The alarm is stored for channel value 1, the one whose session "playback ch1" is
        // expected below.
        StoredAlarms.store(device, 1, RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), day.getTimeInMillis());
        // Switching MainActivity to the notifications page lists the stored alarm at position 0.
        controller.get().changeFragmentCallback(MainActivity.PAGE_NOTIFICATION, null);
        settle();
        RecyclerView alarms = controller.get().findViewById(R.id.notification_frag_j);
        PlaybackFixture.layOut(alarms);
        // StoredAlarms.follow acts on the alarm's playback button and starts the playback page,
        // which is built from the next started intent.
        StoredAlarms.follow(controller, alarms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_alarm_playback));
        RemotePlayActivity screen = Robolectric.buildActivity(RemotePlayActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();

        String alarmDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        TextView date = screen.findViewById(R.id.calendar_date_text);
        // The date is awaited because the page sets it after it opens the alarm's day.
        await(() -> date.getText().toString().startsWith(alarmDay));
        assertTrue(date.getText().toString(), date.getText().toString().startsWith(alarmDay));
        assertEquals("[playback ch1]", recorder.openSessions().toString());
        // The time bar's left edge is midnight of the alarm's day, with no tap on the window
        // needed.
        assertEquals(alarmDay + " 00:00:00", TimeUtils.millis2String(
                ((ScalableTimebarView) screen.findViewById(R.id.timebar)).getMostLeftTimeInMillisecond()));
    }

    /** The view is shown, has a size and lies within the window. */
    private static boolean hasRoom(View window, View view) {
        // The location is relative to the window. For the view to have room, its left, top, right
        // and bottom edges must all lie within the window's width and height.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /** A shown text of the playback window reads text. */
    private static boolean shows(ViewGroup playbackWindow, String text) {
        // Only the direct children are searched; a text nested deeper in the window is not found.
        for (int i = 0; i < playbackWindow.getChildCount(); i++) {
            View child = playbackWindow.getChildAt(i);
            if (child instanceof TextView && child.isShown() && text.equals(((TextView) child).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the drawer's playback page from a new MainActivity. */
    private static ActivityController<RemotePlayActivity> openPlayback() {
        // Each call builds a new MainActivity, so the page opens as on a fresh start.
        return openPlayback(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Opens the drawer's playback page from MainActivity. */
    private static ActivityController<RemotePlayActivity> openPlayback(MainActivity main) {
        ListView drawer = (ListView) main.mDrawerLayout.getChildAt(1);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        // The started intent is taken from the given MainActivity and built into the playback
        // activity with setup.
        return Robolectric.buildActivity(RemotePlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Opens the drawer's playback page and turns sync play on in its toolbar's settings. */
    private static ActivityController<RemotePlayActivity> openPlaybackWithSyncPlay() {
        ActivityController<RemotePlayActivity> controller = openPlayback();
        RemotePlayActivity screen = controller.get();
        settle();
        // The toolbar's second button starts the settings screen, which is built by hand from the
        // next started intent.
        screen.findViewById(R.id.fl_title_sub_next).performClick();
        // The page is paused while the settings screen is in front, as in a real launch.
        controller.pause();
        PlaybackSettingActivity settings = Robolectric.buildActivity(PlaybackSettingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The settings list is laid out at 1080 by 1920 so that its first row, sync play, has a
        // view holder to click.
        RecyclerView items = settings.findViewById(R.id.recycler_config);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        settings.finish();
        // The page is resumed after the settings finish, as on return, and settle lets its resume
        // work run.
        controller.resume();
        settle();
        return controller;
    }

    /** A tap on the device's row of the playback page plays its channels. */
    private static void playTheDevice(RemotePlayActivity screen) {
        // Row 0 is the device row, which plays its channels together, not a single one.
        tapRow(screen, 0);
    }

    /** A tap on a row of the playback page's device list (0 the device, then its channels), laid out in a phone's window. */
    private static void tapRow(RemotePlayActivity screen, int position) {
        RecyclerView devices = screen.findViewById(R.id.dev_recycler_view);
        // The fixture lays the list out so that the view holder at the position exists before it
        // is clicked.
        PlaybackFixture.layOut(devices);
        devices.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void syncPlayPausesEveryChannelOfTheDevice() throws Exception {
        ActivityController<RemotePlayActivity> controller = openPlaybackWithSyncPlay();
        RemotePlayActivity screen = controller.get();

        // a tap on the device plays its four channels from today's records, a seek moves them all
        // to 08:30, the pause button pauses them all
        playTheDevice(screen);
        await(() -> recorder.openSessions().size() == 4);
        assertEquals(4, recorder.openSessions().size());
        settle();
        // The grid of playback windows is the first child of the play frame.
        ViewGroup grid = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.frame_remoteplay)).getChildAt(0);
        assertEquals(4, grid.getChildCount());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Before the seek, the first window already plays today's records.
        String first = ((RemotePlaybackVideoView) grid.getChildAt(0)).getVideoViewModel().getCurrentTime();
        assertTrue(first, first.startsWith(today));
        RemotePlayBackViewModel playback = ((RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0)).mRemotePlayBackViewModel;
        // The seek and the pause are sent once; with sync play, all four windows must follow the
        // selected one.
        playback.onBarMove(TimeUtils.string2Millis(today + " 08:30:00"));
        playback.onBarMoveFinish(0);
        screen.findViewById(R.id.playback_button).performClick();
        // Each window's time is recorded after the pause, and each must lie in today's minute
        // range 08:3x.
        List<String> times = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            times.add(((RemotePlaybackVideoView) grid.getChildAt(i)).getVideoViewModel().getCurrentTime());
            assertTrue(times.get(i), times.get(i).startsWith(today + " 08:30"));
        }
        // After 1.5 s of real time, a paused window's time must not have moved.
        Thread.sleep(1500);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(times.get(i), ((RemotePlaybackVideoView) grid.getChildAt(i)).getVideoViewModel().getCurrentTime());
        }

        // leaving the page ends the playback of every channel
        controller.pause().stop().destroy();
        await(() -> recorder.openSessions().isEmpty());
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().isEmpty());
    }

    /**
     * Sync play of eight channels on four windows, paused and resumed on page 1: page 2 plays at the
     * sync time, also a channel with no record then (the fifth), and each window shows its session's time.
     */
    @Test
    public void syncPlayGoesOnAtItsTimeOnTheNextPage() throws Exception {
        // The four-channel device is removed and an eight-channel one added, so the grid has two
        // pages of four.
        removeDevice();
        addDevice(8);
        // early is today at 00:30:00.000.
        Calendar early = Calendar.getInstance();
        early.set(Calendar.HOUR_OF_DAY, 0);
        early.set(Calendar.MINUTE, 30);
        early.set(Calendar.SECOND, 0);
        early.set(Calendar.MILLISECOND, 0);
        // The event is recorded on channels 0 to 3 and channel 5 only, so channels 4, 6 and 7 have
        // no record at that time.
        for (int channel : new int[]{0, 1, 2, 3, 5}) {
            recorder.recordEvent(channel, early.getTimeInMillis(), 1);
        }
        ActivityController<RemotePlayActivity> controller = openPlaybackWithSyncPlay();
        playTheDevice(controller.get());
        await(() -> recorder.openSessions().size() == 4);
        settle();
        // The first press pauses and the second resumes, on page 1.
        controller.get().findViewById(R.id.playback_button).performClick();
        controller.get().findViewById(R.id.playback_button).performClick();
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The sync time is read from the first window and must lie within 10 s after 00:30.
        long sync = TimeUtils.string2Millis(((RemotePlaybackVideoView) fragment.mRSGridView.getChildAt(0)).getVideoViewModel().getCurrentTime());
        assertTrue(sync >= early.getTimeInMillis() && sync - early.getTimeInMillis() < 10000);

        // Page 2 shows channels 4 to 7. The TreeSet sorts the session names, so the comparison
        // does not depend on the order they opened in.
        fragment.mRSGridView.scrollToPage(1);
        await(() -> "[playback ch4, playback ch5, playback ch6, playback ch7]".equals(new TreeSet<>(recorder.openSessions()).toString()));
        settle();
        for (int i = 0; i < 4; i++) {
            // Each window on page 2 must start its session within 10 s after the sync time, even
            // where its channel has no record then. Its shown time must be within 2 s of its
            // session's time.
            RemotePlaybackVideoViewViewModel window = ((RemotePlaybackVideoView) fragment.mRSGridView.getChildAt(i)).getVideoViewModel();
            long session = window.getRsPlayback().getCurrentTimeMillisecond();
            assertTrue(i + ": " + new Date(session), session >= sync && session - sync < 10000);
            assertTrue(i + ": " + window.getCurrentTime(), Math.abs(TimeUtils.string2Millis(window.getCurrentTime()) - session) < 2000);
        }
        controller.pause().stop().destroy();
        await(() -> recorder.openSessions().isEmpty());
    }

    /**
     * Sync play, the fourth window selected: its thumbnail of a record at 15:05 that only its channel
     * has plays 15:05 on every window (not the first window's next record, at 20:00).
     */
    @Test
    public void syncPlayPlaysTheThumbnailPickedOnEveryWindow() throws Exception {
        // picked is today at 15:05:00.000, recorded on channel 3, the fourth window's channel,
        // only.
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.HOUR_OF_DAY, 15);
        picked.set(Calendar.MINUTE, 5);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        recorder.recordEvent(3, picked.getTimeInMillis(), 1);
        ActivityController<RemotePlayActivity> controller = openPlaybackWithSyncPlay();
        RemotePlayActivity screen = controller.get();
        playTheDevice(screen);
        await(() -> recorder.openSessions().size() == 4);
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The fourth window is selected, so its channel's day search feeds the thumbnails.
        fragment.mRSGridView.setVideoViewSelected(3);
        RemotePlaybackVideoViewViewModel fourth = fragment.mRemotePlayBackViewModel.mVideoViewModel.get();
        await(() -> fourth.getmRemotePlaybackInfo().getmDaySearchResult().ismSearchOvered());

        // The title's next button starts the thumbnail screen for a result; that request is kept
        // to hand the result back.
        screen.findViewById(R.id.fl_title_next).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        controller.pause();
        ThumbnailActivity thumbnails = Robolectric.buildActivity(ThumbnailActivity.class, request.intent).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) thumbnails.findViewById(android.R.id.content)).getChildAt(0);
        // Exact specs of 1080 by 1920 make the thumbnail list lay out all four cells.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the cells: 01:00, 08:00, 15:05, 20:00
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The thumbnail screen's result code and intent are handed to the page by hand, as
        // onActivityResult would get them.
        shadowOf(screen).receiveResult(request.intent, shadowOf(thumbnails).getResultCode(), shadowOf(thumbnails).getResultIntent());
        controller.resume();
        // The first 16 characters of the formatted time, "yyyy-MM-dd 15:05", are the minute the
        // fourth window must reach.
        String at = TimeUtils.millis2String(picked.getTimeInMillis()).substring(0, 16);
        // String.valueOf turns a time not yet set into "null", so the check can run before the
        // window has a time.
        await(() -> recorder.openSessions().size() == 4 && String.valueOf(fourth.getCurrentTime()).startsWith(at));
        settle();
        for (int i = 0; i < 4; i++) {
            long session = ((RemotePlaybackVideoView) fragment.mRSGridView.getChildAt(i)).getVideoViewModel().getRsPlayback().getCurrentTimeMillisecond();
            // Every window, not only the fourth, must play within 10 s after 15:05.
            assertTrue(i + ": " + new Date(session), session >= picked.getTimeInMillis() && session - picked.getTimeInMillis() < 10000);
        }
    }

    /**
     * Sync play: the time bar dragged while the windows start (the selected window's day search
     * ends meanwhile) plays every window at the time it is let go at, not at the time they started.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void syncPlayADragWhileTheWindowsStartPlaysTheTimeLetGoAt() throws Exception {
        RemotePlayActivity screen = openPlaybackWithSyncPlay().get();
        ScalableTimebarView bar = screen.findViewById(R.id.timebar);
        // y is the vertical middle of the time bar in window coordinates, used for every touch on
        // it.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        // a tap on the bar takes the first visit's tutorial away
        touch(screen, MotionEvent.ACTION_DOWN, 540, y);
        touch(screen, MotionEvent.ACTION_UP, 540, y);
        playTheDevice(screen);
        // The drag starts 10 pixels from the bar's right end and moves to 10 pixels from its left
        // end while the windows start.
        touch(screen, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() - 10, y);
        touch(screen, MotionEvent.ACTION_MOVE, at[0] + 10, y);
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RemotePlaybackVideoViewViewModel selected = fragment.mRemotePlayBackViewModel.mVideoViewModel.get();
        // The finger stays down until the selected window's day search has ended.
        await(() -> selected.getmRemotePlaybackInfo().getmDaySearchResult().ismSearchOvered());
        touch(screen, MotionEvent.ACTION_UP, at[0] + 10, y);
        // The time let go at is read back from the bar after the up event.
        long letGoAt = bar.getCurrentTimeInMillisecond();
        for (int i = 0; i < 4; i++) {
            long session = ((RemotePlaybackVideoView) fragment.mRSGridView.getChildAt(i)).getVideoViewModel().getRsPlayback().getCurrentTimeMillisecond();
            // Each window's session must be within 10 s of the time let go at.
            assertTrue(i + ": " + new Date(session) + ", let go at " + new Date(letGoAt), Math.abs(session - letGoAt) < 10000);
        }
    }

    private static void touch(RemotePlayActivity screen, int action, float x, float y) {
        // The event has a down time of 0, the current uptime as its event time and no meta state.
        // It goes through the activity's dispatch, so it reaches whichever view lies at the point.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Eight channels on four windows without sync play: each channel keeps its own time across page turns. */
    @Test
    public void eachChannelKeepsItsTimeAcrossPageTurns() throws Exception {
        // Eight channels give two pages of four windows, without sync play.
        removeDevice();
        addDevice(8);
        RemotePlayActivity screen = openPlayback().get();
        settle();
        playTheDevice(screen);
        await(() -> recorder.openSessions().size() == 4);
        settle();
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // the selected first window (the first channel) goes to 08:30, the others stay at 01:00
        fragment.mRemotePlayBackViewModel.onBarMove(TimeUtils.string2Millis(today + " 08:30:00"));
        fragment.mRemotePlayBackViewModel.onBarMoveFinish(0);

        fragment.mRSGridView.scrollToPage(1);
        await(() -> recorder.openSessions().contains("playback ch4"));
        settle();
        // After the page turn, the first window plays the fifth channel, which kept its own time
        // near 01:0x.
        String fifth = ((RemotePlaybackVideoView) fragment.mRSGridView.getChildAt(0)).getVideoViewModel().getCurrentTime();
        assertTrue(fifth, fifth.startsWith(today + " 01:0"));
        fragment.mRSGridView.scrollToPage(0);
        await(() -> recorder.openSessions().contains("playback ch0"));
        settle();
        String first = ((RemotePlaybackVideoView) fragment.mRSGridView.getChildAt(0)).getVideoViewModel().getCurrentTime();
        // Back on page 1, the first channel resumes near 08:3x, the time it was moved to.
        assertTrue(first, first.startsWith(today + " 08:3"));
    }

    /**
     * Six channels on four windows: after page 2 and back, a tap on the sixth channel plays it in
     * the selected window and leaves the other windows as they were; leaving the page ends every session.
     */
    @Test
    public void aChannelOfAnotherPagePlaysInTheSelectedWindow() throws Exception {
        // Six channels give a first page of four windows and a second page of two, hence two
        // sessions on page 2.
        removeDevice();
        addDevice(6);
        ActivityController<RemotePlayActivity> controller = openPlayback();
        settle();
        playTheDevice(controller.get());
        await(() -> recorder.openSessions().size() == 4);
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        fragment.mRSGridView.scrollToPage(1);
        await(() -> recorder.openSessions().size() == 2);
        fragment.mRSGridView.scrollToPage(0);
        await(() -> recorder.openSessions().size() == 4);

        // Row 6 is the sixth channel (row 0 is the device), whose session is "playback ch5".
        tapRow(controller.get(), 6);
        await(() -> recorder.openSessions().contains("playback ch5"));
        List<RSChannel> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(((RemotePlaybackVideoView) fragment.mRSGridView.getChildAt(i)).getVideoViewModel().getRsChannel());
        }
        List<RSChannel> channels = device.getChannelList();
        // The sixth channel replaces the first channel in the selected first window, and the other
        // three windows keep their channels.
        assertEquals(Arrays.asList(channels.get(5), channels.get(1), channels.get(2), channels.get(3)), shown);
        assertEquals("[playback ch1, playback ch2, playback ch3, playback ch5]", new TreeSet<>(recorder.openSessions()).toString());

        controller.pause().stop().destroy();
        await(() -> recorder.openSessions().isEmpty());
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().isEmpty());
    }

    /** A newer (HTTP-API) recorder: a tap on its channel plays its records from 01:00, and its record types show. */
    @Test
    public void aNewerRecordersChannelPlaysItsRecords() throws Exception {
        // The device is replaced by a four-channel recorder that uses its HTTP API.
        removeDevice();
        addDevice(new SimulatedRecorder("admin", "secret", 4).useHttpApi());
        RemotePlayActivity screen = openPlayback().get();
        settle();
        // The fixture plays the first channel and returns its window's view model.
        RemotePlaybackVideoViewViewModel view = PlaybackFixture.playChannel(screen, 0);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // String.valueOf lets the wait run while the time is still null, until playback reaches
        // today's first record, near 01:0x.
        await(() -> String.valueOf(view.getCurrentTime()).startsWith(today + " 01:0"));
        assertTrue(view.getCurrentTime(), view.getCurrentTime().startsWith(today + " 01:0") && recorder.openSessions().contains("playback ch0"));
        // its record types (Motion and Normal, those it records) show under Select all
        screen.findViewById(R.id.record_type_button).performClick();
        settle();
        RecyclerView types = screen.findViewById(R.id.record_type_recycler_view);
        types.getChildAt(0).performClick();
        // await's result is asserted here: three rows, with the third reading Normal.
        assertTrue(await(() -> types.getChildCount() == 3 && ((TextView) types.getChildAt(2).findViewById(R.id.subtitle_text)).getText().toString().equals(screen.getString(R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL))));
        // Normal unticked: Motion alone is searched again, and its 08:00 record plays
        types.getChildAt(2).findViewById(R.id.check_box).performClick();
        assertTrue(await(() -> String.valueOf(view.getCurrentTime()).startsWith(today + " 08:0")));
    }

    private static void settle() {
        // idleFor advances the main looper's clock by 500 ms and runs the tasks that fall due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
