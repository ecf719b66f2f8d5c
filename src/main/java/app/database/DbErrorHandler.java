package app.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

/**
 * SQLCipher hook that runs {@code PRAGMA cipher_migrate} once the key has been applied.
 */
public class DbErrorHandler implements SQLiteDatabaseHook {

    private Context context;
    private String key;

    public DbErrorHandler() {
        this.context = context;
        this.key = key;
    }

    @Override
    public void preKey(SQLiteDatabase database) {

    }

    /**
     * Running after the key is applied lets cipher_migrate read the file before any query touches
     * it.
     */
    @Override
    public void postKey(SQLiteDatabase database) {
        database.rawExecSQL("PRAGMA cipher_migrate;");
    }
}
