/*
 * Gives the app one process-wide access point to typed configuration values, read and written
 * through NotificationDeviceItem with the stored application context. init must run before
 * getInstance, which otherwise throws IllegalStateException; init sets the NotificationDeviceItem
 * name prefix, records an install time and a random UUID only when none is found, then creates the
 * instance. The keys written during init are reserved, so the generic setters refuse them, while
 * the dedicated setFirstTimeInstallFlag writes its key directly. Login and token helpers wrap
 * fixed keys, and the WithEncrypt and WithDecrypt methods route string values through the cipher
 * from CipherProvider.
 */
package com.dallatia.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dallatia.common.log.Logger;
import com.dallatia.common.security.CipherProvider;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import cipher.CipherException;

public class AppConfig {
    private static final String TAG = "Configuration";

    private static AppConfig instance;
    private Context context;

    private static final String KEY_APP_UUID = "app_uuid";

    /**
     * 首次安装标志
     */
    private static final String KEY_FIRST_INSTALL_FLAG = "first_install_flag";

    /**
     * 安装时间
     */
    private static final String KEY_APP_INSTALL_TIME = "app_install_time";
    /**
     * 保留关键词，不允许使用
     */
    private static final List<String> RESERVED_KEYS = Arrays.asList(KEY_APP_UUID, KEY_FIRST_INSTALL_FLAG, KEY_APP_INSTALL_TIME);

