package com.dallatia.camviewplus.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.db.dao.AlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.db.dao.DallaTiaPushQueryResultModelDao;
import com.dallatia.camviewplus.db.dao.DallaTiaPushTokenModelDao;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DeviceModelDao;
import com.dallatia.camviewplus.db.dao.GroupChannelModelDao;
import com.dallatia.camviewplus.db.dao.GroupModelDao;
import com.dallatia.camviewplus.db.dao.OnlineDeviceDetailDao;
import com.dallatia.camviewplus.utils.LogUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens the app's database (appdata.db). An upgrade keeps the data: tables that are new are
 * created, and columns that the entities gained are added to the tables that exist.
 */
public class OpenDbHelper extends DaoMaster.OpenHelper {

    private static final String TAG = "OpenDbHelper";

    /**
     * The DAOs of the tables that DaoMaster.createAllTables makes.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends AbstractDao<?, ?>>[] TABLE_DAOS = new Class[]{
            AlarmInfoModelDao.class, ChannelModelDao.class, DeviceModelDao.class, GroupChannelModelDao.class,
            GroupModelDao.class, OnlineDeviceDetailDao.class, DallaTiaPushQueryResultModelDao.class,
            DallaTiaPushTokenModelDao.class};

    /**
     * The parent constructor opens at DaoMaster.SCHEMA_VERSION, so a stored version below it leads
     * to onUpgrade.
     */
    public OpenDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtils.infoFormat(TAG, "upgrade database from %d to %d", oldVersion, newVersion);
        // Passing true makes each CREATE skip tables that already exist; a table that was missing
        // is made with all its columns, so the column pass then finds nothing to add to it.
        DaoMaster.createAllTables(db, true);
        for (Class<? extends AbstractDao<?, ?>> daoClass : TABLE_DAOS) {
            // The DaoConfig is built from the DAO class and supplies the table name and
            // Properties, which are all that addMissingColumns reads.
            addMissingColumns(db, new DaoConfig(db, daoClass));
        }
    }

    /**
     * Compares the table's current columns with the entity's properties and adds each missing one
     * with ALTER TABLE; existing columns are never altered or dropped.
     */
    private static void addMissingColumns(Database db, DaoConfig config) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        // An empty set means there is no table by that name, and ALTER TABLE on it would raise an
        // error.
        if (columns.isEmpty()) {
            // A table of the old database that this schema doesn't create.
            return;
        }
        for (Property property : config.properties) {
            if (!columns.contains(property.columnName)) {
                // Only String maps to TEXT; Long, int, long and boolean all become INTEGER, which
                // matches what the shown DAOs' createTable use. For example, a new boolean
                // property yields INTEGER NOT NULL DEFAULT 0, while a new Long yields plain
                // INTEGER.
                String sqlType = property.type == String.class ? "TEXT" : "INTEGER";
                // Primitive properties are read back with getInt, getLong or getShort without a
                // null check, so rows that already exist need a non-null value; SQLite accepts a
                // NOT NULL column in ADD COLUMN only when it has a default.
                boolean primitive = property.type.isPrimitive();
                // Table and column names are double-quoted the same way as in the DAOs' own CREATE
                // statements.
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" "
                        + sqlType + (primitive ? " NOT NULL DEFAULT 0" : ""));
            }
        }
    }
}
