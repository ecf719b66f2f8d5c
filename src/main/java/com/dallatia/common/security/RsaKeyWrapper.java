package com.dallatia.common.security;

import android.content.Context;

import androidx.annotation.NonNull;

import crypto.RsaException;
import exceptions.KeyWrapException;

/**
 * Wraps the AES key of RsaWrappedAesCipher with the RSA key pair that the key store keeps under
 * the alias: encrypt gives the Base64 of the wrapped key, decrypt gives the Base64 of the key.
 */
final class RsaKeyWrapper {

    private final KeyStoreRsaCipher rsaCipher;

    RsaKeyWrapper(@NonNull Context context, @NonNull String alias) throws KeyWrapException {
        try {
            rsaCipher = new KeyStoreRsaCipher(context, alias);
        } catch (RsaException e) {
            throw new KeyWrapException(e);
        }
    }

    String encrypt(byte[] key) throws KeyWrapException {
        try {
            return rsaCipher.encrypt(key);
        } catch (RsaException e) {
            throw new KeyWrapException(e);
        }
    }

    String decrypt(String wrappedKey) throws KeyWrapException {
        try {
            return rsaCipher.decrypt(wrappedKey);
        } catch (RsaException e) {
            throw new KeyWrapException(e);
        }
    }
}
