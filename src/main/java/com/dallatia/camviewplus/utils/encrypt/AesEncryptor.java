/*
 * Encrypts and decrypts strings with AES in CBC mode, taking the key as Base64 text and giving the
 * cipher text as Base64. The cipher adds no padding itself, so encrypt appends Pkcs5Padding bytes
 * before encryption and decrypt strips them afterwards. Any failure is printed and rethrown as an
 * EncryptException carrying ENCRYPT_FAILED or DECRYPT_FAILED.
 */
package com.dallatia.camviewplus.utils.encrypt;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import exception.EncryptException;

public class AesEncryptor {

    private static final String TRANSFORMATION = "AES/CBC/NoPadding";
    private static Charset charset = Charset.forName("UTF-8");

    private static byte[] createSecretKeyBytes(String secretKey) throws EncryptException {
        // Errors from malformed Base64 surface in the callers' catch blocks as EncryptException.
        return Base64.decode(secretKey, Base64.DEFAULT);
    }

    /**
     * 对字符串进行AES算法解密
     */
    public static String decrypt(String cipherText, String key) throws EncryptException {

        try {
            byte[] keyBytes = createSecretKeyBytes(key);
            SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(keyBytes, 0, 16);
            cipher.init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec);

            // With no cipher padding, the decoded length must be a multiple of 16, or doFinal
            // throws and DECRYPT_FAILED is raised.
            byte[] bytesToDecrypt = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] plainTextBytes = cipher.doFinal(bytesToDecrypt);
            plainTextBytes = Pkcs5Padding.unpad(plainTextBytes);
            return new String(plainTextBytes, charset);

        } catch (Exception e) {
            e.printStackTrace();
            throw new EncryptException(EncryptException.DECRYPT_FAILED);
        }

    }

    /**
     * 对字符串进行AES算法加密
     */
    public static String encrypt(String plainText, String key) throws EncryptException {
        try {
            byte[] keyBytes = createSecretKeyBytes(key);

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");

            IvParameterSpec ivParameterSpec = new IvParameterSpec(keyBytes, 0, 16);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec);

            byte[] oriBytes = plainText.getBytes(charset);
            // Padding brings the length to a multiple of 16: 20 UTF-8 bytes get 12 more, and a
            // 16-byte text gets a full 16-byte block.
            byte[] padding = Pkcs5Padding.pad(oriBytes.length);

            ByteBuffer byteBuffer = ByteBuffer.allocate(oriBytes.length + padding.length);
            byteBuffer.put(oriBytes).put(padding);

            byte[] bytesToEncrypt = byteBuffer.array();
            // Base64.DEFAULT output contains line breaks, which the Base64.DEFAULT decoding in
            // decrypt accepts.
            return Base64.encodeToString(cipher.doFinal(bytesToEncrypt), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            throw new EncryptException(EncryptException.ENCRYPT_FAILED);
        }

    }
}
