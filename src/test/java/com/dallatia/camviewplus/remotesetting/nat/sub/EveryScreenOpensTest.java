/*
 * Checks remote settings screens broadly through the shared harness. One test walks every row of
 * four menus, opens each screen, and collects problems instead of stopping at the first one.
 * Another swaps in a recorder without the HTTP API, whose settings open a web page. Because no
 * page script runs, that test makes the page's calls into the screen itself. A third opens each of
 * several pages and presses its Back without changes, expecting it to close with no dialog; it
 * then changes two pages and expects a question that keeps them open.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingContentActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

import settingitem.SettingItem;

/**
 * Every row of the CHANNEL, RECORD, ALARM and AI menus of a recorder's remote settings opens its
 * screen from the app's start, and the screen shows the settings it read from the recorder; an older
 * recorder's settings open its web page; untouched pages close on Back without asking to save.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenOpensTest {

    /**
     * One harness per test instance; the web page test replaces its path with a different
     * recorder.
     */
    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * The qualifiers give a 360 x 640 dp screen at xxhdpi, three pixels per dp: 1080 x 1920 px,
     * the size each screen's content is laid out at below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void everyRowOfTheFourMenusOpensAScreenWithSettings() throws Exception {
        int[] menus = {R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.string.IDS_SETTINGS_CONTENT_RECORD,
                R.string.IDS_SETTINGS_CONTENT_ALARM, R.string.IDS_SETTINGS_CONTENT_AI};
        // rows these menus show but do not open (no case for them in the ALARM menu), and the
        // AI menu's face and plate libraries, which are not settings screens
        List<Integer> notScreens = java.util.Arrays.asList(R.id.setting_item_alarm_voice, R.id.setting_item_alarm_sound_detection,
                R.id.setting_item_ai_database_management, R.id.setting_item_ai_license_plate_management);
        // Failures are collected rather than asserted one by one, so a single run reports every
        // row that fails.
        List<String> failures = new ArrayList<>();
        int opened = 0;
        for (int menu : menus) {
            // Each menu starts from a newly opened settings screen.
            Activity settings = app.path.openSettings();
            RemoteSettingPath.clickRow(settings, settings.getString(menu));
            RecyclerView list = RemoteSettingScreens.shownList(settings.getWindow().getDecorView());
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // Grouped rows are expanded, so that each SettingItem in the menu is an adapter item
            // that the loop can reach.
            adapter.expandAll();
            await(() -> true);
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Items that are not SettingItems, such as group headers, are skipped, as are the
                // rows in notScreens.
                if (!(adapter.getItem(i) instanceof SettingItem) || notScreens.contains(((SettingItem) adapter.getItem(i)).getId())) {
                    continue;
                }
                SettingItem row = (SettingItem) adapter.getItem(i);
                String name = settings.getString(menu) + " / " + row.getSubTitle();
                try {
                    // The list is laid out 4000 px tall before each click, because
                    // findViewHolderForAdapterPosition returns null for a row that is not laid
                    // out. A null there throws, and the catch below records it as that row's
                    // failure.
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 4000);
                    list.findViewHolderForAdapterPosition(i).itemView.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    // startNext returns the screen the row click launched.
                    Activity screen = RemoteSettingPath.startNext(settings);
                    RemoteSettingScreens.settle();
                    // A screen that is already finishing, or that shows no setting view, counts as
                    // a failure; its texts are listed to help find the problem.
                    if (screen.isFinishing() || settingViews(screen.getWindow().getDecorView()) == 0) {
                        failures.add(name + ": shows nothing " + RemoteSettingScreens.texts(screen.getWindow().getDecorView()));
                    }
                    // in a phone's window, each list, each button its code gives a handler and each content area has room and shows something
                    View content = screen.findViewById(android.R.id.content);
                    content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    content.layout(0, 0, 1080, 1920);
                    com.dallatia.camviewplus.res.LayoutsInflateTest.noRoom(name, content, failures);
                    screen.finish();
                    opened++;
                } catch (Throwable e) {
                    failures.add(name + ": " + e);
                    e.printStackTrace();
                }
                // Idling after each row lets the finished screen's closing work run before the
                // next row is clicked.
                shadowOf(Looper.getMainLooper()).idle();
            }
            settings.finish();
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // The minimum of 20 opened screens keeps the test from passing when rows go missing or are
        // all skipped.
        assertTrue("opened " + opened, opened >= 20);
    }

    /** An older recorder (no HTTP API) opens its web page, which reads, sets (the device takes the name) and formats through the screen. */
    @Test
    public void anOlderRecordersWebPageGetsAndSetsItsSettingsAndFormatsItsDisk() throws Exception {
        // The harness is stopped, and its path is replaced with one built on a SimulatedRecorder
        // made as shown. openSettings on that path lands on the web content screen.
        app.stop();
        app.path = new RemoteSettingPath(new SimulatedRecorder("admin", "secret", 4));
        RemoteSettingPath path = app.path;
        Activity web = path.openSettings();
        assertTrue(web instanceof RemoteSettingContentActivity);
        WebView view = RemoteSettingPath.child(web.getWindow().getDecorView(), WebView.class);
        ShadowWebView page = shadowOf(view);
        String url = page.getLastLoadedUrl();
        // The page is loaded from the app's assets, with a query string after index.html.
        assertTrue(url, url.startsWith("file:///android_asset/webpage/MobileWeb/index.html?"));
        // The bundled page must define both message functions, because below the test makes the
        // calls that the page's script would make.
        try (InputStream in = web.getAssets().open("webpage/MobileWeb/index.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function JSSendMessageToWeb") && html.contains("Android.JSSendMessageToApp"));
        }
        // Robolectric runs no page script: the test makes the web view's and the page's calls
        page.getWebViewClient().onPageFinished(view, url);
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"pageIndex\":0"));
        RemoteSettingContentActivity screen = (RemoteSettingContentActivity) web;

        // A Get message shaped like the page's own; the screen's reply arrives as evaluated script
        // of type Get, carrying the simulated device name.
        screen.JSSendMessageToApp("{\"Type\":\"Get\",\"SubType\":502,\"QueryType\":1000,\"Data\":{}}");
        await(() -> page.getLastEvaluatedJavascript().contains("\"Type\":\"Get\""));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains(SimulatedRecorder.DEVICE_NAME));

        // the page sends the name Base64, as the recorder takes it
        screen.JSSendMessageToApp("{\"Type\":\"Set\",\"SubType\":502,\"Data\":{\"DeviceName\":\"R2FyYWdl\"}}");
        // Waits for the Set reply, which must report Success.
        await(() -> page.getLastEvaluatedJavascript().contains("\"Type\":\"Set\""));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("Success"));
        assertEquals("Garage", new JSONObject(String.valueOf(path.recorder.getSetting("param/502"))).getString("DeviceName"));
        // the recorder tells the app its new name (MsgDevNameChange)
        await(() -> "Garage".equals(path.device.deviceNameObservable.get()));
        // The name change reaches the app asynchronously, so the wait above is needed. After it,
        // both the device model and the name observable hold the new name.
        assertEquals("Garage", path.device.getModel().getDevName());
        assertEquals("Garage", path.device.deviceNameObservable.get());

        // the format of disk 0 (HddBitmap bit 0): the reply tells the page its State; the disk is empty
        screen.JSSendMessageToApp("{\"Type\":\"RemoteTest\",\"SubType\":309,\"Data\":{\"ChBitmap\":0,\"HddBitmap\":1}}");
        // Waits for the RemoteTest reply, which must carry State 0.
        await(() -> page.getLastEvaluatedJavascript().contains("\"Type\":\"RemoteTest\""));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"State\":0"));
        JSONObject disk = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/StorageConfig/Disk")))
                .getJSONArray("disk_info").getJSONObject(0);
        // After the format, free size equals total size, meaning disk 0 is empty.
        assertEquals(disk.getInt("total_size"), disk.getInt("free_size"));
    }

    /**
     * Each page that compares its settings with a copy of what it read closes on its title bar's Back
     * (0: the back key) when nothing was changed, without asking to save; after a change, Back asks
     * and the page stays.
     */
    @Test
    public void untouchedPagesCloseOnBackAndAChangedOneAsks() throws Exception {
        // Each row gives the menu, the row id and the Back view to click; 0 means the system Back
        // through onBackPressed.
        int[][] pages = {{R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_date_and_time, R.id.fragment_date_time_a},
                {R.string.IDS_SETTINGS_CONTENT_RECORD, R.id.setting_item_encode_mainstream, R.id.stream_iv_back},
                {R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_motion, R.id.title_back},
                {R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_pir, R.id.title_back},
                {R.string.IDS_SETTINGS_CONTENT_ALARM, R.id.setting_item_alarm_io, R.id.title_back},
                {R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_image_control, R.id.title_back},
                {R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_video_cover, R.id.back_button},
                {R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.id.setting_item_channel_live, 0},
                {R.string.IDS_SETTINGS_CONTENT_AI, R.id.setting_item_chn_sound_detection, R.id.fragment_sound_detection_a},
                {R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_maintenance, R.id.toolbar_back}};
        List<String> stayed = new ArrayList<>();
        for (int[] page : pages) {
            // Each page is opened from a fresh settings screen.
            Activity screen = MenuRows.open(app.path.openSettings(), page[0], page[1]);
            if (page[2] == 0) {
                screen.onBackPressed();
            } else {
                screen.findViewById(page[2]).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // && binds tighter than ||. A page counts as staying if it is not finishing, or if a
            // dialog is showing; the dialog case holds even for a page that did finish.
            if (!screen.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                stayed.add(screen.getClass().getSimpleName());
                // A page that stayed is finished, so the next page starts without it.
                screen.finish();
            }
        }
        assertTrue("untouched pages that stay or ask on Back: " + stayed, stayed.isEmpty());

        Activity dateTime = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_date_and_time);
        // Choosing position 2 of the time zone drop-down makes the page differ from what it read.
        RemoteSettingPath.choose(dateTime, dateTime.getString(R.string.IDS_TIME_ZONE), 2);
        dateTime.findViewById(R.id.fragment_date_time_a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a changed page closes on Back", dateTime.isFinishing());
        assertTrue("no save question", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing this dialog means the isShowing check on the stream page can only pass
        // because of a dialog that page opens itself.
        ShadowDialog.getLatestDialog().dismiss();

        Activity stream = MenuRows.open(app.path.openSettings(), R.string.IDS_SETTINGS_CONTENT_RECORD, R.id.setting_item_encode_mainstream);
        // Position 2 of the frame rate drop-down changes the stream page.
        RemoteSettingPath.choose(stream, stream.getString(R.string.IDS_SETTINGS_REC_STREAM_FPS), 2);
        stream.findViewById(R.id.stream_iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a changed stream page closes on Back", stream.isFinishing());
        assertTrue("no save question on the stream page", ShadowDialog.getLatestDialog().isShowing());
    }

    /** How many shown views hold a setting: switches, fields, drop-downs, sliders, list rows. */
    private static int settingViews(View view) {
        // A hidden view counts 0, and so does everything under it, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // Each of these setting types counts as one, without looking at its children.
        if (view instanceof CompoundButton || view instanceof EditText || view instanceof AdapterView
                || view instanceof SeekBar || view instanceof com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView || view instanceof com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar) {
            return 1;
        }
        int count = 0;
        // A RecyclerView creates its child rows only when it is laid out, so it is laid out 4000
        // px tall before its children are counted.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        if (view instanceof ViewGroup) {
            // A group's count is the sum of its children's counts, found recursively.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += settingViews(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
