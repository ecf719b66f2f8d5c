/*
 * Holds the shared AES-GCM parameters and declares the key, encrypt and decrypt methods that each
 * concrete cipher must supply.
 */
package com.dallatia.common.security;

import androidx.annotation.NonNull;

import java.security.Key;

import cipher.CipherException;

/**
 * Base class for AES/GCM/NoPadding data encryption
 */
public abstract class AesGcmCipher extends BaseCipher {

    protected static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Encrypted output starts with these 12 IV bytes, and decryption reads them back from offset
     * 0.
     */
    protected static final int IV_LENGTH_BYTES = 12;
    /**
     * GCM adds a 16-byte tag, so 5 input bytes become 12 + 5 + 16 = 33 bytes before Base64.
     */
    protected static final int TAG_LENGTH_BITS = 128;
    /**
     * A 256-bit key means 32 bytes.
     */
    protected static final int KEY_SIZE_BITS = 256;

    /**
     * constructor
     *
     * @param alias AndroidKeyStore alias
     */
    public AesGcmCipher(@NonNull String alias) {
        super(alias);
    }

    protected abstract Key getAesKey() throws CipherException;

    public abstract String encrypt(String originText) throws CipherException;

    public abstract String decrypt(String decodeText) throws CipherException;

}
