/*
 * Tests the Event menu opened from the settings activity: its page rows must be the five expected
 * ids, and the occlusion detection screen must show at least one setting view. The rows helper
 * opens the menu, collects the ids of every expandable group's sub-items and goes back, so the
 * same settings activity can then open a screen. Failures are gathered with the row name, screen
 * class and shown texts and reported together.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.event;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

/**
 * From MainActivity: the recorder's Event menu shows the rows its menu reports, and each row the
 * menu opens (occlusion detection; the others have no case in RemoteEventSettingFragment) opens
 * its screen, which reads the recorder's settings and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    private final RemoteSettingScreens app = new RemoteSettingScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void everyRowOfTheEventMenuOpensItsScreenWithSettings() throws Exception {
        Activity settings = app.path.openSettings();
        List<Integer> rows = rows(settings, R.string.IDS_SETTINGS_CONTENT_EVENT);
        // Order matters: the ids are compared in the adapter's order, group by group.
        assertEquals(Arrays.asList(R.id.setting_item_chn_ai_pid, R.id.setting_item_chn_ai_lcd,
                R.id.setting_item_alarm_ai_pid, R.id.setting_item_alarm_ai_lcd,
                R.id.setting_item_alarm_occlusion_detection), rows);
        List<String> failures = new ArrayList<>();
        for (int item : rows) {
            // Only occlusion detection is opened; for the other rows a tap starts no screen.
            if (item != R.id.setting_item_alarm_occlusion_detection) {
                continue; // no case for it in the Event menu: its tap starts nothing
            }
            Activity screen = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_EVENT, item);
            // Waits until the screen shows a setting view, since its settings arrive from the
            // recorder after it opens.
            await(() -> settingViews(screen.getWindow().getDecorView()) > 0);
            // A screen that closed itself, or still shows no setting view after the wait, is a
            // failure.
            if (screen.isFinishing() || settingViews(screen.getWindow().getDecorView()) == 0) {
                failures.add(settings.getResources().getResourceEntryName(item) + " " + screen.getClass().getSimpleName()
                        + " " + RemoteSettingScreens.texts(screen.getWindow().getDecorView()));
            }
            screen.finish();
            // Running queued work after finish lets the screen close before the next row is
            // opened.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("screens showing nothing: " + failures, failures.isEmpty());
    }

    /** The page rows (R.id.setting_item_...) of a menu, its groups expanded. */
    private static List<Integer> rows(Activity settings, int menu) throws Exception {
        RemoteSettingPath.clickRow(settings, settings.getString(menu));
        List<Integer> ids = new ArrayList<>();
        // Waits for the menu's list to be a BaseQuickAdapter with items, since the rows arrive
        // after the click.
        await(() -> list(settings) != null && list(settings).getAdapter() instanceof BaseQuickAdapter
                && list(settings).getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(settings).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // Only sub-items of expandable groups are collected; other top-level items add no id.
            if (item instanceof ExpandableSettingItem && ((ExpandableSettingItem) item).getSubItems() != null) {
                for (Object sub : ((ExpandableSettingItem) item).getSubItems()) {
                    ids.add(((SettingItem) sub).getId());
                }
            }
        }
        ((androidx.fragment.app.FragmentActivity) settings).getOnBackPressedDispatcher().onBackPressed();
        await(() -> true);
        return ids;
    }

    private static RecyclerView list(Activity settings) {
        return RemoteSettingScreens.shownList(settings.getWindow().getDecorView());
    }

    /** How many shown views hold a setting: switches, fields, drop-downs, sliders. */
    private static int settingViews(View view) {
        // Each call runs the main looper's queued work first, so views posted since the last call
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // A view that is not VISIBLE counts nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // A setting view counts once and its own children are not searched.
        if (view instanceof CompoundButton || view instanceof EditText || view instanceof AdapterView || view instanceof SeekBar) {
            return 1;
        }
        if (view instanceof RecyclerView) {
            // Measuring and laying out a RecyclerView at 1080 by 4000 pixels makes it create its
            // row views, which are then counted.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += settingViews(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
