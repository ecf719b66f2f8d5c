package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ClickUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A recorder's zero channel (all its channels in one picture), played from the live view. */
@RunWith(RobolectricTestRunner.class)
public class LiveZeroChannelTest {

    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 2).withZeroChannel();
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
        lastClick.setLong(null, -1000);
    }

    /** The device's row opens its channels and, after them, its zero channel in its own stream. */
    @Test
    public void playsTheZeroChannel() throws Exception {
        int port = recorder.start(0);
        forgetLastTap();
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0); // the launch setting Default: the device list first
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        // the status report sets the zero channel online, then shown, on the SDK's thread
        await(() -> device.isConnected.get() && device.getChannelList().size() == 3 && device.getChannelList().get(2).isShowZeroChannel.get());
        RSChannel zero = device.getChannelList().get(2);
        assertTrue(zero.isZeroChannel.get());
        assertTrue(zero.isShowZeroChannel.get());

        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
        ((RecyclerView) live.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        await(() -> recorder.openSessions().size() == 3 && zero.isPreviewPlaying.get());
        List<String> sessions = recorder.openSessions();
        Collections.sort(sessions);
        assertEquals(Arrays.asList("preview ch0", "preview ch1", "preview ch2"), sessions);
        assertEquals("zero channel stream", recorder.streamOf("preview ch2"));
        assertEquals("sub stream", recorder.streamOf("preview ch0"));
    }
}
