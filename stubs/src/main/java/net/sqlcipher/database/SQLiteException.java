// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteException (its native library doesn't load on the JVM): the error of a failed SQL statement or open.
package net.sqlcipher.database;

public class SQLiteException extends android.database.SQLException {

    public SQLiteException() {
    }

    public SQLiteException(String error) {
        super(error);
    }

    public SQLiteException(String error, Throwable cause) {
        super(error, cause);
    }
}
