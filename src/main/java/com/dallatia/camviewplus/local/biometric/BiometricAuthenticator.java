package com.dallatia.camviewplus.local.biometric;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

/**
 * Callers get the outcome only through the callback passed in.
 */
public interface BiometricAuthenticator {
    /**
     * 认证方法
     * @param cal 允许中断操作的取消对象
     * @param callback 回调
     */
    void authenticate(@NonNull CancellationSignal cal, @NonNull BiometricAuth.AuthCallback callback);
}
