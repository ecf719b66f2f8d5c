/*
 * Maps ChannelModel objects to rows of the CHANNEL_MODEL table for greenDAO's AbstractDao.
 * bindValues writes the fields into statement parameters, and readEntity reads them back from a
 * Cursor at a given offset. The column order in createTable, the 1-based bind indices, the cursor
 * offsets and the ordinals in Properties describe the same five-column layout and must change
 * together.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.ChannelModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key is a Long so that it stays null until an insert assigns it.
 */
public class ChannelModelDao extends AbstractDao<ChannelModel, Long> {

    public static final String TABLENAME = "CHANNEL_MODEL";

    /**
     * Properties of entity ChannelModel.
     */
    public static class Properties {
        public final static Property primaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        /**
         * deviceKey is a primitive long, so it is always written and read and can never be null.
         */
        public final static Property deviceKey = new Property(1, long.class, "deviceKey", false, "DEVICE_KEY");
        public final static Property channelName = new Property(2, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property channelNO = new Property(3, int.class, "channelNO", false, "CHANNEL_NO");
        public final static Property streamType = new Property(4, int.class, "streamType", false, "STREAM_TYPE");
    }


    public ChannelModelDao(DaoConfig config) {
        super(config);
    }

    public ChannelModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Here _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite fills it from the row
        // id when NULL is bound and may reuse the ids of deleted rows, unlike ALARM_INFO_MODEL.
        // CHANNEL_NAME is the only column besides the key that allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"DEVICE_KEY\" INTEGER NOT NULL ," + // 1: deviceKey
                "\"CHANNEL_NAME\" TEXT," + // 2: channelName
                "\"CHANNEL_NO\" INTEGER NOT NULL ," + // 3: channelNO
                "\"STREAM_TYPE\" INTEGER NOT NULL );"); // 4: streamType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every stored channel row; with ifExists false the statement fails when the table
        // is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelModel entity) {
        // Resets all parameters to NULL so that a null key or channel name cannot inherit a value
        // from an earlier bind.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        // Parameters 2, 4 and 5 come from primitives and are always bound; only the key and the
        // channel name can be left NULL.
        stmt.bindLong(2, entity.getDeviceKey());

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(3, channelName);
        }
        stmt.bindLong(4, entity.getChannelNO());
        stmt.bindLong(5, entity.getStreamType());
    }

    /**
     * Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper; indices
     * and null rules must stay identical in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelModel entity) {
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        stmt.bindLong(2, entity.getDeviceKey());

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(3, channelName);
        }
        stmt.bindLong(4, entity.getChannelNO());
        stmt.bindLong(5, entity.getStreamType());
    }

    @Override
    public Long getKey(ChannelModel entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelModel entity) {
        // Calls the entity directly, so a non-null entity is required.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao refresh existing objects through the three-argument readEntity.
        return true;
    }

    @Override
    public ChannelModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and must match the ChannelModel constructor's parameter
        // order; only the key and the name are checked with isNull.
        ChannelModel entity = new ChannelModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.getLong(offset + 1), // deviceKey
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelName
                cursor.getInt(offset + 3), // channelNO
                cursor.getInt(offset + 4) // streamType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelModel entity, int offset) {
        // Overwrites every field, the key included, from the row starting at offset.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceKey(cursor.getLong(offset + 1));
        entity.setChannelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannelNO(cursor.getInt(offset + 3));
        entity.setStreamType(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelModel entity, long rowId) {
        // Stores the row id SQLite assigned onto the entity, so later updates and deletes target
        // that row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the key can be fetched without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
