// Stand-in for the Android Keystore (the "AndroidKeyStore" security provider of a phone, which the JVM under Robolectric doesn't have): a KeyStore of this process's memory and an AES KeyGenerator that takes a KeyGenParameterSpec and keeps the key under its alias, so that com.dallatia.common.security's ciphers work. install() puts it in place: the test tree's TestDallaTiaApplication, which Robolectric uses in place of the app's DallaTiaApplication, calls it before the app starts, so every run has it.
package com.dallatia.standin.keystore;

import java.security.Provider;
import java.security.Security;

public final class AndroidKeyStoreStandIn extends Provider {

    public static final String NAME = "AndroidKeyStore";

    @SuppressWarnings("deprecation")
    public AndroidKeyStoreStandIn() {
        super(NAME, 1.0, "Stand-in for the Android Keystore: keys in memory");
        put("KeyStore." + NAME, MemoryKeyStoreSpi.class.getName());
        put("KeyGenerator.AES", AesKeyGeneratorSpi.class.getName());
    }

    /**
     * Adds the provider unless an "AndroidKeyStore" provider is there already.
     */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }
}
