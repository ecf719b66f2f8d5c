// Replacement for SQLCipher (its native library can't load on the JVM): hands on to Android's SQLite; the key is not applied.
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;

/**
 * On corruption the database is closed and its file deleted.
 */
public final class DefaultDatabaseErrorHandler implements DatabaseErrorHandler {

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        String path = dbObj.getPath();
        if (dbObj.isOpen()) {
            dbObj.close();
        }
        if (path != null && !":memory:".equals(path)) {
            new File(path).delete();
        }
    }
}
