/*
 * Thin SQLCipher open helper whose create and upgrade callbacks do nothing, so opening it only
 * brings the stored version to the requested one and leaves the tables untouched.
 */
package app.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class EncryptedDbOpenHelper extends SQLiteOpenHelper {
    public EncryptedDbOpenHelper(Context context, String name, int version)  {
        super(context.getApplicationContext(), name, null, version);
    }

    /**
     * Opens the writable database with the password during construction, so failures while opening
     * it are thrown from the constructor.
     */
    public EncryptedDbOpenHelper(Context context, String name, String password,SQLiteDatabase.CursorFactory factory, int version) throws SQLiteException {
        super(context.getApplicationContext(), name, factory, version);
        super.getWritableDatabase(password);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
