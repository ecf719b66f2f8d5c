package com.dallatia.camviewplus.utils.encrypt;

import android.util.Base64;

import com.dallatia.common.security.Pbkdf2Utils;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator;
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.KeyedDigestAdapter;
import model.EncryptedPassword;

/**
 * The form in which a recorder of the new API takes a password for a protected action (format a
 * disk, upgrade, reboot): PBKDF2 with HMAC-SHA256 over the password, with the salt and iteration
 * count that the recorder handed out.
 */
public class PasswordEncryptor {

    private PasswordEncryptor() {
    }

    public static byte[] pbkdf2(String password, byte[] salt, int iterationCount, int keyLength) throws GeneralSecurityException {
        return Pbkdf2Utils.pbkdf2("HmacSHA256", password.getBytes(StandardCharsets.UTF_8), salt, iterationCount, keyLength);
    }

    /**
     * Encrypts a password with the recorder's public key (type base_x_public: an X25519 key in
     * Base64) and the sequence number handed out with it. A new X25519 key pair of the app's
     * agrees a secret with that key; its SHA-256 hash is the AES-GCM key. cipher is the Base64 of
     * the 12-byte nonce followed by the encrypted password, peer_key the app's public key in Base64.
     */
    public static EncryptedPassword encPassword(String key, int seq, String password) {
        try {
            SecureRandom random = new SecureRandom();
            X25519KeyPairGenerator generator = new X25519KeyPairGenerator();
            generator.init(new X25519KeyGenerationParameters(random));
            AsymmetricCipherKeyPair keyPair = generator.generateKeyPair();

            KeyedDigestAdapter agreement = new KeyedDigestAdapter();
            agreement.init(keyPair.getPrivate());
            byte[] secret = new byte[agreement.getAgreementSize()];
            agreement.calculateAgreement(new X25519PublicKeyParameters(Base64.decode(key, Base64.DEFAULT), 0), secret, 0);
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(secret);

            byte[] nonce = new byte[12];
            random.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, nonce));
            byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[nonce.length + encrypted.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(encrypted, 0, out, nonce.length, encrypted.length);

            EncryptedPassword encryptedPassword = new EncryptedPassword();
            encryptedPassword.cipher = Base64.encodeToString(out, Base64.NO_WRAP);
            encryptedPassword.sequence = seq;
            encryptedPassword.peerKey = Base64.encodeToString(
                    ((X25519PublicKeyParameters) keyPair.getPublic()).getEncoded(), Base64.NO_WRAP);
            return encryptedPassword;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
