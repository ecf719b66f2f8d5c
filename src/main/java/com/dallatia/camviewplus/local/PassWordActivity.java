/*
 * Two switches built in code show and change stored preferences: whether an app password is set
 * and whether fingerprint unlock is on. Changing the password opens InputPassWordActivity, and the
 * outcome arrives in onActivityResult. After that, refresh reads the preferences back into the
 * switches. refresh also runs on each resume, so the screen matches what is stored when the user
 * returns. The fingerprint switch shows only when a password is set and the device has a sensor
 * with enrolled fingers.
 */
package com.dallatia.camviewplus.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import drawerutils.StatusBarUtils;

/**
 * The local setting "Password protection": turns the app lock on (setting a 4-digit password in
 * InputPassWordActivity) or off (after typing the password), and the fingerprint unlock on
 * (after a fingerprint check) or off. MainActivity asks for them at start.
 */
public class PassWordActivity extends BaseActivity {

    /**
     * Preference keys, visible to the package so other classes in it read the same values.
     */
    static final String KEY_SET_PASSWORD = "isSetPassword";
    static final String KEY_PASSWORD = "password";
    static final String KEY_SET_FINGER = "isSetFinger";

    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private static final int REQUEST_SET_PASSWORD = 1;
    private static final int REQUEST_CLEAR_PASSWORD = 2;
    private static final int REQUEST_SET_FINGER = 3;

    private SwitchCompat mPasswordSwitch;
    private SwitchCompat mFingerSwitch;

    @Override
    public int getLayoutResId() {
        // The screen is built in code (onCreate).
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.LOCALSETTING_PASSWORD_PROTECTION);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        mPasswordSwitch = new SwitchCompat(this);
        mPasswordSwitch.setText(R.string.LOCALSETTING_PASSWORD_PROTECTION);
        mPasswordSwitch.setPadding(0, padding, 0, padding);
        layout.addView(mPasswordSwitch);

        mFingerSwitch = new SwitchCompat(this);
        mFingerSwitch.setText(R.string.LOCALSETTING_PASSWORD_BIOMETRICS);
        mFingerSwitch.setPadding(0, padding, 0, padding);
        layout.addView(mFingerSwitch);

        setContentView(layout);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        mPasswordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch only moves once the password screen returns.
                boolean isSet = isPasswordSet();
                mPasswordSwitch.setChecked(isSet);
                Intent intent = new Intent(PassWordActivity.this, InputPassWordActivity.class);
                // With a password set, the screen opens in check mode and a confirmed password
                // clears it; otherwise the screen sets a new password.
                if (isSet) {
                    intent.putExtra(InputPassWordActivity.EXTRA_CHECK_PASSWORD, true);
                    startActivityForResult(intent, REQUEST_CLEAR_PASSWORD);
                } else {
                    startActivityForResult(intent, REQUEST_SET_PASSWORD);
                }
            }
        });
        mFingerSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning fingerprint unlock off needs no check. Turning it on does, so the switch
                // stays off until FingerPasswdActivity returns OK.
                if (PreferenceUtils.getBoolean(getApplicationContext(), KEY_SET_FINGER, false)) {
                    PreferenceUtils.setBoolean(getApplicationContext(), KEY_SET_FINGER, false);
                    refresh();
                } else {
                    mFingerSwitch.setChecked(false);
                    startActivityForResult(new Intent(PassWordActivity.this, FingerPasswdActivity.class), REQUEST_SET_FINGER);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private boolean isPasswordSet() {
        return PreferenceUtils.getBoolean(getApplicationContext(), KEY_SET_PASSWORD, false);
    }

    /**
     * Reads the stored flags back into both switches; it runs after each change and on resume.
     */
    private void refresh() {
        boolean isSet = isPasswordSet();
        mPasswordSwitch.setChecked(isSet);
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
        boolean fingerAvailable = fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
        // Example: with a password set but no enrolled fingers, the switch is hidden; with no
        // password, it is hidden as well.
        mFingerSwitch.setVisibility(isSet && fingerAvailable ? View.VISIBLE : View.GONE);
        // The checked state is set even while the switch is hidden.
        mFingerSwitch.setChecked(PreferenceUtils.getBoolean(getApplicationContext(), KEY_SET_FINGER, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLEAR_PASSWORD && resultCode == RESULT_OK) {
            // Clearing the password also clears the fingerprint flag, since the fingerprint switch
            // shows only when a password is set.
            PreferenceUtils.setBoolean(getApplicationContext(), KEY_SET_PASSWORD, false);
            PreferenceUtils.removeString(getApplicationContext(), KEY_PASSWORD);
            PreferenceUtils.setBoolean(getApplicationContext(), KEY_SET_FINGER, false);
        } else if (requestCode == REQUEST_SET_FINGER && resultCode == RESULT_OK) {
            // Any result other than OK leaves the stored values as they were.
            PreferenceUtils.setBoolean(getApplicationContext(), KEY_SET_FINGER, true);
        }
        // REQUEST_SET_PASSWORD: InputPassWordActivity stores the password and isSetPassword.
        refresh();
    }
}
