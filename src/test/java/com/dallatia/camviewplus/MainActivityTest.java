package com.dallatia.camviewplus;

import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The launcher starts, its drawer listing the pages that are in the build. */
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
}
