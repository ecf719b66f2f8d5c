/*
 * Logs an RSDevice into a fresh SimulatedRecorder before each test, then calls SystemGenInfoApi
 * with the device's ApiLoginInfo and reads the response the call emits. The cases are a set then
 * get with the live session, a replaced token, a stopped recorder, and a local HTTP server that
 * answers 502 with HTML. In the last two the call still emits a response whose result and data are
 * null. The login wait and first both poll against a 5000 ms deadline, sleeping 20 ms and draining
 * the main looper so its posted callbacks run.
 */
package com.dallatia.network.dallatia.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.util.GsonUtil;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import model.ApiRequest;
import model.ApiResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The app's HTTP JSON API calls against the simulated recorder, with the session its login opened. */
@RunWith(RobolectricTestRunner.class)
public class RecorderHttpApiTest {

    /**
     * Created anew in logIn for every test and stopped in stop.
     */
    private SimulatedRecorder recorder;
    private RSDevice device;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 2);
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        // start(0) returns the port the recorder listens on, which the model dials.
        model.setPort(recorder.start(0));
        model.setUserName("admin");
        model.setPassword("secret");
        device = new RSDevice(model);
        // Login completes asynchronously; the loop below gives it up to 5000 ms before the assert.
        device.login();
        long deadline = System.currentTimeMillis() + 5000;
        while (!device.isConnected.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(device.isConnected.get());
    }

    @After
    public void stop() {
        device.logout();
        recorder.stop();
    }

    private static <T> T first(Observable<T> observable) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        // Only onNext is handled: an error leaves result null, so first returns null, and the
        // caller's getResult then throws.
        observable.subscribe(result::set);
        long deadline = System.currentTimeMillis() + 5000;
        // Stops at the first value set, or after 5000 ms with null if none arrives.
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    /**
     * Version "1.0" is always set; a null name leaves data unset, which is the form the get calls
     * use.
     */
    private static ApiRequest<SystemGenInfoBean> request(String deviceName) {
        ApiRequest<SystemGenInfoBean> request = new ApiRequest<>();
        request.setVersion("1.0");
        if (deviceName != null) {
            SystemGenInfoBean bean = new SystemGenInfoBean();
            bean.setDevice_name(deviceName);
            request.setData(bean);
        }
        return request;
    }

    @Test
    public void setsAndGetsBackWithTheLoginSession() throws Exception {
        ApiLoginInfo login = device.getApiLoginInfo();
        ApiResponse<SystemGenInfoBean> set = first(SystemGenInfoApi.setSystemGenInfo(context, request("Gate"), login));
        assertEquals("success", set.getResult());

        ApiResponse<SystemGenInfoBean> get = first(SystemGenInfoApi.getSystemGenInfo(context, request(null), login));
        assertEquals("success", get.getResult());
        // Serializing data shows that the get returns only the name the set stored, with no other
        // fields.
        assertEquals("{\"device_name\":\"Gate\"}", GsonUtil.getGson().toJson(get.getData()));
    }

    @Test
    public void aStaleSessionGetsTheDevicesErrorBack() throws Exception {
        ApiLoginInfo stale = device.getApiLoginInfo();
        // Only the token changes, so the request still reaches the live recorder, which answers
        // "failed" with no data.
        stale.setToken("stale");
        ApiResponse<SystemGenInfoBean> get = first(SystemGenInfoApi.getSystemGenInfo(context, request(null), stale));
        assertEquals("failed", get.getResult());
        assertNull(get.getData());
    }

    @Test
    public void aRecorderThatIsGoneGivesAnEmptyAnswerNotAnError() throws Exception {
        ApiLoginInfo login = device.getApiLoginInfo();
        // The login info is taken before stopping, so the request still has a session but nothing
        // answers it.
        recorder.stop();
        ApiResponse<SystemGenInfoBean> get = first(SystemGenInfoApi.getSystemGenInfo(context, request(null), login));
        assertNull(get.getResult());
        assertNull(get.getData());
    }

    @Test
    public void aGatewayErrorPageGivesAnEmptyAnswerNotAnError() throws Exception {
        // Port 0 lets the system choose a free port; the server answers every path with a 502 HTML
        // page.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        try {
            ApiLoginInfo login = device.getApiLoginInfo();
            // Only the port is redirected, so the request keeps the real session's other fields.
            login.setPort(gateway.getAddress().getPort());
            ApiResponse<SystemGenInfoBean> get = first(SystemGenInfoApi.getSystemGenInfo(context, request(null), login));
            assertNull(get.getResult());
            assertNull(get.getData());
        } finally {
            // Runs even when an assert fails; stop(0) closes the server without waiting.
            gateway.stop(0);
        }
    }
}
