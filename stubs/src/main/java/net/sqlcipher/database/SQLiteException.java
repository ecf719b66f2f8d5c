// Replacement for SQLCipher (its native library can't load on the JVM): hands on to Android's SQLite; the key is not applied.
package net.sqlcipher.database;

public class SQLiteException extends android.database.SQLException {

    public SQLiteException(String error, Throwable cause) {
        super(error, cause);
    }
}
