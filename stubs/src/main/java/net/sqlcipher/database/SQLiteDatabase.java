// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase (its native library doesn't load on the JVM): keeps the database in a SQLite file through the sqlite-jdbc driver (org.xerial:sqlite-jdbc, which also runs where Robolectric's own SQLite has no native library, e.g. Linux on ARM); the key is taken but the file is not encrypted.
package net.sqlcipher.database;

import android.content.Context;
import android.database.MatrixCursor;

import net.sqlcipher.Cursor;
import net.sqlcipher.CursorWrapper;
import net.sqlcipher.DatabaseErrorHandler;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.locks.ReentrantLock;

public class SQLiteDatabase {

    public static final int OPEN_READWRITE = 0x00000000;
    public static final int OPEN_READONLY = 0x00000001;
    public static final int CREATE_IF_NECESSARY = 0x10000000;

    /**
     * Makes the cursors of rawQuery; this stand-in's cursors are always its own.
     */
    public interface CursorFactory {
    }

    private final Connection connection;
    private final String path;
    /**
     * Held by the thread of a transaction for its whole length, and by every statement while it
     * runs, so that a transaction is the only user of the database, as on Android.
     */
    private final ReentrantLock lock = new ReentrantLock(true);
    private int transactionDepth = 0;
    private boolean transactionFailed = false;
    private boolean innerSuccessful = false;

    private SQLiteDatabase(Connection connection, String path) {
        this.connection = connection;
        this.path = path;
    }

    static SQLiteException wrap(SQLException e) {
        return new SQLiteException(e.getMessage(), e);
    }

    /**
     * SQLCipher loads its native library here; the driver loads its own.
     */
    public static synchronized void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags,
                                              SQLiteDatabaseHook hook, DatabaseErrorHandler errorHandler) {
        try {
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException e) {
            throw new SQLiteException("The sqlite-jdbc driver is not on the class path", e);
        }
        boolean memory = path == null || ":memory:".equals(path);
        if (!memory) {
            File file = new File(path);
            if (!file.exists() && (flags & CREATE_IF_NECESSARY) == 0) {
                throw new SQLiteException("unable to open database file: " + path);
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
        }
        SQLiteDatabase database;
        try {
            Connection connection = DriverManager.getConnection("jdbc:sqlite:" + (memory ? ":memory:" : path));
            database = new SQLiteDatabase(connection, memory ? ":memory:" : path);
        } catch (SQLException e) {
            throw wrap(e);
        }
        if (hook != null) {
            hook.preKey(database);
            hook.postKey(database);
        }
        return database;
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return openDatabase(path, password, factory, flags, null, null);
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory,
                                                      SQLiteDatabaseHook hook, DatabaseErrorHandler errorHandler) {
        return openDatabase(path, password, factory, CREATE_IF_NECESSARY | OPEN_READWRITE, hook, errorHandler);
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory, SQLiteDatabaseHook hook) {
        return openOrCreateDatabase(file.getPath(), password, factory, hook, null);
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory) {
        return openOrCreateDatabase(path, password, factory, null, null);
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory) {
        return openOrCreateDatabase(file.getPath(), password, factory, null, null);
    }

    void lock() {
        lock.lock();
    }

    void unlock() {
        lock.unlock();
    }

    Connection getConnection() {
        return connection;
    }

    public void execSQL(String sql) {
        lock.lock();
        try (Statement statement = connection.createStatement()) {
            statement.execute(sql);
        } catch (SQLException e) {
            throw wrap(e);
        } finally {
            lock.unlock();
        }
    }

    public void execSQL(String sql, Object[] bindArgs) {
        lock.lock();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, bindArgs);
            statement.execute();
        } catch (SQLException e) {
            throw wrap(e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A statement that may return rows (PRAGMA, SELECT of a function); the rows are dropped.
     */
    public void rawExecSQL(String sql) {
        execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        lock.lock();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, selectionArgs);
            try (ResultSet resultSet = statement.executeQuery()) {
                return new CursorWrapper(toCursor(resultSet));
            }
        } catch (SQLException e) {
            throw wrap(e);
        } finally {
            lock.unlock();
        }
    }

    public Cursor rawQuery(String sql, Object[] args) {
        String[] selectionArgs = null;
        if (args != null) {
            selectionArgs = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                selectionArgs[i] = args[i] == null ? null : String.valueOf(args[i]);
            }
        }
        return rawQuery(sql, selectionArgs);
    }

    private static void bind(PreparedStatement statement, Object[] args) throws SQLException {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.setNull(i + 1, java.sql.Types.NULL);
            } else if (arg instanceof byte[]) {
                statement.setBytes(i + 1, (byte[]) arg);
            } else if (arg instanceof Double || arg instanceof Float) {
                statement.setDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                statement.setLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                statement.setLong(i + 1, (Boolean) arg ? 1 : 0);
            } else {
                statement.setString(i + 1, arg.toString());
            }
        }
    }

    private static MatrixCursor toCursor(ResultSet resultSet) throws SQLException {
        ResultSetMetaData metaData = resultSet.getMetaData();
        int count = metaData.getColumnCount();
        String[] columns = new String[count];
        for (int i = 0; i < count; i++) {
            columns[i] = metaData.getColumnLabel(i + 1);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        while (resultSet.next()) {
            Object[] row = new Object[count];
            for (int i = 0; i < count; i++) {
                Object value = resultSet.getObject(i + 1);
                row[i] = value instanceof Integer ? Long.valueOf((Integer) value) : value;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    public SQLiteStatement compileStatement(String sql) {
        try {
            return new SQLiteStatement(this, connection.prepareStatement(sql));
        } catch (SQLException e) {
            throw wrap(e);
        }
    }

    public void beginTransaction() {
        lock.lock();
        try {
            if (transactionDepth == 0) {
                connection.setAutoCommit(false);
                transactionFailed = false;
            }
            transactionDepth++;
            innerSuccessful = false;
        } catch (SQLException e) {
            lock.unlock();
            throw wrap(e);
        }
    }

    public void setTransactionSuccessful() {
        if (transactionDepth == 0 || !lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("no transaction pending");
        }
        innerSuccessful = true;
    }

    public void endTransaction() {
        if (transactionDepth == 0 || !lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("no transaction pending");
        }
        try {
            if (!innerSuccessful) {
                transactionFailed = true;
            }
            innerSuccessful = false;
            transactionDepth--;
            if (transactionDepth == 0) {
                if (transactionFailed) {
                    connection.rollback();
                } else {
                    connection.commit();
                }
                connection.setAutoCommit(true);
            }
        } catch (SQLException e) {
            throw wrap(e);
        } finally {
            lock.unlock();
        }
    }

    public boolean inTransaction() {
        return transactionDepth > 0;
    }

    public boolean isDbLockedByCurrentThread() {
        return lock.isHeldByCurrentThread();
    }

    public boolean isOpen() {
        try {
            return !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    public boolean isReadOnly() {
        return false;
    }

    public int getVersion() {
        lock.lock();
        try (Statement statement = connection.createStatement();
             ResultSet resultSet = statement.executeQuery("PRAGMA user_version")) {
            return resultSet.next() ? resultSet.getInt(1) : 0;
        } catch (SQLException e) {
            throw wrap(e);
        } finally {
            lock.unlock();
        }
    }

    public void setVersion(int version) {
        execSQL("PRAGMA user_version = " + version);
    }

    public String getPath() {
        return path;
    }

    public void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw wrap(e);
        }
    }
}
