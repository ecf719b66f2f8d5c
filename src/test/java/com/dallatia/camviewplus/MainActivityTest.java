package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;



import com.dallatia.camviewplus.local.InputPassWordActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The launcher: its drawer and the app lock that stands before it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheBuiltPagesInTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        ListAdapter adapter = drawer.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getItem(i)));
        }
        assertTrue(titles.toString(), titles.contains(activity.getString(R.string.MENU_LOCAL_SETTING)));
        assertTrue(titles.toString(), titles.contains(activity.getString(R.string.MENU_HELP)));
    }

    @Test
    public void withAnAppPasswordThePasswordScreenComesFirst() {
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isSetPassword", true);
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "password", "1234");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        Intent lock = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputPassWordActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        // Backing out of the password screen closes the app instead of showing it.
        shadowOf(activity).receiveResult(lock, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
