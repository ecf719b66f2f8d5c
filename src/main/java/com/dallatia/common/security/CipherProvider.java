package com.dallatia.common.security;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;

import cipher.CipherException;
import exceptions.UnsupportedOsException;

/**
 * Cipher provider
 */
public class CipherProvider {

    private static final String MODE_AES_GCM = "aes_gcm";

    private static final String MODE_RSA_AES_GCM = "rsa_aes_gcm";

    private static final String KEY_ALIAS = "my_aes_key";

    /**
     * Created once and cached for the process; the chosen mode is saved, so later launches use the
     * same key storage.
     */
    private static AesGcmCipher cipher;
    private static SimpleAesGcmCipher simpleCipher;

    /**
     * Generate a Base64 {@link String} string contains `length` bytes
     *
     * @param length the num of bytes
     */
    public static String generateRandomKey(int length) {
        final byte[] key = new byte[length];
        final SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(key);
        // until here, we get length * 4 / 3 bytes string
        return Base64.encodeToString(key, Base64.NO_WRAP).substring(0, length);
    }

    /**
     * Get an AesGcm Cipher instance which can be used to encrypt or decrypt data
     *
     * @return An {@link AesGcmCipher} instance
     */
    public static AesGcmCipher getCipher(Context context) throws CipherException {
        if (cipher == null) {
            String mode = EncryptionPreferences.getInstance(context).getEncryptMode();
            // No saved mode means first use: the mode is picked from the OS version and saved.
            if (TextUtils.isEmpty(mode)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // use keystore to store AES key
                    try {
                        cipher = new KeyStoreAesCipher(KEY_ALIAS);
                    } catch (UnsupportedOsException unsupportedOsException) {
                        // the SDK level has been checked above
                    }
                    // The mode is saved even if construction was skipped, leaving cipher null.
                    EncryptionPreferences.getInstance(context).saveEncryptMode(MODE_AES_GCM);
                } else {
                    // use rsa algorithm to store AES key
                    cipher = new RsaWrappedAesCipher(context, KEY_ALIAS);
                    EncryptionPreferences.getInstance(context).saveEncryptMode(MODE_RSA_AES_GCM);
                }
            } else {
                // A saved keystore mode falls back to RSA wrapping, and saves that mode, when the
                // OS no longer supports the keystore path.
                if (MODE_AES_GCM.equals(mode)) {
                    try {
                        cipher = new KeyStoreAesCipher(KEY_ALIAS);
                    } catch (UnsupportedOsException unsupportedOsException) {//不支持keystore则只能使用rsa加密对称加密的key
                        unsupportedOsException.printStackTrace();
                        cipher = new RsaWrappedAesCipher(context, KEY_ALIAS);
                        EncryptionPreferences.getInstance(context).saveEncryptMode(MODE_RSA_AES_GCM);
                    }
                } else {
                    // Any saved mode other than aes_gcm uses RSA wrapping.
                    cipher = new RsaWrappedAesCipher(context, KEY_ALIAS);
                }
            }
        }
        return cipher;
    }

    public static SimpleAesGcmCipher getSimpleCipher() throws CipherException {
        // Lazily created and cached for later calls.
        if (simpleCipher == null) {
            simpleCipher = new SimpleAesGcmCipher();
        }
        return simpleCipher;
    }
}
