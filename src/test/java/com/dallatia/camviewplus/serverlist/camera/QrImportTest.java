package com.dallatia.camviewplus.serverlist.camera;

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
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ShowDeviceQRActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** A device's QR code, shown by the list and read back from a picture by the scanner, adds it again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrImportTest {

    private final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 4);

    @After
    public void stop() {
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
            port = recorder.start(0);
        }
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        RSDevice exported = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(exported));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0); // the launch setting Default: the device list first
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the privacy-policy screen of a first start
        }

        // The row's QR icon shows the device's code; its image is saved as a picture would be.
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qr_code_icon).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        ShowDeviceQRActivity qr = Robolectric.buildActivity(ShowDeviceQRActivity.class, show).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.dev_qr_code)).getDrawable()).getBitmap();
        File picture = new File(main.getCacheDir(), "device-qr.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceRepostiory.INSTANCE.deleteDevice(exported);

        // The list's add button, the "device" entry, the scanner's picture button, the picture.
        main.findViewById(R.id.iv_right).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.device).performClick();
        idle();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A picture without a code is refused and the scanner stays open; then the device's code.
        assertFalse(pickPicture(capture, blank(main)).isFinishing());
        assertEquals(null, shadowOf(capture).getNextStartedActivity());
        pickPicture(capture, picture);

        Intent add = shadowOf(capture).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());
        DeviceAddActivity page = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        assertEquals("127.0.0.1", ((EditText) page.findViewById(R.id.et_address)).getText().toString());
        assertEquals(String.valueOf(port), ((EditText) page.findViewById(R.id.et_port)).getText().toString());
        assertEquals("admin", ((EditText) page.findViewById(R.id.et_user_name)).getText().toString());
        ((EditText) page.findViewById(R.id.et_password)).setText("secret");
        page.findViewById(R.id.tv_save).performClick();
        assertTrue(page.isFinishing());

        RSDevice imported = DeviceRepostiory.INSTANCE.getList().get(0);
        assertEquals(port, imported.getModel().getPort());
        long deadline = System.currentTimeMillis() + 5000;
        while (!imported.isConnected.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(imported.isConnected.get());
    }

    private static CaptureActivity pickPicture(CaptureActivity capture, File picture) {
        capture.findViewById(R.id.iv_title_next).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        return capture;
    }

    private static File blank(MainActivity main) throws Exception {
        Bitmap white = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(android.graphics.Color.WHITE);
        File picture = new File(main.getCacheDir(), "blank.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
