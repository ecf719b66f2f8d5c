// Replacement for SQLCipher (its native library can't load on the JVM): hands on to Android's SQLite; the key is not applied.
package net.sqlcipher.database;

/**
 * Passes each call unchanged to the Android SQLiteStatement it holds.
 */
public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement delegate;

    SQLiteStatement(android.database.sqlite.SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void execute() {
        delegate.execute();
    }

    public long executeInsert() {
        return delegate.executeInsert();
    }

    public long simpleQueryForLong() {
        return delegate.simpleQueryForLong();
    }

    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    public void clearBindings() {
        delegate.clearBindings();
    }

    public void close() {
        delegate.close();
    }
}
