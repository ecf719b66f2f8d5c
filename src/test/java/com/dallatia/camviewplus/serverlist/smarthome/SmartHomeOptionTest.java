/*
 * Checks where each entry on the smart-home option screen leads. The Google and Amazon smart-home
 * entries open SmartHomeContentActivity showing their own title and introduction, and the Google
 * Home entry targets SetUpGoogleHomeActivity with the recorder's primary key. The started intents
 * are read from the shadow and only the content pages are built, so the option screen stays open
 * until its title menu closes it.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smart-home option screen from a recorder's row: each service opens its own screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeOptionTest {
    private final SmartHomeScreens app = new SmartHomeScreens();

    @Before
    public void start() throws Exception {
        app.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void eachServiceOpensItsScreenForTheRecorder() {
        SmartHomeOptionActivity options = app.openOptions();
        // The key of the recorder's row, which the Google Home intent must carry.
        long key = app.device.getModel().getPrimaryKey();

        // choose finds the entry by its title string in the adapter's data, so a renamed string
        // fails here.
        Intent google = SmartHomeScreens.choose(options, R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME);
        SmartHomeContentActivity googlePage = SmartHomeScreens.open(SmartHomeContentActivity.class, google);
        assertEquals(options.getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME),
                ((TextView) googlePage.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(options.getString(R.string.SMARTHOME_GOOGLE_INTRODUCE),
                ((TextView) googlePage.findViewById(R.id.tv_introduce)).getText().toString());

        Intent alexa = SmartHomeScreens.choose(options, R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME);
        SmartHomeContentActivity alexaPage = SmartHomeScreens.open(SmartHomeContentActivity.class, alexa);
        assertEquals(options.getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME),
                ((TextView) alexaPage.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(options.getString(R.string.SMARTHOME_AMAZON_INTRODUCE),
                ((TextView) alexaPage.findViewById(R.id.tv_introduce)).getText().toString());

        // The Google Home screen is not built; only its target class and extra are checked.
        Intent home = SmartHomeScreens.choose(options, R.string.SMARTHOME_TITLE_GOOGLE_HOME);
        assertEquals(SetUpGoogleHomeActivity.class.getName(), home.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the comparison.
        assertEquals(key, home.getLongExtra("DevicePrimaryKey", -1));

        // The title menu icon closes the option screen; idle runs the click's queued work before
        // isFinishing is read.
        options.findViewById(R.id.iv_title_menu).performClick();
        SmartHomeScreens.idle();
        assertTrue(options.isFinishing());
    }
}
