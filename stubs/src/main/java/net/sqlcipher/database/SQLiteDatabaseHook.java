// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabaseHook (its native library doesn't load on the JVM): runs before and after the key is given to an opened database.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
