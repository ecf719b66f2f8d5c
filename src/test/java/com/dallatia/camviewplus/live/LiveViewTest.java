package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.Finger;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.split.SplitView;
import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.StoredAlarms;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The live view, opened from the drawer at the app's start, against the simulated recorder. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    private SimulatedRecorder recorder;
    private RSDevice device;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LiveFragment live;
    private static int opened;

    @Before
    public void startAppAndRecorder() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        live = openLiveWithTwoChannels(new SimulatedRecorder("admin", "secret", 2));
    }

    @After
    public void stopRecorder() {
        AlarmInfoRepostiory.INSTANCE.deleteAll();
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    /**
     * Adds the recorder's device as the add-device page stores it, then "Live" in the drawer and a
     * tap on the device's row open its two channels in the grid.
     */
    private LiveFragment openLiveWithTwoChannels(SimulatedRecorder started) throws Exception {
        recorder = started;
        device = FaceStart.addDevice("", recorder.start(0));
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        assertEquals(activity.getString(R.string.MENU_LIVE), drawer.getAdapter().getItem(1));
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        // The device list drops a tap within 300 ms of the one before, which it keeps in a static
        // field that outlives each test, whose clock starts anew: each open taps later, at a
        // minute on the clock for each open before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(++opened).minusMillis(SystemClock.uptimeMillis()));
        LiveFragment page = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
        RecyclerView devices = page.getView().findViewById(R.id.recycler_view);
        devices.getChildAt(0).performClick();
        await(() -> recorder.openSessions().size() == 2 && device.getChannelList().get(1).isPreviewPlaying.get());
        return page;
    }

    /** Taps the grid's window (twice: a double tap), which selects it. */
    private void tap(View cell, int times) {
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < times; i++) {
            long down = now + 100 * i;
            live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger's tap on the middle of the view, as it reaches the activity. */
    private void touch(View view) {
        Finger.tap(activity, view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the grid's first window, which selects it; returns the window. */
    private View selectFirstCell() {
        View cell = live.mRSGridView.getChildAt(0);
        tap(cell, 1);
        assertEquals(cell, live.mLiveViewModel.liveVideoView.get().getVideoView());
        return cell;
    }

    /** Opens the split panel and picks one window a page. */
    private void splitToOne() {
        live.getView().findViewById(R.id.iv_split).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(live.getView(), SplitView.class).findViewById(R.id.iv_split1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<String> sortedSessions() {
        List<String> sessions = recorder.openSessions();
        Collections.sort(sessions);
        return sessions;
    }

    /** The device's channel rows show the channels' names; a tap on one plays it in the selected window. */
    @Test
    public void aChannelRowPlaysItsChannelInTheSelectedWindow() throws Exception {
        selectFirstCell();
        splitToOne();
        await(() -> Arrays.asList("preview ch0").equals(recorder.openSessions()));
        RecyclerView devices = live.getView().findViewById(R.id.recycler_view);
        devices.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = devices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.channel_name_text);
        assertEquals(device.getChannelList().get(1).channelNameObservable.get(), name.getText().toString());
        assertFalse(name.getText().toString().isEmpty());
        assertEquals(activity.getColor(R.color.item_text_color), name.getCurrentTextColor());

        devices.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> Arrays.asList("preview ch1").equals(recorder.openSessions()));
        assertEquals(Arrays.asList("preview ch1"), recorder.openSessions());
        assertEquals(device.getChannelList().get(1), live.mLiveViewModel.liveVideoView.get().getRsChannel());
        shadowOf(Looper.getMainLooper()).idle();
        name = devices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.channel_name_text);
        assertEquals(activity.getColor(R.color.white), name.getCurrentTextColor());
    }

    /** Turned to landscape, the grid fills the screen and its windows keep playing. */
    @Test
    public void theGridFillsTheLandscapeScreen() {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = live.getView();
        assertTrue(page.getWidth() > page.getHeight());
        assertEquals(page.getWidth(), live.mRSGridView.getWidth());
        assertEquals(page.getHeight(), live.mRSGridView.getHeight());
        assertTrue(live.mRSGridView.getChildAt(1).getHeight() > 0);
        assertEquals(Arrays.asList("preview ch0", "preview ch1"), sortedSessions());
    }

    /**
     * A new split shows the page of the selected window with that window's player: a double tap
     * on the second window shows it alone and back, one player a channel; with the empty fourth
     * window selected, one window a page shows the last page.
     */
    @Test
    public void aNewSplitKeepsTheSelectedWindowsPlayerAndAPageOfTheGrid() throws Exception {
        View second = live.mRSGridView.getChildAt(1);
        tap(second, 2);
        await(() -> Arrays.asList("preview ch1").equals(recorder.openSessions()));
        assertSame(second, live.mRSGridView.getChildAt(0));
        assertEquals(Arrays.asList("preview ch1"), recorder.openSessions());
        assertEquals("2/2", live.mLiveViewModel.pageText.get());
        tap(second, 2);
        await(() -> recorder.openSessions().size() == 2);
        assertEquals(Arrays.asList("preview ch0", "preview ch1"), sortedSessions());

        tap(live.mRSGridView.getChildAt(3), 1);
        splitToOne();
        await(() -> Arrays.asList("preview ch1").equals(recorder.openSessions()));
        assertEquals("2/2", live.mLiveViewModel.pageText.get());
        assertEquals(Arrays.asList("preview ch1"), recorder.openSessions());
    }

    /** An alarm's live icon on the notifications page opens the live page playing the alarm's channel. */
    @Test
    public void anAlarmsLiveIconPlaysItsChannel() throws Exception {
        StoredAlarms.store(device, 1, RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), System.currentTimeMillis());
        activity.changeFragmentCallback(MainActivity.PAGE_NOTIFICATION, null);
        await(() -> recorder.openSessions().isEmpty());
        RecyclerView alarms = activity.findViewById(R.id.notification_frag_j);
        alarms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        alarms.layout(0, 0, 1080, 1920);
        StoredAlarms.follow(controller, alarms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_alarm_live));
        await(() -> !recorder.openSessions().isEmpty());
        assertEquals(Arrays.asList("preview ch1"), recorder.openSessions());
    }

    @Test
    public void opensTwoChannelsAndShowsTheirFrames() {
        List<String> sessions = recorder.openSessions();
        Collections.sort(sessions);
        assertEquals(Arrays.asList("preview ch0", "preview ch1"), sessions);
        for (int i = 0; i < 2; i++) {
            LiveVideoView cell = (LiveVideoView) live.mRSGridView.getChildAt(i);
            assertEquals(View.VISIBLE, cell.getOpenGLSurfaceView().getVisibility());
            assertTrue(cell.getVideoViewModel().previewPlaying.get());
        }
    }

    @Test
    public void switchesTheStreamType() throws Exception {
        assertEquals("sub stream", recorder.streamOf("preview ch0"));
        selectFirstCell().findViewById(R.id.stream_status_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = find(live.getView(), StreamTypeView.class).findViewById(R.id.stream_type_list);
        assertTrue(await(() -> rows.getChildCount() > 1));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((StreamTypeViewModel.StreamTypeItem) adapter.getItem(i)).getStreamType() == RSDefine.StreamType.MainStream) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        assertTrue(await(() -> "main stream".equals(recorder.streamOf("preview ch0"))));
        assertEquals("sub stream", recorder.streamOf("preview ch1"));
    }

    /**
     * An older recorder's PTZ panel shows its speed bar and the whole pad: a finger's tap on Up
     * moves the camera up and stops it; a preset row's go-to calls that preset.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void movesThePtzAndCallsAPreset() throws Exception {
        selectFirstCell().findViewById(R.id.ptz_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PtzToolView ptz = find(live.getView(), PtzToolView.class);
        View lowest = ptz.findViewById(R.id.iv_plus_iris);
        Rect shown = new Rect();
        assertTrue(ptz.findViewById(R.id.speedup_isb).isShown() && lowest.getGlobalVisibleRect(shown) && shown.height() == lowest.getHeight());
        touch(ptz); // the live page's guide and the PTZ panel's cover the screen until a tap each
        touch(ptz);
        touch(ptz.findViewById(R.id.iv_up));
        assertTrue(await(() -> String.valueOf(recorder.getSetting("json/PtzControl")).contains("stop")));
        JSONObject move = new JSONObject(String.valueOf(recorder.getSetting("json/PtzControl")));
        assertEquals("up stop 0", move.getString("operation") + " " + move.getString("flag") + " " + move.getInt("chn"));

        ptz.findViewById(R.id.preset_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView presets = ptz.findViewById(R.id.preset_recycler);
        presets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.preset_call_iv).performClick();
        await(() -> String.valueOf(recorder.getSetting("json/PtzControl")).contains("call preset"));
        JSONObject call = new JSONObject(String.valueOf(recorder.getSetting("json/PtzControl")));
        assertEquals(2, call.getInt("preset"));
        assertEquals(0, call.getInt("chn"));
    }

    /** A newer recorder's channel opens the PTZ panel its PTZ range offers; a direction pressed reaches the recorder. */
    @Test
    public void movesANewerRecordersPtz() throws Exception {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
        live = openLiveWithTwoChannels(new SimulatedRecorder("admin", "secret", 2).useHttpApi());
        selectFirstCell().findViewById(R.id.ptz_button).performClick();
        await(() -> find(live.getView(), PtzToolView.class) != null);
        View up = find(live.getView(), PtzToolView.class).findViewById(R.id.iv_up);
        assertTrue(up.isShown());
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> String.valueOf(recorder.getSetting("api/API/PreviewChannel/PTZ/Control")).contains("Ptz_Cmd_Up"));
        JSONObject move = (JSONObject) recorder.getSetting("api/API/PreviewChannel/PTZ/Control");
        assertEquals("CH1 Ptz_Cmd_Up Start", move.getString("channel") + " " + move.getString("cmd") + " " + move.getString("state"));
        // the press taken over by the window (cancelled, not released) stops the camera
        up.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertTrue(await(() -> "Stop".equals(((JSONObject) recorder.getSetting("api/API/PreviewChannel/PTZ/Control")).optString("state"))));

        // a preset set, then renamed by a long press, shows its name and selection in its row
        PtzToolView ptz = find(live.getView(), PtzToolView.class);
        ptz.findViewById(R.id.preset_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = ((RecyclerView) ptz.findViewById(R.id.preset_recycler)).findViewHolderForAdapterPosition(1).itemView;
        TextView name = row.findViewById(R.id.preset_name_text);
        assertFalse(row.isSelected());
        row.findViewById(R.id.preset_set_iv).performClick();
        assertTrue(await(row::isSelected));
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class).setText("Dock-7");
        find(dialog, TextView.class, activity.getString(R.string.LIVE_ALERT_NEWGROUP_CONFIRM)).performClick();
        assertTrue(await(() -> String.valueOf(recorder.getSetting("api/API/PreviewChannel/PTZ/CH1")).contains("Dock-7")));
        assertTrue(await(() -> "Dock-7".contentEquals(name.getText()) && row.isSelected()));
    }

    @Test
    public void startsAndStopsTalk() throws Exception {
        selectFirstCell().findViewById(R.id.talk_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView pressToTalk = live.getView().findViewById(R.id.iv_press_talk);
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> recorder.openSessions().contains("talk ch0"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("talk ch0"));
        // while pressed, the button shows the talking picture
        await(() -> shadowOf(pressToTalk.getDrawable()).getCreatedFromResId() == R.drawable.ic_presstotalk_on);
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> !recorder.openSessions().contains("talk ch0"));
        assertEquals(2, recorder.openSessions().size());
        // the stop's result reaches the main thread after the session closes; wait for its picture
        await(() -> shadowOf(pressToTalk.getDrawable()).getCreatedFromResId() == R.drawable.ic_presstotalk);
        // a press the window takes over (cancelled, not released) ends the talk as well
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> recorder.openSessions().contains("talk ch0"));
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertTrue(recorder.openSessions().toString(), await(() -> !recorder.openSessions().contains("talk ch0")));
        await(() -> shadowOf(pressToTalk.getDrawable()).getCreatedFromResId() == R.drawable.ic_presstotalk);
        live.getView().findViewById(R.id.iv_talk_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // talk to the device (both ways at once) from the bottom toolbar, until the call ends
        live.getView().findViewById(R.id.iv_talk).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> recorder.openSessions().contains("talk"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("talk"));
        // both ways at once: the panel shows the device's name and the speaker, not press-to-talk
        TextView title = live.getView().findViewById(R.id.tv_talk_name);
        ImageView speaker = live.getView().findViewById(R.id.iv_talk_speaker);
        await(() -> title.isShown() && device.deviceNameObservable.get().contentEquals(title.getText()));
        assertTrue(speaker.isShown() && !pressToTalk.isShown());
        assertEquals(live.mTalkViewModel.speakerSrc.get(), shadowOf(speaker.getDrawable()).getCreatedFromResId());
        live.getView().findViewById(R.id.iv_talk_end_call).performClick();
        await(() -> recorder.openSessions().size() == 2);
        assertEquals(recorder.openSessions().toString(), 2, recorder.openSessions().size());
    }

    /**
     * In a phone's window, with a recorder whose channels have talk, a siren, a flood light and a
     * red-blue light, the full window's stream, PTZ, talk, alert, light and red-blue light buttons
     * each show a picture at a tap size inside the window; a press on the alert (and its question's
     * confirm), the light and the red-blue light switches it on at the recorder, and the talk
     * panel's press-to-talk area shows its word and talks to the channel. Once the talk panel has
     * hidden the buttons, a tap on the video shows them and the next hides them, each time, and a
     * finger's tap on the stream button opens its panel, on a background of its own.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFullWindowsButtonsShowAPictureAtATapSizeAndReachTheRecorder() throws Exception {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
        live = openLiveWithTwoChannels(new SimulatedRecorder("admin", "secret", 2).withDeterrence());
        LiveVideoView cell = (LiveVideoView) live.mRSGridView.getChildAt(0);
        tap(cell, 2);
        LiveVideoViewViewModel window = cell.getVideoViewModel();
        int[] ids = {R.id.stream_status_button, R.id.ptz_button, R.id.talk_button, R.id.alert_button, R.id.light_button, R.id.rb_light_button};
        Rect inside = new Rect();
        cell.getGlobalVisibleRect(inside);
        List<String> wrong = new ArrayList<>();
        await(() -> {
            if (!window.toolsVisible.get()) {
                tap(cell, 1); // the tools hide 5 s after they show; a tap shows them again
            }
            wrong.clear();
            for (int id : ids) {
                ImageView button = cell.findViewById(id);
                Rect shown = new Rect();
                if (!(button.isShown() && button.getDrawable() != null && button.getGlobalVisibleRect(shown)
                        && inside.contains(shown) && shown.width() >= 144 && shown.height() >= 144)) {
                    wrong.add(activity.getResources().getResourceEntryName(id) + " " + shown);
                }
            }
            return wrong.isEmpty();
        });
        assertEquals(Collections.emptyList(), wrong);

        cell.findViewById(R.id.alert_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                activity.getString(R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM)).performClick();
        cell.findViewById(R.id.light_button).performClick();
        cell.findViewById(R.id.rb_light_button).performClick();
        int[][] onPictures = {{R.id.alert_button, R.drawable.ic_alerton}, {R.id.light_button, R.drawable.ic_flashlighton},
                {R.id.rb_light_button, R.drawable.ic_rblighton}};
        await(() -> Arrays.stream(onPictures).allMatch(on -> shadowOf(((ImageView) cell.findViewById(on[0])).getDrawable()).getCreatedFromResId() == on[1]));
        JSONObject switches = (JSONObject) recorder.getSetting("api/API/PreviewChannel/Floodlight2AudioAlarm/CH1");
        assertTrue(switches.toString(), switches.getBoolean("audio_alarm_switch") && switches.getBoolean("flood_light_switch")
                && switches.getBoolean("red_blue_light_switch"));

        cell.findViewById(R.id.talk_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView pressToTalk = live.getView().findViewById(R.id.iv_press_talk);
        assertTrue(pressToTalk.isShown() && pressToTalk.getDrawable() != null && pressToTalk.getHeight() >= 144);
        assertEquals(R.drawable.ic_presstotalk, shadowOf(pressToTalk.getDrawable()).getCreatedFromResId());
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> recorder.openSessions().contains("talk ch0"));
        assertTrue(recorder.openSessions().toString(), recorder.openSessions().contains("talk ch0"));
        pressToTalk.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> !recorder.openSessions().contains("talk ch0"));

        // the talk panel hid the tools: a tap on the video shows them and the next hides them, each time
        View stream = cell.findViewById(R.id.stream_status_button);
        for (int i = 0; i < 3; i++) {
            tap(cell, 1);
            assertEquals(i != 1, stream.isShown());
        }
        // a finger reaches the stream button (past the live page's guide, which a first tap closes),
        // and its panel lies on a background of its own
        touch(stream);
        touch(stream);
        StreamTypeView panel = find(live.getView(), StreamTypeView.class);
        assertTrue(panel != null && panel.isShown());
        Drawable background = panel.getChildAt(0).getBackground();
        assertTrue(background != null && background.getOpacity() == PixelFormat.OPAQUE);
    }

    @Test
    public void takesASnapshot() {
        selectFirstCell();
        int before = count(AppUtils.IMAGE_DIR);
        live.getView().findViewById(R.id.iv_capture).performClick();
        assertEquals(before + 1, count(AppUtils.IMAGE_DIR));
    }

    /** A device renamed by a long press on its row to a name with a slash: its snapshot is listed on the files page. */
    @Test
    public void listsTheSnapshotOfADeviceNamedWithASlash() throws Exception {
        ((RecyclerView) live.getView().findViewById(R.id.recycler_view)).getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class).setText("Front/Back");
        find(dialog, TextView.class, activity.getString(R.string.LIVE_ALERT_NEWGROUP_CONFIRM)).performClick();
        assertTrue(await(() -> "Front/Back".equals(device.getModel().getDevName())));
        selectFirstCell();
        live.getView().findViewById(R.id.iv_capture).performClick();

        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView files = activity.findViewById(R.id.file_list);
        assertTrue(((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().stream()
                .anyMatch(file -> "Front/Back".equals(((FileItemData) file).getDeviceName())));
    }

    /** A recording of the live window plays in the local player from the recorder's time, as it was recorded. */
    @Test
    public void startsAndStopsALocalRecord() throws Exception {
        selectFirstCell();
        List<String> before = Arrays.asList(new File(AppUtils.VIDEO_DIR).list() == null ? new String[0] : new File(AppUtils.VIDEO_DIR).list());
        live.getView().findViewById(R.id.iv_record).performClick();
        assertTrue(device.getChannelList().get(0).isPreviewRecording.get());
        assertEquals(before.size() + 1, count(AppUtils.VIDEO_DIR));
        live.getView().findViewById(R.id.iv_record).performClick();
        assertFalse(device.getChannelList().get(0).isPreviewRecording.get());

        List<String> now = new ArrayList<>(Arrays.asList(new File(AppUtils.VIDEO_DIR).list()));
        now.removeAll(before);
        RuntimeEnvironment.setQualifiers("+land"); // the player shows the time in landscape
        RecordPlayActivity player = Robolectric.buildActivity(RecordPlayActivity.class, new Intent(activity, RecordPlayActivity.class)
                .putExtra("filePath", AppUtils.VIDEO_DIR + now.get(0))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = ((TextView) player.findViewById(R.id.current_date_text)).getText().toString();
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(shown).getTime();
        assertTrue(shown, Math.abs(System.currentTimeMillis() - time) < 60000);
    }

    /** One window a page: only the channel on the page shown plays; turning the page swaps them. */
    @Test
    public void aOneWindowSplitPlaysOnlyThePageShown() throws Exception {
        splitToOne();
        await(() -> recorder.openSessions().size() == 1);
        assertEquals(Arrays.asList("preview ch0"), recorder.openSessions());
        live.mRSGridView.scrollToPage(1);
        await(() -> recorder.openSessions().contains("preview ch1") && recorder.openSessions().size() == 1);
        assertEquals(Arrays.asList("preview ch1"), recorder.openSessions());
        assertEquals("2/2", live.mLiveViewModel.pageText.get());
    }

    /** A new adapter given to the grid shows windows of its own, not the players of the one before. */
    @Test
    public void aNewAdapterOfTheGridShowsWindowsOfItsOwn() {
        View old = live.mRSGridView.getChildAt(0);
        live.mRSGridView.setmRSGridAdapterInterface(new LiveGridAdapter(activity, new ArrayList<>(), live.mLiveViewModel));
        assertEquals(4, live.mRSGridView.getChildCount());
        assertNull(old.getParent());
        live.mRSGridView.destroyRSGridAdapterInterface();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /** The first view of the type (with the text, unless null) in the view or under it. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int count(String dir) {
        String[] names = new File(dir).list();
        return names == null ? 0 : names.length;
    }
}
