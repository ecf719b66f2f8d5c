/*
 * Shows a fingerprint dialog and runs a scan through FingerprintManager, reporting the outcome to
 * a BiometricAuth.AuthCallback. authenticate stores the callback, creates the dialog once and
 * reuses it, points the cancel button at the password fallback, shows the dialog, then starts the
 * system scan with the inner callback. That inner callback reads the authCallback and dialog
 * fields that authenticate sets, and switches the dialog into a retry state on a failed match.
 * destroy dismisses the dialog when it is showing, and the two capability checks return false when
 * no FingerprintManager was obtained.
 */
package com.dallatia.camviewplus.local.biometric;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.local.FingerPrintDialog;

/**
 * 基于FingerprintManager的指纹识别封装（API 23起）
 */
@RequiresApi(23)
public class BiometricPromptApi23 implements BiometricAuthenticator {
    private static final String TAG = "BiometricPromptApi23";
    private Activity activity;
    private CancellationSignal cancellationSignal;
    private BiometricAuth.AuthCallback authCallback;
    private FingerprintManager fingerprintManager;
    /**
     * One instance per object, reused by every authenticate call.
     */
    private FingerprintManager.AuthenticationCallback fingerprintCallback = new FingerprintManageCallbackImpl();
    private FingerPrintDialog dialog;

    public BiometricPromptApi23(Activity activity) {
        this.activity = activity;
        fingerprintManager= getFingerprintManager(activity);
    }

    /**
     * Lazily caches the system service; the constructor fills it, so later calls return the cached
     * value, which may still be null if the service is unavailable.
     */
    private FingerprintManager getFingerprintManager(Context context) {
        if (fingerprintManager == null)
            fingerprintManager = context.getSystemService(FingerprintManager.class);
        return fingerprintManager;
    }


    /**
     * Password fallback; does nothing until authenticate has stored a callback.
     */
    private void onUsePassword() {
        if (authCallback != null) authCallback.onUsePassword();
    }
    @Override
    public void authenticate(@NonNull CancellationSignal cancellationSignal,
                             @NonNull @io.reactivex.annotations.NonNull BiometricAuth.AuthCallback authCallback) {
        this.authCallback = authCallback;
        // The dialog is built once and reused; its texts and cancel listener are reset on each
        // call.
        if (dialog == null) {
            dialog = new FingerPrintDialog(activity);
        }
        dialog.messageText.setText(StringUtils.getString( R.string.LOCALSETTING_PASSWORD_TITLE_TOUCH) + " " + StringUtils.getString(R.string.app_name));
        dialog.messageText1.setText(R.string.LOCALSETTING_PASSWORD_BIOMETRICS);
        dialog.cancelBtn.setOnClickListener(view -> {
            onUsePassword();
        });
        dialog.show();
        this.cancellationSignal = cancellationSignal;
        // Covers callers that pass null despite the annotation; a signal created here is held only
        // in this field.
        if (this.cancellationSignal == null) {
            this.cancellationSignal = new CancellationSignal();
        }
        this.cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        // No crypto object, flags 0 and a null handler, so results go to the inner callback on the
        // main looper.
        getFingerprintManager(activity).authenticate(null, this.cancellationSignal, 0, fingerprintCallback, null);
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean hasEnrolledFingerprints() {
        FingerprintManager fingerprintManager = this.fingerprintManager;
        if (fingerprintManager != null) {
            return fingerprintManager.hasEnrolledFingerprints();
        }
        return false;
    }

    public boolean isHardwareDetected() {
        FingerprintManager fingerprintManager = this.fingerprintManager;
        if (fingerprintManager != null) {
            return fingerprintManager.isHardwareDetected();
        }
        return false;
    }

    /**
     * Forwards system results to authCallback; on an error the dialog is left as it is.
     */
    class FingerprintManageCallbackImpl extends FingerprintManager.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            authCallback.onError(errorCode, errString.toString());
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // A failed match means an unrecognised finger while the scan keeps running; the dialog
            // shows the password button and divider, and both buttons lead to the password
            // fallback.
            authCallback.onFailed();
            if (dialog != null) {
                dialog.passwordLoginBtn.setVisibility(View.VISIBLE);
                dialog.dividerLine.setVisibility(View.VISIBLE);
                dialog.messageText.setText("Try Again");
                dialog.show();
                dialog.cancelBtn.setOnClickListener(view -> {
                    onUsePassword();
                });
                dialog.passwordLoginBtn.setOnClickListener(view -> {
                    onUsePassword();
                });
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Closes the dialog before reporting success so the caller can move on to other UI.
            dialog.dismiss();
            authCallback.onSucceeded();
        }
    }
}
