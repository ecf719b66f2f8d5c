package com.dallatia.common.security;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;

import cipher.CipherException;
import exceptions.UnsupportedOsException;

/**
 * AES/GCM/NoPadding type for Data encryption<br/>
 * The AES key is kept in the Android Keystore and accessed with an alias name
 */
final class KeyStoreAesCipher extends AesGcmCipher {

    /**
     * constructor
     *
     * @param alias AndroidKeyStore alias
     */
    public KeyStoreAesCipher(@NonNull String alias) throws CipherException, UnsupportedOsException {
        super(alias);
        // Keystore AES keys are only used from API 24 up; lower versions get
        // UnsupportedOsException before any keystore access.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            throw new UnsupportedOsException("Unsupported, OS Version [" + Build.VERSION.SDK_INT + "] is too low");
        }
        // Runs after the version check, so setupKeystore only ever executes on a supported OS.
        setupKeystore();
    }

    /**
     * Generate an AES-Secret key in keystore
     *
     * @throws CipherException wrapper of security exceptions
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected Key createKeyStoreEntry() throws CipherException {
        try {
            // The key may only encrypt and decrypt, using GCM with no padding, matching
            // TRANSFORMATION.
            final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            builder.setKeySize(KEY_SIZE_BITS);
            builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM);
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
            keyGenerator.init(builder.build());
            // On the AndroidKeyStore provider the generated key is stored under the alias as it is
            // created.
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            throw new CipherException(e);
        }
    }

    /**
     * Decryption process
     *
     * @param base64Data data to be decrypted
     * @return a String after decrypted
     * @throws CipherException wrapper of security exceptions
     */
    @Override
    public String decrypt(String base64Data) throws CipherException {
        // Input layout is the IV in the first 12 bytes, then ciphertext and tag.
        byte[] decodeText = Base64.decode(base64Data, Base64.NO_WRAP);
        try {
            final Cipher c = Cipher.getInstance(TRANSFORMATION);
            // The IV is read from bytes 0 to 11 of the decoded input.
            final GCMParameterSpec spec = new GCMParameterSpec(TAG_LENGTH_BITS, decodeText, 0, IV_LENGTH_BYTES);
            c.init(Cipher.DECRYPT_MODE, getAesKey(), spec);
            // Output size excludes the IV; for example, 40 decoded bytes give 28 bytes of input,
            // which is 12 bytes of plaintext after the 16-byte tag.
            byte[] decodedData = new byte[c.getOutputSize(decodeText.length - IV_LENGTH_BYTES)];
            c.doFinal(decodeText, IV_LENGTH_BYTES, decodeText.length - IV_LENGTH_BYTES, decodedData, 0);
            // Decoding as UTF-8 matches the encoding that encrypt uses.
            return new String(decodedData, StandardCharsets.UTF_8);
        } catch (ShortBufferException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e) {
            throw new CipherException(e);
        }
    }

    /**
     * Encryption process
     *
     * @param originText text to be encrypted
     * @return a Base64 String after encrypted
     */
    @Override
    public String encrypt(String originText) throws CipherException {
        try {
            final Cipher c = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the cipher generates one; it is read back and stored so decrypt
            // can reuse it.
            c.init(Cipher.ENCRYPT_MODE, getAesKey());
            byte[] iv = c.getIV();
            byte[] originData = originText.getBytes(StandardCharsets.UTF_8);
            // Buffer size is the IV plus ciphertext and tag; for example, 10 bytes of text give 12
            // + 26 = 38 bytes.
            final byte[] generatedData = new byte[c.getOutputSize(originData.length) + IV_LENGTH_BYTES];
            // IMPORTANT: For decryption purpose, we should combine the IV and ciphertext together.
            System.arraycopy(iv, 0, generatedData, 0, IV_LENGTH_BYTES);
            c.doFinal(originData, 0, originData.length, generatedData, IV_LENGTH_BYTES);
            return Base64.encodeToString(generatedData, Base64.NO_WRAP);
        } catch (ShortBufferException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new CipherException(e);
        }
    }

    /**
     * Get an AES Secret form Android Keystore
     *
     * @return AES Secret Key
     */
    @Override
    protected Key getAesKey() throws CipherException {
        try {
            // Keystore entries here have no password, so null is passed.
            return keyStore.getKey(alias, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            e.printStackTrace();
            throw new CipherException(e);
        }
    }

    /**
     * Setup Android Keystore and create the AES key if the alias doesn't exist yet
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void setupKeystore() throws CipherException {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            // The Android Keystore is loaded with a null parameter, as it needs no input stream.
            keyStore.load(null);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            throw new CipherException(e);
        }
        try {
            // A key is only created when the alias is absent, so an existing key, and the data
            // encrypted with it, stays valid.
            if (!keyStore.containsAlias(alias)) {
                //createKeyStoreEntry is only called if the key entry doesn't exist in the Android Keystore.
                //If Build.VERSION.SDK_INT < Build.VERSION_CODES.S, set password as null
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // Below API 31 the generated key is also written back explicitly with a null
                    // password and no certificate chain.
                    keyStore.setKeyEntry(alias, createKeyStoreEntry(), null, null);
                } else {
                    createKeyStoreEntry();
                }
            }
        } catch (KeyStoreException e) {
            throw new CipherException(e);
        }
    }
}
