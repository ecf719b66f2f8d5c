/*
 * Walks the app password flow through the real screens. MainActivity's local page has a first
 * entry that opens PassWordActivity, whose switch opens InputPassWordActivity in set mode. There
 * the password is typed twice, and a finishing screen means the two entries matched. The first
 * test then acts as a fresh process: MainActivity must start the input screen in check mode and
 * show no fragments until the right password's result comes back. The second test checks that two
 * differing entries store nothing.
 */
package com.dallatia.camviewplus.local;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app password: set from the local settings page by typing it twice, then asked for at the next start. */
@RunWith(RobolectricTestRunner.class)
public class AppPasswordTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** From the app's start: the local settings page, its first entry, the lock switch, the password typed twice. */
    private InputPassWordActivity typeTwice(String first, String second) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle() runs the fragment change, so the local page's list exists before it is looked up.
        main.changeFragmentCallback(MainActivity.PAGE_LOCAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = main.findViewById(R.id.recycler_view);
        // Robolectric does no layout on its own: without measure and layout the list has no view
        // holders, and position 0 would be null.
        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 1920);
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PassWordActivity.class.getName(), next.getComponent().getClassName());

        PassWordActivity settings = Robolectric.buildActivity(PassWordActivity.class, next).setup().get();
        // The switch is found by position: the first child of the layout under the content root.
        ViewGroup layout = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        SwitchCompat passwordSwitch = (SwitchCompat) layout.getChildAt(0);
        passwordSwitch.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(InputPassWordActivity.class.getName(), intent.getComponent().getClassName());
        // A false extra means set mode; check mode is what the restart in the first test expects.
        assertFalse(intent.getBooleanExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, false));

        InputPassWordActivity screen = Robolectric.buildActivity(InputPassWordActivity.class, intent).setup().get();
        EditText newPassword = screen.findViewById(R.id.update_password);
        EditText confirm = screen.findViewById(R.id.update_check_password);
        newPassword.setText(first);
        // Typing the first entry moves the focus to the confirm field; the test waits for that
        // before typing the second.
        await(() -> confirm.isFocused());
        confirm.setText(second);
        // Matching entries finish the screen, and differing ones clear the confirm field; the test
        // waits for either outcome.
        await(() -> screen.isFinishing() || confirm.getText().length() == 0);

        // Hands the settings screen a canceled result; its switch must then show the stored
        // isSetPassword flag, checked only if a password was saved.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(PreferenceUtils.getBoolean(context, "isSetPassword", false), passwordSwitch.isChecked());
        return screen;
    }

    @Test
    public void aPasswordSetTwiceLocksTheNextStartUntilItIsTyped() throws Exception {
        assertTrue(typeTwice("1234", "1234").isFinishing());

        // A restart is a new process, which holds no unlocked app yet.
        java.lang.reflect.Field unlocked = MainActivity.class.getDeclaredField("sUnlockedApp");
        // The field is static, so set() takes null as its object.
        unlocked.setAccessible(true);
        unlocked.set(null, null);
        // Each call pops one recorded intent; draining them all makes the next
        // getNextStartedActivity return the restarted app's request.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the settings screens started
        }
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent check = shadowOf(restarted).getNextStartedActivity();
        assertTrue(check.getBooleanExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, false));
        // The app shows no page while it waits for the password.
        assertTrue(restarted.getSupportFragmentManager().getFragments().isEmpty());
        InputPassWordActivity lock = Robolectric.buildActivity(InputPassWordActivity.class, check).setup().get();
        EditText field = lock.findViewById(R.id.update_password);
        // A wrong password is refused as it is typed: the field is emptied and the screen stays
        // open.
        field.setText("4321");
        assertFalse(lock.isFinishing());
        assertEquals("", field.getText().toString());
        // The right password finishes the screen on setText alone, with no button tap.
        field.setText("1234");
        assertTrue(lock.isFinishing());

        // Passes the lock screen's own result code back; idle() then lets MainActivity add its
        // pages.
        shadowOf(restarted).receiveResult(check, shadowOf(lock).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(restarted.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void twoEntriesThatDifferAreRefused() throws Exception {
        InputPassWordActivity screen = typeTwice("1234", "4321");
        assertFalse(screen.isFinishing());
        // Differing entries empty the confirm field, and neither the flag nor the password is
        // written.
        assertEquals(0, ((EditText) screen.findViewById(R.id.update_check_password)).getText().length());
        assertFalse(PreferenceUtils.getBoolean(context, "isSetPassword", false));
        assertNull(PreferenceUtils.getString(context, "password", null));
    }
}
