/*
 * Robolectric tests that start a simulated four-channel recorder, add it as a device, open the
 * live view and maximise its first window, then send that channel's HLS address to the local
 * Google Cast receiver or the local Fire TV receiver. Setup resets the tap debounce and swaps the
 * static product config for a casting one before the activity is built. Teardown deletes the
 * device, stops the recorder and puts the saved config back. openLive needs the device already
 * connected, because it waits for all four channel sessions to open.
 */
package com.dallatia.camviewplus.live.cast;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.whisperplay.fling.receiver.FireTvReceiver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.live.LiveDeviceItem;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.fling.FlingDeviceView;
import com.dallatia.camviewplus.live.fling.FlingManager;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ClickUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;
import com.dallatia.camviewplus.utils.configapp.CastNoSkinAppConfig;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;
import com.google.android.gms.cast.CastDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Casting from the live view of the app's start: a channel of the simulated recorder cast to the
 * Google Cast receiver, and flung to the Fire TV, on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class CastingFromLiveViewTest {

    /**
     * AppConfig.product is static and outlives each test, so the value found at construction is
     * kept here for stopRecorder to restore.
     */
    private final BaseAppConfig product = AppConfig.product;
    private SimulatedRecorder recorder;
    private int port;
    private RSDevice device;
    private MainActivity activity;

    @Before
    public void startRecorder() throws Exception {
        // the device list drops a tap that follows the last one within 300 ms of the clock, which
        // starts anew in each test while the last tap's time stays
        Field lastClick = ClickUtils.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        // The clock starts near 0 in each test, so a first tap at 0 is 0 - (-1000) = 1000 ms after
        // the "last" one, well past the 300 ms window.
        lastClick.setLong(null, -1000);
        // Set before the activity is built on the next lines, so the activity starts under the
        // casting product.
        AppConfig.product = new CastNoSkinAppConfig(); // a product of the app that casts
        recorder = new SimulatedRecorder("admin", "pw", 4);
        // The returned port is kept in a field because the expected cast addresses are built from
        // it.
        port = recorder.start(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("pw");
        // The index is taken before insertDevice so the new device gets the next free slot.
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        // openLive plays this device's channels, so the connection must be up first.
        await(device.isConnected::get);
    }

    @After
    public void stopRecorder() {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
        // Restores the config saved in the product field.
        AppConfig.product = product;
    }

    /** Opens the live view from the drawer and plays the device's channels from its list. */
    private static LiveFragment openLive(MainActivity activity, SimulatedRecorder recorder) throws InterruptedException {
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        // Position 1 of the drawer is the live page; the assertion checks its label, so a
        // reordered drawer fails here instead of opening another page.
        int live = 1;
        assertEquals(activity.getString(R.string.MENU_LIVE), drawer.getAdapter().getItem(live));
        drawer.performItemClick(drawer.getChildAt(live), live, live);
        // Lets the fragment transaction and any delayed main-thread work run before the fragment
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LiveFragment fragment = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        // One session per channel of the four-channel recorder means the whole row is playing.
        await(() -> recorder.openSessions().size() == 4);
        // a double tap shows the first window full size, with its tools
        RSGridView grid = find(fragment.getView(), RSGridView.class);
        View cell = grid.getChildAt(0);
        // Taps land in the centre of the first cell, taken from its bounds within the grid.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Two taps at now and now + 100, each released 50 ms after its press, form the double tap.
        for (long at : new long[]{now, now + 100}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    @Test
    public void castsTheSelectedChannelToTheReceiverAndStops() throws Exception {
        LiveFragment live = openLive(activity, recorder);
        FrameLayout container = live.getView().findViewById(R.id.fl_cast);
        // The route button is the first child of the fl_cast container.
        MediaRouteButton routeButton = (MediaRouteButton) container.getChildAt(0);
        View castButton = live.getView().findViewById(R.id.cast_button);
        await(() -> routeButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, routeButton.getVisibility());
        // Until a route is chosen, only the route button shows; the cast button stays hidden.
        assertEquals(View.GONE, castButton.getVisibility());

        routeButton.performClick(); // the receiver on this machine, chosen in the route dialog
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the route reveals the cast button once the main looper has run.
        assertEquals(View.VISIBLE, castButton.getVisibility());
        castButton.performClick();
        CastDevice receiver = CastDevice.local();
        await(() -> receiver.getMediaInfo() != null);
        // The expected address carries the first recorder's port.
        assertEquals("http://127.0.0.1:" + port + "/hls/live/CH1/1/livetop.m3u8", receiver.getMediaInfo().getContentId());
        assertTrue(receiver.isPlaying());

        // A second click on the route button ends the session; the receiver stops and the cast
        // button hides again.
        routeButton.performClick(); // stop casting
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(receiver.isPlaying());
        assertEquals(View.GONE, castButton.getVisibility());
    }

    /** After a cast from the first recorder, a second recorder's channel is cast from its own web port. */
    @Test
    public void castsASecondRecordersChannelFromItsOwnPort() throws Exception {
        // A second recorder with the same credentials but its own port, so the two cast addresses
        // differ only by port.
        SimulatedRecorder second = new SimulatedRecorder("admin", "pw", 4);
        int secondPort = second.start(0);
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(secondPort);
        model.setUserName("admin");
        model.setPassword("pw");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        RSDevice other = new RSDevice(model);
        try {
            assertTrue(DeviceRepostiory.INSTANCE.insertDevice(other));
            await(other.isConnected::get);
            // openLive clicks the list's first row, which is the first recorder, as the first cast
            // address below confirms.
            LiveFragment live = openLive(activity, recorder);
            MediaRouteButton routeButton = (MediaRouteButton) ((FrameLayout) live.getView().findViewById(R.id.fl_cast)).getChildAt(0);
            await(() -> routeButton.getVisibility() == View.VISIBLE);
            routeButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            live.getView().findViewById(R.id.cast_button).performClick();
            CastDevice receiver = CastDevice.local();
            await(() -> receiver.getMediaInfo() != null);
            assertEquals("http://127.0.0.1:" + port + "/hls/live/CH1/1/livetop.m3u8", receiver.getMediaInfo().getContentId());

            // the second recorder's row plays its channels, the selected window among them
            RecyclerView list = live.getView().findViewById(R.id.recycler_view);
            // The list is measured and laid out at 1080x1920 so view holders exist for the
            // positions searched.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; i < rows.getItemCount(); i++) {
                // Rows are matched by identity with the second device, not by equals.
                if (rows.getItem(i) instanceof LiveDeviceItem && ((LiveDeviceItem) rows.getItem(i)).getRsDevice() == other) {
                    list.findViewHolderForAdapterPosition(i).itemView.performClick();
                }
            }
            // All four of the second recorder's channels open once its row is clicked.
            await(() -> second.openSessions().size() == 4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            live.getView().findViewById(R.id.cast_button).performClick();
            String url = "http://127.0.0.1:" + secondPort + "/hls/live/CH1/1/livetop.m3u8";
            // The receiver already holds the first cast, so the wait is for its content id to
            // change to the second port's address.
            await(() -> url.equals(receiver.getMediaInfo().getContentId()));
            // The address is read before casting stops; the assertion comes after, so the session
            // is ended first.
            String cast = receiver.getMediaInfo().getContentId();
            routeButton.performClick(); // stop casting
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(url, cast);
        } finally {
            // The second device and recorder are cleaned up here even if the test fails; the first
            // ones are handled by stopRecorder.
            DeviceRepostiory.INSTANCE.deleteDevice(other);
            second.stop();
        }
    }

    @Test
    public void flingsTheSelectedChannelToTheFireTvAndStops() throws Exception {
        LiveFragment live = openLive(activity, recorder);
        FireTvReceiver receiver = FireTvReceiver.local();
        View flingButton = live.getView().findViewById(R.id.fling_button);

        // The Fire TV found, the live view's menu offers it; the user picks it from the list.
        live.getView().findViewById(R.id.iv_more).performClick();
        // The iv_more click opens a popup whose content is the menu list.
        RecyclerView menu = (RecyclerView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Clicks the row's pop_item_ll when its label shows the fling menu text.
        click(menu, R.id.pop_window_normal_item_tv, activity.getString(R.string.LIVE_TOOLBAR_MENU_AMAZON_FLING), R.id.pop_item_ll);
        shadowOf(Looper.getMainLooper()).idle();
        FlingDeviceView devices = find(live.getView(), FlingDeviceView.class);
        RecyclerView rows = devices.findViewById(R.id.recycler_view);
        // Picks the local Fire TV by its name in the device list.
        click(rows, R.id.tv_name, receiver.getName(), R.id.contentview);
        devices.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a device picked and the list closed, the fling button shows.
        assertEquals(View.VISIBLE, flingButton.getVisibility());

        flingButton.performClick();
        // The source is set asynchronously after the fling, so it is awaited.
        await(() -> receiver.getSource() != null);
        assertEquals("http://127.0.0.1:" + port + "/hls/live/CH1/1/livetop.m3u8", receiver.getSource());
        assertEquals(FireTvReceiver.State.Playing, receiver.getState());

        // Stopping goes through the manager's current device; the receiver then reports no source.
        FlingManager.getInstance(activity).getCurrentDevice().stop(); // the player's stop: the app has no button for it
        assertEquals(FireTvReceiver.State.NoSource, receiver.getState());
    }

    /** Clicks the view clickId of the row of the list whose textId view shows text. */
    private static void click(RecyclerView list, int textId, String text, int clickId) {
        list.measure(0, 0);
        // Only rows laid out within 1080x1920 become children, so only those are searched.
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(textId);
            // Rows without a textId view are skipped; contentEquals compares against the
            // CharSequence the label returns.
            if (label != null && text.contentEquals(label.getText())) {
                row.findViewById(clickId).performClick();
                return;
            }
        }
        // Failing here means no laid-out row showed the text.
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first, pre-order search that returns the first match, the given view included, or null
     * when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
