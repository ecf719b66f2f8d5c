/*
 * Encrypts and decrypts UTF-8 text with AES-GCM under a 256-bit key derived from a password by
 * PBKDF2 with HmacSHA256, using a new 32-byte salt on each encrypt call. The two-argument encrypt
 * packs salt, ciphertext, IV and the 16-byte GCM tag into one Base64 string; the two-argument
 * decrypt splits that layout apart and rejoins ciphertext and tag as the GCM cipher expects. Since
 * the salt travels with the data, only the password has to be shared. GeneralSecurityException,
 * including a failed tag check, becomes CipherException.
 */
package com.dallatia.common.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cipher.CipherException;

/**
 * AES/GCM/NoPadding 加密，密钥由口令经 PBKDF2 派生。
 */
public final class SimpleAesGcmCipher extends AesGcmCipher {
    private static final String TAG = "SimpleAesGcmcipher";
    /**
     * Used as the PBKDF2 iteration count on both sides, so changing it makes earlier output
     * undecryptable.
     */
    private static final int ITERATION_COUNT = 10096; // 迭代次数
    
    public SimpleAesGcmCipher() {
        super("");
    }
    
    @Override
    protected Key getAesKey() throws CipherException {
        return null;
    }
    
    private Key getAesKey(byte[] secretKey) {
        return new SecretKeySpec(secretKey, "AES/GCM/NoPadding");
    }
    
    private byte[] getSecretKey(String password, byte[] salt) throws GeneralSecurityException {
        // 32 output bytes give the 256-bit AES key; the same password and salt always give the
        // same key, which is how decrypt rebuilds it from the stored salt.
        return Pbkdf2Utils.pbkdf2("HmacSHA256", password.getBytes(), salt, ITERATION_COUNT,
                32);
    }
    
    @Override
    public String decrypt(String base64) throws CipherException {
        return null;
    }
    
    public String decrypt(String password, String rawData) throws CipherException {
        // 数据布局：32 字节盐值 + 密文 + 12 字节 IV + 16 字节 MAC
        byte[] data = Base64.decode(rawData, Base64.NO_WRAP);
        
        byte[] salt = new byte[32];
        // Example: 5 plaintext bytes give 32 + 5 + 12 + 16 = 65 bytes, with salt at 0–31,
        // ciphertext 32–36, IV 37–48 and tag 49–64.
        System.arraycopy(data, 0, salt, 0, salt.length);
        
        byte[] mac = new byte[16];
        // Tag and IV are read from the end, so the ciphertext length never needs to be stored.
        System.arraycopy(data, data.length - mac.length, mac, 0, mac.length);
        
        byte[] iv = new byte[12];
        System.arraycopy(data, data.length - mac.length - iv.length, iv, 0, iv.length);
        
        // contentLen is ciphertext plus tag, 65 − 32 − 12 = 21 in the example; decoded input
        // shorter than 60 bytes throws an unchecked array exception in these copies rather than
        // CipherException.
        int contentLen = data.length - salt.length - iv.length;
        byte[] ctb = new byte[contentLen];
        System.arraycopy(data, salt.length, ctb, 0, ctb.length - mac.length);
        // GCM decryption expects the tag right after the ciphertext, so the two pieces are
        // rejoined in that order.
        System.arraycopy(mac, 0, ctb, ctb.length - mac.length, mac.length);
        try {
            byte[] secretKey = getSecretKey(password, salt);
            
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits, matching the 16-byte tag.
            GCMParameterSpec ivSpec = new GCMParameterSpec(128, iv, 0, iv.length);
            cipher.init(Cipher.DECRYPT_MODE, getAesKey(secretKey), ivSpec);
            byte[] result = new byte[cipher.getOutputSize(ctb.length)];
            
            // A wrong password or any altered byte fails the tag check here with
            // AEADBadTagException, which is caught below.
            cipher.doFinal(ctb, 0, ctb.length, result, 0);
            return new String(result, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new CipherException(e);
        }
    }
    
    @Override
    public String encrypt(String rawData) throws CipherException {
        return null;
    }
    
    /**
     * @param password 用于派生 AES 密钥的口令
     */
    public String encrypt(String password, String rawData) throws CipherException {
        SecureRandom random = new SecureRandom();
        // A new salt each call derives a different key, so the same password and text give
        // different output every time.
        byte[] salt = random.generateSeed(32);
        
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 12 bytes is the IV size that the output layout and decrypt assume.
            byte[] random_iv = random.generateSeed(12);
            // Create GCMParameterSpec
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, random_iv);
            byte[] secretKey = getSecretKey(password, salt);
            cipher.init(Cipher.ENCRYPT_MODE, getAesKey(secretKey), gcmParameterSpec);
            byte[] iv = cipher.getIV();
            // Perform Encryption
            byte[] cipherText = cipher.doFinal(rawData.getBytes(StandardCharsets.UTF_8));
            // 拿到完整的MAC部分
            byte[] mac = new byte[16];
            // doFinal returns the ciphertext with the 16-byte tag appended, so the tag is the last
            // 16 bytes and the ciphertext proper is cipherText.length − 16 bytes.
            System.arraycopy(cipherText, cipherText.length - 16, mac, 0, 16);
            
            // 输出布局：盐值、密文、12 字节 IV、16 字节 MAC
            
            int capacity = salt.length + cipherText.length + random_iv.length;
            // The tag is already counted in cipherText.length, so in the example capacity is 32 +
            // 21 + 12 = 65.
            byte[] bytes = new byte[capacity];
            
            System.arraycopy(salt, 0, bytes, 0, salt.length);
            
            // 密文
            System.arraycopy(cipherText, 0, bytes, salt.length, cipherText.length - 16);
            
            // 12位 IV
            System.arraycopy(iv, 0, bytes, salt.length + cipherText.length - 16, 12);
            
            // 16位 MAC
            System.arraycopy(mac, 0, bytes, salt.length + cipherText.length - 16 + 12,
                    mac.length);
            
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            throw new CipherException(e);
        }
    }
}
