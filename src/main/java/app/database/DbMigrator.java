/*
 * Converts a plaintext SQLite database into an SQLCipher-encrypted one under the same name.
 * encryptOldDataBase first opens the file with the regular helper to learn its schema version and
 * reopens it through EncryptedDbOpenHelper. It then exports every table into a sibling encrypt.db
 * keyed with the password, stamps that file with the old version and swaps the two files. It
 * returns false instead of throwing when the export or an SQLCipher call fails.
 */
package app.database;

import android.content.Context;

import com.dallatia.camviewplus.db.OpenDbHelper;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.utils.LogUtils;

import java.io.File;
import java.io.IOException;

import net.sqlcipher.DefaultDatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public class DbMigrator {

    private static final String TAG = "EncryptionTransfer";

    /**
     * Copy old database into a new, encrypted one, delete the old one, and return result.
     *
     * @return True is encryption is successful and false otherwise.
     */
    public static boolean encryptOldDataBase(Context context, String dbName, String password) {
        File origin = null;
        File encrypt = null;
        boolean result = false;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            int oldVersion = upgradeOldDbFirst(context, dbName);
            LogUtils.errorFormat(TAG, "version: %d", oldVersion);
            sqLiteDatabase = new EncryptedDbOpenHelper(context, dbName, oldVersion).getReadableDatabase("");
            origin = context.getDatabasePath(dbName);
            LogUtils.debugFormat(TAG,"encryptOldDataBase, dbName: %s, path: %s, version: %d", dbName, origin.getAbsolutePath(), oldVersion);

            encrypt = new File(origin.getParent(), "encrypt.db");
            // createNewFile returns false when encrypt.db already exists, and in that case nothing
            // is exported and the method returns false.
            if (encrypt.createNewFile()) {

                boolean exportEncryption = exportEncryption(sqLiteDatabase, encrypt.getAbsolutePath(), password);
                if (exportEncryption) {
                    // The exported file is reopened with the password only to copy the source
                    // database's version number into it.
                    SQLiteDatabase sqLiteDatabase2 = SQLiteDatabase.openOrCreateDatabase(encrypt.getAbsolutePath(), password, null, null, new DefaultDatabaseErrorHandler());
                    LogUtils.debugFormat(TAG,"to set new DB version as :%d", sqLiteDatabase.getVersion());
                    sqLiteDatabase2.setVersion(sqLiteDatabase.getVersion());

                    if (sqLiteDatabase2.isOpen()) {
                        sqLiteDatabase2.close();
                    }

                    // The original file is moved aside to tempFile.db before encrypt.db takes its
                    // name, and the moved-aside copy is deleted last.
                    File availableFile = new File(origin.getParent(), "tempFile.db");
                    origin.renameTo(availableFile);
                    encrypt.renameTo(origin);
                    availableFile.delete();
                    result = true;
                } else {
                    // A failed export can leave a partial encrypt.db, so it is removed here; the
                    // SQLiteException branch below does the same.
                    encrypt.delete();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

            if (encrypt != null && encrypt.exists()) {
                encrypt.delete();
            }
        } catch (IOException e) {
            LogUtils.errorWithThrowable(TAG, e, "#IOException");
        } finally {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
        }

        return result;
    }

    /**
     * Attaches the target file as the schema named encrypted, with the password as its key, copies
     * everything into it with sqlcipher_export, then detaches it. Returns false without running
     * any SQL when the handle is null or closed.
     */
    private static boolean exportEncryption(SQLiteDatabase sqLiteDatabase, String description, String password) {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            try {
                LogUtils.debug(TAG, "attach database");
                // single quotes are doubled so the values stay inside their SQL literals
                sqLiteDatabase.rawExecSQL("ATTACH DATABASE '" + description.replace("'", "''") + "' AS encrypted KEY '" + password.replace("'", "''") + "';");
                LogUtils.debug(TAG, "export");
                sqLiteDatabase.rawExecSQL("SELECT sqlcipher_export('encrypted');");
                LogUtils.debug(TAG, "detach database");
                sqLiteDatabase.rawExecSQL("DETACH DATABASE encrypted;");

                return true;
            } catch (SQLiteException e) {
                LogUtils.errorFormat(TAG, "#SQLiteException", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Opening OpenDbHelper's writable database lets that helper run its own create or upgrade on
     * the file. The returned number is greenDAO's schema version constant, not a value read from
     * the file.
     */
    private static int upgradeOldDbFirst(Context context, String dbName) {
        LogUtils.error(TAG, "upgradeOldDbFirst");
        android.database.sqlite.SQLiteDatabase db = new OpenDbHelper(context, dbName, null).getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.getSchemaVersion();
    }
}
