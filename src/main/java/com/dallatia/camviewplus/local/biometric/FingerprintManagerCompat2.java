package com.dallatia.camviewplus.local.biometric;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Whether this phone can unlock the app with a fingerprint: it has the sensor and a finger is
 * enrolled.
 */
public class FingerprintManagerCompat2 {

    private final FingerprintManagerCompat fingerprintManager;

    private FingerprintManagerCompat2(Context context) {
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    public static FingerprintManagerCompat2 from(Context context) {
        return new FingerprintManagerCompat2(context);
    }

    public boolean isHardwareDetected() {
        return fingerprintManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return fingerprintManager.hasEnrolledFingerprints();
    }
}
