package com.dallatia.common.security;

/**
 * This class defines JNI interfaces
 */
public class JniSecurity {

    /**
     * Get the secret key from the JNI library
     *
     * @return secret key
     */
    static native String getSecertKey();

    /**
     * Get the app client secret key from the JNI library
     *
     * @return app client secret key
     */
    static native String getAppClientSecertKey();

    /**
     * Check in JNI whether the signature of the apk is valid
     *
     * @return true if app signature is valid
     */
    static native boolean checkSignature();
}
