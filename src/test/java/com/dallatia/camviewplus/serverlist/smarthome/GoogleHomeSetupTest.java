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
import android.content.Intent;
import android.webkit.WebView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.googlehome.LocalGoogleHomeServer;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Google Home: a recorder registered for the signed-in account, its status read, and unbound. */
@RunWith(RobolectricTestRunner.class)
public class GoogleHomeSetupTest {
    private final SmartHomeScreens app = new SmartHomeScreens();
    private final LocalGoogleHomeServer cloud = new LocalGoogleHomeServer();

    @Before
    public void start() throws Exception {
        cloud.start(0);
        app.start();
        PreferenceUtils.setString(app.main, SetUpGoogleHomeActivity.KEY_API_SERVER, cloud.getUrl());
    }

    @After
    public void stop() {
        app.stop();
        cloud.stop();
    }

    @Test
    public void registersTheRecorderReadsItsStatusAndUnbinds() throws Exception {
        SetUpGoogleHomeActivity page = openPage();
        WebView web = find(page.getWindow().getDecorView(), WebView.class, null);
        assertTrue(lastToPage(web), lastToPage(web).contains("\"status\":0"));

        // Pair: a sign-in without an account registers nothing.
        ShadowActivity.IntentForResult signIn = pair(page);
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertFalse(lastToPage(web).contains("SetAlias"));

        // Signed in: the page asks for an alias, and the recorder is registered under it.
        signIn = pair(page);
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", "me@example.com"));
        idle();
        assertTrue(lastToPage(web), lastToPage(web).contains("SetAlias"));
        page.JSSendMessageToApp("{\"Type\":\"SetAlias\",\"Alias\":\"Front gate\"}");
        await(() -> lastToPage(web).contains("createRegisterDevice"));
        assertTrue(lastToPage(web), lastToPage(web).contains("\"status\":1") && lastToPage(web).contains("me@example.com"));
        assertEquals("me@example.com", cloud.activatedFor(app.recorder.getMacAddr()));
        // The private key the server gave is handed on to the recorder.
        JSONObject key = ((JSONObject) app.recorder.getSetting("smarthome/GoogleHome"));
        assertEquals("device_me_example.com_device", key.getString("deviceId"));
        assertFalse(key.getString("privateKey").isEmpty());

        // Opened again, the page is told that the recorder is paired, and for whom.
        SetUpGoogleHomeActivity again = openPage();
        WebView web2 = find(again.getWindow().getDecorView(), WebView.class, null);
        assertTrue(lastToPage(web2), lastToPage(web2).contains("\"status\":1") && lastToPage(web2).contains("me@example.com"));

        // Unpair: the server drops it.
        again.JSSendMessageToApp("{\"Type\":\"PairGoogle\",\"Pair\":false}");
        await(() -> lastToPage(web2).contains("unbindDevice"));
        assertTrue(lastToPage(web2).contains("unbindDevice"));
        assertNull(cloud.activatedFor(app.recorder.getMacAddr()));
    }

    /** From the option screen's Google Home entry; once its page has loaded it asks for the status. */
    private SetUpGoogleHomeActivity openPage() throws Exception {
        SmartHomeOptionActivity options = app.openOptions();
        SetUpGoogleHomeActivity page = SmartHomeScreens.open(SetUpGoogleHomeActivity.class,
                SmartHomeScreens.choose(options, R.string.SMARTHOME_TITLE_GOOGLE_HOME));
        WebView web = find(page.getWindow().getDecorView(), WebView.class, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        await(() -> lastToPage(web).contains("checkDeviceStatus"));
        assertTrue(lastToPage(web).contains("checkDeviceStatus"));
        return page;
    }

    /** The page's pair button: the Google sign-in screen is asked for an account. */
    private static ShadowActivity.IntentForResult pair(SetUpGoogleHomeActivity page) {
        page.JSSendMessageToApp("{\"Type\":\"PairGoogle\",\"Pair\":true}");
        idle();
        ShadowActivity.IntentForResult signIn = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        return signIn;
    }

    private static String lastToPage(WebView web) {
        return String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
    }
}
