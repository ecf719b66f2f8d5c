package com.dallatia.common.security;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cipher.CipherException;
import exceptions.KeyWrapException;

/**
 * AES/GCM/NoPadding type for Data encryption with RSA wrapper<br/>
 * We use {@link EncryptionPreferences} to store the wrapped AES key in local storage.
 */
final class RsaWrappedAesCipher extends AesGcmCipher {

    private static final String TAG = "AesGcmRsaCipher";

    private Context context;

    private final RsaKeyWrapper rsaKeyWrapper;

    /**
     * constructor
     *
     * @param context context used to read and save the wrapped AES key
     * @param alias   AndroidKeyStore alias
     */
    public RsaWrappedAesCipher(@NonNull Context context, @NonNull String alias) throws CipherException {
        super(alias);
        this.context = context;
        try {
            rsaKeyWrapper = new RsaKeyWrapper(context, alias);
            initAesKey();
        } catch (KeyWrapException e) {
            e.printStackTrace();
            throw new CipherException(e);
        }
    }

    /**
     * Generate a 256 bit AES key once and store it wrapped
     */
    private void initAesKey() throws KeyWrapException {
        // The AES key is generated only once; later instances reuse the wrapped key already in
        // preferences.
        if (TextUtils.isEmpty(EncryptionPreferences.getInstance(context).getEncryptedKey())) {
            // 32 random bytes give a 256-bit AES key.
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            // Only the RSA-wrapped form of the key is stored.
            String encryptedKey = rsaKeyWrapper.encrypt(key);
            EncryptionPreferences.getInstance(context).saveEncryptedKey(encryptedKey);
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
        // Expects the same IV-then-ciphertext layout that encrypt produces.
        byte[] decodeText = Base64.decode(base64Data, Base64.NO_WRAP);
        try {
            final Cipher c = Cipher.getInstance(TRANSFORMATION);
            final GCMParameterSpec spec = new GCMParameterSpec(TAG_LENGTH_BITS, decodeText, 0, IV_LENGTH_BYTES);
            c.init(Cipher.DECRYPT_MODE, getAesKey(), spec);
            byte[] decodedData = new byte[c.getOutputSize(decodeText.length - IV_LENGTH_BYTES)];
            c.doFinal(decodeText, IV_LENGTH_BYTES, decodeText.length - IV_LENGTH_BYTES, decodedData, 0);
            return new String(decodedData, StandardCharsets.UTF_8);
        } catch (ShortBufferException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e) {
            throw new CipherException(e);
        }
    }

    /**
     * Encryption process
     *
     * @param originText text to be encrypted
     * @return a Base64 String of the IV followed by the cipher text
     */
    @Override
    public String encrypt(String originText) throws CipherException {
        try {
            // A fresh random 12-byte IV is drawn for every call, so encrypting the same text twice
            // gives different output.
            byte[] ivSeed = new SecureRandom().generateSeed(IV_LENGTH_BYTES);
            final GCMParameterSpec spec = new GCMParameterSpec(TAG_LENGTH_BITS, ivSeed);
            final Cipher c = Cipher.getInstance(TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, getAesKey(), spec);
            byte[] iv = c.getIV();
            byte[] originData = originText.getBytes(StandardCharsets.UTF_8);
            final byte[] generatedData = new byte[c.getOutputSize(originData.length) + IV_LENGTH_BYTES];
            // The IV is written ahead of the ciphertext so decrypt can take it from the first 12
            // bytes.
            System.arraycopy(iv, 0, generatedData, 0, IV_LENGTH_BYTES);
            c.doFinal(originData, 0, originData.length, generatedData, IV_LENGTH_BYTES);
            return Base64.encodeToString(generatedData, Base64.NO_WRAP);
        } catch (ShortBufferException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new CipherException(e);
        }
    }

    /**
     * Unwrap the stored AES key
     *
     * @return AES Secret Key, or null if no key has been stored
     */
    @Override
    protected Key getAesKey() throws CipherException {
        // Returns null when nothing is stored; cipher init then fails and its exception is wrapped
        // in CipherException.
        String encryptedKey = EncryptionPreferences.getInstance(context).getEncryptedKey();
        if (!TextUtils.isEmpty(encryptedKey)) {
            try {
                // The unwrapped value is Base64-decoded before use as raw key bytes.
                byte[] key = Base64.decode(rsaKeyWrapper.decrypt(encryptedKey), Base64.NO_WRAP);
                return new SecretKeySpec(key, TRANSFORMATION);
            } catch (KeyWrapException e) {
                e.printStackTrace();
                throw new CipherException(e);
            }
        }
        return null;
    }
}
