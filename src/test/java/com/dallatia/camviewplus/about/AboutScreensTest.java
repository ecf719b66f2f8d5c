package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

/** From the drawer's about page, each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @Test
    public void eachAboutEntryOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_ABOUT, null);
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.about_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            while (shadowOf(main).getNextStartedActivity() != null) {
                // drop what started before this click
            }
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue; // an outside app (mail, browser)
            }
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            assertFalse(next.getComponent().getClassName(), screen.isFinishing());
            opened.add(screen.getClass().getSimpleName());
        }
        assertTrue(opened.toString(), opened.contains("PrivacyPolicyActivity"));
        assertTrue(opened.toString(), opened.contains("LogManagerActivity"));
    }
}
