/*
 * Opens appdata.db as a SQLCipher-encrypted greenDAO database and keeps the DaoMaster, session and
 * database in static fields for the rest of the app. initGreenDao must run before any other
 * method. It reads the stored encrypted key from preferences, or makes a new one with
 * generateRandomKey(32) and stores its ciphertext. It then opens the database with the plain key.
 * If opening fails with a SQLiteException, it either reopens after the SQLCipher 3-to-4 path or
 * encrypts a plain file through DbMigrator, then rebuilds the session. The getters, clearDb and
 * updateDeviceIndex dereference the static session or master, so they throw if initialization
 * stopped early.
 */
package com.dallatia.camviewplus.db;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.dao.AlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.db.dao.DeviceModelDao;
import com.dallatia.camviewplus.db.dao.DallaTiaPushQueryResultModelDao;
import com.dallatia.camviewplus.db.dao.DallaTiaPushTokenModelDao;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.common.security.CipherProvider;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

import org.greenrobot.greendao.database.Database;

import javax.crypto.BadPaddingException;

import app.database.DbErrorHandler;
import app.database.DbMigrator;

public class GreenDaoHelper {
    private static final String TAG = "GreenDaoHelper";
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static OpenDbHelper devOpenHelper;
    private static Database database;

    /**
     * 初始化
     */
    public static void initGreenDao() {
        Context context = DallaTiaApplication.getInstance();
        String dbPassword = "";
        String dbPasswordCiphertext;

        // The preference holds the key as encrypted by CipherProvider, never the plain key.
        dbPasswordCiphertext = PreferenceUtils.getString(context, "db_password", "");
        if (TextUtils.isEmpty(dbPasswordCiphertext)) {
            String newPassword = CipherProvider.generateRandomKey(32);

            try {
                String encryptedKeyHex = CipherProvider.getCipher(context).encrypt(newPassword);
                PreferenceUtils.setString(context, "db_password", encryptedKeyHex);
                // the new password is only used once it has been stored
                dbPassword = newPassword;
            } catch (Exception e) {
                // If storing fails, dbPassword keeps its initial value and opening goes on with
                // it, while the preference stays empty, so the next start generates a new key
                // again.
                LogUtils.errorWithThrowable(TAG, e, e.getMessage());
            }
        } else {
            try {
                dbPassword = CipherProvider.getCipher(context).decrypt(dbPasswordCiphertext);
            } catch (Exception e) {
                LogUtils.error(TAG, "decrypt db_password failed");
                LogUtils.errorWithThrowable(TAG, e, e.getMessage());
                if (e.getCause() instanceof BadPaddingException) {
                    // The keystore no longer holds its key (the data came from another phone),
                    // so the database it locked can't be opened: a new one is started under a
                    // new key.
                    context.deleteDatabase("appdata.db");
                    PreferenceUtils.setString(context, "db_password", "");
                    // After the preference is cleared, the recursive call takes the new-key branch
                    // and opens a fresh database. The outer call then returns at once so it does
                    // not open a second time.
                    initGreenDao();
                }
                // Otherwise the session stays null, so every getter below that uses daoSession
                // will throw.
                return;
            }
        }
        try {
            devOpenHelper = new OpenDbHelper(context, "appdata.db", null);
            database = devOpenHelper.getEncryptedWritableDb(dbPassword);
            devOpenHelper.setWriteAheadLoggingEnabled(true);
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
            if (!TextUtils.isEmpty(dbPassword)) {
                LogUtils.info(TAG, "Great! DataBase file appears to be encrypted.");
            }
        } catch (SQLiteException exception) {
            // The header check picks the recovery path. A file whose first 16 bytes differ from
            // the plain SQLite header is treated as an older SQLCipher database. A file with the
            // plain header, or an unreadable one, is treated as unencrypted.
            if (DbUtils.isDbEncrypted(PathUtils.getInternalAppDbPath("appdata.db"))) {
                String message = exception.getMessage();
                // Only a "file is not a database" message leads to the format upgrade. Any other
                // error on an encrypted file returns with the session still null.
                if (message != null && message.contains("file is not a database")) {
                    LogUtils.info(TAG, "upgrade SQLCipher Version 3 -> 4");
                    // The file is first opened directly through SQLCipher with the same key and
                    // DbErrorHandler, and then the helper, master and session are rebuilt on top
                    // of it. A SQLiteException thrown in this recovery is not caught and leaves
                    // initGreenDao.
                    SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("appdata.db"), dbPassword, null, new DbErrorHandler());
                    devOpenHelper = new OpenDbHelper(context, "appdata.db", null);
                    database = devOpenHelper.getEncryptedWritableDb(dbPassword);
                    daoMaster = new DaoMaster(database);
                    daoSession = daoMaster.newSession();
                    LogUtils.info(TAG, "upgrade SQLCipher success, re-open it.");
                } else {
                    return;
                }

            } else {
                LogUtils.error(TAG, "DataBase file seems not encrypted, try to encrypt it.");
                // The plain file is handed to DbMigrator with the key before it is reopened as an
                // encrypted database. A failure here also propagates out of initGreenDao.
                DbMigrator.encryptOldDataBase(context, "appdata.db", dbPassword);
                devOpenHelper = new OpenDbHelper(context, "appdata.db", null);
                database = devOpenHelper.getEncryptedWritableDb(dbPassword);
                daoMaster = new DaoMaster(database);
                daoSession = daoMaster.newSession();
                LogUtils.info(TAG, "upgradeDataBase success, re-open it.");
            }
        }
    }

    public static DaoSession getDaoSession() {
        // Returns null if initGreenDao has not run or stopped before creating a session.
        return daoSession;
    }

    public static DeviceModelDao getDeviceModelDao() {
        return daoSession.getDeviceModelDao();
    }

    public static ChannelModelDao getChannelModelDao() {
        return daoSession.getChannelModelDao();
    }

    public static DallaTiaPushQueryResultModelDao getDallaTiaPushQueryResultModelDao() {
        return daoSession.getDallaTiaPushQueryResultModelDao();
    }

    public static DallaTiaPushTokenModelDao getDallaTiaPushTokenModelDao() {
        return daoSession.getDallaTiaPushTokenModelDao();
    }

    public static AlarmInfoModelDao getAlarmInfoModelDao() {
        return daoSession.getAlarmInfoModelDao();
    }

    public static void clearDb() {
        // Drops every greenDAO table, tolerating ones that are already gone; nothing here
        // recreates them.
        DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
    }

    public static void updateDeviceIndex(DeviceModel deviceModel) {
        // Writes the device row matched by its key inside a transaction.
        daoSession.getDeviceModelDao().updateInTx(deviceModel);
    }
}
