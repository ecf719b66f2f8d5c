// Stand-in for SQLCipher for Android's net.sqlcipher.Cursor (its native library doesn't load on the JVM): the cursor of net.sqlcipher.database.SQLiteDatabase, an android.database.Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
