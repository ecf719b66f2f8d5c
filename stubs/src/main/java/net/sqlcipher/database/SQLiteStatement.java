// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteStatement (its native library doesn't load on the JVM): a prepared statement of the sqlite-jdbc connection of net.sqlcipher.database.SQLiteDatabase.
package net.sqlcipher.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

public class SQLiteStatement {

    private final SQLiteDatabase database;
    private final PreparedStatement statement;

    SQLiteStatement(SQLiteDatabase database, PreparedStatement statement) {
        this.database = database;
        this.statement = statement;
    }

    public void execute() {
        database.lock();
        try {
            statement.execute();
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        } finally {
            database.unlock();
        }
    }

    /**
     * @return the row id of the inserted row, -1 when no row was inserted
     */
    public long executeInsert() {
        database.lock();
        try {
            if (statement.executeUpdate() <= 0) {
                return -1;
            }
            try (Statement query = database.getConnection().createStatement();
                 ResultSet resultSet = query.executeQuery("SELECT last_insert_rowid()")) {
                return resultSet.next() ? resultSet.getLong(1) : -1;
            }
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        } finally {
            database.unlock();
        }
    }

    public int executeUpdateDelete() {
        database.lock();
        try {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        } finally {
            database.unlock();
        }
    }

    public long simpleQueryForLong() {
        database.lock();
        try (ResultSet resultSet = statement.executeQuery()) {
            if (!resultSet.next()) {
                throw new SQLiteException("query returned no rows");
            }
            return resultSet.getLong(1);
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        } finally {
            database.unlock();
        }
    }

    public String simpleQueryForString() {
        database.lock();
        try (ResultSet resultSet = statement.executeQuery()) {
            if (!resultSet.next()) {
                throw new SQLiteException("query returned no rows");
            }
            return resultSet.getString(1);
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        } finally {
            database.unlock();
        }
    }

    public void bindNull(int index) {
        try {
            statement.setNull(index, Types.NULL);
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public void bindLong(int index, long value) {
        try {
            statement.setLong(index, value);
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public void bindDouble(int index, double value) {
        try {
            statement.setDouble(index, value);
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public void bindString(int index, String value) {
        try {
            statement.setString(index, value);
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public void bindBlob(int index, byte[] value) {
        try {
            statement.setBytes(index, value);
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public void clearBindings() {
        try {
            statement.clearParameters();
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }

    public void close() {
        try {
            statement.close();
        } catch (SQLException e) {
            throw SQLiteDatabase.wrap(e);
        }
    }
}
