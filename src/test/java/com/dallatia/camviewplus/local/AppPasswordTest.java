package com.dallatia.camviewplus.local;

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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The app password: set in the local settings by typing it twice, then asked for by the lock. */
@RunWith(RobolectricTestRunner.class)
public class AppPasswordTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 3000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private InputPassWordActivity typeTwice(String first, String second) throws InterruptedException {
        PassWordActivity settings = Robolectric.buildActivity(PassWordActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        SwitchCompat passwordSwitch = (SwitchCompat) layout.getChildAt(0);
        passwordSwitch.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(InputPassWordActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, false));

        InputPassWordActivity screen = Robolectric.buildActivity(InputPassWordActivity.class, intent).setup().get();
        EditText newPassword = screen.findViewById(R.id.update_password);
        EditText confirm = screen.findViewById(R.id.update_check_password);
        newPassword.setText(first);
        await(() -> confirm.isFocused());
        confirm.setText(second);
        await(() -> screen.isFinishing() || confirm.getText().length() == 0);

        shadowOf(settings).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(PreferenceUtils.getBoolean(context, "isSetPassword", false), passwordSwitch.isChecked());
        return screen;
    }

    @Test
    public void aPasswordTypedTwiceIsSet() throws Exception {
        InputPassWordActivity screen = typeTwice("1234", "1234");
        assertTrue(screen.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(context, "isSetPassword", false));
        assertEquals("1234", PreferenceUtils.getString(context, "password", null));
    }

    @Test
    public void twoEntriesThatDifferAreRefused() throws Exception {
        InputPassWordActivity screen = typeTwice("1234", "4321");
        assertFalse(screen.isFinishing());
        assertEquals(0, ((EditText) screen.findViewById(R.id.update_check_password)).getText().length());
        assertFalse(PreferenceUtils.getBoolean(context, "isSetPassword", false));
        assertNull(PreferenceUtils.getString(context, "password", null));
    }

    @Test
    public void atTheLockTheRightPasswordUnlocksAndAWrongOneIsCleared() {
        PreferenceUtils.setBoolean(context, "isSetPassword", true);
        PreferenceUtils.setString(context, "password", "1234");
        Intent check = new Intent(context, InputPassWordActivity.class)
                .putExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, true);
        InputPassWordActivity screen = Robolectric.buildActivity(InputPassWordActivity.class, check).setup().get();
        EditText field = screen.findViewById(R.id.update_password);

        field.setText("4321");
        assertFalse(screen.isFinishing());
        assertEquals("", field.getText().toString());

        field.setText("1234");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
