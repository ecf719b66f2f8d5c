/*
 * Keeps one app-wide holder for two string settings, an encrypt mode and an encrypted AES key, in
 * a private SharedPreferences file. The first getInstance call opens the file, each getter returns
 * an empty string for a key never saved, and each save is queued with apply.
 */
package com.dallatia.common.security;

import android.content.Context;
import android.content.SharedPreferences;

public class EncryptionPreferences {
    private static final String KEY_ENCRYPTED_AES_KEY = "encrypted_aes_key";
    private static final String KEY_ENCRYPT_MODE = "encrypt_mode";

    private static SharedPreferences preferences;

    private static EncryptionPreferences instance;

    private EncryptionPreferences(Context context) {
        // For a package com.example.app this gives com.example.app_preferences, the same name
        // Android uses for default preferences.
        String prefName = context.getPackageName() + "_preferences";
        preferences = context.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static EncryptionPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptionPreferences(context);
        }
        return instance;
    }

    public String getEncryptMode() {
        return preferences.getString(KEY_ENCRYPT_MODE, "");
    }

    public String getEncryptedKey(){
        return preferences.getString(KEY_ENCRYPTED_AES_KEY, "");
    }

    public void saveEncryptMode(String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_ENCRYPT_MODE, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public void saveEncryptedKey(String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_ENCRYPTED_AES_KEY, value);
        editor.apply();
    }
}
