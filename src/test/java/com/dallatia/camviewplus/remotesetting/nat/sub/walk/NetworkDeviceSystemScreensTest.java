/*
 * Opens every page row of the recorder's Network, Device and System menus, one after another from
 * one settings activity. It checks that each screen shows at least two texts once the recorder has
 * answered. rows lists a menu's page ids from the sub items of its groups and then backs out of
 * the menu, so MenuRows.open can open that menu again for each row. shown lays the window out at
 * phone size and counts visible non-blank texts, collected depth-first by texts. Screens still
 * showing fewer than two texts are gathered and reported together, so one run names all of them.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.walk;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

/**
 * From MainActivity: every row of the recorder's Network, Device and System menus opens its screen,
 * which reads the recorder's settings and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDeviceSystemScreensTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
    }

    @After
    public void stop() {
        path.close();
    }

    @Test
    public void everyScreenOfTheNetworkDeviceAndSystemMenusOpensAndShowsItsSettings() throws Exception {
        Activity settings = path.openSettings();
        // Collects the entry name and class of each screen that shows too little, so the final
        // assertion lists all of them at once.
        List<String> empty = new ArrayList<>();
        int opened = 0;
        for (int menu : new int[]{R.string.IDS_SETTINGS_CONTENT_NETWORK, R.string.IDS_SETTINGS_CONTENT_DEVICE,
                R.string.IDS_SETTINGS_CONTENT_SYSTEM}) {
            // A menu's rows are all gathered before any screen opens, because opening a screen
            // leaves the menu.
            for (int item : rows(settings, menu)) {
                Activity screen = MenuRows.open(settings, menu, item);
                await(() -> shown(screen.getWindow().getDecorView()) >= 2); // read from the recorder
                opened++;
                // Checked again after the wait, since the wait may have ended without the
                // condition holding.
                if (shown(screen.getWindow().getDecorView()) < 2) {
                    empty.add(settings.getResources().getResourceEntryName(item) + " " + screen.getClass().getSimpleName());
                }
                // The screen is finished and the looper idled, so the next open starts from the
                // settings activity alone.
                screen.finish();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // At least 15 rows must have been opened, so an empty or short row list cannot make the
        // test pass with nothing checked.
        assertTrue("rows " + opened, opened >= 15);
        assertTrue("screens showing nothing: " + empty, empty.isEmpty());
    }

    /** The page rows (R.id.setting_item_...) of a menu, its groups expanded. */
    private static List<Integer> rows(Activity settings, int menu) throws Exception {
        RemoteSettingPath.clickRow(settings, settings.getString(menu));
        List<Integer> ids = new ArrayList<>();
        // Waits until the menu's list is shown with a BaseQuickAdapter holding items, because the
        // menu is filled in after the click.
        await(() -> list(settings.getWindow().getDecorView()) != null
                && list(settings.getWindow().getDecorView()).getAdapter() instanceof BaseQuickAdapter
                && list(settings.getWindow().getDecorView()).getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(settings.getWindow().getDecorView()).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // Reads each group's sub items from the adapter's data, so a group need not be
            // expanded on screen for its rows to be counted.
            if (item instanceof ExpandableSettingItem && ((ExpandableSettingItem) item).getSubItems() != null) {
                for (Object sub : ((ExpandableSettingItem) item).getSubItems()) {
                    // The same page id is added only once, even if it appears in more than one
                    // group.
                    if (sub instanceof SettingItem && !ids.contains(((SettingItem) sub).getId())) {
                        ids.add(((SettingItem) sub).getId());
                    }
                }
            }
        }
        assertFalse(settings.getString(menu), ids.isEmpty());
        ((androidx.fragment.app.FragmentActivity) settings).getOnBackPressedDispatcher().onBackPressed();
        await(() -> true);
        return ids;
    }

    private static RecyclerView list(View view) {
        return RemoteSettingScreens.shownList(view);
    }

    /** How many texts the screen shows, laid out on a phone-sized window. */
    private static int shown(View decor) {
        // Runs pending main looper work first, so answers already posted to the screen are applied
        // before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // A 1080×1920 window gives lists a real height to lay rows into, so only what would fit on
        // such a screen is counted.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return texts(decor).size();
    }

    /**
     * Walks the views depth-first. A view that is not VISIBLE is skipped with its whole subtree,
     * and texts that are blank after trimming are left out, though kept texts are added untrimmed.
     * For example, a GONE row holding two labels adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
