package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dallatia.camviewplus.about.PrivacyPolicyActivity;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launcher starts on the device list, each page of its drawer opens, and a first start asks for the privacy policy. */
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

    @Test
    public void aFirstStartAsksToAgreeToThePrivacyPolicy() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View agree = policy.findViewById(R.id.btn_agree);
        assertTrue(agree.isShown() && policy.findViewById(R.id.btn_disagree).isShown());
        agree.performClick();
        assertTrue(PreferenceUtils.getBoolean(activity, "agreePrivacy", false));
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().isEmpty() ? null
                : activity.getSupportFragmentManager().getFragments().get(0);
    }
}
