/*
 * Maps GroupModel entities, each a key and a name, to GROUP_MODEL rows for greenDAO. bindValues
 * binds the key to slot 1 and the name to slot 2 and leaves either one unbound when it is null, so
 * both can be stored as NULL. readEntity reads them back from offset and offset + 1, turning NULL
 * into null. When an entity is inserted without a key, SQLite chooses _id and updateKeyAfterInsert
 * copies it into the entity.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.GroupModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the GROUP_MODEL table (favourite groups of live channels). Column order in createTable, the bind indexes (ordinal + 1),
 * the cursor offsets and the Properties ordinals must stay in step.
 */
public class GroupModelDao extends AbstractDao<GroupModel, Long> {

    public static final String TABLENAME = "GROUP_MODEL";

    /**
     * Properties of entity GroupModel.
     */
    public static class Properties {
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        /**
         * The only data column: TEXT without NOT NULL, so a group can be stored with no name.
         */
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
    }


    public GroupModelDao(DaoConfig config) {
        super(config);
    }

    public GroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // false, as onCreate passes, makes an existing table an error; true, as OpenDbHelper's
        // upgrade passes, skips it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"GROUP_NAME\" TEXT);"); // 1: groupName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table is an SQL error; DaoMaster.dropAllTables passes its
        // flag through.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupModel entity) {
        // Clears the slots first, because a reused statement would otherwise keep the previous
        // group's name when this group's name is null.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        String groupName = entity.getGroupName();
        // An empty name is bound as text; only null leaves the slot unbound and the column NULL.
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupModel entity) {
        // Mirror of the SQLiteStatement form for greenDAO's Database wrapper; both must bind the
        // same slots.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
    }

    @Override
    public Long getKey(GroupModel entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupModel entity) {
        // Dereferences entity, so the argument must not be null.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public GroupModel readEntity(Cursor cursor, int offset) {
        // offset is the index of _id, and GROUP_NAME is read from offset + 1; for example, index 3
        // when offset is 2.
        GroupModel entity = new GroupModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupModel entity, int offset) {
        // Updates an existing instance in place with the same null handling as the constructor
        // form.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupModel entity, long rowId) {
        // Stores the SQLite row id so that the entity now has a key and hasKey returns true.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