    private AppConfig(Context context) {
        this.context = context;
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized");
        }
        return instance;
    }

    public static void init(Context context, String prefixName) {
        // A second init is ignored entirely, so a different prefix passed later never takes
        // effect.
        if (instance == null) {
            Log.i(TAG, "init");
            // The builder constructor sets the prefix before setInstallTime and createUuid read
            // anything, so those lookups use the same prefix as later instance calls.
            new AppConfigBuilder(context.getApplicationContext(), prefixName)
                    .setFirstTimeInstallFlag()
                    .setInstallTime()
                    .createUuid()
                    .build();
        }
    }

    /**
     * 如果是保留关键词，则不允许使用
     *
     * @return true保留关键词，false 不是保留关键词
     */
    private boolean isReservedKey(String key) {
        // A true result makes each setter skip its write after logging.
        if (RESERVED_KEYS.contains(key)) {
            Logger.e(TAG, "key:[%s] is Reserved key, change it or use the specific api", key);
            return true;
        }
        return false;
    }

    public String getAppUuid() {
        return getConfigValue(KEY_APP_UUID, "");
    }

    public int getConfigValue(String key, int defValue) {
        return NotificationDeviceItem.getInt(context, key, defValue);
    }

    public long getConfigValue(String key, long defValue) {
        return NotificationDeviceItem.getLong(context, key, defValue);
    }

    public String getConfigValue(String key, String defValue) {
        return NotificationDeviceItem.getString(context, key, defValue);
    }

    public boolean getConfigValue(String key, boolean defValue) {
        return NotificationDeviceItem.getBoolean(context, key, defValue);
    }

    public String getConfigValueWithDecrypt(String key, String defValue) {
        String encryptedvalue = getConfigValue(key, defValue);
        // An empty stored value counts as unset and returns defValue without calling the cipher.
        if (TextUtils.isEmpty(encryptedvalue)) {
            return defValue;
        }
        // A result equal to defValue is returned without decrypting; with defValue "none", a
        // lookup yielding "none" never reaches the cipher.
        if (encryptedvalue.equals(defValue)) {
            return defValue;
        }

        try {
            return CipherProvider.getCipher(context).decrypt(encryptedvalue);
        } catch (CipherException e) {
            e.printStackTrace();
            Logger.e(TAG, "getConfigValueWithDecrypt Failed, key: %s", key);
            // On failure the stored, still-encrypted string is returned, not defValue.
            return encryptedvalue;
        }
    }

    public String getLoginTiken() {
        return getConfigValue("tiken", "");
    }

    public int getLoginTikenExpiresTime() {
        return getConfigValue("tiken_expire_time", 0);
    }

    public String getLoginToken() {
        return getConfigValue("token", "");
    }

    public int getLoginTokenExpiresTime() {
        return getConfigValue("token_expire_time", 0);
    }

    public long getLoginTokenTime() {
        // The long literal 0L selects the long overload.
        return getConfigValue("token_time", 0L);
    }

    /**
     * 是否首次安装标志
     *
     * @return 未设置过时默认返回 true
     */
    public boolean isFirstTimeInstallFlag() {
       // The init step setFirstTimeInstallFlag writes nothing, so with the true default this
       // reports true until setFirstTimeInstallFlag(false) is called.
       return NotificationDeviceItem.getBoolean(context, KEY_FIRST_INSTALL_FLAG, true);
    }

    public boolean isLogin() {
        return getConfigValue("login", false);
    }

    public boolean isLogout() {
        // Unset defaults differ: isLogin gives false and isLogout gives true, so both start in the
        // logged-out state.
        return getConfigValue("logout", true);
    }

    public void saveLoginTiken(String token) {
        setConfigValue("tiken", token);
    }

    public void saveLoginTikenExpiresTime(int expiresIn) {
        setConfigValue("tiken_expire_time", expiresIn);
    }

    public void saveLoginToken(String token) {
        setConfigValue("token", token);
    }

    public void saveLoginTokenExpiresTime(int expiresIn) {
        setConfigValue("token_expire_time", expiresIn);
    }

    public void saveLoginTokenTime(long time) {
        setConfigValue("token_time", time);
    }

    public void setConfigValue(String key, int value) {
        if (isReservedKey(key)) {
            return;
        }
        NotificationDeviceItem.setInt(context, key, value);
    }

    public void setConfigValue(String key, long value) {
        if (isReservedKey(key)) {
            return;
        }
        NotificationDeviceItem.setLong(context, key, value);
    }

    public void setConfigValue(String key, String value) {
        if (isReservedKey(key)) {
            return;
        }
        NotificationDeviceItem.setString(context, key, value);
    }

    public void setConfigValue(String key, boolean value) {
        if (isReservedKey(key)) {
            return;
        }
        NotificationDeviceItem.setBoolean(context, key, value);
    }

    public void setConfigValueWithEncrypt(String key, String value) {
        // Checked before encrypting, so a reserved key is rejected without calling the cipher.
        if (isReservedKey(key)) {
            return;
        }
        try {
            String encryptedvalue = CipherProvider.getCipher(context).encrypt(value);
            // Stores through setConfigValue, whose own reserved-key check then passes.
            setConfigValue(key, encryptedvalue);
        } catch (CipherException e) {
            e.printStackTrace();
            // Nothing is written on failure, so any earlier value under the key stays.
            Logger.e(TAG, "setConfigValueWithEncrypt Failed, key: %s", key);
        }
    }
    /**
     * 设置首次安装标志,
     *
     * @param flag true 为首次安装
     * @see #isFirstTimeInstallFlag()
     */
    public void setFirstTimeInstallFlag(boolean flag) {
        // Writes without the reserved-key check, which would otherwise block this key.
        NotificationDeviceItem.setBoolean(context, KEY_FIRST_INSTALL_FLAG, flag);
    }

    public void setLogin(boolean isLogin) {
        setConfigValue("login", isLogin);
    }

    public void setLogout(boolean isLogout) {
        setConfigValue("logout", isLogout);
    }

    static class AppConfigBuilder {
        private Context context;

        /**
         * The prefix must be set before any builder read or write, which is why the builder is
         * created first in the chain.
         */
        public AppConfigBuilder(Context context, String prefixName) {
            this.context = context;
            // 设置配置名前缀
            NotificationDeviceItem.setNamePrefix(prefixName);
        }

        /**
         * The second null check under the class lock stops two concurrent calls from creating two
         * instances; the outer check avoids locking once one exists.
         */
        public void build() {
            if (instance == null) {
                synchronized (AppConfig.class) {
                    if (instance == null) {
                        instance = new AppConfig(context);
                    }
                }
            }
        }

        public AppConfigBuilder createUuid() {
            String uuid = NotificationDeviceItem.getString(context, KEY_APP_UUID, "");
            // An empty or missing UUID is replaced with a random one; an existing UUID is kept on
            // every later init.
            if (TextUtils.isEmpty(uuid)) {
                NotificationDeviceItem.setString(context, KEY_APP_UUID, UUID.randomUUID().toString());
            }
            return this;
        }

        /**
         * 保留的构建步骤，不做任何设置。
         */
        public AppConfigBuilder setFirstTimeInstallFlag() {
            return this;
        }

        /**
         * 未记录安装时间时，保存当前时间
         */
        public AppConfigBuilder setInstallTime() {
            long install = NotificationDeviceItem.getLong(context, KEY_APP_INSTALL_TIME, 0L);
            // 0 marks an unset time, so a stored 0 is overwritten with the current time on the
            // next init.
            if (0 == install) {
                NotificationDeviceItem.setLong(context, KEY_APP_INSTALL_TIME, System.currentTimeMillis());
            }
            return this;
        }
    }
}
