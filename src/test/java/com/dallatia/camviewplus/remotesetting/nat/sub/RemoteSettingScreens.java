package com.dallatia.camviewplus.remotesetting.nat.sub;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What the remote-setting screen tests share: the app's way to a recorder's settings
 * (RemoteSettingPath: a recorder with the HTTP API on 127.0.0.1 in the device list, MainActivity's
 * remote_setting page, the device), a screen of a menu, and the views of its rows.
 */
public class RemoteSettingScreens {

    public RemoteSettingPath path;
    public SimulatedRecorder recorder;

    public void start() throws Exception {
        path = new RemoteSettingPath();
        recorder = path.recorder;
    }

    public void stop() {
        if (path != null) {
            path.close();
        }
    }

    /** Lets the app's requests to the recorder come back and the main looper run what they post. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** From the app's start: the device's remote settings, the menu mainTitle, its page itemId (R.id.setting_item_...). */
    public Activity open(int mainTitle, int itemId) throws Exception {
        Activity screen = path.openScreen(path.openSettings(), mainTitle, itemId);
        settle();
        return screen;
    }

    /** The view of a given type in the row of the screen's list that shows label. */
    public static <T> T inRow(Activity screen, String label, Class<T> type) {
        RecyclerView list = shownList(screen.getWindow().getDecorView());
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (texts(list.getChildAt(i)).contains(label)) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(label + " in " + texts(list), row);
        T view = find(row, type);
        assertNotNull(label, view);
        return view;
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

    /** The words of the latest toast ("" when none has shown). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : String.valueOf(texts(ShadowToast.getLatestToast().getView()));
    }
}
