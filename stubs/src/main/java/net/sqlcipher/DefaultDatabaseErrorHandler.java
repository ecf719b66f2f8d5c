// Stand-in for SQLCipher for Android's net.sqlcipher.DefaultDatabaseErrorHandler (its native library doesn't load on the JVM): on corruption it closes the database and deletes its file, as SQLCipher's does.
package net.sqlcipher;

import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;

public final class DefaultDatabaseErrorHandler implements DatabaseErrorHandler {

    private static final String TAG = "DefaultDatabaseErrorHandler";

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        Log.e(TAG, "Corruption reported by sqlite on database, deleting: " + dbObj.getPath());
        String path = dbObj.getPath();
        if (dbObj.isOpen()) {
            dbObj.close();
        }
        if (path != null && !":memory:".equals(path)) {
            new File(path).delete();
        }
    }
}
