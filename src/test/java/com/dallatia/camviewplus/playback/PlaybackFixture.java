/*
 * Shared setup for the playback tests: each test gets a simulated recorder started and added to
 * the app as a device named Shop, and afterwards that device is deleted and the recorder stopped.
 * Helpers drive the UI from MainActivity to the playback screen and then onto a channel. Tests
 * call openPlayback first, then playChannel on the returned screen, and use settle and layOut so
 * posted work runs and list rows exist before they are read or clicked.
 */
package com.dallatia.camviewplus.playback;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The recorder stand-in added as a device, and the drawer's playback page reached from MainActivity. */
abstract class PlaybackFixture {

    SimulatedRecorder recorder;
    RSDevice device;

    @Before
    public void addDevice() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 4);
        device = FaceStart.addDevice("Shop", recorder.start(0));
    }

    @After
    public void removeDevice() {
        // Removing the device keeps the shared repository free of it for later tests.
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    static void settle() {
        // Advances the main looper's clock by half a second, running delayed tasks as well as
        // pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void layOut(RecyclerView list) {
        // measure(0, 0) passes unspecified specs; the fixed layout then gives the list a
        // full-screen frame so it binds rows and findViewHolderForAdapterPosition can return them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The app's start, the drawer's playback entry and the playback screen it opens. */
    static ActivityController<RemotePlayActivity> openPlayback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer is the layout's second child and its third item opens playback; the click
        // only records the started intent, which is then built into the activity below.
        ListView drawer = (ListView) main.mDrawerLayout.getChildAt(1);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        ActivityController<RemotePlayActivity> controller = Robolectric.buildActivity(RemotePlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        return controller;
    }

    /** Taps the channel's row in the device list and waits for its day search; returns its cell. */
    static RemotePlaybackVideoViewViewModel playChannel(RemotePlayActivity screen, int channel) throws InterruptedException {
        RecyclerView devices = screen.findViewById(R.id.dev_recycler_view);
        layOut(devices);
        // Channel rows start at adapter position 1, so channel n is clicked at position n + 1.
        devices.findViewHolderForAdapterPosition(channel + 1).itemView.performClick();
        RemotePlayBackFragment fragment = (RemotePlayBackFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RemotePlaybackVideoViewViewModel view = fragment.mRemotePlayBackViewModel.mVideoViewModel.get();
        // Waits until the cell has playback info and its day search is over, so callers can read
        // the day's spans at once.
        await(() -> view.getmRemotePlaybackInfo() != null && view.getmRemotePlaybackInfo().getmDaySearchResult().ismSearchOvered());
        return view;
    }
}
