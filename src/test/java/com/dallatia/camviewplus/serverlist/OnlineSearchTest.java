/*
 * Drives the LAN search end to end on Robolectric against a simulated recorder listening on
 * loopback. From the device list it opens the scanner and then the online search, polls the search
 * list until the recorder's row appears, clicks that row into the add screen, saves, and polls
 * until the saved device reports it is connected. Each wait alternates short sleeps with runs of
 * the main looper's queued tasks, bounded by a five-second deadline.
 */
package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The LAN search, opened from the scanner, finds the recorder and hands it to the add screen, which
 * adds it by its P2P id.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchTest {

    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 4);

    @After
    public void stop() {
        // The list is copied to an array first so deleting does not change the list being
        // iterated; this leaves the repository empty for the next test.
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList().toArray(new RSDevice[0])) {
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        recorder.stop();
    }

    @Test
    public void searchFindsTheRecorderAndOpensTheAddScreen() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is returned and used in
        // every later check.
        int port = recorder.start(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0); // the launch setting Default: the device list first
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // getNextStartedActivity removes the intent it returns, so this loop empties the queue of
        // activities started on launch; the next intent read is then the one a click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the privacy-policy screen of a first start
        }
        // The add button opens a popup, and that popup's "device" entry starts the scanner.
        main.findViewById(R.id.iv_right).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.device).performClick();
        idle();
        // Robolectric does not start activities by itself, so each screen is built from the intent
        // the previous one recorded.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        capture.findViewById(R.id.search_online).performClick();
        Intent search = shadowOf(capture).getNextStartedActivity();
        assertEquals(OnlineDeviceActivity.class.getName(), search.getComponent().getClassName());
        OnlineDeviceActivity online = Robolectric.buildActivity(OnlineDeviceActivity.class, search).setup().get();
        assertEquals(online.getString(R.string.SERVERLIST_ADD_DEVICE), ((TextView) online.findViewById(R.id.add_button)).getText().toString());
        assertEquals(online.getString(R.string.IDS_SCAN), ((TextView) online.findViewById(R.id.scan_button)).getText().toString());

        RecyclerView list = online.findViewById(R.id.online_device_list);
        List<OnlineDeviceItem> found = new ArrayList<>();
        // Up to five seconds: sleep 20 ms, run the main looper, then scan the adapter, which may
        // not exist yet.
        long deadline = System.currentTimeMillis() + 5000;
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
            if (list.getAdapter() != null) {
                for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    // Rows are matched by port, so only the recorder started here is counted; a
                    // second row with the same port would make the size check below fail.
                    if (String.valueOf(port).equals(((OnlineDeviceItem) item).port.get())) {
                        found.add((OnlineDeviceItem) item);
                    }
                }
            }
        }
        // Listed once, though both the multi-protocol and the single search report it.
        assertEquals(1, found.size());
        assertEquals("127.0.0.1", found.get(0).deviceIp.get());
        assertEquals(SimulatedRecorder.DEVICE_NAME, found.get(0).deviceName.get());

        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The data index is shifted by the header count because holder positions count header rows
        // first.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().indexOf(found.get(0))
                + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        assertNotNull(row);
        // The row's second child is the address line.
        TextView address = (TextView) ((ViewGroup) row.itemView).getChildAt(1);
        assertEquals("Address : 127.0.0.1 Port : " + port, address.getText().toString());
        row.itemView.performClick();
        Intent add = shadowOf(online).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());
        DeviceAddActivity page = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        // The address field gets the recorder's P2P id rather than the IP the search showed, while
        // the port is kept.
        assertEquals(recorder.getP2pId(), ((EditText) page.findViewById(R.id.et_address)).getText().toString());
        assertEquals(String.valueOf(port), ((EditText) page.findViewById(R.id.et_port)).getText().toString());

        // Saved, the recorder is reached by its id.
        ((EditText) page.findViewById(R.id.et_user_name)).setText("admin");
        ((EditText) page.findViewById(R.id.et_password)).setText("secret");
        page.findViewById(R.id.tv_save).performClick();
        // Index 0 is the saved device only because stop() leaves the repository empty between
        // tests.
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        deadline = System.currentTimeMillis() + 5000;
        // Polls the same way as above, waiting for the connection made through the id.
        while (!device.isConnected.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(device.isConnected.get());
    }

    private static void idle() {
        // Runs every task queued on the main looper so far, so posted UI work takes effect before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
