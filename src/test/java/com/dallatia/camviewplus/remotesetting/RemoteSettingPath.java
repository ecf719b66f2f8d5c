package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.Await.await;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

/**
 * The way into a recorder's remote settings that the app itself takes: a recorder (one with the
 * HTTP API unless given) on 127.0.0.1 in the device list, MainActivity's "remote_setting" page,
 * the tap on the device, then the rows of the menus by their titles.
 */
public final class RemoteSettingPath implements AutoCloseable {

    public final SimulatedRecorder recorder;
    public final RSDevice device;
    public final MainActivity main;

    public RemoteSettingPath() throws Exception {
        this(new SimulatedRecorder("admin", "secret", 4).useHttpApi());
        assertTrue("HTTP API", device.isNewApi());
    }

    /** The way in to this recorder (user admin, password secret). */
    public RemoteSettingPath(SimulatedRecorder recorder) throws Exception {
        this.recorder = recorder;
        int port = recorder.start(0);
        DeviceModel model = new DeviceModel();
        model.setDevName("Recorder");
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        device.login();
        await(device.isConnected::get);
        assertTrue("logged in", device.isConnected.get());
        // the name it reports, which a newer recorder's alarm polling brings after the login
        await(() -> SimulatedRecorder.DEVICE_NAME.equals(device.getModel().getDevName()));
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0); // the launch setting Default: the device list first
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Override
    public void close() {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    /** The remote_setting page, the tap on the device: the activity of its settings. */
    public Activity openSettings() throws Exception {
        // a newer recorder's page list, which its settings menu is built from when it opens, comes in after the login
        await(() -> !device.isNewApi() || device.getDeviceAbility() instanceof com.dallatia.camviewplus.model.data.ApiDevice
                && ((com.dallatia.camviewplus.model.data.ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
        main.changeFragmentCallback(MainActivity.PAGE_REMOTE_SETTING, null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_REMOTE_SETTING);
        assertTrue(page instanceof RemoteSettingFragment);
        clickRow(main, device.getModel().getDevName());
        return startNext(main);
    }

    /** Opens the activity that `from` started last. */
    public static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("started nothing", next);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        await(() -> true);
        return screen;
    }

    /**
     * Opens the menu row titled `mainTitle` (a string id), then, in its sub menu, the row of the
     * page `itemId` (R.id.setting_item_...; several pages share a title).
     */
    public Activity openScreen(Activity settings, int mainTitle, int itemId) throws Exception {
        clickRow(settings, settings.getString(mainTitle));
        await(() -> itemRow(settings, itemId) != null || expandGroups(settings));
        for (int i = 0; i < 20 && expandGroups(settings); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = itemRow(settings, itemId);
        assertNotNull("no page row " + itemId, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = startNext(settings);
        // back to the top menu for the next screen
        ((FragmentActivity) settings).getOnBackPressedDispatcher().onBackPressed();
        await(() -> true);
        return screen;
    }

    /** Taps the row of a shown list whose text is `title`, expanding the group headers first. */
    public static void clickRow(Activity activity, String title) throws InterruptedException {
        await(() -> findRow(activity, title) != null || expandGroups(activity));
        for (int i = 0; i < 20 && expandGroups(activity); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = findRow(activity, title);
        assertNotNull("no row " + title + " in " + texts(activity.getWindow().getDecorView()), row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View itemRow(Activity activity, int itemId) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        if (list == null || !(list.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        layOutWhole(list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (item instanceof SettingItem && ((SettingItem) item).getId() == itemId && holder != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Taps the first collapsed group header of a sub menu; false when there is none. */
    private static boolean expandGroups(Activity activity) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        if (list != null && list.getAdapter() instanceof BaseQuickAdapter) {
            layOutWhole(list); // headers below the window's fold are tapped too
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                Object item = adapter.getItem(i);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (item instanceof ExpandableSettingItem && !((ExpandableSettingItem) item).isExpanded() && holder != null) {
                    holder.itemView.performClick();
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the list out 4000 px high, so that each of its rows has its view. */
    private static void layOutWhole(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findRow(Activity activity, String title) {
        return findRow(activity.getWindow().getDecorView(), title);
    }

    private static View findRow(View view, String title) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            layOutWhole(list);
            View found = null;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && texts(holder.itemView).contains("|" + title + "|")) {
                    found = holder.itemView; // the last one: a row rather than its group's header
                }
            }
            return found;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types `value` into the edit field of the row labelled `label` of a settings screen. */
    public static void type(Activity screen, String label, String value) throws InterruptedException {
        clickRow(screen, label); // waits for the row
        android.widget.EditText edit = child(findRow(screen, label), android.widget.EditText.class);
        assertNotNull("no field in " + label, edit);
        edit.setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the switch of the row labelled `label` to `on`. */
    public static void turn(Activity screen, String label, boolean on) throws InterruptedException {
        clickRow(screen, label);
        android.widget.CompoundButton button = child(findRow(screen, label), android.widget.CompoundButton.class);
        assertNotNull("no switch in " + label, button);
        if (button.isChecked() != on) {
            button.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks entry `position` of the drop-down of the row labelled `label` as a finger does: the row
     * scrolled into the list's view as the window lays it out, the pick, then the layout that
     * tells the drop-down's listener.
     */
    public static void choose(Activity screen, String label, int position) throws InterruptedException {
        shownDropDown(screen, label).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drop-down of the row labelled `label`, that row scrolled into the list's view as the window lays it out. */
    private static android.widget.AdapterView<?> shownDropDown(Activity screen, String label) throws InterruptedException {
        clickRow(screen, label);
        RecyclerView list = (RecyclerView) findRow(screen, label).getParent();
        list.scrollToPosition(list.getChildAdapterPosition(findRow(screen, label)));
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.AdapterView<?> spinner = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getBottom() <= list.getHeight() && texts(list.getChildAt(i)).contains("|" + label + "|")) {
                spinner = child(list.getChildAt(i), android.widget.AdapterView.class);
            }
        }
        assertNotNull("no drop-down in view in " + label, spinner);
        return spinner;
    }

    /** A finger's tap on the drop-down of the row labelled `label`: the list of entries it opens. */
    public static android.widget.ListView openDropDown(Activity screen, String label) throws InterruptedException {
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shownDropDown(screen, label).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no open drop-down in " + label, popup != before && popup.isShowing());
        android.widget.ListView entries = child(popup.getContentView(), android.widget.ListView.class);
        assertNotNull("no entries in the drop-down of " + label, entries);
        return entries;
    }

    /**
     * The entry of an open drop-down that shows `word`, at a size a finger taps (48 dp high),
     * the list scrolled until it is in view; null when there is none.
     */
    public static View entry(android.widget.ListView entries, String word) throws InterruptedException {
        int finger = Math.round(48 * entries.getResources().getDisplayMetrics().density);
        for (int first = 0; first < entries.getCount(); first += Math.max(1, entries.getChildCount() - 1)) {
            entries.setSelection(first);
            await(() -> true);
            for (int i = 0; i < entries.getChildCount(); i++) {
                View shown = entries.getChildAt(i);
                if (shown.getHeight() >= finger && shown.getTop() >= 0 && shown.getBottom() <= entries.getHeight()
                        && texts(shown).contains("|" + word + "|")) {
                    return shown;
                }
            }
        }
        return null;
    }

    /** A finger's tap on a shown entry of an open drop-down (down and up at its middle). */
    public static void tap(android.widget.ListView entries, View entry) throws InterruptedException {
        float x = entry.getLeft() + entry.getWidth() / 2f, y = entry.getTop() + entry.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        entries.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        entries.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        await(() -> !entries.isShown());
    }

    /** Picks the entry showing `word` of the drop-down of the row labelled `label` as a finger does: open, find, tap. */
    public static void tapEntry(Activity screen, String label, String word) throws InterruptedException {
        android.widget.ListView entries = openDropDown(screen, label);
        View entry = entry(entries, word);
        assertNotNull("no entry " + word + " in the open drop-down of " + label, entry);
        tap(entries, entry);
    }

    /** The entry chosen in the drop-down of the row labelled `label`. */
    public static int chosen(Activity screen, String label) throws InterruptedException {
        await(() -> findRow(screen, label) != null);
        return child(findRow(screen, label), android.widget.AdapterView.class).getSelectedItemPosition();
    }

    /** The text in the edit field of the row labelled `label`. */
    public static String field(Activity screen, String label) throws InterruptedException {
        await(() -> findRow(screen, label) != null);
        View row = findRow(screen, label);
        assertNotNull("no row " + label + " in " + texts(screen.getWindow().getDecorView()), row);
        return String.valueOf(child(row, android.widget.EditText.class).getText());
    }

    /** Whether the switch of the row labelled `label` is on. */
    public static boolean isOn(Activity screen, String label) throws InterruptedException {
        await(() -> findRow(screen, label) != null);
        return child(findRow(screen, label), android.widget.CompoundButton.class).isChecked();
    }

    public static <T extends View> T child(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = child(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder("|");
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Answers the parameter copy screen that {@code from} has just opened: ticks the channels at
     * the given positions of its grid, confirms, and hands the result back to {@code from}.
     */
    public static void copyTo(Activity from, int... positions) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("opens parameter copy", request);
        ParameterCopyActivity copy = Robolectric.buildActivity(ParameterCopyActivity.class, request.intent).setup().get();
        RecyclerView targets = copy.findViewById(com.dallatia.camviewplus.R.id.activity_parameter_copy_g);
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 1080, 2000);
        for (int position : positions) {
            targets.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        copy.findViewById(com.dallatia.camviewplus.R.id.activity_parameter_copy_b).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(copy).getResultCode());
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(copy).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
