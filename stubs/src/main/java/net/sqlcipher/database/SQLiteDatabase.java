// Replacement for SQLCipher (its native library can't load on the JVM): hands on to Android's SQLite; the key is not applied.
package net.sqlcipher.database;

import android.content.Context;
import android.database.DatabaseUtils;

import net.sqlcipher.Cursor;
import net.sqlcipher.CursorWrapper;
import net.sqlcipher.DatabaseErrorHandler;

import java.io.File;

public class SQLiteDatabase {

    /**
     * Not used: the cursors are Android's SQLite cursors.
     */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase delegate;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    android.database.sqlite.SQLiteDatabase getDelegate() {
        return delegate;
    }

    static SQLiteException wrap(android.database.sqlite.SQLiteException e) {
        return new SQLiteException(e.getMessage(), e);
    }

    /**
     * SQLCipher loads its native library here; Android's SQLite needs nothing.
     */
    public static void loadLibs(Context context) {
    }

    /**
     * The factory is ignored here, and the hook's preKey and postKey run back to back on the
     * already open database, with no keying step between them as in SQLCipher.
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory,
                                                      SQLiteDatabaseHook hook, final DatabaseErrorHandler errorHandler) {
        SQLiteDatabase database;
        try {
            database = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null,
                    android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY,
                    errorHandler == null ? null : db -> errorHandler.onCorruption(new SQLiteDatabase(db))));
        } catch (android.database.sqlite.SQLiteException e) {
            throw wrap(e);
        }
        if (hook != null) {
            hook.preKey(database);
            hook.postKey(database);
        }
        return database;
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory, SQLiteDatabaseHook hook) {
        return openOrCreateDatabase(file.getPath(), password, factory, hook, null);
    }

    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        delegate.execSQL(sql, bindArgs);
    }

    /**
     * Runs a statement that may return rows (SELECT, PRAGMA); the rows are dropped.
     */
    public void rawExecSQL(String sql) {
        try {
            int type = DatabaseUtils.getSqlStatementType(sql);
            if (type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA) {
                android.database.Cursor cursor = delegate.rawQuery(sql, null);
                try {
                    cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            } else {
                delegate.execSQL(sql);
            }
        } catch (android.database.sqlite.SQLiteException e) {
            throw wrap(e);
        }
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new CursorWrapper(delegate.rawQuery(sql, selectionArgs));
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(delegate.compileStatement(sql));
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }

    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return delegate.isDbLockedByCurrentThread();
    }

    public boolean isOpen() {
        return delegate.isOpen();
    }

    public int getVersion() {
        return delegate.getVersion();
    }

    public void setVersion(int version) {
        delegate.setVersion(version);
    }

    public String getPath() {
        return delegate.getPath();
    }

    public void close() {
        delegate.close();
    }
}
