package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dallatia.camviewplus.serverlist.ServerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launcher starts on the device list, and each page of its drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheDeviceListAndOpensEachDrawerPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof ServerListFragment);

        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        assertEquals(8, drawer.getAdapter().getCount());
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            String title = String.valueOf(drawer.getAdapter().getItem(i));
            if (title.equals(activity.getString(R.string.MENU_PLAYBACK))) {
                continue; // an activity of its own
            }
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            ShadowLooper.idleMainLooper();
            Fragment page = shown(activity);
            assertNotNull(title, page);
            assertNotNull(title, page.getView());
            assertEquals(title, activity.getCurrentPage(), page.getTag());
        }
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().isEmpty() ? null
                : activity.getSupportFragmentManager().getFragments().get(0);
    }
}
