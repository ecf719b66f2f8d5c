/*
 * Covers the two ways the scanner adds devices, on Robolectric with native graphics so bitmaps are
 * really drawn, compressed and decoded. The first test saves a listed device's QR bitmap to a PNG
 * and deletes the device. It then feeds a blank picture and that PNG to the scanner's picture
 * picker, checks that the add screen is filled from the code, and checks that the saved device
 * connects. The second test stands up a local HTTPS host with a freshly generated key, hands the
 * scanner an import code that points at it, ticks a device on the import screen, and checks what
 * the host received. stop() empties the shared repository and stops the recorder after each test.
 */
package com.dallatia.camviewplus.serverlist.camera;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ImportDeviceActivity;
import com.dallatia.camviewplus.serverlist.ShowDeviceQRActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;
import com.dallatia.standin.LocalHttpServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A device's QR code, shown by the list and read back from a picture by the scanner, adds it again;
 * a host's import code, scanned, gets the devices ticked on the import screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrImportTest {

    /**
     * A simulated recorder that takes the admin/secret login; each test starts it on its own port.
     */
    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 4);

    @After
    public void stop() {
        // The list is copied to an array first so deleting does not change the list being
        // iterated.
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList().toArray(new RSDevice[0])) {
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        recorder.stop();
    }

    @Test
    public void importsADeviceFromItsQrImage() throws Exception {
        int port;
        try {
            port = recorder.start(2115); // a port whose code holds a look-alike of a finder pattern
        } catch (java.net.BindException taken) { // by a run beside this one
            // Port 0 takes any free port, and start returns the one bound.
            port = recorder.start(0);
        }
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        RSDevice exported = new RSDevice(model);
        // The device must be in the repository before the list is opened, so that its row, with
        // the QR icon, sits at position 0.
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(exported));
        MainActivity main = openDeviceList();

        // The row's QR icon shows the device's code; its image is saved as a picture would be.
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        // Without a measure and layout no row is bound, and position 0 would have no view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qr_code_icon).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        ShowDeviceQRActivity qr = Robolectric.buildActivity(ShowDeviceQRActivity.class, show).setup().get();
        // The code is read back as the bitmap the ImageView shows.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.dev_qr_code)).getDrawable()).getBitmap();
        File picture = new File(main.getCacheDir(), "device-qr.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless and ignores the quality argument, so the file holds exactly the
            // pixels shown.
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Removing the device before scanning means the import adds it again and it becomes the
        // only device, which is read at index 0 below.
        DeviceRepostiory.INSTANCE.deleteDevice(exported);

        // The list's add button, the "device" entry, the scanner's picture button, the picture.
        main.findViewById(R.id.iv_right).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.device).performClick();
        idle();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A picture without a code is refused and the scanner stays open; then the device's code.
        assertFalse(pickPicture(capture, blank(main)).isFinishing());
        // A refused picture starts no activity.
        assertEquals(null, shadowOf(capture).getNextStartedActivity());
        pickPicture(capture, picture);

        Intent add = shadowOf(capture).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());
        DeviceAddActivity page = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        // Address, port and user name come from the code; the test types the password before
        // saving.
        assertEquals("127.0.0.1", ((EditText) page.findViewById(R.id.et_address)).getText().toString());
        assertEquals(String.valueOf(port), ((EditText) page.findViewById(R.id.et_port)).getText().toString());
        assertEquals("admin", ((EditText) page.findViewById(R.id.et_user_name)).getText().toString());
        ((EditText) page.findViewById(R.id.et_password)).setText("secret");
        page.findViewById(R.id.tv_save).performClick();
        // A successful save closes the add screen.
        assertTrue(page.isFinishing());

        RSDevice imported = DeviceRepostiory.INSTANCE.getList().get(0);
        assertEquals(port, imported.getModel().getPort());
        // Polls for up to five seconds, running the main looper between 20 ms sleeps, until the
        // imported device connects to the recorder.
        long deadline = System.currentTimeMillis() + 5000;
        while (!imported.isConnected.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(imported.isConnected.get());
    }

    /** A scanned "RSDev://devices/import" code opens the import screen, which sends the ticked device to that host over HTTPS. */
    @Test
    public void sendsATickedDeviceToTheHostOfAScannedImportCode() throws Exception {
        // The host: HTTPS only, with a certificate for 127.0.0.1 that this JVM trusts while the test runs.
        File keys = new File(RuntimeEnvironment.getApplication().getCacheDir(), "import-host.p12");
        // keytool refuses to generate a pair under an alias already in the keystore, so any file
        // left by an earlier run is removed first.
        keys.delete();
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC",
                "-alias", "host", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", keys.getPath(),
                "-storetype", "PKCS12", "-storepass", "secret").start().waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are given; the null trust managers and random source select the
        // platform defaults.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 picks a free port, read back through getAddress when the import code is built;
        // backlog 0 leaves the queue length to the system.
        HttpsServer host = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.setHttpsConfigurator(new HttpsConfigurator(tls));
        BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
        // Every path under /devices/ is answered 200 with an empty body, but only the form field
        // "data" posted to /devices/import is queued for the test.
        host.createContext("/devices/", exchange -> {
            String data = LocalHttpServer.parseForm(LocalHttpServer.readAll(exchange.getRequestBody())).get("data");
            if (exchange.getRequestURI().getPath().equals("/devices/import")) {
                uploads.add(data);
            }
            LocalHttpServer.reply(exchange, 200, "text/plain", "");
        });
        host.start();
        // Points the JSSE default trust store at the generated keystore, which holds the host's
        // own certificate, so the HTTPS call to the host can verify it.
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The finally block clears the three properties and stops the host even when an assertion
        // fails, so later tests run with the default trust store.
        try {
            int port = recorder.start(0);
            FaceStart.addDevice(port); // logged in, so its login has given it its ID
            MainActivity main = openDeviceList();

            // The list's add button, the "device" entry, the scanner, which reads the host's code.
            main.findViewById(R.id.iv_right).performClick();
            idle();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.device).performClick();
            idle();
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            // The decoded result goes straight to handleDecode, with no camera or image involved.
            // It names the host by its loopback IP and the server's bound port and carries a
            // token.
            capture.handleDecode(new Result("RSDev://devices/import?redirect_host=127.0.0.1:" + host.getAddress().getPort()
                    + "&token=t0k3n", null, null, BarcodeFormat.QR_CODE), null);
            Intent open = shadowOf(capture).getNextStartedActivity();
            assertEquals(ImportDeviceActivity.class.getName(), open.getComponent().getClassName());
            ImportDeviceActivity page = Robolectric.buildActivity(ImportDeviceActivity.class, open).setup().get();
            // After layout, clicking row 0 ticks the first listed device, and btn_sharp sends the
            // ticked devices.
            RecyclerView list = page.findViewById(R.id.recycler_sharp_device_list);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            page.findViewById(R.id.btn_sharp).performClick();

            // Waits up to ten seconds for the host to record an upload; poll returns null if none
            // arrives.
            String data = uploads.poll(10, TimeUnit.SECONDS);
            // The field is Base64 of a UTF-8 JSON array with one object per sent device; the first
            // object is checked.
            JSONObject sent = new JSONArray(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8)).getJSONObject(0);
            assertEquals("127.0.0.1", sent.getString("Address"));
            assertEquals(port, sent.getInt("Port"));
            assertEquals("admin", sent.getString("UserName"));
            assertEquals(recorder.getMacAddr(), sent.getString("ID")); // the ID its login gave (its push ID)
            assertTrue(await(page::isFinishing)); // on the host's answer
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
            // A delay of 0 stops the host at once, without waiting for open exchanges.
            host.stop(0);
        }
    }

    /**
     * Taps the scanner's picture button, checks that it asks for ACTION_PICK, and answers with the
     * file's URI as a successful pick. It then runs the main looper so the picture is handled
     * before the scanner is returned for checks.
     */
    private static CaptureActivity pickPicture(CaptureActivity capture, File picture) {
        capture.findViewById(R.id.iv_title_next).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        return capture;
    }

    private static File blank(MainActivity main) throws Exception {
        // A plain white 300 by 300 image that holds no code, saved as a PNG next to the device's
        // picture.
        Bitmap white = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(android.graphics.Color.WHITE);
        File picture = new File(main.getCacheDir(), "blank.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Starts the app on the device list (the launch setting Default), past a first start's privacy-policy screen. */
    private static MainActivity openDeviceList() {
        // The camera permission and the launch setting are set before MainActivity is built and
        // set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Empties the queue of activities started on launch, since getNextStartedActivity removes
        // each intent it returns; later reads then see only intents the test's own clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the privacy-policy screen of a first start
        }
        return main;
    }

    private static void idle() {
        // Runs every task queued on the main looper so far, so posted UI work is done before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
