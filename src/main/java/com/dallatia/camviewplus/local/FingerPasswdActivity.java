/*
 * Shows a system biometric prompt each time the screen resumes and reports the outcome to the
 * caller as the activity result. A recognised fingerprint returns RESULT_OK. A rejected finger,
 * the cancel button or any error returns RESULT_CANCELED. In every case the activity finishes
 * right after.
 */
package com.dallatia.camviewplus.local;

import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import java.util.concurrent.Executor;

import drawerutils.StatusBarUtils;

public class FingerPasswdActivity extends BaseActivity {

    private static final String TAG = "FingerPasswdActivity";

    private CancellationSignal cancellationSignal;

    private FingerprintManagerCompat managerCompat;

    private void initView() {
        // The main-thread executor makes the callbacks below run on the UI thread, where setResult
        // and finish may be called.
        Executor executor = ContextCompat.getMainExecutor(this);

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(StringUtils.getString(R.string.LOCALSETTING_PASSWORD_TITLE_TOUCH) + " " + StringUtils.getString(R.string.app_name))
                .setSubtitle(getString(R.string.LOCALSETTING_PASSWORD_BIOMETRICS))
                .setNegativeButtonText(getString(R.string.FILE_ALERTOR_CANCEL))
                .setConfirmationRequired(false)
                .build();

        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    // BiometricPrompt reports a tap on the negative (cancel) button and
                    // unrecoverable errors through this same method, so both leave with
                    // RESULT_CANCELED.
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        intent2PassWordChange();
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        setResult(RESULT_OK);
                        finish();
                    }

                    // BiometricPrompt calls this for a finger that does not match, so a single
                    // miss ends the screen rather than letting the user try again.
                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        intent2PassWordChange();
                    }
                });

        biometricPrompt.authenticate(promptInfo);
    }

    private void intent2PassWordChange() {
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fingercomfirmpasswd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The prompt is built and shown here rather than in onCreate, so it appears again whenever
        // the activity returns to the foreground.
        initView();
    }
}
