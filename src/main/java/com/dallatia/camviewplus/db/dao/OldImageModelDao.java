/*
 * Maps image records to and from the "images" table with greenDAO, using five columns whose
 * Properties ordinals set binding slots (ordinal + 1) and cursor columns (offset + ordinal). Like
 * the other tables, it uses Void as the key type, so the id column is treated as plain data and
 * every key method returns null or false.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.model.ImageRecord;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "images".
 */
public class OldImageModelDao extends AbstractDao<ImageRecord, Void> {

    /**
     * Table name used by this DAO's statements.
     */
    public static final String TABLENAME = "images";

    /**
     * Properties of entity ImageRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 set column positions. Channel is the only int-typed property.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property Channel = new Property(2, int.class, "channel", false, "channel");
        public final static Property ImageName = new Property(3, String.class, "imageName", false, "imagename");
        public final static Property SaveTime = new Property(4, String.class, "saveTime", false, "savetime");
    }


    /**
     * Creates the DAO from table configuration without a session.
     */
    public OldImageModelDao(DaoConfig config) {
        super(config);
    }

    public OldImageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds an ImageRecord for SQLiteStatement. For example, Channel (ordinal 2) goes to slot 3
     * and SaveTime (ordinal 4) to slot 5. Clearing first makes every skipped null string NULL in
     * the row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        // Channel is a primitive int, so it is always bound.
        stmt.bindLong(3, entity.getChannel());

        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(4, imageName);
        }

        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(5, saveTime);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload for DatabaseStatement. The two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        stmt.bindLong(3, entity.getChannel());

        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(4, imageName);
        }

        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(5, saveTime);
        }
    }

    /**
     * No key is defined, so the result is null for every entity.
     */
    @Override
    public Void getKey(ImageRecord entity) {
        return null;
    }

    @Override
    public boolean hasKey(ImageRecord entity) {
        return false;
    }

    /**
     * Permits the in-place readEntity to reload an existing ImageRecord.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds an ImageRecord from columns offset through offset+4; with offset 0, saveTime is
     * column 4. The constructor arguments follow the entity's parameter order.
     */
    @Override
    public ImageRecord readEntity(Cursor cursor, int offset) {
        ImageRecord entity = new ImageRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
                cursor.getInt(offset + 2), // channel
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // saveTime
        );
        return entity;
    }

    /**
     * Refills an existing ImageRecord from the same column positions. Channel is read without a
     * null check.
     */
    @Override
    public void readEntity(Cursor cursor, ImageRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.getInt(offset + 2));
        entity.setImageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSaveTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Ignores the row id, so the entity's id is not set after insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(ImageRecord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Always returns null, consistent with getKey.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

}
