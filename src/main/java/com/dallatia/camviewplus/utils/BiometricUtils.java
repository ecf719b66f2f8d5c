/*
 * Reports whether the device can use biometric sign-in. One check requires the AndroidX
 * BiometricManager to report success. The other requires API 23 or later, fingerprint hardware and
 * at least one enrolled fingerprint. Both checks are stateless and need only a Context.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class BiometricUtils {
    public static boolean isBiometricAvailable(Context context) {
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static boolean isFingerprintAvailable(Context context) {
        boolean isFingerprint = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            if (fingerprintManagerCompat.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints()) {
                isFingerprint =true;
            }
        }
        return isFingerprint;
    }
}
