// Stand-in for the Android Keystore's KeyStore (see AndroidKeyStoreStandIn): its entries live in this process's memory, shared by every KeyStore.getInstance("AndroidKeyStore").
package com.dallatia.standin.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each entry as the given object in one static map that only deleteEntry shrinks, so entries
 * stay for the life of the JVM, across tests run in it.
 */
public final class MemoryKeyStoreSpi extends KeyStoreSpi {

    private static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Certificate certificate;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain, Certificate certificate) {
            this.key = key;
            this.chain = chain;
            this.certificate = certificate;
        }
    }

    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    /**
     * Keeps a key that the AES generator made.
     */
    static void putKey(String alias, Key key) {
        ENTRIES.put(alias, new Entry(key, null, null));
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        Entry entry = ENTRIES.get(alias);
        return entry == null ? null : entry.key;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        Entry entry = ENTRIES.get(alias);
        return entry == null || entry.chain == null ? null : entry.chain.clone();
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        Entry entry = ENTRIES.get(alias);
        if (entry == null) {
            return null;
        }
        if (entry.certificate != null) {
            return entry.certificate;
        }
        return entry.chain != null && entry.chain.length > 0 ? entry.chain[0] : null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        Entry entry = ENTRIES.get(alias);
        return entry == null ? null : new Date(entry.created.getTime());
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
        ENTRIES.put(alias, new Entry(key, chain == null ? null : chain.clone(), null));
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("Encoded keys are not supported");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
        ENTRIES.put(alias, new Entry(null, null, cert));
    }

    @Override
    public void engineDeleteEntry(String alias) {
        ENTRIES.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(ENTRIES.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return ENTRIES.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return ENTRIES.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        Entry entry = ENTRIES.get(alias);
        return entry != null && entry.key != null;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        Entry entry = ENTRIES.get(alias);
        return entry != null && entry.key == null && entry.certificate != null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, Entry> entry : ENTRIES.entrySet()) {
            if (cert != null && cert.equals(entry.getValue().certificate)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("The Android Keystore can't be stored");
    }

    /**
     * Unlike the Android Keystore, which throws IllegalArgumentException for a non-null stream,
     * this ignores any stream and password.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) {
        // Nothing to load: the entries are this process's.
    }
}
