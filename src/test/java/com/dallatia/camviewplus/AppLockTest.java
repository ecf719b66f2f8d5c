/*
 * Robolectric tests of the app lock. Each test writes the lock preferences (isSetPassword,
 * password, isSetFinger) before building an activity, then reads the intents that activity started
 * and answers them with receiveResult, as a lock screen would when it finishes. The assertions
 * check which screen opened and in what order, that no fragment was added while the app is locked,
 * and what the preferences hold afterwards.
 */
package com.dallatia.camviewplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.dallatia.camviewplus.local.FingerPasswdActivity;
import com.dallatia.camviewplus.local.InputPassWordActivity;
import com.dallatia.camviewplus.local.PassWordActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

/** The app lock before the launcher: a set password keeps everything hidden until it is typed. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    @Test
    public void withAnAppPasswordThePasswordScreenComesFirst() {
        // Written before setup() so that the activity's start-up already finds a password set.
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isSetPassword", true);
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "password", "1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // getNextStartedActivity also takes the intent off the shadow's queue, so the assertNull
        // below proves that the lock screen was the only activity started.
        Intent lock = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputPassWordActivity.class.getName(), lock.getComponent().getClassName());
        // The extra must be present and true; if it were missing, the false default would fail
        // this check.
        assertTrue(lock.getBooleanExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No fragment yet: the app's content stays hidden until the lock is passed.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        // Backing out of the password screen closes the app instead of showing it.
        shadowOf(activity).receiveResult(lock, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledFingerprintFallsBackToThePassword() {
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isSetPassword", true);
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isSetFinger", true);
        // The feature flag, detected hardware and one enrolled fingerprint are all faked so that
        // the device looks able to read fingerprints.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // No password string is stored here; isSetPassword alone decides that the password screen
        // follows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent finger = shadowOf(activity).getNextStartedActivity();
        assertEquals(FingerPasswdActivity.class.getName(), finger.getComponent().getClassName());
        // Cancelling the fingerprint screen must open the password screen next, while the content
        // still stays hidden.
        shadowOf(activity).receiveResult(finger, Activity.RESULT_CANCELED, null);
        Intent lock = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputPassWordActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void turningTheLockOffTakesThePassword() {
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "isSetPassword", true);
        PreferenceUtils.setString(RuntimeEnvironment.getApplication(), "password", "1234");
        PassWordActivity settings = Robolectric.buildActivity(PassWordActivity.class).setup().get();
        // The switch is found by position, as the first child of the content view's first child,
        // so a layout that moves it breaks this lookup.
        SwitchCompat lockSwitch = (SwitchCompat) ((ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        assertTrue(lockSwitch.isChecked());

        // This first click is answered with a cancelled password check, so the switch and the
        // isSetPassword preference must both stay on.
        lockSwitch.performClick();
        Intent check = shadowOf(settings).getNextStartedActivity();
        assertTrue(check.getBooleanExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, false));
        shadowOf(settings).receiveResult(check, Activity.RESULT_CANCELED, null);
        assertTrue(lockSwitch.isChecked());
        assertTrue(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "isSetPassword", false));

        lockSwitch.performClick();
        // The second click is answered with RESULT_OK, as a passed check would return; the lock
        // must then be off and the stored password removed, so getString gives back its null
        // default.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertFalse(lockSwitch.isChecked());
        assertFalse(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "isSetPassword", false));
        assertNull(PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "password", null));
    }
}
