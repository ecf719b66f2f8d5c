/*
 * Drives the app's files page under Robolectric against a simulated recorder on a local port. Each
 * test starts from an emptied app folder and a newly added device; the @After step deletes that
 * device and stops the recorder. The first test makes a snapshot and a recording through remote
 * playback. It then goes from the files list to the display and player activities, checks the
 * player's controls and pause, deletes the snapshot, and checks how a player snapshot is named.
 * The second writes files straight into the video folders and checks search, row contents, the
 * display and the grid. The third calls LocalPlayback directly.
 */
package com.dallatia.camviewplus.file;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.functions.LocalPlayback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The files page lists a snapshot and a recording made in remote playback, plays the recording
 * and deletes the snapshot; its rows show their files, and a file found by a search opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest {

    /**
     * A new recorder per test, started in addDevice and stopped in removeDevice, so no test sees
     * another's sessions.
     */
    private SimulatedRecorder recorder;
    /**
     * Deleted from the repository after each test; the first test also deletes it itself before
     * reopening the files page.
     */
    private RSDevice device;

    @Before
    public void addDevice() throws Exception {
        AppUtils.deleteFileDir(); // the app's files are kept in one folder for every test
        // User admin, password secret and 4 channels; start(0) returns the port the recorder
        // listens on, which FaceStart.addDevice is given.
        recorder = new SimulatedRecorder("admin", "secret", 4);
        device = FaceStart.addDevice("Shop", recorder.start(0));
    }

    @After
    public void removeDevice() {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    /**
     * Runs the main-looper tasks due within 500 ms of Robolectric's looper clock, so posted UI
     * work lands before the next check. Real time does not pass, so work on other threads needs
     * await or Thread.sleep instead.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * RecyclerView makes view holders only during layout. Measuring with unspecified specs and
     * laying out in a 1080x1920 box lets findViewHolderForAdapterPosition return the rows that
     * fit. The same list is returned for chaining.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsASnapshotAndARecordingPlaysTheRecordingAndDeletesTheSnapshot() throws Exception {
        // setup() takes the activity through create, start and resume, so its drawer and first
        // page exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's list is child 1 of the drawer layout; its pages are chosen below by
        // position (2 remote playback, 3 files).
        ListView drawer = (ListView) main.mDrawerLayout.getChildAt(1);

        // remote playback of the first channel: a snapshot, then a recording of a second
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        // Under Robolectric a click only records the intent, so the playback activity is built by
        // hand from the next started intent.
        RemotePlayActivity playback = Robolectric.buildActivity(RemotePlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // Row 1 of the laid-out device list is clicked; the recorder then listing "playback ch0"
        // shows the first channel's stream opened.
        laidOut(playback.findViewById(R.id.dev_recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The session opens off the main thread, so the recorder is polled rather than the looper
        // settled.
        await(() -> recorder.openSessions().contains("playback ch0"));
        settle();
        playback.findViewById(R.id.snapshot_button).performClick();
        playback.findViewById(R.id.record_button).performClick();
        // Real time passes between start and stop, so the recording covers about a second.
        Thread.sleep(1000);
        playback.findViewById(R.id.record_button).performClick();
        settle();

        // the files page lists both
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        settle();
        RecyclerView list = laidOut(main.findViewById(R.id.file_list));
        FileListAdapterItems items = new FileListAdapterItems(list);
        // Only the two files made above: the folder was emptied in addDevice.
        assertEquals(2, items.files.size());
        // The list's order is not assumed: video is 0 when the first item is the recording, else
        // 1, and the snapshot is at 1 - video.
        int video = items.files.get(0).isVideoFile() ? 0 : 1;
        FileItemData recording = items.files.get(video);
        FileItemData snapshot = items.files.get(1 - video);

        // a tap on the recording shows it, a tap on its picture plays it
        list.findViewHolderForAdapterPosition(video).itemView.performClick();
        // The row click leaves an intent for the display activity, built from it the same way as
        // playback.
        Intent shown = shadowOf(main).getNextStartedActivity();
        SnapShotDisPlayActivity display = Robolectric.buildActivity(SnapShotDisPlayActivity.class, shown).setup().get();
        settle();
        // The pager's pages carry their position as a tag, so the recording's page is found by the
        // same index it had in the list.
        display.findViewById(R.id.snapshot_viewpager).findViewWithTag(video).performClick();
        Intent play = shadowOf(display).getNextStartedActivity();
        // The player receives the recording's path as the filePath extra.
        assertEquals(recording.filePath.get(), play.getStringExtra("filePath"));
        RecordPlayActivity player = Robolectric.buildActivity(RecordPlayActivity.class, play).setup().get();
        settle();
        // One settle later it is playing and has a positive length, which shows the file was
        // opened and read.
        assertTrue(player.viewModel.playerViewModel.playing.get());
        assertTrue(player.viewModel.maxProgress.get() > 0);
        // in portrait it shows its time and its buttons' pictures, Slow upright; a tap on play pauses it
        View screen = player.findViewById(android.R.id.content);
        String time = player.viewModel.currentTimeText.get();
        // Four-digit year, then two-digit month, day, hour, minute and second; the first argument
        // puts the actual text in a failure message.
        assertTrue(time, time != null && time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(time, text(screen, R.id.time_text));
        assertEquals(time, text(screen, R.id.tv_play_current_time));
        for (int button : new int[]{R.id.stop_image, R.id.prev_image, R.id.next_image}) {
            assertNotNull(((ImageView) screen.findViewById(button)).getDrawable());
        }
        ImageView slow = screen.findViewById(R.id.prev_image);
        // getCreatedFromResId tells which resource a drawable came from: prev_image holds the Slow
        // picture, with a rotation of exactly 0.
        assertEquals(R.drawable.word_slow, shadowOf(slow.getDrawable()).getCreatedFromResId());
        assertEquals(0f, slow.getRotation(), 0f);
        ImageView playButton = screen.findViewById(R.id.play_image);
        // While playing, the play button shows the pause picture; after the click, paused is set
        // and it shows ic_play.
        assertEquals(R.drawable.ic_pause, shadowOf(playButton.getDrawable()).getCreatedFromResId());
        playButton.performClick();
        settle();
        assertTrue(player.viewModel.paused.get());
        assertEquals(R.drawable.ic_play, shadowOf(playButton.getDrawable()).getCreatedFromResId());
        // The position is read, then read again after 300 ms of real time; equal values show
        // playback is held.
        long held = player.viewModel.playerViewModel.getCurrentTimeMillisecond();
        Thread.sleep(300);
        assertEquals(held, player.viewModel.playerViewModel.getCurrentTimeMillisecond());

        // select the snapshot and delete it
        list.findViewHolderForAdapterPosition(1 - video).itemView.findViewById(R.id.cb_select).performClick();
        // With the snapshot's checkbox ticked, delete opens a confirmation dialog.
        main.findViewById(R.id.delete_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button is found in the dialog's view tree by its text.
        clickText(dialog.getWindow().getDecorView(), main.getString(R.string.FILE_ALERTOR_CONFORM));
        // Deletion is polled for, since it may finish off the main thread.
        await(() -> !new File(snapshot.filePath.get()).exists());
        assertFalse(new File(snapshot.filePath.get()).exists());
        // One row is left and the recording's file is untouched.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(new File(recording.filePath.get()).exists());

        // the player's snapshot (the button after its time) is named with the recorder's and the
        // channel's names, which its row shows once the recorder is gone
        View label = screen.findViewById(R.id.time_text);
        ((ViewGroup) label.getParent()).getChildAt(((ViewGroup) label.getParent()).indexOfChild(label) + 1).performClick();
        // The click just above is on the view after the time label in its parent, taken as the
        // player's snapshot button. The expected parts are the device's name and its first
        // channel's name.
        String dvr = device.deviceNameObservable.get(), channel = device.getChannelList().get(0).getModel().getChannelName();
        // With the earlier snapshot deleted, the new picture is expected to be the only file in
        // IMAGE_DIR.
        String[] pictures = new File(AppUtils.IMAGE_DIR).list();
        assertEquals(1, pictures.length);
        // Recorder name, channel key and channel name appear in that order, each set off by %^%.
        assertTrue(pictures[0], pictures[0].contains("%^%" + dvr + "%^%" + recording.channelPKey.get() + "%^%" + channel + "%^%"));
        // Once the device is gone, the rows' names can only come from the files themselves.
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        // Page 0 and then page 3 again, so the list read below belongs to the reopened files page.
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        settle();
        list = laidOut(main.findViewById(R.id.file_list));
        // Both rows, the recording and the new picture, show recorder-channel, e.g. "Shop" and a
        // channel name joined by "-".
        for (int i = 0; i < 2; i++) {
            assertEquals(dvr + "-" + channel, text(list.findViewHolderForAdapterPosition(i).itemView, R.id.name_text));
        }
    }

    @Test
    public void aSearchedRecordingOpensAndShowsInTheGrid() throws Exception {
        // The Door recording is stamped one minute (60000 ms) before the current time; its name
        // without extension is reused for its cover.
        long time = System.currentTimeMillis();
        String door = "99%^%Shop%^%2%^%Door%^%" + (time - 60000);
        // The Yard recording is written so the search has a file to filter out.
        write(AppUtils.VIDEO_DIR + "99%^%Home%^%4%^%Yard%^%" + time + ".mp4", new byte[10]);
        write(AppUtils.VIDEO_DIR + door + ".mp4", new byte[10]);
        // The cover is stored under the recording's name in VIDEO_COVER_DIR; it is what the row's
        // and the cell's icon show.
        write(AppUtils.VIDEO_COVER_DIR + door + ".jpg", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        // Built after the files are written, so the files page finds them when it opens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) main.mDrawerLayout.getChildAt(1);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        settle();

        // the page's toolbar shows its title and its icon
        View page = (View) main.findViewById(R.id.file_list).getParent().getParent();
        // The page is the list's grandparent; its toolbar holds title_text and right_icon.
        assertEquals(main.getString(R.string.FILE_TITLE), text(page, R.id.title_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.right_icon).getVisibility());

        // a search keeps the door's recording; its row shows its cover, names and time
        ((EditText) main.findViewById(R.id.name_edit)).setText("door");
        // The settle lets the filter run: lower-case "door" keeps the Door file and drops the Yard
        // one, so matching ignores case.
        settle();
        RecyclerView list = laidOut(main.findViewById(R.id.file_list));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Shop-Door", text(row, R.id.name_text));
        // The row's time is the millisecond stamp from the file name, formatted by
        // TimeUtils.millis2String.
        assertEquals(TimeUtils.millis2String(time - 60000), text(row, R.id.time_text));
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());

        // a tap shows that recording (the one file of the search), a tap on its picture plays it
        row.performClick();
        SnapShotDisPlayActivity display = Robolectric.buildActivity(SnapShotDisPlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // "1/1": the display holds only the search's one file, not every file in the folder.
        assertEquals("1/1", text(display.findViewById(android.R.id.content), R.id.tv_title));
        display.findViewById(R.id.snapshot_viewpager).findViewWithTag(0).performClick();
        // The play intent carries the Door recording's full path.
        assertEquals(AppUtils.VIDEO_DIR + door + ".mp4", shadowOf(display).getNextStartedActivity().getStringExtra("filePath"));

        // the grid's cell shows the cover and names; a tap on its check icon selects the file
        main.findViewById(R.id.grid_mode_image).performClick();
        settle();
        // The same RecyclerView is laid out again, so the grid's cells exist before being read.
        View cell = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Shop-Door", text(cell, R.id.name_text));
        assertNotNull(((ImageView) cell.findViewById(R.id.icon)).getDrawable());
        cell.findViewById(R.id.check_icon).performClick();
        // The adapter's data is read afresh; the item's selected flag is what the check icon set.
        assertTrue(new FileListAdapterItems(list).files.get(0).selected.get());
    }

    /** Stopping a playing recording reports success; stopping it again, with nothing playing, fails. */
    @Test
    public void stoppingAPlayingRecordingReportsSuccess() throws Exception {
        // The file only needs the recording's name form and to exist; its ten bytes are zeros.
        String file = AppUtils.VIDEO_DIR + "99%^%Shop%^%2%^%Door%^%" + System.currentTimeMillis() + ".mp4";
        write(file, new byte[10]);
        LocalPlayback playback = new LocalPlayback();
        // The status callback does nothing; only the returned codes are checked.
        assertEquals(RSDefine.RSErrorCode.rs_success, playback.startPlay(file, status -> { }));
        assertEquals(RSDefine.RSErrorCode.rs_success, playback.stopPlay());
        assertEquals(RSDefine.RSErrorCode.rs_fail, playback.stopPlay());
    }

    /**
     * Creates any missing parent folders first, since deleteFileDir may have removed them;
     * Files.write then creates or overwrites the file.
     */
    private static void write(String path, byte[] bytes) throws Exception {
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), bytes);
    }

    /**
     * Fails with ClassCastException if the view is not a TextView, or NullPointerException if no
     * view has that id.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. On a match it returns that
     * view's performClick result; only true ends the search, and false leaves the remaining
     * siblings to be searched. It returns false when nothing matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The files the list shows, in its order. */
    private static class FileListAdapterItems {
        /**
         * A copy of the adapter's item references: items are shared, so flags such as selected
         * read live, but later adds or removals are not seen.
         */
        final List<FileItemData> files = new ArrayList<>();

        FileListAdapterItems(RecyclerView list) {
            // Fails with ClassCastException if the list uses any other adapter.
            files.addAll(((com.dallatia.camviewplus.adapter.FileListRecyclerAdapter) list.getAdapter()).getData());
        }
    }
}
