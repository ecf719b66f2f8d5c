// Stand-in for SQLCipher for Android's net.sqlcipher.DatabaseErrorHandler (its native library doesn't load on the JVM): called when the database file is found corrupt.
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseErrorHandler {

    void onCorruption(SQLiteDatabase dbObj);
}
