// Stand-in for the Android Keystore's AES KeyGenerator (see AndroidKeyStoreStandIn): takes the KeyGenParameterSpec of the key's alias and size, makes the key with the JVM's AES generator and keeps it in the stand-in KeyStore under the alias.
package com.dallatia.standin.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Makes a plain JVM AES key and keeps it under the spec's alias; unlike the Android Keystore, only
 * alias and size are read from the spec, so purposes, block modes and paddings put no limit on the
 * key.
 */
public final class AesKeyGeneratorSpi extends KeyGeneratorSpi {

    private String alias;
    private int keySize = 256;
    private SecureRandom random;

    @Override
    protected void engineInit(SecureRandom random) {
        throw new IllegalStateException("The Android Keystore needs a KeyGenParameterSpec");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
        }
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        alias = spec.getKeystoreAlias();
        if (spec.getKeySize() > 0) {
            keySize = spec.getKeySize();
        }
        this.random = random;
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        throw new IllegalStateException("The Android Keystore needs a KeyGenParameterSpec");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (alias == null) {
            throw new IllegalStateException("Not initialized");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
            if (random != null) {
                generator.init(keySize, random);
            } else {
                generator.init(keySize);
            }
            SecretKey key = generator.generateKey();
            MemoryKeyStoreSpi.putKey(alias, key);
            return key;
        } catch (NoSuchAlgorithmException | java.security.NoSuchProviderException e) {
            throw new IllegalStateException(e);
        }
    }
}
