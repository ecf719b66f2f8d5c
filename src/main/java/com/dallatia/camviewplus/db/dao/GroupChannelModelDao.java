/*
 * Maps GroupChannelModel entities to GROUP_CHANNEL_MODEL rows for greenDAO; each row pairs a group
 * key with a channel key. Both keys are primitive longs, so they are NOT NULL columns that
 * bindValues always binds and readEntity reads without null checks. Only the _id key may be null;
 * in that case SQLite assigns it on insert and updateKeyAfterInsert copies it into the entity.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.GroupChannelModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the GROUP_CHANNEL_MODEL table (the channels of each favourite group). Column order in createTable, the bind indexes (ordinal + 1),
 * the cursor offsets and the Properties ordinals must stay in step.
 */
public class GroupChannelModelDao extends AbstractDao<GroupChannelModel, Long> {

    public static final String TABLENAME = "GROUP_CHANNEL_MODEL";

    /**
     * Properties of entity GroupChannelModel.
     */
    public static class Properties {
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        /**
         * Stored as a plain NOT NULL integer, and createTable declares no foreign key for it.
         */
        public final static Property GroupKey = new Property(1, long.class, "groupKey", false, "GROUP_KEY");
        public final static Property ChannelKey = new Property(2, long.class, "channelKey", false, "CHANNEL_KEY");
    }


    public GroupChannelModelDao(DaoConfig config) {
        super(config);
    }

    public GroupChannelModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, as in OpenDbHelper.onUpgrade; the
        // onCreate path passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CHANNEL_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"GROUP_KEY\" INTEGER NOT NULL ," + // 1: groupKey
                "\"CHANNEL_KEY\" INTEGER NOT NULL );"); // 2: channelKey
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CHANNEL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupChannelModel entity) {
        // Clears first so that a key bound for an earlier entity does not stay in slot 1 when this
        // entity's key is null.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            // Left unbound when null, so the insert writes NULL into _id and SQLite assigns the
            // row id.
            stmt.bindLong(1, primaryKey);
        }
        // Slots 2 and 3 are always bound, so an unset primitive key is stored as 0 rather than
        // NULL.
        stmt.bindLong(2, entity.getGroupKey());
        stmt.bindLong(3, entity.getChannelKey());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupChannelModel entity) {
        // The same bindings through greenDAO's Database wrapper; both overloads must stay
        // identical.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        stmt.bindLong(2, entity.getGroupKey());
        stmt.bindLong(3, entity.getChannelKey());
    }

    @Override
    public Long getKey(GroupChannelModel entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupChannelModel entity) {
        // Dereferences entity, so unlike getKey it needs a non-null argument.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public GroupChannelModel readEntity(Cursor cursor, int offset) {
        // offset is the index of _id, so with offset 0, GROUP_KEY is at index 1 and CHANNEL_KEY at
        // index 2.
        GroupChannelModel entity = new GroupChannelModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getLong(offset + 1),
                cursor.getLong(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupChannelModel entity, int offset) {
        // Refills an existing instance in place with the same null handling as the constructor
        // form.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupKey(cursor.getLong(offset + 1));
        entity.setChannelKey(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupChannelModel entity, long rowId) {
        // Stores the new row id in the entity so that later operations on it address the same row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when _id at that offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
