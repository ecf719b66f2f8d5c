// Stand-in for SQLCipher for Android's net.sqlcipher.CursorWrapper (its native library doesn't load on the JVM): wraps the cursor of Android's SQLite as a net.sqlcipher.Cursor.
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {

    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
