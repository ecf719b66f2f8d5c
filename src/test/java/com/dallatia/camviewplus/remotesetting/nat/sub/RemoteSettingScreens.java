package com.dallatia.camviewplus.remotesetting.nat.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingNativeActivity;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the remote-setting screen tests share: a recorder with the HTTP JSON API on 127.0.0.1, the
 * app started with it in the device list, and the way from there through the menus to a screen.
 */
public class RemoteSettingScreens {

    public SimulatedRecorder recorder;
    public MainActivity main;
    public RSDevice device;

    public void start() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 4).useHttpApi();
        int port = recorder.start(0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceModel model = new DeviceModel();
        model.setDevName("Yard");
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        device.login();
        await(() -> device.isConnected.get() && device.getDeviceAbility() instanceof ApiDevice
                && ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
        assertNotNull("device pages", ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean());
    }

    public void stop() {
        if (device != null) {
            device.logout();
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        if (recorder != null) {
            recorder.stop();
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the app's requests to the recorder come back and the main looper run what they post. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Opens the device's remote settings, the main menu row, the group header of the sub menu,
     * then the row of a screen in it; returns that screen.
     */
    public Activity open(String menuRow, String header, String screenRow) throws Exception {
        Intent intent = new Intent(main, RemoteSettingNativeActivity.class);
        intent.putExtra(RemoteSettingNativeActivity.KEY_DEVICE, device.getModel().getPrimaryKey());
        FragmentActivity settings = Robolectric.buildActivity(RemoteSettingNativeActivity.class, intent).setup().get();
        settle();
        click(settings, menuRow, false);
        click(settings, header, false);
        click(settings, screenRow, true);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(screenRow, next);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        return screen;
    }

    /** Clicks the row showing text in the list of the menu shown now. */
    private void click(FragmentActivity settings, String text, boolean last) throws Exception {
        settle();
        RecyclerView list = shownList(settings.getWindow().getDecorView());
        assertNotNull(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = rowWithText(list, text, last);
        assertNotNull(text + " in " + texts(list), row);
        row.performClick();
        settle();
    }

    public static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View rowWithText(RecyclerView list, String text, boolean last) {
        View found = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                found = list.getChildAt(i);
                if (!last) {
                    return found;
                }
            }
        }
        return found;
    }

    /** The view of a given type in the row of the screen's list that shows label. */
    public static <T> T inRow(Activity screen, String label, Class<T> type) {
        RecyclerView list = shownList(screen.getWindow().getDecorView());
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = rowWithText(list, label, false);
        assertNotNull(label + " in " + texts(list), row);
        T view = find(row, type);
        assertNotNull(label, view);
        return view;
    }

    public static <T> T find(View view, Class<T> type) {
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

    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
