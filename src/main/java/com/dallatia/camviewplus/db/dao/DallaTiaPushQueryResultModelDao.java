/*
 * Maps DallaTiaPushQueryResultModel objects to rows of the RAY_SHARP_PUSH_QUERY_RESULT_MODEL table
 * through greenDAO's AbstractDao, keyed by a Long row id. The Properties ordinals, the CREATE
 * TABLE column order, the 1-based bind indices and the 0-based cursor offsets share one column
 * order, so a column change must touch all four. bindValues writes rows and readEntity reads them.
 * After an insert, updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RAY_SHARP_PUSH_QUERY_RESULT_MODEL".
*/
public class DallaTiaPushQueryResultModelDao extends AbstractDao<DallaTiaPushQueryResultModel, Long> {

    public static final String TABLENAME = "RAY_SHARP_PUSH_QUERY_RESULT_MODEL";

    /**
     * Properties of entity DallaTiaPushQueryResultModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property a = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property b = new Property(1, long.class, "deviceKey", false, "DEVICE_KEY");
        public final static Property c = new Property(2, String.class, "filterBean", false, "FILTER_BEAN");
        /**
         * Boxed Integer and Boolean let these columns hold NULL, whereas deviceKey in b is a
         * primitive long and NOT NULL in the table.
         */
        public final static Property d = new Property(3, Integer.class, "pushIntervalTime", false, "PUSH_INTERVAL_TIME");
        public final static Property e = new Property(4, Boolean.class, "pushIntervalTimeIsOn", false, "PUSH_INTERVAL_TIME_IS_ON");
    }


    public DallaTiaPushQueryResultModelDao(DaoConfig config) {
        super(config);
    }
    
    public DallaTiaPushQueryResultModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of causing an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes SQLite use it as the row id and assign one
        // when an insert leaves it NULL; the Boolean flag is stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"RAY_SHARP_PUSH_QUERY_RESULT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"DEVICE_KEY\" INTEGER NOT NULL ," + // 1: deviceKey
                "\"FILTER_BEAN\" TEXT," + // 2: filterBean
                "\"PUSH_INTERVAL_TIME\" INTEGER," + // 3: pushIntervalTime
                "\"PUSH_INTERVAL_TIME_IS_ON\" INTEGER);"); // 4: pushIntervalTimeIsOn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAY_SHARP_PUSH_QUERY_RESULT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DallaTiaPushQueryResultModel entity) {
        // The statement is reused across entities, and clearing resets every parameter to NULL, so
        // a null field skipped below is written as NULL rather than as the previous entity's
        // value.
        stmt.clearBindings();
 
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            // Left unbound when null so that SQLite assigns a fresh row id on insert.
            stmt.bindLong(1, primaryKey);
        }
        stmt.bindLong(2, entity.getDeviceKey());
 
        String filterBean = entity.getFilterBean();
        if (filterBean != null) {
            stmt.bindString(3, filterBean);
        }
 
        Integer pushIntervalTime = entity.getPushIntervalTime();
        if (pushIntervalTime != null) {
            stmt.bindLong(4, pushIntervalTime);
        }
 
        Boolean pushIntervalTimeIsOn = entity.getPushIntervalTimeIsOn();
        if (pushIntervalTimeIsOn != null) {
            // true becomes 1 and false becomes 0, while null stays unbound as NULL, so all three
            // states survive the round trip.
            stmt.bindLong(5, pushIntervalTimeIsOn ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DallaTiaPushQueryResultModel entity) {
        // Same binding for Android's SQLiteStatement; keep both overloads in step so that either
        // statement path writes the same row.
        stmt.clearBindings();
 
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        stmt.bindLong(2, entity.getDeviceKey());
 
        String filterBean = entity.getFilterBean();
        if (filterBean != null) {
            stmt.bindString(3, filterBean);
        }
 
        Integer pushIntervalTime = entity.getPushIntervalTime();
        if (pushIntervalTime != null) {
            stmt.bindLong(4, pushIntervalTime);
        }
 
        Boolean pushIntervalTimeIsOn = entity.getPushIntervalTimeIsOn();
        if (pushIntervalTimeIsOn != null) {
            stmt.bindLong(5, pushIntervalTimeIsOn ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is the _id
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DallaTiaPushQueryResultModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and NULL columns become null. deviceKey is read directly
        // because its column is NOT NULL, and the flag maps 0 to false and any other value to
        // true.
        DallaTiaPushQueryResultModel entity = new DallaTiaPushQueryResultModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
            cursor.getLong(offset + 1), // deviceKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filterBean
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // pushIntervalTime
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // pushIntervalTimeIsOn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DallaTiaPushQueryResultModel entity, int offset) {
        // Refreshes an existing instance in place, using the same mapping as the constructor form
        // above.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceKey(cursor.getLong(offset + 1));
        entity.setFilterBean(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPushIntervalTime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPushIntervalTimeIsOn(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DallaTiaPushQueryResultModel entity, long rowId) {
        // Example: an entity inserted with a null key that SQLite gives rowId 7 ends up with
        // primaryKey 7, so later updates and deletes can address its row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DallaTiaPushQueryResultModel entity) {
        if(entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(DallaTiaPushQueryResultModel entity) {
        // A null key marks the entity as not yet stored.
        return entity.getPrimaryKey() != null;
    }
    
}
