package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingNativeActivity;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * From MainActivity's remote_setting page, a recorder's settings open with each of its menus; an
 * older recorder's open its web page, which reads, sets and formats through the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingMenusTest {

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
    public void eachMenuOfTheRecorderOpens() throws Exception {
        Activity settings = path.openSettings();
        assertTrue(settings instanceof RemoteSettingNativeActivity);
        int[][] menus = {
                {R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.string.REMOTESETTING_DEVICE_LIVE},
                {R.string.IDS_SETTINGS_CONTENT_RECORD, R.string.IDS_SETTINGS_REC_ENCODE_MAIN_STREAM},
                {R.string.IDS_SETTINGS_CONTENT_ALARM, R.string.IDS_MOTION},
                {R.string.IDS_SETTINGS_CONTENT_AI, R.string.IDS_SCHEDULE},
                {R.string.IDS_SETTINGS_CONTENT_EVENT, R.string.IDS_AI_PID},
                {R.string.IDS_SETTINGS_CONTENT_NETWORK, R.string.IDS_PORT},
                {R.string.IDS_SETTINGS_CONTENT_DEVICE, R.string.IDS_AUDIO},
                {R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER},
        };
        for (int[] menu : menus) {
            RemoteSettingPath.clickRow(settings, settings.getString(menu[0]));
            RemoteSettingPath.clickRow(settings, settings.getString(menu[1]));
            assertNotNull(settings.getString(menu[1]), shadowOf(settings).getNextStartedActivity());
            ((androidx.fragment.app.FragmentActivity) settings).getOnBackPressedDispatcher().onBackPressed();
            RemoteSettingPath.await(() -> true);
        }
    }

    @Test
    public void anOlderRecordersWebPageGetsAndSetsItsSettingsAndFormatsItsDisk() throws Exception {
        path.close();
        path = new RemoteSettingPath(new SimulatedRecorder("admin", "secret", 4));
        Activity web = path.openSettings();
        assertTrue(web instanceof RemoteSettingContentActivity);
        WebView view = RemoteSettingPath.child(web.getWindow().getDecorView(), WebView.class);
        ShadowWebView page = shadowOf(view);
        String url = page.getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/webpage/MobileWeb/index.html?"));
        try (InputStream in = web.getAssets().open("webpage/MobileWeb/index.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("function JSSendMessageToWeb") && html.contains("Android.JSSendMessageToApp"));
        }
        // Robolectric runs no page script: the test makes the web view's and the page's calls
        page.getWebViewClient().onPageFinished(view, url);
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"pageIndex\":0"));
        RemoteSettingContentActivity screen = (RemoteSettingContentActivity) web;

        screen.JSSendMessageToApp("{\"Type\":\"Get\",\"SubType\":502,\"QueryType\":1000,\"Data\":{}}");
        RemoteSettingPath.await(() -> page.getLastEvaluatedJavascript().contains("\"Type\":\"Get\""));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains(SimulatedRecorder.DEVICE_NAME));

        screen.JSSendMessageToApp("{\"Type\":\"Set\",\"SubType\":502,\"Data\":{\"DeviceName\":\"Garage\"}}");
        RemoteSettingPath.await(() -> page.getLastEvaluatedJavascript().contains("\"Type\":\"Set\""));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("Success"));
        assertEquals("Garage", new JSONObject(String.valueOf(path.recorder.getSetting("param/502"))).getString("DeviceName"));

        // the format of disk 0 (HddBitmap bit 0): the reply tells the page its State; the disk is empty
        screen.JSSendMessageToApp("{\"Type\":\"RemoteTest\",\"SubType\":309,\"Data\":{\"ChBitmap\":0,\"HddBitmap\":1}}");
        RemoteSettingPath.await(() -> page.getLastEvaluatedJavascript().contains("\"Type\":\"RemoteTest\""));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"State\":0"));
        JSONObject disk = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/StorageConfig/Disk")))
                .getJSONArray("disk_info").getJSONObject(0);
        assertEquals(disk.getInt("total_size"), disk.getInt("free_size"));
    }
}
