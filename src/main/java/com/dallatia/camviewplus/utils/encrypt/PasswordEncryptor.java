package com.dallatia.camviewplus.utils.encrypt;

import com.dallatia.common.security.Pbkdf2Utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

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
}
