// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteStatement (its native library doesn't load on the JVM): a compiled statement of Android's SQLite.
package net.sqlcipher.database;

public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void execute() {
        try {
            statement.execute();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public long executeInsert() {
        try {
            return statement.executeInsert();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public int executeUpdateDelete() {
        try {
            return statement.executeUpdateDelete();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public long simpleQueryForLong() {
        try {
            return statement.simpleQueryForLong();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public String simpleQueryForString() {
        try {
            return statement.simpleQueryForString();
        } catch (android.database.sqlite.SQLiteException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public void close() {
        statement.close();
    }
}
