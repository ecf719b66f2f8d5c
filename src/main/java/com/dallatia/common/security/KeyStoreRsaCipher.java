/*
 * Encrypts and decrypts short binary values with a 2048-bit RSA key pair held in the Android
 * KeyStore under the alias given to the constructor. Construction loads the KeyStore and generates
 * the pair when the alias is absent, so the encrypt and decrypt calls can assume it exists. Both
 * directions use unwrapped Base64: encrypt takes Base64 of the raw bytes, or the bytes themselves,
 * and returns Base64 ciphertext, and decrypt returns Base64 of the recovered bytes, so
 * decrypt(encrypt(s)) gives Base64 of the same bytes as s. Checked crypto failures are rethrown as
 * RsaException.
 */
package com.dallatia.common.security;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import crypto.RsaException;

/**
 * 使用 Android KeyStore 中的 RSA 秘钥对进行加解密。
 */
public class KeyStoreRsaCipher extends BaseCipher
{
    /**
     * Modulus length in bits; with PKCS#1 v1.5 padding one encryption accepts at most 256 − 11 =
     * 245 bytes and yields 256 bytes of ciphertext.
     */
    protected static final int KEY_SIZE = 2048;

    private static final String TAG = "RSACipher";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private Context context;

    public KeyStoreRsaCipher(@NonNull Context context, @NonNull String alias) throws RsaException
    {
        super(alias);
        // context must be assigned before setupKeystore runs, because key creation reads it.
        this.context = context;
        setupKeystore();
    }

    /**
     * 创建 RSA 秘钥对。
     */
    private void createKey(Context context) throws RsaException
    {
        // Create a start date and end date
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 30);

        // The certificate subject is CN= followed by the alias, and the serial number is fixed at
        // 10 for every pair created here.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias).setSubject(new X500Principal("CN=" + alias))
                .setKeySize(KEY_SIZE).setSerialNumber(BigInteger.TEN)
                .setStartDate(startCalendar.getTime()).setEndDate(endCalendar.getTime()) // 30 years
                .build();

        // Initialize a KeyPair Generator
        try {
            // With the AndroidKeyStore provider, generateKeyPair stores the pair under the alias,
            // which is why its return value is not kept.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", //
                    "AndroidKeyStore");
            keyPairGenerator.initialize(spec);
            // Generate private/public keys.
            keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            throw new RsaException(e);
        }
    }

    private byte[] decryptByRSAPrivateKey(String data) throws RsaException
    {
        try {
            // AndroidKeyStore entries take no password, hence null; the private key itself stays
            // inside the KeyStore.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            // A wrong key or corrupted ciphertext fails the padding check and becomes
            // RsaException, while malformed Base64 throws IllegalArgumentException from
            // Base64.decode.
            return cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException
                | NoSuchPaddingException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new RsaException(e);
        }
    }

    private void setupKeystore() throws RsaException
    {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) must run before any alias lookup; AndroidKeyStore needs no stream or
            // password.
            keyStore.load(null);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException
                | IOException e) {
            throw new RsaException(e);
        }

        try {
            // A key is generated only when the alias is missing, so an existing pair is reused by
            // later instances and after app restarts.
            if (!keyStore.containsAlias(alias)) {
                Log.e(TAG, alias + " NOT exists in KeyStore");
                createKey(context);
            } else {
                Log.i(TAG, alias + " exists in KeyStore");
            }
        } catch (KeyStoreException e) {
            throw new RsaException(e);
        }
    }

    @Override
    public String decrypt(String data) throws RsaException
    {
        byte[] bytes = decryptByRSAPrivateKey(data);
        // Re-encoding as Base64 instead of decoding to text keeps arbitrary binary plaintext
        // intact.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Override
    public String encrypt(String data) throws RsaException
    {
        // The argument is decoded from Base64 first; for example a 32-byte value (44 Base64 chars)
        // encrypts to 256 bytes and comes back as 344 Base64 chars.
        return encrypt(Base64.decode(data, Base64.NO_WRAP));
    }

    public String encrypt(byte[] data) throws RsaException
    {
        try {
            // Encryption needs only the public key taken from the alias's certificate.
            PublicKey publicKey = keyStore.getCertificate(alias).getPublicKey();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // One call encrypts one RSA block, so data must stay within the 245-byte limit noted
            // at KEY_SIZE.
            byte[] result = cipher.doFinal(data);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new RsaException(e);
        }
    }
}
