// Replacement for SQLCipher (its native library can't load on the JVM): hands on to Android's SQLite; the key is not applied.
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseErrorHandler {

    void onCorruption(SQLiteDatabase dbObj);
}
