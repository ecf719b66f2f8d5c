/*
 * Drives the Alexa and Google smart-home pages against a simulated recorder that SmartHomeScreens
 * starts before each test and tears down after it. Each test reaches its page through the option
 * screen, then binds an account by opening the e-mail screen and handing its result back to the
 * page by hand. Each test then checks the page's user label and the recorder's "smarthome/<type>"
 * setting. These checks poll with await, because the page's exchanges with the recorder finish
 * after the tap that started them. The Alexa test also changes the stream and unbinds, and the
 * Google test reopens the page and tries a second account.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import static com.dallatia.camviewplus.Await.await;
import static com.dallatia.camviewplus.serverlist.smarthome.SmartHomeScreens.find;
import static com.dallatia.camviewplus.serverlist.smarthome.SmartHomeScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Alexa and Google smart home: an account typed on the e-mail screen is bound to the recorder. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeContentTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own fixture and recorder.
     */
    private final SmartHomeScreens app = new SmartHomeScreens();

    @Before
    public void start() throws Exception {
        // Must run before any page is opened: it adds the recorder and waits for the connection,
        // so openOptions finds a row to tap.
        app.start();
    }

    @After
    public void stop() {
        // Restores the product config and deletes every listed device, so the next test's list
        // starts empty.
        app.stop();
    }

    @Test
    public void alexaBindsAnAccountSetsItsStreamAndUnbinds() throws Exception {
        SmartHomeContentActivity page = openPage(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME);
        // Before any binding, only the bind button is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_bind).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_unbind).getVisibility());

        bind(page, "me@example.com");
        // The label changes only once the recorder has answered, so this polls rather than
        // asserting at once.
        await(() -> "me@example.com".equals(user(page)));
        assertEquals("me@example.com", bound("Amazon").getString("user"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_unbind).getVisibility());
        // A fresh binding is stored with screenStream 1; the stream helper reads this field again
        // after save.
        assertEquals(1, bound("Amazon").getInt("screenStream"));

        // The main stream asks first; confirmed, save applies it on the recorder.
        page.findViewById(R.id.rb_main_stream).performClick();
        // Runs the main looper's queued work so the confirmation dialog exists before
        // getLatestDialog is read.
        idle();
        // The confirm button is found by its string in the dialog's decor view, not by id.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                page.getString(R.string.SMARTHOME_ALERTOR_CONFORM)).performClick();
        page.findViewById(R.id.btn_save).performClick();
        // stream returns -1 while the setting or its key is missing, so this wait ends only on a
        // stored 0.
        await(() -> stream("Amazon") == 0);
        assertEquals(0, stream("Amazon"));

        page.findViewById(R.id.btn_unbind).performClick();
        // Unbinding clears the label and removes the setting entirely, so getSetting returns null
        // rather than an object with an empty user.
        await(() -> "".equals(user(page)));
        assertNull(app.recorder.getSetting("smarthome/Amazon"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_bind).getVisibility());
    }

    @Test
    public void googleShowsTheBoundAccountAndRefusesAnother() throws Exception {
        SmartHomeContentActivity first = openPage(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME);
        bind(first, "owner@example.com");
        await(() -> "owner@example.com".equals(user(first)));
        assertEquals("owner@example.com", bound("Google").getString("user"));

        // Opened again, the page reads the binding from the recorder.
        SmartHomeContentActivity page = openPage(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME);
        // The reopened page reads the binding from the recorder, not from the first page, so the
        // label fills in later.
        await(() -> "owner@example.com".equals(user(page)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_unbind).getVisibility());

        // Another account cannot take it: the page says so and the holder stays.
        ShadowToast.reset();
        bind(page, "other@example.com");
        String refused = page.getString(R.string.SMARTHOME_BINDED_OTHER_USER);
        // ShadowToast.reset above drops earlier toasts, so only a toast from this refused bind can
        // match.
        await(() -> SmartHomeScreens.toastSays(refused));
        assertTrue(SmartHomeScreens.toastSays(refused));
        assertEquals("owner@example.com", bound("Google").getString("user"));
        // The label keeps the holder's address, not the refused one.
        assertEquals("owner@example.com", user(page));
    }

    /**
     * Each call goes through a new option screen, and waits until the page's first read of the
     * binding has finished under its progress dialog.
     */
    private SmartHomeContentActivity openPage(int title) throws InterruptedException {
        SmartHomeOptionActivity options = app.openOptions();
        SmartHomeContentActivity page = SmartHomeScreens.open(SmartHomeContentActivity.class,
                SmartHomeScreens.choose(options, title));
        // It reads the recorder's binding first, under a progress dialog.
        await(() -> !page.isProgressDialogShowing());
        return page;
    }

    /** Bind: the e-mail screen takes a valid address only, and hands it back to the page. */
    private void bind(SmartHomeContentActivity page, String email) {
        page.findViewById(R.id.btn_bind).performClick();
        idle();
        // The shadow keeps the request the page started, so its intent both opens the e-mail
        // screen and routes the result back.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        SmartHomeEmailActivity emailPage = SmartHomeScreens.open(SmartHomeEmailActivity.class, asked.intent);
        EditText field = emailPage.findViewById(R.id.et_email);
        // A malformed address first proves that next stays disabled until the text is a valid
        // address.
        field.setText("not an address");
        assertFalse(emailPage.findViewById(R.id.btn_next).isEnabled());
        field.setText(email);
        assertTrue(emailPage.findViewById(R.id.btn_next).isEnabled());
        emailPage.findViewById(R.id.btn_next).performClick();
        idle();
        assertTrue(emailPage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(emailPage).getResultCode());
        // Robolectric does not return results between activities by itself; receiveResult delivers
        // the e-mail screen's code and intent to the page's onActivityResult.
        shadowOf(page).receiveResult(asked.intent, shadowOf(emailPage).getResultCode(), shadowOf(emailPage).getResultIntent());
    }

    private static String user(SmartHomeContentActivity page) {
        return ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString();
    }

    private JSONObject bound(String type) {
        // The setting is cast to JSONObject; after unbinding it is null, and the null is passed
        // on.
        return (JSONObject) app.recorder.getSetting("smarthome/" + type);
    }

    private int stream(String type) {
        JSONObject bound = bound(type);
        // Before binding or after unbinding this gives -1, after binding 1, and after the main
        // stream is saved 0.
        return bound == null ? -1 : bound.optInt("screenStream", -1);
    }
}
