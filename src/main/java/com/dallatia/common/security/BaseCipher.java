package com.dallatia.common.security;

import java.security.KeyStore;

import exceptions.BaseCipherException;

/**
 * Base class for Aes/Gcm/Nopadding Cipher
 */
public abstract class BaseCipher {

    /**
     * Provider name passed to KeyStore.getInstance for the Android Keystore.
     */
    protected static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";

    /**
     * AndroidKeyStore Alias
     */
    protected final String alias;

    /**
     * Android KeyStore instance
     */
    protected KeyStore keyStore;

    /**
     * constructor
     *
     * @param alias AndroidKeyStore alias
     */
    public BaseCipher(String alias) {
        // The alias names the keystore entry; subclasses derive all key material from it.
        this.alias = alias;
    }

    public abstract String encrypt(String originText) throws BaseCipherException;

    public abstract String decrypt(String decodeText) throws BaseCipherException;

}
