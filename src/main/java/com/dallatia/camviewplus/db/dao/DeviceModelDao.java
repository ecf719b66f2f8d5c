/*
 * Maps DeviceModel entities to DEVICE_MODEL rows through the hooks greenDAO's AbstractDao calls to
 * insert, update and load. Writing goes through bindValues, which binds each property to statement
 * slot ordinal + 1 and leaves nullable fields unbound so they are stored as NULL. Reading goes
 * through readEntity, which takes each column from cursor index offset + ordinal and turns NULL
 * into null, but only for nullable fields. The key is the SQLite row id in _id: when an entity is
 * inserted without one, updateKeyAfterInsert writes the new row id back into it.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.DeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the DEVICE_MODEL table (the devices the user added). Column order in createTable, the bind indexes (ordinal + 1),
 * the cursor offsets and the Properties ordinals must stay in step.
 */
public class DeviceModelDao extends AbstractDao<DeviceModel, Long> {

    public static final String TABLENAME = "DEVICE_MODEL";

    /**
     * Properties of entity DeviceModel.
     */
    public static class Properties {
        /**
         * Ordinal 0 with pk true: _id is the row id, and an entity whose key is null lets SQLite
         * assign it.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property DevName = new Property(1, String.class, "devName", false, "DEV_NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * Primitive int, so PORT is NOT NULL in createTable and bindValues always binds it;
         * OpenDbHelper gives such a column DEFAULT 0 when it adds one.
         */
        public final static Property Port = new Property(3, int.class, "port", false, "PORT");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property EncryptedPassword = new Property(6, String.class, "encryptedPassword", false, "ENCRYPTED_PASSWORD");
        public final static Property PushID = new Property(7, String.class, "pushID", false, "PUSH_ID");
        public final static Property PushType = new Property(8, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property PushOn = new Property(9, int.class, "pushOn", false, "PUSH_ON");
        public final static Property Protocol = new Property(10, String.class, "protocol", false, "PROTOCOL");
        /**
         * A boolean is kept as INTEGER 1 or 0 and read back as true for any non-zero value.
         */
        public final static Property Top = new Property(11, boolean.class, "top", false, "TOP");
        /**
         * Primitive long, so DEVICE_INDEX is NOT NULL and is read without an isNull check.
         */
        public final static Property DeviceIndex = new Property(12, long.class, "deviceIndex", false, "DEVICE_INDEX");
    }


    public DeviceModelDao(DaoConfig config) {
        super(config);
    }

    public DeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true, as OpenDbHelper.onUpgrade passes, skips an existing table; false, as
        // DaoMaster.OpenHelper.onCreate passes, makes an existing table an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PORT, PUSH_TYPE, PUSH_ON, TOP and DEVICE_INDEX carry NOT NULL because their properties
        // are primitive; the String columns and _id accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"DEV_NAME\" TEXT," + // 1: devName
                "\"ADDRESS\" TEXT," + // 2: address
                "\"PORT\" INTEGER NOT NULL ," + // 3: port
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"PASSWORD\" TEXT," + // 5: password
                "\"ENCRYPTED_PASSWORD\" TEXT," + // 6: encryptedPassword
                "\"PUSH_ID\" TEXT," + // 7: pushID
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 8: pushType
                "\"PUSH_ON\" INTEGER NOT NULL ," + // 9: pushOn
                "\"PROTOCOL\" TEXT," + // 10: protocol
                "\"TOP\" INTEGER NOT NULL ," + // 11: top
                "\"DEVICE_INDEX\" INTEGER NOT NULL );"); // 12: deviceIndex
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error;
        // DaoMaster.dropAllTables passes its flag straight through.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceModel entity) {
        // Needed because the statement is reused: a null field that is skipped below would
        // otherwise keep the value bound for the previous entity.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // A null key leaves slot 1 unbound, so the insert writes NULL into _id and SQLite picks
        // the row id.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(2, devName);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // Primitive getters cannot return null, so slots 4, 9, 10, 12 and 13 are bound on every
        // call.
        stmt.bindLong(4, entity.getPort());
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
        String encryptedPassword = entity.getEncryptedPassword();
        if (encryptedPassword != null) {
            stmt.bindString(7, encryptedPassword);
        }
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(8, pushID);
        }
        stmt.bindLong(9, entity.getPushType());
        stmt.bindLong(10, entity.getPushOn());
        String protocol = entity.getProtocol();
        if (protocol != null) {
            stmt.bindString(11, protocol);
        }
        // Writes 1 for true and 0 for false; readEntity turns it back with getShort(...) != 0.
        stmt.bindLong(12, entity.isTop() ? 1L : 0L);
        // Slot 13 is the last column, ordinal 12; a new property would take slot 14 here and
        // offset + 13 in both readEntity methods.
        stmt.bindLong(13, entity.getDeviceIndex());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceModel entity) {
        // The same bindings through greenDAO's Database wrapper; a change to one overload has to
        // be made in the other as well.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(2, devName);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getPort());
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
        String encryptedPassword = entity.getEncryptedPassword();
        if (encryptedPassword != null) {
            stmt.bindString(7, encryptedPassword);
        }
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(8, pushID);
        }
        stmt.bindLong(9, entity.getPushType());
        stmt.bindLong(10, entity.getPushOn());
        String protocol = entity.getProtocol();
        if (protocol != null) {
            stmt.bindString(11, protocol);
        }
        stmt.bindLong(12, entity.isTop() ? 1L : 0L);
        stmt.bindLong(13, entity.getDeviceIndex());
    }

    @Override
    public Long getKey(DeviceModel entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceModel entity) {
        // Unlike getKey this dereferences entity, so it must not be null; false means no key has
        // been assigned yet.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public DeviceModel readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of _id and the other columns follow in ordinal order, so with
        // offset 2, DEV_NAME is read from index 3 and DEVICE_INDEX from index 14.
        DeviceModel entity = new DeviceModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getInt(offset + 8),
                cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.getShort(offset + 11) != 0,
                cursor.getLong(offset + 12)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceModel entity, int offset) {
        // Overwrites every field of an existing entity in place, with the same null rules as the
        // constructor form above.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Primitive columns are read without isNull; their NOT NULL constraint keeps NULL out of
        // the rows this DAO writes.
        entity.setPort(cursor.getInt(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEncryptedPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPushID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPushType(cursor.getInt(offset + 8));
        entity.setPushOn(cursor.getInt(offset + 9));
        entity.setProtocol(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any non-zero stored value reads as true, matching the 1 or 0 that bindValues writes.
        entity.setTop(cursor.getShort(offset + 11) != 0);
        entity.setDeviceIndex(cursor.getLong(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceModel entity, long rowId) {
        // Called with the row id of the new row; storing it makes hasKey true, so later operations
        // on this entity use that id.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
