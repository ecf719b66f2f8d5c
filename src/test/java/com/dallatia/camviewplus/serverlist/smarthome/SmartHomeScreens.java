/*
 * Shared fixture for the smart-home tests. start launches a SimulatedRecorder, swaps
 * AppConfig.product for a smart-home product and starts MainActivity. It then adds the recorder
 * through the same add-device screens a user taps, and waits until the device is connected. stop
 * undoes this: it restores the product, deletes the devices and stops the recorder, so start must
 * come before openOptions and stop after each test. The static helpers lay out RecyclerView rows,
 * tap option entries, search view trees, read toasts, drain the main looper and open activities
 * from intents, asserting each intent's target class first.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;
import com.dallatia.camviewplus.utils.configapp.CastSmartHomeAppConfig;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app started as a user does (MainActivity), a product with smart home, one recorder added by
 * hand, and the smart-home option screen opened from its row's icon.
 */
final class SmartHomeScreens {
    /**
     * The user name and password must match what addByHand types into the form.
     */
    final SimulatedRecorder recorder = new SimulatedRecorder("admin", "secret", 4);
    /**
     * Saved when the fixture is built, so stop can put back the global product that other tests
     * expect.
     */
    private final BaseAppConfig product = AppConfig.product;
    private ActivityController<MainActivity> controller;
    MainActivity main;
    RSDevice device;

    /** Starts the recorder and the app, adds the recorder and waits until it is connected. */
    void start() throws Exception {
        // The recorder's port is not fixed; addByHand reads it back with getPort.
        recorder.start(0);
        // Set before MainActivity is built, so the app starts as the smart-home product.
        AppConfig.product = new CastSmartHomeAppConfig();
        // Granted before any screen starts, so the scan screen that addByHand opens does not have
        // to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0); // the launch setting Default: the device list first
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        // Discards each activity started by the first launch, so later reads of main's started
        // activities see only what the tests trigger.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the privacy-policy screen of a first start
        }
        addByHand(recorder.getPort(), "secret");
        // The list is empty once stop has run, so index 0 is this recorder.
        device = DeviceRepostiory.INSTANCE.getList().get(0);
        // Connection happens asynchronously after the form is saved; await polls the flag.
        await(device.isConnected::get);
        assertTrue(device.isConnected.get());
    }

    void stop() {
        AppConfig.product = product;
        // Iterates a copy, so deleting devices does not change the list under the loop.
        for (RSDevice d : DeviceRepostiory.INSTANCE.getList().toArray(new RSDevice[0])) {
            DeviceRepostiory.INSTANCE.deleteDevice(d);
        }
        recorder.stop();
    }

    /** The row's smart-home icon: the option screen. */
    SmartHomeOptionActivity openOptions() {
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        // Row 0 is the only device, and tapping its icon starts the option screen as an intent.
        row(list, 0).findViewById(R.id.smart_home_icon).performClick();
        Intent option = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartHomeOptionActivity.class.getName(), option.getComponent().getClassName());
        // setup takes the built activity through create, start and resume.
        return Robolectric.buildActivity(SmartHomeOptionActivity.class, option).setup().get();
    }

    /** Taps the option screen's entry of that title and answers the intent it starts. */
    static Intent choose(SmartHomeOptionActivity options, int title) {
        RecyclerView services = options.findViewById(R.id.rv_smarthome);
        // The entry is found by title string in the adapter's data; a missing title gives -1, and
        // the assert message names it.
        int position = ((BaseQuickAdapter<?, ?>) services.getAdapter()).getData().indexOf(options.getString(title));
        assertTrue(options.getString(title), position >= 0);
        row(services, position).performClick();
        Intent next = shadowOf(options).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private void addByHand(int port, String password) {
        main.findViewById(R.id.iv_right).performClick();
        idle();
        // The + icon opens a popup window, not an activity, so its content is read from the
        // application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.device).performClick();
        idle();
        Intent scan = shadowOf(main).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.findViewById(R.id.add_device).performClick();
        Intent add = shadowOf(capture).getNextStartedActivity();
        DeviceAddActivity page = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        ((EditText) page.findViewById(R.id.et_address)).setText("127.0.0.1");
        ((EditText) page.findViewById(R.id.et_port)).setText(String.valueOf(port));
        ((EditText) page.findViewById(R.id.et_user_name)).setText("admin");
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.tv_save).performClick();
        idle();
        // Saving may or may not start an activity back to the list; when it does, newIntent
        // delivers it to the running MainActivity instead of building a new one.
        Intent back = shadowOf(page).getNextStartedActivity();
        if (back != null) {
            controller.newIntent(back);
            idle();
        }
    }

    static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null; the fixed 1080 by 1920 size limits which
        // positions get bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** The first view of that type (and text, when given) under root. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first and pre-order; with text null the first view of the type wins. With text
        // given, root is cast to TextView, so type must be TextView or a subclass.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the latest toast shows that text. */
    static boolean toastSays(String text) {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Covers both plain-text toasts and toasts with a custom view holding the text.
        return toast != null && (text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || toast.getView() != null && find(toast.getView(), TextView.class, text) != null);
    }

    static void idle() {
        // Runs only what is queued on the main looper now; it does not wait for background work,
        // which is why the tests also use await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with the class names if the intent targets another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
