package com.dallatia.camviewplus.functions;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own device logs into the simulated recorder, sets and reads a setting, opens a preview. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionStandInTest {

    private SimulatedRecorder recorder;
    /**
     * The port the recorder picked when started with 0, read by device().
     */
    private int port;

    @Before
    public void startRecorder() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 4);
        port = recorder.start(0);
    }

    @After
    public void stopRecorder() {
        recorder.stop();
    }

    private RSDevice device(String password) {
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword(password);
        return new RSDevice(model);
    }

    @Test
    public void logsInSetsAndGetsASettingAndOpensAPreview() throws Exception {
        RSDevice device = device("secret");
        // login's success does not mean connected yet: isConnected turns true later, hence the
        // wait.
        assertEquals(RSDefine.RSErrorCode.rs_success, device.login());
        await(device.isConnected::get);
        assertTrue(device.isConnected.get());
        // One channel per channel of the recorder, 4 in all.
        assertEquals(4, device.getChannelList().size());

        // The same parameter number is written with a JSON body and read back unchanged.
        assertEquals(RSDefine.RSErrorCode.rs_success,
                RSRemoteSetting.setParameter(device, 511, 2000, "{\"Dhcp\":1}"));
        assertEquals("{\"Dhcp\":1}", RSRemoteSetting.getParameter(device, 511, 1000));

        PreviewSession preview = new PreviewSession();
        assertEquals(RSDefine.RSErrorCode.rs_success, preview.startPlay(device.getChannelList().get(1),
                RSDefine.StreamType.SubStream, status -> { }, false));
        // The sub-stream preview of channel 1 is the recorder's only open session.
        assertEquals("[preview ch1]", recorder.openSessions().toString());
        preview.stopPlay();
        // Closing the session reaches the recorder later, so it is polled.
        await(() -> recorder.openSessions().isEmpty());
        assertTrue(recorder.openSessions().isEmpty());

        device.logout();
        // logout clears isConnected with no wait.
        assertFalse(device.isConnected.get());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        RSDevice device = device("wrong");
        device.login();
        // A refusal shows as text in mConnectState, not as a return code, and isConnected stays
        // false.
        await(() -> "user or password error".equals(device.mConnectState.get()));
        assertEquals("user or password error", device.mConnectState.get());
        assertFalse(device.isConnected.get());
    }

    @Test
    public void theAddressPicksHowToConnect() {
        // Loopback, a dotted name and a two-letter string give ip. SAT or RSV followed by digits
        // give vv or rsvv, while SAT.example shows the prefix alone is not enough. A plain word
        // gives unknown.
        assertEquals("ip", DeviceConnection.getP2PType("127.0.0.1"));
        assertEquals("ip", DeviceConnection.getP2PType("SAT.example"));
        assertEquals("ip", DeviceConnection.getP2PType("ab"));
        assertEquals("vv", DeviceConnection.getP2PType("SAT0123456789"));
        assertEquals("rsvv", DeviceConnection.getP2PType("RSV0123456789"));
        assertEquals("unknown", DeviceConnection.getP2PType("recorder"));
    }
}
