/*
 * Opens the drawer's about page in MainActivity and clicks its entries. Each started screen is
 * built from its intent and checked for what it offers. The log test writes a log file, then walks
 * from the about list through the log list to the file's content. withoutPolicyAddress swaps the
 * static product config for one with an empty policy address and restores it afterwards, so later
 * tests see the product unchanged.
 */
package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ExtraKeys;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;
import com.dallatia.camviewplus.utils.configapp.ShareAndPortConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** From the drawer's about page, each entry opens its screen and shows what it offers; the log entry lists the log files and opens one. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    /**
     * Every entry is clicked; an entry that starts one of the app's screens has that screen built
     * and, for four of them, checked further.
     */
    @Test
    public void eachAboutEntryOpensItsScreen() throws Exception {
        // AppUtils fixes the app's folders at the run's first start (a phone keeps them) and the
        // file provider its roots at its first share: this test's storage and the provider's roots
        // are set to those folders, which the QR and log shares below hand on.
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(AppUtils.ROOT_DIR).getParent().getParent().getParent());
        // FileProvider keeps its parsed roots in a static cache; clearing it makes the next share
        // read the roots again against the storage just set.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_ABOUT, null);
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.about_recycler_view);
        // Measuring with 0 (unspecified) and laying out at 1080x1920 makes the list create its
        // rows; without a layout findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Emptying the started queue leaves only this click's intent to be read after it.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // drop what started before this click
            }
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(main).getNextStartedActivity();
            // No intent means the click started nothing, and no component means an implicit
            // intent; neither is built, so neither is counted in opened.
            if (next == null || next.getComponent() == null) {
                continue; // an outside app (mail, browser)
            }
            // The class named by the intent is built with that intent, so its extras take effect.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A screen that finishes during setup has refused its intent; the class name is the
            // failure message.
            assertFalse(next.getComponent().getClassName(), screen.isFinishing());
            opened.add(screen.getClass().getSimpleName());
            if (screen instanceof PrivacyPolicyActivity) {
                // Opened from here it asks for nothing, so Disagree (which closes the app) is not shown.
                assertFalse(screen.findViewById(R.id.btn_disagree).isShown());
            } else if (screen instanceof LoginOrRepairActivity) {
                // Each of the three link texts must hold exactly one URL.
                for (int link : new int[]{R.id.cdoubles_repair_link, R.id.cdoubles_login_link, R.id.cdoubles_video_link}) {
                    assertEquals(1, ((TextView) screen.findViewById(link)).getUrls().length);
                }
            } else if (screen instanceof ShowQRActivity) {
                ImageView qr = screen.findViewById(R.id.iv_share_qr);
                assertTrue(qr.getDrawable() instanceof BitmapDrawable);
                // A long press on the QR image must start a chooser to share it.
                qr.performLongClick();
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
            } else if (screen instanceof FeedbackActivity) {
                // The logs are zipped and handed to a mail app.
                screen.findViewById(R.id.tv_feedback_log).performClick();
                Intent[] mail = new Intent[1];
                // Zipping runs off the main thread, so the mail intent is polled for; the
                // one-element array lets the lambda hand the intent out.
                idleUntil(() -> (mail[0] = shadowOf(main).getNextStartedActivity()) != null);
                assertEquals(Intent.ACTION_SEND, mail[0].getAction());
                assertTrue(mail[0].hasExtra(Intent.EXTRA_STREAM));
            }
        }
        // containsAll rather than equals lets other screens open too; the message lists what did
        // open.
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList(
                "PrivacyPolicyActivity", "LogManagerActivity", "LoginOrRepairActivity", "ShowQRActivity", "FeedbackActivity")));
    }

    /**
     * Polls up to 60 times, 50 ms apart (about 3 s), idling the main looper each time; it never
     * fails itself, so callers assert afterwards.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLogEntryListsTheLogsAndOpensOne() throws Exception {
        // The log file is written before the app starts, with its folder created if missing.
        File log = new File(AppUtils.LOG_DIR, "app-1.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "connected to 127.0.0.1".getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_ABOUT, null);
        ShadowLooper.idleMainLooper();
        RecyclerView entries = main.findViewById(R.id.about_recycler_view);
        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 1920);
        Intent next = null;
        // Entries are clicked from the top until a click starts LogManagerActivity; next holds the
        // intent of the last click.
        for (int i = 0; next == null || next.getComponent() == null || !next.getComponent().getClassName().endsWith("LogManagerActivity"); i++) {
            entries.findViewHolderForAdapterPosition(i).itemView.performClick();
            next = shadowOf(main).getNextStartedActivity();
        }

        LogManagerActivity manager = Robolectric.buildActivity(LogManagerActivity.class, next).setup().get();
        RecyclerView logs = manager.findViewById(R.id.log_recyc_view);
        // The log list fills asynchronously, so the test waits for a first row before laying the
        // list out.
        idleUntil(() -> logs.getAdapter().getItemCount() > 0);
        logs.measure(0, 0);
        logs.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = logs.findViewHolderForAdapterPosition(0);
        assertEquals("app-1.log", ((TextView) row.itemView.findViewById(R.id.tv_log_name)).getText().toString());
        row.itemView.performClick();

        // The detail screen is built from the intent that the row click started, and its text must
        // equal the file's content exactly.
        LogDetailActivity detail = Robolectric.buildActivity(LogDetailActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        TextView content = detail.findViewById(R.id.tv_log_content);
        idleUntil(() -> content.getText().length() > 0);
        assertEquals("connected to 127.0.0.1", content.getText().toString());
    }

    /** Opened to ask for agreement while no policy address is set, its Agree answers and closes. */
    @Test
    public void agreeAnswersWithoutAPolicyAddress() {
        // Both extras are set: the screen asks for agreement as it does when opened from the user
        // plan.
        withoutPolicyAddress(() -> {
            Intent ask = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class)
                    .putExtra("isShowAgreeLayout", true).putExtra("isFromUserPlanActivity", true);
            PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, ask).setup().get();
            policy.findViewById(R.id.btn_agree).performClick();
            // Agree must finish the screen and answer RESULT_OK.
            assertTrue(policy.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        });
    }

    /** With no privacy policy to agree to, the user plan's switch turns reporting on at a tap and off at the next. */
    @Test
    public void theUserPlanSwitchTurnsReportingOnAndOffWithoutAPolicy() {
        withoutPolicyAddress(() -> {
            UserPlanActivity plan = Robolectric.buildActivity(UserPlanActivity.class).setup().get();
            SwitchCompat toggle = plan.findViewById(R.id.switch_user_plan);
            toggle.performClick();
            // The first tap must store reporting as on.
            assertTrue(PreferenceUtils.getBoolean(plan, ExtraKeys.enableBugly, false));
            toggle.performClick();
            assertFalse(toggle.isChecked());
            // Reading with a default of true shows the preference was stored as false, not merely
            // left unset.
            assertFalse(PreferenceUtils.getBoolean(plan, ExtraKeys.enableBugly, true));
        });
    }

    /** Runs a check under a product that has no privacy policy address. */
    private static void withoutPolicyAddress(Runnable check) {
        // The product config is static and app-wide, so the original is kept and put back in
        // finally even when the check fails.
        BaseAppConfig product = AppConfig.product;
        AppConfig.product = new ShareAndPortConfig() {
            @Override
            public String getPrivacyPolicyUrl() {
                return "";
            }
        };
        try {
            check.run();
        } finally {
            AppConfig.product = product;
        }
    }
}
