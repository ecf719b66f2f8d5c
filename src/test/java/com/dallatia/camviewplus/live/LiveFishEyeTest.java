/*
 * Starts MainActivity and adds a one-channel recorder reporting a fish-eye camera. It opens live
 * view and starts the channel's preview, selects its window with a synthetic tap, shows it alone
 * through the split panel, and opens the fish-eye panel from the window's button. There it picks
 * the wall mounting and the normal mode, expecting fishEyeMode to become 13 and the button to be
 * selected. forgetLastTap resets ClickUtils' static last-tap time by reflection before and after
 * the test. find searches the view tree depth first for a view of a type, optionally with a given
 * text.
 */
package com.dallatia.camviewplus.live;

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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.split.SplitView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ClickUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** The fish-eye panel of the live view, for a fish-eye camera, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LiveFishEyeTest {

    /**
     * Built per test instance; withFishEye makes its one channel report fish-eye, as isFishEye
     * checks.
     */
    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 1).withFishEye();
    /**
     * Set once the recorder runs, and deleted from the repository in stopRecorder.
     */
    private RSDevice device;

    @After
    public void stopRecorder() throws Exception {
        forgetLastTap();
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    /**
     * The device list drops a tap within 300 ms of the last one, whose time is a static that
     * outlives each test while the clock starts anew: forgotten before and after each test.
     */
    private static void forgetLastTap() throws ReflectiveOperationException {
        Field lastClick = ClickUtils.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        // -1000 puts the last tap a second before the clock's zero, so a first tap at any uptime
        // of 0 or more is at least 1000 ms later, past the 300 ms window.
        lastClick.setLong(null, -1000);
    }

    private static void idle() {
        // One second of looper time, for posted work and delays up to that length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The camera's window offers the fish-eye panel; a view of a mounting is chosen there. */
    @Test
    public void switchesTheFishEyeView() throws Exception {
        int port = recorder.start(0);
        forgetLastTap();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice("", port);
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        // Drawer item 1 opens the live page, found afterwards by its fragment tag.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
        ((RecyclerView) live.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Tapping the first device row starts its preview; isPreviewPlaying turns true off the
        // main thread, so it is polled.
        await(() -> device.getChannelList().get(0).isPreviewPlaying.get());
        assertTrue(device.getChannelList().get(0).isFishEye());

        // the channel's window selected, then shown alone: its tools show
        View cell = live.mRSGridView.getChildAt(0);
        // The cell's centre in the grid's own coordinates, since the events are dispatched to the
        // grid itself.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make a tap that selects the window.
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        live.mRSGridView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // iv_split opens the split panel; iv_split1 in it shows the selected window alone.
        live.getView().findViewById(R.id.iv_split).performClick();
        idle();
        find(live.getView(), SplitView.class, null).findViewById(R.id.iv_split1).performClick();
        idle();
        // The shown window is read through the view model's current live video view, which holds
        // the fish-eye button.
        cell = live.mLiveViewModel.liveVideoView.get().getVideoView();
        View fishEyeButton = cell.findViewById(R.id.fish_eye_button);
        assertEquals(View.VISIBLE, fishEyeButton.getVisibility());
        fishEyeButton.performClick();
        idle();

        FishEyeView panel = find(live.getView(), FishEyeView.class, null);
        // The panel's buttons are found by their localized text; the wall mounting is picked
        // before the mode.
        find(panel, Button.class, activity.getString(R.string.FISHEYE_INSTALL_WALL)).performClick();
        Button normal = find(panel, Button.class, activity.getString(R.string.FISHEYE_MODE_NORMAL));
        // Normal starts unselected, so the check after the click shows the click selected it.
        assertFalse(normal.isSelected());
        normal.performClick();
        assertEquals(13, live.mFishEyeViewModel.fishEyeMode.get());
        assertTrue(find(panel, Button.class, activity.getString(R.string.FISHEYE_MODE_NORMAL)).isSelected());
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // The view is cast to TextView only when text is given; a text with a type that is not a
        // TextView would throw ClassCastException.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        // A view that is not a ViewGroup ends the loop at once. The first match depth first is
        // returned, or null when none is found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
